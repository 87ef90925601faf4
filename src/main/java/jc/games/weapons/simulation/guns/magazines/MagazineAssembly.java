/*
 * Holds at most one magazine for a gun and accepts only magazines whose feed type is in the
 * supported list. Each unload or load that changes the slot fires EVENT_MAGAZINE_CHANGED with the
 * current magazine, which is null after an unload. reloadMagazine chains the two calls.
 */
package jc.games.weapons.simulation.guns.magazines;

import jc.games.weapons.simulation.guns.exceptions.magazines.GunCannotFitMagazineExeption;
import jc.games.weapons.simulation.guns.exceptions.magazines.MagazineFullExeption;
import jc.lib.lang.JcUArray;
import jc.lib.lang.thread.event.JcEvent;

public class MagazineAssembly {
	
	public final JcEvent<Magazine> EVENT_MAGAZINE_CHANGED = new JcEvent<>();
	private final MagazineFeedType[] mSupportedFeeds;
	private Magazine mMagazine = null;
	
	public MagazineAssembly( final MagazineFeedType ...pSupportedFeeds ) {
		this.mSupportedFeeds = pSupportedFeeds;
	}

	/**
	 * Returns null if already unloaded
	 */
	public Magazine unloadMagazine() {
		if ( this.mMagazine == null )
			return null;
		final Magazine removed = this.mMagazine;
		this.mMagazine = null;
		// Fires with null because the field has just been cleared, so listeners see an empty slot.
		EVENT_MAGAZINE_CHANGED.trigger(this.mMagazine);
		return removed;
	}
	
	/**
	 * Does nothing if pNewMagazine is null
	 */
	public void loadMagazine( final Magazine pNewMagazine ) {
		if ( pNewMagazine == null )
			return;
		// The slot must be emptied first, and a second load throws even when the new magazine
		// would fit.
		if ( this.mMagazine != null ) 
			throw new MagazineFullExeption();
		// The feed check comes after the occupancy check, so an occupied assembly reports full
		// before it reports a mismatch.
		if ( !JcUArray.contains( pNewMagazine.Feed, this.mSupportedFeeds ) )
			throw new GunCannotFitMagazineExeption();
		this.mMagazine = pNewMagazine;
		EVENT_MAGAZINE_CHANGED.trigger(this.mMagazine);
	}

	/**
	 * Returns null if there wasn't one.
	 */
	public Magazine reloadMagazine( final Magazine pNewMagazine ) {
		// Unloading first means the load never meets the occupied check. If the load then throws,
		// the old magazine has already been removed and the assembly stays empty. A null new
		// magazine leaves the slot empty and still returns the old one.
		final Magazine old = this.unloadMagazine();
		this.loadMagazine( pNewMagazine );
		return old;
	}
	

	public Magazine getMagazine() {
		return this.mMagazine;
	}

	
	@Override
	public String toString() {
		return "MagazineAssembly [mMagazine=" + this.mMagazine + "]";
	}
	
}
