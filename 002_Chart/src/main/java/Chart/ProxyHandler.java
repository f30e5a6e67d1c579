/*
 * Keeps one proxy setting for the whole process in static fields and installs a default
 * Authenticator that supplies credentials for it. setProxy records the proxy only once. It needs a
 * nonblank host and a positive port, and later calls return without changing anything. The getters
 * report the stored host, port and handled flag. The private constructor means the class is used
 * only through its static members.
 */
package Chart;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public class ProxyHandler
{
    static String m_strProxyIp = "";
    static int m_nProxyPort = 0;
    static String m_strProxyUserID = "";
    static String m_strProxyPassword = "";
    static String m_strBase64EncodedProxyAuthentication = "";
    static boolean m_bProxyAuthentication = false;

    static boolean m_bProxyHandled = false;

    private ProxyHandler()
    {
    }
    public static void setProxy(String f_strProxyIp, int f_nProxyPort, String f_strProxyUserID, String f_strProxyPassword)
    {
            // Once a valid proxy is stored, later calls are ignored. For example, setting host a
            // on port 8080 and then host b on port 3128 keeps a:8080.
            if(ProxyHandler.m_bProxyHandled && null != ProxyHandler.m_strProxyIp && ProxyHandler.m_strProxyIp.trim().length() > 0 && !ProxyHandler.m_strProxyIp.trim().equalsIgnoreCase("") && ProxyHandler.m_nProxyPort > 0)
            {
                    return;
            }

            // A null or blank host, or a port of zero or less, stores nothing and leaves the
            // handled flag false.
            if(null != f_strProxyIp && f_strProxyIp.trim().length() > 0 && !f_strProxyIp.trim().equalsIgnoreCase("") && f_nProxyPort > 0)
            {
                    try
                    {
                            ProxyHandler.m_strProxyIp = f_strProxyIp.trim();
                            ProxyHandler.m_nProxyPort = f_nProxyPort;
                            // A null user ID or password makes trim throw here. The catch prints
                            // the exception, the host and port stay stored, and the handled flag
                            // stays false.
                            ProxyHandler.m_strProxyUserID = f_strProxyUserID.trim();
                            ProxyHandler.m_strProxyPassword = f_strProxyPassword.trim();
                            ProxyHandler.m_strBase64EncodedProxyAuthentication = "";
                            if(null != ProxyHandler.m_strProxyUserID && ProxyHandler.m_strProxyUserID.length() > 0 && !ProxyHandler.m_strProxyUserID.trim().equalsIgnoreCase(""))
                            {
                            	// getBytes() with no argument uses the platform default charset to
                            	// encode the user:password text.
                            	ProxyHandler.m_strBase64EncodedProxyAuthentication = CBase64Encoder.encode((ProxyHandler.m_strProxyUserID + ":" +ProxyHandler.m_strProxyPassword).getBytes());
                            	m_bProxyAuthentication = true;
                            }
            				// setDefault replaces the authenticator for the whole JVM. The inner
            				// class reads the static fields each time it is asked, not when it is
            				// created.
            				Authenticator.setDefault(new Authenticator()
            				{
            					@Override
            					protected PasswordAuthentication getPasswordAuthentication()
            					{
            						// Only the proxy is given its user and password, not the servers reached through it
            						if(getRequestorType() != RequestorType.PROXY)
            						{
            							return null;
            						}
            						return new PasswordAuthentication(ProxyHandler.m_strProxyUserID, ProxyHandler.m_strProxyPassword.toCharArray());
            					}
            				});
                            // Set only after the authenticator is installed, so a failure above
                            // leaves it false.
                            m_bProxyHandled = true;
                    }
                    catch(Exception ex)
                    {
                            ex.printStackTrace();
                    }
            }
            else
            {
                    //No Proxy will be used
                    return;
            }
    }

    public static boolean isProxyHandled()
    {
            return m_bProxyHandled;
    }

    public static String getProxyIP()
    {
            return m_strProxyIp;
    }

    public static int getProxyPort()
    {
            return m_nProxyPort;
    }
}
