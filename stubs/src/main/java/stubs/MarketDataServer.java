/*
 * Stand-in for the market-data web server that the chart applets fetched their data from. It is a
 * plain HTTP server on 127.0.0.1 that answers every path, computing each answer from a CSV file.
 * Run: java -cp stubs/target/classes stubs.MarketDataServer PORT [CSV [ASOF]]
 *   CSV   the data file, by default stubs/data/marketdata.csv (relative to the working folder)
 *   ASOF  yyyyMMddHHmmss, the last time sent, its date the server's today; by default the file's last date and time
 *
 * Request: GET <path>?Key=K&SearchKey=ID&TypeOfData=T&Delay=N, with '|' raw and only spaces
 * escaped (%20). Key and Delay are not checked. ID is the CSV's symbol (case ignored). T is one of:
 *   4|0|<seconds back>   the forward curve on the date that many seconds before "now"
 *   4|1|yyyy-MM-dd       the forward curve on that date
 *       one line per expiry of ID, ascending, that has not expired on that date: its last daily
 *       row on or before the date,
 *       ID~yyyyMMdd~HHmmss~MMMyy~Expiry~LTP~Open~High~Low~PrevClose~Volume~OI
 *   2|0|<minutes>|<seconds back>   intraday bars since that time, rows of the same day merged
 *       into bars of that many minutes (a bar takes the time of its last row); volume is
 *       cumulative within the day,
 *   2|1|<period>|<seconds back>    end-of-day bars since that day (the period is not used),
 *       ID~yyyyMMdd~HHmmss~LTP~Open~High~Low~PrevClose~Volume~OI
 *   3|<seconds back>     intraday ticks since that time, with the day's high and low so far and
 *       the day's cumulative volume,
 *       ID~yyyyMMdd~HHmmss~LTP~High~Low~Volume~OI
 * "Seconds back" count back from "now": the clock's current time of day on ASOF's date, as the
 * chart counts them from its own clock, so "yesterday" is the day before ASOF's date whatever the
 * time of day. Nothing after ASOF is sent. Quotes and ticks of a symbol with several expiries come from its
 * nearest contract: of the rows of one date and time, the one with the smallest expiry on or after
 * that date. PrevClose is the close of the row before in the same series (for intraday rows the
 * previous day's last close), else the row's open.
 * Answer: 200 with a zlib body (java.util.zip.Deflater) of ASCII lines ended "\r\n", fields split
 * by "~"; no data gives an empty body. A request line that is not "GET <target> HTTP/x" gets 400.
 *
 * CSV: a header line, then symbol,expiry,date,time,open,high,low,close,volume,oi with expiry and
 * date as yyyyMMdd (expiry empty for an instrument that has none), time as HHmmss. A row with time
 * 000000 is a daily (end-of-day) row; any other time marks an intraday row, labelled with the end
 * of its bar, whose volume is that bar's own.
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.Deflater;

public class MarketDataServer {

	private static final long NO_EXPIRY = Long.MAX_VALUE;
	private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

	/** One row of the data file. */
	private static class Row {
		long m_nExpiry;
		int m_nDate;
		int m_nTime;
		float m_nOpen, m_nHigh, m_nLow, m_nClose;
		long m_nVolume, m_nOpenInterest;

		long stamp() {
			return m_nDate * 1000000L + m_nTime;
		}
	}

	private final Map<String, List<Row>> m_objRows = new HashMap<String, List<Row>>();
	private final LocalDateTime m_objAsOf;
	private final long m_nAsOf;
	private final ServerSocket m_objServerSocket;

	/**
	 * Reads the data file and starts answering on 127.0.0.1 (port 0 takes a free port). A null
	 * f_strAsOf takes the file's last date and time.
	 */
	public MarketDataServer(int f_nPort, String f_strCsvPath, String f_strAsOf) throws IOException {
		long l_nLast = 0;
		for (String l_strLine : Files.readAllLines(Paths.get(f_strCsvPath), StandardCharsets.US_ASCII)) {
			String[] l_arrFields = l_strLine.trim().split(",", -1);
			if (l_arrFields.length < 10 || l_arrFields[0].equals("symbol"))
				continue;
			Row l_objRow = new Row();
			l_objRow.m_nExpiry = l_arrFields[1].isEmpty() ? NO_EXPIRY : Long.parseLong(l_arrFields[1]);
			l_objRow.m_nDate = Integer.parseInt(l_arrFields[2]);
			l_objRow.m_nTime = Integer.parseInt(l_arrFields[3]);
			l_objRow.m_nOpen = Float.parseFloat(l_arrFields[4]);
			l_objRow.m_nHigh = Float.parseFloat(l_arrFields[5]);
			l_objRow.m_nLow = Float.parseFloat(l_arrFields[6]);
			l_objRow.m_nClose = Float.parseFloat(l_arrFields[7]);
			l_objRow.m_nVolume = Long.parseLong(l_arrFields[8]);
			l_objRow.m_nOpenInterest = Long.parseLong(l_arrFields[9]);
			String l_strSymbol = l_arrFields[0].toUpperCase(Locale.ROOT);
			if (!m_objRows.containsKey(l_strSymbol))
				m_objRows.put(l_strSymbol, new ArrayList<Row>());
			m_objRows.get(l_strSymbol).add(l_objRow);
			l_nLast = Math.max(l_nLast, l_objRow.stamp());
		}
		for (List<Row> l_objList : m_objRows.values()) {
			Collections.sort(l_objList, new Comparator<Row>() {
				public int compare(Row f_objA, Row f_objB) {
					int l_nOrder = Long.compare(f_objA.stamp(), f_objB.stamp());
					return l_nOrder != 0 ? l_nOrder : Long.compare(f_objA.m_nExpiry, f_objB.m_nExpiry);
				}
			});
		}
		m_objAsOf = LocalDateTime.parse(f_strAsOf != null ? f_strAsOf : String.valueOf(l_nLast), STAMP);
		m_nAsOf = Long.parseLong(m_objAsOf.format(STAMP));
		m_objServerSocket = new ServerSocket(f_nPort, 50, InetAddress.getByName("127.0.0.1"));
		Thread l_objThread = new Thread(new Runnable() {
			public void run() {
				acceptLoop();
			}
		}, "MarketDataServer");
		l_objThread.setDaemon(true);
		l_objThread.start();
	}

	public int getPort() {
		return m_objServerSocket.getLocalPort();
	}

	public void close() throws IOException {
		m_objServerSocket.close();
	}

	public static void main(String[] f_arrArgs) throws Exception {
		MarketDataServer l_objServer = new MarketDataServer(Integer.parseInt(f_arrArgs[0]),
				f_arrArgs.length > 1 ? f_arrArgs[1] : "stubs/data/marketdata.csv", f_arrArgs.length > 2 ? f_arrArgs[2] : null);
		System.out.println("Market data on http://127.0.0.1:" + l_objServer.getPort() + "/ as of " + l_objServer.m_nAsOf);
		Thread.currentThread().join();
	}

	private void acceptLoop() {
		while (!m_objServerSocket.isClosed()) {
			try {
				final Socket l_objSocket = m_objServerSocket.accept();
				new Thread(new Runnable() {
					public void run() {
						serve(l_objSocket);
					}
				}).start();
			} catch (IOException ex) {
				if (!m_objServerSocket.isClosed())
					ex.printStackTrace();
			}
		}
	}

	private void serve(Socket f_objSocket) {
		try {
			InputStream l_objIn = f_objSocket.getInputStream();
			String l_strRequest = readLine(l_objIn);
			String l_strHeader = l_strRequest;
			while (l_strHeader != null && !l_strHeader.isEmpty())
				l_strHeader = readLine(l_objIn);
			String[] l_arrParts = l_strRequest == null ? new String[0] : l_strRequest.split(" ");
			OutputStream l_objOut = f_objSocket.getOutputStream();
			if (l_arrParts.length != 3 || !l_arrParts[0].equals("GET") || !l_arrParts[2].startsWith("HTTP/")) {
				l_objOut.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			} else {
				byte[] l_btBody = deflate(answer(l_arrParts[1]));
				l_objOut.write(("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + l_btBody.length
						+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
				l_objOut.write(l_btBody);
			}
			l_objOut.flush();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			try {
				f_objSocket.close();
			} catch (IOException ex) {
			}
		}
	}

	private static String readLine(InputStream f_objIn) throws IOException {
		StringBuilder l_objLine = new StringBuilder();
		int l_nByte;
		while ((l_nByte = f_objIn.read()) != -1 && l_nByte != '\n')
			l_objLine.append((char) l_nByte);
		if (l_nByte == -1 && l_objLine.length() == 0)
			return null;
		return l_objLine.toString().replace("\r", "");
	}

	private static byte[] deflate(String f_strText) {
		if (f_strText.isEmpty())
			return new byte[0];
		Deflater l_objDeflater = new Deflater();
		l_objDeflater.setInput(f_strText.getBytes(StandardCharsets.US_ASCII));
		l_objDeflater.finish();
		ByteArrayOutputStream l_objOut = new ByteArrayOutputStream();
		byte[] l_btChunk = new byte[8192];
		while (!l_objDeflater.finished())
			l_objOut.write(l_btChunk, 0, l_objDeflater.deflate(l_btChunk));
		l_objDeflater.end();
		return l_objOut.toByteArray();
	}

	/** The text answer to a request target; "" when there is no data or the request is not understood. */
	private String answer(String f_strTarget) {
		Map<String, String> l_objQuery = new HashMap<String, String>();
		for (String l_strPair : f_strTarget.substring(f_strTarget.indexOf('?') + 1).split("&")) {
			int l_nEquals = l_strPair.indexOf('=');
			if (l_nEquals > 0)
				l_objQuery.put(l_strPair.substring(0, l_nEquals), l_strPair.substring(l_nEquals + 1).replace("%20", " "));
		}
		String l_strID = l_objQuery.get("SearchKey");
		String l_strType = l_objQuery.get("TypeOfData");
		List<Row> l_objRows = l_strID == null ? null : m_objRows.get(l_strID.trim().toUpperCase(Locale.ROOT));
		if (l_objRows == null || l_strType == null)
			return "";
		String[] l_arrType = l_strType.split("\\|");
		StringBuilder l_objText = new StringBuilder();
		try {
			if (l_arrType[0].equals("4") && l_arrType.length == 3) {
				int l_nDate = l_arrType[1].equals("0") ? (int) (since(l_arrType[2]) / 1000000)
						: Integer.parseInt(LocalDate.parse(l_arrType[2]).format(DateTimeFormatter.BASIC_ISO_DATE));
				curve(l_objText, l_strID, l_objRows, (int) Math.min(l_nDate, m_nAsOf / 1000000));
			} else if (l_arrType[0].equals("2") && l_arrType.length == 4 && l_arrType[1].equals("1")) {
				daily(l_objText, l_strID, l_objRows, since(l_arrType[3]) / 1000000);
			} else if (l_arrType[0].equals("2") && l_arrType.length == 4 && l_arrType[1].equals("0")) {
				intraday(l_objText, l_strID, l_objRows, Math.max(1, Integer.parseInt(l_arrType[2])), since(l_arrType[3]), false);
			} else if (l_arrType[0].equals("3") && l_arrType.length == 2) {
				intraday(l_objText, l_strID, l_objRows, 1, since(l_arrType[1]), true);
			}
		} catch (RuntimeException ex) {
			return "";
		}
		return l_objText.toString();
	}

	/**
	 * yyyyMMddHHmmss of the time that many seconds before the clock's time of day on the as-of date;
	 * the time of day is rounded to the second, as the chart rounds the seconds it sends.
	 */
	private long since(String f_strSecondsBack) {
		LocalTime l_objNow = LocalDateTime.now().plusNanos(500000000).toLocalTime().withNano(0);
		return Long.parseLong(LocalDateTime.of(m_objAsOf.toLocalDate(), l_objNow).minusSeconds(Long.parseLong(f_strSecondsBack)).format(STAMP));
	}

	private static void line(StringBuilder f_objText, String f_strID, Row f_objRow, Object... f_arrFields) {
		f_objText.append(f_strID).append('~').append(f_objRow.m_nDate).append('~').append(String.format(Locale.ROOT, "%06d", f_objRow.m_nTime));
		for (Object l_objField : f_arrFields)
			f_objText.append('~').append(l_objField);
		f_objText.append("\r\n");
	}

	private void curve(StringBuilder f_objText, String f_strID, List<Row> f_objRows, int f_nDate) {
		TreeMap<Long, Row> l_objLast = new TreeMap<Long, Row>();
		Map<Long, Float> l_objPrevClose = new HashMap<Long, Float>();
		for (Row l_objRow : f_objRows) {
			if (l_objRow.m_nTime != 0 || l_objRow.m_nExpiry == NO_EXPIRY || l_objRow.m_nExpiry < f_nDate || l_objRow.m_nDate > f_nDate)
				continue;
			Row l_objBefore = l_objLast.put(l_objRow.m_nExpiry, l_objRow);
			if (l_objBefore != null)
				l_objPrevClose.put(l_objRow.m_nExpiry, l_objBefore.m_nClose);
		}
		for (Row l_objRow : l_objLast.values()) {
			Float l_nPrevClose = l_objPrevClose.get(l_objRow.m_nExpiry);
			String l_strMonth = LocalDate.parse(String.valueOf(l_objRow.m_nExpiry), DateTimeFormatter.BASIC_ISO_DATE)
					.format(DateTimeFormatter.ofPattern("MMMyy", Locale.US)).toUpperCase(Locale.US);
			line(f_objText, f_strID, l_objRow, l_strMonth, l_objRow.m_nExpiry, l_objRow.m_nClose, l_objRow.m_nOpen, l_objRow.m_nHigh,
					l_objRow.m_nLow, l_nPrevClose != null ? l_nPrevClose : l_objRow.m_nOpen, l_objRow.m_nVolume, l_objRow.m_nOpenInterest);
		}
	}

	/** The daily or intraday rows of the nearest contract, up to the as-of time. */
	private List<Row> nearest(List<Row> f_objRows, boolean f_bIntraday) {
		List<Row> l_objSeries = new ArrayList<Row>();
		Row l_objLast = null;
		for (Row l_objRow : f_objRows) {
			if ((l_objRow.m_nTime != 0) != f_bIntraday || l_objRow.m_nExpiry < l_objRow.m_nDate || l_objRow.stamp() > m_nAsOf)
				continue;
			if (l_objLast != null && l_objLast.stamp() == l_objRow.stamp())
				continue;
			l_objSeries.add(l_objRow);
			l_objLast = l_objRow;
		}
		return l_objSeries;
	}

	private void daily(StringBuilder f_objText, String f_strID, List<Row> f_objRows, long f_nFromDate) {
		Row l_objBefore = null;
		for (Row l_objRow : nearest(f_objRows, false)) {
			if (l_objRow.m_nDate >= f_nFromDate)
				line(f_objText, f_strID, l_objRow, l_objRow.m_nClose, l_objRow.m_nOpen, l_objRow.m_nHigh, l_objRow.m_nLow,
						l_objBefore != null ? l_objBefore.m_nClose : l_objRow.m_nOpen, l_objRow.m_nVolume, l_objRow.m_nOpenInterest);
			l_objBefore = l_objRow;
		}
	}

	/**
	 * Intraday bars of f_nMinutes (a bar takes the rows of one day whose end falls in the same
	 * f_nMinutes span) or, with f_bTicks, one tick per row with the day's high and low so far.
	 */
	private void intraday(StringBuilder f_objText, String f_strID, List<Row> f_objRows, int f_nMinutes, long f_nFrom, boolean f_bTicks) {
		Row l_objBar = null;
		int l_nBarSpan = -1;
		float l_nPrevClose = 0;
		Row l_objDay = null;
		for (Row l_objRow : nearest(f_objRows, true)) {
			if (l_objDay == null || l_objDay.m_nDate != l_objRow.m_nDate) {
				if (l_objBar != null)
					bar(f_objText, f_strID, l_objBar, l_nPrevClose);
				l_objBar = null;
				l_nPrevClose = l_objDay != null ? l_objDay.m_nClose : l_objRow.m_nOpen;
				l_objDay = new Row();
				l_objDay.m_nDate = l_objRow.m_nDate;
				l_objDay.m_nHigh = l_objRow.m_nHigh;
				l_objDay.m_nLow = l_objRow.m_nLow;
			}
			l_objDay.m_nHigh = Math.max(l_objDay.m_nHigh, l_objRow.m_nHigh);
			l_objDay.m_nLow = Math.min(l_objDay.m_nLow, l_objRow.m_nLow);
			l_objDay.m_nVolume += l_objRow.m_nVolume;
			l_objDay.m_nClose = l_objRow.m_nClose;
			if (l_objRow.stamp() < f_nFrom)
				continue;
			if (f_bTicks) {
				line(f_objText, f_strID, l_objRow, l_objRow.m_nClose, l_objDay.m_nHigh, l_objDay.m_nLow, l_objDay.m_nVolume, l_objRow.m_nOpenInterest);
				continue;
			}
			int l_nSpan = ((l_objRow.m_nTime / 10000) * 60 + l_objRow.m_nTime / 100 % 100 - 1) / f_nMinutes;
			if (l_objBar != null && l_nSpan == l_nBarSpan) {
				l_objBar.m_nHigh = Math.max(l_objBar.m_nHigh, l_objRow.m_nHigh);
				l_objBar.m_nLow = Math.min(l_objBar.m_nLow, l_objRow.m_nLow);
			} else {
				if (l_objBar != null)
					bar(f_objText, f_strID, l_objBar, l_nPrevClose);
				l_objBar = new Row();
				l_objBar.m_nOpen = l_objRow.m_nOpen;
				l_objBar.m_nHigh = l_objRow.m_nHigh;
				l_objBar.m_nLow = l_objRow.m_nLow;
				l_nBarSpan = l_nSpan;
			}
			l_objBar.m_nDate = l_objRow.m_nDate;
			l_objBar.m_nTime = l_objRow.m_nTime;
			l_objBar.m_nClose = l_objRow.m_nClose;
			l_objBar.m_nVolume = l_objDay.m_nVolume;
			l_objBar.m_nOpenInterest = l_objRow.m_nOpenInterest;
		}
		if (l_objBar != null)
			bar(f_objText, f_strID, l_objBar, l_nPrevClose);
	}

	private static void bar(StringBuilder f_objText, String f_strID, Row f_objBar, float f_nPrevClose) {
		line(f_objText, f_strID, f_objBar, f_objBar.m_nClose, f_objBar.m_nOpen, f_objBar.m_nHigh, f_objBar.m_nLow, f_nPrevClose,
				f_objBar.m_nVolume, f_objBar.m_nOpenInterest);
	}
}
