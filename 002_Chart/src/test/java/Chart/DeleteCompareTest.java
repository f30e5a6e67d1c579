/*
 * Drives the chart applets through a PageHost the way a page and a user do, then deletes a curve
 * and checks what the chart and its data handler keep. Each test opens its own host, either
 * directly or through compare(), and the shared @After closes it. A curve is deleted one of two
 * ways: by the Delete button of the price plotter's config frame, confirmed by answering Yes in
 * the modal JOptionPane, or by the Delete key on a selected row of the value table. The tests poll
 * with ChartPages.waitFor rather than asserting at once, since the chart's state changes after the
 * calls return.
 */
package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import stubs.PageHost;

/** Deleting a compared curve as the user does, on the tests' data file (as of 11 Dec 2026). */
public class DeleteCompareTest {

    private PageHost m_objHost;

    @After
    public void close() throws Exception {
        m_objHost.close();
    }

    /**
     * Returns the plotter's own list rather than a copy, so each call inside a waitFor sees the
     * entries as they change.
     */
    private static Vector<Indicator> priceList(MainFrameClass f_objChart) {
        return f_objChart.m_objNewPlotterVector.get(0).m_objIndicatorConfigListVector;
    }

    /** The comparison page (at most two instruments): TEST's one-day curve, then OTHER's compared with it. */
    private MainFrameClass compare() throws Exception {
        m_objHost = ChartPages.open("applet GalneTec.CompareCurveApplet 700 700", "param MaxComparasionChartAllowed 2");
        m_objHost.call("LoadChart", ChartPages.embedArguments("TEST") + ";0");
        // Taken after the first load, because the second load must reach this same chart, which
        // then holds OTHER as a compared curve in its price list.
        MainFrameClass l_objChart = ChartPages.chart(m_objHost.getApplet());
        m_objHost.call("LoadChart", ChartPages.embedArguments("OTHER") + ";0");
        // Ready once the price list holds one entry and OTHER's last tick is in, so every deletion
        // starts from loaded data.
        ChartPages.waitFor(() -> priceList(l_objChart).size() == 1 && l_objChart.m_objHandler.GetLastTick("OTHER") == 9.5f);
        return l_objChart;
    }

    /** The compared curve's Delete in the price plotter's config frame, answered Yes. */
    private static void deleteInConfigFrame(MainFrameClass f_objChart) throws Exception {
        Plotter l_objPlotter = f_objChart.m_objNewPlotterVector.get(0);
        // The Delete button is searched for inside the config panel kept for the compared curve,
        // which is the price list's only entry.
        JButton l_objDelete = button(l_objPlotter.m_objGeneralizeConfigFrame.m_objGeneralConfigPanelHash.get(priceList(f_objChart).get(0)).m_objMainPanel, "Delete");
        // invokeLater is used because the click shows a modal confirm dialog that does not return
        // until it is answered; invokeAndWait would block this thread before it could answer.
        SwingUtilities.invokeLater(l_objDelete::doClick);
        // A one-slot array lets the polling lambda hand the found pane back, since a lambda may
        // only capture effectively final locals.
        JOptionPane[] l_arrConfirm = new JOptionPane[1];
        ChartPages.waitFor(() -> {
            // Any showing JDialog is taken to hold the JOptionPane as its first content component;
            // the cast fails if some other dialog is showing.
            for (Window l_objWindow : Window.getWindows())
                if (l_objWindow instanceof JDialog && l_objWindow.isShowing())
                    l_arrConfirm[0] = (JOptionPane) ((JDialog) l_objWindow).getContentPane().getComponent(0);
            return l_arrConfirm[0] != null;
        });
        // Setting the value on the event thread closes the dialog with Yes, just as pressing its
        // button does.
        SwingUtilities.invokeAndWait(() -> l_arrConfirm[0].setValue(JOptionPane.YES_OPTION));
        ChartPages.waitFor(() -> priceList(f_objChart).isEmpty());
        // Drained so that events queued by the deletion have run before the callers assert.
        PageHost.drainEventQueue();
    }

    /**
     * Depth-first search by button text that returns the first match, or null when none is found.
     */
    private static JButton button(Container f_objContainer, String f_strText) {
        for (Component l_objComponent : f_objContainer.getComponents()) {
            if (l_objComponent instanceof JButton && f_strText.equals(((JButton) l_objComponent).getText()))
                return (JButton) l_objComponent;
            if (l_objComponent instanceof Container && button((Container) l_objComponent, f_strText) != null)
                return button((Container) l_objComponent, f_strText);
        }
        return null;
    }

    @Test
    public void theValueTablesDeleteRemovesACurveDrawnWithAStudy() throws Exception {
        m_objHost = ChartPages.open("applet GalneTec.EmbedCurveApplet 700 700", "param ApplicationID 1");
        m_objHost.call("LoadChart", ChartPages.embedArguments("TEST"));
        MainFrameClass l_objChart = ChartPages.chart(m_objHost.getApplet());
        // A finished fetch and three daily bars mean TEST is loaded.
        ChartPages.waitFor(() -> l_objChart.m_nGetDataStatus == 0 && l_objChart.m_objData.size() == 3);
        // Adds the study through the chart's own action handler on the event thread, as a menu
        // pick would.
        SwingUtilities.invokeAndWait(() -> l_objChart.actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, "Moving Average")));
        new ColorEditor(l_objChart.m_objFwdCurveValTabel).actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, "1W"));
        // Two entries are expected: the study and the curve added by the "1W" action.
        ChartPages.waitFor(() -> priceList(l_objChart).size() == 2 && l_objChart.m_nGetDataStatus == 0);
        // The value table's JTable sits in the viewport of the table's first component, a scroll
        // pane.
        JTable l_objTable = (JTable) ((JScrollPane) l_objChart.m_objFwdCurveValTabel.getComponent(0)).getViewport().getView();
        SwingUtilities.invokeAndWait(() -> {
            l_objTable.setRowSelectionInterval(1, 1);
            // A VK_DELETE key press goes to the table with row 1 selected; afterwards only the
            // study should remain, and the price data should keep its three bars.
            l_objTable.dispatchEvent(new KeyEvent(l_objTable, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
        });
        assertEquals(1, priceList(l_objChart).size());
        assertTrue(priceList(l_objChart).get(0) instanceof MovingAverage);
        assertEquals(3, l_objChart.m_objData.size());
    }

    @Test
    public void aComparedInstrumentWithFewerExpiriesThanTheViewLeavesTheDataHandler() throws Exception {
        MainFrameClass l_objChart = compare();
        deleteInConfigFrame(l_objChart);
        // 1e-11f, compared with zero delta, is the value GetLastTick gives once OTHER is gone from
        // the handler.
        assertEquals(1e-11f, l_objChart.m_objHandler.GetLastTick("OTHER"), 0f);
        assertEquals(3, l_objChart.m_objData.size());
    }

    @Test
    public void aDeletedInstrumentCanBeComparedAgain() throws Exception {
        MainFrameClass l_objChart = compare();
        deleteInConfigFrame(l_objChart);
        // LoadChart answers 0 for the same key again, so nothing left by the deletion blocks a new
        // comparison.
        assertEquals(0, m_objHost.call("LoadChart", ChartPages.embedArguments("OTHER") + ";0"));
        ChartPages.waitFor(() -> priceList(l_objChart).size() == 1 && l_objChart.m_nGetDataStatus == 0);
        // The new entry compares against OTHER again.
        assertEquals("OTHER", ((CompareSecurity) priceList(l_objChart).get(0)).getCompareSecurity());
    }
}
