package jc.lib.session;

import java.awt.Component;
import java.awt.Rectangle;
import java.io.File;
import java.util.prefs.Preferences;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * Settings of one class, stored in the user Preferences node of that class. A missing key gives
 * the default. Control overloads without a key use the component's name as key.
 */
public class JcSettings {
	private final Preferences mPrefs;

	public JcSettings(final Class<?> pClass) {
		// One node per class: the package node plus a child named after the simple class name.
		this.mPrefs = Preferences.userNodeForPackage(pClass).node(pClass.getSimpleName());
	}

	private static String getKey(final Component pComponent) {
		final String name = pComponent.getName();
		// Unnamed components of the same class share one key, so each stored control needs its own
		// name.
		return name != null ? name : pComponent.getClass().getSimpleName();
	}

	public int loadInt(final String pKey, final int pDefault) {
		return this.mPrefs.getInt(pKey, pDefault);
	}
	public void saveInt(final String pKey, final int pValue) {
		this.mPrefs.putInt(pKey, pValue);
	}

	/** Stored file, or null if none is stored or pMustExist and it does not exist. */
	public File loadFile(final String pKey, final boolean pMustExist) {
		// saveFile stores absolute paths.
		final String path = this.mPrefs.get(pKey, null);
		if (path == null) return null;
		final File file = new File(path);
		if (pMustExist && !file.exists()) return null;
		return file;
	}
	/** A null file removes the key. */
	public void saveFile(final String pKey, final File pFile) {
		if (pFile == null) this.mPrefs.remove(pKey);
		else this.mPrefs.put(pKey, pFile.getAbsolutePath());
	}

	public void load(final JTextField pField, final String pKey, final String pDefault) {
		pField.setText(this.mPrefs.get(pKey, pDefault));
	}
	public void load(final JTextField pField, final String pDefault) {
		load(pField, getKey(pField), pDefault);
	}
	public void save(final JTextField pField, final String pKey) {
		this.mPrefs.put(pKey, pField.getText());
	}
	public void save(final JTextField pField) {
		save(pField, getKey(pField));
	}

	/**
	 * Checkboxes always use the component key; there is no overload with an explicit key.
	 */
	public void load(final JCheckBox pBox, final boolean pDefault) {
		pBox.setSelected(this.mPrefs.getBoolean(getKey(pBox), pDefault));
	}
	public void save(final JCheckBox pBox) {
		this.mPrefs.putBoolean(getKey(pBox), pBox.isSelected());
	}

	public Rectangle loadRectangle(final String pKey, final int pX, final int pY, final int pW, final int pH) {
		// Stored as "x,y,w,h", e.g. "10,20,300,200"; a value in any other form makes parsing
		// throw.
		final String[] v = this.mPrefs.get(pKey, pX + "," + pY + "," + pW + "," + pH).split(",");
		return new Rectangle(Integer.parseInt(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2]), Integer.parseInt(v[3]));
	}
	public void saveRectangle(final String pKey, final Rectangle pRect) {
		this.mPrefs.put(pKey, pRect.x + "," + pRect.y + "," + pRect.width + "," + pRect.height);
	}
}
