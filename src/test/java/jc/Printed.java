package jc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Test helper: what a piece of code prints on System.out or System.err, without '\r'. */
public final class Printed {
	private Printed() {}

	public interface Code {
		void run() throws Exception;
	}

	public static String out(final Code pCode) throws Exception {
		return capture(pCode, false);
	}

	public static String err(final Code pCode) throws Exception {
		return capture(pCode, true);
	}

	private static String capture(final Code pCode, final boolean pErr) throws Exception {
		final PrintStream old = pErr ? System.err : System.out;
		final ByteArrayOutputStream buf = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(buf, true);
		if (pErr) System.setErr(ps);
		else System.setOut(ps);
		try {
			pCode.run();
		} finally {
			if (pErr) System.setErr(old);
			else System.setOut(old);
		}
		// Dropping '\r' lets expected strings use \n on every platform.
		return buf.toString().replace("\r", "");
	}
}
