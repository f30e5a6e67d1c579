/*
 * Paints trading-signal markers over a price chart. For each bar whose signal record has a flag
 * set, it draws a formatted value label, an up or down arrow, an X cross or a small triangle at a
 * fixed pixel offset from that bar's two computed y positions. SignalGenerator walks the bar data
 * and the signal list by the same index and tracks each bar's x centre. It hands the shapes to
 * private helpers, which build three-point polygons with a thick stroke using xCor and yCor.
 * Colours and the label font are set once in the constructor; the font name and style come from
 * TGraph's shared property table, and values are printed with the plotter's number format.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Line2D;
import java.util.Vector;

/**
 * Holds the colours and label font used for signal markers. Its drawing method is synchronized, so
 * concurrent paint calls on the same instance run one at a time.
 */
class CSignalDisplayer
{
    /**
     * Supplies m_objNumberFormat, which prints a bar's value next to its signal.
     */
    private Plotter  m_objPlotter;
    /**
     * A deeper green than the literal RGB, because the constructor applies darker(); its
     * brighter() form marks exit-short crosses and profit-stop triangles.
     */
    private Color m_objUpTrendColor;
    /**
     * Its brighter() form marks sell crosses and stop-loss triangles.
     */
    private Color m_objDownTrendColor;
    
    /**
     * Font name and style are read once in the constructor; the size is passed with each
     * SignalGenerator call.
     */
    private String   m_strFont;
    private int		 m_nStyle;
    
    /**
     * Value labels are always drawn in black, whatever the up and down colours are.
     */
    private Color m_objTextColor = Color.black;
    
    /**
     * Construtor
     * @param  objPlotter Reference to plotter class
     */
    public CSignalDisplayer(Plotter objPlotter)
    {
        m_objPlotter = objPlotter;

        m_objUpTrendColor = new Color(50,180,50).darker();
        m_objDownTrendColor = new Color(230,50,50);
        
        // Load Properties for General and Plotter Action Properties.
        m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Font", "TimesNewRoman"));
        // The property keys are this object's toString() plus a suffix. When no entry exists, the
        // font falls back to the named default and the style to bold. A stored style that is not
        // an integer makes Integer.valueOf throw NumberFormatException out of the constructor.
        m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"FontStyle", String.valueOf(Font.BOLD))).intValue(); // Integer
    }
    
    ////////////////////////////////////////
    //
    // SIGNALS
    //
    ////////////////////////////////////////
    
    /**
     * Produces cross, buy and sell signals onto the chart
     */
    protected synchronized void SignalGenerator(Graphics graphics, Vector<float[]> vtValues, Vector<CSignalStoreClass> vtSignalData, int WIDTH, int nHeight, int l_nPointer,
    		int l_nPointer2, float barWidth, float ratio, float val, float min, Color downColor, Color upColor, int chart, float scale, boolean bShowArrow,
    		boolean bShowValue, boolean bShowStopValue, int l_nFontSize)
    {
        // With all three flags false, nothing is computed or drawn. Any one true flag runs the
        // full pass, and each drawing step below checks its own flag again.
        if(bShowArrow==true || bShowValue==true || bShowStopValue==true) // Check if signal to be shown or not
        {
	        // Any exception thrown while painting is caught below and silently ends the pass, so
	        // no markers are drawn for the remaining bars. Examples are a bar array shorter than
	        // four entries, or a Graphics that is not a Graphics2D when a shape is drawn.
	        try
	        {
		        // Starting at half a bar puts each marker at the bar centre. With barWidth 8, the
		        // first bar centre is x=4 and the next is 12.
		        float xAxis = (barWidth)/2f; // x position of the current bar's centre
		        float change = 0f;
		        float openPriceChange = 0f;
		        // This stays at l_nPointer when every bar from there on is a placeholder. The
		        // second loop then starts at l_nPointer again, but with xAxis already moved past
		        // all of those bars.
		        int nFirstBar = l_nPointer;
		        String strText = "";
		        
		        // skip the background trading-day placeholder bars to find the first real bar on the x axis
		        for(int i = l_nPointer; i < vtValues.size();i++)
		        {	            
		        	// get current data bar
		            float[] fData = vtValues.elementAt(i);
		            
		        	// Placeholder bars still take up a slot on the x axis, so the shift below runs
		        	// for each one. For example, barWidth 8 and two placeholders before the first
		        	// real bar leave xAxis at 4+16=20.
		        	if(fData[0]==1e-11f) // placeholder marker value
		        	{
		            	// Don't Change the x-axis position
		            }else
		            {
		                nFirstBar = i; // first bar found is the position where we start the signals painting
		                
		                // The break comes before the shift, so xAxis stays at the centre of this
		                // first real bar.
		                break;
		            }
		            
		        	// Shift x-axis
		            xAxis += barWidth;
		        }
		        
	            // Start painting at the right bar.
	        	for(int i=nFirstBar;i < vtValues.size();i++)
	            {

		            // y and y2 are pixel rows taken from columns 2 and 3 of the bar array.
		            // GeneralMethods maps each raw value and subtracts its required minimum, and
		            // the result is scaled by ratio.
		            float y = 0f;
		            float y2 = 0f;
		            
	            	// For chart type 3 the columns swap: y uses column 3 and y2 uses column 2, and
	            	// neither is subtracted from nHeight. Every other chart type flips the scaled
	            	// value as nHeight minus it, so larger values land nearer the top.
	            	if(chart == 3) // candle chart
	            	{
	            		y = ratio * (GeneralMethods.getValue(((float[]) vtValues.elementAt(i))[3],scale, chart, min) - GeneralMethods.getRequiredMin(min, chart));
	                    y2 = ratio * (GeneralMethods.getValue(((float[]) vtValues.elementAt(i))[2],scale, chart, min) - GeneralMethods.getRequiredMin(min, chart));
	            	}else
	            	{
	            		y = nHeight - ratio * (GeneralMethods.getValue(((float[]) vtValues.elementAt(i))[2],scale, chart, min) - GeneralMethods.getRequiredMin(min, chart));
	                    y2 = nHeight - ratio * (GeneralMethods.getValue(((float[]) vtValues.elementAt(i))[3],scale, chart, min) - GeneralMethods.getRequiredMin(min, chart));
	            	}
	            	
	                // Signals are matched to bars by index, and bars past the end of vtSignalData
	                // get no markers. xAxis only advances inside this branch, but every later
	                // index is also past the end, so nothing is drawn at the stale position.
	                if(i<vtSignalData.size())
	                {
	                    CSignalStoreClass objStore = (CSignalStoreClass)vtSignalData.elementAt(i);
	                    
	                    // Show Values
	                    if(bShowValue == true
	                       && (objStore.isBuySiganl() == true
	                           || objStore.isSellShortSignal() == true
	                           || objStore.isSellSignal() == true
	                           || objStore.isExitShortSignal() == true
	                           || objStore.isProfitStopSiganlForLongTrend() == true
	                           || objStore.isStopLossSiganlForLongTrend() == true
	                           || objStore.isTrailingStopSignalForLongTrend() == true
	                           || objStore.isInActivityStopSignalForLongTrend() == true
	                           || objStore.isProfitStopSiganlForShortTrend() == true
	                           || objStore.isStopLossSiganlForShortTrend() == true
	                           || objStore.isTrailingStopSignalForShortTrend() == true
	                           || objStore.isInActivityStopSignalForShortTrend() == true))
	                    {
                            // A label is printed for any of the twelve signal kinds: column 0 of
                            // the bar, formatted by the plotter. The font is set here for every
                            // label, which matters because drawCrossUpOrDown leaves its own
                            // 14-point Arial on graphics.
                            graphics.setFont(new Font(m_strFont, m_nStyle, l_nFontSize));
	                        
	                        strText = m_objPlotter.m_objNumberFormat.format(((float[]) vtValues.elementAt(i))[0]);
	                        
	                        graphics.setColor(m_objTextColor);
	                        // The label shares the y2+10 anchor with the buy arrow and the
	                        // exit-short cross, so these overlap when they appear on the same bar.
	                        graphics.drawString(strText, Math.round(xAxis), Math.round(y2+10));
	                    }
	                    
	                    // Show arrow signals.
	                    if(objStore.isBuySiganl() == true && bShowArrow == true)
	                    {
	                        // Up Arrow
	                        graphics.setColor(m_objUpTrendColor);
	                        
	                        // Both ends passed here are the same point, so the helper's angle is
	                        // atan2(0,0)=0 and only x2 and y2 place the shape.
	                        drawArrowUp((Graphics2D)graphics,
	                                Math.round(xAxis),
	                                Math.round(y2 + 10),
	                                Math.round(xAxis),
	                                Math.round(y2 + 10), 2, downColor, upColor);
	                    }
	                    
	                    // The sell-short arrow is anchored 17 pixels before y, on the opposite
	                    // side from the y2-based markers.
	                    if(objStore.isSellShortSignal() == true && bShowArrow == true)
	                    {
	                        // Down Arrow
	                        graphics.setColor(m_objDownTrendColor);
	                        
	                        drawArrowDown((Graphics2D)graphics,
	                                Math.round(xAxis),
	                                Math.round(y - 17),
	                                Math.round(xAxis),
	                                Math.round(y - 17), 2, downColor, upColor);
	                    }
	                    
	                    // The sell cross is anchored at y-20 (17 plus 3), and drawCrossUpOrDown
	                    // moves its baseline a further 7 pixels to y-13.
	                    if(objStore.isSellSignal() == true && bShowArrow == true)
	                    {
	                        // Cross
	                        graphics.setColor(m_objDownTrendColor.brighter());
	                        
	                        drawCrossUpOrDown((Graphics2D)graphics,
	                                Math.round(xAxis),
	                                Math.round(y - 17 - 3),
	                                Math.round(xAxis),
	                                Math.round(y - 17 - 3), downColor, upColor);
	                    }
	
	                    // The exit-short cross uses the same y2+10 anchor as the buy arrow, in the
	                    // brighter up colour.
	                    if(objStore.isExitShortSignal() == true && bShowArrow == true)
	                    {
	                    	// Cross
	                        graphics.setColor(m_objUpTrendColor.brighter());
	                        
	                        drawCrossUpOrDown((Graphics2D)graphics,
	                                Math.round(xAxis),
	                                Math.round(y2 + 10),
	                                Math.round(xAxis),
	                                Math.round(y2 + 10), downColor, upColor);
	                    }

	                    // Long-side stop triangles are placed relative to y: the profit stop at
	                    // y-14 and the other three at y-20. Only colour tells those three apart.
	                    if(objStore.isProfitStopSiganlForLongTrend() == true && bShowArrow == true)
	                    {
	                    	// to indicate the long profit stop signal
	                        graphics.setColor(m_objUpTrendColor.brighter());
	                        
	                        drawTriangle((Graphics2D)graphics,
	                                Math.round(xAxis),
	                                Math.round(y - 14),
	                                Math.round(xAxis),
	                                Math.round(y - 14), 2, downColor, upColor);
	                    }

	                    if(objStore.isStopLossSiganlForLongTrend() == true && bShowArrow == true)
	                    {
	                    	// to indicate the long stop loss signal
	                        graphics.setColor(m_objDownTrendColor.brighter());
	                        
	                        drawTriangle((Graphics2D)graphics,
	                                Math.round(xAxis),
	                                Math.round(y - 20),
	                                Math.round(xAxis),
	                                Math.round(y - 20), 2, downColor, upColor);
	                    }

	                    // Trailing and inactivity long stops share y-20 with the stop-loss
	                    // triangle. On a bar carrying several of them, the last one drawn in this
	                    // order covers the others.
	                    if(objStore.isTrailingStopSignalForLongTrend() == true && bShowArrow == true)
	                    {
	                        // to indicate the long trailing stop signal
	                    	graphics.setColor(Color.BLUE.brighter());
	                    	
	                    	drawTriangle((Graphics2D)graphics,
	                            	Math.round(xAxis),
	                                Math.round(y - 20),
	                                Math.round(xAxis),
	                                Math.round(y - 20), 2, downColor, upColor);
	                    }

	                    if(objStore.isInActivityStopSignalForLongTrend() == true && bShowArrow == true)
	                    {
	                    	// to indicate the long inactivity stop signal
	                    	graphics.setColor(Color.darkGray.brighter());
	                    	
	                    	drawTriangle((Graphics2D)graphics,
	                            	Math.round(xAxis),
	                                Math.round(y - 20),
	                                Math.round(xAxis),
	                                Math.round(y - 20), 2, downColor, upColor);
	                    }

	                    // The short side mirrors this on y2: the profit stop at y2+14 and the
	                    // other three at y2+20, with the same colour scheme and overwrite order.
	                    if(objStore.isProfitStopSiganlForShortTrend() == true && bShowArrow == true)
	                    {
	                    	// to indicate the short profit stop signal
	                        graphics.setColor(m_objUpTrendColor.brighter());
	                        
	                        drawTriangle((Graphics2D)graphics,
	                                Math.round(xAxis),
	                                Math.round(y2 + 14),
	                                Math.round(xAxis),
	                                Math.round(y2 + 14), 2, downColor, upColor);
	                    }

	                    if(objStore.isStopLossSiganlForShortTrend() == true && bShowArrow == true)
	                    {
	                    	// to indicate the short stop loss signal
	                        graphics.setColor(m_objDownTrendColor.brighter());
                        
	                        drawTriangle((Graphics2D)graphics,
	                                Math.round(xAxis),
	                                Math.round(y2 + 20),
	                                Math.round(xAxis),
	                                Math.round(y2 + 20), 2, downColor, upColor);
	                    }

	                    if(objStore.isTrailingStopSignalForShortTrend() == true && bShowArrow == true)
	                    {
	                        // to indicate the short trailing stop signal
	                    	graphics.setColor(Color.BLUE.brighter());
	                    	
	                    	drawTriangle((Graphics2D)graphics,
	                            	Math.round(xAxis),
	                                Math.round(y2 + 20),
	                                Math.round(xAxis),
	                                Math.round(y2 + 20), 2, downColor, upColor);
	                    }

	                    if(objStore.isInActivityStopSignalForShortTrend() == true && bShowArrow == true)
	                    {
	                    	// to indicate the short inactivity stop signal
	                    	graphics.setColor(Color.darkGray.brighter());
	                    	
	                    	drawTriangle((Graphics2D)graphics,
	                            	Math.round(xAxis),
	                                Math.round(y2 + 20),
	                                Math.round(xAxis),
	                                Math.round(y2 + 20), 2, downColor, upColor);
	                    }
	                    
	                    // Advance x-axis
                        xAxis += barWidth;
	                }
	            }	            
	        }catch(Exception e )
	        {	        	
	        }
        }
    }
    
    /**
     * Returns the horizontal offset of a point l_nLength away at angle x, truncated toward zero.
     * With length 2, angle 0.7 gives 2*sin(0.7)=1.29, so 1, and angle -0.7 gives -1.
     */
    private int xCor(int l_nLength, double x)
    {
    	return (int)(l_nLength * Math.sin(x));
    }
    
    /**
     * The vertical counterpart uses cosine. 2*cos(±0.7)=1.53 truncates to 1, so both head points
     * sit one pixel off the tip in the same vertical direction.
     */
    private int yCor(int l_nLength, double x)
    {
    	
    	return (int)(l_nLength * Math.cos(x));    	
    }
    
    /**
     * Draws an "X" marker centred horizontally on x2.
     */
    private void drawCrossUpOrDown(Graphics2D graphics, int x1, int y1, int x2, int y2, Color downColor, Color upColor)
    {
        // The cross uses its own fixed 14-point bold Arial. This replaces the font graphics held
        // and stays set after the method returns.
        Font l_objFont = new Font("ARIAL", Font.BOLD, 14);
        
        graphics.setFont(l_objFont);
        FontMetrics l_objFontMetrics = graphics.getFontMetrics(l_objFont);
        
        String l_strText = "X";
        
        // Centres the X on x2 by subtracting half its measured width with integer division; a
        // width of 9 gives x2-4. The baseline at y2+7 drops the glyph below the anchor point.
        graphics.drawString(l_strText, (float)(x2 - (int)Math.round(l_objFontMetrics.stringWidth(l_strText)/2)),
        		(float)(y2 + 7));
    	
    }

    /**
     * Draws a down arrow whose head is at (x2, y2).
     */
    private void drawArrowDown(Graphics2D graphics, int x1, int y1, int x2, int y2, float s, Color downColor, Color upColor)
    {
        // getting angle
        double l_fAngel = Math.atan2(x1 - x2, y1 - y2);
        
        // Set Arrow line width
        graphics.setStroke(new BasicStroke(5.0f));        
        
        // length of arrow heads
        int l_nLen = 2;
        
        // With the angle at 0, the head points are (x2,y2), (x2-1,y2-1) and (x2+1,y2-1). The
        // 5-pixel stroke turns this tiny triangle into a solid blob.
        Polygon arrowHead = new Polygon();
        arrowHead.addPoint(x2, y2);
        arrowHead.addPoint(x2 - xCor(l_nLen, l_fAngel + .7), y2 - yCor(l_nLen, l_fAngel + .7));
        arrowHead.addPoint(x2 - xCor(l_nLen, l_fAngel - .7), y2 - yCor(l_nLen, l_fAngel  - .7));
        graphics.drawPolygon(arrowHead);
        
        // The shaft runs from just above the head to 10 pixels above it, so the head is the lowest
        // point and the arrow points down on screen. Afterwards the stroke is set to a fresh
        // 1-pixel BasicStroke, not back to the stroke graphics had before.
        graphics.draw(new Line2D.Float(x2, y2 - 1, x2, y2 - 10));
        
        // set stroke to normal
        graphics.setStroke(new BasicStroke(1.0f));
    }
    
    /**
     * Draws an up arrow whose head is at (x2, y2).
     */
    private void drawArrowUp(Graphics2D graphics, int x1, int y1, int x2, int y2, float s, Color downColor, Color upColor)
    {
        // getting angle
        double l_fAngel = Math.atan2(x1 - x2, y1 - y2);
        
        // Set Arrow line width
        graphics.setStroke(new BasicStroke(5.0f));        
        
        // length of arrow heads
        int l_nLen = 2;
        
        // Mirrors drawArrowDown by adding the offsets, which puts the head points at (x2+1,y2+1)
        // and (x2-1,y2+1), below the tip.
        Polygon arrowHead = new Polygon();
        arrowHead.addPoint(x2, y2);
        arrowHead.addPoint(x2 + xCor(l_nLen, l_fAngel + .7), y2 + yCor(l_nLen, l_fAngel + .7));
        arrowHead.addPoint(x2 + xCor(l_nLen, l_fAngel - .7), y2 + yCor(l_nLen, l_fAngel  - .7));
        graphics.drawPolygon(arrowHead);
        
        // The shaft extends downward from the tip, so the arrow points up.
        graphics.draw(new Line2D.Float(x2, y2 + 1, x2, y2 + 10));
        
        // set stroke to normal
        graphics.setStroke(new BasicStroke(1.0f));
    }
    
    /**
     * Draws a small triangle marker at (x2, y2).
     */
    private void drawTriangle(Graphics2D graphics, int x1, int y1, int x2, int y2, float s, Color downColor, Color upColor)
    {
        // getting angle
        double l_fAngel = Math.atan2(x1 - x2, y1 - y2);
   
        // Set Arrow line width
        graphics.setStroke(new BasicStroke(5.0f));        
        
        // length of arrow heads
        int l_nLen = 2;
        
        // Uses the same head as drawArrowUp but no shaft, giving a thick three-point polygon with
        // its tip at (x2,y2) and its base one pixel lower.
        Polygon arrowHead = new Polygon();
        arrowHead.addPoint(x2, y2);
        arrowHead.addPoint(x2 + xCor(l_nLen, l_fAngel + .7), y2 + yCor(l_nLen, l_fAngel + .7));
        arrowHead.addPoint(x2 + xCor(l_nLen, l_fAngel - .7), y2 + yCor(l_nLen, l_fAngel  - .7));
        graphics.drawPolygon(arrowHead);
        
        // set stroke to normal
        graphics.setStroke(new BasicStroke(1.0f));
    }
}
