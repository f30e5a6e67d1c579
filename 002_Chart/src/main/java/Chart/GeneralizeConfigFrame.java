/*
 * Shows a window that lists a plotter's indicators on the left and the config panel of the
 * selected one on the right, swapping the panel when the selection changes. The constructor lists
 * only the plotter's own indicator. setGeneralizeConfigFrame adds support indicators and calls
 * createList to rebuild the list, and removeHash shrinks it again. m_objDefaultListModel and
 * m_objIndicatorListVector are kept index for index, so a list row picks the indicator whose panel
 * is built. The one-shot m_bCheckSelection flag lets code select a row without valueChanged
 * rebuilding the panel.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class GeneralizeConfigFrame extends JFrame implements MouseMotionListener, ListSelectionListener {
    private JPanel m_objMainPanel;
    public JList m_objIndicatorsList;
    private Vector m_objLineIndicatorsVector;
    /**
     * Maps each indicator to the config panel most recently built for it, so removeHash can show a
     * panel again without rebuilding it.
     */
    public Hashtable<GeneralConfigFrameInterface, GeneralConfigPanel> m_objGeneralConfigPanelHash = new Hashtable<GeneralConfigFrameInterface, GeneralConfigPanel>();
    private GeneralConfigPanel m_objGeneralConfigPanel;
    /**
     * Frame class whose config list createList and removeHash work on. setGeneralizeConfigFrame
     * replaces it, unlike m_objPlotterGeneralConfigFrameClass.
     */
    public GeneralConfigFrameClass m_objGeneralConfigFrame;
    private DefaultListModel m_objDefaultListModel = new DefaultListModel();
    /**
     * List text of the plotter's own row, set in the constructor; removeHash does nothing when
     * asked to remove this key.
     */
    private String m_strKeyString = "";
    /**
     * When true, valueChanged consumes the next selection event and clears the flag instead of
     * rebuilding the panel.
     */
    private boolean m_bCheckSelection = false;
    /**
     * Indicator shown at each list row, at the same index as its text in m_objDefaultListModel.
     */
    private Vector m_objIndicatorListVector = new Vector();
    /**
     * Frame class passed to the constructor and assigned only there, so its indicator stays the
     * head of the list and the source of the main frame and plotter name.
     */
    private GeneralConfigFrameClass m_objPlotterGeneralConfigFrameClass;

    /**
     * Appends both of the plotter's support indicator vectors to the given frame class's config
     * list, rebuilds the rows, selects that frame class's indicator and shows a freshly built
     * panel for it.
     */
    public void setGeneralizeConfigFrame(String f_strKeyString, GeneralConfigFrameClass f_objGeneralConfigFrameClass) {
        for (int l_nLoopCounter = 0; l_nLoopCounter < f_objGeneralConfigFrameClass.m_objPlotter.m_objSupportIndicatorsVector.size(); l_nLoopCounter++) {
            GeneralConfigFrameInterface l_objIndicator =(GeneralConfigFrameInterface) f_objGeneralConfigFrameClass.m_objPlotter.m_objSupportIndicatorsVector.elementAt(l_nLoopCounter);
            f_objGeneralConfigFrameClass.m_objIndicatorConfigListVector.add(l_objIndicator);
        }
        for (int l_nLoopCounter = 0; l_nLoopCounter < f_objGeneralConfigFrameClass.m_objPlotter.m_objSupportIndicatorsVector2.size(); l_nLoopCounter++) {
            GeneralConfigFrameInterface l_objIndicator =(GeneralConfigFrameInterface) f_objGeneralConfigFrameClass.m_objPlotter.m_objSupportIndicatorsVector2.elementAt(l_nLoopCounter);
            f_objGeneralConfigFrameClass.m_objIndicatorConfigListVector.add(l_objIndicator);
        }
        int l_strKeyIndex = createList(f_objGeneralConfigFrameClass);
        // Set before selecting so that valueChanged skips the event from this selection; the panel
        // is built directly below instead.
        m_bCheckSelection = true;
        m_objIndicatorsList.setSelectedIndex(l_strKeyIndex);
        m_objGeneralConfigPanel = new GeneralConfigPanel(this);
        // The indicator is bound to the plotter's config panel before BuildUI builds its controls,
        // here with an empty key string.
        f_objGeneralConfigFrameClass.m_objIndicator.setGeneralConfigPanel(f_objGeneralConfigFrameClass.m_objPlotter);
        String l_strPropertyList = f_objGeneralConfigFrameClass.m_objIndicator.getComponentsList();
        JPanel l_objPanel = m_objGeneralConfigPanel.BuildUI(l_strPropertyList, f_objGeneralConfigFrameClass.m_objIndicator, "");
        setConfigframe(l_objPanel);
        //Update Instance of Config Frame
        m_objGeneralConfigFrame = f_objGeneralConfigFrameClass;
        // Registers the new panel under its indicator so removeHash can bring it back later.
        m_objGeneralConfigPanelHash.put(f_objGeneralConfigFrameClass.m_objIndicator, m_objGeneralConfigPanel);
    }

    //Update Config List
    public int createList(GeneralConfigFrameClass f_objGeneralConfigFrameClass) {
        // Counts how many config entries print with each toString() name, with the counts stored
        // as strings; two entries printing "RSI" and one printing "MACD" give {RSI=2, MACD=1}.
        Hashtable l_objIndicatorListHash = new Hashtable();
        Hashtable l_objIndicatorListHash2 = new Hashtable();
        m_objIndicatorListVector.clear();
        for (int i = 0; i < f_objGeneralConfigFrameClass.m_objIndicatorConfigListVector.size(); i++) {
            GeneralConfigFrameInterface l_objIndicator = (GeneralConfigFrameInterface) f_objGeneralConfigFrameClass.m_objIndicatorConfigListVector.get(i);
            if (l_objIndicatorListHash.containsKey(l_objIndicator.toString())) {
                int l_nIndicatorSequence = Integer.valueOf((String) l_objIndicatorListHash.get(l_objIndicator.toString()));
                l_nIndicatorSequence++;
                l_objIndicatorListHash.put(l_objIndicator.toString(), String.valueOf(l_nIndicatorSequence));
            } else {
                l_objIndicatorListHash.put(l_objIndicator.toString(), String.valueOf(1));
            }
        }
        m_objDefaultListModel.removeAllElements();
        // In this first pass the plotter's indicator takes row 0, so the renaming loop below
        // starts at row 1.
        m_objDefaultListModel.addElement(m_objPlotterGeneralConfigFrameClass.m_objIndicator.toString());
        m_objIndicatorListVector.add(m_objPlotterGeneralConfigFrameClass.m_objIndicator);
        // Hashtable key order is unspecified, so the name groups may come in any order; entries
        // inside a group keep their config list order.
        Enumeration l_objEnumsIndicatorsNames = l_objIndicatorListHash.keys();
        while (l_objEnumsIndicatorsNames.hasMoreElements()) {
            String l_strIndicatorName = (String) l_objEnumsIndicatorsNames.nextElement();
            // Each entry whose name matches ignoring case is appended, giving one vector row per
            // entry, in step with the numbered names added below.
            for (int i = 0; i < f_objGeneralConfigFrameClass.m_objIndicatorConfigListVector.size(); i++) {
                GeneralConfigFrameInterface l_objIndicator = (GeneralConfigFrameInterface) f_objGeneralConfigFrameClass.m_objIndicatorConfigListVector.get(i);
                if (l_objIndicator.toString().equalsIgnoreCase(l_strIndicatorName)) {
                    m_objIndicatorListVector.add(l_objIndicator);
                }
            }
            int l_nIndicatorSequence = Integer.valueOf(String.valueOf(l_objIndicatorListHash.get(l_strIndicatorName)));
            // A unique name is used as it is; a shared one becomes name1 up to nameN, e.g. RSI1
            // and RSI2 for a count of 2.
            if (l_nIndicatorSequence == 1) {
                m_objDefaultListModel.addElement(l_strIndicatorName);
            } else {
                for (int i = 1; i <= l_nIndicatorSequence; i++) {
                    String l_strIndicatorName1 = l_strIndicatorName + String.valueOf(i);
                    m_objDefaultListModel.addElement(l_strIndicatorName1);
                }
            }
        }
        // Writes each row's text back into its indicator through setIndicatorName, so in the
        // example the two RSI entries become RSI1 and RSI2; row 0, the plotter, keeps its name.
        for (int i = 1; i < m_objDefaultListModel.size(); i++) {
            GeneralConfigFrameInterface l_objIndicator = (GeneralConfigFrameInterface) m_objIndicatorListVector.get(i);
            String l_strIndicatorName=(String)m_objDefaultListModel.get(i);
            l_objIndicator.setIndicatorName(l_strIndicatorName)  ;
        }
        for (int i = 0; i < m_objIndicatorListVector.size(); i++) {
            GeneralConfigFrameInterface l_objIndicator = (GeneralConfigFrameInterface) m_objIndicatorListVector.get(i);
            //group indicators by their main indicator so that only main indicators head the list
            Vector l_nIndicatorListVector = new Vector();
            // The group vector is changed in place, so putting it back stores the same object;
            // entries keep their order from the first pass.
            if (l_objIndicatorListHash2.containsKey(l_objIndicator.getMainIndicator())) {
                l_nIndicatorListVector = (Vector) l_objIndicatorListHash2.get(l_objIndicator.getMainIndicator());
                l_nIndicatorListVector.add(l_objIndicator);
                l_objIndicatorListHash2.put(l_objIndicator.getMainIndicator(), l_nIndicatorListVector);
            } else {
                l_nIndicatorListVector.add(l_objIndicator);
                l_objIndicatorListHash2.put(l_objIndicator.getMainIndicator(), l_nIndicatorListVector);
            }
        }
        // Second pass: both lists are rebuilt from the groups, now showing getIndicatorName(),
        // which the renaming loop has just set.
        m_objIndicatorListVector.removeAllElements();
        m_objDefaultListModel.removeAllElements();
        // The group keyed by the plotter's indicator comes first, holding the entries whose main
        // indicator is the plotter.
        Vector l_objIndicatorListVector = (Vector) l_objIndicatorListHash2.get(m_objPlotterGeneralConfigFrameClass.m_objIndicator);
        for (int i = 0; i < l_objIndicatorListVector.size(); i++) {
            GeneralConfigFrameInterface l_objIndicator = (GeneralConfigFrameInterface) l_objIndicatorListVector.get(i);
            m_objIndicatorListVector.add(l_objIndicator);
            m_objDefaultListModel.addElement(l_objIndicator.getIndicatorName());
        }
        // The groups keyed by config entries follow in config list order, so the entries that name
        // the same main indicator stay together.
        for (int j = 0; j < f_objGeneralConfigFrameClass.m_objIndicatorConfigListVector.size(); j++) {
            GeneralConfigFrameInterface l_objGeneralConfigFrameInterface = (GeneralConfigFrameInterface) f_objGeneralConfigFrameClass.m_objIndicatorConfigListVector.get(j);
            // A config entry that no indicator names as its main one has no group of its own and is
            // skipped.
            l_objIndicatorListVector = (Vector) l_objIndicatorListHash2.get(l_objGeneralConfigFrameInterface);
            if (l_objIndicatorListVector == null) {
                continue;
            }
            for (int i = 0; i < l_objIndicatorListVector.size(); i++) {
                GeneralConfigFrameInterface l_objIndicator = (GeneralConfigFrameInterface) l_objIndicatorListVector.get(i);
                m_objIndicatorListVector.add(l_objIndicator);
                m_objDefaultListModel.addElement(l_objIndicator.getIndicatorName());
            }
        }
        int l_nKeyIndex = 0;
        //Now determine Key Index
        for (int i = 1; i < m_objIndicatorListVector.size(); i++) {
            GeneralConfigFrameInterface l_objIndicator = (GeneralConfigFrameInterface) m_objIndicatorListVector.get(i);
            if (f_objGeneralConfigFrameClass.m_objIndicator.equals(l_objIndicator)) {
                l_nKeyIndex = i;
            }
        }
        return l_nKeyIndex;
    }
    /**
     * Lays the window out as one row, with the list in a scroll pane at index 0 and the plotter
     * indicator's config panel at index 1, the slot that setConfigframe replaces.
     */
    public GeneralizeConfigFrame(GeneralConfigFrameClass f_objGeneralConfigFrame) {
        m_objGeneralConfigPanel = new GeneralConfigPanel(this);
        this.setSize(480, 280);
        this.setResizable(false);
        this.setLayout(new BorderLayout());
        m_objGeneralConfigFrame = f_objGeneralConfigFrame;
        m_objPlotterGeneralConfigFrameClass=f_objGeneralConfigFrame;
        m_objMainPanel = new JPanel();
        // GridLayout(1, 0) means one row with a column per component, here the list and the panel
        // side by side.
        m_objMainPanel.setLayout(new GridLayout(1, 0));
        String l_strLTPChartString = m_objGeneralConfigFrame.m_objIndicator.toString();
        GeneralConfigFrameInterface l_objNewPlotterIndicator = m_objGeneralConfigFrame.m_objIndicator;
        Plotter l_objPlotter = m_objGeneralConfigFrame.m_objPlotter;
        m_objDefaultListModel.addElement(l_strLTPChartString);
        m_objIndicatorsList = new JList(m_objDefaultListModel);
        // Row 0 is selected before the listener is added, so this selection never reaches
        // valueChanged.
        m_objIndicatorsList.setSelectedIndex(0);
        JScrollPane l_objScrollPane = new JScrollPane(m_objIndicatorsList);
        m_objIndicatorsList.setVisible(true);
        l_objScrollPane.setVisible(true);
        m_objMainPanel.add(l_objScrollPane, 0);
        m_objIndicatorsList.validate();
        //Add List Listener
        m_objIndicatorsList.addListSelectionListener(this);
        JPanel l_objPanel = null;
        m_strKeyString = (String) m_objIndicatorsList.getModel().getElementAt(0);
        String l_strPropertyList = l_objNewPlotterIndicator.getComponentsList();
        // The indicator is bound to the plotter before BuildUI builds its controls.
        l_objNewPlotterIndicator.setGeneralConfigPanel(l_objPlotter);
        m_objIndicatorListVector.add(l_objNewPlotterIndicator);
        l_objPanel = m_objGeneralConfigPanel.BuildUI(l_strPropertyList, l_objNewPlotterIndicator, l_strLTPChartString);
        m_objMainPanel.add(l_objPanel, 1);
        this.add(m_objMainPanel);
        if (m_objIndicatorsList != null) {
            this.setTitle((String) m_objIndicatorsList.getModel().getElementAt(0));
        }
        // The plotter's indicator is the first key in the panel map; removeHash looks it up when
        // it clears the other entries.
        m_objGeneralConfigPanelHash.put(l_objNewPlotterIndicator, m_objGeneralConfigPanel);
    }

    /**
     * Removes indicators from the list and the panel map. With f_nAllIndicators set, it drops
     * every row after row 0 that is not a CompareSecurity; otherwise it drops f_objIndicator from
     * the config list and rebuilds the rows through createList.
     */
    public void removeHash(String f_strKeyString, boolean f_nAllIndicators, GeneralConfigFrameInterface f_objIndicator) {
        // A request to remove the plotter's own row, compared by key text ignoring case, leaves
        // everything unchanged.
        if (f_strKeyString.equalsIgnoreCase(m_strKeyString)) {
            return;
        }
        if (f_nAllIndicators) {
            // Takes out the plotter's panel before the clear so it can be put back and shown.
            m_objGeneralConfigPanel = m_objGeneralConfigPanelHash.get(m_objPlotterGeneralConfigFrameClass.m_objIndicator);
            //keep only the plotter's own config panel
            m_objGeneralConfigPanelHash.clear();
            m_objGeneralConfigPanelHash.put(m_objPlotterGeneralConfigFrameClass.m_objIndicator,m_objGeneralConfigPanel);
            JPanel l_objPanel = m_objGeneralConfigPanel.getJPanel();
            setConfigframe(l_objPanel);
            if (m_objDefaultListModel.size() > 1) {
                int l_nSize = m_objIndicatorListVector.size();
                for (int l_nCount = 1; l_nCount < l_nSize; l_nCount++) {
                    //compare charts stay in the list when all indicators are removed
                    if (l_nCount <= m_objIndicatorListVector.size() && (!(m_objIndicatorListVector.get(l_nCount) instanceof CompareSecurity))) {
                        // The vector and the model lose the same row so they stay aligned. The
                        // counter and the size step back so the row that shifts into this place is
                        // checked next, e.g. rows [P, X, C, Y] with C a CompareSecurity end as [P,
                        // C].
                        m_objIndicatorListVector.remove(l_nCount);
                        m_objDefaultListModel.remove(l_nCount);
                        l_nCount--;
                        l_nSize--;
                    }
                }
            }
            // m_bCheckSelection is not set here, so any selection event this causes goes through
            // valueChanged, which rebuilds the panel for row 0.
            m_objIndicatorsList.setSelectedIndex(0);
            return;
        } else {         //Delete particular indicator
            m_objIndicatorListVector.indexOf(f_objIndicator);
            // The indicator leaves the panel map and the config list before createList, so it is
            // gone from the rebuilt rows.
            m_objGeneralConfigPanelHash.remove(f_objIndicator);
            m_objGeneralConfigFrame.m_objIndicatorConfigListVector.remove(f_objIndicator);
            createList(m_objGeneralConfigFrame);
            // Skips the event from selecting row 0, because the panel for row 0 is fetched from
            // the map below rather than rebuilt.
            m_bCheckSelection = true;
            m_objIndicatorsList.setSelectedIndex(0);

            //the list may be empty or the first panel missing
            try{
                GeneralConfigFrameInterface l_objIndicator = (GeneralConfigFrameInterface) m_objIndicatorListVector.get(0);
                m_objGeneralConfigPanel = m_objGeneralConfigPanelHash.get(l_objIndicator);
                JPanel l_objPanel = m_objGeneralConfigPanel.getJPanel();
                setConfigframe(l_objPanel);
            }catch(Exception ex) {
            }
        }
    }
    /**
     * Builds the config panel for the row the user picks, using the same index in the model and in
     * m_objIndicatorListVector.
     */
    public void valueChanged(ListSelectionEvent e) {
        if (e.getSource() == m_objIndicatorsList) {
            if (m_bCheckSelection) {
                // Consumes the one event that code asked to skip.
                m_bCheckSelection = false;
                return;
            }
            int l_nSelectedIndex = m_objIndicatorsList.getSelectedIndex();
            // An index of -1 means nothing is selected, for example after the model is emptied.
            if(l_nSelectedIndex<0){
              return;  
            }
            String l_strKeyString = (String) m_objIndicatorsList.getModel().getElementAt(l_nSelectedIndex);
            GeneralConfigFrameInterface l_objIndicator = (GeneralConfigFrameInterface) m_objIndicatorListVector.get(l_nSelectedIndex);
            Plotter l_objPlotter = m_objGeneralConfigFrame.m_objPlotter;
            JPanel l_objPanel = new JPanel();
            // A new panel is built on every selection and replaces that indicator's entry in the
            // map.
            m_objGeneralConfigPanel = new GeneralConfigPanel(this);
            String l_strPropertyList = l_objIndicator.getComponentsList();
            l_objIndicator.setGeneralConfigPanel(l_objPlotter);
            l_objPanel = m_objGeneralConfigPanel.BuildUI(l_strPropertyList, l_objIndicator, l_strKeyString);
            m_objGeneralConfigPanelHash.put(l_objIndicator, m_objGeneralConfigPanel);
            l_objPanel.setVisible(true);
            setConfigframe(l_objPanel);
            setVisible(true);
        }
    }

    /**
     * Swaps the component at index 1 of the main panel, the config slot, for the given panel while
     * the list at index 0 stays. The slot must already be filled, as the constructor does.
     */
    public void setConfigframe(JPanel f_objPanel) {
        m_objMainPanel.remove(1);
        m_objMainPanel.validate();
        m_objMainPanel.add(f_objPanel, 1);
        m_objMainPanel.validate();
        this.validate();
    }

    /**
     * The empty bodies satisfy MouseMotionListener, so mouse motion has no effect here.
     */
    public void mouseDragged(MouseEvent e) {
    }

    public void mouseMoved(MouseEvent e) {
    }

    /**
     * Goes through the constructor's frame class rather than m_objGeneralConfigFrame, so the
     * result does not change after setGeneralizeConfigFrame.
     */
    public MainFrameClass GetMainFrameClass() {
        return m_objPlotterGeneralConfigFrameClass.m_objPlotter.m_objMainFrameClass;
    }

    public String GetPlotterName() {
        return m_objPlotterGeneralConfigFrameClass.m_objIndicator.toString();
    }

    /**
     * Returns the field itself, the vector kept in step with the list model, so a caller that
     * changes it changes the rows the frame maps selections to.
     */
    public Vector<Indicator> GetIndicatorListVector() {
        return m_objIndicatorListVector;
    }
}
