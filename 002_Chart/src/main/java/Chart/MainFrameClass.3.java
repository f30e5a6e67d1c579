package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.SortedMap;
import java.util.Vector;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JSplitPane;
import javax.swing.Timer;
import javax.swing.border.LineBorder;

public final class MainFrameClass extends JPanel implements ActionListener, AdjustmentListener {

	protected CXAxis m_objCXAxis;
	protected Vector<Tick> m_objData;
	ListenMouseInputAdapter m_objListenMouseInputAdapter;

	private JButton m_objMagnet;

	private JButton m_objDeleteSelectedToolORIndicator;

	MenuPanel m_objMenuPanel;

	private String m_strInstrumentID = "";
	protected String m_strSymbol = "";

	private JButton m_objIndicaterSettings;

	protected boolean m_bGetTick = false;

	JPanel m_objMainPanel;
	JPanel m_objCenterPanel;
	JPanel m_objSouthPanel;
	JPanel m_objCXAxisPanel;
	JPanel m_objCXAxisFiller;
	JPanel m_objSouthScrollBarPanel;
	JScrollBar m_objScrollBar;
	JPanel m_objConfigurationButtonPanel;
	JPanel m_objZoomPanel;
	JFrame m_objTimeSettingFrame;

	protected DisplayTable m_objDisplayTable;

	protected float[] m_nDrawGridVertical = new float[6];
	protected Vector<NewPlotterIndicator> m_objNewPlotterIndicatorVector = new Vector<NewPlotterIndicator>();
	protected Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
	public ChartSetting m_objChartSetting;
	protected NumberFormat m_objNumberFormat;
	int m_nShowVolume = 0;
	private JPanel m_objLoadAndStopPanel = new JPanel();
	private JButton m_objLoadingButton;
	private JButton m_objStopButton;
	protected Boolean m_bCheckIfWebForSwingComponents;
	private Timer m_objPopUpTimer;

	protected boolean m_bAddToolsModule = true;
	protected int m_nDayStartTime;

	protected short m_nChartType;

	private Hashtable<String, String> m_objKeyAndSymbolStoreHash;
	private Hashtable<String, String> m_objSymbolAndKeyStoreHash;
	private Vector<String> m_objSymbolNameStoreList;

	protected InstrumentConfiguration m_objBasicInstrumentConfiguration;

	protected Vector<String> m_objInstrumentIDStore;

	protected DataFetcher m_objDataFetcher;
	public PerfChart m_objPerfChart;

	private Hashtable<String, SortedMap<ExpiryInfo, Tick>> m_objForwardDataStoreHash = new Hashtable<String, SortedMap<ExpiryInfo, Tick>>();

	private ExpiryPanel m_objExpiryPanel;
	private FwdCurveValTabel m_objFwdCurveValTabel;
	private Vector<String> m_objSeletedTSList;
	public String m_strLastSelTSOption = "";
	public int m_nMaxViewTickSize = 10;
	private Hashtable<String, String> m_objCustomDateHash = new Hashtable<String, String>();

	class PopUpTimerListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			if (m_bDataMenuPopMenuFlag == true) {
				for (int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++) {
					Plotter l_objPlotter = (Plotter) m_objNewPlotterVector
							.elementAt(l_nCount);
					l_objPlotter.setPopUpImageEnabledFlag(true);
				}
				m_objCenterPanel.repaint();
			}
		}
	}

	/**
	 * Removes a compare security from the chart and recomputes the plotted
	 * data.
	 */
	protected synchronized void DeleteCompareSecurity(
			String f_strCompareSecurity) {
		// Despite the m_ prefix this is a local variable and is never read.
		boolean m_bIsCustom = false;
		String l_strCustomSecurity = f_strCompareSecurity;
		// A custom-dated entry is stored under a different key, so the display name is mapped to
		// its real store key before anything is looked up or removed.
		if (m_objCustomDateHash.containsKey(f_strCompareSecurity)) {
			l_strCustomSecurity = (String) m_objCustomDateHash
					.get(f_strCompareSecurity);
		}
		// The security behind the currently selected time series is never removed; deleting it
		// would leave the main line with no data source.
		if (l_strCustomSecurity.equalsIgnoreCase(m_strLastSelTSOption))
			return;
		if (m_objForwardDataStoreHash.containsKey(l_strCustomSecurity)) {
			m_objForwardDataStoreHash.remove(l_strCustomSecurity);
		}
		// The main line is rebuilt from the selected series when its data is still stored.
		// Otherwise it is filled with m_nMaxViewTickSize placeholder ticks, so the plotters always
		// have a fixed number of points to lay out.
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
				// Tiny non-zero prices are used instead of zero, so that the min/max scaling of an
				// empty series does not collapse to a zero range.
				m_objData.add(new Tick(0L, 0.00000000001f, 0.00000000001f,
						0.00000000001f, 0.00000000001f, 0L, 0L));
			}
		}

		// This guards the cap on the number of visible ticks for both branches above; subList(0,
		// n) keeps the first n ticks. For example, 25 ticks with a cap of 10 leaves ticks 0 to 9.
		if (m_objData.size() > m_nMaxViewTickSize) {
			m_objData = new Vector<Tick>(m_objData.subList(0,
					m_nMaxViewTickSize));
		}
		// The first plotter is the LTP line chart added in initChart. It owns the compare-security
		// configs, so the vector must not be empty when this method is called.
		Plotter l_objLTPPlotter = (Plotter) m_objNewPlotterVector.get(0);
		int l_nCount = 0;
		// Only the first config whose name matches (ignoring case) is removed. The loop breaks
		// straight away because the vector was just changed under the index.
		while (l_nCount < l_objLTPPlotter.m_objIndicatorConfigListVector.size()) {
			CompareSecurity l_objCompareSec = (CompareSecurity) l_objLTPPlotter.m_objIndicatorConfigListVector
					.get(l_nCount);
			if (l_objCompareSec.getCompareSecurity().equalsIgnoreCase(
					l_strCustomSecurity)) {
				l_objLTPPlotter.m_objIndicatorConfigListVector
						.remove(l_objCompareSec);
				l_objLTPPlotter.m_objGeneralizeConfigFrame.removeHash(
						l_objCompareSec.getCompareSecurity(), false,
						l_objCompareSec);
				// The min/max range is recalculated before restarting, so the axis no longer
				// covers the range of the removed series.
				l_objLTPPlotter.setNewPlotterMinMax();
				l_objLTPPlotter.start();
				break;
			}
			l_nCount++;
		}

		if (m_objNewPlotterIndicatorVector.size() > 0) {
			// Plotters and indicators are paired by index, and this relies on both vectors being
			// added to in step, as initChart does.
			for (int l_nCount1 = 0; l_nCount1 < m_objNewPlotterVector.size(); l_nCount1++) {
				Plotter l_objIndicatorPlotter = (Plotter) m_objNewPlotterVector
						.elementAt(l_nCount1);
				NewPlotterIndicator l_objCompObject = (NewPlotterIndicator) m_objNewPlotterIndicatorVector
						.elementAt(l_nCount1);

				// Indicator state is cleared and then each remaining compare security is reloaded
				// from the forward store, capped to the same tick window as the main data.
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
				// combo-list data selection.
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
		// The series bookkeeping is cleaned up last, using the mapped key for the selected list
		// and the original name for the custom-date map and the table row.
		if (m_objSeletedTSList.contains(l_strCustomSecurity)) {
			m_objSeletedTSList.remove(l_strCustomSecurity);
		}
		if (m_objCustomDateHash.containsKey(f_strCompareSecurity)) {
			m_objCustomDateHash.remove(f_strCompareSecurity);
		}
		m_objFwdCurveValTabel.UpdateRow(f_strCompareSecurity);
		
	}

	/**
	 * Initializes the chart panels, buttons and plotters for the given
	 * instrument.
	 */
	public void initChart(DataFetcher f_objDataFetcher,
			String f_strTemplateString,
			InstrumentConfiguration f_objInstrumentConfiguration,
			short f_nChartType, PerfChart f_objPerfChart) {
		// Any failure during setup is only printed, so a half-built panel can remain on screen.
		try {
			m_objDataFetcher = f_objDataFetcher;
			m_objPerfChart = f_objPerfChart;
			setDoubleBuffered(false);
			m_nChartType = f_nChartType;
			// Chart type 10002 turns off the tools module here, but the flag is forced to false
			// again further down, so the magnet and delete-tool buttons are never set up on this
			// path.
			if (m_nChartType == 10002) {
				m_bAddToolsModule = false;
			}
			long l_nTimeDuration;
			m_objBasicInstrumentConfiguration = f_objInstrumentConfiguration;
			setLayout(new BorderLayout());
			setBorder(new LineBorder(Color.gray, 1, true));
			setDecimal(f_objInstrumentConfiguration.m_nDecimals);
			m_strInstrumentID = f_objInstrumentConfiguration.m_strInstrumentID;
			// The ID and symbol are recorded in both directions, so either one can be used to look
			// up the other.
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
			// These sizes are taken before the panel is laid out, so getWidth() and getHeight()
			// may still be 0 at this point.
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
			// This overrides the chart-type check above, so the five-slot zoom layout in the else
			// branch is always the one used.
			m_bAddToolsModule = false;

			if (m_bAddToolsModule) {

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

			m_objTimeSettingFrame = new JFrame();
			m_objDisplayTable = new DisplayTable();
			m_objDisplayTable.setPreferredSize(new Dimension(m_objSouthPanel
					.getWidth(), (m_objSouthPanel.getHeight() * 5) / 100));
			m_objCXAxis = new CXAxis(this);
			// This adapter is created without keeping a reference; whatever it does comes from its
			// constructor.
			new XAxisMouseInputAdapter();

			m_objIndicaterSettings = new JButton("Indicators Settings");
			m_objIndicaterSettings.addActionListener(this);

			m_objMenuPanel = new MenuPanel();
			m_objMenuPanel.setLayout(new BoxLayout(m_objMenuPanel,
					BoxLayout.X_AXIS));
			m_objMenuPanel.setPreferredSize(new Dimension(getWidth(), 18));
			m_objMenuPanel.Initialize(this, m_bCheckIfWebForSwingComponents);
			m_objMenuPanel.setBackground(Color.WHITE);
			// Loading and Stop buttons
			m_objLoadingButton = new JButton("Loading...");
			m_objStopButton = new JButton("Stop");
			m_objLoadingButton.setEnabled(false);

			m_objStopButton.addActionListener(this);

			m_objLoadAndStopPanel.setLayout(new GridLayout(1, 2));
			m_objLoadAndStopPanel.setPreferredSize(new Dimension(23, 18));

			m_objLoadAndStopPanel.add(m_objLoadingButton);
			m_objLoadAndStopPanel.add(m_objStopButton);
			LTPChart l_objLTPChart = new LTPChart(this);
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

			m_objFwdCurveValTabel = new FwdCurveValTabel(this);
			m_objFwdCurveValTabel
					.setPreferredSize(new Dimension((int) l_objLineChart.m_objChartPlotArea
							.getPreferredSize().getWidth(),
							(int) m_objCXAxisPanel.getPreferredSize()
									.getHeight()
									* 80 / 100));

			// code for expiry panel
			Vector<ExpiryInfo> l_objExpInfoList = null;
			// When no series is stored yet for the selected option, the expiry panel starts with
			// an empty list rather than null.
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
			m_objExpiryPanel.AddComponents(l_objLineChart.m_nGlobalPX);
			// The vertical grid positions come from the expiry panel, so it must have added its
			// components first.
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
			splitPane.setDividerLocation(350);
			splitPane.setPreferredSize(m_objMainPanel.getPreferredSize());
			splitPane.setSize(m_objMainPanel.getSize());
			add(splitPane, BorderLayout.CENTER);

			m_objCenterPanel.setMaximumSize(m_objCenterPanel.getPreferredSize());
			m_objCXAxisPanel.setMaximumSize(m_objCXAxisPanel.getPreferredSize());
			// Adding CXAXis
			l_objLineChart.setCXAxis(m_objCXAxis);

			m_objScrollBar.setMinimum(0);
			// The scroll range matches the current data size at this point and is not updated here
			// when the data changes later.
			m_objScrollBar.setMaximum(m_objData.size());
			m_objScrollBar.setEnabled(true);
			m_objScrollBar.addAdjustmentListener(this);
			m_objListenMouseInputAdapter = new ListenMouseInputAdapter();

			l_objLineChart.m_objChartPlotArea
					.addMouseMotionListener(m_objListenMouseInputAdapter);
			l_objLineChart.m_objChartPlotArea
					.addMouseListener(m_objListenMouseInputAdapter);
			setBackground(Color.WHITE.brighter());

			// To handle Load Event
			m_bGetTick = true;
			// When a template is given, the data is cleared and left to be loaded from the
			// template. Otherwise the chart loads a one-day duration and records "1D" as both the
			// selected option and the first selected series.
			if (f_strTemplateString != null
					&& f_strTemplateString.trim().length() > 0) {
				m_objData.clear();
			} else {
				int[] l_nDuration = Constants.getDurArray("1D");
				l_nTimeDuration = Constants.getDuration(l_nDuration);
				setChartData(l_nTimeDuration, (short) 0, "1D");
				m_strLastSelTSOption = "1D";
				m_objSeletedTSList.add("1D");
			}
			l_objLineChart.setConfigFrame(l_objLTPChart);

			splitPane.addComponentListener(new PlotterContainerComponentAdapter());
			m_objCenterPanel
					.addComponentListener(new PlotterContainerComponentAdapter());

			// Enable the popup images after a short delay
			m_objPopUpTimer = new Timer(1000, new PopUpTimerListener());
			m_objPopUpTimer.setCoalesce(true);
			m_objPopUpTimer.setRepeats(false);
			m_objPopUpTimer.start();
			if (m_objPerfChart != null) {
				m_objPerfChart.AddSecurity(f_objInstrumentConfiguration);
			}
		} catch (Exception ex) {

			ex.printStackTrace();
		}

	}

	private void SetButtonProperty(JButton f_objButtonType,
			String f_strToolTipString) {

		f_objButtonType.setDoubleBuffered(false);
		f_objButtonType.setVisible(true);
		f_objButtonType.setFocusPainted(true);
		f_objButtonType.setBorderPainted(false);
		f_objButtonType.addActionListener(this);
		f_objButtonType.setToolTipText(f_strToolTipString);
	}

	private void SetZoomPanelAndConfigurationButtonProperty(
			JButton f_objButtonType, JPanel f_objPanel, int f_nNoofButttons) {

		// Each button gets an equal share of the panel width, rounded. For example, a 115-wide
		// panel with 5 buttons gives 23 per button. A button count of 0 would divide by zero and
		// give an infinite width.
		f_objButtonType.setPreferredSize(new Dimension(Math
				.round((float) (f_objPanel.getPreferredSize().getWidth() / f_nNoofButttons)),
				Math.round((float) f_objPanel.getPreferredSize().getHeight())));
	}

	private void SetMenuItemProperty(MenuItem f_objMenuItem,
			String f_strMenuItemName, PopupMenu f_objPopupMenu) {

		// The parameter is reassigned, so the caller's MenuItem reference is never updated; only
		// the popup menu holds the new item.
		f_objMenuItem = new MenuItem(f_strMenuItemName);
		f_objMenuItem.setActionCommand(f_strMenuItemName);
		f_objMenuItem.addActionListener(this);
		f_objPopupMenu.add(f_objMenuItem);

	}

	
}
