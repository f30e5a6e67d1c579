package Chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.PopupMenu;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/******************************************************************************************************************************************/
//class for creating the menu panel
class MenuPanel extends JPanel implements ActionListener
{
	//reference to the menus
	public JButton m_objTypeOfDataFirstButton;  //button for the FirstPopupmenu
	public JButton m_objTypeOfDataSecondButton;  //button for the SecondPopupmenu
	public JButton m_objPriceIndicatorsButton;  //button for the FourthPopupmenu
	public JButton m_objIndicatorsButton;      //button for the ThirdPopupMenu
	public JButton m_objToolsButton;           //button for the FifthPopupMenu
	public JButton m_objAddOnsButton;          //button for the SeventhPopupMenu
	public JButton m_objOptionsButton;         //button for the SixthPopupMenu
	public JLabel m_objActiveLabel;            //JLabel in which Loading image is set
	
	public AWTMenu m_objInAWT;
	public SwingMenu m_objInSwing;

	/**
	 * Despite the trailing note, this is the AWT TextField created when the flag is true.
	 */
	public TextField m_objXValueTextField; //reference of the Ticks Textbox Swing
	/**
	 * Despite the trailing note, this is the JTextField created when the flag is false.
	 */
	public JTextField m_objXValueJTextField; //reference of the X Ticks TextBox for AWT
	
	MainFrameClass m_objMainFrameClass;
	GeneralMenu m_objMenus;
	
	public Hashtable<String, ChartTypeHashElements> m_objChartTypeHashTable;
	private boolean m_bCheckIfWebForSwingComponents;
	
	private Font m_objFont = new Font("Verdana",Font.PLAIN,12);
	
	Color m_objDefaultStartColor = new Color(198, 215, 235); //color - panel gradient start
	Color m_objDefaultEndColor = Color.white;  //color - panel gradient end

	public MenuPanel()
	{
		//constructor
	}

	/**
	 * The gradient runs from the start colour at half height to the end colour at the top.
	 * GradientPaint is acyclic by default, so the lower half is solid start colour. For example,
	 * with height 30, rows 15 to 29 are plain and rows 0 to 15 blend.
	 */
	public void paintComponent(Graphics f_objGraphics)
	{
		super.paintComponent(f_objGraphics);  //let UI delegate paint first
                                          //(including background filling)
		//paint background of panel
		Graphics2D l_objGraphics2D = (Graphics2D)f_objGraphics.create(); //create copy of original Graphics2D object
		l_objGraphics2D.clipRect(0,0,getWidth(),getHeight());

		//create GradientPaint
		GradientPaint l_objGradientPaint = new GradientPaint(0,getHeight()/2,m_objDefaultStartColor,0,0,m_objDefaultEndColor);

		//print gradient
		l_objGraphics2D.setPaint(l_objGradientPaint);
		l_objGraphics2D.fillRect(0,0,getWidth(),getHeight());

		l_objGraphics2D.dispose();  //dispose graphics


	}

	/**
	 * Builds the whole menu bar once. The flag picks the widget set: false builds an AWTMenu with
	 * a JTextField, true builds a SwingMenu with an AWT TextField. The button order here is the
	 * left-to-right order on screen.
	 */
	public void Initialize(MainFrameClass f_objMainFrameClass, Boolean f_bCheckIfWebForSwingComponents)
	{
		m_objMainFrameClass = f_objMainFrameClass;
		// The chart-type table must exist before the menus are built, because actionPerformed and
		// setIntradayAndHistoryValues look up entries by button text.
		m_objChartTypeHashTable = new Hashtable<String, ChartTypeHashElements>();
		CreateTypeOfChartHashtable();
		// Stored before any listener can fire, since actionPerformed uses it to decide which text
		// field to read.
		m_bCheckIfWebForSwingComponents = f_bCheckIfWebForSwingComponents;
		
		if(!f_bCheckIfWebForSwingComponents)
		{
			m_objInAWT = new AWTMenu();		
			m_objInAWT.SetMainFrameObject(f_objMainFrameClass);
			//create textbox
			m_objXValueJTextField = new JTextField(5);
			SetJTextFieldProperty(m_objXValueJTextField);
			
			//create menu
			m_objTypeOfDataFirstButton = new JButton("Daily");
			m_objTypeOfDataSecondButton = new JButton("1 Year");
			m_objIndicatorsButton = new JButton("Studies");
			m_objPriceIndicatorsButton = new JButton("Indicators");
			m_objToolsButton = new JButton("Tools");
			m_objAddOnsButton = new JButton("Add-ons");
			m_objOptionsButton = new JButton("Options");

			//set properties and also attach popup menu with button
			SetButtonProperty(m_objTypeOfDataFirstButton,m_objInAWT.GetTypeOfDataPopupMenu());
			SetButtonProperty(m_objTypeOfDataSecondButton,m_objInAWT.GetTypeOfDataSecondPopupMenu());
			SetButtonProperty(m_objIndicatorsButton,m_objInAWT.GetTypeOfDataThirdPopupMenu());

			// The Indicators, Tools and Add-ons buttons are added only for chart type 10001. For
			// any other type they are created but never added to the panel, though their fields
			// are still non-null.
			if(m_objMainFrameClass.m_nChartType==CInfoFeedChartConstants.TICKERPLANTCHARTTYPE)
			{
				SetButtonProperty(m_objPriceIndicatorsButton,m_objInAWT.GetTypeOfDataFourthPopupMenu());
				if(m_objMainFrameClass.m_bAddToolsModule)
					SetButtonProperty(m_objToolsButton,m_objInAWT.GetTypeOfDataFifthPopupMenu());
				// Add-ons appears only for these two exact version strings. Equals is called on
				// the literal, so a null version simply hides the button.
				if("Adv#".equals(m_objMainFrameClass.m_strVersion) || "ALRT_DISBLD_Adv#".equals(m_objMainFrameClass.m_strVersion))
					SetButtonProperty(m_objAddOnsButton,m_objInAWT.GetTypeOfDataSeventhPopupMenu());
			}
			SetButtonProperty(m_objOptionsButton,m_objInAWT.GetTypeOfDataSixthPopupMenu());

			//attach label object aligning at right side
			add(Box.createHorizontalGlue());
			m_objActiveLabel = new JLabel();
			m_objActiveLabel.setMaximumSize(new Dimension(19, 18));
			m_objActiveLabel.setMinimumSize(new Dimension(19, 18));
			m_objActiveLabel.setPreferredSize(new Dimension(19, 18));
			add(m_objActiveLabel);
			
			// Called last, after every button exists, so the menu object can see the finished
			// panel and its buttons.
			m_objInAWT.Initialize(this);		
			m_objMenus = m_objInAWT;
		}
		else
		{
			m_objInSwing = new SwingMenu();
			m_objInSwing.SetMainFrameObject(f_objMainFrameClass);

			m_objXValueTextField = new java.awt.TextField(5);
			SetTextFieldProperty(m_objXValueTextField);
			
			m_objTypeOfDataFirstButton = new JButton("Daily");
			m_objTypeOfDataSecondButton = new JButton("1 Year");
			m_objIndicatorsButton = new JButton("Studies");
			m_objPriceIndicatorsButton = new JButton("Indicators");
			m_objToolsButton = new JButton("Tools");
			m_objAddOnsButton = new JButton("Add-ons");
			m_objOptionsButton = new JButton("Options");

			//set properties and also attach popup menu with button
			SetButtonProperty(m_objTypeOfDataFirstButton,null);
			SetButtonProperty(m_objTypeOfDataSecondButton,null);
			SetButtonProperty(m_objIndicatorsButton,null);
			if(m_objMainFrameClass.m_nChartType==CInfoFeedChartConstants.TICKERPLANTCHARTTYPE)
			{
				SetButtonProperty(m_objPriceIndicatorsButton,null);
				if(m_objMainFrameClass.m_bAddToolsModule)
					SetButtonProperty(m_objToolsButton,null);
				if("Adv#".equals(m_objMainFrameClass.m_strVersion) || "ALRT_DISBLD_Adv#".equals(m_objMainFrameClass.m_strVersion))
					SetButtonProperty(m_objAddOnsButton,null);
			}
			SetButtonProperty(m_objOptionsButton,null);

			//attach label object aligning at right side
			add(Box.createHorizontalGlue());
			m_objActiveLabel = new JLabel();
			m_objActiveLabel.setMaximumSize(new Dimension(19, 18));
			m_objActiveLabel.setMinimumSize(new Dimension(19, 18));
			m_objActiveLabel.setPreferredSize(new Dimension(19, 18));
			add(m_objActiveLabel);
			
			m_objInSwing.Initialize(this);		
			m_objMenus = m_objInSwing;		
		}
	}
	//for AWT
	public void SetTextFieldProperty(TextField f_objTextField)
	{
		f_objTextField.setColumns(5);
		f_objTextField.setMinimumSize(new Dimension(36,18));
		f_objTextField.setMaximumSize(new Dimension(72, 18));
		f_objTextField.setPreferredSize(new Dimension(54, 18));
		f_objTextField.addActionListener(this);
		f_objTextField.setText("1");
	}
	//for Swing
	public void SetJTextFieldProperty(JTextField f_objJTextField)
	{
		f_objJTextField.setMinimumSize(new Dimension(36,18));
		f_objJTextField.setMaximumSize(new Dimension(72, 18));
		f_objJTextField.setPreferredSize(new Dimension(54, 18));
		f_objJTextField.addActionListener(this);
		f_objJTextField.setText("1");
	}

	/**
	 * Only Enter in the period text field is handled. Other sources that share this listener are
	 * ignored.
	 */
	public void actionPerformed(ActionEvent f_objActionEvent)
	{
		if ((f_objActionEvent.getSource() == m_objXValueTextField) ||
							(f_objActionEvent.getSource() == m_objXValueJTextField))
		{
			int l_nXTickValue; //variable for storing Ticks Value
			try
			{
				// The flag decides which text field holds the value. Only one of the two fields is
				// ever created, so the other stays null.
				if(m_bCheckIfWebForSwingComponents)
					l_nXTickValue = Integer.valueOf(m_objXValueTextField.getText()).intValue();
				else
					l_nXTickValue = Integer.valueOf(m_objXValueJTextField.getText()).intValue();
			}
			catch(Exception l_objEx)
			//if invalid Ticks value given by user so reset value
			{
				if(m_bCheckIfWebForSwingComponents)
					m_objXValueTextField.setText("");
				else
					m_objXValueJTextField.setText("");
				JOptionPane.showMessageDialog(this,"Enter Numerical Value > 0");
				return;
			}
			// Accepted range is 1 to 2147483646. Values beyond that already fail the parse, so
			// only exactly 2147483647 is caught by the upper bound.
			if(l_nXTickValue<=0 || l_nXTickValue>=Integer.MAX_VALUE) //if invalid Ticks Value
			{
				//reset the Ticks Value
				if(m_bCheckIfWebForSwingComponents)
					m_objXValueTextField.setText("");
				else
					m_objXValueJTextField.setText("");
				JOptionPane.showMessageDialog(this,"Enter Numerical Value > 0");
				return;
			}
			//else if valid ticks value entered by user
			ChartTypeHashElements l_objChartTypeHashElements = m_objChartTypeHashTable.get(m_objTypeOfDataFirstButton.getText());
			// This writes into the shared table entry, so the new period stays with that chart
			// type for later lookups as well.
			l_objChartTypeHashElements.m_nChartPeriod = l_nXTickValue;
			m_objMainFrameClass.setChartTypes(new ChartTypes(l_objChartTypeHashElements, m_objTypeOfDataSecondButton.getText()));
			m_objMainFrameClass.m_bIntraDay = l_objChartTypeHashElements.m_bChartIntradayFlag;
			// Applied only after the period and intraday flag are set, so the frame sees the
			// updated values.
			m_objMainFrameClass.setXTicksValue(true); //set ticks value
			
		}//end of if
	}//end of actionPerformed
	
	//create HashTable containing data according to popupmenu
	//names as keys and ChartTypeHashElements as values
	public void CreateTypeOfChartHashtable()
	{
		// Cleared first so a repeated call rebuilds the table rather than keeping stale entries.
		m_objChartTypeHashTable.clear();
		ChartTypeHashElements l_objChartTypeHashElements;
		//Tick By Tick data
		l_objChartTypeHashElements = new ChartTypeHashElements((short)0,1,true,false,new String[]{"Today","MenuItemsSeparator","1 Day","MenuItemsSeparator","1 Week"},(short)2);
		m_objChartTypeHashTable.put("Tick By Tick",l_objChartTypeHashElements);

		//Daily data
		l_objChartTypeHashElements = new ChartTypeHashElements((short)1,1,false,false,new String[]{"1 Month","3 Month","6 Month","MenuItemsSeparator","1 Year","2 Year","3 Year","5 Year","10 Year","MenuItemsSeparator","All Data"},(short)4);
		m_objChartTypeHashTable.put("Daily",l_objChartTypeHashElements);
		//Weekly data
		l_objChartTypeHashElements = new ChartTypeHashElements((short)3,1,false,false,new String[]{"1 Year","2 Year","3 Year","5 Year","10 Year","MenuItemsSeparator","All Data"},(short)0);
		m_objChartTypeHashTable.put("Weekly",l_objChartTypeHashElements);
		//Monthly data
		l_objChartTypeHashElements = new ChartTypeHashElements((short)4,1,false,false,new String[]{"1 Year","2 Year","3 Year","5 Year","10 Year","MenuItemsSeparator","All Data"},(short)0);
		m_objChartTypeHashTable.put("Monthly",l_objChartTypeHashElements);
		//Yearly data
		l_objChartTypeHashElements = new ChartTypeHashElements((short)5,1,false,false,new String[]{"10 Year","20 Year","30 Year","MenuItemsSeparator","All Data"},(short)0);
		m_objChartTypeHashTable.put("Yearly",l_objChartTypeHashElements);
		//3 Monthly data
		l_objChartTypeHashElements = new ChartTypeHashElements((short)6,1,false,false,new String[]{"5 Year","10 Year","15 Year","20 Year","MenuItemsSeparator","All Data"},(short)0);
		m_objChartTypeHashTable.put("3 Monthly",l_objChartTypeHashElements);
		//6 Monthly data
		l_objChartTypeHashElements = new ChartTypeHashElements((short)7,1,false,false,new String[]{"5 Year","10 Year","15 Year","20 Year","MenuItemsSeparator","All Data"},(short)0);
		m_objChartTypeHashTable.put("6 Monthly",l_objChartTypeHashElements);


		//intraday data, second argument is the interval in minutes
		l_objChartTypeHashElements = new ChartTypeHashElements((short)2,1,true,false,new String[]{"1 Day","MenuItemsSeparator","1 Week","MenuItemsSeparator","1 Month","3 Month","6 Month","MenuItemsSeparator","1 Year","MenuItemsSeparator","All Data"},(short)0);
		// The 1-minute to 4-hour entries share type code 2 and differ only in the period. For
		// example, "2 Hour" carries 120. Longer intervals start with longer durations: the hour
		// entries start at "1 Week" and the 3- and 4-hour entries start at "1 Month".
		m_objChartTypeHashTable.put("1 Minute",l_objChartTypeHashElements);
		l_objChartTypeHashElements = new ChartTypeHashElements((short)2,3,true,false,new String[]{"1 Day","MenuItemsSeparator","1 Week","MenuItemsSeparator","1 Month","3 Month","6 Month","MenuItemsSeparator","1 Year","MenuItemsSeparator","All Data"},(short)0);
		m_objChartTypeHashTable.put("3 Minute",l_objChartTypeHashElements);
		l_objChartTypeHashElements = new ChartTypeHashElements((short)2,5,true,false,new String[]{"1 Day","MenuItemsSeparator","1 Week","MenuItemsSeparator","1 Month","3 Month","6 Month","MenuItemsSeparator","1 Year","MenuItemsSeparator","All Data"},(short)0);
		m_objChartTypeHashTable.put("5 Minute",l_objChartTypeHashElements);
		l_objChartTypeHashElements = new ChartTypeHashElements((short)2,10,true,false,new String[]{"1 Day","MenuItemsSeparator","1 Week","MenuItemsSeparator","1 Month","3 Month","6 Month","MenuItemsSeparator","1 Year","MenuItemsSeparator","All Data"},(short)0);
		m_objChartTypeHashTable.put("10 Minute",l_objChartTypeHashElements);
		l_objChartTypeHashElements = new ChartTypeHashElements((short)2,15,true,false,new String[]{"1 Day","MenuItemsSeparator","1 Week","MenuItemsSeparator","1 Month","3 Month","6 Month","MenuItemsSeparator","1 Year","MenuItemsSeparator","All Data"},(short)0);
		m_objChartTypeHashTable.put("15 Minute",l_objChartTypeHashElements);
		l_objChartTypeHashElements = new ChartTypeHashElements((short)2,30,true,false,new String[]{"1 Day","MenuItemsSeparator","1 Week","MenuItemsSeparator","1 Month","3 Month","6 Month","MenuItemsSeparator","1 Year","MenuItemsSeparator","All Data"},(short)0);
		m_objChartTypeHashTable.put("30 Minute",l_objChartTypeHashElements);
		l_objChartTypeHashElements = new ChartTypeHashElements((short)2,60,true,false,new String[]{"1 Week","MenuItemsSeparator","1 Month","3 Month","6 Month","MenuItemsSeparator","1 Year","MenuItemsSeparator","All Data"},(short)0);
		m_objChartTypeHashTable.put("1 Hour",l_objChartTypeHashElements);
		l_objChartTypeHashElements = new ChartTypeHashElements((short)2,120,true,false,new String[]{"1 Week","MenuItemsSeparator","1 Month","3 Month","6 Month","MenuItemsSeparator","1 Year","MenuItemsSeparator","All Data"},(short)0);
		m_objChartTypeHashTable.put("2 Hour",l_objChartTypeHashElements);
		l_objChartTypeHashElements = new ChartTypeHashElements((short)2,180,true,false,new String[]{"1 Month","3 Month","6 Month","MenuItemsSeparator","1 Year","MenuItemsSeparator","All Data"},(short)0);
		m_objChartTypeHashTable.put("3 Hour",l_objChartTypeHashElements);
		l_objChartTypeHashElements = new ChartTypeHashElements((short)2,240,true,false,new String[]{"1 Month","3 Month","6 Month","MenuItemsSeparator","1 Year","MenuItemsSeparator","All Data"},(short)0);
		m_objChartTypeHashTable.put("4 Hour",l_objChartTypeHashElements);
		//Tick By Tick data with X ticks
		l_objChartTypeHashElements = new ChartTypeHashElements((short)0,100,true,true,new String[]{"Today","MenuItemsSeparator","1 Day","MenuItemsSeparator","1 Week"},(short)2);
		m_objChartTypeHashTable.put("X Ticks",l_objChartTypeHashElements);
		//Daily data with X days
		l_objChartTypeHashElements = new ChartTypeHashElements((short)1,2,false,true,new String[]{"1 Month","3 Month","6 Month","MenuItemsSeparator","1 Year","2 Year","3 Year","5 Year","10 Year","MenuItemsSeparator","All Data"},(short)4);
		m_objChartTypeHashTable.put("X Days",l_objChartTypeHashElements);
		
		//intraday data with X minutes
		l_objChartTypeHashElements = new ChartTypeHashElements((short)2,10,true,true,new String[]{"1 Day","MenuItemsSeparator","1 Week","MenuItemsSeparator","1 Month","3 Month","6 Month","MenuItemsSeparator","1 Year","MenuItemsSeparator","All Data"},(short)0);
		m_objChartTypeHashTable.put("X Minute",l_objChartTypeHashElements);
	}//end of createTypeOfChartHashtable

	//method which sets the properties of the menu button and attaches the popup menu to the button
	public void SetButtonProperty(JButton f_objButton, PopupMenu f_objPopupMenu)
	{
		f_objButton.setFont(m_objFont);
		f_objButton.setOpaque(false);  //menu buttons should not be opaque
		//add listener for buttons
		f_objButton.addMouseListener(new PopUpMenuInvokerMouseAdapter());
		f_objButton.setBorder(BorderFactory.createEmptyBorder());  //empty border

		//set dimensions
		f_objButton.setMaximumSize(new Dimension(70, 18));
		f_objButton.setMinimumSize(new Dimension(70, 18));
		f_objButton.setPreferredSize(new Dimension(70, 18));

		//attach Popupmenu to button
		if(f_objPopupMenu!=null)
			f_objButton.add(f_objPopupMenu);

		//add button to the menupanel
		add(f_objButton);

		//add space after menu button
		add(Box.createRigidArea(new Dimension(5, 18)));
	}//end of setButtonProperty

	/*
	This class is the mouse adaptor class which takes the mouse events of the menu buttons
	and shows the popup menu belonging to the clicked button.
	*/
	class PopUpMenuInvokerMouseAdapter extends MouseAdapter
	//create mouseadaptor to capture events for buttons
	{
		/**
		 * Drawing with a tool is reset on every click, even on a disabled button. The popup opens
		 * 18 pixels below the button's top, which is the button height. Menu ids are fixed:
		 * Add-ons uses 7 and Options uses 6.
		 */
		public void mouseClicked(MouseEvent f_objMouseEvent)
		//mouseclicked on buttons invoke popup menu
		{
			try
			{
				//to reset the drawing
				m_objMainFrameClass.ResetToolDrawing();
				//invoke menu on the mouse click event
				if((f_objMouseEvent.getSource() == m_objTypeOfDataFirstButton) && (m_objTypeOfDataFirstButton.isEnabled()))
				{
					m_objMenus.showPopMenu(m_objTypeOfDataFirstButton, 0, 18, 1);
				}
				if((f_objMouseEvent.getSource() == m_objTypeOfDataSecondButton) && (m_objTypeOfDataSecondButton.isEnabled()))
				{
					m_objMenus.showPopMenu(m_objTypeOfDataSecondButton, 0, 18, 2);
				}
				if((f_objMouseEvent.getSource() == m_objIndicatorsButton) && (m_objIndicatorsButton.isEnabled()))
				{
					m_objMenus.showPopMenu(m_objIndicatorsButton, 0, 18, 3);
				}
				if((f_objMouseEvent.getSource() == m_objPriceIndicatorsButton) && (m_objPriceIndicatorsButton.isEnabled()))
				{
					m_objMenus.showPopMenu(m_objPriceIndicatorsButton, 0, 18, 4);
				}
				if((f_objMouseEvent.getSource() == m_objToolsButton) && (m_objToolsButton.isEnabled()))
				{
					m_objMenus.showPopMenu(m_objToolsButton, 0, 18, 5);
				}
				if((f_objMouseEvent.getSource() == m_objAddOnsButton) && (m_objAddOnsButton.isEnabled()))
				{
					m_objMenus.showPopMenu(m_objAddOnsButton, 0, 18, 7);
				}
				if((f_objMouseEvent.getSource() == m_objOptionsButton) && (m_objOptionsButton.isEnabled()))
				{
					m_objMenus.showPopMenu(m_objOptionsButton, 0, 18, 6);
				}
			}
			catch(Exception l_objException)
			{
				l_objException.printStackTrace();
			}
		}
		public void mouseEntered(MouseEvent f_objMouseEvent)
		//when mouse entered over menu button change border of button to raised
		{
			// The cast holds because this adapter is only added to JButtons in SetButtonProperty.
			JButton l_objJButton = (JButton)f_objMouseEvent.getComponent();
			l_objJButton.setBorder(BorderFactory.createRaisedBevelBorder());
		}
		public void mouseExited(MouseEvent f_objMouseEvent)
		//when mouse exited from  menu button change border empty
		{
			JButton l_objJButton = (JButton)f_objMouseEvent.getComponent();
			l_objJButton.setBorder(BorderFactory.createEmptyBorder());
		}
	}//end of PopUpMenuInvokerMouseAdapter class

	/// <summary>
	/// Function called when user set the chart type and period
	/// </summary>
	/// <param name="f_objChartTypesElements"></param>
	public void setIntradayAndHistoryValues(ChartTypesElements f_objChartTypesElements, int f_nChartPeriod)
	{
		m_objTypeOfDataFirstButton.setText(f_objChartTypesElements.m_strChartType);
		m_objTypeOfDataSecondButton.setText(f_objChartTypesElements.m_strChartTypeDuration);
		//Function to get menu details based on selection from the hashtable
		ChartTypeHashElements l_objChartTypeHashElements = m_objChartTypeHashTable.get(f_objChartTypesElements.m_strChartType);
		ChartTypes l_objChartTypes = new ChartTypes(l_objChartTypeHashElements, m_objTypeOfDataSecondButton.getText());
		m_objMainFrameClass.m_bIntraDay = l_objChartTypeHashElements.m_bChartIntradayFlag;
		if(l_objChartTypes.m_bXFlag)
		{
			l_objChartTypeHashElements.m_nChartPeriod = f_nChartPeriod;
			l_objChartTypes.m_nChartPeriod = f_nChartPeriod;
		}
		if(m_bCheckIfWebForSwingComponents)
		{
			m_objInSwing.PopUPMenuCreation(l_objChartTypeHashElements);
			m_objXValueTextField.setText(String.valueOf(l_objChartTypes.m_nChartPeriod));
		}
		else
		{
			m_objInAWT.PopUPMenuCreation(l_objChartTypeHashElements);
			m_objXValueJTextField.setText(String.valueOf(l_objChartTypes.m_nChartPeriod));
		}
		m_objMainFrameClass.setChartTypes(l_objChartTypes);

	}//end of setIntradayAndHistoryValues

	/// <summary>
	/// Override setBackground to set the color of the menu buttons as well
	/// </summary>
	/// <param name="f_objColor"></param>
	public void setBackground(Color f_objColor)
	{
		super.setBackground(f_objColor);
		// The returned contrast colour is not used here.
		GeneralMethods.getContrastColor(f_objColor);
		if(m_objTypeOfDataFirstButton == null)
			return;
		m_objTypeOfDataFirstButton.setBackground(f_objColor);
		m_objTypeOfDataSecondButton.setBackground(f_objColor);
		m_objPriceIndicatorsButton.setBackground(f_objColor);
		m_objIndicatorsButton.setBackground(f_objColor);
		m_objToolsButton.setBackground(f_objColor);
		m_objAddOnsButton.setBackground(f_objColor);
		m_objOptionsButton.setBackground(f_objColor);
	}

	/**
	 * true shows the animated Arrows.gif, false shows the still Arrows.png. A missing resource
	 * yields a null icon, which clears the label.
	 */
	public void ChangeLoadingImage(boolean f_bDataLoadedFlag)
	{
		if(f_bDataLoadedFlag)
		{
			//enable image with loading data on background
			ImageIcon l_objIcon = createImageIcon("Arrows.gif");
			m_objActiveLabel.setIcon(l_objIcon);
		}
		else
		{
			//disable image with loading data on background
			ImageIcon l_objIcon = createImageIcon("Arrows.png");
			m_objActiveLabel.setIcon(l_objIcon);
		}
	}
	
	/** Returns an ImageIcon, or null if the path was invalid. */
	private ImageIcon createImageIcon(String path)
	{
		// The path is resolved against this class's package, so both images must sit next to the
		// Chart classes.
		URL imgURL = getClass().getResource(path);
		if (imgURL != null)
		{
			return new ImageIcon(imgURL);
		} else
		{
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}
}//end of MenuPanel class
/******************************************************************************************************************************************/
