/*
 * Fetches TEST's intraday quotes from a local MarketDataServer through a ChartDataFetcher and
 * checks the volume that each 30-minute bar ends up with.
 */
package GalneTec;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

import Chart.InstrumentConfiguration;
import Chart.MainFrameClass;
import Chart.Tick;
import stubs.MarketDataServer;

public class ChartDataFetcherTest {

    @Test
    public void intradayQuotesTakeTheirVolumeFromTheDaysCumulativeVolume() throws Exception {
        // Port 0 is requested, and the URL below is built from the port that getPort() reports.
        MarketDataServer l_objServer = new MarketDataServer(0, "src/test/resources/market.csv", "20261211153000");
        try {
            ChartDataFetcher l_objFetcher = new ChartDataFetcher();
            l_objFetcher.AddInstrument(new InstrumentConfiguration("KEY1", "TEST", "TEST", "TEST", 2, 0, 90000, 153000, 0, 1.0f), 1000,
                    "http://127.0.0.1:" + l_objServer.getPort() + "/ChartData", 0, new MainFrameClass());
            StringBuilder l_objBars = new StringBuilder();
            // Each bar from the start date on is written as time=volume for the comparison below.
            for (Tick l_objTick : l_objFetcher.getQuotes("TEST", true, 30, 20261201000000L))
                l_objBars.append(l_objTick.m_nDateTime).append('=').append(l_objTick.m_nVolume).append(' ');
            // The second day starts again from its own cumulative volume.
            assertEquals("20261210093000=300 20261210100000=200 20261211093000=400 20261211100000=100", l_objBars.toString().trim());
        } finally {
            // Closed in finally so that a failed assertion does not leave the server running.
            l_objServer.close();
        }
    }
}
