/*
 * Carries the host resolution callbacks across a message pipe: text results, hostname results and
 * a completion with result code, error info and an optional address list. Proxy turns each call
 * into its params struct, serializes it under a MessageHeader whose type is the method ordinal and
 * sends it without waiting for a reply; Stub.accept reads that type back, decodes the same struct
 * and calls the ResolveHostClient implementation. Each params encode must write the offsets and
 * flags its decode reads, and MANAGER builds both ends around a Core.
 */
package org.chromium.network.mojom;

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

/**
 * Message types in use: 0 for onComplete, 1 for onTextResults and 2 for onHostnameResults, the
 * values Proxy writes and Stub.accept switches on; -2 and -1 are control messages.
 */
class ResolveHostClient_Internal {
    /**
     * Reports the interface name and version 0 and builds Proxy and Stub around a Core; both Stub
     * methods also hand this MANAGER to InterfaceControlMessagesHelper.
     */
    public static final Interface.Manager<ResolveHostClient, ResolveHostClient.Proxy> MANAGER = new Interface.Manager<ResolveHostClient, ResolveHostClient.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.ResolveHostClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public ResolveHostClient[] buildArray(int i) {
            return new ResolveHostClient[i];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, ResolveHostClient resolveHostClient) {
            return new Stub(core, resolveHostClient);
        }
    };

    /**
     * Completion params, 32 bytes: 8-byte header, the int result at 8 padded to 16, the errorInfo
     * pointer at 16 and the addresses pointer at 24.
     */
    public static final class ResolveHostClientOnCompleteParams extends Struct {

        public static final DataHeader DATA_HEADER =
                new DataHeader(32, 0);
        public static final DataHeader[] DATA_HEADERS = new DataHeader[] {
                DATA_HEADER,
        };

        public int result;
        public ResolveErrorInfo errorInfo;
        public AddressList addresses;

        public ResolveHostClientOnCompleteParams() {
            this(0);
        }

        public ResolveHostClientOnCompleteParams(int version) {
            super(32, version);
        }

        public static ResolveHostClientOnCompleteParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            // The finally block pairs decoder0.decreaseStackDepth() with increaseStackDepth() even if a nested decode throws.
            try {
                int elementsOrVersion =
                        decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion;
                ResolveHostClientOnCompleteParams result =
                        new ResolveHostClientOnCompleteParams(elementsOrVersion);

                // result is copied as a plain int; any value is accepted, with no range check
                // here.
                result.result = decoder0.readInt(8);
                Decoder decoder1 = decoder0.readPointer(16, false);
                // errorInfo is a non-nullable pointer; ResolveErrorInfo.decode reads its 16-byte
                // struct, error and cached, from the child decoder.
                result.errorInfo = ResolveErrorInfo.decode(decoder1);

                // The true flag, also passed by encode, makes addresses the one nullable field in
                // this struct, so a completion may be sent without an address list.
                result.addresses = AddressList.decode(decoder0.readPointer(24, true));

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ResolveHostClientOnCompleteParams deserialize(Message message) {
            return ResolveHostClientOnCompleteParams.decode(
                    new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DATA_HEADER);

            encoder1.encode(result, 8);
            encoder1.encode(errorInfo, 16, false);
            encoder1.encode(addresses, 24, true);
        }
    }

    /**
     * Params for text results: the pointer at 8 leads to a pointer array whose slots point
     * straight to strings, so no nested struct is decoded.
     */
    public static final class ResolveHostClientOnTextResultsParams extends Struct {

        public static final DataHeader DATA_HEADER =
                new DataHeader(16, 0);
        public static final DataHeader[] DATA_HEADERS = new DataHeader[] {
                DATA_HEADER,
        };

        public String[] results;

        public ResolveHostClientOnTextResultsParams() {
            this(0);
        }

        public ResolveHostClientOnTextResultsParams(int version) {
            super(16, version);
        }

        public static ResolveHostClientOnTextResultsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int elementsOrVersion =
                        decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion;
                ResolveHostClientOnTextResultsParams result =
                        new ResolveHostClientOnTextResultsParams(elementsOrVersion);

                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        // -1, as in encodePointerArray below, sets no fixed length; the count in
                        // the array header sizes the Java array, and a count of 0 leaves it empty.
                        DataHeader si1 =
                                decoder1.readDataHeaderForPointerArray(-1);
                        result.results = new String[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            // Slot i sits after the 8-byte array header at 8 + 8 * i, so the third
                            // string (i = 2) is read at offset 24; false marks each string as
                            // non-nullable.
                            result.results[i1] = decoder1.readString(8 + ((8) * i1), false);
                        }
                    }
                }

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ResolveHostClientOnTextResultsParams deserialize(Message message) {
            return ResolveHostClientOnTextResultsParams.decode(
                    new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DATA_HEADER);

            // The null check keeps results.length from being read on a null array; the slot at 8
            // then gets a null pointer with the same false flag decode uses.
            if (results == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                // Writes the array header for results.length entries behind the pointer at 8 and
                // returns an encoder for the array block, where each string pointer is placed.
                Encoder encoder2 = encoder1.encodePointerArray(results.length, 8, -1);
                for (int i0 = 0; i0 < results.length; ++i0) {
                    encoder2.encode(results[i0], 8 + ((8) * i0), false);
                }
            }
        }
    }

    /**
     * Params for hostname results: same layout as the text results, but each array slot points to
     * a HostPortPair struct that gets its own decode.
     */
    public static final class ResolveHostClientOnHostnameResultsParams extends Struct {

        public static final DataHeader DATA_HEADER =
                new DataHeader(16, 0);
        public static final DataHeader[] DATA_HEADERS = new DataHeader[] {
                DATA_HEADER,
        };

        public HostPortPair[] results;

        public ResolveHostClientOnHostnameResultsParams() {
            this(0);
        }

        public ResolveHostClientOnHostnameResultsParams(int version) {
            super(16, version);
        }

        public static ResolveHostClientOnHostnameResultsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int elementsOrVersion =
                        decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion;
                ResolveHostClientOnHostnameResultsParams result =
                        new ResolveHostClientOnHostnameResultsParams(elementsOrVersion);

                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        DataHeader si1 =
                                decoder1.readDataHeaderForPointerArray(-1);
                        result.results = new HostPortPair[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            // Each element gets its own child decoder from slot 8 + 8 * i, for
                            // example offset 16 for i = 1, and HostPortPair.decode reads it.
                            Decoder decoder2 = decoder1.readPointer(8 + ((8) * i1), false);
                            result.results[i1] = HostPortPair.decode(decoder2);
                        }
                    }
                }

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ResolveHostClientOnHostnameResultsParams deserialize(Message message) {
            return ResolveHostClientOnHostnameResultsParams.decode(
                    new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DATA_HEADER);

            if (results == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                Encoder encoder2 = encoder1.encodePointerArray(results.length, 8, -1);
                for (int i0 = 0; i0 < results.length; ++i0) {
                    encoder2.encode(results[i0], 8 + ((8) * i0), false);
                }
            }
        }
    }

    /**
     * Sending side: each method fills a fresh params struct with its arguments unchanged and sends
     * it as one message; the receiver's boolean result is not read and nothing waits for a reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ResolveHostClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onTextResults(
String[] text_results) {

            ResolveHostClientOnTextResultsParams _message =
                    new ResolveHostClientOnTextResultsParams();

            _message.results = text_results;


            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(1)));}

        @Override
        public void onHostnameResults(
HostPortPair[] hosts) {

            ResolveHostClientOnHostnameResultsParams _message =
                    new ResolveHostClientOnHostnameResultsParams();

            _message.results = hosts;


            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(2)));}

        @Override
        public void onComplete(
int result, ResolveErrorInfo resolve_error_info, AddressList resolved_addresses) {

            ResolveHostClientOnCompleteParams _message =
                    new ResolveHostClientOnCompleteParams();

            // All three completion values travel in one struct, so onComplete is a single message
            // rather than three.
            _message.result = result;
            _message.errorInfo = resolve_error_info;
            _message.addresses = resolved_addresses;


            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(0)));}

    }

    /**
     * Receiving side: decodes each incoming message and calls the matching ResolveHostClient
     * method; a false return from either accept method means the message was not handled.
     */
    public static final class Stub extends Interface.Stub<ResolveHostClient> {

        public Stub(Core core, ResolveHostClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags echo flag 4 from the header itself, so that flag alone never
                // decides the outcome; acceptWithResponder does the same with 5 and 1.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message.
                    case -2:
                        // Run-or-close-pipe control messages take no reply and are handled here,
                        // not in acceptWithResponder.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case 1: {
                        ResolveHostClientOnTextResultsParams data =
                                ResolveHostClientOnTextResultsParams.deserialize(messageWithHeader.getPayload());
                        // data cannot be null: deserialize always wraps the payload in a new
                        // Decoder, so decode returns a struct or throws.
                        getImpl().onTextResults(data.results);
                        return true;
                    }
                    case 2: {
                        ResolveHostClientOnHostnameResultsParams data =
                                ResolveHostClientOnHostnameResultsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onHostnameResults(data.results);
                        return true;
                    }
                    case 0: {
                        ResolveHostClientOnCompleteParams data =
                                ResolveHostClientOnCompleteParams.deserialize(messageWithHeader.getPayload());
                        // The three fields go to onComplete in the order it declares its
                        // parameters: result, error info, addresses.
                        getImpl().onComplete(data.result, data.errorInfo, data.addresses);
                        return true;
                    }
                    default:
                        // Any type other than -2, 0, 1 and 2 is refused with false.
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload ends here: the exception text goes to standard error and the
                // message is refused, so the implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }


        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // 5 is 4 plus 1: this path expects flag 1 on top of the optional flag 4 that
                // accept allows.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // No callback here takes a reply, so apart from control type -1 every type, 0 to 2
                // included, is refused on this path.
                switch(header.getType()) {
                    // Interface control message expecting a response.
                    case -1:
                        return InterfaceControlMessagesHelper
                                .handleRun(getCore(), MANAGER, messageWithHeader, receiver);

                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public ResolveHostClient_Internal() {}
}
