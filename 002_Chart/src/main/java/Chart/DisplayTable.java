/*
 * Shows rows of strings in a read-only seven-column table with blank headers, inside a scroll
 * pane. AddDatatoTable grows the model to the caller's running total of rows and writes the newest
 * batch into the final rows. Each row gets an indicator name in column 0 and its values after it.
 * removeAllRows cuts the model back to m_nRowCount rows, which is 0.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

class DisplayTable extends JPanel
{
	Object[] ColumnNames = {"","","","","","",""};
	int m_objRowData;
	JTable m_objTable;
	Plotter m_objcallonUpdate;
	String m_strDataString;
	JScrollPane scrollPane;
	JScrollBar scrollBar;
	public DefaultTableModel tabModel;
	int m_nRowCount =0;
	public DisplayTable()
	{
		BuildUI();
	}

	public void BuildUI()
	{
		setSize(getPreferredSize());
		System.out.println(getWidth() + " in UI FRAME " + getHeight());
		tabModel = new DefaultTableModel();
		tabModel.setRowCount(m_nRowCount);
		tabModel.setColumnIdentifiers(ColumnNames);
		m_objTable = new JTable(tabModel);
		m_objTable.setGridColor(Color.GRAY);
		// Disabling the table stops cells from being edited or selected.
		m_objTable.setEnabled(false);
		m_objTable.getTableHeader().setReorderingAllowed(false);	
		m_objTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
		m_objTable.setAutoscrolls(true);
		scrollPane = new JScrollPane(m_objTable);
		
		// A rebuild replaces the table shown and has the panel laid out again.
		removeAll();
		setLayout(new BorderLayout());
		add(scrollPane,BorderLayout.CENTER);
		revalidate();
				
	}
	
	public void addRow()
	{
		
	}

	/**
	 * Writes the last f_nRowCounter rows of a table holding f_nTotalRowCounter rows: with total 10
	 * and counter 3, rows 7, 8 and 9 take f_strData[0..2]. Values go in columns 1 onward, so each
	 * row array must hold at most six entries.
	 */
	public void AddDatatoTable(int f_nTotalRowCounter, String f_strNewPlotterIndicatorName,
								String f_strData[][], int f_nVectorSize, int f_nRowCounter)
	{
		m_objTable.doLayout();
		// The row count only ever grows here; shrinking is left to removeAllRows.
		if(tabModel.getRowCount() < f_nTotalRowCounter)
		{
			tabModel.setRowCount(f_nTotalRowCounter);
		}
		
		if(f_nRowCounter >= 1)
		{
			int l_nTotalRowCount = f_nTotalRowCounter - f_nRowCounter;
			int l_nRowCount=0;
			
			while(l_nTotalRowCount < f_nTotalRowCounter)
			{
				String l_strArray[] = f_strData[l_nRowCount];
				for(int l_nIndicatorNo=0;l_nIndicatorNo<l_strArray.length;l_nIndicatorNo++)
				{
					m_objTable.setValueAt(f_strNewPlotterIndicatorName, l_nTotalRowCount, 0);
					m_objTable.setValueAt(l_strArray[l_nIndicatorNo],l_nTotalRowCount , l_nIndicatorNo+1);
				}
				l_nTotalRowCount++;
				l_nRowCount++;
			}
	  }
		scrollPane.setVisible(true);
		this.setVisible(true);
		scrollPane.validate();
		scrollPane.repaint();
	}	
	public void removeAllRows() 
	{
		tabModel.setRowCount(m_nRowCount);
	}
}
