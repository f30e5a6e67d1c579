/*
 * Keys a 128-entry byte box from a fixed key string and uses it as a stream cipher. The
 * constructor permutes the box once. Encrypt XORs the clear text bytes with a keystream drawn from
 * a working copy of that box and stores the result as crypted text. Decrypt feeds the crypted text
 * through the same routine and moves the output into the clear text. Callers set one text, call
 * Encrypt or Decrypt, then read the other getter.
 */
package Chart;

public class CrpEng
{

    private String m_sEncryptionKey = "ENCRYPTION_KEY_PLACEHOLDER";
    
    //UTF-8 converted encryption key string to be used for encrypt/decrypt
    private String m_sEncryptionKeyutf_8 = "";
    //Constant defining Box Size(m_nBox size)
    private static int m_nBoxLen = 128;
    /**
     * After FormatEncryptionKey this holds a permutation of 0 to 127, so every entry is
     * non-negative and the sum of any two entries stays below 256.
     */
    private byte[] m_nBox = new byte[m_nBoxLen];
    private String m_sInClearText = "";
    
    private String m_sCryptedText = "";

	public CrpEng()
	{		
		FormatEncryptionKey(m_sEncryptionKey);
	}
    
    /**
     * Pre-creates Box based on Encryption Key.
     * This "BOX" is useful for Encryption and Decryption.
     */
    private void FormatEncryptionKey(java.lang.String value)
    {
        int index2 = 0;
        try{
        m_sEncryptionKey = value;
        byte[] utf_8Bytes = (m_sEncryptionKey.getBytes("UTF-8"));
        m_sEncryptionKeyutf_8 = new String(utf_8Bytes,"UTF-8");
        char[] utf_8Chars = m_sEncryptionKeyutf_8.toCharArray();
        int KeyLen = m_sEncryptionKey.length();
        int count;
        for (count = 0; count < m_nBoxLen; count++)
        {
            m_nBox[count] = (byte) count;
        }

        // Permute the box using the key characters
        for (count = 0; count < m_nBoxLen; count++)
        {
            // All three terms are non-negative, so index2 stays in 0 to 127, and the key
            // characters repeat through count % KeyLen.
            index2 = (index2 + m_nBox[count] + utf_8Chars[(count % KeyLen)]) % m_nBoxLen ;
            byte temp = m_nBox[count];
            m_nBox[count] = m_nBox[index2];
            m_nBox[index2] = temp;
        }
         
        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
        }
    }
    
    public String getInClearText()
    {
        return m_sInClearText;
    }

    public void setInClearText(String value)
    {
        if (m_sInClearText != value)
        {
            m_sInClearText = value;
        }
    }

    public String getCryptedText()
    {
        return m_sCryptedText;
    }

    public void setCryptedText(String value)
    {
        if (m_sCryptedText != value)
        {
            m_sCryptedText = value;
        }
    }

    public boolean Encrypt()
    {
        boolean toRet = true;
        try
        {
        int i = 0;
        int j = 0;
        // getBytes() without a charset uses the platform default encoding.
        byte[] input = m_sInClearText.getBytes();
        byte[] output = new byte[input.length];
        // Work on a copy so the prepared box stays unchanged
        byte[] t_nBox = new byte[m_nBoxLen];
        System.arraycopy(m_nBox, 0, t_nBox, 0, m_nBox.length);
        long ChipherLen = (input.length) + 1;
        int offset = 0;
        for (offset = 0; offset < input.length; offset++)
        {
            // Each step advances i and moves j by the entry at i. It then swaps both entries and
            // XORs the input byte with the entry at their sum mod 128.
            i = (i + 1) % m_nBoxLen;
            j = (j + t_nBox[i]) % m_nBoxLen;
            byte temp = t_nBox[i];
            t_nBox[i] = t_nBox[j];
            t_nBox[j] = temp;            
            byte a = input[offset];
            byte b = t_nBox[(t_nBox[i]  + t_nBox[j]) % m_nBoxLen];
            output[offset] = (byte) (a ^ b);            
        }
        m_sCryptedText = new String(output,"UTF-8");
        }
        catch(Exception ex)
        {
            toRet = false;
        }
        
        return(toRet);
    }
    
    public boolean Decrypt()
    {
        boolean toRet = true;
        // The cipher is symmetric: encrypting the crypted text yields the clear text
        try
        {
        // The crypted text becomes the input and the crypted slot is cleared. If Encrypt succeeds,
        // its output becomes the clear text; otherwise the clear text keeps the former crypted
        // text.
        m_sInClearText = m_sCryptedText;        
        m_sCryptedText = "";

        if ( toRet = Encrypt())
            m_sInClearText = m_sCryptedText;         
        }
        catch(Exception ex)
        {
            toRet = false;
        }
        return(toRet);
    }

}
