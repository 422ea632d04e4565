/*
 * Implements the wire side of AppBannerService, which has a single one-way method. The Proxy sends
 * displayAppBanner as an empty message of type 0. The Stub checks the header, validates the empty
 * payload and calls the implementation. Control messages of type -2 arrive without a responder and
 * those of type -1 with one; both go to the control helpers with MANAGER, and any other type is
 * rejected.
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

class AppBannerService_Internal {
    /**
     * Also exposed as AppBannerService.MANAGER, which the controller's request struct uses to
     * encode and read the service handle.
     */
    public static final Interface.Manager<AppBannerService, AppBannerService.Proxy> MANAGER = new Interface.Manager<AppBannerService, AppBannerService.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.AppBannerService";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public AppBannerService[] buildArray(int size) {
            return new AppBannerService[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AppBannerService impl) {
            return new Stub(core, impl);
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements AppBannerService.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.AppBannerService
        public void displayAppBanner() {
            AppBannerServiceDisplayAppBannerParams _message = new AppBannerServiceDisplayAppBannerParams();
            // Type 0 with no flags: the message is sent and no reply is awaited.
            ServiceMessage _message2 = _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0));
            getProxyHandler().getMessageReceiver().accept(_message2);
        }
    }

    public static final class Stub extends Interface.Stub<AppBannerService> {
        public Stub(Core core, AppBannerService impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way messages carry no response flags, so flags must be 0, or 4 when flag 4
                // is set.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int e = header.getType();
                if (e == -2) {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(AppBannerService_Internal.MANAGER, messageWithHeader);
                }
                if (e != 0) {
                    return false;
                }
                // The result is discarded; decoding only validates the 8-byte header before
                // displayAppBanner is called.
                AppBannerServiceDisplayAppBannerParams.decodeMessage(messageWithHeader.getPayload());
                getImpl().displayAppBanner();
                return true;
            } catch (DeserializationException e2) {
                // Errors are printed and turned into false, so a malformed message never reaches
                // the implementation.
                System.err.println(e2.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // displayAppBanner has no reply, so only type -1 control messages are served with
                // a responder.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int e = header.getType();
                if (e != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), AppBannerService_Internal.MANAGER, messageWithHeader, responder);
            } catch (DeserializationException e2) {
                System.err.println(e2.toString());
                return false;
            }
        }
    }

    /**
     * Payload for displayAppBanner: only an 8-byte struct header, at version 0.
     */
    public static final class AppBannerServiceDisplayAppBannerParams extends Struct {
        public static final DataHeader[] STRUCT_HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader STRUCT_HEADER = STRUCT_HEADERS[0];

        public AppBannerServiceDisplayAppBannerParams(int version) {
            super(8, version);
        }

        public AppBannerServiceDisplayAppBannerParams() {
            this(0);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(STRUCT_HEADER);
        }

        public static AppBannerServiceDisplayAppBannerParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The finally block restores the depth counter whether or not header validation
            // throws.
            decoder0.increaseStackDepth();
            try {
                return new AppBannerServiceDisplayAppBannerParams(decoder0.readAndValidateDataHeader(STRUCT_HEADERS).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AppBannerServiceDisplayAppBannerParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    public AppBannerService_Internal() {
    }
}
