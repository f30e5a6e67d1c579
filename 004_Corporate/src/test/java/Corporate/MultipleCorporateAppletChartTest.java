/*
 * Opens the multiple-chart page in a PageHost for each test and checks its create calls, whose
 * fields are split at ';', with values split at '~' and series rows split at '@'. Each successful
 * call appends a ChartPanel to the main panel's grid, so the newest plot is its last component. A
 * failed call answers -1 and appends nothing. The last two tests call GetStringArray and the
 * colour parsing directly, without the page.
 */
package Corporate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.XYPlot;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.PageHost;

/** The multiple-chart applet's jobs as its page drives them, then the rules of its strings. */
public class MultipleCorporateAppletChartTest
{
	private PageHost m_objHost;
	private MultipleCorporateAppletChart m_objApplet;

	@Before
	public void open() throws Exception
	{
		m_objHost = new PageHost("../stubs/pages/corporate.txt");
		m_objApplet = (MultipleCorporateAppletChart) m_objHost.getApplet();
	}

	@After
	public void close() throws Exception
	{
		m_objHost.close();
	}

	private Object lastPlot()
	{
		// The last component is the chart panel that the latest create call added.
		return ((ChartPanel) m_objApplet.m_objMainChartPanel.getComponent(m_objApplet.m_objMainChartPanel.getComponentCount() - 1)).getChart().getPlot();
	}

	@Test
	public void initShowsTheBarChartAndReportsItself() throws Exception
	{
		assertEquals((short) 0, m_objHost.call("IsAppletInitlized", ""));
		// After init the grid already holds one chart.
		assertEquals(1, m_objApplet.m_objMainChartPanel.getComponentCount());
	}

	@Test
	public void eachChartIsAddedToTheGridAndAMalformedStringGivesMinusOne() throws Exception
	{
		assertEquals(0, m_objHost.call("createPieChart", "30~45~25;Equity~Debt~Cash;;;Holdings;101"));
		assertTrue(lastPlot() instanceof PiePlot);
		assertEquals(0, m_objHost.call("createAreaChart", "2024~2025;12~15@8~9;Revenue~Profit;;;Results;Year;Crore;0"));
		// Rows "12~15" and "8~9", split at '@', give two series, named Revenue and Profit.
		assertEquals(2, ((CategoryPlot) lastPlot()).getDataset().getRowCount());
		assertEquals(0, m_objHost.call("createBubbleChart", "1~2@2~3;10~12@6~8;2~4@3~5;A~B;;;Risk;Risk;Return;0"));
		assertEquals(2, ((XYPlot) lastPlot()).getDataset().getSeriesCount());
		// Three charts have been added to the one from init.
		assertEquals(4, m_objApplet.m_objMainChartPanel.getComponentCount());
		assertEquals(-1, m_objHost.call("createPieChart", "10~x;A~B;;;Bad;101"));
		assertEquals(-1, m_objHost.call("createAreaChart", "2024~2025;12~y;Revenue;;;Results;Year;Crore;0"));
		assertEquals(-1, m_objHost.call("createBubbleChart", "1~2;10;2~4;A;;;Risk;Risk;Return;0"));
		// A non-number, or a count that does not match the labels, makes each call answer -1, and
		// the grid stays at four.
		assertEquals(4, m_objApplet.m_objMainChartPanel.getComponentCount());
	}

	@Test
	public void createBarChartAddsAnEmptyBarChart() throws Exception
	{
		assertEquals(0, m_objHost.call("createBarChart", ";;;;;Bar Chart;Year;Prices;2"));
		assertEquals(2, m_objApplet.m_objMainChartPanel.getComponentCount());
		assertTrue(lastPlot() instanceof CategoryPlot);
	}

	@Test
	public void getStringArraySplitsRowsAtAtAndCellsAtTildeAtTheFirstRowsWidth()
	{
		// The first row's three cells fix the width, so the shorter second row is padded with
		// null.
		String[][] l_strCells = m_objApplet.GetStringArray("1~2~3@4~5");
		assertArrayEquals(new String[] {"1", "2", "3"}, l_strCells[0]);
		assertArrayEquals(new String[] {"4", "5", null}, l_strCells[1]);
		try {
			// Here the first row fixes a width of one cell, so the second row's second cell
			// overflows the array.
			m_objApplet.GetStringArray("1@2~3");
			// Reached only if no exception was thrown.
			assertTrue(false);
		}
		catch (ArrayIndexOutOfBoundsException e) {
		}
	}

	@Test
	public void coloursAreParsedFromRGBWithDefaultsByPositionAndAFallbackForBadNumbers()
	{
		PieChart l_objPieChart = new PieChart();
		// Colours are read by position: "1*2*3" is parsed, an empty or star-less string falls back
		// to that position's series default, and a bad number falls back to the fixed fallback
		// colour; the empty background gives BACKGROUND_COLOR.
		l_objPieChart.InitlizedParameters(new String[] {"1", "2", "3", "4"}, new String[] {"A", "B", "C", "D"}, "", new String[] {"1*2*3", "", "plain", "9*x*9"}, "Pie", (short) 101);
		PiePlot l_objPlot = (PiePlot) l_objPieChart.createChart().getPlot();
		assertEquals(new Color(1, 2, 3), l_objPlot.getSectionPaint("A"));
		assertEquals(Constants.SERIES_II_COLOR, l_objPlot.getSectionPaint("B"));
		assertEquals(Constants.SERIES_III_COLOR, l_objPlot.getSectionPaint("C"));
		assertEquals(new Color(255, 0, 51), l_objPlot.getSectionPaint("D"));
		assertEquals(Constants.BACKGROUND_COLOR, l_objPlot.getBackgroundPaint());
		// A component above 255 gives the same fallback as a non-number.
		assertEquals(new Color(255, 0, 51), GeneralMethods.getColorFromString("300*0*0"));
	}
}
