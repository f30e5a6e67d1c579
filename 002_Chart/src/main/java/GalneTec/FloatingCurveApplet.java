/*
 * Hosts floating chart windows that a page script opens and closes by instrument key through the
 * public applet methods, each window being a JFrame with its own MainFrameClass chart and
 * ChartDataFetcher. InitializeChart must run first because it stores the user and data URL and
 * creates the shared key-to-frame map that LoadChart, both Terminate methods, the window-closing
 * listener and the drop handler all read and update. LoadChart opens a new frame or restores the
 * one already mapped to the key, and each frame can be switched to another instrument by dropping
 * a semicolon-separated text onto it. The numeric return codes report success or failure, since
 * exceptions are printed and never thrown to the caller.
 */
package GalneTec;

import Chart.InstrumentConfiguration;
import Chart.MainFrameClass;
import Chart.ProxyHandler;

import java.awt.Frame;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class FloatingCurveApplet extends JApplet {

    private String m_strUserID;
    private String m_strDataUrl;
    private String m_strTemplateUrl;
    private String m_strITChartsUser;
    private int m_nMaxInstrumentsAllowed;
    private int m_nMaxComparisonChartsAllowed;
    private boolean m_bIsAppletInitlized;
    private boolean m_bIsLoadChart;
    /**
     * Status codes returned to the caller: 0 for success and -1 for any caught failure.
     */
    final static int INFOFEED_SUCCESS = 0;
    final static int INFOFEED_FAILURE = -1;
    final static short INFOFEED_SCRIP_UNLOADED = -101;
    /**
     * Maps each search key to its open frame; it is null until InitializeChart runs. Hashtable
     * methods are individually synchronized, and the window and drop handlers update this map
     * without taking the applet's lock.
     */
    Hashtable<String, ChartFrameAdapter> m_objFrameGlobalHash;

    /**
     * Evaluates to 10001; every chart built in this file passes this type to initChart.
     */
    final static short TICKERPLANTCHARTTYPE = (short) (10000 + 1);
    final static short PERFORMANCECHARTTYPE = (short) (10000 + 2);
    final static short  ALERT_DISABLED_ADV_VERSION_NO_CHART                = 0;
    /**
     * Starts at ALERT_DISABLED_ADV_VERSION_NO_CHART, that is 0.
     */
    private int m_nVersionNo = ALERT_DISABLED_ADV_VERSION_NO_CHART;

    /**
     * Only marks the applet as started, which is what isAppletInitialized reports; no chart state
     * is set up here.
     */
    @Override
    public void init() {
        m_bIsAppletInitlized = true;
    }

    /**
     * Runs the proxy change inside doPrivileged so it executes under this code's own permissions
     * rather than those of the calling context; any exception is printed and the caller gets no
     * status back.
     */
    public void setProxy(final String f_strProxyIp, final int f_nProxyPort, final String f_strProxyUserID, final String f_strProxyPassword) {
        try {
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

    /**
     * Returns 0 once init has run and -1 before that.
     */
    public int isAppletInitialized() {
        if (m_bIsAppletInitlized) {
            return INFOFEED_SUCCESS;
        }
        return INFOFEED_FAILURE;
    }

    /**
     * A null argument makes trim throw, so the method returns INFOFEED_FAILURE with the fields set
     * before that point already assigned.
     */
    public synchronized int InitializeChart(String f_strUserID, String f_strITChartsUser, String f_strDataUrl, String f_strTemplateUrl, int f_nMaxInstrumentsAllowed, int f_nMaxComparisonChartsAllowed) {
        try {
            m_strUserID = f_strUserID.trim();
            m_strDataUrl = f_strDataUrl.trim();
            m_strITChartsUser = f_strITChartsUser.trim();
            m_strTemplateUrl = f_strTemplateUrl.trim();
            m_nMaxInstrumentsAllowed = f_nMaxInstrumentsAllowed;
            m_nMaxComparisonChartsAllowed = f_nMaxComparisonChartsAllowed;
            // A fresh map is made on every call, so frames opened under an earlier call are no
            // longer tracked and cannot be reached by Terminate.
            m_objFrameGlobalHash = new Hashtable<String, ChartFrameAdapter>();
            return INFOFEED_SUCCESS;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return INFOFEED_FAILURE;
    }

    /**
     * Without a prior InitializeChart the map is null, the size check throws and the caught
     * exception yields INFOFEED_FAILURE.
     */
    public synchronized int LoadChart(String f_strMarketID, String f_strSearchKey, String f_strSymbol, String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime, int f_nBufferCapacity, String f_strUpdatedTick, int f_nCompareScrips, String f_strComparedScrip, int f_nShowVolume, int f_nDelay, int f_nVersionNo) {
        try {
            // With a limit of 3 and three frames open, both branches are skipped, yet the method
            // still sets m_bIsLoadChart and returns INFOFEED_SUCCESS.
            if (m_objFrameGlobalHash.size() < m_nMaxInstrumentsAllowed) {
                if (!m_objFrameGlobalHash.containsKey(f_strSearchKey)) {
                    ChartFrameAdapter l_objFrame = new ChartFrameAdapter();
                    // Starts the frame at the applet's size; pack in LoadChartFrame later resizes
                    // it to the chart's preferred size.
                    l_objFrame.setSize(getWidth(), getHeight());
                    // Calls the 15-argument overload, which builds with an empty template and
                    // registers the frame in the map itself; on failure the half-built window is
                    // disposed.
                    if (l_objFrame.LoadChartFrame(f_strMarketID.trim(), f_strSearchKey.trim(), f_strSymbol.trim(), f_strTickerAlias.trim(), f_nDecimals, f_nGMTOffset, f_nScripOpenTime, f_nScripCloseTime, f_nBufferCapacity, f_strUpdatedTick.trim(), f_nCompareScrips, f_strComparedScrip.trim(), f_nShowVolume, f_nDelay, f_nVersionNo) != INFOFEED_SUCCESS) {
                        l_objFrame.dispose();
                        return INFOFEED_FAILURE;
                    }
                    l_objFrame.setVisible(true);
                } else {
                    // Key already open, so the frame is de-iconified and shown instead of building
                    // a second chart.
                    JFrame l_objFrame = (JFrame) m_objFrameGlobalHash.get(f_strSearchKey);
                    if (l_objFrame != null) {
                        l_objFrame.setState(Frame.NORMAL);
                        l_objFrame.setVisible(true);
                    }
                }
            }
            m_bIsLoadChart = true;
            return INFOFEED_SUCCESS;
        } catch (Exception ex) {
            ex.printStackTrace();
            return INFOFEED_FAILURE;
        }
    }

    /**
     * Stops the chart before hiding and disposing its frame, then drops the key so a later
     * LoadChart can open it again; an unknown key or a missing map does nothing.
     */
    public synchronized void Terminate(String f_strSearchKey) {
        if (m_objFrameGlobalHash != null && m_objFrameGlobalHash.containsKey(f_strSearchKey)) {
            ChartFrameAdapter l_objChartFrameAdapter = m_objFrameGlobalHash.get(f_strSearchKey);
            l_objChartFrameAdapter.getMainFrameClass().Terminate();
            l_objChartFrameAdapter.setVisible(false);
            l_objChartFrameAdapter.dispose();
            m_objFrameGlobalHash.remove(f_strSearchKey);
        }
    }

    /**
     * Closes every mapped frame and clears the user, data URL and instrument limit, so LoadChart
     * needs a new InitializeChart with a non-zero limit before it opens anything.
     */
    public synchronized int Terminate() {
        try {
            if (null != m_objFrameGlobalHash) {
                try {
                    Enumeration<ChartFrameAdapter> l_objChartFramesEnumeration = m_objFrameGlobalHash.elements();
                    while (l_objChartFramesEnumeration.hasMoreElements()) {
                        // Each frame has its own try block, so one failing frame does not stop the
                        // rest from being closed.
                        try {
                            ChartFrameAdapter l_objChartFrame = l_objChartFramesEnumeration.nextElement();
                            l_objChartFrame.dispose();
                            l_objChartFrame.getMainFrameClass().Terminate();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                m_objFrameGlobalHash.clear();
                // A new empty map replaces the cleared one, which keeps the map non-null for later
                // calls.
                m_objFrameGlobalHash = new Hashtable<String, ChartFrameAdapter>();
            }
            m_nMaxInstrumentsAllowed = 0;
            m_strITChartsUser = "";
            m_strDataUrl = "";
            m_strUserID = "";
            m_bIsLoadChart = false;
            return INFOFEED_SUCCESS;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return INFOFEED_FAILURE;
    }

    /**
     * One chart window per instrument key; its inner listeners reach the applet's map and the
     * frame's own chart fields directly.
     */
    class ChartFrameAdapter extends JFrame {

        private ChartWindowAdapter m_objChartWindowAdapter;
        private ChartDropAdapter m_objChartDropAdapter;
        private String m_strFrameInstrumentID;
        private DropTarget m_objDroptarget;
        private MainFrameClass m_objMainFrameClass = null;
        private ChartDataFetcher m_objChartDataFetcher = null;
        private InstrumentConfiguration m_objInstrumentConfiguration = null;

        public ChartFrameAdapter() {
            m_objChartWindowAdapter = new ChartWindowAdapter();
            m_objChartDropAdapter = new ChartDropAdapter(this);
            addWindowListener(m_objChartWindowAdapter);
            // Registering the drop target in the constructor makes every frame accept instrument
            // drops from the moment it exists.
            m_objDroptarget = new DropTarget(this, m_objChartDropAdapter);
        }

        /**
         * Builds the chart on the calling thread with an empty template. On failure it prints the
         * exception and returns INFOFEED_FAILURE.
         */
        public short LoadChartFrame(String f_strMarketID, String f_strSearchKey, String f_strSymbol, String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime, int f_nBufferCapacity, String f_strUpdatedTick, int f_nCompareScrips, String f_strComparedScrip, int f_nShowVolume, int f_nDelay, int f_nVersionNo) {
            try {
                // The frame keeps its own key so the window listener and drop handler can find and
                // remove its map entry later.
                m_strFrameInstrumentID = f_strSearchKey;
                m_objMainFrameClass = new MainFrameClass();
                // getParameter resolves to the enclosing applet, since JFrame has no such method;
                // a missing ApplicationID defaults to 1 and a non-numeric one throws, which
                // returns INFOFEED_FAILURE.
                int l_nApplicationID = Integer.valueOf((null != getParameter("ApplicationID")) ? getParameter("ApplicationID") : "1");
                m_objMainFrameClass.SetApplicationID(l_nApplicationID);
                m_objMainFrameClass.SetVersion(f_nVersionNo);
                m_objMainFrameClass.setWebAddress(m_strDataUrl, f_strSearchKey.trim(), f_nDelay);
                m_objChartDataFetcher = new ChartDataFetcher();
                m_objInstrumentConfiguration = new InstrumentConfiguration(m_strUserID, f_strSearchKey.trim(), f_strSymbol.trim(), f_strTickerAlias.trim(), f_nDecimals, f_nGMTOffset, f_nScripOpenTime, f_nScripCloseTime, f_nShowVolume, 1.0F);
                m_objChartDataFetcher.AddInstrument(m_objInstrumentConfiguration, f_nBufferCapacity, m_strDataUrl, f_nDelay, m_objMainFrameClass);
                // getWidth and getHeight here are the frame's own, which LoadChart set to the
                // applet's size.
                m_objMainFrameClass.setSize(getWidth(), getHeight());
                m_objMainFrameClass.initChart(m_objChartDataFetcher, "", m_objInstrumentConfiguration, TICKERPLANTCHARTTYPE, null);
                m_objMainFrameClass.setVisible(true);
                getContentPane().add(m_objMainFrameClass);
                // The frame enters the map only after the chart is built, so a failure earlier
                // leaves no entry for the key.
                m_objFrameGlobalHash.put(f_strSearchKey.trim(), this);
                pack();
                this.setTitle(f_strSymbol);
                return INFOFEED_SUCCESS;
            } catch (Exception ex) {
                ex.printStackTrace();
                return INFOFEED_FAILURE;
            }
        }

        /**
         * Same build as the 15-argument overload but with a template string, and it takes care to
         * create the Swing components on the event dispatch thread.
         */
        public short LoadChartFrame(String f_strMarketID, String f_strSearchKey, String f_strSymbol, String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime, int f_nBufferCapacity, String f_strUpdatedTick, int f_nCompareScrips, String f_strComparedScrip, int f_nShowVolume, int f_nDelay, final String f_strTemplateString, int f_nVersionNo) {
            try {
                m_strFrameInstrumentID = f_strSearchKey;
                m_objMainFrameClass = new MainFrameClass();
                int l_nApplicationID = Integer.valueOf((null != getParameter("ApplicationID")) ? getParameter("ApplicationID") : "1");
                m_objMainFrameClass.SetApplicationID(l_nApplicationID);
                m_objMainFrameClass.SetVersion(f_nVersionNo);
                m_objMainFrameClass.setWebAddress(m_strDataUrl, f_strSearchKey.trim(), f_nDelay);
                m_objChartDataFetcher = new ChartDataFetcher();
                m_objInstrumentConfiguration = new InstrumentConfiguration(m_strUserID, f_strSearchKey.trim(), f_strSymbol.trim(), f_strTickerAlias.trim(), f_nDecimals, f_nGMTOffset, f_nScripOpenTime, f_nScripCloseTime, f_nShowVolume, 1.0F);
                m_objChartDataFetcher.AddInstrument(m_objInstrumentConfiguration, f_nBufferCapacity, m_strDataUrl, f_nDelay, m_objMainFrameClass);
                m_objMainFrameClass.setSize(getWidth(), getHeight());
                // On the event thread the chart is built at once; from any other thread the work
                // is queued, so this method returns INFOFEED_SUCCESS before the chart exists and
                // before the key is in the map.
                if (SwingUtilities.isEventDispatchThread()) {
                    m_objMainFrameClass.initChart(m_objChartDataFetcher, f_strTemplateString.trim(), m_objInstrumentConfiguration, TICKERPLANTCHARTTYPE, null);
                    m_objMainFrameClass.setVisible(true);
                    getContentPane().add(m_objMainFrameClass);
                    m_objFrameGlobalHash.put(f_strSearchKey.trim(), this);
                    pack();
                    this.setTitle(f_strSymbol);
                    m_objMainFrameClass.validate();
                    this.validateTree();
                    this.validate();
                } else {
                    // The inner run method uses ChartFrameAdapter.this because a plain this would
                    // refer to the Runnable.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            m_objMainFrameClass.initChart(m_objChartDataFetcher, f_strTemplateString.trim(), m_objInstrumentConfiguration, TICKERPLANTCHARTTYPE, null);
                            m_objMainFrameClass.setVisible(true);
                            getContentPane().add(m_objMainFrameClass);
                            m_objFrameGlobalHash.put(f_strSearchKey.trim(), ChartFrameAdapter.this);
                            pack();
                            ChartFrameAdapter.this.setTitle(f_strSymbol);
                            m_objMainFrameClass.validate();
                            ChartFrameAdapter.this.validateTree();
                            // In the queued path the final validate runs only for a non-empty
                            // template; an empty one stops after validateTree.
                            if(f_strTemplateString != null && f_strTemplateString.trim().length() > 0) {
                                ChartFrameAdapter.this.validate();
                            }
                        }
                    });
                }
                // Sets the applet's load flag directly, independent of whether the queued build
                // has run yet.
                m_bIsLoadChart = true;
                return INFOFEED_SUCCESS;
            } catch (Exception ex) {
                ex.printStackTrace();
                return INFOFEED_FAILURE;
            }
        }

        public MainFrameClass getMainFrameClass() {
            return m_objMainFrameClass;
        }

        public ChartDataFetcher getChartDataFetcher() {
            return m_objChartDataFetcher;
        }

        public InstrumentConfiguration getInstrumentConfiguration() {
            return m_objInstrumentConfiguration;
        }

        class ChartWindowAdapter extends WindowAdapter {

            /**
             * Clears the chart and releases the fetcher when the user closes the window, and
             * removes the key so LoadChart can open it anew.
             */
            @Override
            public void windowClosing(WindowEvent e) {
                // The check skips a frame whose key was already removed, for example after
                // Terminate(key) or a drop that replaced it.
                if (m_objFrameGlobalHash.containsKey(m_strFrameInstrumentID)) {
                    m_objMainFrameClass.Terminate();
                    m_objChartDataFetcher = null;
                    m_objFrameGlobalHash.remove(m_strFrameInstrumentID);
                }
            }
        }

        /**
         * Lets a frame be switched to a different instrument by dropping text onto it.
         */
        class ChartDropAdapter extends DropTargetAdapter {

            private ChartFrameAdapter m_objChartFrameAdapter;

            public ChartDropAdapter(ChartFrameAdapter f_objChartFrameAdapter) {
                m_objChartFrameAdapter = f_objChartFrameAdapter;
            }

            @Override
            public void drop(DropTargetDropEvent evt) {
                try {
                    Transferable l_objTranferableEvent = evt.getTransferable();
                    // Only plain text is accepted; any other drop, or an error while reading it,
                    // is rejected.
                    if (l_objTranferableEvent.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                        evt.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
                        String l_strSemicolonStringForLoadChart = (String) l_objTranferableEvent.getTransferData(DataFlavor.stringFlavor);
                        try {
                            // Expects 16 semicolon-separated fields in the order LoadChartFrame
                            // takes them, with the second ignored; fewer fields or a non-numeric
                            // number throws, which is printed while the drop is still completed as
                            // true.
                            StringTokenizer l_objSemicolonTokenizer = new StringTokenizer(l_strSemicolonStringForLoadChart, ";");
                            String l_strMarketID = l_objSemicolonTokenizer.nextToken().trim();
                            // the second field is skipped
                            l_objSemicolonTokenizer.nextToken().trim();
                            String l_strSearchKey = l_objSemicolonTokenizer.nextToken().trim();
                            String l_strSymbol = l_objSemicolonTokenizer.nextToken().trim();
                            String l_strTickerAlias = l_objSemicolonTokenizer.nextToken().trim();
                            int l_nDecimals = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());
                            int l_nGMTOffset = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());
                            int l_nScripOpenTime = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());
                            int l_nScripCloseTime = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());
                            int l_nBufferCapacity = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());
                            String l_strUpdatedTick = l_objSemicolonTokenizer.nextToken().trim();
                            int l_nCompareScrips = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());
                            String l_strComparedScrip = l_objSemicolonTokenizer.nextToken().trim();
                            int l_nShowVolume = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());
                            int l_nDelay = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());
                            int l_nVersionNo = Integer.parseInt(l_objSemicolonTokenizer.nextToken().trim());

                            // Dropping the instrument already shown, compared without case,
                            // returns at once and dropComplete is never called.
                            if (m_strFrameInstrumentID.equalsIgnoreCase(l_strSearchKey)) {
                                return;
                            }
                            // The old chart is removed from the pane and stopped, and its key
                            // unmapped, before the new one is built into this same frame, so the
                            // frame count stays unchanged and m_nMaxInstrumentsAllowed is not
                            // checked.
                            m_objChartFrameAdapter.getContentPane().removeAll();
                            m_objMainFrameClass.Terminate();
                            m_objFrameGlobalHash.remove(m_strFrameInstrumentID);
                            // Calls the enclosing frame's 15-argument overload, which maps this
                            // frame under the new key.
                            LoadChartFrame(l_strMarketID, l_strSearchKey, l_strSymbol, l_strTickerAlias, l_nDecimals, l_nGMTOffset, l_nScripOpenTime, l_nScripCloseTime, l_nBufferCapacity, l_strUpdatedTick, l_nCompareScrips, l_strComparedScrip, l_nShowVolume, l_nDelay, l_nVersionNo);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Reached after a successful switch as well as after a parsing failure
                        // caught above.
                        evt.getDropTargetContext().dropComplete(true);
                    } else {
                        evt.rejectDrop();
                    }
                } catch (IOException e) {
                    // A read failure or an unsupported flavor rejects the drop without changing
                    // the frame.
                    evt.rejectDrop();
                } catch (UnsupportedFlavorException e) {
                    evt.rejectDrop();
                } catch (Exception ex) {
                    evt.rejectDrop();
                }
            }
        }
    }
}
