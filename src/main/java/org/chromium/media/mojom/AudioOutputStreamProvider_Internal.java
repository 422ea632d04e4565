/*
 * Carries the one-way acquireStream call to an AudioOutputStreamProvider implementation. The Proxy
 * stores the AudioParameters and an AudioOutputStreamProviderClient in
 * AudioOutputStreamProviderAcquireParams, serializes the struct under type 0 and sends it without
 * a responder. Stub.accept validates the header, decodes that struct and passes both values to the
 * implementation. The manager a names the interface, reports version 0, builds Proxy and Stub
 * objects, and is handed to the control-message helper for types -2 and -1. Because the client
 * travels as an interface field, both encode and decode go through
 * AudioOutputStreamProviderClient.MANAGER at offset 16.
 */
package org.chromium.media.mojom;

class AudioOutputStreamProvider_Internal {

    /**
     * Both stub methods give this manager to InterfaceControlMessagesHelper, so its name and
     * version are what the helper receives.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<AudioOutputStreamProvider, AudioOutputStreamProvider.Proxy> a = 
        new org.chromium.mojo.bindings.Interface.Manager<AudioOutputStreamProvider, AudioOutputStreamProvider.Proxy>() {
    
            public String getName() {
                return "media.mojom.AudioOutputStreamProvider";
            }

            public int getVersion() {
                return 0;
            }

            public AudioOutputStreamProvider[] buildArray(int size) {
                return new AudioOutputStreamProvider[size];
            }

            // Each call returns a new Proxy over the given Core and receiver; buildStub does the
            // same around an implementation.
            public AudioOutputStreamProvider_Internal.Proxy buildProxy(org.chromium.mojo.system.Core core, 
                    org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
                return new Proxy(core, messageReceiver);
            }

            public AudioOutputStreamProvider_Internal.Stub buildStub(org.chromium.mojo.system.Core core, 
                    AudioOutputStreamProvider impl) {
                return new Stub(core, impl);
            }
        };

    public AudioOutputStreamProvider_Internal() {}

    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy 
            implements AudioOutputStreamProvider.Proxy {

        public Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sends ordinal 0, which Stub.accept maps back to Gk. The client object travels inside the
         * message as field d.
         */
        public void acquireStream(AudioParameters parameters, 
                AudioOutputStreamProviderClient client) {
            // A new struct is built for each call. encode marks both fields as not nullable, so
            // parameters and client should be non-null.
            AudioOutputStreamProviderAcquireParams _message = new AudioOutputStreamProviderAcquireParams();
            _message.parameters = parameters;
            _message.client = client;
            // serializeWithHeader runs the struct's encode behind a header of type 0. Only the
            // plain accept is called, so no reply is expected.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(0)));
        }
    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<AudioOutputStreamProvider> {

        public Stub(org.chromium.mojo.system.Core core, 
                AudioOutputStreamProvider impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            // Any DeserializationException raised while reading is caught below, printed to
            // standard error and reported as false.
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = 
                    message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = 
                    messageWithHeader.getHeader();
                // The flag value checked is 4 if header.hasFlag(4) holds, else 0. A refused header ends
                // handling before decoding starts.
                if (!header.validateHeader(header.hasFlag(4) 
                        ? 4 
                        : 0)) 
                    return false;
                // Type -2 goes to the control helper and type 0 to acquireStream; any other type
                // returns false.
                switch(header.getType()) {
                case -2:
                    return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                            .handleRunOrClosePipe(
                                     AudioOutputStreamProvider_Internal.a, 
                                     messageWithHeader);
                case 0:
                    // Decoding finishes before acquireStream is called, so a malformed payload
                    // throws into the catch and the implementation is not reached.
                    AudioOutputStreamProviderAcquireParams data = 
                        AudioOutputStreamProviderAcquireParams.deserialize(messageWithHeader.getPayload());
                    getImpl().acquireStream(data.parameters, 
                            data.client);
                    return true;
                default:
                    return false;
                }
            } catch(org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, 
                org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = 
                    message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = 
                    messageWithHeader.getHeader();
                // The argument here is 5 when header.hasFlag(4) holds and 1 otherwise, unlike the
                // 4 or 0 checked in accept.
                if (!header.validateHeader(header.hasFlag(4) 
                        ? 5 
                        : 1))
                    return false;
                // Only the control ordinal -1 is served with a responder, because Gk is dispatched
                // one-way through accept.
                switch(header.getType()) {
                case -1:
                    return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                            .handleRun(
                                    getCore(),
                                     AudioOutputStreamProvider_Internal.a, 
                                     messageWithHeader, 
                                     receiver);
 
                default:
                    return false;
                }
            } catch(org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public static final class AudioOutputStreamProviderAcquireParams extends 
            org.chromium.mojo.bindings.Struct {

        /**
         * Only version 0 is listed, with a size of 24 bytes: the 8-byte header, the parameters
         * pointer at 8 and the client at 16. decode validates incoming headers against this table.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] 
                e = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(24, 0)};
        /**
         * encode lays out the struct from this single entry of e.
         */
        public static final org.chromium.mojo.bindings.DataHeader f = e[0];
        public AudioParameters parameters;
        /**
         * Sent as an interface rather than a pointer, so it is written and read with
         * AudioOutputStreamProviderClient.MANAGER.
         */
        public AudioOutputStreamProviderClient client;


        /**
         * decode supplies the version from the incoming header; the no-argument constructor uses
         * 0.
         */
        public AudioOutputStreamProviderAcquireParams(int version) {
            super(24, version);
        }

        public AudioOutputStreamProviderAcquireParams() {
            this(0);
        }

        public static AudioOutputStreamProviderAcquireParams 
        decode(org.chromium.mojo.bindings.Decoder decoder0) {
            // A null decoder yields null rather than an exception.
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The header must pass validation against e before any field is read, and its
                // elementsOrVersion sets the struct's version.
                org.chromium.mojo.bindings.DataHeader si0 = 
                    decoder0.readAndValidateDataHeader(e);
                AudioOutputStreamProviderAcquireParams result = 
                    new AudioOutputStreamProviderAcquireParams(
                            si0.elementsOrVersion);

                // parameters is read through a pointer at 8 and decoded by AudioParameters.decode;
                // both reads use nullable false and the same offsets as encode.
                result.parameters = AudioParameters.decode(decoder0.readPointer(8, false));
                result.client = decoder0.readServiceInterface(16, false, AudioOutputStreamProviderClient.MANAGER);
                return result;
            } finally {
                // In finally so it pairs with decoder0.increaseStackDepth() on every exit, including a throw.
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioOutputStreamProviderAcquireParams 
        deserialize(org.chromium.mojo.bindings.Message message) {
            // A freshly built Decoder is never null, so this returns a decoded struct or throws.
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoderBase) {
            // The encoder returned for f is the base for offsets 8 and 16; changing either offset
            // here requires the same change in decode.
            org.chromium.mojo.bindings.Encoder encoder0 = 
                encoderBase.getEncoderAtDataOffset(
                    f);
            encoder0.encode(
                    this.parameters, 8, false);
            encoder0.encode(
                    this.client, 16, false, 
                    AudioOutputStreamProviderClient.MANAGER);
        }


    }

}
