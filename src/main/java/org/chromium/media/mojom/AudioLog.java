/*
 * Declares the AudioLog interface: void calls that report a stream's creation with its parameters
 * and device id, its start, stop, close, error and volume changes, free text and processing-state
 * changes.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AudioLog extends Interface {


    interface Proxy extends AudioLog, Interface.Proxy {}

    Manager<AudioLog, AudioLog.Proxy> MANAGER = AudioLog_Internal.MANAGER;

    void onCreated(AudioParameters params, String deviceId);

    void onStarted();

    void onStopped();

    void onClosed();

    void onError();

    void onSetVolume(double volume);

    void onLogMessage(String message);

    void onProcessingStateChanged(String deviceId);

}
