/*
 * Defines the wire format for a ten-method message-pipe interface. A Proxy turns each call into a
 * params struct, serializes it under an ordinal header and sends it. A Stub checks the header,
 * decodes the struct chosen by that ordinal and calls the implementation. Each struct writes its
 * fields at fixed byte offsets after an 8-byte data header and reads them back at the same
 * offsets, so encode and decode must change together. Two calls, ordinals 2 and 7, expect a reply:
 * the Proxy registers a ForwardToCallback receiver for it, and the Stub gives the implementation a
 * ProxyToResponder that sends the answer back under the same ordinal and request id.
 */
package org.chromium.blink.mojom;

import org.chromium.cc.mojom.BrowserControlsState;
import org.chromium.gfx.mojom.Point;
import org.chromium.gfx.mojom.Rect;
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
import org.chromium.network.mojom.CrossOriginOpenerPolicyReporterParams;
import org.chromium.url.internal.mojom.Origin;

/* package */ class LocalMainFrame_Internal {


    /**
     * MANAGER ties the interface name and version to construction of the Proxy and the Stub. The
     * Stub also passes it to InterfaceControlMessagesHelper, so control messages on ordinals -1
     * and -2 are answered from the values returned here.
     */
    public static final Interface.Manager<LocalMainFrame, LocalMainFrame.Proxy> MANAGER = new Interface.Manager<LocalMainFrame, LocalMainFrame.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.LocalMainFrame";
        }

        @Override
        public int getVersion() {
            // Interface version reported through MANAGER. It is separate from the struct versions
            // in each VERSION_ARRAY, which all list only version 0.
            return 0;
        }

        @Override
        public LocalMainFrame[] buildArray(int size) {
            // Lets generic binding code allocate a typed LocalMainFrame array without reflection.
            return new LocalMainFrame[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The proxy sends everything through the given MessageReceiverWithResponder; it keeps
            // no other connection state.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, LocalMainFrame impl) {
            return new Stub(core, impl);
        }

    };

    public LocalMainFrame_Internal() {}



    /**
     * Request struct for ordinal 9, sent by Proxy.setViewportSize. Layout: the 8-byte header,
     * topState at 8..12, bottomState at 12..16, and animate in bit 0 of byte 16. Those 17 bytes
     * are padded to the 8-byte multiple 24, which is STRUCT_SIZE.
     */
    public static final class LocalMainFrameUpdateBrowserControlsStateParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        /**
         * The single (size 24, version 0) entry is what readAndValidateDataHeader checks the
         * incoming header against. DEFAULT_STRUCT_INFO is the same entry and is what encode
         * writes.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int topState;
        public int bottomState;
        public boolean animate;

        public LocalMainFrameUpdateBrowserControlsStateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameUpdateBrowserControlsStateParams() {
            this(0);
        }

        /**
         * A null decoder yields null rather than an exception. Otherwise the header is validated
         * first, the struct is created with the version taken from that header, and each field is
         * read at the same offset encode used.
         */
        public static LocalMainFrameUpdateBrowserControlsStateParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            LocalMainFrameUpdateBrowserControlsStateParams result;
            // Paired with decreaseStackDepth() in the finally block, so decreaseStackDepth() runs even when a field throws partway
            // through decoding.
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // The instance carries the version read from the wire, not 0, so a caller can see
                // which layout the sender declared.
                result = new LocalMainFrameUpdateBrowserControlsStateParams(mainDataHeader.elementsOrVersion);
                {
                    result.topState = decoder0.readInt(8);
                    // Each enum int is checked by BrowserControlsState.validate and then passed
                    // through toKnownValue before it reaches the implementation. The Proxy does
                    // not check these values when encoding, so this is the only check they get.
                    BrowserControlsState.validate(result.topState);
                    result.topState = BrowserControlsState.toKnownValue(result.topState);
                }
                {
                    result.bottomState = decoder0.readInt(12);
                    BrowserControlsState.validate(result.bottomState);
                    result.bottomState = BrowserControlsState.toKnownValue(result.bottomState);
                }
                {
                    // readBoolean(16, 0) reads bit 0 of the byte at offset 16. Any further
                    // booleans would share that byte in bits 1 to 7 rather than take new bytes.
                    result.animate = decoder0.readBoolean(16, 0);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }
        /**
         * The Stub calls this on a message payload; it wraps the payload in a fresh Decoder and
         * defers to decode.
         */
        public static LocalMainFrameUpdateBrowserControlsStateParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes the DEFAULT_STRUCT_INFO header (24 bytes, version 0)
            // and returns an encoder for this struct's body. The offsets below are relative to the
            // struct start, exactly as in decode. The header always says version 0, whatever
            // version this instance was built with.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.topState, 8);
            encoder0.encode(this.bottomState, 12);
            // Encoded at byte 16, bit 0, the same place decode reads it. Moving either offset
            // alone would make the other side read the padding.
            encoder0.encode(this.animate, 16, 0);
        }


    }



    /**
     * Request struct for ordinal 8, sent by Proxy.postMessage. It holds two pointer slots, at 8
     * and 16, each 8 bytes, so the size is 24. Both nested structs are stored out of line.
     */
    public static final class LocalMainFrameForwardMessageFromHostParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public TransferableMessage message;
        public Origin source;

        public LocalMainFrameForwardMessageFromHostParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameForwardMessageFromHostParams() {
            this(0);
        }

        public static LocalMainFrameForwardMessageFromHostParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            LocalMainFrameForwardMessageFromHostParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameForwardMessageFromHostParams(mainDataHeader.elementsOrVersion);
                {
                    // readPointer follows the relative pointer stored at offset 8 and returns a
                    // decoder for the nested struct. That decoder goes to
                    // TransferableMessage.decode. The false argument marks the pointer as
                    // non-nullable.
                    result.message = TransferableMessage.decode(decoder0.readPointer(8, false));
                }
                {
                    result.source = Origin.decode(decoder0.readPointer(16, false));
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }
        public static LocalMainFrameForwardMessageFromHostParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Only the pointer slot lives at offset 8. The encoder places the nested struct's
            // bytes after this struct's body.
            encoder0.encode(this.message, 8, false);
            encoder0.encode(this.source, 16, false);
        }


    }



    /**
     * The reply sender for ordinal 7. The Stub builds one per incoming activatePortal request and
     * captures the responder and that request's id. When the implementation later calls
     * call(result), the answer is serialized and pushed to the responder.
     */
    public static class LocalMainFrameOnPortalActivatedResponseParamsProxyToResponder implements LocalMainFrame.OnPortalActivated_Response {

        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public LocalMainFrameOnPortalActivatedResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer result) {
            // The Integer is unboxed into the int field, so a null result throws
            // NullPointerException before anything is sent.
            LocalMainFrameOnPortalActivatedResponseParams _response = new LocalMainFrameOnPortalActivatedResponseParams();
            _response.result = result;
            // Type 7 matches the request ordinal, and flag 2 marks the message as a response. The
            // captured requestId lets the calling side match the reply to its pending call. The
            // ForwardToCallback below validates this same (7, 2) pair.
            ServiceMessage _result = _response.serializeWithHeader(core, new MessageHeader(7, 2, requestId));
            messageReceiver.accept(_result);
        }

    }


    /**
     * The receiving end of the ordinal 7 reply. Proxy.activatePortal passes one as the responder,
     * so the reply's int result is handed to the caller's callback.
     */
    public static class LocalMainFrameOnPortalActivatedResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final LocalMainFrame.OnPortalActivated_Response callback;

        public LocalMainFrameOnPortalActivatedResponseParamsForwardToCallback(LocalMainFrame.OnPortalActivated_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage receivedMessage = message.asServiceMessage();
                // Only a header of type 7 with the response flag 2 is accepted. Any other header
                // returns false and the callback is never invoked.
                if (!receivedMessage.getHeader().validateHeader(7, 2)) {
                    return false;
                }
                // The decoded int is autoboxed to Integer for callback.call. If decodeMessage
                // throws, control goes to the catch block below and the callback is skipped.
                LocalMainFrameOnPortalActivatedResponseParams _response = LocalMainFrameOnPortalActivatedResponseParams.decodeMessage(receivedMessage.getPayload());
                callback.call(_response.result);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply is reported only as false; the callback is not called with a
                // default value.
                return false;
            }
        }

    }



    /**
     * Response struct for ordinal 7: one enum int at offset 8. The header plus 4 bytes is 12,
     * padded to 16.
     */
    public static final class LocalMainFrameOnPortalActivatedResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int result;

        public LocalMainFrameOnPortalActivatedResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameOnPortalActivatedResponseParams() {
            this(0);
        }

        public static LocalMainFrameOnPortalActivatedResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            LocalMainFrameOnPortalActivatedResponseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameOnPortalActivatedResponseParams(mainDataHeader.elementsOrVersion);
                {
                    result.result = decoder0.readInt(8);
                    // The result is checked with PortalActivateResult.validate and then mapped
                    // through toValue. This is unlike the browser-controls fields, which use
                    // toKnownValue.
                    PortalActivateResult.validate(result.result);
                    result.result = PortalActivateResult.toValue(result.result);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }
        public static LocalMainFrameOnPortalActivatedResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.result, 8);
        }


    }



    /**
     * Request struct for ordinal 7, sent by Proxy.activatePortal. Slots: token pointer at 8,
     * associated interface at 16, associated request at 24, message pointer at 32, and the long
     * nonce at 40..48. That ends exactly on 48, so no padding is added.
     */
    public static final class LocalMainFrameOnPortalActivatedParams extends Struct {

        private static final int STRUCT_SIZE = 48;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(48, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PortalToken portalToken;
        /**
         * Both associated fields are read with the decoder's readAssociated...NotSupported methods
         * at 16 and 24, and written back at the same offsets. The false argument marks them
         * non-nullable, as with the pointers.
         */
        public AssociatedInterfaceNotSupported associatedInterface;
        public AssociatedInterfaceRequestNotSupported associatedRequest;
        public TransferableMessage message;
        public long nonce;

        public LocalMainFrameOnPortalActivatedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameOnPortalActivatedParams() {
            this(0);
        }

        public static LocalMainFrameOnPortalActivatedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            LocalMainFrameOnPortalActivatedParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameOnPortalActivatedParams(mainDataHeader.elementsOrVersion);
                {
                    // Non-nullable pointer at offset 8. Its nested struct is decoded by
                    // PortalToken.decode from the decoder that readPointer returns.
                    result.portalToken = PortalToken.decode(decoder0.readPointer(8, false));
                }
                {
                    result.associatedInterface = decoder0.readAssociatedServiceInterfaceNotSupported(16, false);
                }
                {
                    result.associatedRequest = decoder0.readAssociatedInterfaceRequestNotSupported(24, false);
                }
                {
                    result.message = TransferableMessage.decode(decoder0.readPointer(32, false));
                }
                {
                    // The nonce is read back as a 64-bit value at 40, matching the encoder's
                    // encode(nonce, 40).
                    result.nonce = decoder0.readLong(40);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }
        public static LocalMainFrameOnPortalActivatedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.portalToken, 8, false);
            encoder0.encode(this.associatedInterface, 16, false);
            encoder0.encode(this.associatedRequest, 24, false);
            encoder0.encode(this.message, 32, false);
            encoder0.encode(this.nonce, 40);
        }


    }



    /**
     * Request struct for ordinal 6, sent by Proxy.setCrossOriginOpenerPolicy. The token is stored
     * inline from offset 8 up to 24, where the reporter-params pointer starts. That gives 8 + 16 +
     * 8 = 32 bytes.
     */
    public static final class LocalMainFrameInstallCoopAccessMonitorParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FrameToken frameToken;
        public CrossOriginOpenerPolicyReporterParams reporterParams;

        public LocalMainFrameInstallCoopAccessMonitorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameInstallCoopAccessMonitorParams() {
            this(0);
        }

        public static LocalMainFrameInstallCoopAccessMonitorParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            LocalMainFrameInstallCoopAccessMonitorParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameInstallCoopAccessMonitorParams(mainDataHeader.elementsOrVersion);
                {
                    // Unlike the other fields, the token is decoded in place from the decoder at
                    // offset 8 rather than through a pointer. Its encoder call encode() mirrors this.
                    result.frameToken = FrameToken.decode(decoder0, 8);
                }
                {
                    // The pointer sits at 24, not 16, because the inline token occupies bytes
                    // 8..24. If the token's size changed, this offset and the one in encode would
                    // both have to move.
                    result.reporterParams = CrossOriginOpenerPolicyReporterParams.decode(decoder0.readPointer(24, false));
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }
        public static LocalMainFrameInstallCoopAccessMonitorParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.frameToken, 8, false);
            encoder0.encode(this.reporterParams, 24, false);
        }


    }



    /**
     * Request struct for ordinal 5, sent by Proxy.setWindowRect: a single non-nullable Rect
     * pointer at offset 8, giving 16 bytes.
     */
    public static final class LocalMainFrameZoomToFindInPageRectParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Rect rect;

        public LocalMainFrameZoomToFindInPageRectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameZoomToFindInPageRectParams() {
            this(0);
        }

        public static LocalMainFrameZoomToFindInPageRectParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            LocalMainFrameZoomToFindInPageRectParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameZoomToFindInPageRectParams(mainDataHeader.elementsOrVersion);
                {
                    result.rect = Rect.decode(decoder0.readPointer(8, false));
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }
        public static LocalMainFrameZoomToFindInPageRectParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.rect, 8, false);
        }


    }



    /**
     * Request struct for ordinal 4, sent by Proxy.didBeginPrinting. It has no fields, so its 8
     * bytes are the header alone, and decoding only validates that header.
     */
    public static final class LocalMainFrameEnablePreferredSizeChangedModeParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LocalMainFrameEnablePreferredSizeChangedModeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameEnablePreferredSizeChangedModeParams() {
            this(0);
        }

        public static LocalMainFrameEnablePreferredSizeChangedModeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            LocalMainFrameEnablePreferredSizeChangedModeParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameEnablePreferredSizeChangedModeParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }
        public static LocalMainFrameEnablePreferredSizeChangedModeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            // Only the header is written. The returned encoder is not kept because there is no
            // body to fill.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }


    }



    /**
     * Request struct for ordinal 3, sent by Proxy.setHasFocus. The flag sits in bit 0 of byte 8;
     * those 9 bytes are padded to 16.
     */
    public static final class LocalMainFrameSetInitialFocusParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean focus;

        public LocalMainFrameSetInitialFocusParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameSetInitialFocusParams() {
            this(0);
        }

        public static LocalMainFrameSetInitialFocusParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            LocalMainFrameSetInitialFocusParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameSetInitialFocusParams(mainDataHeader.elementsOrVersion);
                {
                    result.focus = decoder0.readBoolean(8, 0);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }
        public static LocalMainFrameSetInitialFocusParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.focus, 8, 0);
        }


    }



    /**
     * The reply sender for ordinal 2. call() takes no arguments and sends an empty response struct
     * under type 2, flag 2 and the captured request id, so the caller learns only that the close
     * finished.
     */
    public static class LocalMainFrameClosePageResponseParamsProxyToResponder implements LocalMainFrame.ClosePage_Response {

        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public LocalMainFrameClosePageResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call() {
            LocalMainFrameClosePageResponseParams _response = new LocalMainFrameClosePageResponseParams();
            ServiceMessage _result = _response.serializeWithHeader(core, new MessageHeader(2, 2, requestId));
            messageReceiver.accept(_result);
        }

    }


    /**
     * The receiving end of the ordinal 2 reply, registered by Proxy.closePage. Once the header is
     * (2, 2), the callback fires without the payload being decoded; the response struct has no
     * fields to read and defines no decode.
     */
    public static class LocalMainFrameClosePageResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final LocalMainFrame.ClosePage_Response callback;

        public LocalMainFrameClosePageResponseParamsForwardToCallback(LocalMainFrame.ClosePage_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage receivedMessage = message.asServiceMessage();
                if (!receivedMessage.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                callback.call();
                return true;
            } catch (DeserializationException e) {
                // Only asServiceMessage or header handling can raise the exception here, since no
                // payload is decoded. In that case the callback is skipped.
                return false;
            }
        }

    }



    /**
     * The empty response body for ordinal 2: 8 bytes of header. Only encode is defined, because
     * the receiving side checks just the header.
     */
    public static final class LocalMainFrameClosePageResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LocalMainFrameClosePageResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameClosePageResponseParams() {
            this(0);
        }


        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }


    }



    /**
     * Request struct for ordinal 2, sent by Proxy.closePage. It is empty, yet the Stub still
     * decodes it so a malformed header is rejected before the implementation runs.
     */
    public static final class LocalMainFrameClosePageParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LocalMainFrameClosePageParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameClosePageParams() {
            this(0);
        }

        public static LocalMainFrameClosePageParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            LocalMainFrameClosePageParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameClosePageParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }
        public static LocalMainFrameClosePageParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }


    }



    /**
     * Request struct for ordinal 1, sent by Proxy.setPageZoom. It holds a 4-byte float at offset
     * 8; 12 bytes are padded to 16.
     */
    public static final class LocalMainFrameSetScaleFactorParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public float scaleFactor;

        public LocalMainFrameSetScaleFactorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameSetScaleFactorParams() {
            this(0);
        }

        public static LocalMainFrameSetScaleFactorParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            LocalMainFrameSetScaleFactorParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameSetScaleFactorParams(mainDataHeader.elementsOrVersion);
                {
                    // readFloat reads the 4 bytes that encode wrote with encode(scaleFactor, 8).
                    result.scaleFactor = decoder0.readFloat(8);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }
        public static LocalMainFrameSetScaleFactorParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.scaleFactor, 8);
        }


    }



    /**
     * Request struct for ordinal 0, sent by Proxy.showPopupWindow. It holds two non-nullable
     * pointers, Point at 8 and Rect at 16, giving 24 bytes.
     */
    public static final class LocalMainFrameAnimateDoubleTapZoomParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Point point;
        public Rect rect;

        public LocalMainFrameAnimateDoubleTapZoomParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public LocalMainFrameAnimateDoubleTapZoomParams() {
            this(0);
        }

        public static LocalMainFrameAnimateDoubleTapZoomParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            LocalMainFrameAnimateDoubleTapZoomParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new LocalMainFrameAnimateDoubleTapZoomParams(mainDataHeader.elementsOrVersion);
                {
                    result.point = Point.decode(decoder0.readPointer(8, false));
                }
                {
                    result.rect = Rect.decode(decoder0.readPointer(16, false));
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }
        public static LocalMainFrameAnimateDoubleTapZoomParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.point, 8, false);
            encoder0.encode(this.rect, 16, false);
        }


    }



    /**
     * Client side of the interface. Fire-and-forget calls go through accept, and the two calls with
     * callbacks go through acceptWithResponder with a responder.
     */
    public static final class Proxy extends Interface.AbstractProxy implements LocalMainFrame.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sends ordinal 0 with the point and rect in the struct the Stub decodes for case 0. The
         * one-argument MessageHeader carries no flags, so the message passes the Stub's accept
         * check and no reply is expected.
         */
        @Override
        public void showPopupWindow(Point point, Rect rect) {
            LocalMainFrameAnimateDoubleTapZoomParams _message = new LocalMainFrameAnimateDoubleTapZoomParams();
            _message.point = point;
            _message.rect = rect;
            // The ordinal in each header must equal the case label that the Stub's accept switch uses
            // for the same struct.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        /**
         * Sends ordinal 1. The float goes out unchecked, and the Stub's decode does not
         * range-check it either.
         */
        @Override
        public void setPageZoom(float scaleFactor) {
            LocalMainFrameSetScaleFactorParams _message = new LocalMainFrameSetScaleFactorParams();
            _message.scaleFactor = scaleFactor;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        /**
         * The callback is wrapped in a ForwardToCallback and passed as the responder, so the empty
         * (2, 2) reply ends in callback.call(). The request id given here is 0L.
         */
        @Override
        public void closePage(LocalMainFrame.ClosePage_Response callback) {
            LocalMainFrameClosePageParams _message = new LocalMainFrameClosePageParams();
            // Flag 1 sends this through acceptWithResponder with a responder, and the Stub only dispatches ordinal
            // 2 in its acceptWithResponder switch. Sending it through accept would reach no case and be refused.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0L)),
                    new LocalMainFrameClosePageResponseParamsForwardToCallback(callback));
        }

        /**
         * Sends ordinal 3 with the focus flag, without expecting a reply.
         */
        @Override
        public void setHasFocus(boolean focus) {
            LocalMainFrameSetInitialFocusParams _message = new LocalMainFrameSetInitialFocusParams();
            _message.focus = focus;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        /**
         * Sends ordinal 4 with the empty struct, so only the 8-byte header travels in the payload.
         */
        @Override
        public void didBeginPrinting() {
            LocalMainFrameEnablePreferredSizeChangedModeParams _message = new LocalMainFrameEnablePreferredSizeChangedModeParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }

        /**
         * Sends ordinal 5 with the rect, which must be non-null because the struct encodes it as a
         * non-nullable pointer.
         */
        @Override
        public void setWindowRect(Rect rect) {
            LocalMainFrameZoomToFindInPageRectParams _message = new LocalMainFrameZoomToFindInPageRectParams();
            _message.rect = rect;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5)));
        }

        /**
         * Sends ordinal 6. The token is encoded inline and the reporter params go out of line;
         * both are marked non-nullable.
         */
        @Override
        public void setCrossOriginOpenerPolicy(FrameToken frameToken, CrossOriginOpenerPolicyReporterParams reporterParams) {
            LocalMainFrameInstallCoopAccessMonitorParams _message = new LocalMainFrameInstallCoopAccessMonitorParams();
            _message.frameToken = frameToken;
            _message.reporterParams = reporterParams;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6)));
        }

        /**
         * The only call besides closePage that expects a reply. It sends ordinal 7 with the
         * expects-response flag and registers a ForwardToCallback, so the decoded int result
         * reaches the callback.
         */
        @Override
        public void activatePortal(PortalToken portalToken, AssociatedInterfaceNotSupported associatedInterface,
                AssociatedInterfaceRequestNotSupported associatedRequest, TransferableMessage message, long nonce,
                LocalMainFrame.OnPortalActivated_Response callback) {
            LocalMainFrameOnPortalActivatedParams _message = new LocalMainFrameOnPortalActivatedParams();
            _message.portalToken = portalToken;
            _message.associatedInterface = associatedInterface;
            _message.associatedRequest = associatedRequest;
            _message.message = message;
            _message.nonce = nonce;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(7, 1, 0L)),
                    new LocalMainFrameOnPortalActivatedResponseParamsForwardToCallback(callback));
        }

        /**
         * Sends ordinal 8 with the message and its source origin, both as non-nullable pointers.
         */
        @Override
        public void postMessage(TransferableMessage message, Origin source) {
            LocalMainFrameForwardMessageFromHostParams _message = new LocalMainFrameForwardMessageFromHostParams();
            _message.message = message;
            _message.source = source;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(8)));
        }

        /**
         * Sends ordinal 9. The two ints are not validated here; the receiving Stub's decode runs
         * them through BrowserControlsState.validate.
         */
        @Override
        public void setViewportSize(int topState, int bottomState, boolean animate) {
            LocalMainFrameUpdateBrowserControlsStateParams _message = new LocalMainFrameUpdateBrowserControlsStateParams();
            _message.topState = topState;
            _message.bottomState = bottomState;
            _message.animate = animate;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(9)));
        }

    }

    /**
     * Server side. It decodes each incoming message and calls the implementation returned by getImpl().
     */
    public static final class Stub extends Interface.Stub<LocalMainFrame> {
        public Stub(Core core, LocalMainFrame impl) {
            super(core, impl);
        }

        /**
         * Handles the messages that expect a reply: control messages on ordinal -1, plus ordinals
         * 2 and 7. The responder passed in is kept inside a ProxyToResponder, so the
         * implementation can answer after this method returns.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage receivedMessage = message.asServiceMessage();
                MessageHeader header = receivedMessage.getHeader();
                // Headers are accepted only with the flag set given for this path: 5 when hasFlag(4)
                // holds, otherwise 1. Any other flags return false before the ordinal is read.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    case -1:
                    {
                        // Control requests on -1 are handed to the helper along with MANAGER and
                        // the responder. Whatever the helper returns becomes this method's return
                        // value.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), LocalMainFrame_Internal.MANAGER, receivedMessage, responder);
                    }
                    case 7:
                    {
                        // If the payload fails to decode, the exception jumps to the catch below,
                        // so activatePortal is never called with partial data.
                        LocalMainFrameOnPortalActivatedParams data = LocalMainFrameOnPortalActivatedParams.decodeMessage(receivedMessage.getPayload());

                                    // The responder and the request id from header.getRequestId() are wrapped
                                    // so the implementation's answer is routed back to the same
                                    // request.
                                    getImpl().activatePortal(data.portalToken, data.associatedInterface, data.associatedRequest, data.message, data.nonce, new LocalMainFrameOnPortalActivatedResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));

                        return true;
                    }
                    case 2:
                    {
                        // The decoded struct is discarded because it has no fields. The call
                        // exists only so a bad header raises DeserializationException before
                        // closePage runs.
                        LocalMainFrameClosePageParams.decodeMessage(receivedMessage.getPayload());

                                    getImpl().closePage(new LocalMainFrameClosePageResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));

                        return true;
                    }
                    default:
                        // Every ordinal other than -1, 2 and 7 is refused on this path, including
                        // all the fire-and-forget ordinals.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and reported as false instead of
                // being rethrown. The caller decides what a false return means for the pipe.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles the messages that expect no reply: control messages on ordinal -2 and ordinals
         * 0, 1, 3, 4, 5, 6, 8 and 9. Each case decodes its struct and forwards the fields to the
         * implementation in struct order.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage receivedMessage = message.asServiceMessage();
                MessageHeader header = receivedMessage.getHeader();
                // The flags here are 4 or 0, one lower than in acceptWithResponder, which keeps reply-expecting
                // messages out of this path.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                    {
                        // Control messages on -2 carry no responder, so the helper either runs
                        // them or closes the pipe, using MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(LocalMainFrame_Internal.MANAGER, receivedMessage);
                    }
                    case 9:
                    {
                        LocalMainFrameUpdateBrowserControlsStateParams data = LocalMainFrameUpdateBrowserControlsStateParams.decodeMessage(receivedMessage.getPayload());

                                    // topState and bottomState arrive here already validated and
                                    // normalized by the struct's decode.
                                    getImpl().setViewportSize(data.topState, data.bottomState, data.animate);

                        return true;
                    }
                    case 8:
                    {
                        LocalMainFrameForwardMessageFromHostParams data = LocalMainFrameForwardMessageFromHostParams.decodeMessage(receivedMessage.getPayload());

                                    getImpl().postMessage(data.message, data.source);

                        return true;
                    }
                    case 6:
                    {
                        LocalMainFrameInstallCoopAccessMonitorParams data = LocalMainFrameInstallCoopAccessMonitorParams.decodeMessage(receivedMessage.getPayload());

                                    getImpl().setCrossOriginOpenerPolicy(data.frameToken, data.reporterParams);

                        return true;
                    }
                    case 5:
                    {
                        LocalMainFrameZoomToFindInPageRectParams data = LocalMainFrameZoomToFindInPageRectParams.decodeMessage(receivedMessage.getPayload());

                                    getImpl().setWindowRect(data.rect);

                        return true;
                    }
                    case 4:
                    {
                        // The result is discarded because the struct is empty; decoding still
                        // rejects a malformed header before didBeginPrinting is called.
                        LocalMainFrameEnablePreferredSizeChangedModeParams.decodeMessage(receivedMessage.getPayload());

                                    getImpl().didBeginPrinting();

                        return true;
                    }
                    case 3:
                    {
                        LocalMainFrameSetInitialFocusParams data = LocalMainFrameSetInitialFocusParams.decodeMessage(receivedMessage.getPayload());

                                    getImpl().setHasFocus(data.focus);

                        return true;
                    }
                    case 1:
                    {
                        LocalMainFrameSetScaleFactorParams data = LocalMainFrameSetScaleFactorParams.decodeMessage(receivedMessage.getPayload());

                                    getImpl().setPageZoom(data.scaleFactor);

                        return true;
                    }
                    case 0:
                    {
                        // The struct for ordinal 0 holds a point and a rect, which go to
                        // showPopupWindow in that order.
                        LocalMainFrameAnimateDoubleTapZoomParams data = LocalMainFrameAnimateDoubleTapZoomParams.decodeMessage(receivedMessage.getPayload());

                                    getImpl().showPopupWindow(data.point, data.rect);

                        return true;
                    }
                    default:
                        // Unknown ordinals, and ordinals 2 and 7 that arrive without the responder
                        // path, return false and reach no implementation method.
                        return false;
                }
            } catch (DeserializationException e) {
                // As in acceptWithResponder, the failure is printed and turned into false, and the
                // implementation method for that ordinal is not invoked.
                System.err.println(e.toString());
                return false;
            }
        }
    }

}
