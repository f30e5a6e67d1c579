/*
 * Builds a JFreeChart bubble chart from string tables of X, Y and Z values, one row for each
 * series. InitlizedParameters parses the three tables, resolves colours and adds one series for
 * each name to an XYZ dataset, scaling that series' Z values with getZ. createChart then builds
 * and styles the chart from that dataset and the stored colours. The dataset field is created once
 * and never cleared, so series from earlier calls stay in it.
 */
package Corporate;

import java.awt.Color;
import java.util.Arrays;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYBubbleRenderer;
import org.jfree.data.xy.DefaultXYZDataset;

public class BubbleChart 
{
	private Color[] m_objSeriesColor = null ;	
	private Color m_objBackGroundColor = null ;
	private String m_strTitle = null ;
	private String m_strXLabel = null ;
	private String m_strYLabel = null ;
	private short m_nPlotOrientation = 1 ;
	/**
	 * Lives as long as the object and only ever has series added, never removed.
	 */
	private DefaultXYZDataset m_objCategoryDataSet = new DefaultXYZDataset() ;
	
	public short InitlizedParameters(String[][] f_strXValues,
								String[][] f_strYValues,
								String[][] f_strZValues,
								String[] f_strSeries,
								String[] f_strSeriesColor, 
								String f_strBackGroundColor,
								String f_strTitle,
								String f_strXLabel,
								String f_strYLabel,
								short f_nPlotOrientation)
	{
		try {
			// Each row takes the width of its matching input row, so rows of differing lengths are
			// kept as given.
			double[][] m_objXValues = new double[f_strXValues.length][f_strXValues[0].length] ;
			double[][] m_objYValues = new double[f_strYValues.length][f_strYValues[0].length] ;
			double[][] m_objZValues = new double[f_strZValues.length][f_strZValues[0].length] ;
			
			for(int c = 0; c < f_strXValues.length; ++c) {
				String[] l_strTemp = f_strXValues[c] ;
				m_objXValues[c] = new double[l_strTemp.length] ;
				for(int d = 0; d < l_strTemp.length; ++d) {
					// Text that Double.valueOf cannot parse throws, and the method returns -1.
					m_objXValues[c][d] = Double.valueOf(l_strTemp[d]) ;
				}
			}
			for(int c = 0; c < f_strYValues.length; ++c) {
				String[] l_strTemp = f_strYValues[c] ;
				m_objYValues[c] = new double[l_strTemp.length] ;
				for(int d = 0; d < l_strTemp.length; ++d) {
					m_objYValues[c][d] = Double.valueOf(l_strTemp[d]) ;
				}
			}
			for(int c = 0; c < f_strZValues.length; ++c) {
				String[] l_strTemp = f_strZValues[c] ;
				m_objZValues[c] = new double[l_strTemp.length] ;
				for(int d = 0; d < l_strTemp.length; ++d) {
					m_objZValues[c][d] = Double.valueOf(l_strTemp[d]) ;
				}
			}
			
			this.m_objSeriesColor = new Color[f_strSeriesColor.length] ;
			
			for(int i = 0; i < f_strSeriesColor.length; ++i) {
				if(f_strSeriesColor[i] != null && f_strSeriesColor[i].length() > 0 && f_strSeriesColor[i].indexOf("*") != -1)
					m_objSeriesColor[i] = GeneralMethods.getColorFromString(f_strSeriesColor[i]) ;
				else {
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
			
			// Series i pairs row i of X, Y and Z, so each table needs at least as many rows as
			// there are names. The three rows must also be the same length, or addSeries rejects
			// them.
			for(int i = 0; i < f_strSeries.length; ++i) {
				// Z is scaled within each series using only that series' minimum and maximum, so
				// bubble sizes cannot be compared across series.
				double[][] l_dValues = new double[][]{m_objXValues[i], m_objYValues[i], getZ(m_objZValues[i])} ;
				m_objCategoryDataSet.addSeries(f_strSeries[i], l_dValues) ;
			}
			
			return 0 ;
		}
		catch (Exception e) {
			// Series added before the failure remain in the dataset.
			e.printStackTrace() ;
			System.out.println("Error Msg..." + e) ;
			return -1 ;
		}
	}
	
	/**
	 * Scales Z values by 1.0/(max-min) and adds 0.1. For 2, 4, 6 the factor is 0.25, giving 0.6,
	 * 1.1, 1.6. Equal values all get the upper size d1, and an empty row throws.
	 */
	static double[] getZ(double f_dValues[])
	{
		double d = 0.10000000000000001D;
        double d1 = 1.1000000000000001D;
        // sort a copy only to find min and max, keeping the values aligned with their points
        double[] l_dSorted = f_dValues.clone();
        Arrays.sort(l_dSorted);
        
        double d2 = l_dSorted[0];
        double d3 = l_dSorted[-1 + l_dSorted.length];
        double ad[] = new double[f_dValues.length];
		
        for(int i = 0; i < f_dValues.length; i++) {
            // The equal-values branch avoids dividing by d3 - d2 when it is zero.
            ad[i] = (d3 == d2) ? d1 : d + ((d1 - d) / (d3 - d2)) * f_dValues[i];
        }
        
        return ad;
	}
	
	/**
	 * Package-private. Call it after InitlizedParameters; otherwise m_objSeriesColor is null, and
	 * the exception is caught after the chart already exists, so an unstyled chart is returned.
	 */
	JFreeChart createChart() {
       JFreeChart l_objChart =  null ; 
       
      try {
			// The false legend flag creates the chart with no legend; tooltips are on and URLs
			// off.
			l_objChart = ChartFactory.createBubbleChart(m_strTitle, m_strXLabel, 
					m_strYLabel, m_objCategoryDataSet, m_nPlotOrientation == 1 ? PlotOrientation.HORIZONTAL : PlotOrientation.VERTICAL, false, true, false) ;
			
			XYPlot l_objXYPlot =  (XYPlot)l_objChart.getPlot() ;
			l_objXYPlot.setBackgroundPaint(m_objBackGroundColor) ;

			XYBubbleRenderer l_objBubblerenderer = (XYBubbleRenderer)l_objXYPlot.getRenderer();

			for(int i = 0; i < m_objSeriesColor.length; ++i) 
				l_objBubblerenderer.setSeriesPaint(i, m_objSeriesColor[i]) ;

		}
		catch (Exception e) {
			// Returns null if the factory call failed, or a partly styled chart if a later step
			// threw.
			e.printStackTrace() ;
		}
		return l_objChart ;
	}
}
