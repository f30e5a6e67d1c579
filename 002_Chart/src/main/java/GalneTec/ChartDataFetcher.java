/*
 * Fetches chart data for registered instruments from a web feed and turns it into vectors of Tick
 * objects. AddInstrument stores one CInstrumentDataFetcherConfig per instrument ID, and every
 * later call needs that entry. getQuotes and getTicks build a request, download a zlib-compressed
 * body, inflate it, and parse "\r\n"-separated rows of "~"-separated fields. Parsing rewrites each
 * config's profiled tick and intraday high and low, and Update reads these to turn cumulative
 * volume from live ticks into per-tick volume before forwarding to the main frame. getData
 * separately collects LTP values for several instruments into a date-keyed map used for the bar
 * chart and its labels.
 */
package GalneTec;

import Chart.CByteArray;
import Chart.DataFetcher;
import Chart.InstrumentConfiguration;
import Chart.MainFrameClass;
import Chart.ProxyHandler;
import Chart.Tick;
import com.jcraft.jzlib.JZlib;
import com.jcraft.jzlib.ZStream;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * 
 *  This class fetches quote and tick data from the web data feed. 
 */


public class ChartDataFetcher implements DataFetcher 
{
	/**
	 * Keyed by instrument ID, with one config per instrument; AddInstrument refuses a second entry
	 * for the same ID, and the fetch and Update methods return null or false for IDs that are not
	 * here.
	 */
	public Hashtable<String, CInstrumentDataFetcherConfig>  m_objInstrumentDataConfigHash = new Hashtable<String, CInstrumentDataFetcherConfig>();
	
	/**
	 * Returned by AddInstrument and the compression helpers; getTokenizeData compares against
	 * INFOFEED_FAILURE to decide whether to use the inflated bytes.
	 */
	static final int INFOFEED_SUCCESS = 0;
	static final int INFOFEED_FAILURE = -1;

	/**
	 * StringTokenizer treats this string as a set of delimiter characters, so either '\r' or '\n'
	 * splits lines and the empty tokens between them are dropped.
	 */
	public static final String INFOFEED_LINE_SEPERATOR = "\r\n";
	/**
	 * With StringTokenizer, consecutive "~" are merged, so an empty field shifts the later fields
	 * left; getData uses String.split instead, which keeps empty fields.
	 */
	public static final String INFOFEED_FIELD_SEPERATOR = "~";
	/**
	 * 16777216 bytes (2^24) is the fixed inflate output buffer; inflation stops once this many
	 * bytes have been produced, so a longer body comes back cut to this size.
	 */
	public static final int INFOFEED_DECOMPRESSION_BUFFER_SIZE = 16777216;

	/**
	 * These three are copied only from the first instrument added, while the hash is empty; each
	 * config keeps its own address, capacity and delay, and the fetch methods read those instead.
	 */
	public String m_strWebAddress;
	public int m_nBufferCapacity;
	public int m_nDelay;

	/**
	 * Registers an instrument and returns INFOFEED_SUCCESS, or INFOFEED_FAILURE when the ID is
	 * already present or any step throws. The open and close times are range-checked, and reset if
	 * needed, on the caller's configuration object before it is stored.
	 */
	public synchronized int AddInstrument(InstrumentConfiguration f_objInstrumentConfiguration, int f_nBufferCapacity, String f_strWebAddress, int f_nDelay,  MainFrameClass  f_objMainFrameClass)
	{
		try
		{
			if(null != m_objInstrumentDataConfigHash.get(f_objInstrumentConfiguration.m_strInstrumentID))
			{
				return INFOFEED_FAILURE;
			}

			// When the hash is empty, whether on the first call or after
			// ClearInstrumentConfigurationHash, the call's address, capacity and delay become the
			// instance-wide values.
			if(m_objInstrumentDataConfigHash.size() <= 0)
			{
				m_strWebAddress = f_strWebAddress;
				m_nBufferCapacity = f_nBufferCapacity;
				m_nDelay = f_nDelay;
			}

			// The user ID is passed as the first constructor argument of the config.
			String l_strKey = f_objInstrumentConfiguration.m_strUserID;				
			// Both times are checked before the put, so a stored configuration always holds
			// in-range open and close times.
			CheckValidationForScriptOpenAndScriptCloseTime(f_objInstrumentConfiguration, true);
			CheckValidationForScriptOpenAndScriptCloseTime(f_objInstrumentConfiguration, false);


			m_objInstrumentDataConfigHash.put(f_objInstrumentConfiguration.m_strInstrumentID, 
					new CInstrumentDataFetcherConfig(l_strKey, f_objInstrumentConfiguration, f_nBufferCapacity, f_strWebAddress, f_nDelay, f_objMainFrameClass ));

			return INFOFEED_SUCCESS;
		}catch(Exception ex)
		{
			ex.printStackTrace();
			return INFOFEED_FAILURE;
		}
	}


	/**
	 * Splits the HHmmss integer into digit pairs. For example, 93015 gives sec 15, min 30 and hour
	 * 9, which is valid. If any part is out of range, such as 96015 with 60 seconds or a negative
	 * value, the open time is set to 0 and the close time to 240000.
	 */
	public void CheckValidationForScriptOpenAndScriptCloseTime(InstrumentConfiguration f_objIntstrumentConfiguration, boolean f_bScriptOpenTime)
	{
		int l_nScripTime;

		// true represent for Open Time
		if(f_bScriptOpenTime) {
			l_nScripTime= f_objIntstrumentConfiguration.m_nScripOpenTime;
		} else {
			l_nScripTime= f_objIntstrumentConfiguration.m_nScripCloseTime;
		}

		int l_nSec = l_nScripTime % 100;
		int l_nMin = (l_nScripTime/100) % 100;
		int l_nHour = (l_nScripTime/10000)% 100;
		if( 0>l_nHour   || l_nHour>23 || 0>l_nMin || l_nMin>59 || 0>l_nSec || l_nSec>59  )
		{

			// true represent for Open Time
			if(f_bScriptOpenTime)
			{
				l_nScripTime = 0;
				f_objIntstrumentConfiguration.m_nScripOpenTime =l_nScripTime;

			}
			else
			{
				// 240000 has hour 24, so it fails the check again on a later call, but it is only
				// rewritten to the same value, which keeps the close time stable.
				l_nScripTime =240000;
				f_objIntstrumentConfiguration.m_nScripCloseTime=l_nScripTime;
			}
		}	
	}



	/**
	 * Returns the inflated response body as text. It returns "" when the ID is null or empty, when
	 * the body cannot be inflated, or when a bad URL or I/O error is caught.
	 */
	private String getTokenizeData(String f_strWebAddress, String f_strKey, String f_strInstrumentID, String f_strTypeOfdata, int f_nDelay)
	{
		String l_strData = "";
		String l_strUrl = "";

		try
		{
			if (f_strInstrumentID==null || f_strInstrumentID.equalsIgnoreCase(""))
			{
				return "";
			}			

			// The request is a GET with query parameters, e.g.
			// address?Key=k&SearchKey=ID&TypeOfData=3|3600&Delay=0. Only spaces are
			// percent-encoded on the next line; other characters, such as "|", are passed as they
			// are.
			l_strUrl = f_strWebAddress + "?Key=" + f_strKey + "&SearchKey=" + f_strInstrumentID + "&TypeOfData=" + f_strTypeOfdata + "&Delay=" + String.valueOf(f_nDelay);	

			l_strUrl=l_strUrl.replace(" ", "%20");

			URL l_objFileURL = new URL(l_strUrl);

			URLConnection l_objHttpConnection = null;

			// When ProxyHandler reports a proxy, the connection goes through an HTTP proxy at its
			// IP and port; otherwise the JVM default is used.
			if(ProxyHandler.isProxyHandled())
			{
				l_objHttpConnection = l_objFileURL.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(ProxyHandler.getProxyIP(), ProxyHandler.getProxyPort())));
			}
			else
			{
				l_objHttpConnection = l_objFileURL.openConnection();
			}

			l_objHttpConnection.connect();

			InputStream l_objInStream = l_objHttpConnection.getInputStream();

			// This is -1 when the server sends no Content-Length, and the loop below then runs
			// until read returns end of stream.
			int l_nContentLength = l_objHttpConnection.getContentLength();
			byte[] l_btDatabuffer = new byte[0];

		
			// The loop keeps reading while bytes are buffered, or until the declared
			// Content-Length is reached. If the length is unknown, getContentLength returns -1,
			// and the loop then reads until the end of the stream.
			while(l_objInStream.available() > 0 || l_btDatabuffer.length < l_nContentLength || l_nContentLength < 0)
			{
				int l_nDataAvailableInSocketBuffer = l_objInStream.available();
				// At least one byte is requested even when available() is 0, so read blocks for
				// data instead of reading into an empty array, which returns 0 and would keep the
				// loop spinning.
				byte[] l_btTemp = new byte[Math.max(1, l_nDataAvailableInSocketBuffer)]; // buffer for storing incoming data.
				int l_nNoOfBytesRead = l_objInStream.read(l_btTemp);
				// A negative count means end of stream, which is the only way out of the loop when
				// the length is unknown.
				if(l_nNoOfBytesRead < 0)
				{
					break;
				}
				
				// Each chunk is appended by allocating a new array of the combined size and
				// copying both parts into it; the first chunk is copied into a fresh array of its
				// own size.
				if(null != l_btDatabuffer && l_btDatabuffer.length > 0)
				{
					byte[] l_btTempStore = new byte[l_btDatabuffer.length + l_nNoOfBytesRead];
					
					System.arraycopy(l_btDatabuffer, 0, l_btTempStore, 0, l_btDatabuffer.length);
					System.arraycopy(l_btTemp, 0, l_btTempStore, l_btDatabuffer.length, l_nNoOfBytesRead);

					l_btDatabuffer = new byte[l_btTempStore.length];
					System.arraycopy(l_btTempStore, 0, l_btDatabuffer, 0, l_btTempStore.length);
				}
				else
				{
					l_btDatabuffer = new byte[l_nNoOfBytesRead];
				      System.arraycopy(l_btTemp, 0, l_btDatabuffer, 0, l_nNoOfBytesRead);
				}
			}


			// The body must be a complete zlib stream; the inflated bytes are turned into a String
			// with the platform default charset.
			CByteArray l_objDecompressed = new CByteArray();

			if(ChartDataFetcher.INFOFEED_FAILURE != doDeCompression(l_btDatabuffer,  l_objDecompressed))
			{
				l_strData = new String(l_objDecompressed.get());
			}
			else
			{
				l_strData = "";
			}

		}//try ends here

		catch (MalformedURLException ex) 
		{
			ex.printStackTrace();
		} 

		catch (IOException ex) 
		{
			ex.printStackTrace();
		} 

		return l_strData;
	}


	/**
	 * Returns null for an unregistered ID, otherwise one Tick per matching row, possibly none. The
	 * request type is "2|flag|period|seconds", with flag 0 for intraday and 1 for end of day. For
	 * example, intraday, period 5, from a time one hour ago gives "2|0|5|3600".
	 */
	public Vector<Tick> getQuotes(String f_strInstrumentID, boolean f_bIntraday, int f_nPeriod, long f_nFromdate) 
	{
		CInstrumentDataFetcherConfig l_objInstrumentDataConfig = m_objInstrumentDataConfigHash.get(f_strInstrumentID);

		if(null == l_objInstrumentDataConfig)
		{
			return null;
		}

		//intra or eod , period, from date
		String l_strTypeOfData = "2|"+String.valueOf(f_bIntraday?0:1)+"|"+String.valueOf(f_nPeriod) + "|" + String.valueOf(DateToSeconds(f_nFromdate));

		String l_strData = getTokenizeData(l_objInstrumentDataConfig.m_strWebAddress, l_objInstrumentDataConfig.m_strEncryptedKey, l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, l_strTypeOfData, l_objInstrumentDataConfig.m_nDelay);

		//data recieved 
		//instrumentID ~ date ~ time ~ LTP ~ open ~ high ~ low ~ previous close ~ volume ~ OI  .... 
		long l_nCurrentVolume = 0;
		long l_nCurrentDate = 0;
		float l_nCurrentLTP = 0;


		long l_nPrevDate = 0;
		long l_nPrevTime = 0;

		// Float.MIN_VALUE is the smallest positive float, not the most negative one, so any
		// positive high beats this starting value.
		float l_nCurrentHigh = Float.MIN_VALUE;
		float l_nCurrentLow = Float.MAX_VALUE;


		Vector<Tick> l_objQuoteVector = new Vector<Tick>();

		String m_strDataLine = "";

		int l_nNoOfRecords = 0;

		String l_strDate = "";
		String l_strTime = "";
		float l_nLTP = 0;
		float l_nOpen = 0;
		float l_nHigh = 0;
		float l_nLow = 0;
		float l_nPreviousClose = 0;
		long l_nVolume = 0;
		long l_nOpenInterest = 0;

		// The shared intraday state is reset before parsing, so Update later compares against the
		// values of this fetch alone.
		l_objInstrumentDataConfig.m_nIntradayHigh = Float.MIN_VALUE;
		l_objInstrumentDataConfig.m_nIntradayLow = Float.MAX_VALUE;
		l_objInstrumentDataConfig.m_objProfiledTick = new Tick();


		StringTokenizer l_objLineTokens = new StringTokenizer(l_strData, INFOFEED_LINE_SEPERATOR);
		while(l_objLineTokens.hasMoreTokens())
		{
			try
			{
				m_strDataLine = l_objLineTokens.nextToken();

				// Lines that start with "~" or contain no "~" at all cannot begin with an
				// instrument ID, so they are skipped.
				if(m_strDataLine.startsWith(INFOFEED_FIELD_SEPERATOR) || m_strDataLine.indexOf(INFOFEED_FIELD_SEPERATOR) == -1)
				{
					continue;
				}

				StringTokenizer l_objFieldTokens = new StringTokenizer(m_strDataLine, INFOFEED_FIELD_SEPERATOR);

				// The first field must match the configured ID, ignoring case; rows for other
				// instruments are skipped.
				if(false == l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.equalsIgnoreCase(l_objFieldTokens.nextToken().trim()))
				{
					continue;
				}

				// A missing field throws NoSuchElementException and a bad number throws
				// NumberFormatException; the catch below logs it and drops only this row.
				l_strDate = l_objFieldTokens.nextToken().trim();
				l_strTime = l_objFieldTokens.nextToken().trim();
				l_nLTP = Float.parseFloat(l_objFieldTokens.nextToken().trim());
				l_nOpen = Float.parseFloat(l_objFieldTokens.nextToken().trim());
				l_nHigh = Float.parseFloat(l_objFieldTokens.nextToken().trim());
				l_nLow = Float.parseFloat(l_objFieldTokens.nextToken().trim());
				l_nPreviousClose = Float.parseFloat(l_objFieldTokens.nextToken().trim());
				// Volume and open interest are optional. Because these variables live outside the
				// loop, a row without them reuses the previous row's values.
				if(l_objFieldTokens.hasMoreTokens())
				{
					l_nVolume  = Long.parseLong(l_objFieldTokens.nextToken().trim());
				}

				if(l_objFieldTokens.hasMoreTokens())
				{
					l_nOpenInterest  = Long.parseLong(l_objFieldTokens.nextToken().trim());
				}

				// The high and low are widened to cover LTP and open. For example, LTP 105, open
				// 99, high 100 and low 98 give high 105 and low 98.
				if(l_nLTP > l_nHigh) l_nHigh = l_nLTP;
				if(l_nOpen > l_nHigh) l_nHigh = l_nOpen;
				if(l_nLow > l_nHigh) l_nHigh = l_nLow;

				if(l_nLTP < l_nLow) l_nLow = l_nLTP;
				if(l_nOpen < l_nLow) l_nLow = l_nOpen;
				if(l_nHigh < l_nLow) l_nLow = l_nHigh;

				Tick l_objTick;
				if(f_bIntraday)
				{
					int l_nTempDate = Integer.parseInt(l_strDate);
					int l_nTempTime = Integer.parseInt(l_strTime);

					// This detects a new trading day: the date changes and either the cumulative
					// volume falls below the last value or volume display is off (-1). The running
					// totals are then reset, so the day's first tick carries its full volume. For
					// example, 5000 is followed by 200 on a new date: 200 < 5000, so the tick
					// volume is 200 - 0 = 200. On the first row both totals are 0, so no reset is
					// needed.
					if(l_nCurrentDate != l_nTempDate && (l_nVolume < l_nCurrentVolume || -1 == l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume))
					{
						l_nCurrentDate = l_nTempDate;

						l_nPrevTime = l_nTempTime;
						l_nPrevDate = l_nTempDate;

						l_nCurrentVolume = 0;
						l_nCurrentLTP = 0;

						l_nCurrentHigh = Float.MIN_VALUE;
						l_nCurrentLow = Float.MAX_VALUE;

						l_objInstrumentDataConfig.m_nIntradayHigh = Float.MIN_VALUE;
						l_objInstrumentDataConfig.m_nIntradayLow = Float.MAX_VALUE;
					}

					// The running day high and low are mirrored into the config so Update can
					// continue from them.
					if(l_nHigh > l_nCurrentHigh)
					{
						l_objInstrumentDataConfig.m_nIntradayHigh = l_nHigh;
						l_nCurrentHigh = l_nHigh;
					}

					if(l_nLow < l_nCurrentLow)
					{
						l_objInstrumentDataConfig.m_nIntradayLow = l_nLow;
						l_nCurrentLow = l_nLow;
					}

					l_nPrevTime = l_nTempTime;

					// The timestamp is yyyyMMdd * 1000000 + HHmmss, giving a yyyyMMddHHmmss value.
					// The volume is the difference from the previous cumulative volume.
					l_objTick = new Tick(Long.parseLong(l_strDate) * 1000000 + Long.parseLong(l_strTime), l_nLTP, l_nOpen, l_nHigh, l_nLow, l_nVolume - l_nCurrentVolume, l_nOpenInterest);
		
					// The profiled tick keeps the cumulative volume, so Update can compute the
					// next live delta. Its high and low are passed as the MIN_VALUE and MAX_VALUE
					// sentinels.
					l_objInstrumentDataConfig.m_objProfiledTick.LoadProfiledTick(Long.parseLong(l_strDate) * 1000000 + Long.parseLong(l_strTime), l_nLTP, l_nOpen, Float.MIN_VALUE, Float.MAX_VALUE, l_nVolume, l_nOpenInterest);

					l_nCurrentVolume = l_nVolume;
					l_nCurrentLTP = l_nLTP;
				}//If ends here
				else
				{
					// End-of-day rows are keyed by appending six zeros to the date, and their
					// volume is used as it is. The intraday high and low are overwritten per row,
					// so the last row's values remain.
					int l_nTempDate = Integer.parseInt(l_strDate);

					l_nPrevDate = l_nTempDate;

					l_objTick= new Tick(Long.parseLong(l_strDate + "000000"), l_nLTP, l_nOpen, l_nHigh, l_nLow, l_nVolume, l_nOpenInterest);

					l_objInstrumentDataConfig.m_nIntradayHigh = l_nHigh;
					l_objInstrumentDataConfig.m_nIntradayLow = l_nLow;

					l_objInstrumentDataConfig.m_objProfiledTick.LoadProfiledTick(Long.parseLong(l_strDate + "000000"), l_nLTP, l_nOpen, l_nHigh, l_nLow, l_nVolume, l_nOpenInterest);
				}

				l_objQuoteVector.addElement(l_objTick);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}//While line Tokens ends here

		// The config was changed in place, so this stores the same reference again under the same
		// key.
		m_objInstrumentDataConfigHash.put(l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, l_objInstrumentDataConfig);

		return l_objQuoteVector;
	}


	//=============================================================
	// Function gets the ticks from the data feed
	// @return List_Vector containing the ticks received
	//=============================================================
	public Vector<Tick> getTicks(String f_strInstrumentID, long f_nFromdate) 
	{
		try
		{
			CInstrumentDataFetcherConfig l_objInstrumentDataConfig = m_objInstrumentDataConfigHash.get(f_strInstrumentID);

			if(null == l_objInstrumentDataConfig)
			{
				return null;
			}

			String l_strTypeOfData = "3|" + String.valueOf(DateToSeconds(f_nFromdate));

			String l_strData = getTokenizeData(l_objInstrumentDataConfig.m_strWebAddress, l_objInstrumentDataConfig.m_strEncryptedKey, l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, l_strTypeOfData, l_objInstrumentDataConfig.m_nDelay);

			//data recieved 
			//instrumentID ~ date ~ time ~ LTP ~ high ~ low ~ volume ~ OI  .... 
			long l_nCurrentVolume = 0;
			long l_nCurrentDate = 0;
			float l_nCurrentLTP = 0;
			float l_nCurrentHigh = Float.MIN_VALUE;
			float l_nCurrentLow = Float.MAX_VALUE;
			long l_nPrevDate = 0;
			long l_nPrevTime = 0;

			l_objInstrumentDataConfig.m_objProfiledTick = new Tick();

			Vector<Tick> l_objTickVector = new Vector<Tick>();

			String m_strDataLine = "";

			int l_nNoOfRecords = 0;

			String l_strDate = "";
			String l_strTime = "";
			float l_nLTP = 0;
			float l_nOpen = 0;
			float l_nHigh = 0;
			float l_nLow = 0;
			float l_nPreviousClose = 0;
			long l_nVolume = 0;

			l_objInstrumentDataConfig.m_nIntradayHigh = Float.MIN_VALUE;
			l_objInstrumentDataConfig.m_nIntradayLow = Float.MAX_VALUE;
			long l_nOpenInterest = 0;
			// The profiled tick is replaced again here, so the earlier assignment has no lasting
			// effect.
			l_objInstrumentDataConfig.m_objProfiledTick = new Tick();

			StringTokenizer l_objLineTokens = new StringTokenizer(l_strData, INFOFEED_LINE_SEPERATOR);

			while(l_objLineTokens.hasMoreTokens())
			{
				try
				{
					m_strDataLine = l_objLineTokens.nextToken();

					if(m_strDataLine.startsWith(INFOFEED_FIELD_SEPERATOR) || m_strDataLine.indexOf(INFOFEED_FIELD_SEPERATOR) == -1)
					{
						continue;
					}

					StringTokenizer l_objFieldTokens = new StringTokenizer(m_strDataLine, INFOFEED_FIELD_SEPERATOR);

					String l_strInstrumentID = l_objFieldTokens.nextToken().trim();

					if(false == l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.equalsIgnoreCase(l_strInstrumentID.trim()))
					{
						continue;
					}


					l_strDate = l_objFieldTokens.nextToken().trim();
					l_strTime = l_objFieldTokens.nextToken().trim();

					l_nLTP = Float.parseFloat(l_objFieldTokens.nextToken().trim());
					l_nHigh = Float.parseFloat(l_objFieldTokens.nextToken().trim());
					l_nLow = Float.parseFloat(l_objFieldTokens.nextToken().trim());
					// Unlike in getQuotes, volume is required here: a row without it throws and is
					// dropped.
					l_nVolume  = Long.parseLong(l_objFieldTokens.nextToken().trim());
					if(l_objFieldTokens.hasMoreTokens())
						l_nOpenInterest  = Long.parseLong(l_objFieldTokens.nextToken().trim());

					int l_nTempDate = Integer.parseInt(l_strDate);
					int l_nTempTime = Integer.parseInt(l_strTime);

					if(l_nCurrentDate != l_nTempDate && (l_nVolume < l_nCurrentVolume || -1 == l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume))
					{
						l_nCurrentDate = l_nTempDate;

						l_nPrevTime = l_nTempTime;
						l_nPrevDate = l_nTempDate;

						l_nCurrentVolume = 0;
						l_nCurrentLTP = 0;

						l_nCurrentHigh = Float.MIN_VALUE;
						l_nCurrentLow = Float.MAX_VALUE;

						l_objInstrumentDataConfig.m_nIntradayHigh = Float.MIN_VALUE;
						l_objInstrumentDataConfig.m_nIntradayLow = Float.MAX_VALUE;
					}

					l_nPrevTime = l_nTempTime;

					// A row with unchanged cumulative volume and unchanged LTP adds nothing, so it
					// is skipped unless volume display is off.
					if(l_nCurrentVolume == l_nVolume && l_nCurrentLTP == l_nLTP && -1 != l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume)
					{
						continue;
					}

					// A new day high or a new day low replaces the tick's price. For example, with
					// the running high at 100, a row with high 101 and LTP 100.5 is charted at
					// 101. Only one of the two can apply per row, and the high is checked first.
					if(l_nHigh > l_nCurrentHigh)
					{
						l_objInstrumentDataConfig.m_nIntradayHigh = l_nHigh;
						l_nCurrentHigh = l_nHigh;
						l_nLTP = l_nCurrentHigh;
					}

					else if(l_nLow < l_nCurrentLow)
					{
						l_objInstrumentDataConfig.m_nIntradayLow = l_nLow;
						l_nCurrentLow = l_nLow;
						l_nLTP = l_nCurrentLow;
					}

					// The profiled tick keeps cumulative volume and an open of 0, because open is
					// not sent in this format.
					l_objInstrumentDataConfig.m_objProfiledTick = new 
					Tick(Long.parseLong(l_strDate)*1000000 + Long.parseLong(l_strTime), l_nLTP, l_nOpen, l_nHigh, l_nLow, l_nVolume, l_nOpenInterest);

					// Each tick is flat, with open, high, low and close all equal to the chosen
					// price, and its volume is the increase since the previous row.
					Tick l_objTick = new Tick(Long.parseLong(l_strDate) * 1000000 + Long.parseLong(l_strTime), l_nLTP, l_nLTP, l_nLTP, l_nLTP, l_nVolume - l_nCurrentVolume, l_nOpenInterest);

					l_objTickVector.addElement(l_objTick);

					l_nCurrentVolume = l_nVolume;
					l_nCurrentLTP = l_nLTP;

				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}

			// This is the config's buffer of real-time ticks; it is merged after the fetched rows
			// and then emptied.
			Vector<Tick> l_objRealTimeTickVector = l_objInstrumentDataConfig.m_objRealTimeTickVector;

			// Buffered ticks are trimmed against the newest fetched tick: everything before the
			// first buffered tick that is later than it is removed, and if none is later the whole
			// buffer is cleared.
			if(l_objTickVector.size() > 0 && l_objRealTimeTickVector.size() > 0)
			{
				boolean l_bIsTimeSynchronized = false;

				Tick l_objLastTick = new Tick();

				l_objLastTick = l_objTickVector.lastElement();

				// Timestamps are compared as epoch milliseconds, so a day boundary compares
				// correctly.
				long l_nLastTickTimeStamp = TimeInMills(l_objLastTick.m_nDateTime);

				Tick l_objTempUpdatedTick = new Tick();

				for (int i = 0;  i < l_objRealTimeTickVector.size(); i++) 
				{
					l_objTempUpdatedTick = l_objRealTimeTickVector.elementAt(i) ;


					if(l_nLastTickTimeStamp < TimeInMills(l_objTempUpdatedTick.m_nDateTime))
					{
						l_bIsTimeSynchronized = true;

						// subList(0, i).clear() removes indices 0 to i-1 from the Vector itself.
						l_objRealTimeTickVector.subList(0,i).clear();

						break;

					}
				} 

				if( l_bIsTimeSynchronized == false)
				{
					l_objRealTimeTickVector.clear();
				}

			}

			Tick l_objTickUpdate = new Tick();

			// The buffered ticks go through the same day-reset, duplicate-skip and extreme-price
			// rules as the fetched rows. The running volume and LTP carry on from the last fetched
			// row.
			for (int i = 0;  i < l_objRealTimeTickVector.size(); i++) 
			{
				l_objTickUpdate = l_objRealTimeTickVector.elementAt(i) ;

				// Dividing the yyyyMMddHHmmss value by 1000000 leaves yyyyMMdd, which is compared
				// with the current date.
				if(l_nCurrentDate != l_objTickUpdate.m_nDateTime/1000000 && (l_objTickUpdate.m_nVolume < l_nCurrentVolume || -1 == l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume))
				{
					l_nCurrentDate = l_objTickUpdate.m_nDateTime/1000000;

					l_nCurrentVolume = 0;
					l_nCurrentLTP = 0;

					l_nCurrentHigh = Float.MIN_VALUE;
					l_nCurrentLow = Float.MAX_VALUE;
				}

				if(l_nCurrentVolume == l_objTickUpdate.m_nVolume && l_nCurrentLTP == l_objTickUpdate.m_nLTP && -1 != l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume)
				{
					continue;
				}

				if(l_objTickUpdate.m_nHigh > l_nCurrentHigh)
				{
					l_objInstrumentDataConfig.m_nIntradayHigh = l_objTickUpdate.m_nHigh;
					l_nCurrentHigh = l_objTickUpdate.m_nHigh;
					// This rewrites the LTP on the buffered Tick object itself, not on a copy.
					l_objTickUpdate.m_nLTP = l_nCurrentHigh;
				}

				else if(l_objTickUpdate.m_nLow < l_nCurrentLow)
				{
					l_objInstrumentDataConfig.m_nIntradayLow = l_objTickUpdate.m_nLow;
					l_nCurrentLow = l_objTickUpdate.m_nLow;
					l_objTickUpdate.m_nLTP = l_nCurrentLow;
				}


				Tick l_objTick = new Tick(l_objTickUpdate.m_nDateTime, l_objTickUpdate.m_nLTP, l_objTickUpdate.m_nLTP, 
						l_objTickUpdate.m_nLTP, l_objTickUpdate.m_nLTP, 
						l_objTickUpdate.m_nVolume - l_nCurrentVolume, l_objTickUpdate.m_nOpenInterest);

				l_objTickVector.addElement(l_objTick);

				// The profiled tick is updated from the merged tick, so Update continues from the
				// newest point that has been returned.
				l_objInstrumentDataConfig.m_objProfiledTick.
				LoadProfiledTick(l_objTickUpdate.m_nDateTime,  l_objTickUpdate.m_nLTP, l_objTickUpdate.m_nOpen, 
						l_objTickUpdate.m_nHigh ,l_objTickUpdate.m_nLow ,
						l_objTickUpdate.m_nVolume ,l_objTickUpdate.m_nOpenInterest);

				l_nCurrentVolume = l_objTickUpdate.m_nVolume;
				l_nCurrentLTP = l_objTickUpdate.m_nLTP;
			}

			// The buffer is emptied after merging, so the same ticks are not appended again on the
			// next call; removeAllElements and clear do the same thing here.
			l_objRealTimeTickVector.removeAllElements();

			l_objRealTimeTickVector.clear();

			m_objInstrumentDataConfigHash.put(l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, l_objInstrumentDataConfig);

			return l_objTickVector;

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return new Vector<Tick>(0);
	}

	/**
	 * Handles one live tick whose volume is cumulative for the day. It returns false for an
	 * unknown ID, a tick older than the last one on the same day, a duplicate, or an exception.
	 * Otherwise it forwards a flat tick with per-tick volume to the main frame, stores this tick
	 * as the new profiled tick, and returns true.
	 */
	public boolean Update(InstrumentConfiguration f_objInstrumentConfiguration, long f_nDateTime, float f_nLTP, float f_nOpen, float f_nHigh, float f_nLow, float f_nPreviousClose, long f_nVolume, long f_nOpenInterest)
	{
		try
		{
			CInstrumentDataFetcherConfig l_objInstrumentDataConfig = m_objInstrumentDataConfigHash.get(f_objInstrumentConfiguration.m_strInstrumentID);

			if(null == l_objInstrumentDataConfig)
				return false;

			if(l_objInstrumentDataConfig.m_objProfiledTick != null)
			{
				// The same-day checks run only when the date matches the profiled tick and the
				// volume has not decreased, or volume display is off.
				if(f_nDateTime/1000000 == l_objInstrumentDataConfig.m_objProfiledTick.m_nDateTime/1000000 && (f_nVolume >= l_objInstrumentDataConfig.m_objProfiledTick.m_nVolume  || -1 == l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume))
				{

					// A same-day tick timestamped before the profiled tick is rejected, so
					// out-of-order ticks are not charted.
					if(TimeInMills(f_nDateTime) < TimeInMills(l_objInstrumentDataConfig.m_objProfiledTick.m_nDateTime))
					{
						return false;
					}

					// Volume, LTP and open interest must all equal the profiled values, with
					// volume display on, for the tick to count as a duplicate; the two OI clauses
					// together only require the OI values to be equal.
					if(l_objInstrumentDataConfig.m_objProfiledTick.m_nVolume == f_nVolume && l_objInstrumentDataConfig.m_objProfiledTick.m_nLTP == f_nLTP && -1 != l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume && 
							(f_nOpenInterest == l_objInstrumentDataConfig.m_objProfiledTick.m_nOpenInterest && f_nOpenInterest != 0 ||  f_nOpenInterest == l_objInstrumentDataConfig.m_objProfiledTick.m_nOpenInterest && f_nOpenInterest == 0))
					{
						return false;
					}

					// A new intraday extreme replaces the LTP. The changed LTP is both sent to the
					// main frame and stored in the profiled tick.
					if(f_nHigh > l_objInstrumentDataConfig.m_nIntradayHigh)
					{
						f_nLTP = f_nHigh;
						l_objInstrumentDataConfig.m_nIntradayHigh = f_nHigh;
					}
					else if(f_nLow < l_objInstrumentDataConfig.m_nIntradayLow)
					{
						f_nLTP = f_nLow;
						l_objInstrumentDataConfig.m_nIntradayLow = f_nLow;
					}
				}
			}

			if(l_objInstrumentDataConfig.m_objProfiledTick != null)
			{
				// On a new day, where the date differs and volume fell or display is off, the
				// intraday extremes are reset and the full cumulative volume is sent. For example,
				// 300 on a new day after 5000 sends 300.
				if(f_nDateTime/1000000 != l_objInstrumentDataConfig.m_objProfiledTick.m_nDateTime/1000000 && (f_nVolume < l_objInstrumentDataConfig.m_objProfiledTick.m_nVolume  || -1 == l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume))
				{
					l_objInstrumentDataConfig.m_nIntradayHigh = Float.MIN_VALUE;
					l_objInstrumentDataConfig.m_nIntradayLow = Float.MAX_VALUE;

					l_objInstrumentDataConfig.m_objMainFrameClass.Update(f_objInstrumentConfiguration, new Tick(f_nDateTime, f_nLTP, f_nLTP, f_nLTP, f_nLTP, f_nVolume, f_nOpenInterest));

				}

				else
				{
					// Otherwise the volume sent is the increase over the profiled tick, e.g. 5200
					// after 5000 sends 200. This includes a date change where the volume did not
					// fall.
					l_objInstrumentDataConfig.m_objMainFrameClass.Update(f_objInstrumentConfiguration, new Tick(f_nDateTime, f_nLTP, f_nLTP, f_nLTP, f_nLTP, f_nVolume - l_objInstrumentDataConfig.m_objProfiledTick.m_nVolume, f_nOpenInterest));
				}
			}
			else
			{
				// Without a profiled tick there is no basis for a delta, so the full volume is
				// sent and the extremes start over.
				l_objInstrumentDataConfig.m_nIntradayHigh = Float.MIN_VALUE;
				l_objInstrumentDataConfig.m_nIntradayLow = Float.MAX_VALUE;

				l_objInstrumentDataConfig.m_objMainFrameClass.Update(f_objInstrumentConfiguration, new Tick(f_nDateTime, f_nLTP, f_nLTP, f_nLTP, f_nLTP, f_nVolume, f_nOpenInterest));
			}

			l_objInstrumentDataConfig.m_objProfiledTick = new Tick(f_nDateTime, f_nLTP, f_nOpen, f_nHigh, f_nLow, f_nVolume, f_nOpenInterest);

			// The config is stored under the trimmed instrument ID.
			m_objInstrumentDataConfigHash.put(l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.trim(), l_objInstrumentDataConfig);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
		return true;

	}

	/**
	 * Every instrument must be added again after this, because the fetch methods return null and
	 * Update returns false for unknown IDs.
	 */
	public void ClearInstrumentConfigurationHash()
	{
		if(null != m_objInstrumentDataConfigHash)
		{
			m_objInstrumentDataConfigHash.clear();
			m_objInstrumentDataConfigHash = new Hashtable<String, CInstrumentDataFetcherConfig>();
		}
	}


	//============================================ 
	// Function returns the number of seconds between the given
	// date (yyyyMMddHHmmss) and the current time
	// @return - long value
	//============================================ 
	public long DateToSeconds(long f_nDate)
	{
		// Each call reads the current time, so the result depends on when the request is built.
		Calendar CurrentTime = Calendar.getInstance();
		Calendar calendar = Calendar.getInstance();
		// clear() zeroes every field, including milliseconds, which would otherwise be taken from
		// the current time.
		calendar.clear();

		// Digit pairs are taken from yyyyMMddHHmmss; the month is reduced by one because Calendar
		// months start at 0. For example, ...093000 gives hour 9, minute 30 and second 0.
		calendar.set((int)(f_nDate/10000000000L), (int)((f_nDate/100000000)%100)-1, (int)((f_nDate/1000000)%100),(int)((f_nDate/10000)%100), (int)((f_nDate/100)%100), (int)(f_nDate%100));

		// The absolute difference is rounded to whole seconds, so a time in the future also gives
		// a positive age.
		long l_nDateInSeconds = Math.abs(Math.round((CurrentTime.getTimeInMillis()-calendar.getTimeInMillis())*1.0/1000));

		return l_nDateInSeconds;
	}

	// Converts a yyyyMMddHHmmss value to epoch milliseconds
	private long TimeInMills(long f_nDate)
	{
		// The calendar uses the default time zone and is lenient, so out-of-range fields roll
		// over; for example, second 60 becomes the next minute.
		Calendar calendar = Calendar.getInstance();

		calendar.clear();

		calendar.set((int)(f_nDate/10000000000L), (int)((f_nDate/100000000)%100)-1, (int)((f_nDate/1000000)%100),(int)((f_nDate/10000)%100), (int)((f_nDate/100)%100), (int)(f_nDate%100));

		return calendar.getTimeInMillis();
	}



	// Zlib errors that carry a message are thrown; failures surface through the callers' return values
	void CHECK_ERR(ZStream f_objZStream , int f_nerr, String f_strmsg)
	{
		// An error code that comes with a zlib message is raised as an exception, which the
		// callers turn into a failure result.
		if (f_nerr != JZlib.Z_OK && f_objZStream.msg != null)
		{
			throw new IllegalStateException(f_strmsg + ": " + f_objZStream.msg);
		}
	}

	//===================================================
	// Function compresses the input data
	// @param f_btoutputData - [in] Data which needs to be compressed
	// @param f_nInLen - not used by the caller; overwritten locally
	// @param f_nOutLen - not used by the caller; overwritten locally
	// @param f_objCompressedData - [out] Receives the compressed bytes
	// @return short value
	//===================================================
	private short doCompression(byte[] f_btoutputData, int f_nInLen, int f_nOutLen, CByteArray f_objCompressedData) 
	{
		int l_ncomprLen = 0;

		if (f_btoutputData.length < 100) 
		{
			l_ncomprLen = 150;
		} 
		else 
		{
			l_ncomprLen = f_btoutputData.length;
		}
		byte[] l_btcompr = new byte[l_ncomprLen];

		try 
		{
			ZStream l_objZStream = new ZStream();

			int l_nerr = l_objZStream.deflateInit(JZlib.Z_DEFAULT_COMPRESSION);

			CHECK_ERR(l_objZStream, l_nerr, "deflateInit");

			l_objZStream.next_in = f_btoutputData;

			l_objZStream.next_in_index = 0;

			l_objZStream.next_out = l_btcompr;

			l_objZStream.next_out_index = 0;

			// The loop stops once all input has been taken in or the output buffer is full.
			while (l_objZStream.total_in != f_btoutputData.length && l_objZStream.total_out < l_ncomprLen) 
			{

				l_objZStream.avail_out= 1;

				l_objZStream.avail_in= 1; // change this to force chunking

				l_nerr = l_objZStream.deflate(JZlib.Z_NO_FLUSH);

				CHECK_ERR(l_objZStream, l_nerr, "deflate");

			}

			// Deflate is called with Z_FINISH one output byte at a time until it returns
			// Z_STREAM_END; other codes throw only when zlib sets a message.
			for (;;) 
			{
				l_objZStream.avail_out= 1;

				l_nerr = l_objZStream.deflate(JZlib.Z_FINISH);

				if (l_nerr == JZlib.Z_STREAM_END)
					break;

				CHECK_ERR(l_objZStream, l_nerr, "deflate");

			}

			l_nerr = l_objZStream.deflateEnd();

			CHECK_ERR(l_objZStream, l_nerr, "deflateEnd");


			f_nInLen = (int) (l_objZStream.total_in);
			f_nOutLen = (int) (l_objZStream.total_out);

			// Only the bytes actually produced are copied out.
			byte[] l_btComprFinal = new byte[f_nOutLen];
			System.arraycopy(l_btcompr, 0, l_btComprFinal, 0, f_nOutLen);

			f_objCompressedData.set(l_btComprFinal);

			return INFOFEED_SUCCESS;
		} 

		catch (Exception e) 
		{
			// On failure, f_objCompressedData is left unchanged.
			f_nInLen=0;
			f_nOutLen=0;
			return INFOFEED_FAILURE;
		}
	}

	//===================================================
	// Function decompresses the input data
	// @param f_btMessage - [in] Data which needs to be decompressed
	// @param f_objDeCompressedData - [out] Receives the decompressed bytes
	// @return short value
	//===================================================
	private short doDeCompression( byte[] f_btMessage, CByteArray f_objDeCompressedData) 
	{
		try
		{
			int l_ncomprLen = f_btMessage.length;

			int l_nuncomprLen = ChartDataFetcher.INFOFEED_DECOMPRESSION_BUFFER_SIZE;

			byte[] compr = new byte[l_ncomprLen];
			byte[] uncompr = new byte[l_nuncomprLen];

			// The input is copied so that zlib reads from a private array.
			System.arraycopy(f_btMessage, 0, compr, 0, f_btMessage.length);

			ZStream d_stream = new ZStream();
			d_stream.next_in = compr;
			d_stream.next_in_index = 0;

			d_stream.next_out = uncompr;
			d_stream.next_out_index = 0;

			int l_nerr = d_stream.inflateInit();

			CHECK_ERR(d_stream, l_nerr, "inflateInit");

			while (d_stream.total_out < l_nuncomprLen && d_stream.total_in < l_ncomprLen) 
			{
				d_stream.avail_out = 1;
				d_stream.avail_in = 1;

				l_nerr = d_stream.inflate(JZlib.Z_NO_FLUSH);
				if (l_nerr == JZlib.Z_STREAM_END)
					break;

				CHECK_ERR(d_stream, l_nerr, "inflate");  
			}

			l_nerr = d_stream.inflateEnd();

			CHECK_ERR(d_stream, l_nerr, "inflateEnd");



			// Exactly total_out bytes are returned, and these sit at the start of the buffer.
			byte[] baDecompr = new byte[(int)d_stream.total_out];

			System.arraycopy(uncompr, 0, baDecompr, 0, baDecompr.length);


			f_objDeCompressedData.set(baDecompr);

			return  INFOFEED_SUCCESS;
		}
		catch(Exception e)
		{	
			// Any exception, including the IllegalStateException from CHECK_ERR, ends here;
			// getTokenizeData then returns "".
			return INFOFEED_FAILURE;
		}
	}

	// The bar chart's values: per yyyyMMddHHmmss key, instrument ID -> LTP; and the IDs fetched, in order
	private java.util.SortedMap<Long, Hashtable<String, Double>> m_objSortedMap = new java.util.TreeMap<Long, Hashtable<String, Double>>();
	/**
	 * Instrument IDs in the order getData fetched them; fetching the same ID again adds it a
	 * second time.
	 */
	private Vector<String> m_objChartInstrumentIDs = new Vector<String>();

	// Fetches one instrument's rows (ID~yyyyMMdd~HHmmss~LTP~...) and files each LTP under its date and time
	public void getData(String f_strWebAddress, String f_strKey, String f_strInstrumentID, String f_strTypeOfData, int f_nDelay)
	{
		// Rows are split with String.split, which keeps empty fields. The key joins the date and
		// time strings, so yyyyMMdd plus HHmmss gives a 14-digit Long. A later row with the same
		// key overwrites that instrument's value.
		StringTokenizer l_objLineTokens = new StringTokenizer(getTokenizeData(f_strWebAddress, f_strKey, f_strInstrumentID, f_strTypeOfData, f_nDelay), INFOFEED_LINE_SEPERATOR);
		m_objChartInstrumentIDs.add(f_strInstrumentID);
		while(l_objLineTokens.hasMoreTokens())
		{
			String[] l_strFields = l_objLineTokens.nextToken().split(INFOFEED_FIELD_SEPERATOR);
			try
			{
				// Rows with fewer than four fields, or with an ID other than the requested one,
				// are skipped. Bad numbers are caught per row, but no other exception is caught
				// here.
				if(l_strFields.length < 4 || !f_strInstrumentID.equalsIgnoreCase(l_strFields[0].trim()))
					continue;
				Long l_nDateTime = Long.valueOf(l_strFields[1] + l_strFields[2]);
				Double l_nValue = Double.valueOf(l_strFields[3]);
				if(!m_objSortedMap.containsKey(l_nDateTime))
					m_objSortedMap.put(l_nDateTime, new Hashtable<String, Double>());
				m_objSortedMap.get(l_nDateTime).put(f_strInstrumentID, l_nValue);
			}
			catch(NumberFormatException ex)
			{
				ex.printStackTrace();
			}
		}
	}

	// One label per key, in key order: "d MMMyyyy", or "MMMyyyy" (6302) or "MMM-yy" (6303)
	public String[] GetDateTimeArray(short f_nDateFormat)
	{
		// Any other format code gives the "d MMMyyyy" pattern; the English locale fixes the month
		// names.
		java.text.SimpleDateFormat l_objFormat = new java.text.SimpleDateFormat(f_nDateFormat == 6302 ? "MMMyyyy" : f_nDateFormat == 6303 ? "MMM-yy" : "d MMMyyyy", java.util.Locale.ENGLISH);
		// The labels line up index for index with GetSortedMap's key order.
		String[] l_strDates = new String[m_objSortedMap.size()];
		int i = 0;
		for(Long l_nDateTime : m_objSortedMap.keySet())
		{
			l_strDates[i++] = l_objFormat.format(new java.util.Date(TimeInMills(l_nDateTime)));
		}
		return l_strDates;
	}

	public java.util.SortedMap<Long, Hashtable<String, Double>> GetSortedMap()
	{
		// This returns the live map, so changes the caller makes alter this fetcher's chart data.
		return m_objSortedMap;
	}

	// Drops an instrument's values, and the dates left empty; returns its place in fetch order, or -1 if never fetched
	public int DeleteChart(String f_strInstrumentID)
	{
		// Only the first occurrence in fetch order is removed, but the instrument's values are
		// dropped from every date.
		int l_nIndex = m_objChartInstrumentIDs.indexOf(f_strInstrumentID);
		if(-1 != l_nIndex)
		{
			m_objChartInstrumentIDs.remove(l_nIndex);
			// Entries are removed through the iterator, so the map is changed safely while it is
			// being walked.
			java.util.Iterator<Hashtable<String, Double>> l_objIterator = m_objSortedMap.values().iterator();
			while(l_objIterator.hasNext())
			{
				Hashtable<String, Double> l_objValues = l_objIterator.next();
				l_objValues.remove(f_strInstrumentID);
				if(l_objValues.isEmpty())
					l_objIterator.remove();
			}
		}
		return l_nIndex;
	}
}
