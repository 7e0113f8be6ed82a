/*
 * Carries the DeluxeSlotView whose image decoding returned null.
 */
package com.evnovo.csn.draw;

final class MissingImageException extends NullPointerException
{
	
	final DeluxeSlotView owner;
	
	public MissingImageException(DeluxeSlotView owner, String message)
	{
		super(message);
		this.owner = owner;
	}
}
