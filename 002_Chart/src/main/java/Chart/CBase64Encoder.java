package Chart;

import java.util.Base64;

/**
 * Base64 of the proxy credentials, for a Proxy-Authorization header.
 */
public class CBase64Encoder
{
    public static String encode(byte[] f_btData)
    {
        // Standard alphabet, padded, without line breaks, as a single header value needs.
        return Base64.getEncoder().encodeToString(f_btData);
    }
}
