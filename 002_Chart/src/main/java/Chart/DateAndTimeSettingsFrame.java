/*
 * Edits the main frame's day start time, which is kept as one packed HHMMSS integer (9:30:05 is
 * 93005). The constructor places child panels by absolute bounds and fills the text field from
 * that integer through setDefaultValue. Pressing Enter in the field and clicking Ok both reach
 * actionPerformed. It parses and validates the text, writes the value back to the main frame,
 * calls the main frame's setXTicksValue(true), then disposes the frame. setSize(Component) centres
 * the frame over another component.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

class DateAndTimeSettingsFrame extends JFrame implements ActionListener
{
	private JPanel				m_objMainPanel;
	private JPanel				m_objTextFieldPanel;
	private JPanel				m_objLabelPanel;
	private JPanel				m_objButtonPanel;

	private JTextField			m_objDayStartTimeJTextField;
	private JLabel				m_objDayStartTimeLabel;
	private JButton				m_objOkButton;

	private String				m_strDayStartTime;
	private MainFrameClass		m_objMainFrameClass;

	public DateAndTimeSettingsFrame( MainFrameClass f_objMainFrameClass )
	{
		super("Time Settings Frame");
		m_objMainFrameClass = f_objMainFrameClass;

		setSize	( 150 , 120 );
		setLayout(new BorderLayout());

		m_objMainPanel = new JPanel();
		m_objMainPanel.setSize(150, 120);
		// A null layout means the three child panels appear only where their setBounds calls put
		// them.
		m_objMainPanel.setLayout(null);

		m_objTextFieldPanel = new JPanel();
		m_objTextFieldPanel.setBounds(0, 10, 150, 20);

		m_objDayStartTimeJTextField = new JTextField(6);
		m_objDayStartTimeJTextField.setAlignmentX(JTextField.RIGHT_ALIGNMENT);
		m_objDayStartTimeJTextField.addActionListener(this);

		m_objTextFieldPanel.add(m_objDayStartTimeJTextField);

		m_objLabelPanel = new JPanel();
		m_objLabelPanel.setBounds(0, 30, 150, 20);
		
		m_objDayStartTimeLabel = new JLabel("HH:MM:SS");

		m_objLabelPanel.add(m_objDayStartTimeLabel);

		// This seed string is replaced in actionPerformed before it is used.
		m_strDayStartTime	= String.valueOf(f_objMainFrameClass.m_nDayStartTime);
		// Must run after the text field exists, since it writes into it.
		setDefaultValue();

		m_objOkButton					= new JButton("Ok");
		m_objOkButton.setSize			(60,30);

		m_objButtonPanel = new JPanel();
		m_objButtonPanel.setLayout(new BorderLayout());
		m_objButtonPanel.add(m_objOkButton,"Center");
		m_objButtonPanel.setBounds(40,60,60,20);

		m_objOkButton.addActionListener( this );

		m_objMainPanel.add( m_objTextFieldPanel		);
		m_objMainPanel.add( m_objLabelPanel			);
		m_objMainPanel.add( m_objButtonPanel		);

		add(m_objMainPanel);

		validate();
		setResizable(false);
	}

	public void actionPerformed(ActionEvent e)
	{
		if( e.getSource() == m_objOkButton || e.getSource() == m_objDayStartTimeJTextField )
		{
			try
			{
				int l_nSec	= 0;
				int l_nMin	= 0;
				int l_nHour	= 0;
				String l_strSec		= null;
				String l_strMin		= null;
				String l_strHour	= null;

				// Only digits with an optional sign parse here, so text typed with colons, like
				// the label shows, or an empty field throws and lands in the catch below.
				int l_nDayStartTime 	= Integer.valueOf(m_objDayStartTimeJTextField.getText());

				// The digits are split in pairs from the right; 93005 gives sec 5, min 30, hour 9.
				l_nSec	= l_nDayStartTime % 100;
				l_nMin	= ((l_nDayStartTime / 100) % 100);
				l_nHour	= ((l_nDayStartTime / 10000) % 100);

				// The length check catches inputs whose extra leading digits the modulo would
				// drop: "1123000" yields hour 112 % 100 = 12, which passes the range test but is
				// over six characters. A negative number fails the range test.
				if( !(0 <= l_nHour && l_nHour <= 23) || !(0 <= l_nMin && l_nMin <= 59) || !(0 <= l_nSec && l_nSec <= 59) 
					|| m_objDayStartTimeJTextField.getText().length() > 6	)
				{
					ClearTextBox();
					JOptionPane.showMessageDialog(this, "Enter Time in HH:MM:SS");
					return;
				}

				// Each part is padded to two digits, 5 becoming "05", so the joined string is
				// always six characters.
				l_strSec	= (String.valueOf(l_nSec).length() == 2)?(String.valueOf(l_nSec)):("0" + l_nSec);
				l_strMin	= (String.valueOf(l_nMin).length() == 2)?(String.valueOf(l_nMin)):("0" + l_nMin);
				l_strHour	= (String.valueOf(l_nHour).length() == 2)?(String.valueOf(l_nHour)):("0" + l_nHour);
				m_strDayStartTime		= l_strHour + l_strMin + l_strSec;

				// Integer.valueOf drops leading zeros, so "093005" is stored as 93005;
				// setDefaultValue restores the padding when the value is shown.
				m_objMainFrameClass.m_nDayStartTime	= Integer.valueOf(m_strDayStartTime);
				m_objMainFrameClass.setXTicksValue(true);
				dispose();
			}
			catch (Exception ex)
			{
				// Parse failures clear the field and keep the frame open for another try.
				ClearTextBox();
				JOptionPane.showMessageDialog(this, "Enter Numerical Value In HH:MM:SS");
				return;
			}
		}
	}

	public void ClearTextBox()
	{
		m_objDayStartTimeJTextField.setText("");
	}

	/**
	 * Despite its name, this overload only moves the frame. For a 400x300 component at (100,50)
	 * and this 150x120 frame, it computes (225,140), converts that point to screen coordinates
	 * relative to the component, and moves there.
	 */
	public void setSize(Component f_objComponent)
	{
		int 		l_nCenterXCoordinate	= 0;
		int 		l_nCenterYCoordinate	= 0;
		Point		l_objCenterPoint		= null;

		l_nCenterXCoordinate	= (int)f_objComponent.getLocation().getX() + (f_objComponent.getWidth() - this.getWidth())/2;
		l_nCenterYCoordinate	= (int)f_objComponent.getLocation().getY() + (f_objComponent.getHeight() - this.getHeight())/2;

		l_objCenterPoint		= new Point(l_nCenterXCoordinate,l_nCenterYCoordinate);
		SwingUtilities.convertPointToScreen(l_objCenterPoint, f_objComponent);

		this.setLocation( (int)l_objCenterPoint.getX(), (int)l_objCenterPoint.getY() );
	}

	/**
	 * Turns the stored integer back into six zero-padded digits, 0 showing as "000000".
	 */
	public void setDefaultValue()
	{
		int l_nSec	= m_objMainFrameClass.m_nDayStartTime % 100;
		String l_strSec = (String.valueOf(l_nSec).length() == 2)?(String.valueOf(l_nSec)):("0" + l_nSec);

		int l_nMin	= ((m_objMainFrameClass.m_nDayStartTime / 100) % 100);
		String l_strMin = (String.valueOf(l_nMin).length() == 2)?(String.valueOf(l_nMin)):("0" + l_nMin);

		int l_nHour	= ((m_objMainFrameClass.m_nDayStartTime / 10000) % 100);
		String l_strHour = (String.valueOf(l_nHour).length() == 2)?(String.valueOf(l_nHour)):("0" + l_nHour);

		m_objDayStartTimeJTextField.setText( l_strHour + l_strMin + l_strSec );
	}
}
