/*
 * A JLabel used as a fixed caption in the configuration grid; setLabel sets its text.
 */
package Chart;

import javax.swing.JLabel;

@SuppressWarnings("serial")
class GeneralLabel extends JLabel{
	
	public GeneralLabel()
	{}
	
	public void setLabel(String f_strText)
	{
		this.setText(f_strText);
	}
	
	public void addListeners()
	{}
	
	public void removeListeners()
	{}
	
	public void GeneralLabel(GeneralConfigFrameInterface f_objIndicator)
	{
		
	}


}
