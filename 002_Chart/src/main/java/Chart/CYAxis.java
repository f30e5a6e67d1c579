/*
 * Draws a chart's vertical value axis as a Swing panel, painting labels, tick marks and value
 * boxes into off-screen images that are then copied to the screen. AssignValues takes the visible
 * min and max, a grid density index and the pixels-per-unit scale py. It sizes three label counts
 * from the font height (CreateDistributionTypes), picks a rounded step (CalculateYAxisCordinates
 * and FillActualRatioOfDistributionList) and fills the parallel label and y-coordinate arrays
 * (GenerateCoordinatesForHorizontalGrid). callOnUpdateIndex stores the mouse position and the
 * latest tick on each update. paintComponent rebuilds the cached axis image only while
 * m_nCheckRepaint is 1, overlays the mouse-value and last-tick boxes, and keeps a copy that
 * getImage returns.
 */
package Chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Panel whose painting is driven by the values pushed in through AssignValues and
 * callOnUpdateIndex; the first paint must take the rebuild branch so that the graphics objects
 * later paints reuse are created.
 */
class CYAxis extends JPanel {

    /**
     * ARGB off-screen image sized to the panel that holds the axis line, labels and tick marks;
     * InitializeYAxis replaces it whenever the panel size changes.
     */
    private BufferedImage m_objImage;
    /**
     * Copy of the axis image with last-tick boxes but without the mouse highlight box, stored by
     * paintComponent and returned by getImage.
     */
    private BufferedImage m_objSavedImage;
    /**
     * Highlight box showing the value under the mouse; it is rebuilt on every paint and drawn only
     * on screen.
     */
    private BufferedImage m_objTempImage;
    private Graphics2D m_objTempGraphics;
    /**
     * Box image holding the formatted last tick, or the last volume on axes where m_nYAxisData is
     * 2 or 3.
     */
    private BufferedImage m_objLastLTPImage;
    private Graphics2D m_objLastLTPGraphics;
    /**
     * Blank axis image painted when there is too little data to label.
     */
    private BufferedImage m_objNoDataImage;
    private Graphics2D m_objNoDataGraphics;
    private Graphics2D m_objGraphics;
    /**
     * Panel size at the last rebuild; comparing it with getWidth and getHeight is how a resize is
     * detected.
     */
    private Dimension m_objLastSDimension = new Dimension(1, 1);

    public float m_nMin;
    public float m_nMax;
    /**
     * Index 0, 1 or 2 into m_objDistributionList and m_objActualRatioOfDistributionList, selecting
     * the low, medium or high label density.
     */
    public int m_nTypeOfGrid;
    /**
     * Number of label slots allocated in the coordinate and label arrays.
     */
    public int m_nNoOfUnits;
    /**
     * Pixel distance between adjacent labels, equal to m_nIncrementor times py.
     */
    private float m_nRatio;
    /**
     * Value step between adjacent labels.
     */
    private float m_nIncrementor;
    private int m_nFontSize;
    private float m_nPricesion;
    private boolean m_bImageDisplay = false;
    /**
     * Value under the mouse, recomputed from the mouse y position in callOnUpdateIndex.
     */
    private float m_nLTP = -1;
    private int mousex = 0;
    private int mousey = 0;
    /**
     * Pixel height of the latest tick above the bottom edge.
     */
    private float m_nLastLTPLoc = 0;
    private float m_nLastTick = 0;
    private boolean m_bXIndicator = false;
    private long m_nLastVolume = 0;
    private boolean m_bShowVol = false;
    private float m_nLastVolLoc = 0;
    /**
     * Label format, switched by AssignValues between two and four decimals depending on the range.
     */
    private NumberFormat numberformat = new DecimalFormat("#0.00");
    private NumberFormat m_objVolumeNumberformat = new DecimalFormat("#0");
    private int m_nHeight;
    private MainFrameClass m_objMainFrameClass;
    private Font m_objTempImageFont = new Font("Verdana", Font.PLAIN, 9);
    private Font m_objFont = new Font("TimesNewRoman", Font.PLAIN, 10);
    /**
     * Set to 1 when the axis image must be rebuilt on the next paint; paintComponent sets it back
     * to 0 after a successful paint.
     */
    private int m_nCheckRepaint = 1;
    private int m_nLastLTPImageWidth;
    private int m_nCurrentLTPImageWidth;
    private int m_nYAxisData;
    private Color m_objBackGroundColor = new Color(255, 255, 255);
    private Color m_objForeGroundColor = Color.BLACK;
    private Color m_objHighLightingYAxisValueBoxColor = new Color(221, 254, 175);
    /**
     * Pixels per value unit, or per log unit on the logarithmic scale; every value-to-pixel
     * conversion here multiplies by it.
     */
    float py = 0;
    private Plotter m_objPlotter;
    BufferedImage m_objLastTickImage;
    Graphics2D m_objLastTickGraphics;
    /**
     * Parallel to m_objYAxisValue. Slots past the last generated label stay 0 or null, and the
     * paint loop stops at the first such slot.
     */
    private float[] m_objYAxisCoordinates;
    private String[] m_objYAxisValue;
    private float m_nRange;
    /**
     * Power of ten one digit below the integer range, e.g. 100 for a range of 247; the ratio table
     * entries are scaled by it to get steps.
     */
    private float m_nRelativeRange;
    /**
     * Candidate step fractions in descending order; both ratio lookups depend on that order.
     */
    private float[] m_objUnitIncrementRatio = new float[6];
    /**
     * Label counts that fit the height at low, medium and high density, filled by
     * CreateDistributionTypes.
     */
    private int[] m_objDistributionList = new int[3];
    /**
     * Value step per density, filled by FillActualRatioOfDistributionList and indexed by
     * m_nTypeOfGrid.
     */
    private float[] m_objActualRatioOfDistributionList = new float[3];
    /**
     * Chooses between the rounded-step path (range at least 1) and the even-division path in
     * GenerateCoordinatesForHorizontalGrid.
     */
    private boolean m_bMinMaxGreaterThanOne = false;

    private CYAxis() {
    }

    /**
     * Keeps the plotter and main frame whose flags, data size and scale type steer painting, and
     * fills the step table from 1 down to 0.05.
     */
    public CYAxis(MainFrameClass f_objMainFrameClass, int f_nYAxisData, Plotter f_objPlotter)
    {
        m_objPlotter = f_objPlotter;
        setDoubleBuffered(false);
        setOpaque(true);
        m_objMainFrameClass = f_objMainFrameClass;
        setBackground(Color.WHITE);
        m_nYAxisData = f_nYAxisData;
        m_objUnitIncrementRatio[0] = 1f;
        m_objUnitIncrementRatio[1] = 0.75f;
        m_objUnitIncrementRatio[2] = 0.5f;
        m_objUnitIncrementRatio[3] = 0.25f;
        m_objUnitIncrementRatio[4] = 0.1f;
        m_objUnitIncrementRatio[5] = 0.05f;
    }

    /**
     * Recomputes the whole label layout from a new value range and scale; callers must set
     * m_nCheckRepaint to 1 before the labels show. Any exception is printed and leaves the fields
     * partly updated.
     */
    public void AssignValues(float f_nMin, float f_nMax, int f_nTypeOfGrid, float f_nPricesion, float f_nPx, float f_nPy)
    {
        try
        {
            // A zero scale returns before anything is stored, so the previous layout stays in
            // force.
            if (f_nPy == 0) {
                return;
            }
            m_nMin = f_nMin;
            m_nMax = f_nMax;
            m_nTypeOfGrid = f_nTypeOfGrid;
            m_nPricesion = f_nPricesion;
            // Narrow ranges get four decimals; e.g. 100.25 to 102.75 spans 2.5, so labels read
            // like 100.2500.
            if (java.lang.Math.abs(m_nMax - m_nMin) < 5) {
                numberformat = new DecimalFormat("#0.0000");
            }
            else {
                numberformat = new DecimalFormat("#0.00");
            }

            float px = f_nPx;
            py = f_nPy;
            // Runs first because it creates m_objGraphics and the label counts that the coordinate
            // code reads.
            CreateDistributionTypes();

            if (java.lang.Math.abs(m_nMax - m_nMin) >= 1)
            {
                m_bMinMaxGreaterThanOne = true;
                CalculateYAxisCordinates();
                GenerateCoordinatesForHorizontalGrid();
            }
            if (java.lang.Math.abs(m_nMax - m_nMin) < 1)
            {
                m_bMinMaxGreaterThanOne = false;
                // With a sub-unit range and a zero bound no coordinates are generated, so the
                // arrays keep their previous contents.
                if (m_nMax != 0 && m_nMin != 0) {
                    GenerateCoordinatesForHorizontalGrid();
                }
            }
            // Font size is 3 percent of the height, e.g. 12 for a 400-pixel panel.
            m_nFontSize = Math.round((getHeight() * 3.0f) / 100);
        }
        catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Example: min 100, max 347 gives range 247 and three digits, so the relative range is 100 and
     * the next power is 1000. The ratio 0.247 snaps to 0.25 at index 3, giving a step of 25 and
     * about 9.88 steps. With counts [9, 14, 18], 9.88 maps to density 0, and the list becomes 25,
     * 10 and 5 for low, medium and high.
     */
    public void CalculateYAxisCordinates()
    {
        m_nRange = m_nMax - m_nMin;
        int l_nNoOfDigits = String.valueOf(Math.round(Math.floor(m_nRange))).length();
        m_nRelativeRange = Math.round(Math.pow(10, l_nNoOfDigits - 1));
        float l_nNextRange = Math.round(Math.pow(10, l_nNoOfDigits));
        float l_nTempRatio = m_nRange / l_nNextRange;
        float[] l_nTemp_Ratio_And_Index = GetNearestUnitIncrementRatio(l_nTempRatio);
        float l_nTempIncrementor = l_nTemp_Ratio_And_Index[0] * m_nRelativeRange;
        float l_nTempDistribution = m_nRange / l_nTempIncrementor;
        int l_nActualIndexForObtainedIncrementor = GetIndexOfActualIncrementor(l_nTempDistribution);
        FillActualRatioOfDistributionList(l_nActualIndexForObtainedIncrementor, l_nTemp_Ratio_And_Index, l_nTempIncrementor);
    }

    /**
     * Stores the computed step at the density index it was matched to, then fills the other two
     * densities from neighbouring entries of the step table. For the low density, finer entries
     * are used; for the high density, coarser ones. Where the table runs out, the step is
     * repeated.
     */
    public void FillActualRatioOfDistributionList(int f_nActualIndexForObtainedIncrmentor, float[] f_nTemp_Ratio_And_Index, float f_nTempIncrementor)
    {
        m_objActualRatioOfDistributionList[f_nActualIndexForObtainedIncrmentor] = f_nTempIncrementor;
        int l_nIndexOfObtainedIncrmentor = Math.round(f_nTemp_Ratio_And_Index[1]);
        // Highest valid index of the step table, 5, which the branch tests compare against.
        int l_nSizeOfUnitIncrementRatio = m_objUnitIncrementRatio.length - 1;
        switch (f_nActualIndexForObtainedIncrmentor)
        {

            case 0: {
                // Already at the finest ratio 0.05, so the medium and high densities reuse the
                // same step.
                if (l_nIndexOfObtainedIncrmentor == l_nSizeOfUnitIncrementRatio)
                {
                    m_objActualRatioOfDistributionList[1] = f_nTempIncrementor;
                    m_objActualRatioOfDistributionList[2] = f_nTempIncrementor;
                }
                else if (l_nIndexOfObtainedIncrmentor == l_nSizeOfUnitIncrementRatio - 1)
                {
                    float l_nIncrementor = m_objUnitIncrementRatio[l_nIndexOfObtainedIncrmentor + 1] * m_nRelativeRange;
                    m_objActualRatioOfDistributionList[1] = l_nIncrementor;
                    m_objActualRatioOfDistributionList[2] = l_nIncrementor;
                }
                else {
                    // Example: ratio index 3 and relative range 100 give medium 0.1 times 100 = 10
                    // and high 0.05 times 100 = 5.
                    float l_nIncrementor = m_objUnitIncrementRatio[l_nIndexOfObtainedIncrmentor + 1] * m_nRelativeRange;
                    m_objActualRatioOfDistributionList[1] = l_nIncrementor;
                    l_nIncrementor = m_objUnitIncrementRatio[l_nIndexOfObtainedIncrmentor + 2] * m_nRelativeRange;
                    m_objActualRatioOfDistributionList[2] = l_nIncrementor;
                }

            }
            break;
            case 1: {
                // The expression evaluates to 0, so this branch is the coarsest ratio 1, which has
                // no coarser neighbour; the low density keeps the matched step.
                if (l_nIndexOfObtainedIncrmentor == l_nSizeOfUnitIncrementRatio - l_nSizeOfUnitIncrementRatio)
                {
                    m_objActualRatioOfDistributionList[0] = f_nTempIncrementor;
                    float l_nIncrementor = m_objUnitIncrementRatio[l_nIndexOfObtainedIncrmentor + 1] * m_nRelativeRange;
                    m_objActualRatioOfDistributionList[2] = l_nIncrementor;
                }
                else if (l_nIndexOfObtainedIncrmentor == l_nSizeOfUnitIncrementRatio)
                {
                    float l_nIncrementor = m_objUnitIncrementRatio[l_nIndexOfObtainedIncrmentor - 1] * m_nRelativeRange;
                    m_objActualRatioOfDistributionList[0] = l_nIncrementor;
                    m_objActualRatioOfDistributionList[2] = f_nTempIncrementor;
                }
                else {
                    float l_nIncrementor = m_objUnitIncrementRatio[l_nIndexOfObtainedIncrmentor - 1] * m_nRelativeRange;
                    m_objActualRatioOfDistributionList[0] = l_nIncrementor;
                    l_nIncrementor = m_objUnitIncrementRatio[l_nIndexOfObtainedIncrmentor + 1] * m_nRelativeRange;
                    m_objActualRatioOfDistributionList[2] = l_nIncrementor;
                }

            }
            break;

            case 2: {
                // Index 0 again; both lower densities reuse the matched step because no coarser
                // ratio exists.
                if (l_nIndexOfObtainedIncrmentor == l_nSizeOfUnitIncrementRatio - l_nSizeOfUnitIncrementRatio)
                {
                    m_objActualRatioOfDistributionList[0] = f_nTempIncrementor;
                    m_objActualRatioOfDistributionList[1] = f_nTempIncrementor;
                }
                else if (l_nIndexOfObtainedIncrmentor == l_nSizeOfUnitIncrementRatio - l_nSizeOfUnitIncrementRatio + 1)
                {
                    float l_nIncrementor = m_objUnitIncrementRatio[l_nIndexOfObtainedIncrmentor - 1] * m_nRelativeRange;
                    m_objActualRatioOfDistributionList[0] = l_nIncrementor;
                    m_objActualRatioOfDistributionList[1] = l_nIncrementor;
                }
                else {
                    // Example: ratio index 3 with range 100 gives low 0.75 times 100 = 75 and
                    // medium 0.5 times 100 = 50.
                    float l_nIncrementor = m_objUnitIncrementRatio[l_nIndexOfObtainedIncrmentor - 2] * m_nRelativeRange;
                    m_objActualRatioOfDistributionList[0] = l_nIncrementor;
                    l_nIncrementor = m_objUnitIncrementRatio[l_nIndexOfObtainedIncrmentor - 1] * m_nRelativeRange;
                    m_objActualRatioOfDistributionList[1] = l_nIncrementor;
                }

            }
            break;
            // Reached for any other index and fills the list the same way as case 0.
            default: {
                if (l_nIndexOfObtainedIncrmentor == l_nSizeOfUnitIncrementRatio)
                {
                    m_objActualRatioOfDistributionList[1] = f_nTempIncrementor;
                    m_objActualRatioOfDistributionList[2] = f_nTempIncrementor;
                }
                else if (l_nIndexOfObtainedIncrmentor == l_nSizeOfUnitIncrementRatio - 1)
                {
                    float l_nIncrementor = m_objUnitIncrementRatio[l_nIndexOfObtainedIncrmentor + 1] * m_nRelativeRange;
                    m_objActualRatioOfDistributionList[1] = l_nIncrementor;
                    m_objActualRatioOfDistributionList[2] = l_nIncrementor;
                }
                else {
                    float l_nIncrementor = m_objUnitIncrementRatio[l_nIndexOfObtainedIncrmentor + 1] * m_nRelativeRange;
                    m_objActualRatioOfDistributionList[1] = l_nIncrementor;
                    l_nIncrementor = m_objUnitIncrementRatio[l_nIndexOfObtainedIncrmentor + 2] * m_nRelativeRange;
                    m_objActualRatioOfDistributionList[2] = l_nIncrementor;
                }

            }
        }

    }

    /**
     * Rebuilds the image and label counts when the counts are unset, no graphics exist yet, or the
     * panel was resized. Labels are spaced at 1.5 times the font height. For example, a height of
     * 400 with a 15-pixel font gives 22.5, so high is 18, medium 14 and low 9, and each count is
     * at least 1.
     */
    public void CreateDistributionTypes()
    {
        if (m_objDistributionList[2] == 0 || m_objGraphics == null || m_objLastSDimension.width != getWidth() || m_objLastSDimension.height != getHeight())
        {
            InitializeYAxis();
            FontMetrics l_nFontMetrics = m_objGraphics.getFontMetrics();
            float l_nFontMetricsHeight = l_nFontMetrics.getHeight() * 1.5f;
            int l_nHigh = Math.round(getHeight() / l_nFontMetricsHeight);
            if (l_nHigh <= 0) {
                l_nHigh = 1;
            }
            int l_nMedium = Math.round(l_nHigh * 0.75f);
            if (l_nMedium <= 0) {
                l_nMedium = 1;
            }
            int l_nLow = Math.round(l_nHigh * 0.50f);
            if (l_nLow <= 0) {
                l_nLow = 1;
            }
            m_objDistributionList[0] = l_nLow;
            m_objDistributionList[1] = l_nMedium;
            m_objDistributionList[2] = l_nHigh;
        }
        if (m_objGraphics == null)
        {
            return;
        }
    }

    /**
     * Fills m_objYAxisValue and m_objYAxisCoordinates with label text and pixel rows, starting
     * from the first step value at or above min and moving up by m_nIncrementor. Rows are measured
     * from the top, with larger values placed higher.
     */
    public void GenerateCoordinatesForHorizontalGrid()
    {
        float l_nFontHeight = m_objGraphics.getFontMetrics().getHeight() * 1.5f;
        float l_nTempMax = m_nMax;
        float l_nTempMin = m_nMin;
        float l_nBaseValue = 0;
        int l_nLocationInCoordiantesArray = 0;
        float l_nYCoordinate = getHeight();
        if (m_bMinMaxGreaterThanOne == true)
        {
            m_nNoOfUnits = GetNoOfUnits();
            // The step chosen for the current density; if it would need more labels than fit, it
            // is coarsened below.
            m_nIncrementor = m_objActualRatioOfDistributionList[m_nTypeOfGrid];
            int l_nTempBlocks = Math.round(m_nRange / m_nIncrementor);
            if (m_nNoOfUnits < l_nTempBlocks)
            {
                // Example: step 10 over range 247 gives 25 blocks, but only 14 fit. The short
                // ratio 1.7857 times 0.1 is 0.17857; its fraction rounds up to the next table
                // entry 0.25, so the step becomes 25.
                float l_nShortRatio = ((l_nTempBlocks * 0.1f) / (m_nNoOfUnits * 0.1f));
                float l_nIncrmentRatio = m_nIncrementor / m_nRelativeRange;
                float l_nNewRatio = l_nIncrmentRatio * l_nShortRatio;
                float l_nMantissa = ((l_nNewRatio * 100) % 100) / 100;
                float[] l_nMantissaAndIndexArray = GetHighestUnitIncrementRatio(l_nMantissa);
                l_nNewRatio = ((int) l_nNewRatio) + l_nMantissaAndIndexArray[0];
                // If rounding lands back on the old ratio, the next larger entry of the descending
                // table is used so the step still grows.
                if (l_nNewRatio == l_nIncrmentRatio)
                {
                    l_nNewRatio = m_objUnitIncrementRatio[(int) l_nMantissaAndIndexArray[1] - 1];
                }

                m_nIncrementor = l_nNewRatio * m_nRelativeRange;
            }
            m_objYAxisCoordinates = new float[m_nNoOfUnits];
            m_objYAxisValue = new String[m_nNoOfUnits];
            // Rounds min down to a multiple of the relative range using its magnitude; e.g. 100
            // with range 100 gives 100. For a negative min the first loop below walks the base
            // down past min.
            int l_nRoundedBaseValue = (Math.round(java.lang.Math.abs(l_nTempMin)) / Math.round(m_nRelativeRange)) * Math.round(m_nRelativeRange);
            for (l_nBaseValue = l_nRoundedBaseValue; l_nBaseValue > l_nTempMin;)
            {
                l_nBaseValue -= m_nIncrementor;
            }
            // After both loops the base is the first step value at or above min, and the start row
            // is moved up by its pixel distance from min.
            for (; l_nBaseValue < l_nTempMin;)
            {
                l_nBaseValue += m_nIncrementor;
            }
            float l_nDifference = (l_nBaseValue - l_nTempMin);
            l_nYCoordinate = l_nYCoordinate - l_nDifference * py;
            m_nRatio = m_nIncrementor * py;
        }
        else
        {
            m_nRange = m_nMax - m_nMin;
            m_nNoOfUnits = GetNoOfUnits();
            // Sub-unit ranges skip rounding and divide the range evenly into the available slots.
            m_nIncrementor = m_nRange / m_nNoOfUnits;
            m_objYAxisCoordinates = new float[m_nNoOfUnits];
            m_objYAxisValue = new String[m_nNoOfUnits];
            // Equals 4 divided by py, the value span of 4 pixels, so the first label row sits 4
            // pixels above the bottom edge.
            float l_nDifferenceLTP = ((py * m_nMin) + 4) / py - l_nTempMin;
            for (l_nBaseValue = l_nTempMin + l_nDifferenceLTP; l_nBaseValue > l_nTempMin;)
            {
                l_nBaseValue -= m_nIncrementor;
            }
            for (; l_nBaseValue < l_nTempMin;)
            {
                l_nBaseValue += m_nIncrementor;
            }
            l_nYCoordinate = l_nYCoordinate - l_nDifferenceLTP * py;
            m_nRatio = m_nIncrementor * py;
        }
        // A zero range generates nothing, leaving the arrays with null and 0 entries that the
        // painter skips.
        if (l_nTempMax != l_nTempMin)
        {
            // Stops at max, at the slot limit, or once a row falls below the bottom edge.
            for (; (l_nTempMax >= l_nBaseValue) && (l_nYCoordinate <= getHeight()) && (l_nLocationInCoordiantesArray < m_nNoOfUnits);
                    l_nBaseValue += m_nIncrementor, l_nLocationInCoordiantesArray += 1)
            {
                // Label text comes from GeneralMethods.getPricesionValue with the current decimal
                // format and m_nYAxisData.
                String l_strYAxisString = GeneralMethods.getPricesionValue(l_nBaseValue, numberformat, m_nYAxisData);
                m_objYAxisValue[l_nLocationInCoordiantesArray] = l_strYAxisString;

                // data scale type 2 is the logarithmic scale
                if (m_objPlotter.m_nDataScaleType == 2 && m_objPlotter.m_objIndicatorObject instanceof LTPChart) {
                    // On the log scale each row is computed from its own value, so the spacing is
                    // not uniform and m_nRatio is not used.
                    l_nYCoordinate = GetLogarithmicBasedYCoordinate(l_nBaseValue, m_nMin);
                    m_objYAxisCoordinates[l_nLocationInCoordiantesArray] = l_nYCoordinate;
                } else {
                    m_objYAxisCoordinates[l_nLocationInCoordiantesArray] = l_nYCoordinate;
                    l_nYCoordinate = l_nYCoordinate - m_nRatio;
                }
            }
        }
    }

    /**
     * Maps a value to a pixel row on the log scale, with the minimum at the bottom edge. When the
     * minimum is below 1, every value is shifted by 1 minus the minimum so the minimum lands on
     * log10 of 1, which is 0. For example, min 0.5 and value 2.5 give log10(3) = 0.477, so the row
     * is the height minus 0.477 times py. The result is rounded to a whole pixel.
     */
    public float GetLogarithmicBasedYCoordinate(float f_nRequiredValue, float f_nMin)
    {
        if (f_nMin < 1) {
            f_nRequiredValue = (float) Math.log10(1.0 - f_nMin + f_nRequiredValue);
            f_nMin = (float) Math.log10(1.0 - f_nMin + f_nMin);

        } else {
            f_nRequiredValue = (float) Math.log10(f_nRequiredValue);
            f_nMin = (float) Math.log10(f_nMin);
        }


        return Math.round(getHeight() - (py * (f_nRequiredValue - f_nMin)));
    }

    public void setBackGroundColor(Color f_objBackGroundColor)
    {
        m_objBackGroundColor = f_objBackGroundColor;
    }

    public void setForeGroundColor(Color f_objForeGroundColor)
    {
        m_objForeGroundColor = f_objForeGroundColor;
    }

    public Color getForegroungColor()
    {
        return m_objForeGroundColor;
    }

    public void setCheckRepaint(int f_nCheckRepaint)
    {
        m_nCheckRepaint = f_nCheckRepaint;
    }

    /**
     * Repaints only while the main frame's visibility flag is true; exceptions are printed.
     */
    public synchronized void start()
    {
        try
        {
            if (m_objMainFrameClass.m_bMainFrameClassVisibilityFlag == true)
            {
                repaint();
            }
        }
        catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Records the new size first so that later resize checks compare against it, then creates a
     * fresh ARGB image and its graphics.
     */
    private void InitializeYAxis()
    {
        try
        {
            int l_nWidth = getWidth();
            int l_nHeight = getHeight();
            m_objLastSDimension.width = l_nWidth;
            m_objLastSDimension.height = l_nHeight;
            if (m_objGraphics != null)
            {
                m_objGraphics.finalize();
            }
            if (m_objImage != null)
            {
                m_objImage = null;
            }
            // BufferedImage rejects zero or negative sizes, so an unlaid-out panel gets a 1 by 1
            // image.
            m_objImage = new BufferedImage(l_nWidth > 0 ? l_nWidth : 1,
                    l_nHeight > 0 ? l_nHeight : 1, BufferedImage.TYPE_INT_ARGB);

            m_objGraphics = m_objImage.createGraphics();
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Stores per-update state for the next paint: the mouse position, the value under the mouse
     * and the pixel height of the latest tick. It does not repaint by itself.
     */
    public void callOnUpdateIndex(float f_nPx, float f_nPy, int f_nmousex, int f_nmousey, Vector f_objIntraDayTicks, boolean f_bImageDisplay, boolean f_bXIndicator, boolean f_bShowVol, int f_nWidth, int f_nHieght, float f_nLastTick)
    {
        try
        {
            int l_nDataScaleType = m_objPlotter.m_nDataScaleType;
            // The data scale type is applied to the last tick only when the main indicator is an
            // LTPChart; otherwise the value is converted as type 0.
            if (!(m_objPlotter.m_objIndicatorObject instanceof LTPChart)) {
                l_nDataScaleType = 0;
            }
            m_nLastTick = GeneralMethods.getActualValue(m_objPlotter.m_nBaseValue, f_nLastTick, l_nDataScaleType);


            m_bShowVol = f_bShowVol;
            mousex = f_nmousex;
            // Stored as the distance up from the bottom edge; e.g. height 400 and mouse y 100 give
            // 300.
            mousey = f_nHieght - f_nmousey;
            m_nHeight = f_nHieght;
            m_bXIndicator = f_bXIndicator;
            float px = f_nPx;
            py = f_nPy;
            m_nLTP = GeneralMethods.GetLTPFromYCordinate(getHeight(), f_nmousey, py, m_nMin, m_objPlotter.m_nDataScaleType, m_objMainFrameClass.getBaseValue());

            if ((m_nYAxisData == 2) || (m_nYAxisData == 3))
            {
                m_nLastVolLoc = py * (m_nLastVolume - m_nMin);
            } else {

                if (m_objPlotter.m_nDataScaleType == 2 && m_objPlotter.m_objIndicatorObject instanceof LTPChart) {
                    m_nLastLTPLoc = py * (GeneralMethods.GetLogValue(m_nLastTick, m_nMin) - GeneralMethods.GetLogValue(m_nMin, m_nMin));
                } else {
                    // Example: py 2, last tick 150 and min 100 place the tick 100 pixels above the
                    // bottom.
                    m_nLastLTPLoc = py * (m_nLastTick - m_nMin);
                }


            }
        } catch (Exception ex) {
            System.out.println("Inside Y" + ex);
        }
        // Set outside the try block so the display flag updates even when a conversion above
        // throws.
        m_bImageDisplay = f_bImageDisplay;
    }

    /**
     * Clears the panel, then either shows a blank axis for too little data or rebuilds the label
     * image when m_nCheckRepaint is 1. It then draws the cached image plus the mouse and last-tick
     * boxes. Exceptions are printed with their stack trace.
     */
    @Override
    public void paintComponent(Graphics f_objGraphics)
    {
        try
        {
            if (f_objGraphics == null)
            {
                return;
            }
            if (isOpaque())
            {
                f_objGraphics.setColor(m_objBackGroundColor);
                f_objGraphics.fillRect(0, 0, getWidth(), getHeight());
            }
            Graphics2D graphics = (Graphics2D) f_objGraphics.create();
            // The no-data case applies when there are 2 or fewer data points, or when a
            // volume-type axis (2 or 3) has a non-positive max and min.
            if (m_nCheckRepaint == 1 && ((m_objMainFrameClass.m_objData.size() <= 2) || ((m_nMax <= 0 && m_nMin <= 0) && (m_nYAxisData == 2)) || ((m_nMax <= 0 && m_nMin <= 0) && (m_nYAxisData == 3))))
            {
                m_objNoDataImage = (BufferedImage) createImage(getWidth() > 0 ? java.lang.Math.abs(getWidth()) : 1, getHeight() > 0 ? java.lang.Math.abs(getHeight()) : 1);
                m_objNoDataGraphics = m_objNoDataImage.createGraphics();
                m_objNoDataGraphics.setColor(m_objBackGroundColor);
                m_objNoDataGraphics.fillRect(0, 0, getWidth(), getHeight());
                m_objNoDataGraphics.setColor(m_objForeGroundColor);
                m_objNoDataGraphics.drawLine(0, 0, 0, getHeight());
                graphics.drawImage(m_objNoDataImage, 0, 0, this);
                graphics.dispose();
                m_objNoDataImage.flush();
                // Returns before setCheckRepaint(0), so the axis is rebuilt again on the next
                // paint once data arrives.
                return;
            }

            if (m_nCheckRepaint == 1)
            {
                // Recreates the image and label counts after a resize before anything is drawn
                // into m_objGraphics.
                if (m_objGraphics == null || m_objLastSDimension.width != getWidth() || m_objLastSDimension.height != getHeight())
                {
                    CreateDistributionTypes();
                }
                if (m_objGraphics == null) {
                    return;
                }
                m_objGraphics.setColor(m_objBackGroundColor);
                m_objGraphics.fillRect(0, 0, m_objLastSDimension.width, m_objLastSDimension.height);
                m_objGraphics.setColor(m_objForeGroundColor);
                m_objGraphics.drawLine(0, 0, 0, getHeight());
                FontMetrics fm = m_objGraphics.getFontMetrics();

                float l_nTempMin = m_nMin;

                float l_nTempMax = m_nMax;


                m_objGraphics.setColor(m_objForeGroundColor);
                m_objGraphics.setFont(m_objFont);

                int i = 0;
                if (m_objYAxisValue != null)
                {
                    for (int l_nCount = 0; l_nCount < m_objYAxisValue.length; l_nCount++)
                    {
                        String l_strYaxisString = m_objYAxisValue[l_nCount];
                        int l_nCoordinate = Math.round(m_objYAxisCoordinates[l_nCount]);
                        // Stops at the first empty slot, since the arrays are allocated for the
                        // full slot count but may be only partly filled.
                        if (l_strYaxisString == null || l_nCoordinate == 0)
                        {
                            break;
                        }
                        int l_nFontHeight = (m_objGraphics.getFontMetrics().getHeight() / 4);
                        // The text is normally lowered a quarter font height to centre it on the
                        // tick. Near the bottom its baseline sits on the tick so it stays inside,
                        // and near the top it drops half a font height. For example, with height
                        // 400 and a quarter height of 4, a tick at 396 is drawn at 396.
                        if (l_nCoordinate + l_nFontHeight < getHeight() - 4 && l_nCoordinate > 4)
                        {
                            m_objGraphics.drawString(l_strYaxisString, 5, l_nCoordinate + l_nFontHeight);
                        }
                        else if (l_nCoordinate + l_nFontHeight > getHeight() - 4)
                        {
                            m_objGraphics.drawString(l_strYaxisString, 5, l_nCoordinate);
                        }
                        else {
                            m_objGraphics.drawString(l_strYaxisString, 5, l_nCoordinate + m_objGraphics.getFontMetrics().getHeight() / 2);
                        }
                        // A 3-pixel tick mark at the label row, starting from the axis line at x
                        // 0.
                        m_objGraphics.drawLine(0, Math.round(l_nCoordinate), 3, Math.round(l_nCoordinate));
                    }
                }
                String l_strLastTick = numberformat.format(m_nLastTick);
                String l_strLastVolume = String.valueOf(m_nLastVolume);
                if ((m_nYAxisData == 2) || (m_nYAxisData == 3))
                {
                    l_strLastTick = l_strLastVolume;
                }
                // The box is recreated only when its needed width, the text width plus 10,
                // changes.
                if (m_objLastLTPImage == null || m_objLastLTPGraphics == null || m_nLastLTPImageWidth != fm.stringWidth(l_strLastTick) + 10)
                {
                    m_objLastLTPImage = (BufferedImage) this.createImage(fm.stringWidth(l_strLastTick) + 10, 16);
                    m_objLastLTPGraphics = m_objLastLTPImage.createGraphics();
                    m_nLastLTPImageWidth = m_objLastLTPImage.getWidth();
                }
                m_objLastLTPGraphics.setColor(new Color(255, 213, 255));
                m_objLastLTPGraphics.fillRect(0, 0, fm.stringWidth(l_strLastTick) + 10, 16);
                m_objLastLTPGraphics.setColor(Color.black);
                m_objLastLTPGraphics.drawRect(0, 0, fm.stringWidth(l_strLastTick) + 9, 15);
                m_objLastLTPGraphics.setFont(m_objTempImageFont);
                m_objLastLTPGraphics.drawString(l_strLastTick, 1, 12);
            }

            // Drawn on every paint, so between rebuilds only the boxes change while the label
            // image is reused.
            graphics.drawImage(m_objImage, 0, 0, this);


            m_objImage.flush();
            // Relies on m_objLastLTPGraphics and m_objGraphics having been created by an earlier
            // rebuild pass.
            m_objLastLTPGraphics.setColor(m_objForeGroundColor);
            String l_strLTP = "";
            FontMetrics fm = m_objGraphics.getFontMetrics();
            if ((m_nYAxisData == 2) || (m_nYAxisData == 3))
            {
                l_strLTP = m_objVolumeNumberformat.format(m_nLTP);
            }
            else
            {
                l_strLTP = numberformat.format(m_nLTP);
            }
            if (m_objTempImage == null || m_objTempGraphics == null || m_nCurrentLTPImageWidth != fm.stringWidth(l_strLTP) + 5) {
                m_objTempImage = (BufferedImage) this.createImage(fm.stringWidth(l_strLTP) + 8, 16);
                m_objTempGraphics = m_objTempImage.createGraphics();
                m_nCurrentLTPImageWidth = m_objTempImage.getWidth();
            }
            m_objTempGraphics.setColor(m_objHighLightingYAxisValueBoxColor);
            m_objTempGraphics.fillRect(0, 0, fm.stringWidth(l_strLTP) + 8, 16);
            m_objTempGraphics.setColor(Color.BLACK);
            m_objTempGraphics.drawRect(0, 0, fm.stringWidth(l_strLTP) + 7, 15);
            m_objTempGraphics.setFont(m_objTempImageFont);
            m_objTempGraphics.drawString(l_strLTP, 1, 12);


            // Both stored coordinates must be positive, i.e. the mouse must be inside the panel,
            // before the highlight box is shown.
            if (mousex > 0 && mousey > 0)
            {
                if (m_bXIndicator && m_bImageDisplay && m_objMainFrameClass.m_bXANDYAxisLabelFlag)
                {
                    // Keeps the box inside the panel. For example, with height 400, a box height
                    // of 16 and mousey 10, the bottom would overflow (400 - 10 + 16 > 400), so the
                    // box is pinned to the bottom edge. A mouse above the top pins it to the top;
                    // otherwise it is drawn at the mouse row.
                    if ((m_nHeight - mousey + m_objTempImage.getHeight(this)) > m_nHeight)
                    {
                        graphics.drawImage(m_objTempImage, 3, getHeight() - 1 - m_objTempImage.getHeight(this), this);
                    }
                    else if (mousey > m_nHeight)
                    {
                        graphics.drawImage(m_objTempImage, 3, 0, this);
                    }
                    else
                    {
                        graphics.drawImage(m_objTempImage, 3, m_nHeight - mousey, this);

                    }
                }
            }

            // Copies the label image before any box is drawn onto it, so the saved image gets the
            // last-tick boxes but not the mouse highlight.
            BufferedImage printimg = new BufferedImage(m_objImage.getWidth(), m_objImage.getHeight(), BufferedImage.TYPE_INT_ARGB);
            m_objImage.copyData(printimg.getRaster());
            Graphics2D printImgGraphics = printimg.createGraphics();
            if (m_objMainFrameClass.m_bValuesOnYAxisFlag)
            {
                displayLastTickforAllStudiesAndIndicators(graphics, printImgGraphics);
            }

            if (m_objTempImage != null)
            {
                m_objTempImage.flush();
            }
            if (m_objLastLTPImage != null)
            {
                m_objLastLTPImage.flush();
            }
            setImage(null == printimg ? m_objImage : printimg);
            // Later paints reuse the axis image until a caller sets the flag back to 1.
            setCheckRepaint(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Draws a box with the latest value of each indicator line, both on screen and on the saved
     * copy. Each indicator vector holds one float array per bar with one column per line, and the
     * last element supplies the latest values.
     */
    private void displayLastTickforAllStudiesAndIndicators(Graphics2D f_objGraphics, Graphics2D printImgGraphics)
    {
        if (m_objMainFrameClass.m_objData.size() <= 2)
        {
            return;
        }
        int l_nLineCount = 0;
        FontMetrics l_objFontMetrics = f_objGraphics.getFontMetrics();
        for (int l_nCount = 0; l_nCount < m_objPlotter.m_objIndicatorConfigListVector.size(); l_nCount++)
        {
            Indicator l_objIndicator = m_objPlotter.m_objIndicatorConfigListVector.elementAt(l_nCount);
            Vector l_objIndicatorVector = l_objIndicator.getIndicatorVector();
            if (l_objIndicatorVector == null || l_objIndicatorVector.size() == 0)
            {
                continue;
            }
            int l_nVectorLength = ((float[])l_objIndicatorVector.get(0)).length;
            // Only the first colour is used for the text of every line of an indicator.
            Color[] l_objColor = ((GeneralConfigFrameInterface) l_objIndicator).getIndicatorsColor();
            for (int l_nVectorIndexCount = 0; l_nVectorIndexCount < l_nVectorLength; l_nVectorIndexCount++)
            {
                if (l_objIndicatorVector == null || l_objIndicatorVector.size() == 0)
                {
                    continue;
                }
                float l_nLastTickValue = ((float[]) l_objIndicatorVector.lastElement())[l_nVectorIndexCount];
                // Converted from the plotter's scale into an actual value before it is formatted
                // and placed.
                l_nLastTickValue = GeneralMethods.getActualValue(m_objPlotter.m_nBaseValue, l_nLastTickValue, m_objPlotter.m_nDataScaleType);

                if (l_objIndicator instanceof CompareSecurity) {
                    l_nLastTickValue = ((CompareSecurity) l_objIndicator).getActualValue();
                    // 1e-11 marks a missing value
                    if (l_nLastTickValue == 1e-11F) {
                        continue;
                    }
                }
                float l_nLastTickLocation;

                if (m_objPlotter.m_nDataScaleType == 2 && m_objPlotter.m_objIndicatorObject instanceof LTPChart) {
                    // Placed on the log scale in the same way as the main last tick in
                    // callOnUpdateIndex.
                    l_nLastTickLocation = py * (GeneralMethods.GetLogValue(l_nLastTickValue, m_nMin) - GeneralMethods.GetLogValue(m_nMin, m_nMin));
                } else {
                    l_nLastTickLocation = py * (l_nLastTickValue - m_nMin);
                }

                if (m_objLastTickImage == null || m_objLastTickGraphics == null)
                {
                    String l_strLTP = numberformat.format(l_nLastTickValue);
                    // A single 60 by 16 image is shared by every box and redrawn before each use.
                    m_objLastTickImage = (BufferedImage) this.createImage(60, 16);
                    m_objLastTickGraphics = m_objLastTickImage.createGraphics();
                }
                displayLastTickImage(f_objGraphics, printImgGraphics, m_objLastTickGraphics, m_objLastTickImage, numberformat.format(l_nLastTickValue), l_nLastTickLocation, l_objColor[0]);
                l_nLineCount++;
            }
        }
        // Lines from the second indicator list are always placed linearly and passed no colour, so
        // their text stays the black set earlier in displayLastTickImage.
        for (int l_nCount = 0; l_nCount < m_objPlotter.m_objNewPlotterIndicatorConfigListVector.size(); l_nCount++) {
            NewPlotterIndicator l_objIndicator = (NewPlotterIndicator) m_objPlotter.m_objNewPlotterIndicatorConfigListVector.elementAt(l_nCount);
            Vector l_objIndicatorVector = ((Indicator) l_objIndicator).getIndicatorVector();
            if (l_objIndicatorVector == null || l_objIndicatorVector.size() == 0) {
                continue;
            }

            for (int l_nVectorIndexCount = 0; l_nVectorIndexCount < ((float[]) l_objIndicatorVector.get(0)).length; l_nVectorIndexCount++) {
                float l_nLastTickValue = ((float[]) l_objIndicatorVector.lastElement())[l_nVectorIndexCount];
                float l_nLastTickLocation = py * (l_nLastTickValue - m_nMin);
                if (m_objLastTickImage == null || m_objLastTickGraphics == null) {
                    String l_strLTP = numberformat.format(l_nLastTickValue);
                    m_objLastTickImage = (BufferedImage) this.createImage(60, 16);
                    m_objLastTickGraphics = m_objLastTickImage.createGraphics();
                }
                displayLastTickImage(f_objGraphics, printImgGraphics, m_objLastTickGraphics, m_objLastTickImage, numberformat.format(l_nLastTickValue), l_nLastTickLocation, null);
                l_nLineCount++;
            }
        }
    }

    /**
     * Paints the value into the shared box image: a white area sized to the text plus 4, the rest
     * in the background colour, and a black border. It then draws the box at the value's row on
     * both graphics.
     */
    private void displayLastTickImage(Graphics2D f_objGraphics, Graphics2D printImgGraphics, Graphics2D f_objLastTickGraphics, BufferedImage f_objImage, String f_strLastTick, float f_nLastTickLocation, Color f_objLastTickColor)
    {
        FontMetrics l_objFontMetrics = f_objGraphics.getFontMetrics();
        f_objLastTickGraphics.setColor(java.awt.Color.white);
        f_objLastTickGraphics.fillRect(0, 0, l_objFontMetrics.stringWidth(f_strLastTick) + 4, 16);
        f_objLastTickGraphics.setColor(m_objBackGroundColor);
        f_objLastTickGraphics.fillRect(l_objFontMetrics.stringWidth(f_strLastTick) + 4, 0, 60 - l_objFontMetrics.stringWidth(f_strLastTick) + 4, 16);
        f_objLastTickGraphics.setColor(Color.black);
        f_objLastTickGraphics.drawRect(0, 0, l_objFontMetrics.stringWidth(f_strLastTick) + 4, 15);
        f_objLastTickGraphics.setFont(m_objTempImageFont);
        if (f_objLastTickColor != null) {
            f_objLastTickGraphics.setColor(CheckForBestVisibleColor(f_objLastTickColor));
        }
        f_objLastTickGraphics.drawString(f_strLastTick, 1, 12);

        f_objLastTickGraphics.setColor(java.awt.Color.white);

        // Parses the formatted text back so the range check uses the value as shown; e.g. 99.996
        // shows as 100.00 and passes a min of 100.
        float l_nShownTick = numberformat.parse(f_strLastTick, new ParsePosition(0)).floatValue();
        if (m_bImageDisplay && l_nShownTick >= m_nMin && l_nShownTick <= m_nMax)
        {
            // The box would overflow the bottom exactly when its height exceeds the tick location,
            // in which case it is pinned to the bottom edge.
            if (((m_nHeight - f_nLastTickLocation) + f_objImage.getHeight(this)) > m_nHeight)
            {
                f_objGraphics.drawImage(f_objImage, 3, getHeight() - f_objImage.getHeight(this), this);
                printImgGraphics.drawImage(f_objImage, 3, getHeight() - f_objImage.getHeight(this), this);
            }
            else
            {
                // Example: height 400 and location 100 put the box top at row 300.
                f_objGraphics.drawImage(f_objImage, 3, (m_nHeight - Math.round(f_nLastTickLocation)), this);
                printImgGraphics.drawImage(f_objImage, 3, (m_nHeight - Math.round(f_nLastTickLocation)), this);
            }
        }
    }

    public Color setLineColor(Color f_objLineColor)
    {
        // creates a color whose red, green and blue are the inverse of f_objLineColor's r, g, b
        int l_nRed = 255 - f_objLineColor.getRed();


        int l_nGreen = 255 - f_objLineColor.getGreen();


        int l_nBlue = 255 - f_objLineColor.getBlue();

        Color l_nContrastColor = new Color(l_nRed, l_nGreen, l_nBlue);
        return l_nContrastColor;
    }

    /**
     * Only pure white is replaced, by its inverse black, so the text stays visible on the white
     * box; every other colour is returned unchanged.
     */
    public Color CheckForBestVisibleColor(Color f_objColor)
    {
        Color l_objBestVisibleColor = f_objColor;
        if (l_objBestVisibleColor.equals(Color.white))
        {
            l_objBestVisibleColor = setLineColor(Color.white);
        }
        else {

            l_objBestVisibleColor = f_objColor;
        }


        return l_objBestVisibleColor;
    }

    public void setImage(BufferedImage f_objImage)
    {
        m_objSavedImage = f_objImage;
    }

    public Image getImage()
    {
        return m_objSavedImage;
    }

    /**
     * Returns the array itself, so callers see updates made by later AssignValues calls.
     */
    public float[] GetYAxisCordinate()
    {
        return m_objYAxisCoordinates;
    }

    /**
     * Takes effect when GenerateCoordinatesForHorizontalGrid next runs; the value must be 0, 1 or
     * 2.
     */
    public void SetGridType(int f_nGridDensity)
    {
        m_nTypeOfGrid = f_nGridDensity;
    }

    /**
     * Finds the adjacent pair of table entries that brackets the ratio and returns the closer one
     * with its index, with ties going to the larger entry. For example, 0.6 lies between 0.75 and
     * 0.5 with gaps of 0.15 and 0.1, so it returns 0.5 and index 2. A ratio matching no pair falls
     * through to 0.05 and index 5.
     */
    public float[] GetNearestUnitIncrementRatio(float f_nTempRatio)
    {
        float[] l_nTemp_Ratio_And_Index = new float[2];
        float l_nTemp_Ratio = 0;
        for (int l_nCount = 0; l_nCount < m_objUnitIncrementRatio.length; l_nCount++)
        {
            if (l_nCount + 1 < m_objUnitIncrementRatio.length)
            {
                if (f_nTempRatio <= m_objUnitIncrementRatio[l_nCount] && f_nTempRatio >= m_objUnitIncrementRatio[l_nCount + 1])
                {
                    float l_nRatio1 = java.lang.Math.abs(m_objUnitIncrementRatio[l_nCount] - f_nTempRatio);
                    float l_nRatio2 = java.lang.Math.abs(m_objUnitIncrementRatio[l_nCount + 1] - f_nTempRatio);
                    l_nTemp_Ratio = java.lang.Math.min(l_nRatio1, l_nRatio2);
                    if (l_nTemp_Ratio == l_nRatio1)
                    {
                        l_nTemp_Ratio = m_objUnitIncrementRatio[l_nCount];
                        l_nTemp_Ratio_And_Index[0] = l_nTemp_Ratio;
                        l_nTemp_Ratio_And_Index[1] = l_nCount;
                        return l_nTemp_Ratio_And_Index;
                    }
                    l_nTemp_Ratio = m_objUnitIncrementRatio[l_nCount + 1];
                    l_nTemp_Ratio_And_Index[0] = l_nTemp_Ratio;
                    l_nTemp_Ratio_And_Index[1] = l_nCount + 1;
                    return l_nTemp_Ratio_And_Index;
                }
            }
            else
            {
                l_nTemp_Ratio = m_objUnitIncrementRatio[l_nCount];
                l_nTemp_Ratio_And_Index[0] = l_nTemp_Ratio;
                l_nTemp_Ratio_And_Index[1] = l_nCount;
            }
        }
        return l_nTemp_Ratio_And_Index;
    }

    /**
     * Scans from 0.05 upward and returns the first entry strictly greater than the value with its
     * index. For example, 0.17857 gives 0.25 and index 3, and 0.25 gives 0.5. A value of 1 or more
     * returns 0 and 0.
     */
    public float[] GetHighestUnitIncrementRatio(float f_nTempRatio)
    {
        float[] l_nTemp_Ratio_And_Index = new float[2];
        try
        {
            float l_nTemp_Ratio = f_nTempRatio;
            for (int l_nCount = m_objUnitIncrementRatio.length - 1; l_nCount >= 0; l_nCount--)
            {
                if (l_nTemp_Ratio < m_objUnitIncrementRatio[l_nCount])
                {
                    l_nTemp_Ratio = m_objUnitIncrementRatio[l_nCount];
                    l_nTemp_Ratio_And_Index[0] = l_nTemp_Ratio;
                    l_nTemp_Ratio_And_Index[1] = l_nCount;
                    return l_nTemp_Ratio_And_Index;
                }
            }
        } catch (Exception ex) {
            System.out.println("GetHighestUnitIncrementRatio " + ex);
        }
        return l_nTemp_Ratio_And_Index;
    }

    /**
     * Maps a step count to a density index. For example, with counts [9, 14, 18], an input of 9.88
     * returns 0, 16 returns 1 and 20 returns 2, because the final check selects the high density
     * once the input reaches its count.
     */
    public int GetIndexOfActualIncrementor(float f_nTempIncrmentor)
    {
        int l_nTempIncrementor = 0;
        try
        {
            for (int l_nCount = 0; l_nCount < m_objDistributionList.length; l_nCount++)
            {
                if (l_nCount + 1 < m_objDistributionList.length)
                {
                    if (f_nTempIncrmentor <= m_objDistributionList[l_nCount] && l_nCount == 0)
                    {
                        l_nTempIncrementor = l_nCount;
                    }
                    else if (f_nTempIncrmentor >= m_objDistributionList[l_nCount] && f_nTempIncrmentor <= m_objDistributionList[l_nCount + 1])
                    {
                        int l_nDiff1 = java.lang.Math.abs(m_objDistributionList[l_nCount] - l_nTempIncrementor);
                        int l_nDiff2 = java.lang.Math.abs((m_objDistributionList[l_nCount + 1]) - l_nTempIncrementor);
                        l_nTempIncrementor = java.lang.Math.min(l_nDiff1, l_nDiff2);
                        if (l_nTempIncrementor == l_nDiff1)
                        {
                            l_nTempIncrementor = l_nCount;
                        }
                        else
                        {
                            l_nTempIncrementor = l_nCount + 1;
                        }
                    }
                }
                else
                {
                    if (f_nTempIncrmentor >= m_objDistributionList[l_nCount])
                    {
                        l_nTempIncrementor = l_nCount;
                    }
                }
            }
        } catch (Exception ex) {
            System.out.println("Y Axis IndexOfActualIncrementor " + ex);
        }
        return l_nTempIncrementor;
    }

    /**
     * The label count for the current density; m_nTypeOfGrid must be 0, 1 or 2 or the lookup
     * throws.
     */
    public int GetNoOfUnits()
    {
        int l_nUnits = m_objDistributionList[m_nTypeOfGrid];
        return l_nUnits;
    }
}
