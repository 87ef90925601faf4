package jc.lib.debug;

public class JcUDebug {

	/**Checked a main function's parameters for debug flag (-debug).<br>
	 * If found, enables debug mode via {@link #setDebugEnabled(boolean)}.
	 *
	 * @param pMainParams
	 */
	public static void parseMainParamsForDebug(final String... pMainParams) {
		// Each argument is trimmed and then compared exactly, so case matters. A null entry throws
		// NullPointerException. Repeating the flag prints the notice again.
		for (final String s : pMainParams) {
			if (s.trim().equals("-debug")) {
				System.out.println("DEBUG infos are ON");
				JcUDebug.setDebugEnabled(true);
			}
		}
	}

	//###########################
	//### DEBUG INFOS
	//###########################

	/**Tells wether debug mode is enabled.<br>
	 * Don't enable it, if you want to generate clean log files for anybody who should not see your opp internals.
	 */
	private static boolean debugEnabled = false;
	/**
	 * One flag shared by the whole JVM. It is off until set.
	 */
	public static void setDebugEnabled(final boolean pDebugEnabled) { debugEnabled = pDebugEnabled;	}
	public static boolean isEnabled() {	return debugEnabled; }

	/**NUR WENN DEBUG AKTIV Printet Debug Infos mit şSystem.out.print()ş. Bei published Progamm sollte dies deaktiviert sein
	 *
	 * @param pText
	 */
	public static void logDebug(final String pText) {
		// Prints without a line break. Callers add their own separators.
		if (JcUDebug.isEnabled()) System.out.print(pText);
	}

	/**NUR WENN DEBUG AKTIV Printet Debug Infos mit şSystem.out.println()ş. Bei published Progamm sollte dies deaktiviert sein
	 *
	 * @param pText
	 */
	public static void logDebugLn(final String pText) {
		if (JcUDebug.isEnabled()) System.out.println(pText);
	}

	//#######################
	//### set NEXT HALT
	//#######################
	private static boolean nextHaltEnabled;

	/**Setzt das Halt-Flag, abfragbar über JcUDebug.isNextHaltEnabled(). enabled == halt.
	 * @param pEnabled  true == halt
	 */
	public static void setNextHalt(final boolean pEnabled) {
		// Only stores the flag. Nothing here acts on it.
		nextHaltEnabled = pEnabled;
	}

	/**Setzt das Halt-Flag auf enabled (== halt).
	 * PreDefined methode, um code lesbarer zu machen
	 */
	public static void setNextHaltEnabled() {
		JcUDebug.setNextHalt(true);
	}

	/**Setzt das Halt-Flag auf disabled.
	 * PreDefined methode, um code lesbarer zu machen
	 */
	public static void setNextHaltDisabled() {
		JcUDebug.setNextHalt(false);
	}
	/**enabled == halt.
	 * @return the nextHaltEnabled
	 */
	public static boolean isNextHaltEnabled() {
		return nextHaltEnabled;
	}

}
