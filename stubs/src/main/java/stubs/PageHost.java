/*
 * Stand-in for the browser page that hosted the applets of this project (no Java plug-in runs
 * any more). It reads a page file, one line each:
 *   applet CLASS WIDTH HEIGHT   the applet tag: the class and its size
 *   param NAME VALUE            a param of the applet tag
 *   call METHOD ARG;ARG;...     a call of the page script, made in order; each ARG is converted to
 *                               the method's parameter type (String, int, short, float, boolean)
 *   drop TARGET TEXT            a text dragged onto the applet (TARGET "applet") or onto the
 *                               window of that title
 *   # ...                       a comment
 * The applet runs in a JFrame; init() and start() run on the event thread, each call and drop is
 * made from the main thread, as the script's calls were, and is printed with its return value.
 * Closing the frame calls stop() and destroy().
 */
package stubs;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

@SuppressWarnings("deprecation")
public class PageHost implements AppletStub, AppletContext {

	private final Map<String, String> m_objParams = new HashMap<String, String>();
	private final List<String> m_objPageLines;
	private final CountDownLatch m_objClosed = new CountDownLatch(1);
	private final URL m_objDocumentBase;
	private Applet m_objApplet;
	private JFrame m_objFrame;

	/**
	 * Reads the page, shows its applet and runs init() and start(); the page's calls wait for
	 * runScript.
	 */
	public PageHost(String f_strPageFile) throws Exception {
		m_objDocumentBase = new File(f_strPageFile).getAbsoluteFile().toURI().toURL();
		m_objPageLines = Files.readAllLines(Paths.get(f_strPageFile));
		for (String l_strLine : m_objPageLines) {
			String[] l_arrWords = l_strLine.trim().split("\\s+", 3);
			if (l_arrWords[0].equals("param")) {
				m_objParams.put(l_arrWords[1], l_arrWords.length > 2 ? l_arrWords[2] : "");
			} else if (l_arrWords[0].equals("applet")) {
				m_objApplet = (Applet) Class.forName(l_arrWords[1]).getDeclaredConstructor().newInstance();
				String[] l_arrSize = l_arrWords[2].split("\\s+");
				m_objApplet.setSize(Integer.parseInt(l_arrSize[0]), Integer.parseInt(l_arrSize[1]));
			}
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				m_objFrame = new JFrame(m_objApplet.getClass().getSimpleName());
				m_objFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				m_objFrame.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						m_objApplet.stop();
						m_objApplet.destroy();
						m_objClosed.countDown();
					}
				});
				m_objApplet.setStub(PageHost.this);
				m_objFrame.getContentPane().add(m_objApplet);
				appletResize(m_objApplet.getWidth(), m_objApplet.getHeight());
				m_objFrame.setVisible(true);
				m_objApplet.init();
				m_objApplet.start();
			}
		});
	}

	public Applet getApplet() {
		return m_objApplet;
	}

	/** Makes the page's calls and drops in order, printing each with its return value. */
	public void runScript() throws Exception {
		for (String l_strLine : m_objPageLines) {
			String[] l_arrWords = l_strLine.trim().split("\\s+", 3);
			if (l_arrWords[0].equals("call")) {
				Object l_objResult = call(l_arrWords[1], l_arrWords.length > 2 ? l_arrWords[2] : "");
				System.out.println(l_arrWords[1] + "(" + (l_arrWords.length > 2 ? l_arrWords[2] : "") + ") = " + l_objResult);
			} else if (l_arrWords[0].equals("drop")) {
				drop(l_arrWords[1], l_arrWords[2]);
				System.out.println("drop on " + l_arrWords[1] + ": " + l_arrWords[2]);
			}
		}
	}

	/** A call of the page script: the public method of that name and argument count. */
	public Object call(String f_strMethod, String f_strArguments) throws Exception {
		String[] l_arrArguments = f_strArguments.isEmpty() ? new String[0] : f_strArguments.split(";", -1);
		for (Method l_objMethod : m_objApplet.getClass().getMethods()) {
			Class<?>[] l_arrTypes = l_objMethod.getParameterTypes();
			if (l_objMethod.getName().equals(f_strMethod) && l_arrTypes.length == l_arrArguments.length) {
				Object[] l_arrValues = new Object[l_arrTypes.length];
				for (int i = 0; i < l_arrTypes.length; i++) {
					l_arrValues[i] = convert(l_arrArguments[i], l_arrTypes[i]);
				}
				Object l_objResult = l_objMethod.invoke(m_objApplet, l_arrValues);
				drainEventQueue();
				return l_objResult;
			}
		}
		throw new NoSuchMethodException(f_strMethod + " with " + l_arrArguments.length + " arguments");
	}

	private static Object convert(String f_strValue, Class<?> f_objType) {
		if (f_objType == int.class)
			return Integer.valueOf(f_strValue.trim());
		if (f_objType == short.class)
			return Short.valueOf(f_strValue.trim());
		if (f_objType == float.class)
			return Float.valueOf(f_strValue.trim());
		if (f_objType == boolean.class)
			return Boolean.valueOf(f_strValue.trim());
		return f_strValue;
	}

	/** A text dropped on the applet ("applet") or on the window of that title, as the event thread delivers it. */
	public void drop(String f_strTarget, String f_strText) throws Exception {
		final DropTarget l_objDropTarget = f_strTarget.equals("applet") ? m_objApplet.getDropTarget() : findWindow(f_strTarget).getDropTarget();
		final Transferable l_objText = new StringSelection(f_strText);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				l_objDropTarget.drop(new DropTargetDropEvent(l_objDropTarget.getDropTargetContext(), new Point(), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
					public Transferable getTransferable() {
						return l_objText;
					}
				});
			}
		});
		drainEventQueue();
	}

	private static Window findWindow(String f_strTitle) {
		for (Window l_objWindow : Window.getWindows()) {
			if (l_objWindow.isShowing() && l_objWindow instanceof java.awt.Frame && f_strTitle.equals(((java.awt.Frame) l_objWindow).getTitle()))
				return l_objWindow;
		}
		throw new IllegalArgumentException("no window titled " + f_strTitle);
	}

	/** Lets the event thread run what is queued so far. */
	public static void drainEventQueue() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	/** Closes the page as the browser's window close did: stop(), destroy(). */
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				m_objFrame.dispatchEvent(new WindowEvent(m_objFrame, WindowEvent.WINDOW_CLOSING));
			}
		});
	}

	public static void main(String[] args) throws Exception {
		PageHost l_objHost = new PageHost(args[0]);
		l_objHost.runScript();
		l_objHost.m_objClosed.await();
		System.exit(0);
	}

	// AppletStub

	public boolean isActive() {
		// Always true, even before start() and after stop(); a browser's applet is active only
		// between those two calls.
		return true;
	}

	public URL getDocumentBase() {
		return m_objDocumentBase;
	}

	public URL getCodeBase() {
		// The page file's URL, the same as the document base; a browser gives the base URL of the
		// applet's code.
		return m_objDocumentBase;
	}

	public String getParameter(String f_strName) {
		return m_objParams.get(f_strName);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int f_nWidth, int f_nHeight) {
		m_objApplet.setPreferredSize(new java.awt.Dimension(f_nWidth, f_nHeight));
		m_objFrame.pack();
	}

	// AppletContext

	public AudioClip getAudioClip(URL f_objUrl) {
		return Applet.newAudioClip(f_objUrl);
	}

	public Image getImage(URL f_objUrl) {
		return Toolkit.getDefaultToolkit().getImage(f_objUrl);
	}

	public Applet getApplet(String f_strName) {
		// Always null; a browser returns the applet of that name on the page.
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(Collections.singletonList(m_objApplet));
	}

	public void showDocument(URL f_objUrl) {
		System.out.println("showDocument " + f_objUrl);
	}

	public void showDocument(URL f_objUrl, String f_strTarget) {
		System.out.println("showDocument " + f_objUrl + " " + f_strTarget);
	}

	public void showStatus(String f_strStatus) {
		System.out.println("status: " + f_strStatus);
	}

	/**
	 * The stream is dropped and getStream always gives null; a browser keeps streams by key.
	 */
	public void setStream(String f_strKey, InputStream f_objStream) {
	}

	public InputStream getStream(String f_strKey) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return Collections.<String>emptyList().iterator();
	}
}
