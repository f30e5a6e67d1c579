/*
 * Provides a chart-settings window whose buttons, check boxes, combo boxes and spinner change how
 * the charts of a MainFrameClass are drawn. Each handler writes the new value into a field of this
 * frame, a field of the main frame, or directly into every Plotter in the main frame's
 * m_objNewPlotterVector, then calls start() on each plotter to redraw it. The colour fields, grid
 * flags and cursor setting value kept here are shared by all handlers: CompareWithBackGroundColor
 * reads the current background colour, so a background change must be stored before the other
 * colours are recomputed against it. setColor lets an outside picker reuse the button handlers by
 * placing a colour in m_objPickedColor for the length of one synthetic click.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * One instance is the listener for its own controls and window. Every handler tests the event
 * source, so a new control needs both a listener registration in the constructor and a matching
 * source check in the handler.
 */
class ChartSetting extends JFrame implements ActionListener,WindowListener,ItemListener,ChangeListener
{
	private JPanel m_objPanel1,m_objPanel2;
	private JLabel m_objBackGroundLabel,m_objScaleBackGroundLabel,m_objScaleTextColorLabel,m_objGridLinesColorLabel,m_objCursorSettingLabel,m_objGridLinesLabel,m_objIntradayEvenColorLabel,m_objIntradayOddColorLabel,m_objCursorModeLabel,m_objDataMenuLabel,m_objValuesOnYAxisLabel,m_objAlertLabel,m_objDisplayCursorLabel,m_objIntradaySeparationLineLabel,m_objMaxViewTickLabel;
    private JSpinner m_objMaxViewTickSpinner;
	public JButton m_objScaleBackGroundColorButton,m_objScaleTextColorButton,m_objBackGroundColorButton,m_objGridLinesColorButton,m_objIntradayEvenColorButton,m_objIntradayOddColorButton;
	private JButton m_objCloseButton;
	public JComboBox m_objCursorSettingComboBox = new JComboBox(),m_objGridLinesComboBox = new JComboBox();
	public JCheckBox m_objCursorMode,m_objDataMenuCheckBox,m_objValuesOnYAxisCheckBox,m_objAlertSound,m_objDisplayCursor,m_objIntradaySeparationLineCheckBox;
	/**
	 * The grid colour starts with alpha 200, and buttons show only its RGB part.
	 * m_objContrastColor is overwritten on every setContrastColor call.
	 */
	public Color m_objGridLinesColor = new Color(0,204,255,200),m_objBackGroundColor,m_objContrastColor,m_objScaleBackGroundColor,m_objScaleTextColor,m_objIntradayEvenColor,m_objIntradayOddColor;
	/**
	 * Cursor setting 3 is the index SetCursorType uses for "None", which matches the cursor combo
	 * box's initial selection.
	 */
	public int m_nCurserSettingValue = 3;
	/**
	 * Both flags start false, which matches "None", the first item added to the grid combo box and
	 * so its initial selection.
	 */
	public boolean m_bVerticalGridLineFlag = false,m_bHorizontalGridLineFlag = false;
	private MainFrameClass m_objMainFrameClass;
	/**
	 * This is non-null only while setColor is running; chooseColor prefers it over opening the
	 * colour chooser.
	 */
	private Color m_objPickedColor;
	private JLabel m_objDataScaleTypeLabel;
	public JComboBox m_objDataScaleType = new JComboBox();
	private JLabel m_objGridDensityLabel;
	public JComboBox m_objGridDensityBox = new JComboBox();
	
	public ChartSetting (MainFrameClass f_objMainFrameClass)
	{
		super ("Chart Settings");
		// With the null layout set below, the 260x295 frame must hold the settings grid from y 10
		// to 235 and the close button from 235 to 260, plus the window decorations.
		setSize (260,295);
		setResizable (false);
		
		m_objMainFrameClass = f_objMainFrameClass;
		m_objBackGroundColor	= Color.white;
		m_objScaleBackGroundColor	= Color.white;
		m_objScaleTextColor		= Color.black;
		// Both intraday colours start with alpha 200; their buttons drop the alpha so they show a
		// solid colour.
		m_objIntradayEvenColor	= new Color(153,102,255,200);
		m_objIntradayOddColor 	= new Color(153,102,255,200);
		m_objGridLinesLabel = new JLabel("GridLines");
		m_objCursorModeLabel = new JLabel("");
		m_objDataMenuLabel = new JLabel("");
		m_objValuesOnYAxisLabel = new JLabel("ValuesOnYAxis");
		m_objAlertLabel = new JLabel("AlertSound");
		m_objDisplayCursorLabel = new JLabel("DisplayCursor");
		m_objIntradaySeparationLineLabel =  new JLabel("Odd/Evendays");
		m_objMaxViewTickLabel = new JLabel("MaxViewTick");
		m_objGridLinesColorLabel = new JLabel("GridLinesColor");
		m_objGridLinesColorButton = new JButton("");
		// A new Color built from RGB only gives the button an opaque copy of the alpha-200 grid
		// colour.
		m_objGridLinesColorButton.setBackground(new Color(m_objGridLinesColor.getRed(),m_objGridLinesColor.getGreen(),m_objGridLinesColor.getBlue()));
		m_objGridLinesColorButton.addActionListener(this);
		
		// With no layout manager, each panel is placed only by the setBounds calls below.
		setLayout(null);
		addWindowListener(this);
		m_objPanel1 = new JPanel();
		m_objPanel1.setLayout(new GridLayout(10,2,0,5));
		m_objBackGroundLabel  	   = new JLabel("BackGround");
		m_objScaleBackGroundLabel  = new JLabel("ScaleBG");
		m_objScaleTextColorLabel   = new JLabel("ScaleText");
		m_objIntradayEvenColorLabel= new JLabel("EvenDays");
		m_objIntradayOddColorLabel = new JLabel("OddDays");
		m_objCursorSettingComboBox.addItem("CrossLines");
		m_objCursorSettingComboBox.addItem("VerticalLines");
		m_objCursorSettingComboBox.addItem("Circle");
		m_objCursorSettingComboBox.addItem("None");
		// The selection is made before the listener is registered, so building the window sends no
		// cursor change to the plotters; the same order is kept for the other combo boxes.
		m_objCursorSettingComboBox.setSelectedItem("None");
		m_objCursorSettingComboBox.addItemListener(this);
		m_objCursorSettingLabel = new JLabel("CursorSetting");
		
		m_objBackGroundColorButton = new JButton("");
		m_objBackGroundColorButton.setBackground(m_objBackGroundColor);
		m_objScaleTextColorButton  = new JButton("");
		m_objScaleTextColorButton.setBackground(m_objScaleTextColor);
		m_objScaleBackGroundColorButton = new JButton("");
		m_objScaleBackGroundColorButton.setBackground(m_objScaleBackGroundColor);
		m_objBackGroundColorButton.addActionListener(this);
		m_objScaleBackGroundColorButton.addActionListener(this);
		m_objScaleTextColorButton.addActionListener(this);
		
		m_objIntradayEvenColorButton = new JButton("");
		m_objIntradayEvenColorButton.setBackground(new Color(m_objIntradayEvenColor.getRed(),m_objIntradayEvenColor.getGreen(),m_objIntradayEvenColor.getBlue()));
		m_objIntradayEvenColorButton.addActionListener(this);
		m_objIntradayOddColorButton = new JButton("");
		m_objIntradayOddColorButton.setBackground(new Color(m_objIntradayOddColor.getRed(),m_objIntradayOddColor.getGreen(),m_objIntradayOddColor.getBlue()));
		m_objIntradayOddColorButton.addActionListener(this);
		
		m_objCursorMode = new JCheckBox("CursorMode",false);
		m_objCursorMode.addActionListener(this);
		m_objDataMenuCheckBox = new JCheckBox("DataMenu",true);
		m_objDataMenuCheckBox.addActionListener(this);
		m_objValuesOnYAxisCheckBox = new JCheckBox("",true);
		m_objValuesOnYAxisCheckBox.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		m_objValuesOnYAxisCheckBox.addActionListener(this);
		// setSelected fires no ActionEvent, so the box mirrors the main frame's flag without
		// running actionPerformed.
		m_objValuesOnYAxisCheckBox.setSelected(m_objMainFrameClass.m_bValuesOnYAxisFlag);
		m_objAlertSound = new JCheckBox("",true);
		m_objAlertSound.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		m_objAlertSound.addActionListener(this);
		// Calling equals on the constant makes a null version string select false instead of
		// throwing.
		if("Adv#".equals(m_objMainFrameClass.m_strVersion))
		{
			m_objAlertSound.setSelected(true);
		} 
		else
		{
			m_objAlertSound.setSelected(false);
		}
		m_objDisplayCursor = new JCheckBox("",true);
		m_objDisplayCursor.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		m_objDisplayCursor.addActionListener(this);
		m_objDisplayCursor.setSelected(true);
		m_objIntradaySeparationLineCheckBox = new JCheckBox("",true);
		m_objIntradaySeparationLineCheckBox.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		m_objIntradaySeparationLineCheckBox.addActionListener(this);
		m_objIntradaySeparationLineCheckBox.setSelected(false);
		
		m_objGridLinesComboBox.addItem("None");
		m_objGridLinesComboBox.addItem("HorizontalGrid");
		m_objGridLinesComboBox.addItem("VerticalGrid");
		m_objGridLinesComboBox.addItem("Both");
		m_objGridLinesComboBox.addItemListener(this);
		m_objDataScaleTypeLabel = new JLabel("Scale Type");
		m_objDataScaleType.addItem("Linear");
		m_objDataScaleType.addItem("% Relative");
		m_objDataScaleType.addItem("Logarthmic");
		m_objDataScaleType.setSelectedItem("Linear");
		m_objDataScaleType.addItemListener(this);
		
		//#####DENSITY ON GRID LINE####
		m_objGridDensityLabel = new JLabel("Grid Density");
		
		m_objGridDensityBox.addItem("High");
		m_objGridDensityBox.addItem("Medium");
		m_objGridDensityBox.addItem("Low");
		m_objGridDensityBox.setSelectedItem("Low");
		m_objGridDensityBox.addItemListener(this);

        // Values run from 3 to 20 in steps of 1. SpinnerNumberModel throws
        // IllegalArgumentException if the main frame's current size is outside that range.
        m_objMaxViewTickSpinner = new JSpinner(new SpinnerNumberModel(m_objMainFrameClass.m_nMaxViewTickSize,3,20, 1));
        m_objMaxViewTickSpinner.addChangeListener(this);
        
		m_objBackGroundColor = Color.white;
		m_objScaleBackGroundColor = Color.white;
		m_objScaleTextColor = Color.black;
        
		// Labels and controls are added in pairs to fill the 10x2 grid row by row, so a new pair
		// must go into the same position in both columns.
		m_objPanel1.add(m_objBackGroundLabel );
		m_objPanel1.add(m_objBackGroundColorButton );
		m_objPanel1.add(m_objScaleBackGroundLabel );
		m_objPanel1.add(m_objScaleBackGroundColorButton);
		m_objPanel1.add(m_objScaleTextColorLabel );
		m_objPanel1.add(m_objScaleTextColorButton);
		m_objPanel1.add(m_objCursorSettingLabel );
		m_objPanel1.add(m_objCursorSettingComboBox);
		m_objPanel1.add(m_objGridLinesLabel );
		m_objPanel1.add(m_objGridLinesComboBox);
		m_objPanel1.add(m_objGridLinesColorLabel );
		// The DataMenu box comes last and takes one cell, leaving the final cell empty.
		m_objPanel1.add(m_objGridLinesColorButton);
		m_objPanel1.add(m_objMaxViewTickLabel );
		m_objPanel1.add(m_objMaxViewTickSpinner);
		m_objPanel1.add(m_objValuesOnYAxisLabel);
		m_objPanel1.add(m_objValuesOnYAxisCheckBox);
		m_objPanel1.add(m_objIntradaySeparationLineLabel);
		m_objPanel1.add(m_objIntradaySeparationLineCheckBox);
		m_objPanel1.add(m_objDataMenuCheckBox);
		// The panel is 240x225. Nine 5-pixel gaps between ten rows leave (225 - 45) / 10 = 18
		// pixels per row.
		m_objPanel1.setBounds(10,10,240,225);
		
		m_objPanel2 = new JPanel();
		m_objPanel2.setLayout(new BorderLayout());
		m_objPanel2.setBorder(new EmptyBorder(3,3,3,3));
		m_objCloseButton = new JButton("Close");
		m_objPanel2.add(m_objCloseButton,"Center");
		m_objCloseButton.addActionListener(this);
		// The close button's panel sits directly under the grid panel and is centred horizontally
		// in the frame.
		m_objPanel2.setBounds(60,235,90,25);
		
		add(m_objPanel1);
		add(m_objPanel2);
    }

	/**
	 * Applies a colour picked in ColorPicker to the setting of f_objButton, as a click on that
	 * button does with the colour chooser's answer.
	 */
	public void setColor(Color f_objColor, JButton f_objButton)
	{
		// A synthetic click on f_objButton runs that button's branch in actionPerformed, and
		// chooseColor returns this colour instead of opening a dialog.
		m_objPickedColor = f_objColor;
		actionPerformed(new ActionEvent(f_objButton, ActionEvent.ACTION_PERFORMED, ""));
		// The field is cleared so that later real clicks open the colour chooser again.
		m_objPickedColor = null;
	}

	/** The colour ColorPicker handed in, else the colour chooser's answer. */
	private Color chooseColor(String f_strTitle, Color f_objColor)
	{
		// JColorChooser.showDialog returns null when the user cancels, and each caller then keeps
		// its old colour.
		return m_objPickedColor != null ? m_objPickedColor : JColorChooser.showDialog(null, f_strTitle, f_objColor);
	}

	/**
	 * The branches are separate ifs, not else-ifs, and each compares against a different source,
	 * so a single event runs at most one of them.
	 */
	public void actionPerformed(ActionEvent e)
	{
        if(e.getSource()==m_objCursorMode)
        {
    		// The flag is inverted: a checked box sets the main frame's cursor option to false.
    		if(m_objCursorMode.isSelected())
            {
				m_objMainFrameClass.m_bCursorOption = false;
            }
    		else
            {
				m_objMainFrameClass.m_bCursorOption = true;
            }
        }
        if(e.getSource() == m_objDataMenuCheckBox)
        {
			if(m_objDataMenuCheckBox.isSelected())
			{
				m_objMainFrameClass.m_bDataMenuPopMenuFlag = true;
			}
			else
			{
				m_objMainFrameClass.m_bDataMenuPopMenuFlag = false;
			}
        }
        if(e.getSource() == m_objValuesOnYAxisCheckBox)
        {
			if(m_objValuesOnYAxisCheckBox.isSelected())
			{
				m_objMainFrameClass.m_bValuesOnYAxisFlag = true;
			}
			else
			{
				m_objMainFrameClass.m_bValuesOnYAxisFlag = false;
			}
        }
		if(e.getSource() == m_objDisplayCursor)
		{
            // Toggling the display-cursor box reapplies the last cursor type, so the plot-area
            // pointer is shown or hidden to match the new state.
            SetCursorType(m_nCurserSettingValue);
		}
        if(e.getSource() == m_objIntradaySeparationLineCheckBox)
        {
            if(m_objIntradaySeparationLineCheckBox.isSelected())
			{
				m_objMainFrameClass.m_bIntradaySeparationLineFlag = true;
			}
			else
			{
				m_objMainFrameClass.m_bIntradaySeparationLineFlag = false;
			}
            // Every plotter is redrawn so that the separation lines appear or disappear at once.
            for(int l_nCount=0;l_nCount<m_objMainFrameClass.m_objNewPlotterVector.size();l_nCount++)
            {
                Plotter l_objPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(l_nCount);
                l_objPlotter.start();
            }
        }
		if(e.getSource() == m_objBackGroundColorButton)
		{
			Color c = chooseColor("BackGroundColorSetting",m_objBackGroundColor);
			// If the chooser was cancelled, the old background colour is kept and the step below
			// still runs.
			m_objBackGroundColor = (c!=null)?c:m_objBackGroundColor;
			m_objBackGroundColorButton.setBackground(m_objBackGroundColor);
			// The grid colour is recomputed against the new background with alpha 50, because a
			// grid colour that now equals the background is swapped for its contrast colour.
			Color l_objGridTransparentColor = CompareWithBackGroundColor(m_objGridLinesColor,50);
			
			// The intraday colours are stored back with alpha 200 and swapped for the contrast
			// colour if they match the new background.
			m_objIntradayEvenColor = CompareWithBackGroundColor(m_objIntradayEvenColor,200);
			m_objIntradayOddColor = CompareWithBackGroundColor(m_objIntradayOddColor,200); 
			
			for(int l_nCount=0;l_nCount<m_objMainFrameClass.m_objNewPlotterVector.size();l_nCount++)
			{
				Plotter l_objIndicatorPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(l_nCount);
				l_objIndicatorPlotter.setBackGroundColor(m_objBackGroundColor);
				// Each plotter's default contrast colour is the inverse of the background; for
				// example, white gives black.
				l_objIndicatorPlotter.SetDefaultContrastColor(setContrastColor(m_objBackGroundColor));
				l_objIndicatorPlotter.setGridLinesColor(l_objGridTransparentColor);
				l_objIndicatorPlotter.m_objChartGenerator.setLineColor(m_objBackGroundColor);
				l_objIndicatorPlotter.start();		
			}
		}

		if(e.getSource() == m_objScaleBackGroundColorButton)
		{
			Color c = chooseColor("ScaleBackGroundColorSetting",m_objScaleBackGroundColor);
			m_objScaleBackGroundColor = (c!=null)?c:m_objScaleBackGroundColor;
			m_objScaleBackGroundColorButton.setBackground(m_objScaleBackGroundColor);
			// When background and text would be the same colour, the text is changed to the
			// inverse so labels stay readable; for example, both black makes the text white.
			if(m_objScaleBackGroundColor.equals(m_objScaleTextColor))
            {
                m_objScaleTextColor = setContrastColor(m_objScaleBackGroundColor);
                m_objScaleTextColorButton.setBackground(m_objScaleTextColor);
                m_objMainFrameClass.m_objMenuPanel.setBackground(m_objScaleBackGroundColor);
                m_objMainFrameClass.m_objCXAxisFiller.setBackground(m_objScaleBackGroundColor);
                m_objMainFrameClass.m_objCenterPanel.setBackground(m_objScaleBackGroundColor);
                // A repaint of the X axis is requested before its colours are changed and start()
                // redraws it.
                m_objMainFrameClass.m_objCXAxis.setCheckRepaint(1);
                m_objMainFrameClass.m_objCXAxis.setBackGroundColor(m_objScaleBackGroundColor);
                m_objMainFrameClass.m_objCXAxis.setForeGroundColor(m_objScaleTextColor);
                m_objMainFrameClass.m_objCXAxis.start();
            }
            else
            {
                // In this branch the scale text colour is left unchanged, and only the background
                // of the menu, filler, centre panel and X axis is updated.
                m_objMainFrameClass.m_objMenuPanel.setBackground(m_objScaleBackGroundColor);
                m_objMainFrameClass.m_objCXAxisFiller.setBackground(m_objScaleBackGroundColor);
                m_objMainFrameClass.m_objCenterPanel.setBackground(m_objScaleBackGroundColor);
                m_objMainFrameClass.m_objCXAxis.setCheckRepaint(1);
                m_objMainFrameClass.m_objCXAxis.setBackGroundColor(m_objScaleBackGroundColor);
                m_objMainFrameClass.m_objCXAxis.start();
            }
			// Every plotter's Y axis and drag panel receive both scale colours, so they stay in
			// step with the X axis set above.
			for(int l_nCount=0;l_nCount<m_objMainFrameClass.m_objNewPlotterVector.size();l_nCount++)
			{
				Plotter l_objIndicatorPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(l_nCount);				
				l_objIndicatorPlotter.m_objYAxis.setBackGroundColor(m_objScaleBackGroundColor);
				l_objIndicatorPlotter.m_objDragPanel.setBackground(m_objScaleBackGroundColor);
				l_objIndicatorPlotter.m_objYAxis.setForeGroundColor(m_objScaleTextColor);
				l_objIndicatorPlotter.start();	
			}
		}

		if(e.getSource() == m_objScaleTextColorButton)
		{
			Color c = chooseColor("ScaleTextColorSetting",m_objScaleTextColor);
			m_objScaleTextColor = (c!=null)?c:m_objScaleTextColor;
			m_objScaleTextColorButton.setBackground(m_objScaleTextColor);
			// This mirrors the scale-background branch: matching colours make the background the
			// inverse of the new text colour, and the panels are recoloured to that background.
			if(m_objScaleTextColor.equals(m_objScaleBackGroundColor))
            {
                m_objScaleBackGroundColor = setContrastColor(m_objScaleTextColor);
                m_objScaleBackGroundColorButton.setBackground(m_objScaleBackGroundColor);
                m_objMainFrameClass.m_objMenuPanel.setBackground(m_objScaleBackGroundColor);
                m_objMainFrameClass.m_objCXAxisFiller.setBackground(m_objScaleBackGroundColor);
                m_objMainFrameClass.m_objCenterPanel.setBackground(m_objScaleBackGroundColor);
                m_objMainFrameClass.m_objCXAxis.setCheckRepaint(1);
                m_objMainFrameClass.m_objCXAxis.setForeGroundColor(m_objScaleTextColor);
                m_objMainFrameClass.m_objCXAxis.setBackGroundColor(m_objScaleBackGroundColor);
                m_objMainFrameClass.m_objCXAxis.start();
            }
            else
            {
                // When the text colour alone changes, the panel backgrounds are left as they are
                // and only the X axis text is redrawn.
                m_objMainFrameClass.m_objCXAxis.setCheckRepaint(1);
                m_objMainFrameClass.m_objCXAxis.setForeGroundColor(m_objScaleTextColor);
                m_objMainFrameClass.m_objCXAxis.start();
            }
			
			for(int l_nCount=0;l_nCount<m_objMainFrameClass.m_objNewPlotterVector.size();l_nCount++)
			{
				Plotter l_objIndicatorPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(l_nCount);
				l_objIndicatorPlotter.m_objYAxis.setForeGroundColor(m_objScaleTextColor);
                l_objIndicatorPlotter.m_objYAxis.setBackGroundColor(m_objScaleBackGroundColor);
				l_objIndicatorPlotter.m_objDragPanel.setBackground(m_objScaleBackGroundColor);
				l_objIndicatorPlotter.start();	
			}
		}
		if(e.getSource() == m_objIntradayEvenColorButton)
		{
			Color c = chooseColor("IntradayEvenColorSetting",m_objIntradayEvenColor);
			m_objIntradayEvenColor = (c!=null)?c:m_objIntradayEvenColor;
			// The button shows the chosen colour, but the stored colour is then replaced by an
			// alpha-200 version, or by the contrast colour if it equals the background.
			m_objIntradayEvenColorButton.setBackground(m_objIntradayEvenColor);
			m_objIntradayEvenColor = CompareWithBackGroundColor(m_objIntradayEvenColor,200);  
			// This branch passes no colour to the plotters; it only redraws them.
			for(int l_nCount=0;l_nCount<m_objMainFrameClass.m_objNewPlotterVector.size();l_nCount++)
			{
				Plotter l_objIndicatorPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(l_nCount);
				l_objIndicatorPlotter.start();	
			}
		}
		if(e.getSource() == m_objIntradayOddColorButton)
		{
			Color c = chooseColor("IntradayOddColorSetting",m_objIntradayOddColor);
			m_objIntradayOddColor = (c!=null)?c:m_objIntradayOddColor;
			m_objIntradayOddColorButton.setBackground(m_objIntradayOddColor);
			m_objIntradayOddColor = CompareWithBackGroundColor(m_objIntradayOddColor,200); 
			for(int l_nCount=0;l_nCount<m_objMainFrameClass.m_objNewPlotterVector.size();l_nCount++)
			{
				Plotter l_objIndicatorPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(l_nCount);
				l_objIndicatorPlotter.start();	
			}
		}
		if(e.getSource() == m_objGridLinesColorButton)
		{
			Color c = chooseColor("GridLinesColorSetting",m_objGridLinesColor);
			// The grid colour changes only when a colour was chosen, but DrawGrid runs either way
			// and reapplies the current grid flags and colour to every plotter.
			if(c!=null)
			{
				m_objGridLinesColor = c;
				m_objGridLinesColorButton.setBackground(m_objGridLinesColor);
			}
			DrawGrid(m_bHorizontalGridLineFlag,m_bVerticalGridLineFlag);
		}
		if(e.getSource() == m_objCloseButton)
		{
			// The frame is hidden and its native resources released; the settings held in this
			// object's fields stay available to code that keeps a reference.
			this.setVisible(false);
			this.dispose();
		}
	}

	/**
	 * No window events need handling. The title-bar close button uses JFrame's default operation,
	 * which hides the window.
	 */
	public void windowOpened(WindowEvent e)
	{
    }
	
	public void windowClosing(WindowEvent e)
	{
	}

	public void windowClosed(WindowEvent e)
	{
	}

	public void windowIconified(WindowEvent e)
	{
	}

	public void windowDeiconified(WindowEvent e)
	{
	}

	public void windowActivated(WindowEvent e)
	{
	}

	public void windowDeactivated(WindowEvent e)
	{
	}

	/**
	 * JComboBox fires DESELECTED for the old item and then SELECTED for the new one, so without
	 * the early return below each change would be applied twice.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		// only react to the newly selected item
		if(ItemEvent.DESELECTED==e.getStateChange())
		{
			return;
		}

		if(e.getSource()==m_objDataScaleType)
		{
			// The check is on the indicator vector, but the scale type is applied only to the
			// first plotter and the first indicator.
			if(m_objMainFrameClass.m_objNewPlotterIndicatorVector.size()>0)
			{
				Plotter l_objPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(0);
				// The selected index is the scale type: 0 Linear, 1 % Relative, 2 Logarthmic.
				l_objPlotter.setDataScaleType(m_objDataScaleType.getSelectedIndex());
				// The drag-on-Y-axis flag is cleared before the coordinates are recomputed for the
				// new scale.
				l_objPlotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis = false;
				NewPlotterIndicator l_objCompObject = m_objMainFrameClass.m_objNewPlotterIndicatorVector.elementAt(0);
				// Coordinates are recomputed over the whole data set, from 0 to its size, at the
				// plotter's current width and height and with the indicator's period.
				Vector l_objVector = l_objCompObject.ComputeCoordinates(m_objMainFrameClass.m_objData,l_objPlotter.getWidth(),l_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),l_objCompObject.getPeriod(),l_objPlotter.px,l_objPlotter.py);
				l_objPlotter.getDataToPlot(l_objVector);
				
				l_objPlotter.start();
			}
		}
		if(e.getSource() == m_objCursorSettingComboBox)
		{
			// The item text is mapped to cursor types 0 to 3 in the same order the items were
			// added, so "Circle" gives 2.
			if(m_objCursorSettingComboBox.getSelectedItem().toString().equalsIgnoreCase("CrossLines"))
			{
				SetCursorType(0);
			}
			if(m_objCursorSettingComboBox.getSelectedItem().toString().equalsIgnoreCase("VerticalLines"))
			{
				SetCursorType(1);
			}
			if(m_objCursorSettingComboBox.getSelectedItem().toString().equalsIgnoreCase("Circle"))
			{
				SetCursorType(2);
			}
			if(m_objCursorSettingComboBox.getSelectedItem().toString().equalsIgnoreCase("None"))
			{
				SetCursorType(3);
			}
		}
		if(e.getSource() == m_objGridLinesComboBox)
		{
			// Each item sets both flags: None gives (false, false), HorizontalGrid (true, false),
			// VerticalGrid (false, true) and Both (true, true), in the order horizontal, vertical.
			if(m_objGridLinesComboBox.getSelectedItem().toString().equalsIgnoreCase("HorizontalGrid"))
			{
				m_bHorizontalGridLineFlag = true;
				m_bVerticalGridLineFlag = false;
			}
			else if(m_objGridLinesComboBox.getSelectedItem().toString().equalsIgnoreCase("VerticalGrid"))
			{
				m_bHorizontalGridLineFlag = false;
				m_bVerticalGridLineFlag = true;
			}
			else if(m_objGridLinesComboBox.getSelectedItem().toString().equalsIgnoreCase("Both"))
			{
				m_bHorizontalGridLineFlag = true;
				m_bVerticalGridLineFlag = true;
			}
			else if(m_objGridLinesComboBox.getSelectedItem().toString().equalsIgnoreCase("None"))
			{
				m_bHorizontalGridLineFlag = false;
				m_bVerticalGridLineFlag = false;
			}
			DrawGrid(m_bHorizontalGridLineFlag,m_bVerticalGridLineFlag);
		}
	}
	//ROUTINE TO GET THE CONTRAST COLOR
	public Color setContrastColor(Color f_objColor)
	{
		// Each RGB channel is inverted and the alpha is dropped, so the result is always opaque;
		// for example, (0,204,255) gives (255,51,0). The result is also kept in
		// m_objContrastColor.
		m_objContrastColor = f_objColor;
		int l_nRed = 255 - m_objContrastColor.getRed();
		int l_nGreen = 255 - m_objContrastColor.getGreen();
		int l_nBlue = 255 - m_objContrastColor.getBlue();
		m_objContrastColor = new Color(l_nRed,l_nGreen,l_nBlue);
		return m_objContrastColor;
	}
	//ROUTINE TO SUPPLY THE TRANSPARENT COLOR
	public Color setTransparentColor(Color f_objColor,int l_nTransparency)
	{
		// The RGB channels are kept and the alpha is replaced. The Color constructor throws
		// IllegalArgumentException for an alpha outside 0 to 255.
		Color l_objTransparentColor = f_objColor;
		int l_nRed = l_objTransparentColor.getRed();
		int l_nGreen = l_objTransparentColor.getGreen();
		int l_nBlue = l_objTransparentColor.getBlue();
		l_objTransparentColor = new Color(l_nRed,l_nGreen,l_nBlue,l_nTransparency);
		return l_objTransparentColor;
	}
	//ROUTINE TO CHANGE GRID SETTING
	public void DrawGrid(Boolean f_bHorizontalGridLineFlag,Boolean f_bVerticalGridLineFlag)
	{
		m_bHorizontalGridLineFlag = f_bHorizontalGridLineFlag;
		m_bVerticalGridLineFlag = f_bVerticalGridLineFlag;
		// The grid is always drawn with alpha 50, whatever alpha the stored grid colour has.
		Color l_objGridTransparentColor = CompareWithBackGroundColor(m_objGridLinesColor,50);
		for(int l_nCount=0;l_nCount<m_objMainFrameClass.m_objNewPlotterVector.size();l_nCount++)
		{
			Plotter l_objIndicatorPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(l_nCount);
			// Each plotter's grid colour field is set directly before its flags change and it is
			// redrawn.
			l_objIndicatorPlotter.m_objGridColor = l_objGridTransparentColor;
			l_objIndicatorPlotter.SetGridLinesFlag(m_bHorizontalGridLineFlag,m_bVerticalGridLineFlag);
			l_objIndicatorPlotter.start();
		}
	}
	//ROUTINE TO GET A TRANSPARENT COLOR, USING THE CONTRAST COLOR WHEN IT MATCHES THE BACKGROUND
	public Color CompareWithBackGroundColor(Color f_objColor, int l_nTransparency)
	{
		Color l_objTransparentColor;
		// Color.equals compares all four channels, alpha included. The default grid colour
		// (0,204,255,200) never equals an opaque white background and becomes (0,204,255,50). An
		// opaque white grid colour on a white background becomes black with alpha 50.
		if(m_objBackGroundColor.equals(f_objColor))
		{
			l_objTransparentColor = setTransparentColor(setContrastColor(m_objBackGroundColor),l_nTransparency);
    	}
		else
		{
			l_objTransparentColor = setTransparentColor(f_objColor,l_nTransparency); 
		}
		return l_objTransparentColor;
	}
	//ROUTINE TO SET THE CURSOR SETTING (CROSSLINES/VERTICAL LINES/CIRCLE/NONE) AND DISPLAY CURSOR TYPE
	public void SetCursorType(int f_nCursorType)
	{
		// The type is recorded inside the loop, so with no plotters it is not stored, and a later
		// display-cursor toggle reapplies the previous value.
		for(int l_nCount=0;l_nCount<m_objMainFrameClass.m_objNewPlotterVector.size();l_nCount++)
		{
			m_nCurserSettingValue = f_nCursorType;
			Plotter l_objIndicatorPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(l_nCount);
			// With the display-cursor box checked, the normal pointer (Cursor type 0,
			// DEFAULT_CURSOR) is always shown. Otherwise it is shown only for type 3 ("None"), and
			// any drawn cursor type hides it with a transparent cursor.
			if(m_objDisplayCursor.isSelected())
			{
				l_objIndicatorPlotter.m_objChartPlotArea.setCursor(new Cursor(0));
			}
			else
			{
				if(f_nCursorType==3)
				{
					l_objIndicatorPlotter.m_objChartPlotArea.setCursor(new Cursor(0));
				} 
				else
				{
					l_objIndicatorPlotter.m_objChartPlotArea.setCursor(GeneralMethods.GetTransparentCursor());
				}
			}
			// After the pointer is set, the plotter receives the cursor type and is redrawn.
			l_objIndicatorPlotter.SetCursorSettingFlag(m_nCurserSettingValue);
			l_objIndicatorPlotter.start();
		}
	}
	
    public void stateChanged(ChangeEvent e) {
        if (e.getSource() == m_objMaxViewTickSpinner) {
            // The spinner value is converted through its string form to an Integer; the model
            // keeps it within 3 to 20.
            Integer l_objSelMaxViewTick = Integer.valueOf(String.valueOf(m_objMaxViewTickSpinner.getValue()));
            m_objMainFrameClass.setMaxViewTickSize(l_objSelMaxViewTick);
        }


    }
    /**
     * Shows a spinner's value as an icon. The constructor casts the spinner's current value to
     * ImageIcon, so a spinner holding any other value type throws ClassCastException.
     */
    public class IconEditor extends JLabel implements ChangeListener {
        JSpinner spinner;
        ImageIcon icon;

        public IconEditor (JSpinner s) {
            super((ImageIcon)s.getValue(), JLabel.CENTER);
            icon = (ImageIcon)s.getValue();
            spinner = s;
            spinner.addChangeListener(this);

        }

        /**
         * The handler is empty, so the icon stays the one the spinner held at construction.
         */
        public void stateChanged(ChangeEvent e) {
        }

        public JSpinner getSpinner() {
            return spinner;
        }

        @Override
        public ImageIcon getIcon() {
            return icon;
        }
    }
}
