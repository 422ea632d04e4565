/*
 * Carries the three one-way ContentSecurityNotifier calls over mojo messages. Proxy fills a params
 * struct for each call, serializes it under a header holding the method's ordinal and hands it to
 * the message receiver; Stub validates the header, switches on that ordinal, deserializes the
 * matching params struct and calls the implementation. Manager a ties together the interface name,
 * version 0 and the Proxy, Stub and array factories, and Stub passes it to
 * InterfaceControlMessagesHelper for control messages. Proxy and Stub share the ordinal constants,
 * and each params struct's decode and encode must agree on offsets and flags.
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
import org.chromium.url.mojom.Url;

class ContentSecurityNotifier_Internal {
    /**
     * a builds Proxy and Stub for this interface and is the manager both Stub methods pass along
     * with control messages.
     */
    public static final Interface.Manager<ContentSecurityNotifier, ContentSecurityNotifier.Proxy> a = new Interface.Manager<ContentSecurityNotifier, ContentSecurityNotifier.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.ContentSecurityNotifier";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, ContentSecurityNotifier impl) {
            return new Stub(core, impl);
        }

        @Override
        public ContentSecurityNotifier[] buildArray(int size) {
            return new ContentSecurityNotifier[size];
        }
    };

    /**
     * Proxy stamps these numbers into each MessageHeader and Stub.accept switches on them, so
     * routing depends only on the number, not on the order methods are declared in
     * ContentSecurityNotifier.
     */
    private static final int NOTIFY_CONTENT_WITH_CERTIFICATE_ERRORS_RAN_ORDINAL = 0;

    private static final int NOTIFY_CONTENT_WITH_CERTIFICATE_ERRORS_DISPLAYED_ORDINAL = 1;

    private static final int NOTIFY_INSECURE_CONTENT_RAN_ORDINAL = 2;

    public ContentSecurityNotifier_Internal() {
    }

    /**
     * Every method here sends through accept and never supplies a responder, so no reply is
     * awaited.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ContentSecurityNotifier.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void notifyContentWithCertificateErrorsRan() {
            // The params struct has no fields; ordinal 0 in the header is all that tells Stub
            // which method was called.
            ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams _message = new ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams();
            // serializeWithHeader builds a message from the header and the encoded struct, which
            // the proxy handler's receiver accepts.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(NOTIFY_CONTENT_WITH_CERTIFICATE_ERRORS_RAN_ORDINAL)));
        }

        @Override
        public void notifyContentWithCertificateErrorsDisplayed() {
            // Same empty payload as above; only ordinal 1 distinguishes this call.
            ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams _message = new ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams();
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(NOTIFY_CONTENT_WITH_CERTIFICATE_ERRORS_DISPLAYED_ORDINAL)));
        }

        @Override
        public void notifyInsecureContentRan(Url url, Url mainFrameUrl) {
            ContentSecurityNotifierNotifyInsecureContentRanParams _message = new ContentSecurityNotifierNotifyInsecureContentRanParams();
            // url goes into url and mainFrameUrl into mainFrameUrl. Stub passes data.url and data.mainFrameUrl back to notifyInsecureContentRan in
            // that same order.
            _message.url = url;
            _message.mainFrameUrl = mainFrameUrl;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(NOTIFY_INSECURE_CONTENT_RAN_ORDINAL)));
        }
    }

    /**
     * Stub turns incoming messages back into calls on impl, returning false for a bad header, an
     * unknown ordinal or a body that fails to decode.
     */
    public static final class Stub extends Interface.Stub<ContentSecurityNotifier> {
        public Stub(Core core, ContentSecurityNotifier impl) {
            super(core, impl);
        }

        // Dispatches a message that needs no response.
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags depend on whether flag 4 is set, 4 if so and 0 otherwise; a
                // header that fails the check is refused before anything is decoded.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Control messages use negative ordinals, -2 here and -1 in acceptWithResponder, so they never
                    // clash with the method ordinals 0 to 2.
                    case -2:
                        // Interface control message.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ContentSecurityNotifier_Internal.a, messageWithHeader);
                    case NOTIFY_CONTENT_WITH_CERTIFICATE_ERRORS_RAN_ORDINAL:
                        // The decoded params are discarded. Decoding still runs so that a
                        // malformed body throws and is refused before notifyContentWithCertificateErrorsRan is called.
                        ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams.deserialize(messageWithHeader.getPayload());
                        getImpl().notifyContentWithCertificateErrorsRan();
                        return true;
                    case NOTIFY_CONTENT_WITH_CERTIFICATE_ERRORS_DISPLAYED_ORDINAL:
                        // Ordinal 1 follows the same decode-then-call order as ordinal 0.
                        ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().notifyContentWithCertificateErrorsDisplayed();
                        return true;
                    case NOTIFY_INSECURE_CONTENT_RAN_ORDINAL:
                        // A body that fails to decode throws DeserializationException, caught
                        // below, so notifyInsecureContentRan is not reached.
                        ContentSecurityNotifierNotifyInsecureContentRanParams data =
                                ContentSecurityNotifierNotifyInsecureContentRanParams.deserialize(messageWithHeader.getPayload());
                        getImpl().notifyInsecureContentRan(data.url, data.mainFrameUrl);
                        return true;
                    // Any other ordinal, such as 3, is refused without decoding the payload.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The error is printed to standard error and turned into false, so decode failures
                // never propagate out of accept.
                System.err.println(e.toString());
                return false;
            }
        }

        // Dispatches a message that expects a response.
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages expecting a response are checked against 1 or 5 instead of 0 or 4,
                // again chosen by flag 4.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // The three methods are one-way, so only this control ordinal gets a
                    // responder; ordinals 0 to 2 arriving here fall to default and return false.
                    case -1:
                        // Interface control message.
                        return InterfaceControlMessagesHelper.handleRun(
                                this.getCore(), ContentSecurityNotifier_Internal.a, messageWithHeader, responder);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public static final class ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams extends Struct {

        /**
         * One accepted header of 8 bytes, version 0: a struct with no field slots.
         */
        public static final DataHeader[] c = new DataHeader[] {
                new DataHeader(8, 0)
        };
        public static final DataHeader d = c[0];

        // Reads the struct from the decoder; a null decoder gives null.
        public static ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Only the header is read and checked against c, since there are no fields to
                // read.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(c);
                ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams result =
                        new ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams deserialize(Message message) {
            // Wraps the payload message in a new Decoder and decodes from its start.
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            // Only the header from d is written; the returned encoder is unused because nothing
            // follows.
            encoder.getEncoderAtDataOffset(d);
        }

        public ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams() {
            this(0);
        }

        public ContentSecurityNotifierNotifyContentWithCertificateErrorsRanParams(int version) {
            // Size 8 matches the single header in c.
            super(8, version);
        }
    }

    public static final class ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams extends Struct {

        /**
         * Same 8-byte, version 0 layout as the Ran params; the two structs travel under different
         * ordinals.
         */
        public static final DataHeader[] c = new DataHeader[] {
                new DataHeader(8, 0)
        };
        public static final DataHeader d = c[0];

        // Reads the struct from the decoder; a null decoder gives null.
        public static ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(c);
                ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams result =
                        new ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(d);
        }

        public ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams() {
            this(0);
        }

        public ContentSecurityNotifierNotifyContentWithCertificateErrorsDisplayedParams(int version) {
            super(8, version);
        }
    }

    public static final class ContentSecurityNotifierNotifyInsecureContentRanParams extends Struct {

        /**
         * 24 bytes: url's pointer slot at 8 and mainFrameUrl's at 16, plus that last slot's 8
         * bytes.
         */
        public static final DataHeader[] e = new DataHeader[] {
                new DataHeader(24, 0)
        };
        public static final DataHeader f = e[0];

        public Url url;
        public Url mainFrameUrl;

        // Reads the struct from the decoder; a null decoder gives null.
        public static ContentSecurityNotifierNotifyInsecureContentRanParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The header is validated against e before either pointer is read.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(e);
                ContentSecurityNotifierNotifyInsecureContentRanParams result =
                        new ContentSecurityNotifierNotifyInsecureContentRanParams(mainDataHeader.elementsOrVersion);
                // Both urls are read with false, the same flag encode(Encoder) writes them with at 8
                // and 16.
                result.url = Url.decode(decoder0.readPointer(8, false));
                result.mainFrameUrl = Url.decode(decoder0.readPointer(16, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ContentSecurityNotifierNotifyInsecureContentRanParams deserialize(Message message) {
            // Called by Stub.accept on the message payload.
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(f);
            // url goes to 8 and mainFrameUrl to 16; swapping offsets on one side only would hand
            // the urls to notifyInsecureContentRan in swapped order.
            encoder0.encode(this.url, 8, false);
            encoder0.encode(this.mainFrameUrl, 16, false);
        }

        public ContentSecurityNotifierNotifyInsecureContentRanParams() {
            this(0);
        }

        public ContentSecurityNotifierNotifyInsecureContentRanParams(int version) {
            // Size 24 matches the header in e.
            super(24, version);
        }
    }
}
