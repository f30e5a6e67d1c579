/*
 * A combo box built from a "~"-separated list, whose action on selection depends on its combo
 * type. Type 0 sends the selected index to setMethodType for the subtype. Type 1 opens a colour
 * chooser for the colour slot at that index. Type 2 parses the item as an integer method type.
 * Type 3 acts like type 0, then resets. Items should be added before addListeners, since the first
 * addItem selects that item and would otherwise fire an event.
 */
package Chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.StringTokenizer;

import javax.swing.JColorChooser;
import javax.swing.JComboBox;

class GeneralComboBox extends JComboBox  implements ItemListener
{
	private GeneralConfigFrameInterface m_objIndicator;
	private int m_nComboType;
	private int m_nSubType;
	private String[] m_strComboItem;
	private int m_nCountItems;
	
	public GeneralComboBox() 
	{
		this.setFont(new java.awt.Font("Verdana", Font.PLAIN, 10));
	}
	

	public GeneralComboBox( GeneralConfigFrameInterface f_objIndicator )
	{  
		this.setFont(new java.awt.Font("Verdana", Font.PLAIN, 10));
		m_objIndicator = f_objIndicator ;
	}
	
	public void createComboBox( String f_strList )
	{
		int i;
		// StringTokenizer skips empty tokens, so "A~~B" gives two items; "A~B~C" gives indexes 0
		// to 2.
		StringTokenizer l_objComboItemTokenizer = new StringTokenizer( f_strList, "~" );
		m_nCountItems = l_objComboItemTokenizer.countTokens();
		m_strComboItem = new String[m_nCountItems];

		for(i=0; i< m_nCountItems; i++ )
		{
			m_strComboItem[i] = l_objComboItemTokenizer.nextToken();
			addItem(m_strComboItem[i]);
		}
	}
	
	public void setComboType( int f_strTypeString )
	{
		m_nComboType = f_strTypeString;
	}

	public void setComboSubType( int f_strSubTypeString )
	{
		m_nSubType = f_strSubTypeString;
	}
	
	public void setDefaultValue( int f_nDefaultType )
	{
		// f_nDefaultType is an index into the parsed items and must be below their count.
		setSelectedItem( m_strComboItem[f_nDefaultType] );
	}
	
	public void addListeners()
	{
		addItemListener( this );
	}
	
	public void removeListeners(){
		removeItemListener( this );
	}

	public GeneralConfigFrameInterface getComponentsListIndicator() 
	{
		return null;
	}
	
	public void setIndicator(GeneralConfigFrameInterface val) {
	}
	
	/**
	 * Applies a colour picked in ColorPicker to colour slot f_nCount, as choosing that item of a
	 * colour combo (type 1) does.
	 */
	public void setColor( Color f_objColor, int f_nCount )
	{
		Color[] l_objColor = m_objIndicator.getIndicatorsColor();
		l_objColor[f_nCount] = f_objColor;
		m_objIndicator.setColor( l_objColor, f_nCount );
	}

	public void itemStateChanged( ItemEvent e )
	{
		// A change fires DESELECTED for the old item and SELECTED for the new one; acting only on
		// SELECTED runs each action once.
		if ( ItemEvent.DESELECTED == e.getStateChange() )
		{
			return;
		}
		
		if ( e.getSource() == this )
		{
			if ( m_nComboType == 0 )
			{
				for ( int l_nCount =0; l_nCount < m_nCountItems; l_nCount++ )
				{
					// Equal item texts each match, so a duplicate label calls setMethodType once
					// per matching index.
					if ( getSelectedItem().equals(m_strComboItem[l_nCount]) )
					{
						m_objIndicator.setMethodType( l_nCount, m_nSubType );
					}
				}
			}
			else if ( m_nComboType == 1 )
			{
				for ( int l_nCount =0; l_nCount < m_nCountItems; l_nCount++ ){
					if ( getSelectedItem().equals(m_strComboItem[l_nCount]) )
					{
						Color[] m_objColor = m_objIndicator.getIndicatorsColor();
						Color l_objColor = m_objColor[l_nCount];
						// Cancelling the chooser returns null, and the current colour is sent back
						// unchanged.
						Color c = JColorChooser.showDialog(null, "ColorSetting", l_objColor);
						l_objColor = (c != null) ? c : l_objColor;
						m_objColor[l_nCount] = l_objColor;
						m_objIndicator.setColor( m_objColor, l_nCount );
					}
				}
			}
			else if ( m_nComboType == 2 )
			{
				// The item text must be numeric, e.g. "14" gives 14; other text throws
				// NumberFormatException.
				m_objIndicator.setMethodType(  Integer.valueOf(String.valueOf(getSelectedItem())), m_nSubType );
			}
			else if ( m_nComboType == 3)
			{
				for ( int l_nCount =0; l_nCount < m_nCountItems; l_nCount++ )
				{
					if ( getSelectedItem().equals(m_strComboItem[l_nCount]) )
					{
						m_objIndicator.setMethodType( l_nCount, m_nSubType );
					}
				}
				// Type 3 acts like a menu: after the action the box goes back to item 0 without
				// running item 0's action.
				removeListeners();
				setSelectedIndex(0);			
				addListeners();
			}
		}	
	}
}
