package TEMp;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.QuadCurve2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A JPanel that displays a connected series of points and quad curves.
 *
 * The points and curves are connected respecting the order that they are
 * added, regardless of the <code>x</code>, <code>y</code> coordinates used,
 * which can be any values.
 *
 * P1 P2 P3 form the first curve with the two end points P1, P3 and the
 * control point P2. P3 P4 P5 form the next curve with P4 as its control
 * point, and so on, each curve starting at the end point of the previous one.
 *
 */
class QuadCurvePanel extends JPanel {
    /**
     * Colours of the end points; control points use the red set below.
     */
    private static final Color POINT_COLOR = Color.blue;
    private static final Color CONTROL_POINT_COLOR = Color.red;
    private static final Color POINT_COLOR_BORDER = POINT_COLOR.darker().darker();
    private static final Color CONTROL_POINT_COLOR_BORDER = CONTROL_POINT_COLOR.darker().darker();
    private static final int CIRCLE_RADIUS = 8;

    private static final float STROKE_WIDTH = 4f;
    private static final Stroke CURVE_STROKE = new BasicStroke(STROKE_WIDTH);
    private static final Color CURVE_COLOR = new Color(0, 255, 255);

    private List<CenteredCircle> points = new ArrayList<CenteredCircle>();
    private List<QuadCurve2D> curves = new ArrayList<QuadCurve2D>();

    /**
     * When false, only the curves are painted.
     */
    private boolean showPoints = true;

    /**
     * Add a point
     *
     * @param   p           the location of the point
     */
    public void addPoint(Point p) {
        // Even indices become end points and odd indices control points, so the order of calls
        // fixes each point's role.
        points.add(new CenteredCircle(p, CIRCLE_RADIUS));

        calcCurves();
    }

    /**
     * Get the index of the valid point that contains the given 
     * <code>Point p</code> or -1
     *
     * @param   p           the point
     * @return              the index of the point or -1 if not found
     */
    public int getPointIndex(Point p) {
        // Scans from the last point so that, where circles overlap, the one painted last (on top)
        // is picked.
        for (int i = points.size() - 1; i >= 0; i--) {
            if (points.get(i).contains(p))  {
                return i;
            }
        }

        return -1;
    }

    /**
     * Get a point center given the point's index
     *
     * @param   index       the point's index
     * @return              the point
     *
     * @throws IllegalArgumentException
     */
    public Point getPointCenter(int index) {
        // Checked here so a bad index fails with a message rather than an index error from the
        // list.
        if (index < 0 || index >= points.size()) {
            throw new IllegalArgumentException("bad point index: " + index);
        }

        return points.get(index).getCenter();
    }

    /**
     * Move a point
     *
     * @param   index       the point's index
     * @param   newLoc      the new location of the point
     *
     * @throws IllegalArgumentException
     */
    public void movePoint(int index, Point newLoc) {
        if (index < 0 || index >= points.size()) {
            throw new IllegalArgumentException("bad point index");
        }

        points.get(index).setCenter(newLoc);
    }

    /**
     * Recalculate the array of Bezier curves based on the data in <code>points</code>
     */
    public void calcCurves() {
        int numPoints = points.size();
        // With two points or fewer no curve can be formed, and the existing curves are left
        // unchanged.
        if (numPoints > 2) {
            curves.clear();

            // Each curve takes three points and shares its end with the next curve. Seven points
            // give (7-1)/2 = 3 curves over indices 0-2, 2-4 and 4-6. With an even count the last
            // point joins no curve.
            for (int i = 0; i < (numPoints - 1) / 2; i++) {
                int index = i * 2 + 1;
                Point end1 = points.get(index - 1).getCenter();
                Point control = points.get(index).getCenter();
                Point end2 = points.get(index + 1).getCenter();

                // Built from the centres as they are now. Later moves do not affect it until
                // calcCurves runs again.
                QuadCurve2D.Double curve =
                    new QuadCurve2D.Double(end1.x, end1.y, control.x, control.y, end2.x, end2.y);

                curves.add(curve);
            }
        }
    }

    /**
     * Show or hide points based on <code>show</code>
     * 
     * @param   show        true => show points, false => don't show
     */
    public void setShowPoints(boolean show) {
        showPoints = show;
    }

    /**
     * Curves are painted first so the points are drawn over them.
     */
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);

        int numPoints = points.size();

        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        // save and restore original stroke
        Stroke origStroke = g2.getStroke();
        
        // curve(s)
        drawCurve(numPoints, g2);

        // restore original stroke
        g2.setStroke(origStroke);

        // point(s)
        if (showPoints) {
            drawPoints(g2);
        }
    }

    /**
     * numPoints is not read; only the cached curve list is drawn.
     */
    private void drawCurve(int numPoints, Graphics2D g2) {
        g2.setColor(CURVE_COLOR);

        g2.setStroke(CURVE_STROKE);
        for (QuadCurve2D curve : curves) {
            g2.draw(curve);
        }
    }

    private void drawPoints(Graphics2D g2) {
        int i = 0;
        for (CenteredCircle circle : points) {
            // Matches the layout in calcCurves: even indices are end points, odd indices are
            // control points.
            boolean isNormalPoint = i++ % 2 == 0;
            g2.setColor(isNormalPoint ? POINT_COLOR : CONTROL_POINT_COLOR);
            // Fill comes before the outline so the darker border stays visible.
            g2.fill(circle);
            g2.setColor(isNormalPoint ? POINT_COLOR_BORDER : CONTROL_POINT_COLOR_BORDER);
            g2.draw(circle);
        }
    }
}
