package jc.lib.lang.exception.handling;

/** What JcUExceptionHandler.runSafe does with a caught exception. */
public enum JcEExceptionHandling {
	/** print it, show it in an error dialog, then exit the application */
	LOG_UI_EXIT,
}
