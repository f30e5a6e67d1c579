/*
 * Builds the AWT popup menus behind a chart's row of menu buttons and handles chart type and
 * period selections. Callers set the main frame with SetMainFrameObject and the button panel with
 * Initialize, then call the Get...PopupMenu builders. The builders fill seven popup fields through
 * helper methods that check each label against GeneralMethods tables for the main frame's version.
 * Items in the first two popups report to this class's actionPerformed, which updates the button
 * text, rebuilds the second popup through PopUPMenuCreation and hands a new ChartTypes to the main
 * frame; items in the other popups report straight to the main frame. showPopMenu opens a popup by
 * button index, and an X value text field is inserted into or removed from the panel depending on
 * the selected chart type.
 */
package Chart;

import java.awt.Font;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Acts as the ActionListener only for items in the first and second popups; every item in the
 * other popups is wired to the main frame object instead.
 */
class AWTMenu implements ActionListener,GeneralMenu {


    /**
     * One popup per menu button, numbered to match cases 1 to 7 in showPopMenu.
     * SetMenuItemProperty and SetMenuItemPropertyWithMainFrameListener choose their filter by
     * comparing the target popup with these fields by identity, so a popup not held here gets no
     * items.
     */
    public PopupMenu m_objTypeOfDataFirstPopupMenu = new PopupMenu();
    public PopupMenu m_objTypeOfDataSecondPopupMenu = new PopupMenu();
    public PopupMenu m_objTypeOfDataThirdPopupMenu = new PopupMenu();
    public PopupMenu m_objTypeOfDataFourthPopupMenu = new PopupMenu();
    public PopupMenu m_objTypeOfDataFifthPopupMenu = new PopupMenu();
    public PopupMenu m_objTypeOfDataSixthPopupMenu = new PopupMenu();
    public PopupMenu m_objTypeOfDataSeventhPopupMenu = new PopupMenu();

   /**
    * References copied from the MenuPanel in Initialize; they stay null until then, so
    * PopUPMenuCreation and actionPerformed need Initialize to have run first.
    */
   public JButton m_objTypeOfDataFirstButton;
   public JButton m_objTypeOfDataSecondButton;
   public JButton m_objPriceIndicatorsButton;
   public JButton m_objIndicatorsButton;
   public JButton m_objToolsButton;
   public JButton m_objAddonsButton;
   public JButton m_objOptionsButton;
   public JLabel m_objActiveLabel;

   /**
    * Panel text field for the X value; addTextField inserts it at index 0 of the panel and
    * checkforRemoveOfXTicksTextField removes whatever is at index 0.
    */
   private JTextField m_objXValueJTextField ;

    /**
     * True while the text field is in the panel; it stops the field being inserted twice and stops
     * index 0 being removed when the field is absent.
     */
    private boolean m_bXFlag = false;

    /**
     * Applied to every menu item the helper methods create; sub menu headers made with new Menu
     * keep their default font.
     */
    private Font m_objFont = new Font("Verdana", Font.PLAIN, 12);


    /**
     * Set by SetMainFrameObject; its m_strVersion and m_nChartType drive the filtering in every
     * builder, and it is the listener for items outside the first two popups.
     */
    MainFrameClass m_objMainFrameClass ;
    MenuPanel m_objMenuPanel;


    /**
     * Does no setup; SetMainFrameObject and Initialize must both be called before any popup is
     * built or any menu event arrives.
     */
    public AWTMenu() {
         
    }
    /**
     * This method is used Set The MainFRame Object Into AWT Menu Class
     * @param f_objMainFrameClass  m_objMainFrameClass stores the MainFrame Object
     */
    public void SetMainFrameObject(MainFrameClass f_objMainFrameClass)
    {
        m_objMainFrameClass = f_objMainFrameClass;
    }

  /**
   * This method is used initilize the  MainButtons And active Label Objects From MenuPanel
   * @param f_objMenuPanel contains the MenuPanel Class Object
   */
  public void Initialize(MenuPanel f_objMenuPanel)
  {

        // Copies references, not components, so setText through these fields changes the same
        // buttons the panel shows.
        m_objMenuPanel = f_objMenuPanel;
        m_objTypeOfDataFirstButton = m_objMenuPanel.m_objTypeOfDataFirstButton;
        m_objTypeOfDataSecondButton = m_objMenuPanel.m_objTypeOfDataSecondButton ;
        m_objPriceIndicatorsButton = m_objMenuPanel.m_objPriceIndicatorsButton ;
        m_objIndicatorsButton =  m_objMenuPanel.m_objIndicatorsButton ;
        m_objToolsButton = m_objMenuPanel.m_objToolsButton ;
        m_objAddonsButton = m_objMenuPanel.m_objAddOnsButton;
        m_objOptionsButton = m_objMenuPanel.m_objOptionsButton ;
        m_objActiveLabel = m_objMenuPanel.m_objActiveLabel ;
        m_objXValueJTextField = m_objMenuPanel.m_objXValueJTextField ;


   }

    /**
     * This method is used to create diffrent chart types as menu items and add menu items
     * to PopupMenu (m_objTypeOfDataFirstPopupMenu)
     * @return  m_objTypeOfDataFirstPopupMenu as Popup Menu contains  manu items
     */
    public PopupMenu GetTypeOfDataPopupMenu() {

         // Each call appends one label. SetMenuItemProperty drops labels the price chart type
         // table rejects for the current version, and a true flag adds a separator before the
         // label only when the label is kept. For example, if Tick By Tick is rejected, its
         // separator is skipped too, while 1 Minute still adds its own separator if it is kept.
         SetMenuItemProperty("Daily",m_objTypeOfDataFirstPopupMenu ,false);
         SetMenuItemProperty("X Days",m_objTypeOfDataFirstPopupMenu ,false);
         SetMenuItemProperty("Tick By Tick",m_objTypeOfDataFirstPopupMenu ,true);
         SetMenuItemProperty("X Ticks",m_objTypeOfDataFirstPopupMenu ,false);
         SetMenuItemProperty("1 Minute",m_objTypeOfDataFirstPopupMenu ,true);
         SetMenuItemProperty("3 Minute",m_objTypeOfDataFirstPopupMenu ,false);
         SetMenuItemProperty("5 Minute",m_objTypeOfDataFirstPopupMenu,false);
         SetMenuItemProperty("10 Minute",m_objTypeOfDataFirstPopupMenu,false);
         SetMenuItemProperty("15 Minute",m_objTypeOfDataFirstPopupMenu,false);
         SetMenuItemProperty("30 Minute",m_objTypeOfDataFirstPopupMenu,false);
         SetMenuItemProperty("X Minute",m_objTypeOfDataFirstPopupMenu,false);
         SetMenuItemProperty("1 Hour" ,m_objTypeOfDataFirstPopupMenu,true);
         SetMenuItemProperty( "2 Hour",m_objTypeOfDataFirstPopupMenu,false);
         SetMenuItemProperty("3 Hour",m_objTypeOfDataFirstPopupMenu ,false);
         SetMenuItemProperty("4 Hour",m_objTypeOfDataFirstPopupMenu ,false);
         SetMenuItemProperty("Weekly",m_objTypeOfDataFirstPopupMenu  ,true);
         SetMenuItemProperty("Monthly",m_objTypeOfDataFirstPopupMenu ,true);
         SetMenuItemProperty( "3 Monthly",m_objTypeOfDataFirstPopupMenu ,false);
         SetMenuItemProperty("6 Monthly",m_objTypeOfDataFirstPopupMenu,false);
         SetMenuItemProperty("Yearly",m_objTypeOfDataFirstPopupMenu,true);

        return  m_objTypeOfDataFirstPopupMenu ;
    }

    /**
     * This method is used to add history data types as menu itmes to PopupMenu
     * (m_objTypeOfDataSecondPopupMenu)
     * @return  m_objTypeOfDataSecondPopupMenu As a Popup Menu contains Menuitems
     */
    public PopupMenu GetTypeOfDataSecondPopupMenu()
    {

         // The second popup has no version filter, so all nine labels are added here;
         // PopUPMenuCreation later clears this popup and refills it from the selected chart type's
         // item list.
         SetMenuItemProperty("1 Month",m_objTypeOfDataSecondPopupMenu ,false);
         SetMenuItemProperty("3 Month",m_objTypeOfDataSecondPopupMenu ,false);
         SetMenuItemProperty("6 Month",m_objTypeOfDataSecondPopupMenu,false);
         SetMenuItemProperty( "1 Year",m_objTypeOfDataSecondPopupMenu ,true);
         SetMenuItemProperty("2 Year",m_objTypeOfDataSecondPopupMenu,false);
         SetMenuItemProperty("3 Year",m_objTypeOfDataSecondPopupMenu ,false);
         SetMenuItemProperty("5 Year",m_objTypeOfDataSecondPopupMenu ,false);
         SetMenuItemProperty("10 Year",m_objTypeOfDataSecondPopupMenu ,false);
         SetMenuItemProperty("All Data",m_objTypeOfDataSecondPopupMenu  ,true);

        return  m_objTypeOfDataSecondPopupMenu ;
    }

    /**
     * This method is used to add Price Studies as menu items to PopupMenu(m_objTypeOfDataThirdPopupMenu)
     * @return m_objTypeOfDataThirdPopupMenu as a Popup Menu contains Menu items
     */
    public PopupMenu GetTypeOfDataThirdPopupMenu()
     {
         // For a performance chart the third popup gets a short fixed list. The third-popup branch
         // of SetMenuItemPropertyWithMainFrameListener accepts every label when the chart type is
         // PERFORMANCECHARTTYPE, so none of these four is filtered.
         if(m_objMainFrameClass.m_nChartType ==  CInfoFeedChartConstants.PERFORMANCECHARTTYPE )
         {
             SetMenuItemPropertyWithMainFrameListener("Volume Chart",m_objTypeOfDataThirdPopupMenu,false );
             SetMenuItemPropertyWithMainFrameListener("Performance Spread",m_objTypeOfDataThirdPopupMenu,true );
             SetMenuItemPropertyWithMainFrameListener("Relative Comparative Strength",m_objTypeOfDataThirdPopupMenu,true );
             SetMenuItemPropertyWithMainFrameListener("Open Interest",m_objTypeOfDataThirdPopupMenu,true );
             return  m_objTypeOfDataThirdPopupMenu;
         }

         else
        {
             // The sub menu is added to the popup before its items because
             // SetSubMenuItemPropertyWithMainFrameListener picks its rule from the sub menu's
             // parent; with no parent, getParent() returns null and the equals call throws.
             Menu m_objSubMenuItem = new Menu("Deviation's",true);
             m_objTypeOfDataThirdPopupMenu.add(m_objSubMenuItem);
             SetSubMenuItemPropertyWithMainFrameListener("Absolute Deviation",m_objSubMenuItem ,false);
             SetSubMenuItemPropertyWithMainFrameListener("Standard Deviation",m_objSubMenuItem ,false);
             // Runs after both deviation items are tried: the sub menu is removed if the studies
             // table rejected both, otherwise a separator follows it.
             CheckWhetherToAddThisMenuItemInPopupMenu(m_objSubMenuItem,m_objTypeOfDataThirdPopupMenu );
             SetMenuItemPropertyWithMainFrameListener("ADX",m_objTypeOfDataThirdPopupMenu,false );
             SetMenuItemPropertyWithMainFrameListener("Aroon",m_objTypeOfDataThirdPopupMenu,false );
             SetMenuItemPropertyWithMainFrameListener("Chaikin Volatility",m_objTypeOfDataThirdPopupMenu,false );
             SetMenuItemPropertyWithMainFrameListener("Open Interest",m_objTypeOfDataThirdPopupMenu,false );
             SetMenuItemPropertyWithMainFrameListener("Directional Movement",m_objTypeOfDataThirdPopupMenu,false );
             SetMenuItemPropertyWithMainFrameListener("TRIX",m_objTypeOfDataThirdPopupMenu,false );
             // Each following sub menu gets a fixed separator before it and stays in the popup
             // whatever its item count.
             m_objTypeOfDataThirdPopupMenu.addSeparator();
             Menu m_objSubMenuItem1 = new Menu("Distrubution's",true);
             m_objTypeOfDataThirdPopupMenu.add(m_objSubMenuItem1);
             SetSubMenuItemPropertyWithMainFrameListener("Accumulation Distribution",m_objSubMenuItem1 ,false);
             SetSubMenuItemPropertyWithMainFrameListener("Williams Accumulation Distribution",m_objSubMenuItem1 ,false);
             m_objTypeOfDataThirdPopupMenu.addSeparator();
             Menu m_objSubMenuItem3 = new Menu("Oscillator's",true);
             m_objTypeOfDataThirdPopupMenu.add(m_objSubMenuItem3);
             SetSubMenuItemPropertyWithMainFrameListener("Aroon Oscillator",m_objSubMenuItem3,false );
             SetSubMenuItemPropertyWithMainFrameListener("Chaikin Oscillator",m_objSubMenuItem3  ,false);
             SetSubMenuItemPropertyWithMainFrameListener("ChandeMomentumOscillator",m_objSubMenuItem3 ,false);
             SetSubMenuItemPropertyWithMainFrameListener("Price Oscillator",m_objSubMenuItem3 ,false);
             SetSubMenuItemPropertyWithMainFrameListener("DetrendedPriceOscillator" ,m_objSubMenuItem3,false );
             SetSubMenuItemPropertyWithMainFrameListener("Elliot Oscillator",m_objSubMenuItem3  ,true);
             SetSubMenuItemPropertyWithMainFrameListener("Ultimate Oscillator",m_objSubMenuItem3  ,false);
             SetSubMenuItemPropertyWithMainFrameListener("Volume Oscillator",m_objSubMenuItem3, true );
             SetSubMenuItemPropertyWithMainFrameListener("Stochastic Oscillator",m_objSubMenuItem3,false  );
             // This item goes back on the popup itself, after the oscillator sub menu, so its true
             // flag separates it from that sub menu when the item is kept.
             SetMenuItemPropertyWithMainFrameListener("Average True Range",m_objTypeOfDataThirdPopupMenu,true  );
             SetMenuItemPropertyWithMainFrameListener("Bollinger Band Width",m_objTypeOfDataThirdPopupMenu,false  );
             SetMenuItemPropertyWithMainFrameListener("Change",m_objTypeOfDataThirdPopupMenu,false  );
             SetMenuItemPropertyWithMainFrameListener("Ease Of Movement",m_objTypeOfDataThirdPopupMenu,false  );
             m_objTypeOfDataThirdPopupMenu.addSeparator();
             Menu m_objSubMenuItem4 = new Menu("Volume",true);
             m_objTypeOfDataThirdPopupMenu.add(m_objSubMenuItem4);
             SetSubMenuItemPropertyWithMainFrameListener("Volume Chart",m_objSubMenuItem4,false  );
             SetSubMenuItemPropertyWithMainFrameListener("Volume Rate Of Change",m_objSubMenuItem4,false  );
             SetSubMenuItemPropertyWithMainFrameListener("Positive Volume Index",m_objSubMenuItem4,false  );
             SetSubMenuItemPropertyWithMainFrameListener("Negative Volume Index",m_objSubMenuItem4 ,true );
             SetSubMenuItemPropertyWithMainFrameListener("On Balance Volume",m_objSubMenuItem4,false  );
             SetSubMenuItemPropertyWithMainFrameListener("Price And Volume Trend",m_objSubMenuItem4,false  );
             m_objTypeOfDataThirdPopupMenu.addSeparator();
             Menu m_objSubMenuItem5 = new Menu("Index's",true);
             m_objTypeOfDataThirdPopupMenu.add(m_objSubMenuItem5);
             SetSubMenuItemPropertyWithMainFrameListener("Accumulation SwingIndex" , m_objSubMenuItem5 ,false );
             SetSubMenuItemPropertyWithMainFrameListener("Commodity Channel Index" , m_objSubMenuItem5,false  );
             SetSubMenuItemPropertyWithMainFrameListener("Force Index" ,m_objSubMenuItem5,false );
             SetSubMenuItemPropertyWithMainFrameListener("Money Flow Index", m_objSubMenuItem5,true );
             SetSubMenuItemPropertyWithMainFrameListener("Performance Index" ,m_objSubMenuItem5,false );
             SetSubMenuItemPropertyWithMainFrameListener("Relative Strength Index" ,m_objSubMenuItem5  ,false);
             SetSubMenuItemPropertyWithMainFrameListener("Swing Index" ,m_objSubMenuItem5 ,false );
             SetSubMenuItemPropertyWithMainFrameListener("TradeVolumeIndex" ,m_objSubMenuItem5,false );
             SetSubMenuItemPropertyWithMainFrameListener("True Strength Index" ,m_objSubMenuItem5 ,false );
             SetSubMenuItemPropertyWithMainFrameListener("Mass Index" ,m_objSubMenuItem5  ,false);
             // Same check as for Deviation's: if no index item was kept, the Index's sub menu is
             // removed and no separator is added after it.
             CheckWhetherToAddThisMenuItemInPopupMenu(m_objSubMenuItem5,m_objTypeOfDataThirdPopupMenu );
             SetMenuItemPropertyWithMainFrameListener("ChaikinMoneyFlow",m_objTypeOfDataThirdPopupMenu,false  );
             SetMenuItemPropertyWithMainFrameListener("High Low Spread",m_objTypeOfDataThirdPopupMenu,false  );
             SetMenuItemPropertyWithMainFrameListener("MACD",m_objTypeOfDataThirdPopupMenu,false  );
             SetMenuItemPropertyWithMainFrameListener("Median Price",m_objTypeOfDataThirdPopupMenu,false  );
             SetMenuItemPropertyWithMainFrameListener("Momentum",m_objTypeOfDataThirdPopupMenu,false  );
             SetMenuItemPropertyWithMainFrameListener("Price Rate Of Change",m_objTypeOfDataThirdPopupMenu,false  );
             SetMenuItemPropertyWithMainFrameListener("Typical Price",m_objTypeOfDataThirdPopupMenu,false  );
             SetMenuItemPropertyWithMainFrameListener("VerticalHorizontalFilter",m_objTypeOfDataThirdPopupMenu,false  );
             SetMenuItemPropertyWithMainFrameListener("Williams%R",m_objTypeOfDataThirdPopupMenu,true  );
             SetMenuItemPropertyWithMainFrameListener("Weighted Closed",m_objTypeOfDataThirdPopupMenu,false  );
         }
         // Reached only for non-performance charts, because the performance branch returns early.
         return  m_objTypeOfDataThirdPopupMenu;
     }

   /**
    * This method is used to add Price Indicators as menu items to PopupMenu(m_objTypeOfDataFourthPopupMenu)
    * @return m_objTypeOfDataFourthPopupMenu as a Popup Menu cotains Menu items
    */
    public PopupMenu GetTypeOfDataFourthPopupMenu()
    {
        // Top-level items here go through the price indicators table, while the Line's sub menu
        // items are added with no table check because their parent is the fourth popup.
        SetMenuItemPropertyWithMainFrameListener("Bollinger On price",m_objTypeOfDataFourthPopupMenu,false );
        SetMenuItemPropertyWithMainFrameListener("Dema",m_objTypeOfDataFourthPopupMenu ,true);
        SetMenuItemPropertyWithMainFrameListener("Tema",m_objTypeOfDataFourthPopupMenu,false );
        m_objTypeOfDataFourthPopupMenu.addSeparator();
        // Added before its items so the sub menu helper can find the fourth popup through
        // getParent().
        Menu m_objSubMenuItem9 = new Menu("Line's",true);
        m_objTypeOfDataFourthPopupMenu.add(m_objSubMenuItem9);
        SetSubMenuItemPropertyWithMainFrameListener("Dyanamic Horizontal Line",m_objSubMenuItem9,false  );
        SetSubMenuItemPropertyWithMainFrameListener("Vertical Line",m_objSubMenuItem9,true  );
        SetSubMenuItemPropertyWithMainFrameListener("Horizontal Line",m_objSubMenuItem9,false  );
        SetMenuItemPropertyWithMainFrameListener("Envelope",m_objTypeOfDataFourthPopupMenu,true );
        SetMenuItemPropertyWithMainFrameListener("IchiMoku",m_objTypeOfDataFourthPopupMenu,false );
        SetMenuItemPropertyWithMainFrameListener("Keltner Channel",m_objTypeOfDataFourthPopupMenu,false );
        SetMenuItemPropertyWithMainFrameListener("Linear Regression",m_objTypeOfDataFourthPopupMenu,false );
        SetMenuItemPropertyWithMainFrameListener("Moving Average",m_objTypeOfDataFourthPopupMenu,false );
        SetMenuItemPropertyWithMainFrameListener("Parabolic SAR",m_objTypeOfDataFourthPopupMenu ,true);
        SetMenuItemPropertyWithMainFrameListener("Pivot Point",m_objTypeOfDataFourthPopupMenu,false );
        SetMenuItemPropertyWithMainFrameListener("Swing",m_objTypeOfDataFourthPopupMenu,false );
        SetMenuItemPropertyWithMainFrameListener("Super Trend",m_objTypeOfDataFourthPopupMenu,false );
        SetMenuItemPropertyWithMainFrameListener("Volume On Price",m_objTypeOfDataFourthPopupMenu,false );
        SetMenuItemPropertyWithMainFrameListener("Zig Zag",m_objTypeOfDataFourthPopupMenu ,true);

        return m_objTypeOfDataFourthPopupMenu ;

    }


    /**
     * Builds the tools popup. Its top-level items and the Fibonacci, Line and Geometric sub menu
     * items are all checked against the tools table, and every kept item reports to the main
     * frame.
     */
    public PopupMenu GetTypeOfDataFifthPopupMenu()
    {
        SetMenuItemPropertyWithMainFrameListener("Buy Signal",m_objTypeOfDataFifthPopupMenu ,false);
        SetMenuItemPropertyWithMainFrameListener("Sell Signal",m_objTypeOfDataFifthPopupMenu ,false);
        // This separator is added whatever the filter decided for the two signal items above it.
        m_objTypeOfDataFifthPopupMenu.addSeparator();
        // Added to the popup before its items, because the sub menu helper needs the parent to
        // choose the tools rule.
        Menu m_objSubMenuItem6 = new Menu("Fibonacci ",true);
        m_objTypeOfDataFifthPopupMenu.add(m_objSubMenuItem6);
        SetSubMenuItemPropertyWithMainFrameListener("Arc",m_objSubMenuItem6,false  );
        SetSubMenuItemPropertyWithMainFrameListener("Fan",m_objSubMenuItem6,false  );
        SetSubMenuItemPropertyWithMainFrameListener("Retrace",m_objSubMenuItem6,false  );
        SetSubMenuItemPropertyWithMainFrameListener("Price Extension",m_objSubMenuItem6 ,true);
        SetSubMenuItemPropertyWithMainFrameListener("Time Extension",m_objSubMenuItem6,false  );
        SetSubMenuItemPropertyWithMainFrameListener("Time Zones",m_objSubMenuItem6,false  );
        SetSubMenuItemPropertyWithMainFrameListener("Ruler",m_objSubMenuItem6,false  );

        // The true flag puts a separator between the Fibonacci sub menu and Gann Fan only when
        // Gann Fan is kept.
        SetMenuItemPropertyWithMainFrameListener("Gann Fan",m_objTypeOfDataFifthPopupMenu ,true  );
        SetMenuItemPropertyWithMainFrameListener("Gann Line",m_objTypeOfDataFifthPopupMenu ,false );
        SetMenuItemPropertyWithMainFrameListener("Gann Box",m_objTypeOfDataFifthPopupMenu,false );
        m_objTypeOfDataFifthPopupMenu.addSeparator();
        Menu m_objSubMenuItem7 = new Menu("Line",true);
        m_objTypeOfDataFifthPopupMenu.add(m_objSubMenuItem7);
        SetSubMenuItemPropertyWithMainFrameListener("Segment",m_objSubMenuItem7,false  );
        SetSubMenuItemPropertyWithMainFrameListener("By Point",m_objSubMenuItem7,false  );
        SetSubMenuItemPropertyWithMainFrameListener("By Angle",m_objSubMenuItem7,false  );
        SetSubMenuItemPropertyWithMainFrameListener("By Percentage",m_objSubMenuItem7,false  );
        SetSubMenuItemPropertyWithMainFrameListener("Arrow",m_objSubMenuItem7,false  );
        SetSubMenuItemPropertyWithMainFrameListener("Horizontal",m_objSubMenuItem7,true  );
        SetSubMenuItemPropertyWithMainFrameListener("Vertical",m_objSubMenuItem7,false  );
        SetSubMenuItemPropertyWithMainFrameListener("EquidistantChannel",m_objSubMenuItem7,false  );
        SetSubMenuItemPropertyWithMainFrameListener("Parallel",m_objSubMenuItem7  ,true);
        SetSubMenuItemPropertyWithMainFrameListener("GibbesMedian",m_objSubMenuItem7,false  );
        SetSubMenuItemPropertyWithMainFrameListener("Regression",m_objSubMenuItem7,false  );
        SetSubMenuItemPropertyWithMainFrameListener("RayLine",m_objSubMenuItem7,false  );
        SetSubMenuItemPropertyWithMainFrameListener("Tirone Levels",m_objSubMenuItem7,false  );
        SetSubMenuItemPropertyWithMainFrameListener("Quadrant Lines",m_objSubMenuItem7,false  );
        m_objTypeOfDataFifthPopupMenu.addSeparator();
        Menu m_objSubMenuItem8 = new Menu("Geometric",true);
        m_objTypeOfDataFifthPopupMenu.add(m_objSubMenuItem8);
        SetSubMenuItemPropertyWithMainFrameListener("Rectangle",m_objSubMenuItem8,false  );
        SetSubMenuItemPropertyWithMainFrameListener("Triangle",m_objSubMenuItem8,false  );
        SetSubMenuItemPropertyWithMainFrameListener("Ellipse",m_objSubMenuItem8,false  );
        SetSubMenuItemPropertyWithMainFrameListener("WolfWave",m_objSubMenuItem8,true  );
        SetMenuItemPropertyWithMainFrameListener("Andrews/Schiff PitchFork",m_objTypeOfDataFifthPopupMenu,true  );
        SetMenuItemPropertyWithMainFrameListener("Text",m_objTypeOfDataFifthPopupMenu,false  );
        SetMenuItemPropertyWithMainFrameListener("Speed Lines",m_objTypeOfDataFifthPopupMenu,true  );
        return m_objTypeOfDataFifthPopupMenu ;

    }

    /**
     * Has no table check, so each listed label is added for any version and its action command
     * goes to the main frame.
     */
    public PopupMenu GetTypeOfDataSixthPopupMenu()
    {
        SetMenuItemPropertyWithMainFrameListener("Save Template",m_objTypeOfDataSixthPopupMenu,false );
        SetMenuItemPropertyWithMainFrameListener("Load Template",m_objTypeOfDataSixthPopupMenu ,false);
        SetMenuItemPropertyWithMainFrameListener("Settings",m_objTypeOfDataSixthPopupMenu,true );
        SetMenuItemPropertyWithMainFrameListener("Chart Time Setting",m_objTypeOfDataSixthPopupMenu,false );
        SetMenuItemPropertyWithMainFrameListener("Print",m_objTypeOfDataSixthPopupMenu,true );
        SetMenuItemPropertyWithMainFrameListener("Export To Excel",m_objTypeOfDataSixthPopupMenu,false );

        return m_objTypeOfDataSixthPopupMenu ;
    }

    /**
     * Like the sixth popup, both labels are added without a version check.
     */
    public PopupMenu GetTypeOfDataSeventhPopupMenu()
    {
        SetMenuItemPropertyWithMainFrameListener("Back Test",m_objTypeOfDataSeventhPopupMenu,false );
        SetMenuItemPropertyWithMainFrameListener("Candle Stick Patterns" ,m_objTypeOfDataSeventhPopupMenu,false);
        return m_objTypeOfDataSeventhPopupMenu ;
    }

    /**
     * Adds one item to the first or second popup with this object as its listener. The first popup
     * keeps only labels that PriceChartTypesHashTable accepts for the main frame's version, the
     * second keeps every label, and any other popup is left unchanged. The label also serves as
     * the action command that actionPerformed reads.
     */
    private void SetMenuItemProperty(String f_strMenuItemName ,PopupMenu f_objPopupMenu, boolean f_bAddSeparator)
    {
        if(f_objPopupMenu == m_objTypeOfDataFirstPopupMenu)
        {
             if(GeneralMethods.PriceChartTypesHashTable(f_strMenuItemName ,m_objMainFrameClass.m_strVersion))
             {
                if(f_bAddSeparator)
                {
                    // Inside the filter check, so a rejected label adds no separator either.
                    f_objPopupMenu.addSeparator();
                }
                MenuItem l_objMenuItem = new MenuItem(f_strMenuItemName);
                l_objMenuItem.setActionCommand(f_strMenuItemName);
                l_objMenuItem.addActionListener(this);
                l_objMenuItem.setFont(m_objFont);
                f_objPopupMenu.add(l_objMenuItem);
            }
        }
        else if(f_objPopupMenu == m_objTypeOfDataSecondPopupMenu)
        {
              // No version filter here: the labels come from the chart type's own list in
              // PopUPMenuCreation or from the fixed list in GetTypeOfDataSecondPopupMenu.
              if(f_bAddSeparator)
             {
                 f_objPopupMenu.addSeparator();
             }
             MenuItem l_objMenuItem = new MenuItem(f_strMenuItemName);
             l_objMenuItem.setActionCommand(f_strMenuItemName);
             l_objMenuItem.addActionListener(this);
             l_objMenuItem.setFont(m_objFont);
             f_objPopupMenu.add(l_objMenuItem);
        }



    }

      /**
       * Adds one item with the main frame as its listener and picks the filter from the popup
       * field passed in. The fourth popup uses the price indicators table, the third uses the
       * price studies table unless the chart is a performance chart, the fifth uses the tools
       * table, and the sixth and seventh have no check. The first and second popups are not
       * handled and get nothing.
       */
      private void SetMenuItemPropertyWithMainFrameListener(String f_strMenuItemName ,PopupMenu f_objPopupMenu, boolean f_bAddSeparator)
    {

        if(f_objPopupMenu == m_objTypeOfDataFourthPopupMenu)
       {
            if(GeneralMethods.PriceIndicatorsHashTable(f_strMenuItemName ,m_objMainFrameClass.m_strVersion))
            {
                 if(f_bAddSeparator)
                 {
                     f_objPopupMenu.addSeparator();
                 }
                 MenuItem l_objMenuItem = new MenuItem(f_strMenuItemName);
                 l_objMenuItem.setActionCommand(f_strMenuItemName);
                 l_objMenuItem.addActionListener(m_objMainFrameClass);
                 l_objMenuItem.setFont(m_objFont);
                 f_objPopupMenu.add(l_objMenuItem);
            }
       }
       else if(f_objPopupMenu == m_objTypeOfDataThirdPopupMenu)
       {
            // The performance test comes first, so the studies table is consulted only for other
            // chart types.
            if(m_objMainFrameClass.m_nChartType ==  CInfoFeedChartConstants.PERFORMANCECHARTTYPE || GeneralMethods.PriceStudiesHashTable(f_strMenuItemName ,m_objMainFrameClass.m_strVersion))
            {

                if(f_bAddSeparator)
                 {
                     f_objPopupMenu.addSeparator();
                 }
                 MenuItem l_objMenuItem = new MenuItem(f_strMenuItemName);
                 l_objMenuItem.setActionCommand(f_strMenuItemName);
                 l_objMenuItem.addActionListener(m_objMainFrameClass);
                 l_objMenuItem.setFont(m_objFont);
                 f_objPopupMenu.add(l_objMenuItem);
            }
          
       }
       else if(f_objPopupMenu == m_objTypeOfDataFifthPopupMenu)
       {
           if(GeneralMethods.ToolsHashTable(f_strMenuItemName ,m_objMainFrameClass.m_strVersion))
           {
                if(f_bAddSeparator)
                {
                     f_objPopupMenu.addSeparator();
                }
                MenuItem l_objMenuItem = new MenuItem(f_strMenuItemName);
                l_objMenuItem.setActionCommand(f_strMenuItemName);
                l_objMenuItem.addActionListener(m_objMainFrameClass);
                l_objMenuItem.setFont(m_objFont);
                f_objPopupMenu.add(l_objMenuItem);
            }

       }
       else if(f_objPopupMenu == m_objTypeOfDataSixthPopupMenu)
       {
            if(f_bAddSeparator)
             {
                 f_objPopupMenu.addSeparator();
             }
             MenuItem l_objMenuItem = new MenuItem(f_strMenuItemName);
             l_objMenuItem.setActionCommand(f_strMenuItemName);
             l_objMenuItem.addActionListener(m_objMainFrameClass);
             l_objMenuItem.setFont(m_objFont);
             f_objPopupMenu.add(l_objMenuItem);

       }
       else if(f_objPopupMenu == m_objTypeOfDataSeventhPopupMenu)
       {
           if(f_bAddSeparator)
             {
                 f_objPopupMenu.addSeparator();
             }
             MenuItem l_objMenuItem = new MenuItem(f_strMenuItemName);
             l_objMenuItem.setActionCommand(f_strMenuItemName);
             l_objMenuItem.addActionListener(m_objMainFrameClass);
             l_objMenuItem.setFont(m_objFont);
             f_objPopupMenu.add(l_objMenuItem);
       }


    }
   /**
    * This method removes the sub menu from the popup menu when it has no items,
    * otherwise adds a separator after it
    * @param f_objMenuItem obtains the MenuItem Object
    * @param f_objPopupMenu contains the sub menu
    */
    private void CheckWhetherToAddThisMenuItemInPopupMenu(Menu f_objMenuItem, PopupMenu f_objPopupMenu)
   {
        // An empty sub menu is removed so the popup shows no header with nothing under it; a
        // non-empty one gets a separator after it to set off the next top-level item.
        if( f_objMenuItem.getItemCount() == 0)
        {
             f_objPopupMenu.remove(f_objMenuItem);
        }
        else
        {
             f_objPopupMenu.addSeparator();
        }
   }

    /**
     * Adds one item to a sub menu and picks the rule from the popup that holds the sub menu, so
     * the sub menu must already be added there. The third popup uses the studies table, the fourth
     * has no check and the fifth uses the tools table. The separator flag adds a separator inside
     * the sub menu, before the item.
     */
    private void SetSubMenuItemPropertyWithMainFrameListener(String f_strMenuItemName,
                                             Menu f_objPopupMenu, boolean f_bAddSeparator)
    {
         // The parent is compared with the popup fields; a sub menu inside any other container
         // gets no item.
         if(f_objPopupMenu.getParent().equals(m_objTypeOfDataThirdPopupMenu))
         {
                if(GeneralMethods.PriceStudiesHashTable(f_strMenuItemName,m_objMainFrameClass.m_strVersion))
                {
                    if(f_bAddSeparator)
                   {
                        f_objPopupMenu.addSeparator();
                   }
                   MenuItem l_objMenuItem = new MenuItem(f_strMenuItemName);
                   l_objMenuItem.setActionCommand(f_strMenuItemName);
                   l_objMenuItem.addActionListener(m_objMainFrameClass);
                   l_objMenuItem.setFont(m_objFont);
                   f_objPopupMenu.add(l_objMenuItem);
                }
          }
          else if(f_objPopupMenu.getParent().equals(m_objTypeOfDataFourthPopupMenu))
          {
            // No table check, so every Line's label in the fourth popup is added for any version.
            if(f_bAddSeparator)
             {
                f_objPopupMenu.addSeparator();
             }
             MenuItem l_objMenuItem = new MenuItem(f_strMenuItemName);
             l_objMenuItem.setActionCommand(f_strMenuItemName);
             l_objMenuItem.addActionListener(m_objMainFrameClass);
             l_objMenuItem.setFont(m_objFont);
             f_objPopupMenu.add(l_objMenuItem);
          }
          else if(f_objPopupMenu.getParent().equals(m_objTypeOfDataFifthPopupMenu))
          {
              // Fibonacci, Line and Geometric items use the same tools table as the fifth popup's
              // top-level items.
              if(GeneralMethods.ToolsHashTable(f_strMenuItemName ,m_objMainFrameClass.m_strVersion))
              {
                 if(f_bAddSeparator)
                 {
                    f_objPopupMenu.addSeparator();
                 }
                 MenuItem l_objMenuItem = new MenuItem(f_strMenuItemName);
                 l_objMenuItem.setActionCommand(f_strMenuItemName);
                 l_objMenuItem.addActionListener(m_objMainFrameClass);
                 l_objMenuItem.setFont(m_objFont);
                 f_objPopupMenu.add(l_objMenuItem);
               }
          }

    }
     /**
      * Removes component 0 from the panel only while the flag says the text field was inserted,
      * then clears the flag so a second call does nothing.
      */
     public void checkforRemoveOfXTicksTextField() {
        if(m_bXFlag)
        {
             // Depends on addTextField having placed the field at index 0 and on nothing having
             // been inserted ahead of it since.
             m_objMenuPanel.remove(0);
             m_bXFlag = false;
        }
    }

    /**
     * This method is used to add the menuItems for the seconde popupMenu according
     * to the Selected frist button menu item
     * @param f_objChartTypeHashElements contains the ChartTypeHashElements for the selected chart type
     */
    public void PopUPMenuCreation(ChartTypeHashElements f_objChartTypeHashElements)
    {

        // Clears the popup first, so switching chart types replaces the period list instead of
        // appending to it.
        m_objTypeOfDataSecondPopupMenu.removeAll();
        MenuItem l_objMenuItem = null;
        String l_strMenuItem;
        // Starts true, meaning the second button should be reset to the default. It turns false
        // once the button's current text matches any item, ignoring case, so a period that is
        // still valid is kept; for example, a button showing 1 Year keeps that text when the new
        // list contains 1 Year.
        boolean l_bCheckFlagForDefaultValue = true;
         for (int i = 0; i < f_objChartTypeHashElements.m_strMenuItems.length; i++) {
                l_strMenuItem = f_objChartTypeHashElements.m_strMenuItems[i];
                if (m_objTypeOfDataSecondButton.getText().equalsIgnoreCase(l_strMenuItem)) {
                     l_bCheckFlagForDefaultValue = false;

                }
                // MenuItemsSeparator is a marker in the item list that becomes a separator instead
                // of a menu item.
                if (l_strMenuItem.equalsIgnoreCase("MenuItemsSeparator")) {
                     m_objTypeOfDataSecondPopupMenu.addSeparator();
                 } else {
                     // Passing the second popup means the item is added without a version check
                     // and reports to actionPerformed.
                     SetMenuItemProperty(l_strMenuItem, m_objTypeOfDataSecondPopupMenu, false);
                 }
          }
         // Forces the default even when the current text is in the list, but only when a previous
         // ChartTypes exists with a nonzero type that differs from the new one and the new type is
         // 2. Going from type 1 to type 2 resets the button, while selecting type 2 again keeps
         // it. m_objChartTypes is read here before actionPerformed replaces it, so the comparison
         // is with the previous selection.
         if (null != m_objMainFrameClass.m_objChartTypes
        && m_objMainFrameClass.m_objChartTypes.m_nChartType != 0
        && m_objMainFrameClass.m_objChartTypes.m_nChartType != f_objChartTypeHashElements.m_nChartType
        && f_objChartTypeHashElements.m_nChartType == 2) {
            l_bCheckFlagForDefaultValue = true;
         }
     if (l_bCheckFlagForDefaultValue)
        {
        // m_nDefaultIndex must be a valid index into m_strMenuItems, or this throws
        // ArrayIndexOutOfBoundsException.
        m_objTypeOfDataSecondButton.setText(f_objChartTypeHashElements.m_strMenuItems[f_objChartTypeHashElements.m_nDefaultIndex]);
        }
       // The chart period becomes the field's text; when the new chart type needs no field, any
       // field already shown is taken out.
       if(f_objChartTypeHashElements.m_bXFlag) //To check whether to add TextField
       {
           addTextField(f_objChartTypeHashElements.m_nChartPeriod);
       }
       else
       {
            checkforRemoveOfXTicksTextField();
       }
    }

    /**
     * This method is used to perform the action for the menu items.
     * @param e contains ActionEvent object
     */

    public void actionPerformed(ActionEvent e)
    {
        // A command found in the chart type table came from the first popup; any other command is
        // treated as a period label from the second popup.
        if(m_objMenuPanel.m_objChartTypeHashTable.containsKey(e.getActionCommand()))
        {
            m_objTypeOfDataFirstButton.setText (e.getActionCommand() );
            ChartTypeHashElements l_objChartTypeHashElements  = m_objMenuPanel.m_objChartTypeHashTable.get( e.getActionCommand());
            String[] l_strMenuItems =  l_objChartTypeHashElements.m_strMenuItems;
            // Runs before setChartTypes so that the new ChartTypes is built from the second
            // button's text after any reset to the default.
            PopUPMenuCreation(l_objChartTypeHashElements);
            m_objMainFrameClass.setChartTypes(new ChartTypes(l_objChartTypeHashElements,m_objTypeOfDataSecondButton.getText ()));
        }
        else
        {
           // Looks up the chart type named on the first button, so the new period is combined with
           // the chart type chosen earlier.
           ChartTypeHashElements l_objChartTypeHashElements  = m_objMenuPanel.m_objChartTypeHashTable.get(m_objTypeOfDataFirstButton.getText());
           m_objTypeOfDataSecondButton.setText (e.getActionCommand ());
           m_objMainFrameClass.setChartTypes(new ChartTypes(l_objChartTypeHashElements,m_objTypeOfDataSecondButton.getText ()));
        }

    }
    /**
     * This method is used to display popupMenu When we clicks on mainButton
     * @param f_objButton which button we clicks base on that Popup Will be shown
     * @param f_nXCordinate X-Cordinate value
     * @param f_nYCordinate Y-Cordinate value
     */
    public void showPopMenu(JButton f_objButton, int f_nXCordinate , int f_nYCordinate,int f_nCountOfPopupMenu)
    {
       // Exceptions thrown while showing a popup are caught and printed instead of reaching the
       // button handler.
       try
       {
            // Cases 1 to 7 match the popup fields in declaration order, and each case shows its
            // popup at x 0, y 18 relative to the clicked button, which is 18 pixels down from its
            // top-left corner.
            switch(f_nCountOfPopupMenu)

            {
                 case 1 :
                     m_objTypeOfDataFirstPopupMenu.show(f_objButton ,0, 18) ;
                   break  ;
                case 2 :
                    m_objTypeOfDataSecondPopupMenu.show(f_objButton ,0, 18);
                    break ;
                case 3 :
                    m_objTypeOfDataThirdPopupMenu.show(f_objButton ,0, 18);
                   break  ;
                case 4 :
                    m_objTypeOfDataFourthPopupMenu.show(f_objButton ,0, 18);
                    break  ;
                case 5 :
                    m_objTypeOfDataFifthPopupMenu.show(f_objButton ,0, 18);
                  break  ;
                case 6 :
                    m_objTypeOfDataSixthPopupMenu.show(f_objButton ,0, 18);
                   break  ;
                case 7 :
                    m_objTypeOfDataSeventhPopupMenu.show(f_objButton ,0, 18);
                   break  ;
                // An index outside 1 to 7 only prints a message and no popup is shown.
                default :
                    System.out.println("Error In AWT MENU");
                    break ;


            }

        }
        catch(Exception ex)
        {
            System.out.println("Exception In AWT MENU"+ex.getMessage());
             ex.printStackTrace();
        }
   }

    /**
     * This method is used to add the TextField.
     * @param f_nChartPeriod contains default value for X Ticks
     */
    public void addTextField(int f_nChartPeriod)
   {
        // The text is refreshed on every call, so the field shows the new chart type's period even
        // when it is already in the panel.
        m_objXValueJTextField.setText(String.valueOf(f_nChartPeriod)) ;
         if(!m_bXFlag)
         {
             // Inserted at index 0 only while the flag is false, so selecting X types again does
             // not add the field a second time.
             m_objMenuPanel.add(m_objXValueJTextField,0);
             m_bXFlag = true;
         }

   }
}
