package Chart;

/**
 * Holds its own copy of a byte array; set copies its argument, while get returns the held array
 * itself, not a copy.
 */
public class CByteArray
{
    private byte[] m_btArrayData = null;
    public byte[] get()
    {
        return m_btArrayData;
    }
    public void set(byte f_btArrayData[])
    {
        // A null argument throws here; the array is copied so later changes to the caller's array
        // do not reach this object.
        m_btArrayData = new byte[f_btArrayData.length];
        System.arraycopy(f_btArrayData, 0, m_btArrayData, 0, f_btArrayData.length);
    }
    // Keeps only the first f_nLength bytes, as of a scratch buffer filled that far
    public void set(byte f_btArrayData[], int f_nLength)
    {
        m_btArrayData = new byte[f_nLength];
        System.arraycopy(f_btArrayData, 0, m_btArrayData, 0, f_nLength);
    }
}
