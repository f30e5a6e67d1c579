/*
 * Pairs an expiry name with a Long value. Equality and hashing use only the name. Ordering puts
 * any name starting with "TS." first by returning -1, and otherwise compares the integers after
 * the first "E", so "E3" sorts before "E12". A name whose text after its first "E" is not an
 * integer makes compareTo throw NumberFormatException.
 */
package Chart;

public class ExpiryInfo implements Comparable<ExpiryInfo>
{
	private String	m_strExpiryName;
	private Long	m_nExpiry;


	public ExpiryInfo()
	{
		m_strExpiryName	= "";
		// -1 marks an entry with no expiry value.
		m_nExpiry		= -1l;
	}


	public ExpiryInfo(String f_strExpiryName,Long f_nExpiry)
	{
		m_strExpiryName = f_strExpiryName;
		m_nExpiry		= f_nExpiry;
	}


	public boolean equals(Object obj)
	{
		ExpiryInfo l_objExpiryInfo;
		l_objExpiryInfo = (ExpiryInfo) obj;
		if(l_objExpiryInfo.m_strExpiryName.equalsIgnoreCase(m_strExpiryName))
			return true;
		else
			return false;
	}


	public String toString()
	{
		return m_strExpiryName;
	}


	public Long getExpiry()
	{
		return m_nExpiry;
	}


	public int hashCode() 
	{
		return m_strExpiryName.hashCode();
	}


	public int compareTo(ExpiryInfo f_objExpiryInfo) 
	{
		int l_nThisExpiry;
		int l_nFuncExpiry;

		// Returns -1 even when both names start with "TS.", or when only the argument does.
		if(m_strExpiryName.startsWith("TS.") || f_objExpiryInfo.m_strExpiryName.startsWith("TS."))
		{
			return -1;
		}
		else
		{
			l_nThisExpiry	= Integer.valueOf(m_strExpiryName.substring(m_strExpiryName.indexOf("E")+1,m_strExpiryName.length()));
			l_nFuncExpiry	= Integer.valueOf(f_objExpiryInfo.m_strExpiryName.substring(f_objExpiryInfo.m_strExpiryName.indexOf("E")+1,f_objExpiryInfo.m_strExpiryName.length()));
	
			return l_nThisExpiry < l_nFuncExpiry?-1:(l_nThisExpiry > l_nFuncExpiry?1:0);
		}
	}
	
}
