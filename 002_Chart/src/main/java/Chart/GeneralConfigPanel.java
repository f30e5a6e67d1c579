/*
 * Builds a Swing configuration panel for one chart indicator from a '#'-separated property string.
 * Each parsed label, button, spinner, combo box, text field or check box goes into a two-column
 * grid, and the panel itself handles only the Delete and Close buttons below that grid. The
 * widgets are given the indicator, so their own listeners send edits to it directly. BuildUI must
 * run before getJPanel returns a panel. Delete and Close work through the GeneralizeConfigFrame,
 * so they rely on the panel having been built with the frame constructor, while the list
 * constructor supplies the items for list spinners.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

class GeneralConfigPanel implements ActionListener{

	public JPanel m_objMainPanel;
	
	private JButton m_objDeleteButton = new JButton("Delete");
	private JButton m_objOKButtton = new JButton("OK");
	private JButton m_objCloseButton ;
   
	GeneralConfigFrameInterface m_objIndicator ;
	
	private String m_strKeyString;
	/**
	 * Set only by the frame constructor; actionPerformed uses it to read the selected list entry,
	 * to remove that entry and to hide the frame.
	 */
	GeneralizeConfigFrame m_objGeneralConfigFrame ;
		
	/**
	 * Items for list-type spinners; set only by the list constructor and otherwise null, in which
	 * case spinners are given no list.
	 */
	List m_objList ;
	
	public GeneralConfigPanel(List f_objList)
	{
		m_objList = f_objList ;
	}
	
	public GeneralConfigPanel(GeneralizeConfigFrame f_objGeneralConfigFrame)
	{
		m_objGeneralConfigFrame = f_objGeneralConfigFrame ;
	}
	
	/**
	 * Returns null, not a panel, when an indicator is given but its property list is blank, so
	 * callers must check the result; otherwise the panel is also kept for getJPanel. The main
	 * panel has no layout manager, so both sub-panels are placed with setBounds.
	 */
	public JPanel BuildUI(String f_strPropertyList, GeneralConfigFrameInterface f_objIndicator, 
			String f_strKeyString) 
	{
				
		m_objMainPanel = new JPanel() ;
		m_objMainPanel.setLayout(null);		
		m_objIndicator = f_objIndicator ;
		
		JPanel l_objJPanel1 = new JPanel() ;
		JPanel l_objJPanel2 = new JPanel() ;
		
		m_strKeyString = f_strKeyString ;
		m_objDeleteButton.addActionListener(this);
		m_objOKButtton.addActionListener(this);
		m_objCloseButton = new JButton("Close");
		m_objCloseButton.addActionListener(this);
		// Nothing to configure for this indicator
		if(f_objIndicator != null && f_strPropertyList.trim().length() <= 0)
		{
			return null ;
		}
		
		// The chart's own curve can only be closed; any other indicator can also be deleted
		if (m_objIndicator instanceof LTPChart)
		{
			l_objJPanel2.setLayout(new BorderLayout());
			l_objJPanel2.add(m_objCloseButton,"Center");
		}
		else
		{
			l_objJPanel2.setLayout(new GridLayout(1, 2));
			l_objJPanel2.add(m_objDeleteButton);
			l_objJPanel2.add(m_objCloseButton);
		}
		
		StringTokenizer l_objStringTokenizer = new StringTokenizer(f_strPropertyList, "#");
		
		// Will calculate no of rows dynamically according to count of objects	
		int l_nGridRows = Math.round(l_objStringTokenizer.countTokens()/2.0f);
		
		l_objJPanel1.setLayout(new GridLayout(l_nGridRows,2,5,5));
		
		l_objJPanel1.setBounds(10,20, 220,l_nGridRows*20);
		
		// The button bar is 70 wide for the single Close button and 140 wide for Delete plus
		// Close.
		if (m_objIndicator instanceof LTPChart)
			l_objJPanel2.setBounds(70,200, 70,20 );
		else
			l_objJPanel2.setBounds(35,200, 140,20);
			
		
		
				// Each '#'-separated entry describes one component: its type ID
				// followed by the component's '|'-separated parameters
		

		while(l_objStringTokenizer.hasMoreTokens())
	  	{
										
			String l_strMainString = l_objStringTokenizer.nextToken();
			StringTokenizer l_objComponentTokenizer = new StringTokenizer(l_strMainString, "|");
			
			// The first '|' field is the type ID; a non-numeric ID throws NumberFormatException,
			// and an ID outside 5001 to 5006 matches no case and adds nothing.
			int l_nComponentConstants = Integer.valueOf(l_objComponentTokenizer.nextToken());
						
			switch(l_nComponentConstants)
			{
				case 5001: // label
					GeneralLabel l_objGeneralLabel = new GeneralLabel();
					String l_strTextString = l_objComponentTokenizer.nextToken();
					l_objGeneralLabel.setLabel(l_strTextString);
					l_objJPanel1.add(l_objGeneralLabel);
					break;
					
				case 5002: // button
					// Format is 5002|subType; the numeric sub-type is passed to the button before
					// addListeners connects it to the indicator.
					GeneralButton l_objGeneralButton = new GeneralButton(f_objIndicator);
					String l_strSubTypeString = l_objComponentTokenizer.nextToken();
					l_objGeneralButton.setSubType(Integer.valueOf(l_strSubTypeString));
					l_objGeneralButton.addListeners();
					l_objJPanel1.add(l_objGeneralButton);
					break;		
				
				case 5003: // spinner
					GeneralSpinner l_objGeneralSpinner = new GeneralSpinner(f_objIndicator);
					if(m_objList != null)
					{
						l_objGeneralSpinner.setList(m_objList);
					}
					
					// Eight fields must follow the ID in this order:
					// type|subType|default|min|max|lineWidth|dash0|dash1, e.g.
					// 5003|1|0|14|1|100|-1|-1|-1. If fields are missing, nextToken throws
					// NoSuchElementException.
					String l_strTypeString = l_objComponentTokenizer.nextToken();
					 l_strSubTypeString = l_objComponentTokenizer.nextToken();
					String l_strDefaultValue = l_objComponentTokenizer.nextToken();
					String l_strMin = l_objComponentTokenizer.nextToken();
					String l_strMax = l_objComponentTokenizer.nextToken();
				
					float l_nLineWidth = Float.valueOf(l_objComponentTokenizer.nextToken());
					float[] l_nDashPattern = new float[2];
					l_nDashPattern[0] = Float.valueOf(l_objComponentTokenizer.nextToken());
					l_nDashPattern[1] = Float.valueOf(l_objComponentTokenizer.nextToken());
					l_objGeneralSpinner.setType(Integer.valueOf(l_strTypeString));
					l_objGeneralSpinner.setSubType(Integer.valueOf(l_strSubTypeString));
					l_objGeneralSpinner.setDefaultValue(Float.valueOf(l_strDefaultValue));
					l_objGeneralSpinner.setMin(Float.valueOf(l_strMin));
					l_objGeneralSpinner.setMax(Float.valueOf(l_strMax));
					// The dash pattern is set before the width because setLineWidth reads
					// m_nDashPattern[0], which is still null until setLineStyle runs.
					l_objGeneralSpinner.setLineStyle(l_nDashPattern);
					l_objGeneralSpinner.setLineWidth(l_nLineWidth);
					// createSpinner needs type, default, min and max already set, and
					// addListerners needs the spinner it creates.
					l_objGeneralSpinner.createSpinner();
					l_objGeneralSpinner.addListerners();
					l_objJPanel1.add(l_objGeneralSpinner.ConfigSpinner());
					break;					
					
				case 5004: // combo box
					GeneralComboBox l_objGeneralComboBox = new GeneralComboBox(f_objIndicator);				
					
					// Reads type, sub-type, text and an integer default after the ID, and creates
					// the combo box from the text before the default, type and sub-type are
					// applied.
					String l_strTypeString1 = l_objComponentTokenizer.nextToken();
					String l_strSubTypeString1 = l_objComponentTokenizer.nextToken();
					String l_strTextString1 = l_objComponentTokenizer.nextToken();
					
					int l_nDefaultType = Integer.valueOf(l_objComponentTokenizer.nextToken());
					l_objGeneralComboBox.createComboBox(l_strTextString1);	
					l_objGeneralComboBox.setDefaultValue(l_nDefaultType);	
					l_objGeneralComboBox.setComboType(Integer.valueOf(l_strTypeString1));
					l_objGeneralComboBox.setComboSubType(Integer.valueOf(l_strSubTypeString1));
					l_objGeneralComboBox.addListeners();
					l_objJPanel1.add(l_objGeneralComboBox);
					break;
					
				case 5005: // text field
					// Format is 5005|text; the text must parse as a float, because setTextField
					// converts it into the stored multiplier.
					GeneralTextField l_objGeneralTextField = new GeneralTextField(m_objIndicator);
					String l_strTextString2 = l_objComponentTokenizer.nextToken();
					l_objGeneralTextField.setTextField(l_strTextString2);					
					l_objJPanel1.add(l_objGeneralTextField);
					break;
					
				case 5006: // check box
					GeneralizeCheckBox l_objGeneralizeCheckBox = new GeneralizeCheckBox(f_objIndicator);
					
					// Field order differs from the other widgets: the type comes first, then the
					// caption, then a default string. setDefaultValue runs before setType because
					// setType reads that default.
					int l_nTypeString1 = Integer.valueOf(l_objComponentTokenizer.nextToken());
					String l_strTextString3 = l_objComponentTokenizer.nextToken();
					String l_strDefaultType = l_objComponentTokenizer.nextToken();
					
					l_objGeneralizeCheckBox.createCheckBox(l_strTextString3);
					l_objGeneralizeCheckBox.setDefaultValue(l_strDefaultType);
					l_objGeneralizeCheckBox.setType(l_nTypeString1);
					l_objGeneralizeCheckBox.addListeners();
					
					l_objJPanel1.add(l_objGeneralizeCheckBox);
					
					
					
					break;
			}		
					
		
		}
		m_objMainPanel.add(l_objJPanel1);
		m_objMainPanel.add(l_objJPanel2);
			
		return m_objMainPanel ;
		
	}
	
	public JPanel getJPanel()
	{
		return m_objMainPanel ;
	}

	public void actionPerformed(ActionEvent e) {
		
		// The confirm dialog also returns CLOSED_OPTION, which is treated here like a refusal.
		if(e.getSource() == m_objDeleteButton)
		{
			
			// The selection is read before the dialog opens and becomes the key passed to
			// removeHash.
			String l_strSelectedItem = (String)m_objGeneralConfigFrame.m_objIndicatorsList.getSelectedValue() ;
			
			int l_nResult = JOptionPane.showConfirmDialog(m_objMainPanel, "Deleting Indicator might corrupt your Back Test.\nAre you" +
					"  sure to delete it ?");
			if(l_nResult == JOptionPane.CANCEL_OPTION || l_nResult == JOptionPane.NO_OPTION || l_nResult == JOptionPane.CLOSED_OPTION )
			{
				return ;
			}
			// Deletion hides this panel, removes the entry through the frame, then tells the
			// indicator to delete itself, in that order.
			m_objMainPanel.setVisible(false);
			m_objGeneralConfigFrame.removeHash(l_strSelectedItem,false, m_objIndicator);
			m_objIndicator.deleteIndicator();
		}
		if(e.getSource() == m_objCloseButton)
		{
			// Close hides the whole configuration frame, not just this panel.
			m_objGeneralConfigFrame.setVisible(false);
		}
		
	}
	
		
}
