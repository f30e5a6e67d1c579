/*
 * A popup month calendar for choosing a date. A 7x7 grid of buttons holds day-name headers in the
 * first row and the day numbers of the shown month in the other 42 cells. The arrow buttons change
 * the month and year fields and call setDates, which redraws the grid through the shared Calendar.
 * Clicking a numbered cell calls displayDatePicked, which formats the date, hands it to the
 * ColorEditor and hides the popup. Show waits until that hide happens.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

class DatePicker extends JPopupMenu
{
  /**
   * 49 = 7 header cells + 42 cells, which is six weeks, the most rows a month can span.
   */
  JButton[] buttons  = new JButton[49];
  /**
   * Calendar months are zero-based, and this field may go past 0..11 when the arrows are used.
   */
  int month          = Calendar.getInstance().get(Calendar.MONTH);
  int year           = Calendar.getInstance().get(Calendar.YEAR);
  JLabel monthAndYearLabel = new JLabel("",JLabel.CENTER);

  SimpleDateFormat sdfwOSeprator = new SimpleDateFormat("yyyyMMdd");
  SimpleDateFormat sdfwithSeprator = new SimpleDateFormat("yyyy-MM-dd");
  
  /**
   * This one Calendar is shared. setDates sets it to the 1st of the shown month and
   * displayDatePicked sets it to the picked day, so getSelDateInLong reflects whichever ran last.
   */
  Calendar cal = Calendar.getInstance();
  Date todaydate = new Date();
  JPanel DatePickerPanel = new JPanel();

  /**
   * Subtracted from epoch seconds in displayDatePicked and added back in getMsgDateTime, so the
   * two conversions undo each other.
   */
  public static final int TIME_IN_SECS_FROM_1970_TO_1980 = 315513000;
  String m_strSelDate = "";
  
  ColorEditor m_objColorEditor;

  
  public DatePicker(ColorEditor f_objColorEditor)
  {
	  m_objColorEditor = f_objColorEditor;
	  buildGUI();
	  setDates();
  }

  public void buildGUI()
  {
      setLayout(new BorderLayout());
      setSize(152,167);
      String[] header = { "S", "M", "T", "W","Th", "F", "Sa" };

      JPanel midPanel = new JPanel( new GridLayout(7,7) );  
      midPanel.setPreferredSize( new Dimension(150,140) );

      for ( int x = 0; x < buttons.length; x++ )
      {
          // A final copy is needed so the anonymous listener can capture the loop index.
          final int selection = x;
          buttons[x] = new JButton();
          buttons[x].setFocusPainted(false);
          buttons[x].setMargin( new Insets(0,0,0,0));
          buttons[x].setBackground(Color.WHITE);
          buttons[x].setForeground( Color.BLACK );
          buttons[x].setBorderPainted(false);
          buttons[x].setSize(20,20);
          
          // Only day cells get listeners. A JButton with no explicit action command reports its
          // text, so a cell sends its day number, or "" when it is blank.
          if ( x > 6 )
              buttons[x].addActionListener(new ActionListener()
          {
              public synchronized void actionPerformed(ActionEvent ae)
              {
            	  displayDatePicked(buttons[selection].getActionCommand());
              }
          });
          if ( x < 7 )
          {
              buttons[x].setFont( new Font("Default", Font.PLAIN, 11) );
              buttons[x].setText( header[x] );
              buttons[x].setBackground( new Color(0,128,255));
          }
          
          buttons[x].setFont( new Font("Default", Font.PLAIN, 11) );
          
          midPanel.add( buttons[x] );
      }
      JPanel lowPanel = new JPanel(new BorderLayout());
      
      lowPanel.setBackground(new Color(0,204,255));
      JPanel leftpanel = new JPanel(new BorderLayout());
      
      JButton previousYear = new JButton("<<");
      ButtonProperties(previousYear);
      previousYear.addActionListener(new ActionListener()
      {
          public void actionPerformed(ActionEvent ae)
          {
              year--;
              setDates();
          }
      });
      leftpanel.add(previousYear,"West");
      
      JButton previousMonth = new JButton("<");
      ButtonProperties(previousMonth);
      previousMonth.addActionListener(new ActionListener()
      {
          public void actionPerformed(ActionEvent ae)
          {
              // No wrap-around is done here; Calendar's default lenient mode normalises month -1
              // of 2024 to December 2023 when setDates calls cal.set, and picks later use the same
              // normalisation.
              month--;
              setDates();
          }
      });
      leftpanel.add(previousMonth,"East");
      
      JPanel rightpanel = new JPanel(new BorderLayout());
      
      JButton nextYear = new JButton(">>");      
      ButtonProperties(nextYear);
      nextYear.addActionListener(new ActionListener()
      {
          public void actionPerformed(ActionEvent ae)
          {
              year++;
              setDates();
          }
      });
      rightpanel.add(nextYear,"East");
      
      JButton nextMonth = new JButton(">");
      ButtonProperties(nextMonth);
      nextMonth.addActionListener(new ActionListener()
      {
          public void actionPerformed(ActionEvent ae)
          {
              month++;
              setDates();
          }
      });
      rightpanel.add(nextMonth,"West");
     
      lowPanel.add(leftpanel,"West");
      lowPanel.add(monthAndYearLabel, "Center");
      lowPanel.add(rightpanel,"East");
      add( midPanel, BorderLayout.NORTH);
      add(lowPanel,BorderLayout.SOUTH);
  }
  
  



  public void setDates()
  {
      
      // Starts at 7 so the header row keeps its labels.
      for (int x = 7; x < buttons.length; x++) {
          buttons[x].setText("");
      }
      
      SimpleDateFormat sdfMonthAndYear = new SimpleDateFormat("MMMM yyyy");
      cal.set(year, month, 1);   
      int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
      int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
           

      // DAY_OF_WEEK runs 1 (Sunday) to 7, so day 1 lands in the second row under its header. A
      // month starting on Saturday begins at cell 13, and its 31st day reaches cell 43, which is
      // within the 49 cells.
      int x = 6 + dayOfWeek;
      for(int day = 1; day <= daysInMonth; day++)
      {
          buttons[x].setText("" + day);
          x++;
      }
      monthAndYearLabel.setFont( new Font("Default", Font.PLAIN, 11) );
      monthAndYearLabel.setText(sdfMonthAndYear.format(cal.getTime()));
      // Writes the first day of the shown month to standard output.
      System.out.println(sdfwithSeprator.format(cal.getTime()));
  }
  
  
  
  public synchronized void displayDatePicked(String day)
  {
	  int msgTimeStamp = 0;
      // A blank cell sends "", which is ignored, and the popup stays open.
      if(!day.equals(""))
      {
          cal.set(year, month, Integer.parseInt(day));
          msgTimeStamp = (int) (cal.getTimeInMillis()/1000L - TIME_IN_SECS_FROM_1970_TO_1980);
          m_strSelDate	= sdfwithSeprator.format(cal.getTime());
          // The selected date string is passed as three of the arguments.
          m_objColorEditor.setChartData(m_strSelDate,-1L,(short)1,m_strSelDate,m_strSelDate);
          // Hiding the popup is what lets Show's wait return.
          setVisible(false);
      }
  }  
  
  
  /**
   * Gives the four navigation buttons a flat look, unlike the white day cells.
   */
  public void ButtonProperties(JButton button)
  {
	  button.setFocusPainted(false);
	  button.setMargin( new Insets(0,0,0,0));
	  button.setBackground(new Color(0,204,255));
	  button.setForeground( Color.blue );
	  button.setBorderPainted(false);
	  button.setSize(20,20);
  }
  
  public String getMsgDateTime(int timestamp)
  {
	  Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("IST"));
	  // The offset is added in long arithmetic before multiplying by 1000, so the millisecond
	  // value does not overflow int.
	  calendar.setTimeInMillis((timestamp+(long)TIME_IN_SECS_FROM_1970_TO_1980)*1000L);
	  return String.format("%tF", calendar); // yyyy-MM-dd in the calendar's own zone
  }
  
  public String getSeleDate()
  {
	  return m_strSelDate;
  }

  public long getSelDateInLong()
  {
       // Reads the shared Calendar, so it gives the picked day only if no month change has
       // happened since.
       return Constants.createDateFromCalendar(cal);
  }


  /**
   * Waits until the popup is hidden; events, the popup's clicks among them, go on being dispatched
   * meanwhile, also when this is called on the event thread.
   */
  public void Show(Component f_objComponent, int x, int y)
  {
	  show(f_objComponent, x, y);
	  
	  // Block until the popup is closed
	  GeneralMethods.WaitWhileShowing(this);
  }
  
  
}
