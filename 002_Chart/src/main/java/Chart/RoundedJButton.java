/*
 * JButton that paints its own gradient background under its icon. The background fades from light
 * blue to white left to right, or white to blue on rollover. SetClickedFlag adds a state that also
 * draws a rounded blue outline. Drawing is done on a copy of the Graphics so its paint, clip and
 * stroke don't reach other components.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.RoundRectangle2D;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class RoundedJButton extends JButton implements MouseListener
{
	/**
	 * Changed only through SetClickedFlag. The mouse listener methods leave it alone.
	 */
	boolean m_bMouseClicked = false;
	
	Color m_objDefaultStartColor = new Color(198, 215, 235);
	Color m_objDefaultEndColor = Color.WHITE;
	public RoundedJButton(ImageIcon ImgIcon)
	{
		this.addMouseListener(this);
		setIcon(ImgIcon);
		setBorderPainted(false);
	}
	@Override
	public void paintComponent(Graphics g) 
	{		
		super.paintComponent(g);
		// The copy keeps setPaint, clip and stroke local, and it is released by dispose at the
		// end.
		Graphics2D g2d = (Graphics2D) g.create();
		GradientPaint gp = null;
		// Both points sit at half height, so the colour changes only from left to right across the
		// full width.
		gp = new GradientPaint(0, getHeight()/2, m_objDefaultStartColor, getWidth(), getHeight()/2, m_objDefaultEndColor);
		g2d.setPaint(gp);
		g2d.clipRect(0, 0, getWidth(), getHeight());
        if (getModel().isRollover()) 
        {
        	Color l_objRollOverStartColor = Color.WHITE;
        	Color l_objRollOverEndColor = new Color(62,108,206);
        	GradientPaint l_objRollOverGradient = new GradientPaint(0, getHeight()/2, l_objRollOverStartColor, getWidth(),getHeight()/2, l_objRollOverEndColor);
        	g2d.setPaint(l_objRollOverGradient);
        }
        // In the clicked state the background is first filled with the normal or rollover paint,
        // then outlined with a diagonal gradient.
        if(m_bMouseClicked)
        {
        	g2d.fillRect(0, 0, getWidth(), getHeight());
        	Color l_objClickedStartColor = Color.WHITE;
        	Color l_objClickedEndColor = new Color(0,0,206);
        	GradientPaint l_objClickedGradient = new GradientPaint(0, 0, l_objClickedStartColor, getWidth(),getHeight(), l_objClickedEndColor);
        	g2d.setPaint(l_objClickedGradient);
        	g2d.setStroke(new BasicStroke(2.0f));
        	// For a 60 by 20 button the outline starts at (1,1) and measures 57 by 17, with arcs 8
        	// wide and 5 high, so the 2-pixel stroke stays inside the edges.
        	g2d.draw(new RoundRectangle2D.Double(1,1, getWidth() -3, getHeight() -3,8,5));
        	
        }
        else
        {
        g2d.fillRect(0, 0, getWidth(), getHeight());
        }
        Icon l_objIcon = getIcon();
        // The icon is painted at the top-left corner over the filled background.
        l_objIcon.paintIcon(this, g2d, 0, 0);
        g2d.dispose();
        
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
	}

	@Override
	public void mouseEntered(MouseEvent arg0)
	{
	}

	@Override
	public void mouseExited(MouseEvent arg0)
	{
	}

	@Override
	public void mousePressed(MouseEvent arg0)
	{
	}

	@Override
	public void mouseReleased(MouseEvent arg0)
	{
	}
	public void SetColor(Color f_objBackGroundColor,Color f_objForeGroundColor)
	{
	}
	/**
	 * repaint makes the new flag show on the next paint.
	 */
	public void SetClickedFlag(boolean f_bClickedFlag)
	{
		m_bMouseClicked = f_bClickedFlag;
		this.repaint();
	}
}
