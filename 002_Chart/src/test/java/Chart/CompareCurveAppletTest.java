/*
 * Drives the comparison applet through a hosted page. Each test opens the page, calls its page
 * functions (LoadChart, Terminate, setProxy) with arguments built by ChartPages, then polls the
 * chart's fields until loading ends. The first LoadChart sets the base instrument and its curve
 * type. Each later one adds a compared curve on the first plotter, up to the page's
 * MaxComparasionChartAllowed limit. The host field is shared with the After method, so whichever
 * page a test opened is the one closed.
 */
package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Window;
import java.net.Authenticator;
import java.net.Authenticator.RequestorType;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Test;

import GalneTec.CompareCurveApplet;
import stubs.PageHost;

/** CompareCurveApplet as its page drives it, on the tests' data file (as of 11 Dec 2026). */
public class CompareCurveAppletTest {

    /**
     * Assigned by every test, either directly or through load. close() dereferences it, so a test
     * that opened no page would fail there.
     */
    private PageHost m_objHost;

    @After
    public void close() throws Exception {
        m_objHost.close();
    }

    /** The page (with at most two instruments) after a LoadChart of each key, the last argument its curve type. */
    private MainFrameClass load(String... f_arrKeys) throws Exception {
        // The parameter caps the page at two instruments, the base one and one compared, so a
        // third key has to be refused.
        m_objHost = ChartPages.open("applet GalneTec.CompareCurveApplet 700 700", "param MaxComparasionChartAllowed 2");
        // The last character of each key is split off as its curve type. "TEST1" becomes the embed
        // arguments for "TEST" followed by ";1", so only one-digit curve types can be written this
        // way.
        for (String l_strKey : f_arrKeys)
            m_objHost.call("LoadChart", ChartPages.embedArguments(l_strKey.substring(0, l_strKey.length() - 1)) + ";" + l_strKey.charAt(l_strKey.length() - 1));
        MainFrameClass l_objChart = ChartPages.chart(m_objHost.getApplet());
        // Status 0 marks the base load as finished. Compared curves can still be loading
        // afterwards, so tests that need them wait again on comparedCurves.
        ChartPages.waitFor(() -> l_objChart.m_nGetDataStatus == 0);
        return l_objChart;
    }

    private static Vector<Indicator> comparedCurves(MainFrameClass f_objChart) {
        // Compared curves live in the first plotter's indicator list. The tests cast each entry to
        // CompareSecurity.
        return f_objChart.m_objNewPlotterVector.get(0).m_objIndicatorConfigListVector;
    }

    @Test
    public void theFirstLoadChartDrawsItsInstrumentsCurveOfItsCurveType() throws Exception {
        MainFrameClass l_objChart = load("TEST1");
        // Curve type 1 is the one-week curve: 1 Dec's rows by expiry.
        StringBuilder l_objCloses = new StringBuilder();
        for (Tick l_objTick : l_objChart.m_objData)
            l_objCloses.append(l_objTick.m_nLTP).append(' ');
        // One close per expiry, in expiry order.
        assertEquals("40.5 41.5 42.5", l_objCloses.toString().trim());
        // Curve type 1 shows as the one-week duration "1W" on the base curve's plotter indicator.
        assertEquals("1W", ((LTPChart) l_objChart.m_objNewPlotterIndicatorVector.get(0)).m_strDuration);
    }

    @Test
    public void laterLoadChartsAddComparedCurvesUpToInitsMaximum() throws Exception {
        // The third key, NONE0, would be a third instrument and is over the cap of two. Only OTHER
        // is compared, and the store lists just two IDs.
        MainFrameClass l_objChart = load("TEST0", "OTHER0", "NONE0");
        // The curve is added to the list before its data arrives. Waiting on both the size and the
        // status keeps the assertions off a half-filled curve.
        ChartPages.waitFor(() -> comparedCurves(l_objChart).size() == 1 && l_objChart.m_nGetDataStatus == 0);
        CompareSecurity l_objOther = (CompareSecurity) comparedCurves(l_objChart).get(0);
        // Curve type 0 gives the one-day duration "1D". Its indicator vector holds two points, one
        // for each expiry OTHER has.
        assertEquals("OTHER 1D 2", l_objOther.getCompareSecurity() + " " + l_objOther.m_strDuration + " " + l_objOther.getIndicatorVector().size());
        // Each point is a float array whose first element is the close.
        assertEquals(9.5f, ((float[]) l_objOther.getIndicatorVector().get(0))[0], 0f);
        assertEquals("[TEST, OTHER]", l_objChart.m_objInstrumentIDStore.toString());
    }

    @Test
    public void aKeyAlreadyShownAddsNothing() throws Exception {
        // The second OTHER0 repeats a shown key. The count stays at 2 (base plus OTHER) instead of
        // rising to 3.
        MainFrameClass l_objChart = load("TEST0", "OTHER0", "OTHER0");
        ChartPages.waitFor(() -> comparedCurves(l_objChart).size() == 1);
        assertEquals(2, ((CompareCurveApplet) m_objHost.getApplet()).m_nComparasionChartCount);
    }

    @Test
    public void theValueTablesRowsAreItsInstrumentsCurvesInTheirColours() throws Exception {
        MainFrameClass l_objChart = load("TEST0", "OTHER0");
        ChartPages.waitFor(() -> comparedCurves(l_objChart).size() == 1 && l_objChart.m_nGetDataStatus == 0);
        // The value table is the view of the scroll pane that is the container's first child.
        JTable l_objTable = (JTable) ((JScrollPane) l_objChart.m_objFwdCurveValTabel.getComponent(0)).getViewport().getView();
        // Each row the closes of its instrument's one-day curve by expiry: 8 Dec's for TEST, 1 Dec's for OTHER.
        assertEquals("[[TEST, 50.50, 51.50, 52.50], [OTHER, 9.50, 10.50, null]]", ((DefaultTableModel) l_objTable.getModel()).getDataVector().toString());
        // Column 0 of each row takes its instrument's colour: the base colour for row 0 and the
        // compared curve's up-trend colour for row 1.
        assertEquals(l_objChart.m_objBaseSecurityColor, l_objTable.prepareRenderer(l_objTable.getCellRenderer(0, 0), 0, 0).getForeground());
        assertEquals(((CompareSecurity) comparedCurves(l_objChart).get(0)).m_objUpTrendColor, l_objTable.prepareRenderer(l_objTable.getCellRenderer(1, 0), 1, 0).getForeground());
    }

    @Test
    public void anInstrumentWithNoDataShowsTheMessageAndLeavesNoChart() throws Exception {
        // load() is not used here because it waits for a chart, and this instrument never produces
        // one.
        m_objHost = ChartPages.open("applet GalneTec.CompareCurveApplet 700 700");
        m_objHost.call("LoadChart", ChartPages.embedArguments("NONE") + ";0");
        String l_strMessage = null;
        // The dialogs are scanned right after LoadChart returns, so the message must already be
        // showing by then. Each one found is disposed so it cannot block later tests.
        for (Window l_objWindow : Window.getWindows()) {
            if (l_objWindow instanceof JDialog && l_objWindow.isShowing()) {
                l_strMessage = (String) ((JOptionPane) ((JDialog) l_objWindow).getContentPane().getComponent(0)).getMessage();
                SwingUtilities.invokeAndWait(l_objWindow::dispose);
            }
        }
        assertEquals("Data not available for NONE.", l_strMessage);
        // An empty content pane means the failed load left no chart behind.
        assertEquals(0, ((JApplet) m_objHost.getApplet()).getContentPane().getComponentCount());
    }

    @Test
    public void terminateClearsTheChart() throws Exception {
        MainFrameClass l_objChart = load("TEST0");
        // The page is drawn before it is closed: Terminate holds the applet while it waits for the event thread.
        PageHost.drainEventQueue();
        // Terminate answers 0, then both the content pane and the chart's tick vector are found
        // empty.
        assertEquals(0, m_objHost.call("Terminate", ""));
        assertEquals(0, ((JApplet) m_objHost.getApplet()).getContentPane().getComponentCount());
        assertEquals(0, l_objChart.m_objData.size());
    }

    @Test
    public void setProxySendsTheRequestsThroughTheProxy() throws Exception {
        // The port of the tests' data address is reused below as the proxy's port.
        String l_strStandIn = ChartPages.webAddress();
        m_objHost = ChartPages.open("applet GalneTec.CompareCurveApplet 700 700");
        try {
            // The stand-in answers as the proxy for a web address where nothing listens.
            m_objHost.call("setProxy", "127.0.0.1;" + l_strStandIn.replaceAll(".*:(\\d+)/.*", "$1") + ";user;secret");
            // The data address is rewritten to port 1 on the local host, where nothing listens.
            // The three ticks asserted next can therefore only have come through the proxy that
            // setProxy installed.
            m_objHost.call("LoadChart", ChartPages.embedArguments("TEST").replace(l_strStandIn, "http://127.0.0.1:1/ChartData") + ";0");
            assertEquals(3, ChartPages.chart(m_objHost.getApplet()).m_objData.size());
            // The user and password go to the proxy alone, not to a server that asks for a login.
            assertEquals("user", Authenticator.requestPasswordAuthentication("127.0.0.1", null, 8080, "http", "", "basic", null, RequestorType.PROXY).getUserName());
            // The same host asked as a server gets null, so the credentials given to setProxy are
            // handed out for proxy requests only.
            assertNull(Authenticator.requestPasswordAuthentication("127.0.0.1", null, 80, "http", "", "basic", null, RequestorType.SERVER));
        } finally {
            // The flag is static, so it is reset in finally to keep this test's proxy state out of
            // later tests in the same JVM.
            ProxyHandler.m_bProxyHandled = false;
        }
    }

    @Test
    public void aComparedInstrumentIsRegisteredWithTheDataHandlerAndItsBarsFetched() throws Exception {
        // The data handler is filled in the background. The wait polls until OTHER's last tick
        // equals its last daily close, 9.5.
        MainFrameClass l_objChart = load("TEST0", "OTHER0");
        // OTHER's daily bars: 1 Dec's close last.
        ChartPages.waitFor(() -> l_objChart.m_objHandler.GetLastTick("OTHER") == 9.5f);
    }

    @Test
    public void anInstrumentTheDataHandlerHoldsIsNotComparedAgain() throws Exception {
        MainFrameClass l_objChart = load("TEST0");
        // The base instrument's own configuration is passed to CompareSecurity. Because the data
        // handler already holds that instrument, the store must stay at one entry.
        l_objChart.CompareSecurity(l_objChart.m_objBasicInstrumentConfiguration, 0, 1000, ChartPages.webAddress(), l_objChart.m_objDataFetcher, 0);
        assertEquals(1, l_objChart.m_objInstrumentIDStore.size());
    }
}
