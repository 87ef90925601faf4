package jc.lib.gui.window.dialog.files;

import java.io.File;

import javax.swing.JFileChooser;

public final class JcFileChooser {
	private JcFileChooser() {}

	/**
	 * Modal chooser starting at pDefault (may be null). A typed name need not exist yet, so it
	 * serves for open and save.
	 * @return the chosen file, or null if cancelled
	 */
	public static File getFile(final File pDefault) {
		final JFileChooser fc = new JFileChooser();
		// Also opens the chooser in pDefault's folder.
		if (pDefault != null) fc.setSelectedFile(pDefault);
		// One dialog with an "OK" button serves both open and save.
		if (fc.showDialog(null, "OK") != JFileChooser.APPROVE_OPTION) return null;
		return fc.getSelectedFile();
	}
}
