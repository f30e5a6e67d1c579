/*
 * Hosts the detached ticker in its own window; closing that window calls the ticker's removeFrame
 * so the applet returns to its page.
 */
import java.awt.Event;
import java.awt.Frame;

public class AttchFrame extends Frame
{
	private TouchlineTicker m_objTicker;
	public AttchFrame(String title,TouchlineTicker ticker)
	{
		super(title);
		m_objTicker = ticker;
	}
	public boolean handleEvent(Event event)
	{
		switch(event.id)
		{
		case Event.WINDOW_DESTROY:
					m_objTicker.removeFrame();
					 return true;
		}

		return false;
	}
}
