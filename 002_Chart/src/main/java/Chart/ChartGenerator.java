/*
 * Draws one data series onto an AWT Graphics in one of seven chart styles. GenerateChart reads the
 * scale type from the Plotter and refreshes the trend colors through CheckForBestVisibleColor. It
 * then passes a shallow copy of the rows to the routine chosen by the chart type code. The
 * routines turn a value into a height above the bottom edge, mostly as py * (GetValue(v) - min),
 * and step px pixels per row. Trend colors, the per-row color vector and the scale fields are
 * shared between calls; the drawing routines are private and reached only through GenerateChart,
 * which sets these fields first.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.Vector;

/**
 *
 * This class plots the values in the Vector of values on the graphics.
 */
class ChartGenerator {

    
    /**
     * Drawing color for rising values. GenerateChart replaces it on every call with the caller's
     * color passed through CheckForBestVisibleColor. The mountain and histogram routines overwrite
     * it per row when a color vector is set, so after a call it may hold the color of the last row
     * drawn.
     */
    public Color m_objUpTrendColor = new Color(0, 255, 0);
    /**
     * Drawing color for falling values, reset and overwritten under the same rules as
     * m_objUpTrendColor.
     */
    public Color m_objDownTrendColor = new Color(204, 0, 0);
    /**
     * Background kept by setCurrentBackGroundColor; the contrast check in CheckForBestVisibleColor
     * compares against the main frame's chart setting, not this field.
     */
    public Color m_objBackGroundColor = Color.white.brighter();
    /**
     * Complement of the last color given to setLineColor, returned by CheckForBestVisibleColor
     * whenever a color matches the background.
     */
    public Color m_objLineContrastColor = Color.BLACK;
    /**
     * Stroke reapplied after the histogram and intraday routines change it; GenerateChart resets
     * it to 1 pixel, and only the line chart swaps in the caller's stroke.
     */
    public BasicStroke m_objLineStyle = new BasicStroke(1f);
    /**
     * Main frame supplying the chart setting colors, the row list with date-times, the
     * separation-line handler and the base value used for indicators.
     */
    MainFrameClass m_objMainFrameClass;
    /**
     * Optional per-row colors indexed like the data rows. While it is non-null, the line, point,
     * mountain and histogram routines take each row's color from it instead of comparing values,
     * so it needs an entry for every row index that gets drawn.
     */
    private Vector<Color> m_objColorVector;
    
    /**
     * Raw minimum from the latest GenerateChart call, passed to GetValue as its log-scale
     * reference; the drawing routines receive the value returned by GeneralMethods.GetRequiredMin
     * instead.
     */
    private float m_nMin = 0f;
    /**
     * Scale code read by GetValue: 0 plots values unchanged, 1 as percent change from a base, 2 on
     * a log scale, and any other code behaves like 0.
     */
    private int m_nDataScaleType = 0;
    /**
     * Dash pattern for the intraday separation stroke, filled by the constructor.
     */
    float[] m_nDashPattern;
    /**
     * Dashed 1-pixel stroke built in the constructor and applied only while separation lines are
     * drawn.
     */
    public BasicStroke m_objIntradaySeparationLineStyle;

    /**
     * Private, so instances are created through the constructor that takes the main frame, which
     * the contrast check and the intraday lines dereference.
     */
    private ChartGenerator() {
        
    }

    /**
     * Class constructor. It sets the reference to the main class. The main
     * class which creates an object of this class should call this constructor
     * passing the main class reference.
     *
     * @param f_objMainFrameClass reference to the main class.
     *
     */
    public ChartGenerator(MainFrameClass f_objMainFrameClass) {
        // The reference is stored as given; later drawing calls dereference it without a null
        // check.
        this.m_objMainFrameClass = f_objMainFrameClass;
        m_nDataScaleType = 0;
        
        // Two entries give a repeating dash: 5 units painted, then 10 blank.
        m_nDashPattern = new float[2];
        m_nDashPattern[0] = 5f;
        m_nDashPattern[1] = 10f;
        // Square caps, miter joins with limit 10 and dash phase 0, so every separation line starts
        // on a painted dash.
        m_objIntradaySeparationLineStyle = new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_nDashPattern, 0);
    }

    /**
     * This method takes a Vector which contains data to be plotted on the
     * Graphics. It clones that data vector & operates on the cloned value
     * vector. These values are plotted on the incoming graphics in the chosen
     * chart type. For intraday charts the separation lines are drawn afterwards
     * if they are enabled.
     *
     * @param f_objGraphics: Graphics value to be plotted.
     * @param f_objData: Vector containing the values to be plotted on the
     * graphics.
     * @param f_nHeight: The height of the graphics.
     * @param f_nWidth: The width of the graphics.
     * @param f_nStartIndex: The index to the dataArray from where to start
     * operating.
     * @param f_nEndIndex: The index to the dataArray from where to end
     * operating.
     * @param px: value to be added to the x value to plot the graphics in the
     * X-axis.
     * @param py: value to be added to the y value to plot the graphics in the
     * Y-axis.
     * @param f_nMin: The minimum value in this range of data.
     * @param f_nMax: The maximum value in this range of data.
     * @param f_nVectorIndex: The index of the value to be plotted in each data array.
     * @param f_nTypeOfChart: The type of the chart to be plotted Eg. line
     * chart, point chart,...
     * @param f_nYAxisData: represents the type of data being plotted.
     * @param f_objPlotter: The plotter object on which the chart is plotted.
     * @param f_objUptrendColor: The color which should be used when the value
     * is in an uptrend.
     * @param f_objDownTrendColor: The color which should be used when the value
     * is in a downtrend.
     * @param f_bReverseHistogramFlag: A flag which determines whether to reverse the histogram
     *                                 such that it starts from the top.
     * @param f_objLineStyle: the line configuration which describes how the line is getting drawn.
     */
    public void GenerateChart(Graphics f_objGraphics, Vector<float[]> f_objData, int f_nWidth, int f_nHeight, int f_nStartIndex, int f_nEndIndex, float px, float py, float f_nMax, float f_nMin, int f_nVectorIndex, int f_nTypeOfChart, int f_nYAxisData,
            Plotter f_objPlotter, Color f_objUptrendColor, Color f_objDownTrendColor, boolean f_bReverseHistogramFlag, BasicStroke f_objLineStyle) {
        // The scale type is read from the plotter on each call, so one generator can serve
        // plotters that use different scales in turn.
        m_nDataScaleType = f_objPlotter.getDataScaleType();
        // Vector.clone copies only the list; the float[] rows stay shared with the caller, and the
        // routines only read them.
        Vector f_dcDataVector = (Vector) f_objData.clone();

        // A trend color equal to the background is swapped for the background's complement so it
        // stays visible. These assignments also undo colors that a previous mountain or histogram
        // pass wrote from the color vector.
        m_objUpTrendColor = CheckForBestVisibleColor(f_objUptrendColor);
        m_objDownTrendColor = CheckForBestVisibleColor(f_objDownTrendColor);
        boolean m_bUptrendAndDownTrendColorsAreSame = false;
        // The comparison uses the caller's colors before the contrast swap. When they match, the
        // line and bar routines set the color once and skip per-segment trend coloring.
        if (f_objUptrendColor.getRGB() == f_objDownTrendColor.getRGB()) {
            m_bUptrendAndDownTrendColorsAreSame = true;
        }
        // Every chart starts from a 1-pixel stroke; only the line chart case below replaces it
        // with the caller's style.
        m_objLineStyle = new BasicStroke(1f);//setting the line width to 1 for all the charts.
        // Kept for GetValue's log branch, which works from the unadjusted minimum.
        this.m_nMin = f_nMin;
        //setting the default line style to all the graphics2D instances.
        ((Graphics2D) f_objGraphics).setStroke(m_objLineStyle);
        // The adjusted minimum is what the routines subtract before multiplying by py, so a
        // point's height above the bottom is py * (GetValue(v) - l_nMin).
        float l_nMin = GeneralMethods.GetRequiredMin(f_nMin, m_nDataScaleType);
        // Chart type codes: 1 line, 2 histogram, 3 mountain, 4 point, 8 small candlestick, 31 OHLC
        // bar, 41 candlestick. Any other code draws no series, but separation lines can still
        // follow.
        switch (f_nTypeOfChart) {
            case 1: //Line chart is requested , plot using line chart plotter
                // The caller's stroke goes into the field because LineChartGenerator applies
                // m_objLineStyle rather than a parameter.
                m_objLineStyle = f_objLineStyle;
                LineChartGenerator(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin, f_nVectorIndex, m_bUptrendAndDownTrendColorsAreSame, false);
                break;
            // Reverse mode is chosen when the plotter range goes below zero or the caller asks for
            // it. It measures each bar from the zero level, so negative values hang downward;
            // otherwise bars rise from the bottom with a minimum visible height.
            case 2:
                //Histogram is requested so plotting using histogram plotter.
                if ((f_objPlotter.m_nPlotterMin < 0) || f_bReverseHistogramFlag) {

                    HistogramChartGenerator(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin, f_nYAxisData, true, f_nVectorIndex, false);

                }
                else {
                    // A non-negative plotter range without the flag gets the height floor of
                    // getHistogramOffSetValue and coloring against the previous bar.
                    HistogramChartGenerator(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin, f_nYAxisData, false, f_nVectorIndex, false);
                }
                break;

            // Mountain fills between the series and the zero level and splits the color where the
            // series crosses zero.
            case 3:
                MountainChartGenerator(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin, f_nVectorIndex,false);
                break;
            case 4:
                //called in case point chart is requested.
                PointChartGenerator(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin, f_nVectorIndex,false);
                break;

            // Code 8 colors each candle by its close against the previous row's close and leaves
            // rising bodies hollow.
            case 8:
                SmCandleStickChartGenretor(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin);
                break;

            case 31:
                //called for OHLC chart display.
                BarChartGenerator(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin, m_bUptrendAndDownTrendColorsAreSame);
                break;
            case 41:
                //this is called for candlestick display.
                CandleStickChartGenretor(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin);
                break;
        }
        
         // Separation lines are drawn after the series so they sit on top. They appear only when
         // the main frame enables them and shows the chart type named by TICKERPLANTCHARTTYPE; the
         // indicator overload never draws them.
         if (m_objMainFrameClass.m_bIntradaySeparationLineFlag && m_objMainFrameClass.m_nChartType == CInfoFeedChartConstants.TICKERPLANTCHARTTYPE) {
            intradaySeparationLinesGenerator(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin);
         }
    }

    //over loaded method for indicator plot
      public void GenerateChart(Graphics f_objGraphics, Vector<float[]> f_objData, int f_nWidth, int f_nHeight, int f_nStartIndex, int f_nEndIndex, float px, float py, float f_nMax, float f_nMin, int f_nVectorIndex, int f_nTypeOfChart, int f_nYAxisData,
            Plotter f_objPlotter, Color f_objUptrendColor, Color f_objDownTrendColor, boolean f_bReverseHistogramFlag, BasicStroke f_objLineStyle,boolean f_bIsIndicator) {
        // Indicator overload. It follows the same steps as the other GenerateChart, with three
        // differences: the scale falls back to linear unless the plotter's indicator is an
        // LTPChart, f_bIsIndicator is passed on so percentage scaling uses the main frame's base
        // value, and no separation lines are drawn.
        m_nDataScaleType = f_objPlotter.getDataScaleType();
        Vector f_dcDataVector = (Vector) f_objData.clone();

        m_objUpTrendColor = CheckForBestVisibleColor(f_objUptrendColor);
        m_objDownTrendColor = CheckForBestVisibleColor(f_objDownTrendColor);
        boolean m_bUptrendAndDownTrendColorsAreSame = false;
        if (f_objUptrendColor.getRGB() == f_objDownTrendColor.getRGB()) {
            m_bUptrendAndDownTrendColorsAreSame = true;
        }
        m_objLineStyle = new BasicStroke(1f);//setting the line width to 1 for all the charts.
        this.m_nMin = f_nMin;
        //setting the default line style to all the graphics2D instances.
        ((Graphics2D) f_objGraphics).setStroke(m_objLineStyle);
        // Only LTPChart indicators keep the plotter's percentage or log scale; every other
        // indicator is plotted with raw values.
        if (!(f_objPlotter.m_objIndicatorObject instanceof LTPChart)) {
            m_nDataScaleType = 0;
        }

        // Computed after the scale override, so a non-LTPChart indicator gets the minimum for
        // scale 0.
        float l_nMin = GeneralMethods.GetRequiredMin(f_nMin, m_nDataScaleType);
        switch (f_nTypeOfChart) {
            case 1: //Line chart is requested , plot using line chart plotter
                m_objLineStyle = f_objLineStyle;
                LineChartGenerator(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin, f_nVectorIndex, m_bUptrendAndDownTrendColorsAreSame, f_bIsIndicator);
                break;
            case 2:
                //Histogram is requested so plotting using histogram plotter.
                if ((f_objPlotter.m_nPlotterMin < 0) || f_bReverseHistogramFlag) {
                    HistogramChartGenerator(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin, f_nYAxisData, true, f_nVectorIndex, f_bIsIndicator);

                }
                else {
                    HistogramChartGenerator(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin, f_nYAxisData, false, f_nVectorIndex, f_bIsIndicator);
                }
                break;

            case 3:
                MountainChartGenerator(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin, f_nVectorIndex, f_bIsIndicator);
                break;
            case 4:
                //called in case point chart is requested.
                PointChartGenerator(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin, f_nVectorIndex, f_bIsIndicator);
                break;

            case 8:
                SmCandleStickChartGenretor(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin);
                break;

            case 31:
                //called for OHLC chart display.
                BarChartGenerator(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin, m_bUptrendAndDownTrendColorsAreSame);
                break;
            case 41:
                //this is called for candlestick display.
                CandleStickChartGenretor(f_objGraphics, f_dcDataVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, f_nMax, l_nMin);
                break;
        }
    }
    
    
    /**
     * Draws a dashed, full-height vertical line at each row after f_nStartIndex whose date-time
     * appears in the handler's list. The x position is the center of that row's slot, px * (row -
     * start) + px / 2; for px 8, start 100 and row 103 that gives 28. The loop runs to the end of
     * the main frame's row list, not to f_nEndIndex, and reads date-times from that list rather
     * than from f_objData.
     */
    private void intradaySeparationLinesGenerator(Graphics f_objGraphics, Vector<float[]> f_objData, int f_nWidth, int f_nHeight, int f_nStartIndex, int f_nEndIndex, float px, float py, float f_nMax, float f_nMin) {

         // A date-time's position in this list decides which of the two intraday colors its line
         // gets.
         Vector l_objVector = m_objMainFrameClass.m_objHandler.getIntradaySeparationLinesVector();
          
        try {
            ((Graphics2D) f_objGraphics).setStroke(m_objIntradaySeparationLineStyle);
            // Starts one past f_nStartIndex, so a match on the first visible row gets no line.
            for (int l_nCount = f_nStartIndex + 1; l_nCount < m_objMainFrameClass.m_objData.size(); l_nCount++) {
                 long l_nDateTime = 0;
                 l_nDateTime = m_objMainFrameClass.m_objData.get(l_nCount).m_nDateTime;
                // contains and indexOf both compare with equals, so a match needs a list element
                // equal to the boxed long date-time.
                if (l_objVector.contains(l_nDateTime)) {
                      int l_nVectorIndex = l_objVector.indexOf(l_nDateTime);
                      
                      float l_nXPoint = (px * (l_nCount-f_nStartIndex)) +  px/2;
                      // Chart type 0 gives even list positions the odd color and odd positions the
                      // even color; every other type does the reverse.
                      if(m_objMainFrameClass.m_objChartTypes.m_nChartType == 0){
                            if (l_nVectorIndex%2 == 0) {
                                ((Graphics2D) f_objGraphics).setColor(m_objMainFrameClass.m_objChartSetting.m_objIntradayOddColor);
                            } else {
                                ((Graphics2D) f_objGraphics).setColor(m_objMainFrameClass.m_objChartSetting.m_objIntradayEvenColor);
                            }
                      }
                      else{
                          if (l_nVectorIndex%2 == 0) {
                                ((Graphics2D) f_objGraphics).setColor(m_objMainFrameClass.m_objChartSetting.m_objIntradayEvenColor);
                            } else {
                                ((Graphics2D) f_objGraphics).setColor(m_objMainFrameClass.m_objChartSetting.m_objIntradayOddColor);
                            }
                      }
                      
                     // Spans from the bottom edge to the top at the rounded center x.
                     f_objGraphics.drawLine(Math.round(l_nXPoint), f_nHeight, Math.round(l_nXPoint), 0);
                }
            }
            ((Graphics2D) f_objGraphics).setStroke(m_objLineStyle);
        } catch (Exception ex) {
            // A failure is printed and the remaining lines are skipped; the dashed stroke is then
            // not replaced by m_objLineStyle.
            ex.printStackTrace();
        }
    }
    
    
    
       
    /**
     * Installs per-row colors that override trend coloring in the line, point, mountain and
     * histogram routines until a later call replaces them; passing null brings back trend
     * coloring. The list is kept by reference.
     */
    public void setSuperTrendANDParabolicSARColorVector(Vector f_objColorVector) {
        this.m_objColorVector = f_objColorVector;
    }

    //This method generates and plots LineChart.
    private synchronized void LineChartGenerator(
            Graphics f_objGraphics
            , Vector<float[]> f_objData
            , int f_nWidth
            , int f_nHeight
            , int f_nStartIndex
            , int f_nEndIndex
            , float px, float py
            , float f_nMax
            , float f_nMin
            , int f_nVectorIndex
            , boolean f_bUptrendAndDownTrendColorsAreSame, boolean f_bIsIndicator) {
        // At px of 1 or more, each row is a 5-pixel dot joined to the last valid row. Below 1,
        // several rows share a pixel column, which is drawn as a vertical low-to-high line joined
        // to its neighbors. Fewer than three rows draw nothing.
        if (f_objData.size() <= 2) {
            return;
        }
        try {
            // With equal trend colors, the color is set once here and every later recoloring below
            // is skipped.
            if (f_bUptrendAndDownTrendColorsAreSame) {
                f_objGraphics.setColor(m_objUpTrendColor);
            }
            // Below one pixel per row, rows are merged into pixel columns: l_nTempX1 marks the
            // column being collected and l_nTempX2 advances px per row.
            if (px < 1) {
                float l_nTempX1 = 0, l_nTempX2 = 0;
                float l_nTempY1 = 0, l_nTempY2 = 0;
                float l_nMaxY = 0, l_nMinY = 0;
                float l_nInitPoint = 0;
                float l_nFinalPoint = 0;
                float l_nMaxValue = 0;
                float l_nMinValue = 0;
                float l_nInitPointValue = 0;
                float l_nFinalPointValue = 0;
                float l_nY1Value = 0;
                float l_nY2Value = 0;

                int l_nIndex = f_nStartIndex;
                float l_nStartClosingValue = 0;


                // Leading empty rows are skipped, moving the start x one slot each; if every
                // remaining row is empty, l_nIndex stays at f_nStartIndex.
                for (int i = f_nStartIndex; i < f_objData.size(); i++) {
                    float l_nValue = f_objData.elementAt(i)[f_nVectorIndex];

                    if (l_nValue != 1e-11F) {
                        l_nIndex = i;
                        break;
                    }
                    l_nTempX1 += px;
                }
                // Half a slot moves the first point to its slot center: with px 0.5 and two
                // skipped rows, x = 1.25.
                l_nTempX1 += px / 2;
                l_nTempX2 = l_nTempX1;


                // Indicators take their percentage base from the main frame's base value instead
                // of the first valid row.
                if (f_bIsIndicator) {
                    l_nStartClosingValue = m_objMainFrameClass.getBaseValue();
                } else {
                    l_nStartClosingValue = f_objData.elementAt(l_nIndex)[f_nVectorIndex];
                }
                // The first value is scaled against the start closing value. For price series that
                // is itself, so on the percentage scale it maps to 0.
                l_nTempY1 = py * ((GetValue(f_objData.elementAt(l_nIndex)[f_nVectorIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                // The first valid row opens the first column, so its height is both the column's
                // high and its low.
                l_nMaxY = l_nTempY1;
                l_nMinY = l_nTempY1;
                l_nMaxValue = f_objData.elementAt(l_nIndex)[f_nVectorIndex];
                l_nMinValue = f_objData.elementAt(l_nIndex)[f_nVectorIndex];

                ((Graphics2D) f_objGraphics).setStroke(m_objLineStyle);

                // f_nEndIndex is expected not to exceed the row count; an out-of-range row ends
                // the drawing through the catch below.
                for (int i = l_nIndex + 1; i < f_nEndIndex; i++) {
                    // A different rounded x means the running position has left the current pixel
                    // column, so the finished column is drawn before the next one starts.
                    if (Math.round(l_nTempX1) != Math.round(l_nTempX2)) {
                        if (!f_bUptrendAndDownTrendColorsAreSame) {
                            // Color of the finished column: up when the column's highest value
                            // exceeds its lowest, down otherwise; a color vector supplies row i's
                            // color instead.
                            if (m_objColorVector == null) {

                                if (l_nMaxValue > l_nMinValue) { //check for min-max and make the decision of the color of line.
                                    if (m_objUpTrendColor != null) {
                                        f_objGraphics.setColor(m_objUpTrendColor);
                                    }
                                } else {
                                    if (m_objDownTrendColor != null) {
                                        f_objGraphics.setColor(m_objDownTrendColor);
                                    }
                                }
                            } else {
                                Color l_objColor = m_objColorVector.get(i);

                                f_objGraphics.setColor(CheckForBestVisibleColor(l_objColor));
                            }
                        }
                        // An empty current or previous row draws nothing and restarts the column
                        // at the running x, which leaves a visible gap.
                        if ((f_objData.elementAt(i)[f_nVectorIndex] == 1e-11F) || (f_objData.elementAt(i - 1)[f_nVectorIndex] == 1e-11F)) {
                            l_nTempX2 += px;
                            l_nTempX1 = l_nTempX2;
                            continue;
                        }
                        // Heights of the previous and current row on the active scale;
                        // l_nInitPoint belongs to row i and l_nFinalPoint to row i - 1.
                        l_nY1Value = GetValue(f_objData.elementAt(i - 1)[f_nVectorIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin);
                        l_nY2Value = GetValue(f_objData.elementAt(i)[f_nVectorIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin);

                        l_nInitPoint = py * (l_nY2Value - f_nMin);
                        l_nFinalPoint = py * (l_nY1Value - f_nMin);

                        l_nInitPointValue = f_objData.elementAt(i)[f_nVectorIndex];
                        l_nFinalPointValue = f_objData.elementAt(i - 1)[f_nVectorIndex];

                        // Vertical span of the finished column, from its lowest to its highest
                        // height; screen y grows downward, hence f_nHeight minus each height.
                        f_objGraphics.drawLine(Math.round(l_nTempX1), f_nHeight - (Math.round(l_nMinY)), Math.round(l_nTempX1), f_nHeight - (Math.round(l_nMaxY)));
                        // The current row becomes the only member of the new column.
                        l_nMaxY = l_nInitPoint;
                        l_nMinY = l_nInitPoint;

                        l_nMaxValue = f_objData.elementAt(i)[f_nVectorIndex];
                        l_nMinValue = f_objData.elementAt(i)[f_nVectorIndex];

                        // The connector is colored by direction: up when row i's value is greater
                        // than row i - 1's, down otherwise.
                        if (!f_bUptrendAndDownTrendColorsAreSame) {
                            if (m_objColorVector == null) {
                                if (l_nInitPointValue > l_nFinalPointValue) { //check for min-max and make the decision of the color of line.
                                    if (m_objUpTrendColor != null) {
                                        f_objGraphics.setColor(m_objUpTrendColor);
                                    }
                                } else {
                                    if (m_objDownTrendColor != null) {
                                        f_objGraphics.setColor(m_objDownTrendColor);
                                    }
                                }
                            } else {
                                Color l_objColor = m_objColorVector.get(i);

                                f_objGraphics.setColor(CheckForBestVisibleColor(l_objColor));
                            }
                        }

                        // Joins the previous column, at row i - 1's height, to the running x at
                        // row i's height.
                        f_objGraphics.drawLine(Math.round(l_nTempX1), f_nHeight - (Math.round(l_nFinalPoint)), Math.round(l_nTempX2), f_nHeight - (Math.round(l_nInitPoint)));

                        l_nTempX1 = l_nTempX2;

                    } else {
                        // Same pixel column: the row only widens the column's high and low, and
                        // empty rows are ignored.
                        l_nTempY2 = py * ((GetValue(f_objData.elementAt(i)[f_nVectorIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                        if (f_objData.elementAt(i)[f_nVectorIndex] != 1e-11F) {
                            if (l_nTempY2 > l_nMaxY) {
                                l_nMaxY = l_nTempY2;
                                l_nMaxValue = f_objData.elementAt(i)[f_nVectorIndex]; //To get the highest-of The Data Value.
                            }
                            if (l_nTempY2 < l_nMinY) {
                                l_nMinY = l_nTempY2;
                                l_nMinValue = f_objData.elementAt(i)[f_nVectorIndex]; //To get the lowest-of The Data Value.
                            }
                        }
                    }
                    // Advances one slot per row whether or not anything was drawn.
                    l_nTempX2 += px;
                }
                // Closes the last open column and repeats the last connector, because inside the
                // loop a column is drawn only when the next one begins.
                f_objGraphics.drawLine(Math.round(l_nTempX2), f_nHeight - (Math.round(l_nMinY)), Math.round(l_nTempX2), f_nHeight - (Math.round(l_nMaxY)));

                f_objGraphics.drawLine(Math.round(l_nTempX1), f_nHeight - (Math.round(l_nFinalPoint)), Math.round(l_nTempX2), f_nHeight - (Math.round(l_nInitPoint)));
            } else {
                float l_nTempX1 = 0, l_nTempY1 = 0;
                float l_nTempX2 = 0, l_nTempY2 = 0;
                float l_nY1Value = 0;
                float l_nY2Value = 0;
                float l_nStartClosingValue = 0;

                int l_nIndex = f_nStartIndex;
                // Same leading-row skip as the narrow branch; l_nTempX1 ends at the center of the
                // first valid row's slot.
                for (int i = f_nStartIndex; i < f_objData.size(); i++) {
                    float l_nValue = f_objData.elementAt(i)[f_nVectorIndex];

                    if (l_nValue != 1e-11F) {
                        l_nIndex = i;
                        break;
                    }
                    l_nTempX1 += px;
                }
                l_nTempX1 += px / 2;
                l_nTempX2 = l_nTempX1;
                if (f_bIsIndicator) {
                    l_nStartClosingValue = m_objMainFrameClass.getBaseValue();
                } else {
                    l_nStartClosingValue = f_objData.elementAt(l_nIndex)[f_nVectorIndex];
                }
                // Heights are py * (GetValue(v) - f_nMin); with py 2, f_nMin 100 and a linear
                // value of 130, the point sits 60 pixels above the bottom.
                l_nTempY1 = py * ((GetValue(f_objData.elementAt(l_nIndex)[f_nVectorIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nY1Value = f_objData.elementAt(l_nIndex)[f_nVectorIndex];

                // Starts with the row after the first valid one; reaching the end of the data
                // stops drawing at once.
                for (int i = l_nIndex + 1; i < f_nEndIndex; i++) {
                    if (i >= f_objData.size()) {
                        return; // stop once the data runs out.
                    }
                    if (i == f_nStartIndex) {
                        l_nTempX2 = px / 2;
                    } else {
                        // Every row, empty or not, advances one slot, so gaps keep their width.
                        l_nTempX2 += px;
                    }
                    l_nTempY2 = py * ((GetValue(f_objData.elementAt(i)[f_nVectorIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                    l_nY2Value = f_objData.elementAt(i)[f_nVectorIndex];

                    // Only pairs of non-empty values are joined. An empty row leaves l_nTempX1,
                    // l_nTempY1 and l_nY1Value at the last valid row, so the next valid row is
                    // connected straight across the gap.
                    if ((l_nY1Value != 1e-11F) && (l_nY2Value != 1e-11F)) {
                        if (!f_bUptrendAndDownTrendColorsAreSame) {
                            if (m_objColorVector == null) {

                                // Rising segments use the up color; flat or falling ones use the
                                // down color.
                                if (l_nY2Value > l_nY1Value) //check for min-max and make the decision of the color of line.
                                {
                                    if (m_objUpTrendColor != null) {
                                        f_objGraphics.setColor(m_objUpTrendColor);
                                    }
                                } else {
                                    if (m_objDownTrendColor != null) {
                                        f_objGraphics.setColor(m_objDownTrendColor);
                                    }
                                }
                            } else {
                                Color l_objColor = m_objColorVector.get(i);

                                f_objGraphics.setColor(CheckForBestVisibleColor(l_objColor));
                            }
                        }


                        // A 5-pixel dot centered on the segment's start point, drawn before the
                        // segment line.
                        f_objGraphics.fillArc(Math.round(l_nTempX1 - 2.5f), Math.round((float) f_nHeight - l_nTempY1 - 2.5f), 5, 5, 0, 360);

                        ((Graphics2D) f_objGraphics).setStroke(m_objLineStyle);
                        f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nTempY1), Math.round(l_nTempX2), Math.round((float) f_nHeight - l_nTempY2));
                        l_nTempX1 = l_nTempX2;
                        l_nTempY1 = l_nTempY2;
                        l_nY1Value = l_nY2Value;
                    }

                }

                // The last joined point gets its dot here, because inside the loop dots are drawn
                // only at segment starts.
                f_objGraphics.fillArc(Math.round(l_nTempX1 - 2.5f), Math.round(f_nHeight - l_nTempY1 - 2.5f), 5, 5, 0, 360);

            }
        } catch (Exception ex) {
            // A failure is printed and the rest of the series is not drawn.
            ex.printStackTrace();
        }
    }

    // This method generates and plots the candlestick chart.
    private synchronized void CandleStickChartGenretor(Graphics f_objGraphics, Vector<float[]> f_objData, int f_nWidth, int f_nHeight, int f_nStartIndex, int f_nEndIndex, float px, float py, float f_nMax, float f_nMin) {
        // Rows are read as [0] close, [1] open, [2] high and [3] low. At px of 1 or more each row
        // gets a wick and, when wide enough, a body; below 1 only high-low lines are drawn, at
        // least two pixels apart. Fewer than three rows draw nothing.
        if (f_objData.size() <= 2) {
            return;
        }
        try {
            if (px < 1) {
                // several candles share one pixel column: only the high-low line is drawn.
                float l_nTempX1 = -px / 2;
                float l_nTempX2 = 0;
                float l_nOpenY = 0;
                float l_nHighY = 0;
                float l_nLowY = 0;
                float l_nCloseY = 0;
                float l_nOpenValue = 0;
                float l_nHighValue = 0;
                float l_nLowValue = 0;
                float l_nCloseValue = 0;
                float l_nWidth = 0;


                l_nWidth = Math.round(px);

                int l_nIndex = f_nStartIndex;


                // Emptiness is tested on the close slot only.
                for (int i = f_nStartIndex; i < f_objData.size(); i++) {
                    float l_nValue = f_objData.elementAt(i)[0];

                    if (l_nValue != 1e-11F) {
                        l_nIndex = i;
                        break;
                    }

                    l_nTempX1 += px;
                }

                l_nTempX2 = l_nTempX1;
                // Percentage scaling of every price field is relative to the first valid close.
                float l_nStartClosingValue = f_objData.elementAt(l_nIndex)[0];
                float[] l_objDataValueArray = f_objData.elementAt(l_nIndex);

                l_nOpenY = py * ((GetValue(l_objDataValueArray[1], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nHighY = py * ((GetValue(l_objDataValueArray[2], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nLowY = py * ((GetValue(l_objDataValueArray[3], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nCloseY = py * ((GetValue(l_objDataValueArray[0], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));

                l_nOpenValue = l_objDataValueArray[1];
                l_nHighValue = l_objDataValueArray[2];
                l_nLowValue = l_objDataValueArray[3];
                l_nCloseValue = l_objDataValueArray[0];
                // Includes the first valid row, whose values loaded above are shown by the first
                // line drawn.
                for (int i = l_nIndex; i < f_nEndIndex; i++) {

                    if ((f_objData.elementAt(i)[0] == 1e-11F)) {
                        l_nTempX2 += px;
                    } else {

                        // A line is drawn only once the running x is at least two pixels from the
                        // last line. It uses the OHLC of the row loaded most recently; the row
                        // that triggers the draw is not loaded, and rows merged in between are not
                        // shown.
                        if (Math.round(l_nTempX1) != Math.round(l_nTempX2) && Math.abs(Math.round(l_nTempX2) - Math.round(l_nTempX1)) > 1) {

                            // Close above open uses the up color and close below open the down
                            // color; an unchanged close uses Color.BLACK passed through the
                            // contrast check.
                            if (l_nCloseValue > l_nOpenValue) {

                                f_objGraphics.setColor(m_objUpTrendColor);
                                f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nLowY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nHighY));

                            } else if (l_nCloseValue < l_nOpenValue) {
                                f_objGraphics.setColor(m_objDownTrendColor);
                                f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nLowY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nHighY));
                            } else {
                                ((Graphics2D) f_objGraphics).setColor(CheckForBestVisibleColor(Color.BLACK));
                                f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nLowY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nHighY));
                            }

                            l_nTempX1 = l_nTempX2;

                        } else {
                            l_objDataValueArray = f_objData.elementAt(i);

                            l_nOpenY = py * ((GetValue(l_objDataValueArray[1], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                            l_nHighY = py * ((GetValue(l_objDataValueArray[2], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                            l_nLowY = py * ((GetValue(l_objDataValueArray[3], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                            l_nCloseY = py * ((GetValue(l_objDataValueArray[0], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));

                            l_nOpenValue = l_objDataValueArray[1];
                            l_nHighValue = l_objDataValueArray[2];
                            l_nLowValue = l_objDataValueArray[3];
                            l_nCloseValue = l_objDataValueArray[0];

                        }

                        l_nTempX2 += px;

                    }
                }

                return;

            }
            // Wide branch: each row gets its own slot, centered at px/2 + k*px.
            float l_nTempX1 = -px / 2;
            float l_nTempX2 = 0;
            float l_nOpenY = 0;
            float l_nHighY = 0;
            float l_nLowY = 0;
            float l_nCloseY = 0;
            float l_nOpenValue = 0;
            float l_nHighValue = 0;
            float l_nLowValue = 0;
            float l_nCloseValue = 0;
            float l_nWidth = 0;
            float l_nStartClosingValue = 0;

            // Body width from slot width. For px over 5, w = px - 5, then 5 + w/2 for w in (2,
            // 30], 20 above 30 and 5 otherwise; px in (3, 5] gives floor(px) and smaller px gives
            // 1. For example, px 15 gives w 10 and a width of 10, px 6 gives 5, and px 4.5 gives
            // 4.
            if (px > 5) {
                l_nWidth = px - 5;
                if (l_nWidth > 2 && l_nWidth <= 30) {
                    l_nWidth = 5 + l_nWidth / 2;
                } else if (l_nWidth > 30) {
                    l_nWidth = 20;
                } else {
                    l_nWidth = 5;
                }
            } else if (px > 3) {
                l_nWidth = (float) Math.floor(px);
            } else {
                l_nWidth = 1;
            }

            int l_nIndex = f_nStartIndex;

            // Skips leading empty rows; l_nTempX1 then sits at the center of the first valid row's
            // slot, or is set to px/2 below when that row is f_nStartIndex.
            for (int i = f_nStartIndex; i < f_objData.size(); i++) {
                float l_nValue = f_objData.elementAt(i)[0];

                if (l_nValue != 1e-11F) {
                    l_nIndex = i;
                    break;
                }

                l_nTempX1 += px;
            }

            l_nTempX2 = l_nTempX1;
            l_nStartClosingValue = f_objData.elementAt(l_nIndex)[0];



            for (int i = l_nIndex; i < f_nEndIndex; i++) {
                if (i == 330) {
                    int a = 3;
                }
                // The first visible row is centered at px/2 and later rows advance one slot each;
                // empty rows advance without drawing, so gaps keep their width.
                if (i == f_nStartIndex) {
                    l_nTempX1 = px / 2;
                } else {
                    if ((f_objData.elementAt(i)[0] == 1e-11F)) {
                        l_nTempX1 += px;
                        continue;
                    }

                    l_nTempX1 += px;
                }
                float[] l_objDataValueArray = f_objData.elementAt(i);
                l_nOpenY = py * ((GetValue(l_objDataValueArray[1], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nHighY = py * ((GetValue(l_objDataValueArray[2], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nLowY = py * ((GetValue(l_objDataValueArray[3], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nCloseY = py * ((GetValue(l_objDataValueArray[0], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nOpenValue = l_objDataValueArray[1];
                l_nHighValue = l_objDataValueArray[2];
                l_nLowValue = l_objDataValueArray[3];
                l_nCloseValue = l_objDataValueArray[0];

                // Rising candle: the wick is drawn in contrast-checked black, then the body is
                // filled in the up color from the close, which is the higher screen point, down to
                // the open.
                if (l_nCloseValue > l_nOpenValue) {
                    if (l_nWidth > 1) {

                        f_objGraphics.setColor(CheckForBestVisibleColor(Color.BLACK));
                        f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nLowY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nHighY));
                        f_objGraphics.setColor(m_objUpTrendColor);
                        // The fill is one pixel wider and taller than the outline, so it reaches
                        // the border; a close one pixel above the open still gives a 2-pixel body.
                        f_objGraphics.fillRect(Math.round(l_nTempX1 - l_nWidth / 2), Math.round(f_nHeight - l_nCloseY), Math.round(l_nWidth + 1), Math.abs(Math.round(f_nHeight - l_nCloseY) - Math.round(f_nHeight - l_nOpenY)) + 1);
                        // Widths of 3 or more also get a contrast-checked black outline around the
                        // body.
                        if (l_nWidth >= 3) {
                            f_objGraphics.setColor(CheckForBestVisibleColor(Color.BLACK));
                            f_objGraphics.drawRect(Math.round(l_nTempX1 - l_nWidth / 2), Math.round(f_nHeight - l_nCloseY), Math.round(l_nWidth), Math.abs(Math.round(f_nHeight - l_nCloseY) - Math.round(f_nHeight - l_nOpenY)));
                        }
                    } else {

                        // At width 1 only the wick is drawn, in the trend color.
                        f_objGraphics.setColor(m_objUpTrendColor);
                        f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nLowY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nHighY));
                    }

                } else if (l_nCloseValue < l_nOpenValue) {
                    // Falling candle: same layout, but the body hangs from the open, which is now
                    // the higher screen point.
                    if (l_nWidth > 1) {

                        f_objGraphics.setColor(CheckForBestVisibleColor(Color.BLACK));
                        f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nLowY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nHighY));

                        f_objGraphics.setColor(m_objDownTrendColor);
                        f_objGraphics.fillRect(Math.round(l_nTempX1 - l_nWidth / 2), Math.round(f_nHeight - l_nOpenY), Math.round(l_nWidth + 1), Math.abs(Math.round(f_nHeight - l_nCloseY) - Math.round(f_nHeight - l_nOpenY)) + 1);
                        if (l_nWidth >= 3) {
                            f_objGraphics.setColor(CheckForBestVisibleColor(Color.BLACK));
                            f_objGraphics.drawRect(Math.round(l_nTempX1 - l_nWidth / 2), Math.round(f_nHeight - l_nOpenY), Math.round(l_nWidth), Math.abs(Math.round(f_nHeight - l_nCloseY) - Math.round(f_nHeight - l_nOpenY)));
                        }
                    } else {
                        f_objGraphics.setColor(m_objDownTrendColor);
                        f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nLowY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nHighY));

                    }

                } else {

                    ((Graphics2D) f_objGraphics).setColor(CheckForBestVisibleColor(Color.BLACK));
                    // Unchanged candle: black wick and a horizontal tick at the open level, half a
                    // body width to each side.
                    f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nLowY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nHighY));
                    f_objGraphics.drawLine(Math.round(l_nTempX1) - Math.round(l_nWidth / 2), Math.round(f_nHeight - l_nOpenY), Math.round(l_nTempX1) + Math.round(l_nWidth / 2), Math.round(f_nHeight - l_nCloseY));
                }
            }
        } catch (Exception ex) {
            System.out.println(ex);
            
        }
    }

    /**
     * Candlestick variant with a different color rule. A candle is in the down color when its
     * close is below the previous row's close and in the up color otherwise. Its body is filled
     * only when the close is at or below the open, so rising candles are drawn hollow. Row layout,
     * slot spacing and body widths match CandleStickChartGenretor, and fewer than three rows draw
     * nothing.
     */
    private synchronized void SmCandleStickChartGenretor(Graphics f_objGraphics, Vector<float[]> f_objData, int f_nWidth, int f_nHeight, int f_nStartIndex, int f_nEndIndex, float px, float py, float f_nMax, float f_nMin) {
        if (f_objData.size() <= 2) {
            return;
        }
        try {
            if (px < 1) {
                // Narrow branch: only high-low lines, at least two pixels apart, colored by close
                // against the previous close.
                float l_nTempX1 = -px / 2;
                float l_nTempX2 = 0;
                float l_nOpenY = 0;
                float l_nHighY = 0;
                float l_nLowY = 0;
                float l_nCloseY = 0;
                float l_nOpenValue = 0;
                float l_nHighValue = 0;
                float l_nLowValue = 0;
                float l_nCloseValue = 0;
                float l_nYesterdayClose = 0;
                float l_nYesterdayCloseValue = 0;
                float l_nWidth = 0;
                boolean l_bFillRect = false;
                l_nWidth = Math.round(px);

                int l_nIndex = f_nStartIndex;
                for (int i = f_nStartIndex; i < f_objData.size(); i++) {
                    float l_nValue = f_objData.elementAt(i)[0];

                    if (l_nValue != 1e-11F) {
                        l_nIndex = i;
                        break;
                    }

                    l_nTempX1 += px;
                }

                l_nTempX2 = l_nTempX1;
                // The row before the first valid one feeds the first color comparison; at row 0
                // the candle's own open is compared instead.
                float[] l_objDataValueArray = f_objData.elementAt(l_nIndex);
                float[] l_objPreviousDataValueArray = null;
                if (l_nIndex > 0) {
                    l_objPreviousDataValueArray = f_objData.elementAt(l_nIndex - 1);
                }
                float l_nStartClosingValue = l_objDataValueArray[0];

                l_nOpenY = py * ((GetValue(l_objDataValueArray[1], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nHighY = py * ((GetValue(l_objDataValueArray[2], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nLowY = py * ((GetValue(l_objDataValueArray[3], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nCloseY = py * ((GetValue(l_objDataValueArray[0], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));

                l_nOpenValue = l_objDataValueArray[1];
                l_nHighValue = l_objDataValueArray[2];
                l_nLowValue = l_objDataValueArray[3];
                l_nCloseValue = l_objDataValueArray[0];
                // the previous close decides the color of the candle
                if (l_objPreviousDataValueArray != null) {
                    l_nYesterdayClose = py * ((GetValue(l_objPreviousDataValueArray[0], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                    l_nYesterdayCloseValue = l_objPreviousDataValueArray[0];
                } else {
                    // Without a previous row the open is used, so the first candle gets the down
                    // color only if it closed below its open.
                    l_nYesterdayClose = l_nOpenY;
                    l_nYesterdayCloseValue = l_nOpenValue;
                }
                for (int i = l_nIndex; i < f_nEndIndex; i++) {
                    // The color is taken from the row loaded last, before its line is drawn.
                    if (l_nCloseValue < l_nYesterdayCloseValue) {
                        f_objGraphics.setColor(m_objDownTrendColor);
                    } else {
                        f_objGraphics.setColor(m_objUpTrendColor);
                    }
                    if (l_nCloseValue <= l_nOpenValue) {
                        l_bFillRect = true;
                    } else {
                        l_bFillRect = false;
                    }
                    if ((f_objData.elementAt(i)[0] == 1e-11F)) {
                        l_nTempX2 += px;
                    } else {

                        // Same two-pixel spacing rule as the narrow branch of
                        // CandleStickChartGenretor.
                        if (Math.round(l_nTempX1) != Math.round(l_nTempX2) && Math.abs(Math.round(l_nTempX2) - Math.round(l_nTempX1)) > 1) {

                            f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nLowY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nHighY));
                            l_nTempX1 = l_nTempX2;

                        } else {
                            l_objDataValueArray = f_objData.elementAt(i);
                            // Row 0 is compared with itself, which gives the up color.
                            if (i > 0) {
                                l_objPreviousDataValueArray = f_objData.elementAt(i - 1);
                            } else {
                                l_objPreviousDataValueArray = f_objData.elementAt(i);
                            }
                            l_nOpenY = py * ((GetValue(l_objDataValueArray[1], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                            l_nHighY = py * ((GetValue(l_objDataValueArray[2], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                            l_nLowY = py * ((GetValue(l_objDataValueArray[3], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                            l_nCloseY = py * ((GetValue(l_objDataValueArray[0], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                            l_nYesterdayClose = py * ((GetValue(l_objPreviousDataValueArray[0], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                            l_nOpenValue = l_objDataValueArray[1];
                            l_nHighValue = l_objDataValueArray[2];
                            l_nLowValue = l_objDataValueArray[3];
                            l_nCloseValue = l_objDataValueArray[0];
                            l_nYesterdayCloseValue = l_objPreviousDataValueArray[0];
                        }

                        l_nTempX2 += px;
                    }
                }
                return;
            }

            float l_nTempX1 = -px / 2;
            float l_nTempX2 = 0;
            float l_nOpenY = 0;
            float l_nHighY = 0;
            float l_nLowY = 0;
            float l_nCloseY = 0;
            float l_nYesterdayClose = 0;
            float l_nOpenValue = 0;
            float l_nHighValue = 0;
            float l_nLowValue = 0;
            float l_nCloseValue = 0;
            float l_nYesterdayCloseValue = 0;
            float l_nWidth = 0;
            float l_nStartClosingValue = 0;
            boolean l_bFillRect = false;
            // Same width rule as CandleStickChartGenretor; px 10 gives w 5, then a width of 5 +
            // 2.5 = 7.5.
            if (px > 5) {
                l_nWidth = px - 5;
                if (l_nWidth > 2 && l_nWidth <= 30) {
                    l_nWidth = 5 + l_nWidth / 2;
                } else if (l_nWidth > 30) {
                    l_nWidth = 20;
                } else {
                    l_nWidth = 5;
                }
            } else if (px > 3) {
                l_nWidth = (float) Math.floor(px);
            } else {
                l_nWidth = 1;
            }

            int l_nIndex = f_nStartIndex;
            for (int i = f_nStartIndex; i < f_objData.size(); i++) {
                float l_nValue = f_objData.elementAt(i)[0];

                if (l_nValue != 1e-11F) {
                    l_nIndex = i;
                    break;
                }
                l_nTempX1 += px;
            }

            l_nTempX2 = l_nTempX1;
            l_nStartClosingValue = f_objData.elementAt(l_nIndex)[0];

            // Slot positioning and skipping of empty rows work as in CandleStickChartGenretor.
            for (int i = l_nIndex; i < f_nEndIndex; i++) {
                if (i == 330) {
                    int a = 3;
                }
                if (i == f_nStartIndex) {
                    l_nTempX1 = px / 2;
                } else {
                    if ((f_objData.elementAt(i)[0] == 1e-11F)) {
                        l_nTempX1 += px;
                        continue;
                    }

                    l_nTempX1 += px;
                }
                float[] l_objDataValueArray = f_objData.elementAt(i);
                float[] l_objPreviousDataValueArray = null;
                // The previous row is the one just before i, even if it is empty; row 0 falls back
                // to its own open below.
                if (i > 0) {
                    l_objPreviousDataValueArray = f_objData.elementAt(i - 1);
                }
                l_nOpenY = py * ((GetValue(l_objDataValueArray[1], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nHighY = py * ((GetValue(l_objDataValueArray[2], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nLowY = py * ((GetValue(l_objDataValueArray[3], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nCloseY = py * ((GetValue(l_objDataValueArray[0], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nOpenValue = l_objDataValueArray[1];
                l_nHighValue = l_objDataValueArray[2];
                l_nLowValue = l_objDataValueArray[3];
                l_nCloseValue = l_objDataValueArray[0];
                // the previous close decides the color of the candle
                if (l_objPreviousDataValueArray != null) {
                    l_nYesterdayClose = py * ((GetValue(l_objPreviousDataValueArray[0], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                    l_nYesterdayCloseValue = l_objPreviousDataValueArray[0];
                } else {
                    l_nYesterdayClose = l_nOpenY;
                    l_nYesterdayCloseValue = l_nOpenValue;
                }
                if (l_nCloseValue < l_nYesterdayCloseValue) {
                    f_objGraphics.setColor(m_objDownTrendColor);
                } else {
                    f_objGraphics.setColor(m_objUpTrendColor);
                }
                // a candle closing at or below its open gets a filled body
                if (l_nCloseValue <= l_nOpenValue) {
                    l_bFillRect = true;
                } else {
                    l_bFillRect = false;
                }
                // Rising candle: wick and, at width 3 or more, the outline in the trend color,
                // followed by the hollow interior below.
                if (l_nCloseValue > l_nOpenValue) {

                    if (l_nWidth > 1) {
                        f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nLowY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nHighY));
                        if (l_nWidth >= 3) {
                            f_objGraphics.drawRect(Math.round(l_nTempX1 - l_nWidth / 2), Math.round(f_nHeight - l_nCloseY), Math.round(l_nWidth), Math.abs(Math.round(f_nHeight - l_nCloseY) - Math.round(f_nHeight - l_nOpenY)));
                        }
                        if (l_bFillRect) {
                            f_objGraphics.fillRect(Math.round(l_nTempX1 - l_nWidth / 2), Math.round(f_nHeight - l_nCloseY), Math.round(l_nWidth + 1), Math.abs(Math.round(f_nHeight - l_nCloseY) - Math.round(f_nHeight - l_nOpenY)) + 1);
                        } else {
                            // A background-colored line erases the wick inside the body, from one
                            // pixel inside the open edge to one pixel inside the close edge, so
                            // the outline survives.
                            f_objGraphics.setColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
                            f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nOpenY - 1), Math.round(l_nTempX1), Math.round(f_nHeight - l_nCloseY + 1));
                        }
                    } else {
                        f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nLowY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nHighY));
                    }

                } else if (l_nCloseValue < l_nOpenValue) {
                    // Falling candle: wick and, at width 3 or more, the outline, then the body
                    // filled in the trend color at any width, because the close is below the open.
                    if (l_nWidth > 1) {
                        f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nLowY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nHighY));
                        if (l_nWidth >= 3) {
                            f_objGraphics.drawRect(Math.round(l_nTempX1 - l_nWidth / 2), Math.round(f_nHeight - l_nOpenY), Math.round(l_nWidth), Math.abs(Math.round(f_nHeight - l_nCloseY) - Math.round(f_nHeight - l_nOpenY)));
                        }
                    } else {
                        f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nLowY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nHighY));
                    }
                    if (l_bFillRect) {
                        f_objGraphics.fillRect(Math.round(l_nTempX1 - l_nWidth / 2), Math.round(f_nHeight - l_nOpenY), Math.round(l_nWidth + 1), Math.abs(Math.round(f_nHeight - l_nCloseY) - Math.round(f_nHeight - l_nOpenY)) + 1);
                    } else {
                        f_objGraphics.setColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
                        f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nCloseY - 1), Math.round(l_nTempX1), Math.round(f_nHeight - l_nOpenY + 1));
                    }
                } else {
                    // Unchanged candle: wick and a horizontal tick at the open level.
                    f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nLowY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nHighY));
                    f_objGraphics.drawLine(Math.round(l_nTempX1) - Math.round(l_nWidth / 2), Math.round(f_nHeight - l_nOpenY), Math.round(l_nTempX1) + Math.round(l_nWidth / 2), Math.round(f_nHeight - l_nCloseY));
                }
            }

        } catch (Exception ex) {
            System.out.println(ex);
            
        }
    }

    //This method generates and plots Mountain Chart. It is modeled with the help
    //of line chart and its line color highlighting.
    private synchronized void MountainChartGenerator(Graphics f_objGraphics, Vector<float[]> f_objData, int f_nWidth, int f_nHeight, int f_nStartIndex, int f_nEndIndex, float px, float py, float f_nMax, float f_nMin, int f_nVectorIndex, boolean f_bIsIndicator) {
        // Fills the area between the series and the zero level. Segments wholly at or above zero
        // use the up color and segments wholly below use the down color; a segment that crosses
        // zero is split at the crossing so each part gets its own color. Below one pixel per row,
        // rows sharing a pixel column are merged. Fewer than three rows draw nothing.
        if (f_objData.size() <= 2) {
            return;
        }

        // Height of value 0 above the bottom: py 2 and f_nMin -50 give 100, so the zero level sits
        // 100 pixels up.
        float l_nZeroPoint = py * (0 - f_nMin);

        try {

            float l_nTempX1 = -px / 2, l_nTempY1 = 0;
            float l_nTempX2 = -px / 2, l_nTempY2 = 0;
            float l_nPreviousY = 0f;
            // Four vertices per filled quadrilateral: two on the series and two on the zero level.
            int[] l_nXPoints = new int[4];
            int[] l_nYPoints = new int[4];
            float l_nXCoordinateOfIntersectionPointAtZeroLine = 0f;
            int l_nIndex = f_nStartIndex;
            float l_nStartClosingValue = 0;

            if (px < 1) {
                float l_nPreviousYBackUp = 0;
                // Leading rows with an empty value are skipped, moving both x positions one slot
                // each.
                for (int i = f_nStartIndex; i < f_objData.size(); i++) {
                    float l_nValue = f_objData.elementAt(i)[f_nVectorIndex];

                    if (l_nValue != 1e-11F) {
                        l_nIndex = i;
                        break;
                    }
                    l_nTempX2 += px;
                    l_nTempX1 += px;
                }
                if (f_bIsIndicator) {
                    l_nStartClosingValue = m_objMainFrameClass.getBaseValue();
                } else {
                    l_nStartClosingValue = f_objData.elementAt(l_nIndex)[f_nVectorIndex];
                }

                l_nTempY1 = py * ((GetValue(f_objData.elementAt(l_nIndex)[f_nVectorIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));


                for (int i = l_nIndex; i < f_nEndIndex; i++) {

                    // Emptiness is tested on slot 0 here, even though heights use f_nVectorIndex;
                    // an empty row advances x without drawing.
                    if ((f_objData.elementAt(i)[0] == 1e-11F)) {
                        l_nTempX2 += px;
                        l_nTempX1 = l_nTempX2;
                    } else if (Math.round(l_nTempX1) != Math.round(l_nTempX2)) {

                        // A color vector replaces both trend colors for this row, and the fields
                        // keep that color after the call.
                        if (m_objColorVector != null) {
                            Color l_objColor = m_objColorVector.get(i);

                            m_objUpTrendColor = l_objColor;
                            m_objDownTrendColor = l_objColor;
                        }
                        l_nTempY2 = py * ((GetValue(f_objData.elementAt(i)[f_nVectorIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                        if (l_nTempY2 != l_nTempY1) {
                            // Linear interpolation of where the segment from (x1, y1) to (x2, y2)
                            // meets the zero level. With x1 10, y1 20, x2 20, y2 -10 and zero at
                            // 0, x = (0 + 10) * 10 / -30 + 20 = 16.67.
                            l_nXCoordinateOfIntersectionPointAtZeroLine = ((((l_nZeroPoint - l_nTempY2) * (l_nTempX2 - l_nTempX1)) / (l_nTempY2 - l_nTempY1)) + (l_nTempX2));
                        } else {
                            // A flat segment cannot cross the zero level, so its end x is used,
                            // which also avoids dividing by zero.
                            l_nXCoordinateOfIntersectionPointAtZeroLine = l_nTempX2;
                        }
                        // The first valid row only sets the starting point; filling begins with
                        // the next row.
                        if (i == l_nIndex) {
                            l_nTempY1 = l_nTempY2;
                            l_nPreviousY = l_nTempY1;
                            l_nTempX1 = l_nTempX2;
                        } else {
                            // The end points are saved because the crossing case below temporarily
                            // moves one of them onto the zero crossing.
                            float l_nTempX14BackUp = l_nTempX1;
                            float l_nTempX24BackUp = l_nTempX2;
                            float l_nTempY14BackUp = l_nTempY1;
                            float l_nTempY24BackUp = l_nTempY2;
                            // Both ends on the same side of zero: one quadrilateral from the
                            // segment to the zero level.
                            if (((l_nTempY2 >= l_nZeroPoint) && (l_nPreviousY >= l_nZeroPoint)) || ((l_nTempY2 < l_nZeroPoint) && (l_nPreviousY < l_nZeroPoint))) {
                                
                                //setting color to down trend color if line is less then zero line
                                if ((l_nTempY2 < l_nZeroPoint) && (l_nPreviousY < l_nZeroPoint)) {
                                    f_objGraphics.setColor(m_objDownTrendColor);
                                    // setting color to up trend color if line is above the zero line.
                                } else {
                                    f_objGraphics.setColor(m_objUpTrendColor);
                                }

                                l_nXPoints[0] = Math.round(l_nTempX1);
                                l_nXPoints[1] = Math.round(l_nTempX2);
                                l_nXPoints[2] = Math.round(l_nTempX2);
                                l_nXPoints[3] = Math.round(l_nTempX1);

                                l_nYPoints[0] = f_nHeight - (Math.round(l_nTempY1));
                                l_nYPoints[1] = f_nHeight - (Math.round(l_nTempY2));

                                l_nYPoints[2] = f_nHeight - (Math.round(l_nZeroPoint));
                                l_nYPoints[3] = f_nHeight - (Math.round(l_nZeroPoint));

                                Polygon l_objPoygon = new Polygon(l_nXPoints, l_nYPoints, 4);

                                f_objGraphics.fillPolygon(l_objPoygon);

                            } else if ((l_nTempY2 > l_nZeroPoint) && (l_nPreviousY < l_nZeroPoint) || (l_nTempY2 < l_nZeroPoint) && (l_nPreviousY > l_nZeroPoint)) {
                                // Crossing segment: the part below zero is filled first in the
                                // down color, after moving whichever end lies above zero onto the
                                // crossing point.
                                f_objGraphics.setColor(m_objDownTrendColor);
                                //setting the value of temp value to line joining to the unchanged values
                                //considering the previous value is at line and current is below the line
                                if ((l_nTempY2 < l_nZeroPoint) && (l_nPreviousY > l_nZeroPoint)) {
                                    l_nTempX1 = l_nXCoordinateOfIntersectionPointAtZeroLine;
                                    l_nTempY1 = l_nZeroPoint;
                                } else {
                                    l_nTempX2 = l_nXCoordinateOfIntersectionPointAtZeroLine;
                                    l_nTempY2 = l_nZeroPoint;
                                }

                                l_nXPoints[0] = Math.round(l_nTempX1);
                                l_nXPoints[1] = Math.round(l_nTempX2);
                                l_nXPoints[2] = Math.round(l_nTempX2);
                                l_nXPoints[3] = Math.round(l_nTempX1);

                                l_nYPoints[0] = f_nHeight - (Math.round(l_nTempY1));
                                l_nYPoints[1] = f_nHeight - (Math.round(l_nTempY2));

                                l_nYPoints[2] = f_nHeight - (Math.round(l_nZeroPoint));
                                l_nYPoints[3] = f_nHeight - (Math.round(l_nZeroPoint));

                                Polygon l_objPoygon = new Polygon(l_nXPoints, l_nYPoints, 4);

                                f_objGraphics.fillPolygon(l_objPoygon);
                                // Restores the moved end, so the part above zero and the next
                                // segment start from the real point.
                                if ((l_nTempY2 < l_nZeroPoint) && (l_nPreviousY > l_nZeroPoint)) {
                                    l_nTempX1 = l_nTempX14BackUp;
                                    l_nTempY1 = l_nTempY14BackUp;
                                } else {
                                    l_nTempX2 = l_nTempX24BackUp;
                                    l_nTempY2 = l_nTempY24BackUp;
                                }
                            }

                            //below conditions check whether the line crosses
                            //the zero line, then the part above the zero line is filled
                            //in the up trend color
                            if ((l_nTempY2 > l_nZeroPoint) && (l_nPreviousY < l_nZeroPoint)) {
                                // Rising through zero: the part from the crossing to the new point
                                // is filled in the up color.
                                f_objGraphics.setColor(m_objUpTrendColor);
                                l_nXPoints[0] = Math.round(l_nXCoordinateOfIntersectionPointAtZeroLine);
                                l_nXPoints[1] = Math.round(l_nTempX2);
                                l_nXPoints[2] = Math.round(l_nTempX2);
                                l_nXPoints[3] = Math.round(l_nXCoordinateOfIntersectionPointAtZeroLine);

                                l_nYPoints[0] = f_nHeight - (Math.round(l_nZeroPoint));
                                l_nYPoints[1] = f_nHeight - (Math.round(l_nTempY2));

                            }
                            if ((l_nTempY2 < l_nZeroPoint) && (l_nPreviousY > l_nZeroPoint)) {
                                // Falling through zero: the part from the previous point to the
                                // crossing is filled in the up color.
                                f_objGraphics.setColor(m_objUpTrendColor);
                                l_nXPoints[0] = Math.round(l_nTempX1);
                                l_nXPoints[1] = Math.round(l_nXCoordinateOfIntersectionPointAtZeroLine);
                                l_nXPoints[2] = Math.round(l_nXCoordinateOfIntersectionPointAtZeroLine);
                                l_nXPoints[3] = Math.round(l_nTempX1);

                                l_nYPoints[0] = f_nHeight - (Math.round(l_nTempY1));
                                l_nYPoints[1] = f_nHeight - (Math.round(l_nZeroPoint));
                            }
                            // The lower vertices sit on the zero level; when no crossing was
                            // found, the vertices from the same-side case are used again.
                            l_nYPoints[2] = f_nHeight - (Math.round(l_nZeroPoint));
                            l_nYPoints[3] = f_nHeight - (Math.round(l_nZeroPoint));
                            Polygon l_objPoygon = new Polygon(l_nXPoints, l_nYPoints, 4);
                            f_objGraphics.fillPolygon(l_objPoygon);


                            // The end point becomes the start of the next segment, and x advances
                            // here because the branches above do not advance it.
                            l_nPreviousY = l_nTempY2;
                            l_nTempX1 = l_nTempX2;
                            l_nTempY1 = l_nTempY2;
                            l_nTempX2 += px;
                        }

                    } else //case when several values fall on the same pixel column
                    {

                        // Rows that stay in the same pixel column are merged: the carried height
                        // becomes the greatest of the previous and current heights, so a spike
                        // inside a column is kept.
                        if (i == l_nIndex) {
                            l_nTempY1 = l_nTempY2;
                            l_nPreviousY = l_nTempY1;
                            l_nTempX1 = l_nTempX2;
                        } else {
                            l_nPreviousYBackUp = l_nTempY1;
                            l_nPreviousY = l_nTempY2;

                            l_nPreviousY = Math.max(l_nPreviousY, l_nPreviousYBackUp);

                            l_nTempY2 = py * ((GetValue(f_objData.elementAt(i)[f_nVectorIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));

                            l_nTempY1 = Math.max(l_nPreviousY, l_nTempY2);
                            l_nTempX2 += px;
                        }
                    }

                }
                return;
            }

            // Wide branch: the same skip of leading empty rows, tested on f_nVectorIndex.
            for (int i = f_nStartIndex; i < f_objData.size(); i++) {
                float l_nValue = f_objData.elementAt(i)[f_nVectorIndex];

                if (l_nValue != 1e-11F) {
                    l_nIndex = i;
                    break;
                }
                l_nTempX2 += px;
                l_nTempX1 += px;
            }
            if (f_bIsIndicator) {
                l_nStartClosingValue = m_objMainFrameClass.getBaseValue();
            } else {
                l_nStartClosingValue = f_objData.elementAt(l_nIndex)[f_nVectorIndex];
            }

            for (int l_nCount = l_nIndex; l_nCount < f_nEndIndex; l_nCount++)
            {
                // Slot centers are px/2 + k*px. An empty row moves both x positions forward, so
                // the next fill starts at the far side of the gap at the last valid height.
                if (l_nCount == f_nStartIndex) {
                    l_nTempX2 = px / 2;
                } else {
                    if ((f_objData.elementAt(l_nCount)[0] == 1e-11F)) {
                        l_nTempX2 += px;
                        l_nTempX1 = l_nTempX2;
                        continue;
                    }

                    l_nTempX2 += px;
                }

                // Per-row colors replace both trend colors, as in the narrow branch.
                if (m_objColorVector != null) {
                    Color l_objColor = m_objColorVector.get(l_nCount);

                    m_objUpTrendColor = l_objColor;
                    m_objDownTrendColor = l_objColor;
                }

                l_nTempY2 = py * ((GetValue(f_objData.elementAt(l_nCount)[f_nVectorIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));

                if (l_nTempY2 != l_nTempY1) {
                    l_nXCoordinateOfIntersectionPointAtZeroLine = ((((l_nZeroPoint - l_nTempY2) * (l_nTempX2 - l_nTempX1)) / (l_nTempY2 - l_nTempY1)) + (l_nTempX2));
                } else {
                    l_nXCoordinateOfIntersectionPointAtZeroLine = l_nTempX2;
                }

                if (l_nCount == l_nIndex) {
                    l_nTempY1 = l_nTempY2;
                    l_nPreviousY = l_nTempY1;
                    l_nTempX1 = l_nTempX2;
                } else {
                    float l_nTempX14BackUp = l_nTempX1;
                    float l_nTempX24BackUp = l_nTempX2;
                    float l_nTempY14BackUp = l_nTempY1;
                    float l_nTempY24BackUp = l_nTempY2;
                    // The same-side fill, the crossing split and the up-color part repeat the
                    // narrow branch's steps, one segment per row.
                    if (((l_nTempY2 >= l_nZeroPoint) && (l_nPreviousY >= l_nZeroPoint)) || ((l_nTempY2 < l_nZeroPoint) && (l_nPreviousY < l_nZeroPoint))) {


                        //setting color to down trend color if line is less then zero line
                        if ((l_nTempY2 < l_nZeroPoint) && (l_nPreviousY < l_nZeroPoint)) {
                            f_objGraphics.setColor(m_objDownTrendColor);
                            // setting color to up trend color if line is above the zero line.
                        } else {
                            f_objGraphics.setColor(m_objUpTrendColor);
                        }

                        l_nXPoints[0] = Math.round(l_nTempX1);
                        l_nXPoints[1] = Math.round(l_nTempX2);
                        l_nXPoints[2] = Math.round(l_nTempX2);
                        l_nXPoints[3] = Math.round(l_nTempX1);

                        l_nYPoints[0] = f_nHeight - (Math.round(l_nTempY1));
                        l_nYPoints[1] = f_nHeight - (Math.round(l_nTempY2));

                        l_nYPoints[2] = f_nHeight - (Math.round(l_nZeroPoint));
                        l_nYPoints[3] = f_nHeight - (Math.round(l_nZeroPoint));

                        Polygon l_objPoygon = new Polygon(l_nXPoints, l_nYPoints, 4);

                        f_objGraphics.fillPolygon(l_objPoygon);

                    } else if ((l_nTempY2 > l_nZeroPoint) && (l_nPreviousY < l_nZeroPoint) || (l_nTempY2 < l_nZeroPoint) && (l_nPreviousY > l_nZeroPoint)) {
                        f_objGraphics.setColor(m_objDownTrendColor);
                        //setting the value of temp value to line joining to the unchanged values
                        //considering the previous value is at line and current is below the line
                        if ((l_nTempY2 < l_nZeroPoint) && (l_nPreviousY > l_nZeroPoint)) {
                            l_nTempX1 = l_nXCoordinateOfIntersectionPointAtZeroLine;
                            l_nTempY1 = l_nZeroPoint;
                        } else {
                            l_nTempX2 = l_nXCoordinateOfIntersectionPointAtZeroLine;
                            l_nTempY2 = l_nZeroPoint;
                        }

                        l_nXPoints[0] = Math.round(l_nTempX1);
                        l_nXPoints[1] = Math.round(l_nTempX2);
                        l_nXPoints[2] = Math.round(l_nTempX2);
                        l_nXPoints[3] = Math.round(l_nTempX1);

                        l_nYPoints[0] = f_nHeight - (Math.round(l_nTempY1));
                        l_nYPoints[1] = f_nHeight - (Math.round(l_nTempY2));

                        l_nYPoints[2] = f_nHeight - (Math.round(l_nZeroPoint));
                        l_nYPoints[3] = f_nHeight - (Math.round(l_nZeroPoint));

                        Polygon l_objPoygon = new Polygon(l_nXPoints, l_nYPoints, 4);

                        f_objGraphics.fillPolygon(l_objPoygon);
                        if ((l_nTempY2 < l_nZeroPoint) && (l_nPreviousY > l_nZeroPoint)) {
                            l_nTempX1 = l_nTempX14BackUp;
                            l_nTempY1 = l_nTempY14BackUp;
                        } else {
                            l_nTempX2 = l_nTempX24BackUp;
                            l_nTempY2 = l_nTempY24BackUp;
                        }

                    }

                    //below conditions check whether the line crosses
                    //the zero line, then the part above the zero line is filled
                    //in the up trend color
                    if ((l_nTempY2 > l_nZeroPoint) && (l_nPreviousY < l_nZeroPoint)) {
                        f_objGraphics.setColor(m_objUpTrendColor);
                        l_nXPoints[0] = Math.round(l_nXCoordinateOfIntersectionPointAtZeroLine);
                        l_nXPoints[1] = Math.round(l_nTempX2);
                        l_nXPoints[2] = Math.round(l_nTempX2);
                        l_nXPoints[3] = Math.round(l_nXCoordinateOfIntersectionPointAtZeroLine);

                        l_nYPoints[0] = f_nHeight - (Math.round(l_nZeroPoint));
                        l_nYPoints[1] = f_nHeight - (Math.round(l_nTempY2));

                    }
                    if ((l_nTempY2 < l_nZeroPoint) && (l_nPreviousY > l_nZeroPoint)) {
                        f_objGraphics.setColor(m_objUpTrendColor);
                        l_nXPoints[0] = Math.round(l_nTempX1);
                        l_nXPoints[1] = Math.round(l_nXCoordinateOfIntersectionPointAtZeroLine);
                        l_nXPoints[2] = Math.round(l_nXCoordinateOfIntersectionPointAtZeroLine);
                        l_nXPoints[3] = Math.round(l_nTempX1);

                        l_nYPoints[0] = f_nHeight - (Math.round(l_nTempY1));
                        l_nYPoints[1] = f_nHeight - (Math.round(l_nZeroPoint));
                    }
                    l_nYPoints[2] = f_nHeight - (Math.round(l_nZeroPoint));
                    l_nYPoints[3] = f_nHeight - (Math.round(l_nZeroPoint));
                    Polygon l_objPoygon = new Polygon(l_nXPoints, l_nYPoints, 4);
                    f_objGraphics.fillPolygon(l_objPoygon);


                    // The current point starts the next segment.
                    l_nPreviousY = l_nTempY2;
                    l_nTempX1 = l_nTempX2;
                    l_nTempY1 = l_nTempY2;

                }


            }
        } catch (Exception ex) {
            // A failure is printed and the rest of the area is left unfilled.
            System.out.println(ex);
        }
    }//end of MountainChartGenerator

//This method generates and plots the OHLC bar chart.
    private synchronized void BarChartGenerator(Graphics f_objGraphics, Vector<float[]> f_objData, int f_nWidth, int f_nHeight, int f_nStartIndex, int f_nEndIndex, float px, float py, float f_nMax, float f_nMin, boolean f_bUptrendAndDownTrendColorsAreSame) {
        // Draws OHLC bars: a high-low line with the open as a left tick and the close as a right
        // tick, each half a bar width long. A bar gets the up color when its close exceeds the
        // previous bar's close and the down color otherwise; the first bar is compared against 0.
        // Fewer than three rows draw nothing.
        if (f_objData.size() <= 2) {
            return;
        }
        try {
            // Equal trend colors are set once, and per-bar coloring is skipped.
            if (f_bUptrendAndDownTrendColorsAreSame) {
                f_objGraphics.setColor(m_objUpTrendColor);
            }
            // Narrow branch, used up to and including one pixel per row; the tick width is px
            // itself, so each tick is at most half a pixel long.
            if (px <= 1) {
                float l_nTempX1 = -px / 2;
                float l_nTempX2 = 0;
                float l_nOpenY = 0;
                float l_nHighY = 0;
                float l_nLowY = 0;
                float l_nCloseY = 0;
                float l_nWidth = px;
                float l_nPreviousClose = 0;
                float l_nOpenValue = 0;
                float l_nHighValue = 0;
                float l_nLowValue = 0;
                float l_nCloseValue = 0;
                float l_nPreviousCloseValue = 0;
                float l_nStartClosingValue = 0;

                int l_nIndex = f_nStartIndex;
                for (int i = f_nStartIndex; i < f_objData.size(); i++) {
                    float l_nValue = f_objData.elementAt(i)[0];

                    if (l_nValue != 1e-11F) {
                        l_nIndex = i;
                        break;
                    }

                    l_nTempX1 += px;
                }
                l_nTempX2 = l_nTempX1;
                float[] l_objDataValueArray = f_objData.elementAt(l_nIndex);
                l_nStartClosingValue = l_objDataValueArray[0];
                l_nOpenY = py * ((GetValue(l_objDataValueArray[1], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nHighY = py * ((GetValue(l_objDataValueArray[2], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nLowY = py * ((GetValue(l_objDataValueArray[3], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nCloseY = py * ((GetValue(l_objDataValueArray[0], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nOpenValue = l_objDataValueArray[1];
                l_nHighValue = l_objDataValueArray[2];
                l_nLowValue = l_objDataValueArray[3];
                l_nCloseValue = l_objDataValueArray[0];

                for (int i = l_nIndex; i < f_nEndIndex; i++) {

                    if ((f_objData.elementAt(i)[0] == 1e-11F)) {
                        l_nTempX2 += px;
                    } else {

                        // Draws once the running x is two or more pixels from the last bar, using
                        // the row loaded most recently.
                        if (Math.round(l_nTempX1) != Math.round(l_nTempX2) && Math.abs(Math.round(l_nTempX2) - Math.round(l_nTempX1)) > 1) {
                            if (!f_bUptrendAndDownTrendColorsAreSame) {
                                if (l_nCloseValue > l_nPreviousCloseValue) {

                                    if (m_objUpTrendColor != null) {
                                        f_objGraphics.setColor(m_objUpTrendColor);
                                    }
                                } else {
                                    if (m_objDownTrendColor != null) {
                                        f_objGraphics.setColor(m_objDownTrendColor);
                                    }
                                }
                            }
                            // A bar whose high and low map to the same height skips the vertical
                            // line and keeps only its ticks.
                            if (l_nLowY != l_nHighY) {

                                f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nLowY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nHighY));
                            }
                            f_objGraphics.drawLine(Math.round(l_nTempX1 - l_nWidth / 2), Math.round(f_nHeight - l_nOpenY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nOpenY));
                            f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nCloseY), Math.round(l_nTempX1 + l_nWidth / 2), Math.round(f_nHeight - l_nCloseY));

                            l_nTempX1 = l_nTempX2;

                        } else {
                            // The loaded close is saved before row i is loaded, so the next bar
                            // drawn is compared with the row loaded before it.
                            l_nPreviousClose = l_nCloseY;
                            l_nPreviousCloseValue = l_nCloseValue;
                            l_objDataValueArray = f_objData.elementAt(i);

                            l_nOpenY = py * ((GetValue(l_objDataValueArray[1], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                            l_nHighY = py * ((GetValue(l_objDataValueArray[2], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                            l_nLowY = py * ((GetValue(l_objDataValueArray[3], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                            l_nCloseY = py * ((GetValue(l_objDataValueArray[0], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));

                            l_nOpenValue = l_objDataValueArray[1];
                            l_nHighValue = l_objDataValueArray[2];
                            l_nLowValue = l_objDataValueArray[3];
                            l_nCloseValue = l_objDataValueArray[0];

                        }

                        l_nTempX2 += px;

                    }
                }

                return;
            }
            float l_nTempX1 = -px / 2;
            float l_nTempX2 = 0;
            float l_nOpenY = 0;
            float l_nHighY = 0;
            float l_nLowY = 0;
            float l_nCloseY = 0;
            float l_nOpenValue = 0;
            float l_nHighValue = 0;
            float l_nLowValue = 0;
            float l_nCloseValue = 0;
            float l_nWidth = 0;
            float l_nPreviousClose = 0;
            float l_nPreviousCloseValue = 0;
            float l_nStartClosingValue = 0;

            // Tick span follows the candle body width rule: px 12 gives w 7, then 5 + 3.5 = 8.5,
            // so each tick is about 4 pixels.
            if (px > 5) {
                l_nWidth = px - 5;
                if (l_nWidth > 2 && l_nWidth <= 30) {
                    l_nWidth = 5 + l_nWidth / 2;
                } else if (l_nWidth > 30) {
                    l_nWidth = 20;
                } else {
                    l_nWidth = 5;
                }
            } else if (px > 3) {
                l_nWidth = (float) Math.floor(px);
            } else {
                l_nWidth = 1;
            }

            int l_nIndex = f_nStartIndex;
            for (int i = f_nStartIndex; i < f_objData.size(); i++) {
                float l_nValue = f_objData.elementAt(i)[0];

                if (l_nValue != 1e-11F) {
                    l_nIndex = i;
                    break;
                }

                l_nTempX1 += px;
            }
            l_nTempX2 = l_nTempX1;
            l_nStartClosingValue = f_objData.elementAt(l_nIndex)[0];

            // Slot centers as in the candlestick routine; empty rows advance x and keep the
            // previous close for the next comparison.
            for (int i = l_nIndex; i < f_nEndIndex; i++) {
                if (i == f_nStartIndex) {
                    l_nTempX1 = px / 2;
                } else {
                    if ((f_objData.elementAt(i)[0] == 1e-11F)) {
                        l_nTempX1 += px;
                        continue;
                    }

                    l_nTempX1 += px;
                }
                float[] l_objDataValueArray = f_objData.elementAt(i);

                l_nOpenY = py * ((GetValue(l_objDataValueArray[1], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nHighY = py * ((GetValue(l_objDataValueArray[2], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nLowY = py * ((GetValue(l_objDataValueArray[3], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nCloseY = py * ((GetValue(l_objDataValueArray[0], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));

                l_nOpenValue = l_objDataValueArray[1];
                l_nHighValue = l_objDataValueArray[2];
                l_nLowValue = l_objDataValueArray[3];
                l_nCloseValue = l_objDataValueArray[0];

                if (!f_bUptrendAndDownTrendColorsAreSame) {
                    // The close must be strictly greater than the previous close; an unchanged
                    // close takes the down color.
                    if (l_nCloseValue > l_nPreviousCloseValue) {
                        f_objGraphics.setColor(m_objUpTrendColor);

                    } else {
                        f_objGraphics.setColor(m_objDownTrendColor);
                    }
                }

                f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nLowY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nHighY));

                // Open tick to the left of the line, close tick to the right.
                f_objGraphics.drawLine(Math.round(l_nTempX1 - l_nWidth / 2), Math.round(f_nHeight - l_nOpenY), Math.round(l_nTempX1), Math.round(f_nHeight - l_nOpenY));
                f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nCloseY), Math.round(l_nTempX1 + l_nWidth / 2), Math.round(f_nHeight - l_nCloseY));

                // Carried to the next bar for its color choice.
                l_nPreviousClose = l_nCloseY;
                l_nPreviousCloseValue = l_nCloseValue;
            }

        } catch (Exception ex) {
            System.out.println(ex);
        }

    }//end of BarChartGenerator method

    //Histogram Chart is handled with this method. The histogram can be drawn normally or reversed.
    private synchronized void HistogramChartGenerator(Graphics f_objGraphics, Vector<float[]> f_objData, int f_nWidth, int f_nHeight, int f_nStartIndex, int f_nEndIndex, float px, float py, float f_nMax, float f_nMin, int f_nYAxisData, boolean f_bReverseHistogramFlag, int f_nHistogramValueIndex, boolean f_bIsIndicator) {
        ((Graphics2D) f_objGraphics).setStroke(new BasicStroke(1));
        // Draws bars from column f_nHistogramValueIndex. In reverse mode a bar's height is py *
        // GetValue(v), measured from the zero level. Otherwise it is py * (GetValue(v) - f_nMin)
        // with the floor from getHistogramOffSetValue, and the color compares a per-row value with
        // the previous bar's. The stroke is set to 1 pixel on entry and m_objLineStyle is restored
        // after drawing. Fewer than three rows draw nothing.
        if (f_objData.size() <= 2) {
            return;
        }
        // Threshold for getHistogramOffSetValue: f_nMax divided by the height, so 500 over 250
        // pixels gives 2.
        float l_nOffsetvalue = f_nMax / f_nHeight;
        // Height of value 0 above the bottom: py 4 and f_nMin -10 give 40.
        float l_nZeroPoint = py * (0 - f_nMin);
        try {
            // Below one pixel per row, one vertical line is drawn per pixel column.
            if (px < 1) {

                float l_nTempX1 = px / 2, l_nTempY1 = 0;
                float l_nTempX2 = px / 2, l_nTempY2 = 0;
                float l_nWidth = 0;
                float l_nMaxY = 0, l_nMinY = 0;
                float l_nColorMax = 0, l_nLTPMaxY = 0;
                float l_nCompareValue = 0;
                l_nWidth = px;
                int l_nIndex = f_nStartIndex;
                float l_nStartClosingValue = 0;

                for (int i = f_nStartIndex; i < f_objData.size(); i++) {
                    float l_nValue = f_objData.elementAt(i)[f_nHistogramValueIndex];

                    if (l_nValue != 1e-11F) {
                        l_nIndex = i;
                        break;
                    }
                    l_nTempX2 += px;
                    l_nTempX1 += px;
                }


                float[] l_objDataArray = f_objData.elementAt(l_nIndex);
                if (f_bIsIndicator) {
                    l_nStartClosingValue = m_objMainFrameClass.getBaseValue();
                } else {
                    l_nStartClosingValue = l_objDataArray[f_nHistogramValueIndex];
                }
                l_nTempY1 = py * ((GetValue(l_objDataArray[f_nHistogramValueIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                l_nCompareValue = l_objDataArray[f_nHistogramValueIndex];                

                // The height floor applies only outside reverse mode.
                if (!f_bReverseHistogramFlag) {
                    l_nTempY1 = getHistogramOffSetValue(l_nCompareValue, l_nOffsetvalue, l_nTempY1);
                }
                // For y-axis data codes 2 and 3 coloring compares slot 1 of each row; for other
                // codes it compares the histogram value itself.
                if (f_nYAxisData == 2 || f_nYAxisData == 3) {
                    l_nLTPMaxY = l_objDataArray[1];
                } else {
                    l_nLTPMaxY = l_objDataArray[f_nHistogramValueIndex];
                }

                l_nMaxY = l_nTempY1;
                l_nMinY = l_nTempY1;

                for (int i = l_nIndex; i < f_nEndIndex; i++) {
                    if ((f_objData.elementAt(i)[0] == 1e-11F)) {
                        l_nTempX2 += px;
                    } else {
                        // In reverse mode each new column gets one line from the zero level to the
                        // row's signed height: up for zero or more, down for negative values.
                        if (f_bReverseHistogramFlag) {

                            if (Math.round(l_nTempX1) != Math.round(l_nTempX2)) {
                                if (m_objColorVector != null) {
                                    Color l_objColor = m_objColorVector.get(i);

                                    m_objUpTrendColor = l_objColor;
                                    m_objDownTrendColor = l_objColor;
                                }
                                l_objDataArray = f_objData.elementAt(i);

                                // No f_nMin is subtracted, because reverse heights are measured
                                // from the zero level rather than from the bottom.
                                l_nTempY2 = py * (GetValue(l_objDataArray[f_nHistogramValueIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin));

                                if (l_objDataArray[f_nHistogramValueIndex] != 1e-11F) {
                                    if (i == f_nStartIndex) {
                                        f_objGraphics.setColor(m_objUpTrendColor);
                                    }
                                    if (l_nTempY2 >= 0) {

                                        f_objGraphics.setColor(m_objUpTrendColor);
                                        f_objGraphics.drawLine(Math.round(l_nTempX2 - Math.round(l_nWidth / 2)), Math.round(f_nHeight - l_nZeroPoint - l_nTempY2), Math.round(l_nTempX2 - Math.round(l_nWidth / 2)), Math.round(f_nHeight - l_nZeroPoint));
                                    } else {
                                        l_nTempY2 = Math.abs(l_nTempY2);
                                        f_objGraphics.setColor(m_objDownTrendColor);
                                        f_objGraphics.drawLine(Math.round(l_nTempX2 - Math.round(l_nWidth / 2)), Math.round(f_nHeight - l_nZeroPoint + l_nTempY2), Math.round(l_nTempX2 - Math.round(l_nWidth / 2)), Math.round(f_nHeight - l_nZeroPoint));
                                    }
                                }
                                l_nTempX1 = l_nTempX2;
                            }
                        } else if (Math.round(l_nTempX1) != Math.round(l_nTempX2)) {
                            // Column change outside reverse mode: one line from the zero level to
                            // the new row's height, colored by comparing the previous column's
                            // value with the current one.
                            if (m_objColorVector != null) {
                                Color l_objColor = m_objColorVector.get(i);

                                m_objUpTrendColor = l_objColor;
                                m_objDownTrendColor = l_objColor;
                            }
                            l_objDataArray = f_objData.elementAt(i);
                            l_nTempY2 = py * ((GetValue(l_objDataArray[f_nHistogramValueIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));

                            if (l_nTempY2 >= 0) {
                                // Down when the previous column's value was higher, up when it was
                                // lower, unchanged when equal. In this non-negative case, a
                                // previous value of 0, as before the first column, forces the up
                                // color.
                                if (l_nColorMax > l_nLTPMaxY) {
                                    f_objGraphics.setColor(m_objDownTrendColor);
                                } else if (l_nColorMax < l_nLTPMaxY) {
                                    f_objGraphics.setColor(m_objUpTrendColor);
                                }
                                if (l_nColorMax == 0) {
                                    f_objGraphics.setColor(m_objUpTrendColor);
                                }

                                f_objGraphics.drawLine(Math.round(l_nTempX1), Math.round(f_nHeight - l_nZeroPoint), Math.round(l_nTempX1), f_nHeight - Math.round(l_nTempY2));
                            } else {
                                if (l_nColorMax > l_nLTPMaxY) {
                                    f_objGraphics.setColor(m_objDownTrendColor);
                                } else if (l_nColorMax < l_nLTPMaxY) {
                                    f_objGraphics.setColor(m_objUpTrendColor);
                                }
                                // Negative heights are drawn from the bottom edge instead of the
                                // zero level.
                                f_objGraphics.drawLine(Math.round(l_nTempX1), f_nHeight, Math.round(l_nTempX1), f_nHeight - Math.round(l_nTempY2));
                            }


                            // The current compare value becomes the previous one for the next
                            // column.
                            l_nColorMax = l_nLTPMaxY;
                            l_objDataArray = f_objData.elementAt(i);
                            l_nMaxY = py * (l_objDataArray[f_nHistogramValueIndex] - f_nMin);
                            l_nMinY = py * (l_objDataArray[f_nHistogramValueIndex] - f_nMin);

                            if (f_nYAxisData == 2 || f_nYAxisData == 3) {
                                l_nLTPMaxY = l_objDataArray[1];
                            } else {
                                l_nLTPMaxY = l_objDataArray[f_nHistogramValueIndex];
                            }
                            l_nCompareValue = l_objDataArray[f_nHistogramValueIndex];

                            l_nMaxY = getHistogramOffSetValue(l_nCompareValue, l_nOffsetvalue, l_nMaxY);
                            l_nTempX1 = l_nTempX2;
                        } else {
                            // Same column: the row's floored height only widens the column's high
                            // and low, and its compare value replaces the one used for the next
                            // color.
                            l_objDataArray = f_objData.elementAt(i);
                            l_nTempY2 = py * ((GetValue(l_objDataArray[f_nHistogramValueIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                            l_nCompareValue = l_objDataArray[f_nHistogramValueIndex];

                            l_nTempY2 = getHistogramOffSetValue(l_nCompareValue, l_nOffsetvalue, l_nTempY2);

                            if (f_nYAxisData == 2 || f_nYAxisData == 3) {
                                l_nLTPMaxY = l_objDataArray[1];
                            } else {
                                l_nLTPMaxY = l_objDataArray[f_nHistogramValueIndex];
                            }

                            if (l_nTempY2 > l_nMaxY) {
                                l_nMaxY = l_nTempY2;
                            }
                            if (l_nTempY2 < l_nMinY) {
                                l_nMinY = l_nTempY2;
                            }
                        }

                        // Advances one slot per non-empty row; empty rows advance in the branch
                        // above.
                        l_nTempX2 += px;
                    }
                }
            } else {
                float l_nTempY1 = 0;
                float l_nTempX2 = 0;
                float l_nTempY2 = 0;
                float l_nWidth = 0;
                float l_nLTPMaxY1 = 0;
                float l_nLTPMaxY2 = 0;
                float l_nStartClosingValue = 0;

                // Bar width rule shared with the candle bodies: px 20 gives w 15 and a width of
                // 12.5, drawn as 13 after rounding.
                if (px > 5) {
                    l_nWidth = px - 5;
                    if (l_nWidth > 2 && l_nWidth <= 30) {
                        l_nWidth = 5 + l_nWidth / 2;
                    } else if (l_nWidth > 30) {
                        l_nWidth = 20;
                    } else {
                        l_nWidth = 5;
                    }
                } else if (px > 3) {
                    l_nWidth = (float) Math.floor(px);
                } else {
                    l_nWidth = 1;
                }

                int l_nIndex = f_nStartIndex;
                // Starts half a slot left of zero, so each skipped leading row moves it one slot.
                l_nTempX2 = -px / 2;

                for (int i = f_nStartIndex; i < f_objData.size(); i++) {
                    float l_nValue = f_objData.elementAt(i)[f_nHistogramValueIndex];

                    if (l_nValue != 1e-11F) {
                        l_nIndex = i;
                        break;
                    }
                    l_nTempX2 += px;
                }

                float[] l_objDataArray = f_objData.elementAt(l_nIndex);

                l_nStartClosingValue = l_objDataArray[f_nHistogramValueIndex];
                if (f_bIsIndicator) {
                    l_nStartClosingValue = m_objMainFrameClass.getBaseValue();
                } else {
                    l_nStartClosingValue = l_objDataArray[f_nHistogramValueIndex];
                }
                l_nTempY1 = py * ((GetValue(l_objDataArray[f_nHistogramValueIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));

                // Initial compare value, chosen the same way as in the narrow branch.
                if (f_nYAxisData == 2 || f_nYAxisData == 3) {
                    l_nLTPMaxY1 = l_objDataArray[1];
                } else {
                    l_nLTPMaxY1 = l_objDataArray[f_nHistogramValueIndex];
                }

                for (int i = l_nIndex; i < f_nEndIndex; i++) {
                    float l_nCompareValue = 0;
                    // Slot centers are px/2 + k*px; an empty row advances without drawing.
                    if (i == f_nStartIndex) {
                        l_nTempX2 = px / 2;
                    } else {
                        if ((f_objData.elementAt(i)[0] == 1e-11F)) {
                            l_nTempX2 += px;
                            continue;
                        }
                        l_nTempX2 += px;
                    }

                    l_objDataArray = f_objData.elementAt(i);

                    // Rows whose histogram value is empty are skipped, even when slot 0 is not
                    // empty.
                    if (l_objDataArray[f_nHistogramValueIndex] != 1e-11F) {
                        if (m_objColorVector != null) {
                            Color l_objColor = m_objColorVector.get(i);

                            m_objUpTrendColor = l_objColor;
                            m_objDownTrendColor = l_objColor;
                        }
                        // Reverse height: the signed scaled value times py, measured from the zero
                        // level.
                        l_nTempY2 = py * (GetValue(l_objDataArray[f_nHistogramValueIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin));

                        // The first valid bar starts in the up color.
                        if (i == l_nIndex) {
                            f_objGraphics.setColor(m_objUpTrendColor);
                        }
                        // Outside reverse mode the height is recomputed from the bottom with the
                        // floor applied, and the compare value for this bar is updated.
                        if (!f_bReverseHistogramFlag) {

                            l_nTempY2 = py * ((GetValue(l_objDataArray[f_nHistogramValueIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                            l_nCompareValue = l_objDataArray[f_nHistogramValueIndex];


                            l_nTempY2 = getHistogramOffSetValue(l_nCompareValue, l_nOffsetvalue, l_nTempY2);

                            if (f_nYAxisData == 2 || f_nYAxisData == 3) {
                                l_nLTPMaxY2 = l_objDataArray[1];
                            } else {
                                l_nLTPMaxY2 = l_objDataArray[f_nHistogramValueIndex];
                            }
                        }
                        // Non-negative bars rise from the zero level with their top at f_nHeight -
                        // zero - height; a panel of 240, zero at 40 and a bar of 50 give a top y
                        // of 150 and a bar 50 pixels tall.
                        if (l_nTempY2 >= 0) {
                            // Up when the compare value held or rose against the previous bar,
                            // down when it fell; reverse mode always uses the up color for bars at
                            // or above zero.
                            if ((l_nLTPMaxY2 >= l_nLTPMaxY1) && (!f_bReverseHistogramFlag)) {
                                f_objGraphics.setColor(m_objUpTrendColor);
                            } else if ((l_nLTPMaxY2 < l_nLTPMaxY1) && (!f_bReverseHistogramFlag)) {

                                f_objGraphics.setColor(m_objDownTrendColor);
                            } else {
                                f_objGraphics.setColor(m_objUpTrendColor);
                            }
                            // Filled and then outlined in the same color; the AWT outline covers
                            // one more pixel at the right and bottom than the fill.
                            f_objGraphics.fillRect(Math.round(l_nTempX2 - Math.round(l_nWidth / 2)), Math.round(f_nHeight - l_nZeroPoint - l_nTempY2), Math.round(l_nWidth), Math.round(l_nTempY2));
                            f_objGraphics.drawRect(Math.round(l_nTempX2 - Math.round(l_nWidth / 2)), Math.round(f_nHeight - l_nZeroPoint - l_nTempY2), Math.round(l_nWidth), Math.round(l_nTempY2));
                        } else {
                            // Negative bars hang below the zero level with their absolute height,
                            // and reverse mode colors them down.
                            l_nTempY2 = Math.abs(l_nTempY2);
                            if ((l_nLTPMaxY2 >= l_nLTPMaxY1) && (!f_bReverseHistogramFlag)) {
                                f_objGraphics.setColor(m_objUpTrendColor);
                            } else if ((l_nLTPMaxY2 < l_nLTPMaxY1) && (!f_bReverseHistogramFlag)) {
                                f_objGraphics.setColor(m_objDownTrendColor);
                            } else {
                                f_objGraphics.setColor(m_objDownTrendColor);
                            }
                            f_objGraphics.fillRect(Math.round(l_nTempX2 - Math.round(l_nWidth / 2)), Math.round(f_nHeight - l_nZeroPoint), Math.round(l_nWidth), Math.round(l_nTempY2));
                            f_objGraphics.drawRect(Math.round(l_nTempX2 - Math.round(l_nWidth / 2)), Math.round(f_nHeight - l_nZeroPoint), Math.round(l_nWidth), Math.round(l_nTempY2));
                        }
                        // The current compare value becomes the previous one for the next bar.
                        l_nTempY1 = l_nTempY2;
                        l_nLTPMaxY1 = l_nLTPMaxY2;
                    }
                }

            }

        } catch (Exception ex) {
            System.out.println(ex);
        }
        ((Graphics2D) f_objGraphics).setStroke(m_objLineStyle);
    }//end of HistogramChartGenerator method

    //This method is handles the generation of Point Chart.
    private synchronized void PointChartGenerator(Graphics f_objGraphics, Vector<float[]> f_objData, int f_nWidth, int f_nHeight, int f_nStartIndex, int f_nEndIndex, float px, float py, float f_nMax, float f_nMin, int f_nVectorIndex, boolean f_bIsIndicator) {
        // Draws each non-empty row as a small oval at its slot center, 1 pixel wide or 2 when px
        // exceeds 3. The color is up when the value is greater than the previous drawn value,
        // starting from 0, and down otherwise, unless a color vector supplies it. Fewer than three
        // rows draw nothing.
        if (f_objData.size() <= 2) {
            return;
        }
        try {
            // x starts at the center of slot 0 and moves one slot per row, skipped rows included.
            float l_nTempY1 = 0, l_nTempX2 = px / 2;
            float l_nTempY2 = 0;
            float l_nY1Value = 0;
            float l_nY2Value = 0;
            int l_nRadius = 1;
            if (px > 3) {
                l_nRadius = 2;
            }

            int l_nIndex = f_nStartIndex;
            float l_nStartClosingValue = 0;

            for (int i = f_nStartIndex; i < f_objData.size(); i++) {
                float l_nValue = f_objData.elementAt(i)[f_nVectorIndex];

                if (l_nValue != 1e-11F) {
                    l_nIndex = i;
                    break;
                }

                l_nTempX2 += px;
            }
            l_nStartClosingValue = f_objData.elementAt(l_nIndex)[f_nVectorIndex];
            // Indicators use the main frame's base value for percentage scaling; other series use
            // their first valid value.
            if (f_bIsIndicator) {
                l_nStartClosingValue = m_objMainFrameClass.getBaseValue();
            } else {
                l_nStartClosingValue = f_objData.elementAt(l_nIndex)[f_nVectorIndex];
            }

            for (int i = l_nIndex; i < f_nEndIndex; i++) {

                // Emptiness is tested on slot 0, and the empty row still takes up its slot width.
                if ((f_objData.elementAt(i)[0] == 1e-11F)) {
                    l_nTempX2 += px;
                    continue;
                } else {
                    l_nTempY2 = py * ((GetValue(f_objData.elementAt(i)[f_nVectorIndex], l_nStartClosingValue, m_nDataScaleType, m_nMin) - f_nMin));
                    l_nY2Value = f_objData.elementAt(i)[f_nVectorIndex];

                    if (m_objColorVector == null) {

                        // The first point is compared with 0, so a positive first value is drawn
                        // in the up color.
                        if (l_nY2Value > l_nY1Value) {
                            f_objGraphics.setColor(m_objUpTrendColor);
                        } else {
                            f_objGraphics.setColor(m_objDownTrendColor);
                        }
                    } else {
                        Color l_objColor = m_objColorVector.get(i);

                        f_objGraphics.setColor(CheckForBestVisibleColor(l_objColor));
                    }

                    ((Graphics2D) f_objGraphics).drawOval(Math.round(l_nTempX2), Math.round(f_nHeight - l_nTempY2), l_nRadius, l_nRadius);
                    l_nTempX2 += px;

                    l_nTempY1 = l_nTempY2;
                    l_nY1Value = l_nY2Value;
                }

            }
        } catch (Exception ex) {
            System.out.println(ex);
        }

    }

    //This method is used in Histogram chart to offset the values.
    private float getHistogramOffSetValue(float f_nCompareValue, float l_nOffsetvalue, float f_nTempY) {
        // Gives small bars a visible minimum height. A value between 0 and the threshold gets 3, a
        // larger value whose height is under 3 also gets 3, and a value of exactly 0 gets 1.
        // Anything else, including negatives and a value equal to the threshold, keeps its height.
        // With threshold 2, value 1.5 gives 3, value 10 at height 2.4 gives 3, and value 10 at
        // height 40 stays 40.
        if ((f_nCompareValue < l_nOffsetvalue) && (f_nCompareValue > 0)) {
            f_nTempY = 3;

        } else if (f_nCompareValue > l_nOffsetvalue && f_nTempY < 3) {
            f_nTempY = 3;

        } else if (f_nCompareValue == 0) {
            f_nTempY = 1;

        }
        return f_nTempY;
    }

    /**
     * This method sets the contrast color used to draw lines that must stay
     * visible against the given color. The color is calculated by taking the
     * difference of the incoming color from white color so that the incoming
     * color is inverted and the result is obtained.
     *
     * @param f_objLineColor: The color to be contrasted.
     */
    public void setLineColor(Color f_objLineColor) {
        // Stores the complement of the given color: each channel becomes 255 minus itself, so (30,
        // 60, 90) becomes (225, 195, 165) and white becomes black; the new color is opaque
        // whatever the input's alpha.
        this.m_objLineContrastColor = f_objLineColor;
        int l_nRed = 255 - this.m_objLineContrastColor.getRed();
        int l_nGreen = 255 - this.m_objLineContrastColor.getGreen();
        int l_nBlue = 255 - this.m_objLineContrastColor.getBlue();
        m_objLineContrastColor = new Color(l_nRed, l_nGreen, l_nBlue);

    }

    /**
     * This method returns the given color, or its contrast color if the given
     * color is the same as the background color of the chart.
     *
     * @return m_objBestVisibleColor The best visible color
     *
     */
    public Color CheckForBestVisibleColor(Color f_objColor) {
        Color m_objBestVisibleColor = f_objColor;
        // Color.equals compares the full ARGB value, so only an exact match with the background is
        // swapped, and a match also updates m_objLineContrastColor. The color passed in must not
        // be null.
        if (m_objBestVisibleColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)) {
            setLineColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
            m_objBestVisibleColor = m_objLineContrastColor;
        } else {
            m_objBestVisibleColor = f_objColor;
        }

        return m_objBestVisibleColor;
    }

    /**
     * This method sets the current background color of the chart.
     *
     */
    public void setCurrentBackGroundColor(Color f_objBackGroundColor) {
        m_objBackGroundColor = f_objBackGroundColor;
    }

    /**
     * This method gets the contrast color for drawing lines.
     *
     * @return m_objLineContrastColor The contrast color.
     *
     */
    public Color getLineColor() {
        return this.m_objLineContrastColor;
    }

    /**
     * This method takes the four values, the current value, the base value, the
     * data type and the minimum value and returns the value based on the data
     * type. The data types are, the current value itself for normal data type,
     * the value calculated by the formula, <br> <br> 100 *(currentValue
     * –basevalue) / |base value| , for percentage type. Or the log of the value
     * with respect to the minimum value for logarithmic type.
     *
     * @param f_nCurrentValue The current value which the graphics is plotted
     * for.
     * @param f_nBaseValue The base value w.r.t. which the data type makes the
     * difference.
     * @param f_nDataScaleType The data type in which the values have to be
     * plotted.
     * @param f_nMin The minimum value.
     *
     * @return current The current value which is calculated according to the
     * data type and the base value and the minimum value and the actual value.
     * For percentage type a zero or missing base value gives -100, and a
     * missing current value is returned unchanged.
     *
     */
    public float GetValue(float f_nCurrentValue, float f_nBaseValue, int f_nDataScaleType, float f_nMin) {

        // Scale 0 returns the value unchanged, and so does any unknown code after the switch.
        switch (f_nDataScaleType) {
            case 0:
                return f_nCurrentValue;
            case 1:

                if (f_nBaseValue == 0 || f_nBaseValue == 1e-11F || f_nCurrentValue == 1e-11F) {
                    if (f_nCurrentValue == 1e-11F) {
                        return 1e-11F;
                    }
                    return -100;
                }
                // Base 50 and current 55 give (5 * 100) / 50 = 10. Dividing by the absolute base
                // keeps the sign of the change for a negative base: base -50 and current -45 also
                // give 10.
                float l_nPValue = ((f_nCurrentValue - f_nBaseValue) * 100) / Math.abs(f_nBaseValue);

                return l_nPValue;
            case 2:
                float l_nLog10CurrentValue = 0;

                // For a minimum below 1 the value is shifted by 1 - min, so the minimum maps to
                // log10(1) = 0; a minimum of -4 and a value of 5 give log10(10) = 1.
                if (f_nMin < 1) {
                    l_nLog10CurrentValue = (float) Math.log10(1 - f_nMin + f_nCurrentValue);
                } else if (f_nMin > 1 && f_nCurrentValue < 1) {
                    l_nLog10CurrentValue = (float) (Math.log10(f_nMin - f_nCurrentValue + f_nCurrentValue) - Math.log10(f_nMin + (f_nMin - f_nCurrentValue)));
                } else {
                    // The remaining cases, a minimum of exactly 1, or a minimum above 1 with a
                    // value of at least 1, take the plain logarithm: a value of 100 gives 2.
                    l_nLog10CurrentValue = (float) Math.log10(f_nCurrentValue);
                }
                return l_nLog10CurrentValue;
        }
        return f_nCurrentValue;
    }
}//end of ChartGenerator class
