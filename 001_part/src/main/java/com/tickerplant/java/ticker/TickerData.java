package com.tickerplant.java.ticker;

/**
 * One instrument's entry on the ticker, read from a touchline message (tags as in GeneralMethods).
 */
public class TickerData
{
	public String m_strScripSymbol = "";
	public String m_strLTP = "";
	public String m_strVolume = "";
	public String m_strNetChange = "";
	public boolean m_bNetChangePositiveFlag = true;
	private String m_strHashKey = "";

	/**
	 * Reads segment, token, last traded price, net change and the volume, which general-feed
	 * messages lack ("" then); -1 when another tag is missing or the net change is no number.
	 */
	public int UpdateValues(String f_strMessage)
	{
		GeneralMethods l_objMethods = new GeneralMethods();
		try
		{
			String l_strToken = l_objMethods.convert(101, f_strMessage);
			String l_strHashKey = l_objMethods.convert(100, f_strMessage) + "|" + l_strToken;
			String l_strLTP = l_objMethods.convert(103, f_strMessage);
			String l_strNetChange = l_objMethods.convert(106, f_strMessage);
			// Everything is parsed before any field is assigned, so a failed message leaves the
			// previous values whole. A net change of zero counts as positive.
			m_bNetChangePositiveFlag = Double.parseDouble(l_strNetChange) >= 0;
			m_strHashKey = l_strHashKey;
			m_strScripSymbol = l_strToken;
			m_strLTP = l_strLTP;
			m_strNetChange = l_strNetChange;
		}
		catch (CStringElementNotFoundException | NumberFormatException ex)
		{
			return -1;
		}
		try
		{
			// The volume is read apart from the other tags and last, so its absence is no failure.
			m_strVolume = l_objMethods.convert(104, f_strMessage);
		}
		catch (CStringElementNotFoundException ex)
		{
			m_strVolume = "";
		}
		return 0;
	}

	/** The instrument's key "segment|token", as profiles list it. */
	public String HashKey()
	{
		return m_strHashKey;
	}

	/** Shows the profile's display symbol instead of the token, when the profile names one. */
	public void UpdateSymbolInfo(String f_strSymbol)
	{
		if (f_strSymbol != null)
		{
			m_strScripSymbol = f_strSymbol;
		}
	}
}
