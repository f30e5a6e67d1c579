/*
 * Keeps one process-wide proxy setting in static fields and installs a default Authenticator that
 * answers proxy credential requests with the stored user and password. setProxy takes effect once:
 * after a successful call with a usable host and port, later calls return without changes. The
 * getters report what was stored.
 */
package Corporate;

import Chart.CBase64Encoder;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public class ProxyHandler
{
    static String m_strProxyIp               = "";
    static int    m_nProxyPort               = 0;
    static String m_strProxyUserID           = "";
    static String m_strProxyPassword     = "";
    /**
     * Base64 of "user:password", left empty when no user ID is given.
     */
    static String m_strBase64EncodedProxyAuthentication = "";
    static boolean m_bProxyAuthentication   = false;
    static boolean m_bProxyHandled = false;

    private ProxyHandler()
    {
    }


    public static void setProxy(String p_strProxyIp,int p_nProxyPort, String p_strProxyUserID, String p_strProxyPassword)
    {
        // Once the proxy is handled with a non-blank host and a positive port, the first setting
        // stays for the life of the process.
        if(m_bProxyHandled && null != m_strProxyIp && m_strProxyIp.trim().length() > 0 && !m_strProxyIp.trim().equalsIgnoreCase("") && m_nProxyPort > 0)
        {
            return ;
        }
        
        // A blank host or a non-positive port leaves all state untouched.
        if(null == p_strProxyIp || p_strProxyIp.trim().length()<=0 || p_strProxyIp.trim().equalsIgnoreCase("") || p_nProxyPort <= 0)
        {
            return ;
        }
        
        try
        {
            m_strProxyIp = p_strProxyIp.trim();
            m_nProxyPort = p_nProxyPort;
            // A null user ID or password throws here, after the host and port are already stored;
            // the catch leaves m_bProxyHandled false, so a later call can try again.
            m_strProxyUserID = p_strProxyUserID.trim();
            m_strProxyPassword = p_strProxyPassword.trim();
            
            m_strBase64EncodedProxyAuthentication = "";
            
            if(null != m_strProxyUserID && m_strProxyUserID.length() > 0 && !m_strProxyUserID.trim().equalsIgnoreCase(""))
            {
                m_strBase64EncodedProxyAuthentication = CBase64Encoder.encode(new String(m_strProxyUserID + ":" + m_strProxyPassword).getBytes());
                m_bProxyAuthentication   = true;
            }
            
            Authenticator.setDefault(
                new Authenticator()
                {
                    protected PasswordAuthentication getPasswordAuthentication()
                    {
                        // Only the proxy is given its user and password, not the servers reached through it
                        if(getRequestorType() != RequestorType.PROXY)
                        {
                            return null;
                        }
                        return new PasswordAuthentication(m_strProxyUserID, m_strProxyPassword.toCharArray());
                    }
                });
            
            m_bProxyHandled = true;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }        
    }
    
    public static boolean isProxyHandled() { return m_bProxyHandled; }
    public static String getProxyIP() { return m_strProxyIp; }
    public static int getProxyPort() { return m_nProxyPort; }
}
