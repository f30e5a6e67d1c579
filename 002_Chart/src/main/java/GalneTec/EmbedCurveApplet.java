/*
 * Embeds a chart in an applet that page script drives. init binds to the browser window and
 * creates a single-thread executor. LoadChart builds a MainFrameClass and a ChartDataFetcher for
 * one instrument and adds the frame to the content pane, and Terminate tears them down again. Text
 * dropped on the applet carries the LoadChart arguments; when it names a different search key, the
 * page title is set and the chart is reloaded on the executor. m_bIsLoadChart records whether a
 * chart is loaded, so init and LoadChart first terminate any old chart.
 */
package GalneTec;

import Chart.InstrumentConfiguration;
import Chart.MainFrameClass;
import Chart.ProxyHandler;

import java.awt.GridLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import netscape.javascript.JSObject;

@SuppressWarnings("serial")
public class EmbedCurveApplet extends JApplet implements DropTargetListener {

	/**
	 * Holds the trimmed search key of the loaded chart, which drop compares against
	 * case-insensitively. Terminate resets it to an empty string.
	 */
	private String m_strInstrumentID = "";
	private String m_strWebAddress;
	private MainFrameClass m_objMainFrameClass = null;
	private InstrumentConfiguration m_objInstrumentConfiguration = null;
	/**
	 * Only init sets this flag, and isAppletInitialized reports it as INFOFEED_SUCCESS or
	 * INFOFEED_FAILURE.
	 */
	private boolean m_bIsAppletInitlized;
	private boolean m_bIsLoadChart;

	DropTarget dgt;

	ChartDataFetcher m_objChartDataFetcher;

	private JSObject m_objJSObject = null;

	String m_strTemplateString = "";

	/**
	 * The single-thread executor runs drop-triggered reloads one at a time, off the drag-and-drop
	 * thread.
	 */
	ExecutorService m_objJavaScriptExecutorService;

	static final int INFOFEED_SUCCESS = 0;
	static final int INFOFEED_FAILURE = -1;

	public int m_nVersionNo = 0;

	static final short TICKERPLANTCHARTTYPE = 10001;
	static final short PERFORMANCECHARTTYPE = 10002;

	public EmbedCurveApplet() {
		try {
			// Registers the applet as both the drop component and its own listener, so dropped
			// text reaches drop.
			dgt = new DropTarget(this, this);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void init() {
		System.out.println("init!!");
		try {
			// Calling init again while a chart is loaded tears that chart down first.
			if (m_bIsLoadChart)
				Terminate();

			m_objJSObject = JSObject.getWindow(this);
			m_objJavaScriptExecutorService = Executors.newSingleThreadExecutor();

			setLayout(new GridLayout());
			setSize(getWidth(), getHeight());

			m_bIsAppletInitlized = true;
			setSize(700, 700);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setProxy(final String f_strProxyIp, final int f_nProxyPort, final String f_strProxyUserID, final String f_strProxyPassword) {
		try {
			// doPrivileged makes the proxy settings run under the applet's own permissions rather
			// than those of the calling stack.
			AccessController.doPrivileged(new PrivilegedAction() {
				public Object run() {
					ProxyHandler.setProxy(f_strProxyIp, f_nProxyPort, f_strProxyUserID, f_strProxyPassword);
					return null;
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public int isAppletInitialized() {
		if (m_bIsAppletInitlized) {
			return INFOFEED_SUCCESS;
		} else {
			return INFOFEED_FAILURE;
		}
	}

	/**
	 * Returns INFOFEED_SUCCESS once the chart is built or scheduled. Any exception, such as a null
	 * argument reaching trim, returns INFOFEED_FAILURE.
	 */
	public synchronized int LoadChart(String f_strKey, String f_strITChartsUser, String f_strSearchKey, String f_strSymbol, String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime, int f_nBufferCapacity, String f_strWebAddress, String f_strWebTemplateAddress, String f_strUpdatedTick,
			int f_nShowVolume, int f_nDelay, int f_nVersionNo) {
		try {
			if (m_bIsLoadChart) {
				Terminate();
			}

			m_strInstrumentID = f_strSearchKey.trim();
			m_objMainFrameClass = new MainFrameClass();
			m_objChartDataFetcher = new ChartDataFetcher();
			m_objInstrumentConfiguration = new InstrumentConfiguration(f_strKey.trim(), f_strSearchKey.trim(), f_strSymbol.trim(), f_strTickerAlias.trim(), f_nDecimals, f_nGMTOffset, f_nScripOpenTime, f_nScripCloseTime, f_nShowVolume, 1.0F);
			m_objChartDataFetcher.AddInstrument(m_objInstrumentConfiguration, f_nBufferCapacity, f_strWebAddress, f_nDelay, m_objMainFrameClass);
			// The ApplicationID applet parameter defaults to 1. A non-numeric value throws
			// NumberFormatException, which makes this call return INFOFEED_FAILURE.
			int l_nApplicationID = Integer.valueOf(null != getParameter("ApplicationID") ? getParameter("ApplicationID") : "1");
			m_objMainFrameClass.SetApplicationID(l_nApplicationID);
			m_objMainFrameClass.SetVersion(f_nVersionNo);
			m_objMainFrameClass.setWebAddress(f_strWebAddress, f_strKey.trim(), f_nDelay);
			m_objMainFrameClass.setSize(getWidth(), getHeight());

			// The chart must be built on the event dispatch thread
			if (SwingUtilities.isEventDispatchThread()) {
				m_objMainFrameClass.initChart(m_objChartDataFetcher, m_strTemplateString.trim(), m_objInstrumentConfiguration, TICKERPLANTCHARTTYPE, null);
				getContentPane().add(m_objMainFrameClass);
				m_objMainFrameClass.validate();
				// validateTree must run while holding the AWT tree lock.
				synchronized (getTreeLock()) { validateTree(); }
				m_objMainFrameClass.setVisible(true);
				validate();

			} else {
				// These finals pin the objects of this call for the runnable. If a later LoadChart
				// or Terminate replaces the frame before the runnable runs, the check below skips
				// it. For example, with two quick loads off the event thread, the first runnable
				// finds its frame stale and returns, so only the second frame is added.
				final MainFrameClass l_objMainFrameClass = m_objMainFrameClass;
				final ChartDataFetcher l_objChartDataFetcher = m_objChartDataFetcher;
				final InstrumentConfiguration l_objInstrumentConfiguration = m_objInstrumentConfiguration;
				final String l_strTemplateString = m_strTemplateString;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (l_objMainFrameClass != m_objMainFrameClass)
							return;
						l_objMainFrameClass.initChart(l_objChartDataFetcher, l_strTemplateString.trim(), l_objInstrumentConfiguration, TICKERPLANTCHARTTYPE, null);
						getContentPane().add(l_objMainFrameClass);
						l_objMainFrameClass.validate();
						synchronized (getTreeLock()) { validateTree(); }
						l_objMainFrameClass.setVisible(true);
						validate();
					}
				});

			}
			// The flag is set even when the build is still queued on the event thread.
			m_bIsLoadChart = true;
			return INFOFEED_SUCCESS;
		} catch (Exception ex) {
			ex.printStackTrace();
			return INFOFEED_FAILURE;
		}
	}

	public int getDataStatus() {
		return null != m_objMainFrameClass ? m_objMainFrameClass.getDataStatus() : INFOFEED_FAILURE;
	}

	public void destroy() {
		try {
			// shutdownNow drops queued reloads and interrupts a running one. Exceptions from
			// teardown are swallowed.
			m_objJavaScriptExecutorService.shutdown();
			m_objJavaScriptExecutorService.shutdownNow();
			m_objJSObject = null;
			Terminate();
		} catch (Exception ex) {
		}
	}

	public void stop() {
	}

	public synchronized int Terminate() {
		try {
			// Clears the content pane before terminating the frame, so the frame leaves the
			// display first. Exceptions are swallowed and the result is always INFOFEED_SUCCESS.
			getContentPane().removeAll();
			m_bIsLoadChart = false;
			if (null != m_objMainFrameClass)
				m_objMainFrameClass.Terminate();

			m_objMainFrameClass = null;

			m_objChartDataFetcher = null;

			m_objInstrumentConfiguration = null;

			m_strInstrumentID = "";
		} catch (Exception ex) {
		}
		return INFOFEED_SUCCESS;
	}

	public void dragEnter(DropTargetDragEvent dtde) {
	}

	public void dragOver(DropTargetDragEvent dtde) {
	}

	public void dropActionChanged(DropTargetDragEvent dtde) {
	}

	public void dragExit(DropTargetEvent dte) {
	}

	public synchronized void drop(DropTargetDropEvent evt) {
		try {
			Transferable l_objTranferableEvent = evt.getTransferable();
			if (l_objTranferableEvent.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				// The drop has to be accepted before its transfer data is read.
				evt.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
				final String l_strSemicolonStringForLoadChart = ((String) l_objTranferableEvent.getTransferData(DataFlavor.stringFlavor)).trim();
				String l_strKey;
				String l_strITChartsUser;
				String l_strSearchKey;
				String l_strSymbol;
				String l_strTickerAlias;
				int l_nDecimals;
				int l_nGMTOffset;
				int l_nScripOpenTime;
				int l_nScripCloseTime;
				int l_nBufferCapacity;
				String l_strWebAddress;
				String l_strWebTemplateAddress;
				String l_strUpdatedTick;
				int l_nShowVolume;
				int l_nDelay;
				int l_nVersionNo;
				try {
					// The dropped text holds the LoadChart arguments separated by semicolons
					StringTokenizer l_objSemicolonTokenizer = new StringTokenizer(l_strSemicolonStringForLoadChart, ";");
					// Tokens come in LoadChart argument order. StringTokenizer skips empty fields,
					// so "a;;b" yields two tokens and every later field shifts by one.
					l_strKey = l_objSemicolonTokenizer.nextToken().trim();
					l_strITChartsUser = l_objSemicolonTokenizer.nextToken().trim();
					l_strSearchKey = l_objSemicolonTokenizer.nextToken().trim();
					l_strSymbol = l_objSemicolonTokenizer.nextToken().trim();
					l_strTickerAlias = l_objSemicolonTokenizer.nextToken().trim();
					// A missing token throws NoSuchElementException and a non-number throws
					// NumberFormatException. Both are caught below, so no reload happens.
					l_nDecimals = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());
					l_nGMTOffset = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());
					l_nScripOpenTime = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());
					l_nScripCloseTime = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());

					l_nBufferCapacity = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());
					l_strWebAddress = l_objSemicolonTokenizer.nextToken().trim();
					l_strWebTemplateAddress = l_objSemicolonTokenizer.nextToken().trim();
					l_strUpdatedTick = l_objSemicolonTokenizer.nextToken().trim();
					l_nShowVolume = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());
					l_nDelay = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());
					// The token between the delay and the version number is read and discarded.
					l_objSemicolonTokenizer.nextToken().trim();
					l_nVersionNo = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());

					// Only a different instrument triggers a reload. With "ABC" loaded, dropping
					// "abc" does nothing.
					if ((null != m_strInstrumentID) && (null != l_strSearchKey) && (!m_strInstrumentID.equalsIgnoreCase(l_strSearchKey))) {

						m_objJavaScriptExecutorService.submit(new Runnable() {
							public void run() {

								try {

									if (null == m_objJSObject)
										m_objJSObject = JSObject.getWindow(EmbedCurveApplet.this);

									// Backslashes become "---", so "a\b" becomes "a---b".
									String l_strTitle = l_strSemicolonStringForLoadChart.replace("\\", "---");

									// Set the title as a property so the dropped text is never run as script
									JSObject l_objDocument = (JSObject) m_objJSObject.getMember("document");
									l_objDocument.setMember("title", l_strTitle);
									// This LoadChart call waits for the applet lock, which drop
									// holds until it returns.
									LoadChart(l_strKey, l_strITChartsUser, l_strSearchKey, l_strSymbol, l_strTickerAlias, l_nDecimals, l_nGMTOffset, l_nScripOpenTime, l_nScripCloseTime, l_nBufferCapacity, l_strWebAddress, l_strWebTemplateAddress, l_strUpdatedTick, l_nShowVolume, l_nDelay, l_nVersionNo);

								} catch (Exception ex) {
									System.out.println("Drop error");
									ex.printStackTrace();
								}
							}
						});
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				// The drop is reported complete even when parsing failed or the drop was ignored.
				evt.getDropTargetContext().dropComplete(true);
			} else {
				evt.rejectDrop();
				System.out.println("Event Rejected.....");
			}
		} catch (IOException io) {
			// An IOException or UnsupportedFlavorException from getTransferData, or any other
			// error, rejects the drop.
			evt.rejectDrop();
		} catch (UnsupportedFlavorException ufe) {
			evt.rejectDrop();
		} catch (Exception e) {
			evt.rejectDrop();
		}
	}
}
