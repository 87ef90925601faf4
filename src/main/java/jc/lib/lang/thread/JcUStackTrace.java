package jc.lib.lang.thread;

public final class JcUStackTrace {
	private JcUStackTrace() {}

	/**
	 * Returns the frame that called into pClass (or one of its nested classes) from outside, i.e. the
	 * first frame below the current run of pClass frames; null when pClass is not on the stack.
	 */
	public static StackTraceElement getLastCallIntoClass(final Class<?> pClass) {
		final String name = pClass.getName();
		boolean inside = false;
		for (final StackTraceElement ste : Thread.currentThread().getStackTrace()) {
			final String cn = ste.getClassName();
			// The "$" check also matches nested and anonymous classes of pClass.
			final boolean isClass = cn.equals(name) || cn.startsWith(name + "$");
			// Frames run innermost first, so the first other frame after a pClass run is its
			// caller.
			if (isClass) inside = true;
			else if (inside) return ste;
		}
		return null;
	}
}
