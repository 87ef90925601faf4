/*
 * Models a trigger that holds a firing mode chosen from a fixed set of supported modes, plus a
 * pulled or released state, and publishes each change through two events. The constructor starts
 * in the first supported mode, and setMode rejects any mode outside that set. pullTrigger moves to
 * PULLED unless the mode is SAFE, and releaseTrigger always requests RELEASED. State changes go
 * through setState, which fires only on a real change, whereas setMode fires even when the same
 * mode is set again.
 */
package jc.games.weapons.simulation.guns.trigger;

import jc.games.weapons.simulation.guns.exceptions.trigger.TriggerModeNotSupportedExeption;
import jc.lib.lang.JcUArray;
import jc.lib.lang.exception.notimplemented.JcXNotImplementedCaseException;
import jc.lib.lang.thread.event.JcEvent;

public class TriggerAssembly {

	public final JcEvent<TriggerMode>	EVENT_TRIGGERMODE_CHANGED		= new JcEvent<>();
	public final JcEvent<TriggerState>	EVENT_TRIGGERSTATE_CHANGED		= new JcEvent<>();
	public final TriggerMode[]			mSupportedModes;
	private TriggerMode					mMode;
	private TriggerState				mState							= TriggerState.RELEASED;


	public TriggerAssembly(final TriggerMode... pSupportedModes) {
		this.mSupportedModes = pSupportedModes;
		// At least one mode is required, since an empty array throws
		// ArrayIndexOutOfBoundsException here; the caller's array itself is stored.
		this.mMode = pSupportedModes[0];
	}

	public void setMode(final TriggerMode pMode) {
		if (!JcUArray.contains(pMode, this.mSupportedModes))
			throw new TriggerModeNotSupportedExeption(pMode + "");
		this.mMode = pMode;
		this.EVENT_TRIGGERMODE_CHANGED.trigger(this.mMode);
	}

	public TriggerMode getMode() {
		return this.mMode;
	}

	public void pullTrigger() {
		switch (this.mMode) {
			// SAFE leaves the state untouched, so a pull fires no state event.
			case SAFE		: return;
			case BURST		:
			case FULL_AUTO	:
			case INTERRUPTIBLE_BURST	:
			case SEMI_AUTOMATIC	:
			case SINGLE_SHOT	: this.setState(TriggerState.PULLED); return;
			default: throw new JcXNotImplementedCaseException(this.mMode);
		}
	}

	public void releaseTrigger() {
		this.setState(TriggerState.RELEASED);
	}

	private void setState(final TriggerState pState) {
		if (pState == this.mState)
			return;// unchanged state fires no event
		this.mState = pState;
		this.EVENT_TRIGGERSTATE_CHANGED.trigger(this.mState);
	}

	public TriggerState getState() {
		return this.mState;
	}

	@Override
	public String toString() {
		return "TriggerAssembly [mMode=" + this.mMode + ", mState=" + this.mState + "]";
	}
	
	

}
