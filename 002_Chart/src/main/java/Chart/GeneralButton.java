/*
 * A button that shows and edits one colour slot of an indicator. setSubType picks the slot and
 * paints the button with the colour from the indicator's array, so it must run before any click
 * and needs the indicator constructor. A click opens JColorChooser; cancelling keeps the current
 * colour. The result is written into the array and sent back through setColor with the slot index.
 */
package Chart;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;

class GeneralButton  extends JButton implements ActionListener
{
	private GeneralConfigFrameInterface m_objIndicator;
	/**
	 * Replaced by the array returned from getIndicatorsColor in setSubType; later picks write into
	 * that array.
	 */
	private Color[] m_objColor = new Color[5];
	private int m_nSubType;
	
	public GeneralButton() {
	}

	public GeneralButton( GeneralConfigFrameInterface f_objIndicator )
	{  
		m_objIndicator = f_objIndicator ;
	}

	public void setSubType( int f_nSubType )
	{
		m_nSubType = f_nSubType;
		m_objColor = m_objIndicator.getIndicatorsColor();
		Color l_objColor = m_objColor[m_nSubType];
		this.setBackground( l_objColor );
	}

	public void setText(
		String f_strText
	)
	{
		super.setText( f_strText) ;
	}

	public void addListeners()
	{
		this.addActionListener( this );
	}
	
	public void removeListeners()
	{
	}
	
	public void set_objIndicator(GeneralConfigFrameInterface val) {
	}
	public GeneralConfigFrameInterface get_objIndicator() {
		return null;
	}

	/**
	 * Applies a colour picked in ColorPicker, as a click with the colour chooser does.
	 */
	public void setColor( Color f_objColor )
	{
		this.setBackground( f_objColor );
		m_objColor[m_nSubType] = f_objColor;
		m_objIndicator.setColor( m_objColor, m_nSubType );
	}

	public void actionPerformed(
		ActionEvent e
    )
	{
		if ( e.getSource() == this)
		{
			Color l_objColor = m_objColor[m_nSubType] ;
			Color c = JColorChooser.showDialog( null, "ColorSetting", l_objColor );
			// showDialog returns null on cancel, so the old colour is reapplied unchanged.
			l_objColor = (c != null) ? c : l_objColor;
			this.setBackground( l_objColor );
			m_objColor[m_nSubType] = l_objColor;
			m_objIndicator.setColor( m_objColor, m_nSubType );
		}
	}
}
