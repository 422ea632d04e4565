/*
 * Implements the wire side of the AppBannerController interface with the Mojo Java bindings. The
 * Proxy serializes a requestBannerPrompt call (a service handle, an event request and an array of
 * platform strings) and sends it expecting a reply. The Stub decodes that message on the receiving
 * side and calls the implementation. The reply goes back through a responder object that
 * serializes an integer reply with the original request id. On the caller side, a forwarding
 * receiver decodes that reply, validates it as an AppBannerPromptReply and hands it to the
 * caller's callback. MANAGER ties these together by naming the interface and building proxies and
 * stubs.
 */
package org.chromium.blink.mojom;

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

class AppBannerController_Internal {
    /**
     * Shared by Proxy and Stub: its name and version 0 identify the interface, and the Stub passes
     * it to the control-message helpers so control messages are answered for this interface.
     */
    public static final Interface.Manager<AppBannerController, AppBannerController.Proxy> MANAGER = new Interface.Manager<AppBannerController, AppBannerController.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.AppBannerController";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public AppBannerController[] buildArray(int size) {
            return new AppBannerController[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AppBannerController impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Receives the reply on the calling side; Proxy.requestBannerPrompt registers it through
     * acceptWithResponder, so accept runs when the matching response arrives.
     */
    public static class AppBannerControllerBannerPromptRequestResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final AppBannerController.BannerPromptRequest_Response mCallback;

        public AppBannerControllerBannerPromptRequestResponseParamsForwardToCallback(AppBannerController.BannerPromptRequest_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a header of type 0, the requestBannerPrompt ordinal, with flags 2 is taken
                // as this reply; anything else returns false and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                // Decoding also range-checks reply, so a value outside 0..1 throws
                // DeserializationException, lands in the catch below and the callback is never
                // called.
                AppBannerControllerBannerPromptRequestResponseParams response = AppBannerControllerBannerPromptRequestResponseParams.decodeMessage(messageWithHeader.getPayload());
                this.mCallback.respond(Integer.valueOf(response.reply));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation as its callback; it holds the responder and request id of one
     * incoming call so the answer goes back to the right caller.
     */
    public static class AppBannerControllerBannerPromptRequestResponseParamsProxyToResponder implements AppBannerController.BannerPromptRequest_Response {
        public final Core mCore;
        public final long mRequestId;
        public final MessageReceiver mReceiver;

        public AppBannerControllerBannerPromptRequestResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.mCore = core;
            this.mReceiver = receiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.blink.mojom.AppBannerController.BannerPromptRequest_Response
        public void respond(Integer reply) {
            AppBannerControllerBannerPromptRequestResponseParams _response = new AppBannerControllerBannerPromptRequestResponseParams();
            // reply is unboxed here, so the implementation must pass a non-null Integer.
            _response.reply = reply.intValue();
            // Echoing mRequestId with flags 2 lets the calling side pair this reply with its
            // pending request; for example, request id 7 produces a reply header of type 0, flags
            // 2, id 7.
            ServiceMessage _messageWithHeader =  _response.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId));
            this.mReceiver.accept(_messageWithHeader);
        }
    }

    /**
     * Used by code holding the remote end of the pipe; each call becomes one message on the proxy
     * handler's receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements AppBannerController.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.AppBannerController
        public void requestBannerPrompt(AppBannerService service, InterfaceRequest<AppBannerEvent> eventRequest, String[] platforms, AppBannerController.BannerPromptRequest_Response callback) {
            AppBannerControllerBannerPromptRequestParams _message = new AppBannerControllerBannerPromptRequestParams();
            _message.service = service;
            _message.eventRequest = eventRequest;
            _message.platforms = platforms;
            // Type 0 is this method's ordinal and flags 1 marks that a reply is expected; the
            // request id is written as 0 here, and the callback travels separately through
            // acceptWithResponder.
            ServiceMessage _message2 = _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L));
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message2, new AppBannerControllerBannerPromptRequestResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Receives messages from the pipe, checks each header and dispatches to the implementation or
     * to the control-message helpers.
     */
    public static final class Stub extends Interface.Stub<AppBannerController> {
        public Stub(Core core, AppBannerController impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // requestBannerPrompt needs a reply, so without a responder only a control message
                // of type -2 is valid; flag 4 is tolerated alongside flags 0, and any other type
                // returns false.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int e = header.getType();
                if (e != -2) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(AppBannerController_Internal.MANAGER, messageWithHeader);
            } catch (DeserializationException e2) {
                // Decoding errors are printed and reported as false rather than thrown to the
                // pipe's reader.
                System.err.println(e2.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages here must carry flag 1, optionally with flag 4; type -1 goes to the
                // control helper, type 0 is the prompt request and any other type is rejected.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int e = header.getType();
                if (e != -1) {
                    if (e != 0) {
                        return false;
                    }
                    // Decoding checks the service, the event request and every platform string as
                    // non-null; a failure throws before the implementation is called, so it never
                    // sees a partial request.
                    AppBannerControllerBannerPromptRequestParams data = AppBannerControllerBannerPromptRequestParams.decodeMessage(messageWithHeader.getPayload());
                    ((AppBannerController) getImpl()).requestBannerPrompt(data.service, data.eventRequest, data.platforms, new AppBannerControllerBannerPromptRequestResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                    return true;
                }
                // Type -1 is passed with the responder to the control helper's run handler.
                return InterfaceControlMessagesHelper.handleRun(getCore(), AppBannerController_Internal.MANAGER, messageWithHeader, responder);
            } catch (DeserializationException e2) {
                System.err.println(e2.toString());
                return false;
            }
        }
    }

    /**
     * Request payload of 32 bytes: an 8-byte struct header, then service at offset 8, eventRequest
     * at 16 and the platforms array pointer at 24.
     */
    public static final class AppBannerControllerBannerPromptRequestParams extends Struct {
        public static final DataHeader[] STRUCT_HEADERS = {new DataHeader(32, 0)};
        public static final DataHeader STRUCT_HEADER = STRUCT_HEADERS[0];
        public AppBannerService service;
        public InterfaceRequest<AppBannerEvent> eventRequest;
        public String[] platforms;

        /**
         * version comes from the decoded header; STRUCT_HEADERS lists only version 0 with size 32.
         */
        public AppBannerControllerBannerPromptRequestParams(int version) {
            super(32, version);
        }

        public AppBannerControllerBannerPromptRequestParams() {
            this(0);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(STRUCT_HEADER);
            // Both handles are written as non-nullable; service also takes
            // AppBannerService.MANAGER, which the encoder uses for that interface.
            encoder1.encode(this.service, 8, false, AppBannerService.MANAGER);
            encoder1.encode(this.eventRequest, 16, false);
            if (this.platforms != null) {
                // Each string is an 8-byte pointer after the array's 8-byte header, so element i
                // sits at i*8+8; for three platforms the pointers are at 8, 16 and 24.
                Encoder encoder2 = encoder1.encodePointerArray(this.platforms.length, 24, -1);
                int i = 0;
                while (true) {
                    String[] strArr = this.platforms;
                    if (i >= strArr.length) {
                        return;
                    }
                    encoder2.encode(strArr[i], (i * 8) + 8, false);
                    i++;
                }
            } else {
                encoder1.encodeNullPointer(24, false);
            }
        }

        public static AppBannerControllerBannerPromptRequestParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The depth counter bounds nesting; the finally block decrements it on both success
            // and exception, so it stays balanced.
            decoder0.increaseStackDepth();
            try {
                // Reading the header checks size and version against STRUCT_HEADERS, and the
                // version it holds is kept on the result.
                AppBannerControllerBannerPromptRequestParams result = new AppBannerControllerBannerPromptRequestParams(decoder0.readAndValidateDataHeader(STRUCT_HEADERS).elementsOrVersion);
                result.service = decoder0.readServiceInterface(8, false, AppBannerService.MANAGER);
                result.eventRequest = decoder0.readInterfaceRequest(16, false);
                // platforms must be present, and each element is read as a non-null string at the
                // same offsets the encoder used.
                Decoder decoder1 = decoder0.readPointer(24, false);
                DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
                result.platforms = new String[si.elementsOrVersion];
                for (int i1 = 0; i1 < si.elementsOrVersion; i1++) {
                    result.platforms[i1] = decoder1.readString((i1 * 8) + 8, false);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AppBannerControllerBannerPromptRequestParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    /**
     * Reply payload of 16 bytes: the 8-byte struct header plus the int reply at offset 8.
     */
    public static final class AppBannerControllerBannerPromptRequestResponseParams extends Struct {
        public static final DataHeader[] STRUCT_HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_HEADER = STRUCT_HEADERS[0];
        public int reply;

        public AppBannerControllerBannerPromptRequestResponseParams(int version) {
            super(16, version);
        }

        public AppBannerControllerBannerPromptRequestResponseParams() {
            this(0);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(STRUCT_HEADER).encode(this.reply, 8);
        }

        public static AppBannerControllerBannerPromptRequestResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                AppBannerControllerBannerPromptRequestResponseParams result = new AppBannerControllerBannerPromptRequestResponseParams(decoder0.readAndValidateDataHeader(STRUCT_HEADERS).elementsOrVersion);
                result.reply = decoder0.readInt(8);
                // Only 0 and 1 pass; normalize then returns the value unchanged.
                AppBannerPromptReply.validate(result.reply);
                result.reply = AppBannerPromptReply.normalize(result.reply);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AppBannerControllerBannerPromptRequestResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    public AppBannerController_Internal() {
    }
}
