package jc.lib.io.files.formats.ini;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

import jc.lib.lang.JcUFile;

/**
 * Reads an .ini file into lines. Variables are "name = value" lines; names match ignoring case, the
 * first definition in any section counts. Lines starting with ';' or '#' are comments.
 */
public class JcIniFileParser {
	private final String[] mLines;

	public JcIniFileParser(final File pFile) throws IOException {
		JcUFile.ensureExistsAndIsFile(pFile);
		this.mLines = JcUFile.readLines(pFile);
	}

	public String[] getLinesCopy() {
		return this.mLines.clone();
	}

	/** Index of the line defining pName, -1 if there is none. */
	public int findVariableLine(final String pName) {
		for (int i = 0; i < this.mLines.length; i++) {
			final String line = this.mLines[i].trim();
			if (line.startsWith(";") || line.startsWith("#")) continue;
			final int eq = line.indexOf('=');
			if (eq > 0 && line.substring(0, eq).trim().equalsIgnoreCase(pName)) return i;
		}
		return -1;
	}

	/** The value of pName, null if it is not defined. */
	private String getString(final String pName) {
		final int index = this.findVariableLine(pName);
		if (index < 0) return null;
		final String line = this.mLines[index];
		return line.substring(line.indexOf('=') + 1).trim();
	}

	/**
	 * The value of pName split at pSeparator (items trimmed if pTrimItems); an empty value gives no
	 * items, an undefined one null.
	 */
	public String[] getStringArr(final String pName, final String pSeparator, final boolean pTrimItems) {
		final String value = this.getString(pName);
		if (value == null) return null;
		if (value.isEmpty()) return new String[0];
		final String[] ret = value.split(Pattern.quote(pSeparator));
		if (pTrimItems) for (int i = 0; i < ret.length; i++) ret[i] = ret[i].trim();
		return ret;
	}
}
