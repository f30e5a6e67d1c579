/*
 * Mutable holder for one instrument's chart state: its configuration and key string, the raw and
 * formatted tick vectors, a tick map keyed by string, a profiled tick, and counters. Its fields
 * are package-visible and read and written directly, and ResetInstrumentDataConfig returns an
 * instance to its empty state so it can be reused.
 */
package Chart;

import java.util.SortedMap;
import java.util.Vector;

///////////////////////////////////////////////////////////////////////////////////////////////////////
//              CInstrumentDataConfig Class
///////////////////////////////////////////////////////////////////////////////////////////////////////
class CInstrumentDataConfig
{
    /**
     * These two start at Float.MIN_VALUE and Float.MAX_VALUE through their initializers; neither
     * constructor sets them, and ResetInstrumentDataConfig restores the same pair.
     */
    float m_nIntradayHigh = Float.MIN_VALUE;
    float m_nIntradayLow = Float.MAX_VALUE;
    InstrumentConfiguration m_objInstrumentConfiguration;
    String m_strEncryptedKey;
    Tick m_objProfiledTick;
    ChartTypes m_objChartTypes;
    Vector< Tick> m_objData;
    Vector< Tick> m_objFormattedData;
    /**
     * A SortedMap orders its ticks by the natural string order of the keys.
     */
    SortedMap< String, Tick> m_objUniversalTickMap;
    int m_nQuantumCount;
    int m_nDayStartTime;
    public CInstrumentDataConfig()
    {
        m_objInstrumentConfiguration = null;
        m_strEncryptedKey = "";
        m_objProfiledTick = null;
        m_objChartTypes = null;
        m_objData = null;
        m_objFormattedData = null;
        m_objUniversalTickMap = null;
        m_nQuantumCount = 0;
        m_nDayStartTime = 0;
    }

    /**
     * The configuration and key are stored as given; all collections stay null until assigned from
     * outside.
     */
    public CInstrumentDataConfig(String f_strEncryptedKey, InstrumentConfiguration f_objInstrumentConfiguration)
    {
        m_objInstrumentConfiguration = f_objInstrumentConfiguration;
        m_strEncryptedKey = f_strEncryptedKey;
        m_objProfiledTick = null;
        m_objChartTypes = null;
        m_objData = null;
        m_objFormattedData = null;
        m_objUniversalTickMap = null;
        m_nQuantumCount = 0;
        m_nDayStartTime = 0;
    }
    
    /**
     * Drops every reference, including the configuration and key, so the object matches a freshly
     * built no-argument instance.
     */
    public void ResetInstrumentDataConfig()
    {
        m_nIntradayHigh = Float.MIN_VALUE;
        m_nIntradayLow = Float.MAX_VALUE;
        m_objInstrumentConfiguration = null;
        m_strEncryptedKey = "";
        m_objProfiledTick = null;
        m_objChartTypes = null;
        m_objData = null;
        m_objFormattedData = null;
        m_objUniversalTickMap = null;
        m_nQuantumCount = 0;
        m_nDayStartTime = 0;
    }
}
