/*
 * Carries the settings for one chart type: its numeric type, period, intraday and X flags, menu
 * item labels and default menu index, all in public fields set by one of two constructors.
 */
package Chart;

class ChartTypeHashElements
{

          public  short m_nChartType ;
          public  int       m_nChartPeriod;
          public  boolean m_bChartIntradayFlag;
          public  boolean m_bXFlag;
          public  String[] m_strMenuItems;
          public  short m_nDefaultIndex;
	
	
	
	public ChartTypeHashElements()
	{
		m_nChartType=0 ;
    	m_nChartPeriod=0;
    	m_bChartIntradayFlag=false;	
    	m_bXFlag=false;
    	// The default constructor leaves fifteen slots, each of them null until filled.
    	m_strMenuItems =  new String[15];
    	m_nDefaultIndex=0;
	
	}
	
	public ChartTypeHashElements(short f_nChartType,int f_nChartPeriod,boolean f_bChartIntradayFlag,
			                boolean f_bXFlag,String[] f_strMenuItems, short f_nDefaultIndex)
	{
		m_nChartType=f_nChartType ;
    	m_nChartPeriod=f_nChartPeriod;
    	m_bChartIntradayFlag=f_bChartIntradayFlag;	
    	m_bXFlag=f_bXFlag;
    	// The caller's array reference is stored, so later changes to that array show through
    	// here.
    	m_strMenuItems =f_strMenuItems;
    	m_nDefaultIndex=f_nDefaultIndex;
	}
}
