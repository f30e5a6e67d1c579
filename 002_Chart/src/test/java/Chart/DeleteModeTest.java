package Chart;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.PageHost;

/** The tool bar's D button on EmbedCurveApplet, on the tests' data file (as of 11 Dec 2026). */
public class DeleteModeTest {

    private PageHost m_objHost;

    @Before
    public void open() throws Exception {
        m_objHost = ChartPages.open("applet GalneTec.EmbedCurveApplet 700 700", "param ApplicationID 1");
    }

    @After
    public void close() throws Exception {
        m_objHost.close();
    }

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
        Method l_objMethod = Plotter.class.getDeclaredMethod(f_strMethod, float.class);
        l_objMethod.setAccessible(true);
        return (Integer) l_objMethod.invoke(f_objPlotter, f_nValue);
    }

    private static void mouse(Plotter f_objPlotter, int f_nId, int f_nX, int f_nY, int f_nButton, int f_nModifiers) throws Exception {
        SwingUtilities.invokeAndWait(() -> f_objPlotter.m_objChartPlotArea.dispatchEvent(new MouseEvent(f_objPlotter.m_objChartPlotArea, f_nId, System.currentTimeMillis(), f_nModifiers, f_nX, f_nY, 1, false, f_nButton)));
    }

    @Test
    public void inDeleteModeAClickDeletesTheCurveUnderTheMouseOnly() throws Exception {
        assertEquals(0, m_objHost.call("LoadChart", ChartPages.embedArguments("TEST")));
        MainFrameClass l_objChart = ChartPages.chart(m_objHost.getApplet());
        ChartPages.waitFor(() -> "TEST".equals(l_objChart.m_strSymbol) && l_objChart.m_nGetDataStatus == 0);
        new ColorEditor(l_objChart.m_objFwdCurveValTabel).actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, "1W"));
        Plotter l_objPlotter = l_objChart.m_objNewPlotterVector.get(0);
        Vector<Indicator> l_objCurves = l_objPlotter.m_objIndicatorConfigListVector;
        ChartPages.waitFor(() -> l_objCurves.size() == 1 && l_objChart.m_nGetDataStatus == 0 && l_objPlotter.px > 0);
        SwingUtilities.invokeAndWait(() -> button(m_objHost.getApplet(), "D").doClick());
        // The 1W curve's second point, 41.5 (the price curve's is 51.5).
        int l_nX = coordinate(l_objPlotter, "GetXfromIndex", l_objPlotter.m_nStartIndex + 2);
        int l_nY = coordinate(l_objPlotter, "GetYfromLTP", 41.5f);
        mouse(l_objPlotter, MouseEvent.MOUSE_MOVED, l_nX, l_nY + 20, MouseEvent.NOBUTTON, 0);
        mouse(l_objPlotter, MouseEvent.MOUSE_CLICKED, l_nX, l_nY + 20, MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK);
        assertEquals(1, l_objCurves.size());
        mouse(l_objPlotter, MouseEvent.MOUSE_MOVED, l_nX, l_nY, MouseEvent.NOBUTTON, 0);
        assertEquals(0, l_objPlotter.m_nIndicatorIndexOnHighLightingDelete);
        mouse(l_objPlotter, MouseEvent.MOUSE_CLICKED, l_nX, l_nY, MouseEvent.BUTTON3, InputEvent.BUTTON3_DOWN_MASK);
        assertEquals(1, l_objCurves.size());
        mouse(l_objPlotter, MouseEvent.MOUSE_CLICKED, l_nX, l_nY, MouseEvent.BUTTON1, InputEvent.BUTTON1_DOWN_MASK);
        assertEquals(0, l_objCurves.size());
    }
}
