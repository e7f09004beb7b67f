package com.syvovo.mitsubishiacremote;

import android.content.Context;
import android.hardware.IConsumerIrService;
import android.os.IBinder;

import org.robolectric.shadows.ShadowServiceManager;

/**
 * Stands in for the phone's IR emitter in the tests: published as the consumer_ir service that
 * ConsumerIrManager talks to, it keeps the last frequency and pattern sent.
 */
class FakeIrEmitter implements IConsumerIrService {

    final boolean hasEmitter;
    int frequency;
    int[] pattern;

    private FakeIrEmitter(boolean hasEmitter) {
        this.hasEmitter = hasEmitter;
    }

    /** Publishes an emitter; call it before the activity starts. */
    static FakeIrEmitter publish(boolean hasEmitter) {
        FakeIrEmitter emitter = new FakeIrEmitter(hasEmitter);
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        return emitter;
    }

    @Override
    public boolean hasIrEmitter() {
        return hasEmitter;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        this.frequency = carrierFrequency;
        this.pattern = pattern;
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[0];
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
