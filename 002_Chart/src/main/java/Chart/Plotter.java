/*
 * Draws one chart pane as a Swing panel made of three parts: a 2 pixel strip on top that moves the
 * border with the pane above, a Y axis on the right, and a plot area in the centre. Rows of float
 * arrays arrive through getDataToPlot or updateData, which find the lowest and highest visible
 * values for the chart type, add a margin, and derive px (pixels per row) and py (pixels per value
 * unit). The plot area, the Y axis and the overlay indicators all read those values together with
 * m_nStartIndex, m_nEndIndex and m_nGlobalMin/m_nGlobalMax, so the range must be settled before a
 * rebuild is requested. Painting rebuilds an off-screen image only while the repaint flag is 1,
 * then copies it and adds the cursor, zoom band, resize guide line and data popup on top. A drag
 * on the Y axis rescales the range by hand, and a flag then stops later data updates from
 * replacing that range.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Arc2D;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

/**
 * One chart pane among several; MainFrameClass keeps the panes in m_objNewPlotterVector, and the
 * resize, popup-menu and magnet code find this pane and its neighbours by position in that vector,
 * pairing pane i with the NewPlotterIndicator at position i of m_objNewPlotterIndicatorVector.
 */
class Plotter extends JPanel {
    
    /**
     * Last frame composed by the plot area; its paintComponent stores the off-screen image here
     * through setImage on each paint that gets past the data checks, and getImage hands it out.
     */
    private BufferedImage m_objSavedImage;
    /**
     * px is the width in pixels of one data row and py the height in pixels of one value unit; the
     * m_nGlobal copies are the values handed to the Y axis and to every indicator's
     * ComputeCoordinates and Draw calls.
     */
    public float px = 0, py = 0, m_nGlobalPY, m_nGlobalPX;
    private int m_nNoOfTick;
    /**
     * m_nMin and m_nMax hold the visible range without margin; m_nGlobalMin and m_nGlobalMax hold
     * the padded range that GetPy divides the plot height by and that the Y axis displays.
     */
    public float m_nMax, m_nMin, m_nGlobalMin, m_nGlobalMax;
    String m_strYString[] = new String[20], m_strXString[], m_strXStr = "";
    public int m_nTypeOfGrid;
    public ChartPlotArea m_objChartPlotArea;
    CYAxis m_objYAxis;
    CXAxis m_objCXAxis;
    private int mousex, mousey;
    private boolean m_bXIndicator;
    /**
     * Visible window of rows: m_nStartIndex is included and m_nEndIndex excluded, as the subList
     * calls show, so the window holds m_nEndIndex - m_nStartIndex rows and that count divides the
     * plot width to give px.
     */
    public int m_nStartIndex = 0, m_nEndIndex = 0;
    /**
     * Zoom band state toggled by callZoomOnMouseDrag: the first call sets it and records the
     * click, the second clears it and returns the new window.
     */
    public boolean m_bDrag = false;
    private int mouseclickx, mouseclicky;
    private String m_strOHLCDisplay[] = new String[5];
    private boolean m_bShowVol = false;
    private String m_nNetChange = "";
    long l_nVolume = 0;
    public long m_nLastVolTick = 0;
    private float m_nFirstPreviousClose = 0;
    private boolean m_bZoom = false;
    /**
     * Indicator currently picked for deletion by showHighlightedIndicatorForDelete; while it is
     * non-null every paint of the plot area rebuilds the off-screen image.
     */
    private Indicator m_objIndicatorHighlighted;
    public boolean m_bToolState = false;
    public ChartGenerator m_objChartGenerator;
    public Vector<Indicator> m_objIndicatorConfigListVector = new Vector<Indicator>();
    public Vector IndicatorSize;
    /**
     * Five-slot coordinate arrays; the constructor fills the X slots with 1000000000 and the Y
     * slots with 0.00000000001f, the value the rest of the class treats as a missing data point.
     */
    public int m_nXCoordinate[] = new int[5];
    public float m_nYCoordinate[] = new float[5];
    public int m_objXActualCordinates[] = new int[5];
    public float m_objYActualCordinates[] = new float[5];
    public NumberFormat m_objNumberFormat;
    /**
     * Repaint flag: 1 makes the plot area rebuild its off-screen image on the next paint, 0 makes
     * it reuse the cached image; a paint that reaches its end sets it back to 0.
     */
    private int m_nCheckTypeOfChart = 0, m_nCheckRepaint = 0, m_nInitialYPoint = 0;
    public int m_nToolIndex = 0;
    public int m_nToolIndexOnHighLightingDelete = -1, m_nIndicatorIndexOnHighLightingDelete = -1;
    public MainFrameClass m_objMainFrameClass;
    /**
     * Row count seen at the last full min and max scan in getDataToPlot; when the data has grown
     * by exactly one row past this count, the cheaper single-row update runs instead of a full
     * scan.
     */
    private int m_nNewCheckEndIndex = 0;
    private FontMetrics fm;
    private Font f = new Font("Verdana", Font.BOLD, 9), m_objTempFont = new Font("Verdana", Font.PLAIN, 9);
    private int m_nCheckDeletePlotterCount;
    /**
     * Pane passed in by the last mouse move through callPaintOnMouseMove; showPopMenu looks for it
     * in the pane list to decide which indicator shows the context menu.
     */
    private Plotter m_objCheckPlotter;
    public Vector<float[]> m_objData;
    private int m_nCheckPlotter;
    public NewPlotterIndicator m_objIndicatorObject;
    JPanel m_objDragPanel;
    public MinMaxButtonPanel m_objMinMaxButtonpanel;
    /**
     * Cursor style read by the plot area: 0 draws a vertical line plus an optional horizontal one,
     * 1 only the vertical line, 2 a small circle on the data point; the starting value 3 matches
     * none of these, so no cursor is drawn.
     */
    public int m_nCursorSetting = 3;
    private Arc2D m_objArc2D = new Arc2D.Float();
    public boolean m_bSetHorizontalGridLinesFlag = false, m_bSetVerticalGridLinesFlag = false;
    public Vector m_objNewPlotterIndicatorConfigListVector = new Vector();
    public Hashtable m_objGeneralConfigFrameHash = new Hashtable();
    public GeneralizeConfigFrame m_objGeneralizeConfigFrame;
    private GeneralConfigFrameInterface m_objGeneralConfigFrameInterface;
    public int m_nMouseClickCounter = 0;
    /**
     * Set by the resize strip so the next paint draws a one-off guide line at
     * m_nYCordinateForResizingLine; that paint clears it again.
     */
    public boolean m_bCheckClickedForResize = false;
    public int m_nYCordinateForResizingLine = 0;
    /**
     * Range of the pane's own data before indicators are merged in;
     * setNewMinMaxOnDeleteIndicatorOrPeriod rebuilds the full range starting from these two
     * values.
     */
    public float m_nPlotterMin = 0, m_nPlotterMax = 0;
    public Color m_objGridColor = new Color(0, 204, 255, 40);
    private Color m_objBackGroundColor = new Color(255, 255, 255);
    Color m_objDisplayLabelColor;
    private Color m_objLabelBackGroundColor = Color.white;
    public Color m_objPlotterBorderColor = Color.BLACK;
    boolean m_bShowSettings = false;
    public Color m_objDefaultContrastColor = Color.BLACK;
    boolean m_bClickValueUpdated = true;
    /**
     * When set, GetLTP snaps a value derived from the pointer to the nearest data location of the
     * pane selected for the drawing tool.
     */
    public boolean m_bMagnetActivated = false;
    public int m_nToolIndexFromCoordinates;
    public boolean m_bCheckifYearChangedandNewIndexRetrieved = false;
    /**
     * While true the plot area draws a translucent Loading text, both in the no-data image and
     * over a normal chart.
     */
    private boolean m_bIsDataLoaded = false;
    RenderingHints m_objRenderingHints;
    private boolean m_bProBackTestDisplayFlag;
    public Vector m_objSupportIndicatorsVector = new Vector();
    public Vector m_objSupportIndicatorsVector2 = new Vector();
    private BufferedImage m_objPopUpImage;
    private Graphics2D m_objPopUpGraphics;
    private boolean m_bPopUpFlag;
    private Font m_objImagePopUpFont = new Font("Arial Unicode MS",Font.PLAIN, 11);
    /**
     * Anchor and last pointer Y of a drag on the Y axis; each drag event compares its position
     * with both to decide which bound moves and in which direction.
     */
    public int m_nMouseClickAtYAxisForDrag, m_nPreviousMouseYDuringDragAtYaxis;
    /**
     * Once a Y-axis drag has changed the range this becomes true, and from then on
     * setNewPlotterMinMax and updateData keep the dragged range instead of recomputing it from the
     * data.
     */
    public boolean m_bGlobalMinAndMaxChangedAfterDragOnYAxis;
    private int m_nTempEndIndex = 0;
    private DataHandler m_objDataHandler;
    /**
     * Set by setNewPlotterMinMax to the first non-missing column 0 value of the window for
     * LTPChart panes; the circle cursor passes it to GeneralMethods.getActualValue together with
     * the scale type.
     */
    public float m_nBaseValue = 0.00000000001f;// Base value for calculating percentage
    public boolean m_bPlotterHasData;
    /**
     * GetPy, GetLTP and GetYfromLTP apply the log scale (2) only to LTPChart panes, while
     * setNewMinMax applies the percentage scale (1) to any indicator vector.
     */
    protected int     m_nDataScaleType; // Normal or Percentage or Log data..
    
	/**
	 * Highlight mode passed to Draw for the indicator held in m_objIndicatorHighlighted: 0 while
	 * it is marked for deletion, 1 otherwise; all other indicators are drawn with 1.
	 */
	private int m_nIndicatorHighlighted = 1;
    /**
     * Creates a pane with rendering hints only: no child components, data vector or main frame
     * reference are set up.
     */
    private Plotter()
    {
        setGraphicsRenderingHints();
    }
    /**
     * Refreshes the Y axis from the current mouse position and scale before Swing paints the child
     * components; when a rebuild is pending the axis is told to rebuild its own image as well.
     */
    public void paintComponent(Graphics f_objGraphics){
    	if(m_nCheckRepaint == 1)
    		m_objYAxis.setCheckRepaint(1);
    	DrawYAxis(false); //false is sent because that is not the case of scroll,zoom etc.., In fact it is the case of PaintComponent
    	super.paintComponent(f_objGraphics);
    }
    /**
     * Builds the three child parts and the starting state; any exception is printed and leaves a
     * partly built pane behind.
     */
    public Plotter(MainFrameClass f_objMainFrameClass, NewPlotterIndicator f_objIndicatorObject, NumberFormat f_objNumberFormat) {
        try {
        	// Swing double buffering is off because the plot area composes its picture in its own
        	// off-screen image.
        	setDoubleBuffered(false);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            setLayout(new BorderLayout());
            m_objData = new Vector<float[]>();
            m_objMainFrameClass = f_objMainFrameClass;
            m_objNumberFormat = f_objNumberFormat;
            // Every slot of the four coordinate arrays starts at the same out-of-range X value and
            // missing Y value.
            for (int l_nCount = 0; l_nCount < m_nXCoordinate.length; l_nCount++) {
                m_nXCoordinate[l_nCount] = 1000000000;
                m_nYCoordinate[l_nCount] = 0.00000000001f;
                m_objXActualCordinates[l_nCount] = 1000000000;
                m_objYActualCordinates[l_nCount] = 0.00000000001f;
            }
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
            m_objIndicatorObject = f_objIndicatorObject;
            m_objDragPanel = new JPanel();
            // getWidth() and getHeight() are still 0 at this point; BorderLayout stretches the
            // strip across the full width and keeps its 2 pixel height, and likewise keeps the
            // axis 50 pixels wide over the full height.
            m_objDragPanel.setPreferredSize(new Dimension(getWidth(), 2));
            m_objDragPanel.setBackground(Color.WHITE.brighter());
            DragPanelMouseInputAdapter DragPanelMouseAdapterObject = new DragPanelMouseInputAdapter();
            m_objDragPanel.addMouseListener(DragPanelMouseAdapterObject);
            m_objDragPanel.addMouseMotionListener(DragPanelMouseAdapterObject);
            m_objDragPanel.setOpaque(true);
            add(m_objDragPanel, BorderLayout.PAGE_START);
            // The axis gets this pane as its owner so it can read the pane's scale when it draws.
            m_objYAxis = new CYAxis(m_objMainFrameClass, m_objIndicatorObject.getYAxisData(), this);
            YAxisMouseInputAdapter YAxisMouseAdapterObject = new YAxisMouseInputAdapter();
            m_objYAxis.addMouseListener(YAxisMouseAdapterObject);
            m_objYAxis.addMouseMotionListener(YAxisMouseAdapterObject);
            m_objYAxis.setPreferredSize(new Dimension(50, getHeight()));
            add(m_objYAxis, BorderLayout.LINE_END);
            setBackground(m_objBackGroundColor);
            // Grid type 1 is the starting value that every AssignValues call passes to the Y axis
            // until SetGridType changes it.
            m_nTypeOfGrid = 1;
            m_objChartPlotArea = new ChartPlotArea();
            // Left-aligned flow layout with no gaps, so the min and max button panel added by
            // setLabelPanel sits in the top-left corner of the plot area.
            m_objChartPlotArea.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
            m_objChartPlotArea.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            add(m_objChartPlotArea, BorderLayout.CENTER);
            IndicatorSize = new Vector();
            m_strOHLCDisplay[0] = "0";
            m_strOHLCDisplay[1] = "0";
            m_strOHLCDisplay[2] = "0";
            m_strOHLCDisplay[3] = "0";
            m_strOHLCDisplay[4] = "0";
            m_objDisplayLabelColor = Color.BLACK;
            setOpaque(true);
            setGraphicsRenderingHints();
            m_nMouseClickAtYAxisForDrag = 0;
            m_bGlobalMinAndMaxChangedAfterDragOnYAxis = false;
            // The pane counts as having data until the plot area finds two rows or fewer and draws
            // its No Data image.
            m_bPlotterHasData = true;
            // LTPChart panes in the performance chart type start on the percentage scale (1);
            // every other pane starts on the normal scale (0).
            if(m_objIndicatorObject instanceof LTPChart && m_objMainFrameClass.m_nChartType == CInfoFeedChartConstants.PERFORMANCECHARTTYPE)
                m_nDataScaleType = 1;
            else
                m_nDataScaleType = 0;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Builds one set of hints that turns on antialiasing for shapes and text; the plot area's
     * off-screen graphics, its live graphics and the popup image all apply this same set.
     */
    public void setGraphicsRenderingHints()
    {
        Hashtable l_objRenderingHintsMap = new Hashtable();
	        l_objRenderingHintsMap.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	        l_objRenderingHintsMap.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            m_objRenderingHints = new RenderingHints(l_objRenderingHintsMap);
    }
    /**
     * Mouse handling for the 2 pixel strip on top of the pane: dragging shows a guide line, and
     * releasing moves the border between this pane and the one above it.
     */
    class DragPanelMouseInputAdapter extends MouseInputAdapter{
        
        public void mouseDragged(MouseEvent e){
            try{              
                int l_nYCordinateForResizingLine = 0;
                int l_nIndexOfCurrentPlotter = -1;
                // getY() is this pane's offset inside its parent; a pane placed at offset 0 is not
                // resized from its strip.
                if(getY() > 0)
                {
                    l_nIndexOfCurrentPlotter = m_objMainFrameClass.m_objNewPlotterVector.indexOf(Plotter.this);
                    Plotter l_objPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(l_nIndexOfCurrentPlotter);
                    // Event Y is relative to the strip, so a positive value is a drag down into
                    // this pane; the guide line is clamped to 20 pixels above its bottom. Example:
                    // pane height 300 and a drag to 290 gives a line at 280.
                    if(e.getY() > 0){
                        int l_nHeightofCurrentPlotter = l_objPlotter.getHeight();
                        if(e.getY() > l_nHeightofCurrentPlotter - 20){
                            l_nYCordinateForResizingLine = l_nHeightofCurrentPlotter - 20;
                        }
                        else{
                            l_nYCordinateForResizingLine = e.getY();
                        }
                    }
                    else if(e.getY() < 0)
                    {
                        // A negative value is a drag up into the previous pane; the line goes
                        // there at its height plus the offset, never closer than 20 pixels to its
                        // top. Example: previous height 200 and offset -150 gives 50, while -190
                        // passes -180 and gives 20.
                        l_nIndexOfCurrentPlotter = m_objMainFrameClass.m_objNewPlotterVector.indexOf(Plotter.this) - 1;
                        l_objPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(l_nIndexOfCurrentPlotter);
                        if(e.getY() < 0 - (l_objPlotter.getHeight() - 20)){
                            l_nYCordinateForResizingLine = 20;
                        }
                        else{
                            l_nYCordinateForResizingLine = e.getY() + l_objPlotter.getHeight();
                        }
                    }
                
                    // The pane the line falls in gets the flag and position, then repaints without
                    // a rebuild, so the line is drawn over its cached image.
                    l_objPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(l_nIndexOfCurrentPlotter);
                    l_objPlotter.m_bCheckClickedForResize = true;
                    l_objPlotter.m_nYCordinateForResizingLine = l_nYCordinateForResizingLine;
                    l_objPlotter.start(false);
                }
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
        }
        
        /**
         * On release the border moves by the release offset: the pane above grows and this pane
         * shrinks, then every pane is re-added to the centre panel in order so the new preferred
         * heights take effect.
         */
        public void mouseReleased(MouseEvent e){
            try{
                if(getY() > 0)
                {
                    // Cleared first so no guide line remains after the layout change.
                    m_bCheckClickedForResize = false;
                    int l_nIndexOfPlotterToBeResized = m_objMainFrameClass.m_objNewPlotterVector.indexOf(Plotter.this);
                    int l_nNewYCordinate = e.getY();
                    // All panes are removed and added back in vector order, which keeps their
                    // stacking order unchanged.
                    m_objMainFrameClass.m_objCenterPanel.removeAll();
                    for(int l_nCountOfPlotter = 0;l_nCountOfPlotter < m_objMainFrameClass.m_objNewPlotterVector.size();l_nCountOfPlotter++)
                    {
                        Plotter l_objPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(l_nCountOfPlotter);
                        // Only this pane and the one directly above change height. Example: this
                        // pane 300 high and a release at +50 give it 250, and a pane of 200 above
                        // grows to 250; all other panes keep their current height.
                        if(l_nCountOfPlotter == l_nIndexOfPlotterToBeResized || l_nCountOfPlotter == l_nIndexOfPlotterToBeResized - 1){
                            if(l_nCountOfPlotter == l_nIndexOfPlotterToBeResized){
                                
                                // Downward moves stop 20 pixels short of this pane's bottom.
                                if(e.getY() > 0 && e.getY() > l_objPlotter.getHeight() - 20){
                                    l_nNewYCordinate = l_objPlotter.getHeight() - 20;
                                }
                                l_objPlotter.setPreferredSize(new Dimension(l_objPlotter.getWidth(),l_objPlotter.getHeight() - l_nNewYCordinate));
                            }
                            else if(l_nCountOfPlotter == l_nIndexOfPlotterToBeResized - 1){
                                    // Upward moves stop 20 pixels short of the upper pane's top.
                                    // Example: -190 against a 200 high pane becomes -180, leaving
                                    // it 20 high, and a 300 high pane below becomes 480.
                                    if(e.getY() < 0 - (l_objPlotter.getHeight() - 20)){
                                        l_nNewYCordinate = 0 - (l_objPlotter.getHeight() - 20);
                                    }
                                    l_objPlotter.setPreferredSize(new Dimension(l_objPlotter.getWidth(),l_objPlotter.getHeight() + l_nNewYCordinate ));
                            }
                        }
                        else
                            l_objPlotter.setPreferredSize(new Dimension(l_objPlotter.getWidth(),l_objPlotter.getHeight()));
                        
                         m_objMainFrameClass.m_objCenterPanel.add(l_objPlotter);
                    }
                    // validate lays out the centre panel again so getWidth and getHeight return
                    // the new sizes used below.
                    m_objMainFrameClass.m_objCenterPanel.validate();
                    // With the new sizes each pane's NewPlotterIndicator recomputes coordinates
                    // over every row, from 0 to the data size, and the pane recomputes its range;
                    // pane i is paired with indicator i, so both vectors must keep the same length
                    // and order.
                    if (m_objMainFrameClass.m_objNewPlotterIndicatorVector.size() > 0) {
                        int l_nIndexOfCurrentPlotter = m_objMainFrameClass.m_objNewPlotterVector.indexOf(Plotter.this);
                        for (int i = 0; i < m_objMainFrameClass.m_objNewPlotterVector.size(); i++) {
                            Plotter l_objIndicatorPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(i);
                            NewPlotterIndicator l_objCompObject = m_objMainFrameClass.m_objNewPlotterIndicatorVector.elementAt(i);
                            Vector<Tick> l_objData = m_objMainFrameClass.getDataTickVector();
                            Vector l_objIndicatorVector = l_objCompObject.ComputeCoordinates(l_objData, l_objIndicatorPlotter.getWidth(), l_objIndicatorPlotter.getHeight(), 0, l_objData.size(), l_objCompObject.getPeriod(), l_objIndicatorPlotter.px, l_objIndicatorPlotter.py);
                            // The recomputed indicator vector becomes the pane's data, and the
                            // pane is flagged so the shared repaint below rebuilds it.
                            l_objIndicatorPlotter.getDataToPlot(l_objIndicatorVector);
                            l_objIndicatorPlotter.setCheckRepaint(1);
                        }
                        m_objMainFrameClass.m_objCenterPanel.repaint();
                    }
                }
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
        }
        
        /**
         * The resize cursor is only shown on panes that are not at offset 0, matching the panes
         * the strip can resize.
         */
        public void mouseEntered(MouseEvent e){
            try{
                if(getY() > 0)
                    m_objDragPanel.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Mouse handling for the Y axis: a vertical drag stretches the value range, with the upper
     * half of the axis moving the maximum and the lower half the minimum.
     */
    class YAxisMouseInputAdapter extends MouseInputAdapter{
        
        public void mousePressed(MouseEvent e){
            try{
                // The press position becomes both the anchor and the previous position for the
                // drag that follows.
                m_nMouseClickAtYAxisForDrag =  e.getY();
                m_nPreviousMouseYDuringDragAtYaxis = m_nMouseClickAtYAxisForDrag;
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
        }
        
        public void mouseDragged(MouseEvent e){
            try{
                double l_nPercentageOfIncrement = 0.000000000000000001;
                float l_nGlobalMin = 0;
                m_objYAxis.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                int l_nCenterPointOfYAxis = m_objYAxis.getHeight()/2;
                // Distance from the anchor; nothing changes until the pointer is more than 20
                // pixels away from it.
                double l_nDifference = Math.abs(Math.abs(m_nMouseClickAtYAxisForDrag) - Math.abs(e.getY())) * 1d;
                if(!(l_nDifference>20)){// the drag has to cover more than 20 pixels before the scale changes
                    return;
                }
                // Each event moves a bound by this percent of the current range: the drag distance
                // as a share of the axis height, divided by 7. Example: axis 350 high and a 35
                // pixel drag give 10 / 7, about 1.43 percent, so a range 120 wide moves by about
                // 1.71 per event.
                l_nPercentageOfIncrement = (l_nDifference/ m_objYAxis.getHeight())*100d/7d;
                
                if(l_nPercentageOfIncrement > 0.000000000000000001){
                    double l_nDiff_Global_MAX_AND_MIN = Math.abs(m_nGlobalMax - m_nGlobalMin);
                    // Above the anchor, moving further up lowers the maximum and moving back down
                    // raises it; below the anchor the directions swap. Each turn back also moves
                    // the anchor to the pointer, so the next change needs another 20 pixels of
                    // travel.
                    if(m_nMouseClickAtYAxisForDrag < l_nCenterPointOfYAxis){ // upper half changes the maximum
                        if(e.getY() < m_nMouseClickAtYAxisForDrag){ //check for the increment and the decrement.
                            if(e.getY() < m_nPreviousMouseYDuringDragAtYaxis){
                                m_nGlobalMax -= l_nDiff_Global_MAX_AND_MIN*(l_nPercentageOfIncrement/100d);
                            }
                            else{
                                m_nGlobalMax += l_nDiff_Global_MAX_AND_MIN*(l_nPercentageOfIncrement/100d);
                                m_nMouseClickAtYAxisForDrag = e.getY();
                            }
                        }
                        else{
                            if(e.getY() > m_nPreviousMouseYDuringDragAtYaxis){
                                m_nGlobalMax += l_nDiff_Global_MAX_AND_MIN*(l_nPercentageOfIncrement/100d);
                            }
                            else{
                                m_nGlobalMax -= l_nDiff_Global_MAX_AND_MIN*(l_nPercentageOfIncrement/100d);
                                m_nMouseClickAtYAxisForDrag = e.getY();
                            }
                        }
                    }
                    else{ // lower half changes the minimum
                        // The minimum follows the same direction rules as the maximum, including
                        // moving the anchor whenever the pointer turns back.
                        if(e.getY() < m_nMouseClickAtYAxisForDrag){
                            if(e.getY() < m_nPreviousMouseYDuringDragAtYaxis){
                                m_nGlobalMin -= l_nDiff_Global_MAX_AND_MIN*(l_nPercentageOfIncrement/100d);
                            }
                            else{
                                m_nGlobalMin += l_nDiff_Global_MAX_AND_MIN*(l_nPercentageOfIncrement/100d);
                                m_nMouseClickAtYAxisForDrag = e.getY();
                            }
                        }
                        else{
                            if(e.getY() > m_nPreviousMouseYDuringDragAtYaxis){
                                m_nGlobalMin += l_nDiff_Global_MAX_AND_MIN*(l_nPercentageOfIncrement/100d);
                            }
                            else{
                                m_nGlobalMin -= l_nDiff_Global_MAX_AND_MIN*(l_nPercentageOfIncrement/100d); 
                                m_nMouseClickAtYAxisForDrag = e.getY();
                            }
                        }
                    }
                    // Remembered so the next event can tell whether the pointer keeps going or
                    // turns back.
                    m_nPreviousMouseYDuringDragAtYaxis = e.getY();
                }// end if which checks min increment percentage  
                // py follows the new range, the flag makes later data updates keep this dragged
                // range, the axis receives the new bounds and the pane is rebuilt.
                py = GetPy();
                m_nGlobalPY =  py ;
                m_bGlobalMinAndMaxChangedAfterDragOnYAxis = true;
                m_objYAxis.AssignValues(m_nGlobalMin,m_nGlobalMax, m_nTypeOfGrid,1.0f, m_nGlobalPX,m_nGlobalPY);
                start(true);
      		}
            catch(Exception ex){
                ex.printStackTrace();
            }
        }
        
        public void mouseReleased(MouseEvent e){
            try{
                m_objYAxis.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
        }
        
        /**
         * Leaving the axis puts the highlight mode back to normal drawing.
         */
        public void mouseExited(MouseEvent e)
        {
        	m_nIndicatorHighlighted=1;
        }
    }
    
    /**
     * Replaces the min and max button panel so only one exists in the plot area, sized 60 by 13
     * and coloured like the top strip.
     */
    public void setLabelPanel(){
        if (m_objMinMaxButtonpanel != null) {
            m_objChartPlotArea.remove(m_objMinMaxButtonpanel);
        }
        m_objMinMaxButtonpanel = new MinMaxButtonPanel(this, m_objMainFrameClass);
        m_objMinMaxButtonpanel.setBackground(m_objDragPanel.getBackground());
        m_objMinMaxButtonpanel.setPreferredSize(new Dimension(60,13));
        m_objMinMaxButtonpanel.setLocation(0, 0);
        m_objChartPlotArea.add(m_objMinMaxButtonpanel);
        
    }
    public void setDataLoadedFlag(boolean f_bIsDataLoaded)
    {
        m_bIsDataLoaded = f_bIsDataLoaded;
    }
    /**
     * The popup is drawn only while this flag and the main frame's data menu flag are both set;
     * each call to callPaintOnMouseMove sets it back to false.
     */
    public void setPopUpImageEnabledFlag(boolean f_bIsPopUpFlag)
    {
        m_bPopUpFlag = f_bIsPopUpFlag; // to display the popup for mouse Over
    }
    /**
     * Wraps the given indicator and this pane in a GeneralConfigFrameClass and builds the
     * configuration frame from it; DeleteAllIndicators, the popup and the delete highlight all
     * call methods on m_objGeneralizeConfigFrame, so this must run before them.
     */
    public void setConfigFrame(GeneralConfigFrameInterface f_objIndicator){
        
        GeneralConfigFrameClass l_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
        l_objGeneralConfigFrameClass.m_objIndicator = f_objIndicator;
        l_objGeneralConfigFrameClass.m_objPlotter = this;
        m_objGeneralizeConfigFrame = new GeneralizeConfigFrame(l_objGeneralConfigFrameClass);
        m_objGeneralizeConfigFrame.validate();
    }
    
    /**
     * Clears the configuration frame's entries and drops every overlay indicator except
     * CompareSecurity ones, then rebuilds the range without them and disposes the main frame's
     * table.
     */
    public synchronized void DeleteAllIndicators() {
        m_objGeneralizeConfigFrame.removeHash("",true,null);
        int l_nSize = m_objIndicatorConfigListVector.size();
        for(int l_nCount = 0; l_nCount<l_nSize; l_nCount ++)
        {
            if(!(m_objIndicatorConfigListVector.get(l_nCount) instanceof CompareSecurity))
            {
                // After a removal the next element shifts into the same slot, so the counter and
                // size step back to test that slot again. Example: [A, CS, B] removes A, checks CS
                // at slot 0 and keeps it, then removes B, leaving [CS].
                m_objIndicatorConfigListVector.remove(l_nCount);
                l_nCount --;
                l_nSize--;
            }
        }
        m_objSupportIndicatorsVector.removeAllElements();
        if(m_objMainFrameClass.m_objDisplayTable.tabModel != null)
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        // The range is rebuilt after the removals so the axis no longer makes room for the removed
        // indicators.
        setNewPlotterMinMax();
        m_objMainFrameClass.tableDispose();
            
    }
    
    public void SetCursorSettingFlag(int f_nCursorSetting)
    {
        m_nCursorSetting = f_nCursorSetting;
        
    }
   
    public void setGridLinesColor(Color f_objGridColor) {
        m_objGridColor = f_objGridColor;
    }
    
    public void setCXAxis(CXAxis f_objCXAxis){
        m_objCXAxis = f_objCXAxis;
    }
    
    public void setBackGroundColor(Color f_objBackGroundColor) {
        
        m_objBackGroundColor = f_objBackGroundColor;
    }
    
    public int getCheckDeletePlotterCount() {
        return m_nCheckDeletePlotterCount;
    }
    
    /**
     * Rebuilds the padded range, px and py from the pane's own range plus every overlay indicator
     * in the window; with two rows or fewer nothing changes.
     */
    public void setNewPlotterMinMax() {
        
        if (m_objData.size() <= 2) {
            return;
        }
        // Starts from the data-only range, or from the dragged range once the Y axis has been
        // dragged.
        if(!m_bGlobalMinAndMaxChangedAfterDragOnYAxis){
            m_nMin = m_nPlotterMin;
            m_nMax = m_nPlotterMax;
        }
        else{
            m_nMin = m_nGlobalMin;
            m_nMax = m_nGlobalMax;
        }
        float l_nMin = m_nMin;
        float l_nMax = m_nMax;
        // LTPChart panes take as base value the first row from m_nStartIndex on whose column 0 is
        // not missing; if every row is missing, the row at m_nStartIndex is used.
        if( m_objIndicatorObject instanceof LTPChart)
        {
            int l_nIndex = m_nStartIndex;
            for(int i = m_nStartIndex;i < m_objData.size();i++)
            {
                float l_nValue = m_objData.elementAt(i)[0];
                if(l_nValue != 0.00000000001f)
                {
                    l_nIndex = i;
                    break;
                }
            }
            float l_nBaseValue = m_objData.elementAt(l_nIndex)[0]; // first non-null value from the start index is the base value
            m_nBaseValue = l_nBaseValue;
            
            // On the percentage scale both bounds become percent change from the base. Example:
            // base 50, max 60 and min 45 give 20 and -10; a base of 0 leaves the maximum at 0 and
            // sets the minimum to -100.
            switch (m_nDataScaleType) {
                case 1: // percentage scale
                    float l_nPMax = 0;
                    if(l_nBaseValue != 0)
                        l_nPMax = (l_nMax - l_nBaseValue) * 100f / Math.abs(l_nBaseValue);
                    
                    float l_nPMin = 0;
                    if(l_nBaseValue != 0)
                        l_nPMin = (l_nMin - l_nBaseValue) * 100f / Math.abs(l_nBaseValue);
                    else l_nPMin = -100f ;
                    
                    l_nMax = l_nPMax;
                    l_nMin = l_nPMin;
                    break;
                default:
                    break;
            }
            if(m_nMin != 0.00000000001f) // only replace the minimum when it holds a real value
                m_nMin = l_nMin;
            m_nMax = l_nMax;
        }
        
        // Every indicator in both lists recomputes its coordinates for the current window, plot
        // size and scale before its stored vector is read below.
        if (m_objIndicatorConfigListVector.size() > 0) {
            
            for (int l_nCount = 0; l_nCount < m_objIndicatorConfigListVector.size(); l_nCount++) {
                Indicator l_objCompObject = m_objIndicatorConfigListVector.elementAt(l_nCount);
                l_objCompObject.ComputeCoordinates(null, m_objData, m_objChartPlotArea.getWidth(), m_objChartPlotArea.getHeight(), m_nStartIndex, m_nEndIndex, l_objCompObject.getPeriod(), m_nGlobalPX, m_nGlobalPY, l_objCompObject.getType());
            }
        }
        
        if (m_objNewPlotterIndicatorConfigListVector.size() > 0) {
            for (int l_nCount = 0; l_nCount < m_objNewPlotterIndicatorConfigListVector.size(); l_nCount++) {
                Indicator l_objIndicator = (Indicator)m_objNewPlotterIndicatorConfigListVector.elementAt(l_nCount);
                l_objIndicator.ComputeCoordinates(null, m_objData, m_objChartPlotArea.getWidth(), m_objChartPlotArea.getHeight(), m_nStartIndex, m_nEndIndex, l_objIndicator.getPeriod(), m_nGlobalPX, m_nGlobalPY, l_objIndicator.getType());
            }
        }
        // Without a Y-axis drag the range widens to cover each indicator's values in the window;
        // the first list skips CompareSecurity entries, and both lists skip vectors shorter than
        // m_nEndIndex.
        if(!m_bGlobalMinAndMaxChangedAfterDragOnYAxis){
            if (m_objIndicatorConfigListVector.size() > 0) {
                for (int l_nCount = 0; l_nCount < m_objIndicatorConfigListVector.size(); l_nCount++) {
                    
                    Indicator l_objIndicator = m_objIndicatorConfigListVector.get(l_nCount);
                    Vector l_objIndicatorVector = null;
                    l_objIndicatorVector = l_objIndicator.getIndicatorVector();
                    if(l_objIndicatorVector != null){		
                        if(m_nEndIndex <= l_objIndicatorVector.size() && !(l_objIndicator instanceof CompareSecurity) ){
                            setNewMinMax(l_objIndicatorVector, l_objIndicator);
                        }
                    }
                }
            }
            if (m_objNewPlotterIndicatorConfigListVector.size() > 0) {
                for (int l_nCount = 0; l_nCount < m_objNewPlotterIndicatorConfigListVector.size(); l_nCount++) {
                    Indicator l_objIndicator = (Indicator)m_objNewPlotterIndicatorConfigListVector.elementAt(l_nCount);
                    Vector l_objIndicatorVector = null;
                    l_objIndicatorVector = l_objIndicator.getIndicatorVector();
                    if(l_objIndicatorVector != null){
                        if(m_nEndIndex <= l_objIndicatorVector.size() ){
                            setNewMinMax(l_objIndicatorVector, l_objIndicator);
                        }
                    }
                }
            }
            // Pads by a tenth of the span on each side. Example: 100 to 200 becomes 90 to 210; a
            // flat range of 50 to 50 stays flat after padding and then becomes 45 to 55, which
            // keeps the divisor in GetPy above zero.
            l_nMin = m_nMin;
            l_nMax = m_nMax;
            
            float l_nDiffential = l_nMax - l_nMin;
            l_nMax = l_nMax + (1 * l_nDiffential) / 10;
            l_nMin = l_nMin - (1 * l_nDiffential) / 10;
            if (l_nMax - l_nMin == 0) {
                l_nMax = l_nMax + 5;
                l_nMin = l_nMin - 5;
            }
            m_nGlobalMin = l_nMin;
            m_nGlobalMax = l_nMax;
            
            // When the X axis has been dragged and the window reaches the last row, px uses the
            // width saved after that drag instead of the plot area width. Example: a width of 600
            // over 120 rows gives px 5.
            if (m_objMainFrameClass.m_bPXChangedAfterDragOnXAxis && m_nEndIndex == m_objData.size()) {
                px = (float) m_objMainFrameClass.m_nWidthOfChartPlotAreaAfterXAxisDrag / (m_nEndIndex - m_nStartIndex);
            } else {
                px = (float) m_objChartPlotArea.getWidth() / (m_nEndIndex - m_nStartIndex);
            }
            py = GetPy();
            m_nGlobalPY = py;
            m_nGlobalPX = px;
        }
        else{
            // With a dragged Y range only px and py are refreshed; the bounds stay where the drag
            // left them.
            if (m_objMainFrameClass.m_bPXChangedAfterDragOnXAxis && m_nEndIndex == m_objData.size()) {
                px = (float) m_objMainFrameClass.m_nWidthOfChartPlotAreaAfterXAxisDrag / (m_nEndIndex - m_nStartIndex);
            } else {
                px = (float) m_objChartPlotArea.getWidth() / (m_nEndIndex - m_nStartIndex);
            }
            py = GetPy();
            m_nGlobalPY = py;
            m_nGlobalPX = px;
        }
        System.out.println(  "W  "+m_objChartPlotArea.getWidth() + "D  " + (m_nEndIndex - m_nStartIndex) + " PX " + m_nGlobalPX );
    }
    
    /**
     * Returns the pixels per value unit and also stores the result in py, so calling it changes
     * the pane's scale.
     */
    public float GetPy() {
        if( m_nDataScaleType == 2 && m_objIndicatorObject instanceof LTPChart) // log scale
        {
            float l_nGlobalMin; float l_nGlobalMax;
            // When both bounds are at least 1, their log10 values are used directly.
            if(!(m_nGlobalMin < 1) && !(m_nGlobalMax < 1))
            {
                l_nGlobalMin = (float)Math.log10(m_nGlobalMin);
                l_nGlobalMax = (float)Math.log10(m_nGlobalMax);
            }
            else
            {
                // shift the range so that the minimum maps to log10(1) = 0
                float l_nOffsetValue = 1 - m_nGlobalMin;
                // Example: min -4 and max 96 give an offset of 5, so the logs are 0 and
                // log10(101), about 2.004, and py is the plot height divided by about 2.004.
                if( m_nGlobalMin + l_nOffsetValue > 0)
                    l_nGlobalMin = (float)Math.log10(m_nGlobalMin + l_nOffsetValue);
                else 
                    l_nGlobalMin = (float)Math.log10(1);
                    
                if( m_nGlobalMax + l_nOffsetValue > 0)
                    l_nGlobalMax = (float)Math.log10(m_nGlobalMax + l_nOffsetValue);
                else 
                    l_nGlobalMax = (float)Math.log10(1);
            }
            return py= ((m_objChartPlotArea.getHeight())/(l_nGlobalMax - l_nGlobalMin));
        }
        else{
            // Linear scale: a plot 300 high over a range of 120 gives py 2.5.
            return  py= ((m_objChartPlotArea.getHeight())/(m_nGlobalMax - m_nGlobalMin));
        }
    }
    
    /**
     * Widens m_nMin and m_nMax to cover one indicator's values in the window and records that
     * indicator's own min and max on it; it only runs when the vector has more than two entries
     * and at least m_nEndIndex of them.
     */
    public void setNewMinMax(Vector f_objIndicatorVector, Indicator f_objIndicator) {
        try {
            if (f_objIndicatorVector.size() > 2 && f_objIndicatorVector.size() > (m_nEndIndex - 1)) {
                int l_nIndex = m_nStartIndex;
                Vector l_objVectorData = (Vector) f_objIndicatorVector.clone();
                // Both bounds start from column 0 of the last visible entry.
                float l_nMin = ((float[]) l_objVectorData.elementAt(m_nEndIndex - 1))[0];
                float l_nMax = ((float[]) l_objVectorData.elementAt(m_nEndIndex - 1))[0];
                if(l_nMin == 0.00000000001f || l_nMax == 0.00000000001f){ // continue only if the end index value is not null
                    return;
                }
                
                for(int i = m_nStartIndex;i < l_objVectorData.size();i++) //This process is for getting the start point which may neglect null.
                {
                    float l_nValue = ((float[]) l_objVectorData.elementAt(i))[0];
                    if(l_nValue != 0.00000000001f)
                    {
                        l_nIndex = i;
                        break;
                    }
                }
                // The main frame's base value is passed to GeneralMethods.GetValue for every
                // comparison below, together with the scale type and m_nGlobalMin.
                float l_nBaseValue = m_objMainFrameClass.getBaseValue();
                Collection l_objData = null;
                // The search starts at the first non-missing entry when one lies before
                // m_nEndIndex; otherwise the whole window is searched.
                if(l_nIndex < m_nEndIndex)
                    l_objData = Collections.synchronizedCollection(l_objVectorData.subList(l_nIndex, m_nEndIndex));
                else l_objData = Collections.synchronizedCollection(l_objVectorData.subList(m_nStartIndex, m_nEndIndex));
                // The comparator key starts at 4001 and rises by one with each column, so every
                // column of the entry gets its own comparator.
                int l_nArrayIndex = 4001;
                // On the percentage scale the starting bounds are converted once here and later
                // candidates are stored converted; on other scales candidates are compared after
                // conversion but stored as raw values.
                if(m_nDataScaleType == 1)
                {
                    l_nMax = GeneralMethods.GetValue(l_nMax,l_nBaseValue,m_nDataScaleType,m_nGlobalMin);
                    l_nMin = GeneralMethods.GetValue(l_nMin,l_nBaseValue,m_nDataScaleType,m_nGlobalMin);
                }
                // The column count comes from the first entry of the vector, and each column
                // contributes its largest and smallest value.
                for (int l_nCount = 0; l_nCount < ((float[]) l_objVectorData.get(0)).length; l_nCount++, l_nArrayIndex++) {
                    
                    TickComparator l_objTickComparator = new TickComparator(l_nArrayIndex);
                    float t[];
                    
                    synchronized (l_objData) {
                        t = Collections.max(l_objData, l_objTickComparator);
                    }
                    
                    if(m_nDataScaleType == 1)
                    {
                        if( GeneralMethods.GetValue(t[l_nCount],l_nBaseValue,m_nDataScaleType,m_nGlobalMin) > l_nMax)
                            l_nMax = GeneralMethods.GetValue(t[l_nCount],l_nBaseValue,m_nDataScaleType,m_nGlobalMin);
                    }
                    else
                        if( GeneralMethods.GetValue(t[l_nCount],l_nBaseValue,m_nDataScaleType,m_nGlobalMin) > GeneralMethods.GetValue(l_nMax,l_nBaseValue,m_nDataScaleType,m_nGlobalMin))
                            l_nMax = t[l_nCount];
                    
                    synchronized (l_objData) {
                        t = Collections.min(l_objData, l_objTickComparator);
                    }
                    
                    if(m_nDataScaleType == 1)
                    {    
                        // A candidate equal to the missing value never becomes the minimum.
                        if( t[l_nCount] != 0.00000000001f &&  GeneralMethods.GetValue(t[l_nCount],l_nBaseValue,m_nDataScaleType,m_nGlobalMin) < l_nMin)
                            l_nMin = GeneralMethods.GetValue(t[l_nCount],l_nBaseValue,m_nDataScaleType,m_nGlobalMin);
                    }
                    else
                        if( t[l_nCount] != 0.00000000001f &&  GeneralMethods.GetValue(t[l_nCount],l_nBaseValue,m_nDataScaleType,m_nGlobalMin) < GeneralMethods.GetValue(l_nMin,l_nBaseValue,m_nDataScaleType,m_nGlobalMin))
                            l_nMin = t[l_nCount];
                }
                
                // Merges into the pane range: a bound is replaced when the indicator goes beyond
                // it, or when it still holds the missing value.
                if (l_nMax > m_nMax || m_nMax == 0.00000000001f) {
                    m_nMax = l_nMax; // Setting the new Max value that we get of either Global Max or the Indicator's Max
                }
                if (l_nMin < m_nMin || m_nMin == 0.00000000001f) {
                    m_nMin = l_nMin;
                }
                f_objIndicator.setIndicatorMaxMinValue(l_nMin,l_nMax);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Brings one new or changed indicator into the range: refreshes px, recomputes its
     * coordinates, folds its values into m_nMin and m_nMax, then rebuilds the padded range from
     * all indicators in the list.
     */
    public void setIndicatorMaxMin(Indicator f_objIndicatorObject){
        if (m_objMainFrameClass.m_bPXChangedAfterDragOnXAxis && m_nEndIndex == m_objData.size()) {
            px = (float) m_objMainFrameClass.m_nWidthOfChartPlotAreaAfterXAxisDrag / (m_nEndIndex - m_nStartIndex);
        } else {
            px = (float) m_objChartPlotArea.getWidth() / (m_nEndIndex - m_nStartIndex);
        }
        m_nGlobalPX = px;
        f_objIndicatorObject.ComputeCoordinates(null, m_objData, m_objChartPlotArea.getWidth(), m_objChartPlotArea.getHeight(), m_nStartIndex, m_nEndIndex, f_objIndicatorObject.getPeriod(), m_nGlobalPX, m_nGlobalPY, f_objIndicatorObject.getType());
        Vector l_objIndicatorVector = null;
        l_objIndicatorVector = f_objIndicatorObject.getIndicatorVector();
        if(l_objIndicatorVector != null){
            if(m_nEndIndex <= l_objIndicatorVector.size()){
                setNewMinMax(l_objIndicatorVector, f_objIndicatorObject);
                setNewMinMaxOnDeleteIndicatorOrPeriod(f_objIndicatorObject.getIndicatorMax(),f_objIndicatorObject.getIndicatorMin());
            }
        }
    }
    
    /**
     * Rebuilds the range from scratch out of the pane's data-only range and each listed
     * indicator's stored min and max, so an indicator no longer in the list stops widening it;
     * indicators without a vector, or with one longer than the data, are left out.
     */
    public void setNewMinMaxOnDeleteIndicatorOrPeriod(float f_nIndicatorMax, float f_nIndicatorMin) {
       float l_nMin = m_nPlotterMin;
       float l_nMax = m_nPlotterMax;
        
            for (int l_nCount = 0; l_nCount < m_objIndicatorConfigListVector.size(); l_nCount++) {
                Indicator l_objIndicator = m_objIndicatorConfigListVector.get(l_nCount);
                if(l_objIndicator.getIndicatorVector() != null && l_objIndicator.getIndicatorVector().size() <= m_objData.size()){
                    if (l_nMax < l_objIndicator.getIndicatorMax()) {
                        l_nMax = l_objIndicator.getIndicatorMax();
                    }
                    if (l_nMin > l_objIndicator.getIndicatorMin()) {
                        l_nMin = l_objIndicator.getIndicatorMin();
                    }
                }
            }
         // Example: data from 100 to 200 and one indicator from 95 to 210 leave m_nMin 95 and
         // m_nMax 210; a span of 115 pads by 11.5 on each side, giving 83.5 to 221.5.
         float l_nDiffential = l_nMax-l_nMin;
          m_nMax = l_nMax ;
          m_nMin = l_nMin ;
          l_nMax = l_nMax + (1 * l_nDiffential) / 10;
            l_nMin = l_nMin - (1 * l_nDiffential) / 10;
            if(l_nMax - l_nMin == 0){
              l_nMax = l_nMax + 5;
                l_nMin = l_nMin - 5;
            }
            m_nGlobalMin = l_nMin;
            m_nGlobalMax = l_nMax;
            if (m_objMainFrameClass.m_bPXChangedAfterDragOnXAxis && m_nEndIndex == m_objData.size()) {
                px = (float) m_objMainFrameClass.m_nWidthOfChartPlotAreaAfterXAxisDrag / (m_nEndIndex - m_nStartIndex);
            } else {
                px = (float) m_objChartPlotArea.getWidth() / (m_nEndIndex - m_nStartIndex);
            }
            py = GetPy();
            m_nGlobalPY = py;
            m_nGlobalPX = px;
        
    }
    
    public float getMax() {
        return m_nMax;
    }
    
    public float getMin() {
        return m_nMin;
    }
    
    /**
     * Sets the unpadded bounds and derives py straight from them, without any margin and without
     * touching the m_nGlobal values.
     */
    public void setMax(float f_nMax, float f_nMin) {
        m_nMax = f_nMax;
        m_nMin = f_nMin;
        py = m_objChartPlotArea.getHeight() / (m_nMax - m_nMin);
    }

    /**
     * Takes a new data vector, clamps the window to it, finds the visible min and max for the
     * pane's chart type and pushes the padded range to the Y axis; returns -1 when there are two
     * rows or fewer, otherwise 0.
     */
    public synchronized short getDataToPlot(Vector<float[]> f_objData) {
    	
        // With two rows or fewer the window covers all of them and no range is computed; the plot
        // area then shows its no-data image.
        if(f_objData.size() <= 2)
        {
            m_objData = f_objData; 
            m_nStartIndex = 0;
            m_nEndIndex = f_objData.size();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            return -1;
        }
        try {
            // An end index of 0 or below means the whole vector.
            if (m_nEndIndex <= 0) {
                m_nEndIndex = f_objData.size();
            }
            m_nNoOfTick = m_nEndIndex - m_nStartIndex;
            m_objData = f_objData;
            // A start past the data or below 0 resets to row 0, and an end at or past the data
            // size shows up to the last row.
            if (m_nStartIndex > f_objData.size() || m_nStartIndex < 0) {
                m_nStartIndex = 0;
            }
            if (m_nEndIndex >= f_objData.size() || m_nEndIndex < 0) {
                m_nEndIndex = f_objData.size(); // this shall make entire plotter be drawn
            }
            float l_nDiffential = 0;
            int l_nIndex = m_nStartIndex;
            Vector l_objVectorData = (Vector) m_objData.clone();
            
            for(int i = m_nStartIndex;i < l_objVectorData.size();i++) //This process is for getting the start point which may neglect null.
            {
                float l_nValue = ((float[]) l_objVectorData.elementAt(i))[0];
                if(l_nValue != 0.00000000001f)
                {
                    l_nIndex = i;
                    break;
                }
            }
            Collection l_objData = null;
            if(l_nIndex < m_nEndIndex)
                l_objData = Collections.synchronizedCollection(l_objVectorData.subList(l_nIndex, m_nEndIndex));
            else l_objData = Collections.synchronizedCollection(l_objVectorData.subList(m_nStartIndex, m_nEndIndex));
            
            // Each case has two paths. When exactly one row has arrived since the last full scan,
            // in intraday mode, with no zoom and the window starting at row 0, only the newest row
            // is compared with the current bounds and the method returns 0 at once, skipping the
            // Y-axis update further down; otherwise the window is scanned for its max and min.
            switch (m_objIndicatorObject.getChartType()) {
                
                case 1:
                case 5:
                    try {
                        // Cases 1 and 5 read the zoom flag from the main frame while the other
                        // cases read this pane's own flag. Example: the data grew from 100 to 101
                        // rows since the last scan, so only the row at index 100 is checked.
                        if( f_objData.size() - m_nNewCheckEndIndex == 1 && m_objMainFrameClass.m_bIntraDay && !m_objMainFrameClass.getZoomFlag() && m_nStartIndex == 0)
                        {
                            if( f_objData.elementAt(m_nEndIndex-1)[0] > m_nMax)
                                m_nMax = f_objData.elementAt(m_nEndIndex-1)[0];
                            if( f_objData.elementAt(m_nEndIndex-1)[0] < m_nMin)
                                m_nMin = f_objData.elementAt(m_nEndIndex-1)[0];
                            m_nPlotterMin = m_nMin ;      
                            m_nPlotterMax = m_nMax ;
                            setNewMinMaxOnDeleteIndicatorOrPeriod(m_nMax,m_nMin);
                            m_nNewCheckEndIndex = f_objData.size();
                            return 0;
                        }
                        try {
                            TickComparator l_objTickComparator = new TickComparator(4001);
                            float t[];
                            // will find the maximum value of column close or ltp
                            synchronized (l_objData) {
                                t = Collections.max(l_objData, l_objTickComparator);
                            }
                            // Column 0 of the entry the comparator chose becomes the bound, both
                            // here and for the minimum below.
                            m_nMax = t[0];
                            m_nPlotterMax = m_nMax;
                            // will find the minimum value of column close ltp
                            synchronized (l_objData) {
                                t = Collections.min(l_objData, l_objTickComparator);
                            }
                            m_nMin = t[0];
                            m_nPlotterMin = m_nMin;
                            m_nNewCheckEndIndex = f_objData.size();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The range, px and py are derived from the new bounds and the overlay
                        // indicators.
                        setNewPlotterMinMax();
                        break;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        break;
                    }
                case 2:
                    try {
                        if( f_objData.size() - m_nNewCheckEndIndex == 1 && m_objMainFrameClass.m_bIntraDay && !getZoomFlag() && m_nStartIndex == 0)
                        {
                            if( f_objData.elementAt(m_nEndIndex-1)[0] > m_nMax)
                                m_nMax = f_objData.elementAt(m_nEndIndex-1)[0];
                            if( f_objData.elementAt(m_nEndIndex-1)[0] < m_nMin)
                                m_nMin = f_objData.elementAt(m_nEndIndex-1)[0];
                            m_nPlotterMin = m_nMin ;     
                            m_nPlotterMax = m_nMax ;
                            // For Y-axis data types 2 and 3 the data-only minimum is pinned at 0
                            // before the range is rebuilt.
                            if(m_objIndicatorObject.getYAxisData() == 2 || m_objIndicatorObject.getYAxisData() == 3 )
                            {
                                m_nPlotterMin = 0;
                            }
                            setNewMinMaxOnDeleteIndicatorOrPeriod(m_nMax,m_nMin);
                            // When the minimum is not negative and no drag is active, the axis
                            // starts at 0 and only the top gets a 5 percent margin. Example: a max
                            // of 200 gives 0 to 210; a max of 0 gives 0 to 5.
                            if(m_nMin >= 0 && 
                                    (m_objIndicatorObject.getYAxisData() == 2 || m_objIndicatorObject.getYAxisData() == 3 ) 
                                    && !m_bGlobalMinAndMaxChangedAfterDragOnYAxis){
                                m_nMin = 0;
                                m_nGlobalMin = 0;
                                m_nGlobalMax = m_nMax + (5 * m_nMax) / 100;
                                if(m_nGlobalMax - m_nGlobalMin == 0){
                                    m_nGlobalMax = m_nGlobalMax + 5;
                                }
                                py = GetPy();
                                m_nGlobalPY = py;
                            }
                            m_nNewCheckEndIndex = f_objData.size();
                            return 0;
                        }
                        try {
                            TickComparator l_objTickComparator = new TickComparator(4001);
                            float t[];
                            // will find the maximum value of column close or ltp
                            synchronized (l_objData) {
                                t = Collections.max(l_objData, l_objTickComparator);
                            }
                            m_nMax = t[0];
                            m_nPlotterMax = m_nMax;
                            // will find the minimum value of column close ltp
                            synchronized (l_objData) {
                                t = Collections.min(l_objData, l_objTickComparator);
                            }
                            m_nMin = t[0];
                            m_nPlotterMin = m_nMin;
                            m_nNewCheckEndIndex = f_objData.size();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if(m_objIndicatorObject.getYAxisData() == 2 || m_objIndicatorObject.getYAxisData() == 3 )
                        {
                            m_nPlotterMin = 0;
                        }
                        setNewPlotterMinMax();
                        // The same zero-based rule as the single-row path, applied after
                        // setNewPlotterMinMax, so it replaces that method's 10 percent padding
                        // with a 5 percent margin at the top only.
                        float l_nMin = 0;
                        float l_nMax = 0;
                        if(m_nMin >= 0 && 
                                (m_objIndicatorObject.getYAxisData() == 2 || m_objIndicatorObject.getYAxisData() == 3 ) 
                                && !m_bGlobalMinAndMaxChangedAfterDragOnYAxis){
                            m_nMin = 0;
                            l_nMin = m_nMin;
                            l_nMax = m_nMax;
                            l_nDiffential = l_nMax-l_nMin;
                            l_nMax = l_nMax + (5 * l_nMax) / 100;
                            if(l_nMax - l_nMin == 0){
                                l_nMax = l_nMax + 5;
                            }
                            m_nGlobalMin = l_nMin;
                            m_nGlobalMax = l_nMax;
                            if (m_objMainFrameClass.m_bPXChangedAfterDragOnXAxis && m_nEndIndex == m_objData.size()) {
                                px = (float) m_objMainFrameClass.m_nWidthOfChartPlotAreaAfterXAxisDrag / (m_nEndIndex - m_nStartIndex);
                            } else {
                                px = (float) m_objChartPlotArea.getWidth() / (m_nEndIndex - m_nStartIndex);
                            }
                            py = GetPy();
                            m_nGlobalPY = py;
                            m_nGlobalPX = px;
                        }
                        break;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        break;
                    }
                case 3:
                    try {
                        if( f_objData.size() - m_nNewCheckEndIndex == 1 && m_objMainFrameClass.m_bIntraDay && !getZoomFlag() && m_nStartIndex == 0 )
                        {
                            if( f_objData.elementAt(m_nEndIndex-1)[0] > m_nMax)
                                m_nMax = f_objData.elementAt(m_nEndIndex-1)[0];
                            if( f_objData.elementAt(m_nEndIndex-1)[0] < m_nMin)
                                m_nMin = f_objData.elementAt(m_nEndIndex-1)[0];
                            m_nPlotterMin = m_nMin ;
                            m_nPlotterMax = m_nMax ; 
                            setNewMinMaxOnDeleteIndicatorOrPeriod(m_nMax,m_nMin);
                            m_nNewCheckEndIndex = f_objData.size();
                            return 0;
                        }
                        try {
                            TickComparator l_objTickComparator = new TickComparator(4001);
                            float t[];
                            // will find the maximum value of column close or ltp
                            synchronized (l_objData) {
                                t = Collections.max(l_objData, l_objTickComparator);
                            }
                            m_nMax = t[0];
                            m_nPlotterMax = m_nMax;
                            // will find the minimum value of column close ltp
                            synchronized (l_objData) {
                                t = Collections.min(l_objData, l_objTickComparator);
                            }
                            m_nMin = t[0];
                            m_nPlotterMin = m_nMin;
                            m_nNewCheckEndIndex = f_objData.size();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        setNewPlotterMinMax();
                        
                        // widens max and min by five percent of their own values
                        float l_nMin = m_nMin;
                        float l_nMax = m_nMax;
                        // This replaces the 10 percent span padding from setNewPlotterMinMax.
                        // Example: 100 to 200 becomes 95 to 210; if both bounds still end up
                        // equal, only the top rises by 5.
                        l_nDiffential = l_nMax-l_nMin;
                        l_nMax = l_nMax + (5 * l_nMax) / 100;
                        l_nMin = l_nMin - (5 * l_nMin) / 100;
                        if(l_nMax - l_nMin == 0){
                            l_nMax = l_nMax + 5;
                        }
                        m_nGlobalMin = l_nMin;
                        m_nGlobalMax = l_nMax;
                        if (m_objMainFrameClass.m_bPXChangedAfterDragOnXAxis && m_nEndIndex == m_objData.size()) {
                            px = (float) m_objMainFrameClass.m_nWidthOfChartPlotAreaAfterXAxisDrag / (m_nEndIndex - m_nStartIndex);
                        } else {
                            px = (float) m_objChartPlotArea.getWidth() / (m_nEndIndex - m_nStartIndex);
                        }
                        py = GetPy();
                        m_nGlobalPY = py;
                        m_nGlobalPX = px;
                        break;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        break;
                    }
                case 4:
                    try
                    {
                        if( f_objData.size() -  m_nNewCheckEndIndex == 1 && m_objMainFrameClass.m_bIntraDay && !getZoomFlag()&& m_nStartIndex == 0)
                        {
                            if (f_objData.elementAt(m_nEndIndex-1)[0] > m_nMax) {
                                m_nMax = f_objData.elementAt(m_nEndIndex-1)[0];
                            }
                            if(f_objData.elementAt(m_nEndIndex-1)[0] < m_nMin) {
                                m_nMin = f_objData.elementAt(m_nEndIndex-1)[0];
                            } 
                            m_nPlotterMin = m_nMin ;
                            m_nPlotterMax = m_nMax ; 
                            setNewMinMaxOnDeleteIndicatorOrPeriod(m_nMax,m_nMin);
                            m_nNewCheckEndIndex = f_objData.size();
                            return 0;
                        }
                        try {
                            TickComparator l_objTickComparator = new TickComparator(4001);
                            float t[];
                            // will find the maximum value of column close or ltp
                            synchronized (l_objData) {
                                t = Collections.max(l_objData, l_objTickComparator);
                            }
                            m_nMax = t[0];
                            m_nPlotterMax = m_nMax;
                            // will find the minimum value of column close ltp
                            synchronized (l_objData) {
                                t = Collections.min(l_objData, l_objTickComparator);
                            }
                            m_nMin = t[0];
                            m_nPlotterMin = m_nMin;
                            m_nNewCheckEndIndex = f_objData.size();
                        } catch(Exception exc) {
                            exc.printStackTrace();
                        }
                        setNewPlotterMinMax();
                        break;
                    }
                    catch(Exception ex){
                        ex.printStackTrace();
                        break;
                    }
                case 8:
                case 41:
                    try
                    {
                        // Bounds come from two columns: the largest value in column 2 and the
                        // smallest in column 3, each found with its own comparator, in both the
                        // single-row and the full-scan path.
                        if( f_objData.size() -  m_nNewCheckEndIndex == 1 && m_objMainFrameClass.m_bIntraDay && !getZoomFlag() && m_nStartIndex == 0 )
                        {
                            if( f_objData.elementAt(m_nEndIndex-1)[2] > m_nMax ){
                                m_nMax =  f_objData.elementAt(m_nEndIndex-1)[2];
                            }
                            if( f_objData.elementAt(m_nEndIndex-1)[3] < m_nMin){
                                m_nMin =  f_objData.elementAt(m_nEndIndex-1)[3];
                            } 
                            m_nPlotterMin = m_nMin ;
                            m_nPlotterMax = m_nMax ;
                            setNewMinMaxOnDeleteIndicatorOrPeriod(m_nMax,m_nMin);
                            m_nNewCheckEndIndex = f_objData.size();
                            return 0;
                        }
                        try{
                            TickComparator l_objTickComparator = new TickComparator(4003);//for high
                            float t[];
                            synchronized (l_objData) {
                                t = Collections.max(l_objData, l_objTickComparator);
                            }
                            m_nMax = t[2];// high
                            m_nPlotterMax = m_nMax;
                            l_objTickComparator = new TickComparator(4004); //for low...
                            synchronized (l_objData) {
                                t = Collections.min(l_objData, l_objTickComparator);
                            }
                            m_nMin = t[3];// low
                            m_nPlotterMin = m_nMin;
                            m_nNewCheckEndIndex = f_objData.size();
                        }catch(Exception exe)
                        {
                            exe.printStackTrace();
                        }
                        setNewPlotterMinMax();
                        break;
                    }
                    catch(Exception ex){
                        ex.printStackTrace();
                        break;
                    }
                case 31:
                    try
                    {
                        // Same two-column rule as the cases above: column 2 gives the maximum and
                        // column 3 the minimum.
                        if ( f_objData.size() -  m_nNewCheckEndIndex == 1 && m_objMainFrameClass.m_bIntraDay && !getZoomFlag() && m_nStartIndex == 0 )
                        {
                            if( f_objData.elementAt(m_nEndIndex-1)[2] > m_nMax ){
                                m_nMax =  f_objData.elementAt(m_nEndIndex-1)[2];
                            }
                            if( f_objData.elementAt(m_nEndIndex-1)[3] < m_nMin){
                                m_nMin =  f_objData.elementAt(m_nEndIndex-1)[3];
                            } 
                            m_nPlotterMin = m_nMin ;
                            m_nPlotterMax = m_nMax ;
                            setNewMinMaxOnDeleteIndicatorOrPeriod(m_nMax,m_nMin);
                            m_nNewCheckEndIndex = f_objData.size();
                            return 0;
                        }
                        try{
                            TickComparator l_objTickComparator = new TickComparator(4003);//for high
                            float t[];
                            synchronized (l_objData) {
                                t = Collections.max(l_objData, l_objTickComparator);
                            }
                            m_nMax = t[2];// high
                            m_nPlotterMax = m_nMax;
                            l_objTickComparator = new TickComparator(4004); //for low...
                            synchronized (l_objData) {
                                t = Collections.min(l_objData, l_objTickComparator);
                            }
                            m_nMin = t[3];// low
                            m_nPlotterMin = m_nMin;
                            m_nNewCheckEndIndex = f_objData.size();
                        }catch(Exception exe)
                        {
                            exe.printStackTrace();
                        }
                        setNewPlotterMinMax();
                        break;
                    }
                    catch(Exception ex){
                        ex.printStackTrace();
                        break;
                    }
                // Other chart types leave the range, px and py untouched.
                default:
                    break;
            }
            
            // Only the chart types handled above push the padded range and scale to the Y axis.
            switch (m_objIndicatorObject.getChartType()) {
                case 1:
                case 5:
                    m_objYAxis.AssignValues(m_nGlobalMin, m_nGlobalMax, m_nTypeOfGrid,1f, m_nGlobalPX,m_nGlobalPY);
                    break;
                case 2:
                    m_objYAxis.AssignValues(m_nGlobalMin, m_nGlobalMax, m_nTypeOfGrid,1f, m_nGlobalPX,m_nGlobalPY);
                    break;
                case 3:
                    m_objYAxis.AssignValues(m_nGlobalMin, m_nGlobalMax, m_nTypeOfGrid,1f, m_nGlobalPX,m_nGlobalPY);
                    break;
                case 4:
                    m_objYAxis.AssignValues(m_nGlobalMin, m_nGlobalMax, m_nTypeOfGrid,1f, m_nGlobalPX,m_nGlobalPY);
                    break;
                case 8:
                case 41:
                    m_objYAxis.AssignValues(m_nGlobalMin, m_nGlobalMax, m_nTypeOfGrid,1f, m_nGlobalPX,m_nGlobalPY); //set max and min
                    break;
                case 31:
                    m_objYAxis.AssignValues(m_nGlobalMin, m_nGlobalMax, m_nTypeOfGrid,1f, m_nGlobalPX,m_nGlobalPY);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    // This function is being called only when a plotter is drawn again after dragging the Y-Axis
    public synchronized void getDataToPlotOnYAxisDragged(){
        // px follows the current window while py and the bounds stay as the drag left them.
        if (m_objMainFrameClass.m_bPXChangedAfterDragOnXAxis && m_nEndIndex == m_objData.size()) {
            px = (float) m_objMainFrameClass.m_nWidthOfChartPlotAreaAfterXAxisDrag / (m_nEndIndex - m_nStartIndex);
        } else {
            px = (float) m_objChartPlotArea.getWidth() / (m_nEndIndex - m_nStartIndex);
        }
        m_nGlobalPX = px;
    }
    
    /**
     * Needs a Y axis and more than two rows; passes the scale, mouse position, plot size and
     * column 0 of the last row to the axis.
     */
    public void DrawYAxis(boolean f_bCheckRepaint) {// This to draw Y axis of chart.
        try {
            if (m_objYAxis != null && m_objData.size() > 2) {
              m_objYAxis.callOnUpdateIndex(m_nGlobalPX, m_nGlobalPY, mousex, mousey, m_objData, true, m_bXIndicator,m_bShowVol, m_objChartPlotArea.getWidth(), m_objChartPlotArea.getHeight(), m_objData.lastElement()[0]);
              if(f_bCheckRepaint){ // repaint the axis only when the call does not come from a paintComponent
                  m_objYAxis.start();
              }
            }
        }catch(Exception ex){
        	ex.printStackTrace();
        }
    }
    
    private String DisplayLabels(int f_nMouseX, int f_nMouseY, Vector<float[]> f_objData, int f_nWidth) {
        return "";
    }
    
    /**
     * Stores the mouse position and display flags for the next paint without repainting; it also
     * clears the popup flag and remembers which pane the move came from, for showPopMenu.
     */
    public void callPaintOnMouseMove(int f_nX, int f_nY, Vector<float[]> f_objData, boolean f_bXIndicator, boolean f_bShowVol,int f_nCheckPlotter, Plotter l_objPlotter) { //Called on mouse move of canvas.
        m_bPopUpFlag = false;
        m_objCheckPlotter = l_objPlotter;
        m_nCheckPlotter = f_nCheckPlotter;
        if (m_objMainFrameClass == null && m_objData.size() <= 2) {
            return;
        }
        try {
            m_bShowVol = f_bShowVol;
            mousex = f_nX;
            mousey = f_nY;
            m_bXIndicator = f_bXIndicator;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Called twice per zoom: the first call records the start position and returns null, the
     * second returns the new start and end rows, or null when the band covers two rows or fewer.
     */
    public int[] callZoomOnMouseDrag(int f_nX, int f_nY) {
        if (m_objData.size() <= 2) {
            return null;
        }
        try {
            int l_nStartIndex = 0;
            int l_nEndIndex = 0;
            if (!m_bDrag) {
                m_bDrag = true;
                mouseclickx = f_nX;
                mouseclicky = f_nY;
                return null;
            } else {
                m_bDrag = false;
                mousex = f_nX;
                mousey = f_nY;
                if (mousex == mouseclickx) {
                    return null;
                }
                // Pixel positions become slot numbers by dividing by px and rounding, in
                // left-to-right order whichever way the band was dragged.
                if (mousex > mouseclickx) {
                    l_nStartIndex = Math.round(mouseclickx / px);
                    l_nEndIndex = Math.round(mousex / px);
                } else {
                    l_nEndIndex = Math.round(mouseclickx / px);
                    l_nStartIndex = Math.round(mousex / px);
                }
                if (l_nEndIndex == l_nStartIndex || (l_nEndIndex - l_nStartIndex <= 2)) {//'==' means click event is happened
                    return null;
                }
                // Slots become absolute rows by adding m_nStartIndex and stepping back one; the
                // end is the start plus the span plus one. Example: px 5 and a band from 50 to 150
                // give slots 10 and 30; with m_nStartIndex 100 the result is 109 to 130.
                int l_nNewStartIndex = m_nStartIndex + l_nStartIndex - 1;
                int l_nNewEndIndex = l_nNewStartIndex + Math.abs(l_nEndIndex - l_nStartIndex) + 1;
                return new int[]{
                    l_nNewStartIndex, l_nNewEndIndex};
            }
        } catch (Exception ex) {
            return null;
        }
    }
    
    /**
     * Moves the window, swaps in the data and redraws, recomputing the range only when something
     * changed or a repaint was asked for.
     */
    public synchronized void updateData(int f_nStartIndex, int f_nEndIndex, Vector<float[]> f_objData, boolean f_bRepaint) {
        if (m_objMainFrameClass.m_bPXChangedAfterDragOnXAxis && m_nEndIndex == m_objData.size()) {
            float l_npx = (float) m_objMainFrameClass.m_nWidthOfChartPlotAreaAfterXAxisDrag / (m_nEndIndex - m_nStartIndex);
        } else {
            float l_npx = (float) m_objChartPlotArea.getWidth() / (m_nEndIndex - m_nStartIndex);

        }
        // With no repaint requested and the same window, only the data is swapped and the Y axis
        // refreshed; the plot area is not repainted here.
        if (!f_bRepaint && m_nStartIndex == f_nStartIndex && m_nEndIndex == f_nEndIndex) {// condition f_bRepaint for hidden, Start, End for empty area
            m_objData = f_objData;
            m_nStartIndex = f_nStartIndex;
            m_nEndIndex = f_nEndIndex;
            m_objYAxis.setCheckRepaint(1);
            DrawYAxis(true);//true is sent cause it is from another function and not from PaintComponent.
        } else {
            m_objData = f_objData;
            m_nStartIndex = f_nStartIndex;
            m_nEndIndex = f_nEndIndex;
            // An empty vector skips the range work but still triggers a full rebuild below.
            if (f_objData.size() > 0) {
                if (m_bGlobalMinAndMaxChangedAfterDragOnYAxis) {
                    getDataToPlotOnYAxisDragged();
                } else {
                    getDataToPlot(f_objData);
                }
            }
            start(true);
        }
    }
    
    /**
     * Splits on the ~ character. StringTokenizer skips empty tokens, so a~~b yields two entries, a
     * and b; a null input throws inside the try and null is returned after the trace is printed.
     */
    public String[] getXString(String f_strXStr) {
        String l_strTemp[] = null;
        try {
            int l_nCount = 0;
            StringTokenizer st = new StringTokenizer(f_strXStr, "~");
            l_strTemp = new String[st.countTokens()];
            while (st.hasMoreTokens()) {
                l_strTemp[l_nCount] = st.nextToken();
                l_nCount++;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return l_strTemp;
    }
    
    /**
     * Reads the ninth and tenth digits of the number, the hour in the year-first layout that
     * TimeInMills parses; any failure prints a trace and returns 0.
     */
    public int getHour(long f_nDate) {
        int l_nTemp = 0;
        try {
            String l_strDate = String.valueOf(f_nDate).trim();
            l_strDate = l_strDate.substring(8, 10);
            l_nTemp = Integer.parseInt(l_strDate);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return l_nTemp;
    }
    
    /**
     * Values from 20000 up to below 10000000 are divided by 1000 and get K, larger ones are
     * divided by 1000000 and get M, mirrored for negatives; anything strictly between -20000 and
     * 20000 returns an empty string. Example: 25000 gives the format of 25 followed by K.
     */
    public String getPricesionValue(float f_nValue,NumberFormat f_objnumberformating) {// function is called to format the number as per the precision with suffix of K and M
        String l_strTempMax = "";
        NumberFormat l_objnumberformating =new DecimalFormat("#0"); 
        l_objnumberformating =f_objnumberformating;
        // The sign test uses the value cut to an int, so values between -1 and 1 take the positive
        // branch and return an empty string.
        if (Integer.signum((int)f_nValue) >= 0) { // GET the sign of positive or negative values.
            if (f_nValue >= 20000 && f_nValue < 10000000) {
                f_nValue = f_nValue / 1000;
                l_strTempMax = l_objnumberformating.format(f_nValue) + "K";
            } else if (f_nValue >= 10000000) {
                f_nValue = f_nValue / 1000000;
                l_strTempMax = l_objnumberformating.format(f_nValue) + "M";
            }
        } else {
            if (f_nValue <= -20000 && f_nValue > -10000000) {
                f_nValue = f_nValue / 1000;
                l_strTempMax = l_objnumberformating.format(f_nValue) + "K";
            } else if (f_nValue <= -10000000) {
                f_nValue = f_nValue / 1000000;
                l_strTempMax = l_objnumberformating.format(f_nValue) + "M";
            }
        }
        return l_strTempMax;
    }
    
    /**
     * Parses the digits as a four-digit year then two digits each for month, day, hour, minute and
     * second, and returns day, lowercase month abbreviation and two-digit year, a space, then the
     * time with each field padded to two digits; a parse failure returns the parts built so far,
     * at least a single space.
     */
    public String TimeInMills(long f_nDate) {
        String l_strDateFormed = "", l_strTime = "";
        try {
            long l_ntemp = (f_nDate + 315513000) * 1000;
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            String l_strDate = String.valueOf(f_nDate).trim();
            // Calendar months count from 0, so the parsed month is reduced by one before it is
            // set.
            calendar.set(Integer.parseInt(l_strDate.substring(0, 4)), (
                    Integer.parseInt(l_strDate.substring(4, 6)) - 1), Integer.parseInt(l_strDate.substring(6, 8)), Integer.parseInt(l_strDate.substring(8, 10)), Integer.parseInt(l_strDate.substring(10, 12)), Integer.parseInt(l_strDate.substring(12)));
            String months[] = {
                "jan", "feb", "mar", "apr",
                "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"
            };
            String l_strHours = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
            String l_strMinutes = String.valueOf(calendar.get(Calendar.MINUTE));
            String l_strSeconds = String.valueOf(calendar.get(Calendar.SECOND));
            String l_strYear = String.valueOf(calendar.get(Calendar.YEAR));
            // Only the last two digits of the year are kept.
            l_strYear = l_strYear.substring(2, l_strYear.length());
            l_strDateFormed = calendar.get(Calendar.DAY_OF_MONTH) + months[calendar.get(Calendar.MONTH)] + l_strYear;
            if (calendar.get(Calendar.HOUR_OF_DAY) < 10) // ADD 0 WHEN LESS THAN 10
            {
                l_strHours = "0" + l_strHours;
            }
            if (calendar.get(Calendar.MINUTE) < 10) // ADD 0 WHEN LESS THAN 10
            {
                l_strMinutes = "0" + l_strMinutes;
            }
            if (calendar.get(Calendar.SECOND) < 10) // ADD 0 WHEN LESS THAN 10
            {
                l_strSeconds = "0" + l_strSeconds;
            }
            l_strTime = l_strHours + ":" + l_strMinutes + ":" + l_strSeconds;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return l_strDateFormed + " " + l_strTime;
    }
    
    /**
     * Passing true schedules a full rebuild of the plot area, while false repaints from the cached
     * image so only the overlays change; nothing is repainted while the main frame's visibility
     * flag is off.
     */
    public synchronized void start(boolean f_bsetCheckRepaint) {
    	if (f_bsetCheckRepaint) {
            setCheckRepaint(1);
        }
        if(m_objMainFrameClass.m_bMainFrameClassVisibilityFlag)
        repaint();
    }
    
    /**
     * Same as start(true): always schedules a full rebuild before repainting.
     */
    public synchronized void start() {
        setCheckRepaint(1);
        if(m_objMainFrameClass.m_bMainFrameClassVisibilityFlag)
        repaint();
    }
    
    public void ClearPlotter() {
    }
    
    /**
     * Maps an x pixel to an absolute row: start plus ceil(x / px), capped at m_nEndIndex, and
     * saves the result for the magnet in GetLTP. Example: px 5 and x 12 give start + 3.
     */
    private int GetIndex(int f_nStartIndex, int f_nXCordinate) {
        int l_nIndex = Math.abs(f_nStartIndex + Math.round((float) Math.ceil(f_nXCordinate / px)));
        m_nToolIndexFromCoordinates = l_nIndex;
        if (l_nIndex > m_nEndIndex) {
            l_nIndex = m_nEndIndex;
            m_nToolIndexFromCoordinates = m_nEndIndex;
        }
        return l_nIndex;
    }
    
    /**
     * Inverts the Y mapping: min + (plot height - y) / py. Example: height 300, y 100, py 2.5 and
     * min 90 give 90 + 80 = 170.
     */
    private float GetLTP(int f_nYCoordinate) {
        int l_nMouseY = m_objChartPlotArea.getHeight() - f_nYCoordinate;
        float l_nLTP = (py * m_nGlobalMin + l_nMouseY) / py;
        // On the percentage scale the percent is turned back into a price with the main frame's
        // base value: 20 percent on a base of 50 gives 60.
        if (m_objIndicatorObject instanceof LTPChart && m_nDataScaleType == 1) {
            l_nLTP = l_nLTP * m_objMainFrameClass.getBaseValue() / 100 + m_objMainFrameClass.getBaseValue();
        } else if (m_objIndicatorObject instanceof LTPChart && m_nDataScaleType == 2) {
            l_nLTP = GeneralMethods.GetLTPFromYCordinate(m_objChartPlotArea.getHeight(), f_nYCoordinate, py, m_nGlobalMin, m_nDataScaleType, m_objMainFrameClass.getBaseValue());
        }
        // The magnet uses the index GetIndex saved, clamped to the range 1 to the data size, and
        // asks the NewPlotterIndicator of the pane selected for the tool for its nearest location.
        if (m_bMagnetActivated) {
            // snap the value to the nearest data point of the plotter selected for the tool
            if (m_nToolIndexFromCoordinates - 1 > m_objData.size() - 1) {
                m_nToolIndexFromCoordinates = m_objData.size();
            }
            if (m_nToolIndexFromCoordinates < 1) {
                m_nToolIndexFromCoordinates = 1;
            }
            for (int l_nCount = 0; l_nCount < m_objMainFrameClass.m_objNewPlotterVector.size(); l_nCount++) {
                if (m_objMainFrameClass.m_objSelectedPlotterForTool.equals(m_objMainFrameClass.m_objNewPlotterVector.get(l_nCount))) {
                    NewPlotterIndicator l_objSelectedNewPlotterIndicatorForTheTool = m_objMainFrameClass.m_objNewPlotterIndicatorVector.get(l_nCount);
                    l_nLTP = l_objSelectedNewPlotterIndicatorForTheTool.getNearestLocation(m_nToolIndexFromCoordinates, l_nLTP);
                }
            }
            return l_nLTP;
        }
        return l_nLTP;
    }
    
    /**
     * Centre of the row's slot, relative to the window start. Example: px 5 and row start + 3 give
     * 15 - 2.5, rounded to 13.
     */
    private int GetXfromIndex(float l_nIndex) {
        l_nIndex -= (float) m_nStartIndex;
        return Math.round(l_nIndex * px - px / 2);
    }
    
    /**
     * Example on the linear scale: 170 with height 300, py 2.5 and min 90 gives 300 - 200 = 100; a
     * missing value returns -1.
     */
    private int GetYfromLTP(float l_nLTP) {
        if (l_nLTP != 0.00000000001f) {
            if (m_objIndicatorObject instanceof LTPChart && m_nDataScaleType == 2) {
                return Math.round(m_objChartPlotArea.getHeight() - py * (GeneralMethods.GetLogValue(l_nLTP, m_nGlobalMin) - GeneralMethods.GetLogValue(m_nGlobalMin, m_nGlobalMin)));
            }
            return Math.round(m_objChartPlotArea.getHeight() - py * (l_nLTP - m_nGlobalMin));
        }
        return -1;
    }
    
    /**
     * True when none of the first f_nNoOfPoints entries is -1.
     */
    public boolean CheckWhetherAllIndexAreObtainedInUniversalLogic(int[] f_objIndexArray, int f_nNoOfPoints) {
        for (int l_nCount = 0; l_nCount < f_nNoOfPoints; l_nCount++) {
            if (f_objIndexArray[l_nCount] == -1) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * False as soon as any of the first f_nNoOfPoints entries equals the comparing value or is
     * larger than the data size.
     */
    public boolean CheckIntegrityOfObtainedIndex(int[] f_objIndexArray, int f_nNoOfPoints, int f_nDataSize, int f_nComparingValue) {
        for (int l_nCount = 0; l_nCount < f_nNoOfPoints; l_nCount++) {
            if (f_objIndexArray[l_nCount] == f_nComparingValue || f_objIndexArray[l_nCount] > f_nDataSize) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * True only if the current timestamp is strictly later than every required one; an empty array
     * gives false.
     */
    public boolean CheckDateIntegrity(long f_nCurrentTickDateAndTime, long[] f_nRequiredDateAndTime) {
        for (int l_nCount = 0; l_nCount < f_nRequiredDateAndTime.length; l_nCount++) {
            if (f_nCurrentTickDateAndTime <= f_nRequiredDateAndTime[l_nCount]) {
                return false;
            }
            if (l_nCount == f_nRequiredDateAndTime.length - 1) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Ends any zoom or zoom drag and clears the repaint flag, so the next paint reuses the cached
     * image.
     */
    public void ResetFlags() {
        m_bZoom = false;
        m_bDrag = false;
        setCheckRepaint(0);
    }
    
    public void setCheckRepaint(int f_nCheckRepaint) {
        m_nCheckRepaint = f_nCheckRepaint;
    }
    
    public void setZoomFlag(boolean f_bZoom) {
        m_bZoom = f_bZoom;
    }
    
    public void SetGridLinesFlag(boolean f_bSetHorizontalGridLinesFlag, boolean f_bSetVerticalGridLinesFlag) {
        m_bSetHorizontalGridLinesFlag = f_bSetHorizontalGridLinesFlag;
        m_bSetVerticalGridLinesFlag = f_bSetVerticalGridLinesFlag;
    }
    
    public boolean getZoomFlag() {
        return m_bZoom;
    }
    
    public void setImage(BufferedImage m_objImage) {
        m_objSavedImage = m_objImage;
    }
    
    public Image getImage() {
        return m_objSavedImage;
    }
    
    /**
     * Swaps a colour that equals the background for the default contrast colour so the drawing
     * stays visible.
     */
    public Color CompareColor(Color f_objActualSelectedColor, Color f_objBackgroundColor) {
        if (f_objActualSelectedColor.equals(f_objBackgroundColor)) {
            f_objActualSelectedColor = m_objDefaultContrastColor;
        }
        return f_objActualSelectedColor;
    }
    
    public void SetGridType(int f_nTypeOfGrid) {
        m_nTypeOfGrid = f_nTypeOfGrid;
    }
    
    public int GetGridType() {
        return m_nTypeOfGrid;
    }
    
    public void SetDefaultContrastColor(Color f_objDefaultContrastColor) {
        m_objDefaultContrastColor = f_objDefaultContrastColor;
    }
    
    public Color getDefaultContrastColor() {
        return m_objDefaultContrastColor;
    }
    
    public Color getBackgroundColor() {
        return m_objBackGroundColor;
    }
    
    /**
     * Fills and outlines a translucent band, the contrast colour at alpha 60, across the full plot
     * height between the click x and the current x; nothing is drawn until the pointer has moved
     * off the click x.
     */
    private void DrawZoomRect(Graphics m_objGraphics) {
        if (m_bDrag && mousex != mouseclickx) {
            m_objGraphics.setColor(new Color(m_objDefaultContrastColor.getRed(), m_objDefaultContrastColor.getGreen(), m_objDefaultContrastColor.getBlue(), 60));
            if (mousex > mouseclickx) {
                m_objGraphics.fillRect(mouseclickx, 0, Math.abs(mousex - mouseclickx), m_objChartPlotArea.getHeight());
                m_objGraphics.drawRect(mouseclickx, 0, Math.abs(mousex - mouseclickx), m_objChartPlotArea.getHeight());
            } else {
                m_objGraphics.fillRect(mousex, 0, Math.abs(mousex - mouseclickx), m_objChartPlotArea.getHeight());
                m_objGraphics.drawRect(mousex, 0, Math.abs(mousex - mouseclickx), m_objChartPlotArea.getHeight());
            }
        }
    }
    
    /**
     * Integer division then multiplication by 1000000 zeroes the last six digits, the time part.
     * Example: 987654321 becomes 987000000.
     */
    public long GetOnlyDateWithTimePartAsZeros(long f_nDate) {
        long l_nDate = f_nDate;
        l_nDate /= 1000000L;
        l_nDate *= 1000000L;
        return l_nDate;
    }
    
    /**
     * Returns the loop counter plus one when no index has been found yet (-1) and the required
     * date is at or after this row's date, and either before the next row's date or this is the
     * last row; otherwise -1.
     */
    public int GetIndexInWeek_OR_XDays_Case(long f_nDateInNewData, long f_nNextDateInNewData, long f_nDateRequired, int f_nIndexValue, int f_nForLoopCounter, int f_nDataSize) {
        int l_nIndex = -1;
        if (f_nDateRequired >= f_nDateInNewData && f_nIndexValue == -1) {
            if (f_nDateRequired < f_nNextDateInNewData && f_nForLoopCounter != f_nDataSize - 1) {
                l_nIndex = f_nForLoopCounter + 1;
            } else if (f_nForLoopCounter == f_nDataSize - 1) {
                l_nIndex = f_nForLoopCounter + 1;
            }
        }
        return l_nIndex;
    }
    
    /**
     * Drops the last six digits, leaving the date part of a combined date-time number.
     */
    public long GetDateFromEntireDateNTime(long f_nDatenTime) {
        long f_nDate = f_nDatenTime / 1000000L;
        return f_nDate;
    }
    
    /**
     * Keeps only the last six digits, the time part of a combined date-time number.
     */
    public long GetTimeFromEntireDateNTime(long f_nDatenTime) {
        long f_nTime = f_nDatenTime % 1000000L;
        return f_nTime;
    }
    
    /**
     * A right-click or click clears any indicator chosen for deletion. A click also deletes it.
     * Any highlight is then dropped and the plot repainted. The first indicator whose value at the
     * mouse's point lies within three pixels of it is then highlighted for deletion.
     */
    public void showHighlightedIndicatorForDelete(MouseEvent e, boolean f_nClicked, boolean f_nRightclicked) {
        if (f_nRightclicked && m_nIndicatorIndexOnHighLightingDelete > -1) {
            m_nIndicatorIndexOnHighLightingDelete = -1;
            start(true);
        }
        if (f_nClicked && m_nIndicatorIndexOnHighLightingDelete > -1) {
            m_nIndicatorIndexOnHighLightingDelete = -1;
            // The click path unregisters the indicator from the configuration frame by its string
            // form, then deletes it.
            m_objGeneralizeConfigFrame.removeHash(m_objIndicatorHighlighted.toString(), false, (GeneralConfigFrameInterface) m_objIndicatorHighlighted);
            ((GeneralConfigFrameInterface) m_objIndicatorHighlighted).deleteIndicator();
        }
        if (m_objIndicatorHighlighted != null) {
            m_nIndicatorHighlighted = 1;
            start(true);
        }
        m_objIndicatorHighlighted = null;
        GeneralConfigFrameInterface l_objIndicator = null;
        // Slot under the pointer, relative to m_nStartIndex, as ceil(x / px) - 1; the pointer
        // height is measured up from the pane's bottom.
        int l_nIndex = Math.round((float) Math.ceil(e.getX() / px)) - 1;
        float l_nMouseYPosition = getHeight() - e.getY();
        if (l_nIndex >= 0 && l_nIndex < m_nEndIndex - m_nStartIndex) {
            // The loop condition stops at the first indicator within 3 pixels, so where lines
            // overlap the one earliest in the list is highlighted.
            for (int l_nCount = 0; l_nCount < m_objIndicatorConfigListVector.size() && null == m_objIndicatorHighlighted; l_nCount++) {
                if (Math.abs(getHeight() - GetYfromLTP(m_objIndicatorConfigListVector.elementAt(l_nCount).GetValue(l_nIndex, 0, m_nStartIndex, m_nEndIndex)) - l_nMouseYPosition) <= 3) {
                    m_objIndicatorHighlighted = m_objIndicatorConfigListVector.elementAt(l_nCount);
                    m_nIndicatorIndexOnHighLightingDelete = l_nCount;
                    // Mode 0 makes the plot area draw this indicator highlighted on the rebuild
                    // that start(true) schedules.
                    m_nIndicatorHighlighted = 0;
                    start(true);
                }
            }
            if (null == m_objIndicatorHighlighted) {
                m_nIndicatorIndexOnHighLightingDelete = -1;
            }
            return;
        }
    }
    
    /**
     * With the X flag set, the period number, button text and duration run together without
     * spaces; otherwise a space separates the button text and the duration.
     */
    public String GetStringForPopupMenu() {
        int l_nPeriod = m_objMainFrameClass.m_objChartTypes.m_nChartPeriod;
        String l_strChartDuration = m_objMainFrameClass.m_objChartTypes.m_strChartTypeDuration;
        String l_strFirstButtonString = m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getText();
        String l_strPopupString;
        if (m_objMainFrameClass.m_objChartTypes.m_bXFlag) {
            l_strPopupString = "Tool For " + l_nPeriod + l_strFirstButtonString + l_strChartDuration + " Chart";
        } else {
            l_strPopupString = "Tool For " + l_strFirstButtonString + " " + l_strChartDuration + " Chart";
        }
        return l_strPopupString;
    }
    
    /**
     * Finds the pane that last received a mouse move, saves its position for later deletion and
     * lets its NewPlotterIndicator show the menu; panes and indicators are paired by index, and
     * any exception only prints a message.
     */
    public void showPopMenu(MouseEvent e) {
        try {
            if (m_objMainFrameClass.m_objNewPlotterVector.size() > 0) {
                for (int l_nCount = 0; l_nCount < m_objMainFrameClass.m_objNewPlotterVector.size(); l_nCount++) {
                    Plotter l_objPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(l_nCount);
                    NewPlotterIndicator l_objIndicator = m_objMainFrameClass.m_objNewPlotterIndicatorVector.elementAt(l_nCount);
                    if (l_objIndicator != null) {
                        if (l_objPlotter.contains(e.getX(), e.getY())) {
                        }
                        if (l_objPlotter.equals(m_objCheckPlotter)) {
                            m_nCheckDeletePlotterCount = l_nCount;
                            l_objIndicator.showPopMenu(e, this);
                            return;
                        }
                    }
                }
            }
            return;
        } catch (Exception ex) {
            System.out.println("showPopMenu...");
            return;
        }
    }
    
    /**
     * Centre panel that composes the chart in an off-screen image and, on every paint, copies that
     * image and adds the live cursor, zoom band, guide line and popup.
     */
    class ChartPlotArea extends JPanel implements FocusListener {
        
        Graphics2D m_objOffScreenImageGraphics = null;
		BufferedImage m_objOffScreenImage = null;
		BufferedImage m_objNoDataImage;
		Graphics2D m_objNoDataImageGraphics;
		/**
		 * Size the off-screen image was made for; paintComponent compares it with the current size
		 * to decide when to allocate a new one.
		 */
		Dimension m_objLastSDimension = new Dimension(0, 0);
        
		private ChartPlotArea() {
            setFocusable(true);
            setOpaque(true);
            setDoubleBuffered(false);
            addFocusListener(this);
        }
        
        /**
         * Allocates a new ARGB image at the panel's size, at least 1 by 1 so a zero size still
         * works, clips its graphics to the panel and applies the shared rendering hints.
         */
        public void InitializePlotter()
    	{
    		try {
    			int l_nWidth = getWidth();
    			int l_nHeight = getHeight();    			
    			m_objLastSDimension.width = l_nWidth;
    			m_objLastSDimension.height = l_nHeight;
    			//Cleaning previous resources
    			if (m_objOffScreenImageGraphics != null) m_objOffScreenImageGraphics.finalize();
    			if (m_objOffScreenImage != null) m_objOffScreenImage = null;
    			
    			m_objOffScreenImage = new BufferedImage(l_nWidth>0?l_nWidth:1, l_nHeight>0?l_nHeight:1, BufferedImage.TYPE_INT_ARGB);
    			m_objOffScreenImageGraphics = m_objOffScreenImage.createGraphics();
    			m_objOffScreenImageGraphics.clipRect(0, 0, l_nWidth, l_nHeight);
    			m_objOffScreenImageGraphics.setRenderingHints(Plotter.this.m_objRenderingHints);
    		} catch(Exception ex) {
    			ex.printStackTrace();
    		}
    	}
        
        public void paintComponent(Graphics f_objComponentGraphics) {
        	Graphics2D l_objGraphics;
            try {
                // A highlighted indicator forces a rebuild on every paint so the highlight change
                // shows up.
                if(Plotter.this.m_objIndicatorHighlighted!=null)
                {
                    Plotter.this.m_nCheckRepaint = 1;
                }
                if (f_objComponentGraphics == null)
                {
                	return;
                }
                if(isOpaque()){
                	f_objComponentGraphics.setColor(Plotter.this.m_objBackGroundColor);
                	f_objComponentGraphics.fillRect(0, 0, getWidth(), getHeight());
                }
                // The first paint or a size change allocates a new off-screen image before
                // anything is drawn into it.
                if(null == m_objOffScreenImageGraphics || m_objLastSDimension.width != getWidth() || m_objLastSDimension.height != getHeight())
                {
    				InitializePlotter();
    			}
                 l_objGraphics = (Graphics2D) f_objComponentGraphics.create();
                 l_objGraphics.setRenderingHints(Plotter.this.m_objRenderingHints);
                 if(l_objGraphics == null) return; 
                int l_nIndex = 0; // used for drawing the cursor
                
                Plotter.this.m_nInitialYPoint = 0;
                if (Plotter.this.m_objMainFrameClass == null) {
                    return;
                }
                // The no-data view is used when both this pane and the first pane have two rows or
                // fewer; without a pending rebuild the cached no-data image is drawn again.
                if(Plotter.this.m_objData.size() <= 2 && Plotter.this.m_objMainFrameClass.m_objNewPlotterVector.firstElement().m_objData.size() <= 2)
                {
                    if(Plotter.this.m_nCheckRepaint != 1 && m_objNoDataImage != null){
                        l_objGraphics.drawImage( m_objNoDataImage, 0, 0, null );
                        m_objNoDataImage.flush();
                        return;
                    }
                    m_objNoDataImage =  new BufferedImage( (getWidth() > 0)? getWidth():1, (getHeight()>0)?getHeight():1, BufferedImage.TYPE_INT_RGB );
                    m_objNoDataImageGraphics  = m_objNoDataImage.createGraphics();
                    m_objNoDataImageGraphics.setColor(Plotter.this.m_objBackGroundColor);
                    m_objNoDataImageGraphics.fillRect(0, 0, getWidth(), getHeight());
                    m_objNoDataImageGraphics.setColor(Plotter.this.m_objDefaultContrastColor);
                    m_objNoDataImageGraphics.drawRect(0, 0, getWidth(), getHeight() - 1);
                    Font f = new Font("TimesNewRoman", Font.PLAIN, 15);
	                m_objNoDataImageGraphics.setFont( f );
                    FontMetrics l_objFontMetrics = m_objNoDataImageGraphics.getFontMetrics(f);
	                // With the data-loaded flag set a translucent Loading text is shown; otherwise
	                // No Data Available is drawn, the pane is marked as having no data and the
	                // main frame's visible amount is set to 0.
	                if(Plotter.this.m_bIsDataLoaded){
	                	m_objNoDataImageGraphics.setColor(new Color(Plotter.this.m_objDefaultContrastColor.getRed(),Plotter.this.m_objDefaultContrastColor.getGreen(),Plotter.this.m_objDefaultContrastColor.getBlue() ,125));
                    m_objNoDataImageGraphics.drawString("Loading....",(getWidth() - l_objFontMetrics.stringWidth("Loading....") )/2, getHeight()/2 );
	                }
	                else{
	                	m_objNoDataImageGraphics.setColor(Plotter.this.m_objDefaultContrastColor);
	                    m_objNoDataImageGraphics.drawString("No Data Available", (getWidth() - l_objFontMetrics.stringWidth("No Data Available") )/2, getHeight()/2 );
	                    Plotter.this.m_bPlotterHasData = false;
	                    Plotter.this.m_objMainFrameClass.SetVisibleAmountOfData(0);
	                }
                    l_objGraphics.drawImage( m_objNoDataImage, 0, 0, null );
                    m_objNoDataImage.flush();
                    // The Y axis is given a range of 0 to 0 and redrawn so it shows no stale
                    // labels.
                    if(Plotter.this.m_objYAxis != null)
                    {
                        Plotter.this.m_objYAxis.setCheckRepaint(1);
                        Plotter.this.m_objYAxis.AssignValues(0.0f,0.0f,Plotter.this.m_nTypeOfGrid,1.0f, Plotter.this.m_nGlobalPX,Plotter.this.m_nGlobalPY);
                        Plotter.this.m_objYAxis.start();
                    }
                    Plotter.this.m_nInitialYPoint += getHeight();
                    return;
                }     
                Plotter.this.m_bPlotterHasData = true;
                if (Plotter.this.m_objCXAxis == null || Plotter.this.m_objYAxis == null) {
                    return;
                }
                
                // Panels 5 pixels or smaller in either direction are not drawn.
                if (getWidth() <= 5 || getHeight() <= 5) {
                    return;
                }
                
                // Full rebuild into the off-screen image: background, grid lines, main series,
                // overlay indicators, watermark and border. Without the flag this block is skipped
                // and the previous image is copied as it is.
                if (Plotter.this.m_nCheckRepaint == 1) {
                    m_objOffScreenImageGraphics.setStroke(new BasicStroke(1));
                    m_objOffScreenImageGraphics.setColor(Plotter.this.m_objBackGroundColor);
                    m_objOffScreenImageGraphics.fillRect(0, 0, getWidth(), getHeight());

                    int i1 = 0;
                    double l_ntemp = 7.00;
                    // Draw Horizontal Lines on the chart surface area

                    if (Plotter.this.m_bSetHorizontalGridLinesFlag) {
                        m_objOffScreenImageGraphics.setColor(m_objGridColor);
                        m_objOffScreenImageGraphics.setStroke(new BasicStroke(1));
                        // Horizontal grid lines follow the Y axis tick positions; a position that
                        // rounds to 0 is skipped.
                        float coordinate[] = m_objYAxis.GetYAxisCordinate();
                        for (int size = 0; size < coordinate.length; size++) {
                            int YPoint = Math.round(coordinate[size]);
                            if (YPoint != 0) {
                                m_objOffScreenImageGraphics.drawLine(0, YPoint, getWidth(), YPoint);
                            }
                        }
                    }
                    // Vertical Grid Lines
                    if (Plotter.this.m_bSetVerticalGridLinesFlag) {
                        m_objOffScreenImageGraphics.setColor(m_objGridColor);
                        m_objOffScreenImageGraphics.setStroke(new BasicStroke(1));
                        // Vertical grid lines use x positions held by the main frame, so every
                        // pane draws them at the same places.
                        for (int l_nCount = 0; l_nCount < Plotter.this.m_objMainFrameClass.m_nDrawGridVertical.length; l_nCount++) {
                            float l_nVerticalValue = Plotter.this.m_objMainFrameClass.m_nDrawGridVertical[l_nCount];
                            m_objOffScreenImageGraphics.drawLine(Math.round(l_nVerticalValue),0, Math.round(l_nVerticalValue), getHeight());
                        }
                    }
                
                // Start code used for painting the indicator
                    try {
                        
                        m_objOffScreenImageGraphics.setStroke(new BasicStroke(1));
                        // The pane's main series is drawn first so the overlays land on top of it.
                        Plotter.this.m_objIndicatorObject.Draw(m_objOffScreenImageGraphics, m_objData, getWidth(), getHeight(), m_nStartIndex, m_nEndIndex, Plotter.this.m_objIndicatorObject.getPeriod(), m_nGlobalPX, m_nGlobalPY, Plotter.this.m_objIndicatorObject.getType());
                            m_objOffScreenImageGraphics.setStroke(new BasicStroke(1));
                            if (m_objIndicatorConfigListVector.size() > 0) {
                                for (int l_nCount = 0; l_nCount < m_objIndicatorConfigListVector.size(); l_nCount++) {
                                    Indicator l_objCompObject = m_objIndicatorConfigListVector.elementAt(l_nCount);
                                    // Each overlay gets the padded range before it draws, so it
                                    // maps values the same way as the main series.
                                    l_objCompObject.setLTPMin(m_nGlobalMin);
                                    l_objCompObject.setLTPMax(m_nGlobalMax);
                                    int l_nIndicatorHighlighted = 1;
                                    if(Plotter.this.m_objIndicatorHighlighted == l_objCompObject)
                                    {
                                    	l_nIndicatorHighlighted = m_nIndicatorHighlighted;
                                    }
                                    l_objCompObject.Draw(m_objOffScreenImageGraphics, m_objData, getWidth(), getHeight(), m_nStartIndex, m_nEndIndex, l_objCompObject.getPeriod(), m_nGlobalPX, m_nGlobalPY, l_nIndicatorHighlighted);
                                }
                            }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    m_objOffScreenImageGraphics.setStroke(new BasicStroke(1));
                try {
                                        
                    // LTPChart panes get a translucent watermark with the symbol near the
                    // bottom-left corner.
                    if (Plotter.this.m_objIndicatorObject instanceof LTPChart) {
						m_objOffScreenImageGraphics.setColor(new Color(Plotter.this.m_objDefaultContrastColor.getRed(),Plotter.this.m_objDefaultContrastColor.getGreen(),Plotter.this.m_objDefaultContrastColor.getBlue() ,125));
                        m_objOffScreenImageGraphics.setFont(Plotter.this.m_objTempFont);
                        String l_strChartTypeString = m_objMainFrameClass.m_strSymbol ;
                    m_objOffScreenImageGraphics.drawString("@SampleCharts-" + l_strChartTypeString , 5, getHeight() - m_objOffScreenImageGraphics.getFontMetrics().getHeight()/2-3);
                    }
               
                            m_objOffScreenImageGraphics.setFont(Plotter.this.m_objTempFont);
                            // The border takes the Y axis foreground colour, so the plot frame
                            // matches the axis.
                            Plotter.this.m_objPlotterBorderColor =  Plotter.this.m_objYAxis.getForegroungColor();
                            m_objOffScreenImageGraphics.setColor(Plotter.this.m_objPlotterBorderColor);
                            m_objOffScreenImageGraphics.setStroke(new BasicStroke(1));
                            m_objOffScreenImageGraphics.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
                            
                            m_objOffScreenImageGraphics.setColor(Plotter.this.m_objPlotterBorderColor);
                            m_objOffScreenImageGraphics.draw3DRect(0, 0, getWidth(), getHeight() +1, false);
                    Plotter.this.m_nInitialYPoint += getHeight();
                    String l_strColor = GeneralMethods.getStringFromColor(Plotter.this.getBackgroundColor()); 
                    m_objOffScreenImageGraphics.setColor((GeneralMethods.getContrastColor(l_strColor)));
                    m_objOffScreenImageGraphics.setFont(new Font("Verdana", Font.PLAIN , 9));
                    m_objOffScreenImageGraphics.drawString(Plotter.this.DisplayLabels(Plotter.this.mousex, Plotter.this.mousey, Plotter.this.m_objData, Plotter.this.m_objChartPlotArea.getWidth()-Plotter.this.m_objMinMaxButtonpanel.getWidth()), 60, 10);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                
                l_nIndex = 0;
                // Cursor slot ceil(x / px) - 1, made 1-based by the increment below so the cursor
                // x is slot * px - px / 2. Example: px 5 and x 12 give slot 3 and a line at 12.5,
                // rounded to 13.
                l_nIndex = Math.round((float) Math.ceil(Plotter.this.mousex / Plotter.this.px)) - 1;
                
                
                // When the pointer is within the axis width of the right edge, the slot can move
                // to the row count of the window if the main frame's data passes the range check.
                if (Plotter.this.mousex + 1 >= getWidth() - m_objYAxis.getWidth()) {
                    if (Plotter.this.m_nStartIndex >= 0 && Plotter.this.m_nEndIndex >= 0 && Plotter.this.m_nEndIndex <= Plotter.this.m_objMainFrameClass.m_objData.size()
                    && Plotter.this.m_objMainFrameClass.m_objData.subList(Plotter.this.m_nStartIndex, Plotter.this.m_nEndIndex).size() >= Plotter.this.m_nEndIndex) {
                        l_nIndex = Plotter.this.m_objMainFrameClass.m_objData.subList(Plotter.this.m_nStartIndex, Plotter.this.m_nEndIndex).size();
                    }
                }
                l_nIndex++;
                m_objOffScreenImageGraphics.setStroke(new BasicStroke(1));
                Plotter.this.m_nCheckTypeOfChart = Plotter.this.m_objIndicatorObject.getChartType();
                l_objGraphics.setColor(Color.white);
                l_objGraphics.clipRect(0, 0, getWidth(), getHeight());
                // The cached image is copied first; everything drawn after this goes onto the live
                // graphics only and is not kept in the cache.
                l_objGraphics.drawImage( m_objOffScreenImage, 0, 0, null );
                Plotter.this.setImage( m_objOffScreenImage );
                if (Plotter.this.m_bZoom) {
                    Plotter.this.DrawZoomRect(l_objGraphics);
                }
                // The guide line from the resize strip is drawn once and its flag cleared; it is
                // orange unless the background itself is orange, in which case the contrast colour
                // is used.
                if(Plotter.this.m_bCheckClickedForResize){
                    Plotter.this.m_bCheckClickedForResize = false;
                    if(Plotter.this.m_objBackGroundColor.equals(Color.orange))
                        l_objGraphics.setColor(Plotter.this.m_objDefaultContrastColor);
                    else 
                        l_objGraphics.setColor(Color.orange);
                    l_objGraphics.drawLine(0, Plotter.this.m_nYCordinateForResizingLine , getWidth()  ,  Plotter.this.m_nYCordinateForResizingLine );
                }
                String l_strColor = GeneralMethods.getStringFromColor(Plotter.this.getBackgroundColor());
                l_objGraphics.setColor(GeneralMethods.getContrastColor(l_strColor));
                l_objGraphics.setStroke(new BasicStroke(1));
                // Mode 0 draws the vertical line at the slot centre and, when m_bXIndicator is
                // set, a horizontal line at the pointer's y.
                if(Plotter.this.m_nCursorSetting == 0){
                    if (Plotter.this.mousex > 0 && Plotter.this.mousex < getWidth()) {
                        l_objGraphics.drawLine(Math.round(l_nIndex * Plotter.this.px - Plotter.this.px / 2), 0, Math.round(l_nIndex * Plotter.this.px - Plotter.this.px / 2), getHeight()); // Vertical Cursor Line Plotter
                    }
                    if (Plotter.this.m_bXIndicator) {
                        l_objGraphics.drawLine(0, Plotter.this.mousey, getWidth(), Plotter.this.mousey);
                    }
                }
                else if(Plotter.this.m_nCursorSetting == 1){ // Case for vertical Cursor Display
                    if (Plotter.this.mousex > 0 && Plotter.this.mousex < getWidth()) {
                        l_objGraphics.drawLine(Math.round(l_nIndex * Plotter.this.px - Plotter.this.px / 2), 0, Math.round(l_nIndex * Plotter.this.px - Plotter.this.px / 2), getHeight()); // Vertical Cursor Line Plotter
                    }
                }
                // For circular cursor display
                else if(Plotter.this.m_nCursorSetting == 2){	
                	int l_nYCirclePosition = 0;
                	// Mode 2 circles column 0 of the slot's row with radius 3; LTPChart values
                	// first go through GeneralMethods.getActualValue with the base value and scale
                	// type, and a missing value draws nothing.
                	if (Plotter.this.mousex > 0 && Plotter.this.mousex <= getWidth() && l_nIndex <= Plotter.this.m_objData.subList(Plotter.this.m_nStartIndex, Plotter.this.m_nEndIndex) .size() && l_nIndex >= 0) {
                		float l_nYPosition = 0.0f;
                		if(l_nIndex > 0){
                			l_nYPosition = Plotter.this.m_objData.subList(Plotter.this.m_nStartIndex, Plotter.this.m_nEndIndex).get(l_nIndex-1)[0];
                			float l_nNewYPosition = l_nYPosition;
                			if( m_objIndicatorObject instanceof LTPChart ) {
                				l_nNewYPosition = GeneralMethods.getActualValue(Plotter.this.m_nBaseValue, l_nYPosition, Plotter.this.m_nDataScaleType);
                			}
                			l_nYCirclePosition = getHeight() - Math.round((Plotter.this.py * (l_nNewYPosition - Plotter.this.m_nGlobalMin)) );
                			m_objArc2D.setArcByCenter(l_nIndex*Plotter.this.px - Plotter.this.px/2, l_nYCirclePosition, 3, 0, 360f, Arc2D.OPEN);
                			if(l_nYPosition != 1e-11f){// drawing the circle on cursor
                				l_objGraphics.draw( m_objArc2D);
                			}
                		}
                	}
                }
                
                // The popup is built anew on each paint while enabled: its size is measured here,
                // then DisplayPopUpImage fills it. Both walk the configuration frame's list the
                // same way, so a row added to one must be added to the other or the text will not
                // fit.
                if( m_bPopUpFlag && m_objMainFrameClass.m_bDataMenuPopMenuFlag)
                {
                    Font l_objPreviousFont = m_objOffScreenImageGraphics.getFont();
                    m_objOffScreenImageGraphics.setFont( m_objImagePopUpFont );
                    int l_nDataIndex = Math.round((float) Math.ceil( Plotter.this.mousex/ Plotter.this.px)) - 1;
                    // A pointer outside the visible window ends the paint without a popup.
                    if( l_nDataIndex < 0 || l_nDataIndex >= Plotter.this.m_nEndIndex - Plotter.this.m_nStartIndex )
                        return;
                    int l_nSize = 1;
                    int l_nMaxLength = 1;
                    // measure the popup size from all operand labels and values
                    for(int l_nCount = 0;l_nCount <m_objGeneralizeConfigFrame.GetIndicatorListVector().size();l_nCount++)
                    {
                        GeneralConfigFrameInterface l_objGeneralConfigFrameInterface = (GeneralConfigFrameInterface) m_objGeneralizeConfigFrame.GetIndicatorListVector().elementAt(l_nCount);
                        String[] l_strOperandList = l_objGeneralConfigFrameInterface.GetOperandNamesList();
                        for(int l_nOperandCount = 0;l_nOperandCount < l_strOperandList.length;l_nOperandCount++){
                            String l_strText ="";
                            // LTPChart entries add two header lines (symbol and last selected
                            // option), CompareSecurity entries one (class name), and every operand
                            // one line holding its label and value.
                            if( l_objGeneralConfigFrameInterface instanceof LTPChart && l_nOperandCount == 0)
                            {
                                l_nSize+=m_objOffScreenImageGraphics.getFontMetrics().getHeight();
                                l_strText=m_objMainFrameClass.m_strSymbol;
                                if(Plotter.this.m_objChartPlotArea.m_objOffScreenImageGraphics.getFontMetrics().stringWidth(l_strText)>l_nMaxLength)
                                    l_nMaxLength=Plotter.this.m_objChartPlotArea.m_objOffScreenImageGraphics.getFontMetrics().stringWidth(l_strText);
                                l_nSize+=m_objOffScreenImageGraphics.getFontMetrics().getHeight();
                                l_strText=m_objMainFrameClass.m_strLastSelTSOption;
                                if(Plotter.this.m_objChartPlotArea.m_objOffScreenImageGraphics.getFontMetrics().stringWidth(l_strText)>l_nMaxLength)
                                    l_nMaxLength=Plotter.this.m_objChartPlotArea.m_objOffScreenImageGraphics.getFontMetrics().stringWidth(l_strText);
                            }
                            if( l_objGeneralConfigFrameInterface instanceof CompareSecurity && l_nOperandCount == 0)
                            {
                                l_nSize+=m_objOffScreenImageGraphics.getFontMetrics().getHeight();
                                l_strText=((CompareSecurity)l_objGeneralConfigFrameInterface).getIndicatorClassName();
                                if(Plotter.this.m_objChartPlotArea.m_objOffScreenImageGraphics.getFontMetrics().stringWidth(l_strText)>l_nMaxLength)
                                    l_nMaxLength=Plotter.this.m_objChartPlotArea.m_objOffScreenImageGraphics.getFontMetrics().stringWidth(l_strText);
                            }
                            int l_nIndicatorCount=l_objGeneralConfigFrameInterface.getCount();
                            if(l_objGeneralConfigFrameInterface instanceof Indicator && l_nOperandCount == 0)//show for indicator's names only
                            {
                                Indicator l_objIndicator=m_objGeneralizeConfigFrame.GetIndicatorListVector().elementAt(l_nCount);
                                String l_strIndicatorPeriodText = getIndicatorPeriodString(l_objIndicator);
                                if(l_nIndicatorCount!=0)
                                {
                                    l_strText = l_strOperandList[l_nOperandCount]+String.valueOf(l_nIndicatorCount)+l_strIndicatorPeriodText+"     ";
                                }
                                else
                                {
                                    l_strText = l_strOperandList[l_nOperandCount]+l_strIndicatorPeriodText+"     ";
                                }
                            }
                            else
                            {
                                if(l_nIndicatorCount!=0)
                                {
                                    l_strText = l_strOperandList[l_nOperandCount]+String.valueOf(l_nIndicatorCount)+"     ";
                                }
                                else
                                {
                                    l_strText = l_strOperandList[l_nOperandCount]+"     ";
                                }
                            }
                            String l_strValueText = "";
                            if(l_objGeneralConfigFrameInterface instanceof LTPChart)
                                l_strValueText = m_objNumberFormat.format(((LTPChart)l_objGeneralConfigFrameInterface).GetValue(l_nDataIndex,l_objGeneralConfigFrameInterface.GetOperandDataIndexsList()[l_nOperandCount],m_nStartIndex,m_nEndIndex));
                            else{
                                DecimalFormat l_objDecimalFormat = new DecimalFormat("#0.0000"); 
                                l_strValueText = m_objNumberFormat.format(((Indicator)l_objGeneralConfigFrameInterface).GetValue(l_nDataIndex,l_objGeneralConfigFrameInterface.GetOperandDataIndexsList()[l_nOperandCount],m_nStartIndex,m_nEndIndex));
                            }
                            if(Plotter.this.m_objChartPlotArea.m_objOffScreenImageGraphics.getFontMetrics().stringWidth(l_strText+l_strValueText)>l_nMaxLength)
                                l_nMaxLength = Plotter.this.m_objChartPlotArea.m_objOffScreenImageGraphics.getFontMetrics().stringWidth(l_strText+l_strValueText);
                          l_nSize+=m_objOffScreenImageGraphics.getFontMetrics().getHeight();
                        }
                    }
                    // Three pixels of bottom margin; the width is the widest line, or the X axis
                    // date text if that is wider, plus 11.
                    l_nSize+=3;
                    
                    int l_ndisplayDateTimeWidth = Plotter.this.m_objChartPlotArea.m_objOffScreenImageGraphics.getFontMetrics().stringWidth(Plotter.this.m_objCXAxis.m_strDate);
                    if(l_ndisplayDateTimeWidth>l_nMaxLength)
                        l_nMaxLength=l_ndisplayDateTimeWidth;
                    l_nMaxLength+=11;
                    Plotter.this.m_objPopUpImage = new BufferedImage(l_nMaxLength,l_nSize , BufferedImage.TYPE_INT_ARGB);
                    Plotter.this.m_objPopUpGraphics  = Plotter.this.m_objPopUpImage.createGraphics();
                    Plotter.this.m_objPopUpGraphics.setRenderingHints(Plotter.this.m_objRenderingHints);
                    Color alphacolor = new Color(255, 255, 255, 200);
                    // Cyclic gradient from white at mid height to translucent white at the top.
                    GradientPaint gd = new GradientPaint(0, (l_nSize-1)/2, Color.WHITE, 0, 0, alphacolor,true);
                    Plotter.this.m_objPopUpGraphics.setPaint(gd);
                    Plotter.this.m_objPopUpGraphics.fillRect(0, 0, l_nMaxLength -1 , l_nSize - 1 );
                    Plotter.this.m_objPopUpGraphics.setColor( Plotter.this.m_objDefaultContrastColor);
                    // On a black background the border is yellow instead of the contrast colour.
                    if( Plotter.this.m_objBackGroundColor.getRGB() == Color.BLACK.getRGB())
                    {
                        Plotter.this.m_objPopUpGraphics.setColor(Color.YELLOW);
                    }
                    Plotter.this.m_objPopUpGraphics.drawRect(0, 0, l_nMaxLength - 1, l_nSize - 1  );
                    Plotter.this.m_objPopUpGraphics.drawRect(0, 1, l_nMaxLength - 2, l_nSize - 2  );
                    Plotter.this.m_objPopUpGraphics.setColor( Color.BLACK.brighter());
                    int l_nXMidPoint =   Plotter.this.mousex ;
                    int l_nYMidPoint =  getHeight()/2 - Plotter.this.m_objPopUpImage.getHeight()/2;
                    Plotter.this.m_objPopUpGraphics.setFont( m_objImagePopUpFont );
                    DisplayPopUpImage(Plotter.this.m_objPopUpGraphics,l_nDataIndex,m_nStartIndex, m_nEndIndex, Plotter.this.getBackgroundColor(),l_nMaxLength);
                    l_objGraphics.setStroke(new BasicStroke(1));
                    // The popup sits 10 pixels right of the pointer, centred vertically, and flips
                    // to the left when it would cross the right edge. Example: width 600, popup
                    // 150 and pointer 500 give 660, past 600, so it is drawn at 350 + 10 = 360.
                    if( l_nXMidPoint + Plotter.this.m_objPopUpImage.getWidth() + 2 *5 >= getWidth())
                    {
                        l_nXMidPoint =  Math.abs(l_nXMidPoint - Plotter.this.m_objPopUpImage.getWidth()) ;
                    }
                    l_objGraphics.drawImage( Plotter.this.m_objPopUpImage, l_nXMidPoint + 5 * 2, l_nYMidPoint, this );
                    m_objOffScreenImageGraphics.setFont(l_objPreviousFont);            
                }
                // While the data-loaded flag is set, a translucent Loading text is drawn over the
                // live chart.
                if(m_bIsDataLoaded){
                    Font f = new Font("TimesNewRoman", Font.PLAIN, 15);
	                l_objGraphics.setFont( f );
                    FontMetrics l_objFontMetrics = l_objGraphics.getFontMetrics(f);
	                l_objGraphics.setColor(new Color(Plotter.this.m_objDefaultContrastColor.getRed(),Plotter.this.m_objDefaultContrastColor.getGreen(),Plotter.this.m_objDefaultContrastColor.getBlue() ,125));
                    l_objGraphics.drawString("Loading........",(getWidth() - l_objFontMetrics.stringWidth("Loading....") )/2, getHeight()/2 );
	            }
                // The live copy is disposed and the repaint flag cleared, so later paints reuse
                // the image until start(true) or setCheckRepaint(1) asks for a rebuild.
                l_objGraphics.dispose();
                m_objOffScreenImage.flush();
                Plotter.this.setCheckRepaint(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        public void focusGained(FocusEvent e) {
        }
        
        public void focusLost(FocusEvent e) {
        }
    }
    /**
     * Builds a bracketed, comma separated list of the indicator's periods, showing whole numbers
     * without .0. Example: 14.0 and 3.5 give [14,3.5]; a null array gives an empty string.
     */
    private String getIndicatorPeriodString(Indicator f_objIndicator)
    {
        String l_strText="";
        float[] l_objPeriodArray = f_objIndicator.getPeriodArray();
        if(l_objPeriodArray==null){	return "";}
        l_strText="[";
        for(int i=0;i<l_objPeriodArray.length;i++)
        {
            String l_strPeriodText = String.valueOf(l_objPeriodArray[i]);
            if( l_strPeriodText.endsWith(".0"))
                l_strPeriodText = l_strPeriodText.replace(".0","");
            if(i==l_objPeriodArray.length-1)
            {
                l_strText=l_strText+l_strPeriodText+"]";
                break;
            }
            l_strText=l_strText+l_strPeriodText+",";
        }
        return l_strText;
    }
    /**
     * Draws the popup rows in two passes over the configuration frame's list: labels left-aligned
     * at x 5, then values right-aligned 10 pixels from the edge, both starting at baseline 13 and
     * moving down one font line per row.
     */
    public void DisplayPopUpImage(Graphics2D  f_objGraphics,int f_nIndex,int f_nStartIndex, int f_nEndIndex, Color f_objDefaultColor,int f_nWidth)
    {
        int l_nHieght = 13;
        int l_nMaxLength=0;
        int l_nWidth=5;
        Vector<Indicator> l_objIndicatorList = m_objGeneralizeConfigFrame.GetIndicatorListVector();
        // first pass draws the labels
        for(int l_nCount = 0;l_nCount <l_objIndicatorList.size();l_nCount++)
        {
            GeneralConfigFrameInterface l_objGeneralConfigFrameInterface = (GeneralConfigFrameInterface) l_objIndicatorList.elementAt(l_nCount);
            String[] l_strOperandList = l_objGeneralConfigFrameInterface.GetOperandNamesList();
            for(int l_nOperandCount = 0;l_nOperandCount < l_strOperandList.length;l_nOperandCount++){
                String l_strText ="";
                if( l_objGeneralConfigFrameInterface instanceof LTPChart && l_nOperandCount == 0)
                {
                    f_objGraphics.setColor(Color.BLUE.darker());
                    l_strText=m_objMainFrameClass.m_strSymbol;
                    f_objGraphics.drawString(l_strText,l_nWidth,l_nHieght);
                    l_nHieght+=f_objGraphics.getFontMetrics().getHeight();
                    l_strText=m_objMainFrameClass.m_strLastSelTSOption;
                    f_objGraphics.drawString(l_strText,l_nWidth,l_nHieght);
                    l_nHieght+=f_objGraphics.getFontMetrics().getHeight();
                }
                if( l_objGeneralConfigFrameInterface instanceof CompareSecurity && l_nOperandCount == 0)
                {
                    f_objGraphics.setColor(Color.BLUE.darker());
                    l_strText=((CompareSecurity)l_objGeneralConfigFrameInterface).getIndicatorClassName();
                    f_objGraphics.drawString(l_strText,l_nWidth,l_nHieght);
                    l_nHieght+=f_objGraphics.getFontMetrics().getHeight();
                }
                int l_nIndicatorCount=l_objGeneralConfigFrameInterface.getCount();
                if(l_objGeneralConfigFrameInterface instanceof Indicator && l_nOperandCount == 0)//show for indicator's names only
                {
                    Indicator l_objIndicator=l_objIndicatorList.elementAt(l_nCount);
                    String l_strIndicatorPeriodText = getIndicatorPeriodString(l_objIndicator);
                    if(l_nIndicatorCount!=0)
                    {
                        l_strText = l_strOperandList[l_nOperandCount]+String.valueOf(l_nIndicatorCount)+l_strIndicatorPeriodText+"     ";
                    }
                    else
                    {
                        l_strText = l_strOperandList[l_nOperandCount]+l_strIndicatorPeriodText+"     ";
                    }
                }
                else
                {
                    if(l_nIndicatorCount!=0)
                    {
                        l_strText = l_strOperandList[l_nOperandCount]+String.valueOf(l_nIndicatorCount)+"     ";
                    }
                    else
                    {
                        l_strText = l_strOperandList[l_nOperandCount]+"     ";
                    }
                }
                if( f_objGraphics.getFontMetrics().stringWidth(l_strText) > l_nMaxLength)
                    l_nMaxLength = f_objGraphics.getFontMetrics().stringWidth(l_strText);
                // Ordinary indicators draw in their first colour, with white replaced by black so
                // it shows on the light popup; operand 4 of LTPChart and CompareSecurity is green
                // above 0, red below 0 and black at 0.
                if(!(l_objGeneralConfigFrameInterface instanceof LTPChart) && !(l_objGeneralConfigFrameInterface instanceof CompareSecurity))
                {	if(l_objGeneralConfigFrameInterface.getIndicatorsColor()[0].getRGB() == Color.WHITE.getRGB())
                {
                    f_objGraphics.setColor(Color.BLACK);
                }
                else{
                    f_objGraphics.setColor(l_objGeneralConfigFrameInterface.getIndicatorsColor()[0]);
                }
                }
                else
                if(l_objGeneralConfigFrameInterface instanceof LTPChart && l_nOperandCount==4)
                {
                    float l_nUC = ((LTPChart) l_objGeneralConfigFrameInterface).GetValue(f_nIndex,l_objGeneralConfigFrameInterface.GetOperandDataIndexsList()[4],f_nStartIndex,f_nEndIndex);
                    if( l_nUC > 0 )
                        f_objGraphics.setColor(Color.GREEN.darker());
                    else if(l_nUC < 0)
                        f_objGraphics.setColor(Color.RED);
                    else
                        f_objGraphics.setColor(Color.BLACK);
                }
                else if(l_objGeneralConfigFrameInterface instanceof CompareSecurity && l_nOperandCount == 4)
                {
                    float l_nUC = ((CompareSecurity)l_objGeneralConfigFrameInterface).GetValue(f_nIndex,l_objGeneralConfigFrameInterface.GetOperandDataIndexsList()[4],f_nStartIndex,f_nEndIndex);
                    if( l_nUC > 0 )
                        f_objGraphics.setColor(Color.GREEN.darker());
                    else if(l_nUC < 0)
                        f_objGraphics.setColor(Color.RED);
                    else
                        f_objGraphics.setColor(Color.BLACK);
                }
                else f_objGraphics.setColor( Color.BLACK);       
                f_objGraphics.drawString(l_strText,l_nWidth,l_nHieght);
                l_nHieght += f_objGraphics.getFontMetrics().getHeight();
            }
        }
        // The value pass starts again at the top and skips the same header lines, so each value
        // lands on its label's row.
        l_nHieght = 13;
        l_nMaxLength+=l_nWidth;
        f_objGraphics.setColor(Color.BLACK);
        // second pass draws the right-aligned values
        for(int l_nCount = 0;l_nCount <l_objIndicatorList.size();l_nCount++)
        {
            GeneralConfigFrameInterface l_objGeneralConfigFrameInterface = (GeneralConfigFrameInterface) l_objIndicatorList.elementAt(l_nCount);
            String[] l_strOperandList = l_objGeneralConfigFrameInterface.GetOperandNamesList();
            for(int l_nOperandCount = 0;l_nOperandCount < l_strOperandList.length;l_nOperandCount++){
                String l_strText ="";
                if( l_objGeneralConfigFrameInterface instanceof LTPChart && l_nOperandCount == 0)
                {
                    l_nHieght+=f_objGraphics.getFontMetrics().getHeight();
                    l_nHieght+=f_objGraphics.getFontMetrics().getHeight();
                }
                if( l_objGeneralConfigFrameInterface instanceof CompareSecurity && l_nOperandCount == 0)
                    l_nHieght+=f_objGraphics.getFontMetrics().getHeight();
                if(!(l_objGeneralConfigFrameInterface instanceof LTPChart) && !(l_objGeneralConfigFrameInterface instanceof CompareSecurity))
                {
                    if(l_objGeneralConfigFrameInterface.getIndicatorsColor()[0].getRGB() == Color.WHITE.getRGB())
                    {
                        f_objGraphics.setColor(Color.BLACK);
                    }
                    else{
                        f_objGraphics.setColor(l_objGeneralConfigFrameInterface.getIndicatorsColor()[0]);
                    }
                }
                else
                if(l_objGeneralConfigFrameInterface instanceof LTPChart && l_nOperandCount==4)
                {
                    float l_nUC = ((LTPChart) l_objGeneralConfigFrameInterface).GetValue(f_nIndex,l_objGeneralConfigFrameInterface.GetOperandDataIndexsList()[4],f_nStartIndex,f_nEndIndex);
                    if( l_nUC > 0 )
                        f_objGraphics.setColor(Color.GREEN.darker());
                    else if(l_nUC < 0)
                        f_objGraphics.setColor(Color.RED);
                    else
                        f_objGraphics.setColor(Color.BLACK);
                }
                else if(l_objGeneralConfigFrameInterface instanceof CompareSecurity && l_nOperandCount == 4)
                {
                    float l_nUC = ((CompareSecurity)l_objGeneralConfigFrameInterface).GetValue(f_nIndex,l_objGeneralConfigFrameInterface.GetOperandDataIndexsList()[4],f_nStartIndex,f_nEndIndex);
                    if( l_nUC > 0 )
                        f_objGraphics.setColor(Color.GREEN.darker());
                    else if(l_nUC < 0)
                        f_objGraphics.setColor(Color.RED);
                    else
                        f_objGraphics.setColor(Color.BLACK);
                }
                else f_objGraphics.setColor( Color.BLACK);             
                if(l_objGeneralConfigFrameInterface instanceof LTPChart)
                    l_strText = m_objNumberFormat.format(((LTPChart)l_objGeneralConfigFrameInterface).GetValue(f_nIndex,l_objGeneralConfigFrameInterface.GetOperandDataIndexsList()[l_nOperandCount],f_nStartIndex,f_nEndIndex));
                else{
                    DecimalFormat l_objDecimalFormat = new DecimalFormat("#0.0000"); 
                    l_strText = m_objNumberFormat.format(((Indicator)l_objGeneralConfigFrameInterface).GetValue(f_nIndex,l_objGeneralConfigFrameInterface.GetOperandDataIndexsList()[l_nOperandCount],f_nStartIndex,f_nEndIndex));
                }
                // Right-aligned against the popup width given by the caller, leaving 10 pixels of
                // margin.
                f_objGraphics.drawString(l_strText,f_nWidth - f_objGraphics.getFontMetrics().stringWidth(l_strText)-10, l_nHieght);
                l_nHieght+=f_objGraphics.getFontMetrics().getHeight();
            }   
        }
    }
        /**
         * 0 is the normal scale, 1 percentage and 2 log; the new value is read by the next range
         * or coordinate computation.
         */
        public void setDataScaleType(int f_nDataScaleType){
            m_nDataScaleType = f_nDataScaleType;
        }
        
        public int getDataScaleType(){
            return m_nDataScaleType;
        }
        
}
