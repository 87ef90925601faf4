package jc.lib.gui.window.dialog.images;

import jc.lib.collection.list.JcList;

/** Example: asks for one image format, then for several, and prints the choices (null = cancelled). */
public class JcGImageFormatsDialogExample {

	public static void main(final String[] args) {
		// Null owner: the dialog is centred on the screen.
		System.out.println("Chosen format: " + JcGImageFormatsDialog.getImageFormat(null));
		// Each call blocks until its dialog is closed.
		final JcList<String> formats = JcGImageFormatsDialog.getImageFormats(null);
		System.out.println("Chosen formats: " + (formats == null ? null : formats.getCollectionAdapter()));
		System.exit(0); // the dialogs' hidden shared owner frame would keep the JVM running
	}
}
