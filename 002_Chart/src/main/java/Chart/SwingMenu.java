/*
 * Builds the seven popup menus of a chart's menu panel and handles choices made in the first two.
 * SetMainFrameObject stores the main frame and runs every builder. The builders add only the
 * labels that GeneralMethods lookup tables accept for the main frame's version and chart type.
 * Items in the first two popups send their actions to this object, and items in the rest send them
 * to the main frame. Choosing a data type in the first popup rebuilds the second popup from that
 * type's ChartTypeHashElements, chooses or keeps the second button's label, shows or hides the X
 * value text field, and hands a new ChartTypes to the main frame. Initialize must run before any
 * item is clicked, because the handlers read the panel's buttons and lookup table.
 */
package Chart;

import java.awt.Font;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.border.BevelBorder;

// This Program is purposly done to popluate the PopUp menu.

class SwingMenu implements ActionListener, GeneralMenu {
	// popupmenu

	public JPopupMenu m_objTypeOfDataFirstPopupMenu = new JPopupMenu();

	public JPopupMenu m_objTypeOfDataSecondPopupMenu = new JPopupMenu();

	public JPopupMenu m_objTypeOfDataThirdPopupMenu = new JPopupMenu();

	public JPopupMenu m_objTypeOfDataFourthPopupMenu = new JPopupMenu();

	public JPopupMenu m_objTypeOfDataFifthPopupMenu = new JPopupMenu();

	public JPopupMenu m_objTypeOfDataSixthPopupMenu = new JPopupMenu();

	public JPopupMenu m_objTypeOfDataSeventhPopupMenu = new JPopupMenu();

	/**
	 * Set by SetMainFrameObject. The builders read its m_nChartType and m_strVersion, so it must
	 * be set before any of them runs, or they fail on a null reference.
	 */
	MainFrameClass m_objMainFrameClass;

	/**
	 * Set by Initialize. actionPerformed reads its chart-type lookup table, and the X value text
	 * field is inserted into and removed from this panel.
	 */
	MenuPanel m_objMenuPanel;

	//JButton

	public JButton m_objTypeOfDataFirstButton;

	public JButton m_objTypeOfDataSecondButton;

	public JButton m_objPriceIndicatorsButton;

	public JButton m_objIndicatorsButton;

	public JButton m_objToolsButton;

	public JButton m_objAddonsButton;

	public JButton m_objOptionsButton;

	//JLabel

	public JLabel m_objActiveLabel;

	// boolean
	private boolean m_bXFlag = false;

	/**
	 * Shared with the menu panel. Together with m_bXFlag it records whether the field is currently
	 * placed at index 0 of the panel, so that add and remove stay paired.
	 */
	private TextField m_objXValueTextField;

	/**
	 * Applied to every menu item created here, in every popup and submenu.
	 */
	private Font m_objFont = new Font("Verdana", Font.PLAIN, 12);

	public SwingMenu() {

	}

	/**
	 * The main frame is stored first because every builder reads its version or chart type. The
	 * builders only append to the menus and do not clear them first.
	 */
	public void SetMainFrameObject(MainFrameClass f_objMainFrameClass) {
		m_objMainFrameClass = f_objMainFrameClass;
		GetTypeOfDataPopupMenu();
		GetTypeOfDataSecondPopupMenu();
		GetTypeOfDataThirdPopupMenu();
		GetTypeOfDataFourthPopupMenu();
		GetTypeOfDataFifthPopupMenu();
		GetTypeOfDataSixthPopupMenu();
		GetTypeOfDataSeventhPopupMenu();
	}

	/**
	 * Copies the panel's button, label and text field references. actionPerformed and
	 * PopUPMenuCreation use the second button and the panel, so this must run before the first
	 * click.
	 */
	public void Initialize(MenuPanel f_objMenuPanel) {
		m_objMenuPanel = f_objMenuPanel;
		m_objTypeOfDataFirstButton = m_objMenuPanel.m_objTypeOfDataFirstButton;
		m_objTypeOfDataSecondButton = m_objMenuPanel.m_objTypeOfDataSecondButton;
		m_objPriceIndicatorsButton = m_objMenuPanel.m_objPriceIndicatorsButton;
		m_objIndicatorsButton = m_objMenuPanel.m_objIndicatorsButton;
		m_objToolsButton = m_objMenuPanel.m_objToolsButton;
		m_objAddonsButton = m_objMenuPanel.m_objAddOnsButton;
		m_objOptionsButton = m_objMenuPanel.m_objOptionsButton;
		m_objActiveLabel = m_objMenuPanel.m_objActiveLabel;
		m_objXValueTextField = m_objMenuPanel.m_objXValueTextField;
	}

	/*
	 * Populates the type-of-data menu items in the JPopUpMenu
	 */
	public JPopupMenu GetTypeOfDataPopupMenu() {

		// Each label is kept only if PriceChartTypesHashTable accepts it for the current version.
		// A true flag puts a separator before that item, and only when the item itself is added.
		// For example, if "Tick By Tick" is rejected, no separator appears between "X Days" and "X
		// Ticks".
		SetMenuItemProperty("Daily", m_objTypeOfDataFirstPopupMenu, false);
		SetMenuItemProperty("X Days", m_objTypeOfDataFirstPopupMenu, false);
		SetMenuItemProperty("Tick By Tick", m_objTypeOfDataFirstPopupMenu, true);
		SetMenuItemProperty("X Ticks", m_objTypeOfDataFirstPopupMenu, false);
		SetMenuItemProperty("1 Minute", m_objTypeOfDataFirstPopupMenu, true);
		SetMenuItemProperty("3 Minute", m_objTypeOfDataFirstPopupMenu, false);
		SetMenuItemProperty("5 Minute", m_objTypeOfDataFirstPopupMenu, false);
		SetMenuItemProperty("10 Minute", m_objTypeOfDataFirstPopupMenu, false);
		SetMenuItemProperty("15 Minute", m_objTypeOfDataFirstPopupMenu, false);
		SetMenuItemProperty("30 Minute", m_objTypeOfDataFirstPopupMenu, false);
		SetMenuItemProperty("X Minute", m_objTypeOfDataFirstPopupMenu, false);
		SetMenuItemProperty("1 Hour", m_objTypeOfDataFirstPopupMenu, true);
		SetMenuItemProperty("2 Hour", m_objTypeOfDataFirstPopupMenu, false);
		SetMenuItemProperty("3 Hour", m_objTypeOfDataFirstPopupMenu, false);
		SetMenuItemProperty("4 Hour", m_objTypeOfDataFirstPopupMenu, false);
		SetMenuItemProperty("Weekly", m_objTypeOfDataFirstPopupMenu, true);
		SetMenuItemProperty("Monthly", m_objTypeOfDataFirstPopupMenu, true);
		SetMenuItemProperty("3 Monthly", m_objTypeOfDataFirstPopupMenu, false);
		SetMenuItemProperty("6 Monthly", m_objTypeOfDataFirstPopupMenu, false);
		SetMenuItemProperty("Yearly", m_objTypeOfDataFirstPopupMenu, true);
		// Returns the same shared popup instance that showPopMenu displays for index 1.
		m_objTypeOfDataFirstPopupMenu.validate();
		return m_objTypeOfDataFirstPopupMenu;
	}

	public JPopupMenu GetTypeOfDataSecondPopupMenu() {

		// This is the initial time-range list, added without any filter. PopUPMenuCreation later
		// clears this popup and fills it from the chosen data type's item list.
		SetMenuItemProperty("1 Month", m_objTypeOfDataSecondPopupMenu, false);
		SetMenuItemProperty("3 Month", m_objTypeOfDataSecondPopupMenu, false);
		SetMenuItemProperty("6 Month", m_objTypeOfDataSecondPopupMenu, false);
		SetMenuItemProperty("1 Year", m_objTypeOfDataSecondPopupMenu, true);
		SetMenuItemProperty("2 Year", m_objTypeOfDataSecondPopupMenu, false);
		SetMenuItemProperty("3 Year", m_objTypeOfDataSecondPopupMenu, false);
		SetMenuItemProperty("5 Year", m_objTypeOfDataSecondPopupMenu, false);
		SetMenuItemProperty("10 Year", m_objTypeOfDataSecondPopupMenu, false);
		SetMenuItemProperty("All Data", m_objTypeOfDataSecondPopupMenu, true);

		m_objTypeOfDataSecondPopupMenu.validate();
		return m_objTypeOfDataSecondPopupMenu;

	}

	/** To Get a Price Indicator Popup Menu* */
	public JPopupMenu GetTypeOfDataThirdPopupMenu() {
		// For the performance chart type, SetMenuItemPropertyWithMainFrameListener skips the
		// price-studies filter, so all four items are added. This branch returns without calling
		// validate on the popup.
		if (m_objMainFrameClass.m_nChartType == CInfoFeedChartConstants.PERFORMANCECHARTTYPE) {
			SetMenuItemPropertyWithMainFrameListener("Volume Chart",
					m_objTypeOfDataThirdPopupMenu, false);

			SetMenuItemPropertyWithMainFrameListener("Performance Spread",
					m_objTypeOfDataThirdPopupMenu, true);
			SetMenuItemPropertyWithMainFrameListener(
					"Relative Comparative Strength", m_objTypeOfDataThirdPopupMenu, true);

			SetMenuItemPropertyWithMainFrameListener("Open Interest",
					m_objTypeOfDataThirdPopupMenu, true);
			return m_objTypeOfDataThirdPopupMenu;

		} else {

			// The submenu is attached to the popup before its items are added.
			// SetSubMenuItemPropertyWithMainFrameListener picks its filter from getParent(), which
			// would be null for a detached menu.
			JMenu m_objSubMenuItem = new JMenu("Deviation's", true);
			m_objTypeOfDataThirdPopupMenu.add(m_objSubMenuItem);
			SetSubMenuItemPropertyWithMainFrameListener("Absolute Deviation",
					m_objSubMenuItem, false);
			SetSubMenuItemPropertyWithMainFrameListener("Standard Deviation",
					m_objSubMenuItem, false);
			// If both deviation entries were filtered out, the empty submenu is removed again.
			// Otherwise a separator follows it.
			CheckWhetherToAddThisMenuItemInPopupMenu(m_objSubMenuItem,
					m_objTypeOfDataThirdPopupMenu);

			SetMenuItemPropertyWithMainFrameListener("ADX",
					m_objTypeOfDataThirdPopupMenu, false);

			SetMenuItemPropertyWithMainFrameListener("Aroon",
					m_objTypeOfDataThirdPopupMenu, false);

			SetMenuItemPropertyWithMainFrameListener("Chaikin Volatility",
					m_objTypeOfDataThirdPopupMenu, false);

			SetMenuItemPropertyWithMainFrameListener("Open Interest",
					m_objTypeOfDataThirdPopupMenu, false);

			SetMenuItemPropertyWithMainFrameListener("Directional Movement",
					m_objTypeOfDataThirdPopupMenu, false);

			SetMenuItemPropertyWithMainFrameListener("TRIX",
					m_objTypeOfDataThirdPopupMenu, false);

			// These separators are added whether or not the neighbouring items passed the filter.
			// Only the Deviation's and Index's submenus are checked for emptiness; the other
			// submenus stay in the popup even when they hold no items.
			m_objTypeOfDataThirdPopupMenu.addSeparator();

			JMenu m_objSubMenuItem1 = new JMenu("Distrubution's", true);
			m_objTypeOfDataThirdPopupMenu.add(m_objSubMenuItem1);

			SetSubMenuItemPropertyWithMainFrameListener("Accumulation Distribution",
					m_objSubMenuItem1, false);
			SetSubMenuItemPropertyWithMainFrameListener("Williams Accumulation Distribution",
					m_objSubMenuItem1, false);

			m_objTypeOfDataThirdPopupMenu.addSeparator();
			JMenu m_objSubMenuItem3 = new JMenu("Oscillator's", true);
			m_objTypeOfDataThirdPopupMenu.add(m_objSubMenuItem3);

			SetSubMenuItemPropertyWithMainFrameListener("Aroon Oscillator",
					m_objSubMenuItem3, false);
			SetSubMenuItemPropertyWithMainFrameListener("Chaikin Oscillator",
					m_objSubMenuItem3, false);
			SetSubMenuItemPropertyWithMainFrameListener("ChandeMomentumOscillator",
					m_objSubMenuItem3, false);
			SetSubMenuItemPropertyWithMainFrameListener("Price Oscillator",
					m_objSubMenuItem3, false);
			SetSubMenuItemPropertyWithMainFrameListener("DetrendedPriceOscillator",
					m_objSubMenuItem3, false);

			SetSubMenuItemPropertyWithMainFrameListener("Elliot Oscillator",
					m_objSubMenuItem3, true);

			SetSubMenuItemPropertyWithMainFrameListener("Ultimate Oscillator",
					m_objSubMenuItem3, false);

			SetSubMenuItemPropertyWithMainFrameListener("Volume Oscillator",
					m_objSubMenuItem3, true);

			SetSubMenuItemPropertyWithMainFrameListener("Stochastic Oscillator",
					m_objSubMenuItem3, false);

			SetMenuItemPropertyWithMainFrameListener("Average True Range",
					m_objTypeOfDataThirdPopupMenu, true);

			SetMenuItemPropertyWithMainFrameListener("Bollinger Band Width",
					m_objTypeOfDataThirdPopupMenu, false);

			SetMenuItemPropertyWithMainFrameListener("Change",
					m_objTypeOfDataThirdPopupMenu, false);
			
			SetMenuItemPropertyWithMainFrameListener("Ease Of Movement",
					m_objTypeOfDataThirdPopupMenu, false);
			m_objTypeOfDataThirdPopupMenu.addSeparator();

			JMenu m_objSubMenuItem4 = new JMenu("Volume", true);
			m_objTypeOfDataThirdPopupMenu.add(m_objSubMenuItem4);
			SetSubMenuItemPropertyWithMainFrameListener("Volume Chart", m_objSubMenuItem4, false);

			SetSubMenuItemPropertyWithMainFrameListener("Volume Rate Of Change",
					m_objSubMenuItem4, false);
			
			SetSubMenuItemPropertyWithMainFrameListener("Positive Volume Index",
					m_objSubMenuItem4, false);
			
			SetSubMenuItemPropertyWithMainFrameListener("Negative Volume Index",
					m_objSubMenuItem4, true);
			
			SetSubMenuItemPropertyWithMainFrameListener("On Balance Volume",
					m_objSubMenuItem4, false);
			
			SetSubMenuItemPropertyWithMainFrameListener("Price And Volume Trend",
					m_objSubMenuItem4, false);
			
			m_objTypeOfDataThirdPopupMenu.addSeparator();
			
			JMenu m_objSubMenuItem5 = new JMenu("Index's", true);
			m_objTypeOfDataThirdPopupMenu.add(m_objSubMenuItem5);
			
			SetSubMenuItemPropertyWithMainFrameListener("Accumulation SwingIndex",
					m_objSubMenuItem5, false);
			
			SetSubMenuItemPropertyWithMainFrameListener("Commodity Channel Index",
					m_objSubMenuItem5, false);
			
			SetSubMenuItemPropertyWithMainFrameListener("Force Index",
					m_objSubMenuItem5, false);
			
			SetSubMenuItemPropertyWithMainFrameListener("Money Flow Index",
					m_objSubMenuItem5, true);
			
			SetSubMenuItemPropertyWithMainFrameListener("Performance Index",
					m_objSubMenuItem5, false);
			
			SetSubMenuItemPropertyWithMainFrameListener("Relative Strength Index",
					m_objSubMenuItem5, false);
			
			SetSubMenuItemPropertyWithMainFrameListener("Swing Index",
					m_objSubMenuItem5, false);
			
			SetSubMenuItemPropertyWithMainFrameListener("TradeVolumeIndex",
					m_objSubMenuItem5, false);
			
			SetSubMenuItemPropertyWithMainFrameListener("True Strength Index",
					m_objSubMenuItem5, false);
			
			SetSubMenuItemPropertyWithMainFrameListener("Mass Index",
					m_objSubMenuItem5, false);
			// Removes Index's if the version filter rejected all ten entries, or adds a separator
			// after it otherwise.
			CheckWhetherToAddThisMenuItemInPopupMenu(m_objSubMenuItem5, m_objTypeOfDataThirdPopupMenu);
			
			SetMenuItemPropertyWithMainFrameListener("ChaikinMoneyFlow",
												m_objTypeOfDataThirdPopupMenu, false);
			
			SetMenuItemPropertyWithMainFrameListener("High Low Spread",
												m_objTypeOfDataThirdPopupMenu, false);
			
			
			SetMenuItemPropertyWithMainFrameListener("MACD",
												m_objTypeOfDataThirdPopupMenu, false);
			SetMenuItemPropertyWithMainFrameListener("Median Price",
											m_objTypeOfDataThirdPopupMenu, false);
			
			SetMenuItemPropertyWithMainFrameListener("Momentum",
											m_objTypeOfDataThirdPopupMenu, false);
			
			SetMenuItemPropertyWithMainFrameListener("Price Rate Of Change",
					m_objTypeOfDataThirdPopupMenu, false);

			SetMenuItemPropertyWithMainFrameListener("Typical Price",
					m_objTypeOfDataThirdPopupMenu, false);
			
			SetMenuItemPropertyWithMainFrameListener("VerticalHorizontalFilter", m_objTypeOfDataThirdPopupMenu, false);
			
					

			SetMenuItemPropertyWithMainFrameListener("Williams%R",
					m_objTypeOfDataThirdPopupMenu, true);
			
			
			SetMenuItemPropertyWithMainFrameListener("Weighted Closed",
					m_objTypeOfDataThirdPopupMenu, false);

		}

		// Reached only by the non-performance branch.
		m_objTypeOfDataThirdPopupMenu.validate();
		return m_objTypeOfDataThirdPopupMenu;
	}

	/** To Get a Indicator Popup Menu* */
	public JPopupMenu GetTypeOfDataFourthPopupMenu() {	
		// Top-level items here are filtered by PriceIndicatorsHashTable.
		SetMenuItemPropertyWithMainFrameListener("Bollinger On price",
				m_objTypeOfDataFourthPopupMenu, false);
		SetMenuItemPropertyWithMainFrameListener("Dema", m_objTypeOfDataFourthPopupMenu, true);
		
		SetMenuItemPropertyWithMainFrameListener("Tema",m_objTypeOfDataFourthPopupMenu, false);
		
		m_objTypeOfDataFourthPopupMenu.addSeparator();
		// Sub-items under this popup are added without any version check, because the sub-item
		// helper has no filter for the fourth popup.
		JMenu m_objSubMenuItem9 = new JMenu("Line's", true);
		m_objTypeOfDataFourthPopupMenu.add(m_objSubMenuItem9);

		
		SetSubMenuItemPropertyWithMainFrameListener("Dyanamic Horizontal Line",m_objSubMenuItem9, false);
		SetSubMenuItemPropertyWithMainFrameListener("Vertical Line",m_objSubMenuItem9, true);
		SetSubMenuItemPropertyWithMainFrameListener("Horizontal Line",m_objSubMenuItem9, false);
		SetMenuItemPropertyWithMainFrameListener("Envelope",
				m_objTypeOfDataFourthPopupMenu, true);

		SetMenuItemPropertyWithMainFrameListener("IchiMoku",
				m_objTypeOfDataFourthPopupMenu, false);
		
		SetMenuItemPropertyWithMainFrameListener("Keltner Channel",
				m_objTypeOfDataFourthPopupMenu, false);

		SetMenuItemPropertyWithMainFrameListener("Linear Regression", m_objTypeOfDataFourthPopupMenu,
				false);

		SetMenuItemPropertyWithMainFrameListener("Moving Average",m_objTypeOfDataFourthPopupMenu, false);
				
		SetMenuItemPropertyWithMainFrameListener("Parabolic SAR",
				m_objTypeOfDataFourthPopupMenu, true);
		
		SetMenuItemPropertyWithMainFrameListener("Pivot Point", m_objTypeOfDataFourthPopupMenu, false);
		
		SetMenuItemPropertyWithMainFrameListener("Swing",
				m_objTypeOfDataFourthPopupMenu, false);

		SetMenuItemPropertyWithMainFrameListener("Super Trend",
				m_objTypeOfDataFourthPopupMenu, false);
		
		SetMenuItemPropertyWithMainFrameListener("Volume On Price", m_objTypeOfDataFourthPopupMenu, false);

		SetMenuItemPropertyWithMainFrameListener("Zig Zag",
				m_objTypeOfDataFourthPopupMenu, true);

		m_objTypeOfDataFourthPopupMenu.validate();
		return m_objTypeOfDataFourthPopupMenu;
	}

	/**
	 * Both top-level items and submenu items in this popup are filtered by ToolsHashTable. The
	 * separators between groups are added unconditionally.
	 */
	public JPopupMenu GetTypeOfDataFifthPopupMenu() {
		SetMenuItemPropertyWithMainFrameListener("Buy Signal",					
				m_objTypeOfDataFifthPopupMenu, false);
		SetMenuItemPropertyWithMainFrameListener("Sell Signal",					
				m_objTypeOfDataFifthPopupMenu, false);
		m_objTypeOfDataFifthPopupMenu.addSeparator();
		
		// Must be attached before its items are added, since the sub-item helper identifies the
		// popup by the submenu's parent.
		JMenu m_objSubMenuItem6 = new JMenu("Fibonacci ", true);
		m_objTypeOfDataFifthPopupMenu.add(m_objSubMenuItem6);
		SetSubMenuItemPropertyWithMainFrameListener("Arc",
				m_objSubMenuItem6, false);
		SetSubMenuItemPropertyWithMainFrameListener("Fan",
				m_objSubMenuItem6, false);
		SetSubMenuItemPropertyWithMainFrameListener("Retrace",
				m_objSubMenuItem6, false);
		SetSubMenuItemPropertyWithMainFrameListener("Price Extension",
				m_objSubMenuItem6, true);
		SetSubMenuItemPropertyWithMainFrameListener("Time Extension",
				m_objSubMenuItem6, false);
		SetSubMenuItemPropertyWithMainFrameListener("Time Zones",
				m_objSubMenuItem6, false);
		SetSubMenuItemPropertyWithMainFrameListener("Ruler",
				m_objSubMenuItem6, false);

		SetMenuItemPropertyWithMainFrameListener("Gann Fan",
				m_objTypeOfDataFifthPopupMenu, true);
		SetMenuItemPropertyWithMainFrameListener("Gann Line",
				m_objTypeOfDataFifthPopupMenu, false);
		SetMenuItemPropertyWithMainFrameListener("Gann Box",
				m_objTypeOfDataFifthPopupMenu, false);

		m_objTypeOfDataFifthPopupMenu.addSeparator();
		JMenu m_objSubMenuItem7 = new JMenu("Line", true);
		m_objTypeOfDataFifthPopupMenu.add(m_objSubMenuItem7);
		SetSubMenuItemPropertyWithMainFrameListener("Segment",
				m_objSubMenuItem7, false);
		SetSubMenuItemPropertyWithMainFrameListener("By Point",
				m_objSubMenuItem7, false);
		SetSubMenuItemPropertyWithMainFrameListener("By Angle",
				m_objSubMenuItem7, false);
		SetSubMenuItemPropertyWithMainFrameListener("By Percentage",
				m_objSubMenuItem7, false);
		SetSubMenuItemPropertyWithMainFrameListener("Arrow",
				m_objSubMenuItem7, false);
		SetSubMenuItemPropertyWithMainFrameListener("Horizontal",
				m_objSubMenuItem7, true);
		SetSubMenuItemPropertyWithMainFrameListener("Vertical",
				m_objSubMenuItem7, false);
		SetSubMenuItemPropertyWithMainFrameListener("EquidistantChannel",
				m_objSubMenuItem7, false);
		SetSubMenuItemPropertyWithMainFrameListener("Parallel",
				m_objSubMenuItem7, true);
		SetSubMenuItemPropertyWithMainFrameListener("GibbesMedian",
				m_objSubMenuItem7, false);
		SetSubMenuItemPropertyWithMainFrameListener("Regression",
				m_objSubMenuItem7, false);
		SetSubMenuItemPropertyWithMainFrameListener("RayLine",
				m_objSubMenuItem7, false);
       // Tirone Levels and Quadrant Lines pass through the same ToolsHashTable check as the other
       // line tools.
       SetSubMenuItemPropertyWithMainFrameListener("Tirone Levels",m_objSubMenuItem7, false);
       SetSubMenuItemPropertyWithMainFrameListener("Quadrant Lines",m_objSubMenuItem7, false);
		
		m_objTypeOfDataFifthPopupMenu.addSeparator();
		JMenu m_objSubMenuItem8 = new JMenu("Geometric", true);
		m_objTypeOfDataFifthPopupMenu.add(m_objSubMenuItem8);
		SetSubMenuItemPropertyWithMainFrameListener("Rectangle",
				m_objSubMenuItem8, false);
		SetSubMenuItemPropertyWithMainFrameListener("Triangle",
				m_objSubMenuItem8, false);
		SetSubMenuItemPropertyWithMainFrameListener("Ellipse",
				m_objSubMenuItem8, false);
		SetSubMenuItemPropertyWithMainFrameListener("WolfWave",
				m_objSubMenuItem8, true);

		SetMenuItemPropertyWithMainFrameListener("Andrews/Schiff PitchFork",
				m_objTypeOfDataFifthPopupMenu, true);
		SetMenuItemPropertyWithMainFrameListener("Text",m_objTypeOfDataFifthPopupMenu, false);
		SetMenuItemPropertyWithMainFrameListener("Speed Lines",
				m_objTypeOfDataFifthPopupMenu, true);

		m_objTypeOfDataFifthPopupMenu.validate();
		return m_objTypeOfDataFifthPopupMenu;
	}

	/**
	 * The sixth popup has no version filter, so all six entries always appear, with separators
	 * before Settings and Print.
	 */
	public JPopupMenu GetTypeOfDataSixthPopupMenu() {
		SetMenuItemPropertyWithMainFrameListener("Save Template", m_objTypeOfDataSixthPopupMenu,
				false);
		SetMenuItemPropertyWithMainFrameListener("Load Template", m_objTypeOfDataSixthPopupMenu,
				false);
		SetMenuItemPropertyWithMainFrameListener("Settings", m_objTypeOfDataSixthPopupMenu, true);

		SetMenuItemPropertyWithMainFrameListener("Chart Time Setting",
				m_objTypeOfDataSixthPopupMenu, false);

		SetMenuItemPropertyWithMainFrameListener("Print", m_objTypeOfDataSixthPopupMenu, true);
		SetMenuItemPropertyWithMainFrameListener("Export To Excel", m_objTypeOfDataSixthPopupMenu,
				false);
		m_objTypeOfDataSixthPopupMenu.validate();
		return m_objTypeOfDataSixthPopupMenu;
	}

	/**
	 * Both entries are added unconditionally and report to the main frame.
	 */
	public JPopupMenu GetTypeOfDataSeventhPopupMenu() {
		SetMenuItemPropertyWithMainFrameListener("Back Test", m_objTypeOfDataSeventhPopupMenu,
				false);
		SetMenuItemPropertyWithMainFrameListener("Candle Stick Patterns",
				m_objTypeOfDataSeventhPopupMenu, false);
		m_objTypeOfDataSeventhPopupMenu.validate();
		return m_objTypeOfDataSeventhPopupMenu;
	}

	/**
	 * To set the property for JMenuItem in JPopup menu
	 */

	private void SetMenuItemProperty(String f_strMenuItemName, JPopupMenu f_objPopupMenu,
			boolean f_bAddSeparator) {
		// Re-applied on every call, so the popup ends up with a raised bevel border whichever
		// branch runs.
		f_objPopupMenu.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		// Popups are matched by reference. Any popup other than the first two receives only the
		// border and no item.
		if (f_objPopupMenu == m_objTypeOfDataFirstPopupMenu) {
			// The chart-type lookup decides visibility per label and version. A rejected label
			// adds neither its item nor its separator.
			if (GeneralMethods.PriceChartTypesHashTable(f_strMenuItemName,
					m_objMainFrameClass.m_strVersion)) {
				if (f_bAddSeparator) {
					f_objPopupMenu.addSeparator();
				}
				JMenuItem l_objJMenuItem = new JMenuItem(f_strMenuItemName);
				l_objJMenuItem.setDoubleBuffered(false);
				l_objJMenuItem.setActionCommand(f_strMenuItemName);
				// First-popup items report to this object, so actionPerformed can rebuild the
				// second popup.
				l_objJMenuItem.addActionListener(this);
				l_objJMenuItem.setFont(m_objFont);
				f_objPopupMenu.add(l_objJMenuItem);
			}
		} else if (f_objPopupMenu == m_objTypeOfDataSecondPopupMenu) {
			// Second-popup items are not version-filtered, because their labels come from the
			// chosen data type's list.
			if (f_bAddSeparator) {
				f_objPopupMenu.addSeparator();
			}
			JMenuItem l_objJMenuItem = new JMenuItem(f_strMenuItemName);
			l_objJMenuItem.setDoubleBuffered(false);
			l_objJMenuItem.setActionCommand(f_strMenuItemName);
			l_objJMenuItem.addActionListener(this);
			l_objJMenuItem.setFont(m_objFont);
			f_objPopupMenu.add(l_objJMenuItem);
		}

	}

	// To set the property for JMenuItem with a mainframe listener

	private void SetMenuItemPropertyWithMainFrameListener(String f_strMenuItemName,
			JPopupMenu f_objPopupMenu, boolean f_bAddSeparator) {
		// Every call sets the border, even when the item is filtered out.
		f_objPopupMenu.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		if (f_objPopupMenu == m_objTypeOfDataThirdPopupMenu) {	
			// The performance chart type bypasses PriceStudiesHashTable entirely. For other chart
			// types, each label must be accepted for the current version.
			if( m_objMainFrameClass.m_nChartType == CInfoFeedChartConstants.PERFORMANCECHARTTYPE ||	GeneralMethods.PriceStudiesHashTable(f_strMenuItemName, m_objMainFrameClass.m_strVersion))
			{
				if( f_bAddSeparator ){ 
					f_objPopupMenu.addSeparator(); 
				}
				JMenuItem l_objJMenuItem = new JMenuItem( f_strMenuItemName );
				l_objJMenuItem.setDoubleBuffered(false);
				l_objJMenuItem.setActionCommand(f_strMenuItemName);
				// These items report to the main frame, not to actionPerformed here.
				l_objJMenuItem.addActionListener(m_objMainFrameClass);
				l_objJMenuItem.setFont(m_objFont);
				f_objPopupMenu.add(l_objJMenuItem);
			}		
		} else if (f_objPopupMenu == m_objTypeOfDataFourthPopupMenu) {
			// Fourth-popup top-level items depend on PriceIndicatorsHashTable for the current
			// version.
			if(GeneralMethods.PriceIndicatorsHashTable(f_strMenuItemName, m_objMainFrameClass.m_strVersion))
			{

				if( f_bAddSeparator ){ 
					f_objPopupMenu.addSeparator(); 
				}
				JMenuItem l_objJMenuItem = new JMenuItem( f_strMenuItemName );
				l_objJMenuItem.setDoubleBuffered(false);
				l_objJMenuItem.setActionCommand(f_strMenuItemName);
				l_objJMenuItem.addActionListener(m_objMainFrameClass);
				l_objJMenuItem.setFont(m_objFont);
				f_objPopupMenu.add(l_objJMenuItem);
			}
		} else if (f_objPopupMenu == m_objTypeOfDataFifthPopupMenu) {
			// Fifth-popup items depend on ToolsHashTable for the current version.
			if(GeneralMethods.ToolsHashTable(f_strMenuItemName, m_objMainFrameClass.m_strVersion)){
				if( f_bAddSeparator ){ 
					f_objPopupMenu.addSeparator(); 
				}
				JMenuItem l_objJMenuItem = new JMenuItem( f_strMenuItemName );
				l_objJMenuItem.setDoubleBuffered(false);
				l_objJMenuItem.setActionCommand(f_strMenuItemName);
				l_objJMenuItem.addActionListener(m_objMainFrameClass);
				l_objJMenuItem.setFont(m_objFont);
				f_objPopupMenu.add(l_objJMenuItem);
			}
		} else if (f_objPopupMenu == m_objTypeOfDataSixthPopupMenu) {
			// The sixth and seventh popups add every label unconditionally.
			if( f_bAddSeparator ){ 
				f_objPopupMenu.addSeparator(); 
			}
			JMenuItem l_objJMenuItem = new JMenuItem( f_strMenuItemName );
			l_objJMenuItem.setDoubleBuffered(false);
			l_objJMenuItem.setActionCommand(f_strMenuItemName);
			l_objJMenuItem.addActionListener(m_objMainFrameClass);
			l_objJMenuItem.setFont(m_objFont);
			f_objPopupMenu.add(l_objJMenuItem);

		} else if (f_objPopupMenu == m_objTypeOfDataSeventhPopupMenu) {

			if( f_bAddSeparator ){ 
				f_objPopupMenu.addSeparator(); 
			}
			JMenuItem l_objJMenuItem = new JMenuItem( f_strMenuItemName );
			l_objJMenuItem.setDoubleBuffered(false);
			l_objJMenuItem.setActionCommand(f_strMenuItemName);
			l_objJMenuItem.addActionListener(m_objMainFrameClass);
			l_objJMenuItem.setFont(m_objFont);
			f_objPopupMenu.add(l_objJMenuItem);
		}

	}

	/**
	 * This function will check whether to add this Menu Item in popup Menu or not.
	 */

	private void CheckWhetherToAddThisMenuItemInPopupMenu(JMenu f_objMenuItem,JPopupMenu f_objPopupMenu)
	{
		// An empty submenu would show as a dead entry, so it is dropped. A non-empty one is closed
		// off with a trailing separator.
		if(f_objMenuItem.getItemCount() == 0 )
		{
			f_objPopupMenu.remove(f_objMenuItem);
		}
		else
		{
			f_objPopupMenu.addSeparator();
		}
	}

	private void SetSubMenuItemPropertyWithMainFrameListener(String f_strMenuItemName ,
			JMenu f_objMenu, boolean f_bAddSeparator)
	{
		// The parent is the popup the submenu was added to, so the submenu must already be
		// attached. Third-popup sub-items use PriceStudiesHashTable without the performance-chart
		// bypass that top-level items get.
		if( f_objMenu.getParent().equals(m_objTypeOfDataThirdPopupMenu) )
		{	
			if(GeneralMethods.PriceStudiesHashTable(f_strMenuItemName, m_objMainFrameClass.m_strVersion)){		
				if( f_bAddSeparator ){ 
					f_objMenu.addSeparator(); 
				}

				JMenuItem l_objJMenuItem = new JMenuItem( f_strMenuItemName );
				l_objJMenuItem.setDoubleBuffered(false);
				l_objJMenuItem.setActionCommand(f_strMenuItemName);
				l_objJMenuItem.addActionListener(m_objMainFrameClass);
				l_objJMenuItem.setFont(m_objFont);
				f_objMenu.add(l_objJMenuItem);
				}
		}
		else if(f_objMenu.getParent().equals(m_objTypeOfDataFourthPopupMenu))
		{
			// Sub-items under the fourth popup are added with no version check.
			if( f_bAddSeparator ){ 
				f_objMenu.addSeparator(); 
			}
			JMenuItem l_objJMenuItem = new JMenuItem( f_strMenuItemName );
			l_objJMenuItem.setDoubleBuffered(false);
			l_objJMenuItem.setActionCommand(f_strMenuItemName);
			l_objJMenuItem.addActionListener(m_objMainFrameClass);
			l_objJMenuItem.setFont(m_objFont);
			f_objMenu.add(l_objJMenuItem);

		}
		else if( f_objMenu.getParent().equals(m_objTypeOfDataFifthPopupMenu))
		{
			// Sub-items under the fifth popup use the same ToolsHashTable check as its top-level
			// items.
			if(GeneralMethods.ToolsHashTable(f_strMenuItemName, m_objMainFrameClass.m_strVersion))
			{
				if( f_bAddSeparator ){ 
					f_objMenu.addSeparator(); 
				} 
				JMenuItem l_objJMenuItem = new JMenuItem( f_strMenuItemName );
				l_objJMenuItem.setDoubleBuffered(false);
				l_objJMenuItem.setActionCommand(f_strMenuItemName);
				l_objJMenuItem.addActionListener(m_objMainFrameClass);
				l_objJMenuItem.setFont(m_objFont);
				f_objMenu.add(l_objJMenuItem);
			}
		}
	}

	public void checkforRemoveOfXTicksTextField() {
		// Index 0 is used because addTextField inserts the field there. The flag ensures the
		// removal happens only when the field was actually added.
		if (m_bXFlag) {
			m_objMenuPanel.remove(0);
			m_bXFlag = false;
		}
	}

	public void PopUPMenuCreation(ChartTypeHashElements f_objChartTypeHashElements) {
		// The second popup is rebuilt from scratch for each data-type choice.
		m_objTypeOfDataSecondPopupMenu.removeAll();
		JMenuItem l_objJMenuItem = null;
		// Stays true (use the default label) unless the second button's current text matches one
		// of the new items, compared case-insensitively. For example, with the button showing "1
		// Year" and a list containing "1 Year", the label is kept.
		boolean l_bCheckFlagForDefaultValue = true;
		for (int i = 0; i < f_objChartTypeHashElements.m_strMenuItems.length; i++) {
			String l_strMenuItem = f_objChartTypeHashElements.m_strMenuItems[i];
			if (m_objTypeOfDataSecondButton.getText().equalsIgnoreCase(l_strMenuItem)){
				l_bCheckFlagForDefaultValue = false;
			}		
			// "MenuItemsSeparator" is a sentinel entry in the item list that becomes a separator
			// instead of a menu item.
			if (l_strMenuItem.equalsIgnoreCase("MenuItemsSeparator")) {
				m_objTypeOfDataSecondPopupMenu.addSeparator();
			} else {
				// Items go through the second-popup branch, so they are unfiltered and report to
				// actionPerformed.
				SetMenuItemProperty(l_strMenuItem, m_objTypeOfDataSecondPopupMenu, false);
			}
		}
		// The default label is forced when the main frame already holds a non-zero chart type that
		// differs from the new one, and the new type is 2. This applies even when the current
		// label matched.
		if( null != m_objMainFrameClass.m_objChartTypes && m_objMainFrameClass.m_objChartTypes.m_nChartType != 0 && m_objMainFrameClass.m_objChartTypes.m_nChartType != f_objChartTypeHashElements.m_nChartType && f_objChartTypeHashElements.m_nChartType == 2)	
			l_bCheckFlagForDefaultValue = true;
		if(l_bCheckFlagForDefaultValue){
			// The label is taken from m_strMenuItems at m_nDefaultIndex, so that index must lie
			// inside the array.
			m_objTypeOfDataSecondButton.setText(f_objChartTypeHashElements.m_strMenuItems[f_objChartTypeHashElements.m_nDefaultIndex]);
		}		
		// Data types flagged for an X value show the field preset to the chart period. Other types
		// remove it if it is present.
		if (f_objChartTypeHashElements.m_bXFlag) {
			addTextField(f_objChartTypeHashElements.m_nChartPeriod);
		} else {
			checkforRemoveOfXTicksTextField();
		}

	}

	public void actionPerformed(ActionEvent e) {
		// A command that is a key in the panel's table is treated as a data-type choice from the
		// first popup. Any other command is treated as a second-popup choice.
		if (m_objMenuPanel.m_objChartTypeHashTable.containsKey(e.getActionCommand())) {

			m_objTypeOfDataFirstButton.setText(e.getActionCommand());

			ChartTypeHashElements l_objChartTypeHashElements = m_objMenuPanel.m_objChartTypeHashTable.get(e.getActionCommand());
			String[] l_strMenuItems = l_objChartTypeHashElements.m_strMenuItems;

			// Must run before the ChartTypes is built, because it may replace the second button's
			// text with the default label.
			PopUPMenuCreation(l_objChartTypeHashElements);
			m_objMainFrameClass.setChartTypes(new ChartTypes(l_objChartTypeHashElements, m_objTypeOfDataSecondButton.getText()));

		} else {
			// The data type is recovered from the first button's current text, since second-popup
			// commands carry only the range label.
			ChartTypeHashElements l_objChartTypeHashElements = m_objMenuPanel.m_objChartTypeHashTable
					.get(m_objTypeOfDataFirstButton.getText());
			// The label is set before constructing ChartTypes, which reads it back from the
			// button.
			m_objTypeOfDataSecondButton.setText(e.getActionCommand());

			m_objMainFrameClass.setChartTypes(new ChartTypes(l_objChartTypeHashElements, m_objTypeOfDataSecondButton.getText()));

		}
	}

	public void showPopMenu(JButton f_objButton, int f_nXCordinate, int f_nYCordinate,
			int f_nCountOfPopupMenu) {
		try {
			// Indexes 1 to 7 select the popups in build order. Each one opens at offset (0, 18)
			// relative to the given button.
			switch (f_nCountOfPopupMenu) {
			case 1:
				m_objTypeOfDataFirstPopupMenu.show(f_objButton, 0, 18);
				break;
			case 2:
				m_objTypeOfDataSecondPopupMenu.show(f_objButton, 0, 18);
				break;
			case 3:
				m_objTypeOfDataThirdPopupMenu.show(f_objButton, 0, 18);
				break;
			case 4:
				m_objTypeOfDataFourthPopupMenu.show(f_objButton, 0, 18);
				break;
			case 5:
				m_objTypeOfDataFifthPopupMenu.show(f_objButton, 0, 18);
				break;
			case 6:
				m_objTypeOfDataSixthPopupMenu.show(f_objButton, 0, 18);
				break;

			case 7:
				m_objTypeOfDataSeventhPopupMenu.show(f_objButton, 0, 18);
				break;
			// Any index outside 1 to 7 shows nothing and only prints a message.
			default:
				System.out.println("Error In Swing MENU");
			}

		} catch (Exception ex) {
			// Failures while showing a popup are printed and not rethrown to the caller.
			System.out.println("Exception In Swing MENU" + ex.getMessage());
			ex.printStackTrace();
		}
	}

	public void addTextField(int f_nChartPeriod) {

		// The text is refreshed on every call, even when the field is already on the panel.
		m_objXValueTextField.setText(String.valueOf(f_nChartPeriod));

		// The flag prevents inserting the field twice. checkforRemoveOfXTicksTextField relies on
		// it sitting at index 0.
		if (!(m_bXFlag)) {
			m_objMenuPanel.add(m_objXValueTextField, 0);
			m_bXFlag = true;
		}

	}

}
