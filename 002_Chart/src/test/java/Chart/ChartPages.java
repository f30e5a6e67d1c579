package Chart;

import java.applet.Applet;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.swing.JApplet;

import stubs.MarketDataServer;
import stubs.PageHost;

/** The market-data stand-in on the tests' data file, and applet pages that load from it. */
class ChartPages {

    private static MarketDataServer s_objServer;

    /** The web address of the stand-in, started on a free port at its first use. */
    static synchronized String webAddress() throws Exception {
        if (s_objServer == null)
            s_objServer = new MarketDataServer(0, "src/test/resources/market.csv", "20261211153000");
        return "http://127.0.0.1:" + s_objServer.getPort() + "/ChartData";
    }

    /** Shows a page of these lines ("applet …", "param …") and runs its init and start. */
    static PageHost open(String... f_arrLines) throws Exception {
        File l_objPage = File.createTempFile("page", ".txt");
        // The page file is removed when the JVM exits.
        l_objPage.deleteOnExit();
        Files.write(l_objPage.toPath(), String.join("\n", f_arrLines).getBytes());
        return new PageHost(l_objPage.getPath());
    }

    /** EmbedCurveApplet's sixteen LoadChart arguments for an instrument of the data file. */
    static String embedArguments(String f_strSearchKey) throws Exception {
        return "KEY1;user;" + f_strSearchKey + ";" + f_strSearchKey + ";" + f_strSearchKey + ";2;0;90000;153000;1000;" + webAddress() + ";;;0;0;1";
    }

    /** FloatingCurveApplet's fifteen LoadChart arguments for an instrument of the data file, its symbol in lower case. */
    static String floatingArguments(String f_strSearchKey) {
        // Fifteen fields with no web address.
        return "1;" + f_strSearchKey + ";" + f_strSearchKey.toLowerCase() + ";" + f_strSearchKey + ";2;0;90000;153000;1000;-;0;-;0;0;1";
    }

    /** The chart an applet shows. */
    static MainFrameClass chart(Applet f_objApplet) {
        // This expects the chart to be the content pane's first component; anything else throws
        // ClassCastException.
        return (MainFrameClass) ((JApplet) f_objApplet).getContentPane().getComponent(0);
    }

    /** Waits up to ten seconds for the condition, letting the event thread run. */
    static void waitFor(BooleanSupplier f_objCondition) throws Exception {
        // At most 100 tries of 100 ms, the ten seconds.
        for (int i = 0; i < 100 && !f_objCondition.getAsBoolean(); i++) {
            Thread.sleep(100);
            // Draining lets pending event-thread work finish before the condition is read again.
            PageHost.drainEventQueue();
        }
        // A final check, so a condition met during the last sleep still passes.
        if (!f_objCondition.getAsBoolean())
            throw new AssertionError("timed out");
    }
}
