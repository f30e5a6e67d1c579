/*
 * Feeds a QuadCurvePanel the points of TEST.POINTS and drives a MyMouseListener with hand-made
 * press, drag and release events. It then checks both the moved point and the repainted curve by
 * reading pixels from an off-screen paint.
 */
package TEMp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class MyMouseListenerTest {

    /**
     * Opaque ARGB, the form getRGB reports for pixels of a TYPE_INT_ARGB image.
     */
    private static final int CURVE_RGB = 0xFF00FFFF;

    @Test
    public void draggingAPointMovesItAndReshapesItsCurve() {
        QuadCurvePanel qPanel = new QuadCurvePanel();
        MyMouseListener mouseListener = new MyMouseListener(qPanel);
        for (Point p : TEST.POINTS) {
            qPanel.addPoint(p);
        }
        // Sized to match the 600 by 450 image that pixel() paints into.
        qPanel.setSize(600, 450);
        // Middle of the first curve: (P0 + 2 P1 + P2) / 4 = (139.25, 111.25).
        assertEquals(CURVE_RGB, pixel(qPanel, 139, 111));

        // Grab the control point (192,45) 3 px right of and 2 px below its centre, drag it 100 px down.
        mouseListener.mousePressed(event(qPanel, MouseEvent.MOUSE_PRESSED, 195, 47));
        mouseListener.mouseDragged(event(qPanel, MouseEvent.MOUSE_DRAGGED, 195, 147));
        mouseListener.mouseReleased(event(qPanel, MouseEvent.MOUSE_RELEASED, 195, 147));

        // The grab offset is kept: pressed at (195,47) and released at (195,147), the centre moves
        // from (192,45) by (0,100).
        assertEquals(new Point(192, 145), qPanel.getPointCenter(1));
        // The curve's middle moved half the drag: to (139.25, 161.25).
        assertEquals(CURVE_RGB, pixel(qPanel, 139, 161));
        // The curve's old middle is no longer drawn.
        assertNotEquals(CURVE_RGB, pixel(qPanel, 139, 111));
    }

    private static MouseEvent event(QuadCurvePanel source, int id, int x, int y) {
        return new MouseEvent(source, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1);
    }

    private static int pixel(QuadCurvePanel panel, int x, int y) {
        // A fresh image is made for each call, so each read shows only the panel's current state.
        BufferedImage image = new BufferedImage(600, 450, BufferedImage.TYPE_INT_ARGB);
        panel.paint(image.getGraphics());
        return image.getRGB(x, y);
    }
}
