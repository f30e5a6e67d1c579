/*
 * Immutable record of a request for earlier data: its type, an intraday status, a period and a
 * message timestamp. Fields that are not supplied hold the MIN_VALUE of their type.
 */
package Chart;

import java.util.Vector;

public class CPreviousDataInfo
{
    private short m_nTypeOfData;
    private short m_nIntraDay;
    private int m_nPeriod;
    private long m_nMsgTimeStamp;
    
    public CPreviousDataInfo ()
    {
        // MIN_VALUE in each field marks it as unset, so callers can tell a default apart from a
        // real zero.
        m_nTypeOfData       = Short.MIN_VALUE;
        m_nIntraDay         = Short.MIN_VALUE;
        m_nPeriod           = Integer.MIN_VALUE;
        m_nMsgTimeStamp     = Long.MIN_VALUE;
    }
    
    public CPreviousDataInfo (short f_nTypeOfData, short f_nIntraDay, int f_nPeriod, long f_nMsgTimeStamp )
    {
        m_nTypeOfData       = f_nTypeOfData;
        m_nIntraDay         = f_nIntraDay;
        m_nPeriod           = f_nPeriod;
        m_nMsgTimeStamp     = f_nMsgTimeStamp;
    }
    
    /**
     * Only the type and timestamp are kept; intraday status and period stay at their MIN_VALUE
     * markers.
     */
    public CPreviousDataInfo (short f_nTypeOfData, long f_nMsgTimeStamp, Vector<Tick> f_objDataVector )
    {
        m_nTypeOfData       = f_nTypeOfData;
        m_nIntraDay         = Short.MIN_VALUE;
        m_nPeriod           = Integer.MIN_VALUE;
        m_nMsgTimeStamp     = f_nMsgTimeStamp;
    }
    
    public short getTypeOfData()
    {
        return m_nTypeOfData;
    }
    public short getIntraDayStatus()
    {
        return m_nIntraDay;
    }
    public int getPeriod()
    {
        return m_nPeriod;
    }
    public long getMsgTimeStamp()
    {
        return m_nMsgTimeStamp;
    }
}
