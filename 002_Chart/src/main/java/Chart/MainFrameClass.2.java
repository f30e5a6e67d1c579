package Chart;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public final class MainFrameClass 
    extends JPanel
	implements ActionListener, AdjustmentListener  {
	protected DisplayTable m_objDisplayTable;
	protected boolean m_bCheckDisplayTable = false;
	protected boolean m_bAddTable 			= false;
    protected boolean m_bIsDataLoaded;
    private boolean m_bIsMaxViewTick = false;
    protected Vector<Tick> m_objData;
    private String m_strInstrumentID = "";
    private String m_strWebAddress = "";
    protected String m_strSymbol = "";
	private String m_strkey = "";
    protected float[] m_nDrawGridVertical = new float[6];
    protected Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
    protected int m_nGetDataStatus = -1;
    private ExecutorService m_objDemoExecutor;
    protected int m_nStartIndex = 0;
    protected int m_nEndIndex = 0;
    private Hashtable<String,String> m_objKeyAndSymbolStoreHash;
    private Hashtable<String,String> m_objSymbolAndKeyStoreHash;
    private Vector<String> m_objSymbolNameStoreList;
    protected Vector<String> m_objInstrumentIDStore;
    private Hashtable<String,SortedMap<ExpiryInfo,Tick>> m_objForwardDataStoreHash = new Hashtable<String,SortedMap<ExpiryInfo,Tick>>();

    private ExpiryPanel m_objExpiryPanel;
    private FwdCurveValTabel m_objFwdCurveValTabel;
    private Vector<String> m_objSeletedTSList;
    private int m_nDelay;
    public String m_strLastSelTSOption = "";
    public int m_nMaxViewTickSize = 10;
    // This hash contains key and Custom Date value for maintaining only latest selected date for one Series.
    private Hashtable<String,String> m_objCustomDateHash = new Hashtable<String,String>();

    // This method is used for adding Compare Securities.
	public synchronized void AddCompareData(final String f_strKey,long f_nTimeDuration,final short f_nOperationCode,
            final String f_strSelTSOption,final String f_strCustomDate) {
        if(m_objSeletedTSList.contains(f_strSelTSOption))
			return;
		else {
			// The same option is checked again inside the task because the list only gains the
			// option once its load succeeds, so two calls queued before either one finishes would
			// both pass the outer check.
			m_objDemoExecutor.submit(new Runnable() {
				@Override
				public void run() {
					try {
						if(m_objSeletedTSList.contains(f_strSelTSOption))
							return ;

						m_nGetDataStatus = -1;
						m_bIsDataLoaded = true;

						setDataLoadedFlag(m_bIsDataLoaded);
						// Operation code 1 is a custom-date request. Each key keeps only one
						// selected date, so a different earlier date for the key is removed first,
						// and the same date again is a no-op.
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

						// The request type is "4|<op>|<value>". Code 0 sends the duration
						// converted by Constants.DateToSeconds, and other codes send the custom
						// date string unchanged.
						if(f_nOperationCode == 0)
							l_strTypeOfData = "4|"+f_nOperationCode+"|"+String.valueOf(Constants.DateToSeconds(f_nTimeDuration));
						else
							l_strTypeOfData = "4|"+f_nOperationCode+"|"+f_strCustomDate;
						FiilFwdDataMap(getTokenizeData(l_strTypeOfData),f_strSelTSOption);

						m_nStartIndex = 0;
						m_nEndIndex = m_objData.size();

						InstrumentConfiguration l_objInstrumentConfiguration = new InstrumentConfiguration();
						l_objInstrumentConfiguration.m_strInstrumentID = f_strSelTSOption;
						l_objInstrumentConfiguration.m_strSymbol = f_strSelTSOption;
						Plotter l_objPlotter = m_objNewPlotterVector.elementAt(0);

						CompareSecurity l_objCompareSecurity = new CompareSecurity(MainFrameClass.this, l_objInstrumentConfiguration);

						Vector<float[]> l_objCompareSecurityVector = GeneralMethods.GetDataVector(f_strSelTSOption, m_objForwardDataStoreHash);
						// Series are cut to the first m_nMaxViewTickSize points (10 by default),
						// so every overlay shows the same number of expiries.
						if(l_objCompareSecurityVector.size() > m_nMaxViewTickSize)
							l_objCompareSecurity.setIndicatorVector(new Vector<float[]> (l_objCompareSecurityVector.subList(0, m_nMaxViewTickSize)));
						else
							l_objCompareSecurity.setIndicatorVector(l_objCompareSecurityVector);

						if(m_objForwardDataStoreHash.containsKey(m_strLastSelTSOption)) {
							m_objData = GeneralMethods.GetTickDataVector(m_strLastSelTSOption, m_objForwardDataStoreHash);

							if(m_objData.size() > m_nMaxViewTickSize)
								m_objData = new Vector<Tick>(m_objData.subList(0, m_nMaxViewTickSize));
						} else {
							// With no data for the last selected option, the main series is filled
							// with placeholder ticks at 1E-11. It matches the overlay's length, so
							// index-based drawing stays aligned.
							m_objData.clear();

							for(int l_nCount = 0; l_nCount < l_objCompareSecurity.getIndicatorVector().size(); l_nCount++)
								m_objData.add(new Tick(0L, 1E-11f, 1E-11f, 1E-11f, 1E-11f, 0L, 0L));
						}

						l_objPlotter.m_objIndicatorConfigListVector.add(l_objCompareSecurity);
						l_objCompareSecurity.setGeneralConfigPanel(l_objPlotter);

						String l_strIndicatorToString = l_objCompareSecurity.getIndicatorClassName();

						GeneralConfigFrameClass l_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
						l_objGeneralConfigFrameClass.m_objIndicator = l_objCompareSecurity;
						l_objGeneralConfigFrameClass.m_objPlotter = l_objPlotter;
						l_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)l_objPlotter.m_objIndicatorConfigListVector.clone();

						l_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(l_strIndicatorToString, l_objGeneralConfigFrameClass);
						l_objPlotter.m_objGeneralizeConfigFrame.setState(0);
						l_objPlotter.m_objGeneralizeConfigFrame.setVisible(true);

						// Every CompareSecurity overlay is rebuilt from the store, not just the
						// new one, so all of them use the current view size.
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


						GetDataAsPerComboList();

						l_objPlotter.setNewPlotterMinMax();

						for(int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++) {
							l_objPlotter = m_objNewPlotterVector.elementAt(l_nCount);
						}

						setChartData1(0, false);

						// The expiry panel is rebuilt from the newest series only when that series
						// has at least as many points as the panel already lists, so it never
						// shrinks.
						if(l_objCompareSecurity.getIndicatorVector().size() >=  m_objExpiryPanel.getExpiryList().size() ) {
							Vector<ExpiryInfo> l_objExpiryList = null;
							if(m_objForwardDataStoreHash.containsKey(l_objCompareSecurity.getCompareSecurity())) {
								l_objExpiryList = new Vector<ExpiryInfo>( (m_objForwardDataStoreHash.get(l_objCompareSecurity.getCompareSecurity())).keySet());

								m_objExpiryPanel.setExpiryList(l_objExpiryList);
								m_objExpiryPanel.AddComponents(m_objNewPlotterVector.get(0).m_nGlobalPX);
								m_nDrawGridVertical = m_objExpiryPanel.getDrawVerGridArray();
							}
						}


						m_objFwdCurveValTabel.UpdateRow(f_strKey,l_objCompareSecurityVector);
						// The table is built on the first successful load only. Later loads call
						// AddTable again only while m_bAddTable is set.
						if(!m_bCheckDisplayTable) {
							AddTable();
							m_objDisplayTable.BuildUI();

							m_bCheckDisplayTable = true;
						}
						if(m_bAddTable)
							AddTable();

						m_bIsDataLoaded = false;

						setDataLoadedFlag(m_bIsDataLoaded);
						// The option is recorded only after a successful load. A failed load can
						// therefore be retried, while a repeated code-0 request for the same
						// option returns at once.
						if(f_nOperationCode == 0)
							m_objSeletedTSList.add(f_strSelTSOption);
						if(f_nOperationCode == 1)
							m_objCustomDateHash.put(f_strKey, f_strSelTSOption);

						// Both the normal path and the error path set status 0 and clear the
						// loading flag, so the busy state never stays set after an exception.
						m_nGetDataStatus = 0;
					}
					catch(Exception ex) {
						ex.printStackTrace();

						m_bIsDataLoaded = false;

						setDataLoadedFlag(m_bIsDataLoaded);
						m_nGetDataStatus = 0;
					}
				}
			});
        }
    }
    
	public synchronized void GetDataAsPerComboList() {
		JComboBox []l_objExpComboList = m_objExpiryPanel.getExpiryComboList();
		Tick l_objTick = null;
		ExpiryInfo l_objSItem = null;
		Plotter l_objLTPChart = m_objNewPlotterVector.get(0); 

		// Each expiry combo selects the expiry shown at its index. The loop covers at most
		// m_nMaxViewTickSize positions and stops at the shorter of the view size and the number of
		// combos.
		for(int l_nCount = 0; l_nCount < m_nMaxViewTickSize && 
		l_nCount < l_objExpComboList.length; l_nCount++) {

			l_objSItem = (ExpiryInfo)(l_objExpComboList[l_nCount]).getSelectedItem();

			// l_objTick is not reset between lookups. A missing entry therefore reuses the tick
			// from the previous lookup rather than leaving the slot unchanged.
			if(m_objForwardDataStoreHash.containsKey(m_strLastSelTSOption))
				l_objTick = m_objForwardDataStoreHash.get(m_strLastSelTSOption).get(l_objSItem);
			if(l_objTick != null && l_nCount < m_objData.size())
				m_objData.setElementAt(l_objTick, l_nCount);

			for(int l_nPCount = 0; l_nPCount < l_objLTPChart.m_objIndicatorConfigListVector.size(); l_nPCount++) {
				// Every entry in the indicator list is cast to CompareSecurity, so any other
				// indicator type added there throws ClassCastException.
				CompareSecurity l_objCompareSecurity = (CompareSecurity)l_objLTPChart.m_objIndicatorConfigListVector.get(l_nPCount);

				Vector<float[]> l_objComSecList = l_objCompareSecurity.getIndicatorVector();

				if(m_objForwardDataStoreHash.containsKey(l_objCompareSecurity.getCompareSecurity()))
					l_objTick = m_objForwardDataStoreHash.get(l_objCompareSecurity.getCompareSecurity()).get(l_objSItem);
				if(l_objTick != null && l_nCount < l_objComSecList.size()) {

					// Overlay points are stored as {LTP, Open, High, Low, Volume, OpenInterest}.
					// This order must match what GeneralMethods.GetDataVector produces.
					float[] l_objTickArray = new float[] { l_objTick.m_nLTP, l_objTick.m_nOpen, l_objTick.m_nHigh, 
					l_objTick.m_nLow, l_objTick.m_nVolume, l_objTick.m_nOpenInterest };
					l_objComSecList.setElementAt(l_objTickArray, l_nCount);
					l_objCompareSecurity.setIndicatorVector(l_objComSecList);
				}
			}
		}
	}
    public synchronized void setMaxViewTickSize(Integer f_nMaxViewTick) {
        // This flag makes the method return at once if it is re-entered while a resize is in
        // progress. It is cleared only at the end, so an exception partway through leaves later
        // resizes ignored.
        if(m_bIsMaxViewTick) 
            return;
		
        m_bIsMaxViewTick = true;
        m_nMaxViewTickSize = f_nMaxViewTick;

        if(m_objForwardDataStoreHash.containsKey(m_strLastSelTSOption)) {
			m_objData = GeneralMethods.GetTickDataVector(m_strLastSelTSOption, m_objForwardDataStoreHash);

            if(m_objData.size() > m_nMaxViewTickSize)
            	m_objData = new Vector<Tick>(m_objData.subList(0, m_nMaxViewTickSize));
		} else {
			m_objData.clear();

            // With no data, exactly m_nMaxViewTickSize placeholder ticks are created, so the axis
            // still shows one slot per view position.
            for(int l_nCount = 0; l_nCount < m_nMaxViewTickSize; l_nCount++)
				m_objData.add(new Tick(0L, 1E-11f, 1E-11f, 1E-11f, 1E-11f, 0L, 0L));
		}

        m_nStartIndex = 0;
		m_nEndIndex = m_objData.size();
		Plotter l_objPlotter = m_objNewPlotterVector.get(0);

        // The plotter's index window is reset to cover the whole resized series, from 0 to its
        // size.
        l_objPlotter.m_nStartIndex = 0;
        l_objPlotter.m_nEndIndex = m_objData.size();
		
        CompareSecurity l_objCompareSecurity = null;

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
        // The panel's view size is set before AddComponents runs, so the rebuilt combos match the
        // new count.
        m_objExpiryPanel.setMaxViewTickSize(f_nMaxViewTick);
        m_objExpiryPanel.AddComponents(m_objNewPlotterVector.get(0).m_nGlobalPX);
        m_nDrawGridVertical = m_objExpiryPanel.getDrawVerGridArray();
		m_bIsMaxViewTick = false;
    }
	private String getTokenizeData(String  f_strTypeOfdata) {
		String l_strData = "";
        String l_strUrl = "";

		try {
			// Without an instrument ID no request is made, and the caller receives an empty
			// string.
			if(m_strInstrumentID == null || m_strInstrumentID.equalsIgnoreCase(""))
				return "";

			l_strUrl = m_strWebAddress+ "?Key=" + m_strkey + "&SearchKey="+m_strInstrumentID +"&TypeOfData="+f_strTypeOfdata+"&Delay="+String.valueOf(m_nDelay);

			//encode spaces for the URL
			l_strUrl = l_strUrl.replace(" ","%20");

			URL l_objFileURL = new URL(l_strUrl);
			URLConnection l_objHttpConnection = null;

			// When ProxyHandler reports a proxy, the connection goes through an HTTP proxy at its
			// IP and port. Otherwise a direct connection is used.
			if(ProxyHandler.isProxyHandled()) {
				l_objHttpConnection = l_objFileURL.openConnection((new Proxy(Proxy.Type.HTTP,new InetSocketAddress(ProxyHandler.getProxyIP(),ProxyHandler.getProxyPort()))));
			}
			else {
				l_objHttpConnection = l_objFileURL.openConnection();
			}

			l_objHttpConnection.connect();

			InputStream l_objInStream = l_objHttpConnection.getInputStream();
			int l_nContentLength = l_objHttpConnection.getContentLength();

			byte[] l_btDatabuffer = new byte[0];

			// The loop reads until the buffer reaches the declared content length, and keeps going
			// while bytes are still available. A content length of -1 (unknown) leaves only the
			// available() condition to control it.
			while (l_objInStream.available() > 0 || l_btDatabuffer.length < l_nContentLength) {

				int l_nDataAvailableInSocketBuffer = l_objInStream.available();

				byte [] l_btTemp = new byte[l_nDataAvailableInSocketBuffer];

				int l_nNoOfBytesRead = l_objInStream.read(l_btTemp);

				if(null != l_btDatabuffer && l_btDatabuffer.length > 0) {

					byte[] l_btTempStore = new byte[l_btDatabuffer.length + l_nNoOfBytesRead];

					System.arraycopy(l_btDatabuffer, 0, l_btTempStore, 0, l_btDatabuffer.length);
					System.arraycopy(l_btTemp, 0, l_btTempStore, l_btDatabuffer.length, l_nNoOfBytesRead);

					l_btDatabuffer = new byte[l_btTempStore.length];
					System.arraycopy(l_btTempStore, 0, l_btDatabuffer, 0, l_btTempStore.length);
				} else {
					l_btDatabuffer = new byte[l_nNoOfBytesRead];
					System.arraycopy(l_btTemp, 0, l_btDatabuffer, 0, l_nNoOfBytesRead);
				}
			}

			CByteArray l_objDecompressed = new CByteArray();

			// If decompression returns -1, the whole payload is treated as empty, so nothing is
			// parsed from it.
			if(-1 != Constants.doDeCompression(l_btDatabuffer, l_objDecompressed))
				l_strData = new String(l_objDecompressed.get());
			else
				l_strData = "";

			l_objInStream.close();
        } catch(Exception ex) {
			ex.printStackTrace();
        }
		System.out.println(l_strData);

		return l_strData;
    }
    private void FiilFwdDataMap(String f_strFwdDataString,String f_strSelectedTS) {
        // Records are split on CR and LF, and fields on "~". StringTokenizer treats each separator
        // character as a delimiter and drops empty tokens, so an empty field shifts every later
        // field one place to the left.
        String INFOFEED_LINE_SEPERATOR = "\r\n";
        String INFOFEED_FIELD_SEPERATOR = "~";
        String m_strDataLine = "";
	
        StringTokenizer l_objLineTokens = new StringTokenizer(f_strFwdDataString,INFOFEED_LINE_SEPERATOR);	
	
        String l_strPrevExpiry = "";

        while(l_objLineTokens.hasMoreTokens()) {

            m_strDataLine = l_objLineTokens.nextToken();
			
			// A line is parsed only if it contains "~" and does not begin with it. Any other line,
			// such as a header, is skipped.
			if(!m_strDataLine.startsWith(INFOFEED_FIELD_SEPERATOR) && m_strDataLine.indexOf(INFOFEED_FIELD_SEPERATOR) != -1) {

                StringTokenizer stringtokenizer = new StringTokenizer(m_strDataLine, INFOFEED_FIELD_SEPERATOR);
				
				// Only rows whose first field equals the current instrument ID, ignoring case, are
				// stored. Rows for other instruments are ignored.
				if(m_strInstrumentID.equalsIgnoreCase(stringtokenizer.nextToken().trim())) {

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

					
					// Rows with a zero LTP are skipped. Of consecutive rows with the same expiry,
					// only the first is stored, so each expiry contributes one point per run.
					if(Float.valueOf(l_strLTP).floatValue() != 0 ) {
						if(!l_strPrevExpiry.equalsIgnoreCase(l_strExpiry)) {

							l_strPrevExpiry = l_strExpiry;

                            // The timestamp is the date and time fields joined as text and then
                            // parsed as one long. For example, "20240105" and "093000" become
                            // 20240105093000.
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

}
