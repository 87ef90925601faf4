/*
 * Wraps a non-null file as a check-list item with selection and highlight flags, and shows it by
 * its name without the .ba2 ending. The selection flag is the state that UModListReader sets from
 * the custom config and UConfigWriter reads when it writes the archive list back.
 */
package jc.games.fallout.fallout76.mods.modmanager.util;

import com.sun.xml.txw2.IllegalSignatureException;

import java.io.File;

import jc.lib.gui.panel.list.checklist.JcCheckList_Item_HighlightableIf;

/***
 * <p>
 * A modfile is a file ending of .ba2 in fallout76/data<b>
 */
public class ModFile implements JcCheckList_Item_HighlightableIf {
	private final File		mFile;
	private boolean			mSelected	= false;
	private boolean			mHighlighted;

	public ModFile(File pFile) {
		if (pFile == null)
			throw new IllegalArgumentException("File must not be null!");
		this.mFile = pFile;
	}

	public File getFile() {
		return this.mFile;
	}

	@Override
	public boolean isSelected() {
		return this.mSelected;
	}

	@Override
	public void setSelected(boolean isSelected) {
		this.mSelected = isSelected;
	}

	@Override
	public boolean isHighlighted() {
		return this.mHighlighted;
	}

	@Override
	public void setHighlighted(boolean pHighlighted) {
		this.mHighlighted = pHighlighted;
	}

	@Override
	public String toString() {
		final String name = this.mFile.getName();
		final String ext = ".ba2";
		// The check is case-sensitive: "Mod.ba2" displays as "Mod", while "Mod.BA2" throws.
		if (name.endsWith(ext) == false)
			throw new IllegalSignatureException(new StringBuilder("File must end with '").append(ext).append("': ").append(this.mFile).toString());
		return name.substring(0, name.length() - ext.length());
	}
}
