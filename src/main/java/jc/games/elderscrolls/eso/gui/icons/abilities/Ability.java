package jc.games.elderscrolls.eso.gui.icons.abilities;

/**
 * Constants with a null Icon are group entries that others name through ChildOf; only the child
 * constants carry an icon.
 */
public enum Ability {
	NecorticOrb(				null,												null,					false)	{},
	NecorticOrb_EnergyOrb(		AbilityIcon.NecorticOrb_EnergyOrb,					NecorticOrb,			false)	{},

	ShadowCloak(				null,		 									null,					false)	{},
	ShadowCloak_ShadowyDisguise(AbilityIcon.ShadowCloak_ShadowyDisguise,			ShadowCloak,			true)	{},
	;

	/**
	 * Whichever of Ability and AbilityIcon initializes first sees the other's constants as null;
	 * the constructor of the later one fills in the link both ways.
	 */
	public AbilityIcon			Icon;
	public final boolean		ScanForValue;
	public final Ability		ChildOf;

	Ability(final AbilityIcon pIcon, final Ability pChildOf, final boolean pScanForValue) {
		this.Icon = pIcon;
		if (pIcon != null) pIcon.ParentAbility = this;
		this.ChildOf = pChildOf;
		this.ScanForValue = pScanForValue;
	}

	/**
	 * Enum constants are single shared instances, so this state is global per ability;
	 * AbilityLocation's constructor sets it.
	 */
	private			AbilityLocation	mLocation;

	private 		boolean			mActive;

	public			void			handleActivation() { this.mActive = true; }
	public			void			handleCheck() {}
	public			void			handleDeactivation() { this.mActive = false; }

	public void			setLocation(AbilityLocation pAbilityLocation) { this.mLocation = pAbilityLocation; }
	public AbilityLocation	getLocation() {
		return this.mLocation;
	}
	
	public boolean isActive() {return this.mActive;}
}
