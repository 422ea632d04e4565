package org.chromium.blink.mojom;

import org.chromium.media.mojom.VideoCaptureFormat;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * The mojom interface blink.mojom.MediaDevicesDispatcherHost. This file was missing from the tree: it is written from MediaDevicesDispatcherHost_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface MediaDevicesDispatcherHost extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<MediaDevicesDispatcherHost, Proxy> MANAGER = MediaDevicesDispatcherHost_Internal.manager;

    interface Proxy extends MediaDevicesDispatcherHost, org.chromium.mojo.bindings.Interface.Proxy {}

    void getVideoInputCapabilities(MediaDevicesDispatcherHost.GetVideoInputCapabilities_Response getVideoInputCapabilities_Response);
    void getAllVideoInputDeviceFormats(String str, MediaDevicesDispatcherHost.GetAllVideoInputDeviceFormats_Response getAllVideoInputDeviceFormats_Response);
    void getAvailableVideoInputDeviceFormats(String str, MediaDevicesDispatcherHost.GetAvailableVideoInputDeviceFormats_Response getAvailableVideoInputDeviceFormats_Response);
    void getAudioInputCapabilities(MediaDevicesDispatcherHost.GetAudioInputCapabilities_Response getAudioInputCapabilities_Response);
    void enumerateDevices(boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour, boolean flagFive, MediaDevicesDispatcherHost.EnumerateDevices_Response enumerateDevices_Response);
    void setCaptureHandleConfig(CaptureHandleConfig captureHandleConfig);
    void addMediaDevicesListener(boolean flagOne, boolean flagTwo, boolean flagThree, MediaDevicesListener mediaDevicesListener);

    interface EnumerateDevices_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface GetAllVideoInputDeviceFormats_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface GetAudioInputCapabilities_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface GetAvailableVideoInputDeviceFormats_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface GetVideoInputCapabilities_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
}
