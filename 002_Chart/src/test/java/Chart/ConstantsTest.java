/*
 * Round-trip checks of Constants' compression. Text compressed by doCompression and inflated by
 * doDeCompression must come back unchanged, and a stream written directly by
 * java.util.zip.Deflater must inflate to the original bytes.
 */
package Chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.zip.Deflater;

import org.junit.Test;

public class ConstantsTest {

    /**
     * One tilde-separated row ending in CRLF. Repeated fifty times, it gives highly repetitive
     * input.
     */
    private static final String LINE = "CRUDE~20261211~000000~DEC26~20261220~70.25~69.8~70.5~69.4~69.9~1200~5400\r\n";

    @Test
    public void compressedTextComesBackWhole() {
        // Covers a two-byte text as well as a long repetitive one.
        for (String l_strText : new String[] {"ab", LINE.repeat(50)}) {
            CByteArray l_objCompressed = new CByteArray();
            assertEquals(0, Constants.doCompression(l_strText.getBytes(), 0, 0, l_objCompressed));
            CByteArray l_objBack = new CByteArray();
            assertEquals(0, Constants.doDeCompression(l_objCompressed.get(), l_objBack));
            assertEquals(l_strText, new String(l_objBack.get()));
        }
    }

    @Test
    public void deflaterStreamInflates() {
        byte[] l_btText = LINE.repeat(50).getBytes();
        Deflater l_objDeflater = new Deflater();
        l_objDeflater.setInput(l_btText);
        l_objDeflater.finish();
        // A buffer as long as the input is large enough because the repeated text shrinks. deflate
        // returns the count of bytes written, and copyOf trims the buffer to that count.
        byte[] l_btBuffer = new byte[l_btText.length];
        byte[] l_btCompressed = Arrays.copyOf(l_btBuffer, l_objDeflater.deflate(l_btBuffer));
        CByteArray l_objBack = new CByteArray();
        assertEquals(0, Constants.doDeCompression(l_btCompressed, l_objBack));
        assertArrayEquals(l_btText, l_objBack.get());
    }
}
