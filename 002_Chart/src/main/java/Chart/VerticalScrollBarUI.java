/*
 * Gives a vertical scroll bar a custom look by overriding the Swing basic UI: both arrow buttons
 * become small fixed-size white image buttons with no border or focus mark, the track is left
 * unpainted, and the thumb is drawn as a rounded rectangle with a repeating blue-to-pale gradient.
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

//================= VerticalScrollBarUI ===============//
	
	class VerticalScrollBarUI extends BasicScrollBarUI
	{
		public JButton createUpButton()
		{
			// The same size is set as preferred, minimum and maximum so the layout cannot stretch
			// the button.
			JButton tempPrevBnt = new JButton(GeneralMethods.createImageIcon("/Images/minidown.png"));
			Dimension d = new Dimension(5,10);
			tempPrevBnt.setPreferredSize(d);
			tempPrevBnt.setMinimumSize(d);
			tempPrevBnt.setMaximumSize(d);
			tempPrevBnt.setBackground(Color.WHITE);
			tempPrevBnt.setFocusPainted(false);
			tempPrevBnt.setBorderPainted(false);
			return tempPrevBnt;
		}
		
		public JButton createDownButton()
		{
			JButton tempNextBnt = new JButton(GeneralMethods.createImageIcon("/Images/miniup.png"));
			Dimension d = new Dimension(5,10);
			tempNextBnt.setPreferredSize(d);
			tempNextBnt.setMinimumSize(d);
			tempNextBnt.setMaximumSize(d);
			tempNextBnt.setBackground(Color.WHITE);
			tempNextBnt.setFocusPainted(false);
			tempNextBnt.setBorderPainted(false);
			return tempNextBnt;
		}
		
		@Override
		public JButton createDecreaseButton(int orientation) 
		{
			// The decrease end gets createDownButton, whose icon is miniup.png, and the increase
			// end gets createUpButton with minidown.png.
			return createDownButton();
		} 

		@Override
		public JButton createIncreaseButton(int orientation) 
		{
          return createUpButton();
		}
		
		@Override
		public void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) 
		{
			// Empty on purpose, so no track background is drawn and only the thumb and buttons
			// show.
			return;
		}	
		
		@Override
		public void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) 
		{
			Graphics2D g2 = (Graphics2D) g;
			  
			// The gradient runs from the thumb's left edge to the fixed x of 15, and the cyclic
			// flag repeats the two colours beyond that span.
			GradientPaint thumbStyleTest = new GradientPaint((int)thumbBounds.getX(),(int)thumbBounds.getY(),new Color(178,197,214),15,(int)thumbBounds.getY(), new Color(239,254,255), true);
          
			g2.setPaint(thumbStyleTest);
			  
			// Arc width 10 and arc height 5 round the thumb's corners.
			g2.fillRoundRect((int)thumbBounds.getX(),(int)thumbBounds.getY(),(int)thumbBounds.getWidth(),(int)thumbBounds.getHeight(),10,5);
		}
	}
