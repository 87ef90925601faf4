/*
 * IOException subtype thrown when the input fails the save-file signature check.
 */
package jc.games.the_elder_scrolls.skyrim.saves.editor.exceptions;

import java.io.IOException;

public class FileFormatException extends IOException {
	private static final long serialVersionUID = 251726536291376508L;

}
