/*
 * Carries LocalFrameHost calls across a message pipe. Proxy copies a call's arguments into a
 * params struct, serializes it under a header whose type is the method's ordinal, and sends it.
 * Stub reads that type, decodes the matching struct and calls the implementation. Each struct
 * writes and reads its fields at the same fixed byte offsets after an 8-byte header, so its encode
 * and deserialize must change together. For the five calls that expect a reply, Proxy registers a
 * ForwardToCallback that decodes the answer into the caller's callback, and Stub gives the
 * implementation a ProxyToResponder that sends the answer under the request's id.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Range;
import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.RectF;
import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.BigString16;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.mojo_base.mojom.TextDirection;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.network.mojom.ContentSecurityPolicy;
import org.chromium.network.mojom.RequestDestination;
import org.chromium.skia.mojom.SkColor;
import org.chromium.ui.mojom.ScrollGranularity;
import org.chromium.url.mojom.Url;

/**
 * Holds only static members and nested types. The public constructor creates an object with no
 * state, and all work goes through MANAGER, Proxy, Stub and the struct classes.
 */
class LocalFrameHost_Internal {

    /**
     * Factory the bindings call to build either end of the interface: buildProxy wraps a sending
     * receiver in a Proxy, and buildStub wraps an implementation in a Stub. Stub also hands
     * MANAGER to the control-message helpers, so the name and version below are what those helpers
     * work with.
     */
    public static final Interface.Manager<LocalFrameHost, LocalFrameHost.Proxy> MANAGER =
            new Interface.Manager<LocalFrameHost, LocalFrameHost.Proxy>() {

                @Override
                public String getName() {
                    // Fixed interface name reported by this manager. The control helpers in Stub
                    // reach it through MANAGER, so a change here changes what they see.
                    return "blink.mojom.LocalFrameHost";
                }

                @Override
                public int getVersion() {
                    // Interface version 0. This matches the structs, each of which lists only a
                    // version-0 layout in its VERSION_ARRAY.
                    return 0;
                }

                @Override
                public LocalFrameHost[] buildArray(int size) {
                    // Lets generic binding code create a typed LocalFrameHost array of the
                    // requested length. A size of 0 gives an empty array, and a negative size
                    // throws NegativeArraySizeException, as for any Java array.
                    return new LocalFrameHost[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
                    // Each call returns a new Proxy. The receiver passed in is the one that every
                    // Proxy method later sends through, fetched back via getProxyHandler().
                    return new Proxy(core, messageReceiverWithResponder);
                }

                @Override
                public Stub buildStub(Core core, LocalFrameHost impl) {
                    // Each call returns a new Stub wrapping impl. Decoded calls reach impl through
                    // getImpl() in the Stub's two entry points.
                    return new Stub(core, impl);
                }
            };

    /**
     * Control ids are negative, so they cannot collide with method ordinals, which run from 0
     * upward. -1 is answered only on the reply path, in acceptWithResponder, by
     * InterfaceControlMessagesHelper.handleRun.
     */
    private static final int RUN_MESSAGE_ID = -1;
    /**
     * -2 is answered only in accept, the path without a reply, by
     * InterfaceControlMessagesHelper.handleRunOrClosePipe, which also receives MANAGER.
     */
    private static final int RUN_OR_CLOSE_PIPE_MESSAGE_ID = -2;
    /**
     * Proxy writes each ordinal as the header type, and the ordinal selects the case in Stub. A
     * sender and a receiver built with different tables would deliver a message to the wrong
     * method. Ordinal 0 is one of the five that expect a reply.
     */
    private static final int ENTER_FULLSCREEN_ORDINAL = 0;
    /**
     * Ordinal 1, like most below, carries no reply. Stub serves such ordinals only in accept and
     * refuses them in acceptWithResponder.
     */
    private static final int EXIT_FULLSCREEN_ORDINAL = 1;
    private static final int FULLSCREEN_STATE_CHANGED_ORDINAL = 2;
    private static final int REGISTER_PROTOCOL_HANDLER_ORDINAL = 3;
    private static final int UNREGISTER_PROTOCOL_HANDLER_ORDINAL = 4;
    private static final int DID_DISPLAY_INSECURE_CONTENT_ORDINAL = 5;
    private static final int DID_CONTAIN_INSECURE_FORM_ACTION_ORDINAL = 6;
    private static final int MAIN_DOCUMENT_ELEMENT_AVAILABLE_ORDINAL = 7;
    private static final int SET_NEEDS_OCCLUSION_TRACKING_ORDINAL = 8;
    private static final int SET_VIRTUAL_KEYBOARD_OVERLAY_POLICY_ORDINAL = 9;
    private static final int VISIBILITY_CHANGED_ORDINAL = 10;
    private static final int DID_CHANGE_THEME_COLOR_ORDINAL = 11;
    private static final int DID_CHANGE_BACKGROUND_COLOR_ORDINAL = 12;
    /**
     * Ordinals also decide the layout. A body decoded under another ordinal would be read with
     * another struct's offsets and size.
     */
    private static final int DID_FAIL_LOAD_WITH_ERROR_ORDINAL = 13;
    private static final int DID_FOCUS_FRAME_ORDINAL = 14;
    private static final int DID_CALL_FOCUS_ORDINAL = 15;
    private static final int ENFORCE_INSECURE_REQUEST_POLICY_ORDINAL = 16;
    private static final int ENFORCE_INSECURE_NAVIGATIONS_SET_ORDINAL = 17;
    private static final int SUDDEN_TERMINATION_DISABLER_CHANGED_ORDINAL = 18;
    private static final int HAD_STICKY_USER_ACTIVATION_BEFORE_NAVIGATION_CHANGED_ORDINAL = 19;
    private static final int SCROLL_RECT_TO_VISIBLE_IN_PARENT_FRAME_ORDINAL = 20;
    private static final int BUBBLE_LOGICAL_SCROLL_IN_PARENT_FRAME_ORDINAL = 21;
    private static final int DID_BLOCK_NAVIGATION_ORDINAL = 22;
    private static final int DID_CHANGE_LOAD_PROGRESS_ORDINAL = 23;
    private static final int DID_FINISH_LOAD_ORDINAL = 24;
    private static final int DISPATCH_LOAD_ORDINAL = 25;
    private static final int GO_TO_ENTRY_AT_OFFSET_ORDINAL = 26;
    private static final int NAVIGATE_TO_NAVIGATION_API_KEY_ORDINAL = 27;
    private static final int UPDATE_TITLE_ORDINAL = 28;
    private static final int UPDATE_USER_ACTIVATION_STATE_ORDINAL = 29;
    private static final int HANDLE_ACCESSIBILITY_FIND_IN_PAGE_RESULT_ORDINAL = 30;
    private static final int HANDLE_ACCESSIBILITY_FIND_IN_PAGE_TERMINATION_ORDINAL = 31;
    private static final int DOCUMENT_ON_LOAD_COMPLETED_ORDINAL = 32;
    private static final int FORWARD_RESOURCE_TIMING_TO_PARENT_ORDINAL = 33;
    private static final int DID_DISPATCH_DOM_CONTENT_LOADED_EVENT_ORDINAL = 34;
    /**
     * Ordinals 35 to 38, together with 0, are the only method ordinals Stub serves in
     * acceptWithResponder. Each of these five has its own ForwardToCallback and ProxyToResponder
     * class.
     */
    private static final int RUN_MODAL_ALERT_DIALOG_ORDINAL = 35;
    private static final int RUN_MODAL_CONFIRM_DIALOG_ORDINAL = 36;
    private static final int RUN_MODAL_PROMPT_DIALOG_ORDINAL = 37;
    private static final int RUN_BEFORE_UNLOAD_CONFIRM_ORDINAL = 38;
    private static final int UPDATE_FAVICON_URL_ORDINAL = 39;
    private static final int DOWNLOAD_URL_ORDINAL = 40;
    private static final int FOCUSED_ELEMENT_CHANGED_ORDINAL = 41;
    private static final int TEXT_SELECTION_CHANGED_ORDINAL = 42;
    private static final int SHOW_POPUP_MENU_ORDINAL = 43;
    private static final int CREATE_NEW_POPUP_WIDGET_ORDINAL = 44;
    private static final int SHOW_CONTEXT_MENU_ORDINAL = 45;
    private static final int DID_LOAD_RESOURCE_FROM_MEMORY_CACHE_ORDINAL = 46;
    private static final int DID_CHANGE_FRAME_OWNER_PROPERTIES_ORDINAL = 47;
    private static final int DID_CHANGE_OPENER_ORDINAL = 48;
    private static final int DID_CHANGE_FRAME_POLICY_ORDINAL = 49;
    private static final int DID_CHANGE_IFRAME_ATTRIBUTES_ORDINAL = 50;
    private static final int CAPTURE_PAINT_PREVIEW_OF_SUBFRAME_ORDINAL = 51;
    private static final int SET_CLOSE_LISTENER_ORDINAL = 52;
    private static final int DETACH_ORDINAL = 53;
    private static final int GET_KEEP_ALIVE_HANDLE_FACTORY_ORDINAL = 54;
    private static final int DID_ADD_MESSAGE_TO_CONSOLE_ORDINAL = 55;
    private static final int FRAME_SIZE_CHANGED_ORDINAL = 56;
    private static final int DID_UPDATE_PREFERRED_COLOR_SCHEME_ORDINAL = 57;
    private static final int DID_INFER_COLOR_SCHEME_ORDINAL = 58;
    private static final int DID_CHANGE_SRC_DOC_ORDINAL = 59;
    /**
     * Highest ordinal. The table runs from 0 to 60 with no gaps, 61 methods in all, each with a
     * Proxy method and a Stub case on one of the two paths.
     */
    private static final int RECEIVED_DELEGATED_CAPABILITY_ORDINAL = 60;

    /**
     * Nothing to initialise, since the class has no instance fields.
     */
    public LocalFrameHost_Internal() {}

    /**
     * Request body for ordinal 0, enterFullscreen. It carries one FullscreenOptions struct behind
     * a pointer, and the answer comes back in LocalFrameHostEnterFullscreenResponseParams.
     */
    public static final class LocalFrameHostEnterFullscreenParams extends Struct {
        /**
         * 16 bytes: the 8-byte header that every struct here starts with (the empty structs of
         * size 8 show this), plus one 8-byte pointer slot at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Known layouts, and only version 0 of 16 bytes exists. readAndValidateDataHeader checks
         * an incoming header against this table before any field is read, so a body of another
         * size or version is refused at that point.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        /**
         * Header written on encode. Taking entry 0 means outgoing messages always declare version
         * 0.
         */
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FullscreenOptions options;

        public LocalFrameHostEnterFullscreenParams() {
            // The no-argument form, used by Proxy and the responders, produces a version-0 struct.
            this(0);
        }

        /**
         * The version argument lets deserialize record the version found on the wire instead of
         * assuming 0.
         */
        public LocalFrameHostEnterFullscreenParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Returns null when given no decoder. Otherwise it checks the header, then follows and
         * decodes the options pointer at offset 8. increaseStackDepth runs before any read and
         * decreaseStackDepth runs in finally, so the depth count is restored even when a read
         * throws DeserializationException and the message is dropped.
         */
        public static LocalFrameHostEnterFullscreenParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                // For a struct header, elementsOrVersion holds the version, and the new object
                // keeps it.
                LocalFrameHostEnterFullscreenParams result = new LocalFrameHostEnterFullscreenParams(mainDataHeader.elementsOrVersion);
                // In readPointer(8, false), false marks the pointer as required, so a null options
                // pointer fails the decode. The returned sub-decoder is handed to
                // FullscreenOptions.decode.
                result.options = FullscreenOptions.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Wraps the message in a fresh Decoder. Stub and the forwarders use this entry point
         * rather than calling deserialize directly.
         */
        public static LocalFrameHostEnterFullscreenParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The returned encoder addresses the struct from its start, which is why the first
            // field sits at offset 8, just past the header.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offset 8 and the required flag match the read in deserialize.
            encoder0.encode(options, 8, false);
        }
    }

    /**
     * Reply body for ordinal 0: one boolean, allowed, which the forwarder hands to the caller's
     * callback.
     */
    public static final class LocalFrameHostEnterFullscreenResponseParams extends Struct {
        /**
         * 16 bytes: the header, plus one 8-byte slot whose first byte holds the flag. The other 7
         * bytes are padding.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean allowed;

        public LocalFrameHostEnterFullscreenResponseParams() {
            this(0);
        }

        public LocalFrameHostEnterFullscreenResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostEnterFullscreenResponseParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostEnterFullscreenResponseParams result = new LocalFrameHostEnterFullscreenResponseParams(mainDataHeader.elementsOrVersion);
                // readBoolean(8, 0) reads bit 0 of the byte at offset 8. Further flags would take
                // bits 1 and up of the same byte, as ShowPopupMenu's two flags do at offset 48.
                result.allowed = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostEnterFullscreenResponseParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the flag back into bit 0 of byte 8, where deserialize expects it.
            encoder0.encode(allowed, 8, 0);
        }
    }

    /**
     * Caller-side receiver for the enterFullscreen reply. Proxy.enterFullscreen passes one along
     * with the request. When the reply comes back, accept checks the header, decodes the body and
     * calls the stored callback.
     */
    public static class LocalFrameHostEnterFullscreenResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        /**
         * The caller's callback. It is called once for each reply that passes the header check and
         * decodes.
         */
        public final LocalFrameHost.EnterFullscreen_Response mCallback;

        public LocalFrameHostEnterFullscreenResponseParamsForwardToCallback(LocalFrameHost.EnterFullscreen_Response callback) {
            mCallback = callback;
        }

        /**
         * Returns true only when the reply reached the callback. A header mismatch or a decode
         * failure returns false and leaves the callback uncalled.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // The type must be ENTER_FULLSCREEN_ORDINAL and the flag value 2, the same pair
                // the matching ProxyToResponder writes. The other four reply pairs use 6 on both
                // sides instead.
                if (!messageWithHeader.getHeader().validateHeader(ENTER_FULLSCREEN_ORDINAL, 2)) {
                    return false;
                }
                // Decoding happens before the callback, so the callback never sees a half-read
                // response.
                LocalFrameHostEnterFullscreenResponseParams response = LocalFrameHostEnterFullscreenResponseParams.deserializeMessage(messageWithHeader.getPayload());
                // The primitive field is boxed into the Boolean the callback takes.
                mCallback.call(response.allowed);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for enterFullscreen. Stub builds one per request from its Core,
     * the receiver replies go to, and the request id. Calling it sends the reply.
     */
    public static class LocalFrameHostEnterFullscreenResponseParamsProxyToResponder implements LocalFrameHost.EnterFullscreen_Response {

        /**
         * Core passed to serializeWithHeader when the reply is built.
         */
        public final Core mCore;
        /**
         * Receiver the reply is sent through. It is the messageReceiver that Stub was given in
         * acceptWithResponder.
         */
        public final MessageReceiver mReceiver;
        /**
         * Id of the request being answered, taken from header.getRequestId(). Copying it into the
         * reply header lets the caller's side pair the reply with its request.
         */
        public final long mRequestId;

        public LocalFrameHostEnterFullscreenResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        /**
         * Serializes allowed into a reply with type ENTER_FULLSCREEN_ORDINAL, flags 2 and the
         * saved id, then sends it. The argument is a Boolean assigned to a primitive field, so
         * passing null throws NullPointerException before anything is sent. Each call sends one
         * reply.
         */
        @Override
        public void call(Boolean allowed) {
            LocalFrameHostEnterFullscreenResponseParams _response = new LocalFrameHostEnterFullscreenResponseParams();
            _response.allowed = allowed;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(ENTER_FULLSCREEN_ORDINAL, 2, mRequestId));
            // The boolean returned by accept is ignored, so a reply the receiver refuses is not
            // reported to the code that answered.
            mReceiver.accept(_message);
        }
    }

    /**
     * Body for ordinal 1, exitFullscreen, which takes no arguments.
     */
    public static final class LocalFrameHostExitFullscreenParams extends Struct {
        /**
         * 8 bytes: the header and nothing else.
         */
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LocalFrameHostExitFullscreenParams() {
            this(0);
        }

        public LocalFrameHostExitFullscreenParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Checks the header even though there are no fields, so a payload that is not a version-0
         * struct of size 8 is refused.
         */
        public static LocalFrameHostExitFullscreenParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                return new LocalFrameHostExitFullscreenParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostExitFullscreenParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // There are no fields, so the sub-encoder goes unused. The call is still needed
            // because it writes the header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Body for ordinal 2: the new fullscreen state and, optionally, the options that go with it.
     */
    public static final class LocalFrameHostFullscreenStateChangedParams extends Struct {
        /**
         * 24 bytes: the header, then bit 0 of byte 8 for isFullscreen, padded out to offset 16 so
         * the pointer sits on its 8-byte boundary.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean isFullscreen;
        public FullscreenOptions options;

        public LocalFrameHostFullscreenStateChangedParams() {
            this(0);
        }

        public LocalFrameHostFullscreenStateChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Reads the flag first, then the pointer, following the byte order of the layout.
         */
        public static LocalFrameHostFullscreenStateChangedParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostFullscreenStateChangedParams result = new LocalFrameHostFullscreenStateChangedParams(mainDataHeader.elementsOrVersion);
                result.isFullscreen = decoder.readBoolean(8, 0);
                // readPointer(16, true) accepts a null pointer, so options can decode as null
                // here. In LocalFrameHostEnterFullscreenParams the same type is required.
                result.options = FullscreenOptions.decode(decoder.readPointer(16, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostFullscreenStateChangedParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(isFullscreen, 8, 0);
            // Written as nullable to match the read, so a null options is encoded as a null
            // pointer.
            encoder0.encode(options, 16, true);
        }
    }

    /**
     * Body for ordinal 4. Its layout is identical to LocalFrameHostRegisterProtocolHandlerParams,
     * and only the ordinal in the header separates the two calls.
     */
    public static final class LocalFrameHostUnregisterProtocolHandlerParams extends Struct {
        /**
         * 32 bytes: 8 of header, the scheme pointer at 8, the url pointer at 16, and an 8-byte
         * slot at 24 whose bit 0 is userGesture.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String scheme;
        public Url url;
        public boolean userGesture;

        public LocalFrameHostUnregisterProtocolHandlerParams() {
            this(0);
        }

        public LocalFrameHostUnregisterProtocolHandlerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostUnregisterProtocolHandlerParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostUnregisterProtocolHandlerParams result = new LocalFrameHostUnregisterProtocolHandlerParams(mainDataHeader.elementsOrVersion);
                // scheme is required: readString with false rejects a null string pointer.
                result.scheme = decoder.readString(8, false);
                // url is a required Url struct behind a pointer.
                result.url = Url.decode(decoder.readPointer(16, false));
                // userGesture comes after both pointers, at bit 0 of byte 24.
                result.userGesture = decoder.readBoolean(24, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostUnregisterProtocolHandlerParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        /**
         * Writes scheme, url and the flag at 8, 16 and 24, the offsets deserialize reads.
         */
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(scheme, 8, false);
            encoder0.encode(url, 16, false);
            encoder0.encode(userGesture, 24, 0);
        }
    }

    /**
     * Body for ordinal 23: a single double, progress.
     */
    public static final class LocalFrameHostDidChangeLoadProgressParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Stored as sent. Nothing here limits its range.
         */
        public double progress;

        public LocalFrameHostDidChangeLoadProgressParams() {
            this(0);
        }

        public LocalFrameHostDidChangeLoadProgressParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidChangeLoadProgressParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostDidChangeLoadProgressParams result = new LocalFrameHostDidChangeLoadProgressParams(mainDataHeader.elementsOrVersion);
                // The double fills the 8 bytes at offset 8, so STRUCT_SIZE 16 leaves no padding.
                result.progress = decoder.readDouble(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidChangeLoadProgressParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(progress, 8);
        }
    }

    /**
     * Body for ordinal 16: a single enum value held as an int.
     */
    public static final class LocalFrameHostEnforceInsecureRequestPolicyParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * After decoding, this holds the value returned by InsecureRequestPolicy.toKnownValue,
         * which need not be the raw wire int.
         */
        public int policy;

        public LocalFrameHostEnforceInsecureRequestPolicyParams() {
            this(0);
        }

        public LocalFrameHostEnforceInsecureRequestPolicyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostEnforceInsecureRequestPolicyParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostEnforceInsecureRequestPolicyParams result = new LocalFrameHostEnforceInsecureRequestPolicyParams(mainDataHeader.elementsOrVersion);
                // 4 bytes at offset 8. The remaining 4 bytes of the 16-byte struct are padding.
                result.policy = decoder.readInt(8);
                // Validation comes before the mapping, so toKnownValue is reached only with values
                // that validate let through.
                InsecureRequestPolicy.validate(result.policy);
                result.policy = InsecureRequestPolicy.toKnownValue(result.policy);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostEnforceInsecureRequestPolicyParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the field with no check. Enum checks run only on the decoding side.
            encoder0.encode(policy, 8);
        }
    }

    /**
     * Body for ordinal 17: one array of ints.
     */
    public static final class LocalFrameHostEnforceInsecureNavigationsSetParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Elements are raw ints. Unlike the single enum fields in this file, they get no
         * per-element validation on decode.
         */
        public int[] set;

        public LocalFrameHostEnforceInsecureNavigationsSetParams() {
            this(0);
        }

        public LocalFrameHostEnforceInsecureNavigationsSetParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostEnforceInsecureNavigationsSetParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostEnforceInsecureNavigationsSetParams result = new LocalFrameHostEnforceInsecureNavigationsSetParams(mainDataHeader.elementsOrVersion);
                // readInts(8, 0, -1): the pointer is at offset 8, flags 0 means the array itself
                // may not be null, and -1 accepts any length, including zero.
                result.set = decoder.readInts(8, 0, -1);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostEnforceInsecureNavigationsSetParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Same offset, flags and length rule as the read.
            encoder0.encode(set, 8, 0, -1);
        }
    }

    /**
     * Body for ordinal 22: the blocked URL, the initial URL and a reason.
     */
    public static final class LocalFrameHostDidBlockNavigationParams extends Struct {
        /**
         * 32 bytes: two 8-byte pointers at 8 and 16, then the 4-byte reason at 24, padded to 32.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url blockedUrl;
        public Url initialUrl;
        public int reason;

        public LocalFrameHostDidBlockNavigationParams() {
            this(0);
        }

        public LocalFrameHostDidBlockNavigationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Reads both pointers, then the enum, in offset order. A failure at any step drops the
         * whole message.
         */
        public static LocalFrameHostDidBlockNavigationParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostDidBlockNavigationParams result = new LocalFrameHostDidBlockNavigationParams(mainDataHeader.elementsOrVersion);
                // Both URLs are required, so a null pointer in either fails the decode.
                result.blockedUrl = Url.decode(decoder.readPointer(8, false));
                result.initialUrl = Url.decode(decoder.readPointer(16, false));
                result.reason = decoder.readInt(24);
                // reason passes through NavigationBlockedReason.validate, and the field keeps what
                // toKnownValue returns.
                NavigationBlockedReason.validate(result.reason);
                result.reason = NavigationBlockedReason.toKnownValue(result.reason);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidBlockNavigationParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(blockedUrl, 8, false);
            encoder0.encode(initialUrl, 16, false);
            encoder0.encode(reason, 24);
        }
    }

    /**
     * Body for ordinal 13. The fields are declared errorCode first, but the wire puts url at
     * offset 8 and errorCode at 16. Offsets, not declaration order, fix the layout.
     */
    public static final class LocalFrameHostDidFailLoadWithErrorParams extends Struct {
        /**
         * 24 bytes: the header, the url pointer at 8, and the 4-byte errorCode at 16, padded to
         * 24.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int errorCode;
        public Url url;

        public LocalFrameHostDidFailLoadWithErrorParams() {
            this(0);
        }

        public LocalFrameHostDidFailLoadWithErrorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidFailLoadWithErrorParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostDidFailLoadWithErrorParams result = new LocalFrameHostDidFailLoadWithErrorParams(mainDataHeader.elementsOrVersion);
                // url is read first because its offset is lower; reads follow the byte layout.
                result.url = Url.decode(decoder.readPointer(8, false));
                // errorCode is a plain int with no check, so any value, negative included, passes.
                result.errorCode = decoder.readInt(16);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidFailLoadWithErrorParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        /**
         * Writes url at 8 and errorCode at 16, in the same order deserialize reads them.
         */
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(url, 8, false);
            encoder0.encode(errorCode, 16);
        }
    }

    /**
     * Body for ordinal 14, which takes no arguments.
     */
    public static final class LocalFrameHostDidFocusFrameParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LocalFrameHostDidFocusFrameParams() {
            this(0);
        }

        public LocalFrameHostDidFocusFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidFocusFrameParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                return new LocalFrameHostDidFocusFrameParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidFocusFrameParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Body for ordinal 15. It is byte for byte the same as LocalFrameHostDidFocusFrameParams, so
     * only the header type tells the two calls apart.
     */
    public static final class LocalFrameHostDidCallFocusParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LocalFrameHostDidCallFocusParams() {
            this(0);
        }

        public LocalFrameHostDidCallFocusParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidCallFocusParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                return new LocalFrameHostDidCallFocusParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidCallFocusParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Body for ordinal 20: a float rectangle and a ScrollIntoViewParams struct, each behind its
     * own pointer.
     */
    public static final class LocalFrameHostScrollRectToVisibleInParentFrameParams extends Struct {
        /**
         * 24 bytes: the header plus two 8-byte pointers at 8 and 16.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public RectF rectToScroll;
        public ScrollIntoViewParams params;

        public LocalFrameHostScrollRectToVisibleInParentFrameParams() {
            this(0);
        }

        public LocalFrameHostScrollRectToVisibleInParentFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostScrollRectToVisibleInParentFrameParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostScrollRectToVisibleInParentFrameParams result = new LocalFrameHostScrollRectToVisibleInParentFrameParams(mainDataHeader.elementsOrVersion);
                // Both pointers are required, so a message lacking either fails as a whole and
                // impl is not called.
                result.rectToScroll = RectF.decode(decoder.readPointer(8, false));
                result.params = ScrollIntoViewParams.decode(decoder.readPointer(16, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostScrollRectToVisibleInParentFrameParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(rectToScroll, 8, false);
            encoder0.encode(params, 16, false);
        }
    }

    /**
     * Body for ordinal 21: two enums packed into one 8-byte slot.
     */
    public static final class LocalFrameHostBubbleLogicalScrollInParentFrameParams extends Struct {
        /**
         * 16 bytes: direction in bytes 8 to 11 and granularity in bytes 12 to 15, so the two
         * 4-byte enums share one slot.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int direction;
        public int granularity;

        public LocalFrameHostBubbleLogicalScrollInParentFrameParams() {
            this(0);
        }

        public LocalFrameHostBubbleLogicalScrollInParentFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostBubbleLogicalScrollInParentFrameParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostBubbleLogicalScrollInParentFrameParams result = new LocalFrameHostBubbleLogicalScrollInParentFrameParams(mainDataHeader.elementsOrVersion);
                // direction is read and checked before granularity is touched. An exception from
                // the direction check ends decoding there.
                result.direction = decoder.readInt(8);
                ScrollDirection.validate(result.direction);
                result.direction = ScrollDirection.toKnownValue(result.direction);
                result.granularity = decoder.readInt(12);
                // granularity is checked with ScrollGranularity from the ui package, and direction
                // with ScrollDirection. Each is validated and mapped on its own.
                ScrollGranularity.validate(result.granularity);
                result.granularity = ScrollGranularity.toKnownValue(result.granularity);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostBubbleLogicalScrollInParentFrameParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        /**
         * Writes the two ints at 8 and 12 with no checks. The receiving side runs the validate and
         * mapping steps.
         */
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(direction, 8);
            encoder0.encode(granularity, 12);
        }
    }

    /**
     * Body for ordinal 8: one flag.
     */
    public static final class LocalFrameHostSetNeedsOcclusionTrackingParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean needsOcclusionTracking;

        public LocalFrameHostSetNeedsOcclusionTrackingParams() {
            this(0);
        }

        public LocalFrameHostSetNeedsOcclusionTrackingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostSetNeedsOcclusionTrackingParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostSetNeedsOcclusionTrackingParams result = new LocalFrameHostSetNeedsOcclusionTrackingParams(mainDataHeader.elementsOrVersion);
                // The flag is bit 0 of byte 8.
                result.needsOcclusionTracking = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostSetNeedsOcclusionTrackingParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(needsOcclusionTracking, 8, 0);
        }
    }

    /**
     * Body for ordinal 9: one flag, the same shape as the occlusion-tracking body.
     */
    public static final class LocalFrameHostSetVirtualKeyboardOverlayPolicyParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean vkOverlaysContent;

        public LocalFrameHostSetVirtualKeyboardOverlayPolicyParams() {
            this(0);
        }

        public LocalFrameHostSetVirtualKeyboardOverlayPolicyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostSetVirtualKeyboardOverlayPolicyParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostSetVirtualKeyboardOverlayPolicyParams result = new LocalFrameHostSetVirtualKeyboardOverlayPolicyParams(mainDataHeader.elementsOrVersion);
                // The flag is bit 0 of byte 8.
                result.vkOverlaysContent = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostSetVirtualKeyboardOverlayPolicyParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(vkOverlaysContent, 8, 0);
        }
    }

    /**
     * Request body for ordinal 38, one of the five calls with a reply. It carries one flag.
     */
    public static final class LocalFrameHostRunBeforeUnloadConfirmParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean isReload;

        public LocalFrameHostRunBeforeUnloadConfirmParams() {
            this(0);
        }

        public LocalFrameHostRunBeforeUnloadConfirmParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostRunBeforeUnloadConfirmParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostRunBeforeUnloadConfirmParams result = new LocalFrameHostRunBeforeUnloadConfirmParams(mainDataHeader.elementsOrVersion);
                // isReload is bit 0 of byte 8.
                result.isReload = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostRunBeforeUnloadConfirmParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(isReload, 8, 0);
        }
    }

    /**
     * Reply body for ordinal 38: the success flag returned to the caller.
     */
    public static final class LocalFrameHostRunBeforeUnloadConfirmResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean success;

        public LocalFrameHostRunBeforeUnloadConfirmResponseParams() {
            this(0);
        }

        public LocalFrameHostRunBeforeUnloadConfirmResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostRunBeforeUnloadConfirmResponseParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostRunBeforeUnloadConfirmResponseParams result = new LocalFrameHostRunBeforeUnloadConfirmResponseParams(mainDataHeader.elementsOrVersion);
                // Read from bit 0 of byte 8, where the responder writes it.
                result.success = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostRunBeforeUnloadConfirmResponseParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(success, 8, 0);
        }
    }

    /**
     * Caller-side receiver for the runBeforeUnloadConfirm reply. Proxy passes it along with the
     * request, and its accept decodes the reply into the callback.
     */
    public static class LocalFrameHostRunBeforeUnloadConfirmResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final LocalFrameHost.RunBeforeUnloadConfirm_Response mCallback;

        public LocalFrameHostRunBeforeUnloadConfirmResponseParamsForwardToCallback(LocalFrameHost.RunBeforeUnloadConfirm_Response callback) {
            mCallback = callback;
        }

        /**
         * Same three steps as the enterFullscreen forwarder: header check, decode, callback. Any
         * failure returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Flag value 6, matching what
                // LocalFrameHostRunBeforeUnloadConfirmResponseParamsProxyToResponder writes. A
                // reply carrying the enterFullscreen value 2 would be refused here.
                if (!messageWithHeader.getHeader().validateHeader(RUN_BEFORE_UNLOAD_CONFIRM_ORDINAL, 6)) {
                    return false;
                }
                LocalFrameHostRunBeforeUnloadConfirmResponseParams response = LocalFrameHostRunBeforeUnloadConfirmResponseParams.deserializeMessage(messageWithHeader.getPayload());
                // success is boxed for the callback.
                mCallback.call(response.success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for runBeforeUnloadConfirm. Stub builds one per request, and
     * the implementation calls it to answer.
     */
    public static class LocalFrameHostRunBeforeUnloadConfirmResponseParamsProxyToResponder implements LocalFrameHost.RunBeforeUnloadConfirm_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public LocalFrameHostRunBeforeUnloadConfirmResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        /**
         * Builds the reply with type RUN_BEFORE_UNLOAD_CONFIRM_ORDINAL, flags 6 and the saved
         * request id. success is unboxed into the field, so null throws NullPointerException. The
         * boolean returned by accept is ignored.
         */
        @Override
        public void call(Boolean success) {
            LocalFrameHostRunBeforeUnloadConfirmResponseParams _response = new LocalFrameHostRunBeforeUnloadConfirmResponseParams();
            _response.success = success;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(RUN_BEFORE_UNLOAD_CONFIRM_ORDINAL, 6, mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Body for ordinal 11: an optional theme colour.
     */
    public static final class LocalFrameHostDidChangeThemeColorParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SkColor themeColor;

        public LocalFrameHostDidChangeThemeColorParams() {
            this(0);
        }

        public LocalFrameHostDidChangeThemeColorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidChangeThemeColorParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostDidChangeThemeColorParams result = new LocalFrameHostDidChangeThemeColorParams(mainDataHeader.elementsOrVersion);
                // readPointer(8, true) lets themeColor decode as null. In the background colour
                // body, by contrast, the colour pointer is required.
                result.themeColor = SkColor.decode(decoder.readPointer(8, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidChangeThemeColorParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Nullable on the write side too, so null is sent as a null pointer.
            encoder0.encode(themeColor, 8, true);
        }
    }

    /**
     * Body for ordinal 12: a colour and whether it is opaque.
     */
    public static final class LocalFrameHostDidChangeBackgroundColorParams extends Struct {
        /**
         * 24 bytes: the colour pointer at 8, then the opaque flag at bit 0 of byte 16, padded to
         * 24.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SkColor color;
        public boolean opaque;

        public LocalFrameHostDidChangeBackgroundColorParams() {
            this(0);
        }

        public LocalFrameHostDidChangeBackgroundColorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidChangeBackgroundColorParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostDidChangeBackgroundColorParams result = new LocalFrameHostDidChangeBackgroundColorParams(mainDataHeader.elementsOrVersion);
                // Required here, unlike themeColor, so a null colour fails the decode.
                result.color = SkColor.decode(decoder.readPointer(8, false));
                result.opaque = decoder.readBoolean(16, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidChangeBackgroundColorParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(color, 8, false);
            encoder0.encode(opaque, 16, 0);
        }
    }

    /**
     * Body for ordinal 29: two enums packed into one 8-byte slot.
     */
    public static final class LocalFrameHostUpdateUserActivationStateParams extends Struct {
        /**
         * 16 bytes: updateType in bytes 8 to 11 and modificationType in bytes 12 to 15.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int updateType;
        public int modificationType;

        public LocalFrameHostUpdateUserActivationStateParams() {
            this(0);
        }

        public LocalFrameHostUpdateUserActivationStateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostUpdateUserActivationStateParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostUpdateUserActivationStateParams result = new LocalFrameHostUpdateUserActivationStateParams(mainDataHeader.elementsOrVersion);
                result.updateType = decoder.readInt(8);
                // updateType is validated, and the field takes what
                // UserActivationUpdateType.fromValue returns.
                UserActivationUpdateType.validate(result.updateType);
                result.updateType = UserActivationUpdateType.fromValue(result.updateType);
                result.modificationType = decoder.readInt(12);
                // modificationType gets the same treatment through UserActivationNotificationType.
                UserActivationNotificationType.validate(result.modificationType);
                result.modificationType = UserActivationNotificationType.fromValue(result.modificationType);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostUpdateUserActivationStateParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(updateType, 8);
            encoder0.encode(modificationType, 12);
        }
    }

    /**
     * Body for ordinal 42: the selected text, an offset and a range.
     */
    public static final class LocalFrameHostTextSelectionChangedParams extends Struct {
        /**
         * 32 bytes: the text pointer at 8, the 4-byte startOffset at 16 padded to 24, and the
         * range pointer at 24.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public BigString16 text;
        public int startOffset;
        public Range range;

        public LocalFrameHostTextSelectionChangedParams() {
            this(0);
        }

        public LocalFrameHostTextSelectionChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostTextSelectionChangedParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostTextSelectionChangedParams result = new LocalFrameHostTextSelectionChangedParams(mainDataHeader.elementsOrVersion);
                // text is a required BigString16 struct behind a pointer.
                result.text = BigString16.decode(decoder.readPointer(8, false));
                // startOffset is passed on as sent. Nothing here relates it to text or range.
                result.startOffset = decoder.readInt(16);
                result.range = Range.decode(decoder.readPointer(24, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostTextSelectionChangedParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the three fields at 8, 16 and 24, the same slots deserialize reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(text, 8, false);
            encoder0.encode(startOffset, 16);
            encoder0.encode(range, 24, false);
        }
    }

    /**
     * Body for ordinal 19: one flag.
     */
    public static final class LocalFrameHostHadStickyUserActivationBeforeNavigationChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean hadActivation;

        public LocalFrameHostHadStickyUserActivationBeforeNavigationChangedParams() {
            this(0);
        }

        public LocalFrameHostHadStickyUserActivationBeforeNavigationChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostHadStickyUserActivationBeforeNavigationChangedParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostHadStickyUserActivationBeforeNavigationChangedParams result = new LocalFrameHostHadStickyUserActivationBeforeNavigationChangedParams(mainDataHeader.elementsOrVersion);
                // Bit 0 of byte 8. Proxy fills it from a parameter with a longer name.
                result.hadActivation = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostHadStickyUserActivationBeforeNavigationChangedParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(hadActivation, 8, 0);
        }
    }

    /**
     * Body for ordinal 10: one FrameVisibility enum.
     */
    public static final class LocalFrameHostVisibilityChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int visibility;

        public LocalFrameHostVisibilityChangedParams() {
            this(0);
        }

        public LocalFrameHostVisibilityChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostVisibilityChangedParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostVisibilityChangedParams result = new LocalFrameHostVisibilityChangedParams(mainDataHeader.elementsOrVersion);
                result.visibility = decoder.readInt(8);
                // The value is checked and mapped through FrameVisibility before it is stored.
                FrameVisibility.validate(result.visibility);
                result.visibility = FrameVisibility.toKnownValue(result.visibility);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostVisibilityChangedParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(visibility, 8);
        }
    }

    /**
     * Body for ordinal 18: a flag and an enum sharing one 8-byte slot.
     */
    public static final class LocalFrameHostSuddenTerminationDisablerChangedParams extends Struct {
        /**
         * 16 bytes: present at bit 0 of byte 8, and disablerType in bytes 12 to 15.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean present;
        public int disablerType;

        public LocalFrameHostSuddenTerminationDisablerChangedParams() {
            this(0);
        }

        public LocalFrameHostSuddenTerminationDisablerChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostSuddenTerminationDisablerChangedParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostSuddenTerminationDisablerChangedParams result = new LocalFrameHostSuddenTerminationDisablerChangedParams(mainDataHeader.elementsOrVersion);
                result.present = decoder.readBoolean(8, 0);
                result.disablerType = decoder.readInt(12);
                // disablerType is validated, then replaced by what
                // SuddenTerminationDisablerType.normalize returns.
                SuddenTerminationDisablerType.validate(result.disablerType);
                result.disablerType = SuddenTerminationDisablerType.normalize(result.disablerType);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostSuddenTerminationDisablerChangedParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(present, 8, 0);
            encoder0.encode(disablerType, 12);
        }
    }

    /**
     * Body for ordinal 41. The fields are declared as editable, bounds, focusType, but laid out as
     * editable at byte 8, focusType at 12 and bounds at 16.
     */
    public static final class LocalFrameHostFocusedElementChangedParams extends Struct {
        /**
         * 24 bytes: the flag and the 4-byte enum share the slot at 8, and the bounds pointer takes
         * bytes 16 to 23.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean editable;
        public Rect bounds;
        public int focusType;

        public LocalFrameHostFocusedElementChangedParams() {
            this(0);
        }

        public LocalFrameHostFocusedElementChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Reads in offset order: the flag, then the enum, then the pointer.
         */
        public static LocalFrameHostFocusedElementChangedParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostFocusedElementChangedParams result = new LocalFrameHostFocusedElementChangedParams(mainDataHeader.elementsOrVersion);
                result.editable = decoder.readBoolean(8, 0);
                result.focusType = decoder.readInt(12);
                // focusType is validated and replaced by the result of FocusType.toInt before
                // bounds is read.
                FocusType.validate(result.focusType);
                result.focusType = FocusType.toInt(result.focusType);
                // bounds is required, so a null pointer fails the decode even after the enum was
                // accepted.
                result.bounds = Rect.decode(decoder.readPointer(16, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostFocusedElementChangedParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        /**
         * Writes in the same offset order as the read; the enum is not checked here.
         */
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(editable, 8, 0);
            encoder0.encode(focusType, 12);
            encoder0.encode(bounds, 16, false);
        }
    }

    /**
     * Body for ordinal 40: one DownloadUrlParams struct behind a required pointer at 8.
     */
    public static final class LocalFrameHostDownloadUrlParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DownloadUrlParams params;

        public LocalFrameHostDownloadUrlParams() {
            this(0);
        }

        public LocalFrameHostDownloadUrlParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDownloadUrlParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostDownloadUrlParams result = new LocalFrameHostDownloadUrlParams(mainDataHeader.elementsOrVersion);
                result.params = DownloadUrlParams.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDownloadUrlParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(params, 8, false);
        }
    }

    /**
     * Body for ordinal 43, the largest struct here. Its eight fields include a client interface
     * and an array of menu items.
     */
    public static final class LocalFrameHostShowPopupMenuParams extends Struct {
        /**
         * 56 bytes: the interface at 8, the bounds pointer at 16, selectedIndex at 24 and
         * rightAlignment at 28 in one slot, the itemFontSize double at 32, the array pointer at
         * 40, two flags in byte 48, and padding to 56.
         */
        private static final int STRUCT_SIZE = 56;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public PopupMenuClient popupClient;
        public Rect bounds;
        public int selectedIndex;
        public double itemFontSize;
        public int rightAlignment;
        public MenuItem[] menuItems;
        public boolean selectedMenuItem;
        public boolean hideSelection;

        public LocalFrameHostShowPopupMenuParams() {
            this(0);
        }

        public LocalFrameHostShowPopupMenuParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Reads in offset order, which differs from the field order in the class: rightAlignment
         * at 28 comes before itemFontSize at 32.
         */
        public static LocalFrameHostShowPopupMenuParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostShowPopupMenuParams result = new LocalFrameHostShowPopupMenuParams(mainDataHeader.elementsOrVersion);
                // Reads a required PopupMenuClient from offset 8. PopupMenuClient.MANAGER turns
                // the wire handle into a usable object.
                result.popupClient = decoder.readServiceInterface(8, false, PopupMenuClient.MANAGER);
                result.bounds = Rect.decode(decoder.readPointer(16, false));
                result.selectedIndex = decoder.readInt(24);
                result.rightAlignment = decoder.readInt(28);
                result.itemFontSize = decoder.readDouble(32);
                {
                    // The array is reached through its own required pointer at offset 40.
                    Decoder decoder1 = decoder.readPointer(40, false);
                    // -1 accepts any element count. The header's elementsOrVersion holds the count
                    // and sizes the Java array, so an empty list gives a zero-length array.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.menuItems = new MenuItem[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element i's pointer sits at 8*i+8 inside the array, past its 8-byte
                        // header: element 0 at 8, element 3 at 32. Each pointer is required, so a
                        // single null item fails the whole message.
                        Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                        result.menuItems[i1] = MenuItem.decode(decoder2);
                    }
                }
                // The two flags share byte 48: selectedMenuItem in bit 0 and hideSelection in bit
                // 1.
                result.selectedMenuItem = decoder.readBoolean(48, 0);
                result.hideSelection = decoder.readBoolean(48, 1);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostShowPopupMenuParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        /**
         * Mirrors deserialize slot for slot, including the array walk at offset 40.
         */
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written with the same manager and required flag used by the read.
            encoder0.encode(popupClient, 8, false, PopupMenuClient.MANAGER);
            encoder0.encode(bounds, 16, false);
            encoder0.encode(selectedIndex, 24);
            encoder0.encode(rightAlignment, 28);
            encoder0.encode(itemFontSize, 32);
            // A null array goes to encodeNullPointer with nullable false, the same rule the
            // decoder applies. Otherwise each item is written into its own slot.
            if (menuItems == null) {
                encoder0.encodeNullPointer(40, false);
            } else {
                // Creates a pointer array for menuItems.length elements, linked from offset 40,
                // with -1 meaning no fixed length.
                Encoder encoder1 = encoder0.encodePointerArray(menuItems.length, 40, -1);
                for (int i0 = 0; i0 < menuItems.length; ++i0) {
                    // Item i0 lands at 8*i0+8, so three items take offsets 8, 16 and 24.
                    encoder1.encode(menuItems[i0], 8 * i0 + 8, false);
                }
            }
            encoder0.encode(selectedMenuItem, 48, 0);
            encoder0.encode(hideSelection, 48, 1);
        }
    }

    /**
     * Body for ordinal 60: one DelegatedCapability enum.
     */
    public static final class LocalFrameHostReceivedDelegatedCapabilityParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int delegated_capability;

        public LocalFrameHostReceivedDelegatedCapabilityParams() {
            this(0);
        }

        public LocalFrameHostReceivedDelegatedCapabilityParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostReceivedDelegatedCapabilityParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostReceivedDelegatedCapabilityParams result = new LocalFrameHostReceivedDelegatedCapabilityParams(mainDataHeader.elementsOrVersion);
                result.delegated_capability = decoder.readInt(8);
                // The value is validated, then the field keeps what
                // DelegatedCapability.toKnownValue returns.
                DelegatedCapability.validate(result.delegated_capability);
                result.delegated_capability = DelegatedCapability.toKnownValue(result.delegated_capability);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostReceivedDelegatedCapabilityParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(delegated_capability, 8);
        }
    }

    /**
     * Caller-side receiver for the alert dialog reply. The reply has no fields, so after the
     * header check the callback runs with no arguments and the payload is not decoded.
     */
    public static class LocalFrameHostRunModalAlertDialogResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final LocalFrameHost.RunModalAlertDialog_Response mCallback;

        public LocalFrameHostRunModalAlertDialogResponseParamsForwardToCallback(LocalFrameHost.RunModalAlertDialog_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Expects type RUN_MODAL_ALERT_DIALOG_ORDINAL with flag value 6, matching the
                // alert ProxyToResponder. Anything else returns false with no callback.
                if (!messageWithHeader.getHeader().validateHeader(RUN_MODAL_ALERT_DIALOG_ORDINAL, 6)) {
                    return false;
                }
                // The body is not read, so any payload passes once the header matches.
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for the alert dialog. Stub builds one per request, and calling
     * it sends an empty reply under the request's id.
     */
    public static class LocalFrameHostRunModalAlertDialogResponseParamsProxyToResponder implements LocalFrameHost.RunModalAlertDialog_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public LocalFrameHostRunModalAlertDialogResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        /**
         * The reply is the empty 8-byte struct with type 35, flags 6 and the saved id. The boolean
         * returned by accept is ignored.
         */
        @Override
        public void call() {
            LocalFrameHostRunModalAlertDialogResponseParams _response = new LocalFrameHostRunModalAlertDialogResponseParams();
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(RUN_MODAL_ALERT_DIALOG_ORDINAL, 6, mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Empty reply body for ordinal 35. It is only encoded here, since the forwarder checks just
     * the header.
     */
    public static final class LocalFrameHostRunModalAlertDialogResponseParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LocalFrameHostRunModalAlertDialogResponseParams() {
            this(0);
        }

        public LocalFrameHostRunModalAlertDialogResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the 8-byte header, which is the whole struct.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Request body for ordinal 35: the text to show and a gesture flag.
     */
    public static final class LocalFrameHostRunModalAlertDialogParams extends Struct {
        /**
         * 24 bytes: the String16 pointer at 8, the flag at bit 0 of byte 16, and padding to 24.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String16 message;
        public boolean isGestureRegistered;

        public LocalFrameHostRunModalAlertDialogParams() {
            this(0);
        }

        public LocalFrameHostRunModalAlertDialogParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostRunModalAlertDialogParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostRunModalAlertDialogParams result = new LocalFrameHostRunModalAlertDialogParams(mainDataHeader.elementsOrVersion);
                // message is required, so a null pointer fails the decode.
                result.message = String16.decode(decoder.readPointer(8, false));
                result.isGestureRegistered = decoder.readBoolean(16, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostRunModalAlertDialogParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(message, 8, false);
            encoder0.encode(isGestureRegistered, 16, 0);
        }
    }

    /**
     * Caller-side receiver for the confirm dialog reply. It decodes the reply and passes
     * yesWasPressed to the callback.
     */
    public static class LocalFrameHostRunModalConfirmDialogResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final LocalFrameHost.RunModalConfirmDialog_Response mCallback;

        public LocalFrameHostRunModalConfirmDialogResponseParamsForwardToCallback(LocalFrameHost.RunModalConfirmDialog_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Flag value 6, as the confirm ProxyToResponder writes it.
                if (!messageWithHeader.getHeader().validateHeader(RUN_MODAL_CONFIRM_DIALOG_ORDINAL, 6)) {
                    return false;
                }
                // A body that fails to decode ends in the catch below, which returns false without
                // calling back.
                LocalFrameHostRunModalConfirmDialogResponseParams response = LocalFrameHostRunModalConfirmDialogResponseParams.deserializeMessage(messageWithHeader.getPayload());
                mCallback.call(response.yesWasPressed);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for the confirm dialog. Calling it sends one reply under the
     * saved request id.
     */
    public static class LocalFrameHostRunModalConfirmDialogResponseParamsProxyToResponder implements LocalFrameHost.RunModalConfirmDialog_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public LocalFrameHostRunModalConfirmDialogResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        /**
         * yesWasPressed is unboxed into the field, so null throws NullPointerException before
         * anything is sent. The reply uses type 36 and flags 6.
         */
        @Override
        public void call(Boolean yesWasPressed) {
            LocalFrameHostRunModalConfirmDialogResponseParams _response = new LocalFrameHostRunModalConfirmDialogResponseParams();
            _response.yesWasPressed = yesWasPressed;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(RUN_MODAL_CONFIRM_DIALOG_ORDINAL, 6, mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Reply body for ordinal 36: the answer flag at bit 0 of byte 8.
     */
    public static final class LocalFrameHostRunModalConfirmDialogResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean yesWasPressed;

        public LocalFrameHostRunModalConfirmDialogResponseParams() {
            this(0);
        }

        public LocalFrameHostRunModalConfirmDialogResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostRunModalConfirmDialogResponseParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostRunModalConfirmDialogResponseParams result = new LocalFrameHostRunModalConfirmDialogResponseParams(mainDataHeader.elementsOrVersion);
                result.yesWasPressed = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostRunModalConfirmDialogResponseParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(yesWasPressed, 8, 0);
        }
    }

    /**
     * Request body for ordinal 36, laid out like the alert request: the text pointer at 8 and the
     * gesture flag at byte 16.
     */
    public static final class LocalFrameHostRunModalConfirmDialogParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String16 message;
        public boolean isGestureRegistered;

        public LocalFrameHostRunModalConfirmDialogParams() {
            this(0);
        }

        public LocalFrameHostRunModalConfirmDialogParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostRunModalConfirmDialogParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostRunModalConfirmDialogParams result = new LocalFrameHostRunModalConfirmDialogParams(mainDataHeader.elementsOrVersion);
                result.message = String16.decode(decoder.readPointer(8, false));
                result.isGestureRegistered = decoder.readBoolean(16, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostRunModalConfirmDialogParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(message, 8, false);
            encoder0.encode(isGestureRegistered, 16, 0);
        }
    }

    /**
     * Caller-side receiver for the prompt dialog reply. It passes both decoded fields to the
     * callback, success first, then the text.
     */
    public static class LocalFrameHostRunModalPromptDialogResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final LocalFrameHost.RunModalPromptDialog_Response mCallback;

        public LocalFrameHostRunModalPromptDialogResponseParamsForwardToCallback(LocalFrameHost.RunModalPromptDialog_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Flag value 6, as the prompt ProxyToResponder writes it.
                if (!messageWithHeader.getHeader().validateHeader(RUN_MODAL_PROMPT_DIALOG_ORDINAL, 6)) {
                    return false;
                }
                LocalFrameHostRunModalPromptDialogResponseParams response = LocalFrameHostRunModalPromptDialogResponseParams.deserializeMessage(messageWithHeader.getPayload());
                // promptResult was read as a required pointer, so a valid reply never gives the
                // callback a null text.
                mCallback.call(response.success, response.promptResult);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for the prompt dialog. One call sends one reply carrying both
     * results.
     */
    public static class LocalFrameHostRunModalPromptDialogResponseParamsProxyToResponder implements LocalFrameHost.RunModalPromptDialog_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public LocalFrameHostRunModalPromptDialogResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }

        /**
         * success is unboxed, so null throws NullPointerException. promptResult is stored as
         * given, but the reply struct marks it required, so an answer needs a text object even
         * when success is false.
         */
        @Override
        public void call(Boolean success, String16 promptResult) {
            LocalFrameHostRunModalPromptDialogResponseParams _response = new LocalFrameHostRunModalPromptDialogResponseParams();
            _response.success = success;
            _response.promptResult = promptResult;
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(RUN_MODAL_PROMPT_DIALOG_ORDINAL, 6, mRequestId));
            mReceiver.accept(_message);
        }
    }

    /**
     * Reply body for ordinal 37: a flag and the entered text.
     */
    public static final class LocalFrameHostRunModalPromptDialogResponseParams extends Struct {
        /**
         * 24 bytes: success at bit 0 of byte 8, padded to 16, then the text pointer at 16.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean success;
        public String16 promptResult;

        public LocalFrameHostRunModalPromptDialogResponseParams() {
            this(0);
        }

        public LocalFrameHostRunModalPromptDialogResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostRunModalPromptDialogResponseParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostRunModalPromptDialogResponseParams result = new LocalFrameHostRunModalPromptDialogResponseParams(mainDataHeader.elementsOrVersion);
                result.success = decoder.readBoolean(8, 0);
                result.promptResult = String16.decode(decoder.readPointer(16, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostRunModalPromptDialogResponseParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(success, 8, 0);
            encoder0.encode(promptResult, 16, false);
        }
    }

    /**
     * Request body for ordinal 37: the prompt text, a default value and a gesture flag.
     */
    public static final class LocalFrameHostRunModalPromptDialogParams extends Struct {
        /**
         * 32 bytes: the message pointer at 8, the defaultValue pointer at 16, and the flag at bit
         * 0 of byte 24.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String16 message;
        public String16 defaultValue;
        public boolean isGestureRegistered;

        public LocalFrameHostRunModalPromptDialogParams() {
            this(0);
        }

        public LocalFrameHostRunModalPromptDialogParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostRunModalPromptDialogParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostRunModalPromptDialogParams result = new LocalFrameHostRunModalPromptDialogParams(mainDataHeader.elementsOrVersion);
                result.message = String16.decode(decoder.readPointer(8, false));
                // defaultValue is required like message, so neither may be null on the wire.
                result.defaultValue = String16.decode(decoder.readPointer(16, false));
                result.isGestureRegistered = decoder.readBoolean(24, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostRunModalPromptDialogParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(message, 8, false);
            encoder0.encode(defaultValue, 16, false);
            encoder0.encode(isGestureRegistered, 24, 0);
        }
    }

    /**
     * Body for ordinal 3: the scheme, the handler URL and a gesture flag.
     */
    public static final class LocalFrameHostRegisterProtocolHandlerParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String scheme;
        public Url url;
        public boolean userGesture;

        public LocalFrameHostRegisterProtocolHandlerParams() {
            this(0);
        }

        public LocalFrameHostRegisterProtocolHandlerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostRegisterProtocolHandlerParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostRegisterProtocolHandlerParams result = new LocalFrameHostRegisterProtocolHandlerParams(mainDataHeader.elementsOrVersion);
                // Same reads at the same offsets as the unregister body.
                result.scheme = decoder.readString(8, false);
                result.url = Url.decode(decoder.readPointer(16, false));
                result.userGesture = decoder.readBoolean(24, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostRegisterProtocolHandlerParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(scheme, 8, false);
            encoder0.encode(url, 16, false);
            encoder0.encode(userGesture, 24, 0);
        }
    }

    /**
     * Body for ordinal 46: details of a resource load, sent as five fields.
     */
    public static final class LocalFrameHostDidLoadResourceFromMemoryCacheParams extends Struct {
        /**
         * 40 bytes: the url pointer at 8, httpMethod at 16, mimeType at 24, the 4-byte destination
         * at 32, fromArchive at bit 0 of byte 36, then padding to 40.
         */
        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url url;
        public String httpMethod;
        public String mimeType;
        public int requestDestination;
        public boolean fromArchive;

        public LocalFrameHostDidLoadResourceFromMemoryCacheParams() {
            this(0);
        }

        public LocalFrameHostDidLoadResourceFromMemoryCacheParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidLoadResourceFromMemoryCacheParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostDidLoadResourceFromMemoryCacheParams result = new LocalFrameHostDidLoadResourceFromMemoryCacheParams(mainDataHeader.elementsOrVersion);
                result.url = Url.decode(decoder.readPointer(8, false));
                // httpMethod and mimeType are required strings, so a null pointer in either fails
                // the decode.
                result.httpMethod = decoder.readString(16, false);
                result.mimeType = decoder.readString(24, false);
                result.requestDestination = decoder.readInt(32);
                // requestDestination is validated by the network type RequestDestination, and the
                // field keeps what toValue returns.
                RequestDestination.validate(result.requestDestination);
                result.requestDestination = RequestDestination.toValue(result.requestDestination);
                // fromArchive shares the slot at 32 with the enum, at byte 36.
                result.fromArchive = decoder.readBoolean(36, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidLoadResourceFromMemoryCacheParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(url, 8, false);
            encoder0.encode(httpMethod, 16, false);
            encoder0.encode(mimeType, 24, false);
            encoder0.encode(requestDestination, 32);
            encoder0.encode(fromArchive, 36, 0);
        }
    }

    /**
     * Body for ordinal 33: one ResourceTimingInfo struct behind a required pointer.
     */
    public static final class LocalFrameHostForwardResourceTimingToParentParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ResourceTimingInfo timing;

        public LocalFrameHostForwardResourceTimingToParentParams() {
            this(0);
        }

        public LocalFrameHostForwardResourceTimingToParentParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostForwardResourceTimingToParentParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostForwardResourceTimingToParentParams result = new LocalFrameHostForwardResourceTimingToParentParams(mainDataHeader.elementsOrVersion);
                result.timing = ResourceTimingInfo.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostForwardResourceTimingToParentParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(timing, 8, false);
        }
    }

    /**
     * Body for ordinal 25, which takes no arguments: the 8-byte header alone.
     */
    public static final class LocalFrameHostDispatchLoadParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LocalFrameHostDispatchLoadParams() {
            this(0);
        }

        public LocalFrameHostDispatchLoadParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDispatchLoadParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                return new LocalFrameHostDispatchLoadParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDispatchLoadParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Body for ordinal 26: a signed offset and a gesture flag in one slot.
     */
    public static final class LocalFrameHostGoToEntryAtOffsetParams extends Struct {
        /**
         * 16 bytes: offset in bytes 8 to 11 and the flag at bit 0 of byte 12.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int offset;
        public boolean hasUserGesture;

        public LocalFrameHostGoToEntryAtOffsetParams() {
            this(0);
        }

        public LocalFrameHostGoToEntryAtOffsetParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostGoToEntryAtOffsetParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostGoToEntryAtOffsetParams result = new LocalFrameHostGoToEntryAtOffsetParams(mainDataHeader.elementsOrVersion);
                // Negative and positive offsets decode as sent, with no range check.
                result.offset = decoder.readInt(8);
                result.hasUserGesture = decoder.readBoolean(12, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostGoToEntryAtOffsetParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(offset, 8);
            encoder0.encode(hasUserGesture, 12, 0);
        }
    }

    /**
     * Body for ordinal 27: a key string and a flag.
     */
    public static final class LocalFrameHostNavigateToNavigationApiKeyParams extends Struct {
        /**
         * 24 bytes: the string pointer at 8 and the flag at bit 0 of byte 16.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String key;
        public boolean isSameDocument;

        public LocalFrameHostNavigateToNavigationApiKeyParams() {
            this(0);
        }

        public LocalFrameHostNavigateToNavigationApiKeyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostNavigateToNavigationApiKeyParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostNavigateToNavigationApiKeyParams result = new LocalFrameHostNavigateToNavigationApiKeyParams(mainDataHeader.elementsOrVersion);
                // key is required, so a null string pointer fails the decode.
                result.key = decoder.readString(8, false);
                result.isSameDocument = decoder.readBoolean(16, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostNavigateToNavigationApiKeyParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(key, 8, false);
            encoder0.encode(isSameDocument, 16, 0);
        }
    }

    /**
     * Body for ordinal 28: an optional title and its text direction.
     */
    public static final class LocalFrameHostUpdateTitleParams extends Struct {
        /**
         * 24 bytes: the title pointer at 8 and the 4-byte direction at 16, padded to 24.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String16 title;
        public int textDirection;

        public LocalFrameHostUpdateTitleParams() {
            this(0);
        }

        public LocalFrameHostUpdateTitleParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostUpdateTitleParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostUpdateTitleParams result = new LocalFrameHostUpdateTitleParams(mainDataHeader.elementsOrVersion);
                // true lets title decode as null.
                result.title = String16.decode(decoder.readPointer(8, true));
                result.textDirection = decoder.readInt(16);
                // The direction is validated and mapped through TextDirection before it is stored.
                TextDirection.validate(result.textDirection);
                result.textDirection = TextDirection.toKnownValue(result.textDirection);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostUpdateTitleParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(title, 8, true);
            encoder0.encode(textDirection, 16);
        }
    }

    /**
     * Body for ordinal 39: a list of favicon entries.
     */
    public static final class LocalFrameHostUpdateFaviconUrlParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FaviconUrl[] faviconUrls;

        public LocalFrameHostUpdateFaviconUrlParams() {
            this(0);
        }

        public LocalFrameHostUpdateFaviconUrlParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Follows the list pointer, then each entry pointer in turn. A failure on any entry drops
         * the whole message.
         */
        public static LocalFrameHostUpdateFaviconUrlParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostUpdateFaviconUrlParams result = new LocalFrameHostUpdateFaviconUrlParams(mainDataHeader.elementsOrVersion);
                {
                    // The list pointer at 8 is required. The array header gives the count, and -1
                    // accepts any count.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.faviconUrls = new FaviconUrl[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Entry i's pointer is at 8*i+8, so entry 0 is at 8 and entry 2 at 24.
                        // Each entry is required, so a null entry fails the whole message.
                        Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                        result.faviconUrls[i1] = FaviconUrl.decode(decoder2);
                    }
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostUpdateFaviconUrlParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null list takes encodeNullPointer with nullable false, the same rule the decoder
            // applies.
            if (faviconUrls == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                Encoder encoder1 = encoder0.encodePointerArray(faviconUrls.length, 8, -1);
                for (int i0 = 0; i0 < faviconUrls.length; ++i0) {
                    encoder1.encode(faviconUrls[i0], 8 * i0 + 8, false);
                }
            }
        }
    }

    /**
     * Body for ordinal 5, which takes no arguments.
     */
    public static final class LocalFrameHostDidDisplayInsecureContentParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LocalFrameHostDidDisplayInsecureContentParams() {
            this(0);
        }

        public LocalFrameHostDidDisplayInsecureContentParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidDisplayInsecureContentParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                return new LocalFrameHostDidDisplayInsecureContentParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidDisplayInsecureContentParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Body for ordinal 6, which takes no arguments.
     */
    public static final class LocalFrameHostDidContainInsecureFormActionParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LocalFrameHostDidContainInsecureFormActionParams() {
            this(0);
        }

        public LocalFrameHostDidContainInsecureFormActionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidContainInsecureFormActionParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                return new LocalFrameHostDidContainInsecureFormActionParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidContainInsecureFormActionParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Body for ordinal 7: one flag at bit 0 of byte 8.
     */
    public static final class LocalFrameHostMainDocumentElementAvailableParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean useCrossOriginSecurityPolicy;

        public LocalFrameHostMainDocumentElementAvailableParams() {
            this(0);
        }

        public LocalFrameHostMainDocumentElementAvailableParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostMainDocumentElementAvailableParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostMainDocumentElementAvailableParams result = new LocalFrameHostMainDocumentElementAvailableParams(mainDataHeader.elementsOrVersion);
                result.useCrossOriginSecurityPolicy = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostMainDocumentElementAvailableParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(useCrossOriginSecurityPolicy, 8, 0);
        }
    }

    /**
     * Body for ordinal 24: the URL that finished loading, behind a required pointer.
     */
    public static final class LocalFrameHostDidFinishLoadParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url validatedUrl;

        public LocalFrameHostDidFinishLoadParams() {
            this(0);
        }

        public LocalFrameHostDidFinishLoadParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidFinishLoadParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostDidFinishLoadParams result = new LocalFrameHostDidFinishLoadParams(mainDataHeader.elementsOrVersion);
                result.validatedUrl = Url.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidFinishLoadParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(validatedUrl, 8, false);
        }
    }

    /**
     * Body for ordinal 34, which takes no arguments.
     */
    public static final class LocalFrameHostDidDispatchDomContentLoadedEventParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LocalFrameHostDidDispatchDomContentLoadedEventParams() {
            this(0);
        }

        public LocalFrameHostDidDispatchDomContentLoadedEventParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidDispatchDomContentLoadedEventParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                return new LocalFrameHostDidDispatchDomContentLoadedEventParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidDispatchDomContentLoadedEventParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Body for ordinal 32, which takes no arguments.
     */
    public static final class LocalFrameHostDocumentOnLoadCompletedParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LocalFrameHostDocumentOnLoadCompletedParams() {
            this(0);
        }

        public LocalFrameHostDocumentOnLoadCompletedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDocumentOnLoadCompletedParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                return new LocalFrameHostDocumentOnLoadCompletedParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDocumentOnLoadCompletedParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Body for ordinal 30: one FindInPageResultAxParams struct behind a required pointer.
     */
    public static final class LocalFrameHostHandleAccessibilityFindInPageResultParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FindInPageResultAxParams params;

        public LocalFrameHostHandleAccessibilityFindInPageResultParams() {
            this(0);
        }

        public LocalFrameHostHandleAccessibilityFindInPageResultParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostHandleAccessibilityFindInPageResultParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostHandleAccessibilityFindInPageResultParams result = new LocalFrameHostHandleAccessibilityFindInPageResultParams(mainDataHeader.elementsOrVersion);
                result.params = FindInPageResultAxParams.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostHandleAccessibilityFindInPageResultParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(params, 8, false);
        }
    }

    /**
     * Body for ordinal 31, which takes no arguments.
     */
    public static final class LocalFrameHostHandleAccessibilityFindInPageTerminationParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LocalFrameHostHandleAccessibilityFindInPageTerminationParams() {
            this(0);
        }

        public LocalFrameHostHandleAccessibilityFindInPageTerminationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostHandleAccessibilityFindInPageTerminationParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                return new LocalFrameHostHandleAccessibilityFindInPageTerminationParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostHandleAccessibilityFindInPageTerminationParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Body for ordinal 54: the request end of a pipe, typed for KeepAliveHandleFactory.
     */
    public static final class LocalFrameHostGetKeepAliveHandleFactoryParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public InterfaceRequest<KeepAliveHandleFactory> factory;

        public LocalFrameHostGetKeepAliveHandleFactoryParams() {
            this(0);
        }

        public LocalFrameHostGetKeepAliveHandleFactoryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostGetKeepAliveHandleFactoryParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostGetKeepAliveHandleFactoryParams result = new LocalFrameHostGetKeepAliveHandleFactoryParams(mainDataHeader.elementsOrVersion);
                // readInterfaceRequest(8, false) reads a required handle from offset 8. The field
                // is typed by the interface the request is for.
                result.factory = decoder.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostGetKeepAliveHandleFactoryParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(factory, 8, false);
        }
    }

    /**
     * Body for ordinal 53, which takes no arguments.
     */
    public static final class LocalFrameHostDetachParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LocalFrameHostDetachParams() {
            this(0);
        }

        public LocalFrameHostDetachParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDetachParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                return new LocalFrameHostDetachParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDetachParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Body for ordinal 52: a CloseListener interface at offset 8.
     */
    public static final class LocalFrameHostSetCloseListenerParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public CloseListener closeListener;

        public LocalFrameHostSetCloseListenerParams() {
            this(0);
        }

        public LocalFrameHostSetCloseListenerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostSetCloseListenerParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostSetCloseListenerParams result = new LocalFrameHostSetCloseListenerParams(mainDataHeader.elementsOrVersion);
                // The interface is required, and CloseListener.MANAGER builds the usable object
                // from the wire handle.
                result.closeListener = decoder.readServiceInterface(8, false, CloseListener.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostSetCloseListenerParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(closeListener, 8, false, CloseListener.MANAGER);
        }
    }

    /**
     * Body for ordinal 45: a context menu client and a params struct.
     */
    public static final class LocalFrameHostShowContextMenuParams extends Struct {
        /**
         * 24 bytes: an 8-byte associated interface slot at 8 and a params pointer at 16.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AssociatedInterfaceNotSupported contextMenuClient;
        public UntrustworthyContextMenuParams params;

        public LocalFrameHostShowContextMenuParams() {
            this(0);
        }

        public LocalFrameHostShowContextMenuParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostShowContextMenuParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostShowContextMenuParams result = new LocalFrameHostShowContextMenuParams(mainDataHeader.elementsOrVersion);
                // Associated interfaces are read through the NotSupported variant, so the field is
                // typed AssociatedInterfaceNotSupported rather than as a client interface.
                result.contextMenuClient = decoder.readAssociatedServiceInterfaceNotSupported(8, false);
                // params is required, so a null pointer fails the decode.
                result.params = UntrustworthyContextMenuParams.decode(decoder.readPointer(16, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostShowContextMenuParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(contextMenuClient, 8, false);
            encoder0.encode(params, 16, false);
        }
    }

    /**
     * Body for ordinal 44: two associated requests and one associated interface.
     */
    public static final class LocalFrameHostCreateNewPopupWidgetParams extends Struct {
        /**
         * 24 bytes: the two requests take 4 bytes each at 8 and 12, and the associated interface
         * takes 8 bytes at 16.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AssociatedInterfaceRequestNotSupported widget_request;
        public AssociatedInterfaceRequestNotSupported widget_host_request;
        public AssociatedInterfaceNotSupported widget_client;

        public LocalFrameHostCreateNewPopupWidgetParams() {
            this(0);
        }

        public LocalFrameHostCreateNewPopupWidgetParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostCreateNewPopupWidgetParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostCreateNewPopupWidgetParams result = new LocalFrameHostCreateNewPopupWidgetParams(mainDataHeader.elementsOrVersion);
                // Each endpoint is required and read through a NotSupported variant, as in the
                // context menu body.
                result.widget_request = decoder.readAssociatedInterfaceRequestNotSupported(8, false);
                result.widget_host_request = decoder.readAssociatedInterfaceRequestNotSupported(12, false);
                result.widget_client = decoder.readAssociatedServiceInterfaceNotSupported(16, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostCreateNewPopupWidgetParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(widget_request, 8, false);
            encoder0.encode(widget_host_request, 12, false);
            encoder0.encode(widget_client, 16, false);
        }
    }

    /**
     * Body for ordinal 59: the parent frame's token and the srcdoc string.
     */
    public static final class LocalFrameHostDidChangeSrcDocParams extends Struct {
        /**
         * 32 bytes: the FrameToken union is inline and takes 16 bytes, 8 to 23, so the string
         * pointer starts at 24.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FrameToken parentFrameToken;
        public String srcdoc;

        public LocalFrameHostDidChangeSrcDocParams() {
            this(0);
        }

        public LocalFrameHostDidChangeSrcDocParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidChangeSrcDocParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostDidChangeSrcDocParams result = new LocalFrameHostDidChangeSrcDocParams(mainDataHeader.elementsOrVersion);
                // FrameToken.decode(decoder, 8) reads the union in place from this decoder; no
                // pointer is followed.
                result.parentFrameToken = FrameToken.decode(decoder, 8);
                // srcdoc is required, so a null string pointer fails the decode.
                result.srcdoc = decoder.readString(24, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidChangeSrcDocParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The union is written inline at 8 with nullable false, as it is read.
            encoder0.encode(parentFrameToken, 8, false);
            encoder0.encode(srcdoc, 24, false);
        }
    }

    /**
     * Body for ordinal 50: a child token, an optional content security policy and a flag.
     */
    public static final class LocalFrameHostDidChangeIframeAttributesParams extends Struct {
        /**
         * 40 bytes: the inline union at 8 to 23, the policy pointer at 24, and the flag at bit 0
         * of byte 32, padded to 40.
         */
        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FrameToken childFrameToken;
        public ContentSecurityPolicy childCsp;
        public boolean isAlsoScriptSource;

        public LocalFrameHostDidChangeIframeAttributesParams() {
            this(0);
        }

        public LocalFrameHostDidChangeIframeAttributesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidChangeIframeAttributesParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostDidChangeIframeAttributesParams result = new LocalFrameHostDidChangeIframeAttributesParams(mainDataHeader.elementsOrVersion);
                result.childFrameToken = FrameToken.decode(decoder, 8);
                // readPointer(24, true) means childCsp may decode as null.
                result.childCsp = ContentSecurityPolicy.decode(decoder.readPointer(24, true));
                result.isAlsoScriptSource = decoder.readBoolean(32, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidChangeIframeAttributesParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(childFrameToken, 8, false);
            encoder0.encode(childCsp, 24, true);
            encoder0.encode(isAlsoScriptSource, 32, 0);
        }
    }

    /**
     * Body for ordinal 47: a frame token and its owner properties.
     */
    public static final class LocalFrameHostDidChangeFrameOwnerPropertiesParams extends Struct {
        /**
         * 32 bytes: the inline union at 8 to 23 and the properties pointer at 24.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FrameToken frameToken;
        public FrameOwnerProperties frameOwnerProperties;

        public LocalFrameHostDidChangeFrameOwnerPropertiesParams() {
            this(0);
        }

        public LocalFrameHostDidChangeFrameOwnerPropertiesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidChangeFrameOwnerPropertiesParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostDidChangeFrameOwnerPropertiesParams result = new LocalFrameHostDidChangeFrameOwnerPropertiesParams(mainDataHeader.elementsOrVersion);
                result.frameToken = FrameToken.decode(decoder, 8);
                // The properties pointer is required, so a null pointer fails the decode.
                result.frameOwnerProperties = FrameOwnerProperties.decode(decoder.readPointer(24, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidChangeFrameOwnerPropertiesParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(frameToken, 8, false);
            encoder0.encode(frameOwnerProperties, 24, false);
        }
    }

    /**
     * Body for ordinal 48: an optional opener token. Unlike the FrameToken fields, this token is a
     * struct behind a pointer, not an inline union.
     */
    public static final class LocalFrameHostDidChangeOpenerParams extends Struct {
        /**
         * 16 bytes: the header plus one pointer slot.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public LocalFrameToken openerFrameToken;

        public LocalFrameHostDidChangeOpenerParams() {
            this(0);
        }

        public LocalFrameHostDidChangeOpenerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidChangeOpenerParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostDidChangeOpenerParams result = new LocalFrameHostDidChangeOpenerParams(mainDataHeader.elementsOrVersion);
                // true allows null, so openerFrameToken may decode as null.
                result.openerFrameToken = LocalFrameToken.decode(decoder.readPointer(8, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidChangeOpenerParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(openerFrameToken, 8, true);
        }
    }

    /**
     * Body for ordinal 49: a frame token and its frame policy.
     */
    public static final class LocalFrameHostDidChangeFramePolicyParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FrameToken frameToken;
        public FramePolicy framePolicy;

        public LocalFrameHostDidChangeFramePolicyParams() {
            this(0);
        }

        public LocalFrameHostDidChangeFramePolicyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidChangeFramePolicyParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostDidChangeFramePolicyParams result = new LocalFrameHostDidChangeFramePolicyParams(mainDataHeader.elementsOrVersion);
                result.frameToken = FrameToken.decode(decoder, 8);
                // framePolicy is a required pointer at 24, just after the 16-byte inline union.
                result.framePolicy = FramePolicy.decode(decoder.readPointer(24, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidChangeFramePolicyParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(frameToken, 8, false);
            encoder0.encode(framePolicy, 24, false);
        }
    }

    /**
     * Body for ordinal 51: a clip rectangle and an UnguessableToken, each behind a required
     * pointer.
     */
    public static final class LocalFrameHostCapturePaintPreviewOfSubframeParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Rect clipRect;
        public UnguessableToken guid;

        public LocalFrameHostCapturePaintPreviewOfSubframeParams() {
            this(0);
        }

        public LocalFrameHostCapturePaintPreviewOfSubframeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostCapturePaintPreviewOfSubframeParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostCapturePaintPreviewOfSubframeParams result = new LocalFrameHostCapturePaintPreviewOfSubframeParams(mainDataHeader.elementsOrVersion);
                result.clipRect = Rect.decode(decoder.readPointer(8, false));
                result.guid = UnguessableToken.decode(decoder.readPointer(16, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostCapturePaintPreviewOfSubframeParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(clipRect, 8, false);
            encoder0.encode(guid, 16, false);
        }
    }

    /**
     * Body for ordinal 55: a console message with its level, its source and an optional stack
     * trace.
     */
    public static final class LocalFrameHostDidAddMessageToConsoleParams extends Struct {
        /**
         * 40 bytes: logLevel at 8 and lineNumber at 12 in one slot, then pointers for msg at 16,
         * sourceId at 24 and untrustedStackTrace at 32.
         */
        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int logLevel;
        public BigString16 msg;
        public int lineNumber;
        public String16 sourceId;
        public BigString16 untrustedStackTrace;

        public LocalFrameHostDidAddMessageToConsoleParams() {
            this(0);
        }

        public LocalFrameHostDidAddMessageToConsoleParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidAddMessageToConsoleParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostDidAddMessageToConsoleParams result = new LocalFrameHostDidAddMessageToConsoleParams(mainDataHeader.elementsOrVersion);
                result.logLevel = decoder.readInt(8);
                // logLevel is validated and mapped before lineNumber, in the other half of the
                // slot, is read.
                ConsoleMessageLevel.validate(result.logLevel);
                result.logLevel = ConsoleMessageLevel.toKnownValue(result.logLevel);
                result.lineNumber = decoder.readInt(12);
                // msg is required, but sourceId and untrustedStackTrace are read with true and may
                // decode as null.
                result.msg = BigString16.decode(decoder.readPointer(16, false));
                result.sourceId = String16.decode(decoder.readPointer(24, true));
                result.untrustedStackTrace = BigString16.decode(decoder.readPointer(32, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidAddMessageToConsoleParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the same slots it reads: two ints, then three pointers with the same nullable
            // flags.
            encoder0.encode(logLevel, 8);
            encoder0.encode(lineNumber, 12);
            encoder0.encode(msg, 16, false);
            encoder0.encode(sourceId, 24, true);
            encoder0.encode(untrustedStackTrace, 32, true);
        }
    }

    /**
     * Body for ordinal 56: a Size struct behind a required pointer.
     */
    public static final class LocalFrameHostFrameSizeChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Size size;

        public LocalFrameHostFrameSizeChangedParams() {
            this(0);
        }

        public LocalFrameHostFrameSizeChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostFrameSizeChangedParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostFrameSizeChangedParams result = new LocalFrameHostFrameSizeChangedParams(mainDataHeader.elementsOrVersion);
                result.size = Size.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostFrameSizeChangedParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(size, 8, false);
        }
    }

    /**
     * Body for ordinal 57: one colour scheme enum.
     */
    public static final class LocalFrameHostDidUpdatePreferredColorSchemeParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int colorScheme;

        public LocalFrameHostDidUpdatePreferredColorSchemeParams() {
            this(0);
        }

        public LocalFrameHostDidUpdatePreferredColorSchemeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidUpdatePreferredColorSchemeParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostDidUpdatePreferredColorSchemeParams result = new LocalFrameHostDidUpdatePreferredColorSchemeParams(mainDataHeader.elementsOrVersion);
                result.colorScheme = decoder.readInt(8);
                // The raw int goes to PreferredColorScheme.checkValid, and the field then keeps
                // what toValue returns.
                PreferredColorScheme.checkValid(result.colorScheme);
                result.colorScheme = PreferredColorScheme.toValue(result.colorScheme);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidUpdatePreferredColorSchemeParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(colorScheme, 8);
        }
    }

    /**
     * Body for ordinal 58. It has the same layout and the same PreferredColorScheme checks as the
     * ordinal 57 body; only the ordinal differs.
     */
    public static final class LocalFrameHostDidInferColorSchemeParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int colorScheme;

        public LocalFrameHostDidInferColorSchemeParams() {
            this(0);
        }

        public LocalFrameHostDidInferColorSchemeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LocalFrameHostDidInferColorSchemeParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                LocalFrameHostDidInferColorSchemeParams result = new LocalFrameHostDidInferColorSchemeParams(mainDataHeader.elementsOrVersion);
                result.colorScheme = decoder.readInt(8);
                PreferredColorScheme.checkValid(result.colorScheme);
                result.colorScheme = PreferredColorScheme.toValue(result.colorScheme);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static LocalFrameHostDidInferColorSchemeParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(colorScheme, 8);
        }
    }

    /**
     * Each method fills one params struct and sends it. Methods that take a callback send a header
     * of (ordinal, 1, 0L) through acceptWithResponder with a forwarder wrapping the callback. All others send a
     * header holding only the ordinal through accept, and nothing comes back.
     */
    public static final class Proxy extends Interface.AbstractProxy implements LocalFrameHost.Proxy {

        /**
         * Passes the core and the sending receiver to AbstractProxy. Every method reads both back
         * through getProxyHandler().
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Registers a LocalFrameHostEnterFullscreenResponseParamsForwardToCallback around
         * callback, so callback runs only after a reply of type 0 with flags 2 decodes. options is
         * written as a required pointer.
         */
        @Override
        public void enterFullscreen(FullscreenOptions options, LocalFrameHost.EnterFullscreen_Response callback) {
            LocalFrameHostEnterFullscreenParams _message =
                    new LocalFrameHostEnterFullscreenParams();
            _message.options = options;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(ENTER_FULLSCREEN_ORDINAL, 1, 0L)),
                    new LocalFrameHostEnterFullscreenResponseParamsForwardToCallback(callback));
        }

        /**
         * Sends the empty 8-byte body. No reply is awaited, unlike enterFullscreen.
         */
        @Override
        public void exitFullscreen() {
            LocalFrameHostExitFullscreenParams _message =
                    new LocalFrameHostExitFullscreenParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(EXIT_FULLSCREEN_ORDINAL)));
        }

        /**
         * options may be null here, since this body writes it as nullable.
         */
        @Override
        public void fullscreenStateChanged(boolean isFullscreen, FullscreenOptions options) {
            LocalFrameHostFullscreenStateChangedParams _message =
                    new LocalFrameHostFullscreenStateChangedParams();
            _message.isFullscreen = isFullscreen;
            _message.options = options;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(FULLSCREEN_STATE_CHANGED_ORDINAL)));
        }

        /**
         * The argument goes into the field hadActivation; only the names differ.
         */
        @Override
        public void hadStickyUserActivationBeforeNavigationChanged(boolean hadStickyUserActivationBeforeNavigation) {
            LocalFrameHostHadStickyUserActivationBeforeNavigationChangedParams _message =
                    new LocalFrameHostHadStickyUserActivationBeforeNavigationChangedParams();
            _message.hadActivation = hadStickyUserActivationBeforeNavigation;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(HAD_STICKY_USER_ACTIVATION_BEFORE_NAVIGATION_CHANGED_ORDINAL)));
        }

        /**
         * Sends one flag under ordinal 8.
         */
        @Override
        public void setNeedsOcclusionTracking(boolean needsOcclusionTracking) {
            LocalFrameHostSetNeedsOcclusionTrackingParams _message =
                    new LocalFrameHostSetNeedsOcclusionTrackingParams();
            _message.needsOcclusionTracking = needsOcclusionTracking;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(SET_NEEDS_OCCLUSION_TRACKING_ORDINAL)));
        }

        /**
         * Sends one flag under ordinal 9.
         */
        @Override
        public void setVirtualKeyboardOverlayPolicy(boolean vkOverlaysContent) {
            LocalFrameHostSetVirtualKeyboardOverlayPolicyParams _message =
                    new LocalFrameHostSetVirtualKeyboardOverlayPolicyParams();
            _message.vkOverlaysContent = vkOverlaysContent;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(SET_VIRTUAL_KEYBOARD_OVERLAY_POLICY_ORDINAL)));
        }

        /**
         * Registers a forwarder around callback. callback receives the success flag once a reply
         * of type 38 with flags 6 decodes.
         */
        @Override
        public void runBeforeUnloadConfirm(boolean isReload, LocalFrameHost.RunBeforeUnloadConfirm_Response callback) {
            LocalFrameHostRunBeforeUnloadConfirmParams _message =
                    new LocalFrameHostRunBeforeUnloadConfirmParams();
            _message.isReload = isReload;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(RUN_BEFORE_UNLOAD_CONFIRM_ORDINAL, 1, 0L)),
                    new LocalFrameHostRunBeforeUnloadConfirmResponseParamsForwardToCallback(callback));
        }

        /**
         * themeColor may be null, since the body writes it as nullable.
         */
        @Override
        public void didChangeThemeColor(SkColor themeColor) {
            LocalFrameHostDidChangeThemeColorParams _message =
                    new LocalFrameHostDidChangeThemeColorParams();
            _message.themeColor = themeColor;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_CHANGE_THEME_COLOR_ORDINAL)));
        }

        /**
         * backgroundColor fills color and isColorOpaque fills opaque. Unlike themeColor,
         * backgroundColor is written as a required pointer.
         */
        @Override
        public void didChangeBackgroundColor(SkColor backgroundColor, boolean isColorOpaque) {
            LocalFrameHostDidChangeBackgroundColorParams _message =
                    new LocalFrameHostDidChangeBackgroundColorParams();
            _message.color = backgroundColor;
            _message.opaque = isColorOpaque;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_CHANGE_BACKGROUND_COLOR_ORDINAL)));
        }

        /**
         * validatedUrl is written as a required pointer.
         */
        @Override
        public void didFinishLoad(Url validatedUrl) {
            LocalFrameHostDidFinishLoadParams _message = new LocalFrameHostDidFinishLoadParams();
            _message.validatedUrl = validatedUrl;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_FINISH_LOAD_ORDINAL)));
        }

        /**
         * Register and unregister fill byte-identical bodies, so the ordinal, 3 here, is the only
         * difference.
         */
        @Override
        public void registerProtocolHandler(String scheme, Url url, boolean userGesture) {
            LocalFrameHostRegisterProtocolHandlerParams _message =
                    new LocalFrameHostRegisterProtocolHandlerParams();
            _message.scheme = scheme;
            _message.url = url;
            _message.userGesture = userGesture;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(REGISTER_PROTOCOL_HANDLER_ORDINAL)));
        }

        /**
         * Same fields and layout as registerProtocolHandler, sent under ordinal 4.
         */
        @Override
        public void unregisterProtocolHandler(String scheme, Url url, boolean userGesture) {
            LocalFrameHostUnregisterProtocolHandlerParams _message =
                    new LocalFrameHostUnregisterProtocolHandlerParams();
            _message.scheme = scheme;
            _message.url = url;
            _message.userGesture = userGesture;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(UNREGISTER_PROTOCOL_HANDLER_ORDINAL)));
        }

        /**
         * The double is sent exactly as given.
         */
        @Override
        public void didChangeLoadProgress(double progress) {
            LocalFrameHostDidChangeLoadProgressParams _message =
                    new LocalFrameHostDidChangeLoadProgressParams();
            _message.progress = progress;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_CHANGE_LOAD_PROGRESS_ORDINAL)));
        }

        /**
         * Both arguments go into the body, url at offset 8 and errorCode at 16.
         */
        @Override
        public void didFailLoadWithError(Url url, int errorCode) {
            LocalFrameHostDidFailLoadWithErrorParams _message =
                    new LocalFrameHostDidFailLoadWithErrorParams();
            _message.url = url;
            _message.errorCode = errorCode;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_FAIL_LOAD_WITH_ERROR_ORDINAL)));
        }

        /**
         * Sends the empty body under ordinal 14.
         */
        @Override
        public void didFocusFrame() {
            LocalFrameHostDidFocusFrameParams _message = new LocalFrameHostDidFocusFrameParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_FOCUS_FRAME_ORDINAL)));
        }

        /**
         * Sends the empty body under ordinal 15.
         */
        @Override
        public void didCallFocus() {
            LocalFrameHostDidCallFocusParams _message = new LocalFrameHostDidCallFocusParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_CALL_FOCUS_ORDINAL)));
        }

        /**
         * Both arguments are written as required pointers.
         */
        @Override
        public void scrollRectToVisibleInParentFrame(RectF rectToScroll, ScrollIntoViewParams params) {
            LocalFrameHostScrollRectToVisibleInParentFrameParams _message =
                    new LocalFrameHostScrollRectToVisibleInParentFrameParams();
            _message.rectToScroll = rectToScroll;
            _message.params = params;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(SCROLL_RECT_TO_VISIBLE_IN_PARENT_FRAME_ORDINAL)));
        }

        /**
         * The two enum ints are sent unchecked. The receiving Stub validates them while decoding.
         */
        @Override
        public void bubbleLogicalScrollInParentFrame(int direction, int granularity) {
            LocalFrameHostBubbleLogicalScrollInParentFrameParams _message =
                    new LocalFrameHostBubbleLogicalScrollInParentFrameParams();
            _message.direction = direction;
            _message.granularity = granularity;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(BUBBLE_LOGICAL_SCROLL_IN_PARENT_FRAME_ORDINAL)));
        }

        /**
         * openerFrameToken may be null, since the body writes it as nullable.
         */
        @Override
        public void didChangeOpener(LocalFrameToken openerFrameToken) {
            LocalFrameHostDidChangeOpenerParams _message =
                    new LocalFrameHostDidChangeOpenerParams();
            _message.openerFrameToken = openerFrameToken;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_CHANGE_OPENER_ORDINAL)));
        }

        /**
         * childFrameToken is stored in the field frameToken and written inline as a union.
         */
        @Override
        public void didChangeFramePolicy(FrameToken childFrameToken, FramePolicy framePolicy) {
            LocalFrameHostDidChangeFramePolicyParams _message =
                    new LocalFrameHostDidChangeFramePolicyParams();
            _message.frameToken = childFrameToken;
            _message.framePolicy = framePolicy;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_CHANGE_FRAME_POLICY_ORDINAL)));
        }

        /**
         * Same token-plus-pointer layout as didChangeFramePolicy, sent under ordinal 47.
         */
        @Override
        public void didChangeFrameOwnerProperties(
                FrameToken childFrameToken,
                FrameOwnerProperties frameOwnerProperties) {
            LocalFrameHostDidChangeFrameOwnerPropertiesParams _message =
                    new LocalFrameHostDidChangeFrameOwnerPropertiesParams();
            _message.frameToken = childFrameToken;
            _message.frameOwnerProperties = frameOwnerProperties;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_CHANGE_FRAME_OWNER_PROPERTIES_ORDINAL)));
        }

        /**
         * childCsp may be null. The token and the flag are always written.
         */
        @Override
        public void didChangeIframeAttributes(
                FrameToken childFrameToken,
                ContentSecurityPolicy childCsp,
                boolean isAlsoScriptSource) {
            LocalFrameHostDidChangeIframeAttributesParams _message =
                    new LocalFrameHostDidChangeIframeAttributesParams();
            _message.childFrameToken = childFrameToken;
            _message.childCsp = childCsp;
            _message.isAlsoScriptSource = isAlsoScriptSource;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_CHANGE_IFRAME_ATTRIBUTES_ORDINAL)));
        }

        /**
         * Both values are written as required pointers.
         */
        @Override
        public void capturePaintPreviewOfSubframe(Rect clipRect, UnguessableToken guid) {
            LocalFrameHostCapturePaintPreviewOfSubframeParams _message =
                    new LocalFrameHostCapturePaintPreviewOfSubframeParams();
            _message.clipRect = clipRect;
            _message.guid = guid;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(CAPTURE_PAINT_PREVIEW_OF_SUBFRAME_ORDINAL)));
        }

        /**
         * logLevel and lineNumber share one slot. msg is required, while sourceId and
         * untrustedStackTrace may be null.
         */
        @Override
        public void didAddMessageToConsole(int logLevel, BigString16 msg, int lineNumber, String16 sourceId, BigString16 untrustedStackTrace) {
            LocalFrameHostDidAddMessageToConsoleParams _message =
                    new LocalFrameHostDidAddMessageToConsoleParams();
            _message.logLevel = logLevel;
            _message.msg = msg;
            _message.lineNumber = lineNumber;
            _message.sourceId = sourceId;
            _message.untrustedStackTrace = untrustedStackTrace;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_ADD_MESSAGE_TO_CONSOLE_ORDINAL)));
        }

        /**
         * The caller's DownloadUrlParams becomes the single field of the body.
         */
        @Override
        public void downloadUrl(DownloadUrlParams params) {
            LocalFrameHostDownloadUrlParams _message = new LocalFrameHostDownloadUrlParams();
            _message.params = params;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DOWNLOAD_URL_ORDINAL)));
        }

        /**
         * The policy is sent unchecked; the check happens when the Stub decodes it.
         */
        @Override
        public void enforceInsecureRequestPolicy(int policy) {
            LocalFrameHostEnforceInsecureRequestPolicyParams _message =
                    new LocalFrameHostEnforceInsecureRequestPolicyParams();
            _message.policy = policy;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(ENFORCE_INSECURE_REQUEST_POLICY_ORDINAL)));
        }

        /**
         * set must not be null, since it is written with flags 0. An empty array is allowed.
         */
        @Override
        public void enforceInsecureNavigationsSet(int[] set) {
            LocalFrameHostEnforceInsecureNavigationsSetParams _message =
                    new LocalFrameHostEnforceInsecureNavigationsSetParams();
            _message.set = set;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(ENFORCE_INSECURE_NAVIGATIONS_SET_ORDINAL)));
        }

        /**
         * Forwards three associated endpoints, typed as NotSupported, under ordinal 44.
         */
        @Override
        public void createNewPopupWidget(
                AssociatedInterfaceRequestNotSupported widgetRequest,
                AssociatedInterfaceRequestNotSupported widgetHostRequest,
                AssociatedInterfaceNotSupported widgetClient) {
            LocalFrameHostCreateNewPopupWidgetParams _message =
                    new LocalFrameHostCreateNewPopupWidgetParams();
            _message.widget_request = widgetRequest;
            _message.widget_host_request = widgetHostRequest;
            _message.widget_client = widgetClient;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(CREATE_NEW_POPUP_WIDGET_ORDINAL)));
        }

        /**
         * The eight arguments map one to one onto fields. menuItems must not be null but may be
         * empty.
         */
        @Override
        public void showPopupMenu(
                PopupMenuClient popupClient,
                Rect bounds,
                int selectedIndex,
                double itemFontSize,
                int rightAlignment,
                MenuItem[] menuItems,
                boolean selectedMenuItem,
                boolean hideSelection) {
            LocalFrameHostShowPopupMenuParams _message =
                    new LocalFrameHostShowPopupMenuParams();
            _message.popupClient = popupClient;
            _message.bounds = bounds;
            _message.selectedIndex = selectedIndex;
            _message.itemFontSize = itemFontSize;
            _message.rightAlignment = rightAlignment;
            _message.menuItems = menuItems;
            _message.selectedMenuItem = selectedMenuItem;
            _message.hideSelection = hideSelection;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(SHOW_POPUP_MENU_ORDINAL)));
        }

        /**
         * Sends the associated client and the params struct under ordinal 45.
         */
        @Override
        public void showContextMenu(
                AssociatedInterfaceNotSupported contextMenuClient,
                UntrustworthyContextMenuParams params) {
            LocalFrameHostShowContextMenuParams _message =
                    new LocalFrameHostShowContextMenuParams();
            _message.contextMenuClient = contextMenuClient;
            _message.params = params;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(SHOW_CONTEXT_MENU_ORDINAL)));
        }

        /**
         * isEditable, focusRect and type fill editable, bounds and focusType.
         */
        @Override
        public void focusedElementChanged(boolean isEditable, Rect focusRect, int type) {
            LocalFrameHostFocusedElementChangedParams _message =
                    new LocalFrameHostFocusedElementChangedParams();
            _message.editable = isEditable;
            _message.bounds = focusRect;
            _message.focusType = type;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(FOCUSED_ELEMENT_CHANGED_ORDINAL)));
        }

        /**
         * Sends text, startOffset and range under ordinal 42.
         */
        @Override
        public void textSelectionChanged(BigString16 text, int startOffset, Range range) {
            LocalFrameHostTextSelectionChangedParams _message =
                    new LocalFrameHostTextSelectionChangedParams();
            _message.text = text;
            _message.startOffset = startOffset;
            _message.range = range;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(TEXT_SELECTION_CHANGED_ORDINAL)));
        }

        /**
         * Sends the interface request under ordinal 54 for the receiving side to bind.
         */
        @Override
        public void getKeepAliveHandleFactory(InterfaceRequest<KeepAliveHandleFactory> factory) {
            LocalFrameHostGetKeepAliveHandleFactoryParams _message =
                    new LocalFrameHostGetKeepAliveHandleFactoryParams();
            _message.factory = factory;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(GET_KEEP_ALIVE_HANDLE_FACTORY_ORDINAL)));
        }

        /**
         * The listener is encoded through CloseListener.MANAGER.
         */
        @Override
        public void setCloseListener(CloseListener closeListener) {
            LocalFrameHostSetCloseListenerParams _message =
                    new LocalFrameHostSetCloseListenerParams();
            _message.closeListener = closeListener;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(SET_CLOSE_LISTENER_ORDINAL)));
        }

        /**
         * Sends the empty body under ordinal 53.
         */
        @Override
        public void detach() {
            LocalFrameHostDetachParams _message = new LocalFrameHostDetachParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DETACH_ORDINAL)));
        }

        /**
         * Sends the timing struct under ordinal 33.
         */
        @Override
        public void forwardResourceTimingToParent(ResourceTimingInfo timing) {
            LocalFrameHostForwardResourceTimingToParentParams _message =
                    new LocalFrameHostForwardResourceTimingToParentParams();
            _message.timing = timing;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(FORWARD_RESOURCE_TIMING_TO_PARENT_ORDINAL)));
        }

        /**
         * Sends the empty body under ordinal 32.
         */
        @Override
        public void documentOnLoadCompleted() {
            LocalFrameHostDocumentOnLoadCompletedParams _message =
                    new LocalFrameHostDocumentOnLoadCompletedParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DOCUMENT_ON_LOAD_COMPLETED_ORDINAL)));
        }

        /**
         * Sends the empty body under ordinal 34.
         */
        @Override
        public void didDispatchDomContentLoadedEvent() {
            LocalFrameHostDidDispatchDomContentLoadedEventParams _message =
                    new LocalFrameHostDidDispatchDomContentLoadedEventParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_DISPATCH_DOM_CONTENT_LOADED_EVENT_ORDINAL)));
        }

        /**
         * Sends the empty body under ordinal 25.
         */
        @Override
        public void dispatchLoad() {
            LocalFrameHostDispatchLoadParams _message = new LocalFrameHostDispatchLoadParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DISPATCH_LOAD_ORDINAL)));
        }

        /**
         * offset may be negative or positive; it is written as a plain int.
         */
        @Override
        public void goToEntryAtOffset(int offset, boolean hasUserGesture) {
            LocalFrameHostGoToEntryAtOffsetParams _message =
                    new LocalFrameHostGoToEntryAtOffsetParams();
            _message.offset = offset;
            _message.hasUserGesture = hasUserGesture;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(GO_TO_ENTRY_AT_OFFSET_ORDINAL)));
        }

        /**
         * key is written as a required string.
         */
        @Override
        public void navigateToNavigationApiKey(String key, boolean isSameDocument) {
            LocalFrameHostNavigateToNavigationApiKeyParams _message =
                    new LocalFrameHostNavigateToNavigationApiKeyParams();
            _message.key = key;
            _message.isSameDocument = isSameDocument;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(NAVIGATE_TO_NAVIGATION_API_KEY_ORDINAL)));
        }

        /**
         * Sends the params struct under ordinal 30.
         */
        @Override
        public void handleAccessibilityFindInPageResult(FindInPageResultAxParams params) {
            LocalFrameHostHandleAccessibilityFindInPageResultParams _message =
                    new LocalFrameHostHandleAccessibilityFindInPageResultParams();
            _message.params = params;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(HANDLE_ACCESSIBILITY_FIND_IN_PAGE_RESULT_ORDINAL)));
        }

        /**
         * Sends the empty body under ordinal 31.
         */
        @Override
        public void handleAccessibilityFindInPageTermination() {
            LocalFrameHostHandleAccessibilityFindInPageTerminationParams _message =
                    new LocalFrameHostHandleAccessibilityFindInPageTerminationParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(HANDLE_ACCESSIBILITY_FIND_IN_PAGE_TERMINATION_ORDINAL)));
        }

        /**
         * parentFrameToken is written inline at offset 8, and srcdoc must not be null.
         */
        @Override
        public void didChangeSrcDoc(FrameToken parentFrameToken, String srcdoc) {
            LocalFrameHostDidChangeSrcDocParams _message =
                    new LocalFrameHostDidChangeSrcDocParams();
            _message.parentFrameToken = parentFrameToken;
            _message.srcdoc = srcdoc;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_CHANGE_SRC_DOC_ORDINAL)));
        }

        /**
         * Ordinals 57 and 58 share one body shape, so only the ordinal tells an updated scheme
         * from an inferred one.
         */
        @Override
        public void didUpdatePreferredColorScheme(int colorScheme) {
            LocalFrameHostDidUpdatePreferredColorSchemeParams _message =
                    new LocalFrameHostDidUpdatePreferredColorSchemeParams();
            _message.colorScheme = colorScheme;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_UPDATE_PREFERRED_COLOR_SCHEME_ORDINAL)));
        }

        /**
         * Same body shape as didUpdatePreferredColorScheme, sent under ordinal 58.
         */
        @Override
        public void didInferColorScheme(int colorScheme) {
            LocalFrameHostDidInferColorSchemeParams _message =
                    new LocalFrameHostDidInferColorSchemeParams();
            _message.colorScheme = colorScheme;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_INFER_COLOR_SCHEME_ORDINAL)));
        }

        /**
         * Both URLs are required. reason is sent unchecked and validated on decode.
         */
        @Override
        public void didBlockNavigation(Url blockedUrl, Url initialUrl, int reason) {
            LocalFrameHostDidBlockNavigationParams _message =
                    new LocalFrameHostDidBlockNavigationParams();
            _message.blockedUrl = blockedUrl;
            _message.initialUrl = initialUrl;
            _message.reason = reason;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_BLOCK_NAVIGATION_ORDINAL)));
        }

        /**
         * Sends the visibility enum unchecked under ordinal 10.
         */
        @Override
        public void visibilityChanged(int visibility) {
            LocalFrameHostVisibilityChangedParams _message =
                    new LocalFrameHostVisibilityChangedParams();
            _message.visibility = visibility;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(VISIBILITY_CHANGED_ORDINAL)));
        }

        /**
         * Sends the empty body under ordinal 5.
         */
        @Override
        public void didDisplayInsecureContent() {
            LocalFrameHostDidDisplayInsecureContentParams _message =
                    new LocalFrameHostDidDisplayInsecureContentParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_DISPLAY_INSECURE_CONTENT_ORDINAL)));
        }

        /**
         * Sends the empty body under ordinal 6.
         */
        @Override
        public void didContainInsecureFormAction() {
            LocalFrameHostDidContainInsecureFormActionParams _message =
                    new LocalFrameHostDidContainInsecureFormActionParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_CONTAIN_INSECURE_FORM_ACTION_ORDINAL)));
        }

        /**
         * present and disablerType share one slot of the body.
         */
        @Override
        public void suddenTerminationDisablerChanged(
                boolean present,
                int disablerType) {
            LocalFrameHostSuddenTerminationDisablerChangedParams _message =
                    new LocalFrameHostSuddenTerminationDisablerChangedParams();
            _message.present = present;
            _message.disablerType = disablerType;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(SUDDEN_TERMINATION_DISABLER_CHANGED_ORDINAL)));
        }

        /**
         * Sends one flag under ordinal 7.
         */
        @Override
        public void mainDocumentElementAvailable(boolean useCrossOriginSecurityPolicy) {
            LocalFrameHostMainDocumentElementAvailableParams _message =
                    new LocalFrameHostMainDocumentElementAvailableParams();
            _message.useCrossOriginSecurityPolicy = useCrossOriginSecurityPolicy;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(MAIN_DOCUMENT_ELEMENT_AVAILABLE_ORDINAL)));
        }

        /**
         * Sends ordinal 35 with a forwarder. callback receives no values; it runs only once a
         * valid reply of type 35 with flags 6 arrives.
         */
        @Override
        public void runModalAlertDialog(String16 alertMessage, boolean isGestureRegistered, LocalFrameHost.RunModalAlertDialog_Response callback) {
            LocalFrameHostRunModalAlertDialogParams _message =
                    new LocalFrameHostRunModalAlertDialogParams();
            _message.message = alertMessage;
            _message.isGestureRegistered = isGestureRegistered;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(RUN_MODAL_ALERT_DIALOG_ORDINAL, 1, 0L)),
                    new LocalFrameHostRunModalAlertDialogResponseParamsForwardToCallback(callback));
        }

        /**
         * Sends ordinal 36 with a forwarder, and callback receives yesWasPressed from the reply.
         */
        @Override
        public void runModalConfirmDialog(String16 alertMessage, boolean isGestureRegistered, LocalFrameHost.RunModalConfirmDialog_Response callback) {
            LocalFrameHostRunModalConfirmDialogParams _message =
                    new LocalFrameHostRunModalConfirmDialogParams();
            _message.message = alertMessage;
            _message.isGestureRegistered = isGestureRegistered;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(RUN_MODAL_CONFIRM_DIALOG_ORDINAL, 1, 0L)),
                    new LocalFrameHostRunModalConfirmDialogResponseParamsForwardToCallback(callback));
        }

        /**
         * Sends ordinal 37 with a forwarder, and callback receives the success flag and the reply
         * text. alertMessage and defaultValue are both required.
         */
        @Override
        public void runModalPromptDialog(String16 alertMessage, String16 defaultValue, boolean isGestureRegistered, LocalFrameHost.RunModalPromptDialog_Response callback) {
            LocalFrameHostRunModalPromptDialogParams _message =
                    new LocalFrameHostRunModalPromptDialogParams();
            _message.message = alertMessage;
            _message.defaultValue = defaultValue;
            _message.isGestureRegistered = isGestureRegistered;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(RUN_MODAL_PROMPT_DIALOG_ORDINAL, 1, 0L)),
                    new LocalFrameHostRunModalPromptDialogResponseParamsForwardToCallback(callback));
        }

        /**
         * candidates fills faviconUrls. It must not be null but may be empty.
         */
        @Override
        public void updateFaviconUrl(FaviconUrl[] candidates) {
            LocalFrameHostUpdateFaviconUrlParams _message =
                    new LocalFrameHostUpdateFaviconUrlParams();
            _message.faviconUrls = candidates;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(UPDATE_FAVICON_URL_ORDINAL)));
        }

        /**
         * title may be null, and direction is sent unchecked.
         */
        @Override
        public void updateTitle(String16 title, int direction) {
            LocalFrameHostUpdateTitleParams _message = new LocalFrameHostUpdateTitleParams();
            _message.title = title;
            _message.textDirection = direction;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(UPDATE_TITLE_ORDINAL)));
        }

        /**
         * Both enum ints are sent unchecked; the Stub checks them on decode.
         */
        @Override
        public void updateUserActivationState(int updateType, int modificationType) {
            LocalFrameHostUpdateUserActivationStateParams _message =
                    new LocalFrameHostUpdateUserActivationStateParams();
            _message.updateType = updateType;
            _message.modificationType = modificationType;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(UPDATE_USER_ACTIVATION_STATE_ORDINAL)));
        }

        /**
         * url, httpMethod and mimeType are required. requestDestination is validated only on
         * decode.
         */
        @Override
        public void didLoadResourceFromMemoryCache(Url url, String httpMethod, String mimeType, int requestDestination, boolean fromArchive) {
            LocalFrameHostDidLoadResourceFromMemoryCacheParams _message =
                    new LocalFrameHostDidLoadResourceFromMemoryCacheParams();
            _message.url = url;
            _message.httpMethod = httpMethod;
            _message.mimeType = mimeType;
            _message.requestDestination = requestDestination;
            _message.fromArchive = fromArchive;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(DID_LOAD_RESOURCE_FROM_MEMORY_CACHE_ORDINAL)));
        }

        /**
         * size is written as a required pointer.
         */
        @Override
        public void frameSizeChanged(Size size) {
            LocalFrameHostFrameSizeChangedParams _message =
                    new LocalFrameHostFrameSizeChangedParams();
            _message.size = size;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(FRAME_SIZE_CHANGED_ORDINAL)));
        }

        /**
         * delegatedCapability fills the field delegated_capability.
         */
        @Override
        public void receivedDelegatedCapability(int delegatedCapability) {
            LocalFrameHostReceivedDelegatedCapabilityParams _message =
                    new LocalFrameHostReceivedDelegatedCapabilityParams();
            _message.delegated_capability = delegatedCapability;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(RECEIVED_DELEGATED_CAPABILITY_ORDINAL)));
        }
    }

    /**
     * Two entry points. accept takes messages without a reply and acceptWithResponder takes those with one. Each
     * recognises only its own ordinals and returns false for everything else.
     */
    public static final class Stub extends Interface.Stub<LocalFrameHost> {

        /**
         * impl receives every decoded call, and getImpl() returns it in the handlers below.
         */
        public Stub(Core core, LocalFrameHost impl) {
            super(core, impl);
        }

        /**
         * Each case decodes the body first and calls impl only if decoding succeeds, so a
         * malformed body never reaches impl. The decoded struct is dropped once its fields are
         * passed on.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // This is the entry point for messages that expect no reply. The value handed to
                // the check is 4 when the header has the 4 bit and 0 otherwise. The reply-capable
                // entry point (acceptWithResponder) hands 5 or 1 instead, so the two paths judge the same header
                // bits differently.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    // A header that fails the check is refused before its type is looked at.
                    return false;
                }
                switch (header.getType()) {
                    // Pipe control message, handled by the helper with MANAGER rather than by
                    // impl.
                    case RUN_OR_CLOSE_PIPE_MESSAGE_ID: {
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    }
                    case EXIT_FULLSCREEN_ORDINAL: {
                        // The result is discarded, but decoding still rejects a body that is not a
                        // valid 8-byte struct before impl runs.
                        LocalFrameHostExitFullscreenParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().exitFullscreen();
                        return true;
                    }
                    case FULLSCREEN_STATE_CHANGED_ORDINAL: {
                        // options may be null here, as the body allows.
                        LocalFrameHostFullscreenStateChangedParams arg0DataAux =
                                LocalFrameHostFullscreenStateChangedParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().fullscreenStateChanged(arg0DataAux.isFullscreen, arg0DataAux.options);
                        return true;
                    }
                    case REGISTER_PROTOCOL_HANDLER_ORDINAL: {
                        // scheme, url and userGesture are handed to impl in parameter order.
                        LocalFrameHostRegisterProtocolHandlerParams arg0DataAux =
                                LocalFrameHostRegisterProtocolHandlerParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().registerProtocolHandler(arg0DataAux.scheme, arg0DataAux.url, arg0DataAux.userGesture);
                        return true;
                    }
                    case UNREGISTER_PROTOCOL_HANDLER_ORDINAL: {
                        // Same field set as register, handed to unregisterProtocolHandler instead.
                        LocalFrameHostUnregisterProtocolHandlerParams arg0DataAux =
                                LocalFrameHostUnregisterProtocolHandlerParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().unregisterProtocolHandler(arg0DataAux.scheme, arg0DataAux.url, arg0DataAux.userGesture);
                        return true;
                    }
                    case DID_DISPLAY_INSECURE_CONTENT_ORDINAL: {
                        // The empty body is decoded only for its header check.
                        LocalFrameHostDidDisplayInsecureContentParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didDisplayInsecureContent();
                        return true;
                    }
                    case DID_CONTAIN_INSECURE_FORM_ACTION_ORDINAL: {
                        LocalFrameHostDidContainInsecureFormActionParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didContainInsecureFormAction();
                        return true;
                    }
                    case MAIN_DOCUMENT_ELEMENT_AVAILABLE_ORDINAL: {
                        // The decoded flag is the only argument.
                        LocalFrameHostMainDocumentElementAvailableParams arg0DataAux =
                                LocalFrameHostMainDocumentElementAvailableParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().mainDocumentElementAvailable(arg0DataAux.useCrossOriginSecurityPolicy);
                        return true;
                    }
                    case SET_NEEDS_OCCLUSION_TRACKING_ORDINAL: {
                        LocalFrameHostSetNeedsOcclusionTrackingParams arg0DataAux =
                                LocalFrameHostSetNeedsOcclusionTrackingParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().setNeedsOcclusionTracking(arg0DataAux.needsOcclusionTracking);
                        return true;
                    }
                    case SET_VIRTUAL_KEYBOARD_OVERLAY_POLICY_ORDINAL: {
                        LocalFrameHostSetVirtualKeyboardOverlayPolicyParams arg0DataAux =
                                LocalFrameHostSetVirtualKeyboardOverlayPolicyParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().setVirtualKeyboardOverlayPolicy(arg0DataAux.vkOverlaysContent);
                        return true;
                    }
                    case VISIBILITY_CHANGED_ORDINAL: {
                        // visibility reaches impl after FrameVisibility's validate and mapping
                        // steps.
                        LocalFrameHostVisibilityChangedParams arg0DataAux =
                                LocalFrameHostVisibilityChangedParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().visibilityChanged(arg0DataAux.visibility);
                        return true;
                    }
                    case DID_CHANGE_THEME_COLOR_ORDINAL: {
                        // themeColor may be null when it reaches impl.
                        LocalFrameHostDidChangeThemeColorParams arg0DataAux =
                                LocalFrameHostDidChangeThemeColorParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didChangeThemeColor(arg0DataAux.themeColor);
                        return true;
                    }
                    case DID_CHANGE_BACKGROUND_COLOR_ORDINAL: {
                        LocalFrameHostDidChangeBackgroundColorParams arg0DataAux =
                                LocalFrameHostDidChangeBackgroundColorParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didChangeBackgroundColor(arg0DataAux.color, arg0DataAux.opaque);
                        return true;
                    }
                    case DID_FAIL_LOAD_WITH_ERROR_ORDINAL: {
                        // url and errorCode reach impl in parameter order, though the wire puts
                        // url first and the class declares errorCode first.
                        LocalFrameHostDidFailLoadWithErrorParams arg0DataAux =
                                LocalFrameHostDidFailLoadWithErrorParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didFailLoadWithError(arg0DataAux.url, arg0DataAux.errorCode);
                        return true;
                    }
                    case DID_FOCUS_FRAME_ORDINAL: {
                        LocalFrameHostDidFocusFrameParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didFocusFrame();
                        return true;
                    }
                    case DID_CALL_FOCUS_ORDINAL: {
                        LocalFrameHostDidCallFocusParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didCallFocus();
                        return true;
                    }
                    case ENFORCE_INSECURE_REQUEST_POLICY_ORDINAL: {
                        // policy reaches impl as mapped by toKnownValue.
                        LocalFrameHostEnforceInsecureRequestPolicyParams arg0DataAux =
                                LocalFrameHostEnforceInsecureRequestPolicyParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().enforceInsecureRequestPolicy(arg0DataAux.policy);
                        return true;
                    }
                    case ENFORCE_INSECURE_NAVIGATIONS_SET_ORDINAL: {
                        // The int array reaches impl with no per-element check. It is never null
                        // but may be empty.
                        LocalFrameHostEnforceInsecureNavigationsSetParams arg0DataAux =
                                LocalFrameHostEnforceInsecureNavigationsSetParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().enforceInsecureNavigationsSet(arg0DataAux.set);
                        return true;
                    }
                    case SUDDEN_TERMINATION_DISABLER_CHANGED_ORDINAL: {
                        // disablerType reaches impl as returned by normalize.
                        LocalFrameHostSuddenTerminationDisablerChangedParams arg0DataAux =
                                LocalFrameHostSuddenTerminationDisablerChangedParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().suddenTerminationDisablerChanged(arg0DataAux.present, arg0DataAux.disablerType);
                        return true;
                    }
                    case HAD_STICKY_USER_ACTIVATION_BEFORE_NAVIGATION_CHANGED_ORDINAL: {
                        LocalFrameHostHadStickyUserActivationBeforeNavigationChangedParams arg0DataAux =
                                LocalFrameHostHadStickyUserActivationBeforeNavigationChangedParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().hadStickyUserActivationBeforeNavigationChanged(arg0DataAux.hadActivation);
                        return true;
                    }
                    case SCROLL_RECT_TO_VISIBLE_IN_PARENT_FRAME_ORDINAL: {
                        LocalFrameHostScrollRectToVisibleInParentFrameParams arg0DataAux =
                                LocalFrameHostScrollRectToVisibleInParentFrameParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().scrollRectToVisibleInParentFrame(arg0DataAux.rectToScroll, arg0DataAux.params);
                        return true;
                    }
                    case BUBBLE_LOGICAL_SCROLL_IN_PARENT_FRAME_ORDINAL: {
                        // Both enums reach impl after their own validate and mapping steps.
                        LocalFrameHostBubbleLogicalScrollInParentFrameParams arg0DataAux =
                                LocalFrameHostBubbleLogicalScrollInParentFrameParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().bubbleLogicalScrollInParentFrame(arg0DataAux.direction, arg0DataAux.granularity);
                        return true;
                    }
                    case DID_BLOCK_NAVIGATION_ORDINAL: {
                        // reason reaches impl as mapped by NavigationBlockedReason.toKnownValue.
                        LocalFrameHostDidBlockNavigationParams arg0DataAux =
                                LocalFrameHostDidBlockNavigationParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didBlockNavigation(arg0DataAux.blockedUrl, arg0DataAux.initialUrl, arg0DataAux.reason);
                        return true;
                    }
                    case DID_CHANGE_LOAD_PROGRESS_ORDINAL: {
                        // progress is passed on without clamping.
                        LocalFrameHostDidChangeLoadProgressParams arg0DataAux =
                                LocalFrameHostDidChangeLoadProgressParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didChangeLoadProgress(arg0DataAux.progress);
                        return true;
                    }
                    case DID_FINISH_LOAD_ORDINAL: {
                        LocalFrameHostDidFinishLoadParams arg0DataAux =
                                LocalFrameHostDidFinishLoadParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didFinishLoad(arg0DataAux.validatedUrl);
                        return true;
                    }
                    case DISPATCH_LOAD_ORDINAL: {
                        LocalFrameHostDispatchLoadParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().dispatchLoad();
                        return true;
                    }
                    case GO_TO_ENTRY_AT_OFFSET_ORDINAL: {
                        // offset may be negative.
                        LocalFrameHostGoToEntryAtOffsetParams arg0DataAux =
                                LocalFrameHostGoToEntryAtOffsetParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().goToEntryAtOffset(arg0DataAux.offset, arg0DataAux.hasUserGesture);
                        return true;
                    }
                    case NAVIGATE_TO_NAVIGATION_API_KEY_ORDINAL: {
                        LocalFrameHostNavigateToNavigationApiKeyParams arg0DataAux =
                                LocalFrameHostNavigateToNavigationApiKeyParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().navigateToNavigationApiKey(arg0DataAux.key, arg0DataAux.isSameDocument);
                        return true;
                    }
                    case UPDATE_TITLE_ORDINAL: {
                        // title may be null when it reaches impl.
                        LocalFrameHostUpdateTitleParams arg0DataAux =
                                LocalFrameHostUpdateTitleParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().updateTitle(arg0DataAux.title, arg0DataAux.textDirection);
                        return true;
                    }
                    case UPDATE_USER_ACTIVATION_STATE_ORDINAL: {
                        // Both enums reach impl as returned by their fromValue calls.
                        LocalFrameHostUpdateUserActivationStateParams arg0DataAux =
                                LocalFrameHostUpdateUserActivationStateParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().updateUserActivationState(arg0DataAux.updateType, arg0DataAux.modificationType);
                        return true;
                    }
                    case HANDLE_ACCESSIBILITY_FIND_IN_PAGE_RESULT_ORDINAL: {
                        LocalFrameHostHandleAccessibilityFindInPageResultParams arg0DataAux =
                                LocalFrameHostHandleAccessibilityFindInPageResultParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().handleAccessibilityFindInPageResult(arg0DataAux.params);
                        return true;
                    }
                    case HANDLE_ACCESSIBILITY_FIND_IN_PAGE_TERMINATION_ORDINAL: {
                        LocalFrameHostHandleAccessibilityFindInPageTerminationParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().handleAccessibilityFindInPageTermination();
                        return true;
                    }
                    case DOCUMENT_ON_LOAD_COMPLETED_ORDINAL: {
                        LocalFrameHostDocumentOnLoadCompletedParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().documentOnLoadCompleted();
                        return true;
                    }
                    case FORWARD_RESOURCE_TIMING_TO_PARENT_ORDINAL: {
                        LocalFrameHostForwardResourceTimingToParentParams arg0DataAux =
                                LocalFrameHostForwardResourceTimingToParentParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().forwardResourceTimingToParent(arg0DataAux.timing);
                        return true;
                    }
                    case DID_DISPATCH_DOM_CONTENT_LOADED_EVENT_ORDINAL: {
                        LocalFrameHostDidDispatchDomContentLoadedEventParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didDispatchDomContentLoadedEvent();
                        return true;
                    }
                    case UPDATE_FAVICON_URL_ORDINAL: {
                        // faviconUrls is never null here but may be empty.
                        LocalFrameHostUpdateFaviconUrlParams arg0DataAux =
                                LocalFrameHostUpdateFaviconUrlParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().updateFaviconUrl(arg0DataAux.faviconUrls);
                        return true;
                    }
                    case DOWNLOAD_URL_ORDINAL: {
                        LocalFrameHostDownloadUrlParams arg0DataAux =
                                LocalFrameHostDownloadUrlParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().downloadUrl(arg0DataAux.params);
                        return true;
                    }
                    case FOCUSED_ELEMENT_CHANGED_ORDINAL: {
                        // focusType reaches impl as returned by FocusType.toInt.
                        LocalFrameHostFocusedElementChangedParams arg0DataAux =
                                LocalFrameHostFocusedElementChangedParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().focusedElementChanged(arg0DataAux.editable, arg0DataAux.bounds, arg0DataAux.focusType);
                        return true;
                    }
                    case TEXT_SELECTION_CHANGED_ORDINAL: {
                        LocalFrameHostTextSelectionChangedParams arg0DataAux =
                                LocalFrameHostTextSelectionChangedParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().textSelectionChanged(arg0DataAux.text, arg0DataAux.startOffset, arg0DataAux.range);
                        return true;
                    }
                    case SHOW_POPUP_MENU_ORDINAL: {
                        // All eight decoded fields go to impl in the order showPopupMenu declares
                        // them. menuItems is non-null but may be empty.
                        LocalFrameHostShowPopupMenuParams arg0DataAux =
                                LocalFrameHostShowPopupMenuParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().showPopupMenu(arg0DataAux.popupClient, arg0DataAux.bounds, arg0DataAux.selectedIndex,
                                arg0DataAux.itemFontSize, arg0DataAux.rightAlignment, arg0DataAux.menuItems,
                                arg0DataAux.selectedMenuItem, arg0DataAux.hideSelection);
                        return true;
                    }
                    case CREATE_NEW_POPUP_WIDGET_ORDINAL: {
                        // The three associated endpoints reach impl as NotSupported-typed values.
                        LocalFrameHostCreateNewPopupWidgetParams arg0DataAux =
                                LocalFrameHostCreateNewPopupWidgetParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().createNewPopupWidget(arg0DataAux.widget_request, arg0DataAux.widget_host_request,
                                arg0DataAux.widget_client);
                        return true;
                    }
                    case SHOW_CONTEXT_MENU_ORDINAL: {
                        LocalFrameHostShowContextMenuParams arg0DataAux =
                                LocalFrameHostShowContextMenuParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().showContextMenu(arg0DataAux.contextMenuClient, arg0DataAux.params);
                        return true;
                    }
                    case DID_LOAD_RESOURCE_FROM_MEMORY_CACHE_ORDINAL: {
                        // requestDestination reaches impl as returned by
                        // RequestDestination.toValue.
                        LocalFrameHostDidLoadResourceFromMemoryCacheParams arg0DataAux =
                                LocalFrameHostDidLoadResourceFromMemoryCacheParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didLoadResourceFromMemoryCache(arg0DataAux.url, arg0DataAux.httpMethod,
                                arg0DataAux.mimeType, arg0DataAux.requestDestination, arg0DataAux.fromArchive);
                        return true;
                    }
                    case DID_CHANGE_FRAME_OWNER_PROPERTIES_ORDINAL: {
                        LocalFrameHostDidChangeFrameOwnerPropertiesParams arg0DataAux =
                                LocalFrameHostDidChangeFrameOwnerPropertiesParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didChangeFrameOwnerProperties(arg0DataAux.frameToken, arg0DataAux.frameOwnerProperties);
                        return true;
                    }
                    case DID_CHANGE_OPENER_ORDINAL: {
                        // openerFrameToken may be null.
                        LocalFrameHostDidChangeOpenerParams arg0DataAux =
                                LocalFrameHostDidChangeOpenerParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didChangeOpener(arg0DataAux.openerFrameToken);
                        return true;
                    }
                    case DID_CHANGE_FRAME_POLICY_ORDINAL: {
                        LocalFrameHostDidChangeFramePolicyParams arg0DataAux =
                                LocalFrameHostDidChangeFramePolicyParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didChangeFramePolicy(arg0DataAux.frameToken, arg0DataAux.framePolicy);
                        return true;
                    }
                    case DID_CHANGE_IFRAME_ATTRIBUTES_ORDINAL: {
                        // childCsp may be null when it reaches impl.
                        LocalFrameHostDidChangeIframeAttributesParams arg0DataAux =
                                LocalFrameHostDidChangeIframeAttributesParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didChangeIframeAttributes(arg0DataAux.childFrameToken, arg0DataAux.childCsp, arg0DataAux.isAlsoScriptSource);
                        return true;
                    }
                    case CAPTURE_PAINT_PREVIEW_OF_SUBFRAME_ORDINAL: {
                        LocalFrameHostCapturePaintPreviewOfSubframeParams arg0DataAux =
                                LocalFrameHostCapturePaintPreviewOfSubframeParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().capturePaintPreviewOfSubframe(arg0DataAux.clipRect, arg0DataAux.guid);
                        return true;
                    }
                    case SET_CLOSE_LISTENER_ORDINAL: {
                        // The listener reaches impl as built by CloseListener.MANAGER.
                        LocalFrameHostSetCloseListenerParams arg0DataAux =
                                LocalFrameHostSetCloseListenerParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().setCloseListener(arg0DataAux.closeListener);
                        return true;
                    }
                    case DETACH_ORDINAL: {
                        LocalFrameHostDetachParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().detach();
                        return true;
                    }
                    case GET_KEEP_ALIVE_HANDLE_FACTORY_ORDINAL: {
                        // impl receives the interface request to bind.
                        LocalFrameHostGetKeepAliveHandleFactoryParams arg0DataAux =
                                LocalFrameHostGetKeepAliveHandleFactoryParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().getKeepAliveHandleFactory(arg0DataAux.factory);
                        return true;
                    }
                    case DID_ADD_MESSAGE_TO_CONSOLE_ORDINAL: {
                        // sourceId and untrustedStackTrace may be null. msg is always present, and
                        // the two ints always carry values.
                        LocalFrameHostDidAddMessageToConsoleParams arg0DataAux =
                                LocalFrameHostDidAddMessageToConsoleParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didAddMessageToConsole(arg0DataAux.logLevel, arg0DataAux.msg, arg0DataAux.lineNumber, arg0DataAux.sourceId,
                                arg0DataAux.untrustedStackTrace);
                        return true;
                    }
                    case FRAME_SIZE_CHANGED_ORDINAL: {
                        LocalFrameHostFrameSizeChangedParams arg0DataAux =
                                LocalFrameHostFrameSizeChangedParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().frameSizeChanged(arg0DataAux.size);
                        return true;
                    }
                    case DID_UPDATE_PREFERRED_COLOR_SCHEME_ORDINAL: {
                        // colorScheme reaches impl as returned by PreferredColorScheme.toValue.
                        LocalFrameHostDidUpdatePreferredColorSchemeParams arg0DataAux =
                                LocalFrameHostDidUpdatePreferredColorSchemeParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didUpdatePreferredColorScheme(arg0DataAux.colorScheme);
                        return true;
                    }
                    case DID_INFER_COLOR_SCHEME_ORDINAL: {
                        // Same decoding as the ordinal 57 case, routed to didInferColorScheme.
                        LocalFrameHostDidInferColorSchemeParams arg0DataAux =
                                LocalFrameHostDidInferColorSchemeParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didInferColorScheme(arg0DataAux.colorScheme);
                        return true;
                    }
                    case DID_CHANGE_SRC_DOC_ORDINAL: {
                        // parentFrameToken was decoded from the inline union.
                        LocalFrameHostDidChangeSrcDocParams arg0DataAux =
                                LocalFrameHostDidChangeSrcDocParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().didChangeSrcDoc(arg0DataAux.parentFrameToken, arg0DataAux.srcdoc);
                        return true;
                    }
                    case RECEIVED_DELEGATED_CAPABILITY_ORDINAL: {
                        // The mapped capability value is the only argument.
                        LocalFrameHostReceivedDelegatedCapabilityParams arg0DataAux =
                                LocalFrameHostReceivedDelegatedCapabilityParams.deserializeMessage(messageWithHeader.getPayload());
                        getImpl().receivedDelegatedCapability(arg0DataAux.delegated_capability);
                        return true;
                    }
                    // The ordinals that take a reply (EnterFullscreen, the three modal dialogs and
                    // RunBeforeUnloadConfirm) have no case here. They fall through to false
                    // together with unknown ordinals and are served only by acceptWithResponder.
                    default: {
                        break;
                    }
                }
                // Reached only through the default case, for types this path does not serve.
                return false;
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error, and the message is refused with
                // false. impl is not called.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Entry point for messages that expect a reply. messageReceiver is where replies go. Each
         * reply case gives impl a ProxyToResponder bound to it, to the Core and to the request's
         * id, and returns true once impl has that responder.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // isSync is true when the header has the 4 bit, and the check then expects 5
                // rather than 1.
                boolean isSync = header.hasFlag(4);
                if (!header.validateHeader(isSync ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case RUN_MESSAGE_ID: {
                        // Control run message, answered by the helper through messageReceiver
                        // rather than by impl.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, messageReceiver);
                    }
                    case ENTER_FULLSCREEN_ORDINAL: {
                        LocalFrameHostEnterFullscreenParams arg0DataAux =
                                LocalFrameHostEnterFullscreenParams.deserializeMessage(messageWithHeader.getPayload());
                        // The responder keeps header.getRequestId(), so the reply it sends later
                        // carries this request's id. If impl never calls it, no reply is sent.
                        getImpl().enterFullscreen(arg0DataAux.options, new LocalFrameHostEnterFullscreenResponseParamsProxyToResponder(
                                getCore(), messageReceiver, header.getRequestId()));
                        // true means the call was dispatched, not answered. The answer goes out
                        // whenever impl calls the responder.
                        return true;
                    }
                    case RUN_MODAL_ALERT_DIALOG_ORDINAL: {
                        LocalFrameHostRunModalAlertDialogParams arg0DataAux =
                                LocalFrameHostRunModalAlertDialogParams.deserializeMessage(messageWithHeader.getPayload());
                        // Alert requests get a responder whose call takes no arguments.
                        getImpl().runModalAlertDialog(arg0DataAux.message, arg0DataAux.isGestureRegistered,
                                new LocalFrameHostRunModalAlertDialogResponseParamsProxyToResponder(
                                        getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    case RUN_MODAL_CONFIRM_DIALOG_ORDINAL: {
                        LocalFrameHostRunModalConfirmDialogParams arg0DataAux =
                                LocalFrameHostRunModalConfirmDialogParams.deserializeMessage(messageWithHeader.getPayload());
                        // The confirm responder sends yesWasPressed back under the same id.
                        getImpl().runModalConfirmDialog(arg0DataAux.message, arg0DataAux.isGestureRegistered,
                                new LocalFrameHostRunModalConfirmDialogResponseParamsProxyToResponder(
                                        getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    case RUN_MODAL_PROMPT_DIALOG_ORDINAL: {
                        LocalFrameHostRunModalPromptDialogParams arg0DataAux =
                                LocalFrameHostRunModalPromptDialogParams.deserializeMessage(messageWithHeader.getPayload());
                        // The prompt responder sends both the flag and the text back in one reply.
                        getImpl().runModalPromptDialog(arg0DataAux.message, arg0DataAux.defaultValue,
                                arg0DataAux.isGestureRegistered,
                                new LocalFrameHostRunModalPromptDialogResponseParamsProxyToResponder(
                                        getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    case RUN_BEFORE_UNLOAD_CONFIRM_ORDINAL: {
                        LocalFrameHostRunBeforeUnloadConfirmParams arg0DataAux =
                                LocalFrameHostRunBeforeUnloadConfirmParams.deserializeMessage(messageWithHeader.getPayload());
                        // isReload is passed first, then the responder.
                        getImpl().runBeforeUnloadConfirm(arg0DataAux.isReload,
                                new LocalFrameHostRunBeforeUnloadConfirmResponseParamsProxyToResponder(
                                        getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    // Every ordinal that has no reply lands here on this path and is refused with
                    // false, even though accept would accept it.
                    default: {
                        break;
                    }
                }
                // Reached by every type without a case on this path.
                return false;
            } catch (DeserializationException e) {
                // As in accept, the error is printed to standard error and the message is refused.
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
