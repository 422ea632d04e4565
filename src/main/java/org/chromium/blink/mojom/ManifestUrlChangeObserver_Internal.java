/*
 * Connects ManifestUrlChangeObserver to Mojo messages. A call to manifestUrlChanged on Proxy puts
 * the Url into a params struct and sends it with ordinal 0 and no responder. On the receiving
 * side, Stub.accept checks the header, decodes that struct and calls the implementation. The
 * manager a names the interface, reports version 0 and is passed to InterfaceControlMessagesHelper
 * for the control ordinals -2 and -1. Every DeserializationException in the Stub is printed and
 * turned into a false return.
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

/**
 * Wiring for ManifestUrlChangeObserver: the manager, the parameter struct for manifestUrlChanged, the Proxy that
 * sends and the Stub that dispatches.
 */
class ManifestUrlChangeObserver_Internal {
    /**
     * The Stub passes this manager to the control-message helpers, so the name and version
     * reported here are what those helpers work with.
     */
    public static final Interface.Manager<ManifestUrlChangeObserver, ManifestUrlChangeObserver.Proxy> a = new Interface.Manager<ManifestUrlChangeObserver, ManifestUrlChangeObserver.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.ManifestUrlChangeObserver";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Stub buildStub(Core core, ManifestUrlChangeObserver impl) {
            return new Stub(core, impl);
        }

        @Override
        public ManifestUrlChangeObserver[] buildArray(int size) {
            // Returns an array of the given size with every slot null.
            return new ManifestUrlChangeObserver[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }
    };

    /**
     * These are the parameters of manifestUrlChanged: one Url at offset 8, 16 bytes in all.
     */
    public static final class ManifestUrlChangeObserverManifestUrlChangedParams extends Struct {
        public static final DataHeader e;
        public static final DataHeader[] d;
        public Url url;

        static {
            DataHeader[] kVersions = new DataHeader[1];
            kVersions[0] = new DataHeader(16, 0);
            d = kVersions;
            e = kVersions[0];
        }

        public ManifestUrlChangeObserverManifestUrlChangedParams() {
            this(0);
        }

        public ManifestUrlChangeObserverManifestUrlChangedParams(int version) {
            super(16, version);
        }

        public static ManifestUrlChangeObserverManifestUrlChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ManifestUrlChangeObserverManifestUrlChangedParams result = new ManifestUrlChangeObserverManifestUrlChangedParams(decoder0.readAndValidateDataHeader(d).elementsOrVersion);
                // The pointer is read with nullable false, so a message without a Url fails to
                // decode, and Stub.accept then returns false.
                result.url = Url.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the message in a new Decoder and decodes from its start; Stub.accept calls this
         * with the payload of the service message.
         */
        public static ManifestUrlChangeObserverManifestUrlChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(e).encode(this.url, 8, false);
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements ManifestUrlChangeObserver.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void manifestUrlChanged(Url url) {
            // No responder is involved: the message goes out through accept, so the caller gets no
            // reply from the receiving side.
            ManifestUrlChangeObserverManifestUrlChangedParams _message = new ManifestUrlChangeObserverManifestUrlChangedParams();
            _message.url = url;
            // Ordinal 0 in this MessageHeader must match case 0 in Stub.accept. Changing only one side
            // breaks dispatch.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<ManifestUrlChangeObserver> {
        public Stub(Core core, ManifestUrlChangeObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                // Any DeserializationException raised from here on, including one from decoding
                // the params, is caught below and becomes false.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A message that fails the validateHeader() check is rejected before any decoding.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Ordinal -2 goes to handleRunOrClosePipe with manager a, ordinal 0 decodes the
                // params and calls manifestUrlChanged, and any other ordinal returns false.
                switch (header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ManifestUrlChangeObserver_Internal.a, messageWithHeader);
                    case 0:
                        // Returns true once the implementation returns; a failure to decode the
                        // params jumps to the catch block instead.
                        getImpl().manifestUrlChanged(ManifestUrlChangeObserverManifestUrlChangedParams.deserialize(messageWithHeader.getPayload()).url);
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The error goes to standard error, and false tells the caller that the message
                // was not accepted.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are one more than in accept (5 or 1 instead of 4 or 0), so a
                // message on this path must carry that extra bit.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only ordinal -1 is handled with a responder. Because manifestUrlChanged expects no reply,
                // ordinal 0 is refused on this path.
                if (header.getType() != -1) {
                    return false;
                }
                // handleRun receives the core, manager a and the responder, so it can send the
                // reply itself.
                return InterfaceControlMessagesHelper.handleRun(getCore(), ManifestUrlChangeObserver_Internal.a, messageWithHeader, responder);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public ManifestUrlChangeObserver_Internal() {
    }
}
