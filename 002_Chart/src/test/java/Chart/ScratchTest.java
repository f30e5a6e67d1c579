package Chart;

import org.junit.Test;
import stubs.PageHost;

public class ScratchTest {
    @Test
    public void scratch() throws Exception {
        PageHost h = ChartPages.open("applet GalneTec.CompareCurveApplet 700 700", "param ApplicationID 1");
        h.call("LoadChart", ChartPages.embedArguments("TEST") + ";0");
        MainFrameClass c = ChartPages.chart(h.getApplet());
        ChartPages.waitFor(() -> c.m_nGetDataStatus == 0 && c.m_objData.size()==3);
        h.call("LoadChart", ChartPages.embedArguments("OTHER") + ";0");
        ChartPages.waitFor(() -> c.m_objNewPlotterVector.get(0).m_objIndicatorConfigListVector.size() == 1 && c.m_nGetDataStatus == 0);
        Thread.sleep(500);
        javax.swing.SwingUtilities.invokeAndWait(() -> c.actionPerformed(new java.awt.event.ActionEvent(new javax.swing.JMenuItem(), 0, "Performance Spread")));
        Thread.sleep(1000); PageHost.drainEventQueue();
        for (Plotter p : c.m_objNewPlotterVector)
            System.out.println("DUMP " + p.getBounds() + " area=" + p.m_objChartPlotArea.getSize() + " data=" + p.m_objData.size() + " px=" + p.px + " py=" + p.py + " min=" + p.m_nGlobalMin + " max=" + p.m_nGlobalMax + " idx=" + p.m_nStartIndex + "-" + p.m_nEndIndex + " cx=" + (p.m_objCXAxis!=null) + " perf=" + c.m_objPerfSortedMap.size());
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(700,700,java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.swing.SwingUtilities.invokeAndWait(() -> c.paint(img.getGraphics()));
        javax.imageio.ImageIO.write(img, "png", new java.io.File("/tmp/scratch.png"));
        h.close();
    }
}
