package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Range;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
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
import org.chromium.mojo_base.mojom.String16;
import org.chromium.ui.mojom.ImeTextSpan;
import org.chromium.ui.mojom.LatencyInfo;

/**
 * The mojom interface blink.mojom.WidgetInputHandler. This file was missing from the tree: it is written from WidgetInputHandler_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface WidgetInputHandler extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<WidgetInputHandler, Proxy> MANAGER = WidgetInputHandler_Internal.MANAGER;

    interface Proxy extends WidgetInputHandler, org.chromium.mojo.bindings.Interface.Proxy {}

    void setEventFlags(int eventFlags);
    void finishComposition();
    void executeEditCommands(EditCommand[] commands);
    void setVisible(boolean visible);
    void setComposition(String16 text, ImeTextSpan[] spans, Range replacementRange, int selectionStart, int selectionEnd, ImeSetComposition_Response callback);
    void commitText(String16 text, ImeTextSpan[] spans, Range replacementRange, int relativeCursorPosition, ImeCommitText_Response callback);
    void setFocus(boolean focused);
    void clearPendingState();
    void setFocusState(boolean immediateRequest, boolean monitorRequest);
    void dispatchEvent(Event event, DispatchEvent_Response callback);
    void handleInputEvent(Event event);
    void waitForInputProcessed(WaitForInputProcessed_Response callback);
    void bindSynchronousCompositor(SynchronousCompositorControlHost compositorControl, AssociatedInterfaceNotSupported compositorHost, AssociatedInterfaceRequestNotSupported compositorRequest);
    void bindInputHandlerAssociated(AssociatedInterfaceRequestNotSupported frameWidgetInputHandler);

    interface DispatchEvent_Response extends org.chromium.mojo.bindings.Callbacks.Callback5<Integer, LatencyInfo, Integer, DidOverscrollParams, TouchActionOptional> {}
    interface ImeCommitText_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface ImeSetComposition_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface WaitForInputProcessed_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
}
