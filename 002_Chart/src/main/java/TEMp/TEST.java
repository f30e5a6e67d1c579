/*
 * Builds and shows a window holding a curve panel wired to a drag listener and seeded with seven
 * points, with a toggle button below that hides or shows the circles; main only schedules the
 * window creation on the Swing event thread.
 */
package TEMp;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

/**
 * Draw some points and quad curves joining them in a JPanel (surprise!). The
 * points can be moved by dragging with the mouse, and the curves will redraw
 * themselves appropriately.
 *
 */
public class TEST {
    /**
     * Seven points give (7-1)/2 = 3 curves in calcCurves, with even indexes as end points and odd
     * indexes as control points.
     */
    public static final Point[] POINTS = new Point[] {
            new Point(26, 109),
            new Point(192, 45),
            new Point(147, 246),
            new Point(127, 331),
            new Point(316, 363),
            new Point(490, 378),
            new Point(536, 118)
        };

    private static void createAndShowUI() {
        final QuadCurvePanel qPanel = new QuadCurvePanel();
        MyMouseListener mouseListener = new MyMouseListener(qPanel);
        // Both registrations are needed: presses and releases arrive through the mouse listener,
        // drags only through the motion listener.
        qPanel.addMouseListener(mouseListener);
        qPanel.addMouseMotionListener(mouseListener);
        for (Point p : POINTS) {
            qPanel.addPoint(p);
        }
        qPanel.setPreferredSize(new Dimension(600, 450));

        JToggleButton button = new JToggleButton("Show/Hide Points");
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                JToggleButton jtButton = (JToggleButton) e.getSource();
                // A selected button means the points are hidden, so the flag is the inverse of the
                // selection, and repaint shows the change at once.
                qPanel.setShowPoints(!jtButton.isSelected());
                qPanel.repaint();
            }
        });

        JPanel buttonPanel = new JPanel();
        buttonPanel.add(button);

        JFrame frame = new JFrame("TestQuadCurve");
        frame.getContentPane().add(qPanel, BorderLayout.CENTER);
        frame.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    public static void main(String[] args) {
    	Math.exp(-0.00133333333);
    	int i = 4;
    	SwingUtilities.invokeLater(new Runnable() {
    	    public void run() {
    	        createAndShowUI();
    	    }
    	});
    }
}
