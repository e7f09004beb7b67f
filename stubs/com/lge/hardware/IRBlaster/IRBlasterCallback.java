/*
 * Stand-in for the callback of LG's IR blaster SDK, which no package registry serves (it is a
 * service of LG phones). Written from this app's calls only; it is not LG's code.
 */
package com.lge.hardware.IRBlaster;

public interface IRBlasterCallback {

    void IRBlasterReady();

    void learnIRCompleted(int code);

    void newDeviceId(int newDeviceId);

    void failure(int code);
}
