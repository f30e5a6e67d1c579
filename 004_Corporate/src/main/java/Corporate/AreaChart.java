/*
 * Turns string tables of Y values, with category labels and series names, into a JFreeChart area
 * chart. InitlizedParameters must run first: it parses the numbers, resolves the series and
 * background colours and builds the category dataset in fields. CreateChart then reads those
 * fields to build and style the chart. CreateChart does not catch exceptions, so calling it before
 * a successful initialisation throws at the first null field it reads.
 */
package Corporate;

import java.awt.Color;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DatasetUtilities;

public class AreaChart
{
	private Comparable[] m_objXValues 		= null ;
	private double[][] m_objYValues 		= null ;
	private Comparable[] m_objSeries 		= null ;
	private Color[] m_objSeriesColor 		= null ;
	private Color m_objBackGroundColor	= null ;
	private String m_strTitle 				= null ;
	private String m_strXLabel 				= null ;
	private String m_strYLabel 				= null ;
	/**
	 * 1 selects PlotOrientation.HORIZONTAL in CreateChart; any other value gives VERTICAL.
	 */
	private short m_nPlotOrientation		= 1 ;
	private DefaultCategoryDataset m_objCategoryDataSet = null ;
	
	public short InitlizedParameters(String[] f_strXValues,
								String[][] f_strYValues,
								String[] f_strSeries,
								String[] f_strSeriesColor, 
								String f_strBackGroundColor,
								String f_strTitle,
								String f_strXLabel,
								String f_strYLabel,
								short f_nPlotOrientation)
	{
		try {
			this.m_objXValues = f_strXValues ;
			// Every row is allocated with the width of row 0, so later rows may be shorter,
			// leaving trailing zeros, but a longer row throws and the method returns -1. An empty
			// Y table also throws here.
			this.m_objYValues = new double[f_strYValues.length][f_strYValues[0].length] ;
			for(int c = 0; c < f_strYValues.length; ++c) {
				String[] l_strTemp = f_strYValues[c] ;
				for(int d = 0; d < l_strTemp.length; ++d) {
					// Any text that Double.valueOf cannot parse throws NumberFormatException,
					// which the catch turns into -1.
					m_objYValues[c][d] = Double.valueOf(l_strTemp[d]) ;
				}
			}
			
			this.m_objSeries = f_strSeries ;
			this.m_objSeriesColor = new Color[f_strSeriesColor.length] ;
			
			for(int i = 0; i < f_strSeriesColor.length; ++i) {
				// Only a non-empty string containing "*" is handed to
				// GeneralMethods.getColorFromString; null, empty or other strings fall back to the
				// positional defaults below.
				if(f_strSeriesColor[i] != null && f_strSeriesColor[i].length() > 0 && f_strSeriesColor[i].indexOf("*") != -1)
					m_objSeriesColor[i] = GeneralMethods.getColorFromString(f_strSeriesColor[i]) ;
				else {
					// Defaults go by series index: for colours {null, "", "red"}, series 0 gets
					// SERIES_I_COLOR, 1 gets SERIES_II_COLOR and 2 gets SERIES_III_COLOR, as does
					// every later index.
					if(i == 0)
						m_objSeriesColor[i] = Constants.SERIES_I_COLOR ;
					else if(i == 1)
						m_objSeriesColor[i] = Constants.SERIES_II_COLOR ;
					else if(i >= 2)
						m_objSeriesColor[i] = Constants.SERIES_III_COLOR ;
				}
			}
			
			
			if(f_strBackGroundColor != null && f_strBackGroundColor.length() > 0 && f_strBackGroundColor.indexOf("*") != -1)
				m_objBackGroundColor = GeneralMethods.getColorFromString(f_strBackGroundColor) ;
			else
				m_objBackGroundColor = Constants.BACKGROUND_COLOR ;
			
			this.m_strTitle = f_strTitle ;
			this.m_strXLabel = f_strXLabel ;
			this.m_strYLabel = f_strYLabel ;
			this.m_nPlotOrientation = f_nPlotOrientation ;
			
			// Each series name keys a row of m_objYValues and each X value keys a column, so
			// m_objYValues[s][x] is series s at category x.
			m_objCategoryDataSet = (DefaultCategoryDataset)DatasetUtilities.createCategoryDataset(m_objSeries, m_objXValues, m_objYValues) ;
			
			return 0 ;
		}
		catch (Exception e) {
			e.printStackTrace() ;
			// Every failure collapses to -1 after printing the stack trace, and fields set before
			// the failure keep their new values.
			return -1 ;
		}
	}
	
	JFreeChart CreateChart() {
		JFreeChart l_objChart = ChartFactory.createAreaChart(m_strTitle, m_strXLabel, 
				m_strYLabel, m_objCategoryDataSet , m_nPlotOrientation == 1 ? PlotOrientation.HORIZONTAL : PlotOrientation.VERTICAL, true, true, false) ;
			
			CategoryPlot l_objCategoryPlot =  l_objChart.getCategoryPlot() ;
			// Half opacity lets areas that overlap show through one another instead of the later
			// series hiding the earlier one.
			l_objCategoryPlot.setForegroundAlpha(0.5f);
			l_objCategoryPlot.setBackgroundPaint(m_objBackGroundColor) ;
			l_objCategoryPlot.setDomainGridlinesVisible(false);
			l_objCategoryPlot.setRangeGridlinesVisible(false);
			CategoryItemRenderer l_objBarrenderer = l_objCategoryPlot.getRenderer();
			
			for(int i = 0; i < m_objSeriesColor.length; ++i) {
				l_objBarrenderer.setSeriesPaint(i, m_objSeriesColor[i]) ;
			}
			
			NumberAxis l_objAxis = (NumberAxis) l_objCategoryPlot.getRangeAxis();
		 	
			// Integer tick units keep range-axis labels on whole numbers even when the data is
			// fractional.
			l_objAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
			l_objAxis.setLabelAngle(0.0d) ;
			
		return l_objChart ;
	}
}
