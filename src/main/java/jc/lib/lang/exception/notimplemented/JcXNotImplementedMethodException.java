package jc.lib.lang.exception.notimplemented;

/** Thrown by methods that are deliberately not implemented. */
public class JcXNotImplementedMethodException extends RuntimeException {

	/**
	 * Fixed so serialized instances stay compatible when the class is recompiled.
	 */
	private static final long serialVersionUID = 1L;

	public JcXNotImplementedMethodException() {
		super("Method not implemented!");
	}

}
