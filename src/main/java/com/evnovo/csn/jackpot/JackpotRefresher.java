package com.evnovo.csn.jackpot;

/**
 * Copies each pool's text into the matching slot every 50 ms and posts a redraw. Slot i reads pool
 * i.
 */
final class JackpotRefresher extends Thread {

	final JPView view;
	
	volatile boolean stopped = false;

	JackpotRefresher(JPView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void run() {
		
		while (!stopped) {
			// view.controller is read on every pass, so setController must be called before the view's first
			// size change.
			JackpotManager manager = view.controller.jackpot;
			for(int i=0; i<view.slots.length; i++) {
				view.slots[i].text = manager.pools[i].text;
			}
			
			view.postInvalidate();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) { }
		}
	}
	
}
