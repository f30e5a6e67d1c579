package Chart;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.Hashtable;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

public final class MainFrameClass extends JPanel implements ActionListener, AdjustmentListener
{	

	protected CXAxis m_objCXAxis;
	protected Vector<Tick> m_objData; 
	private String m_strWebAddress="";
	private String m_strkey="";
	protected boolean m_bIntraDay=false;
	private boolean m_bRealTime=false;
	protected boolean m_bGetTick=false;

	JPanel m_objCenterPanel;
	JScrollBar m_objScrollBar;
	protected int m_nSetNewEndIndex=0;
	protected boolean m_bSecondaryZoomFlag=false;
	protected float m_nDrawGridVertical[] = new float[6];
	
	protected Vector<NewPlotterIndicator> m_objNewPlotterIndicatorVector=new Vector<NewPlotterIndicator>();  
	protected Vector<Plotter> m_objNewPlotterVector=new Vector<Plotter>();
	
	protected short m_nCurrentState=0; 
	protected int m_nGetDataStatus=-1; 
	private ExecutorService m_objDemoExecutor;
	protected boolean m_bIsDataLoaded;
	private boolean m_bStop=false; 

	protected Plotter m_objSelectedPlotterForTool=null; 
	protected int m_nStartIndex=0,m_nEndIndex=0;
	protected boolean m_bXTickFlag=false; 
	protected boolean m_bPXChangedAfterDragOnXAxis;
	protected int m_nWidthOfChartPlotAreaAfterXAxisDrag; 
	protected double m_nPercentageOfChartPlotAfterDrag; 


	private int m_nVisibleAmount=0;
	private Hashtable<String,SortedMap<ExpiryInfo,Tick>> m_objForwardDataStoreHash=new Hashtable<String,SortedMap<ExpiryInfo,Tick>>();
	private ExpiryPanel m_objExpiryPanel;
	private FwdCurveValTabel m_objFwdCurveValTabel;
	private int m_nDelay;
	
	public String m_strLastSelTSOption="";
	public int m_nMaxViewTickSize=10;	


	protected synchronized void ResetChart() 
	{
		try
		{
			for (int l_nPlotterCounter = 0; l_nPlotterCounter < m_objNewPlotterVector.size(); l_nPlotterCounter++) 
			{
				Plotter l_objPlotter=(Plotter)m_objNewPlotterVector.elementAt(l_nPlotterCounter);

				// If any plotter has a Y-axis drag in effect, that flag is cleared on it and every
				// later plotter, the X-axis drag flag is cleared, and the full series is shown;
				// the earlier plotters were already checked and had the flag unset.
				if(l_objPlotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis)
				{
					m_nEndIndex=m_objData.size();
					m_nStartIndex=0;

					for (int l_nCounter = l_nPlotterCounter; l_nCounter < m_objNewPlotterVector.size(); l_nCounter++)
					{
						l_objPlotter=(Plotter)m_objNewPlotterVector.elementAt(l_nCounter);

						l_objPlotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis=false;
					}
					if(m_bPXChangedAfterDragOnXAxis)
					{
						m_bPXChangedAfterDragOnXAxis=false;						
					}
					
					Scroll_Value_Update(true);

					return;
				}
			}

			if(!m_bGetTick)
				return;

			// Without a Y-axis drag, the view is reset only when it is not already the full series
			// or an X-axis drag is in effect, so a reset of an unchanged view does no work.
			if(m_nEndIndex!=m_objData.size() || m_nStartIndex!=0 || m_bPXChangedAfterDragOnXAxis)
			{
				m_nEndIndex=m_objData.size();
				m_nStartIndex=0;
				m_bPXChangedAfterDragOnXAxis=false;
				m_nWidthOfChartPlotAreaAfterXAxisDrag=0; 

				Scroll_Value_Update(true);

				return;				
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}


	protected void UpdateChart() 
	{
		try
		{
			m_bSecondaryZoomFlag=false;

			if(!m_bGetTick)
				return;

			Scroll_Value_Update(true);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}


	protected synchronized void setChartData(final long f_nTimeDuration, final short f_nOperationCode,final String f_strSelectedTS) 
	{
		try
		{
			// Loading runs on the executor thread; the loaded flag is set first so plotters can
			// show a loading state until it is cleared at the end or in the catch block.
			m_objDemoExecutor.submit(new Runnable()
			{
				public void run()
				{
					try
					{
						m_nGetDataStatus=-1;

						m_bIsDataLoaded=true;
						setDataLoadedFlag(m_bIsDataLoaded);

						m_nGetDataStatus=-1;
						m_objData.clear();
						m_objForwardDataStoreHash.clear();
						m_objData.clear();

						String l_strTypeOfData = "";
						
						// operation code 0 carries a date that is sent as seconds
						if(f_nOperationCode==0)
							l_strTypeOfData = "4|"+f_nOperationCode+"|"+String.valueOf(Constants.DateToSeconds(f_nTimeDuration));
						else
							l_strTypeOfData = "4|"+f_nOperationCode+"|"+String.valueOf(f_nTimeDuration);
						
						FiilFwdDataMap(getTokenizeData(l_strTypeOfData),f_strSelectedTS);
													
						m_objData = GeneralMethods.GetTickDataVector(m_strLastSelTSOption,m_objForwardDataStoreHash);
						
						// The copy keeps every tick for the value table, while the chart itself is
						// cut to the first m_nMaxViewTickSize ticks.
						Vector<Tick> l_objCloneList = (Vector<Tick>)m_objData.clone();						
						if(m_objData.size()>m_nMaxViewTickSize)
						{							
							m_objData = new Vector<Tick>(m_objData.subList(0,m_nMaxViewTickSize));
						}

						
						Vector<ExpiryInfo> l_objExpiryList = null;						
						if(m_objForwardDataStoreHash.containsKey(m_strLastSelTSOption))
						{
							l_objExpiryList = new Vector<ExpiryInfo>(m_objForwardDataStoreHash.get(m_strLastSelTSOption).keySet());							
						}
						else
						{
							// With no stored curve for the selected option, placeholder expiries
							// E1, E2, and so on up to m_nMaxViewTickSize are listed, each with a
							// zero value.
							l_objExpiryList = new Vector<ExpiryInfo>();
							int l_nCount=1;
							for(int l_nExpiryCount=0;l_nExpiryCount<m_nMaxViewTickSize;l_nExpiryCount++)
							{
								ExpiryInfo l_objExpiryInfo = new ExpiryInfo("E"+l_nCount, Long.valueOf(0L));
								l_objExpiryList.add(l_objExpiryInfo);
								l_nCount++;
							}
								
						}
						
						m_objExpiryPanel.setExpiryList(l_objExpiryList);
						m_objFwdCurveValTabel.setExpiryList(l_objExpiryList);

						// Compare-security indicators live on the first plotter only and take
						// their data from the forward store rather than from the computed
						// indicator vectors.
						Plotter l_objPlotter = m_objNewPlotterVector.elementAt(0);
						
						for(int l_nCount1=0;l_nCount1<l_objPlotter.m_objIndicatorConfigListVector.size();l_nCount1++)
						{
							if(l_objPlotter.m_objIndicatorConfigListVector.elementAt(l_nCount1) instanceof CompareSecurity)
							{
								CompareSecurity l_objCompareSecurity = (CompareSecurity) l_objPlotter.m_objIndicatorConfigListVector.elementAt(l_nCount1);
								Vector l_objCompareSecurityVector = GeneralMethods.GetDataVector(l_objCompareSecurity.getCompareSecurity(),m_objForwardDataStoreHash);
								l_objCompareSecurity.setIndicatorVector(l_objCompareSecurityVector);
							}
						}
						
						m_nGetDataStatus= 0;

						// A stop request raised while data was being fetched drops the loaded
						// ticks and skips drawing; the flag is cleared so the next load runs
						// normally.
						if(m_bStop)
						{
							m_bStop=false;
							m_objData.clear(); 

							return;
						}
						
						setChartData1(0,false);
						
						try
						{							
							// Failure to rebuild the expiry panel or its grid positions is ignored
							// so the table update and flag resets below still run.
							m_objExpiryPanel.AddComponents(m_objNewPlotterVector.get(0).m_nGlobalPX);
							m_nDrawGridVertical = m_objExpiryPanel.getDrawVerGridArray();							
						}
						catch (Exception e) 
						{
						}
						
						m_objFwdCurveValTabel.UpdateROW(f_strSelectedTS,l_objCloneList);
						
						m_bIsDataLoaded=false;
						setDataLoadedFlag(m_bIsDataLoaded); 
						
						m_bXTickFlag=false;

					}
					catch(Exception ex)
					{
						ex.printStackTrace();
						m_objData.clear();

						m_bIsDataLoaded=false;
						setDataLoadedFlag(m_bIsDataLoaded);

						m_nGetDataStatus=-1;

						m_bXTickFlag=false;
					}
				}
			});
		}
		catch(Exception ex)
		{

		}
	}


	public void setWebAddress(String f_strWebAddress, String f_strKey,int f_nDelay) 
	{
		m_strkey = f_strKey;
		m_strWebAddress = f_strWebAddress;
		m_nDelay = f_nDelay;
	}

	private void ClearIndicatorsAndStudiesData() 
	{
		try
		{
			for(int l_nCount=0;l_nCount<m_objNewPlotterVector.size();l_nCount++)
			{
				Plotter l_objPlotter = (Plotter) m_objNewPlotterVector.elementAt(l_nCount);

				NewPlotterIndicator l_objIndicatorPlotter = (NewPlotterIndicator)m_objNewPlotterIndicatorVector.elementAt(l_nCount);
				l_objIndicatorPlotter.ClearAllVector();

				for(int l_nCount1=0;l_nCount1<l_objPlotter.m_objIndicatorConfigListVector.size();l_nCount1++)
				{
					Indicator l_objIndicator = l_objPlotter.m_objIndicatorConfigListVector.elementAt(l_nCount1);

					// Compare-security indicators keep their vectors here because they are filled
					// from the forward store during loading, not recomputed from the ticks.
					if(!(l_objIndicator instanceof CompareSecurity))
					{
						l_objIndicator.ClearAllVector();
					}
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void ComputeIndicatorsAndStudiesData() 
	{
		try
		{
			for(int l_nCount=0;l_nCount<m_objNewPlotterVector.size();l_nCount++)
			{
				Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
				NewPlotterIndicator l_objCompObject = m_objNewPlotterIndicatorVector.elementAt(l_nCount);
				Vector l_objData;

				// The reduced drag width is used only while the view reaches the latest tick; any
				// other view is laid out over the full plot area width.
				if(m_bPXChangedAfterDragOnXAxis && m_nEndIndex==m_objData.size())
					l_objData = l_objCompObject.ComputeCoordinates(m_objData,m_nWidthOfChartPlotAreaAfterXAxisDrag, l_objIndicatorPlotter.m_objChartPlotArea.getHeight(),0,m_objData.size(),l_objCompObject.getPeriod(),l_objIndicatorPlotter.px,l_objIndicatorPlotter.py);
				else
					l_objData = l_objCompObject.ComputeCoordinates(m_objData,l_objIndicatorPlotter.m_objChartPlotArea.getWidth(), l_objIndicatorPlotter.m_objChartPlotArea.getHeight(),0,m_objData.size(),l_objCompObject.getPeriod(),l_objIndicatorPlotter.px,l_objIndicatorPlotter.py);

				l_objIndicatorPlotter.m_objData=l_objData;
			}
		}
		catch(Exception ex)

		{
			ex.printStackTrace();
		}
	}
	
	private void ComputeUniversalTools() 
	{
		try
		{
			for(int l_nCount=0;l_nCount<m_objNewPlotterVector.size();l_nCount++)
			{
				Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
			}
		}
		catch(Exception ex)

		{
			ex.printStackTrace();
		}
	}

	protected synchronized void setChartData1(int f_nCheckIntradayAndYearData, boolean f_bFlag) 
	{
		try
		{
			m_bIntraDay=f_bFlag;
			int l_nCounter;

			m_bRealTime=f_bFlag;

			// Any half-drawn tool is cancelled before the data changes, since its stored click
			// coordinates refer to the old series.
			ResetToolDrawing(); 
			ClearIndicatorsAndStudiesData(); 

			for(l_nCounter=0;l_nCounter<m_objNewPlotterVector.size();l_nCounter++) 
			{
				Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCounter);
			}

			m_objCXAxis.setIntradayFlag(f_bFlag); 

			m_nSetNewEndIndex=m_objData.size(); 

			m_nEndIndex=m_objData.size(); 

			// The second test reduces to m_nVisibleAmount >= 0, so any non-zero visible amount
			// starts the window that many ticks before the end; a negative amount would push the
			// start past the end and is reset by the bounds check in Scroll_Value_Update.
			if(m_nVisibleAmount!=0 && m_objData.size()>=m_objData.size()-m_nVisibleAmount)
				m_nStartIndex=m_objData.size()-m_nVisibleAmount;
			else
				m_nStartIndex=0;
			
			ComputeIndicatorsAndStudiesData();
			ComputeUniversalTools();
			
			UpdateChart(); 
			
			// The visible amount is used for one load only and is cleared on success and on
			// failure alike.
			m_nVisibleAmount=0; 
		}
		catch(Exception ex)
		{

			m_nVisibleAmount=0; 
			ex.printStackTrace();
		}
	}

	public int getDataStatus()
	{
		return 0;
	}

	protected void Update(boolean f_bNewTick) 
	{
		if(!m_bGetTick)
			return;	

		if(m_nStartIndex<0 || m_nEndIndex<0 || m_nStartIndex>m_objData.size() || m_nEndIndex>m_objData.size())
		{
			m_nStartIndex=0;
			m_nEndIndex=m_objData.size();
		}

		if(f_bNewTick)
		{
			// A new tick only advances the window when it was showing the last tick before the
			// append, so a view the user scrolled back into history stays where it is.
			if(m_nEndIndex==(m_objData.size()-1))
			{
				m_nEndIndex++;
				m_nStartIndex++;
			}
		}

		// With fewer than 10 ticks the whole series is always shown, overriding any zoom or scroll
		// position.
		if(m_objData.size()<10)
		{
			m_nEndIndex=m_objData.size();
			m_nStartIndex=0;
		}
		
		Scroll_Value_Update(f_bNewTick); 
	}
	
	protected void  Update_Chart_After_Drag_On_X_Axis() 
	{
		int l_nCXAxisWidth = m_objCXAxis.getWidth();

		// The plot width after an X-axis drag is kept between 30% and 100% of the axis width; with
		// an axis of 500 pixels a drag to 100 becomes 150, giving a percentage of 30.
		if(m_nWidthOfChartPlotAreaAfterXAxisDrag<((l_nCXAxisWidth*30)/100))
			m_nWidthOfChartPlotAreaAfterXAxisDrag=(l_nCXAxisWidth*30)/100; 

		if(m_nWidthOfChartPlotAreaAfterXAxisDrag>l_nCXAxisWidth)
			m_nWidthOfChartPlotAreaAfterXAxisDrag=l_nCXAxisWidth; 

		m_nPercentageOfChartPlotAfterDrag = (m_nWidthOfChartPlotAreaAfterXAxisDrag*1.0)/l_nCXAxisWidth*100; //calculate the percentage of drag after move
		
		if(m_nStartIndex<0 || m_nStartIndex>m_objData.size())
		{
			m_nStartIndex=0; 
		}
		else
		{
			// At least four ticks are kept in view when data allows it; with only three ticks the
			// end is cut back to 3.
			if(m_nEndIndex<4)
			{
				m_nEndIndex=4; 
				
				if(m_nEndIndex>m_objData.size())
					m_nEndIndex=(int)(m_objData.size());
			}
			else if(m_nEndIndex>m_objData.size())
			{
				m_nEndIndex=(int)(m_objData.size());
			}
		}

		Scroll_Value_Update(true);
	}
	
	protected void Scroll_Value_Update(boolean f_bScrollAdjustFlag) 
	{
		if(m_nStartIndex<0 || m_nEndIndex<0 || m_nStartIndex>m_objData.size() || m_nEndIndex>m_objData.size())
		{
			m_nStartIndex=0;
			m_nEndIndex=m_objData.size();
		}

		if(f_bScrollAdjustFlag)
		{
			// Marking the bar as adjusting makes adjustmentValueChanged ignore the events fired by
			// the setters below, so programmatic updates do not feed back into updateIndices a
			// second time.
			m_objScrollBar.setValueIsAdjusting(true);
			m_objScrollBar.setMaximum(m_objData.size());
			m_objScrollBar.setVisibleAmount(m_nEndIndex-m_nStartIndex);
			m_objScrollBar.setValue(m_nStartIndex);
			// The visible amount is set again after setValue because the scroll bar clamps value
			// and extent against each other; with 100 ticks and a window of 20 at start 80,
			// setting the value first with an old, larger extent could clamp the start back.
			m_objScrollBar.setVisibleAmount(m_nEndIndex-m_nStartIndex);
		}

		updateIndices(m_nStartIndex,m_nEndIndex);
	}

	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		int l_nDifference=0;

		int l_nStartIndex=0; 
		int l_nEndIndex=0;
		
		if(m_objData.size()<=2)
			return;

		// Events fired while the bar is adjusting, including those from Scroll_Value_Update, are
		// ignored; only the final position moves the window.
		if(m_objScrollBar.getValueIsAdjusting())
			return; 
		
		l_nDifference=m_nEndIndex-m_nStartIndex;

		l_nStartIndex = m_objScrollBar.getValue();

		if(l_nStartIndex<0)
			l_nStartIndex=0; 

		l_nEndIndex=l_nStartIndex+l_nDifference;

		if(l_nEndIndex>m_objData.size())
		{
			// When the window would run past the data, it slides left to keep its width; with 50
			// ticks, width 20 and scroll value 40, end 60 becomes 50 and start becomes 30.
			l_nStartIndex=l_nStartIndex-(l_nEndIndex-m_objData.size());
			l_nEndIndex=m_objData.size();
		}
		if(l_nStartIndex<0 || l_nEndIndex<0 || l_nStartIndex>m_objData.size()|| l_nEndIndex>m_objData.size())
		{
			l_nStartIndex=0;
			l_nEndIndex=m_objData.size();
		}

		// The plotters are updated only when the window actually moved.
		if(l_nStartIndex!=m_nStartIndex || l_nEndIndex!=m_nEndIndex)
			updateIndices(l_nStartIndex,l_nEndIndex);
	}

	private synchronized void updateIndices(int f_nStartIndex,int f_nEndIndex) 
	{
		boolean l_bRepaint=false;

		m_nStartIndex=f_nStartIndex;
		m_nEndIndex=f_nEndIndex;
		
		// Plotters are asked to repaint only when the window ends at the newest tick.
		if(m_nEndIndex==m_objData.size())
		{
			l_bRepaint=true; 
		}
		else
			l_bRepaint=false;

		if(m_objData.size()>2)
		{
			int l_nPeriod=-1;
		}

		for(int l_nCount=0;l_nCount<m_objNewPlotterVector.size();l_nCount++)
		{
			Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
			NewPlotterIndicator l_objCompObject = (NewPlotterIndicator)m_objNewPlotterIndicatorVector.elementAt(l_nCount);
			
			Vector l_objData = l_objCompObject.getNewPlotterIndicatorVector();

			l_objIndicatorPlotter.updateData(m_nStartIndex,m_nEndIndex,l_objData,l_bRepaint); 

		}
	}

	private String [] getXString(String f_strXStr)
	{
		StringTokenizer st;
		String l_strTemp[]=null;

		try
		{

			int l_nCount=0;
			st = new StringTokenizer(f_strXStr,"~");
			// The array is sized from the token count, so empty fields between consecutive tildes
			// are dropped rather than kept as empty strings.
			l_strTemp= new String[st.countTokens()];
			while (st.hasMoreTokens()) 
			{
				l_strTemp[l_nCount]=(String)st.nextToken();
				l_nCount++;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return l_strTemp;
	}

	protected void setXTicksValue(boolean f_bXTickFlag) 
	{
		m_bXTickFlag = f_bXTickFlag;		
	}
	
	public float getBaseValue() 
	{
		float l_nValue;
		int i=0;
		int l_nIndex=m_nStartIndex;
		
		// The scan finds the first tick from the view start whose last traded price is not the
		// missing marker; if every one is missing, the value at the start index is returned.
		for(i=m_nStartIndex;i<m_objData.size();i++)
		{
			l_nValue=m_objData.elementAt(i).m_nLTP;
			
			// 1e-11F marks a missing value
			if(l_nValue!=1e-11F)
			{
				l_nIndex=i;
				break;
			}
		}
		
		return m_objData.elementAt(l_nIndex).m_nLTP;
	}
	
	public String GetTemplateString() 
	{
		String l_strMainString;
		l_strMainString=CurveCommonSaveMethod();
		
		return l_strMainString;
	}
	
	public void LoadTemplateFromString(String f_strTemplateString) 
	{
		String l_strPreviousMainString;
		
		l_strPreviousMainString=GetProperStringForFurtherCheck(CurveCommonSaveMethod());		
		
		String l_strMainString=f_strTemplateString;
		
		int l_nReturnValue;
		l_nReturnValue=CheckForValidVersionSuccessOrFailure(l_strMainString);
		
		if(l_nReturnValue==0)
		{
			l_strMainString=GetProperStringForFurtherCheck(l_strMainString);
			l_strMainString=CheckTemplateLoadingforTChartAndPChart(l_strMainString, l_strPreviousMainString);
			
			// Both branches reload the layout saved before the template was read, so the chart
			// ends in its previous layout whatever the result of the version check.
			CurveCommonLoadMethod(l_strPreviousMainString);
		}
		else
		{
			CurveCommonLoadMethod(l_strPreviousMainString);
		}		
	}
	
	protected synchronized void setDataLoadedFlag(boolean f_bDataLoadedFlag) 
	{
		if(m_objNewPlotterVector!=null && m_objNewPlotterVector.size()>0)
		{
			for (int l_nCount=0;l_nCount < m_objNewPlotterVector.size(); l_nCount++) 
			{
				Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
				l_objIndicatorPlotter.setDataLoadedFlag(f_bDataLoadedFlag); 
			}
			m_objCenterPanel.repaint();
		}
	}
	
	protected void ResetToolDrawing() 
	{
		m_nCurrentState=0;
		
		m_objSelectedPlotterForTool=null; 
		
		for (int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++) 
		{
			Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
			l_objIndicatorPlotter.ResetFlags();
			l_objIndicatorPlotter.m_bToolState=false; 
			l_objIndicatorPlotter.m_nMouseClickCounter=0;
			l_objIndicatorPlotter.m_nXCoordinate=null;
			l_objIndicatorPlotter.m_nYCoordinate=null;
		}
	}
		
	class ZoomOnMouseWheelListener implements MouseWheelListener
	{
		public void mouseWheelMoved(MouseWheelEvent e) 
		{
			try
			{	
				// Wheel events on an empty chart are ignored; one notch down zooms out, one notch
				// up zooms in, and the event is consumed either way.
				if(m_objData.size()<=0)
					return; 
				
				if (e.getWheelRotation() > 0) 
				{
					ZoomMinusEvent(); 
				}

				if (e.getWheelRotation() < 0)
				{
					ZoomPlusEvent();
				}
				e.consume();
			}
			catch (Exception ex) 
			{
				ex.printStackTrace();
			}	
		}
	}	
}
