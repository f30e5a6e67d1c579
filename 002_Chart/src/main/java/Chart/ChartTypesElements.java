/*
 * Pairs a chart type name with its duration text; both are empty strings when built with the
 * no-argument constructor.
 */
package Chart;

class ChartTypesElements
{

          public  String m_strChartType ;
          public  String      m_strChartTypeDuration;
  
	public ChartTypesElements()
	{
		m_strChartType="" ;
    	m_strChartTypeDuration="";
	}
	
	public ChartTypesElements(String f_strChartType,String f_strChartTypeDuration) 
	{
		m_strChartType=f_strChartType;
    	m_strChartTypeDuration=f_strChartTypeDuration;
	}
}
