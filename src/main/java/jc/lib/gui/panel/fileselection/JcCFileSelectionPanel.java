package jc.lib.gui.panel.fileselection;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;

import jc.lib.lang.thread.event.JcEvent;

/**
 * Titled panel showing a file path, with a button to pick the file in a chooser. Only a pick by the
 * user fires EVENT_FILE_SELECTED; setFile does not.
 */
public class JcCFileSelectionPanel extends JPanel {
	private static final long serialVersionUID = -3154201379946127340L;

	/**
	 * Listeners receive the picked file, never null.
	 */
	public final JcEvent<File> EVENT_FILE_SELECTED = new JcEvent<>();

	/**
	 * Empty title until setTitle is called.
	 */
	private final TitledBorder	gBorder		= new TitledBorder("");
	private final JTextField	gTxtPath	= new JTextField();
	private final JButton		gBtnSelect	= new JButton("...");

	private File		mFile;
	private FileFilter	mFileFilter;

	public JcCFileSelectionPanel() {
		this.setLayout(new BorderLayout());
		this.setBorder(this.gBorder);
		// Read-only, so the shown path and mFile change together and only through setFile.
		this.gTxtPath.setEditable(false);
		this.add(this.gTxtPath, BorderLayout.CENTER);
		this.gBtnSelect.addActionListener(e -> this.gBtnSelect_Click());
		this.add(this.gBtnSelect, BorderLayout.EAST);
	}

	public void setTitle(final String pTitle) {
		this.gBorder.setTitle(pTitle);
		// The border does not repaint itself when its title changes.
		this.repaint();
	}

	public void setFileFilter(final FileFilter pFileFilter) {
		// Takes effect the next time the chooser opens; null keeps the chooser's default filter.
		this.mFileFilter = pFileFilter;
	}

	/** May be null. */
	public File getFile() {
		return this.mFile;
	}

	/** Null clears the path. */
	public void setFile(final File pFile) {
		this.mFile = pFile;
		this.gTxtPath.setText(pFile == null ? "" : pFile.getAbsolutePath());
	}

	/** Opens the (modal) chooser; on approval sets the file and fires EVENT_FILE_SELECTED. */
	public void gBtnSelect_Click() {
		// Starts in the current file's folder. With no file the chooser opens its own default
		// folder.
		final JFileChooser fc = new JFileChooser(this.mFile == null ? null : this.mFile.getParentFile());
		if (this.mFileFilter != null) fc.setFileFilter(this.mFileFilter);
		if (this.mFile != null) fc.setSelectedFile(this.mFile);
		if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
		this.setFile(fc.getSelectedFile());
		// Fired after setFile, so a listener calling getFile sees the new file.
		this.EVENT_FILE_SELECTED.trigger(this.mFile);
	}
}
