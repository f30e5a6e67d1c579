/*
 * Lays out one combo box per visible chart column, each centred at x = PX/2 + i*PX and listing the
 * expiry list. Combo i starts out selecting entry i. A selection change is passed to the main
 * frame's UpdateAndChangeFWCurveData with the chosen item, the combo's position and the chosen
 * index. The same x centres are kept in m_nDrawVerticalGrid and returned by getDrawVerGridArray.
 * The column count comes from the main frame's m_nMaxViewTickSize and may not exceed the list
 * size.
 */
package Chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public class ExpiryPanel extends JPanel implements ItemListener
{
	private int	m_nNumberOfExpiries;
	private final int MAX_VISIBLE_EXPIRIES	= 15;
	private final int COMBO_WIDTH = 40;
	private final int COMBO_HEIGHT = 15;
	private JComboBox[]	m_objExpiryComboBox;
	private Vector<ExpiryInfo>	m_objExpiryList;
	private float m_nPX;
	private float[] m_nDrawVerticalGrid;
	private MainFrameClass	m_objMainFrameClass;
	
	public ExpiryPanel(MainFrameClass f_objMainFrameClass,Vector<ExpiryInfo> f_objExpiryList)
	{
		this.setBackground(Color.WHITE);		
		m_nNumberOfExpiries = f_objExpiryList.size();
		m_objMainFrameClass	= f_objMainFrameClass;
		// The constructor keeps only the size of the list it is given; the stored list starts
		// empty, so AddComponents returns at once until setExpiryList is called.
		m_objExpiryList		= new Vector<ExpiryInfo>();
		m_nDrawVerticalGrid	= new float[m_nNumberOfExpiries];
		
		setLayout(null);
	}
	
	public void setExpiryList(Vector<ExpiryInfo> f_objExpiryList)
	{
		m_objExpiryList = f_objExpiryList;
		m_nNumberOfExpiries = m_objMainFrameClass.m_nMaxViewTickSize;
		m_nDrawVerticalGrid	= new float[m_nNumberOfExpiries];
	}
	
	public void setMaxViewTickSize(Integer f_nMaxViewTickSize)
	{
		// Combo i selects entry i, so a count above the list size is refused and the old count
		// kept.
		if(f_nMaxViewTickSize > m_objExpiryList.size())
			return;
		else
		{
			m_nNumberOfExpiries	= f_nMaxViewTickSize;
			m_nDrawVerticalGrid	= new float[m_nNumberOfExpiries];
		}
	}
	
	public Vector<ExpiryInfo> getExpiryList()
	{
		return m_objExpiryList;
	}
	
	public synchronized void AddComponents(float f_nPX)
	{
		int l_nXCor;	
		if(m_objExpiryList.size()<=0 || f_nPX <= 0 )
			return;
		if(m_nNumberOfExpiries > m_objExpiryList.size())
			return;
		// Old combos are removed first so a rebuild does not stack new combos over them.
		removeAll();
		m_nPX = f_nPX;		
		System.out.println("W   " + this.getWidth() + "  " + m_nPX);
		Font	l_objComboFont	= new Font("Verdana",Font.PLAIN,8);
		m_objExpiryComboBox	= new JComboBox[m_nNumberOfExpiries];
		for(int l_nCount=0;l_nCount<m_nNumberOfExpiries;l_nCount++)
		{
			m_objExpiryComboBox[l_nCount]	= new JComboBox(m_objExpiryList);
			m_objExpiryComboBox[l_nCount].setFont(l_objComboFont);
			m_objExpiryComboBox[l_nCount].setSize(COMBO_WIDTH,COMBO_HEIGHT);	
		}
		for(int l_nCount=0;l_nCount<m_nNumberOfExpiries;l_nCount++)
		{
			m_objExpiryComboBox[l_nCount].setBackground(Color.WHITE);
			// The index is set before the listener is added, so these first selections do not
			// reach itemStateChanged.
			m_objExpiryComboBox[l_nCount].setSelectedIndex(l_nCount);
			m_objExpiryComboBox[l_nCount].addItemListener(this);
			// With PX = 40, combo 2 is centred at 20 + 80 = 100, so its 40-pixel width puts its
			// left edge at 80.
			l_nXCor = GetXLocation(l_nCount) - (m_objExpiryComboBox[l_nCount].getWidth()/2) ;				
			m_objExpiryComboBox[l_nCount].setBounds(l_nXCor, 5,m_objExpiryComboBox[l_nCount].getWidth(),m_objExpiryComboBox[l_nCount].getHeight());
			this.add(m_objExpiryComboBox[l_nCount]);
			m_nDrawVerticalGrid[l_nCount] = GetXLocation(l_nCount);
		}	
		this.repaint();
		this.validate();
	}
	
	/**
	 * Repositions the existing combos for a new width without rebuilding them; when the loading
	 * thread could not build them for the current list (the chart had no width yet), they are
	 * built here.
	 */
	public synchronized void AddOldComponents(float f_nPX)
	{
		int l_nXCor;	
		if(m_objExpiryList.size()<=0 || f_nPX <= 0 )
			return;
		// If the count grew past the combos that were built, they are rebuilt rather than indexed
		// past the array.
		if(m_objExpiryComboBox == null || m_nNumberOfExpiries > m_objExpiryComboBox.length)
		{
			AddComponents(f_nPX);
			return;
		}
		if(m_nNumberOfExpiries > m_objExpiryList.size())
			return;
		removeAll();
		m_nPX = f_nPX;
		for(int l_nCount=0;l_nCount<m_nNumberOfExpiries;l_nCount++)
		{
			l_nXCor = GetXLocation(l_nCount) - (m_objExpiryComboBox[l_nCount].getWidth()/2) ;				
			m_objExpiryComboBox[l_nCount].setBounds(l_nXCor, 5,m_objExpiryComboBox[l_nCount].getWidth(),m_objExpiryComboBox[l_nCount].getHeight());
			this.add(m_objExpiryComboBox[l_nCount]);
			m_nDrawVerticalGrid[l_nCount] = GetXLocation(l_nCount);
		}	
		this.repaint();
		this.validate();
	}
	
	public void setAllComboIndex()
	{
		if(m_nNumberOfExpiries > m_objExpiryList.size())
			return;	
		for(int l_nCount=0;l_nCount<m_nNumberOfExpiries;l_nCount++)
			m_objExpiryComboBox[l_nCount].setSelectedIndex(l_nCount);
	}
	
	public float[] getDrawVerGridArray()
	{
		return m_nDrawVerticalGrid;
	}
	
	public int GetXLocation(int f_nCount) 
	{
		// The half-column offset centres each combo in its column rather than on its left edge.
		float l_nTempX1 =m_nPX/2;
		l_nTempX1 += f_nCount*m_nPX;
		return Math.round(l_nTempX1);
	}
	public void itemStateChanged(ItemEvent e)
	{
		ExpiryInfo l_objSItem ;
		// A change fires DESELECTED for the old item and then SELECTED for the new one. Handling
		// only DESELECTED gives one call per change, and by then getSelectedItem already returns
		// the new choice.
		if(e.getStateChange() == ItemEvent.SELECTED)
			return;
		for(int l_nCount =0;l_nCount<m_nNumberOfExpiries;l_nCount++)
		{
			// Stops when there are fewer combos than the count, so the array is not indexed past
			// its end.
			if( m_nNumberOfExpiries > m_objExpiryComboBox.length)
				break;
			if(e.getSource() == m_objExpiryComboBox[l_nCount])
			{
				l_objSItem = (ExpiryInfo) m_objExpiryComboBox[l_nCount].getSelectedItem();
				m_objMainFrameClass.UpdateAndChangeFWCurveData(l_objSItem,l_nCount,m_objExpiryComboBox[l_nCount].getSelectedIndex());
			}
		}
	}
	
	public JComboBox[] getExpiryComboList()
	{
		return m_objExpiryComboBox;
	}
}
