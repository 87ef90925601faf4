package jc.lib.lang;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * System clipboard access.
 */
public final class JcUClipboard {
	private JcUClipboard() {}

	/**
	 * @return the text on the system clipboard
	 * @throws IOException if the clipboard holds no text
	 */
	public static String getContents() throws IOException {
		try {
			return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		} catch (final UnsupportedFlavorException e) {
			throw new IOException(e);
		}
	}
}
