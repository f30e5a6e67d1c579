/*
 * Stand-in for the browser's script object (the Java plug-in's netscape.javascript.JSObject),
 * which Java 17 no longer gives to an applet. Only what EmbedCurveApplet uses: the page's window,
 * its document, and the document's title, which is the title of the window that hosts the applet.
 * Load it with java --limit-modules java.se, so that jdk.jsobject does not hide it.
 */
package netscape.javascript;

import java.applet.Applet;
import java.awt.Frame;

import javax.swing.SwingUtilities;

@SuppressWarnings("deprecation")
public class JSObject {

	private final Applet m_objApplet;
	private final boolean m_bIsDocument;

	private JSObject(Applet f_objApplet, boolean f_bIsDocument) {
		m_objApplet = f_objApplet;
		m_bIsDocument = f_bIsDocument;
	}

	/** The window of the page that holds the applet. */
	public static JSObject getWindow(Applet f_objApplet) {
		return new JSObject(f_objApplet, false);
	}

	/** The window's "document"; any other member is undefined (null). */
	public Object getMember(String f_strName) {
		return !m_bIsDocument && "document".equals(f_strName) ? new JSObject(m_objApplet, true) : null;
	}

	/** The document's "title" is the host window's title; other members are not kept. */
	public void setMember(String f_strName, Object f_objValue) {
		if (m_bIsDocument && "title".equals(f_strName) && SwingUtilities.getWindowAncestor(m_objApplet) instanceof Frame)
			((Frame) SwingUtilities.getWindowAncestor(m_objApplet)).setTitle(String.valueOf(f_objValue));
	}
}
