package jc.games.weapons.simulation.guns.guns;

import jc.games.weapons.simulation.guns.ammunition.Round;
import jc.games.weapons.simulation.guns.bolts.BoltState;
import jc.games.weapons.simulation.guns.bolts.BoltTransition;
import jc.games.weapons.simulation.guns.exceptions.bolts.BoltHandlingExeption;
import jc.games.weapons.simulation.guns.magazines.Magazine;
import jc.games.weapons.simulation.guns.magazines.MagazineAssembly;
import jc.games.weapons.simulation.guns.magazines.MagazineFeedType;
import jc.games.weapons.simulation.guns.trigger.TriggerState;
import jc.lib.lang.exception.notimplemented.JcXNotImplementedCaseException;
import jc.lib.lang.string.JcUString;
import jc.lib.lang.thread.event.JcEvent;

/**
 * Shared gun logic: chambering from the magazine, firing the chambered round and reacting to the
 * trigger. Subclasses supply the bolt, the trigger and the bolt reaction.
 */
public abstract class ModernGun implements Gun {

	//##############################################################################################
	//##################################  Public members  ##########################################
	//##############################################################################################

	public final JcEvent<Round> EVENT_ROUND_FIRED = new JcEvent<>();
	public final JcEvent<String> EVENT_MESSAGE = new JcEvent<>();

	public final String Name;

	//##############################################################################################
	//##################################  Private members  #########################################
	//##############################################################################################

	protected final MagazineAssembly		mMagazineAssembly;
	/**
	 * Holds at most one round; null means the chamber is empty.
	 */
	protected Round							mChamberedRound = null;


	//##############################################################################################
	//#################################  Constructor  ##############################################
	//##############################################################################################

	public ModernGun(final String pName, final MagazineFeedType... pMagazineFeedTypes) {
		this.Name = pName;
		// With null or zero feed types the gun gets no magazine assembly, and
		// getMagazineAssembly() then returns null.
		this.mMagazineAssembly = pMagazineFeedTypes == null || pMagazineFeedTypes.length < 1 ? null : new MagazineAssembly(pMagazineFeedTypes);
		//TODO null magazine..?
	}

	//##############################################################################################
	//############################  Public methods : Events  #######################################
	//##############################################################################################

	@Override
	public void registerEvents() {
		// This reads getBolt() and getTriggerAssembly(), so it must run only after the subclass
		// has set them.
		this.getBolt().EVENT_BOLT_TRANSITIONED
			.addListenerUnique((final BoltTransition t)->ModernGun.this.boltTransitioned(t))
		;
		this.getTriggerAssembly().EVENT_TRIGGERSTATE_CHANGED
			.addListenerUnique((final TriggerState t)->ModernGun.this.triggerTransitioned(t))
		;
	}


	//##############################################################################################
	//############################  Public methods : Setters  ######################################
	//##############################################################################################

	public void reloadRound(final Round pRound) {
		// if loaded manually (not via magazine)
		// reloadRound -> if no round chambered -> chamber
	}

	public void switchAmmo() {
		// melee capable...
	}

	public void switchAmmoFully() {
		// melee capable...
	}

	public void switchFiringMode() {
		// if firing mode has more then safe ?
	}


	//##############################################################################################
	//#############################  Protected methods   ###########################################
	//##############################################################################################

	protected abstract void boltTransitioned(final BoltTransition pTransition);

	/**
	 * Pulling the trigger asks the bolt to go to FRONT_RELEASED. If the bolt is already there
	 * nothing happens. If the move is not allowed, the error is printed and the pull has no
	 * further effect.
	 */
	protected void triggerTransitioned(final TriggerState pTriggerState) {
		this.EVENT_MESSAGE.trigger("triggerTransitioned:"+pTriggerState);
		switch(pTriggerState) {
			case RELEASED -> {/** -> nothing... */}
			case PULLED -> {
				try {
					this.getBolt().setBoltState(BoltState.FRONT_RELEASED);
				} catch (BoltHandlingExeption e) {
					System.err.println(e); //TODO this.EVENT_ERROR ...
				}
			}
			// Any other trigger state is rejected with an exception.
			default -> throw new JcXNotImplementedCaseException(pTriggerState);
		}
	}

	/**
	 * Moves the top magazine round into the chamber, and any round already there is replaced. With
	 * no magazine (or magazine assembly) or an empty one it returns null and leaves the chamber
	 * unchanged.
	 */
	protected Round chamberRoundFromMag() {
		final MagazineAssembly mag_ass = this.getMagazineAssembly();
		final Magazine mag = mag_ass == null ? null : mag_ass.getMagazine(); // TODO Ordnance ...
		// TODO fails if trying to chamber while there are other rounds on ground,...

		// no round is chambered if there is no mag or it is empty
		if(mag == null || mag.isEmpty()) {
			return null;
		}
		final Round round = mag.popRound(); // TODO good name? rounds chambered perhaps?
		this.mChamberedRound = round;
		this.EVENT_MESSAGE.trigger("Round chambered: "+this.mChamberedRound);
		return round;
	}

	protected Round fireChamberedRound() {
		if(this.mChamberedRound == null) {
			return null;
		}
		final Round firedRound = this.mChamberedRound;
		// The chamber is cleared before the events fire. Listeners therefore see it empty, and a
		// nested call returns null instead of firing the same round twice.
		this.mChamberedRound = null;
		this.EVENT_ROUND_FIRED.trigger(firedRound);
		this.EVENT_MESSAGE.trigger(" - - - BAAAM!  ----------------- "+firedRound+" ------------------->");
		return firedRound;
	}



	//##############################################################################################
	//##############################  Public custom methods  #######################################
	//##############################################################################################

	@Override
	public boolean isMagazineBoltCatchActive() {
		// True only with a magazine inserted that holds fewer than one bullet. Without a magazine
		// (or magazine assembly) it is false.
		if(this.getMagazineAssembly() != null && this.getMagazineAssembly().getMagazine() != null && this.getMagazineAssembly().getMagazine().getBulletsCount() < 1)
			return true;
		else
			return false;
	}

	@Override
	public boolean canFireOnPulledTriggerAndLockingBolt() {
		// Follows the current trigger mode's AllowChainedFiring flag in place of the interface
		// default.
		return this.getTriggerAssembly().getMode().AllowChainedFiring;
	}


	//##############################################################################################
	//#########################  Public Custom  Util methods  ######################################
	//##############################################################################################

	@Override
	public MagazineAssembly getMagazineAssembly() {
		return this.mMagazineAssembly;
	}


	//##############################################################################################
	//#############################  Public methods : Util  ########################################
	//##############################################################################################

	@Override
	public String toString() {
		// Name on the first line, then the bolt, trigger and magazine descriptions, each indented
		// by JcUString.indentSubLines.
		return
				this.Name+ "\n"
				+JcUString.indentSubLines("Bolt: "+ this.getBolt()) + "\n"
				+JcUString.indentSubLines("Trigger: "+ this.getTriggerAssembly()) + "\n"
				+JcUString.indentSubLines("Magazine: "+ this.getMagazineAssembly())
				;
	}

}
