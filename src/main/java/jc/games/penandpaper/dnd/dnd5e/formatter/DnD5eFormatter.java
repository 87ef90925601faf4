/*
 * A Swing editor window for HTML-marked text, driven by keyboard shortcuts. Each key press in the
 * editor goes to runAction, which tries Ctrl shortcuts first, then Alt shortcuts, then plain keys.
 * Ctrl shortcuts wrap the current part, line or paragraph (as Part, Line and Paragraph find them)
 * in HTML elements, and also load, save or clear the file and open the search dialog. Alt+Up and
 * Alt+Down swap the current paragraph with its neighbouring line. The save file is cached in
 * mSaveFile and stored in mSettings under the last-file key; the split divider position is stored
 * there on dispose and read back at start-up.
 */
package jc.games.penandpaper.dnd.dnd5e.formatter;

import static java.awt.event.KeyEvent.VK_1;
import static java.awt.event.KeyEvent.VK_2;
import static java.awt.event.KeyEvent.VK_3;
import static java.awt.event.KeyEvent.VK_4;
import static java.awt.event.KeyEvent.VK_5;
import static java.awt.event.KeyEvent.VK_6;
import static java.awt.event.KeyEvent.VK_7;
import static java.awt.event.KeyEvent.VK_8;
import static java.awt.event.KeyEvent.VK_9;
import static java.awt.event.KeyEvent.VK_B;
import static java.awt.event.KeyEvent.VK_D;
import static java.awt.event.KeyEvent.VK_DOWN;
import static java.awt.event.KeyEvent.VK_E;
import static java.awt.event.KeyEvent.VK_ENTER;
import static java.awt.event.KeyEvent.VK_F;
import static java.awt.event.KeyEvent.VK_F1;
import static java.awt.event.KeyEvent.VK_H;
import static java.awt.event.KeyEvent.VK_N;
import static java.awt.event.KeyEvent.VK_O;
import static java.awt.event.KeyEvent.VK_P;
import static java.awt.event.KeyEvent.VK_R;
import static java.awt.event.KeyEvent.VK_S;
import static java.awt.event.KeyEvent.VK_SPACE;
import static java.awt.event.KeyEvent.VK_T;
import static java.awt.event.KeyEvent.VK_U;
import static java.awt.event.KeyEvent.VK_UP;
import static java.awt.event.KeyEvent.VK_Y;
import static java.time.Month.DECEMBER;

import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;
import java.time.LocalDate;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jc.games.penandpaper.dnd.dnd5e.formatter.gui.FunctionsDialog;
import jc.games.penandpaper.dnd.dnd5e.formatter.gui.SearchDialog;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.B;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.BR;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.H1;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.H2;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.H3;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.H4;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.H5;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.H6;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.H7;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.H8;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.H9;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.HtmlBody;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.P;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.Table;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.TableCell;
import jc.games.penandpaper.dnd.dnd5e.formatter.html.TableRow;
import jc.games.penandpaper.dnd.dnd5e.formatter.util.FormatHelper;
import jc.games.penandpaper.dnd.dnd5e.formatter.util.focus.Line;
import jc.games.penandpaper.dnd.dnd5e.formatter.util.focus.Paragraph;
import jc.games.penandpaper.dnd.dnd5e.formatter.util.focus.Part;
import jc.lib.gui.JcUGui;
import jc.lib.gui.JcUWindow;
import jc.lib.gui.panel.editing.JcCTextEditorPanel;
import jc.lib.gui.panel.editing.styles.ExistingTextStyles;
import jc.lib.gui.window.dialog.JcUDialog;
import jc.lib.gui.window.dialog.files.JcFileChooser;
import jc.lib.gui.window.frame.JcSavingFrame;
import jc.lib.lang.JcUFile;
import jc.lib.lang.app.JcAppVersion;
import jc.lib.lang.app.JcAppVersion.ReleaseState;
import jc.lib.lang.app.JcUApp;
import jc.lib.lang.string.JcUString;

public class DnD5eFormatter extends JcSavingFrame {
	private static final long        serialVersionUID       = 2193135854284982717L;

	private static final String      SETTINGS_KEY_SPLITX    = "splitX";
	private static final String      SETTINGS_KEY_LASTFILE  = "lastFile";

	/**
	 * The single editor whose text every shortcut reads and rewrites.
	 */
	private final JcCTextEditorPanel gTxt;
	private final JSplitPane         gPanSplit;
	/**
	 * Cached save file; null means none is chosen yet, and getSaveFile then tries to restore one
	 * from the settings.
	 */
	private File                     mSaveFile;
	/**
	 * Kept so that Ctrl+F reuses an open search dialog instead of stacking new ones.
	 */
	private SearchDialog             mSearchDialog;

	public static void main(final String[] args) throws IOException {
		new DnD5eFormatter();
	}
	static {
		JcUGui.setSystemLookAndFeel();
		JcUApp.init("JC DND 5e Handbook Formatter", new JcAppVersion(0, 0, 1, ReleaseState.ALPHA), LocalDate.of(2018, DECEMBER, 3));
	}

	public DnD5eFormatter() throws IOException {
		JcUWindow.activate_CloseOnEscape(this);
		this.setTitle(JcUApp.getDefaultDialogTitle());
		this.gPanSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		// Restores the divider position saved by dispose, falling back to 200 when none is stored.
		this.gPanSplit.setDividerLocation(this.mSettings.loadInt(SETTINGS_KEY_SPLITX, 200));
		this.setContentPane(this.gPanSplit);

		// setText is overridden so that all text placed in the editor, whether loaded, cleared or
		// rebuilt by Alt+Up/Down, first goes through JcUString.toNLineBreak.
		this.gTxt = new JcCTextEditorPanel() {
			private static final long serialVersionUID = 5869477243358181007L;

			@Override
			public void setText(final String pT) {
				super.setText(JcUString.toNLineBreak(pT));
			}

		};
		this.gTxt.setTextStyle(ExistingTextStyles.HTML);
		this.gTxt.setText("fddfasdfs");
		this.gTxt.setFont(new Font("Courier", Font.PLAIN, 12));
		System.out.println(this.gTxt.getFont());
		// Only key presses are acted on; each one is handed to runAction.
		this.gTxt.addKeyListener(new KeyListener() {

			@Override
			public void keyTyped(final KeyEvent pE) {}

			@Override
			public void keyReleased(final KeyEvent pE) {}

			@Override
			public void keyPressed(final KeyEvent pE) {
				DnD5eFormatter.this.runAction(pE);
			}
		});

		this.gTxt.getStyledDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void removeUpdate(final DocumentEvent pE) {}

			@Override
			public void insertUpdate(final DocumentEvent pE) {}

			@Override
			public void changedUpdate(final DocumentEvent pE) {}
		});
		this.gPanSplit.setLeftComponent(new JScrollPane(this.gTxt));
		this.setContentPane(new JScrollPane(this.gTxt));

		this.setVisible(true);
		// On start-up the last used file is restored from the settings and its contents replace
		// the editor text; a read error leaves the constructor with an IOException.
		if (this.getSaveFile() != null) {
			this.gTxt.setText(JcUFile.loadString(this.getSaveFile()));
		}
	}

	@Override
	public void dispose() {
		this.mSettings.saveInt(SETTINGS_KEY_SPLITX, this.gPanSplit.getDividerLocation());
		super.dispose();
	}

	/**
	 * Reads the settings only while no file is cached, passing the negated flag to loadFile; once
	 * a file is cached, the flag has no effect.
	 */
	public File getSaveFile(final boolean pAllowNonExistent) {
		if (this.mSaveFile == null) {
			this.mSaveFile = this.mSettings.loadFile(SETTINGS_KEY_LASTFILE, !pAllowNonExistent);
		}
		return this.mSaveFile;
	}

	public File getSaveFile() {
		return this.getSaveFile(false);
	}

	/**
	 * A null file is ignored, so when the file chooser returns null the previous file and its
	 * setting stay unchanged.
	 */
	public void setSaveFile(final File pSaveFile) {
		if (pSaveFile == null) {
			return;
		}
		this.mSaveFile = pSaveFile;
		this.mSettings.saveFile(SETTINGS_KEY_LASTFILE, this.mSaveFile);
	}

	/**
	 * Lists the heading lines, meaning lines starting with "<h" but not "<html", one per output
	 * line with its text only. The digit after "<h" sets the indent: one group of eight
	 * non-breaking spaces per level above 2. Example: "<h4>Spells</h4>" gives inner "4>Spells", so
	 * depth 4 adds 2 groups and then "Spells<br />"; h1 and h2 get no indent.
	 */
	private String compileTableOfContents() {
		final String txt = this.gTxt.getText();
		final String[] lines = JcUString.toLines(txt);
		final StringBuilder sb = new StringBuilder();
		for (final String line : lines) {
			if (line.startsWith("<h") && !line.startsWith("<html")) {
				final String inner = JcUString.getBetween(line, "<h", "</h");
				if (inner == null || inner.length() < 1) {
					continue;
				}
				final String[] parts = inner.split(">");
				final int depth = Integer.parseInt(parts[0]);
				for (int i = 0; i < (depth - 2); i++) {
					sb.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
				}
				sb.append(parts[1] + "<br />\n");
			}
		}
		return sb.toString();
	}

	/**
	 * Ctrl is checked before Alt, so with both held an Alt shortcut runs only when no Ctrl
	 * shortcut matched. A key that neither claims always reaches hitNormal, whatever modifiers are
	 * held.
	 */
	protected void runAction(final KeyEvent pE) {
		if (pE.isControlDown()) {
			if (this.hitControls(pE)) {
				pE.consume(); // else the text pane's own Ctrl+H (delete-previous) etc. run after it
				return;
			}
		}
		if (pE.isAltDown()) {
			if (this.hitAlt(pE)) {
				return;
			}
		}

		this.hitNormal(pE);
	}

	/**
	 * Returns true when the key is a Ctrl shortcut, which makes runAction consume the event; false
	 * leaves it to the Alt and plain handlers.
	 */
	private boolean hitControls(final KeyEvent pE) {
		final int kc = pE.getKeyCode();
		switch (kc) {
			case VK_N:
				// setSaveFile ignores null, so the file and its setting are cleared here: Ctrl+S then
				// asks for a new file.
				this.mSaveFile = null;
				this.mSettings.saveFile(SETTINGS_KEY_LASTFILE, null);
				this.gTxt.setText("");
				break;
			case VK_O:
				// The chooser opens when Shift is held or no file is known yet; getSaveFile(true)
				// gives it the current file as its starting point.
				if (pE.isShiftDown() || this.getSaveFile() == null) {
					this.setSaveFile(JcFileChooser.getFile(this.getSaveFile(true)));
				}
				if (this.getSaveFile() != null) {
					try {
						this.gTxt.setText(JcUFile.loadString(this.getSaveFile()));
						this.gTxt.updateFormatting();
					} catch (final IOException e) {
						JcUDialog.showError(e);
					}
				}
				break;
			case VK_P:
			// Ctrl+E does the same as Ctrl+P.
			case VK_E:
				Paragraph.of(this.gTxt).wrap(new P());
				break;
			case VK_H:
				Paragraph.of(this.gTxt).wrap(new HtmlBody());
				break;
			case VK_B:
				Part.of(this.gTxt).wrap(new B());
				break;
			case VK_T:
				Paragraph.of(this.gTxt).wrap(new Table());
				break;
			case VK_R:
				Paragraph.of(this.gTxt).wrap(new TableRow());
				break;
			case VK_D:
				Part.of(this.gTxt).wrap(new TableCell());
				break;
			case VK_ENTER:
			case VK_SPACE:
				// Shift+Enter or Shift+Space puts a line break before the part, and bolds the part
				// when it has any non-blank text. Only the emptiness test trims, so " Range"
				// becomes "<br />\n<b> Range</b>" with the space kept.
				if (pE.isShiftDown()) {
					final Part part = Part.of(this.gTxt);
					final String markedText = part.toString().trim();
					if (markedText.length() > 0) {
						part.replaceWith("<br />\n<b>" + part.toString() + "</b>");
					} else {
						part.replaceWith("<br />\n");
					}

				} else {
					Paragraph.of(this.gTxt).wrap(new BR());
				}
				break;
			// Ctrl+1 to Ctrl+9 wrap the current line in the heading of that level.
			case VK_1:
				Line.of(this.gTxt).wrap(new H1());
				break;
			case VK_2:
				Line.of(this.gTxt).wrap(new H2());
				break;
			case VK_3:
				Line.of(this.gTxt).wrap(new H3());
				break;
			case VK_4:
				Line.of(this.gTxt).wrap(new H4());
				break;
			case VK_5:
				Line.of(this.gTxt).wrap(new H5());
				break;
			case VK_6:
				Line.of(this.gTxt).wrap(new H6());
				break;
			case VK_7:
				Line.of(this.gTxt).wrap(new H7());
				break;
			case VK_8:
				Line.of(this.gTxt).wrap(new H8());
				break;
			case VK_9:
				Line.of(this.gTxt).wrap(new H9());
				break;
			case VK_F:
				// A new dialog is made when none exists or the old one is hidden; the hidden one
				// is disposed first, so only one dialog is kept.
				if (this.mSearchDialog == null || !this.mSearchDialog.isVisible()) {
					if (this.mSearchDialog != null) {
						this.mSearchDialog.dispose();
					}
					this.mSearchDialog = new SearchDialog(this, this.gTxt);
				} else {
					this.mSearchDialog.requestFocus();
				}

				break;
			case VK_S:
				// Same file choice as Ctrl+O; the text is then written to the chosen file and the
				// formatting refreshed.
				if (pE.isShiftDown() || this.getSaveFile() == null) {
					this.setSaveFile(JcFileChooser.getFile(this.getSaveFile(true)));
				}
				if (this.getSaveFile() != null) {
					try {
						JcUFile.saveString(this.getSaveFile(), this.gTxt.getText());
						this.gTxt.updateFormatting();
					} catch (final IOException e) {
						JcUDialog.showError(e);
					}
				}
				break;
			case VK_Y:
				FormatHelper.formatSpell(this.gTxt);
				break;
			case VK_U: {

			}
			break;
			default:
				return false;
		}
		return true;
	}

	private boolean hitAlt(final KeyEvent pE) {

		final int kc = pE.getKeyCode();

		// Returns true only for Alt+Up and Alt+Down.
		switch (kc) {
			case VK_UP: {
				final String text = this.gTxt.getText();
				final Paragraph paragraph = Paragraph.of(this.gTxt);
				final String paragraphText = paragraph.toString();
				// Alt+Up swaps the paragraph with the line above. Stepping back 2 skips the
				// separator, and max clamps to 0 for an empty first line. A paragraph at the top
				// has no line above and stays.
				if (paragraph.mStart == 0) break;
				final Line line = Line.of(this.gTxt, Math.max(paragraph.mStart - 2, 0));
				final String lineText = line.toString();

				// The text is rebuilt as the part before the line, then the paragraph, a newline
				// and the line. Example: with text "ab\ncd" and paragraph "cd" at 3 to 5, the line
				// at 1 is "ab" at 0, so out is "cd\nab".
				final String out = text.substring(0, line.mStart) + paragraphText + "\n" + lineText + text.substring(paragraph.mEnd);
				this.gTxt.setText(out);
				// The selection moves back by the line's length plus its newline so it still
				// covers the paragraph: in the example, 3 - 2 - 1 = 0 and 5 - 2 - 1 = 2, which
				// selects "cd".
				this.gTxt.setSelectionStart(paragraph.mStart - lineText.length() - 1);
				this.gTxt.setSelectionEnd(paragraph.mEnd - lineText.length() - 1);
				break;
			}
			case VK_DOWN: {
				final String text = this.gTxt.getText();
				final Paragraph paragraph = Paragraph.of(this.gTxt);
				final String paragraphText = paragraph.toString();
				// Alt+Down mirrors Alt+Up: offset mEnd + 1 steps over the newline after the
				// paragraph to reach the next line.
				final Line line = Line.of(this.gTxt, Math.max(paragraph.mEnd + 1, 0));
				final String lineText = line.toString();

				// Example: with text "ab\ncd" and paragraph "ab" at 0 to 2, the line at 3 is "cd"
				// ending at 5, so out is "cd\nab".
				final String out = text.substring(0, paragraph.mStart) + lineText + "\n" + paragraphText + text.substring(line.mEnd);
				this.gTxt.setText(out);
				// The selection moves forward by the line's length plus one, here from 0 to 3 and
				// from 2 to 5, which selects "ab" again.
				this.gTxt.setSelectionStart(paragraph.mStart + lineText.length() + 1);
				this.gTxt.setSelectionEnd(paragraph.mEnd + lineText.length() + 1);
				break;
			}
			default:
				return false;
		}
		return true;
	}

	private boolean hitNormal(final KeyEvent pE) {
		final int kc = pE.getKeyCode();
		switch (kc) {
			// F1 opens the functions dialog with any modifiers held, since this handler checks
			// none.
			case VK_F1:
				new FunctionsDialog(this, this.gTxt);
				break;
			default:
				return false;
		}
		return true;
	}

}
