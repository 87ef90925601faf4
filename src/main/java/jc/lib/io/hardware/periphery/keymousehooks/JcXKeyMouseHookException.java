package jc.lib.io.hardware.periphery.keymousehooks;

/**
 * The global key/mouse hook could not be registered (native library missing or not loadable, no
 * X RECORD extension, ...).
 */
public class JcXKeyMouseHookException extends Exception {
	private static final long serialVersionUID = -2981873406541652741L;

	public JcXKeyMouseHookException(final Throwable pCause) {
		super("Global key/mouse hook unavailable on " + System.getProperty("os.name") + "/" + System.getProperty("os.arch") + ": " + pCause, pCause);
	}
}
