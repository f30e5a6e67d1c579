/*
 * Text field holding a positive price multiplier. Pressing Enter re-parses the text and sends a
 * valid value to the indicator's setPeriod in slot 0; otherwise it shows a message and restores
 * the last accepted value.
 */
package Chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

@SuppressWarnings("serial")
class GeneralTextField extends JTextField implements ActionListener{
	
	private GeneralConfigFrameInterface m_objIndicator ;
	
	float m_nPriceMultiplier = 1 ;
	
	public GeneralTextField()
	{}
	
	public GeneralTextField(GeneralConfigFrameInterface f_objIndicator)
	{
		m_objIndicator = f_objIndicator ;
		addActionListener(this);
	}
	
	public void setTextField(String f_strText)
	{
		this.setText(f_strText);
		// Throws NumberFormatException if the starting text is not a float.
		m_nPriceMultiplier =  Float.valueOf(f_strText);
	}

	public void actionPerformed(ActionEvent e)
	{
		// The previous value is saved first so that a rejected entry can be rolled back.
		String l_strPriceMultiplier = String.valueOf(m_nPriceMultiplier) ;
		if(e.getSource() == this)
		{
			try
			{
				m_nPriceMultiplier = Float.valueOf(getText()) ;
			}
			catch (Exception ae)
			{
				JOptionPane.showMessageDialog(this, "Price Multiplier can't be empty, Zero or Non Integer...");
				setText(l_strPriceMultiplier);
				m_nPriceMultiplier = Float.valueOf(l_strPriceMultiplier);
				return ;				
			}			
			
			
			// Zero, negative numbers and values too large for a float are rejected; for example,
			// "1e39" parses to Infinity, which is greater than Float.MAX_VALUE.
			if(m_nPriceMultiplier <= 0 || m_nPriceMultiplier > Float.MAX_VALUE)
			{
				JOptionPane.showMessageDialog(this, "Price Multiplier can't be empty, Zero or Non Integer...");	
				setText(l_strPriceMultiplier);
				m_nPriceMultiplier = Float.valueOf(l_strPriceMultiplier);
				return ;
			}			
			else
			{
				m_objIndicator.setPeriod(new float[] {m_nPriceMultiplier},0);
			}			
			
		}
		
		
	}

}
