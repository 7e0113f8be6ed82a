package com.evnovo.libb.spin;

final class ReelTicker extends Thread {

	final Reel reel;

	int remaining;
	int step;
	int ticks;
	int increment;

	ReelTicker(Reel r) {
		super();
		reel = r;

		remaining = reel.duration;
		step = 50;
		ticks = remaining / step;
		// 5000 / 50 = 100 ticks. From start 0 to end 250 the increment is 2 per tick. After the
		// loop, current is set to exactly end.
		increment = (reel.counter.end - reel.counter.start) / ticks;
	}

	@Override
	public final void run() {
		while(remaining > 0) {
			reel.counter.current += increment;
			remaining -= step;
			reel.counter.updateText();

			try {
				Thread.sleep(step);
			} catch (InterruptedException e) {}
		}

		reel.counter.current = reel.counter.end;
		reel.counter.updateText();
	}
}
