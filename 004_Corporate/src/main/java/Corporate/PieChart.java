/*
 * Builds a JFreeChart pie chart from string parameters in two steps. InitlizedParameters parses
 * the background colour, the values keyed by label and the per-slice colours into fields.
 * createChart then reads those fields to build a flat or 3D pie. createChart must follow a
 * successful InitlizedParameters, since the dataset and colour array are null before it.
 */
package Corporate;

import java.awt.Color;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.DefaultPieDataset;

public class PieChart 
{
    private Color m_objSeriesColor[];
    private Color m_objBackGroundColor;
    private String m_strTitle ;
    private DefaultPieDataset m_objPieDataSet;
    /**
     * 101 selects a flat pie; any other value, including this default, selects 3D.
     */
    private short   m_nChartType = 102;
    
    public PieChart()
    {
        m_objBackGroundColor = null;
        m_strTitle = null;
        m_objPieDataSet = null;
    }               
    
    public short  InitlizedParameters(String strValues[],String strKeys[],String strColorParentBg,String strSeriesColor[], String strTitle,short pieChartType)
    {
        try
        {
            // A colour string must contain '*' to be parsed as red*green*blue; otherwise the
            // shared default background is used.
            if(strColorParentBg != null && strColorParentBg.length() > 0 && strColorParentBg.indexOf("*") != -1)
            {
                m_objBackGroundColor = GeneralMethods.getColorFromString(strColorParentBg);
            }
            else
            {
                m_objBackGroundColor = Constants.BACKGROUND_COLOR;
            }
         
            m_strTitle = strTitle;        
            m_objPieDataSet = new DefaultPieDataset();  
            this.m_nChartType = pieChartType;
            
            // strKeys needs at least as many entries as strValues. A repeated key overwrites the
            // earlier value, leaving fewer slices than values. Any non-numeric value throws, and
            // the method returns -1.
            for(int i = 0;i < strValues.length;i++)
            {
                m_objPieDataSet.setValue(strKeys[i], Double.valueOf(strValues[i]));
            }
            
            m_objSeriesColor = new Color[strSeriesColor.length];
            for(int i = 0;i<strSeriesColor.length;i++)
            {
                if(strSeriesColor[i] != null && strSeriesColor[i].length() > 0 && strSeriesColor[i].indexOf("*") != -1)
                {
                    m_objSeriesColor[i] = GeneralMethods.getColorFromString(strSeriesColor[i]);
                }
                else
                {
                     // Slices without a usable colour string fall back by position: the first and
                     // second get their own defaults, and the third and later all share
                     // SERIES_III_COLOR.
                     if (i == 0) 
                    {
                        m_objSeriesColor[i] = Constants.SERIES_I_COLOR;                        
                    }
                    else if (i == 1)
                    {
                        m_objSeriesColor[i] = Constants.SERIES_II_COLOR;                        
                    }
                    else if(i >= 2)
                    {
                        m_objSeriesColor[i] = Constants.SERIES_III_COLOR;                                        
                    }
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return -1;
        }  
        
        return 0;
    }    
  
    public JFreeChart createChart()
    {
        JFreeChart objChart= null;     
        try
        {
            if(m_nChartType == 101)
            {
                objChart= ChartFactory.createPieChart(m_strTitle,m_objPieDataSet,false,true,false);
            }               
            else
            {
                objChart = ChartFactory.createPieChart3D(m_strTitle,m_objPieDataSet,false,true,false);
            } 
            
            PiePlot objPiePlot = (PiePlot)objChart.getPlot();
            objPiePlot.setBackgroundPaint(m_objBackGroundColor);
            
            // Colour i is tied to the i-th key in insertion order, so colours line up with slices
            // only in the order the values were given.
            for(int i = 0;i < m_objSeriesColor.length;i++)
            {
                objPiePlot.setSectionPaint(m_objPieDataSet.getKey(i), m_objSeriesColor[i]);            
            }
            
            // Sections with no explicit paint, outline paint or outline stroke take them from the
            // plot's drawing supplier.
            objPiePlot.setAutoPopulateSectionOutlinePaint(true);
            objPiePlot.setAutoPopulateSectionOutlineStroke(true);
            objPiePlot.setAutoPopulateSectionPaint(true);               
        }   
        catch(Exception ex)
        {
            // On failure, the chart built so far is returned, or null if creation itself failed.
            ex.printStackTrace();
        }
        
        return objChart;     
    }
}
