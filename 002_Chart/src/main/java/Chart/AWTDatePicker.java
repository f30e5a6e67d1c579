/*
 * Pops up an undecorated, always-on-top calendar dialog and hands the day the user clicks to a
 * ColorEditor. buildGUI lays out a 7x7 grid of buttons, with weekday headers in the first row and
 * day numbers in the rest, and adds a bar of year and month step buttons. setDates refills the
 * grid from the shared month and year fields after every step. Clicking a numbered cell runs
 * displayDatePicked, which formats the date, calls setChartData on the editor and hides the
 * dialog. Show places the dialog relative to a component and then calls
 * GeneralMethods.WaitWhileShowing, and losing focus disposes the dialog.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/** This is a Date Picker class which shows a Calendar pop up display component
 *
 */

class AWTDatePicker extends JDialog implements WindowFocusListener {
    /**
     * Indices 0 to 6 hold the weekday headers and 7 to 48 hold day cells, which gives six weeks of
     * seven days.
     */
    JButton buttons[] = new JButton[49];
    /**
     * Zero-based like Calendar.MONTH. The step buttons can push it below 0 or above 11. The
     * lenient default Calendar absorbs this, so month -1 with year 2010 shows December 2009.
     */
    int month = Calendar.getInstance().get(Calendar.MONTH);
    int year = Calendar.getInstance().get(Calendar.YEAR);
    JLabel monthAndYearLabel = new JLabel("", SwingConstants.CENTER);
    SimpleDateFormat sdfwithSeprator = new SimpleDateFormat("yyyy-MM-dd");
    Calendar cal = Calendar.getInstance();
    Date todaydate = new Date();
    JPanel DatePickerPanel = new JPanel();
    /**
     * displayDatePicked subtracts this many seconds from epoch seconds, and getMsgDateTime adds it
     * back.
     */
    public final static int TIME_IN_SECS_FROM_1970_TO_1980 = 315513000;
    String m_strSelDate = "";
    ColorEditor m_objColorEditor;

    public AWTDatePicker(ColorEditor a_objColorEditor) {
        super();
        m_objColorEditor = a_objColorEditor;
        buildGUI();
        // Must run after buildGUI, because it writes into the buttons and label that buildGUI
        // creates.
        setDates();
        addWindowFocusListener(this);
    }

    public void buildGUI() {
        setUndecorated(true);

        // If setAlwaysOnTop throws, the exception is printed and the dialog is still built without
        // that setting.
        AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
                try {
                    setAlwaysOnTop(true); // Called for making the top of win always
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });

        String day[] = {"S", "M", "T", "W", "Th", "F", "Sa"};
        JPanel center = new JPanel(new GridLayout(7, 7));
        center.setPreferredSize(new Dimension(150, 140));

        for (int x = 0; x < buttons.length; x++) {
            // A per-iteration copy so the anonymous listener can capture the index.
            int selection = x;
            buttons[x] = new JButton();
            buttons[x].setFocusPainted(false);
            buttons[x].setMargin(new Insets(0, 0, 0, 0));
            buttons[x].setBackground(Color.WHITE);
            buttons[x].setForeground(Color.BLACK);
            buttons[x].setBorderPainted(false);
            buttons[x].setSize(20, 20);
            // Only day cells get a listener, so header clicks never reach displayDatePicked.
            if (x > 6) {
                buttons[x].addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        // With no action command set, a JButton returns its text. Blank cells
                        // therefore send "", which displayDatePicked ignores.
                        displayDatePicked(buttons[selection].getActionCommand());
                    }
                }
                );
            }
            if (x < 7) {
                buttons[x].setFont(new Font("Default",Font.PLAIN, 11));
                buttons[x].setText(day[x]);
                buttons[x].setBackground(new Color(0, 128, 255));
            }
            buttons[x].setFont(new Font("Default",Font.PLAIN, 11));
            center.add(buttons[x]);
        }
        JPanel top = new JPanel(new BorderLayout());
        top.setBackground(new Color(0, 204, 255));
        JPanel lefttop = new JPanel(new BorderLayout());
        JButton previousyear = new JButton("<<");
        ButtonProperties(previousyear);
        previousyear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                year--;
                setDates();
            }
        });
        lefttop.add(previousyear, BorderLayout.WEST);
        JButton previous = new JButton("<");
        ButtonProperties(previous);
        previous.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                month--;
                setDates();

            }
        });
        lefttop.add(previous, BorderLayout.EAST);

        JPanel rightTop = new JPanel(new BorderLayout());
        JButton nextyear = new JButton(">>");
        ButtonProperties(nextyear);
        nextyear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                year++;
                setDates();
            }
        });
        rightTop.add(nextyear, BorderLayout.EAST);

        JButton next = new JButton(">");
        ButtonProperties(next);
        next.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                month++;
                setDates();
            }
        });
        rightTop.add(next, BorderLayout.WEST);
        top.add(lefttop, BorderLayout.WEST);
        top.add(monthAndYearLabel, BorderLayout.CENTER);
        top.add(rightTop, BorderLayout.EAST);
        // Puts the grid above the navigation bar.
        getContentPane().add(center, BorderLayout.NORTH);
        getContentPane().add(top, BorderLayout.SOUTH);
       pack();

    }

    public void setDates() {
        // Clears the previous month's numbers so cells outside the new month stay blank.
        for (int i = 7; i < buttons.length; i++) {
            buttons[i].setText("");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy");
        cal.set(year, month, 1);
        int firstDay = cal.get(Calendar.DAY_OF_WEEK);
        int totalDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so day 1 lands under its header in
        // the second row. A month starting on Wednesday (4) begins at cell 10, the fourth column.
        // The worst case is a Saturday start with 31 days, which ends at cell 43 and still fits
        // within 48.
        int gridcell = 6 + firstDay;

        for (int i = 1; i <= totalDays; i++) {
            buttons[gridcell].setText((i) + "");
            gridcell++;
        }
        monthAndYearLabel.setFont(new Font("Default",Font.PLAIN, 11));
        monthAndYearLabel.setText(sdf.format(cal.getTime()));
        setTitle("Date Picker : " + monthAndYearLabel.getText()); // title follows the month and year currently shown
    }

    public synchronized void displayDatePicked(String DayPicked) {
        int itinerary = 0;
        if(!DayPicked.equals(""))
        {
            // Moves cal to the picked day, so getSelDateInLong now reflects this selection.
            cal.set(year, month, Integer.parseInt(DayPicked));
            int timeInSecsForMsgfromDate = (int) ((cal.getTimeInMillis() / 1000L) - TIME_IN_SECS_FROM_1970_TO_1980);
            m_strSelDate  = sdfwithSeprator.format(cal.getTime()); // selected date formatted as yyyy-MM-dd, e.g. 2010-03-13
            m_objColorEditor.setChartData(m_strSelDate, -1L, (short)1, m_strSelDate, m_strSelDate);
            setVisible(false); // hide the picker once a date has been chosen
        }
    }
    /**
     * Gives the navigation buttons the same flat styling as the grid cells, but with a cyan
     * background and blue text.
     */
    public void ButtonProperties( JButton ref){
        ref.setFocusPainted(false);
        ref.setMargin(new Insets(0, 0, 0, 0));
        ref.setBackground(new Color(0, 204, 255));
        ref.setForeground(Color.blue);
        ref.setBorderPainted(false);
        ref.setSize(20, 20);
    }
    /**
     * Reverses the offset: it adds the constant back, converts to milliseconds and reads the date
     * in the "IST" zone. For example, dateTime 0 becomes epoch second 315513000.
     */
    public String getMsgDateTime(int dateTime) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("IST"));
        calendar.setTimeInMillis((dateTime + (long) TIME_IN_SECS_FROM_1970_TO_1980) * 1000L);
        return String.format("%tF", calendar); // yyyy-MM-dd in the calendar's own zone

    }

    public String getSeleDate() {
        return m_strSelDate;
    }

    /**
     * Reads the shared cal, which setDates also moves to the first of the shown month. After
     * navigating without picking a day, this returns that first day, not the last day picked.
     */
    public long getSelDateInLong() {
        long selDateTime = Constants.createDateFromCalendar(cal);
        return (selDateTime);
    }

    public void Show(Component a_container, int x, int y)
    {
        // The picker opens at (x, y) from the container's top left, and this waits until it is hidden
        Point l_objPoint = a_container.getLocationOnScreen();
        setLocation(l_objPoint.x + x, l_objPoint.y + y);
        setVisible(true);
        GeneralMethods.WaitWhileShowing(this);
    }
    /**
     * Gaining focus needs no action; only focus loss closes the picker.
     */
    public void windowGainedFocus(WindowEvent arg0) {
    }
    public void windowLostFocus(WindowEvent arg0) {
        this.dispose(); //while clicking on outside, the component  will be disposed
    }
}
