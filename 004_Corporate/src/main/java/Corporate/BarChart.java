/*
 * Builds a bar chart, flat or 3D, of values that a ChartDataFetcher downloads, one series for each
 * instrument ID. Every InitlizedParameters call adds one instrument. It records the symbol and
 * colour in a Hashtable and the ID in a Vector that keeps the order. It then has the fetcher fetch
 * that instrument and rebuilds the whole category dataset through InitAndLoadParams. CreateChart
 * styles a chart from the current dataset and stores it for getChart. DeleteBarChart removes an
 * instrument and rebuilds the dataset. A popup menu copies either a tab-separated table from
 * ExportData or a rendered image of the stored chart to the system clipboard.
 */
package Corporate;

import java.awt.Color;
import java.awt.Font;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.Vector;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.DatasetUtilities;

import GalneTec.ChartDataFetcher;

public class BarChart implements ActionListener
{
	private Comparable[] m_objXValues = null ;
	private double[][] m_objYValues = null ;
	private Comparable[] m_objSeries = null ;
	private ChartDataFetcher m_objDataFetcher ;
	private Color[] m_objSeriesColor = null ;
	private Color m_objBackGroundColor = null ;
	private String m_strTitle = null ;
	private String m_strXLabel = null ;
	private String m_strYLabel = null ;
	private short m_nPlotOrientation = 1 ;
	/**
	 * Keyed by instrument ID. It always changes together with m_objInstrumentIDList, so both hold
	 * the same IDs.
	 */
	private Hashtable<String, ChartSeriesInfo> m_objChartSeriesInfoHash ;
	/**
	 * Gives the order of series and columns. The Hashtable alone has no usable order.
	 */
	private Vector<String> m_objInstrumentIDList ;
	private CategoryDataset m_objCategoryDataSet ;
	private Color m_objXAxisTickLabelColor ;
	private Color m_objYAxisTickLabelColor ;
	private short m_nDateFormat ;
	private short m_nTypeOfChart = 101 ;
	private PopupMenu m_objPopupMenu ;
	private MenuItem m_objCopyDataMenuItem ;
	private MenuItem m_objCopyImageMenuItem ;
	private JFreeChart m_objChart ;
	
	public BarChart() {
		m_objCategoryDataSet = null ;
		m_objDataFetcher = new ChartDataFetcher() ;
		m_objChartSeriesInfoHash = new Hashtable<String, ChartSeriesInfo>() ;
		m_objInstrumentIDList = new Vector<String>() ;
		m_objXAxisTickLabelColor = null ;
		m_objYAxisTickLabelColor = null ;
		m_nDateFormat = 6301 ;
		m_objPopupMenu = null ;
		m_objChart = null ;
	}
	
	public PopupMenu getPopupMenu()
	{
		return m_objPopupMenu ;
	}
	public JFreeChart getChart()
	{
		return m_objChart ;
	}
	/**
	 * Returns 0 on success, or -1 for a duplicate ID or any exception. Title, labels, orientation,
	 * colours, date format and chart type are overwritten by each call, so the latest call's
	 * values apply to all series.
	 */
	public short InitlizedParameters(final String f_strWebAddress,
			final String f_strKey,
			final String f_strInstrumentID,
			String f_strSymbol,
			String f_strSeriesColor, 
			String f_strBackGroundColor,
			String f_strTitle,
			String f_strXLabel,
			String f_strYLabel,
			short f_nPlotOrientation,
			String f_strXAxisTickLabelColor,
			String f_strYAxisTickLabelColor,
			short f_nDateFormat,
			final String f_strTypeOfData,
			final int f_nDelay,
			short f_nTypeOfChart)
	{
		try {
			
			// A repeated instrument ID is refused before any state changes.
			if(m_objChartSeriesInfoHash.containsKey(f_strInstrumentID))
				return -1 ;
			
			// The ID is registered before the fetch, so it stays in the list and hash even if a
			// later step throws.
			m_objInstrumentIDList.add(f_strInstrumentID) ;
			m_objChartSeriesInfoHash.put(f_strInstrumentID, new ChartSeriesInfo(f_strSymbol, f_strInstrumentID, f_strSeriesColor)) ;
			
			// Unlike the background colour, both tick-label colours go to getColorFromString with
			// no "*" check and no default.
			m_objYAxisTickLabelColor = GeneralMethods.getColorFromString(f_strYAxisTickLabelColor) ;
			m_objXAxisTickLabelColor = GeneralMethods.getColorFromString(f_strXAxisTickLabelColor) ;
			
			if(f_strBackGroundColor != null && f_strBackGroundColor.length() > 0 && f_strBackGroundColor.indexOf("*") != -1)
				m_objBackGroundColor = GeneralMethods.getColorFromString(f_strBackGroundColor) ;
			else
				m_objBackGroundColor = Constants.BACKGROUND_COLOR ;
			
			this.m_strTitle = f_strTitle ;
			this.m_strXLabel = f_strXLabel ;
			this.m_strYLabel = f_strYLabel ;
			this.m_nPlotOrientation = f_nPlotOrientation ;
			this.m_nDateFormat = f_nDateFormat ;
			
			this.m_nTypeOfChart = f_nTypeOfChart ;
			
			// A new menu and new items are built on every call. actionPerformed compares event
			// sources with the latest items, so only the menu from getPopupMenu after the latest
			// call responds.
			m_objPopupMenu = new PopupMenu() ;
			m_objCopyDataMenuItem = new MenuItem("Copy Data") ;
			m_objCopyDataMenuItem.setActionCommand("Copy Data") ;
			m_objCopyDataMenuItem.addActionListener(this) ;
			m_objPopupMenu.add(m_objCopyDataMenuItem) ;
			m_objCopyImageMenuItem = new MenuItem("Copy Image") ;
			m_objCopyImageMenuItem.setActionCommand("Copy Image") ;
			m_objCopyImageMenuItem.addActionListener(this) ;
			m_objPopupMenu.add(m_objCopyImageMenuItem) ;
			
			// The fetch runs inside doPrivileged so that it uses this code's own permissions
			// rather than those of its callers.
			AccessController.doPrivileged(new PrivilegedAction() {
		         public Object run() {
					m_objDataFetcher.getData(f_strWebAddress, f_strKey, f_strInstrumentID, f_strTypeOfData, f_nDelay) ;
					return null ;
		         }
			});
			
			// The dataset is rebuilt from all registered instruments, not only the one just added.
			InitAndLoadParams() ;

			return 0 ;
		}
		catch (Exception e) {
			e.printStackTrace() ;
			return -1 ;
		}
	}
	
	/**
	 * Rebuilds the series names, colours, X labels, Y matrix and dataset from scratch in list
	 * order. Both InitlizedParameters and DeleteBarChart call it after changing the registered
	 * instruments.
	 */
	private void InitAndLoadParams()
	{
		ChartSeriesInfo[] l_objChartSeriesInfo = new ChartSeriesInfo[m_objInstrumentIDList.size()] ;
		
		for(int i = 0; i < m_objInstrumentIDList.size(); ++i) {
			l_objChartSeriesInfo[i] = m_objChartSeriesInfoHash.get(m_objInstrumentIDList.get(i)) ;
		}
		
		m_objSeries = new Comparable[l_objChartSeriesInfo.length] ;
		
		for(int c = 0; c < m_objSeries.length; ++c) 
			m_objSeries[c] = l_objChartSeriesInfo[c].m_strSymbol ;
		
		// Sized from the hash, which has as many entries as the list.
		m_objSeriesColor = new Color[m_objChartSeriesInfoHash.size()] ;
		
		
		for(int  i = 0; i < l_objChartSeriesInfo.length; ++i) {
			
			String l_strSeriesColor = l_objChartSeriesInfo[i].m_strColor ;
			
			if(l_strSeriesColor != null && l_strSeriesColor.length() > 0 && l_strSeriesColor.indexOf("*") != -1)
				m_objSeriesColor[i] = GeneralMethods.getColorFromString(l_strSeriesColor) ;
			else {
				// The colour default goes by position, so after a deletion the later series shift
				// down and may pick up a different default colour.
				if(i == 0)
					m_objSeriesColor[i] = Constants.SERIES_I_COLOR ;
				else if(i == 1)
					m_objSeriesColor[i] = Constants.SERIES_II_COLOR ;
				else if(i >= 2)
					m_objSeriesColor[i] = Constants.SERIES_III_COLOR ;
			}
		
		}
		
		// The category labels come from the fetcher for all fetched data, formatted with the
		// current m_nDateFormat.
		m_objXValues = m_objDataFetcher.GetDateTimeArray(m_nDateFormat) ;
		
		m_objYValues = new double[m_objSeries.length][m_objXValues.length] ;
		
		// Each allocated row is replaced by the vector that GetTickDataVector returns, so row
		// lengths are whatever that call gives.
		for(int  i = 0; i < l_objChartSeriesInfo.length; ++i) {
			double[] l_objVector = GeneralMethods.GetTickDataVector(l_objChartSeriesInfo[i].m_strInstrumentID, m_objDataFetcher.GetSortedMap()) ;
			m_objYValues[i] = l_objVector ;
		}
		
		// Series symbols key the rows and date labels key the columns, so m_objYValues[s][d] is
		// instrument s at date d.
		m_objCategoryDataSet = DatasetUtilities.createCategoryDataset(m_objSeries, m_objXValues, m_objYValues) ;
	}
	
	/**
	 * Reads the state that InitAndLoadParams built and replaces m_objChart. A chart made before a
	 * later add or delete keeps its old dataset until this runs again.
	 */
	public JFreeChart CreateChart()
	{
		try {
			// 102 selects the 3D bar chart and every other value the flat one. The renderer casts
			// further down use the same test, so they match the factory used.
			if(m_nTypeOfChart == 102)
				m_objChart = ChartFactory.createBarChart3D(m_strTitle, m_strXLabel, m_strYLabel, m_objCategoryDataSet, m_nPlotOrientation == 1 ? PlotOrientation.HORIZONTAL : PlotOrientation.VERTICAL, true, true, false) ;
			else
				m_objChart = ChartFactory.createBarChart(m_strTitle, m_strXLabel, m_strYLabel, m_objCategoryDataSet, m_nPlotOrientation == 1 ? PlotOrientation.HORIZONTAL : PlotOrientation.VERTICAL, true, true, false) ;
			
			m_objChart.setBackgroundPaint(m_objBackGroundColor) ;
			m_objChart.setTitle(new TextTitle(m_strTitle, new Font("TimesNewRoman", Font.BOLD, 16))) ;
			m_objChart.getLegend().setBackgroundPaint(m_objBackGroundColor) ;
			// Legend text, title, axis lines, axis labels and the no-data message all use the
			// contrast colour of the background so that they stay readable on it. Tick labels use
			// the caller's colours instead.
			m_objChart.getLegend().setItemPaint(GeneralMethods.getContrastColor(m_objBackGroundColor)) ;
			m_objChart.getTitle().setPaint(GeneralMethods.getContrastColor(m_objBackGroundColor)) ;
			/*
			 * Category Plot
			 */
			CategoryPlot l_objCategoryPlot =  m_objChart.getCategoryPlot() ;
			l_objCategoryPlot.setBackgroundPaint(m_objBackGroundColor) ;
			
			if(m_nTypeOfChart == 102) {
				BarRenderer3D l_objBarrenderer = (BarRenderer3D)l_objCategoryPlot.getRenderer();
				 
				for(int i = 0; i < m_objSeriesColor.length; ++i) {
					l_objBarrenderer.setSeriesPaint(i, m_objSeriesColor[i]) ;
				}
				
				// 0.04d*1000 evaluates to 40.0, which is passed as the maximum bar width.
				l_objBarrenderer.setMaximumBarWidth(0.04d*1000) ;
				l_objBarrenderer.setDrawBarOutline(false) ;
				l_objBarrenderer.setWallPaint(m_objBackGroundColor) ;
			}
			else {
				BarRenderer l_objBarrenderer = (BarRenderer)l_objCategoryPlot.getRenderer();
				l_objBarrenderer.setShadowVisible(false);
				 
				for(int  i = 0; i < m_objSeriesColor.length; ++i) {
					l_objBarrenderer.setSeriesPaint(i, m_objSeriesColor[i]) ;
				}
				
				l_objBarrenderer.setMaximumBarWidth(0.04d*1000) ;
				l_objBarrenderer.setDrawBarOutline(false) ;
			}
			/*
			 * Domain Axis Properties
			 */
			CategoryAxis l_objDomainAxis = l_objCategoryPlot.getDomainAxis() ; 
			
			l_objDomainAxis.setAxisLinePaint(GeneralMethods.getContrastColor(m_objBackGroundColor)) ;
			l_objDomainAxis.setTickLabelPaint(m_objXAxisTickLabelColor) ;
			l_objDomainAxis.setLabelPaint(GeneralMethods.getContrastColor(m_objBackGroundColor)) ;
			// With no upper margin the last category ends at the edge of the axis.
			l_objDomainAxis.setUpperMargin(0) ;
			/*
			 * Range Axis
			 */
			l_objCategoryPlot.setNoDataMessage("No Data Available") ;
			l_objCategoryPlot.setNoDataMessagePaint(GeneralMethods.getContrastColor(m_objBackGroundColor));
			l_objCategoryPlot.getRangeAxis().setAxisLinePaint(GeneralMethods.getContrastColor(m_objBackGroundColor)) ;
			l_objCategoryPlot.getRangeAxis().setTickLabelPaint(m_objYAxisTickLabelColor) ;
			l_objCategoryPlot.getRangeAxis().setLabelPaint(GeneralMethods.getContrastColor(m_objBackGroundColor)) ;
			l_objCategoryPlot.setRangeGridlinesVisible(false) ;
			l_objCategoryPlot.setDomainGridlinesVisible(false) ;
			
			/*
			 * Domain Tick / Label Position
			 */
			l_objDomainAxis.setCategoryLabelPositions(
	            CategoryLabelPositions.createUpRotationLabelPositions(
	                    Math.PI / 4.0));
			
		}
		catch (Exception e) {
			// An exception leaves m_objChart either null or partly styled, and that value is still
			// returned.
			e.printStackTrace() ;
		}
		return m_objChart ;
	}

	/**
	 * Returns -1 when the fetcher does not know the ID, and 0 after the fetcher, hash and list
	 * drop it and the dataset is rebuilt. The stored chart is not rebuilt.
	 */
	public short DeleteBarChart(String f_strInstrumentID)
	{
		if(m_objDataFetcher == null)
			return -1 ;
		
		int l_nIndex = m_objDataFetcher.DeleteChart(f_strInstrumentID) ;
		
		// DeleteChart returning -1 means nothing was removed, so the local state is left as it
		// was.
		if(-1 == l_nIndex) {
			return -1 ;
		}
		if(m_objChartSeriesInfoHash.containsKey(f_strInstrumentID))
			m_objChartSeriesInfoHash.remove(f_strInstrumentID) ;
		
		m_objInstrumentIDList.remove(f_strInstrumentID) ;
		
		// InitAndLoadParams makes a new dataset object, so m_objChart still shows the deleted
		// series until CreateChart runs.
		InitAndLoadParams() ;
		return 0 ;
	}
	
	/**
	 * Builds a tab-separated table: a header row of "DATE" and the symbols in list order, then one
	 * row for each key of the fetcher's sorted map. Every field, including the last one in a row,
	 * is followed by a tab. For instruments A and B with only A at 12.5 on a date, the row is the
	 * date, tab, 12.5, tab, N/A, tab, newline.
	 */
	public String ExportData()
	{
		StringBuilder l_objStringBuilder = new StringBuilder() ;
		
		l_objStringBuilder.append("DATE") ;
		l_objStringBuilder.append("\t") ;
		
		for(int i = 0; i < m_objInstrumentIDList.size(); ++i) {
			l_objStringBuilder.append(m_objChartSeriesInfoHash.get(m_objInstrumentIDList.get(i)).m_strSymbol) ;
			l_objStringBuilder.append("\t") ;
		}
		l_objStringBuilder.append("\n") ;
		
		SortedMap<Long, Hashtable<String, Double>> l_objSortedMap = m_objDataFetcher.GetSortedMap() ;
		Iterator<Long> l_objIterator = l_objSortedMap.keySet().iterator() ;
		
		for(;l_objIterator.hasNext();) {
			Long l_strDate = l_objIterator.next() ;
			// Dates are always formatted with 6301 here, whatever m_nDateFormat the chart uses.
			l_objStringBuilder.append(GeneralMethods.TimeInMills(l_strDate, (short) 6301)) ;
			l_objStringBuilder.append("\t") ;
			Hashtable<String, Double> l_objHash = l_objSortedMap.get(l_strDate) ;
			
			for(int i = 0; i < m_objInstrumentIDList.size(); ++i) {
				String l_strInstrumentID = m_objInstrumentIDList.get(i) ;
				Double l_dValue = null ;
				
				// An instrument missing from a date's Hashtable prints N/A instead of a number, so
				// every row has one column for each instrument.
				if(l_objHash.containsKey(l_strInstrumentID)) {
					l_dValue = l_objHash.get(l_strInstrumentID) ;
					l_objStringBuilder.append(l_dValue) ;
				}
				else
					l_objStringBuilder.append("N/A") ;
				
				l_objStringBuilder.append("\t") ;
			}
			l_objStringBuilder.append("\n") ;
		}
		return l_objStringBuilder.toString()  ;
	}

	/**
	 * Both menu actions write to the system clipboard inside doPrivileged. Exceptions are printed
	 * and ignored, so a failed copy leaves the clipboard unchanged without telling the user.
	 */
	public void actionPerformed(ActionEvent ae) 
	{
		if(ae.getSource() == m_objCopyDataMenuItem) {
			AccessController.doPrivileged(new PrivilegedAction() {
		         public Object run() {
					try {
						StringSelection ss = new StringSelection(ExportData()) ;
				        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);				
					}
					catch (Exception e) {
						e.printStackTrace() ;
					}
					return null ;
		         }
			});
	        
		}
		if(ae.getSource() == m_objCopyImageMenuItem) {
			AccessController.doPrivileged(new PrivilegedAction() {
		         public Object run() {
					try {
						// Renders the chart held at that moment at CorporateCharts.WIDTH by
						// HIEGHT. If CreateChart has not run, m_objChart is null and the resulting
						// exception is only printed.
						ImageSelection ss = new ImageSelection(m_objChart.createBufferedImage(CorporateCharts.WIDTH,CorporateCharts.HIEGHT)) ;
						
						if(ss != null)
					        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
						
					}
					catch (Exception e) {
						e.printStackTrace() ;
					}
					return null ;
		         }
			});
	        
		}
		
	}

	
}
