/*
 * Checks three controls on their own. Both date pickers must block their Show call on the event
 * thread while they are on screen, yet still let queued events run. A message time counted in
 * seconds from the 1980 offset must come out as an India-time date even with the default zone
 * forced to UTC. A check box must take its selection from the default value string once its type
 * is set.
 */
package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The date pickers and the check box of an indicator's configuration. */
public class ChartControlsTest {

    @Test(timeout = 30000)
    public void aDatePickerShownFromTheEventThreadOpensAndStillTakesEvents() throws Exception {
        JFrame l_objFrame = new JFrame();
        JButton l_objButton = new JButton("Custom 1");
        l_objFrame.add(l_objButton);
        l_objFrame.pack();
        l_objFrame.setVisible(true);
        try {
            // Both picker kinds go through the same steps. Each round gets its own flag, so a Show
            // returning in the first round cannot satisfy the wait of the second.
            for (Component l_objPicker : new Component[] {new DatePicker(null), new AWTDatePicker(null)}) {
                AtomicBoolean l_bReturned = new AtomicBoolean();
                // Show is called from inside an event, as a click would call it. The flag is set
                // only after Show comes back.
                SwingUtilities.invokeLater(() -> {
                    if (l_objPicker instanceof DatePicker)
                        ((DatePicker) l_objPicker).Show(l_objButton, 0, l_objButton.getHeight());
                    else
                        ((AWTDatePicker) l_objPicker).Show(l_objButton, 0, l_objButton.getHeight());
                    l_bReturned.set(true);
                });
                ChartPages.waitFor(l_objPicker::isShowing);
                // With the picker already on screen the flag is still false, which shows Show is
                // still blocking.
                assertFalse(l_bReturned.get());
                // Show returns once the picker is hidden, as a picked day hides it.
                SwingUtilities.invokeLater(() -> l_objPicker.setVisible(false));
                // The hide was posted while Show was blocking, so it can only run if Show keeps
                // the event queue going. If it does not, the flag never sets and the timeout fails
                // the test.
                ChartPages.waitFor(l_bReturned::get);
            }
        } finally {
            l_objFrame.dispose();
        }
    }

    @Test
    public void aMessageTimeIsADateInIST() {
        TimeZone l_objZone = TimeZone.getDefault();
        // UTC is forced so that half past midnight in India falls on the previous day in the
        // default zone. A result formatted in the default zone would then give the wrong date.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            long l_nSeconds = ZonedDateTime.of(2026, 12, 11, 0, 30, 0, 0, ZoneId.of("Asia/Kolkata")).toEpochSecond();
            // Subtracting the constant turns seconds from 1970 into the 1980-based count that
            // getMsgDateTime takes. The cast to int is safe because the count fits.
            assertEquals("2026-12-11", new DatePicker(null).getMsgDateTime((int) (l_nSeconds - DatePicker.TIME_IN_SECS_FROM_1970_TO_1980)));
        } finally {
            // The old default zone is put back even if the assertion fails, since the zone is
            // JVM-wide.
            TimeZone.setDefault(l_objZone);
        }
    }

    @Test
    public void aCheckBoxTakesItsDefaultValue() {
        GeneralizeCheckBox l_objCheckBox = new GeneralizeCheckBox(null);
        l_objCheckBox.setDefaultValue("false");
        // The type is set after the default value. The assertion relies on setType applying the
        // "false" given just before.
        l_objCheckBox.setType(1);
        assertFalse(l_objCheckBox.isSelected());
    }
}
