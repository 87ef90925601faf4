package jc.lib.lang.exception.handling;

import jc.lib.gui.window.dialog.JcUDialog;
import jc.lib.lang.exception.notimplemented.JcXNotImplementedCaseException;

/** Central exception handling. */
public abstract class JcUExceptionHandler {
	private JcUExceptionHandler() {}

	@FunctionalInterface
	public interface ErrorRunnable {
		void run() throws Exception;
	}

	/** Runs pRunnable; an exception it throws is handled as pHandling says. */
	public static void runSafe(final ErrorRunnable pRunnable, final JcEExceptionHandling pHandling) {
		try {
			pRunnable.run();
		} catch (final Exception e) {
			switch (pHandling) {
				case LOG_UI_EXIT -> {
					handleException_FullGui(e);
					System.exit(1);
				}
				default -> throw new JcXNotImplementedCaseException(pHandling);
			}
		}
	}

	/** Prints pException and shows it in an error dialog. */
	public static void handleException_FullGui(final Throwable pException) {
		pException.printStackTrace();
		JcUDialog.showError(pException);
	}

}
