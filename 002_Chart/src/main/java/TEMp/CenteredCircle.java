package TEMp;

import java.awt.Point;
import java.awt.geom.Ellipse2D;

/**
 * A circle of a fixed radius around a centre point: the shape painted for each point of
 * QuadCurvePanel and hit-tested by MyMouseListener.
 */
@SuppressWarnings("serial")
class CenteredCircle extends Ellipse2D.Double {
    private int radius;

    public CenteredCircle(Point center, int radius) {
        // The radius is set first because setCenter reads it to size the frame.
        this.radius = radius;
        setCenter(center);
    }

    /**
     * A copy of the centre, so the caller cannot move the circle through it.
     */
    public Point getCenter() {
        return new Point((int) getCenterX(), (int) getCenterY());
    }

    public void setCenter(Point center) {
        // The frame has side 2*radius. A centre (50,50) with radius 5 spans 45 to 55.
        setFrame(center.x - radius, center.y - radius, 2 * radius, 2 * radius);
    }
}
