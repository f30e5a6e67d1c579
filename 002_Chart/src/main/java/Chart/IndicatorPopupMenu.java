/*
 * Builds an AWT popup menu that holds a single item whose label and action command are both the
 * config string, letting the given listener recognise it. The constructor adds nothing, so
 * Initialize has to run before the menu is shown.
 */
package Chart;

import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionListener;

class IndicatorPopupMenu extends PopupMenu {
    private MenuItem m_objConfigItem,
                     m_objDeleteAllIndicatorsItem,
                     m_objDeleteAllToolsItem,
                     m_objExportToExcelItem,
                     m_objDisableMenuItem,
                     m_objShowControlsOnOff;

    private final static String SHOW_CONTROL_ON_OR_OFF = "Show Controls On/Off";

    public IndicatorPopupMenu() {
    }

    public void Initialize(String f_strConfigString, String f_strDeleteString, String f_strToolDeleteString, String f_strExportExcelString, String f_strDisableSignalString,
            ActionListener f_objListner, MainFrameClass f_objMainFrameClass) {
        // Using the same string for label and command lets the listener match the item by its
        // command.
        m_objConfigItem = new MenuItem(f_strConfigString);
        m_objConfigItem.setActionCommand(f_strConfigString);
        m_objConfigItem.addActionListener(f_objListner);
        this.add(m_objConfigItem);
    }
}
