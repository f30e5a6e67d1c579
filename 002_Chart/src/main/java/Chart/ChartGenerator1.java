/*
 * Draws one data series onto an AWT Graphics as a line, histogram, mountain, point, OHLC bar or
 * candlestick chart, picked by the numeric chart type given to GenerateChart. GenerateChart copies
 * the row vector, stores the trend colours and stroke in fields, and passes the window of rows
 * from f_nStartIndex up to but not including f_nEndIndex to one private generator. The generators
 * put row k of the window near x = px/2 + k*px and a value v at y = height - py*(v - min). When px
 * is below one pixel, most of them merge the rows that round to the same column. Every drawing
 * colour goes through CheckForBestVisibleColor, and an optional per-row colour vector replaces
 * trend colouring in the line, point and histogram charts.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.Vector;

/**
 * Holds the colours and stroke that the generators read. The generators are synchronized on the
 * instance, so one generator draws at a time. GenerateChart is not synchronized and assigns the
 * colour and stroke fields before it calls a generator.
 */
class ChartGenerator1 {

    /**
     * Colour for rising values. GenerateChart replaces it on every call, and the histogram
     * generator overwrites it row by row whenever a colour vector is set.
     */
    public Color m_objUpTrendColor = new Color(0, 255, 0);
    /**
     * Colour for falling values. Like the up colour, it is replaced per call by GenerateChart and
     * per row by the histogram generator when a colour vector exists.
     */
    public Color m_objDownTrendColor = new Color(204, 0, 0);
    /**
     * Color.brighter keeps a channel that is already at 255 at 255, so this starts as plain white.
     * CheckForBestVisibleColor compares against the main frame's chart setting, not this field.
     */
    public Color m_objBackGroundColor = (Color.white).brighter();
    /**
     * Starts black. After that it holds the RGB complement most recently computed by setLineColor,
     * which CheckForBestVisibleColor triggers whenever a drawing colour equals the background.
     */
    public Color m_objLineContrastColor = Color.BLACK;
    /**
     * Stroke used for line-chart segments and set back after histogram drawing. Each GenerateChart
     * call replaces it with the stroke passed in.
     */
    public BasicStroke m_objLineStyle = new BasicStroke(1f);
    /**
     * Supplies the background colour that CheckForBestVisibleColor compares against, so it must be
     * non-null before any drawing happens.
     */
    MainFrameClass  m_objMainFrameClass;
    /**
     * Optional per-row colours read with the same absolute index i as elementAt, so it needs an
     * entry for every row below f_nEndIndex. Null means colour by trend.
     */
    private Vector < Color > m_objColorVector ;

    /**
     * Private, so no outside caller can build an instance without a frame. Every colour lookup
     * dereferences m_objMainFrameClass.
     */
    private ChartGenerator1() {}

    /**
     * The frame reference is kept for the whole life of the object, and the chart background is
     * read through it on each colour choice.
     */
    public ChartGenerator1(MainFrameClass f_objMainFrameClass) {
        m_objMainFrameClass = f_objMainFrameClass ;
    }

    /**
     * px is the pixel width of one row and py the pixels per value unit. f_nVectorIndex picks the
     * array element drawn by the line, mountain and point charts, and the histogram receives it as
     * its value index. f_nYAxisData chooses the histogram's colour-comparison element. f_nWidth
     * and f_nMax are passed along unchanged.
     */
    public void GenerateChart(final Graphics f_objGraphics , final Vector < float[] > f_objData , final int f_nWidth ,
                              final int f_nHeight , final int f_nStartIndex , final int f_nEndIndex , final float px , final float py ,
                              final float f_nMax , final float f_nMin , final int f_nVectorIndex , final int f_nTypeOfChart ,
                              final int f_nYAxisData , final Plotter f_objPlotter , final Color f_objUptrendColor , final Color f_objDownTrendColor ,
                              final boolean f_bReverseHistogramFlag , final BasicStroke f_objLineStyle) {

        // Vector.clone copies the list of row references, not the float arrays. Rows added to or
        // removed from the caller's vector during drawing do not change what is drawn, but edits
        // inside a row still show.
        final Vector < float[] > l_objData = ( Vector < float[] > ) f_objData.clone();
        // These assignments replace the stored colours and stroke for this and later calls. A null
        // trend colour is skipped by the line and bar charts but throws in
        // CheckForBestVisibleColor elsewhere.
        m_objUpTrendColor   = f_objUptrendColor ;
        m_objDownTrendColor = f_objDownTrendColor ;
        m_objLineStyle      = f_objLineStyle;

        // Any type other than 1, 2, 3, 4, 31 or 41 falls through the switch and draws nothing.
        switch ( f_nTypeOfChart ) {
        case 1 :
            // Line Chart
            LineChartGenerator( f_objGraphics , l_objData ,  f_nWidth ,
                                f_nHeight , f_nStartIndex , f_nEndIndex , px , py ,
                                f_nMax ,  f_nMin , f_nVectorIndex );
            break;
        case 2 :
            // Histogram Chart
            if ( f_objPlotter.m_nPlotterMin < 0 || f_bReverseHistogramFlag){
                // Reverse mode draws bars up or down from the zero-value line. It is chosen when
                // the plotter minimum is negative or the caller sets the flag.
                HistogramChartGenerator( f_objGraphics ,  l_objData , f_nWidth ,
                                         f_nHeight , f_nStartIndex , f_nEndIndex , px , py , f_nMax ,
                                         f_nMin , f_nYAxisData , true , f_nVectorIndex );
            }else{
                // Baseline mode draws bars up from the bottom edge, lifted to a small minimum
                // height by getHistogramOffSetValue.
                HistogramChartGenerator( f_objGraphics ,  l_objData , f_nWidth ,
                                         f_nHeight , f_nStartIndex , f_nEndIndex , px , py , f_nMax ,
                                         f_nMin , f_nYAxisData , false , f_nVectorIndex );
            }
            break;
        case 3 :
            // Mountain Chart
            MountainChartGenerator( f_objGraphics , l_objData ,  f_nWidth ,
                                    f_nHeight , f_nStartIndex , f_nEndIndex , px ,
                                    py , f_nMax ,  f_nMin , f_nVectorIndex );
            break;
        case 4 :
            // Point Chart
            PointChartGenerator( f_objGraphics , l_objData ,  f_nWidth ,
                                 f_nHeight , f_nStartIndex , f_nEndIndex , px , py , f_nMax ,
                                 f_nMin , f_nVectorIndex );
            break;
        // Types 31 and 41 read fixed row elements 0 to 3 and ignore f_nVectorIndex.
        case 31 :
            // Bar Chart
            BarChartGenerator( f_objGraphics , l_objData ,  f_nWidth ,
                               f_nHeight , f_nStartIndex , f_nEndIndex , px ,
                               py , f_nMax ,  f_nMin  );
            break;
        case 41 :
            // CandleStickChart
            CandleStickChartGenretor( f_objGraphics , l_objData ,  f_nWidth ,
                                      f_nHeight , f_nStartIndex , f_nEndIndex , px ,
                                      py , f_nMax ,  f_nMin  );
            break;
        }
    }

    /**
     * The raw Vector is stored as given without element checks. Passing null brings back up/down
     * trend colouring. The vector must have Color entries at the absolute row indices drawn.
     */
    public void setSuperTrendANDParabolicSARColorVector(Vector f_objColorVector) {
       m_objColorVector = f_objColorVector;
    }

    /**
     * Builds a polyline from consecutive values of element f_nVectorIndex. With px below one, it
     * reduces each pixel column to a vertical min-to-max stroke plus one connecting segment. With
     * px of one or more, it draws one segment per pair of adjacent rows.
     */
    private synchronized void LineChartGenerator(final Graphics f_objGraphics , final Vector < float[] > f_objData ,
            final int f_nWidth , final int f_nHeight , final int f_nStartIndex , final int f_nEndIndex ,
            final float px , final float py , final float f_nMax ,
            final float f_nMin , final int f_nVectorIndex) {
        // The guard tests the whole data size, not the window, so any vector with three or more
        // rows goes on to draw.
        if ( f_objData.size() <= 2) {
            return;
        }


        try {
            // Below one pixel per row, several rows share a rounded x column. Drawing each segment
            // would overdraw, so the column's range is collected and drawn once when x moves on.
            if ( px < 1 ) {
                float l_nTempX1 = 0;
                float l_nTempX2 = 0;
                float l_nTempY1 = 0;
                float l_nTempY2 = 0;
                float l_nMaxY   = 0;
                float l_nMinY   = 0;
                float l_nInitPoint  = 0;
                float l_nFinalPoint = 0;
                float l_nY1Value = 0 ;
                float l_nY2Value = 0 ;

                // 1e-11f marks a missing value; find the first real one
                int l_nIndex = f_nStartIndex ;

                // If no real value exists from the start index on, l_nIndex stays at f_nStartIndex
                // and that sentinel row seeds the range.
                for ( int i = f_nStartIndex ; i < f_objData.size() ; i++) {
                    float l_nValue = f_objData.elementAt( i )[ f_nVectorIndex ] ;
                    if (l_nValue != 1e-11f) {
                        l_nIndex = i;
                        break;
                    }

                }

                // Both x cursors start at the same half-row offset, so the first iterations see
                // equal rounded columns and only collect values.
                l_nTempX2 = px / 2 ;
                l_nTempX1 = px / 2 ;
                // Example: py 2, min 100, value 150 gives 100 pixels above the bottom edge, which
                // is screen y = f_nHeight - 100.
                l_nTempY1 = py * ( f_objData.elementAt( l_nIndex )[ f_nVectorIndex ] - f_nMin );
                l_nMaxY   = l_nTempY1 ;
                l_nMinY   = l_nTempY1 ;

                ( ( Graphics2D ) f_objGraphics ).setStroke( m_objLineStyle );
                // The loop starts one row after the start index because each drawn segment joins
                // row i - 1 to row i.
                for ( int i = f_nStartIndex + 1 ; i < f_nEndIndex ; ++i ) {
                    // A draw happens only when the rounded x moves to a new pixel. With px 0.25, x
                    // runs 0.125, 0.375, 0.625, rounding to 0, 0, 1, so about four rows merge per
                    // column.
                    if ( Math.round( l_nTempX1 ) !=  Math.round( l_nTempX2 ) ) {
                        if ( m_objColorVector == null )   {
                            // A column whose range has any height gets the up colour, and a flat
                            // column gets the down colour. If the chosen colour is null, the
                            // Graphics keeps its previous colour.
                            if ( l_nMaxY > l_nMinY ) {
                                if ( m_objUpTrendColor != null ) {
                                    f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ) );
                                }
                            }
                            else if ( m_objDownTrendColor != null ) {
                                f_objGraphics.setColor( CheckForBestVisibleColor( m_objDownTrendColor ) );
                            }
                        }else{
                            // The colour comes from the absolute row index, and a vector that is
                            // too short throws, ending the chart in the catch below.
                            Color l_objColor = m_objColorVector.get( i );
                            f_objGraphics.setColor( CheckForBestVisibleColor( l_objColor ) );
                        }
                        l_nY1Value = f_objData.elementAt( ( i - 1 ) )[ f_nVectorIndex ] ;
                        l_nY2Value = f_objData.elementAt( i )[ f_nVectorIndex ] ;
                        l_nInitPoint  = py * ( l_nY2Value - f_nMin );
                        l_nFinalPoint = py * ( l_nY1Value - f_nMin );
                        // If either end of the segment is missing, both draws are skipped and X1
                        // jumps to the advanced X2. continue skips the shared increment at the
                        // bottom, so X2 is advanced here instead.
                        if( l_nY2Value == 1e-11f || l_nY1Value == 1e-11f){
                            l_nTempX2 += px ;
                            l_nTempX1 = l_nTempX2 ;
                            continue ;
                        }else{
                            // Draws the finished column's collected range as one vertical stroke
                            // at its x.
                            f_objGraphics.drawLine( Math.round( l_nTempX1 ) ,
                                                    f_nHeight - Math.round( l_nMinY ) ,
                                                    Math.round( l_nTempX1 ) ,
                                                    f_nHeight - Math.round( l_nMaxY ) );
                            // The next column's range starts at the current row's height, so the
                            // segment and the next vertical stroke meet.
                            l_nMaxY = l_nInitPoint ;
                            l_nMinY = l_nInitPoint ;

                            if ( m_objColorVector == null )   {
                                // The segment is up-coloured when the newer point is higher in
                                // pixel terms. Equal heights use the down colour.
                                if ( l_nInitPoint > l_nFinalPoint ) {
                                    if ( m_objUpTrendColor != null ) {
                                        f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ) );
                                    }
                                }
                                else if ( m_objDownTrendColor != null ) {
                                    f_objGraphics.setColor( CheckForBestVisibleColor( m_objDownTrendColor ) );
                                }
                            }
                            else {
                                Color l_objColor = m_objColorVector.get( i );
                                f_objGraphics.setColor( CheckForBestVisibleColor( l_objColor ) );
                            }
                            // Joins the previous row's height at the old column to the current
                            // row's height at the new column.
                            f_objGraphics.drawLine( Math.round( l_nTempX1 ) ,
                                                    f_nHeight - Math.round( l_nFinalPoint ) ,
                                                    Math.round( l_nTempX2 ) ,
                                                    f_nHeight - Math.round( l_nInitPoint ) );

                            // X1 only follows X2 after a draw, so the column test compares the
                            // last drawn column with the current position.
                            l_nTempX1    = l_nTempX2;
                        }
                    }else{
                        // Same pixel column: this row only widens the column's min and max.
                        // Missing values are left out of the range.
                        l_nTempY2 = py * ( ( f_objData.elementAt( i ) )[ f_nVectorIndex ] - f_nMin );
                        if( ( f_objData.elementAt( i ) )[ f_nVectorIndex ] != 1e-11f ){
	                        if ( l_nTempY2 > l_nMaxY ) {
	                            l_nMaxY = l_nTempY2;
	                        }
	                        if ( l_nTempY2 < l_nMinY ) {
	                            l_nMinY = l_nTempY2;
	                        }
	                   }
                    }
                    // X2 moves one row to the right on every non-skipped iteration, whether or not
                    // anything was drawn.
                    l_nTempX2 += px;
                }
                // Draws happen only on column changes, so the last column's range and segment are
                // flushed here after the loop. They use the last Init and Final points that were
                // computed.
                f_objGraphics.drawLine( Math.round( l_nTempX2 ) ,
                                        f_nHeight - Math.round( l_nMinY ) ,
                                        Math.round( l_nTempX2 ) ,
                                        f_nHeight - Math.round( l_nMaxY ) );
                f_objGraphics.drawLine( Math.round( l_nTempX1 ) ,
                                        f_nHeight - Math.round( l_nFinalPoint ) ,
                                        Math.round( l_nTempX2 ) ,
                                        f_nHeight - Math.round( l_nInitPoint ) );

            }else {
                // At one pixel or more per row, each adjacent pair of rows is drawn as its own
                // segment, with no merging.
                float l_nTempX1 = 0 ;
                float l_nTempY1 = 0 ;
                float l_nTempX2 = 0 ;
                float l_nTempY2 = 0 ;
                float l_nY1Value = 0 ;
                float l_nY2Value = 0 ;

                l_nTempX1 = px / 2 ;
                l_nTempY1 = py * ( f_objData.elementAt( f_nStartIndex )[ f_nVectorIndex ] - f_nMin );
                // The raw value is kept next to the pixel height because the missing test must
                // compare against the sentinel, not a scaled number.
                l_nY1Value = f_objData.elementAt( f_nStartIndex )[ f_nVectorIndex ] ;

                for ( int i = f_nStartIndex ; i < f_nEndIndex ; ++i ) {
                    // On the first iteration X2 equals X1, so the first draw is a zero-length
                    // segment at the first point.
                    if ( i == f_nStartIndex ) {
                        l_nTempX2 = px / 2 ;
                    }else {
                        l_nTempX2 += px;
                    }

                    l_nTempY2 = py * ( ( f_objData.elementAt( i ) )[ f_nVectorIndex ] - f_nMin );
                    l_nY2Value = f_objData.elementAt( i )[ f_nVectorIndex ] ;

                    // When two missing values follow each other, X1 and the previous value are
                    // left alone, so the gap lasts until two consecutive real values appear.
                    if( l_nY1Value == 1e-11f && l_nY2Value == 1e-11f){
                        continue ;
                    }
                    // Rising pixel height picks the up colour, and an equal or lower height picks
                    // the down colour. A null colour leaves the Graphics colour unchanged.
                    if ( m_objColorVector == null ) {
                        if( l_nTempY2 > l_nTempY1 ) {
                            if ( m_objUpTrendColor != null ) {
                                f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ) );
                            }
                        }
                        else {
                            if ( m_objDownTrendColor != null ) {
                                f_objGraphics.setColor( CheckForBestVisibleColor( m_objDownTrendColor ) );
                            }
                        }
                    }
                    else {
                        Color l_objColor = m_objColorVector.get( i );
                        f_objGraphics.setColor( CheckForBestVisibleColor( l_objColor ) );
                    }

                    ( ( Graphics2D ) f_objGraphics ).setStroke( m_objLineStyle );
                    // The segment is drawn only when both values are real, so a missing current
                    // value leaves a gap instead of a line to the position of 1e-11f.
                    if( l_nY1Value != 1e-11f && l_nY2Value != 1e-11f ){
                        f_objGraphics.drawLine( Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nTempY1 ) ,
                                Math.round( l_nTempX2 ) , Math.round( f_nHeight - l_nTempY2 ) );
                    }
                    // The current point becomes the start of the next segment, missing or not,
                    // which keeps the sentinel test in step with x.
                    l_nTempX1 = l_nTempX2;
                    l_nTempY1 = l_nTempY2;
                    l_nY1Value = l_nY2Value ;
                }
            }
        } catch ( Exception ex) {
            // Any exception, such as an index past the data or the colour vector, stops drawing.
            // The part already drawn stays on the Graphics.
            ex.printStackTrace();
        }
    }



    /**
     *  This method is used for creating the candle stick chart
     */

    private synchronized void CandleStickChartGenretor(final Graphics f_objGraphics , final Vector < float[] > f_objData ,
            final int f_nWidth , final int f_nHeight , final int f_nStartIndex , final int f_nEndIndex ,
            final float px , final float py , final float f_nMax , final float f_nMin) {
        // Rows are read as element 0 close, 1 open, 2 high and 3 low, and the missing-value
        // sentinel is not checked. Fewer than three rows in total draws nothing.
        if ( f_objData.size() <= 2 ) {
            return;
        }
        try {

            // Below one pixel per row, candles are reduced to coloured high-low wicks spaced at
            // least two pixels apart.
            if ( px < 1 ) {
                float l_nTempX1 = px / 2.0f;
                float l_nTempY1 = 0;
                float l_nTempX2 = px / 2.0f;
                float l_nTempY2 = 0;
                float l_nOpenY  = 0;
                float l_nHighY = 0;
                float l_nLowY = 0;
                float l_nCloseY = 0 ;
                float l_nWidth  = 0 ;
                l_nWidth = Math.round( px );
                float   [] l_objDataValueArray ;

                // The start row is loaded before the loop so the first wick has data even though
                // the first iteration draws nothing.
                l_objDataValueArray = f_objData.elementAt( f_nStartIndex ) ;

                l_nTempX1 = px / 2 ;
                l_nTempY1 = py * ( l_objDataValueArray[ 0 ] - f_nMin );
                l_nOpenY  = py * ( l_objDataValueArray[ 1 ] - f_nMin );
                l_nHighY  = py * ( l_objDataValueArray[ 2 ] - f_nMin );
                l_nLowY   = py * ( l_objDataValueArray[ 3 ] - f_nMin );
                l_nCloseY = py * ( l_objDataValueArray[ 0 ] - f_nMin ) ;

                for ( int i = f_nStartIndex ; i < f_nEndIndex ; ++i ) {
                    // A wick is drawn only when the rounded columns differ by more than one pixel.
                    // With px 0.5, X2 goes 0.25, 0.75, 1.25, 1.75, and the first draw comes when
                    // round gives 2 against 0.
                    if ( ( Math.round( l_nTempX1 ) != Math.round( l_nTempX2 ) ) && ( Math.abs( Math.round( l_nTempX2 ) - Math.round( l_nTempX1 ) ) > 1 ) ) {
                        // The colour comes from the loaded row: close above open is up, below is
                        // down, and equal uses black after the background check.
                        if ( l_nCloseY > l_nOpenY ) {
                            f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ) );
                            f_objGraphics.drawLine( Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nLowY ) ,
                                                    Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nHighY ) );
                        }
                        else if( l_nCloseY < l_nOpenY ) {
                            f_objGraphics.setColor( CheckForBestVisibleColor( m_objDownTrendColor ) );
                            f_objGraphics.drawLine( Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nLowY ) ,
                                                    Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nHighY ) );
                        }
                        else {
                            ( ( Graphics2D ) f_objGraphics ).setColor( CheckForBestVisibleColor( Color.BLACK ) );
                            f_objGraphics.drawLine( Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nLowY ) ,
                                                    Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nHighY ) );
                        }
                        // X1 moves to the current position, so the next wick needs another gap of
                        // at least two rounded pixels.
                        l_nTempX1 = l_nTempX2;
                    }
                    else {
                        // Only non-drawing iterations load a row, so each wick shows the row
                        // loaded last before the draw. The row at a drawing iteration is not
                        // loaded.
                        l_objDataValueArray = f_objData.elementAt( i ) ;
                        l_nOpenY  = py * ( l_objDataValueArray[ 1 ] - f_nMin );
                        l_nHighY  = py * ( l_objDataValueArray[ 2 ] - f_nMin );
                        l_nLowY   = py * ( l_objDataValueArray[ 3 ] - f_nMin );
                        l_nCloseY = py * ( l_objDataValueArray[ 0 ] - f_nMin ) ;
                    }
                    // X2 advances one row every iteration, so it tracks the true position of row
                    // i.
                    l_nTempX2 += px;
                }
            }
            else {
                // At one pixel or more per row, every row gets a full candle centred at px/2 +
                // k*px.
                float l_nTempX1 = px / 2;
                float l_nTempY1 = 0;
                float l_nTempX2 = px / 2;
                float l_nTempY2 = 0;
                float l_nOpenY  = 0;
                float l_nHighY = 0;
                float l_nLowY = 0;
                float l_nCloseY = 0 ;
                float l_nWidth  = 0 ;
                // Body width: px 12 gives 7, then 5 + 7/2 = 8.5. px 40 gives 35, capped at 20. px
                // 6 gives 1, which becomes 5. px 4.5 floors to 4, and px 3 or less gives 1.
                if ( px > 5 ) {
                    l_nWidth = px - 5 ;
                    if ( l_nWidth > 2 && l_nWidth <= 30 ) {
                        l_nWidth = 5 + ( l_nWidth/2 );
                    }
                    else if( l_nWidth > 30 ) {
                        l_nWidth = 20 ;
                    }
                    else {
                        l_nWidth = 5 ;
                    }
                }
                else if ( px > 3 ) {
                    l_nWidth = ( float ) ( Math.floor( px ) ) ;
                }else {
                    l_nWidth = 1 ;
                }

                float   []     l_objDataValueArray ;

                // The loop visits every row from the start to the end index with no column
                // merging.
                for ( int i = f_nStartIndex ; i < f_nEndIndex ; ++i ) {
                    if ( i == f_nStartIndex ) {
                        l_nTempX1 = px / 2 ;
                    }else {
                        l_nTempX1 += px;
                    }

                    l_objDataValueArray = f_objData.elementAt( i );
                    l_nTempY1 = py * ( l_objDataValueArray[ 0 ] - f_nMin );
                    l_nOpenY  = py * ( l_objDataValueArray[ 1 ] - f_nMin );
                    l_nHighY  = py * ( l_objDataValueArray[ 2 ] - f_nMin );
                    l_nLowY   = py * ( l_objDataValueArray[ 3 ] - f_nMin );
                    l_nCloseY = py * ( l_objDataValueArray[ 0 ] - f_nMin );

                    // Rising candle: the body top is at the close, because a higher value has a
                    // smaller screen y.
                    if ( l_nCloseY > l_nOpenY ) {
                        if ( l_nWidth > 1 ) {
                            // The wick is drawn first, in black, so the filled body covers its
                            // middle.
                            f_objGraphics.setColor( CheckForBestVisibleColor( Color.BLACK ) );
                            f_objGraphics.drawLine( Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nLowY ) ,
                                                    Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nHighY ) );
                            f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ) );
                            // fillRect gets width + 1 and height + 1 because drawRect covers one
                            // extra pixel on the right and bottom, which makes the fill match the
                            // outline.
                            f_objGraphics.fillRect( Math.round( l_nTempX1 - ( l_nWidth/ 2 ) ) , Math.round( f_nHeight - l_nCloseY ) ,
                                                    Math.round( l_nWidth + 1 ) , ( Math.abs( Math.round( f_nHeight - l_nCloseY ) -
                                                                                   Math.round( f_nHeight - l_nOpenY ) ) + 1  )  ) ;
                            // Bodies narrower than 3 pixels get no outline, so their colour is not
                            // hidden by black edges.
                            if ( l_nWidth >= 3 ) {
                                f_objGraphics.setColor( CheckForBestVisibleColor( Color.BLACK ) );
                                f_objGraphics.drawRect( Math.round( l_nTempX1 - ( l_nWidth/ 2 ) ) , Math.round( f_nHeight - l_nCloseY ) ,
                                                        Math.round( l_nWidth ) , Math.abs( Math.round( f_nHeight - l_nCloseY ) -
                                                                Math.round( f_nHeight - l_nOpenY ) ) ) ;
                            }
                        }
                        else {
                            // At width 1 the candle is just a wick in the trend colour, since a
                            // body would not be visible.
                            f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ) );
                            f_objGraphics.drawLine( Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nLowY ) ,
                                                    Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nHighY ) );
                        }
                    }
                    else if( l_nCloseY < l_nOpenY ) {
                        // Falling candle: the same drawing as the rising case, but the body starts
                        // at the open, which is the higher value.
                        if ( l_nWidth > 1 ) {
                            f_objGraphics.setColor( CheckForBestVisibleColor( Color.BLACK ) );
                            f_objGraphics.drawLine( Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nLowY ) ,
                                                    Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nHighY ) );
                            f_objGraphics.setColor( CheckForBestVisibleColor( m_objDownTrendColor ) );
                            f_objGraphics.fillRect( Math.round( l_nTempX1  - ( l_nWidth/ 2 ) ) , Math.round( f_nHeight - l_nOpenY ) ,
                                                    Math.round( l_nWidth + 1 ) , ( Math.abs( Math.round( f_nHeight - l_nCloseY ) -
                                                                                   Math.round( f_nHeight - l_nOpenY ) ) + 1  )  ) ;

                            if ( l_nWidth >= 3 ) {
                                f_objGraphics.setColor( CheckForBestVisibleColor( Color.BLACK ) );
                                f_objGraphics.drawRect( Math.round( l_nTempX1 - ( l_nWidth/ 2 ) ) , Math.round( f_nHeight - l_nOpenY ) ,
                                                        Math.round( l_nWidth ) , Math.abs( Math.round( f_nHeight - l_nCloseY ) -
                                                                Math.round( f_nHeight - l_nOpenY ) ) ) ;
                            }
                        }else {
                            f_objGraphics.setColor( CheckForBestVisibleColor( m_objDownTrendColor ) );
                            f_objGraphics.drawLine( Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nLowY ) ,
                                                    Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nHighY ) );
                        }
                    }
                    else {
                        ( ( Graphics2D ) f_objGraphics ).setColor( CheckForBestVisibleColor( Color.BLACK ) );
                        // Open equals close, so a black wick is drawn with a horizontal dash
                        // across it at that height.
                        f_objGraphics.drawLine(  Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nLowY ) ,
                                                 Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nHighY ) );
                        f_objGraphics.drawLine( Math.round( l_nTempX1 )-Math.round( l_nWidth/2 ) , Math.round( f_nHeight - l_nOpenY ) ,
                                                Math.round( l_nTempX1 ) + Math.round( l_nWidth/2 ) , Math.round( f_nHeight - l_nCloseY ) );

                    }

                }

            }
        }catch ( Exception ex ) {
            // An exception ends the candle drawing and is printed. Candles already drawn remain.
            System.out.println( ex );
        }
    }

    /**
     * Fills the area under element f_nVectorIndex down to the bottom edge, which stands for
     * f_nMin. It builds one four-point polygon per step, all in the up-trend colour.
     */
    private synchronized void MountainChartGenerator( final Graphics f_objGraphics ,
            final Vector < float[] > f_objData , final int f_nWidth , final int f_nHeight ,
            final int f_nStartIndex , final int f_nEndIndex , final float px , final float py ,
            final float f_nMax , final float f_nMin , final int f_nVectorIndex ) {
        // The guard checks the total row count, not the window size.
        if ( f_objData.size() <= 2) {
            return;
        }
        try {
            // Below one pixel per row, a polygon is built only when the rounded column changes,
            // using the last value seen in the skipped rows.
            if ( px < 1 ) {
                float l_nTempX1 = px/2 ;
                float l_nTempX2 = px/2 ;
                float l_nTempY1 = 0;
                float l_nTempY2 = 0;
                int l_nXPoints [] = new int[4] ;
                int l_nYPoints [] = new int[4];

                // The whole area uses one colour. The colour vector and the down colour are not
                // used here.
                f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ) );

                int l_nIndex = f_nStartIndex ;


                // Each leading missing row moves both x cursors one row right, so the first real
                // point keeps its true horizontal position.
                for ( int i = f_nStartIndex ; i < f_objData.size() ; i++) {
                    float l_nValue = f_objData.elementAt( i )[ f_nVectorIndex ] ;
                    if (l_nValue != 1e-11f) {
                        l_nIndex = i;
                        break;
                    }
                    l_nTempX2 += px;
                    l_nTempX1 += px;
                }

                // Both heights start at the first real value, so the first polygon begins at that
                // point.
                l_nTempY2 = py * ( ( f_objData.elementAt( l_nIndex ) )[ f_nVectorIndex ] - f_nMin );
                l_nTempY1 = l_nTempY2 ;

                // After the first real row, later values are used as stored, with no missing-value
                // test.
                for ( int i = l_nIndex + 1 ; i < f_nEndIndex ; ++i ) {
                    // On a column change, X2 is advanced before it is used, so the polygon covers
                    // the distance from the last drawn column.
                    if ( Math.round( l_nTempX1 ) != Math.round( l_nTempX2 ) ) {
                        l_nTempX2 += px;
                        l_nTempY2 = py * ( ( f_objData.elementAt( i ) )[ f_nVectorIndex ] - f_nMin );

                        // The points run along the top from the previous point to the current one,
                        // then down the right side to the bottom and back.
                        l_nXPoints[ 0 ] = Math.round( l_nTempX1 ) ;
                        l_nXPoints[ 1 ] = Math.round( l_nTempX2 ) ;
                        l_nXPoints[ 2 ] = Math.round( l_nTempX2 ) ;
                        l_nXPoints[ 3 ] = Math.round( l_nTempX1 ) ;
                        l_nYPoints[ 0 ] = f_nHeight - Math.round( l_nTempY1 ) ;
                        l_nYPoints[ 1 ] = f_nHeight - Math.round( l_nTempY2 ) ;
                        // A bottom edge at f_nHeight means the area reaches down to the f_nMin
                        // level.
                        l_nYPoints[ 2 ] = f_nHeight - 0 ;
                        l_nYPoints[ 3 ] = f_nHeight - 0 ;
                        Polygon l_objPoygon = new Polygon( l_nXPoints , l_nYPoints , 4 );
                        f_objGraphics.fillPolygon( l_objPoygon );

                        l_nTempX1    = l_nTempX2 ;
                        l_nTempY1    = l_nTempY2 ;
                    }else{
                        // Same column: only the newest height is kept, so the next polygon ends at
                        // the last row of that column.
                        l_nTempY2 = py * ( ( f_objData.elementAt( i ) )[ f_nVectorIndex ] - f_nMin );
                        l_nTempX2 += px ;
                    }


                }

            }else {
                // At one pixel or more per row, each adjacent pair of rows gets its own polygon.
                float l_nTempX1 = px/2 ;
                float l_nTempY1 = 0;
                float l_nTempX2 = px/2 ;
                float l_nTempY2 = 0 ;
                int l_nXPoints [] = new int[4] ;
                int l_nYPoints [] = new int[4];

                f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ) );

                int l_nIndex = f_nStartIndex ;

                // As in the narrow branch, each skipped missing row moves x one row right.
                for ( int i = f_nStartIndex ; i < f_objData.size() ; i++) {
                    float l_nValue = f_objData.elementAt( i )[ f_nVectorIndex ] ;
                    if (l_nValue != 1e-11f) {
                        l_nIndex = i;
                        break;
                    }
                    l_nTempX2 += px;
                    l_nTempX1 += px;
                }

                for ( int l_nCount = l_nIndex ; l_nCount < f_nEndIndex ; l_nCount++ ) {
                    // The first iteration sets X2 to X1, so its polygon has zero width and only
                    // seeds the starting height for the next step.
                    if ( l_nCount == l_nIndex ) {
                        l_nTempX2 = l_nTempX1 ;
                    }else {
                        l_nTempX2 += px;
                    }

                    // The current row's pixel height, measured up from the f_nMin baseline.
                    l_nTempY2 = py * ( ( f_objData.elementAt( l_nCount ) )[ f_nVectorIndex ] - f_nMin );

                    l_nXPoints[ 0 ] = Math.round( l_nTempX1 );
                    l_nXPoints[ 1 ] = Math.round( l_nTempX2 );
                    l_nXPoints[ 2 ] = Math.round( l_nTempX2 );
                    l_nXPoints[ 3 ] = Math.round( l_nTempX1 );
                    l_nYPoints[ 0 ] = f_nHeight - Math.round( l_nTempY1 );
                    l_nYPoints[ 1 ] = f_nHeight - Math.round( l_nTempY2 );
                    l_nYPoints[ 2 ] = f_nHeight - 0;
                    l_nYPoints[ 3 ] = f_nHeight - 0;
                    Polygon             l_objPoygon    = new Polygon( l_nXPoints , l_nYPoints , 4 );

                    f_objGraphics.fillPolygon( l_objPoygon );
                    // The current point becomes the left edge of the next polygon.
                    l_nTempX1    = l_nTempX2;
                    l_nTempY1    = l_nTempY2;
                }

            }
        } catch ( Exception ex ) {
            // An exception stops filling and is printed. Polygons already filled stay.
            System.out.println( ex );
        }
    }

    /**
     * Draws OHLC bars from elements 0 close, 1 open, 2 high and 3 low. Each bar has a vertical
     * high-low line, an open tick on the left and a close tick on the right. The colour depends on
     * the close compared with the previous close.
     */
    private synchronized void BarChartGenerator(final Graphics f_objGraphics , final Vector < float[] > f_objData ,
            final int f_nWidth , final int f_nHeight , final int f_nStartIndex , final  int f_nEndIndex ,
            final float px , final float py , final float f_nMax , final float f_nMin) {
        // Fewer than three rows in the whole vector draws nothing.
        if ( f_objData.size() <= 2) {
            return;
        }
        try {
            // This branch uses px up to and including one. The other generators switch at px below
            // one.
            if ( px <= 1 ) {
                float l_nTempX1 = px / 2.0f;
                float l_nTempY1 = 0;
                float l_nTempX2 = px / 2.0f;
                float l_nTempY2 = 0;
                float l_nOpenY  = 0;
                float l_nHighY = 0;
                float l_nLowY = 0;
                float l_nCloseY = 0 ;
                // The tick width equals px, so with px at or below one each tick is at most half a
                // pixel before rounding.
                float l_nWidth  = px ;
                float l_nPreviousClose = 0 ;

                l_nTempX1 = px / 2 ;
                float   [] l_objDataValueArray  ;

                // The start row is loaded before the loop because drawing iterations do not load
                // rows.
                l_objDataValueArray = f_objData.elementAt( f_nStartIndex ) ;

                l_nTempY1 = py * ( l_objDataValueArray[ 0 ] - f_nMin );
                l_nOpenY  = py * ( l_objDataValueArray[ 1 ] - f_nMin );
                l_nHighY  = py * ( l_objDataValueArray[ 2 ] - f_nMin );
                l_nLowY   = py * ( l_objDataValueArray[ 3 ] - f_nMin );
                l_nCloseY = py * ( l_objDataValueArray[ 0 ] - f_nMin ) ;

                for ( int i = f_nStartIndex ; i < f_nEndIndex ; ++i ) {
                    // Bars are drawn only when the rounded columns are more than one pixel apart,
                    // the same spacing rule as the narrow candlesticks.
                    if ( ( Math.round( l_nTempX1 ) != Math.round( l_nTempX2 ) ) && ( Math.abs( Math.round( l_nTempX2 ) - Math.round( l_nTempX1 ) ) > 1 ) ) {
                        // l_nPreviousClose starts at 0, so the first bar compares its scaled close
                        // with the bottom edge. Null trend colours leave the Graphics colour as it
                        // was.
                        if ( l_nCloseY > l_nPreviousClose ) {
                            if ( m_objUpTrendColor != null ) {
                                f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ) );
                            }
                        }
                        else if ( m_objDownTrendColor != null ) {
                            f_objGraphics.setColor( CheckForBestVisibleColor( m_objDownTrendColor ) );
                        }

                        // A row whose high equals its low gets no vertical line, only the two
                        // ticks.
                        if ( l_nLowY != l_nHighY ) {
                            f_objGraphics.drawLine( Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nLowY ) ,
                                                    Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nHighY ) );
                        }
                        // The open tick runs left from the centre and the close tick runs right.
                        // Both are half the bar width long.
                        f_objGraphics.drawLine( Math.round( l_nTempX1 -( l_nWidth/2 ) ) , Math.round( f_nHeight - l_nOpenY ) ,
                                                Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nOpenY ) );
                        f_objGraphics.drawLine( Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nCloseY ) ,
                                                Math.round( l_nTempX1 + ( l_nWidth/2 ) ) , Math.round( f_nHeight - l_nCloseY ) );

                        l_nTempX1 = l_nTempX2;
                    }
                    else {
                        // The previous close is saved before the new row replaces l_nCloseY, so
                        // the next drawn bar compares against the row loaded before it.
                        l_nPreviousClose = l_nCloseY  ;
                        l_objDataValueArray = f_objData.elementAt( i ) ;
                        l_nTempY2 = py * ( l_objDataValueArray[ 0 ] - f_nMin );
                        l_nOpenY  = py * ( l_objDataValueArray[ 1 ] - f_nMin );
                        l_nHighY  = py * ( l_objDataValueArray[ 2 ] - f_nMin );
                        l_nLowY   = py * ( l_objDataValueArray[ 3 ] - f_nMin );
                        l_nCloseY = py * ( l_objDataValueArray[ 0 ] - f_nMin ) ;
                    }
                    l_nTempX2 += px;
                }


            }
            else {
                // Above one pixel per row, every row gets a full bar with width derived from px.
                float l_nTempX1 = px / 2 ;
                float l_nTempY1 = 0;
                float l_nTempX2 = px / 2 ;
                float l_nTempY2 = 0;
                float l_nOpenY  = 0;
                float l_nHighY = 0;
                float l_nLowY = 0;
                float l_nCloseY = 0 ;
                float l_nWidth  = 0 ;
                float l_nPreviousClose = 0 ;
                float   []     l_objDataValueArray ;

                // Same width rule as the candles: px 12 gives 8.5, px 40 gives 20, px 6 gives 5,
                // px 4.5 gives 4, and px 3 or less gives 1.
                if ( px > 5 ) {
                    l_nWidth = px - 5 ;
                    if ( l_nWidth > 2 && l_nWidth <= 30 ) {
                        l_nWidth = 5 + ( l_nWidth/2 );
                    }
                    else if( l_nWidth > 30 ) {
                        l_nWidth = 20 ;
                    }
                    else {
                        l_nWidth = 5 ;
                    }
                }
                else if ( px > 3 ) {
                    l_nWidth = ( float ) ( Math.floor( px ) ) ;
                }else {
                    l_nWidth = 1 ;
                }


                // Bar k of the window is centred at px/2 + k*px.
                for ( int i = f_nStartIndex ; i < f_nEndIndex ; ++i ) {
                    if ( i == f_nStartIndex ) {
                        l_nTempX1 = px / 2 ;
                    }else {
                        l_nTempX1 += px;
                    }

                    l_objDataValueArray = f_objData.elementAt( i );
                    l_nTempY1 = py * ( l_objDataValueArray[ 0 ] - f_nMin );
                    l_nOpenY  = py * ( l_objDataValueArray[ 1 ] - f_nMin );
                    l_nHighY  = py * ( l_objDataValueArray[ 2 ] - f_nMin );
                    l_nLowY   = py * ( l_objDataValueArray[ 3 ] - f_nMin );
                    l_nCloseY = py * ( l_objDataValueArray[ 0 ] - f_nMin );

                    // Up when the scaled close is above the previous row's, otherwise down. Equal
                    // closes count as down.
                    if ( l_nCloseY > l_nPreviousClose ) {
                        f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ) );
                    }
                    else {
                        f_objGraphics.setColor( CheckForBestVisibleColor( m_objDownTrendColor ) );
                    }

                    // The high-low line is always drawn here, even when high equals low.
                    f_objGraphics.drawLine( Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nLowY ) ,
                                            Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nHighY ) );

                    f_objGraphics.drawLine( Math.round( l_nTempX1 -( l_nWidth/2 ) ) , Math.round( f_nHeight - l_nOpenY ) ,
                                            Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nOpenY ) );
                    f_objGraphics.drawLine( Math.round( l_nTempX1 ) , Math.round( f_nHeight - l_nCloseY ) ,
                                            Math.round( l_nTempX1 + ( l_nWidth/2 ) ) , Math.round( f_nHeight - l_nCloseY ) );
                    // Saved after drawing, so the next row compares against this one.
                    l_nPreviousClose = l_nCloseY  ;
                }

            }
        }catch ( Exception ex ) {
            // An exception stops drawing and is printed. Bars already drawn remain.
            System.out.println( ex );
        }
    }

    /**
     * Draws bars for element f_nHistogramValueIndex. Reverse mode grows them up or down from the
     * zero-value line. Baseline mode grows them up from the bottom edge with a minimum height,
     * coloured by comparing each bar with the one before.
     */
    private synchronized void HistogramChartGenerator(final Graphics f_objGraphics , final Vector < float[] > f_objData ,
            final int f_nWidth , final int f_nHeight , final int f_nStartIndex , final int f_nEndIndex ,
            final float px , final float py , final float f_nMax , final float f_nMin ,
            final int f_nYAxisData , final boolean f_bReverseHistogramFlag ,
            final int f_nHistogramValueIndex) {
                
        ( ( Graphics2D ) f_objGraphics ).setStroke( new BasicStroke( 1 ) );
        // The 1-pixel stroke is set before this guard, so returning here leaves that stroke on the
        // Graphics.
        if ( f_objData.size() <= 2 ) {
            return;
        }

        // This is the value covered by one pixel of height. Example: max 1000 and height 500 give
        // 2, so smaller positive values would be under a pixel tall.
        final float l_nOffsetvalue = f_nMax / f_nHeight;
        final float l_nZeroPoint   = py * ( 0 - f_nMin );

        try {
            // Below one pixel per row, each column is drawn as a single vertical line.
            if ( px<1 ) {
                float l_nTempX1 = px / 2.0f;
                float l_nTempY1 = 0f; // Previous Value
                float l_nTempX2 = px / 2.0f;
                float l_nTempY2 = 0f; // Current Value
                float l_nWidth  = 0 ;
                float l_nMaxY = 0 ;
                float l_nMinY = 0 ;
                float l_nColorMax = 0 ;
                float l_nLTPMaxY = 0 ;
                float l_nCompareValue = 0 ;

                // The width is px itself, which is below one. round(px/2) is 0 here, so reverse
                // lines sit at X2.
                l_nWidth = px;

                int l_nIndex = f_nStartIndex ;

                // Each leading missing row moves x one row right, keeping the first real bar at
                // its true position.
                for ( int i = f_nStartIndex ; i < f_objData.size() ; i++ ) {
                    float l_nValue = f_objData.elementAt( i )[ f_nHistogramValueIndex ] ;
                    if (l_nValue != 1e-11f) {
                        l_nIndex = i;
                        break;
                    }
                    l_nTempX2 += px ;
                    l_nTempX1 += px ;
                }

                    // The first real row seeds the column's height. Only baseline mode applies the
                    // minimum-height adjustment.
                    float   []    l_objDataArray = f_objData.elementAt( l_nIndex );
                    l_nTempY1 = py * ( l_objDataArray[ f_nHistogramValueIndex ] - f_nMin );
                    l_nCompareValue = l_objDataArray[ f_nHistogramValueIndex ] ;
                    if ( !f_bReverseHistogramFlag ) {
                        l_nTempY1 = getHistogramOffSetValue( l_nCompareValue , l_nOffsetvalue , l_nTempY1 ) ;
                    }

                    // When f_nYAxisData is 2 or 3, colour is decided by element 1 of each row.
                    // Otherwise the histogram value itself is used.
                    if ( f_nYAxisData == 2 || f_nYAxisData == 3 ) {
                        l_nLTPMaxY = py * ( l_objDataArray[ 1 ] - f_nMin );
                    }
                    else {
                        l_nLTPMaxY = py * ( l_objDataArray[ f_nHistogramValueIndex ] - f_nMin );
                    }

                    l_nMaxY = l_nTempY1 ;
                    l_nMinY = l_nTempY1 ;

                    // The loop starts after the first real row, which was already loaded as the
                    // seed.
                    for ( int i = l_nIndex + 1 ; i < f_nEndIndex ; ++i ) {

                        // Reverse mode draws one line per column change using that row only. Rows
                        // inside a column are not looked at.
                        if(f_bReverseHistogramFlag ){
                            if( Math.round( l_nTempX1 ) != Math.round( l_nTempX2 )){

                                // With a colour vector, the shared trend-colour fields are
                                // overwritten with this row's colour, and the values stay after
                                // the method returns until GenerateChart sets them again.
                                if ( m_objColorVector != null ){
                                    Color l_objColor = m_objColorVector.get( i );
                                    m_objUpTrendColor = l_objColor ;
                                    m_objDownTrendColor = l_objColor ;
                                }
                                l_objDataArray = f_objData.elementAt( i );
                                // No min is subtracted: the height is measured from the zero line,
                                // so its sign decides the direction.
                                l_nTempY2 = py * ( l_objDataArray[ f_nHistogramValueIndex ] ) ;
                                if( l_objDataArray[ f_nHistogramValueIndex ] != 1e-11f ){
                                    if( i == f_nStartIndex ){
                                        f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ));
                                    }
                                    // A positive or zero height rises from the zero line in the up
                                    // colour. A negative one is drawn downward from the zero line
                                    // in the down colour.
                                    if( l_nTempY2 >= 0 ) {
                                        f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ));
                                        f_objGraphics.drawLine( Math.round( l_nTempX2 - Math.round( l_nWidth/2 ) ) , Math.round( f_nHeight - l_nZeroPoint - l_nTempY2 ) ,
                                                                Math.round( l_nTempX2 - Math.round( l_nWidth/2 ) ) , Math.round( f_nHeight - l_nZeroPoint ) );
                                    }
                                    else {
                                        l_nTempY2 = Math.abs( l_nTempY2 );
                                        f_objGraphics.setColor( CheckForBestVisibleColor( m_objDownTrendColor ) );
                                        f_objGraphics.drawLine( Math.round( l_nTempX2 - ( Math.round( l_nWidth/2 ) ) ) , Math.round( f_nHeight - l_nZeroPoint + l_nTempY2 ) ,
                                                                Math.round( l_nTempX2 - ( Math.round( l_nWidth/2 ) ) ) , Math.round( f_nHeight - l_nZeroPoint ) );

                                    }

                                }
                                // X1 only moves on a column change, so the next line waits for a
                                // new rounded column.
                                l_nTempX1 = l_nTempX2 ;
                            }
                        }else{
                            // On a column change, baseline mode draws the column just finished at
                            // X1 and then loads row i as the seed of the new column.
                            if ( Math.round( l_nTempX1 ) != Math.round( l_nTempX2 ) ) {
                                if ( m_objColorVector != null ){
                                    Color l_objColor = m_objColorVector.get( i );
                                    m_objUpTrendColor = l_objColor ;
                                    m_objDownTrendColor = l_objColor ;
                                }
                                // l_nColorMax holds the previous column's comparison value. A drop
                                // to this column's value gives the down colour, a rise gives up,
                                // and equal keeps the last colour.
                                if ( l_nColorMax > l_nLTPMaxY && i > 0 ) {
                                    f_objGraphics.setColor( CheckForBestVisibleColor( m_objDownTrendColor ) );
                                }
                                else if ( l_nColorMax < l_nLTPMaxY && i > 0 ) {
                                    f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ) );
                                }
                                // l_nColorMax is 0 until the first draw, so the first column is
                                // forced to the up colour.
                                if ( l_nColorMax == 0 ) {
                                    f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ) );
                                }
                                // The line runs from the bottom edge up to the largest adjusted
                                // height seen in the column.
                                f_objGraphics.drawLine( Math.round( l_nTempX1 ) , f_nHeight - 0 ,
                                                        Math.round( l_nTempX1 ) , f_nHeight - Math.round( l_nMaxY ) );
                                // Saved before row i is loaded, so it always belongs to the column
                                // just drawn.
                                l_nColorMax = l_nLTPMaxY ;

                                // Row i opens the new column: its height becomes the starting max
                                // and min.
                                l_objDataArray = f_objData.elementAt( i );
                                l_nMaxY = py * ( l_objDataArray[ f_nHistogramValueIndex ] - f_nMin );
                                l_nMinY = py * ( l_objDataArray[ f_nHistogramValueIndex ] - f_nMin );

                                if ( f_nYAxisData == 2 || f_nYAxisData == 3 ) {
                                    l_nLTPMaxY = py * ( l_objDataArray[ 1 ] - f_nMin );
                                }
                                else {
                                    l_nLTPMaxY = py * ( l_objDataArray[ f_nHistogramValueIndex ] - f_nMin );
                                }

                                l_nCompareValue = l_objDataArray[ f_nHistogramValueIndex ] ;
                                // Example: max 1000, height 500, value 1.5 is positive and below
                                // the 2-per-pixel offset, so the bar is lifted to 3 pixels.
                                l_nMaxY = getHistogramOffSetValue( l_nCompareValue , l_nOffsetvalue , l_nMaxY ) ;

                                l_nTempX1 = l_nTempX2 ;
                            }
                            else {
                                // Same column: this row's adjusted height can raise the column's
                                // max. The comparison value follows the latest row.
                                l_objDataArray = f_objData.elementAt( i );
                                l_nTempY2 = py * ( l_objDataArray[ f_nHistogramValueIndex ] - f_nMin );

                                l_nCompareValue = l_objDataArray[ f_nHistogramValueIndex ] ;
                                l_nTempY2 = getHistogramOffSetValue( l_nCompareValue , l_nOffsetvalue , l_nTempY2 ) ;

                                if ( f_nYAxisData == 2 || f_nYAxisData == 3 ) {
                                    l_nLTPMaxY = py * ( l_objDataArray[ 1 ] - f_nMin );
                                }
                                else {
                                    l_nLTPMaxY = py * ( l_objDataArray[ f_nHistogramValueIndex ] - f_nMin );
                                }


                                if ( l_nTempY2 > l_nMaxY ) {
                                    l_nMaxY = l_nTempY2;
                                }
                                if ( l_nTempY2 < l_nMinY ) {
                                    l_nMinY = l_nTempY2;
                                }
                            }
                        }
                        // Advanced every iteration, so X2 tracks the true position of row i.
                        l_nTempX2 += px;

                    }

                    // Baseline mode only draws on column changes, so the last column is drawn here
                    // at the final x.
                    if ( !f_bReverseHistogramFlag ) {
                        f_objGraphics.drawLine( Math.round( l_nTempX2 ) , f_nHeight - 0 ,
                                                Math.round( l_nTempX2 ) , f_nHeight - Math.round( l_nMaxY ) );
                    }
            }
            else {
                // At one pixel or more per row, every real row gets a filled rectangle.
                float l_nTempY1 = 0;
                float l_nTempX2 = px / 2.0f;
                float l_nTempY2 = 0;
                float l_nWidth  = 0 ;

                float   []     l_objDataArray ;
                float     l_nLTPMaxY1 = 0;
                float     l_nLTPMaxY2 = 0;
                // Same width rule as the candles: px 12 gives 8.5, px 40 gives 20, px 6 gives 5,
                // px 4.5 gives 4, and px 3 or less gives 1.
                if ( px > 5 ) {
                    l_nWidth = px - 5 ;
                    if ( l_nWidth > 2 && l_nWidth <= 30 ) {
                        l_nWidth = 5 + ( l_nWidth/2 );
                    }
                    else if( l_nWidth > 30 ) {
                        l_nWidth = 20 ;
                    }
                    else {
                        l_nWidth = 5 ;
                    }
                }
                else if ( px > 3 ) {
                    l_nWidth = ( float ) ( Math.floor( px ) ) ;
                }else {
                    l_nWidth = 1 ;
                }

                int l_nIndex = f_nStartIndex ;

                // x starts half a row left of zero so the loop's later += px lands on the right
                // centre. Example: px 10 with two skipped rows gives -5, then 15, then 25 = 5 +
                // 2*10 in the first loop pass.
                l_nTempX2 = -px / 2 ;

                for ( int i = f_nStartIndex ; i < f_objData.size() ; i++ ) {
                    float l_nValue = f_objData.elementAt( i )[ f_nHistogramValueIndex ] ;
                    if ( l_nValue != 1e-11f ) {
                        l_nIndex = i;
                        break;
                    }
                    l_nTempX2 += px ;
                }
                    // Seeds the previous comparison value, so the first drawn bar has something to
                    // compare with.
                    l_objDataArray = f_objData.elementAt( l_nIndex );
                    l_nTempY1 = py * ( l_objDataArray[ f_nHistogramValueIndex ] - f_nMin ) ;

                    if ( f_nYAxisData == 2 || f_nYAxisData == 3 ) {
                        l_nLTPMaxY1 = py * ( l_objDataArray[ 1 ] - f_nMin );
                    }
                    else {
                        l_nLTPMaxY1 = py * ( l_objDataArray[ f_nHistogramValueIndex ] - f_nMin );
                    }


                // The loop starts at the first real row. x is reset to px/2 only when that row is
                // the window start.
                for ( int i = l_nIndex ; i < f_nEndIndex ; ++i ) {
                    float   l_nCompareValue = 0 ;
                    if ( i == f_nStartIndex ) {
                        l_nTempX2 = px / 2 ;
                    }else {
                        l_nTempX2 += px ;
                    }
                    l_objDataArray = f_objData.elementAt( i );
                    if(f_bReverseHistogramFlag ){
                        // Missing rows are skipped after x has advanced, so later bars keep their
                        // positions.
                        if( l_objDataArray[ f_nHistogramValueIndex ] == 1e-11f ){
                            continue ;
                        }

                        if ( m_objColorVector != null ){
                            Color l_objColor = m_objColorVector.get( i );
                            m_objUpTrendColor = l_objColor ;
                            m_objDownTrendColor = l_objColor ;
                        }

                        // Measured from the zero line without subtracting min, so negative values
                        // become negative heights.
                        l_nTempY2 = py * ( l_objDataArray[ f_nHistogramValueIndex ] ) ;
                        if( i == l_nIndex ){
                            f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ));
                        }
                        // Non-negative bars extend up from the zero line. The outline in the same
                        // colour adds the extra right and bottom pixel that drawRect covers.
                        if( l_nTempY2 >= 0 ) {
                            f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ));
                            f_objGraphics.fillRect( Math.round( l_nTempX2 - Math.round( l_nWidth/2 ) ) , Math.round( f_nHeight - l_nZeroPoint - l_nTempY2 ) ,
                                                    Math.round( l_nWidth ) , Math.round( l_nTempY2 ) ) ;

                            f_objGraphics.drawRect( Math.round( l_nTempX2 - Math.round( l_nWidth/2 ) ) , Math.round( f_nHeight - l_nZeroPoint - l_nTempY2 ) ,
                                                    Math.round( l_nWidth ) , Math.round( l_nTempY2 ) );
                        }
                        else {
                            // Negative bars take the absolute height and extend down from the zero
                            // line in the down colour.
                            l_nTempY2 = Math.abs( l_nTempY2 );
                            f_objGraphics.setColor( CheckForBestVisibleColor( m_objDownTrendColor ) );
                            f_objGraphics.fillRect( Math.round( l_nTempX2 - ( Math.round( l_nWidth/2 ) ) ) , Math.round( f_nHeight - l_nZeroPoint ) ,
                                                    Math.round( l_nWidth ) , Math.round( l_nTempY2 ) ) ;
                            f_objGraphics.drawRect( Math.round( l_nTempX2 - ( Math.round( l_nWidth/2 ) ) ) , Math.round( f_nHeight - l_nZeroPoint ) ,
                                                    Math.round( l_nWidth ) , Math.round( l_nTempY2 ) ) ;

                        }
                    }
                    else {
                        // Baseline bars are measured from the f_nMin bottom edge and raised to the
                        // minimum visible height.
                        l_nTempY2 = py * ( l_objDataArray[ f_nHistogramValueIndex ] - f_nMin );
                        l_nCompareValue = l_objDataArray[ f_nHistogramValueIndex ] ;
                        l_nTempY2 = getHistogramOffSetValue( l_nCompareValue , l_nOffsetvalue , l_nTempY2 ) ;

                        if ( f_nYAxisData == 2 || f_nYAxisData == 3 ) {
                            l_nLTPMaxY2 = py * ( l_objDataArray[ 1 ] - f_nMin );
                        }
                        else {
                            l_nLTPMaxY2 = py * ( l_objDataArray[ f_nHistogramValueIndex ] - f_nMin );
                        }
                        if ( m_objColorVector != null ){
                            Color l_objColor = m_objColorVector.get( i );
                            m_objUpTrendColor = l_objColor ;
                            m_objDownTrendColor = l_objColor ;
                        }
                        // Up when this row's comparison value is higher than the last drawn row's,
                        // down when lower. Equal keeps the Graphics colour.
                        if ( l_nLTPMaxY2 > l_nLTPMaxY1 && i > 0 ) {
                            f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ) );
                        }
                        else if ( l_nLTPMaxY2 < l_nLTPMaxY1 && i > 0 ) {
                            f_objGraphics.setColor( CheckForBestVisibleColor( m_objDownTrendColor ) );
                        }
                        // The first real row is always up-coloured, whatever the comparison said.
                        if ( i == l_nIndex ) {
                            f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ) );
                        }

                        // The bar runs from its top down to the bottom edge, with height equal to
                        // its pixel value.
                        f_objGraphics.fillRect( Math.round( l_nTempX2 - Math.round( l_nWidth/2 ) ) , Math.round( f_nHeight - l_nTempY2 ) ,
                                                Math.round( l_nWidth ) , Math.round( l_nTempY2 ) ) ;

                        // Bars wider than 3 pixels get an outline in a darker shade of their fill,
                        // and the fill colour is set back afterwards.
                        Color l_objOutlineColor = f_objGraphics.getColor() ;
                        if ( l_nWidth > 3 ) {
                            f_objGraphics.setColor( l_objOutlineColor.darker() ) ;

                            f_objGraphics.drawRect( Math.round( l_nTempX2 - Math.round( l_nWidth/2 ) ) , Math.round( f_nHeight - l_nTempY2 ) ,
                                                    Math.round( l_nWidth ) , Math.round( l_nTempY2 ) );
                            f_objGraphics.setColor( l_objOutlineColor ) ;
                        }
                    }
                    // This is stored as the previous value for the next row's colour comparison.
                    l_nTempY1    = l_nTempY2 ;
                    l_nLTPMaxY1   = l_nLTPMaxY2;
        
                }
            }
        }catch ( Exception ex ) {
            // An exception ends drawing and is printed. The stroke reset below still runs because
            // it is outside the try.
            System.out.println( ex );
        }
        // restore the configured stroke
        ( ( Graphics2D ) f_objGraphics ).setStroke( m_objLineStyle );
    }

    /**
     * Draws each value of element f_nVectorIndex as a small oval, coloured by whether it is higher
     * than the previous point or taken from the colour vector.
     */
    private synchronized void PointChartGenerator( final Graphics f_objGraphics , final Vector < float[] > f_objData ,
            final int f_nWidth , final int f_nHeight , final int f_nStartIndex , final int
            f_nEndIndex , final float px , final float py , final float f_nMax ,
            final float f_nMin , final int f_nVectorIndex) {
        // Fewer than three rows in the whole vector draws nothing.
        if ( f_objData.size() <= 2 ) {
            return;
        }
        try {

            float l_nTempY1 = 0;
            float l_nTempX2 = px / 2.0f;
            float l_nTempY2  = 0;
            // The same number is used as both the oval's width and height: 1 pixel, or 2 when rows
            // are more than 3 pixels apart.
            int       l_nRadius    = 1 ;
            if ( px > 3 ) {
                l_nRadius    = 2 ;
            }

            int l_nIndex = f_nStartIndex ;


            // Each leading missing row moves x one row right, so the first real point keeps its
            // position.
            for ( int i = f_nStartIndex ; i < f_objData.size() ; i++ ) {
                float l_nValue = f_objData.elementAt( i )[ f_nVectorIndex ] ;
                if ( l_nValue != 1e-11f ) {
                    l_nIndex = i;
                    break;
                }
                l_nTempX2 += px ;
            }

            // After the first real row, values are plotted as stored with no missing-value test.
            for ( int i = l_nIndex ; i < f_nEndIndex ; ++i ) {
                // The height is measured up from the f_nMin bottom edge.
                l_nTempY2 = py * ( ( f_objData.elementAt( i ) )[ f_nVectorIndex ] - f_nMin );
                if ( m_objColorVector == null ) {
                    // l_nTempY1 starts at 0, so the first point is up-coloured whenever it is
                    // above the bottom edge.
                    if ( l_nTempY2 > l_nTempY1 ) {
                        f_objGraphics.setColor( CheckForBestVisibleColor( m_objUpTrendColor ) );
                    }else {
                        f_objGraphics.setColor( CheckForBestVisibleColor( m_objDownTrendColor ) );
                    }
                }
                else{
                    Color l_objColor = m_objColorVector.get( i );
                    f_objGraphics.setColor( CheckForBestVisibleColor( l_objColor ) );
                }


                ( ( Graphics2D ) f_objGraphics ).drawOval( Math.round( l_nTempX2 ) , Math.round( f_nHeight - l_nTempY2 ) , l_nRadius , l_nRadius );


                // The oval's x and y are its top-left corner, so each mark sits right of and below
                // its exact point.
                l_nTempX2 += px;
                l_nTempY1 = l_nTempY2;
            }
        }catch ( Exception ex ) {
            // An exception ends plotting and is printed. Points already drawn remain.
            System.out.println( ex );
        }
    }

    /**
     * Returns a bar height lifted to a visible minimum. A positive value below one pixel's worth
     * becomes 3. A value above it whose height is under 3 becomes 3. Zero becomes 1. Negative
     * values, and a value exactly equal to the offset, keep their height.
     */
    private float getHistogramOffSetValue( final float f_nCompareValue , final float l_nOffsetvalue , float f_nTempY ) {
        if ( f_nCompareValue < l_nOffsetvalue && f_nCompareValue > 0 ) {
            f_nTempY = 3 ;
        }
        else if ( f_nCompareValue > l_nOffsetvalue && f_nTempY < 3 ) {
            f_nTempY = 3 ;
        }
        else if ( f_nCompareValue == 0 ) {
            f_nTempY  = 1 ;
        }
        return f_nTempY;
    }

    /**
     * Replaces the stored background field only. Nothing is redrawn and the colour check does not
     * read it.
     */
    public void setCurrentBackGroundColor( Color f_objBackGroundColor ) {
        m_objBackGroundColor = f_objBackGroundColor ;
    }

    /**
     * Stores the RGB complement of the given colour. Example: white (255, 255, 255) becomes black
     * (0, 0, 0). new Color(r, g, b) makes the result fully opaque.
     */
    public void setLineColor( Color f_objLineColor ) {
        m_objLineContrastColor = f_objLineColor ;
        int l_nRed   = 255 - m_objLineContrastColor.getRed();
        int l_nGreen = 255 - m_objLineContrastColor.getGreen();
        int l_nBlue  = 255 - m_objLineContrastColor.getBlue();
        m_objLineContrastColor = new Color( l_nRed , l_nGreen , l_nBlue );
    }

    /**
     * Returns the given colour unless it equals the chart background, in which case it returns the
     * background's complement. As a side effect, the contrast field that getLineColor reports is
     * updated.
     */
    public Color CheckForBestVisibleColor( Color f_objColor )
    {
      Color m_objBestVisibleColor = f_objColor;
      // Color.equals compares the packed RGBA values. A null colour throws here, which the
      // callers' catch blocks turn into an ended drawing.
      if ( m_objBestVisibleColor.equals( m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor ) )
      {
         setLineColor( m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor );
         m_objBestVisibleColor = m_objLineContrastColor;
      }
      else
      {
         m_objBestVisibleColor = f_objColor;
      }

      return m_objBestVisibleColor;
   }

   /**
    * Returns black until a background match, or a direct setLineColor call, stores a complement.
    */
   public Color getLineColor() {
       return m_objLineContrastColor;
   }

}
