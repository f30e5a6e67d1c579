package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.util.StringTokenizer;
import java.util.Vector;

class MovingAverage implements Indicator, GeneralConfigFrameInterface {

    float px; //for the X points of the mouse pointer on the chart panel
    float py; //for the Y points of the mouse pointer on the chart panel
    float m_nXPoint;
    float m_nYPoint;
    float m_nLTPMin; //to store the minimum LTP of the new indicator
    float m_nLTPMax; //to store the maximum LTP of the new indicator
    private float m_nMovingAverageMax = 0.0f;
    private float m_nMovingAverageMin = 0.0f;
    Color m_objUpTrendColor; //Color chart
    Color m_objDownTrendColor; //Color chart
    float m_nLineWidth; //Line Width of the Moving Average
    BasicStroke m_objLineStyle; //Line Stroke of the Moving Average
    float[] m_nDashPattern; //to store the value for the ma dash pattern
    Plotter m_objPlotter;
    private int m_nMovingAveragePeriod;
    private int m_nMovingAverageType;
    private Vector m_objMovingAverageReturnValuesVector = new Vector(0);
    private int m_nNewStartIndex = 0;
    private int m_nNewEndIndex = 0;
    private boolean m_bSetCalcPeriod = true;
    MainFrameClass m_objMainFrameClass;
    private int m_nCheckEndIndex = 0;
    private float m_nDenometer = 0f;
    float m_nExponentional = 0f;
    float m_nFirstMV = 0;
    private float m_nLastLTPSum = 0f;
    private Color[] m_objColor = new Color[5];
    private ChartGenerator m_objChartGenerator;
    private float m_nDiffLastLTPSum = 0f;
    private float m_nDiffFirstMV = 0f;
    float m_nWilderMovingAverage = 0f;
    private float m_nWilderMovingAverageDiff = 0f;
    private int m_nOHLCIndex = 0;
    private String m_strIndicatorName = "";
    private int m_nChartTemplateType;
    private float m_nTriangularMAFirstLastLTPSum = 0f;
    private float m_nTriangularMASecondLastLTPSum = 0f;
    private float m_nDiffTriangularMAFirstLastLTPSum = 0f;
    private float m_nDiffTriangularMASecondLastLTPSum = 0f;
    private Vector m_objTriangularFirstMovingAverageVector = new Vector(0);

    /**
     * Constructor
     */
    public MovingAverage() {
    }

    /**
     * Constructor
     *
     * @param f_objMainFrameClass the Class object
     */
    public MovingAverage(MainFrameClass f_objMainFrameClass) {

        m_nChartTemplateType = 1;
        m_objMainFrameClass = f_objMainFrameClass;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

        px = 0; //for the X points of the mouse pointer on the chart panel
        py = 0; //for the Y points of the mouse pointer on the chart panel
        m_nLTPMin = 0; //to store the minimum LTP of the new indicator
        m_nLTPMax = 0; //to store the maximum LTP of the new indicator
        m_nDashPattern = new float[2];
        m_nDashPattern[0] = 1;
        m_nDashPattern[1] = 1;

        m_objUpTrendColor = Color.RED;
        m_objDownTrendColor = Color.RED;

        //put default values to width and pattern to be used for the
        //line thickness and line dash pattern of the customized MovingAverage

        m_nLineWidth = 0.7f;
        m_objLineStyle = new BasicStroke(m_nLineWidth, //size

                BasicStroke.CAP_SQUARE, //look

                BasicStroke.JOIN_MITER, //joins

                10.0f, //miterlimit

                m_nDashPattern, //dash pattern

                0.0f); //dash phase
        m_nMovingAveragePeriod = 20;
    }

    /*********************************************************************************************
     * Method setMovingAvergaePeriod()
     * To set the calculation period of the Moving average
     *********************************************************************************************/
    public void setMovingAvergaePeriod(int f_nPeriod) {
        m_nMovingAveragePeriod = f_nPeriod;
    }

    /*********************************************************************************************
     * Method setMovingAverageType()
     * To set the type of the Moving Average to be drawn
     *********************************************************************************************/
    public void setMovingAverageType(int f_nType) {
        m_nMovingAverageType = f_nType;
    }

    /*********************************************************************************************
     * Method setLTPMin()
     * To set the minimum LTP of the new indicator
     *********************************************************************************************/
    public void setLTPMin(float f_nLTPMin) {
        m_nLTPMin = f_nLTPMin;
    }

    /*********************************************************************************************
     * Method setLTPMax()
     * To set the maximum LTP of the new indicator
     *********************************************************************************************/
    public void setLTPMax(float f_nLTPMax) {
        m_nLTPMax = f_nLTPMax;
    }

    /*********************************************************************************************
     * Method setComputeFlag()
     * To set whether the Moving Average values have to be recomputed
     *********************************************************************************************/
    public void setComputeFlag(boolean f_bComputeFlag) {
        m_bSetCalcPeriod = f_bComputeFlag;
    }

    /*********************************************************************************************
     * Method Period()
     ********************************************************************************************/
    public int getPeriod() {
        return m_nMovingAveragePeriod;
    }

    /*********************************************************************************************
     * Method Type()
     *********************************************************************************************/
    public int getType() {
        return m_nMovingAverageType;
    }

    public String toString() {
        return "MovingAverage";
    }

    /**
     * Compute TriangularMovingAverage as a simple moving average of a simple moving average
     *
     * @param f_objGraphics    Graphics object of the plotter
     * @param f_objData        Vector object which contains the price data
     * @param f_nWidth         int value of the width of the plotter
     * @param f_nHeight        int value of the height of the plotter
     * @param f_nNewStartIndex start Index to compute MA values
     * @param f_nNewEndIndex   end Index to compute MA values
     * @param f_nPeriod        calculation period of the MA
     * @param px               float value to horizontal value of the mouse event
     * @param py               float value to vertical value of the mouse event
     */
    public void ComputeTriangularMovingAverageCoordinates(Graphics f_objGraphics, Vector<float[]> f_objData, int f_nWidth, int f_nHeight, int f_nNewStartIndex, int f_nNewEndIndex, int f_nPeriod, float px, float py) {

        m_objMovingAverageReturnValuesVector.clear();
        m_objTriangularFirstMovingAverageVector.clear();
        // Splits the period into two sub-periods for a moving average of a moving average.
        // Example: period 10 gives ceil(5.5) = 6 and floor(5.5) = 5; period 9 gives 5 and 5.
        int l_nFirstPeriod = (int) Math.ceil((f_nPeriod + 1) / 2f);
        int l_nSecondPeriod = (int) Math.floor((f_nPeriod + 1) / 2f);

        // The first pass runs on the raw prices. Its running sum and last step delta are copied
        // out right away, because the second call overwrites m_nLastLTPSum and m_nDiffLastLTPSum.
        m_objTriangularFirstMovingAverageVector = ComputeSimpleMovingAverageCoordinates(f_objGraphics, f_objData, f_nWidth, f_nHeight, 0, f_objData.size(), l_nFirstPeriod, px, py);
        //storing values for UI update
        m_nTriangularMAFirstLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMAFirstLastLTPSum = m_nDiffLastLTPSum;


        // The second pass averages the first-pass values. It reads column m_nOHLCIndex of
        // one-element arrays, so m_nOHLCIndex is set to 0 for this pass and restored after.
        int l_nOHLCIndex = m_nOHLCIndex;
        m_nOHLCIndex = 0;
        try {
            m_objMovingAverageReturnValuesVector = ComputeSimpleMovingAverageCoordinates(f_objGraphics, m_objTriangularFirstMovingAverageVector, f_nWidth, f_nHeight, 0, f_objData.size(), l_nSecondPeriod, px, py);
        } finally {
            m_nOHLCIndex = l_nOHLCIndex;
        }
        //storing values for UI update
        m_nTriangularMASecondLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMASecondLastLTPSum = m_nDiffLastLTPSum;

        m_bSetCalcPeriod = false;
    }

    /**********************************************************
     * Method : ComputeSimpleMovingAverageCoordinates() <br>
     * Task    :    To compute the simple moving average values<br>
     * Arguments    :    Graphics f_objGraphics,<br>
     * Vector f_objData data to be computed,<br>
     * int f_nWidth,width of the chart panel<br>
     * int f_nHeight,height of the chart panel<br>
     * int f_nNewStartIndex start index of the ma,<br>
     * int f_nNewEndIndex end index,<BR>
     * int f_nPeriod calculation period,<br>
     * float px,the X points of the mouse pointer on the chart panel<br>
     * float py,the Y points of the mouse pointer on the chart panel<br>
     *********************************************************/
    public Vector ComputeSimpleMovingAverageCoordinates(Graphics f_objGraphics, Vector<float[]> f_objData, int f_nWidth, int f_nHeight, int f_nNewStartIndex, int f_nNewEndIndex, int f_nPeriod, float px, float py) {
        // Max and min are seeded from the last bar's selected OHLC column, so the range always
        // includes that price as well as every computed average.
        m_nMovingAverageMax = f_objData.elementAt(f_objData.size() - 1)[m_nOHLCIndex];
        m_nMovingAverageMin = f_objData.elementAt(f_objData.size() - 1)[m_nOHLCIndex];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        // Capacity is 1.2 times the data size with 0.2 times growth, leaving room for live ticks
        // appended by ComputeLastTick.
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(f_objData.size() * 1.2f), Math.round(f_objData.size() * 0.2f));
        int l_nOffSet = 0;
        for (int i = 0; i < f_objData.size(); i++) {
            float l_nValue = f_objData.elementAt(i)[0];
            if (l_nValue != 1e-11f) {
                // The first bar whose column 0 is not the 1e-11f filler marks where real data
                // starts; if every bar is filler the offset stays 0.
                l_nOffSet = i;
                break;
            }
        }

        // Returns an empty clone when there are no more bars than offset plus the stored period.
        // This test uses m_nMovingAveragePeriod, not f_nPeriod, so the triangular pass can return
        // empty even when its shorter sub-period would fit.
        if (f_objData.size() <= l_nOffSet + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            // A clone is returned, so the caller's vector is separate from the field that later
            // gets reassigned or edited.
            return (Vector) m_objMovingAverageReturnValuesVector.clone();
        }

        float l_nLTP = 0; //To store the LTP Value
        m_nLastLTPSum = 0; //hold previous sum
        for (int i = 0; i < l_nOffSet; i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{1e-11f});
        }
        // Fills the first period-1 real slots with 1e-11f while seeding the running sum, so output
        // index i stays aligned with input index i.
        for (int i = l_nOffSet; i < l_nOffSet + f_nPeriod - 1; i++) {
            m_nLastLTPSum += f_objData.elementAt(i)[m_nOHLCIndex];
            m_objMovingAverageReturnValuesVector.add(new float[]{1e-11f});
        }

        // The period-th value completes the first window, giving the first real average. Example:
        // period 3 over 10, 11, 12 gives 33 / 3 = 11.
        m_nLastLTPSum += f_objData.elementAt(l_nOffSet + f_nPeriod - 1)[m_nOHLCIndex];
        l_nLTP = m_nLastLTPSum / f_nPeriod;
        m_objMovingAverageReturnValuesVector.add(new float[]{l_nLTP});

        if (l_nLTP > m_nMovingAverageMax) {
            m_nMovingAverageMax = l_nLTP;
        }
        if (l_nLTP < m_nMovingAverageMin) {
            m_nMovingAverageMin = l_nLTP;
        }

        int l_nStartIndex = 0;
        if (f_nNewStartIndex < (f_nPeriod)) {
            l_nStartIndex = (f_nPeriod) - 1;
        } else {
            l_nStartIndex = f_nNewStartIndex;
        }

        for (int i = l_nOffSet + f_nPeriod; i < (f_objData.size()); i++) {
            // m_nDiffLastLTPSum keeps how much this step changed the sum. ComputeLastTick
            // subtracts it to undo the last bar when that bar is updated in place.
            m_nDiffLastLTPSum = m_nLastLTPSum;
            // Rolling window: drop the bar that left the window and add the new one, so each step
            // is O(1). Example: period 3, sum 33, leaving 10, entering 13 gives 36.
            m_nLastLTPSum = m_nLastLTPSum - f_objData.elementAt(i - f_nPeriod)[m_nOHLCIndex] + f_objData.elementAt(i)[m_nOHLCIndex];
            m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;


            l_nLTP = m_nLastLTPSum;
            l_nLTP = l_nLTP / f_nPeriod;
            if (l_nLTP > m_nMovingAverageMax) //to find the maximum
            {
                m_nMovingAverageMax = l_nLTP;
            }
            if (l_nLTP < m_nMovingAverageMin) //to find the minimum
            {
                m_nMovingAverageMin = l_nLTP;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{l_nLTP});
        }
        m_bSetCalcPeriod = false;
        return (Vector) m_objMovingAverageReturnValuesVector.clone();
    }


    /**********************************************************
     * Method : ComputeWeightedMovingAverageCoordinates() <br>
     * Task    :    To compute the weighted moving average values<br>
     * Arguments    :    Graphics f_objGraphics,<br>
     * Vector f_objData data to be computed,<br>
     * int f_nWidth,width of the chart panel<br>
     * int f_nHeight,height of the chart panel<br>
     * int f_nNewStartIndex start index of the ma,<br>
     * int f_nNewEndIndex end index,<BR>
     * int f_nPeriod calculation period,<br>
     * float px,the X points of the mouse pointer on the chart panel<br>
     * float py,the Y points of the mouse pointer on the chart panel<br>
     *********************************************************/
    public void ComputeWeightedMovingAverageCoordinates(Graphics f_objGraphics, Vector<float[]> f_objData, int f_nWidth, int f_nHeight, int f_nNewStartIndex, int f_nNewEndIndex, int f_nPeriod, float px, float py) {
        m_nMovingAverageMax = f_objData.elementAt(f_objData.size() - 1)[m_nOHLCIndex];
        m_nMovingAverageMin = f_objData.elementAt(f_objData.size() - 1)[m_nOHLCIndex];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(f_objData.size() * 1.2f), Math.round(f_objData.size() * 0.2f));
        // The weights are period, period-1, ... 1, and they sum to n(n+1)/2. Example: period 4
        // gives 10. ComputeLastTick reuses this divisor.
        m_nDenometer = (f_nPeriod * (f_nPeriod + 1)) / 2f;
        float l_nNumerator = 0;
        int l_nOffSet = 0;
        for (int i = 0; i < f_objData.size(); i++) {
            float l_nValue = f_objData.elementAt(i)[0];
            if (l_nValue != 1e-11f) {
                l_nOffSet = i;
                break;
            }
        }

        if (f_objData.size() <= l_nOffSet + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        // The filler count is offset plus m_nMovingAveragePeriod minus 1, so the first weighted
        // value lands on the index where its window ends.
        for (int i = 0; i < (l_nOffSet + m_nMovingAveragePeriod - 1); i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{1e-11f});
        }
        // i is one past the window end, so it runs up to and including size. Elements are read at
        // j-1, which keeps the newest bar at weight f_nPeriod.
        for (int i = l_nOffSet + f_nPeriod; i <= f_objData.size(); i++) {
            l_nNumerator = 0;
            int l_nPeriodCount = f_nPeriod;
            for (int j = i; j > (i - f_nPeriod); j--) {
                l_nNumerator += ((l_nPeriodCount) * f_objData.elementAt(j - 1)[m_nOHLCIndex]);
                l_nPeriodCount--;
            }
            float l_nWeightedMA = (l_nNumerator / m_nDenometer);

            if (l_nWeightedMA > m_nMovingAverageMax) //to find the maximum
            {
                m_nMovingAverageMax = l_nWeightedMA;
            }

            if (l_nWeightedMA < m_nMovingAverageMin) //to find the minimum
            {
                m_nMovingAverageMin = l_nWeightedMA;
            }

            m_objMovingAverageReturnValuesVector.add(new float[]{l_nWeightedMA});
        }
        m_bSetCalcPeriod = false;
    }


    /**
     * Compute ExponentionalMovingAverage
     *
     * @param f_objGraphics    Graphics object of the plotter
     * @param f_objData        Vector object which contains the price data
     * @param f_nWidth         int value of the width of the plotter
     * @param f_nHeight        int value of the height of the plotter
     * @param f_nNewStartIndex start Index to compute MA values
     * @param f_nNewEndIndex   end Index to compute MA values
     * @param f_nPeriod        calculation period of the MA
     * @param px               float value to horizontal value of the mouse event
     * @param py               float value to vertical value of the mouse event
     * @param f_nTempPeriod    calculation period of the MA
     */
    public void ComputeExponentionalMovingAverageCoordinates(Graphics f_objGraphics, Vector<float[]> f_objData, int f_nWidth, int f_nHeight, int f_nNewStartIndex, int f_nNewEndIndex, int f_nPeriod, float px, float py, int f_nTempPeriod) {
        m_nMovingAverageMax = f_objData.elementAt(f_objData.size() - 1)[m_nOHLCIndex];
        m_nMovingAverageMin = f_objData.elementAt(f_objData.size() - 1)[m_nOHLCIndex];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(f_objData.size() * 1.2f), Math.round(f_objData.size() * 0.2f));
        // Smoothing factor 2/(n+1). Example: period 9 gives 0.2.
        m_nExponentional = 2f / (f_nPeriod + 1);
        m_nFirstMV = 0f;
        int l_nOffSet = 0;
        for (int i = 0; i < f_objData.size(); i++) {
            float l_nValue = f_objData.elementAt(i)[0];
            if (l_nValue != 1e-11f) {
                l_nOffSet = i;
                break;
            }
        }

        if (f_objData.size() <= l_nOffSet + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        for (int i = 0; i < l_nOffSet; i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{1e-11f});
        }
        // The seed is the simple average of the first full window. The first output value then
        // blends the window's last bar into that seed.
        for (int i = l_nOffSet; i < (l_nOffSet + f_nPeriod); i++) {
            m_nFirstMV = m_nFirstMV + f_objData.elementAt(i)[m_nOHLCIndex];

        }
        m_nFirstMV = m_nFirstMV / f_nPeriod;
        float l_nLTP = 0;
        for (int i = l_nOffSet; i < f_objData.size(); i++) {
            if (i < (l_nOffSet + f_nPeriod - 1)) {
                m_objMovingAverageReturnValuesVector.add(new float[]{1e-11f});
            } else {
                // Stores the previous EMA so a repeated update of the same bar can restore it
                // before recomputing.
                m_nDiffFirstMV = m_nFirstMV;

                l_nLTP = (f_objData.elementAt(i)[m_nOHLCIndex] * m_nExponentional) + (m_nFirstMV * (1 - m_nExponentional));

                m_objMovingAverageReturnValuesVector.add(new float[]{l_nLTP});

                if (l_nLTP > m_nMovingAverageMax) //to find the maximum
                {
                    m_nMovingAverageMax = l_nLTP;
                }
                if (l_nLTP < m_nMovingAverageMin) //to find the minimum
                {
                    m_nMovingAverageMin = l_nLTP;
                }
                m_nFirstMV = l_nLTP;
            }
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Compute WilderMovingAverage
     *
     * @param f_objGraphics    Graphics object of the plotter
     * @param f_objData        Vector object which contains the price data
     * @param f_nWidth         int value of the width of the plotter
     * @param f_nHeight        int value of the height of the plotter
     * @param f_nNewStartIndex start Index to compute MA values
     * @param f_nNewEndIndex   end Index to compute MA values
     * @param f_nPeriod        calculation period of the MA
     * @param px               float value to horizontal value of the mouse event
     * @param py               float value to vertical value of the mouse event
     */
    public synchronized void ComputeWilderMovingAverageCoordinates(Graphics f_objGraphics, Vector<float[]> f_objData, int f_nWidth, int f_nHeight, int f_nNewStartIndex, int f_nNewEndIndex, int f_nPeriod, float px, float py) {
        m_nMovingAverageMax = f_objData.elementAt(f_objData.size() - 1)[m_nOHLCIndex];
        m_nMovingAverageMin = f_objData.elementAt(f_objData.size() - 1)[m_nOHLCIndex];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(f_objData.size() * 1.2f), Math.round(f_objData.size() * 0.2f));
        int l_nOffSet = 0;
        for (int i = 0; i < f_objData.size(); i++) {
            // Unlike the other types, this leading-filler scan reads the selected OHLC column, not
            // column 0.
            float l_nValue = f_objData.elementAt(i)[m_nOHLCIndex];
            if (l_nValue != 1e-11f) {
                l_nOffSet = i;
                break;
            }
        }
        if (f_objData.size() <= l_nOffSet + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for (int i = 0; i < l_nOffSet; i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{1e-11f});
        }

        float l_nLTP = 0; //To store the LTP Value
        for (int i = l_nOffSet; i < (l_nOffSet + f_nPeriod - 1); i++) {
            l_nLTP += f_objData.elementAt(i)[m_nOHLCIndex];
            m_objMovingAverageReturnValuesVector.add(new float[]{1e-11f});
        }

        // The pre-seed averages period-1 bars. The guard skips the division for period 1, where
        // the loop adds nothing and the seed stays 0.
        if (f_nPeriod != 1) {
            l_nLTP /= (f_nPeriod - 1);
        }


        for (int i = l_nOffSet + f_nPeriod - 1; i < f_objData.size(); i++) {
            m_nWilderMovingAverageDiff = l_nLTP;
            // Wilder smoothing: new = price/n + previous*(n-1)/n. Example: n 14, previous 100,
            // price 114 gives 101.
            l_nLTP = (f_objData.elementAt(i)[m_nOHLCIndex] * (1f / f_nPeriod)) + (l_nLTP * ((float) (f_nPeriod - 1) / f_nPeriod));


            if (l_nLTP > m_nMovingAverageMax) //to find the maximum
            {
                m_nMovingAverageMax = l_nLTP;
            }
            if (l_nLTP < m_nMovingAverageMin) //to find the minimum
            {
                m_nMovingAverageMin = l_nLTP;
            }

            //storing l_nLTP values in vector for the real-time update of the chart
            m_objMovingAverageReturnValuesVector.add(new float[]{l_nLTP});
        }
        // Saves the final smoothed value as the base for live updates in ComputeLastTick.
        m_nWilderMovingAverage = l_nLTP;
        m_bSetCalcPeriod = false;

    }

    /*********************************************************************************************
     * Method ComputeCoordinates()
     * To compute the LTP Values
     *
     * @param f_objGraphics        the Graphics object
     * @param f_objData            the vector object which contains the Indicator Data
     * @param f_nWidth             the width of the plotter
     * @param f_nHeight            the height of the plotter
     * @param f_nStartIndex        the starting Index to start drawing ma
     * @param f_nEndIndex          the ending Index to draw ma
     * @param f_nPeriod            the calculation period of the MA
     * @param px                   the x coordinate of the crosshair
     * @param py                   the y coordinate of the crosshair
     * @param f_nMovingAverageType the type of the MA
     *********************************************************************************************/
    public synchronized void ComputeCoordinates(Graphics f_objGraphics, Vector f_objData, int f_nWidth, int f_nHeight, int f_nStartIndex, int f_nEndIndex, int f_nPeriod, float px, float py, int f_nMovingAverageType) {

        m_nMovingAverageType = f_nMovingAverageType;
        m_nMovingAveragePeriod = f_nPeriod;

        // Too few bars for one window clears any old values, so Draw and GetValue see no stale
        // series.
        if (f_objData.size() <= m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        switch (f_nMovingAverageType) {
            case 0:


                // Recomputes only when flagged or when nothing is stored. The size() call comes
                // before the null check, so a null vector would fail first.
                if ((m_bSetCalcPeriod) || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null)) {
                    ComputeSimpleMovingAverageCoordinates(f_objGraphics, f_objData, f_nWidth, f_nHeight, 0, f_objData.size(), f_nPeriod, px, py);
                }

                break;
            case 1:


                if ((m_bSetCalcPeriod) || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null)) {
                    ComputeExponentionalMovingAverageCoordinates(f_objGraphics, f_objData, f_nWidth, f_nHeight, 0, f_objData.size(), f_nPeriod, px, py, f_nPeriod);
                }
                break;
            case 2:

                if ((m_bSetCalcPeriod) || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null)) {
                    ComputeWeightedMovingAverageCoordinates(f_objGraphics, f_objData, f_nWidth, f_nHeight, 0, f_objData.size(), f_nPeriod, px, py);
                }
                break;

            case 3:
                if ((m_bSetCalcPeriod) || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null)) {
                    ComputeWilderMovingAverageCoordinates(f_objGraphics, f_objData, f_nWidth, f_nHeight, 0, f_objData.size(), f_nPeriod, px, py);
                }
                break;

            case 4:
                if ((m_bSetCalcPeriod) || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null)) {
                    ComputeTriangularMovingAverageCoordinates(f_objGraphics, f_objData, f_nWidth, f_nHeight, 0, f_objData.size(), f_nPeriod, px, py);
                }
                break;


            default:


                if ((m_bSetCalcPeriod) || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null)) {
                    ComputeSimpleMovingAverageCoordinates(f_objGraphics, f_objData, f_nWidth, f_nHeight, 0, f_objData.size(), f_nPeriod, px, py);
                }
        }
    }

    /*********************************************************************************************
     * Method Draw()
     * To draw the MovingAverage Values
     *
     * @param f_objGraphics           the Graphics object
     * @param f_objData               the vector object which contains the price
     * @param f_nWidth                the width of the plotter
     * @param f_nHeight               the height of the plotter
     * @param f_nStartIndex           the starting Index to start drawing MovingAverage
     * @param f_nEndIndex             the ending Index to draw MovingAverage
     * @param f_nPeriod               the calculation period of the Indicator
     * @param px                      the x coordinate of the crosshair
     * @param py                      the y coordinate of the crosshair
     * @param f_nIndicatorHighlighted 0 to draw the indicator highlighted
     *********************************************************************************************/
    public synchronized void Draw(Graphics f_objGraphics, Vector f_objData, int f_nWidth, int f_nHeight, int f_nStartIndex, int f_nEndIndex,
                                  int f_nPeriod, float px, float py, int f_nIndicatorHighlighted) {
        m_nNewStartIndex = f_nStartIndex;
        // Drawing is skipped only when both the input and the stored series are no longer than the
        // period.
        if (f_objData.size() <= m_nMovingAveragePeriod && m_objMovingAverageReturnValuesVector.size() <= m_nMovingAveragePeriod) {
            return;
        }

        // A value of 0 draws in the delete-highlight colour in place of the trend colours.
        if (f_nIndicatorHighlighted == 0) {
            m_objChartGenerator.GenerateChart(f_objGraphics, m_objMovingAverageReturnValuesVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, CInfoFeedChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, CInfoFeedChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true);
        } else {
            m_objChartGenerator.GenerateChart(f_objGraphics, m_objMovingAverageReturnValuesVector, f_nWidth, f_nHeight, f_nStartIndex, f_nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true);
        }
    }


    /*********************************************************************************************
     * Method getArray()
     * To get the value and name of the MovingAverage indicator
     *********************************************************************************************/
    public String[] getArray(int f_nIndex) {
        String[] Indicator = new String[2];
        // The index is relative to the visible start saved by the last Draw. An out-of-range index
        // returns an array with both entries null.
        if (f_nIndex >= 0 && ((f_nIndex + m_nNewStartIndex) <= (m_objMovingAverageReturnValuesVector.size() - 1))) {
            Indicator[0] = getIndicatorClassName();
            Indicator[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objMovingAverageReturnValuesVector.elementAt(f_nIndex + m_nNewStartIndex))[0]);
        }
        return Indicator;
    }

    /******************************************************
     * This method returns a string which contains all the
     * parameters of a MovingAverage indicator that needs to be saved
     * inorder to save the indicator configuration
     ******************************************************/
    public String SaveConfigurationString() {
        String l_strConfigString = "";
        String l_strMovingAverageType = String.valueOf(m_nMovingAverageType);
        String l_strPeriod = String.valueOf(m_nMovingAveragePeriod);
        String l_strLineWidth = String.valueOf(m_nLineWidth);
        String l_strDashPattern1 = String.valueOf(m_nDashPattern[0]);
        String l_strDashPattern2 = String.valueOf(m_nDashPattern[1]);

        //converting the color as RGB values
        String l_strUptrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String l_strDowntrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);

        // The field order here must match LoadTemplateObject's token order: marker, 1, class name,
        // type, period, width, two dash values, two colours, OHLC index, template type.
        l_strConfigString = "#" + "|" + String.valueOf(1) + "|" + getClass().getName() + "|" + l_strMovingAverageType + "|" + l_strPeriod + "|" + l_strLineWidth + "|" + l_strDashPattern1 + "|" + l_strDashPattern2 + "|" + l_strUptrendColor + "|" + l_strDowntrendColor + "|" + m_nOHLCIndex + "|" + m_nChartTemplateType;
        return l_strConfigString;
    }

    /******************************************************************
     * This method is used to load the MovingAverage object from the
     * saved configuration string
     ******************************************************************/
    public void LoadTemplateObject(String f_strTemplateString, MainFrameClass f_objMainFrameClass) {

        m_objMainFrameClass = f_objMainFrameClass;

        //-------------- If Displaytable is not selected then active displaytable
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.AddTable();
            m_objMainFrameClass.m_objDisplayTable.BuildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        //---- If table is not on the screen then add table on the screen
        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.AddTable();
        }

        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        StringTokenizer l_objToolTokenizer = new StringTokenizer(f_strTemplateString, "|");
        //skip the object type and the class name
        Integer.parseInt(l_objToolTokenizer.nextToken());
        l_objToolTokenizer.nextToken();
        m_nMovingAverageType = Integer.parseInt(l_objToolTokenizer.nextToken());
        m_nMovingAveragePeriod = Integer.parseInt(l_objToolTokenizer.nextToken());
        m_nLineWidth = Float.parseFloat(l_objToolTokenizer.nextToken());
        m_nDashPattern = new float[2];
        m_nDashPattern[0] = Float.parseFloat(l_objToolTokenizer.nextToken());
        m_nDashPattern[1] = Float.parseFloat(l_objToolTokenizer.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_nDashPattern, 0.0f);
        String l_strUptrendColor = l_objToolTokenizer.nextToken();
        String l_strDowntrendColor = l_objToolTokenizer.nextToken();
        // OHLC index and template type are optional trailing fields and default to 0 and 1 when
        // absent.
        if (l_objToolTokenizer.hasMoreTokens()) {
            m_nOHLCIndex = Integer.parseInt(l_objToolTokenizer.nextToken());
        } else {
            m_nOHLCIndex = 0;
        }
        if (l_objToolTokenizer.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(l_objToolTokenizer.nextToken());
        } else {
            m_nChartTemplateType = 1;
        }
        //converting the RGB values of colors to Java Colors
        m_objUpTrendColor = GeneralMethods.getColorFromString(l_strUptrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(l_strDowntrendColor);
        px = 0; //for the X points of the mouse pointer on the chart panel
        py = 0; //for the Y points of the mouse pointer on the chart panel
        m_nLTPMin = 0; //to store the minimum LTP of the new indicator
        m_nLTPMax = 0; //to store the maximum LTP of the new indicator
    }

    /**
     * Set GeneralConfigPanel of the indicator
     *
     * @param f_objPlotter Plotter object of the indicator to set configPanel
     */
    public void setGeneralConfigPanel(Plotter f_objPlotter) {
        this.m_objPlotter = f_objPlotter;
    }

    /**
     * Set width and style
     *
     * @param f_nWidth       float value width to set
     * @param f_nDashPattern float[] values DashPattern to set
     */
    public void setWidthAndStyle(float f_nWidth, float[] f_nDashPattern) {
        m_nLineWidth = f_nWidth;
        m_nDashPattern = f_nDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, f_nDashPattern, 0.0f);

        m_objPlotter.start();
    }

    /**
     * get width of the ma line
     *
     * @return float value width
     */
    public float getWidth() {
        return m_nLineWidth;
    }

    /**
     * Get style of the line
     *
     * @return float[] dashpattern
     */
    public float[] getDashPattern() {
        return m_nDashPattern;
    }

    /**
     * set period
     *
     * @param f_nPeriod  float[] value to set
     * @param f_nSubType int     ...
     */
    public void setPeriod(float[] f_nPeriod, int f_nSubType) {
        m_nMovingAveragePeriod = (int) f_nPeriod[0];
        m_bSetCalcPeriod = true;
        m_objPlotter.setIndicatorMaxMin(this); /*set indicator*/
        m_objPlotter.start();
    }

    /**
     * set color of the indicator
     *
     * @param f_nColor   Color[] value to set color
     * @param f_nSubType int     ....
     */
    public void setColor(Color[] f_nColor, int f_nSubType) {
        m_objUpTrendColor = f_nColor[0];
        m_objDownTrendColor = f_nColor[1];

        m_objPlotter.start();
    }

    /**
     * set method type
     *
     * @param f_nMethodType    int  Method type
     * @param f_nMethodSubType int sub type of method type
     */
    public void setMethodType(int f_nMethodType, int f_nMethodSubType) {

        // Sub-type 2 maps chart type 0..4 to template 1..5. Sub-type 1 sets the price column and
        // sub-type 0 sets the average type; both force a recompute.
        if (f_nMethodSubType == 2) {
            if (f_nMethodType == 0) {
                m_nChartTemplateType = 1;
            } else if (f_nMethodType == 1) {
                m_nChartTemplateType = 2;
            } else if (f_nMethodType == 2) {
                m_nChartTemplateType = 3;
            } else if (f_nMethodType == 3) {
                m_nChartTemplateType = 4;
            } else if (f_nMethodType == 4) {
                m_nChartTemplateType = 5;
            }
        } else if (f_nMethodSubType == 1) {
            m_nOHLCIndex = f_nMethodType;
            m_bSetCalcPeriod = true;
        } else if (f_nMethodSubType == 0) {
            m_nMovingAverageType = f_nMethodType;
            m_bSetCalcPeriod = true;
        }

        m_objPlotter.setIndicatorMaxMin(this); /*set indicator*/
        m_objPlotter.start();
    }

    /**
     * Get name of the Indicator
     *
     * @return String name of the Indicator
     */
    public String getIndicatorClassName() {

        String l_strIndicatorName = m_strIndicatorName.replace("MovingAverage", "");
        if (m_nMovingAverageType == 0) {
            l_strIndicatorName = "SMA" + l_strIndicatorName;
        } else if (m_nMovingAverageType == 1) {
            l_strIndicatorName = "EMA" + l_strIndicatorName;
        } else if (m_nMovingAverageType == 2) {
            l_strIndicatorName = "WgtMA" + l_strIndicatorName;
        } else if (m_nMovingAverageType == 3) {
            l_strIndicatorName = "WEMA" + l_strIndicatorName;
        }
        // This is a separate if, not part of the else chain; it only matters for type 4. Unknown
        // types get no prefix.
        if (m_nMovingAverageType == 4) {
            l_strIndicatorName = "TMA" + l_strIndicatorName;
        }
        l_strIndicatorName = l_strIndicatorName + "[" + String.valueOf(m_nMovingAveragePeriod) + "]";
        return l_strIndicatorName;
    }

    /**
     * set name of the indicator
     *
     * @param f_strIndicatorName String name of the indicator
     */
    public void setIndicatorName(String f_strIndicatorName) {
        m_strIndicatorName = f_strIndicatorName;
    }

    /**
     * Get componentList
     *
     * @return String component list for the configuration controls
     */
    public String getComponentsList() {

        int l_nChartIndex = 0;
        if (m_nChartTemplateType == 1) {
            l_nChartIndex = 0;
        } else if (m_nChartTemplateType == 2) {
            l_nChartIndex = 1;
        } else if (m_nChartTemplateType == 3) {
            l_nChartIndex = 2;
        } else if (m_nChartTemplateType == 4) {
            l_nChartIndex = 3;
        } else if (m_nChartTemplateType == 5) {
            l_nChartIndex = 4;
        }
        String l_strChartTypeString = "Line~Histogram~Mountain~Points~Invisible";

        //only the first plotter offers the OHLC selection
        if (m_objPlotter.equals(m_objMainFrameClass.m_objNewPlotterVector.firstElement())) {
            return "#|5001|UptrendColor#|5002|0#|5001|DowntrendColor#|5002|1#|5001|Width#|5003|2|-1|-1|-1|-1|" + m_nLineWidth + "|" + m_nDashPattern[0] + "|" + m_nDashPattern[1] + "#|5001|Style#|5003|" + 3 + "|-1|-1|-1|-1|" + m_nLineWidth + "|" + m_nDashPattern[0] + "|" + m_nDashPattern[1] + "#|5001|Period#|5003|" + 1 + "|0|" + m_nMovingAveragePeriod + "|1|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_nDashPattern[0] + "|" + m_nDashPattern[1] + "#|5001|IndicatorType#|5004|0|0|Simple~Exponential~Weighted~Wilder's Smoothing~Triangular|" + m_nMovingAverageType + "#|5001|Apply OHLC#|5004|0|1|Close~Open~High~Low|" + m_nOHLCIndex + "#|5001|ChartType#|5004|0|2|" + l_strChartTypeString + "|" + String.valueOf(l_nChartIndex);
        }

        return "#|5001|UptrendColor#|5002|0#|5001|DowntrendColor#|5002|1#|5001|Width#|5003|2|-1|-1|-1|-1|" + m_nLineWidth + "|" + m_nDashPattern[0] + "|" + m_nDashPattern[1] + "#|5001|Style#|5003|" + 3 + "|-1|-1|-1|-1|" + m_nLineWidth + "|" + m_nDashPattern[0] + "|" + m_nDashPattern[1] + "#|5001|Period#|5003|" + 1 + "|0|" + m_nMovingAveragePeriod + "|1|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_nDashPattern[0] + "|" + m_nDashPattern[1] + "#|5001|IndicatorType#|5004|0|0|Simple~Exponential~Weighted~Wilder's Smoothing~Triangular|" + m_nMovingAverageType + "#|5001|ChartType#|5004|0|2|" + l_strChartTypeString + "|" + String.valueOf(l_nChartIndex);

    }

    /**
     * Delete indicator
     */
    public void deleteIndicator() {
        m_objPlotter.setCheckRepaint(1);
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(this);
        m_objMainFrameClass.tableDispose();
        /*set max n min for remaining indicator */
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.repaint();
    }

    /**
     * Get color of the indicator
     *
     * @return Color[] ....
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public void ComputeLastTick(Vector<Tick> f_objData) {
    }

    /**
     * Compute last tick
     *
     * @param f_objData      Vector object which contains the ticks
     * @param f_objArrayData Vector object which contains the price data
     */
    public void ComputeLastTick(Vector<Tick> f_objData, Vector f_objArrayData) {
        int l_nEndValue = f_objArrayData.size() - 1;
        if ((m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null)) {
            ComputeCoordinates(null, f_objArrayData, 0, 0, 0, f_objArrayData.size(), getPeriod(), 0, 0, getType());
        } else {

            // Equal sizes mean the newest tick updates the last bar, not a new one. Every running
            // state is rolled back by its stored delta and the last output is removed before the
            // value is recomputed.
            if (f_objArrayData.size() == m_objMovingAverageReturnValuesVector.size()) {
                //the last tick is an update of the last bar, so undo its previous contribution
                m_nFirstMV = m_nDiffFirstMV;
                m_nWilderMovingAverage = m_nWilderMovingAverageDiff;

                m_nLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
                m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
                m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;

                if (m_nMovingAverageType == 4) {
                    // The triangular type also keeps the first-pass series in step, so its last
                    // element is removed too.
                    m_objTriangularFirstMovingAverageVector.remove(l_nEndValue);
                }

                m_objMovingAverageReturnValuesVector.remove(l_nEndValue);
            }

            if (m_nMovingAverageType == 0) {
                float l_nNewValue;
                int i = f_objArrayData.size() - 1;

                m_nDiffLastLTPSum = m_nLastLTPSum;
                // The same rolling update as the full pass, applied to the newest bar only. It
                // needs at least period+1 bars.
                m_nLastLTPSum = m_nLastLTPSum - ((float[]) f_objArrayData.elementAt(i - m_nMovingAveragePeriod))[m_nOHLCIndex] + ((float[]) f_objArrayData.elementAt(i))[m_nOHLCIndex];
                m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
                l_nNewValue = m_nLastLTPSum / m_nMovingAveragePeriod;
                if (l_nNewValue > m_nMovingAverageMax) {  //to find the maximum
                    m_nMovingAverageMax = l_nNewValue;
                }
                if (l_nNewValue < m_nMovingAverageMin) { //to find the minimum
                    m_nMovingAverageMin = l_nNewValue;
                }
                m_objMovingAverageReturnValuesVector.add(new float[]{l_nNewValue});
            } else if (m_nMovingAverageType == 2) {
                int l_nLastIndex = f_objArrayData.size();
                float l_nNumerator = 0;
                int l_nPeriodCount = m_nMovingAveragePeriod;

                // Rebuilds the newest weighted window from scratch using the divisor saved by the
                // full pass, so a period change needs a full recompute first.
                for (int j = l_nLastIndex; j > (l_nLastIndex - m_nMovingAveragePeriod); j--) {
                    l_nNumerator += ((l_nPeriodCount) * ((float[]) f_objArrayData.elementAt(j - 1))[m_nOHLCIndex]);
                    l_nPeriodCount--;
                }
                float l_nWeightedMA = (l_nNumerator / m_nDenometer);

                if (l_nWeightedMA > m_nMovingAverageMax) { //to find the maximum
                    m_nMovingAverageMax = l_nWeightedMA;
                }
                if (l_nWeightedMA < m_nMovingAverageMin) { //to find the minimum
                    m_nMovingAverageMin = l_nWeightedMA;
                }
                m_objMovingAverageReturnValuesVector.add(new float[]{l_nWeightedMA});
            } else if (m_nMovingAverageType == 1) {
                float l_nExponentional;
                l_nExponentional = (float) 2 / (m_nMovingAveragePeriod + 1);
                m_nDiffFirstMV = m_nFirstMV;
                float l_nNewValue = ((((float[]) f_objArrayData.elementAt(f_objArrayData.size() - 1))[m_nOHLCIndex] * l_nExponentional) + (m_nFirstMV * (1 - l_nExponentional)));
                m_nFirstMV = l_nNewValue;
                if (l_nNewValue > m_nMovingAverageMax) { //to find the maximum
                    m_nMovingAverageMax = l_nNewValue;
                }
                if (l_nNewValue < m_nMovingAverageMin) { //to find the minimum
                    m_nMovingAverageMin = l_nNewValue;
                }
                m_objMovingAverageReturnValuesVector.add(new float[]{l_nNewValue});
            } else if (m_nMovingAverageType == 3) {
                m_nWilderMovingAverageDiff = m_nWilderMovingAverage;
                m_nWilderMovingAverage = (((float[]) f_objArrayData.elementAt(f_objArrayData.size() - 1))[m_nOHLCIndex] * (1f / m_nMovingAveragePeriod)) + (m_nWilderMovingAverage * ((float) (m_nMovingAveragePeriod - 1) / m_nMovingAveragePeriod));
                if (m_nWilderMovingAverage > m_nMovingAverageMax) { //to find the maximum
                    m_nMovingAverageMax = m_nWilderMovingAverage;
                }

                if (m_nWilderMovingAverage < m_nMovingAverageMin) { //to find the minimum
                    m_nMovingAverageMin = m_nWilderMovingAverage;
                }

                m_objMovingAverageReturnValuesVector.add(new float[]{m_nWilderMovingAverage});
            }

            if (m_nMovingAverageType == 4) {
                float l_nNewValue;
                int i = f_objArrayData.size() - 1;

                int l_nFirstPeriod = (int) Math.ceil((m_nMovingAveragePeriod + 1) / 2f);
                int l_nSecondPeriod = (int) Math.floor((m_nMovingAveragePeriod + 1) / 2f);


                m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum;
                // Rolls the first-pass sum over l_nFirstPeriod bars, then feeds the new first-pass
                // average into the second sum over l_nSecondPeriod first-pass values.
                m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - ((float[]) f_objArrayData.elementAt(i - l_nFirstPeriod))[m_nOHLCIndex] + ((float[]) f_objArrayData.elementAt(i))[m_nOHLCIndex];
                m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;

                float l_nTriangularFirstMA = m_nTriangularMAFirstLastLTPSum / l_nFirstPeriod;


                m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
                m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - ((float[]) m_objTriangularFirstMovingAverageVector.elementAt(i - l_nSecondPeriod))[0] + l_nTriangularFirstMA;
                m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;

                l_nNewValue = m_nTriangularMASecondLastLTPSum / l_nSecondPeriod;


                if (l_nNewValue > m_nMovingAverageMax) { //to find the maximum
                    m_nMovingAverageMax = l_nNewValue;
                }
                if (l_nNewValue < m_nMovingAverageMin) { //to find the minimum
                    m_nMovingAverageMin = l_nNewValue;
                }
                // The new first-pass value is appended so later ticks can drop it from the second
                // window.
                m_objTriangularFirstMovingAverageVector.add(new float[]{l_nTriangularFirstMA});
                m_objMovingAverageReturnValuesVector.add(new float[]{l_nNewValue});
            }
        }
    }

    /**
     * Set the studies used
     *
     * @param f_objPlotter                      Plotter object of selected indicator to set studies variable
     * @param f_objGeneralConfigFrameInterface the indicator
     */
    public void setStudiesUsed(Plotter f_objPlotter, GeneralConfigFrameInterface f_objGeneralConfigFrameInterface) {
    }

    /************************************************************************************
     * Method getIndicatorVector() Method to return the Indicator Values
     * Vector for this Moving Average Indicator. This Method will be used in
     * dynamic chart movement
     *
     * @return Vector Vector object which contains the Indicator Values Vector
     ************************************************************************************/
    public Vector getIndicatorVector() {
        return m_objMovingAverageReturnValuesVector;
    }

    /*****************************************************************************
     * Method to set the max and min Values for this Moving Average Indicator
     * This Method will be used in dynamic chart movement
     *****************************************************************************/
    public void setIndicatorMaxMinValue(float f_nMin, float f_nMax) {
        m_nMovingAverageMax = f_nMax;
        m_nMovingAverageMin = f_nMin;

    }

    /*****************************************************************************
     * Method to get the max Values for this Moving Average Indicator. This
     * Method will be used in dynamic chart movement
     *****************************************************************************/
    public float getIndicatorMax() {
        return m_nMovingAverageMax;
    }

    /*****************************************************************************
     * Method to get the min Values for this Moving Average Indicator This Method
     * will be used in dynamic chart movement
     *****************************************************************************/
    public float getIndicatorMin() {
        return m_nMovingAverageMin;
    }

    /*****************************************************************************************
     * Method to get the list of Operand(operand name/item) which require to calculate
     * Indicator values
     *****************************************************************************************/
    public String[] GetOperandNamesList() {
        return new String[]{toString()};
    }

    /*****************************************************************************************
     * Method to get the List items of Operand(operand name/item) which require to calculate
     * Indicator values
     *****************************************************************************************/
    public int[] GetOperandDataIndexsList() {
        return new int[]{0};
    }

    /*****************************************************************************************
     * Method to get the Operand(operand name/item) value which require to calculate
     * Indicator values. Corresponding to given index
     *****************************************************************************************/
    public float GetValue(int f_nIndex, int f_nDataIndex) {
        if ((f_nIndex >= 0) && (f_nIndex <= (m_objMovingAverageReturnValuesVector.size() - 1))) {
            return ((float[]) m_objMovingAverageReturnValuesVector.elementAt(f_nIndex))[f_nDataIndex];
        } else {
            // 1e-11f is returned for out-of-range indices, the same filler used for slots with no
            // average.
            return 1e-11f;
        }
    }

    /*****************************************************************************************
     * Get Repetetion of the indicator class name
     *****************************************************************************************/
    public int getCount() {
        int l_nCount = 0;

        if (this.toString().equalsIgnoreCase(m_strIndicatorName)) {
            return l_nCount;
        }
        // The count is the numeric suffix after "MovingAverage" in the name. A non-numeric suffix
        // throws NumberFormatException.
        l_nCount = Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length()));
        return l_nCount;
    }

    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    public float GetValue(int f_nIndex, int f_nDataIndex, int f_nStartIndex, int f_nEndIndex) {
        // Like getArray, the index is offset by the visible start saved in Draw; the start and end
        // arguments are not used.
        if ((f_nIndex >= 0) && ((f_nIndex + m_nNewStartIndex) <= (m_objMovingAverageReturnValuesVector.size() - 1))) {
            return ((float[]) m_objMovingAverageReturnValuesVector.elementAt(f_nIndex + m_nNewStartIndex))[f_nDataIndex];
        } else {
            return 1e-11f;
        }
    }

    public void createSupportIndicators(GeneralizeConfigFrame f_objGeneralConfigFrame) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    public void ClearAllVector() {
        m_objMovingAverageReturnValuesVector.clear();
    }

    public float[] getPeriodArray() {
        float[] l_objPeriodArray = new float[1];
        l_objPeriodArray[0] = m_nMovingAveragePeriod;
        return l_objPeriodArray;
    }
}
