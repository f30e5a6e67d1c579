/*
 * Draws the price series of a second instrument as an overlay on the main chart. Rows arrive whole
 * through setIndicatorVector or one at a time through ComputeLastTick, which follows the latest
 * entry of the main frame's sorted performance map and pads missing rows with the 1e-11 marker.
 * ComputeCoordinates finds the minimum and maximum over the visible rows, optionally converts them
 * to percentage change from the first valid close, and widens the shared Plotter's range. Draw
 * then hands the rows, those bounds and the stroke to ChartGenerator. setGeneralConfigPanel must
 * run before computing or drawing, because both read the Plotter. SaveConfigurationString and
 * LoadTemplateObject write and read a pipe-separated settings string, and loading also registers
 * the instrument with the data fetcher, handler and symbol stores.
 */
package Chart;

import GalneTec.CInstrumentDataFetcherConfig;
import GalneTec.ChartDataFetcher;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Line2D;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

class CompareSecurity implements Indicator, GeneralConfigFrameInterface
{

    float px;
    float py;
    /**
     * Vertical bounds passed to ChartGenerator in Draw. The range computation overwrites them with
     * the raw or percentage range of the visible rows, and loading a template resets them to zero.
     */
    float m_nLTPMin;
    float m_nLTPMax;

    //Compared security Min/Max values
    private float m_nCompareSecurityMin = 0.0f;
    /**
     * Read back through getIndicatorMin and getIndicatorMax, and written by each range computation
     * and by setIndicatorMaxMinValue. Draw tests whether the minimum is negative to choose the
     * flag it passes to GenerateChart.
     */
    private float m_nCompareSecurityMax = 0.0f;

    //Defined Upwards & Downwards Trend Colors
    Color m_objUpTrendColor;
    Color m_objDownTrendColor;
    //Line width and style
    float m_nLineWidth;
    /**
     * Rebuilt whenever the width or dash pattern changes (constructor, template load,
     * setWidthAndStyle), so it always matches the fields saved to the template.
     */
    BasicStroke m_objLineStyle;
    float[] m_nDashPattern;
    Plotter m_objPlotter;

    //****** Parameters ***************
    // User Inputs as Parameters
    private int m_nCompareSecurityPeriod;
    /**
     * Stored and returned only. Draw takes the type as a separate argument rather than reading
     * this field.
     */
    private int m_nCompareSecurityType;

    private NumberFormat m_objNumberFormat = new DecimalFormat("#0.00");

    //****** Local Variables ***************
    private Line2D m_objLine = new Line2D.Float();
    /**
     * One float[5] row per time slot, laid out as {last traded price, open, high, low, volume} as
     * built in ComputeLastTick. A value of 1e-11 in a row marks a slot with no data for this
     * instrument.
     */
    private Vector<float[]> m_objCompareSecurityVector = new Vector<float[]>();
    /**
     * Start index of the most recent Draw. getArray uses it to turn a visible offset into a row
     * index, and the range scan falls back to it for some chart types.
     */
    private int m_nNewStartIndex = 0;
    private int m_nNewEndIndex = 0;
    /**
     * Set by setComputeFlag and by setMethodType sub type 1, and cleared at the end of every range
     * computation.
     */
    private boolean m_bSetCalcPeriod = false;
    MainFrameClass m_objMainFrameClass;

    private int m_nCheckEndIndex = 0;

    //Defined Indicator Color Variable
    private Color m_objColor[] = new Color[5];

    private ChartGenerator m_objChartGenerator;

    private int m_nOHLCIndex = 0;
    private String m_strIndicatorName = "";

    /**
     * Instrument key of the compared security. It is also the key used to look up ticks in the
     * performance map and to remove the instrument in deleteIndicator.
     */
    private String m_strCompareSecurity;

    private String m_strSymmbol;
    // Duration code (Constants) of the compared curve.
    String m_strDuration = Constants.ONEDAY;
    public int m_nDecimal;
    private int m_nChartType;
    private NumberFormat m_objFormat;

    private float m_nStandardDeviationValue = 2.0f;
    private InstrumentConfiguration m_objInstrumentConfiguration;
    /**
     * Close of the first valid visible row, refreshed by each range computation. It starts as the
     * no-data marker until a computation has run.
     */
    private float m_nBaseValue = 1e-11f;

    private JTextField m_objPriceMultiplierTextField;
    /**
     * Kept equal to the instrument configuration's multiplier whenever either one is set here, so
     * the two values stay in step.
     */
    private float m_nPriceMultiplier = 1.0f;

    public CompareSecurity()
    {
        
    }
    /**
     * Takes the instrument key, symbol and decimal count from the passed configuration and sets
     * the default colours and a dotted 0.7-wide stroke. The chart type starts at 1, which the
     * range scan treats as a close-only series.
     */
    public CompareSecurity(MainFrameClass f_objMainFrameClass, InstrumentConfiguration f_objInstrumentConfiguration)
    {
        m_objMainFrameClass = f_objMainFrameClass;
        m_objInstrumentConfiguration = f_objInstrumentConfiguration;

	m_objInstrumentConfiguration.m_nPriceMultiplier = m_nPriceMultiplier;

        if(m_objInstrumentConfiguration == null)
        {
            m_objInstrumentConfiguration = new InstrumentConfiguration();
        }

        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        px = 0.0f;
        py = 0.0f;
        m_nDashPattern = new float[2];
        m_nDashPattern[0] = 1.0f;
        m_nDashPattern[1] = 1.0f;
        m_nLTPMax = 0.0f;
        m_nLTPMin = 0.0f;
        m_nLineWidth=0.7f;
        // The dash array {1, 1} alternates one unit drawn with one unit blank. A miter limit of 10
        // is the usual AWT default.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_nDashPattern, 0.0f);
        m_nCompareSecurityPeriod = 20;

        //setting the default colors
        m_strCompareSecurity = f_objInstrumentConfiguration.m_strInstrumentID;
        // Picks one fixed colour, used for both trends, when the instrument key equals one of
        // these period codes, ignoring case. Any other key draws in black.
        if (m_strCompareSecurity.equalsIgnoreCase("1D"))
        {
            m_objUpTrendColor = new Color(0, 198, 226);
            m_objDownTrendColor = new Color(0, 198, 226);
        }
        else if (m_strCompareSecurity.equalsIgnoreCase("1W"))
        {
            m_objUpTrendColor = Color.RED;
            m_objDownTrendColor = Color.RED;
        }
        else if (m_strCompareSecurity.equalsIgnoreCase("3M"))
        {
            m_objUpTrendColor = Color.CYAN;
            m_objDownTrendColor = Color.CYAN;
        }
        else if (m_strCompareSecurity.equalsIgnoreCase("6M"))
        {
            m_objUpTrendColor = Color.ORANGE;
            m_objDownTrendColor = Color.ORANGE;
        }
        else if (m_strCompareSecurity.equalsIgnoreCase("1Y"))
        {
            m_objUpTrendColor = Color.GREEN;
            m_objDownTrendColor = Color.GREEN;
        }
        else if (m_strCompareSecurity.equalsIgnoreCase("2Y"))
        {
            m_objUpTrendColor = new Color(102, 102, 0);
            m_objDownTrendColor = new Color(102, 102, 0);
        }
        else
        {
            m_objUpTrendColor = Color.BLACK;
            m_objDownTrendColor = Color.BLACK;
        }

        //end of setting the default colors

        m_strSymmbol = f_objInstrumentConfiguration.m_strSymbol;
        m_nChartType = 1;
        m_nDecimal = f_objInstrumentConfiguration.m_nDecimals;

        // Builds one zero per decimal place. For example, 3 decimals gives "#0.000", while 0 or a
        // negative count falls back to "#0.00".
        String l_strDecmialFormat = "#0.";
        if (m_nDecimal > 0)
        {
            for (int l_nCount = 0; l_nCount < m_nDecimal; l_nCount++)
            {
                l_strDecmialFormat = l_strDecmialFormat + "0";
            }
        }
        else
        {
            l_strDecmialFormat = l_strDecmialFormat + "00";
        }

	
        m_objFormat = new DecimalFormat(l_strDecmialFormat);




    }

   

    public void setCompareSecurityPeriod(int f_nPeriod)
    {
    }

    /**@postcondition: Compare Security Type is set
    */
    public void setCompareSecurityType(int f_nType)
    {
        m_nCompareSecurityType = f_nType;
    }

    /**@postcondition: Compare Security data is set using a copy of the passed vector
    */
    public void setIndicatorVector(Vector f_objVector)
    {
        // Vector.clone copies the list but not the float arrays, so rows are shared with the
        // caller, while adding or removing rows on either side does not affect the other.
        m_objCompareSecurityVector = (Vector) f_objVector.clone();
    }

    /**@postcondition: Minimum variable is set using the passed value
    */
    public void setLTPMin(float f_nMin)
    {

        m_nLTPMin = f_nMin;
    }

    /**@postcondition: Maximum variable is set using the passed value
    */
    public void setLTPMax(float f_nMax)
    {        
        m_nLTPMax = f_nMax;
       
    }

    /**@postcondition: Sets the Compute Flag
    */
    public void setComputeFlag(boolean f_bComputeFlag)
    {
        m_bSetCalcPeriod = f_bComputeFlag;
    }

    /**@postcondition: Returns the Compare Security Period
    */
    public int getPeriod()
    {
        return m_nCompareSecurityPeriod;
    }

    /**@postcondition: Returns the Compare Security type
    */
    public int getType()
    {
        return m_nCompareSecurityType;
    }

    public String toString()
    {
        return m_strSymmbol;
    }

    /**
     * Finds the first valid row at or after the start index, then the highest and lowest values up
     * to the end index. It uses closes, or highs and lows depending on the chart type, and skips
     * 1e-11 markers. Under percentage scale both extremes become percent change from that first
     * close. The results go to the LTP bounds, to the indicator min and max, and into the
     * Plotter's range when they widen it. The scale applied is the Plotter's m_nDataScaleType,
     * whatever the last argument holds.
     */
    public void ComputeCompareSecurityCoordinates(Vector<float[]> f_objData, int f_nNewStartIndex, int f_nNewEndIndex, int f_nDataScaleType)
    {
      
        // With no rows there is nothing to measure, and the stored bounds keep their previous
        // values.
        if (m_objCompareSecurityVector.size() == 0 || m_objCompareSecurityVector == null)
        {
            return;
        }
        float l_nMax = 0.0f;
	float l_nMin = 0.0f;
        int l_nIndex = f_nNewStartIndex;
        // Chart types 1, 5, 2, 3 and 4 measure the close column. Types 8, 41 and 31 measure high
        // and low. Any other type leaves both extremes at 0 and the index at the start argument.
        switch (m_nChartType)
        {
            case 1:
            case 5:


                // If no valid row exists in the range, the index stays at this default: the start
                // of the last Draw here, and f_nNewStartIndex for types 3 and 4.
                l_nIndex = m_nNewStartIndex;

                // Skips leading marker rows. For example, with start 10 and rows 10 and 11 holding
                // 1e-11, the scan stops at row 12.
                for (int i = f_nNewStartIndex; i < f_nNewEndIndex; i++)
                {
                    float l_nValue = m_objCompareSecurityVector.elementAt(i)[0];
                    if (l_nValue != 1e-11f)
                    {
                        l_nIndex = i;
                        break;
                    }
                }

                // Stops when the chosen row lies past the end of the data, before any element is
                // read at that index.
                if (l_nIndex >= m_objCompareSecurityVector.size())
                {
                    return;
                }

                l_nMax = m_objCompareSecurityVector.elementAt(l_nIndex)[0];
                l_nMin = m_objCompareSecurityVector.elementAt(l_nIndex)[0];
                // Seeds min and max with the first valid close, so a range holding one valid row
                // gives min equal to max.
                for (int l_nCount = l_nIndex; l_nCount < f_nNewEndIndex && l_nCount < m_objCompareSecurityVector.size(); l_nCount++)
                {

                    float[] l_objTick = m_objCompareSecurityVector.elementAt(l_nCount);

                    if (l_objTick[0] > l_nMax && l_objTick[0] != 1e-11f)
                    {
                        l_nMax = l_objTick[0];
                    }
                    if (l_objTick[0] < l_nMin && l_objTick[0] != 1e-11f)
                    {
                        l_nMin = l_objTick[0];
                    }
                }
                break;
            // Types 2, 3 and 4 repeat the close-based scan. Only types 1 and 5 also stop the loop
            // at the vector's size.
            case 2:

                l_nIndex = m_nNewStartIndex;

                for (int i = f_nNewStartIndex; i < f_nNewEndIndex; i++)
                {
                    float l_nValue = m_objCompareSecurityVector.elementAt(i)[0];
                    if (l_nValue != 1e-11f)
                    {
                        l_nIndex = i;
                        break;
                    }
                }

                if (l_nIndex >= m_objCompareSecurityVector.size())
                {
                    return;

                }

                l_nMax = m_objCompareSecurityVector.elementAt(l_nIndex)[0];
                l_nMin = m_objCompareSecurityVector.elementAt(l_nIndex)[0];
                for (int l_nCount = l_nIndex; l_nCount < f_nNewEndIndex; l_nCount++)
                {

                    float[] l_objTick = m_objCompareSecurityVector.elementAt(l_nCount);

                    if (l_objTick[0] > l_nMax && l_objTick[0] != 1e-11f)
                    {
                        l_nMax = l_objTick[0];
                    }
                    if (l_objTick[0] < l_nMin && l_objTick[0] != 1e-11f)
                    {
                        l_nMin = l_objTick[0];
                    }
                }
                break;
            case 3:

                l_nIndex = f_nNewStartIndex;

                for (int i = f_nNewStartIndex; i < f_nNewEndIndex; i++)
                {
                    float l_nValue = m_objCompareSecurityVector.elementAt(i)[0];
                    if (l_nValue != 1e-11f)
                    {
                        l_nIndex = i;
                        break;
                    }
                }

                if (l_nIndex >= m_objCompareSecurityVector.size())
                {
                    return;

                }

                l_nMax = m_objCompareSecurityVector.elementAt(l_nIndex)[0];
                l_nMin = m_objCompareSecurityVector.elementAt(l_nIndex)[0];
                for (int l_nCount = l_nIndex; l_nCount < f_nNewEndIndex; l_nCount++)
                {

                    float[] l_objTick = m_objCompareSecurityVector.elementAt(l_nCount);

                    if (l_objTick[0] > l_nMax && l_objTick[0] != 1e-11f)
                    {
                        l_nMax = l_objTick[0];
                    }
                    if (l_objTick[0] < l_nMin && l_objTick[0] != 1e-11f)
                    {
                        l_nMin = l_objTick[0];
                    }
                }
                break;
            case 4:

                l_nIndex = f_nNewStartIndex;

                for (int i = f_nNewStartIndex; i < f_nNewEndIndex; i++)
                {
                    float l_nValue = m_objCompareSecurityVector.elementAt(i)[0];
                    if (l_nValue != 1e-11f)
                    {
                        l_nIndex = i;
                        break;
                    }
                }

                if (l_nIndex >= m_objCompareSecurityVector.size())
                {
                    return;
                }
                l_nMax = m_objCompareSecurityVector.elementAt(l_nIndex)[0];
                l_nMin = m_objCompareSecurityVector.elementAt(l_nIndex)[0];
                for (int l_nCount = l_nIndex; l_nCount < f_nNewEndIndex; l_nCount++)
                {

                    float[] l_objTick = m_objCompareSecurityVector.elementAt(l_nCount);

                    if (l_objTick[0] > l_nMax && l_objTick[0] != 1e-11f)
                    {
                        l_nMax = l_objTick[0];
                    }
                    if (l_objTick[0] < l_nMin && l_objTick[0] != 1e-11f)
                    {
                        l_nMin = l_objTick[0];
                    }
                }
                break;
            // Seeds the maximum from the high column and the minimum from the low column. Zeros
            // are ignored as well as markers, so empty high or low cells do not pull the minimum
            // down to 0.
            case 8:
            case 41:

                l_nIndex = m_nNewStartIndex;

                for (int i = f_nNewStartIndex; i < f_nNewEndIndex; i++)
                {
                    float l_nValue = m_objCompareSecurityVector.elementAt(i)[0];
                    if (l_nValue != 1e-11f)
                    {
                        l_nIndex = i;
                        break;
                    }
                }

                if (l_nIndex >= m_objCompareSecurityVector.size())
                {
                    return;
                }
                l_nMax = m_objCompareSecurityVector.elementAt(l_nIndex)[2];
                l_nMin = m_objCompareSecurityVector.elementAt(l_nIndex)[3];
                for (int l_nCount = l_nIndex; l_nCount < f_nNewEndIndex; l_nCount++)
                {

                    float[] l_objTick = m_objCompareSecurityVector.elementAt(l_nCount);

                    if (l_objTick[2] > l_nMax && l_objTick[2] != 1e-11f && l_objTick[2] != 0.0f)
                    {
                        l_nMax = l_objTick[2];
                    }
                    if (l_objTick[3] < l_nMin && l_objTick[3] != 1e-11f && l_objTick[3] != 0.0f)
                    {
                        l_nMin = l_objTick[3];
                    }
                }
                break;
            // Same high/low scan as types 8 and 41, but zero values are not excluded here.
            case 31:

                l_nIndex = m_nNewStartIndex;

                for (int i = f_nNewStartIndex; i < f_nNewEndIndex; i++)
                {
                    float l_nValue = m_objCompareSecurityVector.elementAt(i)[0];
                    if (l_nValue != 1e-11f)
                    {
                        l_nIndex = i;
                        break;
                    }
                }

                if (l_nIndex >= m_objCompareSecurityVector.size())
                {
                    return;

                }

                l_nMax = m_objCompareSecurityVector.elementAt(l_nIndex)[2];
                l_nMin = m_objCompareSecurityVector.elementAt(l_nIndex)[3];
                for (int l_nCount = l_nIndex; l_nCount < f_nNewEndIndex; l_nCount++)
                {

                    float[] l_objTick = m_objCompareSecurityVector.elementAt(l_nCount);

                    if (l_objTick[2] > l_nMax && l_objTick[2] != 1e-11f)
                    {
                        l_nMax = l_objTick[2];
                    }
                    if (l_objTick[3] < l_nMin && l_objTick[3] != 1e-11f)
                    {
                        l_nMin = l_objTick[3];
                    }
                }
                break;
        }
        float l_nPCMax = 0.0f;
        float l_nPCMin = 0.0f;

        // The first valid close is the reference for percentage mode and is kept as m_nBaseValue
        // for getActualValue.
        float l_nStartClosingValue = m_objCompareSecurityVector.elementAt(l_nIndex)[0];

        // Bases the comparative data on the first valid tick instead of the one just before the start index of the chart.
        m_nBaseValue = l_nStartClosingValue;
        
        // Scale 1 is percentage change, and every other value, including 0, 2 and unknown ones,
        // keeps raw prices.
        switch (m_objPlotter.m_nDataScaleType)
        {

            case 0:

                l_nPCMax = l_nMax;

                l_nPCMin = l_nMin;
                
                break;
            // Example: with a base close of 50, a high of 60 and a low of 45, the maximum becomes
            // 20 and the minimum becomes -10.
            case 1:

                if (l_nStartClosingValue != 0)
                {
                     l_nPCMax = ((l_nMax - l_nStartClosingValue) * 100) / Math.abs(l_nStartClosingValue);
                }
                
                if (l_nStartClosingValue != 0)
                {
                    l_nPCMin = ((l_nMin - l_nStartClosingValue) * 100) / Math.abs(l_nStartClosingValue);
                }
                else
                {
                    // With a zero base no percentage can be formed, so the maximum stays 0 and the
                    // minimum is pinned at -100.
                    l_nPCMin = -100;
                }
               
                break;
                
            case 2:

                l_nPCMax = l_nMax;

                l_nPCMin = l_nMin;
                
                break;
            default:
                l_nPCMax = l_nMax;

                l_nPCMin = l_nMin;
        }

        setLTPMax(l_nPCMax);
        setLTPMin(l_nPCMin);

        // Widens the shared Plotter range only outward. A Plotter bound still holding the 1e-11
        // marker is taken as unset and replaced outright.
        if (l_nPCMax > m_objPlotter.m_nMax || m_objPlotter.m_nMax == 1e-11f)
        {
            m_objPlotter.m_nMax = l_nPCMax;

        }

        if (l_nPCMin < m_objPlotter.m_nMin || m_objPlotter.m_nMin == 1e-11f)
        {
            m_objPlotter.m_nMin = l_nPCMin;

        }       

        
        m_nCompareSecurityMax = l_nPCMax;
        m_nCompareSecurityMin = l_nPCMin;

        // Clears the recompute request, since the range now reflects the current data.
        m_bSetCalcPeriod = false;

    }

    /**@postcondition: Recomputes the Min/Max of the compared security for the visible range.
    */
    public synchronized void ComputeCoordinates(
            Graphics f_objGraphics /**the Graphics of a Panel*/
            , Vector f_objData
            , int f_nWidth /**the width of a Panel*/
            , int f_nHeight /**the height of a Panel*/
            , int f_nStartIndex
            , int f_nEndIndex
            , int f_nPeriod
            , float px
            , float py
            ,int f_nType)

    {
        // Ignores the drawing arguments and recomputes the range from the stored rows over the
        // requested window.
        ComputeCompareSecurityCoordinates(m_objCompareSecurityVector, f_nStartIndex, f_nEndIndex, 0);
    }

    /**@postcondition : returns the Comparable SecurityKey.
    */
    public String getCompareSecurity()
    {
        return m_strCompareSecurity;
    }

    public void setCompareSecurity(String f_strCompareSecurity)
    {
        m_strCompareSecurity = f_strCompareSecurity;
    }

    /**
     * Renders the stored rows between the start and end indexes through ChartGenerator, using the
     * Plotter's Y-axis data and the bounds from the last range computation, so that computation
     * should run first.
     */
    public synchronized void Draw(
            Graphics f_objGraphics
            ,Vector f_objData
            , int f_nWidth
            , int f_nHeight
            , int f_nStartIndex
            , int f_nEndIndex
            , int f_nPeriod 
            , float px
            , float py 
            ,int f_nCompareSecurityType)
    {   
        // Remembered so getArray and later range scans use the same window as the chart on screen.
        m_nNewStartIndex = f_nStartIndex;
        // Type 0 draws the whole line in the highlight colour used to mark an indicator for
        // deletion. Otherwise the configured trend colours are used.
        Color l_objUpTrendColor = f_nCompareSecurityType == 0 ? CInfoFeedChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR : m_objUpTrendColor;
        Color l_objDownTrendColor = f_nCompareSecurityType == 0 ? CInfoFeedChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR : m_objDownTrendColor;
       // The two calls differ only in the boolean flag, which is true when the computed minimum is
       // negative, as happens in percentage mode when the series falls below its base.
       if (m_nCompareSecurityMin < 0)
        {                
                m_objChartGenerator.GenerateChart(f_objGraphics, m_objCompareSecurityVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 0, m_nChartType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, l_objUpTrendColor, l_objDownTrendColor, true, m_objLineStyle);
        }
        else
        {
            m_objChartGenerator.GenerateChart(f_objGraphics, m_objCompareSecurityVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 0, m_nChartType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, l_objUpTrendColor, l_objDownTrendColor, false, m_objLineStyle);
        }

    }



    /**
     * Returns GeneralMethods.getActualValue for the stored base close, with the 1e-11 marker as
     * the last tick value, under the Plotter's current scale type.
     */
    public float getActualValue()
    {
       float l_nActualValue = 1e-11f;
        float l_nLastTickValue = l_nActualValue;

        return GeneralMethods.getActualValue(m_nBaseValue ,l_nLastTickValue, m_objPlotter.m_nDataScaleType);                
    }

    /**
     * Returns {symbol, formatted close} for a position counted from the last Draw's start. For
     * example, start 100 and index 5 read row 105. An index outside the data leaves both entries
     * null.
     */
    public String[] getArray(int l_nIndex)
    {

        String[] Indicator = new String[2];

        if (l_nIndex >= 0 && l_nIndex + m_nNewStartIndex <= m_objCompareSecurityVector.size() - 1)
        {

            Indicator[0] = getIndicatorClassName();

            Indicator[1] = m_objPlotter.m_objNumberFormat.format(m_objCompareSecurityVector.elementAt(l_nIndex + m_nNewStartIndex)[0]);            
        }
        return Indicator;
    }

    /**
     * Field order, separated by '|': marker "#", the literal 1, class name, period, deviation,
     * width, two dash values, up colour, down colour, negated chart type, instrument key,
     * decimals, symbol, nested instrument configuration, price multiplier. LoadTemplateObject
     * reads the fields after the first in this same order.
     */
    public String SaveConfigurationString()
    {        
        String l_strConfigString = "";
        String l_strPeriod = String.valueOf(m_nCompareSecurityPeriod);
        String l_strCompareSecurityStandardDeviationValue = String.valueOf(m_nStandardDeviationValue);
        String l_strLineWidth = String.valueOf(m_nLineWidth);
        String l_strDashPattern1 = String.valueOf(m_nDashPattern[0]);
        String l_strDashPattern2 = String.valueOf(m_nDashPattern[1]);
        String l_strUptrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String l_strDowntrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String l_strCompareSecurity = m_strCompareSecurity;
	// '|' is the field separator, so any '|' inside the key is stored as '*', and
	// LoadTemplateObject swaps it back.
	l_strCompareSecurity = m_strCompareSecurity.replace("|","*");
	// The nested configuration is written with "$$" as its own separator so it stays a single '|'
	// token, and loading passes the same separator back.
	String l_strInstrumentConfigString = m_objInstrumentConfiguration.SaveConfiguration("$$");
	String l_strPriceMultiplier = String.valueOf(m_nPriceMultiplier);

        // The chart type is written with a leading '-', for example type 1 as "-1". This lets the
        // loader tell a stored type apart from a zero-based selection.
        l_strConfigString = "#" + "|" + String.valueOf(1) + "|" + getClass().getName() + "|" + l_strPeriod + "|" + l_strCompareSecurityStandardDeviationValue + "|" + l_strLineWidth + "|" + l_strDashPattern1 + "|" + l_strDashPattern2 + "|" + l_strUptrendColor + "|" + l_strDowntrendColor + "|" + '-' + m_nChartType + "|" + l_strCompareSecurity + "|" + m_nDecimal + "|" + m_strSymmbol + "|" + l_strInstrumentConfigString + "|" + l_strPriceMultiplier;
        return l_strConfigString;


    }

    /**
     * Reads a string in SaveConfigurationString's order, starting at the numeric type token. The
     * first token must parse as an integer, so the leading "#" field is not part of the input. The
     * last two fields are optional. After parsing, the compared instrument is registered for data
     * and added to the main frame's key and symbol stores.
     */
    public void LoadTemplateObject(String f_strTemplateString, MainFrameClass f_objMainFrameClass)
    {
        m_objMainFrameClass = f_objMainFrameClass;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        StringTokenizer l_objToolTokenizer = new StringTokenizer(f_strTemplateString, "|");

        // indicator type and class name are skipped
        Integer.parseInt(l_objToolTokenizer.nextToken());
        l_objToolTokenizer.nextToken();        
        // A missing or non-numeric field throws from nextToken or the parse call and leaves the
        // object partly loaded.
        m_nCompareSecurityPeriod = Integer.parseInt(l_objToolTokenizer.nextToken());
        m_nStandardDeviationValue = Float.parseFloat(l_objToolTokenizer.nextToken());
        m_nLineWidth = Float.parseFloat(l_objToolTokenizer.nextToken());
        m_nDashPattern = new float[2];
        m_nDashPattern[0] = Float.parseFloat(l_objToolTokenizer.nextToken());
        m_nDashPattern[1] = Float.parseFloat(l_objToolTokenizer.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_nDashPattern, 0.0f);

        String l_strUptrendColor = l_objToolTokenizer.nextToken();
        String l_strDowntrendColor = l_objToolTokenizer.nextToken();

        // A negative value is a saved type and is used as its absolute value, for example "-5"
        // gives 5. A non-negative value is treated as a zero-based choice and shifted by one, for
        // example "0" gives 1, as setMethodType does.
        int l_nChartTemplateType = Integer.valueOf(l_objToolTokenizer.nextToken()).intValue();
        if (l_nChartTemplateType < 0)
        {
            m_nChartType = Math.abs(l_nChartTemplateType);
        }
        else
        {
            m_nChartType = l_nChartTemplateType + 1;
        }
        // Restores any '|' that saving turned into '*'.
        m_strCompareSecurity = l_objToolTokenizer.nextToken().replace("*","|");
       
        m_nDecimal = Integer.valueOf(l_objToolTokenizer.nextToken()).intValue();
        // Same decimal pattern rule as the constructor, for example 2 decimals gives "#0.00".
        String l_strDecmialFormat = "#0.";
        if (m_nDecimal > 0)
        {
            for (int l_nCount = 0; l_nCount < m_nDecimal; l_nCount++)
            {
                l_strDecmialFormat = l_strDecmialFormat + "0";
            }
        }
        else
        {
            l_strDecmialFormat = l_strDecmialFormat + "00";
        }


        m_objFormat = new DecimalFormat(l_strDecmialFormat);
        m_strSymmbol = l_objToolTokenizer.nextToken();
        // An object made with the no-argument constructor has no configuration yet, so an empty
        // one is created before it is filled.
        if (m_objInstrumentConfiguration == null)
        {
            m_objInstrumentConfiguration = new InstrumentConfiguration();
        }


        // Older strings stop after the symbol. In that case the configuration is filled from the
        // key, symbol and decimals parsed here instead of from a nested string.
        if (l_objToolTokenizer.hasMoreTokens())
        {
            String l_strNextInstConfigString = l_objToolTokenizer.nextToken();
            m_objInstrumentConfiguration.LoadTemplateObbject(l_strNextInstConfigString, "$$");
        }
		else
        {
            m_objInstrumentConfiguration.m_strInstrumentID = m_strCompareSecurity;
            m_objInstrumentConfiguration.m_strSymbol = m_strSymmbol;
            m_objInstrumentConfiguration.m_nDecimals = m_nDecimal;

        }

        // When absent, the multiplier stays at its current value, which is 1.0 unless it has been
        // set on this object.
        if (l_objToolTokenizer.hasMoreTokens())
        {
            m_objInstrumentConfiguration.m_nPriceMultiplier = m_nPriceMultiplier = Float.valueOf(l_objToolTokenizer.nextToken()).floatValue();
        }

        // Reuses the buffer capacity, web address and delay configured for the main chart's
        // instrument to start fetching the compared one. This lookup needs the main instrument's
        // entry to exist in the fetcher's hash.
        CInstrumentDataFetcherConfig l_objInstrumentDataConfig = ((ChartDataFetcher) m_objMainFrameClass.m_objDataFetcher).m_objInstrumentDataConfigHash.get(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID);
        ((ChartDataFetcher) m_objMainFrameClass.m_objDataFetcher).AddInstrument(m_objInstrumentConfiguration, l_objInstrumentDataConfig.m_nBufferCapacity, l_objInstrumentDataConfig.m_strWebAddress, l_objInstrumentDataConfig.m_nDelay, m_objMainFrameClass);
        // register the instrument with the handler
        m_objMainFrameClass.m_objHandler.AddInstrument(m_objInstrumentConfiguration, m_objMainFrameClass.m_objDataFetcher);
      
        (m_objMainFrameClass).m_objInstrumentIDStore.add(m_strCompareSecurity);
        (m_objMainFrameClass).GetKeyAndSymbolStoreHash().put(m_strCompareSecurity, m_strSymmbol);
        (m_objMainFrameClass).GetSymbolAndKeyStoreHash().put(m_strSymmbol, m_strCompareSecurity);
        (m_objMainFrameClass).GetSymbolNameStore().add(m_strSymmbol);
        // Colours are parsed only after registration, from the tokens read earlier.
        m_objUpTrendColor = GeneralMethods.getColorFromString(l_strUptrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(l_strDowntrendColor);

        // Clears positions and bounds so nothing from before the load is drawn until a new range
        // computation runs.
        px = 0.0f;
        py = 0.0f;
        m_nLTPMax = 0.0f;
        m_nLTPMin = 0.0f;
        
    }

    public void setGeneralConfigPanel(Plotter f_objPlotter)
    {
        m_objPlotter = f_objPlotter;
    }

    /**
     * Keeps a reference to the caller's dash array rather than copying it, rebuilds the stroke,
     * and restarts the Plotter so the change is redrawn.
     */
    public void setWidthAndStyle(float f_nWidth, float[] f_nDashPattern)
    {
        m_nLineWidth = f_nWidth;
        m_nDashPattern = f_nDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, f_nDashPattern, 0.0f);
        m_objPlotter.start();
    }

    public float getWidth()
    {
        return m_nLineWidth;

    }

    public float[] getDashPattern()
    {
        return m_nDashPattern;

    }

    // sub type 0 sets the price multiplier
    public void setPeriod(float[] f_nPeriod, int f_nSubType)
    {
        // Only sub type 0 is handled. It sets the price multiplier here and in the instrument
        // configuration and raises the main frame's X-tick flag. Other sub types do nothing.
        if (f_nSubType == 0)
        {
            m_objInstrumentConfiguration.m_nPriceMultiplier = m_nPriceMultiplier = f_nPeriod[0];
            m_objMainFrameClass.m_bXTickFlag = true;
        }
    }

    /**
     * Only the first colour is used, for both trends, so the series draws in one colour. The sub
     * type is ignored.
     */
    public void setColor(Color[] f_nColor, int f_nSubType)
    {
        m_objUpTrendColor = f_nColor[0];
        m_objDownTrendColor = f_nColor[0];
        m_objPlotter.start();
    }

    // sub type 0 sets the chart type, sub type 1 the OHLC index
    public void setMethodType(int f_nMethodType, int f_nMethodSubType)
    {
        // Converts a zero-based choice to a chart type, for example 0 becomes 1. The Plotter's
        // range is then recomputed before the redraw, because the measured columns may change.
        if (f_nMethodSubType == 0)
        {
            m_nChartType = f_nMethodType + 1;
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
        else if (f_nMethodSubType == 1)
        {
            // Records the chosen column and requests a recompute, and the Plotter refreshes this
            // indicator's range before restarting.
            m_nOHLCIndex = f_nMethodType;
            m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    }
 
    /**
     * The symbol serves as both display name and class name. getArray labels its rows with it, and
     * getCount parses numeric suffixes after it.
     */
    public String getIndicatorClassName()
    {
        return m_strSymmbol;
    }

    public void setIndicatorName(String f_strIndicatorName)
    {
        m_strIndicatorName = f_strIndicatorName;
    }

    /**
     * Builds a '#'-separated descriptor of three labelled settings (Color, Width, Style). The
     * width and style entries carry the current line width and both dash values.
     */
    public String getComponentsList()
    {

        return ("#" + "|" + 5001 + "|" + "Color" + "#" + "|" + 5002 + "|" + "0" + "#" + "|" + 5001 + "|" + "Width" + "#" + "|" + 5003 + "|" + "2" + "|-1|-1|-1|-1" + "|" + m_nLineWidth + "|" + m_nDashPattern[0] + "|" + m_nDashPattern[1] + "#" + "|" + 5001 + "|" + "Style" + "#" + "|" + 5003 + "|" + "3" + "|" + "-1" + "|-1" + "|-1" + "|-1" + "|" + m_nLineWidth + "|" + m_nDashPattern[0] + "|" + m_nDashPattern[1]);

    }

    /**
     * Removes the instrument from the main frame first, then drops this indicator from the
     * Plotter's list. The range is recomputed before the redraw so the removed series no longer
     * affects the scale.
     */
    public void deleteIndicator()
    {
        (m_objMainFrameClass).DeleteCompareSecurity(m_strCompareSecurity);
        m_objPlotter.m_objIndicatorConfigListVector.remove(this);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
    }

    //To get the Indicators color
    public Color[] getIndicatorsColor()
    {
        // Fills the same shared array on every call, so callers all hold one array whose first two
        // slots change when the colours do.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * Adopts the caller's vector itself, not a copy, so later changes made through either
     * reference are seen by both. The tick argument is ignored.
     */
    public void ComputeLastTick(Vector<Tick> f_objData, Vector f_objArrayData)
    {
        m_objCompareSecurityVector = f_objArrayData;
    }

    /**
     * Keeps one row per entry in the performance map by updating only the newest row. Example:
     * with 30 map entries and 30 rows, the last row is replaced. With 29 rows, a new row 29 is
     * appended. When the newest entry lacks this instrument, a marker row is appended only if the
     * counts differ.
     */
    public void ComputeLastTick(Vector<Tick> f_objData)
    {
        Hashtable<String ,Tick>l_objHash = m_objMainFrameClass.m_objPerfSortedMap.get(m_objMainFrameClass.m_objPerfSortedMap.lastKey());
        // here we are just updating the last value instead of pushing the whole data again.
        if (l_objHash.containsKey(m_strCompareSecurity))
        {
            // replace the last entry if it belongs to the latest map entry
            if (m_objMainFrameClass.m_objPerfSortedMap.size() == m_objCompareSecurityVector.size())
            {
                 m_objCompareSecurityVector.remove(m_objCompareSecurityVector.size() - 1);
            }
            
            Tick l_objTick = l_objHash.get(m_strCompareSecurity);                  
            m_objCompareSecurityVector.add(new float[] {l_objTick.m_nLTP, l_objTick.m_nOpen, l_objTick.m_nHigh, l_objTick.m_nLow, l_objTick.m_nVolume});
            
        }
        else 
        // pad with invalid values to keep the sizes in step
        if(m_objMainFrameClass.m_objPerfSortedMap.size() != m_objCompareSecurityVector.size())            
        {
            // A row full of 1e-11 markers is skipped by the range scans, so the gap does not
            // distort the scale.
            float l_nDefaultValue = 1e-11f;
            m_objCompareSecurityVector.add(new float[]{l_nDefaultValue, l_nDefaultValue, l_nDefaultValue, l_nDefaultValue, l_nDefaultValue});                        
        }
        
        
    }

    public void setStudiesUsed(Plotter f_objPlotter, GeneralConfigFrameInterface f_objGeneralConfigFrameInterface)
    {
    }

    /**
     * Returns the live vector, so changes made by the caller alter what is drawn.
     */
    public Vector getIndicatorVector()
    {
        return m_objCompareSecurityVector;
    }
    /**
     * Overrides the stored indicator range without touching the LTP bounds used by Draw.
     */
    public void setIndicatorMaxMinValue(float f_nMin , float f_nMax)
    {
        m_nCompareSecurityMax = f_nMax;
        m_nCompareSecurityMin = f_nMin;                
    }

    public float getIndicatorMax()
    {
        return m_nCompareSecurityMax;
    }

    public float getIndicatorMin()
    {
        return m_nCompareSecurityMin;
    }

    //indicator operand related methods
    public String[] GetOperandNamesList()
    {
        return new String[]{"Close"};
    }

    /**@param : None
    * @postcondition : return array of Data index
    * @return : array of Data index.
    */
    public int[] GetOperandDataIndexsList()
    {
        return new int[]{0};
    }

    /**
    * @param : f_nIndex (i.e index of the array).
    * @param : f_nDataIndex (i.e. index of the data array).
    * @precondition: f_nIndex should be in between 0 to (array size-1) either it will return invalid value.
    * @precodition: f_nDataIndex can be Open or High ... to get the corresponding value from indicator or it will return invalid value.
    * @postcondition: return the value at index f_nIndex of array specified by f_nDataIndex.
    * @return : value at index f_nIndex of array specified by f_nDataIndex.
    */
    public float GetValue(int f_nIndex, int f_nDataIndex)
    {
        // Indexes 0 to 3 return the stored column. Index 4 does not return the stored volume but
        // the change in close from the previous row, handled below. Anything out of range yields
        // the 1e-11 marker.
        if (f_nIndex >= 0 && f_nIndex <= m_objCompareSecurityVector.size() - 1 && f_nDataIndex != 4)
        {
            return m_objCompareSecurityVector.elementAt(f_nIndex)[f_nDataIndex];
        }

         // Example: closes 10.5 then 11.0 give 0.5. Row 0 has no predecessor and returns 0.
         if (f_nIndex >= 0 && f_nIndex <= m_objCompareSecurityVector.size() - 1 && f_nDataIndex == 4)
        {
            float l_nUnitChange = 0;

            if (f_nIndex > 0)
            {
                l_nUnitChange = (m_objCompareSecurityVector.elementAt(f_nIndex)[0]) - (m_objCompareSecurityVector.elementAt(f_nIndex - 1)[0]);
            }
            return l_nUnitChange;
        }
        else
            return 1e-11f;
    }

    /**
     * Treats the indicator name as the symbol plus a numeric suffix. For example, name "XYZ3" with
     * symbol "XYZ" gives 3, and a name equal to the symbol, ignoring case, gives 0. A non-numeric
     * suffix throws NumberFormatException.
     */
    public int getCount()
    {
        int l_nCount = 0;
        if (this.toString().equalsIgnoreCase(m_strIndicatorName))
        {
            return l_nCount;
        }
        l_nCount = Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length())).intValue();
        return l_nCount;
    }

    public String getIndicatorName()
    {
        return m_strSymmbol;
    }

    /**
     * Same as the two-argument GetValue, but the index counts from f_nStartIndex and must be below
     * f_nEndIndex. In the change column the first position, f_nIndex 0, returns 0 even when an
     * earlier row exists.
     */
    public float GetValue(int f_nIndex, int f_nDataIndex, int f_nStartIndex, int f_nEndIndex)
    {
        if (f_nIndex >= 0 && f_nDataIndex != 4 && f_nIndex < f_nEndIndex)
        {
            if (f_nStartIndex + f_nIndex < m_objCompareSecurityVector.size())
            {
                return m_objCompareSecurityVector.elementAt(f_nStartIndex + f_nIndex)[f_nDataIndex];
            }
        }
        else if (f_nIndex >= 0 && f_nDataIndex == 4 && f_nIndex < f_nEndIndex)
        {
            if (f_nStartIndex + f_nIndex < m_objCompareSecurityVector.size())
            {
				float l_nUnitChange = 0;
                if (f_nIndex > 0)
                {
                    l_nUnitChange = (m_objCompareSecurityVector.elementAt(f_nStartIndex + f_nIndex)[0]) - (m_objCompareSecurityVector.elementAt(f_nStartIndex + f_nIndex - 1)[0]);
                }
                return l_nUnitChange;
            }
        }
        return 1e-11f;

    }
   

    public void createSupportIndicators(GeneralizeConfigFrame f_objGeneralConfigFrame)
    {
    }

    public GeneralConfigFrameInterface getMainIndicator()
    {       
        return this;
    }

    public void ClearAllVector()
    {
        m_objCompareSecurityVector.clear();
    }

    /**
     * Parses an HHMMSS number into hour, minute and second and stores it as the instrument's open
     * time. The main frame is then told to rebuild its X-axis ticks. Example: "93015" splits into
     * 9, 30 and 15 and is stored as 93015.
     */
    public void SetTimings(String f_strText)
    {
        try
        {
            int l_nDayStartTime = Integer.valueOf(f_strText);

            int l_nSec = l_nDayStartTime % 100;
            int l_nMin = (l_nDayStartTime / 100) % 100;
            int l_nHour = (l_nDayStartTime / 10000) % 100;

            // Rejects out-of-range parts with a message and leaves the stored time unchanged. For
            // example, "256000" fails on hour 25.
            if (0 > l_nHour || l_nHour > 23 || 0 > l_nMin || l_nMin > 59 || 0 > l_nSec || l_nSec > 59)
            {
                JOptionPane.showMessageDialog(m_objMainFrameClass, "Enter Time in HH:MM:SS");
                return;
            }
            String l_strSec = String.valueOf(l_nSec).length() == 2 ? String.valueOf(l_nSec) : "0" + String.valueOf(l_nSec);
            String l_strMin = String.valueOf(l_nMin).length() == 2 ? String.valueOf(l_nMin) : "0" + String.valueOf(l_nMin);
            String l_strHour = String.valueOf(l_nHour).length() == 2 ? String.valueOf(l_nHour) : "0" + String.valueOf(l_nHour);


            // The zero-padded string is parsed back to an integer, so the leading zero is dropped
            // again and only the numeric value is kept.
            m_objInstrumentConfiguration.m_nScripOpenTime = Integer.valueOf(l_strHour + l_strMin + l_strSec);

            m_objMainFrameClass.setXTicksValue(true);

         }
        catch (Exception ex)
        {
            JOptionPane.showMessageDialog(m_objMainFrameClass, "Enter Numerical Value In HH:MM:SS");
            return;
        }
    }

    /**
     * Formats the stored open time back to six digits, padding each part to two. Example: 93015
     * becomes "093015".
     */
    public String setDefaultValue()
    {
        int l_nDayStartTime = m_objInstrumentConfiguration.m_nScripOpenTime;
        int l_nSec = l_nDayStartTime % 100;
        String l_strSec = String.valueOf(l_nSec).length() == 2 ? String.valueOf(l_nSec) : "0" + String.valueOf(l_nSec);

        int l_nMin = (l_nDayStartTime / 100) % 100;
        String l_strMin = String.valueOf(l_nMin).length() == 2 ? String.valueOf(l_nMin) : "0" + String.valueOf(l_nMin);

        int l_nHour = (l_nDayStartTime / 10000) % 100;
        String l_strHour = String.valueOf(l_nHour).length() == 2 ? String.valueOf(l_nHour) : "0" + String.valueOf(l_nHour);

        return l_strHour + l_strMin + l_strSec;
    }

        public float[] getPeriodArray()
    {
        return null;
    }
      
}
