/*
 * Declares the AudioInputStreamObserver interface, whose single argument-less didStartRecording
 * call is wired through AudioInputStreamObserver_Internal.MANAGER.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AudioInputStreamObserver extends Interface {


    interface Proxy extends AudioInputStreamObserver, Interface.Proxy {}

    Manager<AudioInputStreamObserver, AudioInputStreamObserver.Proxy> MANAGER = AudioInputStreamObserver_Internal.MANAGER;
    /**
     * This class holds only the EnumType annotation and declares no constants.
     */
    final class DisconnectReason {

        public @interface EnumType {}
    }
    void didStartRecording();

}
