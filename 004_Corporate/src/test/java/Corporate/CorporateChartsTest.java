/*
 * One MarketDataServer serves every test of the class, and each test opens the bar-chart page in
 * its own PageHost and adds instruments with InitlizedParameters as the page would.
 * CorporateCharts sets a newly created chart on its panel after each add or delete, so the dataset
 * that shown() reads reflects the latest call. Popup items are fired by index, 0 for Copy Data and
 * 1 for Copy Image, and their results are read back from the system clipboard.
 */
package Corporate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import org.jfree.data.category.CategoryDataset;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.MarketDataServer;
import stubs.PageHost;

/** The bar chart applet's jobs as its page drives them, on end-of-day closes from the stand-in server. */
public class CorporateChartsTest
{
	/**
	 * Passed as the type-of-data field; in these tests MONTH yields 23 dates and WEEK yields 5.
	 */
	private static final String MONTH = "2|1|1|2592000", WEEK = "2|1|1|432000";
	private static MarketDataServer s_objServer;
	private PageHost m_objHost;
	private CorporateCharts m_objApplet;

	@BeforeClass
	public static void startServer() throws Exception
	{
		s_objServer = new MarketDataServer(0, "../stubs/data/marketdata.csv", null);
	}

	@AfterClass
	public static void stopServer() throws Exception
	{
		s_objServer.close();
	}

	@Before
	public void open() throws Exception
	{
		m_objHost = new PageHost("../stubs/pages/barchart.txt");
		m_objApplet = (CorporateCharts) m_objHost.getApplet();
	}

	@After
	public void close() throws Exception
	{
		m_objHost.close();
	}

	private Object add(String f_strInstrumentID, String f_strTypeOfData) throws Exception
	{
		// The fields follow the order of InitlizedParameters: address, key, instrument ID, the
		// same ID as symbol, empty series and background colours, title, axis labels, orientation,
		// two tick-label colours, date format, type of data, delay and chart type.
		return m_objHost.call("InitlizedParameters", "http://127.0.0.1:" + s_objServer.getPort() + "/;key;" + f_strInstrumentID + ";" + f_strInstrumentID + ";;;Closes;Date;Price;0;0*0*0;0*0*0;6301;" + f_strTypeOfData + ";0;101");
	}

	private CategoryDataset shown()
	{
		return m_objApplet.m_objChartPanel.getChart().getCategoryPlot().getDataset();
	}

	private void click(int f_nItem)
	{
		// The menu is never shown; the item's action goes straight to BarChart with the item as
		// source and its own command.
		MenuItem l_objItem = m_objApplet.m_objBarChart.getPopupMenu().getItem(f_nItem);
		m_objApplet.m_objBarChart.actionPerformed(new ActionEvent(l_objItem, ActionEvent.ACTION_PERFORMED, l_objItem.getActionCommand()));
	}

	@Test
	public void twoInstrumentsGiveABarPerDateForEach() throws Exception
	{
		assertEquals((short) 0, add("ALPHA", MONTH));
		assertEquals((short) 0, add("OMEGA", MONTH));
		CategoryDataset l_objData = shown();
		assertEquals(2, l_objData.getRowCount());
		// 23 dates of the month, with one row per instrument.
		assertEquals(23, l_objData.getColumnCount());
		assertEquals("11 Nov2026", l_objData.getColumnKey(0));
		assertEquals(502.68, l_objData.getValue("ALPHA", "11 Dec2026").doubleValue(), 1e-9);
		assertTrue(l_objData.getValue("OMEGA", "11 Dec2026").doubleValue() > 0);
	}

	@Test
	public void deletingAnInstrumentRemovesItsBars() throws Exception
	{
		add("ALPHA", MONTH);
		add("OMEGA", WEEK);
		assertEquals((short) 0, m_objHost.call("DeleteBarChart", "ALPHA"));
		assertEquals(1, shown().getRowCount());
		// Only OMEGA's five weekly dates remain, and a second delete of the same ID answers -1.
		assertEquals(5, shown().getColumnCount());
		assertEquals((short) -1, m_objHost.call("DeleteBarChart", "ALPHA"));
	}

	@Test
	public void copyDataPutsTheExportedTableOnTheClipboard() throws Exception
	{
		add("ALPHA", WEEK);
		click(0);
		assertEquals(m_objApplet.m_objBarChart.ExportData(), Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
	}

	@Test
	public void copyImagePutsTheChartImageOnTheClipboard() throws Exception
	{
		add("ALPHA", WEEK);
		click(1);
		BufferedImage l_objImage = (BufferedImage) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor);
		// The copied image has the fixed WIDTH by HIEGHT size, not the panel's size.
		assertEquals(CorporateCharts.WIDTH, l_objImage.getWidth());
		assertEquals(CorporateCharts.HIEGHT, l_objImage.getHeight());
	}

	@Test
	public void exportDataIsADateRowPerKeyWithNAWhereAnInstrumentHasNoValue() throws Exception
	{
		add("ALPHA", MONTH);
		add("OMEGA", WEEK);
		String[] l_strRows = m_objApplet.m_objBarChart.ExportData().split("\n");
		// A header row plus one row per date gives 1 + 23 = 24 rows; dates where OMEGA's week has
		// no close read N/A, and every row ends in a tab.
		assertEquals(24, l_strRows.length);
		assertEquals("DATE\tALPHA\tOMEGA\t", l_strRows[0]);
		assertEquals("11 Nov2026\t502.57\tN/A\t", l_strRows[1]);
		assertTrue(l_strRows[23].matches("11 Dec2026\t502.68\t[0-9.]+\t"));
	}

	@Test
	public void aRepeatedInstrumentIsRefusedAndChangesNothing() throws Exception
	{
		add("ALPHA", WEEK);
		// The repeated add answers -1, and the chart keeps the first add's five weekly columns.
		assertEquals((short) -1, add("ALPHA", MONTH));
		assertEquals(1, shown().getRowCount());
		assertEquals(5, shown().getColumnCount());
	}
}
