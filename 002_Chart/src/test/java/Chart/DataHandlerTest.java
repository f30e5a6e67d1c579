package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import GalneTec.ChartDataFetcher;
import stubs.PageHost;

/** The data handler of EmbedCurveApplet's chart of TEST, on the tests' data file (as of 11 Dec 2026). */
public class DataHandlerTest {

    private PageHost m_objHost;

    @After
    public void close() throws Exception {
        // m_objHost is set only in chart(), so every test here has to call chart() first.
        m_objHost.close();
    }

    /** The chart once its curve and its instrument's daily bars (the menus' period) are in. */
    private MainFrameClass chart() throws Exception {
        m_objHost = ChartPages.open("applet GalneTec.EmbedCurveApplet 700 700");
        m_objHost.call("LoadChart", ChartPages.embedArguments("TEST"));
        // A RuntimeException while the applet is still building its chart counts as not ready yet.
        ChartPages.waitFor(() -> {
            try {
                MainFrameClass l_objChart = ChartPages.chart(m_objHost.getApplet());
                // A status of 0 alone is not enough; TEST's last tick at 50.5 shows its daily bars
                // are in too.
                return l_objChart.m_nGetDataStatus == 0 && l_objChart.m_objHandler.GetLastTick("TEST") == 50.5f;
            } catch (RuntimeException ex) {
                return false;
            }
        });
        return ChartPages.chart(m_objHost.getApplet());
    }

    /**
     * The one price goes in every price argument, as a tick from the live feed.
     */
    private static void tick(MainFrameClass f_objChart, long f_nDateTime, float f_nLTP) {
        ((ChartDataFetcher) f_objChart.m_objDataFetcher).Update(f_objChart.m_objBasicInstrumentConfiguration, f_nDateTime, f_nLTP, f_nLTP, f_nLTP, f_nLTP, f_nLTP, 2000, 12000);
    }

    private static String closes(MainFrameClass f_objChart) {
        StringBuilder l_objCloses = new StringBuilder();
        for (Tick l_objTick : f_objChart.m_objData)
            l_objCloses.append(l_objTick.m_nLTP).append(' ');
        return l_objCloses.toString().trim();
    }

    @Test
    public void aLiveTickChangesTheChartsLastPoint() throws Exception {
        MainFrameClass l_objChart = chart();
        tick(l_objChart, 20261211150000L, 55f);
        // A tick of a later day than the last bar adds a third bar instead of changing the second.
        ChartPages.waitFor(() -> closes(l_objChart).equals("40.5 50.5 55.0"));
        // A tick of the same day merges into that day's bar.
        tick(l_objChart, 20261211151000L, 56f);
        ChartPages.waitFor(() -> closes(l_objChart).equals("40.5 50.5 56.0"));
        Tick l_objLast = l_objChart.m_objData.lastElement();
        // The merged bar keeps its day at midnight as its time, the first tick's 55 as open and
        // the later 56 as high.
        assertEquals("20261211000000 55.0 56.0", l_objLast.m_nDateTime + " " + l_objLast.m_nOpen + " " + l_objLast.m_nHigh);
    }

    /** Columns of the plot with a pixel of the separation lines' colour. */
    private static int magentaColumns(Plotter f_objPlotter) throws Exception {
        BufferedImage l_objImage = new BufferedImage(f_objPlotter.m_objChartPlotArea.getWidth(), f_objPlotter.m_objChartPlotArea.getHeight(), BufferedImage.TYPE_INT_RGB);
        // Started and painted on the event dispatch thread, as Swing painting expects.
        SwingUtilities.invokeAndWait(() -> {
            f_objPlotter.start();
            f_objPlotter.m_objChartPlotArea.paint(l_objImage.getGraphics());
        });
        int l_nColumns = 0;
        for (int x = 0; x < l_objImage.getWidth(); x++) {
            for (int y = 0; y < l_objImage.getHeight(); y++) {
                Color l_objPixel = new Color(l_objImage.getRGB(x, y));
                // Loose thresholds accept blended magenta pixels; the break counts each column
                // once.
                if (l_objPixel.getRed() > 200 && l_objPixel.getBlue() > 200 && l_objPixel.getGreen() < 160) {
                    l_nColumns++;
                    break;
                }
            }
        }
        return l_nColumns;
    }

    @Test
    public void theSeparationLinesAreDrawnOnceSettingsTurnsThemOn() throws Exception {
        MainFrameClass l_objChart = chart();
        // 30-minute bars of the month (two trading days), then a live tick: the chart shows them.
        l_objChart.m_objHandler.getData(new ChartTypes((short) 2, 30, true, "1 Month", false), "TEST", true, 30);
        tick(l_objChart, 20261211150000L, 55f);
        ChartPages.waitFor(() -> l_objChart.m_objData.size() == 5);
        // Both colours are set so the line shows whichever one it uses; before the check box is
        // clicked nothing may be magenta.
        l_objChart.m_objChartSetting.m_objIntradayEvenColor = l_objChart.m_objChartSetting.m_objIntradayOddColor = Color.MAGENTA;
        Plotter l_objPlotter = l_objChart.m_objNewPlotterVector.get(0);
        assertEquals(0, magentaColumns(l_objPlotter));
        SwingUtilities.invokeAndWait(() -> l_objChart.m_objChartSetting.m_objIntradaySeparationLineCheckBox.doClick());
        // One line, where the second day starts (the first bar is not marked).
        int l_nColumns = magentaColumns(l_objPlotter);
        // The line may be one or two pixels wide, so one or two columns pass.
        assertTrue(String.valueOf(l_nColumns), l_nColumns >= 1 && l_nColumns <= 2);
    }
}
