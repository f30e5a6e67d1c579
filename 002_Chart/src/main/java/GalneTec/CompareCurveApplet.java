/*
 * An applet that shows one performance chart and lets more instruments be laid over it as
 * comparison curves. LoadChart builds the first chart by creating the main frame, the data fetcher
 * and an instrument configuration, then finishes the chart on the Swing event thread and sets
 * m_bIsCompleted. Later LoadChart calls, once that flag is set, queue event-thread work that adds
 * the instrument to the shared fetcher and hands it to CompareSecurity. Terminate empties the
 * content pane, ends the main frame and shuts down the executor, and init calls it first when a
 * chart was already loaded.
 */
package GalneTec;

import Chart.InstrumentConfiguration;
import Chart.MainFrameClass;
import Chart.ProxyHandler;

import java.awt.GridLayout;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JApplet;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class CompareCurveApplet extends JApplet implements DropTargetListener{
	
	/**
	 * Read in init from the MaxComparasionChartAllowed parameter, defaulting to 5; LoadChart
	 * returns success without loading anything once the main frame's instrument-ID store holds
	 * this many entries.
	 */
	private int m_nMaxComparasionChartAllowed;
	/**
	 * Raised once when the first chart is scheduled and once for each comparison curve added on
	 * the event thread.
	 */
	public int m_nComparasionChartCount;
	private String m_strInstrumentID = "";
	private String m_strWebAddress;
	private MainFrameClass m_objMainFrameClass = null;
	private InstrumentConfiguration m_objInstrumentConfiguration = null;
	/**
	 * m_bIsLoadChart becomes true after the first LoadChart schedules its chart; init checks it to
	 * call Terminate before starting over, and Terminate clears it.
	 */
	private boolean m_bIsAppletInitlized, m_bIsLoadChart;
	DropTarget dgt;
	ChartDataFetcher m_objChartDataFetcher;
	String m_strTemplateString = "";
	/**
	 * Created in init, then stopped with shutdownNow and set to null in Terminate.
	 */
	private ExecutorService m_objJavaScriptExecutorService;
	/**
	 * Return codes of LoadChart and Terminate.
	 */
	final static int INFOFEED_SUCCESS = 0;
	final static int INFOFEED_FAILURE = -1;
	public int m_nVersionNo = 0;
	/**
	 * Chart type passed to initChart when the first chart is built.
	 */
	final static short PERFORMANCECHARTTYPE=10002; 
	
	String m_strSearchKey ="";
	String m_strSymbol = "";
	int m_nShowVol = -1 ;
	private boolean m_bDropEventFlag= false;
	/**
	 * Set on the event thread when the first chart's initChart has run, whether or not data was
	 * found; LoadChart uses it to choose between adding a comparison curve and refusing while the
	 * chart is still being built.
	 */
	private boolean m_bIsCompleted;
	
	
	/**
	 * Registers the applet as its own drop target; any exception is printed and construction goes
	 * on.
	 */
	public CompareCurveApplet()
	{
		try
		{
			dgt=new DropTarget(this,this);	
		}
		catch(Exception ex)
		{
			ex.printStackTrace();		
		}
	}

	/**
	 * On a second init after a chart was loaded, Terminate runs first so the old chart and
	 * executor are released before a new executor replaces them.
	 */
	public void init()
	{
		System.out.println("init!!");
		try
		{
			if(m_bIsLoadChart)
			{
				Terminate();
			}
			m_objJavaScriptExecutorService = Executors.newSingleThreadExecutor();
			setLayout(new GridLayout());
			setSize(this.getWidth(), this.getHeight());
		     // A non-numeric parameter makes Integer.valueOf throw; the catch prints it and
		     // m_bIsAppletInitlized stays unset.
		     m_nMaxComparasionChartAllowed = Integer.valueOf(null != this.getParameter("MaxComparasionChartAllowed") ? this.getParameter("MaxComparasionChartAllowed") : "5");
			m_bIsAppletInitlized = true;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	
	}
	
	/**
	 * Wraps ProxyHandler.setProxy in doPrivileged so it runs with the applet's own permissions
	 * even when called from page script; failures are printed.
	 */
	public void setProxy(final String f_strProxyIp, final int f_nProxyPort, final String f_strProxyUserID, final String f_strProxyPassword)
	{
		try {
			AccessController.doPrivileged(new  PrivilegedAction() { 
			public Object run() {

				ProxyHandler.setProxy(f_strProxyIp, f_nProxyPort, f_strProxyUserID, f_strProxyPassword);
				
				return null;
				}
			});
			} catch (Exception e) { 
				
				e.printStackTrace();
		}
		
	}

	/**
	 * Always returns INFOFEED_SUCCESS, because exceptions inside the privileged block are printed
	 * there; shutdownNow interrupts running work and drops queued tasks.
	 */
	public synchronized int Terminate()
	{
		AccessController.doPrivileged(new  PrivilegedAction() { 
		public Object run() {

		try
		{
			getContentPane().removeAll();
			m_bIsLoadChart = false;
			if(m_objMainFrameClass != null)
				m_objMainFrameClass.Terminate();
			m_objMainFrameClass = null;
			m_objChartDataFetcher = null;
			m_objInstrumentConfiguration = null;
			m_strInstrumentID = "";
			if(m_objJavaScriptExecutorService != null)
			{
				m_objJavaScriptExecutorService.shutdownNow();
				m_objJavaScriptExecutorService = null;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	  }
	  });
		return INFOFEED_SUCCESS;
	}
	
	

	/**
	 * With the cap reached or the search key already recorded, returns success and does nothing;
	 * with an existing main frame it either queues a comparison curve or rejects the call while
	 * the first chart is still building; with no main frame it builds the first chart.
	 */
	public synchronized int LoadChart(final String f_strKey, final String f_strExtra1,final  String f_strSearchKey, 
			final String f_strSymbol, final String f_strTickerAlias, final int f_nDecimals, final int f_nGMTOffset, final int f_nScripOpenTime,final  int f_nScripCloseTime, 
			final int f_nBufferCapacity, final String f_strWebAddress, final String f_strExtra2, final String f_strExtra3, final int f_nShowVolume, final int f_nDelay, final int f_nVersion, final int f_nCurveType) {
		try
		{
			m_strSearchKey = f_strSearchKey;
			// A null symbol throws here and the outer catch returns INFOFEED_FAILURE.
			m_strSymbol = f_strSymbol.toUpperCase();
			m_nShowVol = f_nShowVolume;
			if(m_objMainFrameClass != null && m_objMainFrameClass.m_objInstrumentIDStore.size() >=m_nMaxComparasionChartAllowed)
			{
				return INFOFEED_SUCCESS;
			}
			
			if(m_objMainFrameClass != null && m_objMainFrameClass.m_objSemicolonStringForLoadChartHash.containsKey(m_strSearchKey))
			{
				m_bDropEventFlag = false;
				return INFOFEED_SUCCESS;
			}
			if(m_objMainFrameClass != null)
			{
			// Joins 15 fields with semicolons in a fixed order, so a show-volume of 1 and a delay
			// of 0 make the string end in ";1;0".
			String strSemiColonEvent = f_strKey + ";" + f_strExtra1 + ";" + m_strSearchKey + ";" + m_strSymbol + ";" + f_strTickerAlias + ";" + f_nDecimals + ";"
			+ f_nGMTOffset + ";" + f_nScripOpenTime + ";" + f_nScripCloseTime + ";" + f_nBufferCapacity + ";" + f_strWebAddress + ";" + f_strExtra2 + ";" + f_strExtra3 + ";"
			+ String.valueOf(m_nShowVol) + ";" + String.valueOf(f_nDelay) ;
			m_objMainFrameClass.m_objSemicolonStringForLoadChartHash.put(m_strSearchKey, strSemiColonEvent);
			}
			
			try
			{
				
					// A chart is already shown: add the instrument as a comparison curve
					if(null != m_objMainFrameClass && m_bIsCompleted)
					{
						try
						{
							SwingUtilities.invokeLater(new Runnable() {
								public void run()
								{   
									
									// Checked again because the flag is read only when the queued
									// task actually runs.
									if(m_bIsCompleted)
									{
										m_objInstrumentConfiguration  = new InstrumentConfiguration(f_strKey.trim(), f_strSearchKey.trim(), f_strSymbol.trim(), f_strTickerAlias.trim(), f_nDecimals, f_nGMTOffset, f_nScripOpenTime, f_nScripCloseTime, f_nShowVolume,1.0f);
										m_objChartDataFetcher.AddInstrument(m_objInstrumentConfiguration, f_nBufferCapacity,f_strWebAddress, f_nDelay, m_objMainFrameClass);
										CompareSecurity(m_objInstrumentConfiguration,f_nDelay,f_nBufferCapacity,f_strWebAddress,f_nCurveType);
										m_objMainFrameClass.m_objInstrumentConfigurationHash.put(f_strSearchKey, m_objInstrumentConfiguration);
										// The count is raised here only, since this path returns
										// before the increment further below.
										m_nComparasionChartCount = m_nComparasionChartCount + 1;
									}
								
									
									}
							   });		
						}
						
						catch(Exception ex)
						{
							m_bDropEventFlag = false;
							// Only an exception while queueing the task lands here; failures
							// inside the task happen later on the event thread and are not
							// reported to the caller.
							return INFOFEED_FAILURE;
						}
						m_bDropEventFlag = false;
						return INFOFEED_SUCCESS;
						
					}
				
					// The first chart is still being built
					else if(null != m_objMainFrameClass && !m_bIsCompleted )
					{
						// Removes the entry just stored so a retry with the same search key is not
						// taken for a duplicate.
						m_objMainFrameClass.m_objSemicolonStringForLoadChartHash.remove(m_strSearchKey);
						
						return INFOFEED_FAILURE;
					}
					
					// First-chart path: reached only when no main frame exists yet.
					m_strInstrumentID = f_strSearchKey.trim();
					m_objMainFrameClass = new MainFrameClass();
					
					String strSemiColonEvent = f_strKey + ";" + f_strExtra1 + ";" + m_strSearchKey + ";" + m_strSymbol + ";" + f_strTickerAlias + ";" + f_nDecimals + ";"
					+ f_nGMTOffset + ";" + f_nScripOpenTime + ";" + f_nScripCloseTime + ";" + f_nBufferCapacity + ";" + f_strWebAddress + ";" + f_strExtra2 + ";" + f_strExtra3 + ";"
					+ String.valueOf(m_nShowVol) + ";" + String.valueOf(f_nDelay) ;
					m_objMainFrameClass.m_objSemicolonStringForLoadChartHash.put(m_strSearchKey, strSemiColonEvent);
					
					
					
					m_objChartDataFetcher = new ChartDataFetcher();
					m_objInstrumentConfiguration = new InstrumentConfiguration(f_strKey.trim(),f_strSearchKey.trim(), f_strSymbol.trim(), f_strTickerAlias.trim(), f_nDecimals, f_nGMTOffset, f_nScripOpenTime, f_nScripCloseTime, f_nShowVolume,1.0f);
					m_objChartDataFetcher.AddInstrument(m_objInstrumentConfiguration, f_nBufferCapacity,f_strWebAddress, f_nDelay, m_objMainFrameClass);
					
					// ApplicationID defaults to 1 when the parameter is absent.
					int applicationID = Integer.valueOf(null != this.getParameter("ApplicationID") ? this.getParameter("ApplicationID") : "1");
					m_objMainFrameClass.m_objInstrumentConfigurationHash.put(m_strSearchKey, m_objInstrumentConfiguration);
					
					m_objMainFrameClass.SetApplicationID(applicationID);
					m_objMainFrameClass.SetVersion(f_nVersion);
					m_objMainFrameClass.setWebAddress(f_strWebAddress,f_strKey.trim(), f_nDelay);

					m_objMainFrameClass.setSize(this.getWidth(), this.getHeight());
				
					SwingUtilities.invokeLater(new Runnable() {
						public void run()
						{
							// The same fetcher is passed for both data-source arguments.
							m_objMainFrameClass.initChart(m_objChartDataFetcher,m_objChartDataFetcher,m_strTemplateString.trim(), m_objInstrumentConfiguration,PERFORMANCECHARTTYPE,null,f_nCurveType);
							
							// Clearing the main frame lets the next LoadChart take the first-chart
							// path again, while m_bIsCompleted is still set.
							if(m_objMainFrameClass.getStatus() == false)
							{
								m_objMainFrameClass = null;
								m_bIsCompleted =  true;
								JOptionPane.showMessageDialog(null,"Data not available for " + f_strSymbol+".");
								return;
							}
							
							getContentPane().add(m_objMainFrameClass);
							m_objMainFrameClass.validate();

							m_objMainFrameClass.setVisible(true);
							m_bIsCompleted =  true;
							validate();
						}
					});
					// Set before the queued initChart task has run.
					m_bIsLoadChart = true;
				
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				m_bDropEventFlag = false;
				return INFOFEED_FAILURE;
			}
			// Reached only on the first-chart path.
			m_nComparasionChartCount = m_nComparasionChartCount + 1;
			return INFOFEED_SUCCESS;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return INFOFEED_FAILURE;
		}
	}
	
	/**
	 * Forwards the instrument and the shared fetcher to the main frame; does nothing when no chart
	 * is loaded, and exceptions are printed.
	 */
	public synchronized void CompareSecurity(final InstrumentConfiguration objInstrumentConfiguration,final int f_nDelay, final int f_nBufferCapacity,final String f_strWebAddress,final int f_nCurveType)
	{
		try
		{
			if(m_objMainFrameClass != null)
				m_objMainFrameClass.CompareSecurity(objInstrumentConfiguration,f_nDelay, f_nBufferCapacity,f_strWebAddress,m_objChartDataFetcher,f_nCurveType);
		} 
        catch (Exception e) {
		   e.printStackTrace();
			}		
	}
	
	
	/**
	 * Every drag-and-drop callback is empty, so drops on the applet have no effect.
	 */
	@Override
	public void dragEnter(DropTargetDragEvent dtde) {
	
	}

	@Override
	public void dragOver(DropTargetDragEvent dtde) {

	}

	@Override
	public void dropActionChanged(DropTargetDragEvent dtde) {

	}

	@Override
	public void dragExit(DropTargetEvent dte) {

	}

	@Override
	public void drop(DropTargetDropEvent dtde) {

	}

	}
