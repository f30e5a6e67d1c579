/*
 * Lets the user drag the panel's circles: a press finds the last-added circle under the cursor and
 * stores the grab offset from its center, each drag moves that circle, rebuilds the curves and
 * repaints, and release clears the selection.
 */
package TEMp;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * An implementation of MouseListener that handles moving points
 *
 */
class MyMouseListener extends MouseAdapter {
    private QuadCurvePanel qPanel;

    private Point selectedPointCenter = null;
    private Point delta = null;

    private int pointIndex = -1;

    public MyMouseListener(QuadCurvePanel qPanel) {
        this.qPanel = qPanel;
    }

    public void mousePressed(MouseEvent e) {
        Point p = e.getPoint();
        
        pointIndex = qPanel.getPointIndex(p);
        if (pointIndex < 0) {
            return;
        }
            
        selectedPointCenter = qPanel.getPointCenter(pointIndex);

        // Keeping the offset stops the circle jumping to the cursor: a press at (105,52) on center
        // (100,50) gives (5,2).
        delta = new Point(p.x - selectedPointCenter.x, p.y - selectedPointCenter.y);
    }

    public void mouseReleased(MouseEvent e) {
        pointIndex = -1;
        selectedPointCenter = null;
        delta = null;
    }

    public void mouseDragged(MouseEvent e) {
        // Presses that hit no circle leave delta null, so their drags do nothing.
        if (delta == null) return;
        
        Point p = e.getPoint();

        int x = p.x - delta.x;
        int y = p.y - delta.y;

        qPanel.movePoint(pointIndex, new Point(x, y));
        qPanel.calcCurves();
        qPanel.repaint();
    }
}
