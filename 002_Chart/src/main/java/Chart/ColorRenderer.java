/*
 * Renders the cells of a chart table, showing each row's text and colouring it by which security
 * the row belongs to, and sizes columns to fit their text. The renderer reads shared state from
 * the MainFrameClass it is given: the symbol list (or the duration vector for ticker-plant
 * charts), a map from first-column text to TimeScaleInfo, and the colour maps. resizeColumnsWidth
 * works on its own and only measures header and cell strings.
 */
package Chart;

import java.awt.Component;
import java.awt.FontMetrics;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class ColorRenderer extends DefaultTableCellRenderer 
{
    MainFrameClass m_objMainFrameClass;
    
    public ColorRenderer(String title,MainFrameClass objMainFrameClass) 
    {	
        this.m_objMainFrameClass = objMainFrameClass;
        setOpaque(true); //MUST do this for background to show up.
    }
    
    public Component getTableCellRendererComponent(JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row, 
            int column) 
    {
        // nSize is how many rows may show text; ticker-plant charts count the duration vector
        // instead of the symbol list.
        int nSize = m_objMainFrameClass.m_objSymbolNameStoreList.size();
        if(m_objMainFrameClass.m_nChartType == CInfoFeedChartConstants.TICKERPLANTCHARTTYPE)
        {
            nSize = m_objMainFrameClass.m_objDurationVector.size();
        }
        
        // Rows at or beyond nSize show blank text even if the model holds a value, e.g. with 3
        // symbols, rows 3 and up are empty.
        if(row < nSize)
        {
            if(value != null)
                setText(value.toString());
            else
                setText("");
        }
        else
        {
            setText("");
        }
        if (isSelected) 
        {
            setBackground(table.getSelectionBackground());
            setForeground(table.getSelectionForeground());
        }
        else 
        {
            setBackground(table.getBackground());
            setForeground(table.getForeground());
            if(value != null)
            {
                // The colour is chosen from column 0 of the row, so every cell in a row gets the
                // same foreground.
                String strColumnValue1 = table.getValueAt(row, 0).toString();
                
                TimeScaleInfo objTmpTsi = m_objMainFrameClass.m_objFwdCurveValTabel.m_objStringCorrespondingToTimeScaleInfo.get(strColumnValue1);
                    
                if(objTmpTsi != null)
                {
                    // Position in the list decides the colour: index 0 gets the base security
                    // colour, any other index goes through the key lookups below.
                    int nIndex = m_objMainFrameClass.m_objSymbolNameStoreList.indexOf(objTmpTsi.toString());
                    
                    if(m_objMainFrameClass.m_nChartType == CInfoFeedChartConstants.TICKERPLANTCHARTTYPE)
                    {
                        nIndex = m_objMainFrameClass.m_objDurationVector.indexOf(objTmpTsi.toString());
                    }
                    
                    if(nIndex == 0)
                    {
                        setForeground(m_objMainFrameClass.m_objBaseSecurityColor);
                    }
                    else
                    {
                        String strColorKey = m_objMainFrameClass.m_objSymbolAndKeyStoreHash.get(objTmpTsi.toString());
                        
                        if(m_objMainFrameClass.m_nChartType == CInfoFeedChartConstants.TICKERPLANTCHARTTYPE)
                        {
                            // For ticker-plant charts the colour key is the duration entry at this
                            // row rather than the symbol's stored key.
                            strColorKey = m_objMainFrameClass.m_objDurationVector.elementAt(row);
                        }
                        
                        //m_objColorKeyAndCompSecHash Contains only comp sec. chart key without base sec. chart key
                        if(strColorKey != null && m_objMainFrameClass.m_objColorKeyAndCompSecHash.get(strColorKey) != null)
                        {
                            // When the key is absent from the comp-sec hash, the foreground stays
                            // the table default set above.
                            int nFileId = m_objMainFrameClass.m_objColorKeyAndCompSecHash.get(strColorKey);
                            setForeground(m_objMainFrameClass.m_objColorHashForCompSec.get(nFileId));
                        }
                    }
                }
            }
        }
        
        // The same component is returned for every cell, so each call must reset text and colours,
        // as done above.
        return this;
    }
    
    public void resizeColumnsWidth(JTable table) 
    {
        // An empty anonymous subclass gives string measurements in the table font without needing
        // a Graphics object.
        FontMetrics fontMetrics = new FontMetrics(table.getFont()) { };
        
        for (int column = 0; column < table.getColumnCount(); column++) 
        {
            TableColumn tableColumn = table.getTableHeader().getColumnModel().getColumn(column);
            
            // Measuring starts from the header text width, so a column is never sized narrower
            // than its header by this method.
            int preferredWidth = (int)fontMetrics.getStringBounds(tableColumn.getHeaderValue().toString(), null).getWidth();
            int maxWidth = preferredWidth;
            
            for (int row = 0; row < table.getRowCount(); row++) 
            {
                if(table.getValueAt(row, column) != null)
                {
                    String data = table.getValueAt(row, column).toString();
                    
                    int nWidth = (int)fontMetrics.getStringBounds(data, null).getWidth();
                    if (nWidth > maxWidth) 
                    {
                        // Width is set only when a cell beats the widest so far; if the header is
                        // widest, the column's preferred width is left unchanged.
                        table.getColumnModel().getColumn(column).setPreferredWidth(nWidth);
                        maxWidth = nWidth;
                    }
                }
            }
        }
    }
}
