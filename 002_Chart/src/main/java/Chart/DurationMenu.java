/*
 * Creates seven duration check boxes, spanning one day to two years, as fields of a Swing panel.
 */
package Chart;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class DurationMenu extends JPanel{

	JCheckBox m_obj1DCheckBox;
	JCheckBox m_obj1WCheckBox; 
	JCheckBox m_obj1MCheckBox; 
	JCheckBox m_obj3MCheckBox;
	JCheckBox m_obj6MCheckBox;
	JCheckBox m_obj1YCheckBox;
	JCheckBox m_obj2YCheckBox;

	public DurationMenu() {
		// Only the 1D box starts selected; no button group links the boxes, so nothing here stops
		// several from being selected together.
		m_obj1DCheckBox = new JCheckBox("1D",true);
		m_obj1WCheckBox = new JCheckBox("1W",false);
		m_obj1MCheckBox = new JCheckBox("1M",false);
		m_obj3MCheckBox = new JCheckBox("3M",false);
		m_obj6MCheckBox = new JCheckBox("6M",false);
		m_obj1YCheckBox = new JCheckBox("1Y",false); 
		m_obj2YCheckBox = new JCheckBox("2Y",false);
	}

}
