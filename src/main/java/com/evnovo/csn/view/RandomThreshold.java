/*
 * Holds a counter and a random threshold from 0 to 179 inclusive.
 */
package com.evnovo.csn.view;

import java.util.Random;

public final class RandomThreshold {

	public Random	random		= new Random() ;
	public int		count		= 0 ;
	public int		threshold	= random.nextInt( 180 ) ;


	public RandomThreshold() {

	}
}
