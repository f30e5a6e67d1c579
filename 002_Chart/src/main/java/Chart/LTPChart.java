/*
 * Draws the main price series of a chart pane, and saves and restores its look as a '|'-delimited
 * template string. ComputeCoordinates builds a cache of float rows {LTP, open, high, low, volume}
 * from the tick vector once, and ComputeLastTick keeps the last row in step as ticks arrive. Draw,
 * valueAt, GetValue and getNearestLocation all read that cache. The Plotter set by showPopMenu or
 * setGeneralConfigPanel must be in place before Draw, the popup actions or the style setters run,
 * because each calls through it. SaveConfigurationString and LoadTemplateObject write and read the
 * same field order, and both switch to the performance-chart variants when the frame's chart type
 * is the performance type.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Serves as the pane's main series, its popup-menu listener and its own configuration target, so
 * the settings dialog and the menu both call back into this one object.
 */
class LTPChart implements ActionListener, NewPlotterIndicator, GeneralConfigFrameInterface
{

    /**
     * The constructor gives both trend colors the same blue, and setColor also gives them one
     * shared value, so they differ only after a template load.
     */
    Color m_objUpTrendColor;
    Color m_objDownTrendColor;
    /**
     * Plotter this series draws on; it stays null until showPopMenu or setGeneralConfigPanel sets
     * it, and Draw, actionPerformed, setColor, setMethodType and setWidthAndStyle dereference it.
     */
    Plotter m_objPlotter;
    // Duration code (Constants) of the curve drawn; the chart opens on the one-day curve.
    String m_strDuration = Constants.ONEDAY;
    /**
     * Only one of these two menus is created, AWT or Swing, depending on the frame's web flag;
     * showPopMenu uses the AWT one when it is non-null and otherwise the Swing one.
     */
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    /**
     * Action command strings, matched by equals in actionPerformed; DISABLE_SIGNAL reaches a menu
     * only through LoadTemplateObject, for two specific version strings.
     */
    private static final String LTPChart_CONFIG_STRING = "Configure";
    private static final String INDICATORS_DELETE_STRING = "Delete All Indicators";
    private static final String TOOLS_DELETE_STRING = "Delete All Tools";
    private static final String EXPORT_EXCEL_STRING = "Export to ExcelSheet";
    private static final String DISABLE_SIGNAL = "Disable Signals";
    private static final String SHOW_CONTROL_ON_OR_OFF = "Show Controls On/Off";
    MainFrameClass m_objMainFrameClass;
    /**
     * Width and two-element dash pattern {dash, gap}; m_objLineStyle is rebuilt from these
     * whenever either changes and is handed to ChartGenerator in Draw.
     */
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    float m_nDashPattern[];
    /**
     * Cached rows, each {LTP, open, high, low, volume}; rows appended by the ticker-plant branch
     * of ComputeLastTick carry a sixth value taken from the tick's date-time.
     */
    private Vector<float[]> m_objDataVector = new Vector<float[]>(0);
    /**
     * Reused return buffer for getIndicatorsColor; only slots 0 and 1 are ever filled.
     */
    private Color[] m_objColor = new Color[5];
    private float m_nLTPChartMin = 0;
    private float m_nLTPChartMax = 0;
    /**
     * Chart style code passed to ChartGenerator; setMethodType stores the chosen index plus one,
     * and getNearestLocation treats 31, 41 and 8 as styles that show open, high and low.
     */
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    ChartGenerator m_objChartGenerator;
    private boolean m_bShowSmCandleStickOption = true;
    /**
     * Mirrored into the frame's instrument configuration each time it changes, so both always hold
     * the same multiplier.
     */
    private float m_nPriceMultiplier = 1;

    public LTPChart()
    {

    }

    /**
     * Sets defaults. The first stroke is a solid line of width 1 even though m_nDashPattern is {1,
     * 1}, because the dash array only takes effect when SetIndicatorStroke, setWidthAndStyle or a
     * template load rebuild the stroke.
     */
    public LTPChart(MainFrameClass f_objMainFrameClass)
    {
        m_objMainFrameClass = f_objMainFrameClass;
        // Pushes the default multiplier of 1 into the shared instrument configuration so the two
        // start equal.
        m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_nPriceMultiplier = m_nPriceMultiplier;
        m_objUpTrendColor = new Color(0, 128, 255);
        m_objDownTrendColor = new Color(0, 128, 255);
        m_nLineWidth = 1;
        m_objLineStyle = new BasicStroke(m_nLineWidth);
        m_nDashPattern = new float[2];
        m_nDashPattern[0] = 1;
        m_nDashPattern[1] = 1;
        // The menu built here gets null for the Disable Signals entry; only LoadTemplateObject can
        // add that entry.
        if(f_objMainFrameClass.m_bCheckIfWebForSwingComponents==false)
        {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.Initialize(LTPChart_CONFIG_STRING, INDICATORS_DELETE_STRING, TOOLS_DELETE_STRING, EXPORT_EXCEL_STRING, null, this, m_objMainFrameClass);
        }
        else
        {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.Initialize(LTPChart_CONFIG_STRING, INDICATORS_DELETE_STRING, TOOLS_DELETE_STRING, EXPORT_EXCEL_STRING, null, this, m_objMainFrameClass);
        }
        m_nChartTemplateType = 1;
        m_objChartGenerator = new ChartGenerator(f_objMainFrameClass);
        m_nYAxisData = 1;
    }

    /**
     * These setters do nothing and the period and type getters below return 0; this series keeps
     * no period or type state of its own.
     */
    public synchronized void setLTPChartPeriod(int f_nPeriod)
    {
    }

    public synchronized void setLTPChartType(int f_nType)
    {
    }

    public synchronized void setLTPMin(float f_nLTPMin)
    {
    }

    public synchronized void setLTPMax(float f_nLTPMax)
    {
    }

    public synchronized int gePeriod()
    {
        return 0;
    }

    public synchronized int getType()
    {
        return 0;
    }

    /**
     * Returns the same fixed label as getIndicatorClassName and getIndicatorName.
     */
    public synchronized String toString()
    {
        return "1D";
    }

    /**
     * Fills the cache from the ticks only when it is empty; after that it returns the same cached
     * vector and ignores every argument, since ComputeLastTick keeps the last row current and
     * ClearAllVector forces a rebuild.
     */
    public synchronized Vector ComputeCoordinates(Vector<Tick> f_objData, int f_nWidth, int f_nHeight, int f_nStartIndex, int f_nEndIndex, int f_nPeriod, float px, float py)
    {
        if(m_objDataVector.size() == 0 || m_objDataVector == null)
        {
            m_objDataVector.clear();
            m_objDataVector = null;
            // The new vector's capacity is 1.2 times the tick count and it grows by 0.2 times it,
            // rounded; 100 ticks give capacity 120 and increments of 20, while 0 ticks give an
            // increment of 0, which makes Vector double on growth.
            m_objDataVector = new Vector<float[]>(Math.round(f_objData.size() * 1.2f), Math.round(f_objData.size() * 0.2f));
            for(int i = 0;i < f_objData.size();i++)
            {
                Tick l_objTick = f_objData.elementAt(i);
                m_objDataVector.add(new float[]{l_objTick.m_nLTP, l_objTick.m_nOpen, l_objTick.m_nHigh, l_objTick.m_nLow, l_objTick.m_nVolume});
            }
        }
        // The caller gets the live cache, not a copy, so changes made through it show up in every
        // later draw.
        return m_objDataVector;
    }

    /**
     * Draws from the cached rows rather than f_objData and scales them to the plotter's global max
     * and min, so the cache must be built and m_objPlotter set first.
     */
    public void Draw(Graphics f_objGraphics, Vector f_objData, int f_nWidth, int f_nHeight, int f_nStartIndex, int f_nEndIndex, int f_nPeriod, float px, float py, int f_nLTPChartType)
    {
        m_objChartGenerator.GenerateChart(f_objGraphics, m_objDataVector, f_nWidth, f_nHeight,
                f_nStartIndex, f_nEndIndex, px, py, m_objPlotter.m_nGlobalMax,
                m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType,m_nYAxisData, m_objPlotter, m_objUpTrendColor,m_objDownTrendColor, true,m_objLineStyle);
    }

    /**
     * Shows the context menu at the mouse position and records p, so the menu actions that follow
     * act on the plotter that was clicked.
     */
    public void showPopMenu(MouseEvent e, Plotter p)
    {
        if(m_objPopupMenu != null)
        {
            // An AWT PopupMenu must belong to a component before it can be shown, so it is added
            // to the plotter the first time only.
            if(null == m_objPopupMenu.getParent())
            {
                p.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(p, e.getX(), e.getY());
        }
        else
        {
            m_objJPopupMenu.show(p, e.getX(), e.getY());
        }
        m_objPlotter = p;
    }

    /**
     * Each command is tested in its own if with no else, so exactly one branch runs per menu item;
     * only the indicator branch can return early.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getActionCommand().equals(LTPChart_CONFIG_STRING))
        {
            m_objMainFrameClass.m_objChartSetting.setVisible(true);
        }
        if (e.getActionCommand().equals(INDICATORS_DELETE_STRING))
        {
            // When the plotter has no indicators there is nothing to delete, so no dialog is
            // shown.
            if (m_objPlotter.m_objIndicatorConfigListVector.size() > 0 )
            {
                int l_nResult = JOptionPane.showConfirmDialog(m_objMainFrameClass,"Deleting Indicator might corrupt your Back Test.\n Are you  sure to delete it ?");
                // Only YES goes on to the delete; NO, CANCEL and closing the dialog all return.
                if(l_nResult!=JOptionPane.YES_OPTION)
                {
                    return ;
                }   
                else
                {
                    m_objPlotter.DeleteAllIndicators();
                    // Restarts the plotter so the pane redraws without the deleted indicators.
                    m_objPlotter.start();
                }
            }
        }
        if (e.getActionCommand().equals(TOOLS_DELETE_STRING))
        {
            // For Delete All Tools this only restarts the plotter; no tool list is touched here.
            m_objPlotter.start();
        }
        if (e.getActionCommand().equals(EXPORT_EXCEL_STRING))
        {
        }
        if (e.getActionCommand().equals(DISABLE_SIGNAL))
        {
            m_objMainFrameClass.DisableSignals();
        }
        if (e.getActionCommand().equals(SHOW_CONTROL_ON_OR_OFF))
        {
        }
    }

    /**
     * Claims every point, so any hit test on the pane selects this series.
     */
    public boolean contains(int x, int y)
    {
        return true;
    }

    public synchronized int getPeriod()
    {
        return 0;
    }

    /**
     * Builds the data-window text for one visible row, with f_nIndex counted from f_nStartIndex.
     * For closes 10 then 12 it ends in "C:12  UC:2", with every number run through the plotter's
     * formatter. Out-of-range input gives an empty string.
     */
    public String valueAt(int f_nIndex, int f_nStartIndex, int f_nEndIndex)
    {
        String m_strOHLCString = "";
        String l_strStringSpace = "";
        // f_nIndex must be non-negative and below f_nEndIndex, and the absolute row must exist in
        // the cache.
        if(f_nIndex >= 0 && f_nIndex < f_nEndIndex && f_nStartIndex + f_nIndex < m_objDataVector.size())
        {
            float[] l_objData = m_objDataVector.elementAt(f_nStartIndex + f_nIndex);
            String l_strOpen = m_objPlotter.m_objNumberFormat.format(l_objData[1]);
            String l_strHigh = m_objPlotter.m_objNumberFormat.format(l_objData[2]);
            String l_strLow = m_objPlotter.m_objNumberFormat.format(l_objData[3]);
            String l_strLTP = m_objPlotter.m_objNumberFormat.format(l_objData[0]);
            float l_nUnitChange = 0;
            l_strStringSpace = "  ";
            // The first visible row shows a unit change of 0 even when earlier rows exist before
            // f_nStartIndex, because the difference is taken only when f_nIndex is above 0.
            if (f_nIndex > 0)
            {
                l_nUnitChange = m_objDataVector.elementAt(f_nStartIndex + f_nIndex)[0] - m_objDataVector.elementAt(f_nStartIndex + f_nIndex - 1)[0];
            }

            return " O:" + l_strOpen + l_strStringSpace + "H:" + l_strHigh + l_strStringSpace + "L:" + l_strLow + l_strStringSpace + "C:" + l_strLTP + l_strStringSpace + "UC:" + m_objPlotter.m_objNumberFormat.format(l_nUnitChange);

        }
        return "";
    }

    /**
     * Serializes the pane's settings; performance charts use their own shorter layout, and every
     * other chart type writes the layout that LoadTemplateObject reads back field by field.
     */
    public String SaveConfigurationString()
    {
        if (m_objMainFrameClass.m_nChartType == CInfoFeedChartConstants.PERFORMANCECHARTTYPE)
        {
            return PerformanceChartSaveConfigurationString();
        }
        else
        {
            String l_strConfigString = "";
            String l_strLineChartType = String.valueOf(m_nChartTemplateType);
            String l_strLineWidth = String.valueOf(m_nLineWidth);
            String l_strDashPattern1 = String.valueOf(m_nDashPattern[0]);
            String l_strDashPattern2 = String.valueOf(m_nDashPattern[1]);
            String l_strUptrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
            String l_strDowntrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);

            // Stores the pane's height as a share of the centre panel; a 200-pixel plotter in an
            // 800-pixel panel is saved as 25.0.
            float l_nPlotterPercentageSize = (float) m_objPlotter.getHeight() / (float)m_objMainFrameClass.m_objCenterPanel.getHeight() * 100;
            String l_strPlotterPercentageSize = String.valueOf(l_nPlotterPercentageSize);

            String l_strXTickValue = String.valueOf(m_objMainFrameClass.m_nXTicksValue);
            String l_strDataMenuPopMenuFlag = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objDataMenuCheckBox.isSelected());
            String l_strValuesOnYAxisFlag = String.valueOf(m_objMainFrameClass.m_bValuesOnYAxisFlag);
            String l_strCurrentState = String.valueOf(m_objMainFrameClass.m_bCursorOption);
            String l_strPlayAlertSound = "";

            l_strPlayAlertSound = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objAlertSound.isSelected());

            String l_strDayStartTime = String.valueOf(m_objMainFrameClass.m_nDayStartTime);
            String l_strDisplayCursor = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objDisplayCursor.isSelected());
            String l_strShowControlOnOrOFF = String.valueOf(m_objMainFrameClass.m_bStateCountOfControlBarShowAndHide);
            String l_strShowHideButton = String.valueOf(m_objMainFrameClass.m_bShowMenusAndToolBar);
            String l_strVisibleValues = String.valueOf(0);
            // A visible amount of 3 or less is saved as 0.
            if (m_objMainFrameClass.m_objScrollBar.getVisibleAmount() > 3)
            {
                l_strVisibleValues = String.valueOf(m_objMainFrameClass.m_objScrollBar.getVisibleAmount());
            }

            String l_nDataScaleType = String.valueOf(m_objPlotter.m_nDataScaleType);//for Semi Log and Linear Data Scale type
            String l_nIntradaySeparationLineFlag = String.valueOf(m_objMainFrameClass.m_bIntradaySeparationLineFlag);
            String l_strIntradayEvenColor = GeneralMethods.getStringFromColor(m_objMainFrameClass.m_objChartSetting.m_objIntradayEvenColor);
            String l_strIntradayOddColor = GeneralMethods.getStringFromColor(m_objMainFrameClass.m_objChartSetting.m_objIntradayOddColor);

            // The "@#" prefix makes the chart fields the second '#'-separated token, and the field
            // order here must match the reads in LoadTemplateObject exactly.
            l_strConfigString = "@#|" + getClass().getName() + "|" + l_strLineChartType + "|" + l_strLineWidth + "|" + l_strDashPattern1 + "|" + l_strDashPattern2 + "|" + l_strUptrendColor + "|" + l_strDowntrendColor + "|" + l_strPlotterPercentageSize + "|" + l_strXTickValue + "|" + l_strDataMenuPopMenuFlag + "|" + l_strValuesOnYAxisFlag + "|" + l_strCurrentState + "|" + l_strPlayAlertSound + "|" + l_strDayStartTime + "|" + l_strDisplayCursor + "|" + l_strShowControlOnOrOFF + "|" + l_strShowHideButton + "|" + l_strVisibleValues + "|" + l_nDataScaleType + "|" + l_nIntradaySeparationLineFlag + "|" + l_strIntradayEvenColor + "|" + l_strIntradayOddColor;

            return l_strConfigString;
        }
    }

    /**
     * Restores a saved pane, then registers this object and a new plotter with the frame and
     * rebuilds each saved indicator onto that plotter. The first '#' token is a flag compared with
     * "true", the second holds the chart fields, and every later token is a tool or an indicator.
     */
    public void LoadTemplateObject(String f_strTemplateString, MainFrameClass f_objMainFrameClass)
    {
        if (f_objMainFrameClass.m_nChartType == CInfoFeedChartConstants.PERFORMANCECHARTTYPE)
        {
            PerformanceChartLoadTemplateObject(f_strTemplateString, f_objMainFrameClass);
            return;
        }
        else
        {
            m_objMainFrameClass = f_objMainFrameClass;
            String l_strTemplateString = f_strTemplateString;
            // '#' separates the leading flag, the chart's own fields and each tool or indicator
            // entry.
            StringTokenizer l_objNewPlotterIndicatorTokenizer = new StringTokenizer(l_strTemplateString, "#");
            String l_strCheckInstrumentType = l_objNewPlotterIndicatorTokenizer.nextToken();
            String l_strNewPlotterIndicatorString = l_objNewPlotterIndicatorTokenizer.nextToken();
            StringTokenizer l_objTokenizer = new StringTokenizer(l_strNewPlotterIndicatorString, "|");
            // StringTokenizer skips the leading '|' and any empty field, so one empty value shifts
            // every field after it into the wrong slot.
            l_objTokenizer.nextToken();//class name not needed
            m_nChartTemplateType = Integer.parseInt(l_objTokenizer.nextToken());
            m_nLineWidth = Float.parseFloat(l_objTokenizer.nextToken());
            m_nDashPattern = new float[2];
            m_nDashPattern[0] = Float.parseFloat(l_objTokenizer.nextToken());
            m_nDashPattern[1] = Float.parseFloat(l_objTokenizer.nextToken());
            // Rebuilds the dashed stroke with square caps, miter joins, a miter limit of 10 and
            // dash phase 0.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_nDashPattern, 0);
            String l_strUptrendColor = l_objTokenizer.nextToken();
            String l_strDowntrendColor = l_objTokenizer.nextToken();
            // Stays -1 when the field is absent, and that value is passed to AddPlotter as the
            // size.
            float l_nPlotterPercentageSize = -1;
            // From here on each field is read only while tokens remain, so a shorter string leaves
            // the frame's current values as they were.
            if (l_objTokenizer.hasMoreTokens())
            {
                l_nPlotterPercentageSize = Float.parseFloat(l_objTokenizer.nextToken());
            }
            if (l_objTokenizer.hasMoreTokens())
            {
                m_objMainFrameClass.m_nXTicksValue = Integer.parseInt(l_objTokenizer.nextToken());
            }
            if (l_objTokenizer.hasMoreTokens())
            {
                m_objMainFrameClass.m_bDataMenuPopMenuFlag = Boolean.parseBoolean(l_objTokenizer.nextToken());
            }
            if (l_objTokenizer.hasMoreTokens())
            {
                m_objMainFrameClass.m_bValuesOnYAxisFlag = Boolean.parseBoolean(l_objTokenizer.nextToken());
            }
            if (l_objTokenizer.hasMoreTokens())
            {
                m_objMainFrameClass.m_bCursorOption = Boolean.parseBoolean(l_objTokenizer.nextToken());
            }
            if (l_objTokenizer.hasMoreTokens())
            {
                m_objMainFrameClass.m_objChartSetting.m_objAlertSound.setSelected(Boolean.parseBoolean(l_objTokenizer.nextToken()));
            }

            if (l_objTokenizer.hasMoreTokens())
            {
                // The day start time is always consumed to keep later fields in position, but it
                // is applied only when the leading flag is "true".
                int l_nDayStartTime = Integer.parseInt(l_objTokenizer.nextToken());
                if (l_strCheckInstrumentType.equals("true"))
                {
                    m_objMainFrameClass.m_nDayStartTime = l_nDayStartTime;
                }
            }
            if (l_objTokenizer.hasMoreTokens())
            {
                m_objMainFrameClass.m_objChartSetting.m_objDisplayCursor.setSelected(Boolean.parseBoolean(l_objTokenizer.nextToken()));
            }
            // Control-bar state, menu and toolbar state, and the visible amount must appear
            // together, or nextToken throws. The first two flags are stored negated, so a saved
            // "false" sets the frame field to true.
            if (l_objTokenizer.hasMoreTokens())
            {
                m_objMainFrameClass.m_bStateCountOfControlBarShowAndHide = !Boolean.parseBoolean(l_objTokenizer.nextToken());
                m_objMainFrameClass.m_bShowMenusAndToolBar = !Boolean.parseBoolean(l_objTokenizer.nextToken());

                m_objMainFrameClass.SetVisibleAmountOfData(Integer.parseInt(l_objTokenizer.nextToken()));
            }
            else
            {
                // Without these fields both the control bar and the menus and toolbar count as
                // shown.
                m_objMainFrameClass.m_bStateCountOfControlBarShowAndHide = true;
                m_objMainFrameClass.m_bShowMenusAndToolBar = true;
            }

            // Data scale index 0 is used when the string has none; it selects the scale combo
            // entry and the plotter's scale type below.
            int l_nDataScaleType = 0;
            if (l_objTokenizer.hasMoreTokens())
            {
                l_nDataScaleType = Integer.valueOf(l_objTokenizer.nextToken());
            }

            m_objUpTrendColor = GeneralMethods.getColorFromString(l_strUptrendColor);
            m_objDownTrendColor = GeneralMethods.getColorFromString(l_strDowntrendColor);
            // When the intraday fields are absent, the trend color strings read earlier are
            // reused, so the even and odd colors become the up and down trend colors.
            if (l_objTokenizer.hasMoreTokens())
            {
                m_objMainFrameClass.m_bIntradaySeparationLineFlag = Boolean.parseBoolean(l_objTokenizer.nextToken());
                l_strUptrendColor = l_objTokenizer.nextToken();
                l_strDowntrendColor = l_objTokenizer.nextToken();
            }
            m_objMainFrameClass.m_objChartSetting.m_objIntradayEvenColor = GeneralMethods.getColorFromString(l_strUptrendColor);
            m_objMainFrameClass.m_objChartSetting.m_objIntradayOddColor = GeneralMethods.getColorFromString(l_strDowntrendColor);
            m_objMainFrameClass.m_objChartSetting.m_objIntradayEvenColorButton.setBackground(m_objMainFrameClass.m_objChartSetting.m_objIntradayEvenColor);
            m_objMainFrameClass.m_objChartSetting.m_objIntradayOddColorButton.setBackground(m_objMainFrameClass.m_objChartSetting.m_objIntradayOddColor);
            m_objMainFrameClass.m_objChartSetting.m_objIntradaySeparationLineCheckBox.setSelected(m_objMainFrameClass.m_bIntradaySeparationLineFlag);
            m_objMainFrameClass.m_objChartSetting.m_objDataScaleType.setSelectedIndex(l_nDataScaleType);//for Semi Log and Linear Data Scale type
            // The menu is rebuilt, and the Disable Signals entry is included only when the frame's
            // version string is one of the two listed values.
            if(f_objMainFrameClass.m_bCheckIfWebForSwingComponents==false)
            {
                m_objPopupMenu = new IndicatorPopupMenu();

                if ((m_objMainFrameClass.m_strVersion != "Adv#" && m_objMainFrameClass.m_strVersion != "ALRT_DISBLD_Adv#"))
                {
                    m_objPopupMenu.Initialize(LTPChart_CONFIG_STRING, INDICATORS_DELETE_STRING, TOOLS_DELETE_STRING, EXPORT_EXCEL_STRING, null, this, m_objMainFrameClass);
                }
                else
                {
                    m_objPopupMenu.Initialize(LTPChart_CONFIG_STRING, INDICATORS_DELETE_STRING, TOOLS_DELETE_STRING, EXPORT_EXCEL_STRING, DISABLE_SIGNAL, this, m_objMainFrameClass);
                }
            }
            else
            {
                m_objJPopupMenu = new IndicatorJPopupMenu();

                if ((m_objMainFrameClass.m_strVersion != "Adv#" && m_objMainFrameClass.m_strVersion != "ALRT_DISBLD_Adv#"))
                {
                    m_objJPopupMenu.Initialize(LTPChart_CONFIG_STRING, INDICATORS_DELETE_STRING, TOOLS_DELETE_STRING, EXPORT_EXCEL_STRING, null, this, m_objMainFrameClass);
                }
                else
                {
                    m_objJPopupMenu.Initialize(LTPChart_CONFIG_STRING, INDICATORS_DELETE_STRING, TOOLS_DELETE_STRING, EXPORT_EXCEL_STRING, DISABLE_SIGNAL, this, m_objMainFrameClass);
                }
            }
            // Registers this series, then adds a plotter with the saved share of height; the last
            // plotter in the frame's vector is the one configured below.
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.AddPlotter(this, l_nPlotterPercentageSize);
            Plotter l_objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            l_objPlotter.setConfigFrame(this);
            l_objPlotter.setDataScaleType(l_nDataScaleType);//for Semi Log and Linear Data Scale type
            // Each remaining '#' token is one tool or indicator entry whose first '|' field is its
            // type code.
            while (l_objNewPlotterIndicatorTokenizer.hasMoreTokens())
            {
                String l_strToolAndIndicatorString = l_objNewPlotterIndicatorTokenizer.nextToken();
                StringTokenizer l_objToolAndIndicatorTokenizer = new StringTokenizer(l_strToolAndIndicatorString, "|");
                int l_nToolAndIndicatorTypeValue = Integer.parseInt(l_objToolAndIndicatorTokenizer.nextToken());
                // Type 3 entries are tools and are handled only when the leading flag is "true".
                if (l_nToolAndIndicatorTypeValue == 3)
                {
                    if (l_strCheckInstrumentType.equals("true"))
                    {
                        String l_strToolName = l_objToolAndIndicatorTokenizer.nextToken();
                        try
                        {
                            // This only loads the named tool class from package Chart; no instance
                            // is created or added to the plotter.
                            Class.forName("Chart." + l_strToolName);
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                }
                else//for indicators
                {
                    // Any other type is an indicator, created by name from package Chart through
                    // its no-argument constructor and then given the whole entry to read its
                    // settings from.
                    String l_strLineIndicatorName = l_objToolAndIndicatorTokenizer.nextToken();
                    try
                    {
                        Class l_objLineIndicatorClass = null;
                        Indicator l_objLineIndicatorObject = null;
                        if (!l_strLineIndicatorName.equalsIgnoreCase("CandleStickPatternGenrator"))
                        {
                            l_objLineIndicatorClass = Class.forName("Chart." + l_strLineIndicatorName);
                            l_objLineIndicatorObject = (Indicator) l_objLineIndicatorClass.newInstance();
                        }

                        l_objLineIndicatorObject.LoadTemplateObject(l_strToolAndIndicatorString, f_objMainFrameClass);
                        l_objPlotter.m_objIndicatorConfigListVector.add(l_objLineIndicatorObject);

                        GeneralConfigFrameInterface l_objIndicator = (GeneralConfigFrameInterface) l_objPlotter.m_objIndicatorConfigListVector.elementAt(l_objPlotter.m_objIndicatorConfigListVector.size() - 1);
                        l_objIndicator.getIndicatorClassName();
                        GeneralConfigFrameClass l_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                        l_objGeneralConfigFrameClass.m_objIndicator = l_objIndicator;
                        l_objGeneralConfigFrameClass.m_objPlotter = l_objPlotter;
                        // The config frame gets a shallow copy of the indicator list as it stands
                        // after this indicator is added, not the live vector.
                        l_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) l_objPlotter.m_objIndicatorConfigListVector.clone();
                        l_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(l_objIndicator.getIndicatorClassName(), l_objGeneralConfigFrameClass);
                        // Widens the plotter's value range to cover the new indicator.
                        l_objPlotter.setIndicatorMaxMin((Indicator) l_objIndicator);
                        if (l_objIndicator instanceof Indicator)
                        {
                            ((Indicator) l_objIndicator).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }

                    }
                    catch (Exception ex)
                    {
                        // A failure in any step is printed and the loop continues, so one bad
                        // entry does not stop the ones after it.
                        ex.printStackTrace();
                    }

                }
            }
            // Rebuilds the stroke from the loaded width and dash, then repaints the new plotter.
            SetIndicatorStroke(l_objPlotter);
        }
    }

    /**
     * Rebuilds the dashed stroke from the current width and pattern and repaints f_objPlotter;
     * setCheckRepaint(1) is set before repaint so the plotter takes the repaint path.
     */
    public void SetIndicatorStroke(Plotter f_objPlotter)
    {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_nDashPattern, 0);
        f_objPlotter.setCheckRepaint(1);
        f_objPlotter.repaint();
    }

    public void setGeneralConfigPanel(Plotter f_objPlotter)
    {
        m_objPlotter = f_objPlotter;
    }

    /**
     * Keeps the caller's dash array by reference, so later edits to that array change the pattern
     * getDashPattern returns. m_objPlotter must already be set.
     */
    public void setWidthAndStyle(float f_nWidth, float []f_nDashPattern)
    {
        m_nLineWidth = f_nWidth;
        m_nDashPattern = f_nDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,f_nDashPattern,0);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }



    /**
     * Returns the line width, not a pixel width of the pane.
     */
    public float getWidth()
    {
        return m_nLineWidth;
    }

    public float []getDashPattern()
    {
        return m_nDashPattern;
    }

    /**
     * Only sub-type 0 is handled: the first value becomes the price multiplier, here and in the
     * instrument configuration, and the X-tick flag is set so the frame recomputes the X axis.
     */
    public void setPeriod(float []f_nPeriod, int f_nSubType)
    {
        if(f_nSubType ==0)
        {
            m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_nPriceMultiplier = m_nPriceMultiplier = f_nPeriod[0];
            m_objMainFrameClass.m_bXTickFlag=true;
        }
    }

    /**
     * Both trend colors take f_nColor[0], and the plotter restarts so the pane redraws with it.
     */
    public void setColor(Color[] f_nColor,int f_nSubType)
    {
        m_objUpTrendColor = f_nColor[0];
        m_objDownTrendColor = f_nColor[0];
        m_objPlotter.start();
    }

    /**
     * Sub-type 0 selects the chart style: method 0 gives template type 1 and method 3 gives 4. The
     * plotter's range is recomputed before the restart, because styles differ in which row values
     * they plot.
     */
    public void setMethodType(int f_nMethodType,int f_nMethodSubType)
    {

        if(f_nMethodSubType==0)
        {
            m_nChartTemplateType = (f_nMethodType+1);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();

        } else  if(f_nMethodSubType==1 && f_nMethodType==0)
        {
        }
    }

    /**
     * Describes the settings panel as '#'-separated "|code|value" entries for color, width and
     * style; the width and style entries end with the current width and both dash values, so the
     * panel opens on the present settings.
     */
    public String getComponentsList()
    {
        return    "#|"+5001+"|Color" + "#|"+5002+"|0"
                +"#|"+5001+"|Width" + "#|"+5003+"|2" + "|-1|-1|-1|-1|"+m_nLineWidth+"|"+m_nDashPattern[0]+"|"+m_nDashPattern[1]
                +"#|"+5001+"|Style"+"#|"+5003+"|3" + "|" +"-1"+ "|" +"-1"+ "|" +"-1"+ "|" +"-1"+ "|" + m_nLineWidth + "|" + m_nDashPattern[0] + "|" + m_nDashPattern[1];

    }

    public String getIndicatorClassName()
    {
        return "1D";
    }

    public void deleteIndicator()
    {

    }

    /**
     * Refills the shared buffer on every call; callers get the same array each time.
     */
    public Color[] getIndicatorsColor()
    {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public void setIndicatorName(String f_strIndicatorName)
    {

    }

    /**
     * Keeps the cache in step with incoming data by replacing the last row when the source length
     * equals the cache length and appending otherwise; with 50 cached rows, a 50-tick vector
     * replaces row 49 and a 51-tick vector appends row 50.
     */
    public void ComputeLastTick(Vector<Tick> f_objVector)
    {
        if(f_objVector.size() <= 0)
        {
            return;
        }
        if(m_objMainFrameClass.m_nChartType == CInfoFeedChartConstants.TICKERPLANTCHARTTYPE)
        {
            if(f_objVector.size() <= 0)
            {
                return;
            }
            // Only the newest tick is used, whatever the gap between the two lengths.
            int i = f_objVector.size() - 1;
            {
                // replace the last entry when the tick updates the current bar
                if(f_objVector.size() == m_objDataVector.size())
                {
                    m_objDataVector.remove(m_objDataVector.size() - 1);
                }
                Tick l_objTick = f_objVector.elementAt(i);
                // The sixth value is characters 2 to 7 of the date-time's decimal text; a
                // date-time whose text is "1234567890" gives 345678.0. Text shorter than 8
                // characters makes substring throw.
                m_objDataVector.add(new float[]{l_objTick.m_nLTP, l_objTick.m_nOpen, l_objTick.m_nHigh, l_objTick.m_nLow, l_objTick.m_nVolume,Float.valueOf(String.valueOf(l_objTick.m_nDateTime).substring(2, 8))});
            }
        }
        else
        {
            // Performance charts look up this instrument in the latest entry of the frame's sorted
            // map, and compare the map's size with the cache length instead of a tick count.
            Hashtable<String, Tick> l_objHash = m_objMainFrameClass.m_objPerfSortedMap.get(m_objMainFrameClass.m_objPerfSortedMap.lastKey());
            if(l_objHash.containsKey(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID))
            {
                if(m_objMainFrameClass.m_objPerfSortedMap.size() == m_objDataVector.size())
                {
                    m_objDataVector.remove(m_objDataVector.size() - 1);
                }
                Tick l_objTick = l_objHash.get(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID);
                m_objDataVector.add(new float[]{l_objTick.m_nLTP, l_objTick.m_nOpen, l_objTick.m_nHigh, l_objTick.m_nLow, l_objTick.m_nVolume});
            }
            else if(m_objMainFrameClass.m_objPerfSortedMap.size() != m_objDataVector.size())
            {
                float l_nDefaultValue = 0.00000001E-3f;
                m_objDataVector.add(new float[]{l_nDefaultValue, l_nDefaultValue, l_nDefaultValue, l_nDefaultValue, l_nDefaultValue});
            }
        }
    }

    public void setStudiesUsed(Plotter f_objPlotter,GeneralConfigFrameInterface f_objGeneralConfigFrameInterface)
    {

    }

    public void CreateHorizontalLine()
    {

    }

    public int getChartType()
    {
        return this.m_nChartTemplateType;
    }

    public int getYAxisData()
    {
        return m_nYAxisData;
    }

    /**
     * Snaps f_nLTP to the nearest value in the row at f_nIndex - 1, so f_nIndex is one-based and 0
     * throws. For close 10, open 9, high 12 and low 8 with f_nLTP 11.5, the smallest gap is 0.5 to
     * the high, so 12 is returned.
     */
    public float getNearestLocation(int f_nIndex, float f_nLTP)
    {
        float l_objNearestLocation;
        float l_nCloseDiff = (m_objDataVector.elementAt(f_nIndex - 1))[0] - f_nLTP;
        // Only these three styles show open, high and low; every other style snaps to the close.
        if((m_nChartTemplateType == 31) || (m_nChartTemplateType == 41) || (m_nChartTemplateType == 8))
        {
            float l_nOpenDiff = (m_objDataVector.elementAt(f_nIndex - 1))[1] - f_nLTP;
            float l_nHighDiff = (m_objDataVector.elementAt(f_nIndex - 1))[2] - f_nLTP;
            float l_nLowDiff = (m_objDataVector.elementAt(f_nIndex - 1))[3] - f_nLTP;
            float l_nMinDiff = Math.min(Math.abs(l_nOpenDiff), Math.min(Math.abs(l_nHighDiff), Math.min(Math.abs(l_nLowDiff), Math.abs(l_nCloseDiff))));
            // On equal distances the first match wins, in the order open, high, low, close.
            if(l_nMinDiff == Math.abs(l_nOpenDiff))
            {
                l_objNearestLocation = f_nLTP + l_nOpenDiff;
            }
            else if(l_nMinDiff == Math.abs(l_nHighDiff))
            {
                l_objNearestLocation = f_nLTP + l_nHighDiff;
            }
            else if(l_nMinDiff == Math.abs(l_nLowDiff))
            {
                l_objNearestLocation = f_nLTP + l_nLowDiff;
            }
            else
            {
                l_objNearestLocation = f_nLTP + l_nCloseDiff;
            }
        }
        else
        {
            l_objNearestLocation = f_nLTP + l_nCloseDiff;
        }
        return l_objNearestLocation;
    }

    /**
     * One operand, "Close", which GetOperandDataIndexsList maps to row field 0, the LTP.
     */
    public String[] GetOperandNamesList()
    {
        return new String[]{"Close"};
    }

    public int[] GetOperandDataIndexsList()
    {
        return new int[]{0};
    }

    /**
     * Reads field f_nDataIndex of an absolute row. Field 4 returns the change in close from the
     * previous row instead of the stored volume; for closes 10 then 12, row 1 gives 2, and row 0
     * always gives 0.
     */
    public float GetValue(int f_nIndex, int f_nDataIndex)
    {
        if(f_nIndex>=0 && f_nIndex<=m_objDataVector.size()-1 && f_nDataIndex!=4)
        {
            return (m_objDataVector.elementAt(f_nIndex))[f_nDataIndex];
        }
        else if(f_nIndex>=0 && f_nIndex<=m_objDataVector.size()-1 && f_nDataIndex==4)
        {
            float l_nUnitChange=0;
            if (f_nIndex > 0)
            {
                l_nUnitChange = m_objDataVector.elementAt(f_nIndex)[0] - m_objDataVector.elementAt(f_nIndex - 1)[0];
            }
            return l_nUnitChange;
        }
        else
        {
            // A row index outside the cache returns this fixed constant instead of throwing; a bad
            // field index still throws.
            return 1e-11f;
        }
    }

    public int getCount()
    {
        return 0;
    }

    public String getIndicatorName()
    {
        return "1D";
    }

    /**
     * Same as the two-argument GetValue but windowed: f_nIndex counts from f_nStartIndex and must
     * be below f_nEndIndex, and field 4 gives 0 at the first visible row.
     */
    public float GetValue(int f_nIndex, int f_nDataIndex, int f_nStartIndex, int f_nEndIndex)
    {
        if(f_nIndex >= 0 && f_nDataIndex != 4 && f_nIndex < f_nEndIndex && f_nStartIndex + f_nIndex < m_objDataVector.size())
        {
            return (m_objDataVector.elementAt(f_nStartIndex + f_nIndex))[f_nDataIndex];
        }
        else if(f_nIndex >= 0 && f_nDataIndex == 4 && f_nIndex < f_nEndIndex && f_nStartIndex + f_nIndex < m_objDataVector.size())
        {
            float l_nUnitChange = 0;
            if (f_nIndex > 0)
            {
                l_nUnitChange = m_objDataVector.elementAt(f_nStartIndex + f_nIndex)[0] - m_objDataVector.elementAt(f_nStartIndex + f_nIndex - 1)[0];
            }
            return l_nUnitChange;
        }
        else
        {
            return 1e-11f;
        }
    }

    public GeneralConfigFrameInterface getMainIndicator()
    {
        return this;
    }

    /**
     * Both getters return the live cache, so any change made through them alters what is drawn.
     */
    public Vector getIndicatorVector()
    {
        return m_objDataVector;
    }

    public Vector getNewPlotterIndicatorVector()
    {
        return m_objDataVector;
    }

    /**
     * Empties the cache, so the next ComputeCoordinates call rebuilds it from ticks.
     */
    public void ClearAllVector()
    {
        m_objDataVector.clear();
    }

    /**
     * Writes the performance layout: a fixed 0 where the style would be, the style negated after
     * the colors, and the price multiplier, with none of the plotter size, alert, day start, data
     * scale or intraday fields.
     */
    public String PerformanceChartSaveConfigurationString()
    {
        String l_strConfigString = "";
        String l_strLineChartType = String.valueOf(0);
        String l_strLineWidth = String.valueOf(m_nLineWidth);
        String l_strDashPattern1 = String.valueOf(m_nDashPattern[0]);
        String l_strDashPattern2 = String.valueOf(m_nDashPattern[1]);
        String l_strUptrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String l_strDowntrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        // The minus sign lets the loader tell a saved style apart from a plain index; a negative
        // value is restored as is.
        String l_strChartType = "-" + String.valueOf(m_nChartTemplateType);
        String l_strXTickValue = String.valueOf(m_objMainFrameClass.m_nXTicksValue);
        String l_strDataMenuPopMenuFlag = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objDataMenuCheckBox.isSelected());
        String l_strValuesOnYAxisFlag = String.valueOf(m_objMainFrameClass.m_bValuesOnYAxisFlag);

        String l_strDisplayCursor = String.valueOf(m_objMainFrameClass.m_objChartSetting.m_objDisplayCursor.isSelected());
        String l_strPriceMultiplier = String.valueOf(m_nPriceMultiplier);
        String l_strShowControlOnOrOFF = String.valueOf(m_objMainFrameClass.m_bStateCountOfControlBarShowAndHide);
        String l_strShowHideButton = String.valueOf(m_objMainFrameClass.m_bShowMenusAndToolBar);
        String l_strVisibleValues = String.valueOf(0);
        if (m_objMainFrameClass.m_objScrollBar.getVisibleAmount() > 3)
        {
            l_strVisibleValues = String.valueOf(m_objMainFrameClass.m_objScrollBar.getVisibleAmount());
        }

        l_strConfigString = "@#|" + getClass().getName() + "|" + l_strLineChartType + "|" + l_strLineWidth + "|" + l_strDashPattern1 + "|" + l_strDashPattern2 + "|" + l_strUptrendColor + "|" + l_strDowntrendColor + "|" + l_strChartType + "|" + l_strXTickValue + "|" + l_strDataMenuPopMenuFlag + "|" + l_strValuesOnYAxisFlag + "|" + l_strDisplayCursor + "|" + l_strPriceMultiplier + "|" + l_strShowControlOnOrOFF + "|" + l_strShowHideButton + "|" + l_strVisibleValues;
        return l_strConfigString;
    }

    /**
     * Reads the layout written by PerformanceChartSaveConfigurationString, then adds a plotter and
     * loads each remaining '#' token as a CompareSecurity on the first plotter.
     */
    public void PerformanceChartLoadTemplateObject(String f_strTemplateString, MainFrameClass f_objMainFrameClass)
    {
        m_objMainFrameClass = f_objMainFrameClass;
        String l_strTemplateString = f_strTemplateString;
        StringTokenizer l_objNewPlotterIndicatorTokenizer = new StringTokenizer(l_strTemplateString, "#");
        // The leading flag token is skipped; this layout has no field gated by it.
        l_objNewPlotterIndicatorTokenizer.nextToken();
        String l_strNewPlotterIndicatorString = l_objNewPlotterIndicatorTokenizer.nextToken();
        StringTokenizer l_objTokenizer = new StringTokenizer(l_strNewPlotterIndicatorString, "|");
        l_objTokenizer.nextToken();
        // The fixed 0 placeholder is parsed to keep positions but not used.
        Integer.parseInt(l_objTokenizer.nextToken());
        m_nLineWidth = Float.parseFloat(l_objTokenizer.nextToken());
        m_nDashPattern = new float[2];
        m_nDashPattern[0] = Float.parseFloat(l_objTokenizer.nextToken());
        m_nDashPattern[1] = Float.parseFloat(l_objTokenizer.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_nDashPattern, 0);
        String l_strUptrendColor = l_objTokenizer.nextToken();
        String l_strDowntrendColor = l_objTokenizer.nextToken();
        m_objUpTrendColor = GeneralMethods.getColorFromString(l_strUptrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(l_strDowntrendColor);
        // A negative value is a saved style and is restored by its absolute value, so "-3" gives
        // 3; a non-negative value is treated as an index and gets one added, so "2" also gives 3.
        // A saved style 0 arrives as "-0", parses to 0 and becomes 1.
        int l_nTemp = Integer.valueOf(l_objTokenizer.nextToken());
        if (l_nTemp < 0)
        {
            m_nChartTemplateType = Math.abs(l_nTemp);
        }
        else
        {
            m_nChartTemplateType = l_nTemp + 1;
        }

        if (l_objTokenizer.hasMoreTokens())
        {
            m_objMainFrameClass.m_nXTicksValue = Integer.parseInt(l_objTokenizer.nextToken());
        }
        // These three flags are read together, so the string must carry all three or nextToken
        // throws.
        if (l_objTokenizer.hasMoreTokens())
        {
            m_objMainFrameClass.m_bDataMenuPopMenuFlag = Boolean.parseBoolean(l_objTokenizer.nextToken());
            m_objMainFrameClass.m_bValuesOnYAxisFlag = Boolean.parseBoolean(l_objTokenizer.nextToken());
            m_objMainFrameClass.m_objChartSetting.m_objDisplayCursor.setSelected(Boolean.parseBoolean(l_objTokenizer.nextToken()));
        }
        // The multiplier is written both here and to the instrument configuration so the two
        // agree.
        if (l_objTokenizer.hasMoreTokens())
        {
            m_nPriceMultiplier = Float.valueOf(l_objTokenizer.nextToken());
            m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_nPriceMultiplier = m_nPriceMultiplier;
        }
        // Control-bar state, menu and toolbar state, and the visible amount must appear together;
        // the two flags are stored negated, as in LoadTemplateObject.
        if (l_objTokenizer.hasMoreTokens())
        {
            m_objMainFrameClass.m_bStateCountOfControlBarShowAndHide = !Boolean.parseBoolean(l_objTokenizer.nextToken());
            m_objMainFrameClass.m_bShowMenusAndToolBar = !Boolean.parseBoolean(l_objTokenizer.nextToken());
            m_objMainFrameClass.SetVisibleAmountOfData(Integer.parseInt(l_objTokenizer.nextToken()));
        }
        else
        {
            m_objMainFrameClass.m_bStateCountOfControlBarShowAndHide = true;
            m_objMainFrameClass.m_bShowMenusAndToolBar = true;
        }

        // Performance charts get a menu without the delete entries, passing null for both.
        if(f_objMainFrameClass.m_bCheckIfWebForSwingComponents==false)
        {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.Initialize(LTPChart_CONFIG_STRING, null, null, EXPORT_EXCEL_STRING, null, this, m_objMainFrameClass);
        }
        else
        {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.Initialize(LTPChart_CONFIG_STRING, null, null, EXPORT_EXCEL_STRING, null, this, m_objMainFrameClass);
        }
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        // -1 is passed as the plotter size, since this layout stores none.
        m_objMainFrameClass.AddPlotter(this, -1);
        Plotter l_objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        l_objPlotter.setConfigFrame(this);
        // Each remaining token becomes a CompareSecurity added to the first plotter in the frame,
        // not necessarily the plotter just created.
        while (l_objNewPlotterIndicatorTokenizer.hasMoreTokens())
        {
            String l_strCompareSecurityString = l_objNewPlotterIndicatorTokenizer.nextToken();
            if (m_objMainFrameClass != null)
            {
                CompareSecurity l_objCompareSecurity = new CompareSecurity();
                l_objCompareSecurity.LoadTemplateObject(l_strCompareSecurityString, m_objMainFrameClass);
                m_objMainFrameClass.m_objNewPlotterVector.get(0).m_objIndicatorConfigListVector.add(l_objCompareSecurity);
            }
        }

        // Every entry of the first plotter's list is cast to CompareSecurity, so that list may
        // hold only such entries here.
        for (int l_nCount = 0; l_nCount < m_objMainFrameClass.m_objNewPlotterVector.get(0).m_objIndicatorConfigListVector.size(); l_nCount++)
        {
            CompareSecurity l_objCompareSecurity = (CompareSecurity) m_objMainFrameClass.m_objNewPlotterVector.get(0).m_objIndicatorConfigListVector.elementAt(l_nCount);
            String l_strIndicatorToString = l_objCompareSecurity.getIndicatorClassName();
            GeneralConfigFrameClass l_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
            l_objGeneralConfigFrameClass.m_objIndicator = l_objCompareSecurity;
            l_objGeneralConfigFrameClass.m_objPlotter = l_objPlotter;
            // The config frame gets the plotter's live list, not a copy as in LoadTemplateObject.
            l_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = l_objPlotter.m_objIndicatorConfigListVector;
            l_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(l_strIndicatorToString, l_objGeneralConfigFrameClass);
            l_objPlotter.m_objGeneralizeConfigFrame.setState(Frame.NORMAL);
            l_objPlotter.m_objGeneralizeConfigFrame.setVisible(false);
            // The display table is created and built once, on the first entry;
            // m_bCheckDisplayTable records that it exists.
            if(m_objMainFrameClass.m_bCheckDisplayTable==false)
            {
                m_objMainFrameClass.AddTable();
                m_objMainFrameClass.m_objDisplayTable.BuildUI();
                m_objMainFrameClass.m_bCheckDisplayTable=true;
            }
            
            // When m_bAddTable is set, AddTable runs again for every entry.
            if(m_objMainFrameClass.m_bAddTable)
            {
                m_objMainFrameClass.AddTable();
            }

        }
        // Applies the loaded stroke and restarts m_objPlotter, which must already be set by this
        // point.
        SetIndicatorStroke(m_objPlotter);
        m_objPlotter.start();
    }
}
