/*
 * Implements the wire side of AppBannerEvent. The Proxy turns bannerAccepted and bannerDismissed
 * into one-way messages of type 0 and 1, and the Stub decodes them and calls the implementation.
 * Neither call has a reply, so the Stub's responder path serves only control messages of type -1,
 * while its plain path also takes control messages of type -2. bannerAccepted carries one string,
 * while bannerDismissed carries a struct that holds only its header. MANAGER names the interface
 * and builds the Proxy and Stub.
 */
package org.chromium.blink.mojom;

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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class AppBannerEvent_Internal {
    /**
     * Passed to the control helpers by the Stub, and used to build proxies and stubs for pipes of
     * this interface.
     */
    public static final Interface.Manager<AppBannerEvent, AppBannerEvent.Proxy> MANAGER = new Interface.Manager<AppBannerEvent, AppBannerEvent.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.AppBannerEvent";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public AppBannerEvent[] buildArray(int size) {
            return new AppBannerEvent[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AppBannerEvent impl) {
            return new Stub(core, impl);
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements AppBannerEvent.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.AppBannerEvent
        public void bannerAccepted(String bannerId) {
            AppBannerEventBannerAcceptedParams _message = new AppBannerEventBannerAcceptedParams();
            _message.bannerId = bannerId;
            // The header has only a type, 0 here, with no flags, so no reply is expected.
            ServiceMessage _message2 = _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0));
            getProxyHandler().getMessageReceiver().accept(_message2);
        }

        @Override // org.chromium.blink.mojom.AppBannerEvent
        public void bannerDismissed() {
            AppBannerEventBannerDismissedParams _message = new AppBannerEventBannerDismissedParams();
            // Type 1 tells dismissal apart from acceptance; the payload carries no fields.
            ServiceMessage _message2 = _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1));
            getProxyHandler().getMessageReceiver().accept(_message2);
        }
    }

    public static final class Stub extends Interface.Stub<AppBannerEvent> {
        public Stub(Core core, AppBannerEvent impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Both methods are one-way, so flags must be 0, or 4 when flag 4 is set.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int e = header.getType();
                // Type -2 control messages are handled by the helper's run-or-close-pipe handler
                // instead of the implementation.
                if (e == -2) {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(AppBannerEvent_Internal.MANAGER, messageWithHeader);
                }
                if (e == 0) {
                    // Decoding checks that bannerId is present before the implementation sees it.
                    AppBannerEventBannerAcceptedParams data = AppBannerEventBannerAcceptedParams.decodeMessage(messageWithHeader.getPayload());
                    getImpl().bannerAccepted(data.bannerId);
                    return true;
                } else if (e != 1) {
                    return false;
                } else {
                    // The decoded struct is discarded; decoding still validates the header before
                    // bannerDismissed runs.
                    AppBannerEventBannerDismissedParams.decodeMessage(messageWithHeader.getPayload());
                    getImpl().bannerDismissed();
                    return true;
                }
            } catch (DeserializationException e2) {
                System.err.println(e2.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // No method here expects a reply, so only control messages of type -1 are valid;
                // every other type returns false.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int e = header.getType();
                if (e != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), AppBannerEvent_Internal.MANAGER, messageWithHeader, responder);
            } catch (DeserializationException e2) {
                System.err.println(e2.toString());
                return false;
            }
        }
    }

    /**
     * bannerAccepted payload of 16 bytes: the struct header plus a non-nullable string pointer at
     * offset 8.
     */
    public static final class AppBannerEventBannerAcceptedParams extends Struct {
        public static final DataHeader[] STRUCT_HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_HEADER = STRUCT_HEADERS[0];
        public String bannerId;

        public AppBannerEventBannerAcceptedParams(int version) {
            super(16, version);
        }

        public AppBannerEventBannerAcceptedParams() {
            this(0);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(STRUCT_HEADER).encode(this.bannerId, 8, false);
        }

        public static AppBannerEventBannerAcceptedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth is restored in finally, so a thrown decode error leaves the decoder's counter
            // balanced.
            decoder0.increaseStackDepth();
            try {
                AppBannerEventBannerAcceptedParams result = new AppBannerEventBannerAcceptedParams(decoder0.readAndValidateDataHeader(STRUCT_HEADERS).elementsOrVersion);
                result.bannerId = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AppBannerEventBannerAcceptedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    /**
     * bannerDismissed payload: just the 8-byte header, with no fields.
     */
    public static final class AppBannerEventBannerDismissedParams extends Struct {
        public static final DataHeader[] STRUCT_HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader STRUCT_HEADER = STRUCT_HEADERS[0];

        public AppBannerEventBannerDismissedParams(int version) {
            super(8, version);
        }

        public AppBannerEventBannerDismissedParams() {
            this(0);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder0) {
            // Only the header is placed; there are no fields after it.
            encoder0.getEncoderAtDataOffset(STRUCT_HEADER);
        }

        public static AppBannerEventBannerDismissedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                return new AppBannerEventBannerDismissedParams(decoder0.readAndValidateDataHeader(STRUCT_HEADERS).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AppBannerEventBannerDismissedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    public AppBannerEvent_Internal() {
    }
}
