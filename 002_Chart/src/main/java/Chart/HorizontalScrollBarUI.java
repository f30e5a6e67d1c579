/*
 * Restyles a horizontal Swing scroll bar: the arrow buttons become small white borderless icon
 * buttons, the track is not painted, and the thumb is drawn as a rounded rectangle with a vertical
 * gradient. BasicScrollBarUI calls the button factories when it installs the UI and the paint
 * methods on each repaint.
 */
package Chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class HorizontalScrollBarUI extends BasicScrollBarUI{ 
    public JButton createRightButton () {
        JButton button = new JButton(GeneralMethods.createImageIcon("/Images/miniright.png"));
        Dimension size = new Dimension(10, 5);
        // Preferred, minimum and maximum are all 10x5, so layout managers cannot resize the
        // button.
        button.setPreferredSize(size);
        button.setMinimumSize(size);
        button.setMaximumSize(size);
        button.setBackground(Color.white);
        button.setFocusPainted ( false );
        button.setBorderPainted ( false );
        return button;
    }

    public JButton createLeftButton ()
    {
        JButton button = new JButton(GeneralMethods.createImageIcon("/Images/minileft.png"));
        Dimension size = new Dimension(10, 5);
        button.setPreferredSize(size);
        button.setMinimumSize(size);
        button.setMaximumSize(size);
        button.setBackground(Color.white);
        button.setFocusPainted ( false );
        button.setBorderPainted ( false );
        return button;
    }
  
   @Override
    public JButton createDecreaseButton(int orientation) {
         // The orientation argument is ignored, so decrease always gets the left arrow and
         // increase the right.
         return createLeftButton();
    }

    @Override
    public JButton createIncreaseButton(int orientation) {
        return createRightButton();
    }

  @Override
  public void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
    // Just avoid painting the background
  }

  @Override
  public void paintThumb(Graphics g, JComponent c, Rectangle ThumbBounds) {
    Graphics2D g2 = (Graphics2D)g;
        // The gradient runs from the thumb's top to absolute y=15, not a thumb-relative offset.
        // For a thumb at y=2 it spans 2 to 15, and below 15 the pale end colour is solid because
        // cycling is off.
        g2.setPaint (new GradientPaint ((int)ThumbBounds.getX (), (int)ThumbBounds.getY (), new Color (178, 197, 214 ), ( int )ThumbBounds.getX (), 15, new Color (239, 254, 255 ), false ) );
        g2.fillRoundRect((int)ThumbBounds.getX(),(int)ThumbBounds.getY(),(int) ThumbBounds.getWidth(),(int)ThumbBounds.getHeight(),5,10);

    }
}
