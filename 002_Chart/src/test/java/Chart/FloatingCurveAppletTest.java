/*
 * Drives FloatingCurveApplet through its page calls. Each test starts from a fresh, initialized
 * applet, calls InitializeChart with the most instruments allowed, then LoadChart once per search
 * key, and finds each floating window by its title among all showing windows. The chart in a
 * window is the first component of its content pane; closes() waits until that chart has finished
 * fetching and shows the expected symbol before it reads the bars. Teardown terminates every
 * window before closing the host, so no window from one test can be found by the next.
 */
package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.PageHost;

/** FloatingCurveApplet as its page drives it, on the tests' data file (as of 11 Dec 2026). */
public class FloatingCurveAppletTest {

    private PageHost m_objHost;

    @Before
    public void open() throws Exception {
        m_objHost = ChartPages.open("applet GalneTec.FloatingCurveApplet 700 500", "param ApplicationID 1");
        // isAppletInitialized answers 0 once the applet is ready, before any InitializeChart call.
        assertEquals(0, m_objHost.call("isAppletInitialized", ""));
    }

    @After
    public void close() throws Exception {
        m_objHost.call("Terminate", "");
        m_objHost.close();
    }

    private void initialize(int f_nMaxInstruments) throws Exception {
        // The most instruments goes in the fifth ';' field; InitializeChart answers 0 on success.
        assertEquals(0, m_objHost.call("InitializeChart", "user;user;" + ChartPages.webAddress() + ";;" + f_nMaxInstruments + ";0"));
    }

    private Object load(String f_strSearchKey) throws Exception {
        return m_objHost.call("LoadChart", ChartPages.floatingArguments(f_strSearchKey));
    }

    /** The showing window of that title, or null. */
    private static JFrame window(String f_strTitle) {
        // Hidden windows are skipped, so a window that has been set invisible counts as absent
        // until it is shown again.
        for (Window l_objWindow : Window.getWindows())
            if (l_objWindow.isShowing() && l_objWindow instanceof Frame && f_strTitle.equals(((Frame) l_objWindow).getTitle()))
                return (JFrame) l_objWindow;
        return null;
    }

    /** The closes of the curve in the window of that title, once its data is in. */
    private static String closes(String f_strTitle) throws Exception {
        // The symbol check makes sure the bars that are read belong to the instrument named by the
        // title, which matters when a drop reuses a window.
        ChartPages.waitFor(() -> window(f_strTitle) != null && chart(f_strTitle).m_nGetDataStatus == 0 && f_strTitle.equals(chart(f_strTitle).m_strSymbol));
        StringBuilder l_objCloses = new StringBuilder();
        for (Tick l_objTick : chart(f_strTitle).m_objData)
            l_objCloses.append(l_objTick.m_nLTP).append(' ');
        return l_objCloses.toString().trim();
    }

    private static MainFrameClass chart(String f_strTitle) {
        return (MainFrameClass) window(f_strTitle).getContentPane().getComponent(0);
    }

    /** Each window is titled with its symbol (the search key in lower case). */
    @Test
    public void twoInstrumentsOpenTwoWindowsWithTheirCurves() throws Exception {
        initialize(2);
        assertEquals(0, load("TEST"));
        assertEquals(0, load("OTHER"));
        // Yesterday's curve of each: TEST's rows of 8 Dec (the LTP of 0 left out), OTHER's of 1 Dec.
        assertEquals("50.5 51.5 52.5", closes("test"));
        assertEquals("9.5 10.5", closes("other"));
    }

    @Test
    public void aLoadPastTheMostInstrumentsOpensNothing() throws Exception {
        initialize(1);
        load("TEST");
        // The load past the limit still answers 0; only the missing window shows that it was
        // refused.
        assertEquals(0, load("OTHER"));
        assertNull(window("other"));
    }

    @Test
    public void aKeyAlreadyOpenBringsItsWindowBack() throws Exception {
        initialize(2);
        load("TEST");
        JFrame l_objWindow = window("test");
        // Hidden so that window() returns null until the second load shows this same frame again.
        l_objWindow.setVisible(false);
        load("TEST");
        assertSame(l_objWindow, window("test"));
    }

    @Test
    public void loadChartBeforeInitializeChartFails() throws Exception {
        // Without InitializeChart, LoadChart answers -1 and opens nothing.
        assertEquals(-1, load("TEST"));
        assertNull(window("test"));
    }

    @Test
    public void terminateOfAKeyClosesItsWindow() throws Exception {
        initialize(2);
        load("TEST");
        load("OTHER");
        closes("test");
        MainFrameClass l_objChart = chart("test");
        // Terminate given a key closes only that instrument's window.
        m_objHost.call("Terminate", "TEST");
        assertNull(window("test"));
        // Its chart is stopped too, its data let go.
        assertTrue(l_objChart.m_objData.isEmpty());
        assertEquals("9.5 10.5", closes("other"));
    }

    @Test
    public void terminateClosesAll() throws Exception {
        initialize(2);
        load("TEST");
        load("OTHER");
        assertEquals(0, m_objHost.call("Terminate", ""));
        assertNull(window("test"));
        assertNull(window("other"));
    }

    @Test
    public void aDropLoadsTheDroppedInstrumentInThatWindow() throws Exception {
        initialize(2);
        load("TEST");
        JFrame l_objWindow = window("test");
        // The drop payload is the LoadChart arguments with their first two characters replaced by
        // "1;user;", and it is dropped on the window titled test.
        m_objHost.drop("test", "1;user;" + ChartPages.floatingArguments("OTHER").substring(2));
        assertEquals("9.5 10.5", closes("other"));
        // The same frame now carries OTHER's title and curve.
        assertSame(l_objWindow, window("other"));
    }
}
