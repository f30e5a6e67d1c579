/*
 * Opens EmbedCurveApplet on a page and loads a chart of TEST from the MarketDataServer that
 * ChartPages starts. It then clicks period and duration items in the Swing menus. Finally it reads
 * the bar times and the day-separation lines from the chart's data handler.
 */
package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

import stubs.PageHost;

/** The chart-type menus of EmbedCurveApplet, on the tests' data file (as of 11 Dec 2026). */
public class ChartMenusTest {

    /**
     * Clicks the item whose text matches on the event thread. invokeAndWait returns only after the
     * item's action has run. If no item matches, nothing is clicked.
     */
    private static void click(JPopupMenu f_objMenu, String f_strItem) throws Exception {
        for (Component l_objItem : f_objMenu.getComponents())
            if (l_objItem instanceof JMenuItem && f_strItem.equals(((JMenuItem) l_objItem).getText()))
                SwingUtilities.invokeAndWait(() -> ((JMenuItem) l_objItem).doClick(0));
    }

    @Test
    public void thePeriodItemsFetchTheBarsOfTheirPeriod() throws Exception {
        PageHost l_objHost = ChartPages.open("applet GalneTec.EmbedCurveApplet 700 700", "param ApplicationID 1");
        try {
            // LoadChart returns 0 when the chart loads.
            assertEquals(0, l_objHost.call("LoadChart", ChartPages.embedArguments("TEST")));
            MainFrameClass l_objChart = ChartPages.chart(l_objHost.getApplet());
            SwingMenu l_objMenus = l_objChart.m_objMenuPanel.m_objInSwing;
            click(l_objMenus.GetTypeOfDataPopupMenu(), "5 Minute");
            click(l_objMenus.GetTypeOfDataSecondPopupMenu(), "1 Week");
            l_objChart.getStatus();
            // TEST's 30-minute rows of 10 and 11 Dec, each a bar; a line where each day starts.
            assertEquals("[20261210093000, 20261210100000, 20261211093000, 20261211100000]", l_objChart.m_objHandler.GetPerfChartSortedmap("TEST").keySet().toString());
            // The open time in embedArguments is 90000, so the trading day starts at 09:00 and
            // each day's 09:30 bar starts a new line.
            assertEquals("[20261210093000, 20261211093000]", l_objChart.m_objHandler.getIntradaySeparationLinesVector().toString());
            assertTrue(l_objChart.m_bIntraDay);
            click(l_objMenus.GetTypeOfDataPopupMenu(), "Daily");
            l_objChart.getStatus();
            // The daily bars are dated at midnight, because Merge drops the time of day for
            // end-of-day periods.
            assertEquals("[20261201000000, 20261208000000]", l_objChart.m_objHandler.GetPerfChartSortedmap("TEST").keySet().toString());
            // End-of-day periods give no separation lines.
            assertTrue(l_objChart.m_objHandler.getIntradaySeparationLinesVector().isEmpty());
            assertFalse(l_objChart.m_bIntraDay);
        } finally {
            l_objHost.close();
        }
    }
}
