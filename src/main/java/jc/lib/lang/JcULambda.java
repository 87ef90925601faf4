package jc.lib.lang;

/** The functional interfaces of the library, named JcLambda_&lt;signature&gt;. */
public abstract class JcULambda {
	private JcULambda() {}

	/** () -> void, may throw */
	@FunctionalInterface
	public interface JcLambda_Ex {
		void run() throws Exception;
	}

	/** (T, T) -> boolean */
	@FunctionalInterface
	public interface JcLambda_TTrBool<T> {
		boolean run(T pT1, T pT2);
	}

	/** T -> U */
	@FunctionalInterface
	public interface JcLambda_TrU<T, U> {
		U run(T pT);
	}

}
