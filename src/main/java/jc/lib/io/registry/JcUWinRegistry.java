package jc.lib.io.registry;

import java.io.IOException;
import java.lang.ProcessBuilder.Redirect;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the Windows registry through Windows' own "reg query" command.
 */
public final class JcUWinRegistry {
	private JcUWinRegistry() {}

	public static final int HKEY_CURRENT_USER	= 0x80000001;
	public static final int HKEY_LOCAL_MACHINE	= 0x80000002;

	/** reg's value line: 4 spaces, name, 4 spaces, type, 4 spaces, data. */
	private static final Pattern VALUE_LINE = Pattern.compile("^ {4}(.+?) {4}(REG_\\w+)(?: {4}(.*))?$");

	/**
	 * The data of value pValueName in pKey of root pHkey, or null if the key or value does not exist.
	 */
	public static String readString(final int pHkey, final String pKey, final String pValueName) throws IOException, InterruptedException {
		final String root;
		if (pHkey == HKEY_CURRENT_USER) root = "HKEY_CURRENT_USER";
		else if (pHkey == HKEY_LOCAL_MACHINE) root = "HKEY_LOCAL_MACHINE";
		else throw new IllegalArgumentException("Unknown hkey: " + pHkey);

		final ProcessBuilder pb = new ProcessBuilder("reg", "query", root + "\\" + pKey, "/v", pValueName);
		pb.redirectError(Redirect.DISCARD);
		final Process p = pb.start();
		final String output = new String(p.getInputStream().readAllBytes());
		if (p.waitFor() != 0) return null; // reg exits with 1 when the key or value is missing

		for (final String line : output.split("\r?\n")) {
			final Matcher m = VALUE_LINE.matcher(line);
			if (m.matches() && m.group(1).equalsIgnoreCase(pValueName)) return m.group(3) == null ? "" : m.group(3);
		}
		return null;
	}
}
