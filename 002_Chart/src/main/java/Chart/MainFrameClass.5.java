package Chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.lang.reflect.Constructor;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JPanel;

/**
 * Chart panel holding the plotters, the shared X axis and the instrument stores. Plotter and
 * indicator vectors are kept index-aligned.
 */
@SuppressWarnings("serial")
public final class MainFrameClass extends JPanel implements ActionListener,AdjustmentListener
{

	protected CXAxis m_objCXAxis;
    protected DataHandler m_objHandler = null;
	ListenMouseInputAdapter m_objListenMouseInputAdapter;
	MenuPanel m_objMenuPanel;
	private String m_strInstrumentID = "";
	protected String m_strSymbol = "";
	private int m_nDecimals = 0;
	JPanel m_objCenterPanel;
	JPanel m_objCXAxisFiller;
	protected Vector<NewPlotterIndicator> m_objNewPlotterIndicatorVector = new Vector<>();
	protected Vector<Plotter> m_objNewPlotterVector = new Vector<>();

	public ChartSetting m_objChartSetting;
	protected boolean m_bCheckWhetherMaximized = false;
	protected NumberFormat m_objNumberFormat;
	protected boolean m_bIsDataLoaded;
	int m_nStateCountOfMagnetButton = 0;

	protected Vector<Tick> m_objData;
	protected int m_nStartIndex = 0;
	protected int m_nEndIndex = 0;
	protected boolean m_bDataMenuPopMenuFlag = true;
	protected int m_nXTicksValue = 1;
	protected boolean m_bValuesOnYAxisFlag = false;

	ChartTypes m_objChartTypes;
	
	private Hashtable<String, String> m_objKeyAndSymbolStoreHash ;
	private Hashtable<String, String> m_objSymbolAndKeyStoreHash ;
	private Vector<String> m_objSymbolNameStoreList ;
	protected InstrumentConfiguration m_objBasicInstrumentConfiguration ;
	protected Vector<String> m_objInstrumentIDStore ;
	protected DataFetcher m_objDataFetcher;
	public PerfChart m_objPerfChart;

	class ZoomOnMouseWheelListener implements MouseWheelListener
	{
		public void mouseWheelMoved(MouseWheelEvent e)
		{
			try
			{
				// With no data, zooming is ignored and the event is left unconsumed.
				if (m_objData.size() <= 0)
				{
					return;
				}
				// A rotation of 0 triggers neither zoom, but the event is still consumed.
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
	 * Rebuilds the chart from one "@"-separated template string. Token order: period code,
	 * instrument id, an optional "#SYMBOL#" token, background, scale background, scale text and
	 * grid colors, grid choice, cursor choice, scale type index, an optional "<INSTRUMENTCONFIG>"
	 * token, then one token per indicator. A null or empty string leaves everything as it is. Any
	 * parse failure is caught below and aborts the rest of the load, leaving whatever was already
	 * cleared empty.
	 */
	private synchronized void CurveCommonLoadMethod(String f_strMainString) {
		try {
			m_objChartTypes = null;
			String l_strMainString = f_strMainString;
			if (l_strMainString != null && !l_strMainString.isEmpty()) {
				String l_strString = "";
				// Securities are removed from PerfChart before the instrument store is cleared,
				// because this loop reads the ids from that store.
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
				m_objCenterPanel.removeAll();
				m_objInstrumentIDStore.clear();
				m_objSymbolNameStoreList.clear();
				m_objSymbolAndKeyStoreHash.clear();
				m_objKeyAndSymbolStoreHash.clear();

				// Now generating the New Statements lists

				StringTokenizer l_objStringTokenizerMainString = new StringTokenizer(l_strMainString, "@");			
				// Integer.valueOf throws on a non-numeric token, which ends the whole load through
				// the outer catch.
				int l_nCheckIntradayAndYearData = Integer.valueOf(l_objStringTokenizerMainString.nextToken());
				// Codes outside 3000..3124 fall back to 3001, so a bad period code never reaches
				// GetChartTypesElements.
				if (l_nCheckIntradayAndYearData < 3000 || l_nCheckIntradayAndYearData > 3124) {
					l_nCheckIntradayAndYearData = 3001;
				}
				boolean l_bCheckInstrumentType = false;

				String l_strInstrumentType = l_objStringTokenizerMainString.nextToken();
				m_strInstrumentID = l_strInstrumentType; // @formatter:off
				
				// The symbol token is optional, so the same token is either "#SYMBOL#<symbol>" or
				// already the background color.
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
				int l_nDataScaleType = Integer.valueOf(l_objStringTokenizerMainString.nextToken());
				m_objChartSetting.m_objDataScaleType.setSelectedIndex(l_nDataScaleType);
				// This token is either an instrument config or the first indicator definition; it
				// is tested again below to decide whether it still needs loading as an indicator.
				String l_strNextInstConfigToken = l_objStringTokenizerMainString.nextToken();
				if(l_strNextInstConfigToken.startsWith("<INSTRUMENTCONFIG>"))
				{					
					int l_nIndex = l_strNextInstConfigToken.indexOf("<INSTRUMENTCONFIG>");
					int l_nLength = ("<INSTRUMENTCONFIG>").length();
					String l_strNextInstConfigTokenTemp = l_strNextInstConfigToken.substring(l_nIndex+l_nLength);
					m_objBasicInstrumentConfiguration.LoadTemplateObbject(l_strNextInstConfigTokenTemp,"##");
					// An instrument config overrides the id taken from the second token.
					m_strInstrumentID = m_objBasicInstrumentConfiguration.m_strInstrumentID;
				}
				// @formatter:on

				m_objBasicInstrumentConfiguration.m_strInstrumentID = m_strInstrumentID;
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
				// The grid is drawn at alpha 50 of 255. The button keeps the opaque color so the
				// swatch stays readable.
				l_objGridColor = new Color(l_objGridColor.getRed(), l_objGridColor.getGreen(), l_objGridColor.getBlue(), 50);
				m_objChartSetting.m_objGridLinesColor = l_objGridColor;
				m_objChartSetting.m_objGridLinesColorButton.setBackground(GeneralMethods.getColorFromString(l_strGridLinesColor));
				m_objCXAxis.setCheckRepaint(1);
				m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
				m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
				m_objCXAxisFiller.setBackground(m_objChartSetting.m_objScaleBackGroundColor);
				m_objCXAxis.start();

				// The config token was already consumed above, so only an indicator token is
				// loaded here.
				if(l_strNextInstConfigToken.startsWith("<INSTRUMENTCONFIG>") || (l_strNextInstConfigToken == null || l_strNextInstConfigToken.length() <= 0 )) {}
				else
				{	
				  	// Loading common Indicator parameters to newly created linked plotter.
					StringTokenizer l_objNewPlotterIndicator = new StringTokenizer(l_strNextInstConfigToken,"#");
					String l_strNewPlotterIndicatorString = l_objNewPlotterIndicator.nextToken();
					StringTokenizer l_objNewPlotterIndicatorName = new StringTokenizer(l_strNewPlotterIndicatorString,"|"); 
					String l_strNewPlotterIndicatorName = l_objNewPlotterIndicatorName.nextToken();
					
					// Every indicator template gets "#" plus the boolean prefixed, which is always
					// "#false" here. The same prefix is applied in the loop below.
					l_strNextInstConfigToken ="#"+ l_bCheckInstrumentType + l_strNextInstConfigToken; 
					NewPlotterIndicator l_objNewPlotterIndicatorObject;
					try
					{
						// The indicator class is named by the text before the first "#" and "|".
						// It must live in package Chart and declare a constructor taking this
						// class. For example, "Foo|..." loads Chart.Foo.
						Constructor l_objConstructor = Class.forName("Chart."+
						l_strNewPlotterIndicatorName).getDeclaredConstructor(getClass()); //$NON-NLS-1$
						l_objNewPlotterIndicatorObject = (NewPlotterIndicator)l_objConstructor.newInstance(this);
						l_objNewPlotterIndicatorObject.LoadTemplateObject(l_strNextInstConfigToken,this);						
						// The contrast color is applied to the most recently added plotter. If
						// none exists, the exception is caught and only this indicator is skipped.
						m_objNewPlotterVector.lastElement().SetDefaultContrastColor(GeneralMethods.getContrastColor(l_strBackGroundColor));
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}								
				
				// Now loading all common Indicator parameters.
				while (l_objStringTokenizerMainString.hasMoreTokens()) {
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

				m_objChartSetting.m_objCursorSettingComboBox.setSelectedItem(l_strSelectedCursor);
				m_objChartSetting.m_objGridLinesComboBox.setSelectedItem(l_strSelectedGrid);
				m_objChartSetting.m_objDataMenuCheckBox.setSelected(m_bDataMenuPopMenuFlag);
				m_objChartSetting.m_objValuesOnYAxisCheckBox.setSelected(m_bValuesOnYAxisFlag);
				m_objChartSetting.SetCursorType(m_objChartSetting.m_nCurserSettingValue);
				
				ChartTypesElements l_objChartTypesElements = GeneralMethods.GetChartTypesElements(l_nCheckIntradayAndYearData);				
				m_objMenuPanel.setIntradayAndHistoryValues(l_objChartTypesElements, m_nXTicksValue);
				this.repaint();
				// Builds "id1#id2#...", the list of ids passed to PerfChart.DeleteSecurity at the
				// end.
				l_strString = "";
				for (int l_nCount = 0; l_nCount < GetInstrumentIDStore().size(); l_nCount++) {
					l_strString = l_strString + GetInstrumentIDStore().elementAt(l_nCount);
					l_strString = l_strString + "#";
				}

				// The first plotter is taken as the main price plotter. Its compare-security
				// entries become extra instruments. With no plotter, this throws and the outer
				// catch skips the PerfChart updates.
				Plotter l_objLTPPlotter = m_objNewPlotterVector.elementAt(0);
				if(m_objPerfChart != null)
				{
					m_objPerfChart.AddSecurity(m_objBasicInstrumentConfiguration);
				}
				for(int l_nCount = 0 ; l_nCount < l_objLTPPlotter.m_objIndicatorConfigListVector.size() ; l_nCount++)
				{
					CompareSecurity l_objCompareSecurity = null;
					if(l_objLTPPlotter.m_objIndicatorConfigListVector.elementAt(l_nCount) instanceof CompareSecurity)
					{
						l_objCompareSecurity = (CompareSecurity)l_objLTPPlotter.m_objIndicatorConfigListVector.elementAt(l_nCount); 
					}
					InstrumentConfiguration l_objInstrumentConfiguration = new InstrumentConfiguration();
					// The compare instrument inherits session times, GMT offset, volume flag and
					// user from the main instrument. Id, symbol and decimals come from the
					// indicator.
					l_objInstrumentConfiguration.m_nGMTOffset = m_objBasicInstrumentConfiguration.m_nGMTOffset;
					l_objInstrumentConfiguration.m_nScripCloseTime = m_objBasicInstrumentConfiguration.m_nScripCloseTime;
					l_objInstrumentConfiguration.m_nScripOpenTime = m_objBasicInstrumentConfiguration.m_nScripOpenTime;
					l_objInstrumentConfiguration.m_nShowVolume = m_objBasicInstrumentConfiguration.m_nShowVolume;
					l_objInstrumentConfiguration.m_strUserID = m_objBasicInstrumentConfiguration.m_strUserID;					
					l_objInstrumentConfiguration.m_strInstrumentID = l_objCompareSecurity.getCompareSecurity();
					if(l_objInstrumentConfiguration.m_strInstrumentID.indexOf("*") != -1)
					{
						// Stored compare ids use "*" where the instrument id uses "|". For
						// example, "A*B" becomes "A|B".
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
	 * Adds a plotter for the given indicator. It then reapplies colors, cursor, grid and data
	 * range to every plotter and recomputes their coordinates. A percentage of 0 or less means the
	 * height is derived automatically.
	 */
	protected synchronized void AddPlotter(NewPlotterIndicator l_objIndicatorObject, float f_nPlotterSizePercentage) {
		// A maximized chart is restored first. The flag is set back to true so labels are set
		// inside the loop below, after data is loaded, and not right after adding. It is reset at
		// the end.
		if (m_bCheckWhetherMaximized) {
			RestoreFromMaximize();
			m_bCheckWhetherMaximized = true;
		}

		Vector l_VecOfOldPlotterDimensions = new Vector<Vector>();
		Plotter l_objIndicatorPlotter = null;

		l_objIndicatorPlotter = new Plotter(this, l_objIndicatorObject, m_objNumberFormat);
		l_objIndicatorPlotter.m_objChartPlotArea.addMouseMotionListener(m_objListenMouseInputAdapter);
		l_objIndicatorPlotter.m_objChartPlotArea.addMouseListener(m_objListenMouseInputAdapter);
		l_objIndicatorPlotter.m_objChartPlotArea.addMouseWheelListener(new ZoomOnMouseWheelListener());
		// New plotters follow the current magnet button state, where 1 means on.
		if (m_nStateCountOfMagnetButton == 1) {
			l_objIndicatorPlotter.m_bMagnetActivated = true;
		} else {
			l_objIndicatorPlotter.m_bMagnetActivated = false;
		}
		// Without a given size percentage, existing plotters shrink by 20 percent and the new one takes the rest.
		float l_nHeightForNewAddedPlotter = 0;
		if (f_nPlotterSizePercentage <= 0.0f) {
			l_nHeightForNewAddedPlotter = m_objCenterPanel.getHeight();

			for (int l_nNoOfPlotters = 0; l_nNoOfPlotters < m_objNewPlotterVector.size(); l_nNoOfPlotters++) {
				Plotter l_objOtherAddedPlotter = (Plotter) m_objNewPlotterVector.elementAt(l_nNoOfPlotters);
				// For example, a 300 px plotter shrinks to 240 px.
				float l_nNewHeightOfThePlotter = l_objOtherAddedPlotter.getHeight()
						- l_objOtherAddedPlotter.getHeight() * 20 / 100;
				l_objOtherAddedPlotter.setPreferredSize(new Dimension(Math.round(m_objCenterPanel.getWidth()),
						Math.round(l_nNewHeightOfThePlotter)));
				// The new plotter gets what remains. For example, a 500 px panel with plotters of
				// 300 and 200 gives 240 + 160, leaving 100 px.
				l_nHeightForNewAddedPlotter -= (float) l_objOtherAddedPlotter.getPreferredSize().getHeight();
			}
		} else {
			// With a percentage, only the new plotter is sized. For example, 25 on a 400 px panel
			// gives 100 px.
			l_nHeightForNewAddedPlotter = (m_objCenterPanel.getHeight()) * (f_nPlotterSizePercentage / 100);
		}

		// Setting up the Preferred Size.
		if (l_nHeightForNewAddedPlotter > 0.0f) {
			l_objIndicatorPlotter.setPreferredSize(new Dimension(Math.round(m_objCenterPanel.getWidth()),
					Math.round(l_nHeightForNewAddedPlotter)));
		} else {
			// The height is never below 1 px, even when existing plotters already fill the panel.
			l_objIndicatorPlotter.setPreferredSize(new Dimension(Math.round(m_objCenterPanel.getWidth()), 1));
		}
		m_objNewPlotterVector.add(l_objIndicatorPlotter);
		m_objCenterPanel.add(l_objIndicatorPlotter);

		if (f_nPlotterSizePercentage <= 0.0f) {
			// Validation lays out the new sizes so the getWidth/getHeight of the plot areas used
			// below are current.
			m_objCenterPanel.validate();
		}
		if (!m_bCheckWhetherMaximized) {
			l_objIndicatorPlotter.setLabelPanel();
		}

		// Settings are applied to all plotters, not only the new one, so every pane stays
		// consistent with ChartSetting.
		for (int l_nCount = 0; l_nCount < (m_objNewPlotterVector.size()); l_nCount++) {
			l_objIndicatorPlotter = (Plotter) m_objNewPlotterVector.elementAt(l_nCount);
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
			// Same alpha-50 grid transparency as set in the template load.
			l_objIndicatorPlotter.m_objGridColor = m_objChartSetting.setTransparentColor(m_objChartSetting.m_objGridLinesColor,
					50);
			l_objIndicatorPlotter.m_bSetHorizontalGridLinesFlag = m_objChartSetting.m_bHorizontalGridLineFlag;
			l_objIndicatorPlotter.m_bSetVerticalGridLinesFlag = m_objChartSetting.m_bVerticalGridLineFlag;

			// Plotters and indicators are matched by index. Both vectors must have the same size
			// and order, or this throws.
			NewPlotterIndicator l_objCompObject = m_objNewPlotterIndicatorVector.elementAt(l_nCount);
			l_objIndicatorPlotter.m_nStartIndex = m_nStartIndex;
			l_objIndicatorPlotter.m_nEndIndex = m_nEndIndex;
			// Coordinates are computed over the full data range, 0 to size. The visible window is
			// carried separately by the start and end indices.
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
		// Always cleared, so the next call does not restore again.
		m_bCheckWhetherMaximized = false;
	}

	protected Vector<Tick> getDataTickVector() {
		return m_objData;
	}
}
