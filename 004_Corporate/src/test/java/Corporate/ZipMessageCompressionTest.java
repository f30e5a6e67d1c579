package Corporate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import Chart.CByteArray;

/** A packet compressed from its place in a larger array, and one whose compressed form does not fit. */
public class ZipMessageCompressionTest
{
	@Test
	public void aPacketIsCompressedFromItsOffsetAndLengthOrFails()
	{
		byte[] l_btArray = new byte[204];
		Arrays.fill(l_btArray, 2, 202, (byte) 'a');
		CByteArray l_objCompressed = new CByteArray(), l_objPacket = new CByteArray();
		assertEquals(0, ZipMessageCompression.getInstance().doCompression(l_btArray, 2, 200, l_objCompressed));
		// Only the compressed stream itself is handed back.
		assertTrue(l_objCompressed.get().length < 20);
		assertEquals(0, ZipMessageCompression.getInstance().doDeCompression(l_objCompressed.get(), l_objPacket));
		assertArrayEquals(Arrays.copyOfRange(l_btArray, 2, 202), l_objPacket.get());
		// Three bytes compress to more than three.
		assertEquals(-1, ZipMessageCompression.getInstance().doCompression("abc".getBytes(), 0, 3, l_objCompressed));
	}
}
