package jc.lib.lang.app;

import java.time.LocalDate;

/** Registry of the running application (title, version, date). */
public abstract class JcUApp {
	private JcUApp() {}

	/** The registered application. */
	public static class AppInfo {
		public final String			mTitle;
		public final JcAppVersion	mVersion;
		public final LocalDate		mDate;

		public AppInfo(final String pTitle, final JcAppVersion pVersion, final LocalDate pDate) {
			this.mTitle = pTitle;
			this.mVersion = pVersion;
			this.mDate = pDate;
		}
	}

	private static volatile AppInfo sApp;

	public static void init(final String pTitle, final JcAppVersion pVersion, final LocalDate pDate) {
		sApp = new AppInfo(pTitle, pVersion, pDate);
	}

	/** pVersion is the major version. */
	public static void init(final String pTitle, final int pVersion, final LocalDate pDate) {
		init(pTitle, new JcAppVersion(pVersion, 0, 0, JcAppVersion.ReleaseState.RELEASE), pDate);
	}

	/** The registered app; throws IllegalStateException if init was not called. */
	public static AppInfo getRegisteredApp_Ex() {
		final AppInfo app = sApp;
		if (app == null) throw new IllegalStateException("No app registered! Call JcUApp.init() first.");
		return app;
	}

	/** "Title vVersion" of the registered app, or "" if none is registered. */
	public static String getDefaultDialogTitle() {
		final AppInfo app = sApp;
		if (app == null) return "";
		return app.mTitle + " v" + app.mVersion;
	}

}
