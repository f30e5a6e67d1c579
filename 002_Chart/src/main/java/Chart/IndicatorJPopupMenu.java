/*
 * Builds a Swing popup menu that holds a single item whose label and action command are both the
 * config string, so the given listener can tell it by that command. The empty constructor adds
 * nothing, so Initialize must be called before the menu is shown.
 */
package Chart;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class IndicatorJPopupMenu extends JPopupMenu {
    private JMenuItem m_objConfigItem,
                      m_objDeleteAllIndicatorsItem,
                      m_objDeleteAllToolsItem,
                      m_objExportToExcelItem,
                      m_objDisableMenuItem,
                      m_objShowControlsOnOff;

    private final static String SHOW_CONTROL_ON_OR_OFF = "Show Controls On/Off";

    public IndicatorJPopupMenu() {
    }

    public void Initialize(String f_strConfigString, String f_strDeleteString, String f_strToolDeleteString, String f_strExportExcelString, String f_strDisableSignalString,
            ActionListener f_objListner, MainFrameClass f_objMainFrameClass) {
        // A heavyweight popup can show above heavyweight AWT components, which a lightweight one
        // would be drawn behind.
        this.setLightWeightPopupEnabled(false);
        m_objConfigItem = new JMenuItem(f_strConfigString);
        m_objConfigItem.setActionCommand(f_strConfigString);
        m_objConfigItem.addActionListener(f_objListner);
        this.add(m_objConfigItem);
    }
}
