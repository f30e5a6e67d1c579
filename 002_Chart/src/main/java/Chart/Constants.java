/*
 * Gathers the shared chart helpers: time scale keys with their period offsets, conversion between
 * Calendar and long dates packed as YYYYMMDDhhmmss, and zlib compression through JZlib.
 * getDurArray fills the period table on first use, and getDuration turns one entry of it into a
 * start date through the two date converters. The compression routines turn failures, including
 * the exceptions thrown by CHECK_ERR, into a return code of -1.
 */
package Chart;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;

import com.jcraft.jzlib.JZlib;
import com.jcraft.jzlib.ZStream;

public class Constants
{

		public static final String REALTIME  = "RT";
		public static final String ONEDAY = "1D";
		public static final String ONEWEEK = "1W";
		public static final String ONEMONTH = "1M";
		public static final String THREEMONTH = "3M";
		public static final String SIXMONTH = "6M";		
		public static final String ONEYEAR = "1Y";
		public static final String TWOYEAR = "2Y";
		public static final String ANYDATE1 = "Custom 1";
		public static final String ANYDATE2 = "Custom 2";
		public static final String ANYDATE3 = "Custom 3";
		public static final String ANYDATE4 = "Custom 4";
		
		/**
		 * Maps a time scale key to a pair of Calendar field and amount; it stays empty until
		 * getDurArray first runs.
		 */
		public static final Hashtable<String,int[]> m_objTimePeriod = new Hashtable<String,int[]>();
		
		/**
		 * Equals 16 * 1024 * 1024, the same output capacity that doDeCompression allocates.
		 */
		public static final	int INFOFEED_DECOMPRESSION_BUFFER_SIZE 				= 	16777216;
		public static final int MAX_VIEW_TICK_SIZE 								= 	10;
		
		public static final String DATE_SEPRATOR = "-";
		
		
		public static int[] getDurArray(String f_strKey)
		{
			// The table is filled only while it is empty, so the first call loads all eight
			// entries and later calls only look up. Unknown keys, the custom ones included, return
			// null.
			if(m_objTimePeriod.size() == 0)
			{
			m_objTimePeriod.put("RT", new int[]{Calendar.DAY_OF_MONTH,0});
			m_objTimePeriod.put("1D", new int[]{Calendar.DAY_OF_MONTH,-1});
			m_objTimePeriod.put("1W", new int[]{Calendar.DAY_OF_MONTH,-7});
			m_objTimePeriod.put("1M", new int[]{Calendar.MONTH,-1});
			m_objTimePeriod.put("3M", new int[]{Calendar.MONTH,-3});
			m_objTimePeriod.put("6M", new int[]{Calendar.MONTH,-6});			
			m_objTimePeriod.put("1Y", new int[]{Calendar.YEAR,-1});
			m_objTimePeriod.put("2Y", new int[]{Calendar.YEAR,-2});
			
			}
			return m_objTimePeriod.get(f_strKey);
		}	
		/**
		* @param l_objConfig pair of a Calendar field and the amount to add to today's date
		* @return the start date in YYYYMMDDhhmmss format, or 0 if the configuration is invalid
		*/
		public static long getDuration(int[] l_objConfig)
		{
			if(null == l_objConfig || l_objConfig.length < 2)
				return 0;				
				
			Calendar l_objCalendar = Calendar.getInstance();
			long l_nDate = createDateFromCalendar(l_objCalendar);
			//it gives date in YYYYMMDD000000 formate.
			l_nDate  =  l_nDate / 1000000 * 1000000;
			l_objCalendar = createCalendarFromDate(l_nDate);
			//add the calendar
			l_objCalendar.add(l_objConfig[0],l_objConfig[1]);
			//reset the calendar
			switch(l_objConfig[0])
			{
				
				// Year and month offsets then snap to the first day of that period. 1Y gives the
				// first day of last year and 3M the first of the month three months back, both at
				// midnight; day offsets keep the computed day.
				case Calendar.YEAR:
					l_objCalendar.set(Calendar.DAY_OF_YEAR,1);
					break;
				case Calendar.MONTH:
					l_objCalendar.set(Calendar.DAY_OF_MONTH,1);
					break;
				default:
					break;
			}
			return createDateFromCalendar(l_objCalendar);
		}
		
	public static Calendar createCalendarFromDate(long date)
	{
		// Peels two digits at a time from the right for seconds, minutes, hours, day and month,
		// and what remains is the year; the month is then reduced by one because Calendar months
		// count from 0.
		int sec = (int)(date%100);
		date /= 100;
		int min = (int)(date%100);
		date /= 100;
		int hour = (int)(date%100);
		date /= 100;
		int day = (int)(date%100);
		date /= 100;
		int month = (int)(date%100);
		date /= 100;
		int year = (int)date;
		return new GregorianCalendar(year,month-1,day,hour,min,sec);
	}
	
	public static long createDateFromCalendar(Calendar c) 
	{
		long date = 0;
		// Each field is shifted into its two-digit slot, with the year above ten digits. The
		// products below the year stay within int, since 31 * 1000000 is 31000000.
		date += c.get(Calendar.YEAR)*10000000000L;
		date += (c.get(Calendar.MONTH)+1)*100000000L;
		date += c.get(Calendar.DAY_OF_MONTH)*1000000;
		date += c.get(Calendar.HOUR_OF_DAY)*10000;
		date += c.get(Calendar.MINUTE)*100;
		date += c.get(Calendar.SECOND);
		return date;
	}
	
	public static String CreateDateFromCal(Calendar c) 
	{
		String l_strDate = "";
		long date = 0;
		date += c.get(Calendar.YEAR)*10000000000L;
		date += (c.get(Calendar.MONTH)+1)*100000000L;
		date += c.get(Calendar.DAY_OF_MONTH)*1000000;
		
		l_strDate = String.valueOf(date);
		// Cuts the packed digits into year, month and day joined by DATE_SEPRATOR, assuming a
		// four-digit year; the time fields are never packed.
		l_strDate = l_strDate.substring(0,4) + Constants.DATE_SEPRATOR + l_strDate.substring(4,6) + Constants.DATE_SEPRATOR + l_strDate.substring(6,8);
		return l_strDate;
	}
	
	public static long DateToSeconds(long f_nDate)
	{		
		  Calendar CurrentTime = Calendar.getInstance();
		  Calendar calendar = Calendar.getInstance();
		  calendar.clear();
		  calendar.set((int)(f_nDate/10000000000L),((int)(f_nDate/100000000)%100) - 1,(int)((f_nDate/1000000)%100),(int)((f_nDate/10000)%100),(int)((f_nDate/100)%100),(int)(f_nDate%100));
		
		// The gap from now is rounded to whole seconds and made positive, so past and future dates
		// at the same distance give the same result.
		long l_nDateInSeconds =   Math.abs(Math.round((CurrentTime.getTimeInMillis() - calendar.getTimeInMillis())*1.0/1000.0));
		return l_nDateInSeconds;
	}
	
	public static void CHECK_ERR(ZStream f_objZStream,int f_nerr,String f_strmsg)
	{		
	if (f_nerr != JZlib.Z_OK) 
	{
	if (f_objZStream.msg    != null)
		;
	// Any code other than Z_OK raises a RuntimeException naming the step and the code; the
	// stream's own message is not included.
	throw new RuntimeException(f_strmsg + " error: " + f_nerr);
	}
	}
	
	 public static short doCompression(byte[] f_btoutputData,int f_nInLen, int f_nOutLen, CByteArray f_objCompressedData)
	 {
		 byte[] l_btcompr;
		int l_ncomprLen = 0;
		//If input data length is less than 100 bytes then increase the length 
		if(f_btoutputData.length < 100)	
			l_ncomprLen = 150;
		else
			l_ncomprLen=f_btoutputData.length + (f_btoutputData.length >> 12) + (f_btoutputData.length >> 14) + (f_btoutputData.length >> 25) + 13;
			
		// An input of 4096 bytes gives a buffer of 4096 + 1 + 0 + 0 + 13 = 4110 bytes.
		l_btcompr=new byte[l_ncomprLen];
		 try
		 {
			 ZStream l_objZStream = new ZStream();
			 int l_nerr = l_objZStream.deflateInit(JZlib.Z_DEFAULT_COMPRESSION); 
			 CHECK_ERR(l_objZStream,l_nerr,"deflateInit");
			 l_objZStream.next_in =f_btoutputData;
			 l_objZStream.next_in_index=0;
			 l_objZStream.next_out=l_btcompr;
			 l_objZStream.next_out_index=0;

		 	// Feeds in and drains out one byte per deflate call until all input is consumed or the
		 	// buffer is full.
		 	while (l_objZStream.total_in != f_btoutputData.length && l_objZStream.total_out < l_ncomprLen) 
			 {
				 l_objZStream.avail_out = 1;
				 l_objZStream.avail_in=1; //force small buffers 
				 l_nerr = l_objZStream.deflate(JZlib.Z_NO_FLUSH);
				 CHECK_ERR(l_objZStream,l_nerr,"deflate");
			 }
			 // Z_FINISH is repeated one output byte at a time until Z_STREAM_END; any other code
			 // that is not OK throws.
			 for (;;) 
			 {
				 l_objZStream.avail_out = 1;
				 l_nerr = l_objZStream.deflate(JZlib.Z_FINISH);
				 if (l_nerr == JZlib.Z_STREAM_END)
					 break;
				 
				 CHECK_ERR(l_objZStream, l_nerr, "deflate");
			 }
	
			 l_nerr = l_objZStream.deflateEnd();
			 CHECK_ERR(l_objZStream, l_nerr, "deflateEnd");
			 f_nInLen = (int)l_objZStream.total_in;
			 f_nOutLen = (int)l_objZStream.total_out;
			 byte[] l_btComprFinal = new byte[f_nOutLen];
			 System.arraycopy(l_btcompr, 0, l_btComprFinal, 0, f_nOutLen);
			 f_objCompressedData.set(l_btComprFinal);
			 return 0;
		 }
		 catch (Exception l_objExp)
		 {
			 f_nInLen=0;
			 f_nOutLen=0;
			 // Any exception yields -1 and leaves f_objCompressedData unset.
			 return -1;
		 }
	 }
	 
	 public static short doDeCompression(byte[] f_btMessage, CByteArray f_objDeCompressedData) 
     {
		 try
		 {
			int l_ncomprLen = f_btMessage.length;
			int l_nuncomprLen = 16*1024*1024;
			byte[] compr, uncompr; 	
			uncompr = new byte[l_nuncomprLen];
			compr = new byte[l_ncomprLen];
			System.arraycopy(f_btMessage, 0, compr, 0, f_btMessage.length-0);	    
			// uncompress the data
			int l_nerr;
			ZStream d_stream = new ZStream(); // decompression stream
			d_stream.next_in = compr;
			d_stream.next_in_index = 0;
			d_stream.next_out = uncompr;
			d_stream.next_out_index = 0;
			l_nerr = d_stream.inflateInit();
	
			CHECK_ERR(d_stream, l_nerr, "inflateInit");
	
			while (d_stream.total_out < l_nuncomprLen && d_stream.total_in < l_ncomprLen)
			{
				d_stream.avail_out = 1;
				d_stream.avail_in = 1; //force small buffers 
				l_nerr = d_stream.inflate(JZlib.Z_NO_FLUSH);
				if (l_nerr == JZlib.Z_STREAM_END) 
					break;
				CHECK_ERR(d_stream, l_nerr, "inflate");
			}
			// The loop also stops when the input runs out or the 16 MiB output fills. Without
			// Z_STREAM_END, -1 is returned before inflateEnd.
			if (l_nerr != JZlib.Z_STREAM_END)
				return -1;
		
			l_nerr = d_stream.inflateEnd();

			CHECK_ERR(d_stream, l_nerr, "inflateEnd");
			// Only total_out bytes are copied, so the result has exactly the inflated length.
			byte[] baDecompr = new byte[(int)d_stream.total_out];
			System.arraycopy(uncompr, 0, baDecompr, 0, baDecompr.length);
			f_objDeCompressedData.set(baDecompr);
			return 0;
         }
     
	catch(Exception l_objExp)
	{
		return -1;
	}
	}
}
