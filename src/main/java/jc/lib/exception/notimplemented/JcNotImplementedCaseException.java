package jc.lib.exception.notimplemented;

/** Thrown for a switch case that has no implementation. */
public class JcNotImplementedCaseException extends RuntimeException {
	private static final long serialVersionUID = -6380457219380415921L;

	public JcNotImplementedCaseException(final Object pCase) {
		// Message example: "Case not implemented: FOO". A null pCase gives "null".
		super("Case not implemented: " + pCase);
	}
}
