package Chart;
import java.awt.Graphics2D;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public final class MainFrameClass extends JPanel implements ActionListener, AdjustmentListener {
	protected BufferedImage bufferedImg;
	protected Graphics2D bufferedGraphics;
	protected CXAxis m_objCXAxis;
	protected Vector<Tick> m_objData;
	private JButton m_objMagnet;
	private JButton m_objDeleteSelectedToolORIndicator;
	protected boolean m_bDeleteToolFlag = false, m_bDeleteIndicatorFlag = false;
	MenuPanel m_objMenuPanel;

	private String m_strInstrumentID = "", m_strWebAddress = "";
	protected String m_strSymbol = "";
	private String m_strTickerAlias = "";
	private int m_nDecimals = 0, m_nGMTOffset = 0, m_nScripOpenTime = 0, m_nScripCloseTime = 0;
	private String m_strUpdatedTick = "";
	private String m_strkey = "";
	private JButton m_objZPlusButton;
	private JButton m_objZMinusButton;

	private JButton m_objZoomReset;

	private JButton m_objSetChartSettingsButton, m_objTableButton, m_objSnapShotOfChart, m_objShowHideButton;

	protected boolean m_bSecondaryZoomFlag = false;
	protected Vector<NewPlotterIndicator> m_objNewPlotterIndicatorVector = new Vector<NewPlotterIndicator>(); // Indicator
	protected Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
	public ChartSetting m_objChartSetting;

	private JFileChooser m_objPrintFileChooser = null;
	protected NumberFormat m_objNumberFormat;
	int m_nStateCountOfMagnetButton = 0, m_nStateCountOfDeleteToolButton = 0, m_nStateCountOfDeleteIndicatorButton = 0;
	protected int m_nStartIndex = 0;
	protected int m_nEndIndex = 0;
	protected boolean m_bAddToolsModule = true;
	DateAndTimeSettingsFrame m_objDateAndTimeSettingsFrame;
    protected short      m_nChartType;
	protected InstrumentConfiguration m_objBasicInstrumentConfiguration;
	private int m_nVisibleAmount = 0;
	protected String m_strVersion;

	
	private void SetSubMenuItemProperty(MenuItem f_objMenuItem, String f_strMenuItemName, Menu f_objPopupMenu) {
		f_objMenuItem = new MenuItem(f_strMenuItemName);
		f_objMenuItem.setActionCommand(f_strMenuItemName);
		f_objMenuItem.addActionListener(this);
		f_objPopupMenu.add(f_objMenuItem);
	}

	private void setZoomPanel(JPanel f_objPanel) {
		int l_nNoOfButtons = 0;

		if (m_bAddToolsModule) {
			l_nNoOfButtons = 7;
		} else
			l_nNoOfButtons = 5;

	}

	protected void setDecimal(int f_nDecimal) {
		String l_strDecimalFormat = "#0.";
		// Builds the pattern from the decimal count, e.g. 2 gives "#0.00", while 0 or a negative
		// value gives "#0" with no point.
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
	 * Returns one formatted date per tick, in tick order, as a modifiable list. It is synchronized
	 * so the tick vector is read under this object's lock.
	 */
	protected synchronized List computeDateStrings() {

		String[] l_strDate = null;
		l_strDate = new String[m_objData.size()];

		for (int i = 0; i < l_strDate.length; i++) {
			l_strDate[i] =  TimeInMills((long) m_objData.elementAt(i).m_nDateTime);
		}
		List list = new ArrayList(Arrays.asList(l_strDate));
		return list;
	}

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

	protected void ZoomPlusEvent() {

		int l_nEndIndex = m_nEndIndex, l_nStartIndex = m_nStartIndex;
		// Zoom in moves only the start forward by a quarter of the visible span, e.g. start 0 and
		// end 100 become start 25 and end 100.
		l_nStartIndex = l_nStartIndex + (int) ((m_nEndIndex - m_nStartIndex) / 4.0);

		// This refuses to narrow the window below 10 bars when there are more than 10 ticks, and
		// leaves the indices unchanged.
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
		// If clamping gives back the current window, return before resetting plotter flags or
		// redrawing.
		if ((l_nStartIndex == m_nStartIndex) && (l_nEndIndex == m_nEndIndex)) {
			return;
		} else {
			m_nStartIndex = l_nStartIndex;
			m_nEndIndex = l_nEndIndex;
		}
		// The plotter flags are reset only when the indicator vector is non-empty, but the loop
		// walks the plotter vector.
		if (m_objNewPlotterIndicatorVector.size() > 0) {
			for (int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++) {
				Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
				l_objIndicatorPlotter.ResetFlags();
			}
		}
		// This marks the view as user-zoomed; zoom reset clears it.
		m_bSecondaryZoomFlag = true;
		Scroll_Value_Update(true);

	}

	protected void ZoomMinusEvent() {

		int l_nNewEndIndex = m_nEndIndex;
		int l_nNewStartIndex = m_nStartIndex;
		// Zoom out moves the start back by a quarter of the visible span, e.g. 40..100 becomes
		// 25..100.
		l_nNewStartIndex = l_nNewStartIndex - (int) ((m_nEndIndex - m_nStartIndex) / 4.0);

		// The end is extended only when the start has reached the left edge and the end is not yet
		// at the data size. It grows by 10% of the span, or by a full span when the span is 10 or
		// less. For example 0..50 becomes 0..55 and 0..8 becomes 0..16.
		if ((l_nNewStartIndex <= 0) && (l_nNewEndIndex < m_objData.size())) {
			double l_nMultiplyingFactor = .1;
			if ((m_nEndIndex - m_nStartIndex) <= 10) {
				l_nMultiplyingFactor = 1;
			}
			l_nNewEndIndex = (int) (l_nNewEndIndex + ((m_nEndIndex - m_nStartIndex) * l_nMultiplyingFactor));
		}
		// Clamp to the valid index range 0..size; the end index is exclusive-style and may equal
		// size.
		if (l_nNewEndIndex > m_objData.size()) {
			l_nNewEndIndex = m_objData.size();
		}
		if (l_nNewStartIndex < 0) {
			l_nNewStartIndex = 0;
		}
		// An unchanged window means the view is fully zoomed out, so skip the redraw.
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

	public void SetVisibleAmountOfData(int f_nVisibleAmount) {
		m_nVisibleAmount = f_nVisibleAmount;
	}

	// Handles toolbar button and menu commands
	public void actionPerformed(ActionEvent e) {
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

				// Magnet state toggles between 0 and 1 on every click. The icon changes only when
				// at least one plotter exists, but the state flips anyway.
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
				// The delete button drives the tool flag and the indicator flag together, so both
				// are always on or both off.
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
			}
			// The action command is also checked, so menu items named "Settings", "Chart Time
			// Setting" or "Print" reach the same branches as the buttons.
			if (e.getSource() == m_objSetChartSettingsButton || e.getActionCommand().equals("Settings")) {
				m_objChartSetting.setVisible(true);
				m_objChartSetting.validate();
			}
			if (e.getSource() == m_objTableButton || e.getActionCommand().equals("Chart Time Setting")) {
				m_objDateAndTimeSettingsFrame.setSize(this.getParent());
				m_objDateAndTimeSettingsFrame.setDefaultValue();
				m_objDateAndTimeSettingsFrame.setVisible(true);
			}
			if (e.getSource() == m_objSnapShotOfChart || e.getActionCommand().equals("Print")) {
				int l_nWidth;
				int l_nHeight;
				int l_nMainWidth = 0, l_nYCordinate = 0, l_nXCordinate;
				int l_nSize;
				int l_nTotalHeight = 0;

				// A snapshot is taken only when indicators exist. Plotters are read with the same
				// index, so the plotter vector must be at least as long as the indicator vector.
				if (m_objNewPlotterIndicatorVector.size() > 0) {
					l_nSize = m_objNewPlotterIndicatorVector.size();
					for (int i = 0; i < l_nSize; i++) {
						Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(i);
						if (l_objIndicatorPlotter.m_bPlotterHasData) {
							l_nWidth = l_objIndicatorPlotter.getWidth();
							l_nHeight = l_objIndicatorPlotter.getHeight();
							// The width comes from the last plotter that has data, plus 4 pixels,
							// leaving room for the 2-pixel left offset used when drawing.
							l_nMainWidth = l_nWidth + 4;
							l_nTotalHeight += l_nHeight;
						}
					}
					// The height is the sum of plotter heights plus the x-axis height plus 2.
					bufferedImg = (BufferedImage) createImage(l_nMainWidth, l_nTotalHeight + m_objCXAxis.getHeight() + 2);
					l_nYCordinate = 0;
					l_nXCordinate = 0;

					bufferedGraphics = bufferedImg.createGraphics();
					for (int j = 0; j < l_nSize; j++) {
						Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(j);

						if (l_objIndicatorPlotter.m_bPlotterHasData) {
							l_nXCordinate = 2;
							// The running y is advanced first, so each plot area and its y-axis
							// are drawn with their bottoms on the cumulative height.
							l_nYCordinate += l_objIndicatorPlotter.getHeight();
							bufferedGraphics.drawImage((BufferedImage) l_objIndicatorPlotter.getImage(), l_nXCordinate, l_nYCordinate - l_objIndicatorPlotter.m_objChartPlotArea.getHeight(), null);
							l_nXCordinate += l_objIndicatorPlotter.m_objChartPlotArea.getWidth();
							bufferedGraphics.drawImage((BufferedImage) l_objIndicatorPlotter.m_objYAxis.getImage(), l_nXCordinate, l_nYCordinate - l_objIndicatorPlotter.m_objChartPlotArea.getHeight(), null);

						}

					}

					// The x-axis goes directly under the last plotter drawn.
					bufferedGraphics.drawImage((BufferedImage) m_objCXAxis.getImage(), 2, l_nYCordinate, null);
					try {

						if (m_objPrintFileChooser == null) {
							m_objPrintFileChooser = new JFileChooser();
							m_objPrintFileChooser.addChoosableFileFilter(new ChartFileChooserFilter((short)1));
							m_objPrintFileChooser.setAcceptAllFileFilterUsed(false);
						}
						 m_objPrintFileChooser.setSelectedFile(new File(m_strSymbol
						+"_"+m_objMenuPanel.m_objTypeOfDataFirstButton.getText()+
						"_"+m_objMenuPanel.m_objTypeOfDataSecondButton.getText()));

						int l_nReturnVal = m_objPrintFileChooser.showSaveDialog(this.getRootPane());
						if (l_nReturnVal != JFileChooser.APPROVE_OPTION) {
							return;
						}

						String l_strFileName = m_objPrintFileChooser.getSelectedFile().getPath();
						// Every ".png" is stripped and one is added back, so the saved name ends
						// in exactly one extension.
						if (l_strFileName.contains(".png"))
							l_strFileName = l_strFileName.replace(".png", "");

						File l_objFile = new File(l_strFileName + ".png");
						// An existing file is overwritten only on "OK" (index 0). Closing the
						// dialog returns -1 and cancels.
						if (l_objFile.isFile()) {
							Object[] options = { "OK", "CANCEL" };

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
			// ======================================================================
			// When user press zoomReset button
			if (e.getSource() == m_objZoomReset) {
				long l1 = System.currentTimeMillis();
				m_objZoomReset.setEnabled(false);
				// Reset needs more than 2 ticks. The button stays disabled while resetting so
				// repeat clicks are ignored.
				if (m_objData.size() <= 2) {
					m_objZoomReset.setEnabled(true);
					return;
				}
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
	 * Returns 0 to continue loading and -1 after showing an error. The text before the first '#',
	 * with '#' appended, is read as the template version and must equal the current version.
	 */
	protected int CheckForValidVersionSuccessOrFailure(String f_strMainString) {
		String l_strMainString = f_strMainString;

		int l_nVersionNoFromTemplate = 0;
		int l_nCurrentVersionNo = 0;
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
	 * Removes at most one leading edition prefix; any other string is returned unchanged.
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

	/**
	 * A TChart or PChart template, or an LTP/PerformanceLTP one, that does not match the current
	 * chart type is replaced by the previous string after a message. The leading TChart/PChart
	 * marker is then stripped from whichever string is kept.
	 */
	protected String CheckTemplateLoadingforTChartAndPChart(String f_strMainString,String f_strPreviousMainString) {
		String l_strMainString = f_strMainString;
		
		if ((l_strMainString.startsWith("TChart")||l_strMainString.startsWith("PChart"))) {
			if (l_strMainString.startsWith("PChart") && (m_nChartType == 10001) ){
				JOptionPane.showMessageDialog(this,"Invalid Template");
				l_strMainString=f_strPreviousMainString;
			}
			else if (l_strMainString.startsWith("TChart")&& (m_nChartType == 10002)){
				JOptionPane.showMessageDialog(this,"Invalid Template");
				l_strMainString=f_strPreviousMainString;
			}
		}
		else if (l_strMainString.contains("|PerformanceLTPChart") && (m_nChartType == 10001)){
			    JOptionPane.showMessageDialog(this,"Invalid Template");
				l_strMainString=f_strPreviousMainString;
			}
			
		else if (l_strMainString.contains("|LTPChart") && (m_nChartType == 10002)){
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
	 * Builds the '@'-separated template string. The field order here is the order a loader must
	 * read back. It needs at least one plotter, because element 0 supplies the scale type.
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
		int  l_nCheckIntradayAndYearData =GeneralMethods.GetChartTypes(l_objChartTypesElements);
	    String l_strMainString = "PChart" + "@"+ l_nCheckIntradayAndYearData +"@"+ m_objBasicInstrumentConfiguration.m_strInstrumentID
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
				// Compare securities are saved only from the first plotter, and every entry in its
				// config list is cast to CompareSecurity.
				if ((l_nCount == 0) && (l_nCompareSecuritySize > 0)) {
					for (int l_nThirdCount = 0; l_nThirdCount < l_nCompareSecuritySize; l_nThirdCount++) {
						CompareSecurity l_objCompareSecurity = (CompareSecurity) l_objPlotter.m_objIndicatorConfigListVector.elementAt(l_nThirdCount);
						l_strMainString += l_objCompareSecurity.SaveConfigurationString();
					}
				}

			}
		}

		// Strips the package prefix from any class names embedded in the saved text.
		l_strMainString = l_strMainString.replace("Chart.", "");

		return l_strMainString;

	}

}
