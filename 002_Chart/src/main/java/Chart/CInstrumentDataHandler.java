package Chart;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Hashtable;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * The chart's data handler: the bars of each registered instrument for a period, fetched through
 * the DataFetcher it was registered with, and live ticks merged into them. A bar covers one
 * quantum of the period: a tick (tick by tick), the minutes of the interval (intraday), a day, a
 * week, a month, three or six months, or a year; tick-by-tick and daily periods of n take n of
 * them a bar. Date-times are yyyyMMddHHmmss; end-of-day bars are dated at midnight.
 */
class CInstrumentDataHandler implements DataHandler
{
	private Hashtable<String, CInstrumentDataHandlerConfig> m_objInstrumentDataConfigHash = new Hashtable<String, CInstrumentDataHandlerConfig>();
	// The first instrument registered, the chart's own: its bars give the separation lines.
	private String m_strBaseInstrumentID = null;

	/**
	 * 0, or -1 for an instrument already registered. Its trading day starts at its open time.
	 */
	public synchronized int AddInstrument(InstrumentConfiguration f_objConfiguration, DataFetcher f_objDataFetcher)
	{
		// Registering the same ID twice keeps the first configuration and fetcher.
		if(m_objInstrumentDataConfigHash.containsKey(f_objConfiguration.m_strInstrumentID))
			return -1;
		CInstrumentDataHandlerConfig l_objConfig = new CInstrumentDataHandlerConfig(f_objConfiguration.m_strUserID, f_objConfiguration, f_objDataFetcher);
		// The open time serves as the day start for separation lines.
		l_objConfig.m_nDayStartTime = f_objConfiguration.m_nScripOpenTime;
		m_objInstrumentDataConfigHash.put(f_objConfiguration.m_strInstrumentID, l_objConfig);
		if(null == m_strBaseInstrumentID)
			m_strBaseInstrumentID = f_objConfiguration.m_strInstrumentID;
		return 0;
	}

	/**
	 * The instrument's bars since the start of the period's duration: its ticks (tick by tick) or
	 * the fetcher's bars of f_nIntervalNum (minutes, intraday) grouped by the period. Without
	 * f_bPrePostTradingFlag, intraday data outside the open and close times is left out. An
	 * unregistered instrument has none.
	 */
	public synchronized Vector getData(ChartTypes f_objPeriod, String f_strInstrument, boolean f_bPrePostTradingFlag, int f_nIntervalNum)
	{
		CInstrumentDataHandlerConfig l_objConfig = m_objInstrumentDataConfigHash.get(f_strInstrument);
		if(null == l_objConfig)
			return new Vector<Tick>();
		long l_nFromDate = GetFromDate(f_objPeriod.m_strChartTypeDuration);
		// Type 0, tick by tick, fetches raw ticks. Every other type fetches quotes of the
		// interval.
		if(0 == f_objPeriod.m_nChartType)
			l_objConfig.m_objData = l_objConfig.m_objChartDataFetcher.getTicks(f_strInstrument, l_nFromDate);
		else
			l_objConfig.m_objData = l_objConfig.m_objChartDataFetcher.getQuotes(f_strInstrument, f_objPeriod.m_bChartIntradayFlag, f_nIntervalNum, l_nFromDate);
		// The period is stored before merging so Merge groups by it. Resetting the bars makes a
		// refetch replace them rather than add to them.
		l_objConfig.m_objChartTypes = f_objPeriod;
		l_objConfig.m_objFormattedData = new Vector<Tick>();
		InstrumentConfiguration l_objInstrument = l_objConfig.m_objInstrumentConfiguration;
		for(int l_nCount = 0; null != l_objConfig.m_objData && l_nCount < l_objConfig.m_objData.size(); l_nCount++)
		{
			Tick l_objTick = l_objConfig.m_objData.elementAt(l_nCount);
			// The time part in HHmmss: a date-time ending 093000 gives 93000. The open and close
			// times use the same form.
			long l_nTime = l_objTick.m_nDateTime % 1000000;
			// Both bounds are inclusive. End-of-day periods are never filtered by time.
			if(f_bPrePostTradingFlag || !f_objPeriod.m_bChartIntradayFlag || (l_nTime >= l_objInstrument.m_nScripOpenTime && l_nTime <= l_objInstrument.m_nScripCloseTime))
				Merge(l_objConfig, new Tick(l_objTick));
		}
		// The clone is shallow: callers cannot add or remove bars, but they share the Tick
		// objects.
		return (Vector) l_objConfig.m_objFormattedData.clone();
	}

	/**
	 * Merges a live tick into the instrument's bars and returns them; an instrument with no bars
	 * yet starts from the tick, an unregistered one has none.
	 */
	public synchronized Vector<Tick> Update(InstrumentConfiguration f_objConfiguration, Tick f_objTick)
	{
		CInstrumentDataHandlerConfig l_objConfig = m_objInstrumentDataConfigHash.get(f_objConfiguration.m_strInstrumentID);
		if(null == l_objConfig)
			return new Vector<Tick>();
		// A tick before any getData finds no period, so Merge appends it as its own bar.
		if(null == l_objConfig.m_objFormattedData)
			l_objConfig.m_objFormattedData = new Vector<Tick>();
		Merge(l_objConfig, new Tick(f_objTick));
		return (Vector<Tick>) l_objConfig.m_objFormattedData.clone();
	}

	/**
	 * Every registered instrument's bars by date-time and instrument ID, from the first bar of
	 * f_strSymbol's on (all, when it has none).
	 */
	public synchronized SortedMap<Long, Hashtable<String, Tick>> GetPerfChartSortedmap(String f_strSymbol)
	{
		SortedMap<Long, Hashtable<String, Tick>> l_objMap = Collections.synchronizedSortedMap(new TreeMap<Long, Hashtable<String, Tick>>());
		Vector<Tick> l_objBaseBars = GetBars(f_strSymbol);
		// Long.MIN_VALUE keeps every bar when the symbol has no bars or is not registered.
		long l_nFromDateTime = l_objBaseBars.isEmpty() ? Long.MIN_VALUE : l_objBaseBars.firstElement().m_nDateTime;
		for(String l_strInstrumentID : m_objInstrumentDataConfigHash.keySet())
		{
			for(Tick l_objTick : GetBars(l_strInstrumentID))
			{
				if(l_objTick.m_nDateTime < l_nFromDateTime)
					continue;
				if(!l_objMap.containsKey(l_objTick.m_nDateTime))
					l_objMap.put(l_objTick.m_nDateTime, new Hashtable<String, Tick>());
				l_objMap.get(l_objTick.m_nDateTime).put(l_strInstrumentID, l_objTick);
			}
		}
		return l_objMap;
	}

	/** The last price of the instrument's last bar; 1e-11 (no value) when it has none. */
	public synchronized float GetLastTick(String f_strSymbol)
	{
		Vector<Tick> l_objBars = GetBars(f_strSymbol);
		return l_objBars.isEmpty() ? 1e-11f : l_objBars.lastElement().m_nLTP;
	}

	public synchronized void DeleteCompareSecurity(String f_strSymbol)
	{
		m_objInstrumentDataConfigHash.remove(f_strSymbol);
	}

	/**
	 * The date-times of the chart's own instrument's intraday bars where a trading day starts (its
	 * first bar included); none for end-of-day periods.
	 */
	public synchronized Vector getIntradaySeparationLinesVector()
	{
		Vector<Long> l_objLines = new Vector<Long>();
		CInstrumentDataHandlerConfig l_objConfig = null == m_strBaseInstrumentID ? null : m_objInstrumentDataConfigHash.get(m_strBaseInstrumentID);
		// A base instrument with no period yet counts as intraday.
		if(null == l_objConfig || (null != l_objConfig.m_objChartTypes && !l_objConfig.m_objChartTypes.m_bChartIntradayFlag))
			return l_objLines;
		// 0 is never a trading day, so the first bar always gets a line.
		long l_nDay = 0;
		for(Tick l_objTick : GetBars(m_strBaseInstrumentID))
		{
			// With day start 091500, a bar at 09:00 belongs to the previous date's trading day and
			// draws no new line.
			long l_nTickDay = GetTradingDay(l_objTick.m_nDateTime, l_objConfig.m_nDayStartTime);
			if(l_nTickDay != l_nDay)
				l_objLines.add(l_objTick.m_nDateTime);
			l_nDay = l_nTickDay;
		}
		return l_objLines;
	}

	private Vector<Tick> GetBars(String f_strInstrumentID)
	{
		CInstrumentDataHandlerConfig l_objConfig = null == f_strInstrumentID ? null : m_objInstrumentDataConfigHash.get(f_strInstrumentID);
		return null == l_objConfig || null == l_objConfig.m_objFormattedData ? new Vector<Tick>() : l_objConfig.m_objFormattedData;
	}

	/**
	 * A tick in the quantum of the last bar, or (counted periods) in one of the quanta the bar still
	 * has room for, updates that bar: last price, high, low, added volume, open interest,
	 * date-time. Otherwise it starts a bar. Before a period is set, each tick is a bar.
	 */
	private void Merge(CInstrumentDataHandlerConfig f_objConfig, Tick f_objTick)
	{
		ChartTypes l_objPeriod = f_objConfig.m_objChartTypes;
		Vector<Tick> l_objBars = f_objConfig.m_objFormattedData;
		if(null != l_objPeriod && !l_objPeriod.m_bChartIntradayFlag)
			f_objTick.m_nDateTime = f_objTick.m_nDateTime / 1000000 * 1000000;
		Tick l_objLast = l_objBars.isEmpty() || null == l_objPeriod ? null : l_objBars.lastElement();
		boolean l_bSameQuantum = null != l_objLast && GetQuantum(l_objPeriod, l_objLast.m_nDateTime) == GetQuantum(l_objPeriod, f_objTick.m_nDateTime);
		// Types 0 and 1 count quanta. With period 3, a bar absorbs new-quantum ticks while the
		// count is 1 or 2, so it spans three quanta; same-quantum ticks do not count.
		boolean l_bCounted = null != l_objLast && !l_bSameQuantum && l_objPeriod.m_nChartType <= 1 && f_objConfig.m_nQuantumCount < l_objPeriod.m_nChartPeriod;
		if(l_bSameQuantum || l_bCounted)
		{
			// The open is kept from the bar's first tick, high and low widen, and volumes add.
			// Close, open interest and date-time come from the new tick, so a bar is dated at its
			// latest tick.
			Tick l_objBar = new Tick(f_objTick.m_nDateTime, f_objTick.m_nLTP, l_objLast.m_nOpen, Math.max(l_objLast.m_nHigh, f_objTick.m_nHigh),
					Math.min(l_objLast.m_nLow, f_objTick.m_nLow), l_objLast.m_nVolume + f_objTick.m_nVolume, f_objTick.m_nOpenInterest);
			l_objBars.setElementAt(l_objBar, l_objBars.size() - 1);
			if(l_bCounted)
				f_objConfig.m_nQuantumCount++;
		}
		else
		{
			l_objBars.add(f_objTick);
			// The count restarts because the new bar holds one quantum.
			f_objConfig.m_nQuantumCount = 1;
		}
	}

	// The quantum of the period a date-time falls in
	private static long GetQuantum(ChartTypes f_objPeriod, long f_nDateTime)
	{
		long l_nDate = f_nDateTime / 1000000;
		long l_nTime = f_nDateTime % 1000000;
		switch(f_objPeriod.m_nChartType)
		{
			case 0:
				// Each distinct date-time is its own quantum.
				return f_nDateTime;
			case 2:
				// Bars are dated at their end: 09:30 is the last of the bar from 09:00.
				return l_nDate * 10000 + (l_nTime / 10000 * 60 + l_nTime / 100 % 100 - 1) / Math.max(1, f_objPeriod.m_nChartPeriod);
			case 3:
				// The week's Monday
				Calendar l_objCalendar = Constants.createCalendarFromDate(l_nDate * 1000000);
				// DAY_OF_WEEK is 1 for Sunday, so (d+5)%7 counts the days since Monday: Monday
				// gives 0, Sunday 6.
				l_objCalendar.add(Calendar.DAY_OF_MONTH, -((l_objCalendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
				return Constants.createDateFromCalendar(l_objCalendar);
			case 4:
				// Month: yyyyMM.
				return l_nDate / 100;
			case 5:
				// Year: yyyy.
				return l_nDate / 10000;
			case 6:
				// Quarter: yyyy*10 plus 0 to 3. May gives (5-1)/3 = 1.
				return l_nDate / 10000 * 10 + (l_nDate / 100 % 100 - 1) / 3;
			case 7:
				// Half year: yyyy*10 plus 0 or 1.
				return l_nDate / 10000 * 10 + (l_nDate / 100 % 100 - 1) / 6;
			default:
				// Daily, type 1, and any unknown type: yyyyMMdd.
				return l_nDate;
		}
	}

	// The date (yyyyMMdd) of the trading day a date-time is in, the day starting at f_nDayStartTime (HHmmss)
	private static long GetTradingDay(long f_nDateTime, int f_nDayStartTime)
	{
		Calendar l_objCalendar = Constants.createCalendarFromDate(f_nDateTime);
		// Shifting back by the day start. For 091500 that is 9*3600 + 15*60 = 33300 seconds.
		l_objCalendar.add(Calendar.SECOND, -(f_nDayStartTime / 10000 * 3600 + f_nDayStartTime / 100 % 100 * 60 + f_nDayStartTime % 100));
		return Constants.createDateFromCalendar(l_objCalendar) / 1000000;
	}

	/**
	 * The first date-time of a duration counted back from today's start: "Today", "n Day", "n Week",
	 * "n Month", "n Year"; any other ("All Data") reaches back to 1900.
	 */
	private static long GetFromDate(String f_strDuration)
	{
		String[] l_strWords = f_strDuration.trim().split(" ");
		int l_nUnit = l_strWords.length == 2 ? Arrays.asList("Day", "Week", "Month", "Year").indexOf(l_strWords[1]) : -1;
		// This is today's midnight: the date-time cut to yyyyMMdd000000.
		Calendar l_objCalendar = Constants.createCalendarFromDate(Constants.createDateFromCalendar(Calendar.getInstance()) / 1000000 * 1000000);
		if(l_nUnit >= 0)
			l_objCalendar.add(new int[] {Calendar.DAY_OF_MONTH, Calendar.WEEK_OF_YEAR, Calendar.MONTH, Calendar.YEAR}[l_nUnit], -Integer.parseInt(l_strWords[0]));
		else if(!"Today".equalsIgnoreCase(f_strDuration.trim()))
			return 19000101000000L;
		return Constants.createDateFromCalendar(l_objCalendar);
	}
}
