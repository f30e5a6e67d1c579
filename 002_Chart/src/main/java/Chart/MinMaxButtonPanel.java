/*
 * Draws a strip of three icon buttons for settings, maximize/restore and close over one Plotter,
 * and relays each click to MainFrameClass. It shares state with MainFrameClass through the plotter
 * list m_objNewPlotterVector. The plotter at index 0 of that list gets only the settings button.
 * After each maximize, restore or delete, the panel removes its buttons and adds them again to
 * match the current list. m_bCheckMaximizeButtonClick switches the middle button between maximize
 * and restore.
 */
package Chart;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

class MinMaxButtonPanel extends JPanel implements ActionListener
{
	public JButton m_objSettingsButton, m_objMaximizeAndRestoreButton, m_objCloseButton;
	Plotter m_objSelectedPlotter;
	MainFrameClass m_objMainFrameClass;
	/**
	 * True means the next click on the middle button maximizes. False means it restores.
	 */
	Boolean m_bCheckMaximizeButtonClick = true;
	public MinMaxButtonPanel(Plotter f_objSelectedPlotter, MainFrameClass f_objMainFrameClass)
	{
		setDoubleBuffered(false);
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		setBackground(new Color(255, 255, 255, 255));
		setOpaque(false);
		// 60 by 13 pixels holds three small icons side by side.
		setSize(60,13); 
		setPreferredSize(new Dimension(60,13)); 
		// Zero rows with three columns lets the grid grow by rows and keeps three columns.
		setLayout(new GridLayout(0, 3));
		m_objSelectedPlotter = f_objSelectedPlotter;
		m_objMainFrameClass = f_objMainFrameClass;
		
		// getResource resolves these image names relative to this class's package on the
		// classpath.
		m_objSettingsButton = new JButton(new ImageIcon(getClass().getResource("set2.png")));
		m_objMaximizeAndRestoreButton = new JButton(new ImageIcon(getClass().getResource("max.png")));			
		m_objCloseButton = new JButton(new ImageIcon(getClass().getResource("close.png")));
		
		setButtonProperty(m_objMaximizeAndRestoreButton,"Maximize");
		setButtonProperty(m_objSettingsButton,"Settings");
		setButtonProperty(m_objCloseButton,"Close");

		// This resolves to add(Component, Object, int): the 0 in the middle is boxed as an ignored
		// constraint, and the last number is the position in the grid.
		add(m_objSettingsButton, 0, 0);
		// The size check keeps elementAt(0) from being called on an empty list.
		if(m_objMainFrameClass.m_objNewPlotterVector.size() != 0  && m_objSelectedPlotter != m_objMainFrameClass.m_objNewPlotterVector.elementAt(0))
		{
			add(m_objMaximizeAndRestoreButton, 0, 1);
			add(m_objCloseButton, 0, 2);
			validate();
		}
	}
	
	/**
	 * Registering this panel as the listener is what routes every click to actionPerformed, which
	 * tells the buttons apart by source.
	 */
	public synchronized void setButtonProperty(JButton f_objButton,String f_strButtonToolTipText)
	{
		f_objButton.setVisible(true);
        f_objButton.setFocusPainted(true);
        f_objButton.setBorderPainted(false);
        f_objButton.addActionListener(this);
        f_objButton.setToolTipText(f_strButtonToolTipText);
        f_objButton.setOpaque(true);
	}
	public void actionPerformed(ActionEvent e)
	{		
		if(e.getSource() == m_objSettingsButton)
		{
			// Only one settings frame stays open: every plotter's frame is hidden first, then the
			// selected one is shown.
			for(int l_nCount = 0;l_nCount < m_objMainFrameClass.m_objNewPlotterVector.size();l_nCount++)
			{
				Plotter l_objPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(l_nCount); 
				l_objPlotter.m_objGeneralizeConfigFrame.setVisible(false);
			}
			// NORMAL restores the frame if it was minimized before it is made visible.
			m_objSelectedPlotter.m_objGeneralizeConfigFrame.setState(Frame.NORMAL);
			m_objSelectedPlotter.m_objGeneralizeConfigFrame.setVisible(true);
		}
		if(e.getSource() == m_objMaximizeAndRestoreButton)
		{
			if(m_bCheckMaximizeButtonClick)
			{  
				m_objMainFrameClass.MaximizeSelectedPlotter(m_objSelectedPlotter);
				removeAll();
				add(m_objSettingsButton, 0, 0);
				m_objMaximizeAndRestoreButton.setIcon(new ImageIcon(getClass().getResource("min.png")));
				m_objMaximizeAndRestoreButton.setToolTipText("Restore");
				m_bCheckMaximizeButtonClick = false;	
				// With only one plotter the middle button is left off, so only settings remains.
				if(m_objMainFrameClass.m_objNewPlotterVector.size() > 1)
				{
					add(m_objMaximizeAndRestoreButton, 0, 1);
					if(m_objMainFrameClass.m_objNewPlotterVector.size() != 0  && m_objSelectedPlotter != m_objMainFrameClass.m_objNewPlotterVector.elementAt(0))
					{
						add(m_objCloseButton, 0, 2);						
					}
					else
					{
						return;
					}
				}
				validate();
			}             
			else                                        
			{
				m_objMainFrameClass.RestoreFromMaximize();
				removeAll(); 
				add(m_objSettingsButton, 0, 0);
				m_objMaximizeAndRestoreButton.setIcon(new ImageIcon(getClass().getResource("max.png")));
				m_objMaximizeAndRestoreButton.setToolTipText("Maximize");
				m_bCheckMaximizeButtonClick = true;
				if(m_objMainFrameClass.m_objNewPlotterVector.size() > 1)
				{
					add(m_objMaximizeAndRestoreButton, 0, 1);
					if(m_objMainFrameClass.m_objNewPlotterVector.size() != 0  && m_objSelectedPlotter != m_objMainFrameClass.m_objNewPlotterVector.elementAt(0))
					{
						add(m_objCloseButton, 0, 2);							
					}
					else
					{
						validate();
						return;
					}
				}
				validate();
			}
		}			
		// Only a yes answer reaches the delete, because no, cancel and a closed dialog all return.
		if(e.getSource() == m_objCloseButton)
		{
			int l_nResult = JOptionPane.showConfirmDialog(m_objMainFrameClass, "Deleting Indicator might corrupt your Back Test.\nAre you  sure to delete it ?");
			if(l_nResult == JOptionPane.CANCEL_OPTION || l_nResult == JOptionPane.NO_OPTION || l_nResult == JOptionPane.CLOSED_OPTION)
			{
				return;
			}
			m_objMainFrameClass.DeleteSelectedPlotter(m_objSelectedPlotter);
			removeAll();
			
			// With one plotter left, that plotter's panel gets this panel's settings button.
			// Pointing m_objSelectedPlotter at it makes later settings clicks, still handled here,
			// open that plotter's frame.
			if(m_objMainFrameClass.m_objNewPlotterVector.size() == 1)
			{
				Plotter l_objPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(0);
				l_objPlotter.m_objMinMaxButtonpanel.removeAll();
				l_objPlotter.m_objMinMaxButtonpanel.add(m_objSettingsButton);
				m_objSelectedPlotter = l_objPlotter;
				l_objPlotter.validate();
				l_objPlotter.start();
			}
			validate();
		}		
	}
}
