/*
 * Mutable, package-visible holder for an instrument's data-handling state: the configuration, the
 * fetcher that supplies chart data, the chart types, the raw and formatted tick vectors, a quantum
 * count, a current date and a day start time.
 */
package Chart;

import java.util.Vector;

class CInstrumentDataHandlerConfig
{
    InstrumentConfiguration m_objInstrumentConfiguration;
    DataFetcher m_objChartDataFetcher;
    ChartTypes m_objChartTypes;
    Vector< Tick> m_objData;
    Vector< Tick> m_objFormattedData;
    int m_nQuantumCount;
    long m_nCurrentDate;
    int m_nDayStartTime;
    
    public CInstrumentDataHandlerConfig()
    {
        m_objInstrumentConfiguration = null;
        m_objChartTypes = null;
        m_objData = null;
        m_objFormattedData = null;
        m_nQuantumCount = 0;
        m_nCurrentDate = 0l;
        m_nDayStartTime = 0;
        m_objChartDataFetcher = null;
    }
    
    /**
     * Only the configuration and the fetcher are stored; every other field starts null or zero.
     */
    public CInstrumentDataHandlerConfig(String f_strEncryptedKey, InstrumentConfiguration f_objInstrumentConfiguration, DataFetcher f_objChartDataFetcher)
    {
        m_objInstrumentConfiguration = f_objInstrumentConfiguration;
        m_objChartTypes = null;
        m_objData = null;
        m_objFormattedData = null;
        m_nQuantumCount = 0;
        m_nCurrentDate = 0l;
        m_nDayStartTime = 0;
        m_objChartDataFetcher = f_objChartDataFetcher;
    }
    
    /**
     * Clears every field, including the fetcher, back to the no-argument constructor's state.
     */
    public void ResetInstrumentDataConfig()
    {
        m_objInstrumentConfiguration = null;
        m_objChartTypes = null;
        m_objData = null;
        m_objFormattedData = null;
        m_nQuantumCount = 0;
        m_nCurrentDate = 0l;
        m_nDayStartTime = 0;
        m_objChartDataFetcher = null;
    }
}
