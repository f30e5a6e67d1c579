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

public final class MainFrameClass extends JPanel implements ActionListener,AdjustmentListener
{
	protected BufferedImage bufferedImg;	
	protected Graphics2D bufferedGraphics;	
	
	protected CXAxis m_objCXAxis;
	protected Vector<Tick> 	m_objData;
	protected DataHandler m_objHandler=null;	
	ListenMouseInputAdapter m_objListenMouseInputAdapter;
		
	private JButton m_objZoomButton;
	private JButton m_objMagnet;
	private JButton m_objDeleteSelectedToolORIndicator;
	protected boolean m_bDeleteToolFlag=false;
	protected boolean m_bDeleteIndicatorFlag=false;

	MenuPanel m_objMenuPanel;
	
	int m_nExportToExcel =0;
	 int m_nExcelPerfVal=1;
	
	protected JComboBox 	m_objIndicatorTypeComboBox;
	
	private String m_strInstrumentID = "";
	private String m_strWebAddress= "";
	protected String m_strSymbol ="";
	private String m_strTickerAlias="";
	private int m_nDecimals=0;
	private int m_nGMTOffset=0;
	private int m_nScripOpenTime=0;
	private int m_nScripCloseTime=0;
	private String m_strUpdatedTick="";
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
	
	protected  boolean m_bIntraDay=false; 
	private boolean m_bRealTime = false;
	protected boolean m_bGetTick=false; 
	protected boolean m_bCheckFrameIsDisplayed=false;
	
	
	JPanel m_objMainPanel;
	JPanel m_objCenterPanel;
	JPanel m_objSouthPanel;
	JPanel m_objCXAxisPanel;
	JPanel m_objCXAxisFiller;
	JPanel m_objSouthScrollBarPanel;
	
	JScrollBar m_objScrollBar;
	ChartScrollBarModel m_objChartScrollBarModel;
	
	private JButton m_objShowHideButton;		
		
	JPanel m_objDataSelectionPanel;
	JPanel m_objConfigurationButtonPanel;
	JPanel m_objZoomPanel;
	
	
	
	private JPopupMenu m_objToolsPopupMenu;	
	protected boolean m_bCheckIfToolBarAdded=false;
	boolean	m_bShowMenusAndToolBar=false;
	private Vector  m_objToolBarButtonCollection=new Vector();
	
	JFrame m_objTimeSettingFrame;
	 
	protected  DisplayTable m_objDisplayTable;
	
	protected boolean m_bCheckDisplayTable=false;
	protected boolean m_bAddTable=false;
	protected int m_nSetNewEndIndex=0;
	protected boolean m_bSecondaryZoomFlag=false; 
	
	protected float m_nDrawGridVertical[]=new float[6];	
	protected Vector<NewPlotterIndicator> m_objNewPlotterIndicatorVector=new Vector<NewPlotterIndicator>();	
	protected Vector<Plotter> m_objNewPlotterVector=new Vector<Plotter>();
	protected Vector m_objIndicatorVector=new Vector();
	public ChartSetting m_objChartSetting;
	private JFileChooser m_objTemplateFileChooser=null;	
	private JFileChooser m_objPrintFileChooser=null;
	private JFileChooser m_objExportDataFileChooser = null;
	
	Frame l_objTemplateFileDialogFrame; 
	protected short m_nCurrentState=0;	

	MinMaxButtonPanel m_objMinMaxButtonPanel;
	protected boolean m_bCheckWhetherMaximized=false;
	Hashtable<String , String >m_objIndicatorsClassNameHash=new Hashtable<String, String>();
	Hashtable<String,String> m_objStudiesClassNameHash = new Hashtable<String ,String>();
	Hashtable<String,String> m_objPriceIndicatorHash= new Hashtable<String,String>();
	Hashtable<String,String> m_objLTPPriceIndicatorHash= new Hashtable<String,String>();
	protected  NumberFormat m_objNumberFormat;
	protected boolean m_bCursorOption = true;

	private int m_nDataSize = 0;
	
	private boolean m_bComponentResized = false;
	
	protected int m_nGetDataStatus = -1;
	
	int m_nShowVolume=0;
	
	

	private ExecutorService m_objDemoExecutor;


	protected boolean m_bIsDataLoaded;
	
	private JPanel m_objLoadAndStopPanel=new JPanel();
	private JButton m_objLoadingButton ;
	private JButton m_objStopButton;
	
	private boolean m_bStop=false;
	
	int  m_nStateCountOfMagnetButton=0;
	int  m_nStateCountOfDeleteToolButton=0;
	int  m_nStateCountOfDeleteIndicatorButton=0;
	protected Plotter m_objSelectedPlotterForTool=null;
	protected int m_nStartIndex=0;
	protected int m_nEndIndex=0;
	protected Boolean m_bCheckIfWebForSwingComponents;
	private Timer m_objPopUpTimer;
	protected boolean  m_bDataMenuPopMenuFlag=true;
	
	Color m_objProbackAlertBuyColor = new Color(50,180,50);
	Color m_objProbackAlertSellColor = new Color(230,50,50);

	protected int m_nXTicksValue = 1;
	protected boolean m_bXTickFlag = false;
	private ExecutorService m_objExecutors = Executors.newSingleThreadExecutor();

	protected boolean m_bXANDYAxisLabelFlag = true;
	protected boolean m_bAddToolsModule=true;		
	protected int m_nMouseClickAtXAxisForDrag; 
	protected int m_nPreviousMouseXOnXAxisDrag;
	protected boolean m_bPXChangedAfterDragOnXAxis;
	protected int m_nWidthOfChartPlotAreaAfterXAxisDrag;
	protected double m_nPercentageOfChartPlotAfterDrag;
	protected int m_nWidthDuringPxChanged = 0;
	protected boolean m_bValuesOnYAxisFlag = false;
	boolean m_bStateCountOfControlBarShowAndHide=false;
	ChartTypes m_objChartTypes;															
	DateAndTimeSettingsFrame m_objDateAndTimeSettingsFrame;															
	protected int m_nDayStartTime; 
	protected short m_nChartType;	
	private Hashtable<String, Tick> m_objLastUpdateTickStoreHash;
	private Hashtable<String, String> m_objKeyAndSymbolStoreHash;
	private Hashtable<String, String> m_objSymbolAndKeyStoreHash;
	private Vector<String> m_objSymbolNameStoreList;
	protected InstrumentConfiguration m_objBasicInstrumentConfiguration;
	protected Vector<String> m_objInstrumentIDStore;
	
	protected SortedMap<Long, Hashtable<String,Tick>> m_objPerfSortedMap;
	
	protected DataFetcher m_objDataFetcher;
	
	protected boolean m_bIsDisbaleProbackTest;
	private int m_nVisibleAmount = 0;
	protected String m_strVersion; 
	
	public PerfChart m_objPerfChart;
	public boolean m_bMainFrameClassVisibilityFlag=true;
	public boolean m_bIntradaySeparationLineFlag=false;
	
	
	private Hashtable<String,SortedMap<ExpiryInfo,Tick>> m_objForwardDataStoreHash= new Hashtable<String,SortedMap<ExpiryInfo,Tick>>();
	private ExpiryPanel m_objExpiryPanel;
	private FwdCurveValTabel m_objFwdCurveValTabel;
	private Vector<String> m_objSeletedTSList;
	private int m_nDelay;
	public String m_strLastSelTSOption="";
	public int m_nMaxViewTickSize=10;
	private Hashtable<String ,String> m_objCustomDateHash = new Hashtable<String ,String>();
	
	/**
	 * Wrapped as synchronized because it may be touched outside the Swing thread.
	 */
	private SortedMap<Integer, ExpiryInfo> m_objExpirySeqMap= Collections.synchronizedSortedMap(new TreeMap<Integer, ExpiryInfo>());
	private boolean m_bIsMaxViewTick =false;

	public MainFrameClass()
	{
		m_bRealTime = false;
		// Starts empty, so size checks against the data, such as in UpdateAndChangeFWCurveData,
		// skip updates until ticks are loaded.
		m_objData =new Vector<Tick>(0);
		m_strInstrumentID="";
		m_strSymbol="";

		m_strVersion="";
		
		setOpaque(true);
		
		m_objDemoExecutor = Executors.newSingleThreadExecutor();
		// Keyed by time, so iteration runs in time order; wrapped as synchronized like the expiry
		// sequence map.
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
	 * Fills the name-to-class tables used for studies and indicators, and the numbered
	 * price-indicator lists. The version checks read m_strVersion as it stands at call time; the
	 * constructor sets it to an empty string, so unless it is set before this runs, only the
	 * common entries are added.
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
		// Entry "10" is added only for the two advanced version strings, compared without regard
		// to case.
		if(m_strVersion.equalsIgnoreCase("Adv#") || m_strVersion.equalsIgnoreCase("ALRT_DISBLD_Adv#"))
			m_objPriceIndicatorHash.put("10", "ZigZag");

		m_objLTPPriceIndicatorHash.put("0", "Indicators");
		m_objLTPPriceIndicatorHash.put("1", "BollingerOnprice");
		m_objLTPPriceIndicatorHash.put("2", "Dema");
		m_objLTPPriceIndicatorHash.put("3", "DyanamicHorizontalLine");
		m_objLTPPriceIndicatorHash.put("4", "Envelope");
		m_objLTPPriceIndicatorHash.put("5", "HorizontalLine");

		// Here the version must match exactly, case included, unlike the check above.
		if("Bas#".equals(m_strVersion))
		{
			m_objLTPPriceIndicatorHash.put("6", "LinearRegressionIndicator");
			m_objLTPPriceIndicatorHash.put("7", "MovingAverage");
			m_objLTPPriceIndicatorHash.put("8", "PivotPoint");
			m_objLTPPriceIndicatorHash.put("9", "Tema");
			m_objLTPPriceIndicatorHash.put("10", "VerticalLine");

		}
		// For advanced versions, entries "6" and up are filled with a different list, so the same
		// number can name a different class depending on version. The two version blocks both
		// write keys "6" to "10"; if both matched, the later one would win.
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
	 * Stores one forward-curve point per call under a search key, creating that key's sorted
	 * expiry map on first use. Calls for the same key with the same expiry ID still get a new
	 * label each time, so whether they replace or add an entry depends on how ExpiryInfo compares.
	 */
	public synchronized void AddOrUpdateFWCurveData(String f_strSearchKey ,Long f_nExpiryID,Long f_nDateTime,float f_nLTP,float f_nOpen,float f_nHigh,float f_nLow,long f_nVolume,long f_nOpenInt)
	{
		// The Long arguments are unboxed here, so a null date-time throws before anything is
		// stored.
		Tick l_objTick = new Tick(f_nDateTime.longValue(), f_nLTP,f_nOpen,f_nHigh, f_nLow, f_nVolume, f_nOpenInt);

		// containsKey followed by get is only consistent because the method is synchronized on
		// this object; both writers here hold that lock.
		if(m_objForwardDataStoreHash.containsKey(f_strSearchKey))
		{
			SortedMap<ExpiryInfo , Tick> l_objTickHash = m_objForwardDataStoreHash.get(f_strSearchKey);
			// The label counts entries already stored for this key, so the first expiry added is
			// "E1", the next "E2", and so on; map order follows ExpiryInfo's ordering, not the
			// label.
			ExpiryInfo l_objExpiryInfo = new ExpiryInfo("E"+(l_objTickHash.size() + 1), f_nExpiryID);
			l_objTickHash.put(l_objExpiryInfo,l_objTick);
		}
		else
		{
			SortedMap<ExpiryInfo , Tick> l_objTickHash = new TreeMap<ExpiryInfo,Tick>();
			// The map is new and empty here, so this label is always "E1".
			ExpiryInfo l_objExpiryInfo = new ExpiryInfo("E"+(l_objTickHash.size() + 1), f_nExpiryID);
			l_objTickHash.put(l_objExpiryInfo,l_objTick);
		
			// The new map is registered only after its first entry is in, so no stored key ever
			// maps to an empty map from this path.
			m_objForwardDataStoreHash.put(f_strSearchKey, l_objTickHash);
		}
	}
	
	/**
	 * Replaces the tick at position f_nCount in the main series and in each compared series with
	 * the tick stored for the given expiry, then restarts the first plotter and redraws.
	 * f_nPrevCount is not read here.
	 */
	public synchronized void UpdateAndChangeFWCurveData(ExpiryInfo f_objExpiryInfo,int f_nCount,int f_nPrevCount)
	{		
		// With nothing stored there is no expiry data to swap in, so the chart is left untouched
		// and not redrawn.
		if(m_objForwardDataStoreHash.size() <= 0)
			return;
		
		Tick l_objTick =null;
		// The main series takes its tick from the last selected option; if that key is absent, the
		// tick stays null and the main series is left unchanged.
		if(m_objForwardDataStoreHash.containsKey(m_strLastSelTSOption))
			l_objTick = m_objForwardDataStoreHash.get(m_strLastSelTSOption).get(f_objExpiryInfo);
		
		// Out-of-range positions are skipped instead of throwing, so a count past the loaded data
		// changes nothing in the main series.
		if(l_objTick != null && f_nCount < m_objData.size())
			m_objData.setElementAt(l_objTick, f_nCount);
		
		/*
		 * To Update Data for Compare
		 */
		Plotter l_objLTPChart = m_objNewPlotterVector.get(0);
		// Every entry in this list is cast to CompareSecurity, so any other indicator type
		// configured on the first plotter makes the cast throw.
		for(int l_nPCount = 0 ; l_nPCount < l_objLTPChart.m_objIndicatorConfigListVector.size();l_nPCount++)
		{
			CompareSecurity l_objCompareSecurity = (CompareSecurity)l_objLTPChart.m_objIndicatorConfigListVector.get(l_nPCount);
			Vector<float[]> l_objComSecList = l_objCompareSecurity.getIndicatorVector();
			
			// If a compared symbol has no stored forward data, l_objTick keeps whatever was found
			// earlier, either the main series tick or the previous compared symbol's tick, and
			// that value is written into this series.
			if(m_objForwardDataStoreHash.containsKey(l_objCompareSecurity.getCompareSecurity()))
				l_objTick = m_objForwardDataStoreHash.get(l_objCompareSecurity.getCompareSecurity()).get(f_objExpiryInfo);
			
			if(l_objTick != null && f_nCount < l_objComSecList.size())
			{
				
				// The array order is LTP, open, high, low, volume, open interest; readers of the
				// compare vector index by this position. Volume and open interest are long values
				// narrowed to float, so very large counts lose precision.
				float[] l_objTickArray = new float[] {(float)l_objTick.m_nLTP,(float)l_objTick.m_nOpen,(float)l_objTick.m_nHigh,(float)l_objTick.m_nLow,
				                                      (float)l_objTick.m_nVolume,(float)l_objTick.m_nOpenInterest}; 
				// The tick replaces the element at f_nCount in place, so the series length never
				// changes here.
				l_objComSecList.setElementAt(l_objTickArray,f_nCount);
				l_objCompareSecurity.setIndicatorVector(l_objComSecList);
				
			}
		}
		// The first plotter is restarted only after all compared series are updated, so it picks
		// up the new values in one pass.
		l_objLTPChart.start();
		 
		// The redraw comes last so it shows both the main series and the compared series after
		// replacement.
		setChartData1(0,false);
	}
	
}
