/*
 * An undecorated popup palette of 40 color swatches, plus Close and More buttons, that reports the
 * picked color to one owner. Each public constructor stores one owner: a GeneralButton, a
 * ChartSetting with its settings button, or a GeneralComboBox with an index. It then calls the
 * ordinary void method ColorPicker(MainFrameClass), which builds the window. A swatch click or a
 * More-dialog result goes to the first non-null owner, checked in that order. The window disposes
 * after a pick, on Close, or when it loses focus.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.MenuSelectionManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

class ColorPicker extends JFrame implements MouseListener,WindowFocusListener{
	private Border m_objUnselectedBorder;
	private Border m_objSelectedBorder;
	private Border m_objActiveBorder;
	private Hashtable m_objPaneTable;
	private ColorPane m_objColorPane;
	private Color m_objSelectedColor = null;
	private GeneralButton m_objGeneralButton = null;
	private GeneralComboBox m_objGeneralComboBox = null;
	private ChartSetting m_objChartSetting = null;
	private JButton m_objSettingsButton = null;
	private int m_nCount;
	private JButton m_objCancelButton;
	private JButton m_objCustomColorButton;
	private JPanel m_objButtonPanel;
	private JPanel m_objSeparatorPanel;
	private Font   m_objFont = new Font("Arial", 0, 10);
	MainFrameClass m_objMainFrameClass;

	/**
	 * Declared void, so this and the next ColorPicker are ordinary methods, not constructors; this
	 * one does nothing.
	 */
	public void ColorPicker(){
	}

	/**
	 * Builds the whole window; each real constructor must call it after storing its owner fields.
	 */
	public void ColorPicker(MainFrameClass mainFrameClass){
		m_objMainFrameClass = mainFrameClass;
		addWindowFocusListener(this);
		setSize(160,125);
		setUndecorated(true);

		// The condition always holds, so the inner matte border of the unselected style is built
		// with a null color.
		Color strSelColor = new Color(255, 255, 255);
		if ( strSelColor != null )
			strSelColor = null;

    	// These borders must exist before the swatch loop below, because every ColorPane
    	// constructor applies m_objUnselectedBorder.
    	m_objUnselectedBorder = new CompoundBorder(
    							new MatteBorder(1, 1, 1, 1, Color.GRAY),
    							new MatteBorder(1, 1, 1, 1, strSelColor));
    	m_objSelectedBorder   = new CompoundBorder(
    						    new MatteBorder(1, 1, 1, 1, Color.red),
    						    new MatteBorder(1, 1, 1, 1, new Color(255,255,255)));
    	m_objActiveBorder     = new CompoundBorder(
    						    new MatteBorder(1, 1, 1, 1, Color.blue),
    						    new MatteBorder(1, 1, 1, 1, new Color(255,255,255)));

        m_objSeparatorPanel 	     = new JPanel();
        m_objSeparatorPanel.setLayout(new BorderLayout());
        m_objSeparatorPanel.add(new JSeparator(), BorderLayout.NORTH);
		m_objButtonPanel 			 = new JPanel();
		m_objButtonPanel.setLayout(new GridLayout(1,2));
		m_objCustomColorButton 		 = new JButton();
    	setButtonProperties(m_objCustomColorButton,"More");
		m_objCustomColorButton.setIcon(GeneralMethods.createImageIcon("/Images/colorChooser.png"));

    	m_objCancelButton   = new JButton();
		m_objCancelButton.setIcon(GeneralMethods.createImageIcon("/Images/close.png"));
    	setButtonProperties(m_objCancelButton,"Close");

		m_objButtonPanel.add(m_objCancelButton);
		m_objButtonPanel.add(m_objCustomColorButton);
		JPanel pcpane = new JPanel();
		pcpane.setBackground(Color.DARK_GRAY);
		pcpane.setBorder(new CompoundBorder(new MatteBorder(1, 1, 1, 1, Color.GRAY),new BevelBorder(BevelBorder.RAISED, Color.white, Color.gray)));
		pcpane.setBorder(new BevelBorder(BevelBorder.RAISED, Color.gray, Color.gray));
		pcpane.setLayout(new BorderLayout());

		JPanel panelTab = new JPanel();
		m_objPaneTable = new Hashtable();
		// Consecutive R,G,B triples: 120 values make 40 colors, which matches the 40 tooltip names
		// in rgbNames.
		int rgbs[] = new int[]{0,0,0,165,42,0,0,64,64,0,85,0,0,0,94,0,0,139,
				75,0,130,40,40,40,139,0,0,255,104,32,139,139,0,0,147,0,56,142,142,0,0,255,
				123,123,192,102,102,102,255,0,0,255,173,91,50,205,50,60,179,113,127,
				255,212,125,158,192,128,0,128,127,127,127,255,192,203,255,215,0,255,
				255,0,0,255,0,64,244,208,192,255,255,72,0,72,192,192,192,255,228,225,
				210,180,140,255,255,224,152,251,152,175,238,238,104,131,139,230,230,250,
				255,255,255};
		String[] rgbNames = {"Black","Brown","DarkOliveGreen","DKGreen","DarkTeal","DKBlue",
				"Indigo","DKGray","DKRed","Orange","DKYellow","Green","Teal","Blue","Blue-Gray",
				"Gray-40","Red","LightOrange","LimeGreen","SeaGreen","Aqua","LightBlue","Violet",
				"Gray-50","Pink","Gold","Yellow","BrightGreen","Turquoise","SkyBlue","Plum","LtGray",
				"Rose","Tan","LightYellow","PaleGreen","PaleTurquoise","PaleBlue","Lavender","White"};
		// j advances once per triple, so for example x=3 builds Color(165,42,0) with j=1, the name
		// "Brown".
		int j = 0;
		for (int x = 0; x< rgbs.length; x+=3){
			Color color = new Color(rgbs[x],rgbs[x+1],rgbs[x+2]);
			ColorPane pane = new ColorPane(color, rgbNames[j]);
			panelTab.add(pane);
			// The table is keyed by Color, which compares by RGB value; a repeated triple would
			// leave only its last pane reachable through setColor.
			m_objPaneTable.put(color, pane);
			j += 1;
		}
		pcpane.add(panelTab, BorderLayout.CENTER);
		m_objSeparatorPanel.add(m_objButtonPanel, BorderLayout.SOUTH);
		pcpane.add(m_objSeparatorPanel, BorderLayout.SOUTH);
		this.add(pcpane);
	}

	/**
	 * The inherited JFrame constructor runs first, then the owner is stored, then the window is
	 * built; the given color is what getColor returns and what the More dialog starts from until a
	 * pick.
	 */
	public ColorPicker(Color color, GeneralButton generalButton,MainFrameClass mainFrameClass){
		m_objSelectedColor  = color;
		m_objGeneralButton  = generalButton;
		ColorPicker(mainFrameClass);
	}

	public ColorPicker(Color color, JButton settingsButton, ChartSetting chartSetting,MainFrameClass mainFrameClass){
		m_objSelectedColor  = color;
		m_objSettingsButton = settingsButton;
		m_objChartSetting   = chartSetting;
		ColorPicker(mainFrameClass);
	}

	/**
	 * count is handed back unchanged with the chosen color, so the combo box gets the same value
	 * it passed in.
	 */
	public ColorPicker(Color color, GeneralComboBox generalComboBox, int count, MainFrameClass mainFrameClass){
		m_nCount            = count;
		m_objSelectedColor  = color;
		m_objGeneralComboBox= generalComboBox;
		ColorPicker(mainFrameClass);
	}

	/**
	 * Colors not on the palette, such as a custom choice, are ignored; the earlier pane is cleared
	 * first, so at most one swatch shows the red selected border.
	 */
	private void setColor(Color newColor){
		Object n = m_objPaneTable.get(newColor);
    	if(n == null) return;
    	if(m_objColorPane != null) m_objColorPane.setSelected(false);
		m_objColorPane = (ColorPane)n;
		m_objColorPane.setSelected(true);
	}

	public Color getColor(){
		return m_objSelectedColor;
	}

	public void mousePressed(MouseEvent e){}

	/**
	 * The popup is disposed before the modal chooser opens. A cancelled chooser returns null, so
	 * the earlier color is kept, and the owner is still notified with it.
	 */
	public void mouseClicked(MouseEvent e){
		if(e.getSource() == m_objCustomColorButton){
			dispose();
			AccessController.doPrivileged(new PrivilegedAction() {
				public Object run() {
					Color strSelColor = JColorChooser.showDialog(null, "ColorSetting", m_objSelectedColor);
					m_objSelectedColor = (strSelColor==null)?m_objSelectedColor:strSelColor;
					return null; // nothing to return
				}
			});
			if(m_objGeneralButton != null){
				m_objGeneralButton.setColor(m_objSelectedColor);
			}else if(m_objChartSetting != null){
				m_objChartSetting.setColor(m_objSelectedColor, m_objSettingsButton);
			}else if(m_objGeneralComboBox != null){
				m_objGeneralComboBox.setColor(m_objSelectedColor, m_nCount);
			}
    	}
		if(e.getSource() == m_objCancelButton){
			dispose();
    	}
	}


	public void mouseReleased(MouseEvent e){}

	/**
	 * The cast holds because this listener is registered only on the buttons passed through
	 * setButtonProperties; entering raises the bevel and leaving lowers it again.
	 */
	public void mouseEntered(MouseEvent e){
		((JButton)e.getSource()).setBorder(new BevelBorder(BevelBorder.RAISED, Color.white, Color.gray));
	}

	public void mouseExited(MouseEvent e){
		((JButton)e.getSource()).setBorder(new BevelBorder(BevelBorder.LOWERED, Color.white, Color.gray));
	}
	//For setting Default properties of buttons.....................................
	private void setButtonProperties(JButton button,String title){
		button.setText(title);
		button.setToolTipText(title);
		button.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.white, Color.gray));
		button.setFocusPainted(false);
		button.setFont(m_objFont);
		button.setBackground(new Color(238,238,238));
		button.addMouseListener(this);
	}

	/**
	 * One swatch: it shows its color as background and its name as a tooltip, and it switches
	 * among the unselected, hover and selected borders shared from the outer class.
	 */
	class ColorPane extends JPanel implements MouseListener{
		protected Color m_objColor;
		protected boolean m_bIsSelected;
		GeneralButton m_objGButton = new GeneralButton();

		public ColorPane(Color c, String colorText){
			m_objColor = c;
			setBackground(c);
			setBorder(m_objUnselectedBorder);
			this.setToolTipText(colorText);
			addMouseListener(this);
		}

		public Color getColor(){
			return m_objColor;
	    }

	    public void setSelected(boolean isSelected){
			m_bIsSelected = isSelected;
			if (m_bIsSelected)
				setBorder(m_objSelectedBorder);
			else
				setBorder(m_objUnselectedBorder);
		}

		public boolean isSelected(){
			return m_bIsSelected;
		}
		public void mousePressed(MouseEvent e){}

		/**
		 * Reads the color from m_objColorPane, not from this pane's own field; Swing delivers the
		 * release before the click, so mouseReleased has already made this pane the current one
		 * via setColor.
		 */
		public void mouseClicked(MouseEvent e){
			m_objSelectedColor = m_objColorPane.getColor();
			m_objGButton.setBackground(m_objSelectedColor);
			if(m_objGeneralButton != null){
				m_objGeneralButton.setColor(m_objSelectedColor);
			}else if(m_objChartSetting != null){
				m_objChartSetting.setColor(m_objSelectedColor, m_objSettingsButton);
			}else if(m_objGeneralComboBox != null){
				m_objGeneralComboBox.setColor(m_objSelectedColor, m_nCount);
			}
			dispose();
		}

		/**
		 * Marks this swatch selected through the outer setColor and closes any open menu path.
		 */
		public void mouseReleased(MouseEvent e){
			setColor(m_objColor);
			MenuSelectionManager.defaultManager().clearSelectedPath();
		}

		public void mouseEntered(MouseEvent e){
			setBorder(m_objActiveBorder);
		}

		/**
		 * After hover, restores whichever border matches the current selection state.
		 */
		public void mouseExited(MouseEvent e){
			setBorder((m_bIsSelected ? m_objSelectedBorder : m_objUnselectedBorder));
		}
	}

	public void windowGainedFocus(WindowEvent e) {}

	/**
	 * Clicking anywhere outside the popup takes its focus and closes it without notifying any
	 * owner.
	 */
	public void windowLostFocus(WindowEvent e){
		dispose();
	}
}
