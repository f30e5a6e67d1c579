package Chart;

import javax.swing.JButton;

/**
 * The menus MenuPanel shows under its buttons: AWTMenu in the applet's AWT mode, SwingMenu
 * otherwise.
 */
interface GeneralMenu
{
    /**
     * Shows popup number f_nCountOfPopupMenu (1 to 7) under f_objButton.
     */
    public void showPopMenu(JButton f_objButton, int f_nXCordinate, int f_nYCordinate, int f_nCountOfPopupMenu);
}
