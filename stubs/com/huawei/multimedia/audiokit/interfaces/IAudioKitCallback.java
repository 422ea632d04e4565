// Stands in for the Huawei Audio Kit (com.huawei.multimedia:audiokit, served only from Huawei's repository; it
// talks to an audio service that only Huawei phones have). Here that service is absent.
package com.huawei.multimedia.audiokit.interfaces;

/** Told when the kit has connected to the device audio service: 0 is success, any other value an error. */
public interface IAudioKitCallback {
    void onInitialized(int result);
}
