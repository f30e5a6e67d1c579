package Corporate;

/** One instrument of the bar chart: its legend symbol, data-server ID and "r*g*b" colour. */
public class ChartSeriesInfo
{
	public String m_strSymbol;
	public String m_strInstrumentID;
	public String m_strColor;

	/**
	 * Keeps the three strings as given; none is checked or parsed here.
	 */
	public ChartSeriesInfo(String f_strSymbol, String f_strInstrumentID, String f_strColor)
	{
		m_strSymbol = f_strSymbol;
		m_strInstrumentID = f_strInstrumentID;
		m_strColor = f_strColor;
	}
}
