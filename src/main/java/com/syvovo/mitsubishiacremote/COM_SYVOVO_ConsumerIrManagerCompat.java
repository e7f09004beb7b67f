package com.syvovo.mitsubishiacremote;

import android.content.Context;
import android.hardware.ConsumerIrManager;

/**
 * The HTC path's wrapper around ConsumerIrManager: the pattern is handed on unchanged, in carrier
 * cycles, as HTC takes it.
 */
public class COM_SYVOVO_ConsumerIrManagerCompat {

    private final Context context;
    private ConsumerIrManager manager;

    private COM_SYVOVO_ConsumerIrManagerCompat(Context context) {
        this.context = context;
    }

    public static COM_SYVOVO_ConsumerIrManagerCompat createInstance(Context context) {
        return new COM_SYVOVO_ConsumerIrManagerCompat(context);
    }

    /**
     * Takes the phone's consumer IR service; throws when it has none.
     */
    public void start() {
        manager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        if (manager == null) {
            throw new IllegalStateException("No consumer IR service");
        }
    }

    public void transmit(int carrierFrequency, int[] pattern) {
        manager.transmit(carrierFrequency, pattern);
    }
}
