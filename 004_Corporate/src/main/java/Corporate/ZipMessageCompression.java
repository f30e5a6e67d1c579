/*
 * Compresses and decompresses byte messages in zlib format through one shared instance. That
 * instance reuses a single Deflater, a single Inflater and a 16 MiB output buffer. Both operations
 * are synchronized because this state is shared, and each resets its codec first so no data from
 * an earlier message carries over. They return 0 on success and -1 on failure, handing the result
 * and its length to a CByteArray.
 */
package Corporate;

import Chart.CByteArray;

import java.util.zip.Deflater;
import java.util.zip.Inflater;

class ZipMessageCompression
{
    private static ZipMessageCompression m_objZipMessageCompression = null;
    /**
     * 0x1000000 is 16,777,216 bytes, the most one decompression call can produce.
     */
    private static final int INFOFEED_DECOMPRESSION_BUFFER_SIZE = 0x1000000;
    private final Deflater m_objDeflater = new Deflater(Deflater.BEST_COMPRESSION);
    private final Inflater m_objInflater = new Inflater();
    private final byte[] m_objDecompressionBuffer = new byte[INFOFEED_DECOMPRESSION_BUFFER_SIZE];
    
    private final short INFOFEED_FAILURE = -1;
    private final short INFOFEED_SUCCESS = 0;
    
    private ZipMessageCompression() { }
    
    public static synchronized ZipMessageCompression getInstance()
    {
        if(null == m_objZipMessageCompression)
        {
            m_objZipMessageCompression = new ZipMessageCompression();
        }
    
        return m_objZipMessageCompression;
    }
    
    public synchronized short doCompression(byte[] p_objInfoFeedData,int p_nOffset,int p_nPacketLength,CByteArray p_objCompressedData)
    {
        try
        {
            m_objDeflater.reset();
            m_objDeflater.setInput(p_objInfoFeedData,p_nOffset,p_nPacketLength);
            m_objDeflater.finish();

            // A new array each call, sized to the input length, so compression succeeds only when
            // the output is no larger than the original.
            byte m_comprData[] = new byte[p_nPacketLength];
            int streamlength = m_objDeflater.deflate(m_comprData);

            // A stream that does not fit in the packet's length is not finished, and fails
            if(streamlength  <= 0 || !m_objDeflater.finished())
            {
                System.out.println("Compression Failed");
                return INFOFEED_FAILURE;
            }
            
            p_objCompressedData.set(m_comprData, streamlength);
            return INFOFEED_SUCCESS;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            m_objDeflater.reset();
            return INFOFEED_FAILURE;
        }
    }
     
    public synchronized short doDeCompression(byte[] p_objInfoFeedData,CByteArray p_objOutputBuffer)
    {
        int decomp_data_length = 0;
        
        try
        {
            m_objInflater.reset();
            m_objInflater.setInput(p_objInfoFeedData,0,p_objInfoFeedData.length);           
            
            // One inflate call fills at most the shared buffer, and the count it returns is the
            // length handed on.
            decomp_data_length = m_objInflater.inflate(m_objDecompressionBuffer);
            p_objOutputBuffer.set(m_objDecompressionBuffer, decomp_data_length);
            return INFOFEED_SUCCESS;
        }   
        catch(Exception ex)
        {
            m_objInflater.reset();  
            ex.printStackTrace();
            return INFOFEED_FAILURE;
        }      
    }
}
