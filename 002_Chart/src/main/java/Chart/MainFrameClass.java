package Chart;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.image.BufferedImage;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Hashtable;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.Timer;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;
import java.util.StringTokenizer;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.BoxLayout;
import javax.swing.JSplitPane;
import javax.swing.border.LineBorder;
import java.awt.Menu;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.lang.reflect.Constructor;
import java.util.Calendar;
import java.awt.event.AdjustmentEvent;
import java.awt.Cursor;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import javax.swing.event.MouseInputAdapter;
import javax.swing.filechooser.FileFilter;
import com.jcraft.jzlib.JZlib;
import com.jcraft.jzlib.ZStream;
import GalneTec.ChartDataFetcher;

public final class MainFrameClass extends JPanel implements ActionListener,AdjustmentListener
{
	/**
	 * Snapshot image built by the Snapshot/Print action from each plotter's image, its Y axis
	 * image and the date axis image, then written out as PNG.
	 */
	protected BufferedImage bufferedImg;	
	/**
	 * Graphics of bufferedImg, used only while the snapshot is being composed.
	 */
	protected Graphics2D bufferedGraphics;	
	
	/**
	 * Date axis shared by every plotter, each of which receives it through setCXAxis;
	 * getHistoryDates reads its width and getXAxisToPlot hands it the labels.
	 */
	protected CXAxis m_objCXAxis;
	/**
	 * Often replaced by a new vector rather than edited in place, so code must re-read the field
	 * instead of keeping a reference; it is capped at m_nMaxViewTickSize points and padded with
	 * 1e-11 placeholder ticks when the chart's own curve has no stored series.
	 */
	protected Vector<Tick> 	m_objData; // vector which has only data Displayed in currentWidth
	/**
	 * Created in initChart as a CInstrumentDataHandler; it registers instruments, receives live
	 * ticks in Update1 and is told of removed compared curves. Terminate sets it to null.
	 */
	protected DataHandler m_objHandler=null;	
	/**
	 * One listener instance is added to every plotter's plot area, so it sees events from all
	 * plotters and finds the plotter from the event source.
	 */
	ListenMouseInputAdapter m_objListenMouseInputAdapter;
		
	private JButton m_objZoomButton;
	private JButton m_objMagnet;
	/**
	 * Toggles m_bDeleteToolFlag and m_bDeleteIndicatorFlag together; its icon shows whether delete
	 * mode is on.
	 */
	private JButton m_objDeleteSelectedToolORIndicator;
	/**
	 * Both delete flags are set and cleared together by the delete button; the mouse handlers read
	 * m_bDeleteIndicatorFlag to highlight or pick an indicator instead of their normal action.
	 */
	protected boolean m_bDeleteToolFlag=false;
	protected boolean m_bDeleteIndicatorFlag=false;

	/**
	 * Menu row above the chart; its two type-of-data buttons supply the period text used by
	 * AddToDataHandler, template saving and the default snapshot name.
	 */
	MenuPanel m_objMenuPanel;
	
	int m_nExportToExcel =0;
	 /**
	  * Set by ExcelPerfVal to 0 or 1; other values leave it unchanged.
	  */
	 int m_nExcelPerfVal=1;
	
	protected JComboBox 	m_objIndicatorTypeComboBox;
	
	/**
	 * Search key of the chart's own instrument, sent by getTokenizeData's one-argument form;
	 * initChart and template loading set it.
	 */
	private String m_strInstrumentID = "";
	/**
	 * Base address of the data service; getTokenizeData appends the query to it, so setWebAddress
	 * must run before any load.
	 */
	private String m_strWebAddress= "";
	protected String m_strSymbol ="";
	private String m_strTickerAlias="";
	/**
	 * Kept from GetParameter and written into the instrument configuration when a template loads.
	 */
	private int m_nDecimals=0;
	private int m_nGMTOffset=0;
	private int m_nScripOpenTime=0;
	private int m_nScripCloseTime=0;
	private String m_strUpdatedTick="";
	/**
	 * Sent as the Key query parameter of every request.
	 */
	private String m_strkey="";
		
	private JButton m_objZPlusButton;
	private JButton m_objZMinusButton;
	
	private JButton m_objZoomReset;
	private JButton m_objExportToExcel;
	private JButton m_objIndicaterSettings;
	private JButton m_objSetChartSettingsButton;	
	private JButton m_objTableButton;
	private JButton m_objSaveChartButton;
	private JButton m_objLoadChart;
	private JButton m_objSnapShotOfChart;
	
	/**
	 * Set from setChartData1's flag and by setChartTypes from the chosen period.
	 */
	protected  boolean m_bIntraDay=false; 
	/**
	 * Chooses the label form in TimeInMills and TimeInMillsForExcelSheet: day, month and time when
	 * true, day, month and year when false.
	 */
	private boolean m_bRealTime = false;
	/**
	 * Gate read by ResetChart, UpdateChart, Update and the resize listener; initChart sets it once
	 * the layout exists, so earlier events do nothing.
	 */
	protected boolean m_bGetTick=false; 
	protected boolean m_bCheckFrameIsDisplayed=false;
	
	
	JPanel m_objMainPanel;
	JPanel m_objCenterPanel;
	JPanel m_objSouthPanel;
	JPanel m_objCXAxisPanel;
	JPanel m_objCXAxisFiller;
	JPanel m_objSouthScrollBarPanel;
	
	/**
	 * Horizontal scroll bar under the chart; its value is m_nStartIndex and its visible amount the
	 * window width, kept in step by Scroll_Value_Update.
	 */
	JScrollBar m_objScrollBar;
	ChartScrollBarModel m_objChartScrollBarModel;
	
	private JButton m_objShowHideButton;		
		
	JPanel m_objDataSelectionPanel;
	JPanel m_objConfigurationButtonPanel;
	JPanel m_objZoomPanel;
	
	
	
	private JPopupMenu m_objToolsPopupMenu;	
	protected boolean m_bCheckIfToolBarAdded=false;
	/**
	 * Mirrors the menu panel's visibility after each Show/Hide press.
	 */
	boolean	m_bShowMenusAndToolBar=false;
	/**
	 * Every button made by AddToolBarButton, in creation order.
	 */
	private Vector  m_objToolBarButtonCollection=new Vector();
	
	JFrame m_objTimeSettingFrame;
	 
	/**
	 * Table of each indicator's values at the mouse position; AddTable places it under the value
	 * table and tableDispose takes it away.
	 */
	protected  DisplayTable m_objDisplayTable;
	
	/**
	 * True once the display table has been added and built for the first compared curve; later
	 * additions only put it back when m_bAddTable asks.
	 */
	protected boolean m_bCheckDisplayTable=false;
	/**
	 * Set by tableDispose and cleared by AddTable, so it tells whether the table is currently out
	 * of the layout.
	 */
	protected boolean m_bAddTable=false;
	/**
	 * Set to the data size after every data change.
	 */
	protected int m_nSetNewEndIndex=0;
	/**
	 * Set by the zoom buttons and the wheel; cleared by a zoom reset and by UpdateChart;
	 * getZoomFlag returns it.
	 */
	protected boolean m_bSecondaryZoomFlag=false; 
	
	/**
	 * X positions of the vertical grid lines. getHistoryDates replaces it with 1, 3, 5 or 6
	 * entries, and the expiry panel's array replaces it after loads and resizes.
	 */
	protected float m_nDrawGridVertical[]=new float[6];	
	/**
	 * Parallel to m_objNewPlotterVector: the indicator at index i is drawn by the plotter at index
	 * i. Many loops index both with one counter, so every add or remove must keep the two vectors
	 * the same length and order; index 0 holds the price plotter's LTPChart.
	 */
	protected Vector<NewPlotterIndicator> m_objNewPlotterIndicatorVector=new Vector<NewPlotterIndicator>(); // Indicator
	/**
	 * Plotters in display order; index 0 is the price plotter, whose indicator list carries the
	 * studies and compared curves, and DeleteSelectedPlotter never removes it.
	 */
	protected Vector<Plotter> m_objNewPlotterVector=new Vector<Plotter>();
	protected Vector m_objIndicatorVector=new Vector();
	/**
	 * Holds the colours, grid and cursor choices that AddPlotter copies onto each plotter and that
	 * templates save and restore.
	 */
	public ChartSetting m_objChartSetting;
	/**
	 * Each chooser is created on first use and kept, so it reopens in the folder last used.
	 */
	private JFileChooser m_objTemplateFileChooser=null;	
	private JFileChooser m_objPrintFileChooser=null;
	private JFileChooser m_objExportDataFileChooser = null;
	
	Frame l_objTemplateFileDialogFrame; 
	/**
	 * Counts left clicks on plot areas; ResetToolDrawing sets it back to 0.
	 */
	protected short m_nCurrentState=0;	

	MinMaxButtonPanel m_objMinMaxButtonPanel;
	/**
	 * RestoreFromMaximize also sets it to true when only one plotter remains, and AddPlotter
	 * clears it when done.
	 */
	protected boolean m_bCheckWhetherMaximized=false; // To check hshether it is maximized / min
	/**
	 * Menu text of an indicator to its class name in package Chart; actionPerformed builds the
	 * class by reflection and gives it a plotter of its own.
	 */
	Hashtable<String , String >m_objIndicatorsClassNameHash=new Hashtable<String, String>();
	/**
	 * Menu text of a study to its class name; such a study is drawn on the price plotter.
	 */
	Hashtable<String,String> m_objStudiesClassNameHash = new Hashtable<String ,String>();
	/**
	 * Position strings to class names, filled by InitlizedHash; one extra entry exists only in the
	 * Adv# editions.
	 */
	Hashtable<String,String> m_objPriceIndicatorHash= new Hashtable<String,String>();
	Hashtable<String,String> m_objLTPPriceIndicatorHash= new Hashtable<String,String>();
	/**
	 * Built by setDecimal from the instrument's decimals and handed to each new Plotter.
	 */
	protected  NumberFormat m_objNumberFormat;
	protected boolean m_bCursorOption = true;

	private int m_nDataSize = 0;
	
	private boolean m_bComponentResized = false;
	
	/**
	 * -1 while a load runs or after a failed one, 0 after a successful load; Update drops live
	 * ticks while it is -1.
	 */
	protected int m_nGetDataStatus = -1; // To check the status of data from server
	
	/**
	 * Copied from the instrument configuration, then set to -1 by initChart.
	 */
	int m_nShowVolume=0;
	
	

	/**
	 * Single-thread executor for every load, template refetch and handler fetch, so they run one
	 * at a time in submit order; getStatus waits on it and Terminate shuts it down.
	 */
	private ExecutorService m_objDemoExecutor;


	/**
	 * True while a load runs; setDataLoadedFlag pushes each change to every plotter.
	 */
	protected boolean m_bIsDataLoaded;
	
	/**
	 * Panel holding the Loading and Stop buttons.
	 */
	private JPanel m_objLoadAndStopPanel=new JPanel();
	private JButton m_objLoadingButton ;
	private JButton m_objStopButton;
	
	/**
	 * Checked by setChartData after its fetch: when true the job clears it, empties m_objData and
	 * skips drawing.
	 */
	private boolean m_bStop=false;
	
	/**
	 * 0 or 1; each magnet press flips it and sets m_bMagnetActivated on every plotter, and
	 * AddPlotter copies it onto new plotters.
	 */
	int  m_nStateCountOfMagnetButton=0;
	int  m_nStateCountOfDeleteToolButton=0;
	int  m_nStateCountOfDeleteIndicatorButton=0;
	/**
	 * Cleared by ResetToolDrawing.
	 */
	protected Plotter m_objSelectedPlotterForTool=null;
	/**
	 * Start of the visible window of m_objData, inclusive; the end is exclusive, so a window
	 * reaching the last point has m_nEndIndex equal to the data size. Every change should end in
	 * Scroll_Value_Update or updateIndices, which turn an out-of-range pair into the whole data.
	 */
	protected int m_nStartIndex=0;
	protected int m_nEndIndex=0; // These are the indexes which starts with currentStartIndex and currentEndIndex
	/**
	 * Set by SetApplicationID, false for 0 and true for 1; mouseClicked unboxes it, so it must be
	 * set before the user clicks a plot.
	 */
	protected Boolean m_bCheckIfWebForSwingComponents;
	/**
	 * Restarted on each mouse move; after one quiet second PopUpTimerListener enables the pop-up
	 * images.
	 */
	private Timer m_objPopUpTimer;
	/**
	 * True while the mouse is inside a plot area with the data-menu setting on; the pop-up timer
	 * only acts while it is set.
	 */
	protected boolean  m_bDataMenuPopMenuFlag=true;
	
	Color m_objProbackAlertBuyColor = new Color(50,180,50);
	Color m_objProbackAlertSellColor = new Color(230,50,50);

	/**
	 * Passed with the period to the menu panel when a template loads.
	 */
	protected int m_nXTicksValue = 1;
	protected boolean m_bXTickFlag = false;
	/**
	 * Second single-thread executor, used only for live ticks, so ticks apply in arrival order
	 * apart from the loads.
	 */
	private ExecutorService m_objExecutors = Executors.newSingleThreadExecutor();

	/**
	 * Set on mouse enter, cleared on exit.
	 */
	protected boolean m_bXANDYAxisLabelFlag = true;
	/**
	 * False on the performance chart type; the zoom panel then has no magnet or delete button and
	 * is narrower.
	 */
	protected boolean m_bAddToolsModule=true;		
	/**
	 * X where the drag on the date axis started; the drag size is measured from it, not from the
	 * previous event.
	 */
	protected int m_nMouseClickAtXAxisForDrag; 
	/**
	 * X of the previous drag event, used to tell the drag's direction.
	 */
	protected int m_nPreviousMouseXOnXAxisDrag;
	/**
	 * True while the plot is drawn narrower than the axis after a drag; the narrowed width applies
	 * only while the view ends at the last point.
	 */
	protected boolean m_bPXChangedAfterDragOnXAxis;
	/**
	 * Width the plot is drawn in while m_bPXChangedAfterDragOnXAxis holds; clamped to 30..100
	 * percent of the axis width.
	 */
	protected int m_nWidthOfChartPlotAreaAfterXAxisDrag;
	/**
	 * The narrowed width as a percentage of the axis width, kept so a resize can recompute the
	 * width: 40 percent of a 900-pixel plot area gives 360.
	 */
	protected double m_nPercentageOfChartPlotAfterDrag;
	/**
	 * Last narrowed width, restored when a widening drag has reached the full width.
	 */
	protected int m_nWidthDuringPxChanged = 0;
	/**
	 * Restored into the settings check box when a template loads.
	 */
	protected boolean m_bValuesOnYAxisFlag = false;
	boolean m_bStateCountOfControlBarShowAndHide=false;
	/**
	 * Period chosen in the menus; AddToDataHandler builds it from the menu buttons when null, and
	 * template loading clears it.
	 */
	ChartTypes m_objChartTypes;															
	DateAndTimeSettingsFrame m_objDateAndTimeSettingsFrame;															
	/**
	 * Scrip open time from the instrument configuration.
	 */
	protected int m_nDayStartTime; 
	/**
	 * The chart type given to initChart; compared with the ticker-plant and performance constants
	 * throughout.
	 */
	protected short m_nChartType;	
	private Hashtable<String, Tick> m_objLastUpdateTickStoreHash;
	/**
	 * Instrument ID to symbol, and in the next field symbol to ID, kept in step with
	 * m_objInstrumentIDStore.
	 */
	Hashtable<String, String> m_objKeyAndSymbolStoreHash;
	Hashtable<String, String> m_objSymbolAndKeyStoreHash;
	/**
	 * Symbols in the order instruments were added.
	 */
	Vector<String> m_objSymbolNameStoreList;
	/**
	 * Configuration of the chart's own instrument; template loading overwrites its ID, symbol and
	 * decimals.
	 */
	protected InstrumentConfiguration m_objBasicInstrumentConfiguration;
	/**
	 * IDs of the chart's instrument and its compared instruments; template loading clears and
	 * rebuilds it.
	 */
	public Vector<String> m_objInstrumentIDStore;
	
	/**
	 * On the performance chart FillPerfSortedMap rebuilds it as expiry to instrument to tick; on
	 * chart types other than ticker-plant, Update1 replaces it from the data handler.
	 */
	protected SortedMap<Long, Hashtable<String,Tick>> m_objPerfSortedMap;
	
	/**
	 * The fetcher given to initChart and passed to the handler for compared instruments.
	 */
	protected DataFetcher m_objDataFetcher;
	
	/**
	 * Set by DisableSignals.
	 */
	protected boolean m_bIsDisbaleProbackTest;
	/**
	 * One-shot width for the next setChartData1: when non-zero the view shows only the last that
	 * many points, then it is reset to 0.
	 */
	private int m_nVisibleAmount = 0;
	/**
	 * Edition string from SetVersion; it prefixes saved templates and decides which price
	 * indicators and templates are allowed.
	 */
	protected String m_strVersion; 
	
	public PerfChart m_objPerfChart;
	public boolean m_bMainFrameClassVisibilityFlag=true;
	public boolean m_bIntradaySeparationLineFlag=false;
	
	
	/**
	 * The curve store: option or instrument key to its points in ExpiryInfo order. Keys are
	 * duration codes, custom dates or, on the performance chart, instrument IDs; setChartData
	 * clears it whole before each main load.
	 */
	private Hashtable<String,SortedMap<ExpiryInfo,Tick>> m_objForwardDataStoreHash= new Hashtable<String,SortedMap<ExpiryInfo,Tick>>();
	/**
	 * Row of expiry labels and combo boxes under the chart; its combo choices can replace points
	 * through GetDataAsPerComboList.
	 */
	private ExpiryPanel m_objExpiryPanel;
	/**
	 * Table under the expiry panel with one row per curve.
	 */
	FwdCurveValTabel m_objFwdCurveValTabel;
	/**
	 * Duration options already loaded as compared curves; AddCompareData ignores a repeat and
	 * DeleteCompareSecurity removes the entry.
	 */
	private Vector<String> m_objSeletedTSList;
	/**
	 * Sent as the Delay query parameter.
	 */
	private int m_nDelay;
	/**
	 * Store key of the chart's own curve; setChartData, setMaxViewTickSize and the delete code
	 * read the own curve under it, and DeleteCompareSecurity refuses to remove it.
	 */
	public String m_strLastSelTSOption="";
	/**
	 * Most points shown per curve; longer curves are cut to their first m_nMaxViewTickSize points.
	 */
	public int m_nMaxViewTickSize=10;
	// This hash contains key and Custom Date value for maintaining only latest selected date for one Series.
	private Hashtable<String ,String> m_objCustomDateHash = new Hashtable<String ,String>();
	
	private SortedMap<Integer, ExpiryInfo> m_objExpirySeqMap= Collections.synchronizedSortedMap(new TreeMap<Integer, ExpiryInfo>());
	/**
	 * Guards setMaxViewTickSize against a nested call while it runs.
	 */
	private boolean m_bIsMaxViewTick =false;

	// Chart settings read by loadProperties (Chart.properties beside this class).
	static Properties m_objProperties = new Properties();
	// Keys of the forward-curve value table's rows, in row order, and the colour of the chart's
	// own curve and of each compared curve (row key -> colour id -> colour), for ColorRenderer.
	Vector<String> m_objDurationVector = new Vector<String>();
	/**
	 * The up-trend colour of the price plotter's LTPChart.
	 */
	Color m_objBaseSecurityColor;
	/**
	 * Each new compared curve gets the next colour id, equal to the colour table's size at that
	 * moment: the first is 0, the second 1. Deleting a curve removes its key here but leaves its
	 * colour in place, so ids are not reused.
	 */
	Hashtable<String, Integer> m_objColorKeyAndCompSecHash = new Hashtable<String, Integer>();
	Hashtable<Integer, Color> m_objColorHashForCompSec = new Hashtable<Integer, Color>();
	// The comparison applet's LoadChart arguments (";"-joined) and configuration of each instrument
	// it put on the chart, by search key.
	public Hashtable<String, String> m_objSemicolonStringForLoadChartHash = new Hashtable<String, String>();
	public Hashtable<String, InstrumentConfiguration> m_objInstrumentConfigurationHash = new Hashtable<String, InstrumentConfiguration>();
	// Duration code (Constants) of the chart's own curve, from initChart's curve type.
	String m_strCurveDuration = Constants.ONEDAY;

	/**
	 * Reads the chart settings file into m_objProperties.
	 */
	public void loadProperties()
	{
		// getResourceAsStream resolves Chart.properties against this class's package; when it is
		// missing the stream is null, load throws, and the catch leaves m_objProperties as it was.
		try
		{
			InputStream l_objStream = getClass().getResourceAsStream("Chart.properties");
			m_objProperties.load(l_objStream);
			l_objStream.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Only creates the containers, the load executor and the synchronized performance map; layout
	 * and data come later from initChart.
	 */
	public MainFrameClass()
	{
		m_bRealTime = false;
		m_objData =new Vector<Tick>(0);
		m_strInstrumentID="";
		m_strSymbol="";

		m_strVersion="";
		
		setOpaque(true);
		
		m_objDemoExecutor = Executors.newSingleThreadExecutor();
		m_objPerfSortedMap = Collections.synchronizedSortedMap(new TreeMap<Long, Hashtable<String, Tick>>());
		m_objInstrumentIDStore = new Vector<String>();
		m_objSymbolNameStoreList = new Vector<String>();
		m_objLastUpdateTickStoreHash = new Hashtable<String, Tick>();					
		m_objKeyAndSymbolStoreHash =new Hashtable<String, String>();
		m_objSymbolAndKeyStoreHash =new  Hashtable<String, String>();

		m_objChartTypes = null ;
		m_objSeletedTSList=new Vector<String>();
	}
		
	/**
	 * Fills the three lookup tables from fixed names. The price tables depend on m_strVersion, so
	 * SetVersion must run first; with an empty edition only the common entries 0 to 9 and 0 to 5
	 * are added.
	 */
	private void InitlizedHash() 
	{
		m_objStudiesClassNameHash.put("Moving Average", "MovingAverage");
		m_objStudiesClassNameHash.put("Bollinger On price", "BollingerOnprice");
		m_objStudiesClassNameHash.put("Dema", "Dema");
		m_objStudiesClassNameHash.put("Tema", "Tema");
		m_objStudiesClassNameHash.put("Dyanamic Horizontal Line", "DyanamicHorizontalLine");
		m_objStudiesClassNameHash.put("Envelope", "Envelope");
		m_objStudiesClassNameHash.put("Horizontal Line", "HorizontalLine");
		m_objStudiesClassNameHash.put("IchiMoku", "IchiMoku");
		m_objStudiesClassNameHash.put("Keltner Channel", "KeltnerChannel");
		m_objStudiesClassNameHash.put("Linear Regression", "LinearRegressionIndicator");
		m_objStudiesClassNameHash.put("Parabolic SAR", "ParabolicSAR");
		m_objStudiesClassNameHash.put("Pivot Point", "PivotPoint");		
		m_objStudiesClassNameHash.put("Super Trend", "SuperTrend");
		m_objStudiesClassNameHash.put("Swing", "Swing");
		m_objStudiesClassNameHash.put("Vertical Line", "VerticalLine");
		m_objStudiesClassNameHash.put("Volume On Price", "VolumeonPrice");
		m_objStudiesClassNameHash.put("Zig Zag", "ZigZag");
		

		m_objIndicatorsClassNameHash.put("Absolute Deviation", "AbsoluteDeviation");
		m_objIndicatorsClassNameHash.put("Accumulation Distribution", "AccumulationDistribution");	
		m_objIndicatorsClassNameHash.put("ADX", "ADX");	
		m_objIndicatorsClassNameHash.put("Average True Range", "AverageTrueRange");
		m_objIndicatorsClassNameHash.put("Bollinger Band Width", "BollingerBandWidth");
		m_objIndicatorsClassNameHash.put("Chaikin Oscillator", "ChaikinOscillator");
		m_objIndicatorsClassNameHash.put("Change", "Change");
		m_objIndicatorsClassNameHash.put("ChaikinMoneyFlow", "ChaikinMoneyFlow");
		m_objIndicatorsClassNameHash.put("Commodity Channel Index", "CommodityChannelIndex");
		m_objIndicatorsClassNameHash.put("Directional Movement", "DirectionalMovement");
		m_objIndicatorsClassNameHash.put("Ease Of Movement", "EaseOfMovement");
		m_objIndicatorsClassNameHash.put("Force Index", "ForceIndex");
		m_objIndicatorsClassNameHash.put("High Low Spread", "HighLowSpread");
		m_objIndicatorsClassNameHash.put("Negative Volume Index", "NegativeVolumeIndex");
		m_objIndicatorsClassNameHash.put("MACD", "MACD");
		m_objIndicatorsClassNameHash.put("Median Price", "MedianPrice");
		m_objIndicatorsClassNameHash.put("Momentum", "Momentum");	
		m_objIndicatorsClassNameHash.put("Money Flow Index", "MoneyFlowIndex");
		m_objIndicatorsClassNameHash.put("On Balance Volume", "OnBalanceVolume");
		m_objIndicatorsClassNameHash.put("Open Interest", "OpenInterest");
		m_objIndicatorsClassNameHash.put("Performance Index","PerformanceIndex");
		m_objIndicatorsClassNameHash.put("Aroon", "Aroon");
		m_objIndicatorsClassNameHash.put("Aroon Oscillator", "AroonOscillator");
		m_objIndicatorsClassNameHash.put("Positive Volume Index", "PositiveVolumeIndex");
		m_objIndicatorsClassNameHash.put("Price And Volume Trend", "PriceAndVolumeTrend");
		m_objIndicatorsClassNameHash.put("ChandeMomentumOscillator", "ChandeMomentumOscillator");
		m_objIndicatorsClassNameHash.put("Price Oscillator", "PriceOscillator");
		m_objIndicatorsClassNameHash.put("DetrendedPriceOscillator", "DetrendedPriceOscillator");
		m_objIndicatorsClassNameHash.put("Price Rate Of Change", "PriceRateOfChange");
		m_objIndicatorsClassNameHash.put("Relative Strength Index", "RelativeStrengthIndex");
		m_objIndicatorsClassNameHash.put("Standard Deviation", "StandardDeviation");
		m_objIndicatorsClassNameHash.put("Stochastic Oscillator", "StochasticOscillator");
		m_objIndicatorsClassNameHash.put("Swing Index", "SwingIndex");
		m_objIndicatorsClassNameHash.put("TRIX", "TRIX");
		m_objIndicatorsClassNameHash.put("Typical Price", "TypicalPrice");
		m_objIndicatorsClassNameHash.put("Ultimate Oscillator", "UltimateOscillator");
		m_objIndicatorsClassNameHash.put("VerticalHorizontalFilter", "VerticalHorizontalFilter");
		m_objIndicatorsClassNameHash.put("Volume Chart", "VolumeChart");
		m_objIndicatorsClassNameHash.put("Volume Oscillator", "VolumeOscillator");
		m_objIndicatorsClassNameHash.put("Volume Rate Of Change", "VolumeRateOfChange");
		m_objIndicatorsClassNameHash.put("Williams Accumulation Distribution", "WilliamsAccumulationDistribution");
		m_objIndicatorsClassNameHash.put("Williams%R", "WilliamsPercentR");
		m_objIndicatorsClassNameHash.put("Weighted Closed", "WeightedClosed");
		m_objIndicatorsClassNameHash.put("Accumulation SwingIndex", "AccumulationSwingIndex");
		m_objIndicatorsClassNameHash.put("TradeVolumeIndex", "TradeVolumeIndex");
		m_objIndicatorsClassNameHash.put("Elliot Oscillator", "ElliotOscillator");
		m_objIndicatorsClassNameHash.put("True Strength Index", "TrueStrengthIndex");
		m_objIndicatorsClassNameHash.put("Mass Index", "MassIndex");
		m_objIndicatorsClassNameHash.put("Chaikin Volatility", "ChaikinVolatility");
		m_objIndicatorsClassNameHash.put("Performance Spread", "PerformanceSpread");
		m_objIndicatorsClassNameHash.put("Relative Comparative Strength", "RelativeComparativeStrength");

		m_objPriceIndicatorHash.put("0", "Indicators");
		m_objPriceIndicatorHash.put("1", "BollingerOnprice");
		m_objPriceIndicatorHash.put("2", "Dema");
		m_objPriceIndicatorHash.put("3", "DyanamicHorizontalLine");
		m_objPriceIndicatorHash.put("4", "Envelope");
		m_objPriceIndicatorHash.put("5", "HorizontalLine");
		m_objPriceIndicatorHash.put("6", "LinearRegressionIndicator");
		m_objPriceIndicatorHash.put("7", "MovingAverage");
		m_objPriceIndicatorHash.put("8", "Tema");
		m_objPriceIndicatorHash.put("9", "VerticalLine");
		// ZigZag is offered among price indicators only in the two Adv# editions.
		if(m_strVersion.equalsIgnoreCase("Adv#") || m_strVersion.equalsIgnoreCase("ALRT_DISBLD_Adv#"))
			m_objPriceIndicatorHash.put("10", "ZigZag");

		m_objLTPPriceIndicatorHash.put("0", "Indicators");
		m_objLTPPriceIndicatorHash.put("1", "BollingerOnprice");
		m_objLTPPriceIndicatorHash.put("2", "Dema");
		m_objLTPPriceIndicatorHash.put("3", "DyanamicHorizontalLine");
		m_objLTPPriceIndicatorHash.put("4", "Envelope");
		m_objLTPPriceIndicatorHash.put("5", "HorizontalLine");

		// From position 6 the LTP list differs by edition: Bas# adds five entries, the Adv#
		// editions twelve, any other edition none.
		if("Bas#".equals(m_strVersion))
		{
			m_objLTPPriceIndicatorHash.put("6", "LinearRegressionIndicator");
			m_objLTPPriceIndicatorHash.put("7", "MovingAverage");
			m_objLTPPriceIndicatorHash.put("8", "PivotPoint");
			m_objLTPPriceIndicatorHash.put("9", "Tema");
			m_objLTPPriceIndicatorHash.put("10", "VerticalLine");

		}
		if("Adv#".equals(m_strVersion) || "ALRT_DISBLD_Adv#".equals(m_strVersion))
		{
			m_objLTPPriceIndicatorHash.put("6", "IchiMoku");
			m_objLTPPriceIndicatorHash.put("7", "LinearRegressionIndicator");
			m_objLTPPriceIndicatorHash.put("8", "MovingAverage");
			m_objLTPPriceIndicatorHash.put("9", "ParabolicSAR");
			m_objLTPPriceIndicatorHash.put("10", "PivotPoint");
			m_objLTPPriceIndicatorHash.put("11", "Swing");
			m_objLTPPriceIndicatorHash.put("12", "SuperTrend");
			m_objLTPPriceIndicatorHash.put("13", "Tema");
			m_objLTPPriceIndicatorHash.put("14", "VerticalLine");
			m_objLTPPriceIndicatorHash.put("15", "VolumeonPrice");
			m_objLTPPriceIndicatorHash.put("16", "ZigZag");	
			m_objLTPPriceIndicatorHash.put("17", "KeltnerChannel");
		}
	} 

	/**
	 * Adds one expiry's tick to a series. The label counts the entries already there: the first
	 * expiry of a key is E1, the third E3. The TreeMap orders and matches entries by ExpiryInfo's
	 * comparison, so a put replaces an entry only when that comparison finds the two equal.
	 */
	public synchronized void AddOrUpdateFWCurveData(String f_strSearchKey ,Long f_nExpiryID,Long f_nDateTime,float f_nLTP,float f_nOpen,float f_nHigh,float f_nLow,long f_nVolume,long f_nOpenInt)
	{
		Tick l_objTick = new Tick(f_nDateTime.longValue(), f_nLTP,f_nOpen,f_nHigh, f_nLow, f_nVolume, f_nOpenInt);

		if(m_objForwardDataStoreHash.containsKey(f_strSearchKey))
		{
			SortedMap<ExpiryInfo , Tick> l_objTickHash = m_objForwardDataStoreHash.get(f_strSearchKey);
			ExpiryInfo l_objExpiryInfo = new ExpiryInfo("E"+(l_objTickHash.size() + 1), f_nExpiryID);
			l_objTickHash.put(l_objExpiryInfo,l_objTick);
		}
		else
		{
			// A first row for a key starts a new TreeMap, which is then stored under the key.
			SortedMap<ExpiryInfo , Tick> l_objTickHash = new TreeMap<ExpiryInfo,Tick>();
			ExpiryInfo l_objExpiryInfo = new ExpiryInfo("E"+(l_objTickHash.size() + 1), f_nExpiryID);
			l_objTickHash.put(l_objExpiryInfo,l_objTick);
		
			m_objForwardDataStoreHash.put(f_strSearchKey, l_objTickHash);
		}
	}
	
	/**
	 * Puts the tick stored for one expiry at position f_nCount of the chart's own curve and of
	 * each compared curve, then redraws; positions past a curve's length are left alone.
	 */
	public synchronized void UpdateAndChangeFWCurveData(ExpiryInfo f_objExpiryInfo,int f_nCount,int f_nPrevCount)
	{		
		// Nothing is stored yet, so there is nothing to swap in.
		if(m_objForwardDataStoreHash.size() <= 0)
			return;
		
		Tick l_objTick =null;
		if(m_objForwardDataStoreHash.containsKey(m_strLastSelTSOption))
			l_objTick = m_objForwardDataStoreHash.get(m_strLastSelTSOption).get(f_objExpiryInfo);
		
		// m_objData is edited in place here, so the plotters see the new tick without being handed
		// a new vector.
		if(l_objTick != null && f_nCount < m_objData.size())
			m_objData.setElementAt(l_objTick, f_nCount);
		
		/*
		 * To Update Data for Compare
		 */
		Plotter l_objLTPChart = m_objNewPlotterVector.get(0);
		// Only the compared curves of the first plotter follow the expiries; its studies do not.
		for(int l_nPCount = 0 ; l_nPCount < l_objLTPChart.m_objIndicatorConfigListVector.size();l_nPCount++)
		{
			if(!(l_objLTPChart.m_objIndicatorConfigListVector.get(l_nPCount) instanceof CompareSecurity))
				continue;
			CompareSecurity l_objCompareSecurity = (CompareSecurity)l_objLTPChart.m_objIndicatorConfigListVector.get(l_nPCount);
			Vector<float[]> l_objComSecList = l_objCompareSecurity.getIndicatorVector();
			
			if(m_objForwardDataStoreHash.containsKey(l_objCompareSecurity.getCompareSecurity()))
				l_objTick = m_objForwardDataStoreHash.get(l_objCompareSecurity.getCompareSecurity()).get(f_objExpiryInfo);
			
			if(l_objTick != null && f_nCount < l_objComSecList.size())
			{
				
				// Compared curves hold points as float arrays in the order LTP, open, high, low,
				// volume, open interest; GetExportData reads index 0 as the close.
				float[] l_objTickArray = new float[] {l_objTick.m_nLTP,l_objTick.m_nOpen,l_objTick.m_nHigh,l_objTick.m_nLow,
				                                      (float)l_objTick.m_nVolume,(float)l_objTick.m_nOpenInterest}; 
				l_objComSecList.setElementAt(l_objTickArray,f_nCount);
				l_objCompareSecurity.setIndicatorVector(l_objComSecList);
				
			}
		}
		// The plotter is restarted so it draws again, then setChartData1 recomputes every
		// plotter's coordinates from the updated data.
		l_objLTPChart.start();
		 
		setChartData1(0,false);
	}
	

    // This method is used for adding Compare Securities.
	public synchronized void AddCompareData(final String f_strKey,long f_nTimeDuration,final short f_nOperationCode,
            final String f_strSelTSOption,final String f_strCustomDate) {
        // A duration already loaded as a compared curve is not fetched again.
        if(m_objSeletedTSList.contains(f_strSelTSOption))
			return;
		else {
			m_objDemoExecutor.submit(new Runnable() {
				@Override
				public void run() {
					try {
						// Checked again when the job runs, since an earlier queued job may have
						// added the option between the submit and the run.
						if(m_objSeletedTSList.contains(f_strSelTSOption))
							return ;

						// Marks a load in progress: Update drops live ticks and every plotter
						// shows its loading state until the flags are cleared at the end or in the
						// catch.
						m_nGetDataStatus = -1;
						m_bIsDataLoaded = true;

						setDataLoadedFlag(m_bIsDataLoaded);
						// Operation 1 is a custom date: a key keeps only its latest date, so a
						// different earlier date for the same key is deleted first and the same
						// date again is ignored.
						if(f_nOperationCode == 1) {
							if(m_objCustomDateHash.containsKey(f_strKey)) {
								String l_strPrevSelDate = m_objCustomDateHash.get(f_strKey);
								if(l_strPrevSelDate.equalsIgnoreCase(f_strSelTSOption)) 
									return;
								else 
									DeleteCompareSecurity(l_strPrevSelDate);
							}
						}
						String l_strTypeOfData = "";

						// Request type is 4|operation|value: operation 0 sends the duration
						// converted by Constants.DateToSeconds, operation 1 sends the custom date
						// text.
						if(f_nOperationCode == 0)
							l_strTypeOfData = "4|"+f_nOperationCode+"|"+String.valueOf(Constants.DateToSeconds(f_nTimeDuration));
						else
							l_strTypeOfData = "4|"+f_nOperationCode+"|"+f_strCustomDate;
						// The rows are requested for the chart's own instrument and stored under
						// the option string, so the new curve sits in the store beside the chart's
						// own curve.
						FiilFwdDataMap(getTokenizeData(l_strTypeOfData),f_strSelTSOption);

						// The view is reset to the whole chart before the new curve is drawn.
						m_nStartIndex = 0;
						m_nEndIndex = m_objData.size();

						InstrumentConfiguration l_objInstrumentConfiguration = new InstrumentConfiguration();
						l_objInstrumentConfiguration.m_strInstrumentID = f_strSelTSOption;
						l_objInstrumentConfiguration.m_strSymbol = f_strSelTSOption;
						Plotter l_objPlotter = m_objNewPlotterVector.elementAt(0);

						CompareSecurity l_objCompareSecurity = new CompareSecurity(MainFrameClass.this, l_objInstrumentConfiguration);

						Vector<float[]> l_objCompareSecurityVector = GeneralMethods.GetDataVector(f_strSelTSOption, m_objForwardDataStoreHash);
						// The compared curve is cut to the first m_nMaxViewTickSize points; with a
						// limit of 10 a 14-point curve keeps points 0 to 9.
						if(l_objCompareSecurityVector.size() > m_nMaxViewTickSize)
							l_objCompareSecurity.setIndicatorVector(new Vector<float[]> (l_objCompareSecurityVector.subList(0, m_nMaxViewTickSize)));
						else
							l_objCompareSecurity.setIndicatorVector(l_objCompareSecurityVector);

						// The chart's own curve is reloaded from the store and cut the same way.
						// Without it, m_objData is filled with one placeholder tick per compared
						// point, all prices 1e-11, so the axis still has points to draw against.
						if(m_objForwardDataStoreHash.containsKey(m_strLastSelTSOption)) {
							m_objData = GeneralMethods.GetTickDataVector(m_strLastSelTSOption, m_objForwardDataStoreHash);

							if(m_objData.size() > m_nMaxViewTickSize)
								m_objData = new Vector<Tick>(m_objData.subList(0, m_nMaxViewTickSize));
						} else {
							m_objData.clear();

							for(int l_nCount = 0; l_nCount < l_objCompareSecurity.getIndicatorVector().size(); l_nCount++)
								m_objData.add(new Tick(0L, 1E-11f, 1E-11f, 1E-11f, 1E-11f, 0L, 0L));
						}

						// The compared curve joins the price plotter's indicator list, where the
						// drawing, save and expiry code look for CompareSecurity entries.
						l_objPlotter.m_objIndicatorConfigListVector.add(l_objCompareSecurity);
						l_objCompareSecurity.setGeneralConfigPanel(l_objPlotter);

						String l_strIndicatorToString = l_objCompareSecurity.getIndicatorClassName();

						GeneralConfigFrameClass l_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
						l_objGeneralConfigFrameClass.m_objIndicator = l_objCompareSecurity;
						l_objGeneralConfigFrameClass.m_objPlotter = l_objPlotter;
						// The frame gets its own copy of the list as it is now.
						l_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)l_objPlotter.m_objIndicatorConfigListVector.clone();

						l_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(l_strIndicatorToString, l_objGeneralConfigFrameClass);
						l_objPlotter.m_objGeneralizeConfigFrame.setState(0);
						l_objPlotter.m_objGeneralizeConfigFrame.setVisible(true);

						// Every compared curve of the plotter is recut from the store, not only
						// the new one.
						SetCompareSecurityDataFromStore(l_objPlotter);


						// With fewer expiries than the view there are no combos to follow.
						if(null != m_objExpiryPanel.getExpiryComboList())
							GetDataAsPerComboList();

						// The plotter's range is recomputed with the new curve before drawing.
						l_objPlotter.setNewPlotterMinMax();

						for(int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++) {
							l_objPlotter = m_objNewPlotterVector.elementAt(l_nCount);
						}

						setChartData1(0, false);

						// When the new curve has at least as many points as the expiry panel
						// lists, its expiry labels replace the panel's and the grid follows the
						// rebuilt panel.
						if(l_objCompareSecurity.getIndicatorVector().size() >=  m_objExpiryPanel.getExpiryList().size() ) {
							Vector<ExpiryInfo> l_objExpiryList = null;
							if(m_objForwardDataStoreHash.containsKey(l_objCompareSecurity.getCompareSecurity())) {
								l_objExpiryList = new Vector<ExpiryInfo>( (m_objForwardDataStoreHash.get(l_objCompareSecurity.getCompareSecurity())).keySet());

								m_objExpiryPanel.setExpiryList(l_objExpiryList);
								m_objExpiryPanel.AddComponents(m_objNewPlotterVector.get(0).m_nGlobalPX);
								m_nDrawGridVertical = m_objExpiryPanel.getDrawVerGridArray();
							}
						}


						// The value table row for the key is filled from the uncut curve.
						m_objFwdCurveValTabel.UpdateRow(f_strKey,l_objCompareSecurityVector);
						// The data table is added and built only for the first compared curve;
						// afterwards it is only put back when tableDispose has taken it away.
						if(!m_bCheckDisplayTable) {
							AddTable();
							m_objDisplayTable.BuildUI();

							m_bCheckDisplayTable = true;
						}
						if(m_bAddTable)
							AddTable();

						m_bIsDataLoaded = false;

						setDataLoadedFlag(m_bIsDataLoaded);
						// Colour id for the value table, taken before the colour is stored so it
						// equals the table's size: 0 for the first curve.
						m_objColorKeyAndCompSecHash.put(f_strKey, m_objColorHashForCompSec.size());
						m_objColorHashForCompSec.put(m_objColorHashForCompSec.size(), l_objCompareSecurity.m_objUpTrendColor);
						// Only duration options go into the selected list; custom dates are
						// tracked per key in m_objCustomDateHash.
						if(f_nOperationCode == 0)
							m_objSeletedTSList.add(f_strSelTSOption);
						if(f_nOperationCode == 1)
							m_objCustomDateHash.put(f_strKey, f_strSelTSOption);

						// Both the normal path and the error path clear the loading flag, so the
						// busy state never stays set after an exception; a failed load keeps status -1.
						m_nGetDataStatus = 0;
					}
					catch(Exception ex) {
						ex.printStackTrace();

						m_bIsDataLoaded = false;

						setDataLoadedFlag(m_bIsDataLoaded);
						m_nGetDataStatus = -1;
					}
				}
			});
        }
    }
    
	/**
	 * Rebuilds the first m_nMaxViewTickSize positions from the expiry combo boxes: position i of
	 * the own curve and of each compared curve becomes the stored tick of the expiry chosen in
	 * combo i. If combo 2 shows E5, position 2 of every curve holding E5 gets its E5 tick. Callers
	 * check first that the combo list exists.
	 */
	public synchronized void GetDataAsPerComboList() {
		JComboBox []l_objExpComboList = m_objExpiryPanel.getExpiryComboList();
		Tick l_objTick = null;
		ExpiryInfo l_objSItem = null;
		Plotter l_objLTPChart = m_objNewPlotterVector.get(0); 

		// Stops at the view size or the combo count, whichever is smaller.
		for(int l_nCount = 0; l_nCount < m_nMaxViewTickSize && 
		l_nCount < l_objExpComboList.length; l_nCount++) {

			l_objSItem = (ExpiryInfo)(l_objExpComboList[l_nCount]).getSelectedItem();

			if(m_objForwardDataStoreHash.containsKey(m_strLastSelTSOption))
				l_objTick = m_objForwardDataStoreHash.get(m_strLastSelTSOption).get(l_objSItem);
			if(l_objTick != null && l_nCount < m_objData.size())
				m_objData.setElementAt(l_objTick, l_nCount);

			for(int l_nPCount = 0; l_nPCount < l_objLTPChart.m_objIndicatorConfigListVector.size(); l_nPCount++) {
				// Only the compared curves follow the combos; studies in the list are passed over.
				if(!(l_objLTPChart.m_objIndicatorConfigListVector.get(l_nPCount) instanceof CompareSecurity))
					continue;
				CompareSecurity l_objCompareSecurity = (CompareSecurity)l_objLTPChart.m_objIndicatorConfigListVector.get(l_nPCount);

				Vector<float[]> l_objComSecList = l_objCompareSecurity.getIndicatorVector();

				if(m_objForwardDataStoreHash.containsKey(l_objCompareSecurity.getCompareSecurity()))
					l_objTick = m_objForwardDataStoreHash.get(l_objCompareSecurity.getCompareSecurity()).get(l_objSItem);
				if(l_objTick != null && l_nCount < l_objComSecList.size()) {

					// Same float layout as the other compared-curve points: LTP, open, high, low,
					// volume, open interest.
					float[] l_objTickArray = new float[] { l_objTick.m_nLTP, l_objTick.m_nOpen, l_objTick.m_nHigh, 
					l_objTick.m_nLow, l_objTick.m_nVolume, l_objTick.m_nOpenInterest };
					l_objComSecList.setElementAt(l_objTickArray, l_nCount);
					l_objCompareSecurity.setIndicatorVector(l_objComSecList);
				}
			}
		}
	}
    /**
     * Changes how many points each curve shows and rebuilds the chart around it. Going from 10 to
     * 5 keeps the first five points of every curve and rebuilds the expiry panel for five columns;
     * going up takes more points from the store, up to each curve's length.
     */
    public synchronized void setMaxViewTickSize(Integer f_nMaxViewTick) {
        // A nested call while this one runs is ignored; the flag is cleared at the end.
        if(m_bIsMaxViewTick) 
            return;
		
        m_bIsMaxViewTick = true;
        m_nMaxViewTickSize = f_nMaxViewTick;

        // Without a stored own curve the chart gets exactly f_nMaxViewTick placeholder ticks.
        if(m_objForwardDataStoreHash.containsKey(m_strLastSelTSOption)) {
			m_objData = GeneralMethods.GetTickDataVector(m_strLastSelTSOption, m_objForwardDataStoreHash);

            if(m_objData.size() > m_nMaxViewTickSize)
            	m_objData = new Vector<Tick>(m_objData.subList(0, m_nMaxViewTickSize));
		} else {
			m_objData.clear();

            for(int l_nCount = 0; l_nCount < m_nMaxViewTickSize; l_nCount++)
				m_objData.add(new Tick(0L, 1E-11f, 1E-11f, 1E-11f, 1E-11f, 0L, 0L));
		}

        // Both the frame and the price plotter get the full new window.
        m_nStartIndex = 0;
		m_nEndIndex = m_objData.size();
		Plotter l_objPlotter = m_objNewPlotterVector.get(0);

        l_objPlotter.m_nStartIndex = 0;
        l_objPlotter.m_nEndIndex = m_objData.size();
		
        CompareSecurity l_objCompareSecurity = null;

        // Each compared curve is recut from the store to the new size.
        for(int l_nCount = 0; l_nCount < l_objPlotter.m_objIndicatorConfigListVector.size(); l_nCount++) {
            if(l_objPlotter.m_objIndicatorConfigListVector.elementAt(l_nCount) instanceof CompareSecurity) {
				l_objCompareSecurity = (CompareSecurity)l_objPlotter.m_objIndicatorConfigListVector.elementAt(l_nCount);

				Vector l_objCompareSecurityVector1 = GeneralMethods.GetDataVector(l_objCompareSecurity.getCompareSecurity(), m_objForwardDataStoreHash);
				if(l_objCompareSecurityVector1.size() > m_nMaxViewTickSize)
					l_objCompareSecurity.setIndicatorVector(new Vector<float[]> (l_objCompareSecurityVector1.subList(0, m_nMaxViewTickSize)));
				else
					l_objCompareSecurity.setIndicatorVector(l_objCompareSecurityVector1);
            }
        }

        l_objPlotter.setNewPlotterMinMax();

		for(int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++) {
			l_objPlotter = m_objNewPlotterVector.elementAt(l_nCount);
		}

        setChartData1(0, false);
        // The expiry panel is told the new size before it rebuilds, and the grid lines then follow
        // the panel.
        m_objExpiryPanel.setMaxViewTickSize(f_nMaxViewTick);
        m_objExpiryPanel.AddComponents(m_objNewPlotterVector.get(0).m_nGlobalPX);
        m_nDrawGridVertical = m_objExpiryPanel.getDrawVerGridArray();
		m_bIsMaxViewTick = false;
    }
	/**
	 * Requests data for the chart's own instrument.
	 */
	private String getTokenizeData(String  f_strTypeOfdata) {
		return getTokenizeData(m_strInstrumentID, f_strTypeOfdata);
	}

	// The answer to a request of that type on another search key
	private String getTokenizeData(String f_strSearchKey, String  f_strTypeOfdata) {
		String l_strData = "";
        String l_strUrl = "";

		try {
			// A null or empty search key returns an empty answer without any request.
			if(f_strSearchKey == null || f_strSearchKey.equalsIgnoreCase(""))
				return "";

			// Query layout: address?Key=k&SearchKey=s&TypeOfData=t&Delay=d. Only spaces are
			// encoded afterwards, so a type such as 4|0|n goes out with its bars as written.
			l_strUrl = m_strWebAddress+ "?Key=" + m_strkey + "&SearchKey="+f_strSearchKey +"&TypeOfData="+f_strTypeOfdata+"&Delay="+String.valueOf(m_nDelay);

			//encode spaces for the URL
			l_strUrl = l_strUrl.replace(" ","%20");

			URL l_objFileURL = new URL(l_strUrl);
			URLConnection l_objHttpConnection = null;

			// When ProxyHandler reports a proxy, the connection goes through an HTTP proxy at its
			// address and port.
			if(ProxyHandler.isProxyHandled()) {
				l_objHttpConnection = l_objFileURL.openConnection((new Proxy(Proxy.Type.HTTP,new InetSocketAddress(ProxyHandler.getProxyIP(),ProxyHandler.getProxyPort()))));
			}
			else {
				l_objHttpConnection = l_objFileURL.openConnection();
			}

			l_objHttpConnection.connect();

			InputStream l_objInStream = l_objHttpConnection.getInputStream();

			// The loop reads, blocking, until the end of the stream, whether or not a content
			// length was sent.
			ByteArrayOutputStream l_objBufferStream = new ByteArrayOutputStream();
			byte [] l_btTemp = new byte[4096];
			int l_nNoOfBytesRead;
			while ((l_nNoOfBytesRead = l_objInStream.read(l_btTemp)) != -1) {
				l_objBufferStream.write(l_btTemp, 0, l_nNoOfBytesRead);
			}
			byte[] l_btDatabuffer = l_objBufferStream.toByteArray();

			CByteArray l_objDecompressed = new CByteArray();

			// The body is decompressed by Constants.doDeCompression; when that returns -1 the
			// answer is empty. The text is decoded in the platform's default charset.
			if(-1 != Constants.doDeCompression(l_btDatabuffer, l_objDecompressed))
				l_strData = new String(l_objDecompressed.get());
			else
				l_strData = "";

			l_objInStream.close();
        } catch(Exception ex) {
			ex.printStackTrace();
        }
		// The answer, empty after any failure, is echoed to standard output and returned.
		System.out.println(l_strData);

		return l_strData;
    }
    /**
     * Stores rows for the chart's own instrument.
     */
    private void FiilFwdDataMap(String f_strFwdDataString,String f_strSelectedTS) {
        FiilFwdDataMap(f_strFwdDataString, f_strSelectedTS, m_strInstrumentID);
    }

    // Stores the rows of that search key
    private void FiilFwdDataMap(String f_strFwdDataString,String f_strSelectedTS,String f_strSearchKey) {
        // Lines are split on CR and LF characters; StringTokenizer treats each as a delimiter and
        // skips empty lines.
        String INFOFEED_LINE_SEPERATOR = "\r\n";
        String INFOFEED_FIELD_SEPERATOR = "~";
        String m_strDataLine = "";
	
        StringTokenizer l_objLineTokens = new StringTokenizer(f_strFwdDataString,INFOFEED_LINE_SEPERATOR);	
	
        String l_strPrevExpiry = "";

        while(l_objLineTokens.hasMoreTokens()) {

            m_strDataLine = l_objLineTokens.nextToken();
			
			// Lines that start with '~' or contain no '~' are skipped.
			if(!m_strDataLine.startsWith(INFOFEED_FIELD_SEPERATOR) && m_strDataLine.indexOf(INFOFEED_FIELD_SEPERATOR) != -1) {

                // Fields in order: key, date, time, one skipped field, expiry, LTP, open, high,
                // low, one skipped field, volume, open interest. StringTokenizer collapses empty
                // fields, so an empty field shifts the ones after it, and a short line throws
                // NoSuchElementException to the caller.
                StringTokenizer stringtokenizer = new StringTokenizer(m_strDataLine, INFOFEED_FIELD_SEPERATOR);
				
				// Only rows whose first field equals the search key, ignoring case, are stored. Rows
				// for other instruments are ignored.
				if(f_strSearchKey.equalsIgnoreCase(stringtokenizer.nextToken().trim())) {

                    String l_strDate = stringtokenizer.nextToken().trim(); //Trading Date
                    String l_strTime = stringtokenizer.nextToken().trim(); //Time Seconds
                    stringtokenizer.nextToken().trim();
                    String l_strExpiry = stringtokenizer.nextToken().trim();

                    String l_strLTP = stringtokenizer.nextToken().trim();
                    String l_strOpen = stringtokenizer.nextToken().trim();
                    String l_strHigh = stringtokenizer.nextToken().trim();
                    String l_strLow = stringtokenizer.nextToken().trim();
                    stringtokenizer.nextToken().trim();
                    String l_strVolume = stringtokenizer.nextToken().trim();
                    String l_strOpenInterest = stringtokenizer.nextToken().trim();

					
					// Rows with a zero LTP are not stored.
					if(Float.valueOf(l_strLTP).floatValue() != 0 ) {
						// Only the first row of each run of equal expiries is stored: rows for
						// expiries A, A, B, A store A, B, then A again as a new entry.
						if(!l_strPrevExpiry.equalsIgnoreCase(l_strExpiry)) {

							l_strPrevExpiry = l_strExpiry;

                            // The date and time texts are joined before parsing, so the stored
                            // date-time is the two digit runs side by side, the form TimeInMills
                            // splits by position.
                            AddOrUpdateFWCurveData(f_strSelectedTS, Long.valueOf(l_strExpiry), Long.valueOf(l_strDate + l_strTime),
                                                   Float.valueOf(l_strLTP), Float.valueOf(l_strOpen), Float.valueOf(l_strHigh), Float.valueOf(l_strLow),
												Long.valueOf(l_strVolume), Long.valueOf(l_strOpenInterest));
							
							System.out.println(f_strSelectedTS+"  :--- ");
							System.out.println(l_strExpiry);
						}
					}
				}
			}
        }
    }

	/**
	 * The getters below return the live collections, so callers' changes show up in the chart's
	 * own state.
	 */
	protected Vector<String> GetInstrumentIDStore() {
		return m_objInstrumentIDStore;
	}
	
	protected Vector<String> GetSymbolNameStore(){
		return m_objSymbolNameStoreList;
	}
	protected Hashtable<String,String> GetKeyAndSymbolStoreHash() {
		return m_objKeyAndSymbolStoreHash;
	}
	protected Hashtable<String,String> GetSymbolAndKeyStoreHash() {
		return m_objSymbolAndKeyStoreHash;
	}

	/**
	 * Removes a compare security from the chart and recomputes the plotted
	 * data.
	 */
	protected synchronized void DeleteCompareSecurity(
			String f_strCompareSecurity) {
		// f_strCompareSecurity is the key the user chose; when a custom date was stored for it,
		// the series lives under that date, so the date is used as the store key.
		boolean m_bIsCustom = false;
		String l_strCustomSecurity = f_strCompareSecurity;
		if (m_objCustomDateHash.containsKey(f_strCompareSecurity)) {
			l_strCustomSecurity = m_objCustomDateHash
					.get(f_strCompareSecurity);
		}
		// The chart's own curve is never removed this way.
		if (l_strCustomSecurity.equalsIgnoreCase(m_strLastSelTSOption))
			return;
		if (m_objForwardDataStoreHash.containsKey(l_strCustomSecurity)) {
			m_objForwardDataStoreHash.remove(l_strCustomSecurity);
		}
		// The own curve is reloaded and cut to the view size, or replaced by m_nMaxViewTickSize
		// placeholder ticks when it has no stored series.
		if (m_objForwardDataStoreHash.containsKey(m_strLastSelTSOption)) {
			m_objData = GeneralMethods.GetTickDataVector(m_strLastSelTSOption,
					m_objForwardDataStoreHash);
			if (m_objData.size() > m_nMaxViewTickSize) {
				m_objData = new Vector<Tick>(m_objData.subList(0,
						m_nMaxViewTickSize));
			}
		} else {
			m_objData.clear();
			for (int l_nCount = 0; l_nCount < m_nMaxViewTickSize; l_nCount++) {
				m_objData.add(new Tick(0L, 0.00000000001f, 0.00000000001f,
						0.00000000001f, 0.00000000001f, 0L, 0L));
			}
		}

		if (m_objData.size() > m_nMaxViewTickSize) {
			m_objData = new Vector<Tick>(m_objData.subList(0,
					m_nMaxViewTickSize));
		}
		// Only the first matching compared curve is removed from the price plotter; its config
		// frame entry goes too and the plotter's range is redrawn.
		Plotter l_objLTPPlotter = m_objNewPlotterVector.get(0);
		int l_nCount = 0;
		while (l_nCount < l_objLTPPlotter.m_objIndicatorConfigListVector.size()) {
			// Studies share the list; only the compared curves are matched.
			if (!(l_objLTPPlotter.m_objIndicatorConfigListVector.get(l_nCount) instanceof CompareSecurity)) {
				l_nCount++;
				continue;
			}
			CompareSecurity l_objCompareSec = (CompareSecurity) l_objLTPPlotter.m_objIndicatorConfigListVector
					.get(l_nCount);
			if (l_objCompareSec.getCompareSecurity().equalsIgnoreCase(
					l_strCustomSecurity)) {
				l_objLTPPlotter.m_objIndicatorConfigListVector
						.remove(l_objCompareSec);
				l_objLTPPlotter.m_objGeneralizeConfigFrame.removeHash(
						l_objCompareSec.getCompareSecurity(), false,
						l_objCompareSec);
				l_objLTPPlotter.setNewPlotterMinMax();
				l_objLTPPlotter.start();
				break;
			}
			l_nCount++;
		}

		// Every plotter is then recomputed over the whole data with its compared curves recut from
		// the store.
		if (m_objNewPlotterIndicatorVector.size() > 0) {
			for (int l_nCount1 = 0; l_nCount1 < m_objNewPlotterVector.size(); l_nCount1++) {
				Plotter l_objIndicatorPlotter = m_objNewPlotterVector
						.elementAt(l_nCount1);
				NewPlotterIndicator l_objCompObject = m_objNewPlotterIndicatorVector
						.elementAt(l_nCount1);

				// The plotter's indicator is emptied before ComputeCoordinates refills it.
				l_objCompObject.ClearAllVector();
				for (int l_nCount11 = 0; l_nCount11 < l_objIndicatorPlotter.m_objIndicatorConfigListVector
						.size(); l_nCount11++) {
					if (l_objIndicatorPlotter.m_objIndicatorConfigListVector
							.elementAt(l_nCount11) instanceof CompareSecurity) {

						CompareSecurity l_objCompareSecurity = (CompareSecurity) l_objIndicatorPlotter.m_objIndicatorConfigListVector
								.elementAt(l_nCount11);
						Vector<float[]> l_objCompareSecurityVector = GeneralMethods
								.GetDataVector(l_objCompareSecurity
										.getCompareSecurity(),
										m_objForwardDataStoreHash);
						if (l_objCompareSecurityVector.size() > m_nMaxViewTickSize) {
							l_objCompareSecurity
									.setIndicatorVector(new Vector<float[]>(
											l_objCompareSecurityVector
													.subList(0,
															m_nMaxViewTickSize)));
						} else {
							l_objCompareSecurity
									.setIndicatorVector(l_objCompareSecurityVector);
						}
					}
				}

				// Called before ComputeCoordinates because the coordinates depend on the current
				// combo-list data selection; with fewer expiries than the view there are no combos.
				if (null != m_objExpiryPanel.getExpiryComboList())
					GetDataAsPerComboList();
				Vector l_objDataVector = l_objCompObject.ComputeCoordinates(
						m_objData, l_objIndicatorPlotter.getWidth(),
						l_objIndicatorPlotter.getHeight(), 0, m_objData.size(),
						l_objCompObject.getPeriod(), l_objIndicatorPlotter.px,
						l_objIndicatorPlotter.py);
				l_objIndicatorPlotter.getDataToPlot(l_objDataVector);
				l_objIndicatorPlotter.setCheckRepaint(1);
			}
			m_objCenterPanel.repaint();
		}
		// Bookkeeping is removed under two names: the store key for the selected list and the data
		// handler, the user's key for the custom-date, colour, load, configuration and value
		// tables.
		if (m_objSeletedTSList.contains(l_strCustomSecurity)) {
			m_objSeletedTSList.remove(l_strCustomSecurity);
		}
		if (m_objCustomDateHash.containsKey(f_strCompareSecurity)) {
			m_objCustomDateHash.remove(f_strCompareSecurity);
		}
		m_objColorKeyAndCompSecHash.remove(f_strCompareSecurity);
		// A deleted instrument can be loaded again and no longer counts toward the maximum.
		m_objSemicolonStringForLoadChartHash.remove(f_strCompareSecurity);
		m_objInstrumentConfigurationHash.remove(f_strCompareSecurity);
		m_objInstrumentIDStore.remove(f_strCompareSecurity);
		m_objFwdCurveValTabel.UpdateRow(f_strCompareSecurity);
		m_objHandler.DeleteCompareSecurity(l_strCustomSecurity);
		
	}

	/**
	 * Initializes the chart panels, buttons and plotters for the given
	 * instrument.
	 */
	public void initChart(DataFetcher f_objDataFetcher,
			String f_strTemplateString,
			InstrumentConfiguration f_objInstrumentConfiguration,
			short f_nChartType, PerfChart f_objPerfChart) {
		// Order matters: the handler and chart type come first, InitlizedHash needs the edition,
		// the number format must exist before any Plotter is built, and the layout is complete
		// before the first load is queued near the end.
		try {
			m_objDataFetcher = f_objDataFetcher;
			m_objHandler = new CInstrumentDataHandler();
			m_objPerfChart = f_objPerfChart;
			setDoubleBuffered(false);
			m_nChartType = f_nChartType;
			// Chart type 10002 has no tools module, so no magnet and no delete-tool button.
			if (m_nChartType == CInfoFeedChartConstants.PERFORMANCECHARTTYPE) {
				m_bAddToolsModule = false;
			}
			long l_nTimeDuration;
			m_objBasicInstrumentConfiguration = f_objInstrumentConfiguration;
			setLayout(new BorderLayout());
			setBorder(new LineBorder(Color.gray, 1, true));
			// Builds m_objNumberFormat before the plotters that receive it.
			setDecimal(f_objInstrumentConfiguration.m_nDecimals);
			m_strInstrumentID = f_objInstrumentConfiguration.m_strInstrumentID;
			// The chart's own instrument becomes the first entry of every instrument list.
			m_objInstrumentIDStore.add(m_strInstrumentID);
			m_objSymbolNameStoreList.add(f_objInstrumentConfiguration.m_strSymbol);
			m_objKeyAndSymbolStoreHash.put(
					f_objInstrumentConfiguration.m_strInstrumentID,
					f_objInstrumentConfiguration.m_strSymbol);
			m_objSymbolAndKeyStoreHash.put(
					f_objInstrumentConfiguration.m_strSymbol,
					f_objInstrumentConfiguration.m_strInstrumentID);

			m_strSymbol = f_objInstrumentConfiguration.m_strSymbol;
			m_nShowVolume = f_objInstrumentConfiguration.m_nShowVolume;
			m_nDayStartTime = f_objInstrumentConfiguration.m_nScripOpenTime;
			InitlizedHash();
			m_objChartSetting = new ChartSetting(this);
			m_objMainPanel = new JPanel();
			m_objMainPanel.setDoubleBuffered(false);
			m_objMainPanel.setBackground(Color.WHITE.brighter());
			// Preferred sizes derive from the panel's current size: 90 percent of its width for
			// the main panel, and 80 percent of that height for the centre panel.
			m_objMainPanel.setPreferredSize(new Dimension((getWidth() * 90) / 100,
					getHeight()));
			m_objMainPanel.setLayout(new BorderLayout());
			m_objCenterPanel = new JPanel();
			m_objCenterPanel.setDoubleBuffered(false);
			m_objCenterPanel.setOpaque(true);
			m_objCenterPanel.setLayout(new CenterPanelBoxLayout(m_objCenterPanel,
					BoxLayout.Y_AXIS));
			m_objCenterPanel.setBackground(Color.WHITE.brighter());
			m_objCenterPanel.setPreferredSize(new Dimension(Math
					.round((float) m_objMainPanel.getPreferredSize().getWidth()),
					Math.round((float) ((m_objMainPanel.getPreferredSize()
							.getHeight() * 80) / 100.00))));
			m_objSouthPanel = new JPanel();
			m_objSouthPanel.setPreferredSize(new Dimension(getWidth(), 120));
			// Two rows: the date axis above the scroll-bar row.
			m_objSouthPanel.setLayout(new GridLayout(2, 0, 0, 0));

			m_objSouthPanel.setDoubleBuffered(false);
			m_objSouthPanel.setOpaque(true);
			m_objSouthPanel.setBackground(Color.WHITE.brighter());

			m_objCXAxisPanel = new JPanel();
			m_objCXAxisPanel.setPreferredSize(new Dimension(Math
					.round((float) m_objSouthPanel.getPreferredSize().getWidth()),
					Math.round((float) m_objSouthPanel.getPreferredSize()
							.getHeight())));
			m_objCXAxisPanel.setLayout(new BorderLayout());
			m_objCXAxisPanel.setDoubleBuffered(false);
			m_objCXAxisPanel.setOpaque(true);

			m_objCXAxisFiller = new JPanel();
			m_objCXAxisFiller.setBackground(Color.WHITE.brighter());
			m_objCXAxisFiller.setPreferredSize(new Dimension(50, 50));

			m_objSouthScrollBarPanel = new JPanel();
			m_objSouthScrollBarPanel
					.setPreferredSize(new Dimension(Math.round((float) m_objSouthPanel
							.getPreferredSize().getWidth()), Math
							.round((float) m_objSouthPanel.getPreferredSize()
									.getHeight())));
			m_objSouthScrollBarPanel.setDoubleBuffered(false);
			m_objSouthScrollBarPanel.setOpaque(true);
			m_objSouthScrollBarPanel.setLayout(new BorderLayout());
			m_objScrollBar = new JScrollBar(JScrollBar.HORIZONTAL);

			m_objZoomPanel = new JPanel();

			// With the tools module the zoom panel is 155 pixels wide for seven button columns,
			// without it 115 pixels for five.
			if (m_bAddToolsModule) {

				m_objMagnet = new JButton("G", new ImageIcon(getClass().getResource("MagnetInactive.png")));
				m_objDeleteSelectedToolORIndicator = new JButton("D", new ImageIcon(getClass().getResource("ToolDelete.png")));
				SetButtonProperty(m_objMagnet, "Magnet");
				m_objMagnet.setMnemonic(KeyEvent.VK_M);

				SetButtonProperty(m_objDeleteSelectedToolORIndicator,
						"DeleteSelectedToolORIndicator");
				m_objDeleteSelectedToolORIndicator.setMnemonic(KeyEvent.VK_T);

				m_objZoomPanel
						.setPreferredSize(new Dimension(
								155, Math
								.round((float) m_objSouthScrollBarPanel
										.getPreferredSize().getHeight())));
				m_objZoomPanel
						.setMaximumSize(new Dimension(
								155, Math
								.round((float) m_objSouthScrollBarPanel
										.getPreferredSize().getHeight())));
				m_objZoomPanel.setLayout(new GridLayout(1, 7, 0, 0));

			} else {
				m_objZoomPanel
						.setPreferredSize(new Dimension(
								115, Math
								.round((float) m_objSouthScrollBarPanel
										.getPreferredSize().getHeight())));
				m_objZoomPanel
						.setMaximumSize(new Dimension(
								115, Math
								.round((float) m_objSouthScrollBarPanel
										.getPreferredSize().getHeight())));
				m_objZoomPanel.setLayout(new GridLayout(1, 5, 0, 0));

			}
			m_objZoomPanel.setDoubleBuffered(false);
			m_objZoomPanel.setOpaque(true);
			// setZoomPanel needs the magnet and delete buttons created above when the tools module
			// is on.
			setZoomPanel(m_objZoomPanel);

			m_objConfigurationButtonPanel = new JPanel();
			m_objConfigurationButtonPanel
					.setPreferredSize(new Dimension(
							140, Math
									.round((float) m_objSouthScrollBarPanel
											.getPreferredSize().getHeight())));
			m_objConfigurationButtonPanel
					.setMaximumSize(new Dimension(
							140, Math
									.round((float) m_objSouthScrollBarPanel
											.getPreferredSize().getHeight())));
			m_objConfigurationButtonPanel.setLayout(new GridLayout(1, 6, 0, 0));
			m_objConfigurationButtonPanel.setDoubleBuffered(false);
			m_objConfigurationButtonPanel.setOpaque(true);
			// Six configuration buttons share the 140-pixel panel, each sized to 140/6, rounded to
			// 23 pixels.
			m_objSetChartSettingsButton = AddToolBarButton("S", "Settings", m_objConfigurationButtonPanel, 6);
			m_objTableButton = AddToolBarButton("T", "Chart Time Setting", m_objConfigurationButtonPanel, 6);
			m_objSnapShotOfChart = AddToolBarButton("P", "Snapshot", m_objConfigurationButtonPanel, 6);
			m_objExportToExcel = AddToolBarButton("E", "Export Data", m_objConfigurationButtonPanel, 6);
			m_objSaveChartButton = AddToolBarButton("W", "Save Template", m_objConfigurationButtonPanel, 6);
			m_objLoadChart = AddToolBarButton("L", "Load Template", m_objConfigurationButtonPanel, 6);

			m_objTimeSettingFrame = new JFrame();
			m_objDateAndTimeSettingsFrame = new DateAndTimeSettingsFrame(this);
			m_objDisplayTable = new DisplayTable();
			m_objDisplayTable.setPreferredSize(new Dimension(m_objSouthPanel
					.getWidth(), (m_objSouthPanel.getHeight() * 5) / 100));
			// The date axis is built before any plotter so setCXAxis can hand it to each.
			m_objCXAxis = new CXAxis(this);
			// Dragging the date axis narrows or scrolls the chart.
			XAxisMouseInputAdapter l_objXAxisMouseInputAdapter = new XAxisMouseInputAdapter();
			m_objCXAxis.addMouseListener(l_objXAxisMouseInputAdapter);
			m_objCXAxis.addMouseMotionListener(l_objXAxisMouseInputAdapter);

			m_objIndicaterSettings = new JButton("Indicators Settings");
			m_objIndicaterSettings.addActionListener(this);

			// The menu panel receives m_bCheckIfWebForSwingComponents as it stands when initChart
			// runs.
			m_objMenuPanel = new MenuPanel();
			m_objMenuPanel.setLayout(new BoxLayout(m_objMenuPanel,
					BoxLayout.X_AXIS));
			m_objMenuPanel.setPreferredSize(new Dimension(getWidth(), 18));
			m_objMenuPanel.Initialize(this, m_bCheckIfWebForSwingComponents);
			m_objMenuPanel.setBackground(Color.WHITE);
			// Loading and Stop buttons
			m_objLoadingButton = new JButton("Loading...");
			m_objStopButton = new JButton("Stop");
			// The Loading button only shows state, so it is disabled; the Stop button reports to
			// actionPerformed.
			m_objLoadingButton.setEnabled(false);

			m_objStopButton.addActionListener(this);

			m_objLoadAndStopPanel.setLayout(new GridLayout(1, 2));
			m_objLoadAndStopPanel.setPreferredSize(new Dimension(23, 18));

			m_objLoadAndStopPanel.add(m_objLoadingButton);
			m_objLoadAndStopPanel.add(m_objStopButton);
			// The price plotter: an LTPChart wrapped in the first Plotter, added at index 0 of
			// both parallel vectors and to the centre panel.
			LTPChart l_objLTPChart = new LTPChart(this);
			m_objBaseSecurityColor = l_objLTPChart.m_objUpTrendColor;
			Plotter l_objLineChart = new Plotter(this, l_objLTPChart,
					m_objNumberFormat);
			l_objLineChart.setPreferredSize(new Dimension(Math
					.round((float) (m_objCenterPanel.getPreferredSize().getWidth())),
					Math.round((float) ((m_objCenterPanel.getPreferredSize()
							.getHeight() * 80) / 100.00))));
			l_objLineChart.setLabelPanel();
			m_objNewPlotterVector.add(l_objLineChart);
			m_objNewPlotterIndicatorVector.add(l_objLTPChart);
			l_objLineChart.setVisible(true);
			m_objCenterPanel.add(l_objLineChart);
			// Volume bar is not shown
			m_nShowVolume = -1;

			// The value table and expiry panel are sized to the plot area's width so their columns
			// line up under the points.
			m_objFwdCurveValTabel = new FwdCurveValTabel(this);
			m_objFwdCurveValTabel
					.setPreferredSize(new Dimension((int) l_objLineChart.m_objChartPlotArea
							.getPreferredSize().getWidth(),
							(int) m_objCXAxisPanel.getPreferredSize()
									.getHeight()
									* 80 / 100));

			// code for expiry panel
			Vector<ExpiryInfo> l_objExpInfoList = null;
			// Nothing has been loaded yet at this point, so the expiry panel starts from an empty
			// list; setChartData gives it the real list after the fetch.
			if (m_objForwardDataStoreHash.containsKey(m_strLastSelTSOption)) {
				l_objExpInfoList = new Vector<ExpiryInfo>(
						m_objForwardDataStoreHash.get(m_strLastSelTSOption)
								.keySet());
			} else {
				l_objExpInfoList = new Vector<ExpiryInfo>();
			}
			m_objExpiryPanel = new ExpiryPanel(this, l_objExpInfoList);
			m_objExpiryPanel
					.setPreferredSize(new Dimension((int) l_objLineChart.m_objChartPlotArea
							.getPreferredSize().getWidth(),
							(int) m_objCXAxisPanel.getPreferredSize()
									.getHeight()
									* 20 / 100));
			// The expiry panel lays out its columns from the price plotter's m_nGlobalPX, and its
			// grid positions become the chart's vertical grid lines.
			m_objExpiryPanel.AddComponents(l_objLineChart.m_nGlobalPX);
			m_nDrawGridVertical = m_objExpiryPanel.getDrawVerGridArray();
			m_objCXAxisPanel.add(m_objExpiryPanel, BorderLayout.NORTH);
			m_objCXAxisPanel.add(m_objFwdCurveValTabel, BorderLayout.CENTER);
			m_objSouthScrollBarPanel.add(m_objConfigurationButtonPanel,
					BorderLayout.LINE_START);
			m_objSouthScrollBarPanel.add(m_objScrollBar, BorderLayout.CENTER);
			m_objSouthScrollBarPanel.add(m_objZoomPanel, BorderLayout.LINE_END);

			// Chart panel above, expiry and forward curve panel below
			JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
					m_objCenterPanel, m_objCXAxisPanel);
			splitPane.setBackground(Color.WHITE.brighter());

			splitPane.setOneTouchExpandable(true);
			// The chart pane starts 350 pixels tall; the one-touch arrows let the user give all
			// the space to either side.
			splitPane.setDividerLocation(350);
			splitPane.setPreferredSize(m_objMainPanel.getPreferredSize());
			splitPane.setSize(m_objMainPanel.getSize());
			add(splitPane, BorderLayout.CENTER);
			// The menus above the chart; below, the date axis (the filler stands under the Y axis)
			// over the scroll bar between the configuration and zoom buttons.
			add(m_objMenuPanel, BorderLayout.NORTH);
			JPanel l_objCXAxisRow = new JPanel(new BorderLayout());
			l_objCXAxisRow.add(m_objCXAxis, BorderLayout.CENTER);
			l_objCXAxisRow.add(m_objCXAxisFiller, BorderLayout.LINE_END);
			// First row of the south panel: the date axis with a filler at its right end.
			m_objSouthPanel.add(l_objCXAxisRow);
			m_objSouthPanel.add(m_objSouthScrollBarPanel);
			add(m_objSouthPanel, BorderLayout.SOUTH);

			// The centre and axis panels cannot grow past their first preferred sizes.
			m_objCenterPanel.setMaximumSize(m_objCenterPanel.getPreferredSize());
			m_objCXAxisPanel.setMaximumSize(m_objCXAxisPanel.getPreferredSize());
			// Adding CXAXis
			l_objLineChart.setCXAxis(m_objCXAxis);

			m_objScrollBar.setMinimum(0);
			// The scroll bar starts over the current data size; Scroll_Value_Update resets its
			// maximum after each data change.
			m_objScrollBar.setMaximum(m_objData.size());
			m_objScrollBar.setEnabled(true);
			// Scrolling reaches adjustmentValueChanged, which moves the window.
			m_objScrollBar.addAdjustmentListener(this);
			// One mouse listener serves all plotters; AddPlotter adds it to each new plot area
			// too.
			m_objListenMouseInputAdapter = new ListenMouseInputAdapter();

			l_objLineChart.m_objChartPlotArea
					.addMouseMotionListener(m_objListenMouseInputAdapter);
			l_objLineChart.m_objChartPlotArea
					.addMouseListener(m_objListenMouseInputAdapter);
			// Wheel down (positive rotation) zooms out, wheel up zooms in.
			l_objLineChart.m_objChartPlotArea.addMouseWheelListener(new ZoomOnMouseWheelListener());
			setBackground(Color.WHITE.brighter());

			// To handle Load Event
			m_bGetTick = true;
			// When a template is given, the data is cleared and left to be loaded from the
			// template. Otherwise the chart loads its curve's duration (one day unless initChart's
			// curve type chose another) and records it as both the selected option and the first
			// selected series; the comparison chart (10002) keeps each curve under its instrument.
			if (f_strTemplateString != null
					&& f_strTemplateString.trim().length() > 0) {
				m_objData.clear();
			} else {
				// The duration code picks the look-back span: getDurArray gives its parts and
				// getDuration the value that setChartData converts to seconds for the request.
				int[] l_nDuration = Constants.getDurArray(m_strCurveDuration);
				l_nTimeDuration = Constants.getDuration(l_nDuration);
				m_strLastSelTSOption = m_nChartType == CInfoFeedChartConstants.PERFORMANCECHARTTYPE ? m_strInstrumentID : m_strCurveDuration;
				m_objSeletedTSList.add(m_strLastSelTSOption);
				// Queued on the load executor, so initChart returns before the data arrives.
				setChartData(l_nTimeDuration, (short) 0, m_strLastSelTSOption);
			}
			l_objLineChart.setConfigFrame(l_objLTPChart);

			// Resizing the split pane or the centre panel redraws the plotters and rebuilds the
			// expiry panel.
			splitPane.addComponentListener(new PlotterContainerComponentAdapter());
			m_objCenterPanel
					.addComponentListener(new PlotterContainerComponentAdapter());

			// Enable the popup images after a short delay
			m_objPopUpTimer = new Timer(1000, new PopUpTimerListener());
			m_objPopUpTimer.setCoalesce(true);
			m_objPopUpTimer.setRepeats(false);
			m_objPopUpTimer.start();
			// Registers the instrument with the data handler and queues its bars fetch behind the
			// curve load.
			AddToDataHandler(f_objInstrumentConfiguration, f_objDataFetcher);
			// The performance chart, when given, is told of the chart's own instrument.
			if (m_objPerfChart != null) {
				m_objPerfChart.AddSecurity(f_objInstrumentConfiguration);
			}
		} catch (Exception ex) {

			ex.printStackTrace();
		}

	}

	/**
	 * Common look of every tool bar button: no border, a tool tip, and actionPerformed as its
	 * listener.
	 */
	private void SetButtonProperty(JButton f_objButtonType,
			String f_strToolTipString) {

		f_objButtonType.setDoubleBuffered(false);
		f_objButtonType.setVisible(true);
		f_objButtonType.setFocusPainted(true);
		f_objButtonType.setBorderPainted(false);
		f_objButtonType.addActionListener(this);
		f_objButtonType.setToolTipText(f_strToolTipString);
	}

	/**
	 * Gives a button an equal share of the panel width: 155 pixels over 7 buttons is 22.14,
	 * rounded to 22; 115 over 5 is 23.
	 */
	private void SetZoomPanelAndConfigurationButtonProperty(
			JButton f_objButtonType, JPanel f_objPanel, int f_nNoofButttons) {

		f_objButtonType.setPreferredSize(new Dimension(Math
				.round((float) (f_objPanel.getPreferredSize().getWidth() / f_nNoofButttons)),
				Math.round((float) f_objPanel.getPreferredSize().getHeight())));
	}

	/**
	 * Creates a menu item named and commanded by the text and adds it to the pop-up; the parameter
	 * is only reassigned locally, so the caller's variable does not get the new item.
	 */
	private void SetMenuItemProperty(MenuItem f_objMenuItem,
			String f_strMenuItemName, PopupMenu f_objPopupMenu) {

		f_objMenuItem = new MenuItem(f_strMenuItemName);
		f_objMenuItem.setActionCommand(f_strMenuItemName);
		f_objMenuItem.addActionListener(this);
		f_objPopupMenu.add(f_objMenuItem);

	}

	/**
	 * Same as SetMenuItemProperty for a submenu.
	 */
	private void SetSubMenuItemProperty(MenuItem f_objMenuItem, String f_strMenuItemName, Menu f_objPopupMenu) {
		f_objMenuItem = new MenuItem(f_strMenuItemName);
		f_objMenuItem.setActionCommand(f_strMenuItemName);
		f_objMenuItem.addActionListener(this);
		f_objPopupMenu.add(f_objMenuItem);
	}

	/**
	 * Adds Zoom In, Zoom Out, Zoom Reset and Show/Hide Menus, then the magnet and delete buttons
	 * when the tools module is on; the button count decides each button's width share.
	 */
	private void setZoomPanel(JPanel f_objPanel) {
		int l_nNoOfButtons = 0;

		if (m_bAddToolsModule) {
			l_nNoOfButtons = 7;
		} else
			l_nNoOfButtons = 5;

		m_objZPlusButton = AddToolBarButton("+", "Zoom In", f_objPanel, l_nNoOfButtons);
		m_objZMinusButton = AddToolBarButton("-", "Zoom Out", f_objPanel, l_nNoOfButtons);
		m_objZoomReset = AddToolBarButton("R", "Zoom Reset", f_objPanel, l_nNoOfButtons);
		m_objShowHideButton = AddToolBarButton("M", "Show/Hide Menus", f_objPanel, l_nNoOfButtons);
		if (m_bAddToolsModule) {
			m_objMagnet.setMargin(new Insets(0, 0, 0, 0));
			m_objDeleteSelectedToolORIndicator.setMargin(new Insets(0, 0, 0, 0));
			SetZoomPanelAndConfigurationButtonProperty(m_objMagnet, f_objPanel, l_nNoOfButtons);
			SetZoomPanelAndConfigurationButtonProperty(m_objDeleteSelectedToolORIndicator, f_objPanel, l_nNoOfButtons);
			f_objPanel.add(m_objMagnet);
			f_objPanel.add(m_objDeleteSelectedToolORIndicator);
		}
	}

	/**
	 * A tool bar button with its text and tool tip, sized to its share of the panel and added to
	 * it.
	 */
	private JButton AddToolBarButton(String f_strText, String f_strToolTipString, JPanel f_objPanel, int f_nNoofButttons) {
		// Zero margins leave the whole narrow button to its one-letter text.
		JButton l_objButton = new JButton(f_strText);
		l_objButton.setMargin(new Insets(0, 0, 0, 0));
		SetButtonProperty(l_objButton, f_strToolTipString);
		SetZoomPanelAndConfigurationButtonProperty(l_objButton, f_objPanel, f_nNoofButttons);
		f_objPanel.add(l_objButton);
		m_objToolBarButtonCollection.add(l_objButton);
		return l_objButton;
	}

	/**
	 * Builds a DecimalFormat with as many fixed decimals as given: 2 gives '#0.00', so 3.14159
	 * shows as 3.14; 0 or less gives '#0' with no decimal point.
	 */
	protected void setDecimal(int f_nDecimal) {
		String l_strDecimalFormat = "#0.";
		if (f_nDecimal <= 0) {
			l_strDecimalFormat = "#0";
		}
		for (int l_nCount = 0; l_nCount < f_nDecimal; l_nCount++) {
			l_strDecimalFormat = l_strDecimalFormat + "0";
		}
		m_objNumberFormat = new DecimalFormat(l_strDecimalFormat);
	}

	protected boolean getZoomFlag() {
		return m_bSecondaryZoomFlag;
	}

	/**
	 * One display label per point of m_objData, made by TimeInMills, in data order.
	 */
	protected synchronized List computeDateStrings() {

		String[] l_strDate = null;
		l_strDate = new String[m_objData.size()];

		for (int i = 0; i < l_strDate.length; i++) {
			l_strDate[i] =  TimeInMills(m_objData.elementAt(i).m_nDateTime);
		}
		List list = new ArrayList(Arrays.asList(l_strDate));
		return list;
	}

	/**
	 * Stores connection and instrument settings without touching the layout or data.
	 */
	protected void GetParameter(String f_strkey, String f_strInstrumentID, String f_strWebAddress, String f_strSymbol, String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime, String f_strUpdatedTick) {
		m_strkey = f_strkey;
		m_strInstrumentID = f_strInstrumentID;
		m_strWebAddress = f_strWebAddress;
		m_strSymbol = f_strSymbol;
		m_strTickerAlias = f_strTickerAlias;
		m_nDecimals = f_nDecimals;
		m_nGMTOffset = f_nGMTOffset;
		m_nScripOpenTime = f_nScripOpenTime;
		m_nScripCloseTime = f_nScripCloseTime;
		m_strUpdatedTick = f_strUpdatedTick;
	}

	/**
	 * Zooms in by moving the window's start a quarter of its width to the right; the end stays. A
	 * window of 0..40 becomes 10..40. When fewer than 10 points would remain and the data has more
	 * than 10, nothing changes: 0..12 would become 3..12 and is refused.
	 */
	protected void ZoomPlusEvent() {

		int l_nEndIndex = m_nEndIndex, l_nStartIndex = m_nStartIndex;
		l_nStartIndex = l_nStartIndex + (int) ((m_nEndIndex - m_nStartIndex) / 4.0);

		// A refused zoom leaves the button enabled and the window as it was.
		if (((l_nEndIndex - l_nStartIndex) < 10) && (m_objData.size() > 10)) {
			m_objZPlusButton.setEnabled(true);
			return;

		}

		if (l_nEndIndex > m_objData.size()) {
			l_nEndIndex = m_objData.size();

		}
		if (l_nStartIndex < 0) {
			l_nStartIndex = 0;
		}
		// An unchanged window is not redrawn.
		if ((l_nStartIndex == m_nStartIndex) && (l_nEndIndex == m_nEndIndex)) {
			return;
		} else {
			m_nStartIndex = l_nStartIndex;
			m_nEndIndex = l_nEndIndex;
		}
		if (m_objNewPlotterIndicatorVector.size() > 0) {
			for (int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++) {
				Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
				// Each plotter's tool and mouse state is reset before the redraw.
				l_objIndicatorPlotter.ResetFlags();
			}
		}
		m_bSecondaryZoomFlag = true;
		Scroll_Value_Update(true);

	}

	/**
	 * Zooms out by moving the start a quarter of the width to the left. When that reaches the
	 * data's start and the end is short of the last point, the end grows by 10 percent of the
	 * width, or by the whole width when the window has 10 points or fewer. With 50 points, 0..20
	 * gives start -5, clamped to 0, and end 22; 5..10 gives 4..10.
	 */
	protected void ZoomMinusEvent() {

		int l_nNewEndIndex = m_nEndIndex;
		int l_nNewStartIndex = m_nStartIndex;
		l_nNewStartIndex = l_nNewStartIndex - (int) ((m_nEndIndex - m_nStartIndex) / 4.0);

		if ((l_nNewStartIndex <= 0) && (l_nNewEndIndex < m_objData.size())) {
			double l_nMultiplyingFactor = .1;
			if ((m_nEndIndex - m_nStartIndex) <= 10) {
				l_nMultiplyingFactor = 1;
			}
			l_nNewEndIndex = (int) (l_nNewEndIndex + ((m_nEndIndex - m_nStartIndex) * l_nMultiplyingFactor));
		}
		if (l_nNewEndIndex > m_objData.size()) {
			l_nNewEndIndex = m_objData.size();
		}
		if (l_nNewStartIndex < 0) {
			l_nNewStartIndex = 0;
		}
		if ((l_nNewStartIndex == m_nStartIndex) && (l_nNewEndIndex == m_nEndIndex)) {
			return;
		} else {
			m_nStartIndex = l_nNewStartIndex;
			m_nEndIndex = l_nNewEndIndex;
		}
		if (m_objNewPlotterIndicatorVector.size() > 0) {
			for (int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++) {
				Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
				l_objIndicatorPlotter.ResetFlags();
			}
		}
		m_bSecondaryZoomFlag = true;
		Scroll_Value_Update(true);
	}

	/**
	 * Sets the one-shot width that the next setChartData1 shows at the end of the data.
	 */
	public void SetVisibleAmountOfData(int f_nVisibleAmount) {
		m_nVisibleAmount = f_nVisibleAmount;
	}

	// Handles toolbar button and menu commands
	public void actionPerformed(ActionEvent e) {
		// Each control is tested with separate ifs, by source or by action command, so one event
		// can match more than one branch; menu commands reach the same branches through their
		// text.
		try {
			// ======================================================================
			if ((e.getSource() == m_objZPlusButton)) {
				ZoomPlusEvent();
			}
			// ======================================================================

			// ======================================================================
			if ((e.getSource() == m_objZMinusButton)) {
				ZoomMinusEvent();
			}
			// ======================================================================
			if (e.getSource() == m_objMagnet) {

				// The magnet toggles between 0 and 1 and sets m_bMagnetActivated on every plotter;
				// its icon shows the state.
				if ((m_nStateCountOfMagnetButton == 0)) {

					if (m_objNewPlotterVector.size() > 0) {
						for (int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++) {
							m_objMagnet.setIcon(new ImageIcon(getClass().getResource("MagnetActive.png")));
							Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
							l_objIndicatorPlotter.m_bMagnetActivated = true;
						}

					}

					m_nStateCountOfMagnetButton = 1;
				}

				else if ((m_nStateCountOfMagnetButton == 1)) {

					if (m_objNewPlotterVector.size() > 0) {
						for (int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++) {
							m_objMagnet.setIcon(new ImageIcon(getClass().getResource("MagnetInactive.png")));
							Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);

							l_objIndicatorPlotter.m_bMagnetActivated = false;
						}
					}

					m_nStateCountOfMagnetButton = 0;
				}
			}
			// ======================================================================

			if (e.getSource() == m_objDeleteSelectedToolORIndicator) {
				// Entering delete mode arms both tool and indicator deletion; the next press
				// disarms both.
				if ((m_nStateCountOfDeleteToolButton == 0)) {
					m_objDeleteSelectedToolORIndicator.setIcon(new ImageIcon(getClass().getResource("ToolDeleteActive.png")));
					m_bDeleteToolFlag = true;
					m_nStateCountOfDeleteToolButton = 1;
					m_bDeleteIndicatorFlag = true;
					m_nStateCountOfDeleteIndicatorButton = 1;

				}
				else {
					m_objDeleteSelectedToolORIndicator.setIcon(new ImageIcon(getClass().getResource("ToolDelete.png")));

					m_bDeleteToolFlag = false;
					m_nStateCountOfDeleteToolButton = 0;
					m_bDeleteIndicatorFlag = false;
					m_nStateCountOfDeleteIndicatorButton = 0;
				}
			}
			// ======================================================================
			if (e.getSource() == m_objShowHideButton) {
				// Shows or hides the menu row and lays the panel out again.
				m_objMenuPanel.setVisible(!m_objMenuPanel.isVisible());
				m_bShowMenusAndToolBar = m_objMenuPanel.isVisible();
				validate();
			}
			// The settings frame is reused, not rebuilt.
			if (e.getSource() == m_objSetChartSettingsButton || e.getActionCommand().equals("Settings")) {
				m_objChartSetting.setVisible(true);
				m_objChartSetting.validate();
			}
			if (e.getSource() == m_objTableButton || e.getActionCommand().equals("Chart Time Setting")) {
				// The date and time frame is sized to this panel's parent and reset to its
				// defaults before showing.
				m_objDateAndTimeSettingsFrame.setSize(this.getParent());
				m_objDateAndTimeSettingsFrame.setDefaultValue();
				m_objDateAndTimeSettingsFrame.setVisible(true);
			}
			// Snapshot: stacks the image of each plotter that has data with its Y axis to the
			// right, puts the date axis under them and saves the picture as PNG.
			if (e.getSource() == m_objSnapShotOfChart || e.getActionCommand().equals("Print")) {
				int l_nWidth;
				int l_nHeight;
				int l_nMainWidth = 0, l_nYCordinate = 0, l_nXCordinate;
				int l_nSize;
				int l_nTotalHeight = 0;

				// l_nSize counts indicators but indexes plotters, relying on the two vectors being
				// parallel.
				if (m_objNewPlotterIndicatorVector.size() > 0) {
					l_nSize = m_objNewPlotterIndicatorVector.size();
					for (int i = 0; i < l_nSize; i++) {
						Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(i);
						if (l_objIndicatorPlotter.m_bPlotterHasData) {
							l_nWidth = l_objIndicatorPlotter.getWidth();
							l_nHeight = l_objIndicatorPlotter.getHeight();
							// The width comes from the last plotter with data plus 4 pixels; the
							// height is the plotters' heights plus the axis height plus 2.
							l_nMainWidth = l_nWidth + 4;
							l_nTotalHeight += l_nHeight;
						}
					}
					bufferedImg = (BufferedImage) createImage(l_nMainWidth, l_nTotalHeight + m_objCXAxis.getHeight() + 2);
					l_nYCordinate = 0;
					l_nXCordinate = 0;

					bufferedGraphics = bufferedImg.createGraphics();
					for (int j = 0; j < l_nSize; j++) {
						Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(j);

						if (l_objIndicatorPlotter.m_bPlotterHasData) {
							l_nXCordinate = 2;
							l_nYCordinate += l_objIndicatorPlotter.getHeight();
							// Each plot sits at x = 2 with its bottom at the running height total,
							// and its Y axis image is drawn right after the plot area's width.
							bufferedGraphics.drawImage((BufferedImage) l_objIndicatorPlotter.getImage(), l_nXCordinate, l_nYCordinate - l_objIndicatorPlotter.m_objChartPlotArea.getHeight(), null);
							l_nXCordinate += l_objIndicatorPlotter.m_objChartPlotArea.getWidth();
							bufferedGraphics.drawImage((BufferedImage) l_objIndicatorPlotter.m_objYAxis.getImage(), l_nXCordinate, l_nYCordinate - l_objIndicatorPlotter.m_objChartPlotArea.getHeight(), null);

						}

					}

					// The date axis goes under the last plot.
					bufferedGraphics.drawImage((BufferedImage) m_objCXAxis.getImage(), 2, l_nYCordinate, null);
					try {

						if (m_objPrintFileChooser == null) {
							m_objPrintFileChooser = new JFileChooser();
							m_objPrintFileChooser.addChoosableFileFilter(new ChartFileChooserFilter((short)1));
							m_objPrintFileChooser.setAcceptAllFileFilterUsed(false);
						}
						 // The proposed name is the symbol and the two period button texts joined
						 // by underscores.
						 m_objPrintFileChooser.setSelectedFile(new File(m_strSymbol
						+"_"+m_objMenuPanel.m_objTypeOfDataFirstButton.getText()+
						"_"+m_objMenuPanel.m_objTypeOfDataSecondButton.getText()));

						int l_nReturnVal = m_objPrintFileChooser.showSaveDialog(this.getRootPane());
						if (l_nReturnVal != JFileChooser.APPROVE_OPTION) {
							return;
						}

						String l_strFileName = m_objPrintFileChooser.getSelectedFile().getPath();
						// Any '.png' in the chosen path is removed and one '.png' appended, so
						// 'chart' and 'chart.png' both save as chart.png.
						if (l_strFileName.contains(".png"))
							l_strFileName = l_strFileName.replace(".png", "");

						File l_objFile = new File(l_strFileName + ".png");
						if (l_objFile.isFile()) {
							Object[] options = { "OK", "CANCEL" };

							// An existing file is replaced only when OK, option 0, is chosen;
							// CANCEL or closing the dialog stops the save.
							int l_nOption = JOptionPane.showOptionDialog(this, l_strFileName + ".png already exists." + "" + "Do you want to replace it", "Save Image", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);

							if (l_nOption != 0) {
								return;
							}

						}

						FileOutputStream outStream = new FileOutputStream(l_objFile);

						ImageIO.write(bufferedImg, "png", outStream);

						outStream.close();
					}
					catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
			// A study of the menus is drawn on the price plotter, an indicator in a plotter of its
			// own; each opens its config frame.
			if (m_objStudiesClassNameHash.containsKey(e.getActionCommand())) {
				// A study is built by reflection from its class name in package Chart, added to
				// the price plotter's indicator list and given its range before its config frame
				// opens.
				Plotter l_objPlotter = m_objNewPlotterVector.elementAt(0);
				// getClass() is MainFrameClass here since the class is final, so each study class
				// must declare a constructor taking it.
				Indicator l_objIndicator = (Indicator) Class.forName("Chart." + m_objStudiesClassNameHash.get(e.getActionCommand())).getDeclaredConstructor(getClass()).newInstance(this);
				((GeneralConfigFrameInterface) l_objIndicator).setGeneralConfigPanel(l_objPlotter);
				((GeneralConfigFrameInterface) l_objIndicator).setIndicatorName(l_objIndicator.toString());
				l_objPlotter.m_objIndicatorConfigListVector.add(l_objIndicator);
				l_objPlotter.setIndicatorMaxMin(l_objIndicator);
				GeneralConfigFrameClass l_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
				l_objGeneralConfigFrameClass.m_objIndicator = (GeneralConfigFrameInterface) l_objIndicator;
				l_objGeneralConfigFrameClass.m_objPlotter = l_objPlotter;
				// The frame keeps a copy of the indicator list as it is now.
				l_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) l_objPlotter.m_objIndicatorConfigListVector.clone();
				l_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(l_objIndicator.toString(), l_objGeneralConfigFrameClass);
				l_objPlotter.m_objGeneralizeConfigFrame.setVisible(true);
				l_objPlotter.start();
			}
			else if (m_objIndicatorsClassNameHash.containsKey(e.getActionCommand())) {
				// An indicator gets a new plotter: it is appended to the indicator vector first,
				// then AddPlotter appends the matching plotter, keeping the two vectors parallel.
				NewPlotterIndicator l_objIndicator = (NewPlotterIndicator) Class.forName("Chart." + m_objIndicatorsClassNameHash.get(e.getActionCommand())).getDeclaredConstructor(getClass()).newInstance(this);
				m_objNewPlotterIndicatorVector.add(l_objIndicator);
				// -1 asks AddPlotter to shrink the other plotters and give the new one what is
				// left.
				AddPlotter(l_objIndicator, -1);
				m_objNewPlotterVector.lastElement().setConfigFrame((GeneralConfigFrameInterface) l_objIndicator);
				m_objNewPlotterVector.lastElement().m_objGeneralizeConfigFrame.setVisible(true);
				validate();
				// All plotters are recomputed so the new indicator is drawn from the current data.
				setChartData1(0, false);
			}
			// Save and Load share one chooser filtered to .tpn files.
			boolean l_bSaveTemplate = e.getSource() == m_objSaveChartButton || e.getActionCommand().equals("Save Template");
			if (l_bSaveTemplate || e.getSource() == m_objLoadChart || e.getActionCommand().equals("Load Template")) {
				if (m_objTemplateFileChooser == null) {
					m_objTemplateFileChooser = new JFileChooser();
					m_objTemplateFileChooser.addChoosableFileFilter(new ChartFileChooserFilter((short)0));
					m_objTemplateFileChooser.setAcceptAllFileFilterUsed(false);
				}
				if (l_bSaveTemplate) {
					if (m_objTemplateFileChooser.showSaveDialog(this.getRootPane()) != JFileChooser.APPROVE_OPTION)
						return;
					// '.tpn' is removed from the path and added once: 'a' and 'a.tpn' both become
					// a.tpn. The template is written in the platform's default charset and
					// replaces an existing file without asking.
					String l_strFileName = m_objTemplateFileChooser.getSelectedFile().getPath().replace(".tpn", "") + ".tpn";
					Files.write(Paths.get(l_strFileName), GetTemplateString().getBytes());
				}
				else if (m_objTemplateFileChooser.showOpenDialog(this.getRootPane()) == JFileChooser.APPROVE_OPTION) {
					// The whole file is read as text in the default charset and loaded through
					// LoadTemplateFromString.
					LoadTemplateFromString(new String(Files.readAllBytes(m_objTemplateFileChooser.getSelectedFile().toPath())));
				}
			}
			if (e.getSource() == m_objExportToExcel || e.getActionCommand().equals("Export To Excel")) {
				if (m_objExportDataFileChooser == null) {
					m_objExportDataFileChooser = new JFileChooser();
					m_objExportDataFileChooser.addChoosableFileFilter(new ChartFileChooserFilter((short)2));
					m_objExportDataFileChooser.setAcceptAllFileFilterUsed(false);
				}
				// The proposed export name is the symbol and the selected option joined by an
				// underscore.
				m_objExportDataFileChooser.setSelectedFile(new File(m_strSymbol + "_" + m_strLastSelTSOption));
				if (m_objExportDataFileChooser.showSaveDialog(this.getRootPane()) != JFileChooser.APPROVE_OPTION)
					return;
				// '.csv' is handled like '.tpn' above; GetExportData supplies the text.
				String l_strFileName = m_objExportDataFileChooser.getSelectedFile().getPath().replace(".csv", "") + ".csv";
				Files.write(Paths.get(l_strFileName), GetExportData().getBytes());
			}
			// ======================================================================
			// When user press zoomReset button
			if (e.getSource() == m_objZoomReset) {
				long l1 = System.currentTimeMillis();
				// The button is disabled during the reset; with two points or fewer there is
				// nothing to reset.
				m_objZoomReset.setEnabled(false);
				if (m_objData.size() <= 2) {
					m_objZoomReset.setEnabled(true);
					return;
				}
				// ResetChart restores the full view and undoes axis drags; the zoom flag is
				// cleared afterwards.
				ResetChart();
				m_bSecondaryZoomFlag = false;
				long l2 = System.currentTimeMillis();
				System.out.println("DataSize  :" + m_objData.size());

				m_objZoomReset.setEnabled(true);
			}
			if (m_bAddToolsModule) {
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Checks a template's edition against this chart's. The text before the first '#', plus '#',
	 * names the template's edition, which GeneralMethods maps to a number, -1 for a name it does
	 * not know. Same number gives 0; a different known edition gives a message and -1. An unknown
	 * prefix is accepted when the text starts with 'PChart', refused in the Bas# and
	 * ALRT_DISBLD_Adv# editions, and accepted otherwise.
	 */
	protected int CheckForValidVersionSuccessOrFailure(String f_strMainString) {
		String l_strMainString = f_strMainString;

		int l_nVersionNoFromTemplate = 0;
		int l_nCurrentVersionNo = 0;
		// Without any '#' the whole text is the first token; an empty template throws
		// NoSuchElementException to the caller.
		StringTokenizer l_objTemplateStringTokenizer = new StringTokenizer(
				f_strMainString, "#");
		l_nVersionNoFromTemplate = GeneralMethods
				.GetVersionNoFromVersionName(l_objTemplateStringTokenizer
						.nextToken() + "#");
		l_nCurrentVersionNo = GeneralMethods
				.GetVersionNoFromVersionName(m_strVersion);

		if (l_nVersionNoFromTemplate != -1) {
			if (l_nVersionNoFromTemplate == l_nCurrentVersionNo) {
				return 0; //Continue with full loading Settings
			} else {
				JOptionPane.showMessageDialog(this, "Invalid Template...");
				return -1;
			}
		} else if (l_strMainString.startsWith("PChart")) {
			return 0;                 //Continue normal chart loading 

		} else if (m_strVersion.equalsIgnoreCase("Bas#")
				|| m_strVersion.equalsIgnoreCase("ALRT_DISBLD_Adv#")) {
			JOptionPane.showMessageDialog(this, "Invalid Template...");
			return -1;
		} else {
			return 0;                          
		}

	}

	/**
	 * Removes a leading 'Adv#', 'Bas#' or 'ALRT_DISBLD_Adv#' and returns other text unchanged; the
	 * longer name does not start with 'Adv#', so the tests cannot overlap.
	 */
	protected String GetProperStringForFurtherCheck(String f_strMainString) {
		String l_strMainString = f_strMainString;
		if (l_strMainString.startsWith("Adv#")) {
			l_strMainString = l_strMainString.substring(l_strMainString.indexOf("Adv#")
					+ ("Adv#").length(), l_strMainString.length());
		} else if (l_strMainString.startsWith("Bas#")) {
			l_strMainString = l_strMainString.substring(l_strMainString.indexOf("Bas#")
					+ ("Bas#").length(), l_strMainString.length());
		} else if (l_strMainString.startsWith("ALRT_DISBLD_Adv#")) {
			l_strMainString = l_strMainString.substring(l_strMainString.indexOf("ALRT_DISBLD_Adv#")
					+ ("ALRT_DISBLD_Adv#").length(), l_strMainString.length());
		}
		return l_strMainString;
	}

	protected String CheckTemplateLoadingforTChartAndPChart(String f_strMainString,String f_strPreviousMainString) {
		String l_strMainString = f_strMainString;
		
		if ((l_strMainString.startsWith("TChart")||l_strMainString.startsWith("PChart"))) {
			if (l_strMainString.startsWith("PChart") && (m_nChartType == CInfoFeedChartConstants.TICKERPLANTCHARTTYPE) ){
				JOptionPane.showMessageDialog(this,"Invalid Template");
				l_strMainString=f_strPreviousMainString;
			}
			else if (l_strMainString.startsWith("TChart")&& (m_nChartType == CInfoFeedChartConstants.PERFORMANCECHARTTYPE)){
				JOptionPane.showMessageDialog(this,"Invalid Template");
				l_strMainString=f_strPreviousMainString;
			}
		}
		else if (l_strMainString.contains("|PerformanceLTPChart") && (m_nChartType == CInfoFeedChartConstants.TICKERPLANTCHARTTYPE)){
			    JOptionPane.showMessageDialog(this,"Invalid Template");
				l_strMainString=f_strPreviousMainString;
			}
			
		else if (l_strMainString.contains("|LTPChart") && (m_nChartType == CInfoFeedChartConstants.PERFORMANCECHARTTYPE)){
			JOptionPane.showMessageDialog(this,"Invalid Template");
			l_strMainString=f_strPreviousMainString;
		}
		if (l_strMainString.startsWith("TChart")) {
			l_strMainString = l_strMainString.substring(l_strMainString.indexOf("TChart")+("TChart").length(), l_strMainString.length());
		}
		if (l_strMainString.startsWith("PChart")) {

			l_strMainString = l_strMainString.substring(l_strMainString.indexOf("PChart")+("PChart").length(), l_strMainString.length());
		}
		return l_strMainString;
	}
	
	/**
	 * Builds the layout string: chart kind (PChart or TChart), period code, instrument ID,
	 * '#SYMBOL#' plus symbol, four colours, grid and cursor choices, data scale type and
	 * '<INSTRUMENTCONFIG>' plus the instrument configuration joined by '##', all separated by '@'.
	 * Each plotter's indicator string follows, and the first plotter also adds its compared curves
	 * and studies. CurveCommonLoadMethod reads the fields back in this order.
	 */
	protected String CurveCommonSaveMethod() {
		String l_strBackGroundColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objBackGroundColor);
		String l_strScaleBackGroundColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objScaleBackGroundColor);
		String l_strScaleTextColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objScaleTextColor);
		String l_strGridLinesColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objGridLinesColor);
		String l_strCursorSetting = m_objChartSetting.m_objCursorSettingComboBox.getSelectedItem().toString();
		String l_strGridSetting = m_objChartSetting.m_objGridLinesComboBox.getSelectedItem().toString();
		String l_strDataScaleType = String.valueOf(m_objNewPlotterVector.elementAt(0).getDataScaleType());        
	    ChartTypesElements l_objChartTypesElements=new ChartTypesElements(m_objMenuPanel.m_objTypeOfDataFirstButton.getText(),
	    		m_objMenuPanel.m_objTypeOfDataSecondButton.getText());             
		// The two period button texts are turned into the period code stored in the second field.
		int  l_nCheckIntradayAndYearData =GeneralMethods.GetChartTypes(l_objChartTypesElements);
	    String l_strMainString = (m_nChartType == CInfoFeedChartConstants.PERFORMANCECHARTTYPE ? "PChart" : "TChart") + "@"+ l_nCheckIntradayAndYearData +"@"+ m_objBasicInstrumentConfiguration.m_strInstrumentID
	    +"@" + "#SYMBOL#" + m_objBasicInstrumentConfiguration.m_strSymbol;          
		l_strMainString += "@" + l_strBackGroundColor + "@" + l_strScaleBackGroundColor + "@" + l_strScaleTextColor + "@" + l_strGridLinesColor + "@" + l_strGridSetting + "@" + l_strCursorSetting + "@" + l_strDataScaleType;

		l_strMainString += "@" + "<INSTRUMENTCONFIG>" + m_objBasicInstrumentConfiguration.SaveConfiguration("##");

		int l_nNewPlotterIndicatorVectorSize = m_objNewPlotterIndicatorVector.size();
		if (l_nNewPlotterIndicatorVectorSize > 0) {
			for (int l_nCount = 0; l_nCount < l_nNewPlotterIndicatorVectorSize; l_nCount++) {
				NewPlotterIndicator l_objNewPlotterIndicator = m_objNewPlotterIndicatorVector.elementAt(l_nCount);
				Plotter l_objPlotter = m_objNewPlotterVector.elementAt(l_nCount);
				l_strMainString += l_objNewPlotterIndicator.SaveConfigurationString();

				int l_nCompareSecuritySize = l_objPlotter.m_objIndicatorConfigListVector.size();
				// The compared curves and studies are saved only from the first plotter.
				if ((l_nCount == 0) && (l_nCompareSecuritySize > 0)) {
					for (int l_nThirdCount = 0; l_nThirdCount < l_nCompareSecuritySize; l_nThirdCount++) {
						l_strMainString += l_objPlotter.m_objIndicatorConfigListVector.elementAt(l_nThirdCount).SaveConfigurationString();
					}
				}

			}
		}

		// The package prefix is removed from class names written by the indicators; loading adds
		// 'Chart.' back before Class.forName.
		l_strMainString = l_strMainString.replace("Chart.", "");

		return l_strMainString;

	}

	/**
	 * Wheel on a plot area: positive rotation zooms out, negative zooms in, and the event is
	 * consumed so it goes no further.
	 */
	class ZoomOnMouseWheelListener implements MouseWheelListener
	{
		public void mouseWheelMoved(MouseWheelEvent e)
		{
			try
			{
				if (m_objData.size() <= 0)
				{
					return;
				}
				if (e.getWheelRotation() > 0)
				{ // Zoom Out
					ZoomMinusEvent();
				}
				if (e.getWheelRotation() < 0)
				{ // Zoom In
					ZoomPlusEvent();
				}
				e.consume();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Rebuilds the chart from a layout string stripped of its edition and chart-kind prefixes. It
	 * removes the current instruments from the performance chart, drops every plotter and
	 * instrument list, reads the header fields in save order, restores colours, builds plotters
	 * through each section's LoadTemplateObject, registers each compared curve with the data
	 * handler and adds the instruments back to the performance chart.
	 */
	private synchronized void CurveCommonLoadMethod(String f_strMainString) {
		try {
			m_objChartTypes = null;
			String l_strMainString = f_strMainString;
			if (l_strMainString != null && !l_strMainString.isEmpty()) {
				String l_strString = "";
				// The performance chart, when present, is told to drop each current instrument
				// before the rebuild.
				for (int l_nSendCount = 0; l_nSendCount < GetInstrumentIDStore().size(); l_nSendCount++) {
					if(m_objPerfChart != null)
					{
						m_objPerfChart.DeleteSecurity("", GetInstrumentIDStore().elementAt(l_nSendCount));
					}
				}

				// Removing existing plotters
				m_objNewPlotterIndicatorVector.clear();

				// now clearing all the Plotters
				m_objNewPlotterVector.clear();
				// With both vectors cleared and the centre panel emptied, only the loaded sections
				// create plotters again.
				m_objCenterPanel.removeAll();
				m_objInstrumentIDStore.clear();
				m_objSymbolNameStoreList.clear();
				m_objSymbolAndKeyStoreHash.clear();
				m_objKeyAndSymbolStoreHash.clear();

				// Now generating the New Statements lists

				StringTokenizer l_objStringTokenizerMainString = new StringTokenizer(l_strMainString, "@");			
				// The period code must lie within 3000..3124; anything else falls back to 3001.
				int l_nCheckIntradayAndYearData = Integer.valueOf(l_objStringTokenizerMainString.nextToken());
				if (l_nCheckIntradayAndYearData < 3000 || l_nCheckIntradayAndYearData > 3124) {
					l_nCheckIntradayAndYearData = 3001;
				}
				boolean l_bCheckInstrumentType = false;

				String l_strInstrumentType = l_objStringTokenizerMainString.nextToken();
				m_strInstrumentID = l_strInstrumentType; // @formatter:off
				
				// The symbol field is optional: without '#SYMBOL#' this token is already the
				// background colour.
				String l_strNextToken = l_objStringTokenizerMainString.nextToken().trim();
				if(l_strNextToken.startsWith("#SYMBOL#"))
				{
					m_strSymbol = l_strNextToken.substring(l_strNextToken.indexOf("#SYMBOL#") + "#SYMBOL#".length(), l_strNextToken.length());
				}				
				String l_strBackGroundColor =""; 
				if(l_strNextToken.startsWith("#SYMBOL#"))
				{
					l_strBackGroundColor = l_objStringTokenizerMainString.nextToken();
				}
				else
				{
					l_strBackGroundColor = l_strNextToken;
				}
				
				String l_strScaleBackGroundColor = l_objStringTokenizerMainString.nextToken();
				String l_strScaleTextColor = l_objStringTokenizerMainString.nextToken();
				String l_strGridLinesColor = l_objStringTokenizerMainString.nextToken();
				String l_strSelectedGrid = l_objStringTokenizerMainString.nextToken();
				String l_strSelectedCursor = l_objStringTokenizerMainString.nextToken();
				// The data scale type is an index into the settings combo box.
				int l_nDataScaleType = Integer.valueOf(l_objStringTokenizerMainString.nextToken());
				m_objChartSetting.m_objDataScaleType.setSelectedIndex(l_nDataScaleType);
				String l_strNextInstConfigToken = l_objStringTokenizerMainString.nextToken();
				// The instrument configuration section is optional too: when absent, the token is
				// the first indicator section and is loaded below like the others.
				if(l_strNextInstConfigToken.startsWith("<INSTRUMENTCONFIG>"))
				{					
					int l_nIndex = l_strNextInstConfigToken.indexOf("<INSTRUMENTCONFIG>");
					int l_nLength = ("<INSTRUMENTCONFIG>").length();
					String l_strNextInstConfigTokenTemp = l_strNextInstConfigToken.substring(l_nIndex+l_nLength);
					m_objBasicInstrumentConfiguration.LoadTemplateObbject(l_strNextInstConfigTokenTemp,"##");
					m_strInstrumentID = m_objBasicInstrumentConfiguration.m_strInstrumentID;
				}
				// @formatter:on

				m_objBasicInstrumentConfiguration.m_strInstrumentID = m_strInstrumentID;
				// The configuration keeps the ID and symbol read above and the decimals from
				// GetParameter.
				m_objBasicInstrumentConfiguration.m_strSymbol = m_strSymbol;
				m_objBasicInstrumentConfiguration.m_nDecimals = m_nDecimals ;
								
				m_objInstrumentIDStore.add(m_strInstrumentID);
				m_objSymbolNameStoreList.add(m_strSymbol);
				m_objKeyAndSymbolStoreHash.put(m_strInstrumentID, m_strSymbol);
				m_objSymbolAndKeyStoreHash.put(m_strSymbol, m_strInstrumentID);
				m_objChartSetting.m_objBackGroundColor = GeneralMethods.getColorFromString(l_strBackGroundColor);
				m_objChartSetting.m_objBackGroundColorButton
						.setBackground(GeneralMethods.getColorFromString(l_strBackGroundColor));
				m_objChartSetting.m_objScaleBackGroundColor = GeneralMethods.getColorFromString(l_strScaleBackGroundColor);
				m_objChartSetting.m_objScaleBackGroundColorButton
						.setBackground(GeneralMethods.getColorFromString(l_strScaleBackGroundColor));
				m_objChartSetting.m_objScaleTextColor = GeneralMethods.getColorFromString(l_strScaleTextColor);
				m_objChartSetting.m_objScaleTextColorButton.setBackground(GeneralMethods.getColorFromString(l_strScaleTextColor));
				m_objMenuPanel.setBackground(GeneralMethods.getColorFromString(l_strScaleBackGroundColor));
				Color l_objGridColor = GeneralMethods.getColorFromString(l_strGridLinesColor);
				// Grid lines are drawn with alpha 50 of 255, so they appear faint, while the
				// button shows the opaque colour.
				l_objGridColor = new Color(l_objGridColor.getRed(), l_objGridColor.getGreen(), l_objGridColor.getBlue(), 50);
				m_objChartSetting.m_objGridLinesColor = l_objGridColor;
				m_objChartSetting.m_objGridLinesColorButton.setBackground(GeneralMethods.getColorFromString(l_strGridLinesColor));
				m_objCXAxis.setCheckRepaint(1);
				m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
				m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
				m_objCXAxisFiller.setBackground(m_objChartSetting.m_objScaleBackGroundColor);
				m_objCXAxis.start();

				if(l_strNextInstConfigToken.startsWith("<INSTRUMENTCONFIG>") || (l_strNextInstConfigToken == null || l_strNextInstConfigToken.length() <= 0 )) {}
				else
				{	
				  	// Loading common Indicator parameters to newly created linked plotter.
					StringTokenizer l_objNewPlotterIndicator = new StringTokenizer(l_strNextInstConfigToken,"#");
					// The section's first '#' field begins with the indicator class name, ended by
					// '|'.
					String l_strNewPlotterIndicatorString = l_objNewPlotterIndicator.nextToken();
					StringTokenizer l_objNewPlotterIndicatorName = new StringTokenizer(l_strNewPlotterIndicatorString,"|"); 
					String l_strNewPlotterIndicatorName = l_objNewPlotterIndicatorName.nextToken();
					
					// Each section is handed to LoadTemplateObject with '#false' in front.
					l_strNextInstConfigToken ="#"+ l_bCheckInstrumentType + l_strNextInstConfigToken; 
					NewPlotterIndicator l_objNewPlotterIndicatorObject;
					try
					{
						Constructor l_objConstructor = Class.forName("Chart."+
						l_strNewPlotterIndicatorName).getDeclaredConstructor(getClass()); //$NON-NLS-1$
						l_objNewPlotterIndicatorObject = (NewPlotterIndicator)l_objConstructor.newInstance(this);
						l_objNewPlotterIndicatorObject.LoadTemplateObject(l_strNextInstConfigToken,this);						
						// The last plotter then gets the background's contrast colour, so
						// LoadTemplateObject must have added a plotter; if none exists lastElement
						// throws and the catch moves on.
						m_objNewPlotterVector.lastElement().SetDefaultContrastColor(GeneralMethods.getContrastColor(l_strBackGroundColor));
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}								
				
				// Now loading all common Indicator parameters.
				while (l_objStringTokenizerMainString.hasMoreTokens()) {
					// Every remaining '@' field is one indicator section, loaded the same way.
					String l_strNewPlotterMainString = l_objStringTokenizerMainString.nextToken();

					StringTokenizer l_objNewPlotterIndicator = new StringTokenizer(l_strNewPlotterMainString,"#");
					String l_strNewPlotterIndicatorString = l_objNewPlotterIndicator.nextToken();
					StringTokenizer l_objNewPlotterIndicatorName = new StringTokenizer(l_strNewPlotterIndicatorString,"|"); 
					String l_strNewPlotterIndicatorName = l_objNewPlotterIndicatorName.nextToken();
					
					l_strNewPlotterMainString ="#"+ l_bCheckInstrumentType + l_strNewPlotterMainString; 
					NewPlotterIndicator l_objNewPlotterIndicatorObject;
					try
					{
						Constructor l_objConstructor = Class.forName("Chart."+
						l_strNewPlotterIndicatorName).getDeclaredConstructor(getClass()); //$NON-NLS-1$
						l_objNewPlotterIndicatorObject = (NewPlotterIndicator)l_objConstructor.newInstance(this);
						l_objNewPlotterIndicatorObject.LoadTemplateObject(l_strNewPlotterMainString,this);						
						m_objNewPlotterVector.lastElement().SetDefaultContrastColor(GeneralMethods.getContrastColor(l_strBackGroundColor));
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}

				// Combo and check box choices are applied after the plotters exist.
				m_objChartSetting.m_objCursorSettingComboBox.setSelectedItem(l_strSelectedCursor);
				m_objChartSetting.m_objGridLinesComboBox.setSelectedItem(l_strSelectedGrid);
				m_objChartSetting.m_objDataMenuCheckBox.setSelected(m_bDataMenuPopMenuFlag);
				m_objChartSetting.m_objValuesOnYAxisCheckBox.setSelected(m_bValuesOnYAxisFlag);
				m_objChartSetting.SetCursorType(m_objChartSetting.m_nCurserSettingValue);
				
				ChartTypesElements l_objChartTypesElements = GeneralMethods.GetChartTypesElements(l_nCheckIntradayAndYearData);				
				m_objMenuPanel.setIntradayAndHistoryValues(l_objChartTypesElements, m_nXTicksValue);
				this.repaint();
				l_strString = "";
				// Instrument IDs joined with a trailing '#', such as 'A#B#', later sent to the
				// performance chart.
				for (int l_nCount = 0; l_nCount < GetInstrumentIDStore().size(); l_nCount++) {
					l_strString = l_strString + GetInstrumentIDStore().elementAt(l_nCount);
					l_strString = l_strString + "#";
				}

				// The price plotter must exist by now; its compared curves are registered below.
				Plotter l_objLTPPlotter = m_objNewPlotterVector.elementAt(0);
				if(m_objPerfChart != null)
				{
					m_objPerfChart.AddSecurity(m_objBasicInstrumentConfiguration);
				}
				// Each compared curve gets a configuration copied from the chart's own (time
				// settings, volume flag, user) with its own key, symbol and decimals.
				for(int l_nCount = 0 ; l_nCount < l_objLTPPlotter.m_objIndicatorConfigListVector.size() ; l_nCount++)
				{
					CompareSecurity l_objCompareSecurity = null;
					if(l_objLTPPlotter.m_objIndicatorConfigListVector.elementAt(l_nCount) instanceof CompareSecurity)
					{
						l_objCompareSecurity = (CompareSecurity)l_objLTPPlotter.m_objIndicatorConfigListVector.elementAt(l_nCount); 
					}
					else
						continue;
					InstrumentConfiguration l_objInstrumentConfiguration = new InstrumentConfiguration();
					l_objInstrumentConfiguration.m_nGMTOffset = m_objBasicInstrumentConfiguration.m_nGMTOffset;
					l_objInstrumentConfiguration.m_nScripCloseTime = m_objBasicInstrumentConfiguration.m_nScripCloseTime;
					l_objInstrumentConfiguration.m_nScripOpenTime = m_objBasicInstrumentConfiguration.m_nScripOpenTime;
					l_objInstrumentConfiguration.m_nShowVolume = m_objBasicInstrumentConfiguration.m_nShowVolume;
					l_objInstrumentConfiguration.m_strUserID = m_objBasicInstrumentConfiguration.m_strUserID;					
					l_objInstrumentConfiguration.m_strInstrumentID = l_objCompareSecurity.getCompareSecurity();
					// A '*' in a saved key stands for '|' and is turned back before registration.
					if(l_objInstrumentConfiguration.m_strInstrumentID.indexOf("*") != -1)
					{
						l_objInstrumentConfiguration.m_strInstrumentID = l_objInstrumentConfiguration.m_strInstrumentID.replace("*", "|");
					}
					l_objInstrumentConfiguration.m_strSymbol = l_objCompareSecurity.getIndicatorClassName();
					l_objInstrumentConfiguration.m_nDecimals = l_objCompareSecurity.m_nDecimal ;
					l_objInstrumentConfiguration.m_strTickerAlias = l_objInstrumentConfiguration.m_strSymbol;
					m_objHandler.AddInstrument(l_objInstrumentConfiguration, m_objDataFetcher);
					if(m_objPerfChart != null)
					{
						m_objPerfChart.AddSecurity(l_objInstrumentConfiguration);
					}
				}
				if(m_objPerfChart != null)
				{
					m_objPerfChart.DeleteSecurity(l_strString, "");
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends a plotter for the given indicator and shares out heights. A positive percentage
	 * gives the new plotter that share of the centre panel; otherwise each existing plotter loses
	 * 20 percent and the new one gets what is left. On a 500-pixel panel one plotter of 500
	 * becomes 400 and the new one 100; two of 300 and 200 become 240 and 160 and the new one gets
	 * 100.
	 */
	protected synchronized void AddPlotter(NewPlotterIndicator l_objIndicatorObject, float f_nPlotterSizePercentage) {
		// A maximized chart is restored first, and the flag is kept so the label panels are set
		// again in the loop below.
		if (m_bCheckWhetherMaximized) {
			RestoreFromMaximize();
			m_bCheckWhetherMaximized = true;
		}

		Plotter l_objIndicatorPlotter = null;

		l_objIndicatorPlotter = new Plotter(this, l_objIndicatorObject, m_objNumberFormat);
		l_objIndicatorPlotter.setCXAxis(m_objCXAxis);
		l_objIndicatorPlotter.m_objChartPlotArea.addMouseMotionListener(m_objListenMouseInputAdapter);
		l_objIndicatorPlotter.m_objChartPlotArea.addMouseListener(m_objListenMouseInputAdapter);
		l_objIndicatorPlotter.m_objChartPlotArea.addMouseWheelListener(new ZoomOnMouseWheelListener());
		if (m_nStateCountOfMagnetButton == 1) {
			l_objIndicatorPlotter.m_bMagnetActivated = true;
		} else {
			l_objIndicatorPlotter.m_bMagnetActivated = false;
		}
		// Without a given size percentage, existing plotters shrink by 20 percent and the new one takes the rest.
		float l_nHeightForNewAddedPlotter = 0;
		if (f_nPlotterSizePercentage <= 0.0f) {
			// The remainder comes from current heights, so on a panel not yet laid out it can be
			// zero or less.
			l_nHeightForNewAddedPlotter = m_objCenterPanel.getHeight();

			for (int l_nNoOfPlotters = 0; l_nNoOfPlotters < m_objNewPlotterVector.size(); l_nNoOfPlotters++) {
				Plotter l_objOtherAddedPlotter = m_objNewPlotterVector.elementAt(l_nNoOfPlotters);
				float l_nNewHeightOfThePlotter = l_objOtherAddedPlotter.getHeight()
						- l_objOtherAddedPlotter.getHeight() * 20 / 100;
				l_objOtherAddedPlotter.setPreferredSize(new Dimension(Math.round(m_objCenterPanel.getWidth()),
						Math.round(l_nNewHeightOfThePlotter)));
				l_nHeightForNewAddedPlotter -= (float) l_objOtherAddedPlotter.getPreferredSize().getHeight();
			}
		} else {
			l_nHeightForNewAddedPlotter = (m_objCenterPanel.getHeight()) * (f_nPlotterSizePercentage / 100);
		}

		// Setting up the Preferred Size.
		if (l_nHeightForNewAddedPlotter > 0.0f) {
			l_objIndicatorPlotter.setPreferredSize(new Dimension(Math.round(m_objCenterPanel.getWidth()),
					Math.round(l_nHeightForNewAddedPlotter)));
		} else {
			// A plotter never gets less than one pixel of height.
			l_objIndicatorPlotter.setPreferredSize(new Dimension(Math.round(m_objCenterPanel.getWidth()), 1));
		}
		m_objNewPlotterVector.add(l_objIndicatorPlotter);
		m_objCenterPanel.add(l_objIndicatorPlotter);

		if (f_nPlotterSizePercentage <= 0.0f) {
			m_objCenterPanel.validate();
		}
		// Without a maximized state only the new plotter needs its label panel here.
		if (!m_bCheckWhetherMaximized) {
			l_objIndicatorPlotter.setLabelPanel();
		}

		// Every plotter, not only the new one, is given the chart settings and has its coordinates
		// recomputed over the whole data.
		for (int l_nCount = 0; l_nCount < (m_objNewPlotterVector.size()); l_nCount++) {
			l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
			l_objIndicatorPlotter.setBackGroundColor(m_objChartSetting.m_objBackGroundColor);
			l_objIndicatorPlotter.SetDefaultContrastColor(GeneralMethods
					.getContrastColor((GeneralMethods.getStringFromColor(m_objChartSetting.m_objBackGroundColor))));
			l_objIndicatorPlotter.m_objChartGenerator.setLineColor(m_objChartSetting.m_objBackGroundColor);
			l_objIndicatorPlotter.m_objYAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
			l_objIndicatorPlotter.m_objDragPanel.setBackground(m_objChartSetting.m_objScaleBackGroundColor);
			m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
			l_objIndicatorPlotter.m_objYAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
			m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
			l_objIndicatorPlotter.m_nCursorSetting = m_objChartSetting.m_nCurserSettingValue;
			// The grid colour is made translucent with alpha 50.
			l_objIndicatorPlotter.m_objGridColor = m_objChartSetting.setTransparentColor(m_objChartSetting.m_objGridLinesColor,
					50);
			l_objIndicatorPlotter.m_bSetHorizontalGridLinesFlag = m_objChartSetting.m_bHorizontalGridLineFlag;
			l_objIndicatorPlotter.m_bSetVerticalGridLinesFlag = m_objChartSetting.m_bVerticalGridLineFlag;

			NewPlotterIndicator l_objCompObject = m_objNewPlotterIndicatorVector.elementAt(l_nCount);
			l_objIndicatorPlotter.m_nStartIndex = m_nStartIndex;
			l_objIndicatorPlotter.m_nEndIndex = m_nEndIndex;
			// Coordinates come from the indicator at the same index, which is why the parallel
			// vectors must line up.
			Vector l_objIndicatorVector1 = l_objCompObject.ComputeCoordinates(m_objData,
					l_objIndicatorPlotter.m_objChartPlotArea.getWidth(), l_objIndicatorPlotter.m_objChartPlotArea.getHeight(), 0,
					m_objData.size(), l_objCompObject.getPeriod(), l_objIndicatorPlotter.px,
					l_objIndicatorPlotter.py);
			l_objIndicatorPlotter.setDataLoadedFlag(m_bIsDataLoaded);
			l_objIndicatorPlotter.getDataToPlot(l_objIndicatorVector1);
			if (m_bCheckWhetherMaximized) {
				l_objIndicatorPlotter.setLabelPanel();
			}

			new XAxisMouseInputAdapter();

			if (f_nPlotterSizePercentage <= 0.0f) {
				m_objCenterPanel.validate();
			}

		}
		// Leaves the chart marked as not maximized.
		m_bCheckWhetherMaximized = false;
	}

	/**
	 * Returns the live vector, not a copy.
	 */
	protected Vector<Tick> getDataTickVector() {
		return m_objData;
	}

void CHECK_ERR(ZStream f_objZStream, int f_nerr, String f_strmsg) {
  		if(f_nerr != JZlib.Z_OK){
  			if(f_objZStream.msg!=null) {
  				
  			}
  			else {
  				
  			}
  		}
  	}  


	// Compresses the data with zlib deflate
	private short doCompression(byte[] f_btoutputData,  int f_nInLen, int f_nOutLen,CByteArray f_objCompressedData){

		
		// Deflates the bytes with JZlib into a buffer of the input's length, or 150 bytes for
		// input shorter than 100, and stores the exact output in f_objCompressedData. Returns 0,
		// or -1 on an exception; the counts assigned to f_nInLen and f_nOutLen stay local to this
		// method.
		int l_nerr, l_ncomprLen;  
		//To set the the lenght for compression
		l_ncomprLen =0;
		// Size the output buffer from the message length
		if(f_btoutputData.length<100)
			l_ncomprLen =150;                 
		else
			l_ncomprLen =f_btoutputData.length;
			byte[] l_btcompr	= new byte[l_ncomprLen];	//destination buffer
		

			try {
	     		 //Initialize the compression stream
	     		 ZStream l_objZStream=new ZStream();	
	     		
	         	l_nerr = l_objZStream.deflateInit(JZlib.Z_DEFAULT_COMPRESSION);
	            		CHECK_ERR(l_objZStream, l_nerr, "deflateInit");
	            		//Assign the details to Input Buffer which has message data
	            		l_objZStream.next_in=f_btoutputData;
	            		l_objZStream.next_in_index=0;
	            		// Assign the details of Output Buffer on to steam
	            		l_objZStream.next_out=l_btcompr;
	            		l_objZStream.next_out_index=0;
	         	
	         	// While input is not exausted and out length is less than Output buffer
	         	while(true) {
	         		// If out length is greater than expected then terminate the loop
	         		if((l_objZStream.total_in != f_btoutputData.length ) && (l_objZStream.total_out < l_ncomprLen)) {
	    	     	 	// One input byte and one output byte per deflate call; the loop ends when
	    	     	 	// all input is consumed or the output reaches the buffer size.
	    	     	 	l_objZStream.avail_out=1; 
	    	     	 	l_objZStream.avail_in=1;
	    	     	 	l_nerr=l_objZStream.deflate(JZlib.Z_NO_FLUSH);
	    	     	 	CHECK_ERR(l_objZStream, l_nerr, "deflate");
	         		}
	         		else {
	         			break;
	         		}
	         	}
	         	
	         	// Z_FINISH is repeated one output byte at a time until the stream reports its end.
	         	while(true){
	         	  // Assign the details of Output Buffer on to steam
	         	 	 l_objZStream.avail_out=1;
	         	 	 l_nerr=l_objZStream.deflate(JZlib.Z_FINISH);                      
	    	     	 if(l_nerr == JZlib.Z_STREAM_END)   
	    	     		 break;         	                  
	         	 	 CHECK_ERR(l_objZStream, l_nerr, "deflate");
	         	 }
	         	//End of deflate
	         	l_nerr=l_objZStream.deflateEnd();
	         	CHECK_ERR(l_objZStream, l_nerr, "deflateEnd");

	         	// To assign the details to the top object
	         	int l_nLength =0;
	         	l_nLength = f_nInLen;
	         	f_nInLen=(int) l_objZStream.total_in;
	         	l_nLength=(int)l_objZStream.total_out;
	         	f_nOutLen = l_nLength;
	         	
	         	//Copy the out data to Final Buffer
	         	byte[] l_btComprFinal	= new byte[l_nLength];
	         	// Only total_out bytes are copied, so the result is exactly the compressed size.
	         	System.arraycopy(l_btcompr, 0, l_btComprFinal, 0, l_nLength);
	         	
	         	f_objCompressedData.set(l_btComprFinal);	
				}
          
	       //  To catch the exception 
			catch (Exception l_objexc) {
				f_nInLen=0;
				f_nOutLen=0;
				
	          return -1;
			}
       return 0;
		
	}
	 
	// Decompresses the data with zlib inflate
	private short doDeCompression(byte[] f_btMessage,CByteArray f_objDeCompressedData) {
	
	// Inflates the message into a 16 MiB buffer (1024*1024*16 = 16,777,216 bytes) and stores
	// exactly the inflated bytes; output beyond that size is not read. Returns 0, or -1 on an
	// exception.
	int l_ncomprLen, l_nuncomprLen,l_nerr;   
	try {
		l_ncomprLen=f_btMessage.length;
		l_nuncomprLen=1024*1024*16;
		//Input Buffer 
	     byte[] compr = new byte[l_ncomprLen];	
	     byte[] uncompr =new  byte[l_nuncomprLen];	

	       System.arraycopy(f_btMessage, 0, compr, 0, f_btMessage.length);
	        
	    	 ZStream d_stream = new ZStream();
	    	//Assign the details to Input Buffer which has message data
	    	 d_stream.next_in=compr;
	    	 d_stream.next_in_index=0;
	    	// Assign the details of Output Buffer on to steam
	    	 d_stream.next_out=uncompr;
	    	 d_stream.next_out_index=0;
	    	//Initialize the decompression stream
	    	 l_nerr=d_stream.inflateInit();
	    	 CHECK_ERR(d_stream, l_nerr, "inflateInit");
	
	    	 // One byte in and one out per call until the stream ends, the input is used up or the
	    	 // buffer is full.
	    	 while (d_stream.total_out < l_nuncomprLen &&
	    	            d_stream.total_in < l_ncomprLen) {
	    		 d_stream.avail_out=1;
	        	 d_stream.avail_in=1;
	        	 l_nerr=d_stream.inflate(JZlib.Z_NO_FLUSH);
	    		if(l_nerr == JZlib.Z_STREAM_END) break;
	    	 	CHECK_ERR(d_stream, l_nerr, "inflate");
	    	 }
	    	//End of inflate
	        l_nerr=d_stream.inflateEnd();
	        CHECK_ERR(d_stream, l_nerr, "inflateEnd");
	         
	         		int l_nLength =0;
	         		l_nLength = (int) d_stream.total_out; 	         		
	         		//Copy the out data to Final Buffer
		         	byte[] baDecompr = new byte[(int) d_stream.total_out];
		         	// The result array is sized to total_out, so none of the buffer's unused tail
		         	// is kept.
		         	System.arraycopy(uncompr, 0, baDecompr, 0, baDecompr.length);
		         
		         	f_objDeCompressedData.set(baDecompr);	
		         	       
	}
	  // To catch the exception 
    catch (Exception l_objexc) {  
    	return -1;
    }	
 return 0;
}
	
		/**
		 * Removes a plotter and the indicator at the same index from both vectors and from the
		 * layout; the price plotter at index 0 is kept. The data table is then cleared and taken
		 * away, any maximized state undone and the removed plotter's config frame hidden.
		 */
		protected  synchronized void DeleteSelectedPlotter(Plotter l_objSelectedPlotterForClose){
			if(m_objNewPlotterVector.size() > 0)
			{
				int l_objIndexOfSelectedPlotterForClose = m_objNewPlotterVector.indexOf(l_objSelectedPlotterForClose);		
				
				if(l_objIndexOfSelectedPlotterForClose == 0 ){
					return;
				}
					m_objCenterPanel.remove(l_objSelectedPlotterForClose);
					m_objNewPlotterVector.remove(l_objSelectedPlotterForClose);
					m_objNewPlotterIndicatorVector.remove(l_objIndexOfSelectedPlotterForClose);
					m_objCenterPanel.validate();
					
			}	
			m_objDisplayTable.removeAllRows();
			tableDispose();
			RestoreFromMaximize();
			
			l_objSelectedPlotterForClose.m_objGeneralizeConfigFrame.setVisible(false);
			l_objSelectedPlotterForClose.m_objMinMaxButtonpanel.removeAll();
			l_objSelectedPlotterForClose.removeAll();
			
			//Display of Settings button should reflect to single
			if(m_objNewPlotterVector.size() == 1){
				Plotter l_objPlotter = m_objNewPlotterVector.elementAt(0);
				l_objPlotter.m_objMinMaxButtonpanel.removeAll();
				// With only the price plotter left, its button panel shows just the settings
				// button.
				l_objPlotter.m_objMinMaxButtonpanel.add(l_objPlotter.m_objMinMaxButtonpanel.m_objSettingsButton); 
				l_objPlotter.validate();
				l_objPlotter.m_objMinMaxButtonpanel.validate();
			}


		}
		
		
			/**
			 * Shows only the chosen plotter in the centre panel and redraws it from its
			 * indicator's current vector; the other plotters stay in the vectors and come back
			 * with RestoreFromMaximize.
			 */
			protected synchronized void MaximizeSelectedPlotter(Plotter l_objSelectedPlotterForMaximize){
			Plotter l_objIndicatorPlotter;
			NewPlotterIndicator l_objCompObject;
			Vector l_objIndicatorVector1;
			int l_nIndexOfSelectedPlotterForMaximize; 
				try{
					if(m_objNewPlotterVector.size() > 0)
					{
						m_objCenterPanel.removeAll();
						m_objCenterPanel.add(l_objSelectedPlotterForMaximize);
						l_nIndexOfSelectedPlotterForMaximize = m_objNewPlotterVector.indexOf(l_objSelectedPlotterForMaximize);
						m_bCheckWhetherMaximized = true;
						m_objCenterPanel.validate();
					}
					
					if(m_objNewPlotterIndicatorVector.size() > 0)
					{
						l_nIndexOfSelectedPlotterForMaximize = m_objNewPlotterVector.indexOf(l_objSelectedPlotterForMaximize);
						l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nIndexOfSelectedPlotterForMaximize);
						l_objCompObject = m_objNewPlotterIndicatorVector.elementAt(l_nIndexOfSelectedPlotterForMaximize);
						l_objIndicatorVector1 = l_objCompObject.getNewPlotterIndicatorVector();
						l_objIndicatorPlotter.getDataToPlot(l_objIndicatorVector1);
						l_objIndicatorPlotter.start(true);
						
					}
				}
				catch(Exception ex){
				  
				  System.out.println("Maximize Selected Plotter Failed...");
				  ex.printStackTrace();
				}	
							
			}
			
			/**
			 * Puts every plotter back in vector order and hands each its indicator's vector again.
			 * A single plotter counts as maximized, so m_bCheckWhetherMaximized ends true with one
			 * plotter and false with more.
			 */
			protected synchronized void RestoreFromMaximize(){
				if(m_objNewPlotterVector.size() > 0)
				{
					m_objCenterPanel.removeAll();
					for(int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++)
					{
						Plotter l_objPlotter = m_objNewPlotterVector.elementAt(l_nCount);
						m_objCenterPanel.add(l_objPlotter);
						
					}
					if(m_objNewPlotterVector.size() == 1)
					{
						m_bCheckWhetherMaximized = true;
					}
					else m_bCheckWhetherMaximized = false;
					
					m_objCenterPanel.validate();
					
				}
				if(m_objNewPlotterIndicatorVector.size() > 0)
				{
					for(int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++)
					{
					Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
					NewPlotterIndicator l_objCompObject = m_objNewPlotterIndicatorVector.elementAt(l_nCount);
					Vector l_objIndicatorVector1 = l_objCompObject.getNewPlotterIndicatorVector();
					l_objIndicatorPlotter.getDataToPlot(l_objIndicatorVector1);
					l_objIndicatorPlotter.setCheckRepaint(1);
					}
				}
				m_objCenterPanel.repaint();
			}
			
			
			/**
			 * Shows the data table (each indicator's value at the mouse) under the forward-curve
			 * value table, until tableDispose takes it away.
			 */
			protected void AddTable(){
				    // The table is 60 pixels high and as wide as the axis panel.
				    m_objDisplayTable.setPreferredSize(new Dimension(m_objCXAxisPanel.getWidth(), 60));
				    m_objCXAxisPanel.add(m_objDisplayTable, BorderLayout.SOUTH);
				    m_objCXAxisPanel.revalidate();
				    m_bAddTable	= false;
			}
			protected String TimeInMills(long f_nDate){	  // takes a yyyyMMddHHmmss tick time and returns it formatted for display
      		
				String l_strTime = "";
					       String l_strHours,l_strMinutes,l_strSeconds;
					    	String  l_strRealTimeDate ="", l_strDateFormed = "";
					    	
					        try {
					        	long l_ntemp = (f_nDate + 315513000l)* 1000l;   

					      		Calendar calendar = Calendar.getInstance();
					              calendar.clear();
					              // The value's decimal digits are cut by position: year 0-3,
					              // month 4-5 (minus one for Calendar's zero-based months), day
					              // 6-7, hour 8-9, minute 10-11, seconds from 12. A value with
					              // fewer than 13 digits throws in parsing and the catch leaves
					              // the labels empty, so placeholder ticks with time 0 get an
					              // empty label.
					              String l_strDate = String.valueOf(f_nDate).trim();
					              
					        	  calendar.set(Integer.parseInt(l_strDate.substring(0, 4)),Integer.parseInt(l_strDate.substring(4, 6))-1,Integer.parseInt(l_strDate.substring(6,8)),
					        			  Integer.parseInt(l_strDate.substring(8,10)),Integer.parseInt(l_strDate.substring(10,12)),Integer.parseInt(l_strDate.substring(12)));
					        	  
					              String[] months = new String[] {"Jan", "Feb", "Mar", "Apr", "May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"}; 
					           
					              
					              l_strHours = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
					    		  l_strMinutes = String.valueOf(calendar.get(Calendar.MINUTE));
					    		  l_strSeconds = String.valueOf(calendar.get(Calendar.SECOND));
					    		  // Non-real-time label: day, month name and year with no space
					    		  // between month and year, '5 Mar' followed by the four year
					    		  // digits.
					    		  l_strDateFormed = calendar.get(Calendar.DAY_OF_MONTH) + " " + (months[calendar.get(Calendar.MONTH)] ) +calendar.get(Calendar.YEAR);
					              // Real-time label: day and month, to which the time is appended
					              // with no separator, as in '5 Mar09:07:03'.
					              l_strRealTimeDate = calendar.get(Calendar.DAY_OF_MONTH) + " " + (months[calendar.get(Calendar.MONTH)] );
					              // Hour, minute and second are padded to two digits.
					              if(calendar.get(Calendar.HOUR_OF_DAY) < 10)
					            	  l_strHours = "0"+l_strHours;
					              if(calendar.get(Calendar.MINUTE) < 10)
					            	  l_strMinutes = "0"+l_strMinutes;
					              if(calendar.get(Calendar.SECOND) < 10)
					            	  l_strSeconds = "0"+l_strSeconds;
					              
				              l_strTime = l_strHours+ ":"+l_strMinutes+":"+ l_strSeconds;
					         

					        }
					        catch(Exception ex) {
					       
					        ex.printStackTrace();
					        }
					        l_strRealTimeDate = l_strRealTimeDate + l_strTime;
					        // m_bRealTime, set by setChartData1, picks the form.
					        if(m_bRealTime)
					        	return l_strRealTimeDate;
					       else
					    	 return l_strDateFormed;
					        
				}
			/**
			 * Takes the data table out of the axis panel and marks it for re-adding.
			 */
			protected void tableDispose(){
				    m_objCXAxisPanel.remove(m_objDisplayTable);
				    m_objCXAxisPanel.revalidate();
				    m_bAddTable	= true;
			}
			protected String TimeInMillsForExcelSheet(long f_nDate){	  // function takes tick time as arg and returns a time format 
      		
				String l_strTime = "";
					       String l_strHours,l_strMinutes,l_strSeconds;
					    	String  l_strRealTimeDate ="", l_strDateFormed = "";
					    	
					        try {
					        	long l_ntemp = (f_nDate + 315513000l)* 1000l;   

					      		Calendar calendar = Calendar.getInstance();
					              calendar.clear();
					              String l_strDate = String.valueOf(f_nDate).trim();
					              
					        	  calendar.set(Integer.parseInt(l_strDate.substring(0, 4)),Integer.parseInt(l_strDate.substring(4, 6))-1,Integer.parseInt(l_strDate.substring(6,8)),
					        			  Integer.parseInt(l_strDate.substring(8,10)),Integer.parseInt(l_strDate.substring(10,12)),Integer.parseInt(l_strDate.substring(12)));
					        	  
					              String[] months = new String[] {"Jan", "Feb", "Mar", "Apr", "May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"}; 
					           
					              
					              l_strHours = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
					    		  l_strMinutes = String.valueOf(calendar.get(Calendar.MINUTE));
					    		  l_strSeconds = String.valueOf(calendar.get(Calendar.SECOND));
					    		  l_strDateFormed = calendar.get(Calendar.DAY_OF_MONTH) + " " + (months[calendar.get(Calendar.MONTH)] ) +calendar.get(Calendar.YEAR);
					              // Unlike TimeInMills, the real-time form here carries the year
					              // after a space, and the time follows the year with no
					              // separator.
					              l_strRealTimeDate = calendar.get(Calendar.DAY_OF_MONTH) + " " + (months[calendar.get(Calendar.MONTH)] ) +" "+ calendar.get(Calendar.YEAR);
					              if(calendar.get(Calendar.HOUR_OF_DAY) < 10)
					            	  l_strHours = "0"+l_strHours;
					              if(calendar.get(Calendar.MINUTE) < 10)
					            	  l_strMinutes = "0"+l_strMinutes;
					              if(calendar.get(Calendar.SECOND) < 10)
					            	  l_strSeconds = "0"+l_strSeconds;
					              
				              l_strTime = l_strHours+ ":"+l_strMinutes+":"+ l_strSeconds;
					         

					        }
					        catch(Exception ex) {
					       
					        ex.printStackTrace();
					        }
					        l_strRealTimeDate = l_strRealTimeDate + l_strTime;
					        if(m_bRealTime)
					        	return l_strRealTimeDate;
					       else
					    	 return l_strDateFormed;
					        
				}
			
		/**
		 * Builds the date axis labels as 'label|x~label|x~...' and records each x in
		 * m_nDrawGridVertical. One label under 200 pixels of axis width; three for at most 3
		 * points or under 488 pixels; five for 8 to 15 points or under 600 pixels; six otherwise.
		 * Each x is px times the label's offset in the window plus half of px.
		 */
		protected String getHistoryDates(int f_nStartIndex, int f_nEndIndex, Vector f_objData, float px){
			String l_strXStr	= "";
			String l_strTime;
			int l_nStartIndex;
			int l_nEndIndex;
			int l_nLoopCounter;
			int l_nInitialValue,l_nIntervalLength;
			// Two points or fewer give no labels.
			if(f_objData.size()<= 2)
				return "";
			
			
			int l_nYAxisWidth = m_objCenterPanel.getWidth()*10/100;
			if(l_nYAxisWidth  > 60)
				l_nYAxisWidth = 60;
			else if(l_nYAxisWidth < 50)
				l_nYAxisWidth = 50;
			
			l_nYAxisWidth = 0;
			
			float l_npx = px;
			int l_nChartWidth = m_objCXAxis.getWidth();
			// While the plot is narrowed by an axis drag and shows the last point, the narrowed
			// width decides the label count.
			if(m_bPXChangedAfterDragOnXAxis == true)
			{
				if(m_nEndIndex == m_objData.size())
				{
					l_nChartWidth = m_nWidthOfChartPlotAreaAfterXAxisDrag;
				}
			}
			float l_nXPoint = 0;
			long l_nTempTime = 0;
			l_strTime = "";
			 l_nStartIndex = f_nStartIndex ;
			 l_nEndIndex = f_nEndIndex ;
			float l_nHistoryTickSize = l_nEndIndex - l_nStartIndex;
			 // For 60 points the interval is round(60/6) = 10 and the first offset round(60/8) =
			 // 8, as 7.5 rounds up, giving six labels at offsets 8, 18, 28, 38, 48 and 58.
			 l_nIntervalLength = Math.round(l_nHistoryTickSize/6);
			 // Windows under 10 points start their labels at offset 0.
			 l_nInitialValue = Math.round(l_nHistoryTickSize/8);
			
			
			l_strXStr = "";
			if(l_nHistoryTickSize < 10)
				l_nInitialValue = 0;
		
			l_nLoopCounter = 0;
			
			// A narrow axis gets one label at the middle point of the current window.
			if(l_nChartWidth < 200){
				 m_nDrawGridVertical = new float[1];
				 l_nIntervalLength = Math.round(l_nHistoryTickSize/3);
				 
				 int l_nIndex = (m_nEndIndex - m_nStartIndex)/2;
				 l_nTempTime = ((Tick)f_objData.elementAt(m_nStartIndex + l_nIndex)).m_nDateTime;
				 l_strTime = TimeInMills(l_nTempTime);
				 l_nXPoint = l_npx * l_nIndex + l_npx/2;
				 m_nDrawGridVertical[0] = l_nXPoint;
				 l_strXStr	+= l_strTime + "|" + String.valueOf(l_nXPoint) + "~";				
				 
			return l_strXStr;
			}
			
			// Three labels a third of the window apart; an offset past the data reuses the
			// previous label's time.
			if(l_nHistoryTickSize <= 3 || l_nChartWidth < 488)
			{
				m_nDrawGridVertical = new float[3];
				 l_nIntervalLength = Math.round(l_nHistoryTickSize/3);
					for(l_nLoopCounter = 0; l_nLoopCounter < 3; l_nLoopCounter++){
					if(l_nLoopCounter < 3){
						if((f_nStartIndex + l_nInitialValue) < f_objData.size() ){
							l_nTempTime = ((Tick)f_objData.elementAt(f_nStartIndex + l_nInitialValue)).m_nDateTime;
						}
						
								
						l_strTime = TimeInMills(l_nTempTime);
						l_nXPoint = l_npx * l_nInitialValue + l_npx/2;
						l_nInitialValue = l_nInitialValue + l_nIntervalLength;
						m_nDrawGridVertical[l_nLoopCounter] = l_nXPoint;
						l_strXStr	+= l_strTime + "|" + String.valueOf(l_nXPoint) + "~";
					}
				}
				
			}
			else if( (l_nHistoryTickSize <= 15 && l_nHistoryTickSize > 7)|| l_nChartWidth < 600){
				 // Five labels a fifth of the window apart.
				 m_nDrawGridVertical = new float[5];
				 l_nIntervalLength = Math.round(l_nHistoryTickSize/5);
					for(l_nLoopCounter = 0; l_nLoopCounter < 5; l_nLoopCounter++){
					if(l_nLoopCounter < 5){
						if((f_nStartIndex + l_nInitialValue) < f_objData.size() ){
							l_nTempTime = ((Tick)f_objData.elementAt(f_nStartIndex + l_nInitialValue)).m_nDateTime;
						}
						l_strTime = TimeInMills(l_nTempTime);
						l_nXPoint = l_npx * l_nInitialValue + l_npx/2;
						l_nInitialValue = l_nInitialValue + l_nIntervalLength;
						m_nDrawGridVertical[l_nLoopCounter] = l_nXPoint;
						l_strXStr	+= l_strTime + "|" + String.valueOf(l_nXPoint) + "~";
					
					
					}
				}
			}
			else
			{
				m_nDrawGridVertical = new float[6];
			 
				for(l_nLoopCounter = 0; l_nLoopCounter < 6; l_nLoopCounter++){
					// In the six-label case offsets past the data are skipped, leaving 0 in their
					// grid slots.
					if(l_nLoopCounter < 6 && (f_nStartIndex + l_nInitialValue) < f_objData.size() ){
						if((f_nStartIndex + l_nInitialValue) < f_objData.size() ){
						l_nTempTime = ((Tick)f_objData.elementAt(f_nStartIndex + l_nInitialValue)).m_nDateTime;
						
				
					}
					l_strTime = TimeInMills(l_nTempTime);
					l_nXPoint = l_npx * l_nInitialValue +  l_npx/2;
					l_nInitialValue = l_nInitialValue + l_nIntervalLength;
					m_nDrawGridVertical[l_nLoopCounter] = l_nXPoint;
					l_strXStr	+= l_strTime + "|" + String.valueOf(l_nXPoint) + "~";
				
				}
				}
			
			}
			
			return l_strXStr;
		}
		/**
		 * Turns the label string into an array for the date axis: the trailing '~' is removed and
		 * the rest split on '~'.
		 */
		protected synchronized void  getXAxisToPlot(int f_nStartIndex, int f_nEndIndex, Vector f_objData, int l_nPeriod, float px){
			
			String	m_strXStr	= "";

    				 m_strXStr		= getHistoryDates(f_nStartIndex, f_nEndIndex, f_objData, px);	
 
			if(m_strXStr.length() > 0)
				m_strXStr	= m_strXStr.substring(0, m_strXStr.length() - 1);
			String[] l_strXString = getXString(m_strXStr);
			
			m_objCXAxis.AssignValues(l_strXString,"date");
		}	


/**
 * Accepts a live tick. While a load runs (status -1) ticks are dropped; otherwise each is queued
 * on m_objExecutors, a separate single-thread executor, so ticks apply in arrival order.
 */
public void Update(final InstrumentConfiguration f_objInstrumentConfiguration,final  Tick f_objTick)
{
	try
	{	
		if(m_nGetDataStatus == -1)
		{	
			return;
		}
		m_objExecutors.submit(new Runnable() 
		{
			public void run() 
			{
				Update1(f_objInstrumentConfiguration,f_objTick);
			}
		});
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
}

/**
 * Applies one tick and tells whether it added a point by comparing the data size before and after.
 */
private void Update1(final InstrumentConfiguration f_objInstrumentConfiguration,final Tick f_objTick)
{
	try
	{
		//get previous size of data
		int l_nNewTickCheck	= m_objData.size();
		// On the ticker-plant chart the handler returns the updated data vector; on other charts
		// the handler is updated, the performance map taken from it and the own data rebuilt from
		// the store under the instrument ID.
		if(m_nChartType == CInfoFeedChartConstants.TICKERPLANTCHARTTYPE)
			m_objData = m_objHandler.Update(f_objInstrumentConfiguration,f_objTick);
		else
		{	
			m_objHandler.Update(f_objInstrumentConfiguration,f_objTick);
			m_objPerfSortedMap = m_objHandler.GetPerfChartSortedmap(m_strInstrumentID);
			m_objData = GeneralMethods.GetTickDataVector(m_strInstrumentID, m_objForwardDataStoreHash);
		}
		// A grown vector means a new point, which lets Update slide the window along.
		Update(m_objData.size() > l_nNewTickCheck);
		m_nSetNewEndIndex=m_objData.size();
	}
	catch(Exception ex)
	{
		ex.printStackTrace();
	}
}

/**
 * Closes the chart: disposes the config, settings and time frames, empties the curve store, option
 * lists and data, stops the pop-up timer, stops the load executor and hides the panel. Returns 0,
 * or -1 when any step throws.
 */
public short Terminate()
{
	try
	{	
		Plotter l_objPlotter;
		for(int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++)
		{
			l_objPlotter = m_objNewPlotterVector.elementAt(l_nCount);
			l_objPlotter.m_objGeneralizeConfigFrame.dispose();
 		}
		
		m_objForwardDataStoreHash.clear();
		m_objSeletedTSList.clear();
		m_objChartSetting.dispose();
		m_objTimeSettingFrame.dispose();
		m_objData.clear();
		m_strLastSelTSOption		= "";
		m_objCustomDateHash.clear();
		m_objPopUpTimer.stop();
		m_objPopUpTimer = null;
		m_objDemoExecutor.shutdown();
		// shutdownNow also interrupts a running load and drops the queued ones.
		m_objDemoExecutor.shutdownNow();
		// The handler reference is dropped, so later calls that reach it fail.
		m_objHandler = null;
		setVisible(false);
		return 0;
	}
	catch(Exception ex)
	{
		return -1;
	}
}

	/**
	 * Returns to the full view. When any plotter's Y range was set by dragging its axis, the full
	 * window is restored, that plotter and those after it lose the flag, the axis drag is undone
	 * and the method stops. Otherwise, once data handling is on, a partial window or narrowed plot
	 * is reset to the whole data.
	 */
	protected synchronized void ResetChart() 
	{
		try
		{
			for (int l_nPlotterCounter = 0; l_nPlotterCounter < m_objNewPlotterVector.size(); l_nPlotterCounter++) 
			{
				Plotter l_objPlotter=m_objNewPlotterVector.elementAt(l_nPlotterCounter);

				if(l_objPlotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis)
				{
					m_nEndIndex=m_objData.size();
					m_nStartIndex=0;

					// Plotters before this one already had the flag off, since the outer loop
					// checked them first.
					for (int l_nCounter = l_nPlotterCounter; l_nCounter < m_objNewPlotterVector.size(); l_nCounter++)
					{
						l_objPlotter=m_objNewPlotterVector.elementAt(l_nCounter);

						l_objPlotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis=false;
					}
					if(m_bPXChangedAfterDragOnXAxis)
					{
						m_bPXChangedAfterDragOnXAxis=false;						
					}
					
					Scroll_Value_Update(true);

					return;
				}
			}

			if(!m_bGetTick)
				return;

			if(m_nEndIndex!=m_objData.size() || m_nStartIndex!=0 || m_bPXChangedAfterDragOnXAxis)
			{
				m_nEndIndex=m_objData.size();
				m_nStartIndex=0;
				m_bPXChangedAfterDragOnXAxis=false;
				m_nWidthOfChartPlotAreaAfterXAxisDrag=0; 

				Scroll_Value_Update(true);

				return;				
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}


	/**
	 * Clears the zoom flag and redraws the current window with the scroll bar reset.
	 */
	protected void UpdateChart() 
	{
		try
		{
			m_bSecondaryZoomFlag=false;

			if(!m_bGetTick)
				return;

			Scroll_Value_Update(true);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}


	/**
	 * Queues the main load of the chart's own curve. The job clears the data and the whole curve
	 * store, fetches and stores rows under f_strSelectedTS, rebuilds the performance map, takes
	 * the own curve from the store under m_strLastSelTSOption, sets the expiry labels, recuts each
	 * compared curve, redraws and fills the value table. Status is -1 during the job, 0 after
	 * success and -1 after a failure.
	 */
	protected synchronized void setChartData(final long f_nTimeDuration, final short f_nOperationCode,final String f_strSelectedTS) 
	{
		try
		{
			m_objDemoExecutor.submit(new Runnable()
			{
				public void run()
				{
					try
					{
						m_nGetDataStatus=-1;

						m_bIsDataLoaded=true;
						setDataLoadedFlag(m_bIsDataLoaded);

						m_nGetDataStatus=-1;
						m_objData.clear();
						// Every series is dropped, compared curves' included, before the new rows
						// arrive.
						m_objForwardDataStoreHash.clear();
						m_objData.clear();

						String l_strTypeOfData = "";
						
						// operation code 0 carries a date that is sent as seconds
						if(f_nOperationCode==0)
							l_strTypeOfData = "4|"+f_nOperationCode+"|"+String.valueOf(Constants.DateToSeconds(f_nTimeDuration));
						else
							l_strTypeOfData = "4|"+f_nOperationCode+"|"+String.valueOf(f_nTimeDuration);
						
						// Rows come from the chart's own instrument.
						FiilFwdDataMap(getTokenizeData(l_strTypeOfData),f_strSelectedTS);
						FillPerfSortedMap();
													
						m_objData = GeneralMethods.GetTickDataVector(m_strLastSelTSOption,m_objForwardDataStoreHash);
						
						// The uncut curve is kept for the value table, which shows every expiry.
						Vector<Tick> l_objCloneList = (Vector<Tick>)m_objData.clone();						
						if(m_objData.size()>m_nMaxViewTickSize)
						{							
							m_objData = new Vector<Tick>(m_objData.subList(0,m_nMaxViewTickSize));
						}

						
						Vector<ExpiryInfo> l_objExpiryList = null;						
						// Without an own curve the panel gets placeholder labels E1 to En, n being
						// m_nMaxViewTickSize, each with expiry ID 0.
						if(m_objForwardDataStoreHash.containsKey(m_strLastSelTSOption))
						{
							l_objExpiryList = new Vector<ExpiryInfo>(m_objForwardDataStoreHash.get(m_strLastSelTSOption).keySet());							
						}
						else
						{
							l_objExpiryList = new Vector<ExpiryInfo>();
							int l_nCount=1;
							for(int l_nExpiryCount=0;l_nExpiryCount<m_nMaxViewTickSize;l_nExpiryCount++)
							{
								ExpiryInfo l_objExpiryInfo = new ExpiryInfo("E"+l_nCount, Long.valueOf(0L));
								l_objExpiryList.add(l_objExpiryInfo);
								l_nCount++;
							}
								
						}
						
						m_objExpiryPanel.setExpiryList(l_objExpiryList);
						m_objFwdCurveValTabel.setExpiryList(l_objExpiryList);

						Plotter l_objPlotter = m_objNewPlotterVector.elementAt(0);
						
						for(int l_nCount1=0;l_nCount1<l_objPlotter.m_objIndicatorConfigListVector.size();l_nCount1++)
						{
							if(l_objPlotter.m_objIndicatorConfigListVector.elementAt(l_nCount1) instanceof CompareSecurity)
							{
								CompareSecurity l_objCompareSecurity = (CompareSecurity) l_objPlotter.m_objIndicatorConfigListVector.elementAt(l_nCount1);
								// Compared curves are not cut to the view size here.
								Vector l_objCompareSecurityVector = GeneralMethods.GetDataVector(l_objCompareSecurity.getCompareSecurity(),m_objForwardDataStoreHash);
								l_objCompareSecurity.setIndicatorVector(l_objCompareSecurityVector);
							}
						}
						

						// A stop request raised during the fetch discards the result: the flag is
						// cleared and the data emptied before any drawing.
						if(m_bStop)
						{
							m_bStop=false;
							m_objData.clear(); 

							return;
						}
						
						setChartData1(0,false);
						
						// A failed expiry-panel rebuild is ignored so the table and flags are
						// still updated.
						try
						{							
							m_objExpiryPanel.AddComponents(m_objNewPlotterVector.get(0).m_nGlobalPX);
							m_nDrawGridVertical = m_objExpiryPanel.getDrawVerGridArray();							
						}
						catch (Exception e) 
						{
						}
						
						m_objFwdCurveValTabel.UpdateROW(f_strSelectedTS,l_objCloneList);
						
						m_bIsDataLoaded=false;
						setDataLoadedFlag(m_bIsDataLoaded); 
						
						m_bXTickFlag=false;
						m_nGetDataStatus= 0;

					}
					catch(Exception ex)
					{
						// A failed load leaves no data and status -1; Update keeps dropping ticks
						// until a later load succeeds.
						ex.printStackTrace();
						m_objData.clear();

						m_bIsDataLoaded=false;
						setDataLoadedFlag(m_bIsDataLoaded);

						m_nGetDataStatus=-1;

						m_bXTickFlag=false;
					}
				}
			});
		}
		catch(Exception ex)
		{

		}
	}


	/**
	 * Sets the service address, key and delay; getTokenizeData reads them each time it builds a
	 * request.
	 */
	public void setWebAddress(String f_strWebAddress, String f_strKey,int f_nDelay) 
	{
		m_strkey = f_strKey;
		m_strWebAddress = f_strWebAddress;
		m_nDelay = f_nDelay;
	}

	/**
	 * Empties every plotter's own indicator and all its studies before recomputation; compared
	 * curves keep their points, since those come from the store and are not recomputed from
	 * m_objData.
	 */
	private void ClearIndicatorsAndStudiesData() 
	{
		try
		{
			for(int l_nCount=0;l_nCount<m_objNewPlotterVector.size();l_nCount++)
			{
				Plotter l_objPlotter = m_objNewPlotterVector.elementAt(l_nCount);

				NewPlotterIndicator l_objIndicatorPlotter = m_objNewPlotterIndicatorVector.elementAt(l_nCount);
				l_objIndicatorPlotter.ClearAllVector();

				for(int l_nCount1=0;l_nCount1<l_objPlotter.m_objIndicatorConfigListVector.size();l_nCount1++)
				{
					Indicator l_objIndicator = l_objPlotter.m_objIndicatorConfigListVector.elementAt(l_nCount1);

					if(!(l_objIndicator instanceof CompareSecurity))
					{
						l_objIndicator.ClearAllVector();
					}
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Recomputes each plotter's coordinates over the whole data, using the narrowed width while an
	 * axis drag is in effect and the view ends at the last point, and stores the result as that
	 * plotter's data.
	 */
	private void ComputeIndicatorsAndStudiesData() 
	{
		try
		{
			for(int l_nCount=0;l_nCount<m_objNewPlotterVector.size();l_nCount++)
			{
				Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
				NewPlotterIndicator l_objCompObject = m_objNewPlotterIndicatorVector.elementAt(l_nCount);
				Vector l_objData;

				if(m_bPXChangedAfterDragOnXAxis && m_nEndIndex==m_objData.size())
					l_objData = l_objCompObject.ComputeCoordinates(m_objData,m_nWidthOfChartPlotAreaAfterXAxisDrag, l_objIndicatorPlotter.m_objChartPlotArea.getHeight(),0,m_objData.size(),l_objCompObject.getPeriod(),l_objIndicatorPlotter.px,l_objIndicatorPlotter.py);
				else
					l_objData = l_objCompObject.ComputeCoordinates(m_objData,l_objIndicatorPlotter.m_objChartPlotArea.getWidth(), l_objIndicatorPlotter.m_objChartPlotArea.getHeight(),0,m_objData.size(),l_objCompObject.getPeriod(),l_objIndicatorPlotter.px,l_objIndicatorPlotter.py);

				l_objIndicatorPlotter.m_objData=l_objData;
			}
		}
		catch(Exception ex)

		{
			ex.printStackTrace();
		}
	}
	
	private void ComputeUniversalTools() 
	{
		try
		{
			for(int l_nCount=0;l_nCount<m_objNewPlotterVector.size();l_nCount++)
			{
				Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
			}
		}
		catch(Exception ex)

		{
			ex.printStackTrace();
		}
	}

	/**
	 * Redraws everything after a data change: resets tool drawing, clears and recomputes every
	 * indicator over the whole data, sets the window and updates the scroll bar and plotters. The
	 * flag sets both the intraday and the real-time label modes.
	 */
	protected synchronized void setChartData1(int f_nCheckIntradayAndYearData, boolean f_bFlag) 
	{
		try
		{
			m_bIntraDay=f_bFlag;
			int l_nCounter;

			m_bRealTime=f_bFlag;

			ResetToolDrawing(); 
			ClearIndicatorsAndStudiesData(); 

			for(l_nCounter=0;l_nCounter<m_objNewPlotterVector.size();l_nCounter++) 
			{
				Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCounter);
			}

			m_objCXAxis.setIntradayFlag(f_bFlag); 

			m_nSetNewEndIndex=m_objData.size(); 

			m_nEndIndex=m_objData.size(); 

			// The window ends at the last point; a one-shot visible amount moves the start back,
			// so 10 points with a visible amount of 4 show 6..10. A visible amount above the size
			// gives a negative start, which Scroll_Value_Update turns into the whole data.
			if(m_nVisibleAmount!=0 && m_objData.size()>=m_objData.size()-m_nVisibleAmount)
				m_nStartIndex=m_objData.size()-m_nVisibleAmount;
			else
				m_nStartIndex=0;
			
			ComputeIndicatorsAndStudiesData();
			ComputeUniversalTools();
			
			UpdateChart(); 
			
			// The visible amount applies once.
			m_nVisibleAmount=0; 
		}
		catch(Exception ex)
		{

			m_nVisibleAmount=0; 
			ex.printStackTrace();
		}
	}

	public int getDataStatus()
	{
		return m_nGetDataStatus;
	}

	/**
	 * Fits the window to changed data. Out-of-range indexes reset to the whole data. A new point
	 * slides a window that ended at the previous last point: with 11 points, 3..10 becomes 4..11.
	 * With fewer than 10 points everything is shown.
	 */
	protected void Update(boolean f_bNewTick) 
	{
		if(!m_bGetTick)
			return;	

		if(m_nStartIndex<0 || m_nEndIndex<0 || m_nStartIndex>m_objData.size() || m_nEndIndex>m_objData.size())
		{
			m_nStartIndex=0;
			m_nEndIndex=m_objData.size();
		}

		if(f_bNewTick)
		{
			if(m_nEndIndex==(m_objData.size()-1))
			{
				m_nEndIndex++;
				m_nStartIndex++;
			}
		}

		if(m_objData.size()<10)
		{
			m_nEndIndex=m_objData.size();
			m_nStartIndex=0;
		}
		
		Scroll_Value_Update(f_bNewTick); 
	}
	
	/**
	 * Clamps the narrowed plot width to 30..100 percent of the axis width, 240..800 on an
	 * 800-pixel axis, stores it as a percentage, keeps the window in range with an end of at least
	 * 4, and redraws.
	 */
	protected void  Update_Chart_After_Drag_On_X_Axis() 
	{
		int l_nCXAxisWidth = m_objCXAxis.getWidth();

		if(m_nWidthOfChartPlotAreaAfterXAxisDrag<((l_nCXAxisWidth*30)/100))
			m_nWidthOfChartPlotAreaAfterXAxisDrag=(l_nCXAxisWidth*30)/100; 

		if(m_nWidthOfChartPlotAreaAfterXAxisDrag>l_nCXAxisWidth)
			m_nWidthOfChartPlotAreaAfterXAxisDrag=l_nCXAxisWidth; 

		// 600 of 800 pixels, for example, is stored as 75 percent.
		m_nPercentageOfChartPlotAfterDrag = (m_nWidthOfChartPlotAreaAfterXAxisDrag*1.0)/l_nCXAxisWidth*100; //calculate the percentage of drag after move
		
		if(m_nStartIndex<0 || m_nStartIndex>m_objData.size())
		{
			m_nStartIndex=0; 
		}
		else
		{
			// An end below 4 is raised to 4, or to the data size when there are fewer points.
			if(m_nEndIndex<4)
			{
				m_nEndIndex=4; 
				
				if(m_nEndIndex>m_objData.size())
					m_nEndIndex=m_objData.size();
			}
			else if(m_nEndIndex>m_objData.size())
			{
				m_nEndIndex=m_objData.size();
			}
		}

		Scroll_Value_Update(true);
	}
	
	/**
	 * Ends every window change: out-of-range indexes become the whole data, the scroll bar
	 * optionally gets the new maximum, width and value, and updateIndices hands the window to the
	 * plotters.
	 */
	protected void Scroll_Value_Update(boolean f_bScrollAdjustFlag) 
	{
		if(m_nStartIndex<0 || m_nEndIndex<0 || m_nStartIndex>m_objData.size() || m_nEndIndex>m_objData.size())
		{
			m_nStartIndex=0;
			m_nEndIndex=m_objData.size();
		}

		if(f_bScrollAdjustFlag)
		{
			// Marks the model as adjusting, so adjustmentValueChanged ignores the events these
			// setters fire instead of moving the window a second time.
			m_objScrollBar.setValueIsAdjusting(true);
			m_objScrollBar.setMaximum(m_objData.size());
			m_objScrollBar.setVisibleAmount(m_nEndIndex-m_nStartIndex);
			m_objScrollBar.setValue(m_nStartIndex);
			m_objScrollBar.setVisibleAmount(m_nEndIndex-m_nStartIndex);
		}

		updateIndices(m_nStartIndex,m_nEndIndex);
	}

	/**
	 * Moves the window when the user scrolls, keeping its width. With 100 points and a 30-point
	 * window, a value of 80 gives 80..110, which is pulled back to 70..100. Data of two points or
	 * fewer, or an adjusting model, is ignored.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		int l_nDifference=0;

		int l_nStartIndex=0; 
		int l_nEndIndex=0;
		
		if(m_objData.size()<=2)
			return;

		if(m_objScrollBar.getValueIsAdjusting())
			return; 
		
		l_nDifference=m_nEndIndex-m_nStartIndex;

		l_nStartIndex = m_objScrollBar.getValue();

		if(l_nStartIndex<0)
			l_nStartIndex=0; 

		l_nEndIndex=l_nStartIndex+l_nDifference;

		if(l_nEndIndex>m_objData.size())
		{
			l_nStartIndex=l_nStartIndex-(l_nEndIndex-m_objData.size());
			l_nEndIndex=m_objData.size();
		}
		if(l_nStartIndex<0 || l_nEndIndex<0 || l_nStartIndex>m_objData.size()|| l_nEndIndex>m_objData.size())
		{
			l_nStartIndex=0;
			l_nEndIndex=m_objData.size();
		}

		// Nothing is redrawn when the window did not move.
		if(l_nStartIndex!=m_nStartIndex || l_nEndIndex!=m_nEndIndex)
			updateIndices(l_nStartIndex,l_nEndIndex);
	}

	/**
	 * Stores the window and hands each plotter its indicator's vector with it; the repaint flag is
	 * true only when the window reaches the last point.
	 */
	private synchronized void updateIndices(int f_nStartIndex,int f_nEndIndex) 
	{
		boolean l_bRepaint=false;

		m_nStartIndex=f_nStartIndex;
		m_nEndIndex=f_nEndIndex;
		
		if(m_nEndIndex==m_objData.size())
		{
			l_bRepaint=true; 
		}
		else
			l_bRepaint=false;

		if(m_objData.size()>2)
		{
			int l_nPeriod=-1;
		}

		for(int l_nCount=0;l_nCount<m_objNewPlotterVector.size();l_nCount++)
		{
			Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
			NewPlotterIndicator l_objCompObject = m_objNewPlotterIndicatorVector.elementAt(l_nCount);
			
			Vector l_objData = l_objCompObject.getNewPlotterIndicatorVector();

			l_objIndicatorPlotter.updateData(m_nStartIndex,m_nEndIndex,l_objData,l_bRepaint); 

		}
	}

	/**
	 * Splits on '~'; an input without any gives one element, an empty input an empty array.
	 */
	private String [] getXString(String f_strXStr)
	{
		StringTokenizer st;
		String l_strTemp[]=null;

		try
		{

			int l_nCount=0;
			st = new StringTokenizer(f_strXStr,"~");
			l_strTemp= new String[st.countTokens()];
			while (st.hasMoreTokens()) 
			{
				l_strTemp[l_nCount]=st.nextToken();
				l_nCount++;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return l_strTemp;
	}

	protected void setXTicksValue(boolean f_bXTickFlag) 
	{
		m_bXTickFlag = f_bXTickFlag;		
	}
	
	/**
	 * Returns the first LTP from the window's start that is not the 1e-11 placeholder, or the
	 * value at the start when all are placeholders; an empty window at the end of the data throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public float getBaseValue() 
	{
		float l_nValue;
		int i=0;
		int l_nIndex=m_nStartIndex;
		
		for(i=m_nStartIndex;i<m_objData.size();i++)
		{
			l_nValue=m_objData.elementAt(i).m_nLTP;
			
			// 1e-11F marks a missing value
			if(l_nValue!=1e-11F)
			{
				l_nIndex=i;
				break;
			}
		}
		
		return m_objData.elementAt(l_nIndex).m_nLTP;
	}
	
	public String GetTemplateString() 
	{
		String l_strMainString;
		// The edition leads, as LoadTemplateFromString checks it.
		l_strMainString=m_strVersion+CurveCommonSaveMethod();
		
		return l_strMainString;
	}
	
	/**
	 * The chart's points as CSV: per point its expiry, date, open, high, low, close, volume and
	 * open interest, then the close of each compared curve.
	 */
	protected String GetExportData()
	{
		// Compared curves become extra columns, titled by their names, in the price plotter's list
		// order.
		Vector<CompareSecurity> l_objCompared = new Vector<CompareSecurity>();
		String l_strExportData = "Expiry,Date,Open,High,Low,Close,Volume,OI";
		for (Indicator l_objIndicator : m_objNewPlotterVector.elementAt(0).m_objIndicatorConfigListVector) {
			if (l_objIndicator instanceof CompareSecurity) {
				l_objCompared.add((CompareSecurity) l_objIndicator);
				l_strExportData += "," + ((CompareSecurity) l_objIndicator).getIndicatorClassName();
			}
		}
		Vector<ExpiryInfo> l_objExpiryList = m_objExpiryPanel.getExpiryList();
		for (int l_nCount = 0; l_nCount < m_objData.size(); l_nCount++) {
			Tick l_objTick = m_objData.elementAt(l_nCount);
			// Each row: the expiry label at that position (blank past the expiry list), the date
			// from TimeInMillsForExcelSheet, then open, high, low, LTP as close, volume and open
			// interest as Java prints them; placeholder ticks show 1.0E-11 prices and an empty
			// date.
			l_strExportData += "\r\n" + (l_nCount < l_objExpiryList.size() ? l_objExpiryList.elementAt(l_nCount) : "") + "," + TimeInMillsForExcelSheet(l_objTick.m_nDateTime)
					+ "," + l_objTick.m_nOpen + "," + l_objTick.m_nHigh + "," + l_objTick.m_nLow + "," + l_objTick.m_nLTP + "," + l_objTick.m_nVolume + "," + l_objTick.m_nOpenInterest;
			// Each compared curve adds index 0 of its point at that position, or a blank past its
			// end.
			for (CompareSecurity l_objCompareSecurity : l_objCompared)
				l_strExportData += "," + (l_nCount < l_objCompareSecurity.getIndicatorVector().size() ? ((float[]) l_objCompareSecurity.getIndicatorVector().elementAt(l_nCount))[0] : "");
		}
		// Rows end with CR LF, the last one too.
		return l_strExportData + "\r\n";
	}

	/**
	 * Loads a template and refetches its curves. The current layout is saved first as a fallback;
	 * a template refused by the edition check rebuilds the current layout instead. After the
	 * rebuild a queued job gives each compared curve its points, fills its value table row and
	 * redraws, with status -1 during the job.
	 */
	public void LoadTemplateFromString(String f_strTemplateString) 
	{
		String l_strPreviousMainString;
		
		// The fallback carries no edition prefix, since CurveCommonSaveMethod never adds one.
		l_strPreviousMainString=GetProperStringForFurtherCheck(CurveCommonSaveMethod());		
		
		String l_strMainString=f_strTemplateString;
		
		int l_nReturnValue;
		l_nReturnValue=CheckForValidVersionSuccessOrFailure(l_strMainString);
		
		if(l_nReturnValue==0)
		{
			l_strMainString=GetProperStringForFurtherCheck(l_strMainString);
			l_strMainString=CheckTemplateLoadingforTChartAndPChart(l_strMainString, l_strPreviousMainString);
			
			// A template of the other chart type was replaced by the previous layout above.
			CurveCommonLoadMethod(l_strMainString);
		}
		else
		{
			// The fallback goes through the same chart-kind check, which strips its 'TChart' or
			// 'PChart' prefix.
			CurveCommonLoadMethod(CheckTemplateLoadingforTChartAndPChart(l_strPreviousMainString, l_strPreviousMainString));
		}		
		// The rebuilt plotters are laid out, then drawn from the chart's data once each compared
		// curve has its points: from the store, else fetched as a value-table click fetches them.
		// Each curve then fills its value-table row and joins the selected list, as a click does.
		validate();
		m_objDemoExecutor.submit(new Runnable() {
			public void run() {
				m_nGetDataStatus = -1;
				// Only compared curves of the price plotter are fetched; studies are recomputed by
				// setChartData1.
				for(Indicator l_objIndicator : m_objNewPlotterVector.get(0).m_objIndicatorConfigListVector) {
					if(!(l_objIndicator instanceof CompareSecurity))
						continue;
					String l_strKey = ((CompareSecurity) l_objIndicator).getCompareSecurity();
					// On the comparison chart the key is an instrument, fetched over its curve's duration as
					// CompareSecurity fetches it; else it is a duration or a date of the chart's instrument.
					String l_strSearchKey = m_nChartType == CInfoFeedChartConstants.PERFORMANCECHARTTYPE ? l_strKey : m_strInstrumentID;
					String l_strDuration = m_nChartType == CInfoFeedChartConstants.PERFORMANCECHARTTYPE ? ((CompareSecurity) l_objIndicator).m_strDuration : l_strKey;
					// A key with a duration array is fetched as operation 0 over that duration in
					// seconds; any other key is sent as a custom date with operation 1. Keys
					// already in the store are not fetched again.
					if(!m_objForwardDataStoreHash.containsKey(l_strKey))
						FiilFwdDataMap(getTokenizeData(l_strSearchKey, null != Constants.getDurArray(l_strDuration) ? "4|0|" + Constants.DateToSeconds(Constants.getDuration(Constants.getDurArray(l_strDuration))) : "4|1|" + l_strKey), l_strKey, l_strSearchKey);
					if(m_nChartType == CInfoFeedChartConstants.PERFORMANCECHARTTYPE)
						m_objFwdCurveValTabel.AddRow(((CompareSecurity) l_objIndicator).getIndicatorName());
					m_objFwdCurveValTabel.UpdateRow(l_strKey, GeneralMethods.GetDataVector(l_strKey, m_objForwardDataStoreHash));
					if(null != Constants.getDurArray(l_strKey) && !m_objSeletedTSList.contains(l_strKey))
						m_objSeletedTSList.add(l_strKey);
				}
				FillPerfSortedMap();
				SetCompareSecurityDataFromStore(m_objNewPlotterVector.get(0));
				m_objNewPlotterVector.get(0).setNewPlotterMinMax();
				setChartData1(0, false);
				// Status 0 lets live ticks through again; an exception in the job ends it first
				// and leaves status at -1.
				m_nGetDataStatus = 0;
			}
		});
	}
	
	/**
	 * Sends the loading flag to every plotter and repaints; does nothing before the first plotter
	 * exists.
	 */
	protected synchronized void setDataLoadedFlag(boolean f_bDataLoadedFlag) 
	{
		if(m_objNewPlotterVector!=null && m_objNewPlotterVector.size()>0)
		{
			for (int l_nCount=0;l_nCount < m_objNewPlotterVector.size(); l_nCount++) 
			{
				Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
				l_objIndicatorPlotter.setDataLoadedFlag(f_bDataLoadedFlag); 
			}
			m_objCenterPanel.repaint();
		}
	}
	
	/**
	 * Drops any half-drawn tool: the click state, the selected plotter and each plotter's tool
	 * flags, click count and stored coordinates.
	 */
	protected void ResetToolDrawing() 
	{
		m_nCurrentState=0;
		
		m_objSelectedPlotterForTool=null; 
		
		for (int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++) 
		{
			Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
			l_objIndicatorPlotter.ResetFlags();
			l_objIndicatorPlotter.m_bToolState=false; 
			l_objIndicatorPlotter.m_nMouseClickCounter=0;
			l_objIndicatorPlotter.m_nXCoordinate=null;
			l_objIndicatorPlotter.m_nYCoordinate=null;
		}
	}

	/**
	 *   Mouse wheel listener for the tool bar panel
	 */
	class ToolBarPanelMouseWheelListener implements MouseWheelListener
	{
		public void mouseWheelMoved(MouseWheelEvent e)
		{
			try
			{
				if(m_objData.size() > 0)
				{
					return;
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 *   Recalculates the plotters when the plotter container is resized
	 */
	class PlotterContainerComponentAdapter extends ComponentAdapter 
    {
    	
        /**
         * On a resize every plotter is redrawn from its indicator's current vector, the narrowed
         * plot width is rescaled by its stored percentage, and the expiry panel is rebuilt for the
         * new layout.
         */
        @Override
        public void componentResized(ComponentEvent e)
        {
            
    		// Ignored until initChart has finished building the chart.
    		if(!m_bGetTick)
    			return;
            m_bComponentResized = true;
            
            if(m_objNewPlotterIndicatorVector.size() > 0)
            {
                for(int l_nCount=0; l_nCount < m_objNewPlotterVector.size(); l_nCount++)
                {
                 	Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
                    NewPlotterIndicator l_objCompObject = m_objNewPlotterIndicatorVector.elementAt(l_nCount);

                    if((m_bPXChangedAfterDragOnXAxis) && (l_nCount == 0) && (m_nEndIndex == m_objData.size()))
                    {
                        // Only the price plotter's width is used: 40 percent of a 900-pixel plot
                        // area gives 360.
                        m_nWidthOfChartPlotAreaAfterXAxisDrag =(int) ((m_nPercentageOfChartPlotAfterDrag / 100) * l_objIndicatorPlotter.m_objChartPlotArea.getWidth());
                    }

                    Vector l_objIndicatorVector = l_objCompObject.getNewPlotterIndicatorVector();
                    l_objIndicatorPlotter.getDataToPlot(l_objIndicatorVector);
                    l_objIndicatorPlotter.setCheckRepaint(1);              
                }

                m_objCenterPanel.repaint();        
            }
            
            if(m_objData.size()>2)
            {
            	{
                	if(m_objCXAxis != null)
                	{
                    	
                	}
            	}
            }
            // The expiry panel keeps its components and takes the new m_nGlobalPX; its grid
            // positions then replace the chart's.
            m_objExpiryPanel.AddOldComponents(m_objNewPlotterVector.get(0).m_nGlobalPX);
            m_nDrawGridVertical = m_objExpiryPanel.getDrawVerGridArray();
            
            m_bComponentResized = false;
        }
    }


	class ToolbarComponentAdapter extends ComponentAdapter
    {
        @Override
        public void componentResized(ComponentEvent e)
        {
        }
    }


    /** 
	 * This class contains functionality related to listening to mouse motion and update the
	 * corresponding calculation
	*/ 
	class ListenMouseInputAdapter extends MouseInputAdapter
	{
		/** 
		 * Repaints the indicator plotters on mouse movement
		 *@param  mouseevent 
		 */ 
		public void mouseMoved(MouseEvent mouseevent)
        {

            // Each move over a plot area redraws the crosshair on every plotter and refills the
            // data table with the values at the mouse.
            try
            {
                Object l_objSource = mouseevent.getSource();
                // The event source must be a plot area inside a Plotter; this listener is only
                // added to such areas.
                Plotter l_objPlotter = (Plotter)((Plotter.ChartPlotArea) mouseevent.getSource()).getParent();

                // In delete mode the indicator under the mouse is highlighted instead of the
                // pop-up timer being restarted.
                if(m_bDeleteIndicatorFlag)
                {
                    l_objPlotter.showHighlightedIndicatorForDelete(mouseevent,false,false);
                }
                else if(null != m_objPopUpTimer && m_bDataMenuPopMenuFlag)
                {
                    m_objPopUpTimer.restart();
                }


                // More than two points are needed for the crosshair and the table.
                if(m_objData.size() > 2)
                {
                    if(m_objNewPlotterIndicatorVector.size() > 0)
                    {
                        for(int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++)
                        {
                            Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
                            NewPlotterIndicator l_objCompObject = m_objNewPlotterIndicatorVector.elementAt(l_nCount);
                            Vector l_objIndicatorVector = l_objCompObject.getNewPlotterIndicatorVector();

                            
                            // Both calls differ only in the fifth argument, true for indicators
                            // whose getChartType() is 2; the fourth tells each plotter whether it
                            // is the one under the mouse.
                            if(l_objCompObject.getChartType() == 2)
                            {
                                l_objIndicatorPlotter.callPaintOnMouseMove(mouseevent.getX(),mouseevent.getY(),l_objIndicatorVector,((((Plotter)(((Plotter.ChartPlotArea)l_objSource).getParent()))).equals(l_objIndicatorPlotter)),true,l_nCount,l_objIndicatorPlotter);
                            }
                            else
                            {
                                l_objIndicatorPlotter.callPaintOnMouseMove(mouseevent.getX(),mouseevent.getY(),l_objIndicatorVector,((((Plotter)(((Plotter.ChartPlotArea)l_objSource).getParent()))).equals(l_objIndicatorPlotter)),false,l_nCount,l_objIndicatorPlotter);
                            }
                        }
                    }
                    
                    // The data table lists each plotter's indicators with their values at the mouse.
                    int l_nRowCount = 0;
                    // The table is rebuilt from empty on every move.
                    m_objDisplayTable.removeAllRows();
                    for(int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++)
                    {
                        Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
                        Vector<Indicator> l_objIndicators = l_objIndicatorPlotter.m_objIndicatorConfigListVector;
                        String[][] l_strData = new String[l_objIndicators.size()][];
                        for(int l_nIndicator = 0; l_nIndicator < l_strData.length; l_nIndicator++)
                            l_strData[l_nIndicator] = l_objIndicators.elementAt(l_nIndicator).getArray(Math.round((float) Math.ceil(mouseevent.getX() / l_objIndicatorPlotter.px)) - 1);
                        // The row count passed is cumulative: after plotters with 2 and 3
                        // indicators it is 2, then 5.
                        l_nRowCount += l_strData.length;
                        m_objDisplayTable.AddDatatoTable(l_nRowCount, m_objNewPlotterIndicatorVector.elementAt(l_nCount).toString(), l_strData, l_strData.length, l_strData.length);
                    }
    
                    m_objCenterPanel.repaint();    
                    m_objCXAxis.repaint();
                    
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                System.out.println("MouseMoved");
            }

        }

        // Mouse Functionality Implemented : Left Click for ZOOM
        //                                   Right Click for Showing PopUpMenu
		public void mouseClicked(MouseEvent mouseevent)
		{
            try
            {
                // Focus is taken only outside the web application; SetApplicationID must have set
                // the flag.
                if(!m_bCheckIfWebForSwingComponents) { grabFocus(); }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }

            try
            {
                // A left click counts toward tool drawing and finishes a drag zoom.
                if(mouseevent.getButton() == MouseEvent.BUTTON1)
                {
                    Plotter l_objPlotter = (Plotter)((Plotter.ChartPlotArea) mouseevent.getSource()).getParent();

                    m_nCurrentState++;
                   
                    int l_nDataIndexes[] = null;
                    Plotter l_objPlotter1 = m_objNewPlotterVector.firstElement();

                   
                    // A drag zoom applies when the price plotter is in zoom mode and there are
                    // more than two points; the indexes of the last zooming plotter are used.
                    if(((m_objData.size()) > 2) && (l_objPlotter1.getZoomFlag()))
                    {
                    	
                        if(m_objNewPlotterVector.size()>0)
                        {
                            for(int l_nCount=0; l_nCount<m_objNewPlotterVector.size(); l_nCount++)
                            {
                                Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);

                                if(l_objIndicatorPlotter.getZoomFlag())
                                {
                                    l_nDataIndexes = l_objIndicatorPlotter.callZoomOnMouseDrag(mouseevent.getX(),mouseevent.getY());    
                                }
                            
                            }
                        }

                        // The new window is taken only when the price plotter is no longer
                        // dragging and two indexes came back; they are clamped to the data.
                        if(!l_objPlotter1.m_bDrag && l_objPlotter1.getZoomFlag())
                        {
                            if(null != l_nDataIndexes)
                            {
                                if(l_nDataIndexes.length > 1)
                                {
                                    m_nStartIndex = l_nDataIndexes[0];
                                    m_nEndIndex = l_nDataIndexes[1];

                                    if(m_nEndIndex > m_objData.size())
                                    {
                                        m_nEndIndex = m_objData.size();
                                    }

                                    if(m_nStartIndex < 0)
                                    {
                                        m_nStartIndex = 0;
                                    }

                                    Scroll_Value_Update(true);
                                }
                            }
                        }
                    }

                    Plotter l_objIndicatorPlotter = (Plotter)((Plotter.ChartPlotArea) mouseevent.getSource()).getParent();

                    // In delete mode a left click picks the highlighted indicator.
                    if(m_bDeleteIndicatorFlag)
                    {
                        l_objIndicatorPlotter.showHighlightedIndicatorForDelete(mouseevent,true,false);
                    }
                }

                // A right click opens the plotter's pop-up menu, after marking the highlighted
                // indicator in delete mode.
                if(mouseevent.getButton() == MouseEvent.BUTTON3)
                 {
                 	Plotter l_objPlotter = (Plotter)
                 	((Plotter.ChartPlotArea) mouseevent.
                 	getSource()).getParent();
                  
	                {
                        if(m_bDeleteIndicatorFlag)
                        {
                            l_objPlotter.showHighlightedIndicatorForDelete(mouseevent,false,true);
                        }
		                l_objPlotter.showPopMenu(mouseevent);
	                }
                 }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }


		/** 
		 * This method called if user enters in the current Tool
		 @param  mouseevent
		 */ 
		public void mouseEntered(MouseEvent mouseevent)
        {
            // Entering a plot area re-arms the pop-up images only when the data-menu setting is
            // checked.
            if(m_objChartSetting.m_objDataMenuCheckBox.isSelected())
            {
		        m_bDataMenuPopMenuFlag = true;
            }

            m_bXANDYAxisLabelFlag  = true;
    }

		/** 
		 * This method calls if user exits from Tool
		 *@param  e
		 */ 
	    public void mouseExited(MouseEvent e)
        {
            try
            {
                // Leaving a plot area stops the pop-up images and axis labels until the mouse
                // comes back.
                m_bDataMenuPopMenuFlag = false;
                m_bXANDYAxisLabelFlag = false;
			    repaint();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
			
    }

    }


	/**
	 *   Disable that trade signal
	 */
	
	protected void DisableSignals() {
		m_bIsDisbaleProbackTest = true;
	}

	
	
	/**
	 *   Return the reference of that plotter which matches with value
	 *   @param f_strName
	 */
	protected Plotter GetPlotter(String f_strName) {
	    // Finds the plotter whose indicator's toString matches the name, ignoring case; the first
	    // match wins and null means none.
	    int l_nPlotterCount = -1;	
       		
			if(m_objNewPlotterIndicatorVector != null && m_objNewPlotterIndicatorVector.size() > 0) {
			for(int l_nCount=0; l_nCount<m_objNewPlotterIndicatorVector.size(); l_nCount++) {
			
				if(m_objNewPlotterIndicatorVector.elementAt(l_nCount).toString().equalsIgnoreCase(f_strName)) {
						l_nPlotterCount = l_nCount;
						break;
				}
	        }
        }

		if(l_nPlotterCount >= 0)
			return m_objNewPlotterVector.elementAt(l_nPlotterCount);

		return null;
	}
	
	/**
	 * @param f_nApplicationNo
	 */
	public void SetApplicationID(int f_nApplicationNo)
	{
		// 0 marks the desktop application, 1 the web one; any other value only prints a message
		// and leaves the flag as it was.
		if(f_nApplicationNo == 0) {
			m_bCheckIfWebForSwingComponents=false;
		}
		else if(f_nApplicationNo == 1) {
			m_bCheckIfWebForSwingComponents=true; 
		}
		else {
			System.out.println("WRONG APPLICATION I.D.");
		}
	}
	
	/**
	 *   Timer is used when Mouse Motion is > 0
	 */
	class PopUpTimerListener implements ActionListener 
	{    	
		/** 
		 * Enables the pop up image on all plotters
		 *@param  e
		 */ 
		public void actionPerformed(ActionEvent e) 
		{
			// Fires once, a second after the last restart; while the mouse is still in a plot area
			// every plotter may then show its pop-up image.
			if(m_bDataMenuPopMenuFlag)
			{
				for(int l_nCount=0; l_nCount<m_objNewPlotterVector.size(); l_nCount++)
				{
					Plotter l_objPlotter = m_objNewPlotterVector.elementAt(l_nCount);

					l_objPlotter.setPopUpImageEnabledFlag(true);
				}

				m_objCenterPanel.repaint();
			}
		}
   }


	/**
	 *   Mouse listener is used when dragging on X-Axis
	 */
	class XAxisMouseInputAdapter extends MouseInputAdapter
	{
		public void mousePressed(MouseEvent e)
        {
            try 
            {
                // The press point is the fixed reference for the whole drag.
                m_nMouseClickAtXAxisForDrag = e.getX();
                m_nPreviousMouseXOnXAxisDrag = m_nMouseClickAtXAxisForDrag;
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }

		/** 
		 * This method to find the X Axis for the drag
		 *@param  e
		 */ 
        public void mouseDragged(MouseEvent e)
        {
            // Dragging the date axis: leftward narrows the plot while the view ends at the last
            // point, else shifts the window toward later points; rightward widens a narrowed plot
            // back, else shifts the window toward earlier points. Moves of 10 pixels or less from
            // the press point are ignored.
            try 
            {
                if(m_objData.size()>0)
                {
                    double l_nPercentageOfIncrement = 0.000000000000000001;
                    int l_nCXAxisWidth = m_objCXAxis.getWidth();
                    
                    m_objCXAxis.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));      // HAND CURSOR
                    double l_nDifference = ((Math.abs(Math.abs(m_nMouseClickAtXAxisForDrag)-Math.abs(e.getX())))*1.0);
                    // The step grows with the distance from the press point: 80 pixels on an
                    // 800-pixel axis is 80/800*100/8 = 1.25 percent. Every event applies the step
                    // for the whole distance so far, so a long drag speeds up.
                    l_nPercentageOfIncrement = (l_nDifference/l_nCXAxisWidth)*100/8;

                    
                    if((m_nPreviousMouseXOnXAxisDrag > e.getX()) && l_nDifference > 10)
                    {
                        if(m_nEndIndex == m_objData.size()) // that the PX has started reducing
                        {
                            if(m_bPXChangedAfterDragOnXAxis)
                            {
                                // Narrowing takes the step's share of the axis width off, starting
                                // from the full width: 1.25 percent of 800 is 10 pixels, so 800
                                // becomes 790.
                                m_nWidthOfChartPlotAreaAfterXAxisDrag = m_nWidthOfChartPlotAreaAfterXAxisDrag - (int) (l_nCXAxisWidth * l_nPercentageOfIncrement/100);
                            }
                            else
                            {
                                m_nWidthOfChartPlotAreaAfterXAxisDrag = l_nCXAxisWidth - (int) (l_nCXAxisWidth * l_nPercentageOfIncrement/100);
                            }
                            
                            m_bPXChangedAfterDragOnXAxis = true;
                            m_nWidthDuringPxChanged = m_nWidthOfChartPlotAreaAfterXAxisDrag;
                        }
                        else if(m_nEndIndex<m_objData.size())
                        {
                            // Shifting moves the window by the step's share of its width, at least
                            // 2 points; the double is truncated when added to the int indexes. A
                            // 40-point window at 1.25 percent would move 0.5, raised to 2.
                            double l_nNoOfTicksToBeAdded=((m_nEndIndex-m_nStartIndex)*l_nPercentageOfIncrement/100);
                            if(l_nNoOfTicksToBeAdded<2){l_nNoOfTicksToBeAdded=2;}
                            m_nStartIndex+=l_nNoOfTicksToBeAdded;
                            m_nEndIndex+=l_nNoOfTicksToBeAdded;
                        }
                                                    
                        Update_Chart_After_Drag_On_X_Axis();
                    }
                    else if((m_nPreviousMouseXOnXAxisDrag< e.getX()) && l_nDifference > 10)
                    {
                        // Before any narrowing the reference width is the full axis width.
                        if(m_bPXChangedAfterDragOnXAxis==false)
                        {
                            m_nWidthOfChartPlotAreaAfterXAxisDrag = l_nCXAxisWidth;
                        }
                        
                        if(m_nEndIndex>=m_objData.size() && (m_nWidthOfChartPlotAreaAfterXAxisDrag!=l_nCXAxisWidth))
                        {
                            if(m_nEndIndex==m_objData.size() && m_bPXChangedAfterDragOnXAxis==true)
                            {
                                if(m_nWidthOfChartPlotAreaAfterXAxisDrag<l_nCXAxisWidth)
                                {
                                    // Widening adds the step's share of the current width, capped
                                    // at the axis width; at the full width the last narrowed width
                                    // is restored.
                                    m_nWidthOfChartPlotAreaAfterXAxisDrag += m_nWidthOfChartPlotAreaAfterXAxisDrag * l_nPercentageOfIncrement/100;
                                    if(m_nWidthOfChartPlotAreaAfterXAxisDrag>l_nCXAxisWidth){m_nWidthOfChartPlotAreaAfterXAxisDrag = l_nCXAxisWidth;}
                                    m_nWidthDuringPxChanged = m_nWidthOfChartPlotAreaAfterXAxisDrag;
                                }
                                else if(m_nWidthOfChartPlotAreaAfterXAxisDrag==l_nCXAxisWidth)
                                {
                                    m_nWidthOfChartPlotAreaAfterXAxisDrag = m_nWidthDuringPxChanged;
                                }
                             }
                        }
                        else
                        {
                            // Otherwise the window moves to earlier points by at least 2; at the
                            // start only the end moves, so the window shrinks.
                            double l_nNoOfTicksToBeSubtracted=((m_nEndIndex-m_nStartIndex)*l_nPercentageOfIncrement/100);
                            if(l_nNoOfTicksToBeSubtracted<2){l_nNoOfTicksToBeSubtracted=2;}
                            
                            if(m_nStartIndex>0)
                            {
                                m_nStartIndex-=l_nNoOfTicksToBeSubtracted;
                                m_nEndIndex-=l_nNoOfTicksToBeSubtracted;
                            }
                            else
                            {
                                m_nEndIndex-=l_nNoOfTicksToBeSubtracted;
                            }
                        }
                        
                        Update_Chart_After_Drag_On_X_Axis();
                    }
                    
                    // Stored for the next event's direction test.
                    m_nPreviousMouseXOnXAxisDrag = e.getX();
                }
                else
                {
                    System.out.println("Drag on XAxis...");
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }

		/** 
		 * Restores the default cursor when the mouse is released
		 *@param  e
		 */ 
        public void mouseReleased(MouseEvent e)
        {
            try 
            {
                // The hand cursor shown while dragging is removed.
                m_objCXAxis.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
	}

	/**
	 * On the comparison chart, the performance map holds its curves by expiry: expiry -> instrument
	 * -> that expiry's tick, which the Spread reads.
	 */
	private void FillPerfSortedMap()
	{
		// Runs only on the performance chart. The map is emptied and rebuilt: with keys A and B
		// both holding E1 and E2, E1 maps to {A: tick, B: tick} and E2 likewise; an expiry that
		// only one key has maps to that key alone.
		if(m_nChartType != CInfoFeedChartConstants.PERFORMANCECHARTTYPE)
			return;
		SortedMap l_objPerfSortedMap = m_objPerfSortedMap;
		l_objPerfSortedMap.clear();
		for(String l_strKey : m_objForwardDataStoreHash.keySet())
		{
			for(ExpiryInfo l_objExpiryInfo : m_objForwardDataStoreHash.get(l_strKey).keySet())
			{
				// Entries are matched by ExpiryInfo's own comparison, so equal expiries of
				// different keys share one slot.
				if(!l_objPerfSortedMap.containsKey(l_objExpiryInfo))
					l_objPerfSortedMap.put(l_objExpiryInfo, new Hashtable<String, Tick>());
				((Hashtable<String, Tick>) l_objPerfSortedMap.get(l_objExpiryInfo)).put(l_strKey, m_objForwardDataStoreHash.get(l_strKey).get(l_objExpiryInfo));
			}
		}
	}

	// The forward-curve durations a curve type selects, in the value table's order: 0 is 1D.
	private static final String[] CURVE_DURATIONS = {Constants.ONEDAY, Constants.ONEWEEK, Constants.ONEMONTH, Constants.THREEMONTH, Constants.SIXMONTH, Constants.ONEYEAR, Constants.TWOYEAR};

	// The duration of a curve type; 1D for one out of range
	private static String GetCurveDuration(int f_nCurveType)
	{
		// 3 gives THREEMONTH; 7 or -1 give ONEDAY.
		return f_nCurveType >= 0 && f_nCurveType < CURVE_DURATIONS.length ? CURVE_DURATIONS[f_nCurveType] : Constants.ONEDAY;
	}

	/**
	 * initChart with the chart's curve the forward curve of the curve type's duration. The second
	 * fetcher is not read: the comparison applet hands the same one twice, and again to
	 * CompareSecurity.
	 */
	public void initChart(DataFetcher f_objDataFetcher, DataFetcher f_objCompareDataFetcher, String f_strTemplateString,
			InstrumentConfiguration f_objInstrumentConfiguration, short f_nChartType, PerfChart f_objPerfChart, int f_nCurveType)
	{
		// The duration is set before initChart so its first load uses it; afterwards the price
		// plotter's LTPChart is tagged with it.
		m_strCurveDuration = GetCurveDuration(f_nCurveType);
		initChart(f_objDataFetcher, f_strTemplateString, f_objInstrumentConfiguration, f_nChartType, f_objPerfChart);
		((LTPChart) m_objNewPlotterIndicatorVector.get(0)).m_strDuration = m_strCurveDuration;
	}

	/**
	 * Whether the chart's own curve has data, once the loads queued so far are done: it waits for
	 * them.
	 */
	public boolean getStatus()
	{
		try
		{
			// An empty job is queued and waited for; the single-thread executor runs jobs in
			// order, so every earlier load has finished when get returns. It blocks the caller,
			// and a job on the same executor calling it would wait forever.
			m_objDemoExecutor.submit(new Runnable() {
				public void run() {
				}
			}).get();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		// Any points count, placeholder ticks included.
		return m_objData.size() > 0;
	}

	/**
	 * Registers an instrument with the data handler (0, or -1 when the handler holds it already)
	 * and queues the fetch of its bars for the chart's period: the one the menus show, when none
	 * is set.
	 */
	int AddToDataHandler(InstrumentConfiguration f_objInstrumentConfiguration, DataFetcher f_objDataFetcher)
	{
		// A non-zero answer from the handler means it holds the instrument already; nothing is
		// queued then.
		if(0 != m_objHandler.AddInstrument(f_objInstrumentConfiguration, f_objDataFetcher))
			return -1;
		// The period is built from the menu buttons once and reused until setChartTypes or
		// template loading changes it.
		if(null == m_objChartTypes)
			m_objChartTypes = new ChartTypes(m_objMenuPanel.m_objChartTypeHashTable.get(m_objMenuPanel.m_objTypeOfDataFirstButton.getText()), m_objMenuPanel.m_objTypeOfDataSecondButton.getText());
		QueueGetData(m_objChartTypes, f_objInstrumentConfiguration.m_strInstrumentID);
		return 0;
	}

	/**
	 * The chart's period, as the menus chose it: the intraday flag follows it, and the fetch of
	 * each shown instrument's bars for it is queued.
	 */
	void setChartTypes(ChartTypes f_objChartTypes)
	{
		m_objChartTypes = f_objChartTypes;
		// The fetch is queued for the chart's instrument and every compared one.
		m_bIntraDay = f_objChartTypes.m_bChartIntradayFlag;
		for(String l_strInstrumentID : m_objInstrumentIDStore)
			QueueGetData(f_objChartTypes, l_strInstrumentID);
	}

	/** Queues the data handler's fetch of an instrument's bars for the period. */
	void QueueGetData(final ChartTypes f_objChartTypes, final String f_strInstrumentID)
	{
		// The handler is read when the fetch is queued, so the job uses that handler even if the
		// field changes later.
		final DataHandler l_objHandler = m_objHandler;
		m_objDemoExecutor.submit(new Runnable() {
			public void run() {
				l_objHandler.getData(f_objChartTypes, f_strInstrumentID, true, f_objChartTypes.m_nChartPeriod);
			}
		});
	}

	/**
	 * Gives each compared curve of the plotter its points from the store, cut to the view size.
	 */
	void SetCompareSecurityDataFromStore(Plotter f_objPlotter)
	{
		CompareSecurity l_objCompareSecurity;
		for(int l_nCount = 0; l_nCount < f_objPlotter.m_objIndicatorConfigListVector.size(); l_nCount++) {
			if(f_objPlotter.m_objIndicatorConfigListVector.elementAt(l_nCount) instanceof CompareSecurity) {
				l_objCompareSecurity = (CompareSecurity)f_objPlotter.m_objIndicatorConfigListVector.elementAt(l_nCount);
				Vector l_objCompareSecurityVector1 = GeneralMethods.GetDataVector(l_objCompareSecurity.getCompareSecurity(), m_objForwardDataStoreHash);
				// A 12-point curve with a view size of 10 keeps points 0 to 9; shorter curves are
				// kept whole.
				if(l_objCompareSecurityVector1.size() > m_nMaxViewTickSize)
					l_objCompareSecurity.setIndicatorVector(new Vector<float[]> (l_objCompareSecurityVector1.subList(0, m_nMaxViewTickSize)));
				else
					l_objCompareSecurity.setIndicatorVector(l_objCompareSecurityVector1);
			}
		}
	}

	/**
	 * Adds an instrument as a compared curve: the forward curve of the curve type's duration on its
	 * search key, kept under that key, with its colour for the value table. It is registered with
	 * the fetcher (its address, capacity and delay) and with the data handler; one the handler
	 * holds already is not added again.
	 */
	public void CompareSecurity(final InstrumentConfiguration f_objInstrumentConfiguration, int f_nDelay, int f_nBufferCapacity, String f_strWebAddress,
			DataFetcher f_objDataFetcher, int f_nCurveType)
	{
		// Only a ChartDataFetcher takes the per-instrument address, capacity and delay; other
		// fetchers are not told.
		if(f_objDataFetcher instanceof ChartDataFetcher)
			((ChartDataFetcher) f_objDataFetcher).AddInstrument(f_objInstrumentConfiguration, f_nBufferCapacity, f_strWebAddress, f_nDelay, this);
		// An instrument the handler already holds is not added a second time.
		if(0 != AddToDataHandler(f_objInstrumentConfiguration, f_objDataFetcher))
			return;
		final String l_strKey = f_objInstrumentConfiguration.m_strInstrumentID;
		final String l_strDuration = GetCurveDuration(f_nCurveType);
		// The instrument lists are updated at once, before the curve arrives.
		m_objInstrumentIDStore.add(l_strKey);
		m_objSymbolNameStoreList.add(f_objInstrumentConfiguration.m_strSymbol);
		m_objKeyAndSymbolStoreHash.put(l_strKey, f_objInstrumentConfiguration.m_strSymbol);
		m_objSymbolAndKeyStoreHash.put(f_objInstrumentConfiguration.m_strSymbol, l_strKey);
		m_objDemoExecutor.submit(new Runnable() {
			public void run() {
				try {
					m_nGetDataStatus = -1;
					m_bIsDataLoaded = true;
					setDataLoadedFlag(m_bIsDataLoaded);
					// The instrument's own key is both the search key and the store key; the
					// request is operation 0 over the curve type's duration in seconds.
					FiilFwdDataMap(getTokenizeData(l_strKey, "4|0|" + Constants.DateToSeconds(Constants.getDuration(Constants.getDurArray(l_strDuration)))), l_strKey, l_strKey);
					FillPerfSortedMap();

					CompareSecurity l_objCompareSecurity = new CompareSecurity(MainFrameClass.this, f_objInstrumentConfiguration);
					l_objCompareSecurity.m_strDuration = l_strDuration;
					Vector<float[]> l_objCurve = GeneralMethods.GetDataVector(l_strKey, m_objForwardDataStoreHash);
					// Cut to the view size like the other compared curves.
					l_objCompareSecurity.setIndicatorVector(l_objCurve.size() > m_nMaxViewTickSize ? new Vector<float[]>(l_objCurve.subList(0, m_nMaxViewTickSize)) : l_objCurve);
					Plotter l_objPlotter = m_objNewPlotterVector.elementAt(0);
					l_objPlotter.m_objIndicatorConfigListVector.add(l_objCompareSecurity);
					l_objCompareSecurity.setGeneralConfigPanel(l_objPlotter);

					GeneralConfigFrameClass l_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
					l_objGeneralConfigFrameClass.m_objIndicator = l_objCompareSecurity;
					l_objGeneralConfigFrameClass.m_objPlotter = l_objPlotter;
					l_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)l_objPlotter.m_objIndicatorConfigListVector.clone();
					l_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(l_objCompareSecurity.getIndicatorClassName(), l_objGeneralConfigFrameClass);

					// Colour id as in AddCompareData: the colour table's size before the put.
					m_objColorKeyAndCompSecHash.put(l_strKey, m_objColorHashForCompSec.size());
					m_objColorHashForCompSec.put(m_objColorHashForCompSec.size(), l_objCompareSecurity.m_objUpTrendColor);
					// Until the chart is laid out it has no expiry combos to follow.
					if(null != m_objExpiryPanel.getExpiryComboList())
						GetDataAsPerComboList();
					l_objPlotter.setNewPlotterMinMax();
					setChartData1(0, false);
					// A value table row is added under the symbol and filled under the key.
					m_objFwdCurveValTabel.AddRow(f_objInstrumentConfiguration.m_strSymbol);
					m_objFwdCurveValTabel.UpdateRow(l_strKey, l_objCurve);
				}
				catch(Exception ex) {
					ex.printStackTrace();
				}
				// Flags and status are reset after the catch, so a failed load still clears the
				// loading state, and status returns to 0 either way.
				m_bIsDataLoaded = false;
				setDataLoadedFlag(m_bIsDataLoaded);
				m_nGetDataStatus = 0;
			}
		});
	}

	/** 
	 * Sets the version string
	 *@param  f_nVersionNo
	 */ 	
	public void SetVersion(int f_nVersionNo)
	{
		// 0 gives 'ALRT_DISBLD_Adv#', 1 'Adv#', 2 and every other value 'Bas#'. Call before
		// initChart: its lookup tables and later templates read this string.
		switch(f_nVersionNo)
		{
			case 0: 
				m_strVersion = "ALRT_DISBLD_Adv#";
				break;
			case 1:
				m_strVersion = "Adv#";
				break;
			case 2:
				m_strVersion = "Bas#";
				break;
			default: 
				m_strVersion = "Bas#";
				break;
		}
	}
	
	public void ExcelPerfVal(int f_nExcelPerfVal)
 	{
 		// Values other than 0 and 1 leave the setting unchanged.
 		switch(f_nExcelPerfVal)
 		{
 			case 0: 
 				m_nExcelPerfVal = 0;
 				break;
 			case 1:
 				m_nExcelPerfVal = 1;
 				break;
 			default: 
 				break;
 		}
 	}
	/**
	 *   Class used to filter file type
	 */
	class ChartFileChooserFilter extends FileFilter 
	{
		/**
		 * 0 selects templates (.tpn), 1 PNG snapshots, 2 CSV exports.
		 */
		private short m_nFileChooserType =-1;
        
		/**
		 * Blocks construction without a type.
		 */
		private ChartFileChooserFilter() throws UnsupportedOperationException 
		{
            throw new UnsupportedOperationException ();
        }     
					
		public ChartFileChooserFilter(short f_nFileChooserType) {												
			m_nFileChooserType = f_nFileChooserType;
		}
				
 		public boolean accept(File f) 
		{
		    // Folders always pass so the user can browse into them.
		    if(f.isDirectory())
		    	return true;
            
			// Case is ignored, so 'A.TPN' passes as a template; an unknown type accepts every
			// file.
			switch(m_nFileChooserType) 
			{
                case 0 : return f.getName().toLowerCase().endsWith(".tpn");
                case 1 : return f.getName().toLowerCase().endsWith(".png");
                case 2 : return f.getName().toLowerCase().endsWith(".csv");
            }
			
			return true;
	    }
                
		/** 
		 *@return  String : m_nFileChooserType (*.whatever)
		 */ 
	    public String getDescription() 
		{
			// An unknown type is described as all files.
			switch(m_nFileChooserType) 
			{
                case 0 : return "*.tpn";
                case 1 : return "*.png";
                case 2 : return "*.csv";								
            }
			
			return "All Files";
	    }
	}
}
