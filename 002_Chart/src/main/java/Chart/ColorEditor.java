/*
 * Shows a TimeScaleInfo table cell as a left-aligned button whose text and action command are the
 * cell's time scale, and reacts when the button is pressed. Fixed scales send a computed start
 * date straight to the FwdCurveValTabel, while custom scales open a DatePicker built with this
 * editor. setChartData forwards to the same table but swaps in the custom slot that
 * actionPerformed remembered, so it depends on a custom scale having been pressed first.
 */
package Chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

public class ColorEditor extends  AbstractCellEditor implements TableCellEditor,ActionListener
{
	Color currentColor;
	JButton m_objTSButton ;
	JColorChooser colorChooser;
	JDialog dialog;
	protected static final String EDIT = "edit";
	Font m_objFont = new Font("Verdana",Font.BOLD,9);
	TimeScaleInfo m_objTimeScaleInfo ;
	DatePicker m_objDatePicker = new DatePicker (this);
	FwdCurveValTabel  m_objFwdCurveValTabel;
	/**
	 * Holds the custom scale last pressed, or is empty after a fixed scale.
	 */
	private String m_strCurrentSelCustomDate="";
	
	
	public ColorEditor(FwdCurveValTabel f_objFwdCurveValTabel) 
	{
		m_objTSButton= new JButton();
		m_objFwdCurveValTabel =f_objFwdCurveValTabel;
		m_objTSButton.addActionListener(this);
	}
	
	// Custom time scales open the date picker; the others update the chart directly.
	public  synchronized void actionPerformed(ActionEvent e) 
	{
	    if ("Custom 1".equals(e.getActionCommand()) || "Custom 2".equals(e.getActionCommand()) ||
			"Custom 3".equals(e.getActionCommand()) || "Custom 4".equals(e.getActionCommand()))
		{			
			m_objDatePicker.show(m_objTSButton,0,m_objTSButton.getHeight());
			m_strCurrentSelCustomDate=	e.getActionCommand();		
		}	
		else
		{
			// A key such as 1M looks up its Calendar field and offset, which getDuration turns
			// into a start date. A key with no entry gives null and therefore a duration of 0.
			m_objFwdCurveValTabel.setChartData(e.getActionCommand(),Constants.getDuration(Constants.m_objTimePeriod.get(e.getActionCommand())),(short)0,e.getActionCommand(),"");
			m_strCurrentSelCustomDate="";
		}
	}
	
	//Implement the one CellEditor method that AbstractCellEditor doesn't.
	
	public Object getCellEditorValue() 
	{
	  return m_objTimeScaleInfo;
	}
	
	//Implement the one method defined by TableCellEditor.
	
	public Component getTableCellEditorComponent(JTable table,Object value,boolean isSelected,int row,int column) 
	{
	      // A value that is not a TimeScaleInfo makes this cast throw ClassCastException; the
	      // object kept here is what getCellEditorValue returns.
	      m_objTimeScaleInfo=(TimeScaleInfo)value;
	      m_objTSButton.setHorizontalAlignment(SwingConstants.LEFT);
		  m_objTSButton.setFont(m_objFont);
		  System.out.println(m_objTimeScaleInfo.m_strTimeScale);
		  m_objTSButton.setText(m_objTimeScaleInfo.m_strTimeScale);
		  m_objTSButton.setActionCommand(m_objTimeScaleInfo.m_strTimeScale);
	      return m_objTSButton;
	}
	
	public void setChartData(String f_strKey,long f_nTimeDuration,short f_nOperationCode,String f_strSelTsOption,String f_strCustomDate)
	{
		m_objFwdCurveValTabel.setChartData(m_strCurrentSelCustomDate,f_nTimeDuration,f_nOperationCode,f_strSelTsOption,f_strCustomDate);
	}
	

	 
	
}
