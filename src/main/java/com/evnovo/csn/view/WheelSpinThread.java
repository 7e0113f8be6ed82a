/*
 * Performs one spin of the prize wheel. It rotates WheelView's matrix by one slot every 50 ms for
 * a random number of steps. Then it maps the final angle back to a slot and passes that slot's
 * prize to the listener. rotation, degreesPerSlot and matrix are written here while onDraw reads
 * them on the UI thread.
 */
package com.evnovo.csn.view;

final class WheelSpinThread extends Thread {
    final WheelView wheel;
    WheelSpinThread(WheelView wheel) {
        super();
        this.wheel = wheel;
    }

    @Override
    public final void run() {

        // While spinning is true, WheelView.startSpin does not launch another thread.
        wheel.spinning = true;
        wheel.rotation = 0;

        // spin = 22 * 100 + r * 50 with r in 0..21, reduced by 50 per step. That gives 44 + r
        // steps, so the wheel can come to rest on any of its 22 slots.
        int spin = (wheel.slotCount * 100) +	50 * wheel.random.nextInt(wheel.slotCount);
        wheel.degreesPerSlot = (360f / wheel.slotCount);
        float pivotX = wheel.wheelBounds.width() * 0.5f;
        float pivotY = wheel.wheelBounds.height() * 0.5f;

        System.out.println("rotation: " + wheel.degreesPerSlot);

        while (spin > 0) {
            wheel.rotation += wheel.degreesPerSlot;

            // Rotates about the wheel's centre. The pivot is moved to the origin, rotated, then
            // moved to the centre of wheelBounds.
            wheel.matrix.setTranslate(-pivotX, -pivotY);
            wheel.matrix.postRotate(wheel.rotation);
            wheel.matrix.postTranslate(wheel.wheelBounds.left + pivotX,
                    wheel.wheelBounds.top + pivotY);

            spin -= 50;

            wheel.postInvalidate();

            try {
                Thread.sleep(50);
            }
            catch (InterruptedException e) {}
        }

        // Reduces the accumulated angle to the range 0 to 360.
        wheel.rotation %= 360f;

        System.out.println("deg: " + String.format("%f", wheel.rotation));

        // look up prize

        int slots = 360 - (int) (wheel.rotation);
        int slotIndex = slots / (int) wheel.degreesPerSlot;
        int prizeIndex = slotIndex % 22;

        System.out.println("pppppppp: " + prizeIndex);
        System.out.println("rot: " + wheel.degreesPerSlot);
        System.out.println("win: " + wheel.prizes[prizeIndex]);

        wheel.postInvalidate();

        // now that it has stopped

        if (wheel.wheelListener != null) {
            wheel.wheelListener.onWheelStopped(wheel.prizes[prizeIndex]);
        }
    }
}
