package Chart;

public class Tick
{
    /*
    Date/Time for the tick
     */
    public long m_nDateTime;
    /*
    Last Trading Price for the tick
     */
    public float m_nLTP;
    /*
    Opening Price for the tick
     */
    public float m_nOpen;
    /*
    Highest Price for the tick
     */
    public float m_nHigh;
    /*
    Lowest Price for the tick
     */
    public float m_nLow;
    /*
    Volume for the tick
     */
    public long m_nVolume;
    /*
    Open Interest for the tick
     */
    public long m_nOpenInterest;
    public Tick()
    {
        try
        {
            m_nDateTime = 0L;
            m_nLTP = 0.00000000001f;
            m_nOpen = 0.00000000001f;
            m_nHigh = 0.00000000001f;
            m_nLow = 0.00000000001f;
            m_nVolume = 0L;
            m_nOpenInterest = 0L;
        }
        catch(Exception ex)
        {
            System.out.println(ex);
        }
    }

    public Tick(long f_nDateTime)
    {
        try
        {
            m_nDateTime = f_nDateTime;
            m_nLTP = 0.00000000001f;
            m_nOpen = 0.00000000001f;
            m_nHigh = 0.00000000001f;
            m_nLow = 0.00000000001f;
            m_nVolume = 0L;
            m_nOpenInterest = 0L;
        }
        catch(Exception ex)
        {
            System.out.println(ex);
        }
    }

    public Tick(Tick f_objTick)
    {
        m_nDateTime = f_objTick.m_nDateTime;
        m_nLTP = f_objTick.m_nLTP;
        m_nOpen = f_objTick.m_nOpen;
        m_nHigh = f_objTick.m_nHigh;
        m_nLow = f_objTick.m_nLow;
        m_nVolume = f_objTick.m_nVolume;
        m_nOpenInterest = f_objTick.m_nOpenInterest;
    }

    public Tick(Tick f_objTick, float f_nPriceMultiplier)
    {
        m_nDateTime = f_objTick.m_nDateTime;
        m_nLTP = f_objTick.m_nLTP * f_nPriceMultiplier;
        m_nOpen = f_objTick.m_nOpen * f_nPriceMultiplier;
        m_nHigh = f_objTick.m_nHigh * f_nPriceMultiplier;
        m_nLow = f_objTick.m_nLow * f_nPriceMultiplier;
        m_nVolume = f_objTick.m_nVolume;
        m_nOpenInterest = f_objTick.m_nOpenInterest;
    }
    /**
    @param f_nDateTime Date/Time for the tick
    @param f_nLTP Last Trading Price for the tick
    @param f_nOpen Opening Price for the tick
    @param f_nHigh Highest Price for the tick
    @param f_nLow Lowest Price for the tick
    @param f_nVolume Volume for the tick
    @param f_nOpenInterest Open Interest for the tick
    */
    public Tick(long f_nDateTime, float f_nLTP, float f_nOpen, float f_nHigh, float f_nLow, long f_nVolume, long f_nOpenInterest)
    {
        try
        {
           m_nDateTime = f_nDateTime;
           m_nLTP = f_nLTP;
           m_nOpen = f_nOpen;
           m_nHigh = f_nHigh;
           m_nLow = f_nLow;
           m_nVolume = f_nVolume;
           m_nOpenInterest = f_nOpenInterest;
        }
        catch(Exception ex)
        {
            System.out.println(ex);
        }
    }

    public void updateTick(Tick f_objTick)
    {
        m_nDateTime = f_objTick.m_nDateTime;
        m_nLTP = f_objTick.m_nLTP;
        m_nOpen = f_objTick.m_nOpen;
        m_nHigh = f_objTick.m_nHigh;
        m_nLow = f_objTick.m_nLow;
        m_nVolume = f_objTick.m_nVolume;
        m_nOpenInterest = f_objTick.m_nOpenInterest;
    }

    public void LoadProfiledTick(long f_nDateTime, float f_nLTP, float f_nOpen, float f_nHigh, float f_nLow, long f_nVolume, long f_nOpenInterest)
    {
        try
        {
            m_nDateTime = f_nDateTime;
            m_nLTP = f_nLTP;
            m_nOpen = f_nOpen;
            m_nHigh = f_nHigh;
            m_nLow = f_nLow;
            m_nVolume = f_nVolume;
            m_nOpenInterest = f_nOpenInterest;
        }
        catch(Exception ex)
        {
            System.out.println(ex);
        }
    }
}
