package com.evnovo.csn.view;

import java.util.Random;

public final class RandomTrigger {

	public Random	random		= new Random() ;
	public int		count		= 0 ;
	public int		threshold	= random.nextInt( 220 ) ;



	/**
	 * 
	 * @return - true when the count has reached the threshold; a new threshold is then drawn
	 */
	public final boolean advance() {
		// Returns true once every threshold + 1 calls. Thresholds run from 0 to 219, so a
		// threshold of 0 fires on the very next call.
		if ( count >= threshold ) {
			count = 0 ;
			threshold = random.nextInt( 220 ) ;
			return true ;
		}
		else {
			count++ ;
			return false ;
		}

	}
}
