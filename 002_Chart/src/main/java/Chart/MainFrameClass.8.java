package Chart;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.io.File;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.event.MouseInputAdapter;
import javax.swing.filechooser.FileFilter;

public final class MainFrameClass extends JPanel implements ActionListener, AdjustmentListener
{
	protected CXAxis m_objCXAxis;
	protected Vector<Tick> m_objData;
	protected boolean m_bDeleteIndicatorFlag= false;
	int m_nExcelPerfVal = 1;
	protected boolean m_bGetTick=false;
	
	JPanel m_objCenterPanel;
	protected float m_nDrawGridVertical[] = new float[6];
	protected Vector<NewPlotterIndicator> m_objNewPlotterIndicatorVector = new Vector<NewPlotterIndicator>();
	protected Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
    public ChartSetting m_objChartSetting;
    protected short m_nCurrentState = 0;
    private boolean m_bComponentResized = false;
    
	protected int m_nStartIndex=0;
	protected int m_nEndIndex=0;

	protected Boolean m_bCheckIfWebForSwingComponents;
	private  Timer m_objPopUpTimer;
	
	protected boolean m_bDataMenuPopMenuFlag = true;
	protected boolean m_bXANDYAxisLabelFlag  = true;
	
	protected int 		m_nMouseClickAtXAxisForDrag;
    protected int 		m_nPreviousMouseXOnXAxisDrag;
    protected boolean   m_bPXChangedAfterDragOnXAxis;
    protected int 		m_nWidthOfChartPlotAreaAfterXAxisDrag;
    protected double     m_nPercentageOfChartPlotAfterDrag;
    protected int       m_nWidthDuringPxChanged = 0;
	
	protected boolean m_bIsDisbaleProbackTest;
    protected String m_strVersion;
    
	private ExpiryPanel  m_objExpiryPanel;
	
	
	/**
	 *   Mouse wheel listener for the tool bar panel
	 */
	class ToolBarPanelMouseWheelListener implements MouseWheelListener
	{
		public void mouseWheelMoved(MouseWheelEvent e)
		{
			try
			{
				if(m_objData.size() > 0)
				{
					return;
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 *   Recalculates the plotters when the plotter container is resized
	 */
	class PlotterContainerComponentAdapter extends ComponentAdapter 
    {
    	
        @Override
        public void componentResized(ComponentEvent e)
        {
            
    		// Resizes before tick data has been received are ignored.
    		if(!m_bGetTick)
    			return;
            m_bComponentResized = true;
            
            if(m_objNewPlotterIndicatorVector.size() > 0)
            {
                // The plotter and indicator vectors are walked by the same index, so they must
                // stay the same length and order.
                for(int l_nCount=0; l_nCount < m_objNewPlotterVector.size(); l_nCount++)
                {
                 	Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
                    NewPlotterIndicator l_objCompObject = m_objNewPlotterIndicatorVector.elementAt(l_nCount);

                    // Only the first plotter, and only while the view ends at the last tick,
                    // rescales the narrowed width to the new plot area size. This keeps the drag
                    // percentage constant across resizes.
                    if((m_bPXChangedAfterDragOnXAxis) && (l_nCount == 0) && (m_nEndIndex == m_objData.size()))
                    {
                        // Example: 75 percent of a 600 px plot area gives 450 px.
                        m_nWidthOfChartPlotAreaAfterXAxisDrag =(int) ((m_nPercentageOfChartPlotAfterDrag / 100) * l_objIndicatorPlotter.m_objChartPlotArea.getWidth());
                    }

                    // The recomputed data is fed to each plotter before it is marked for repaint,
                    // and the center panel is repainted once after the loop.
                    Vector l_objIndicatorVector = l_objCompObject.getNewPlotterIndicatorVector();
                    l_objIndicatorPlotter.getDataToPlot(l_objIndicatorVector);
                    l_objIndicatorPlotter.setCheckRepaint(1);              
                }

                m_objCenterPanel.repaint();        
            }
            
            if(m_objData.size()>2)
            {
            	{
                	if(m_objCXAxis != null)
                	{
                    	
                	}
            	}
            }
            // m_objNewPlotterVector.get(0) throws if there are no plotters, so this step needs at
            // least one plotter to exist.
            m_objExpiryPanel.AddOldComponents(m_objNewPlotterVector.get(0).m_nGlobalPX);
            m_nDrawGridVertical = m_objExpiryPanel.getDrawVerGridArray();
            
            m_bComponentResized = false;
        }
    }


	class ToolbarComponentAdapter extends ComponentAdapter
    {
        @Override
        public void componentResized(ComponentEvent e)
        {
        }
    }


    /** 
	 * This class contains functionality related to listening to mouse motion and update the
	 * corresponding calculation
	*/ 
	class ListenMouseInputAdapter extends MouseInputAdapter
	{
		/** 
		 * Repaints the indicator plotters on mouse movement
		 *@param  mouseevent 
		 */ 
		public void mouseMoved(MouseEvent mouseevent)
        {

            try
            {
                Object l_objSource = mouseevent.getSource();
                // The source must be a Plotter.ChartPlotArea whose parent is a Plotter. Otherwise
                // the ClassCastException is caught and printed.
                Plotter l_objPlotter = (Plotter)((Plotter.ChartPlotArea) mouseevent.getSource()).getParent();

                if(m_bDeleteIndicatorFlag)
                {
                    l_objPlotter.showHighlightedIndicatorForDelete(mouseevent,false,false);
                }
                else if(null != m_objPopUpTimer && m_bDataMenuPopMenuFlag)
                {
                    // Each move restarts the pop-up timer, so the pop-up appears only after the
                    // mouse has stayed still for the timer delay.
                    m_objPopUpTimer.restart();
                }


                if(m_objData.size() > 2)
                {
                    if(m_objNewPlotterIndicatorVector.size() > 0)
                    {
                        for(int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++)
                        {
                            Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
                            NewPlotterIndicator l_objCompObject = m_objNewPlotterIndicatorVector.elementAt(l_nCount);
                            Vector l_objIndicatorVector = l_objCompObject.getNewPlotterIndicatorVector();

                            
                            // Chart type 2 passes true as the fifth argument, and every other type
                            // passes false.
                            if(l_objCompObject.getChartType() == 2)
                            {
                                l_objIndicatorPlotter.callPaintOnMouseMove(mouseevent.getX(),mouseevent.getY(),l_objIndicatorVector,((((Plotter)(((Plotter.ChartPlotArea)l_objSource).getParent()))).equals(l_objIndicatorPlotter)),true,l_nCount,l_objIndicatorPlotter);
                            }
                            else
                            {
                                l_objIndicatorPlotter.callPaintOnMouseMove(mouseevent.getX(),mouseevent.getY(),l_objIndicatorVector,((((Plotter)(((Plotter.ChartPlotArea)l_objSource).getParent()))).equals(l_objIndicatorPlotter)),false,l_nCount,l_objIndicatorPlotter);
                            }
                        }
                    }
                    
    
                    m_objCenterPanel.repaint();    
                    m_objCXAxis.repaint();
                    
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                System.out.println("MouseMoved");
            }

        }

        // Mouse Functionality Implemented : Left Click for ZOOM
        //                                   Right Click for Showing PopUpMenu
		public void mouseClicked(MouseEvent mouseevent)
		{
            try
            {
                // An unset application ID leaves this Boolean null. Unboxing then throws, and the
                // catch leaves the click handling below still running.
                if(!m_bCheckIfWebForSwingComponents) { grabFocus(); }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }

            try
            {
                if(mouseevent.getButton() == MouseEvent.BUTTON1)
                {
                    Plotter l_objPlotter = (Plotter)((Plotter.ChartPlotArea) mouseevent.getSource()).getParent();

                    // The state counter is incremented on every left click, whether or not a zoom
                    // happens.
                    m_nCurrentState++;
                   
                    int l_nDataIndexes[] = null;
                    // firstElement throws on an empty plotter vector before any zoom check runs.
                    Plotter l_objPlotter1 = (Plotter) m_objNewPlotterVector.firstElement();

                   
                    if(((m_objData.size()) > 2) && (l_objPlotter1.getZoomFlag()))
                    {
                    	
                        if(m_objNewPlotterVector.size()>0)
                        {
                            for(int l_nCount=0; l_nCount<m_objNewPlotterVector.size(); l_nCount++)
                            {
                                Plotter l_objIndicatorPlotter = (Plotter) m_objNewPlotterVector.elementAt(l_nCount);

                                if(l_objIndicatorPlotter.getZoomFlag())
                                {
                                    // If more than one plotter has zoom enabled, the indexes from
                                    // the last such plotter win.
                                    l_nDataIndexes = l_objIndicatorPlotter.callZoomOnMouseDrag(mouseevent.getX(),mouseevent.getY());    
                                }
                            
                            }
                        }

                        // A click that ended a drag does not apply the zoom indexes.
                        if(!l_objPlotter1.m_bDrag && l_objPlotter1.getZoomFlag())
                        {
                            if(null != l_nDataIndexes)
                            {
                                if(l_nDataIndexes.length > 1)
                                {
                                    m_nStartIndex = l_nDataIndexes[0];
                                    m_nEndIndex = l_nDataIndexes[1];

                                    // Indexes are clamped to 0 and the data size before
                                    // Scroll_Value_Update uses them.
                                    if(m_nEndIndex > m_objData.size())
                                    {
                                        m_nEndIndex = m_objData.size();
                                    }

                                    if(m_nStartIndex < 0)
                                    {
                                        m_nStartIndex = 0;
                                    }

                                    Scroll_Value_Update(true);
                                }
                            }
                        }
                    }

                    Plotter l_objIndicatorPlotter = (Plotter)((Plotter.ChartPlotArea) mouseevent.getSource()).getParent();

                    if(m_bDeleteIndicatorFlag)
                    {
                        l_objIndicatorPlotter.showHighlightedIndicatorForDelete(mouseevent,true,false);
                    }
                }

                if(mouseevent.getButton() == MouseEvent.BUTTON3)
                 {
                 	Plotter l_objPlotter = (Plotter)
                 	((Plotter.ChartPlotArea) mouseevent.
                 	getSource()).getParent();
                  
	                {
                        // Right click marks the highlighted indicator for delete before showing
                        // the pop-up menu.
                        if(m_bDeleteIndicatorFlag)
                        {
                            l_objPlotter.showHighlightedIndicatorForDelete(mouseevent,false,true);
                        }
		                l_objPlotter.showPopMenu(mouseevent);
	                }
                 }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }


		/** 
		 * This method called if user enters in the current Tool
		 @param  mouseevent
		 */ 
		public void mouseEntered(MouseEvent mouseevent)
        {
            // The data pop-up is re-enabled on entry only when its menu check box is selected.
            // Leaving always disables it.
            if(m_objChartSetting.m_objDataMenuCheckBox.isSelected())
            {
		        m_bDataMenuPopMenuFlag = true;
            }

            m_bXANDYAxisLabelFlag  = true;
    }

		/** 
		 * This method calls if user exits from Tool
		 *@param  e
		 */ 
	    public void mouseExited(MouseEvent e)
        {
            try
            {
                m_bDataMenuPopMenuFlag = false;
                m_bXANDYAxisLabelFlag = false;
			    repaint();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
			
    }

    }


	/**
	 *   Disable that trade signal
	 */
	
	protected void DisableSignals() {
		m_bIsDisbaleProbackTest = true;
	}

	
	
	/**
	 *   Return the reference of that plotter which matches with value
	 *   @param f_strName
	 */
	protected Plotter GetPlotter(String f_strName) {
	    int l_nPlotterCount = -1;	
       		
			if(m_objNewPlotterIndicatorVector != null && m_objNewPlotterIndicatorVector.size() > 0) {
			for(int l_nCount=0; l_nCount<m_objNewPlotterIndicatorVector.size(); l_nCount++) {
			
				// Names are matched case-insensitively against toString of each indicator entry.
				// The index of the first match selects the plotter at the same position.
				if(m_objNewPlotterIndicatorVector.elementAt(l_nCount).toString().equalsIgnoreCase(f_strName)) {
						l_nPlotterCount = l_nCount;
						break;
				}
	        }
        }

		if(l_nPlotterCount >= 0)
			return (Plotter) m_objNewPlotterVector.elementAt(l_nPlotterCount);

		return null;
	}
	
	/**
	 * @param f_nApplicationNo
	 */
	public void SetApplicationID(int f_nApplicationNo)
	{
		// Only 0 (Swing) and 1 (web) are accepted. Any other value prints a message and leaves the
		// flag unchanged, possibly null.
		if(f_nApplicationNo == 0) {
			m_bCheckIfWebForSwingComponents=false;
		}
		else if(f_nApplicationNo == 1) {
			m_bCheckIfWebForSwingComponents=true; 
		}
		else {
			System.out.println("WRONG APPLICATION I.D.");
		}
	}
	
	/**
	 *   Timer is used when Mouse Motion is > 0
	 */
	class PopUpTimerListener implements ActionListener 
	{    	
		/** 
		 * Enables the pop up image on all plotters
		 *@param  e
		 */ 
		public void actionPerformed(ActionEvent e) 
		{
			// The timer can fire after the mouse leaves. This check then keeps the pop-up image
			// off.
			if(m_bDataMenuPopMenuFlag)
			{
				for(int l_nCount=0; l_nCount<m_objNewPlotterVector.size(); l_nCount++)
				{
					Plotter l_objPlotter = (Plotter) m_objNewPlotterVector.elementAt(l_nCount);

					l_objPlotter.setPopUpImageEnabledFlag(true);
				}

				m_objCenterPanel.repaint();
			}
		}
   }


	/**
	 *   Mouse listener is used when dragging on X-Axis
	 */
	class XAxisMouseInputAdapter extends MouseInputAdapter
	{
		public void mousePressed(MouseEvent e)
        {
            try 
            {
                m_nMouseClickAtXAxisForDrag = e.getX();
                m_nPreviousMouseXOnXAxisDrag = m_nMouseClickAtXAxisForDrag;
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }

		/** 
		 * This method to find the X Axis for the drag
		 *@param  e
		 */ 
        public void mouseDragged(MouseEvent e)
        {
            try 
            {
                if(m_objData.size()>0)
                {
                    double l_nPercentageOfIncrement = 0.000000000000000001;
                    int l_nCXAxisWidth = m_objCXAxis.getWidth();
                    
                    m_objCXAxis.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));      // HAND CURSOR
                    // Distance is measured from the press point, not the previous event, so each
                    // drag step grows as the mouse moves further from where it was pressed.
                    double l_nDifference = ((Math.abs(Math.abs(m_nMouseClickAtXAxisForDrag)-Math.abs(e.getX())))*1.0);
                    // An eighth of the drag as a percentage of axis width. Example: 80 px on a 400
                    // px axis gives 80/400*100/8 = 2.5.
                    l_nPercentageOfIncrement = (l_nDifference/l_nCXAxisWidth)*100/8;

                    
                    // Leftward moves of 10 px or less from the press point change nothing, so
                    // small jitter near the press does not shift the chart.
                    if((m_nPreviousMouseXOnXAxisDrag > e.getX()) && l_nDifference > 10)
                    {
                        // When the view ends at the last tick, a leftward drag narrows the plot
                        // width instead of moving the indexes, so there is nothing further right
                        // to scroll to.
                        if(m_nEndIndex == m_objData.size()) // that the PX has started reducing
                        {
                            if(m_bPXChangedAfterDragOnXAxis)
                            {
                                // Later steps shrink the width already reached. Example: axis 400,
                                // step 2.5 takes (int)(400*2.5/100) = 10 px off each event.
                                m_nWidthOfChartPlotAreaAfterXAxisDrag = m_nWidthOfChartPlotAreaAfterXAxisDrag - (int) (l_nCXAxisWidth * l_nPercentageOfIncrement/100);
                            }
                            else
                            {
                                // The first narrowing starts from the full axis width, not from
                                // the stored width.
                                m_nWidthOfChartPlotAreaAfterXAxisDrag = l_nCXAxisWidth - (int) (l_nCXAxisWidth * l_nPercentageOfIncrement/100);
                            }
                            
                            m_bPXChangedAfterDragOnXAxis = true;
                            // Keeps the narrowed width so a later rightward drag can restore it
                            // once the width reaches the full axis.
                            m_nWidthDuringPxChanged = m_nWidthOfChartPlotAreaAfterXAxisDrag;
                        }
                        else if(m_nEndIndex<m_objData.size())
                        {
                            // Shifts the window by a share of the visible ticks, at least 2.
                            // Example: 200 visible ticks at 2.5 gives 5. The fraction is dropped
                            // when added to the int indexes.
                            double l_nNoOfTicksToBeAdded=((m_nEndIndex-m_nStartIndex)*l_nPercentageOfIncrement/100);
                            if(l_nNoOfTicksToBeAdded<2){l_nNoOfTicksToBeAdded=2;}
                            // m_nEndIndex is not clamped to m_objData.size() here, so it can pass
                            // the data size.
                            m_nStartIndex+=l_nNoOfTicksToBeAdded;
                            m_nEndIndex+=l_nNoOfTicksToBeAdded;
                        }
                                                    
                        Update_Chart_After_Drag_On_X_Axis();
                    }
                    else if((m_nPreviousMouseXOnXAxisDrag< e.getX()) && l_nDifference > 10)
                    {
                        if(m_bPXChangedAfterDragOnXAxis==false)
                        {
                            m_nWidthOfChartPlotAreaAfterXAxisDrag = l_nCXAxisWidth;
                        }
                        
                        // Widening applies only when the view is at or past the last tick and the
                        // plot is narrower than the axis. Otherwise the window scrolls back.
                        if(m_nEndIndex>=m_objData.size() && (m_nWidthOfChartPlotAreaAfterXAxisDrag!=l_nCXAxisWidth))
                        {
                            if(m_nEndIndex==m_objData.size() && m_bPXChangedAfterDragOnXAxis==true)
                            {
                                if(m_nWidthOfChartPlotAreaAfterXAxisDrag<l_nCXAxisWidth)
                                {
                                    // Grows by a percentage of the current width, then clamps to
                                    // the axis width.
                                    m_nWidthOfChartPlotAreaAfterXAxisDrag += m_nWidthOfChartPlotAreaAfterXAxisDrag * l_nPercentageOfIncrement/100;
                                    if(m_nWidthOfChartPlotAreaAfterXAxisDrag>l_nCXAxisWidth){m_nWidthOfChartPlotAreaAfterXAxisDrag = l_nCXAxisWidth;}
                                    m_nWidthDuringPxChanged = m_nWidthOfChartPlotAreaAfterXAxisDrag;
                                }
                                else if(m_nWidthOfChartPlotAreaAfterXAxisDrag==l_nCXAxisWidth)
                                {
                                    // When the width already equals the axis width, it is set back
                                    // to the last narrowed width.
                                    m_nWidthOfChartPlotAreaAfterXAxisDrag = m_nWidthDuringPxChanged;
                                }
                             }
                        }
                        else
                        {
                            // Same step size as the leftward case, also at least 2 ticks.
                            double l_nNoOfTicksToBeSubtracted=((m_nEndIndex-m_nStartIndex)*l_nPercentageOfIncrement/100);
                            if(l_nNoOfTicksToBeSubtracted<2){l_nNoOfTicksToBeSubtracted=2;}
                            
                            // At index 0 only the end moves back, so the window shrinks instead of
                            // scrolling before the first tick. Neither index is clamped to 0 here.
                            if(m_nStartIndex>0)
                            {
                                m_nStartIndex-=l_nNoOfTicksToBeSubtracted;
                                m_nEndIndex-=l_nNoOfTicksToBeSubtracted;
                            }
                            else
                            {
                                m_nEndIndex-=l_nNoOfTicksToBeSubtracted;
                            }
                        }
                        
                        Update_Chart_After_Drag_On_X_Axis();
                    }
                    
                    // The previous X is updated on every event, including ignored ones. Only the
                    // direction test uses it; the step size is measured from the press point.
                    m_nPreviousMouseXOnXAxisDrag = e.getX();
                }
                else
                {
                    System.out.println("Drag on XAxis...");
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }

		/** 
		 * Restores the default cursor when the mouse is released
		 *@param  e
		 */ 
        public void mouseReleased(MouseEvent e)
        {
            try 
            {
                m_objCXAxis.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
	}

	/** 
	 * Sets the version string
	 *@param  f_nVersionNo
	 */ 	
	public void SetVersion(int f_nVersionNo)
	{
		switch(f_nVersionNo)
		{
			case 0: 
				m_strVersion = "ALRT_DISBLD_Adv#";
				break;
			case 1:
				m_strVersion = "Adv#";
				break;
			case 2:
				m_strVersion = "Bas#";
				break;
			// Unknown version numbers fall back to the same string as case 2.
			default: 
				m_strVersion = "Bas#";
				break;
		}
	}
	
	public void ExcelPerfVal(int f_nExcelPerfVal)
 	{
 		switch(f_nExcelPerfVal)
 		{
 			case 0: 
 				m_nExcelPerfVal = 0;
 				break;
 			case 1:
 				m_nExcelPerfVal = 1;
 				break;
 			// Values other than 0 and 1 leave the current setting, default 1, unchanged.
 			default: 
 				break;
 		}
 	}
	/**
	 *   Class used to filter file type
	 */
	class ChartFileChooserFilter extends FileFilter 
	{
		/**
		 * 0, 1 and 2 select .tpn, .png and .csv. Any other type accepts every file and is
		 * described as "All Files".
		 */
		private short m_nFileChooserType =-1;
        
		/**
		 * Blocks construction without a type so that the filter type is always given.
		 */
		private ChartFileChooserFilter() throws UnsupportedOperationException 
		{
            throw new UnsupportedOperationException ();
        }     
					
		public ChartFileChooserFilter(short f_nFileChooserType) {												
			m_nFileChooserType = f_nFileChooserType;
		}
				
 		public boolean accept(File f) 
		{
		    // Directories are always accepted so the user can still move between folders.
		    if(f.isDirectory())
		    	return true;
            
			switch(m_nFileChooserType) 
			{
                // The extension test ignores case, so ".TPN" matches too.
                case 0 : return f.getName().toLowerCase().endsWith(".tpn");
                case 1 : return f.getName().toLowerCase().endsWith(".png");
                case 2 : return f.getName().toLowerCase().endsWith(".csv");
            }
			
			return true;
	    }
                
		/** 
		 *@return  String : m_nFileChooserType (*.whatever)
		 */ 
	    public String getDescription() 
		{
			switch(m_nFileChooserType) 
			{
                case 0 : return "*.tpn";
                case 1 : return "*.png";
                case 2 : return "*.csv";								
            }
			
			return "All Files";
	    }
	}

}
