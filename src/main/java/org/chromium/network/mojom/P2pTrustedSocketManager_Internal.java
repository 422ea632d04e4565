/*
 * Mojo bindings for network.mojom.P2PTrustedSocketManager, which has four one-way methods. Proxy
 * packs each call's arguments into a params struct and sends it with ordinal 0 to 3: startRtpDump,
 * stopRtpDump, then pause and resume of network change notifications. Stub.accept switches on that
 * ordinal, decodes the same struct and calls the implementation. Start and stop share one layout,
 * with two direction flags in a single byte, while pause and resume carry no fields at all.
 * MANAGER builds either end and is reused by the control-message helpers. Nothing here replies
 * except control messages with ordinal -1.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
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

class P2pTrustedSocketManager_Internal {
    /**
     * Hands out a new Proxy or Stub on each call, and Stub passes this same object to the
     * control-message helpers.
     */
    public static final Interface.Manager<P2pTrustedSocketManager, P2pTrustedSocketManager.Proxy> MANAGER =
            new Interface.Manager<P2pTrustedSocketManager, P2pTrustedSocketManager.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.P2PTrustedSocketManager";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public P2pTrustedSocketManager[] buildArray(int size) {
            return new P2pTrustedSocketManager[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, P2pTrustedSocketManager impl) {
            return new Stub(core, impl);
        }
    };

    public P2pTrustedSocketManager_Internal() {}

    /**
     * Each method builds a fresh params struct, serializes it with its ordinal and passes it to
     * accept with no responder, so no reply is expected.
     */
    public static final class Proxy extends Interface.AbstractProxy implements P2pTrustedSocketManager.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void startRtpDump(boolean incoming, boolean outgoing) {
            P2pTrustedSocketManagerStartRtpDumpParams _message = new P2pTrustedSocketManagerStartRtpDumpParams();
            _message.incoming = incoming;
            _message.outgoing = outgoing;
            // The ordinal here and the matching case in Stub.accept must change together. Otherwise a
            // start request would dispatch as a different method or be refused.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }


        @Override
        public void stopRtpDump(boolean incoming, boolean outgoing) {
            P2pTrustedSocketManagerStopRtpDumpParams _message = new P2pTrustedSocketManagerStopRtpDumpParams();
            _message.incoming = incoming;
            _message.outgoing = outgoing;
            // Ordinal 1 pairs with case 1 in Stub.accept. Because the stop layout equals the start
            // layout, a wrong ordinal would still decode cleanly and call the other method.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }


        @Override
        public void pauseNetworkChangeNotifications() {
            // The struct has no fields, so the body is the bare 8-byte header.
            P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams _message = new P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams();
            // Ordinals 2 and 3 select pause and resume. Both params structs are header-only, so
            // swapping the ordinals would decode without error and invert the effect.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }


        @Override
        public void resumeNetworkChangeNotifications() {
            P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams _message = new P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

    }

    /**
     * Receiving end: wraps the implementation and routes each incoming message to it by ordinal.
     */
    public static final class Stub extends Interface.Stub<P2pTrustedSocketManager> {
        public Stub(Core core, P2pTrustedSocketManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected value for bit 4 is taken from the header itself, so the other bits
                // decide. Here they must leave out bit 1, which acceptWithResponder requires.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                        // Ordinal -2 is a control message, handled by the helper with MANAGER
                        // instead of the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case 0:
                        {

                            P2pTrustedSocketManagerStartRtpDumpParams data =
                                    P2pTrustedSocketManagerStartRtpDumpParams.deserialize(messageWithHeader.getPayload());

                            // Both flags are passed on unchanged, and any combination of true and
                            // false is accepted.
                            getImpl().startRtpDump(data.incoming, data.outgoing);
                            return true;
                        }
                    case 1:
                        {

                            P2pTrustedSocketManagerStopRtpDumpParams data =
                                    P2pTrustedSocketManagerStopRtpDumpParams.deserialize(messageWithHeader.getPayload());

                            getImpl().stopRtpDump(data.incoming, data.outgoing);
                            return true;
                        }
                    case 2:
                        {
                            // The result is unused, but deserializing still checks the empty
                            // body's header before the implementation is called.
                            P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams.deserialize(messageWithHeader.getPayload());
                            getImpl().pauseNetworkChangeNotifications();
                            return true;
                        }
                    case 3:
                        {
                            // As for pause, the header is checked and the decoded struct is
                            // discarded.
                            P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams.deserialize(messageWithHeader.getPayload());
                            getImpl().resumeNetworkChangeNotifications();
                            return true;
                        }
                    default:
                        // Any other ordinal, including -1, which is only served with a responder,
                        // returns false without touching the implementation.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            // Serves only ordinal -1 control messages, which get a reply; the four interface
            // methods always return false here.
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 1 or 5. They differ from accept's 0 or 4 in bit 1, so the
                // two paths never expect the same flags.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                this.getCore(), MANAGER, messageWithHeader, responder);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Wire form is 16 bytes: the 8-byte header, then one byte at offset 8 holding incoming in bit
     * 0 and outgoing in bit 1; the rest of the body is unused.
     */
    public static final class P2pTrustedSocketManagerStartRtpDumpParams extends Struct {

        public static final DataHeader[] VERSIONS =
                new DataHeader[] {new DataHeader(16, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSIONS[0];


        public boolean incoming;


        public boolean outgoing;

        public P2pTrustedSocketManagerStartRtpDumpParams(int version) {
            super(16, version);
        }

        public P2pTrustedSocketManagerStartRtpDumpParams() {
            this(0);
        }

        public static P2pTrustedSocketManagerStartRtpDumpParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The stack depth is raised before reading and restored in finally, even if a read
            // throws.
            decoder.increaseStackDepth();
            try {
                // The header is checked against VERSIONS before any field is read, and its version
                // is kept on the result.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                P2pTrustedSocketManagerStartRtpDumpParams result = new P2pTrustedSocketManagerStartRtpDumpParams(mainDataHeader.elementsOrVersion);

                // Both flags come from the same byte at offset 8. For example, a byte value of 3
                // gives incoming and outgoing both true, while a value of 2 (binary 10) gives only
                // outgoing.
                result.incoming = decoder.readBoolean(8, 0);

                result.outgoing = decoder.readBoolean(8, 1);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static P2pTrustedSocketManagerStartRtpDumpParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // This must mirror decode, with the same offset and bit indexes, or incoming and
            // outgoing would trade places on the receiving side.
            encoder0.encode(this.incoming, 8, 0);

            encoder0.encode(this.outgoing, 8, 1);
        }
    }

    /**
     * Same layout as the start params: bits 0 and 1 of the byte at offset 8, inside a 16-byte
     * struct.
     */
    public static final class P2pTrustedSocketManagerStopRtpDumpParams extends Struct {

        public static final DataHeader[] VERSIONS =
                new DataHeader[] {new DataHeader(16, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSIONS[0];


        public boolean incoming;


        public boolean outgoing;

        public P2pTrustedSocketManagerStopRtpDumpParams(int version) {
            super(16, version);
        }

        public P2pTrustedSocketManagerStopRtpDumpParams() {
            this(0);
        }

        public static P2pTrustedSocketManagerStopRtpDumpParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                P2pTrustedSocketManagerStopRtpDumpParams result = new P2pTrustedSocketManagerStopRtpDumpParams(mainDataHeader.elementsOrVersion);

                // Bit 0 is incoming and bit 1 is outgoing, exactly as encode writes them.
                result.incoming = decoder.readBoolean(8, 0);

                result.outgoing = decoder.readBoolean(8, 1);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static P2pTrustedSocketManagerStopRtpDumpParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.incoming, 8, 0);

            encoder0.encode(this.outgoing, 8, 1);
        }
    }

    /**
     * Header-only struct of 8 bytes with no body; only the message ordinal distinguishes it from
     * the resume params.
     */
    public static final class P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams extends Struct {

        public static final DataHeader[] VERSIONS =
                new DataHeader[] {new DataHeader(8, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSIONS[0];

        public P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams(int version) {
            super(8, version);
        }

        public P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams() {
            this(0);
        }

        public static P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Even with no fields to read, the header is still checked against VERSIONS.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams result = new P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams(mainDataHeader.elementsOrVersion);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static P2pTrustedSocketManagerPauseNetworkChangeNotificationsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The returned encoder is not needed because nothing follows the header; the call
            // still writes that header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Same empty 8-byte layout as pause, distinguished only by ordinal 3.
     */
    public static final class P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams extends Struct {

        public static final DataHeader[] VERSIONS =
                new DataHeader[] {new DataHeader(8, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSIONS[0];

        public P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams(int version) {
            super(8, version);
        }

        public P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams() {
            this(0);
        }

        public static P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSIONS);
                P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams result = new P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams(mainDataHeader.elementsOrVersion);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static P2pTrustedSocketManagerResumeNetworkChangeNotificationsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // As with pause, only the header is produced.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
