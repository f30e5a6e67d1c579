/*
 * Displays a table of formatted numbers: a key column, then one column per expiry, with one keyed
 * row per time scale (or per instrument on the performance chart). setExpiryList rebuilds the
 * columns and rows and records each row's Vector in m_objKeyDataStoreHash. The update methods
 * later find a row by key, write into that same Vector (the model's own row) and fire a data
 * change. setExpiryList must run before any update, since updates for unknown keys are ignored.
 * The Delete key passes the selected row's key text to the main frame's DeleteCompareSecurity.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Panel showing a grid of formatted values, one row per fixed time-scale key (on the comparison
 * chart, per instrument) and one column per expiry; column 0 holds the TimeScaleInfo key and is
 * edited with ColorEditor.
 */
public class FwdCurveValTabel extends JPanel implements KeyListener
{ 
	/**
	 * Only MyTableModel reads this; when true, its setValueAt prints each change and the whole
	 * grid to standard output.
	 */
	private boolean DEBUG = false;
	public MainFrameClass m_objMainFrameClass;
	private DefaultTableModel m_objTabelModel;
	private JTable m_objTable;
	/**
	 * Maps a row key to the Vector that DefaultTableModel holds as that row, so writing into it
	 * changes the table directly. Time-scale rows are keyed by their label, instrument rows by the
	 * key from m_objSymbolAndKeyStoreHash.
	 */
	private Hashtable<String, Vector> m_objKeyDataStoreHash;
	// The key cell of each keyed row, by its text.
	Hashtable<String, TimeScaleInfo> m_objStringCorrespondingToTimeScaleInfo = new Hashtable<String, TimeScaleInfo>();

	public FwdCurveValTabel(MainFrameClass f_objMainFrameClass)
	{
		super(new BorderLayout());

		m_objMainFrameClass	= f_objMainFrameClass;
		m_objKeyDataStoreHash = new Hashtable<String, Vector>();

		m_objTabelModel = new DefaultTableModel()
                {
                    // Column 0 reports TimeScaleInfo so JTable uses the ColorEditor and
                    // ColorRenderer registered for that class below; the mapping is by index, so
                    // it still holds after setExpiryList replaces the columns.
                    @Override
                    public Class getColumnClass(int columnIndex)
                    {
                        this.getValueAt(0,  columnIndex);

						if(columnIndex == 0)
							return(TimeScaleInfo.class);

                        return(Object.class);
                    }
                };
		// Starts with the key column alone so getColumn("TS.") below can find it; getColumn throws
		// IllegalArgumentException for an unknown identifier.
		m_objTabelModel.addColumn("TS.");

		m_objTable = new JTable(m_objTabelModel);

		// With auto-resize off, each expiry column keeps its width, and the horizontal scroll bar
		// appears once the columns are wider than the panel.
		m_objTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_objTable.getTableHeader().setReorderingAllowed(true);
		m_objTable.setRowSelectionAllowed(true);
		m_objTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_objTable.getTableHeader().setBackground(new Color(0,128,255));
		m_objTable.getTableHeader().setForeground(Color.WHITE);
		m_objTable.getTableHeader().setFont(new Font("Verdana", Font.BOLD, 10));
		m_objTable.setBackground(Color.WHITE.brighter());
		m_objTable.setGridColor(new Color(0,204,255,40));
		m_objTable.setFont(new Font("Verdana", Font.PLAIN, 12));
		m_objTable.setRowHeight(20);
		// Lets keyPressed handle Delete on the selected row.
		m_objTable.addKeyListener(this);

		m_objTable.setDefaultEditor(TimeScaleInfo.class, new ColorEditor(this));
		// Each row's key is drawn in the colour of its curve.
		m_objTable.setDefaultRenderer(TimeScaleInfo.class, new ColorRenderer("", f_objMainFrameClass));
		TableColumn   l_objTableColumn   = m_objTable.getColumn(
			"TS."
		);
		// This is set on the current column object; columns recreated when setExpiryList changes
		// the structure fall back to the class default registered above.
		l_objTableColumn.setCellEditor(new ColorEditor(this));

		setBackground(m_objTable.getBackground());

        //Create the scroll pane and add the table to it.
        JScrollPane l_objScrollPane = new JScrollPane(m_objTable);
		l_objScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		l_objScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);

		m_objTable.setVisible(true);

        //Add the scroll pane to this panel.
        add(l_objScrollPane, BorderLayout.CENTER);
    }
    
    /**
     * Rebuilds the table for a new expiry list: header "TS." then one column per expiry, then the
     * keyed rows for the current chart type. Every existing row and key is dropped first, so
     * values written by earlier updates are lost.
     */
    public void setExpiryList(Vector<ExpiryInfo> f_objExpiryList)
    {
		// Cloned so that inserting the key column's header below leaves the caller's list
		// unchanged.
		Vector l_objExpiryList = (Vector)f_objExpiryList.clone();

		// Rows are cleared before the new identifiers are set. Rows added afterwards are padded by
		// DefaultTableModel to the new column count, e.g. 4 expiries give rows of 5 cells: column
		// 0 plus 4 empty value cells.
		m_objTabelModel.getDataVector().clear();
        m_objKeyDataStoreHash.clear();
		l_objExpiryList.insertElementAt(new ExpiryInfo("TS.", new Long(0)), 0);

		m_objTabelModel.setColumnIdentifiers(
			l_objExpiryList
		);

		// The comparison chart's rows are its instruments, in the order they were loaded.
		if(m_objMainFrameClass.m_nChartType == CInfoFeedChartConstants.PERFORMANCECHARTTYPE)
		{
			m_objStringCorrespondingToTimeScaleInfo.clear();
			// In this branch no blank rows are appended, and m_objDurationVector keeps its old
			// contents.
			for(int l_nCount = 0; l_nCount < m_objMainFrameClass.m_objSymbolNameStoreList.size(); l_nCount++)
				AddRow(m_objMainFrameClass.m_objSymbolNameStoreList.get(l_nCount));
			return;
		}

		Vector l_objDataList;
		l_objDataList = new Vector();
		// The eleven fixed time-scale rows each have a key equal to the label shown in their key
		// cell.
		l_objDataList.add(new TimeScaleInfo("1D"));
        m_objTabelModel.addRow(l_objDataList);
		m_objKeyDataStoreHash.put("1D", l_objDataList);

		l_objDataList = new Vector();
		l_objDataList.add(new TimeScaleInfo("1W"));
        m_objTabelModel.addRow(l_objDataList);
		m_objKeyDataStoreHash.put("1W", l_objDataList);

		l_objDataList = new Vector();
		l_objDataList.add(new TimeScaleInfo("1M"));
        m_objTabelModel.addRow(l_objDataList);
		m_objKeyDataStoreHash.put("1M", l_objDataList);

		l_objDataList = new Vector();
		l_objDataList.add(new TimeScaleInfo("3M"));
        m_objTabelModel.addRow(l_objDataList);
		m_objKeyDataStoreHash.put("3M", l_objDataList);

		l_objDataList = new Vector();
		l_objDataList.add(new TimeScaleInfo("6M"));
        m_objTabelModel.addRow(l_objDataList);
		m_objKeyDataStoreHash.put("6M", l_objDataList);

		l_objDataList = new Vector();
		l_objDataList.add(new TimeScaleInfo("1Y"));
        m_objTabelModel.addRow(l_objDataList);
		m_objKeyDataStoreHash.put("1Y", l_objDataList);

		l_objDataList = new Vector();
		l_objDataList.add(new TimeScaleInfo("2Y"));
        m_objTabelModel.addRow(l_objDataList);
		m_objKeyDataStoreHash.put("2Y", l_objDataList);

		l_objDataList = new Vector();
		l_objDataList.add(new TimeScaleInfo("Custom 1"));
        m_objTabelModel.addRow(l_objDataList);
		m_objKeyDataStoreHash.put("Custom 1", l_objDataList);

		l_objDataList = new Vector();
		l_objDataList.add(new TimeScaleInfo("Custom 2"));
        m_objTabelModel.addRow(l_objDataList);
		m_objKeyDataStoreHash.put("Custom 2", l_objDataList);

		l_objDataList = new Vector();
		l_objDataList.add(new TimeScaleInfo("Custom 3"));
        m_objTabelModel.addRow(l_objDataList);
		m_objKeyDataStoreHash.put("Custom 3", l_objDataList);

		l_objDataList = new Vector();
		l_objDataList.add(new TimeScaleInfo("Custom 4"));
        m_objTabelModel.addRow(l_objDataList);
		m_objKeyDataStoreHash.put("Custom 4", l_objDataList);

		// The keyed rows, in table order, for ColorRenderer.
		m_objStringCorrespondingToTimeScaleInfo.clear();
		m_objMainFrameClass.m_objDurationVector.clear();
		// This loop must run before the blank rows are added: their column 0 is null, so the
		// cast-and-toString step would fail on them.
		for(Object l_objRow : m_objTabelModel.getDataVector())
		{
			TimeScaleInfo l_objTimeScaleInfo = (TimeScaleInfo)((Vector)l_objRow).get(0);
			m_objStringCorrespondingToTimeScaleInfo.put(l_objTimeScaleInfo.toString(), l_objTimeScaleInfo);
			m_objMainFrameClass.m_objDurationVector.add(l_objTimeScaleInfo.toString());
		}

		// 100 blank rows fill out the grid below the keyed rows; they have no key, so no update
		// reaches them.
		for(int l_nCount = 0; l_nCount < 100; l_nCount++)
		{
			l_objDataList = new Vector();
			m_objTabelModel.addRow(l_objDataList);
		}
	}

	/**
	 * Adds an instrument's row: its symbol in the key cell, the row kept under the instrument's key.
	 * An instrument that has its row already adds none.
	 */
	public void AddRow(String f_strSymbol)
	{
		// A symbol missing from m_objSymbolAndKeyStoreHash gives a null key, and
		// Hashtable.containsKey(null) throws NullPointerException.
		String l_strKey = m_objMainFrameClass.m_objSymbolAndKeyStoreHash.get(f_strSymbol);
		if(m_objKeyDataStoreHash.containsKey(l_strKey))
			return;
		Vector l_objDataList = new Vector();
		l_objDataList.add(new TimeScaleInfo(f_strSymbol));
		m_objTabelModel.addRow(l_objDataList);
		m_objKeyDataStoreHash.put(l_strKey, l_objDataList);
		// Indexed by the symbol text, as the time-scale rows are by their label.
		m_objStringCorrespondingToTimeScaleInfo.put(f_strSymbol, (TimeScaleInfo)l_objDataList.get(0));
	}

	/**
	 * Writes the first value of each float[] into the row for f_strKey, entry i going to column
	 * i+1, formatted with the main frame's NumberFormat. Writing stops at whichever runs out
	 * first: e.g. 5 entries and a 4-cell row (3 expiries) fill columns 1 to 3 and ignore the last
	 * two.
	 */
	public void UpdateRow(String f_strKey, Vector<float[]> f_objData)
	{
		if(
			!m_objKeyDataStoreHash.containsKey(f_strKey)
		)
		{
			return;
		}

		Vector l_objRowData = m_objKeyDataStoreHash.get(f_strKey);

		try
		{
			for(
				int l_nCount = 0;
					(
						(l_nCount < f_objData.size()) &&
						(l_nCount + 1 < l_objRowData.size()) && (l_nCount < f_objData.size()
					)
				);
				l_nCount++
			)
			{
				// 1e-11F marks a value that is not available
				if(f_objData.get(l_nCount)[0] != 1e-11F)
				{
					
					// A skipped entry leaves whatever the cell held before, so an unavailable
					// value does not blank an earlier one.
					l_objRowData.setElementAt(
						m_objMainFrameClass.m_objNumberFormat.format(f_objData.get(l_nCount)[0]), l_nCount + 1
					);
				}
				
			}
		}
		catch(Exception e)
		{
			// An exception (e.g. a null array entry) ends the loop, but values already written are
			// still shown by the refresh below.
			e.printStackTrace();
		}

		m_objTabelModel.fireTableDataChanged();
		m_objTable.repaint();
	}

	/**
	 * Same as the float[] version, but takes each Tick's m_nLTP; entry i goes to column i+1 under
	 * the same bounds.
	 */
	public void UpdateROW(String f_strKey, Vector<Tick> f_objData)
	{
		if(
			!m_objKeyDataStoreHash.containsKey(f_strKey)
		)
		{
			return;
		}

		Vector l_objRowData = m_objKeyDataStoreHash.get(f_strKey);

		try
		{
			for(
				int l_nCount = 0;
					(
						(l_nCount < f_objData.size()) &&
						(l_nCount + 1 < l_objRowData.size()) && 
						(l_nCount < f_objData.size()
					)
				);
				l_nCount++
			)
			{
				// 1e-11F marks a value that is not available
				if(f_objData.get(l_nCount).m_nLTP != 1e-11F)
				{
					l_objRowData.setElementAt(
						m_objMainFrameClass.m_objNumberFormat.format(f_objData.get(l_nCount).m_nLTP), l_nCount + 1
					);
				} 
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		m_objTabelModel.fireTableDataChanged();
		m_objTable.repaint();
	}

	/**
	 * Blanks every value cell of the keyed row from column 1 onward, keeping the key cell in
	 * column 0; unlike the other updates it fires the change without an explicit repaint.
	 */
	public void UpdateRow(String f_strKey)
	{
		if(
			!m_objKeyDataStoreHash.containsKey(f_strKey)
		)
		{
			return;
		}

		Vector l_objRowData = m_objKeyDataStoreHash.get(f_strKey);

		for(
				int l_nCount = 1; 
					(l_nCount < l_objRowData.size())
				 && 
					(l_nCount + 1 <= l_objRowData.size()
				);
				l_nCount++
			)
		{
			l_objRowData.setElementAt(null, l_nCount);
		}

		m_objTabelModel.fireTableDataChanged();
	}

	public void keyTyped(
		KeyEvent e
    )
	{

	}

	public void keyPressed(
		KeyEvent e
    )
	{
		// Only Delete acts; other keys and the typed/released events do nothing.
		if(e.getKeyCode() == KeyEvent.VK_DELETE)
		{
			System.out.println("A");

			JTable table = (JTable) e.getSource();

			int l_nRowIndex = table.getSelectedRow();

			// getSelectedRow returns -1 when nothing is selected.
			if (l_nRowIndex < 0)
			{
				return;
			}

			// Get all the values from the row selected
			Vector l_objSelectedRowValues =
			((DefaultTableModel)
				table.getModel()
			).getDataVector().elementAt(l_nRowIndex);

			// The search key is the key cell's m_strTimeScale, not the m_objKeyDataStoreHash key.
			String l_strSearchKey = ((TimeScaleInfo)l_objSelectedRowValues.elementAt(0)).m_strTimeScale;

			m_objMainFrameClass.DeleteCompareSecurity(l_strSearchKey);	
		}
	}

	public void keyReleased(
		KeyEvent
        e
    )
	{

	}

	/**
	 * Table model over fixed arrays: only column 0 is editable, and a column's class is that of
	 * its row-0 value. Both arrays start empty, so it reports no rows and no columns.
	 */
	class MyTableModel extends AbstractTableModel
	{ 
        private Object[][] data         = new Object[0][];
        private String[]   columnNames  = new String[0];

        public int getColumnCount()
        {
            return columnNames.length;
        }

        public int getRowCount()
        {
            return(data.length);
        }

        public String getColumnName(int col)
        {
            return columnNames[col];
        }

        public Object getValueAt(int row, int col)
        {
            return data[row][col];
        }

        public Class getColumnClass(int c)
        {
            return getValueAt(0, c).getClass();
        }

        public boolean isCellEditable(int row, int col)
        {
            if(col == 0)
            {
                return(true);
            }
            else
            {
                return(false);
            }
        }

        /**
         * Stores the value and notifies listeners of that one cell; with DEBUG set it also dumps
         * the grid before and after.
         */
        public void setValueAt(Object value, int row, int col)
        {
            if (DEBUG)
            {
                System.out.println(
                   "Setting value at " + row + "," + col
                   + " to " + value + " (an instance of "
                   + value.getClass() + ")");
            }

            data[row][col] = value;
            fireTableCellUpdated(row, col);

            if (DEBUG)
            {
                System.out.println("New value of data:");
                printDebugData();
            }
        }

        private void printDebugData()
        {
            int numRows = getRowCount();
            int numCols = getColumnCount();

            for (int i=0; i < numRows; i++)
            {
                System.out.print("    row " + i + ":");
                for (int j=0; j < numCols; j++)
                {
                    System.out.print("  " + data[i][j]);
                }
                System.out.println();
            }
            System.out.println("--------------------------");
        }
	}

	public void setChartData(
		String     f_strKey,
	    long     f_nTimeDuration,
	    short    f_nOperationCode,
	    String   f_strSelTsOption,
	    String   f_strCustomDate
    )
	{
		// On the comparison chart a row is an instrument already shown.
		if(m_objMainFrameClass.m_nChartType == CInfoFeedChartConstants.PERFORMANCECHARTTYPE)
			return;
		// Arguments are passed through unchanged.
		m_objMainFrameClass.AddCompareData(
			f_strKey,
			f_nTimeDuration,
			f_nOperationCode,
			f_strSelTsOption,
			f_strCustomDate
        );
	}
}
