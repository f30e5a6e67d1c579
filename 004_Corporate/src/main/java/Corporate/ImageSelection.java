/*
 * Wraps one BufferedImage as a Transferable that offers DataFlavor.imageFlavor alone, so the chart
 * image can be set on the system clipboard.
 */
package Corporate;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;

/** An image for the clipboard ("Copy Image"). */
public class ImageSelection implements Transferable
{
	private BufferedImage m_objImage;

	public ImageSelection(BufferedImage f_objImage)
	{
		m_objImage = f_objImage;
	}

	public DataFlavor[] getTransferDataFlavors()
	{
		return new DataFlavor[] {DataFlavor.imageFlavor};
	}

	public boolean isDataFlavorSupported(DataFlavor f_objFlavor)
	{
		return DataFlavor.imageFlavor.equals(f_objFlavor);
	}

	public Object getTransferData(DataFlavor f_objFlavor) throws UnsupportedFlavorException
	{
		// Any other flavour is refused with UnsupportedFlavorException, as the Transferable
		// contract requires.
		if(!isDataFlavorSupported(f_objFlavor))
			throw new UnsupportedFlavorException(f_objFlavor);
		return m_objImage;
	}
}
