/*
 * Check box for one configuration option, which starts checked when its default string reads true;
 * it keeps the indicator and a type number.
 */
package Chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

@SuppressWarnings("serial")
class GeneralizeCheckBox extends JCheckBox implements ActionListener{

	GeneralConfigFrameInterface m_objTool ;
	String m_strDefaultType ;
	int m_nType ;
	
	public GeneralizeCheckBox(GeneralConfigFrameInterface f_objTool)
	{
		m_objTool = f_objTool ;
	}
	
	public void createCheckBox(String f_strText)
	{
		this.setText(f_strText);
	}
	
	public void addListeners()
	{
		this.addActionListener(this);
	}
	
	public void removeListeners()
	{
		this.removeActionListener(this);
	}
	
	public void setDefaultValue(String f_strDefaultType)
	{
		m_strDefaultType = f_strDefaultType;
	}
	
	/**
	 * Setting the type checks the box when the default string is "true".
	 */
	public void setType(int f_nType)
	{
		m_nType = f_nType ;
		// This reads the string stored by setDefaultValue, so that call must come first.
		// parseBoolean ignores case and treats null or any other text as false, which unchecks the
		// box.
		boolean l_bCheckFlag = Boolean.parseBoolean(m_strDefaultType);
		this.setSelected(l_bCheckFlag);
	}
	
	public void actionPerformed(ActionEvent e)
	{
	}
	
	
}
