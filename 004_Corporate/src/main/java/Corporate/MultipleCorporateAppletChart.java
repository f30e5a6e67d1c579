/*
 * Builds a Swing applet that stacks JFreeChart charts in a scrollable panel with four grid rows.
 * Each create method builds one chart object and feeds it parameters split from '~'-separated
 * strings, with '@'-separated rows going through GetStringArray. It then wraps the chart in a
 * ChartPanel with no popup menu, adds it to the shared main panel and revalidates. Each create
 * method returns 0 on success, and -1 when the chart refuses its parameters or an exception is
 * caught. init calls four of them in turn with fixed arguments.
 */
package Corporate;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jfree.chart.ChartPanel;

public class MultipleCorporateAppletChart extends JApplet
{
    /**
     * Grid container for every chart panel. It is created in init, and until then adding to it
     * throws inside the create methods, which then return -1.
     */
    JPanel m_objMainChartPanel;
    /**
     * Holds only the most recently built chart panel, since each create method replaces it.
     */
    ChartPanel m_objChartPanel;
    JScrollPane                        m_objScrollPane;
    /**
     * Set at the very start of init, before any chart is built, and read by IsAppletInitlized.
     */
    private boolean m_bIsAppletInitlized = false;
    
    public void init()
    {
        m_bIsAppletInitlized = true;
        setSize(getWidth(),getHeight());
        m_objMainChartPanel = new JPanel();
        // Four rows and zero columns, so the grid adds columns as needed once more than four
        // panels are added.
        m_objMainChartPanel.setLayout(new GridLayout(4,0)); 
        m_objScrollPane = new JScrollPane(m_objMainChartPanel);
        this.add(m_objScrollPane);
        
        String strx = "114~23";
        
        String strColor = "";

        // Arguments map by position: strx goes in as strColor and the empty strColor as
        // strColorParentBg. Each empty axis string becomes a 1x1 array holding an empty string.
        createBubbleChart("","","","",strx,strColor,"Bubble Chart","Year","Prices",(short)1);        
        
        createAreaChart("","","",strx,strColor,"Area Chart","Year","Prices",(short)2);
        
        createBarChart("","","","",strColor,"Bar Chart","Year","Prices",2);
        
        // With empty strings, the values array holds one empty string, which Double.valueOf
        // rejects, so PieChart.InitlizedParameters returns -1 and no pie panel is added.
        createPieChart("","","",""," Pie Chart",(short)102); 
    }
    
    public short IsAppletInitlized()
    {
        if(m_bIsAppletInitlized == true)
        {
            return 0;
        }
        
        return -1;        
    }
    
    public int createBarChart(String strSeriesValues,String strSeriesKey,String strkeys,String strTitleValue,String strColor,String strTitle,String strxAxis,String stryAxis,int stackedBarChartType)
    {
        try
        {
            BarChart objBarChart = new BarChart();
             
            m_objChartPanel = new ChartPanel(objBarChart.CreateChart());
            m_objChartPanel.setPreferredSize(new Dimension(getWidth(), getHeight()));
            // Passing null removes the ChartPanel's right-click menu.
            m_objChartPanel.setPopupMenu(null);
            m_objMainChartPanel.add(m_objChartPanel);       
            this.validate();            
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return -1;
        }
        
        return 0;        
    }
    
    public int createPieChart(String strValues,String strKeys,String strColorParentBg,String strSeriesColor,String strTitle,short pieChartType)
    {
        try
        {
            PieChart objPieChart= new PieChart();
            
            // Values, keys and series colours are '~'-separated lists; a -1 from the chart's own
            // setup is passed straight back without adding a panel.
            if(-1 == objPieChart.InitlizedParameters(strValues.split("~"), strKeys.split("~"), strColorParentBg, strSeriesColor.split("~"), strTitle, pieChartType))
            {
                return -1;
            }
            
            m_objChartPanel = new ChartPanel(objPieChart.createChart());           
            m_objChartPanel.setPreferredSize(new Dimension(getWidth(), getHeight()));
            m_objChartPanel.setPopupMenu(null);
            m_objMainChartPanel.add(m_objChartPanel);        
            this.validate();            
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return -1;
        }
        
        return 0;        
    }
    
    public int createBubbleChart(String strXaxis,String strYaxis,String strZaxis,String strTitleValue,String strColor,String strColorParentBg,String strTitle,String strxAxis,String stryAxis,short nChartType)
    {
        try
        {
            BubbleChart objBubbleChart= new BubbleChart();
            
            // Axis strings are '@'-separated rows of '~'-separated cells, turned into 2-D arrays,
            // while title values and colours stay flat '~' lists.
            if(-1 == objBubbleChart.InitlizedParameters(GetStringArray(strXaxis),GetStringArray(strYaxis), GetStringArray(strZaxis), strTitleValue.split("~"), strColor.split("~"), strColorParentBg, strTitle, strxAxis, stryAxis, nChartType))
            {
                return -1;
            }
            
            m_objChartPanel = new ChartPanel(objBubbleChart.createChart());           
            m_objChartPanel.setPreferredSize(new Dimension(getWidth(), getHeight()));
            m_objChartPanel.setPopupMenu(null);
            m_objMainChartPanel.add(m_objChartPanel);        
            this.validate();            
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return -1;
        }
        
        return 0;         
    }
    
    public int createAreaChart(String strXValues,String strYValues,String strKeys,String strColor,String strAreaColorParentBg,String strTitle,String strxAxis,String stryAxis,short strAreaChartType)
    {
        try
        {
            AreaChart objAreaChart = new AreaChart();
            
            // Only the Y values are two-dimensional here; X values, keys and colours are flat '~'
            // lists.
            if(-1 == objAreaChart.InitlizedParameters(strXValues.split("~"), GetStringArray(strYValues), strKeys.split("~"), strColor.split("~"), strAreaColorParentBg, strTitle, strxAxis, stryAxis, strAreaChartType))
            {
                return -1;
            }
            
            m_objChartPanel = new ChartPanel(objAreaChart.CreateChart());
     
            m_objChartPanel.setPreferredSize(new Dimension(getWidth(), getHeight()));
            m_objChartPanel.setPopupMenu(null);
            m_objMainChartPanel.add(m_objChartPanel); 
            this.validate();            
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return -1;
        }
       
        return 0;         
    }
    
    /**
     * Splits rows on '@' and cells on '~'. The column count comes from the first row, so no later
     * row may have more cells, and shorter rows leave null cells. Example: "1~2@3" gives
     * {{"1","2"},{"3",null}}.
     */
    public String[][] GetStringArray(String p_strRowData)
    {
        String objStringSeprator = "@";
        String arrRowDataString[] = p_strRowData.split(objStringSeprator);
        String arrRowDataColmnWise[] = arrRowDataString[0].split("~");
        String arrDataArray[][] = new String[arrRowDataString.length][arrRowDataColmnWise.length];
         
        for(int i = 0; i < arrRowDataString.length;i++)
        {
            arrRowDataColmnWise = arrRowDataString[i].split("~");
            for(int j = 0; j < arrRowDataColmnWise.length; j++)
            {
                arrDataArray[i][j] = arrRowDataColmnWise[j];
            }
        }
        
        return arrDataArray;
    }
}
