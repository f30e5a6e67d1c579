/*
 * Holds the settings and running state for one instrument feed: its configuration, key, buffer
 * capacity, web address and delay, plus the intraday extremes, a tick vector and the owning chart
 * frame. The full constructor fills these fields from its arguments. The no-argument constructor
 * and ResetInstrumentDataConfig both put every field back to the same empty defaults, including a
 * fresh empty vector. Fields without an access modifier are package-private, so other GalneTec
 * classes read and update them directly.
 */
package GalneTec;

import Chart.InstrumentConfiguration;
import Chart.MainFrameClass;
import Chart.Tick;

import java.util.Vector;

public class CInstrumentDataFetcherConfig
{
	public int m_nBufferCapacity = 0;
	public String m_strWebAddress = "";
	public int m_nDelay = 0;	

	float m_nIntradayHigh;
	float m_nIntradayLow;
	InstrumentConfiguration m_objInstrumentConfiguration;
	String m_strEncryptedKey;
	Tick m_objProfiledTick;
	Vector<Tick> m_objRealTimeTickVector;
	MainFrameClass m_objMainFrameClass;
	
	public CInstrumentDataFetcherConfig()
	{
		// The high starts at Float.MIN_VALUE, which is the smallest positive float. The low starts
		// at Float.MAX_VALUE.
		m_nIntradayHigh = Float.MIN_VALUE;
		m_nIntradayLow = Float.MAX_VALUE;
		
		m_objInstrumentConfiguration = null;
		m_strEncryptedKey = "";
		m_objProfiledTick = null;
		
		m_nBufferCapacity = 0;
		m_strWebAddress = "";
		m_nDelay = 0;

		m_objRealTimeTickVector = new Vector<Tick>();		
		m_objMainFrameClass = null;
	}
	
	public CInstrumentDataFetcherConfig(String f_strEncryptedKey, InstrumentConfiguration f_objInstrumentConfiguration, int f_nBufferCapacity, String f_strWebAddress, int f_nDelay, MainFrameClass f_objMainFrameClass)
	{
		m_nIntradayHigh = Float.MIN_VALUE;
		m_nIntradayLow = Float.MAX_VALUE;
		
		m_objInstrumentConfiguration = f_objInstrumentConfiguration;
		m_strEncryptedKey = f_strEncryptedKey;
		m_objProfiledTick = null;
		
		m_nBufferCapacity = f_nBufferCapacity;
		// The web address is trimmed here, so a null address throws NullPointerException.
		m_strWebAddress = f_strWebAddress.trim();
		m_nDelay = f_nDelay;

		m_objRealTimeTickVector = new Vector<Tick>();
		m_objMainFrameClass = f_objMainFrameClass;
	}
	
	public void ResetInstrumentDataConfig()
	{
		m_nIntradayHigh = Float.MIN_VALUE;
		m_nIntradayLow = Float.MAX_VALUE;
		
		m_objInstrumentConfiguration = null;
		m_strEncryptedKey = "";
		m_objProfiledTick = null;

		m_nBufferCapacity = 0;
		m_strWebAddress = "";
		m_nDelay = 0;

		// A new vector replaces the old one rather than clearing it, so any holder of the old
		// vector keeps its ticks.
		m_objRealTimeTickVector = new Vector<Tick>();
		m_objMainFrameClass = null;
	}
}
