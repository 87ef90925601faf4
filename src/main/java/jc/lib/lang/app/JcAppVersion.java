package jc.lib.lang.app;

/** Application version major.minor.patch plus release state. */
public class JcAppVersion {

	public enum ReleaseState {
		ALPHA, BETA, RELEASE
	}

	public final int			mMajor;
	public final int			mMinor;
	public final int			mPatch;
	public final ReleaseState	mReleaseState;

	public JcAppVersion(final int pMajor, final int pMinor, final int pPatch, final ReleaseState pReleaseState) {
		this.mMajor = pMajor;
		this.mMinor = pMinor;
		this.mPatch = pPatch;
		this.mReleaseState = pReleaseState;
	}

	/** e.g. "0.0.1 ALPHA"; the state is left out for RELEASE. */
	@Override
	public String toString() {
		final String ret = this.mMajor + "." + this.mMinor + "." + this.mPatch;
		return this.mReleaseState == ReleaseState.RELEASE ? ret : ret + " " + this.mReleaseState;
	}

}
