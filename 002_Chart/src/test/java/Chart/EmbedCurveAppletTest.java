/*
 * Drives the embedded curve applet through its page the way a user would: LoadChart calls and
 * drops, clicks on a value-table key, template save and reload, mouse work on the plot and Y axis,
 * and getDataStatus. A fresh page with ApplicationID 1 opens before each test and closes after it.
 * load and loaded poll until the chart reports the asked symbol at status 0 before anything is
 * checked. Reflection reaches the plotter's private coordinate conversions and the chart's demo
 * executor, so clicks can be aimed at exact points and queued background work can be waited out.
 */
package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.Vector;
import java.util.concurrent.ExecutorService;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.PageHost;

/** EmbedCurveApplet as its page drives it, on the tests' data file (as of 11 Dec 2026). */
public class EmbedCurveAppletTest {

    /**
     * One page per test. aTemplateKeepsItsComparedCurveDrawn closes the page midway and reopens
     * it, so the field always holds the latest host for close().
     */
    private PageHost m_objHost;

    @Before
    public void open() throws Exception {
        m_objHost = ChartPages.open("applet GalneTec.EmbedCurveApplet 700 700", "param ApplicationID 1");
    }

    @After
    public void close() throws Exception {
        m_objHost.close();
    }

    /** LoadChart of an instrument, waiting until its one-day curve is loaded. */
    private MainFrameClass load(String f_strSearchKey) throws Exception {
        // A return of 0 only says the call was accepted. The data arrives later, which is why
        // loaded polls afterwards.
        assertEquals(0, m_objHost.call("LoadChart", ChartPages.embedArguments(f_strSearchKey)));
        return loaded(f_strSearchKey);
    }

    private MainFrameClass loaded(String f_strSymbol) throws Exception {
        ChartPages.waitFor(() -> {
            try {
                MainFrameClass l_objChart = ChartPages.chart(m_objHost.getApplet());
                // The symbol and the status are both required. After a drop or reload, a chart can
                // still show status 0 for the previous symbol.
                return f_strSymbol.equals(l_objChart.m_strSymbol) && l_objChart.m_nGetDataStatus == 0;
            } catch (RuntimeException ex) {
                // chart() can throw while the applet has no chart yet. That counts as not loaded,
                // and polling continues instead of failing.
                return false;
            }
        });
        // The chart is looked up again rather than taken from the lambda, which cannot return it.
        return ChartPages.chart(m_objHost.getApplet());
    }

    private static String closes(Vector<Tick> f_objData) {
        StringBuilder l_objCloses = new StringBuilder();
        for (Tick l_objTick : f_objData)
            l_objCloses.append(l_objTick.m_nLTP).append(' ');
        // Gives the LTPs separated by single spaces, for example "50.5 51.5 52.5" for three ticks.
        return l_objCloses.toString().trim();
    }

    @Test
    public void loadChartDrawsTheClosesOfEachExpiry() throws Exception {
        MainFrameClass l_objChart = load("TEST");
        // Yesterday's curve: 8 Dec's rows by expiry; the row with an LTP of 0 is left out.
        assertEquals("50.5 51.5 52.5", closes(l_objChart.m_objData));
        // The plotter holds the same three ticks as the chart.
        assertEquals(3, l_objChart.m_objNewPlotterVector.get(0).m_objData.size());
        Tick l_objFirst = l_objChart.m_objData.get(0);
        // The tick's time is packed as year, month, day, hour, minute and second digits in one
        // long.
        assertEquals(20261208000000L, l_objFirst.m_nDateTime);
        assertEquals("50.1 50.9 49.8 1200 12000", l_objFirst.m_nOpen + " " + l_objFirst.m_nHigh + " " + l_objFirst.m_nLow + " " + l_objFirst.m_nVolume + " " + l_objFirst.m_nOpenInterest);
    }

    @Test
    public void aDroppedInstrumentReplacesTheChartAndTitlesThePage() throws Exception {
        load("TEST");
        // The drop text rewrites the end of the LoadChart arguments into the drop's layout, with
        // dashes in the empty fields.
        String l_strDrop = ChartPages.embedArguments("OTHER").replace(";;;0;0;1", ";-;-;0;0;-;1");
        m_objHost.drop("applet", l_strDrop);
        // OTHER has only two expiries, so its curve has two closes.
        assertEquals("9.5 10.5", closes(loaded("OTHER").m_objData));
        // The window is titled with the dropped text exactly as given.
        assertEquals(l_strDrop, ((Frame) SwingUtilities.getWindowAncestor(m_objHost.getApplet())).getTitle());
    }

    @Test
    public void aRowOfTheValueTableAddsItsCurve() throws Exception {
        MainFrameClass l_objChart = load("TEST");
        // Firing a colour editor with the action command "1W" acts as a click on the 1W row's key
        // and adds a one-week compared curve.
        new ColorEditor(l_objChart.m_objFwdCurveValTabel).actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, "1W"));
        Vector<Indicator> l_objCurves = l_objChart.m_objNewPlotterVector.get(0).m_objIndicatorConfigListVector;
        // The curve is listed before its data arrives, so the status is waited on as well.
        ChartPages.waitFor(() -> l_objCurves.size() == 1 && l_objChart.m_nGetDataStatus == 0);
        // A week back the last rows are 1 Dec's.
        assertEquals("40.5 41.5 42.5", curve(l_objChart));
    }

    @Test(timeout = 30000)
    public void aSavedTemplateLoadsBackIntoTheChart() throws Exception {
        // The instrument is loaded without a ticker alias.
        assertEquals(0, m_objHost.call("LoadChart", ChartPages.embedArguments("TEST").replace(";TEST;2;", ";;2;")));
        MainFrameClass l_objChart = loaded("TEST");
        // The template is taken from a chart loaded without an alias, which is the case the alias
        // assertion below covers.
        String l_strTemplate = l_objChart.GetTemplateString();
        // The edition and the chart type lead; the first colour is the background.
        assertTrue(l_strTemplate, l_strTemplate.startsWith("Adv#TChart@3001@TEST@#SYMBOL#TEST@255*255*255@"));
        // Only the background colour is changed, from white to 200,255,200. The next assertion
        // then proves the template was parsed and applied, not just kept.
        SwingUtilities.invokeAndWait(() -> l_objChart.LoadTemplateFromString(l_strTemplate.replace("#SYMBOL#TEST@255*255*255@", "#SYMBOL#TEST@200*255*200@")));
        assertEquals(new Color(200, 255, 200), l_objChart.m_objChartSetting.m_objBackGroundColor);
        // Applying the template reloads the data, so the wait is for the three ticks to return.
        ChartPages.waitFor(() -> l_objChart.m_objNewPlotterVector.get(0).m_objData.size() == 3);
        // The empty alias leaves the configuration's later fields in their places.
        assertEquals(153000, l_objChart.m_objBasicInstrumentConfiguration.m_nScripCloseTime);
    }

    @Test(timeout = 30000)
    public void aTemplateOfAnotherEditionLeavesTheChartAsItWas() throws Exception {
        MainFrameClass l_objChart = load("TEST");
        // Replacing the leading edition marker makes the template one of another edition.
        String l_strTemplate = l_objChart.GetTemplateString().replaceFirst("Adv#", "Bas#");
        // The load runs on its own thread because it blocks on a message until that message is
        // closed, and the test has to close it.
        Thread l_objLoad = new Thread(() -> l_objChart.LoadTemplateFromString(l_strTemplate));
        l_objLoad.start();
        // The user closes the "Invalid Template..." message.
        ChartPages.waitFor(() -> message() != null);
        // The dialog is disposed on the event thread, which lets the blocked load carry on.
        SwingUtilities.invokeAndWait(() -> message().dispose());
        // The join makes sure the rejected load has returned before the chart is checked.
        l_objLoad.join();
        // The chart should still be one plotter with its three ticks.
        ChartPages.waitFor(() -> l_objChart.m_objNewPlotterVector.size() == 1 && l_objChart.m_objNewPlotterVector.get(0).m_objData.size() == 3);
    }

    private static JDialog message() {
        for (Window l_objWindow : Window.getWindows())
            if (l_objWindow instanceof JDialog && l_objWindow.isShowing())
                return (JDialog) l_objWindow;
        // Returns the first showing dialog, or null when none is up, so it doubles as the wait
        // condition.
        return null;
    }

    @Test
    public void aDragOnTheYAxisRescalesThePlotter() throws Exception {
        Plotter l_objPlotter = load("TEST").m_objNewPlotterVector.get(0);
        CYAxis l_objAxis = l_objPlotter.m_objYAxis;
        // Until the scale is computed, the maximum is not above the minimum, and the comparison
        // below would mean nothing.
        ChartPages.waitFor(() -> l_objPlotter.m_nGlobalMax > l_objPlotter.m_nGlobalMin);
        float l_nMax = l_objPlotter.m_nGlobalMax;
        // Pressed in the upper half and dragged 50 px down, the maximum rises.
        SwingUtilities.invokeAndWait(() -> {
            // A press at y = 10 lies in the axis's upper half. The drag to y = 60 moves it 50 px
            // down. Both run in one event-thread task, so they are handled in order.
            l_objAxis.dispatchEvent(new MouseEvent(l_objAxis, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 10, 10, 1, false, MouseEvent.BUTTON1));
            l_objAxis.dispatchEvent(new MouseEvent(l_objAxis, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 10, 60, 1, false, MouseEvent.BUTTON1));
        });
        assertTrue(l_objPlotter.m_nGlobalMax > l_nMax);
    }

    /** The closes of the chart's compared curve. */
    private static String curve(MainFrameClass f_objChart) {
        StringBuilder l_objCloses = new StringBuilder();
        // The compared curve is the first indicator. Each of its points is a float array whose
        // first element is the close.
        for (Object l_objPoint : ((CompareSecurity) f_objChart.m_objNewPlotterVector.get(0).m_objIndicatorConfigListVector.get(0)).getIndicatorVector())
            l_objCloses.append(((float[]) l_objPoint)[0]).append(' ');
        return l_objCloses.toString().trim();
    }

    @Test(timeout = 30000)
    public void aTemplateKeepsItsComparedCurveDrawn() throws Exception {
        MainFrameClass l_objChart = load("TEST");
        new ColorEditor(l_objChart.m_objFwdCurveValTabel).actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, "1W"));
        // Only the curve's presence is waited on before saving, so the template records the
        // compared curve.
        ChartPages.waitFor(() -> l_objChart.m_objNewPlotterVector.get(0).m_objIndicatorConfigListVector.size() == 1);
        String l_strTemplate = l_objChart.GetTemplateString();
        // The template is first loaded back into the same chart, which already holds the curve.
        SwingUtilities.invokeAndWait(() -> l_objChart.LoadTemplateFromString(l_strTemplate));
        ChartPages.waitFor(() -> !curve(l_objChart).isEmpty());
        assertEquals("40.5 41.5 42.5", curve(l_objChart));
        // And into a fresh chart, which has to fetch the curve.
        m_objHost.close();
        // open() reassigns the host field, so the After method closes this second page.
        open();
        MainFrameClass l_objFresh = load("TEST");
        SwingUtilities.invokeAndWait(() -> l_objFresh.LoadTemplateFromString(l_strTemplate));
        ChartPages.waitFor(() -> !curve(l_objFresh).isEmpty());
        assertEquals("40.5 41.5 42.5", curve(l_objFresh));
        // Its value-table row shows it, a click on its key adds no second curve, and Delete on the
        // row removes it and blanks the row.
        JTable l_objTable = (JTable) ((JScrollPane) l_objFresh.m_objFwdCurveValTabel.getComponent(0)).getViewport().getView();
        // getDataVector gives the model's own row vector, so the later assertions on l_objRows see
        // the table's updates.
        Vector l_objRows = ((DefaultTableModel) l_objTable.getModel()).getDataVector();
        // Row 1 belongs to the 1W curve and shows its closes with two decimals.
        assertEquals("[1W, 40.50, 41.50, 42.50]", l_objRows.get(1).toString());
        // A second click on the 1W key, the one that must not add another curve.
        new ColorEditor(l_objFresh.m_objFwdCurveValTabel).actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, "1W"));
        Field l_objExecutor = MainFrameClass.class.getDeclaredField("m_objDemoExecutor");
        l_objExecutor.setAccessible(true);
        ((ExecutorService) l_objExecutor.get(l_objFresh)).submit(() -> { }).get();
        Vector<Indicator> l_objCurves = l_objFresh.m_objNewPlotterVector.get(0).m_objIndicatorConfigListVector;
        assertEquals(1, l_objCurves.size());
        SwingUtilities.invokeAndWait(() -> {
            l_objTable.setRowSelectionInterval(1, 1);
            // Delete is pressed with the 1W row selected.
            l_objTable.dispatchEvent(new KeyEvent(l_objTable, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
        });
        assertEquals(0, l_objCurves.size());
        // The row itself stays. Its values are blanked to null.
        assertEquals("[1W, null, null, null]", l_objRows.get(1).toString());
    }

    @Test
    public void theDataTableShowsTheValuesAtTheMouse() throws Exception {
        MainFrameClass l_objChart = load("TEST");
        new ColorEditor(l_objChart.m_objFwdCurveValTabel).actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, "1W"));
        // The display-table flag is waited on, which the mouse move below needs to have an effect.
        ChartPages.waitFor(() -> l_objChart.m_bCheckDisplayTable && l_objChart.m_nGetDataStatus == 0);
        Plotter l_objPlotter = l_objChart.m_objNewPlotterVector.get(0);
        // The move is sent on the event thread straight to the plot area, at the point the
        // assertions expect to fall on the second expiry.
        SwingUtilities.invokeAndWait(() -> l_objPlotter.m_objChartPlotArea.dispatchEvent(new MouseEvent(l_objPlotter.m_objChartPlotArea, MouseEvent.MOUSE_MOVED, 0, 0, Math.round(l_objPlotter.px * 1.5f), 50, 0, false)));
        // Draining the queue lets the table's update and layout finish before they are inspected.
        PageHost.drainEventQueue();
        // One table only, laid out on screen, holding 1W's close of the second expiry.
        Vector<JTable> l_objTables = new Vector<JTable>();
        // Each child of the display table is a scroll pane whose view is one table.
        for (Component l_objPane : l_objChart.m_objDisplayTable.getComponents())
            l_objTables.add((JTable) ((JScrollPane) l_objPane).getViewport().getView());
        assertEquals(1, l_objTables.size());
        // The table has to be showing and given a non-zero height, not just present.
        assertTrue(l_objTables.get(0).isShowing() && l_objTables.get(0).getParent().getHeight() > 0);
        // Column 1 holds the curve's name and column 2 its value.
        assertEquals("1W 41.50", l_objTables.get(0).getValueAt(0, 1) + " " + l_objTables.get(0).getValueAt(0, 2));
    }

    @Test
    public void getDataStatusAnswersForTheLoad() throws Exception {
        // Before any LoadChart the status is -1.
        assertEquals(-1, m_objHost.call("getDataStatus", ""));
        // A server that never answers holds the load.
        try (ServerSocket l_objSilent = new ServerSocket(0)) {
            // The address points to a port whose socket listens but never accepts or answers, so
            // the fetch cannot finish.
            m_objHost.call("LoadChart", ChartPages.embedArguments("TEST").replace(ChartPages.webAddress(), "http://127.0.0.1:" + l_objSilent.getLocalPort() + "/ChartData"));
            PageHost.drainEventQueue();
            // A load still waiting keeps the status at -1. The socket is closed at the end of the
            // try, before the normal load.
            assertEquals(-1, m_objHost.call("getDataStatus", ""));
        }
        MainFrameClass l_objChart = load("TEST");
        // After a completed load the status turns to 0.
        assertEquals(0, m_objHost.call("getDataStatus", ""));
        assertEquals(3, l_objChart.m_objNewPlotterVector.get(0).m_objData.size());
    }

    /**
     * Searches the containers depth-first and returns the first button whose text matches exactly,
     * or null.
     */
    private static AbstractButton button(Container f_objContainer, String f_strText) {
        for (Component l_objComponent : f_objContainer.getComponents()) {
            AbstractButton l_objButton = l_objComponent instanceof AbstractButton && f_strText.equals(((AbstractButton) l_objComponent).getText()) ? (AbstractButton) l_objComponent
                    : l_objComponent instanceof Container ? button((Container) l_objComponent, f_strText) : null;
            if (l_objButton != null)
                return l_objButton;
        }
        return null;
    }

    /** The plotter's own index-to-x or value-to-y conversion. */
    private static int coordinate(Plotter f_objPlotter, String f_strMethod, float f_nValue) throws Exception {
        // The conversion is looked up by name with one float argument. setAccessible allows the
        // call even when the method is not public.
        Method l_objMethod = Plotter.class.getDeclaredMethod(f_strMethod, float.class);
        l_objMethod.setAccessible(true);
        // The boxed Integer result is unboxed, which assumes the method returns an int.
        return (Integer) l_objMethod.invoke(f_objPlotter, f_nValue);
    }

    private static void mouse(Plotter f_objPlotter, int f_nId, int f_nX, int f_nY, int f_nButton, int f_nModifiers) throws Exception {
        // Each event carries the current time and a click count of 1. It is dispatched
        // synchronously on the event thread, so its effects are in place when mouse returns.
        SwingUtilities.invokeAndWait(() -> f_objPlotter.m_objChartPlotArea.dispatchEvent(new MouseEvent(f_objPlotter.m_objChartPlotArea, f_nId, System.currentTimeMillis(), f_nModifiers, f_nX, f_nY, 1, false, f_nButton)));
    }

    @Test
    public void inDeleteModeAClickDeletesTheCurveUnderTheMouseOnly() throws Exception {
        MainFrameClass l_objChart = load("TEST");
        new ColorEditor(l_objChart.m_objFwdCurveValTabel).actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, "1W"));
        Plotter l_objPlotter = l_objChart.m_objNewPlotterVector.get(0);
        Vector<Indicator> l_objCurves = l_objPlotter.m_objIndicatorConfigListVector;
        // A non-zero px is waited on as well, because the coordinates below are only meaningful
        // once the plot is laid out.
        ChartPages.waitFor(() -> l_objCurves.size() == 1 && l_objChart.m_nGetDataStatus == 0 && l_objPlotter.px > 0);
        // The "D" button turns on delete mode.
        SwingUtilities.invokeAndWait(() -> button(m_objHost.getApplet(), "D").doClick());
        // The 1W curve's second point, 41.5 (the price curve's is 51.5).
        int l_nX = coordinate(l_objPlotter, "GetXfromIndex", l_objPlotter.m_nStartIndex + 2);
        // Both coordinates come from the plotter's own conversions, so the clicks land on the
        // curve's point whatever the plot's size.
        int l_nY = coordinate(l_objPlotter, "GetYfromLTP", 41.5f);
        mouse(l_objPlotter, MouseEvent.MOUSE_MOVED, l_nX, l_nY + 20, MouseEvent.NOBUTTON, 0);
        // 20 px below the point is off the curve, so a left click there must delete nothing.
        mouse(l_objPlotter, MouseEvent.MOUSE_CLICKED, l_nX, l_nY + 20, MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK);
        assertEquals(1, l_objCurves.size());
        mouse(l_objPlotter, MouseEvent.MOUSE_MOVED, l_nX, l_nY, MouseEvent.NOBUTTON, 0);
        // Hovering on the point highlights indicator 0, the 1W curve.
        assertEquals(0, l_objPlotter.m_nIndicatorIndexOnHighLightingDelete);
        // A right click on the highlighted curve does not delete it.
        mouse(l_objPlotter, MouseEvent.MOUSE_CLICKED, l_nX, l_nY, MouseEvent.BUTTON3, InputEvent.BUTTON3_DOWN_MASK);
        assertEquals(1, l_objCurves.size());
        // Only a left click on the highlighted curve deletes it.
        mouse(l_objPlotter, MouseEvent.MOUSE_CLICKED, l_nX, l_nY, MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK);
        assertEquals(0, l_objCurves.size());
        // The price curve's three ticks are left untouched.
        assertEquals(3, l_objPlotter.m_objData.size());
    }

    @Test
    public void anEmptyAnswerLeavesNoCurveAndNoException() throws Exception {
        PrintStream l_objErr = System.err;
        ByteArrayOutputStream l_objCaught = new ByteArrayOutputStream();
        // System.err is captured during the load, so exceptions that are printed rather than
        // thrown can still be detected.
        System.setErr(new PrintStream(l_objCaught, true));
        try {
            assertTrue(load("NONE").m_objData.isEmpty());
        } finally {
            // The stream is restored before asserting, so output after this point reaches the real
            // error stream.
            System.setErr(l_objErr);
        }
        // The captured text is used as the failure message, so a failing run shows what was
        // printed.
        assertFalse(l_objCaught.toString(), l_objCaught.toString().contains("Exception"));
    }
}
