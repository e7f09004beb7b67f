/*
 * Stand-in for LG's IR blaster SDK, which no package registry serves (it is a service of LG
 * phones). Written from this app's calls only; it is not LG's code. It sends through the phone's
 * ConsumerIrManager, the pattern already in microseconds.
 */
package com.lge.hardware.IRBlaster;

import android.content.Context;
import android.hardware.ConsumerIrManager;

public class IRBlaster {

    private final ConsumerIrManager manager;

    private IRBlaster(ConsumerIrManager manager) {
        this.manager = manager;
    }

    /** True where the phone has an IR emitter. */
    public static boolean isSdkSupported(Context context) {
        ConsumerIrManager manager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        return manager != null && manager.hasIrEmitter();
    }

    /** A blaster on the phone's emitter; the callback hears at once that it is ready. */
    public static IRBlaster getIRBlaster(Context context, IRBlasterCallback callback) {
        IRBlaster blaster = new IRBlaster((ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE));
        callback.IRBlasterReady();
        return blaster;
    }

    public void sendIRPattern(int frequency, int[] pattern) {
        manager.transmit(frequency, pattern);
    }
}
