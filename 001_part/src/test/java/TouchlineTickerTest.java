/*
 * Drives a TouchlineTicker applet through its page host, calling its page methods by name with
 * string arguments. Each test steps the strip with MoveTicker and paints it into an 800 by 40
 * image. It then finds the first column that holds the header colour or an entry colour. The setup
 * stops the ticker first, so the only movement between two paints is the steps the test takes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.PageHost;

/** The ticker's jobs as its page drives them; the test moves the strip itself, one speed (400 px) a step. */
public class TouchlineTickerTest
{
	/**
	 * Plain RGB values that are compared with painted pixels once alpha is masked off. HIGH is
	 * expected for an entry whose net change is not negative, LOW for a negative one, and HEAD for
	 * the header.
	 */
	private static final int HIGH = 0x00FF00, LOW = 0xFF0000, HEAD = 0x0000FF;
	/**
	 * A touchline for segment 1, token 2885, with a net change of +1.25. The tests rely on the
	 * default profile granting it.
	 */
	private static final String ALPHA_UP = "100=1|105=1|102=1|101=2885|103=245.50|104=1200|106=1.25";
	private PageHost m_objHost;
	private TouchlineTicker m_objTicker;

	@Before
	public void open() throws Exception
	{
		m_objHost = new PageHost("src/test/resources/ticker.txt");
		m_objTicker = (TouchlineTicker) m_objHost.getApplet();
		// Stops the ticker and then sleeps briefly, so that the scroll offsets the tests compute
		// depend only on their own MoveTicker calls.
		m_objTicker.stop();
		Thread.sleep(50);
		strip(0);
	}

	@After
	public void close() throws Exception
	{
		m_objHost.close();
	}

	@Test
	public void initReadsTheParams() throws Exception
	{
		// call returns a boxed Short here, so the expected value is cast to short; an int would
		// box to Integer and never equal it.
		assertEquals((short) 0, m_objHost.call("isAppletInitialized", ""));
		// Before any message arrives, mid-strip is painted black.
		assertEquals(0x000000, strip(0).getRGB(400, 20) & 0xFFFFFF);
	}

	@Test
	public void aMessageShowsItsInstrumentUnderItsHeaderInTheHighColour() throws Exception
	{
		m_objHost.call("LoadDefaultProfile", "");
		m_objHost.call("AddOrUpdateHashTable", ALPHA_UP);
		// The entry must follow its header, so the first high-colour column lies right of the
		// header's first column.
		BufferedImage l_objStrip = strip(2);
		assertTrue(leftmost(l_objStrip, HEAD) >= 0 && leftmost(l_objStrip, HIGH) > leftmost(l_objStrip, HEAD));
	}

	@Test
	public void aLaterMessageReplacesTheInstrument() throws Exception
	{
		m_objHost.call("LoadDefaultProfile", "");
		m_objHost.call("AddOrUpdateHashTable", ALPHA_UP);
		// Same segment and token, so this message replaces the entry. Its net change of -0.25
		// turns it to the low colour, and no high pixel remains.
		m_objHost.call("AddOrUpdateHashTable", "100=1|105=1|102=1|101=2885|103=244.00|104=1300|106=-0.25");
		BufferedImage l_objStrip = strip(2);
		assertTrue(leftmost(l_objStrip, LOW) > 0 && leftmost(l_objStrip, HIGH) < 0);
	}

	@Test
	public void anAddedProfileGrantsItsMessages() throws Exception
	{
		// Segment 2 becomes visible only through this profile. The message has no volume tag 104,
		// and TickerData then stores an empty volume but still succeeds.
		assertEquals((short) 0, m_objHost.call("AddProfile", "2|1|1|500=GAMMA"));
		m_objHost.call("AddOrUpdateHashTable", "100=2|105=1|102=1|101=500|103=98.40|106=0.60");
		assertTrue(leftmost(strip(2), HIGH) > 0);
	}

	@Test
	public void messagesNoProfileAllowsAreNotShown() throws Exception
	{
		m_objHost.call("LoadDefaultProfile", "");
		// Code 2 makes the key 1|1|2, which is not a touchline. The next message's token 9999 is
		// not among the profile's instruments, so no header is drawn at all.
		m_objHost.call("AddOrUpdateHashTable", "100=1|105=1|102=2|101=2885|103=245.50|106=1.25");
		m_objHost.call("AddOrUpdateHashTable", "100=1|105=1|102=1|101=9999|103=10.00|106=0.10");
		assertEquals(-1, leftmost(strip(2), HEAD));
	}

	@Test
	public void clearTickerEmptiesIt() throws Exception
	{
		m_objHost.call("LoadDefaultProfile", "");
		m_objHost.call("AddOrUpdateHashTable", ALPHA_UP);
		m_objHost.call("ClearTicker", "");
		assertEquals(-1, leftmost(strip(2), HEAD));
	}

	@Test
	public void theStripScrollsLeftAndADragToTheRightReversesIt() throws Exception
	{
		m_objHost.call("LoadDefaultProfile", "");
		m_objHost.call("AddOrUpdateHashTable", ALPHA_UP);
		// One step moves the header 400 px left, so the second paint is expected at l_nX - 400.
		int l_nX = leftmost(strip(1), HEAD);
		assertEquals(l_nX - 400, leftmost(strip(1), HEAD));
		// A move to x 100 and then a drag to x 150, a 50 px drag to the right. After it, the next
		// step lands the header at l_nX + 3, which is 403 px right of its previous place.
		m_objTicker.dispatchEvent(new MouseEvent(m_objTicker, MouseEvent.MOUSE_MOVED, 0, 0, 100, 20, 0, false));
		m_objTicker.dispatchEvent(new MouseEvent(m_objTicker, MouseEvent.MOUSE_DRAGGED, 0, 0, 150, 20, 0, false));
		assertEquals(l_nX - 400 + 3 + 400, leftmost(strip(1), HEAD));
	}

	@Test
	public void putInFrameMovesItToAWindowWhoseClosingPutsItBack() throws Exception
	{
		// Keeps the applet's original container, so the test can check that closing the frame
		// returns the applet to that same container.
		Container l_objPage = m_objTicker.getParent();
		m_objHost.call("putInFrame", "");
		AttchFrame l_objFrame = (AttchFrame) m_objTicker.getParent();
		assertTrue(l_objFrame.isShowing());
		l_objFrame.dispatchEvent(new WindowEvent(l_objFrame, WindowEvent.WINDOW_CLOSING));
		assertSame(l_objPage, m_objTicker.getParent());
		// Not displayable means the frame was disposed when it closed, not just hidden.
		assertTrue(!l_objFrame.isDisplayable());
	}

	/** Moves the strip that many steps, then paints it. */
	private BufferedImage strip(int f_nSteps)
	{
		for (int i = 0; i < f_nSteps; i++)
			m_objTicker.MoveTicker();
		BufferedImage l_objImage = new BufferedImage(800, 40, BufferedImage.TYPE_INT_RGB);
		// update paints through the image's Graphics, so the test reads the strip without any
		// screen.
		m_objTicker.update(l_objImage.getGraphics());
		return l_objImage;
	}

	/** The first column holding a pixel of that colour, -1 for none. */
	private static int leftmost(BufferedImage f_objImage, int f_nRgb)
	{
		// Scans column by column, so the first match is the leftmost column. The alpha byte that
		// getRGB adds is masked off before comparing.
		for (int x = 0; x < f_objImage.getWidth(); x++)
			for (int y = 0; y < f_objImage.getHeight(); y++)
				if ((f_objImage.getRGB(x, y) & 0xFFFFFF) == f_nRgb)
					return x;
		return -1;
	}
}
