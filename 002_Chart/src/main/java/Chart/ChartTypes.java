/*
 * Describes a chart request by type, period, intraday and X flags plus a duration text, built
 * either from a ChartTypeHashElements entry or from explicit values.
 */
package Chart;

class ChartTypes
{

          public  short m_nChartType;
          public  int       m_nChartPeriod;
          public  boolean m_bChartIntradayFlag;
          public  String      m_strChartTypeDuration;
          public boolean   m_bXFlag;
	
	
	
	public ChartTypes()
	{
		// The default type is -1, while ChartTypeHashElements defaults its type to 0.
		m_nChartType=-1 ;
    	m_nChartPeriod=0;
    	m_bChartIntradayFlag=false;	
    	m_strChartTypeDuration="";
    	m_bXFlag=false;
	
	}
	
	
	public ChartTypes(ChartTypeHashElements f_objChartTypeHashElements,String f_strChartTypeDuration) 
	                                    
	{
		// Only the type, period and both flags are taken from the element; its menu items and
		// default index are dropped, and a null element throws NullPointerException here.
		m_nChartType=f_objChartTypeHashElements.m_nChartType;
    	m_nChartPeriod=f_objChartTypeHashElements.m_nChartPeriod;
    	m_bChartIntradayFlag=f_objChartTypeHashElements.m_bChartIntradayFlag;	
    	m_bXFlag=f_objChartTypeHashElements.m_bXFlag;
    	m_strChartTypeDuration=f_strChartTypeDuration;
	}
	
	public ChartTypes(short f_nChartType,int f_nChartPeriod,boolean f_bChartIntradayFlag,String f_strChartTypeDuration,boolean f_bXFlag)
	                                    
	{
		m_nChartType=f_nChartType;
    	m_nChartPeriod=f_nChartPeriod;
    	m_bChartIntradayFlag=f_bChartIntradayFlag;	
    	m_bXFlag=f_bXFlag;
    	m_strChartTypeDuration=f_strChartTypeDuration;
	}
}
