package com.qualatec.im.start;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's close of a resource's file descriptor (the call's ring-back tone, which the caller's
 * device plays from a raw resource): Robolectric's close reflects into java.io.FileDescriptor, which
 * JDK 17 keeps closed to it; here the descriptor is left to be collected.
 */
@Implements(AssetFileDescriptor.class)
public class ShadowAssetFd {

    @Implementation
    protected void close() {
    }
}
