package jc.lib.lang.exception.notimplemented;

/** Thrown for a case value that has no handling (yet). */
public class JcXNotImplementedCaseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public JcXNotImplementedCaseException(final Object pCase) {
		super("Case not implemented: " + pCase);
	}

}
