/*
 * Holds a time-scale label; toString returns it, so the object shows as that text.
 */
package Chart;

public class TimeScaleInfo
{
    public String m_strTimeScale;

    public TimeScaleInfo()
    {
        m_strTimeScale = "";
    }

    public TimeScaleInfo(String f_strTimeScale)
    {
        m_strTimeScale = f_strTimeScale;
    }

    @Override
    public String toString()
    {
        return m_strTimeScale;
    }
}
