package com.tickerplant.java.ticker;

import java.util.StringTokenizer;

/**
 * Reads feed messages and knows the ticker's message types. A message is a list of tag=value
 * fields separated by '|', for example "100=1|105=1|102=1|101=2885|103=245.50|104=1200|106=-1.25"
 * (100 segment, 105 instrument type, 102 message code, 101 instrument token, 103 last traded
 * price, 104 volume, 106 net change). A message type is keyed "segment|type|msgId".
 */
public class GeneralMethods
{
	/** Message id of the touchline (last trade) message, the only message the ticker draws. */
	private static final String TOUCHLINE = "1";

	/** The value of the first field of that tag; throws when the message has none. */
	public String convert(int f_nTag, String f_strMessage) throws CStringElementNotFoundException
	{
		// The '=' in the prefix keeps tag 10 from matching the fields of tags 100 or 101.
		String l_strPrefix = f_nTag + "=";
		StringTokenizer l_objFields = new StringTokenizer(f_strMessage, "|");
		while (l_objFields.hasMoreTokens())
		{
			String l_strField = l_objFields.nextToken().trim();
			if (l_strField.startsWith(l_strPrefix))
			{
				// Only the first match counts. A field "103=" gives an empty string, not an
				// exception.
				return l_strField.substring(l_strPrefix.length()).trim();
			}
		}
		throw new CStringElementNotFoundException("No tag " + f_nTag + " in " + f_strMessage);
	}

	/** The message id of the key "segment|type|code": the feed's message code is the id. */
	public static String GetMDMsgCode(String f_strSegTypeCode, int f_nMsgCode)
	{
		return String.valueOf(f_nMsgCode);
	}

	/** A new TickerData for a touchline key, null for any other message type. */
	public static TickerData GetMessage(String f_strKey)
	{
		// Only the last field is compared: "11|1|1" is a touchline key, "1|1|11" is not.
		return f_strKey.endsWith("|" + TOUCHLINE) ? new TickerData() : null;
	}

	/** The header drawn before the key's entries: "SEG n" for segment n, "N/A" for the general feed 47. */
	public static String GetHeaderSymbol(String f_strKey)
	{
		// A key without '|' throws StringIndexOutOfBoundsException, because indexOf gives -1.
		String l_strSegment = f_strKey.substring(0, f_strKey.indexOf('|'));
		return l_strSegment.equals("47") ? "N/A" : "SEG " + l_strSegment;
	}
}
