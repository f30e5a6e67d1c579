package com.tickerplant.java.ticker;

import java.util.HashSet;
import java.util.Hashtable;

/**
 * The loaded profiles. A profile grants one message type and lists its instruments with their
 * display symbols: "segment|type|msgId|token=SYMBOL|token=SYMBOL...", for example
 * "1|1|1|2885=ALPHA|1594=BETA".
 */
public class CTickerProfileHandler
{
	/** Display symbol of every instrument of the loaded profiles, by hash key "segment|token". */
	public Hashtable<String, String> m_objTickerDisplaySymbol = new Hashtable<String, String>();
	/** Hash keys of each loaded profile's instruments, by its key "segment|type|msgId". */
	private Hashtable<String, HashSet<String>> m_objProfiles = new Hashtable<String, HashSet<String>>();

	/** Loads (or replaces) a profile; -1 when its key is not three numbers or an instrument has no token. */
	public int AddProfile(String f_strProfile)
	{
		// String.split drops trailing empty fields, so a trailing '|' adds no instrument. Fewer
		// than three fields cannot form a key.
		String[] l_arrFields = f_strProfile.trim().split("\\|");
		String l_strKey;
		if (l_arrFields.length < 3)
		{
			return -1;
		}
		try
		{
			// Parsing normalises the key, so " 1| 01|1" and "1|1|1" name the same profile.
			l_strKey = Integer.parseInt(l_arrFields[0].trim()) + "|" + Integer.parseInt(l_arrFields[1].trim()) + "|" + Integer.parseInt(l_arrFields[2].trim());
		}
		catch (NumberFormatException ex)
		{
			return -1;
		}
		// Both tables are built aside and stored only after every instrument parses. A rejected
		// profile therefore leaves the loaded ones untouched.
		HashSet<String> l_objRecords = new HashSet<String>();
		Hashtable<String, String> l_objSymbols = new Hashtable<String, String>();
		for (int i = 3; i < l_arrFields.length; i++)
		{
			int l_nEquals = l_arrFields[i].indexOf('=');
			if (l_nEquals < 0 || l_arrFields[i].substring(0, l_nEquals).trim().isEmpty())
			{
				return -1;
			}
			// The hash key is the normalised segment plus the token. For example, key "1|1|1" with
			// "2885=ALPHA" gives "1|2885".
			String l_strHashKey = l_strKey.substring(0, l_strKey.indexOf('|') + 1) + l_arrFields[i].substring(0, l_nEquals).trim();
			l_objRecords.add(l_strHashKey);
			l_objSymbols.put(l_strHashKey, l_arrFields[i].substring(l_nEquals + 1).trim());
		}
		m_objProfiles.put(l_strKey, l_objRecords);
		// Symbols are merged, not replaced. Instruments that a reloaded profile drops keep their
		// symbols until ClearProfiles.
		m_objTickerDisplaySymbol.putAll(l_objSymbols);
		return 0;
	}

	public void ClearProfiles()
	{
		m_objProfiles.clear();
		m_objTickerDisplaySymbol.clear();
	}

	/** Whether a loaded profile grants this message type. */
	public boolean CheckPrivilege(String f_strKey)
	{
		return m_objProfiles.containsKey(f_strKey);
	}

	/** Whether the profile of this message type lists this instrument. */
	public boolean CheckRecord(String f_strKey, String f_strHashKey)
	{
		HashSet<String> l_objRecords = m_objProfiles.get(f_strKey);
		return l_objRecords != null && l_objRecords.contains(f_strHashKey);
	}
}
