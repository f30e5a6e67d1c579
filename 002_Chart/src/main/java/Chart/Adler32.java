/*
 * Computes the Adler-32 checksum of a byte range, continuing from an earlier value so that data
 * can be summed in pieces. The value keeps the running byte sum (s1) in its low 16 bits and the
 * sum of those sums (s2) in its high 16 bits.
 */
package Chart;

final class Adler32
{
    private static final int BASE = 65521;
    /**
     * Bytes summed between modulo reductions, which keeps s1 and s2 small while giving the same
     * result as reducing after every byte.
     */
    private static final int NMAX = 5552;

    long adler32(long adler, byte[] buf, int index, int len)
    {
        // A null buffer returns 1, the starting checksum, and ignores the adler passed in.
        if (buf == null) return 1L;

        long s1 = adler & 0xffff;
        long s2 = (adler >> 16) & 0xffff;
        int k;

        while (len > 0)
        {
            k = len < NMAX ? len : NMAX;
            len -= k;
            // Unrolled by sixteen; the loop below handles the remaining 0 to 15 bytes of the
            // chunk.
            while (k >= 16)
            {
                s1 += buf[index++] & 0xff; s2 += s1;
                s1 += buf[index++] & 0xff; s2 += s1;
                s1 += buf[index++] & 0xff; s2 += s1;
                s1 += buf[index++] & 0xff; s2 += s1;
                s1 += buf[index++] & 0xff; s2 += s1;
                s1 += buf[index++] & 0xff; s2 += s1;
                s1 += buf[index++] & 0xff; s2 += s1;
                s1 += buf[index++] & 0xff; s2 += s1;
                s1 += buf[index++] & 0xff; s2 += s1;
                s1 += buf[index++] & 0xff; s2 += s1;
                s1 += buf[index++] & 0xff; s2 += s1;
                s1 += buf[index++] & 0xff; s2 += s1;
                s1 += buf[index++] & 0xff; s2 += s1;
                s1 += buf[index++] & 0xff; s2 += s1;
                s1 += buf[index++] & 0xff; s2 += s1;
                s1 += buf[index++] & 0xff; s2 += s1;
                k -= 16;
            }
            if (k != 0)
            {
                do
                {
                    s1 += buf[index++] & 0xff; s2 += s1;
                }
                while (--k != 0);
            }
            s1 %= BASE;
            s2 %= BASE;
        }

        // Example: adler 1 and the single byte 0x61 give s1 = 1 + 97 = 98 and s2 = 0 + 98 = 98, so
        // the result is 0x00620062; a len of 0 or less returns the input's two halves unchanged.
        return s2 << 16 | s1;
    }
}
