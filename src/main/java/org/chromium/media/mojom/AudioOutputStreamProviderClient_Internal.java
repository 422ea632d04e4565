/*
 * Carries one one-way call, onStreamCreated, from a caller to an AudioOutputStreamProviderClient
 * implementation. The Proxy packs the stream and pipe into
 * AudioOutputStreamProviderClientCreatedParams, serializes it under message type 0 and passes it
 * to its message receiver. On the receiving side, Stub.accept checks the header, decodes the same
 * struct and calls the implementation with both fields. The manager a links the two halves: it
 * names the interface, reports version 0, builds a Proxy or Stub on request, and is handed to the
 * control-message helper for types -2 and -1. Encode and decode of the struct must agree on offset
 * 8 for stream and offset 16 for pipe.
 */
package org.chromium.media.mojom;

class AudioOutputStreamProviderClient_Internal {

    /**
     * Both stub methods pass this manager to InterfaceControlMessagesHelper, so the name and
     * version it returns are what that helper works with.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<AudioOutputStreamProviderClient, AudioOutputStreamProviderClient.Proxy> a = 
        new org.chromium.mojo.bindings.Interface.Manager<AudioOutputStreamProviderClient, AudioOutputStreamProviderClient.Proxy>() {
    
            public String getName() {
                return "media.mojom.AudioOutputStreamProviderClient";
            }

            public int getVersion() {
                return 0;
            }

            public AudioOutputStreamProviderClient[] buildArray(int size) {
                return new AudioOutputStreamProviderClient[size];
            }

            // Each call wraps the given Core and receiver in a new Proxy; buildStub below does the
            // same for an implementation.
            public AudioOutputStreamProviderClient_Internal.Proxy buildProxy(org.chromium.mojo.system.Core core, 
                    org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
                return new Proxy(core, messageReceiver);
            }

            public AudioOutputStreamProviderClient_Internal.Stub buildStub(org.chromium.mojo.system.Core core, 
                    AudioOutputStreamProviderClient impl) {
                return new Stub(core, impl);
            }
        };

    public AudioOutputStreamProviderClient_Internal() {}

    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy 
            implements AudioOutputStreamProviderClient.Proxy {

        public Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sends ordinal 0. Stub.accept dispatches case 0 to dc, so the two numbers must change
         * together. Nothing here waits for a reply.
         */
        public void onStreamCreated(AudioOutputStream stream, 
                ReadWriteAudioDataPipe pipe) {
            // A fresh struct is built per call. encode writes both fields with nullable set to
            // false, so stream and pipe should be non-null.
            AudioOutputStreamProviderClientCreatedParams _message = new AudioOutputStreamProviderClientCreatedParams();
            _message.stream = stream;
            _message.pipe = pipe;
            // serializeWithHeader runs the struct's encode and puts message type 0 in front of it.
            // The plain accept is used, so no responder is involved.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(0)));
        }
    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<AudioOutputStreamProviderClient> {

        public Stub(org.chromium.mojo.system.Core core, 
                AudioOutputStreamProviderClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            // A DeserializationException from reading the message or its payload is caught below,
            // printed to standard error and turned into a false return.
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = 
                    message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = 
                    messageWithHeader.getHeader();
                // The value passed to header.k is 4 when header.hasFlag(4) holds and 0 otherwise. If
                // header.k refuses it, the message is dropped before any field is read.
                if (!header.validateHeader(header.hasFlag(4) 
                        ? 4 
                        : 0)) 
                    return false;
                // Type -2 goes to the control helper, type 0 is the one interface method, and
                // every other type returns false.
                switch(header.getType()) {
                case -2:
                    return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                            .handleRunOrClosePipe(
                                     AudioOutputStreamProviderClient_Internal.a, 
                                     messageWithHeader);
                case 0:
                    // The payload is fully decoded before the implementation runs, so a malformed
                    // payload throws into the catch and onStreamCreated is not reached.
                    AudioOutputStreamProviderClientCreatedParams data = 
                        AudioOutputStreamProviderClientCreatedParams.deserialize(messageWithHeader.getPayload());
                    getImpl().onStreamCreated(data.stream, 
                            data.pipe);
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
                // This is the same header check as in accept, but the argument is 5 when
                // header.hasFlag(4) holds and 1 otherwise.
                if (!header.validateHeader(header.hasFlag(4) 
                        ? 5 
                        : 1))
                    return false;
                // Only control type -1 is answered here. Type 0 has no reply and is dispatched
                // through accept, so it falls to default.
                switch(header.getType()) {
                case -1:
                    return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                            .handleRun(
                                    getCore(),
                                     AudioOutputStreamProviderClient_Internal.a, 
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

    public static final class AudioOutputStreamProviderClientCreatedParams extends 
            org.chromium.mojo.bindings.Struct {

        /**
         * The table holds one header per known version, here only version 0 of 24 bytes: the
         * 8-byte header, the stream at 8 and the pipe at 16. decode checks incoming data against
         * this table.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] 
                e = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(24, 0)};
        /**
         * This is the entry encode uses; it is the only element of e.
         */
        public static final org.chromium.mojo.bindings.DataHeader f = e[0];
        public AudioOutputStream stream;
        public ReadWriteAudioDataPipe pipe;


        /**
         * decode passes the version read from the incoming header; the no-argument constructor
         * below uses 0.
         */
        public AudioOutputStreamProviderClientCreatedParams(int version) {
            super(24, version);
        }

        public AudioOutputStreamProviderClientCreatedParams() {
            this(0);
        }

        public static AudioOutputStreamProviderClientCreatedParams 
        decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The header is checked against e before any field is read, and its
                // elementsOrVersion becomes the new struct's version.
                org.chromium.mojo.bindings.DataHeader si0 = 
                    decoder0.readAndValidateDataHeader(e);
                AudioOutputStreamProviderClientCreatedParams result = 
                    new AudioOutputStreamProviderClientCreatedParams(
                            si0.elementsOrVersion);

                // Offset and nullability must match encode exactly. Reading stream from anywhere
                // but 8, or pipe from anywhere but 16, would misread the fields.
                result.stream = decoder0.readServiceInterface(8, false, AudioOutputStream.MANAGER);
                result.pipe = ReadWriteAudioDataPipe.e(decoder0.readPointer(16, false));
                return result;
            } finally {
                // Runs in finally so it always follows decoder0.increaseStackDepth(), even when a field read
                // throws.
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioOutputStreamProviderClientCreatedParams 
        deserialize(org.chromium.mojo.bindings.Message message) {
            // A new Decoder is never null, so decode's null branch is not taken here; callers get
            // a struct or an exception.
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoderBase) {
            // getEncoderAtDataOffset(f) lays out the 24-byte struct described by f and returns the
            // encoder against which offsets 8 and 16 are measured.
            org.chromium.mojo.bindings.Encoder encoder0 = 
                encoderBase.getEncoderAtDataOffset(
                    f);
            encoder0.encode(
                    this.stream, 8, false, 
                    AudioOutputStream.MANAGER);
            encoder0.encode(
                    this.pipe, 
                    16, 
                    false);

        }


    }

}
