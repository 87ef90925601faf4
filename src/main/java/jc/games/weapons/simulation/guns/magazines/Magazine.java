/*
 * Magazine that keeps its rounds on a stack, so the last round pushed is the first one popped,
 * with the count capped at MagSize. Both constructors fill it through pushRound, so the capacity
 * check also applies to the initial rounds. pushRound and popRound throw on a full or empty
 * magazine instead of ignoring the call, so callers should check isFull or isEmpty first.
 */
package jc.games.weapons.simulation.guns.magazines;

import java.util.Stack;

import jc.games.weapons.simulation.guns.ammunition.Round;
import jc.games.weapons.simulation.guns.ammunition.RoundPrototype;
import jc.games.weapons.simulation.guns.exceptions.magazines.MagazineEmptyExeption;
import jc.games.weapons.simulation.guns.exceptions.magazines.MagazineFullExeption;
import jc.lib.lang.string.JcUString;

public class Magazine {
	
	/**
	 * The top of the stack is the next round popRound hands out.
	 */
	private final Stack<Round> mRounds = new Stack<>();
	public final MagazineFeedType Feed;
	public final int MagSize;
	
	public Magazine( final MagazineFeedType pFeedType, final int pMagSize,  final Round ...pRounds ) {
		this.Feed = pFeedType;
		this.MagSize = pMagSize;
		for ( final Round round : pRounds )
			this.pushRound( round );
	}
	
	/**
	 * Delegates to the varargs constructor with no rounds, then creates pRounds rounds from the
	 * prototype. For example, MagSize 30 with pRounds 31 throws MagazineFullExeption on the 31st
	 * push.
	 */
	public Magazine( final MagazineFeedType pFeedType, final int pMagSize, final int pRounds, final RoundPrototype pRoundPrototype ) {
		this( pFeedType, pMagSize );
		for (int i = 0; i < pRounds; i++)
			this.pushRound( new Round( pRoundPrototype ) );
	}
	
	
	public void pushRound( final Round pCasedRound ) {
		if ( this.isFull() )
			throw new MagazineFullExeption();
		this.mRounds.push( pCasedRound );
	}
	
	public Round popRound() {
		if ( this.isEmpty() )
			throw new MagazineEmptyExeption();
		return this.mRounds.pop();
	}
	
	public int getBulletsCount() {
		return this.mRounds.size();
	}
	
	public boolean isEmpty() {
		if ( this.mRounds.size() < 1 )
			return true;
		return false;
	}

	public boolean isFull() {
		// Uses >= rather than ==, so a MagSize of zero or less counts as full from the start and
		// rejects every push.
		if ( this.mRounds.size() >= this.MagSize )
			return true;
		return false;
	}
	
	

	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append( "Magazine" );
		sb.append( "\n" );
		sb.append( JcUString.indentSubLines( "Feed: " + this.Feed ) );
		sb.append( "\n" );
		sb.append( JcUString.indentSubLines( "MagSize=" + this.MagSize ) );
		sb.append( "\n" );
		// Stack's toString lists the rounds from bottom to top, so the next round to be popped
		// comes last.
		sb.append( JcUString.indentSubLines( "Rounds=" + this.mRounds ) );
		return sb.toString();
	}
	
}
