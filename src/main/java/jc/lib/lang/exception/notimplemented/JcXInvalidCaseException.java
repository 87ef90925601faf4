package jc.lib.lang.exception.notimplemented;

/** Thrown for a case value that is not valid. */
public class JcXInvalidCaseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public JcXInvalidCaseException(final String pMessage) {
		super(pMessage);
	}

}
