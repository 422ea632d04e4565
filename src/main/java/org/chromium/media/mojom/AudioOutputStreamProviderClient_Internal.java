package org.chromium.media.mojom;

/**
 * Mojo glue for AudioOutputStreamProviderClient. It holds the manager, a Proxy that sends, a Stub
 * that receives, and the parameter struct for the single one-way message.
 */
class AudioOutputStreamProviderClient_Internal {

    /**
     * Stub hands this manager to InterfaceControlMessagesHelper for control messages, so it must
     * describe this same interface. The name string and version 0 come from here.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<AudioOutputStreamProviderClient, AudioOutputStreamProviderClient.Proxy> a = 
        new org.chromium.mojo.bindings.Interface.Manager<AudioOutputStreamProviderClient, AudioOutputStreamProviderClient.Proxy>() {
    
            public String j() {
                return "media.mojom.AudioOutputStreamProviderClient";
            }

            public int k() {
                return 0;
            }

            public AudioOutputStreamProviderClient[] f(int size) {
                return new AudioOutputStreamProviderClient[size];
            }

            public AudioOutputStreamProviderClient_Internal.Proxy g(org.chromium.mojo.system.Core core, 
                    org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
                return new Proxy(core, messageReceiver);
            }

            public AudioOutputStreamProviderClient_Internal.Stub h(org.chromium.mojo.system.Core core, 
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
         * Sends ordinal 0. Stub.Y1 dispatches case 0 to dc, so the two numbers must change
         * together. Nothing here waits for a reply.
         */
        public void onStreamCreated(AudioOutputStream stream, 
                ReadWriteAudioDataPipe pipe) {
            AudioOutputStreamProviderClientCreatedParams _message = new AudioOutputStreamProviderClientCreatedParams();
            _message.c = stream;
            _message.d = pipe;
            co().B().Y1(_message.d(
                    co().Fo(),
                    new org.chromium.mojo.bindings.MessageHeader(0)));
        }
    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<AudioOutputStreamProviderClient> {

        public Stub(org.chromium.mojo.system.Core core, 
                AudioOutputStreamProviderClient impl) {
            super(core, impl);
        }

        @Override
        public boolean Y1(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = 
                    message.a();
                org.chromium.mojo.bindings.MessageHeader header = 
                    messageWithHeader.d();
                // The value passed to header.k is 4 when header.f(4) holds and 0 otherwise. If
                // header.k refuses it, the message is dropped before any field is read.
                if (!header.k(header.f(4) 
                        ? 4 
                        : 0)) 
                    return false;
                switch(header.e()) {
                // Ordinal -2 goes to InterfaceControlMessagesHelper, never to the implementation.
                case -2:
                    return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                            .b(
                                     AudioOutputStreamProviderClient_Internal.a, 
                                     messageWithHeader);
                case 0:
                    AudioOutputStreamProviderClientCreatedParams data = 
                        AudioOutputStreamProviderClientCreatedParams.f(messageWithHeader.e());
                    // dc is called only after both fields have decoded. A failed read lands in the
                    // catch, so the implementation never sees a half-built message.
                    c().onStreamCreated(data.c, 
                            data.d);
                    return true;
                default:
                    return false;
                }
            } catch(org.chromium.mojo.bindings.DeserializationException e) {
                // Malformed input is printed and reported as unhandled instead of being thrown to
                // the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean Ec(org.chromium.mojo.bindings.Message message, 
                org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = 
                    message.a();
                org.chromium.mojo.bindings.MessageHeader header = 
                    messageWithHeader.d();
                if (!header.k(header.f(4) 
                        ? 5 
                        : 1))
                    return false;
                // Only ordinal -1 is accepted on the responder path. No method of this interface
                // is dispatched here, so any other ordinal returns false.
                switch(header.e()) {
                case -1:
                    return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                            .a(
                                    Fo(),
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
         * The struct is 24 bytes. The first 8 hold no field, stream is at offset 8 and pipe at 16.
         * The encoder and decoder use the same offsets, so move both or neither.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] 
                e = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader f = e[0];
        public AudioOutputStream c;
        public ReadWriteAudioDataPipe d;


        public AudioOutputStreamProviderClientCreatedParams(int version) {
            super(24, version);
        }

        public AudioOutputStreamProviderClientCreatedParams() {
            this(0);
        }

        public static AudioOutputStreamProviderClientCreatedParams 
        e(org.chromium.mojo.bindings.Decoder decoder0) {
            // A null decoder yields null rather than an exception.
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                org.chromium.mojo.bindings.DataHeader si0 = 
                    decoder0.d(e);
                // The version is taken from the decoded header, so a received struct carries the
                // wire version, while the no-arg constructor uses 0.
                AudioOutputStreamProviderClientCreatedParams result = 
                    new AudioOutputStreamProviderClientCreatedParams(
                            si0.b);

                result.c = decoder0.F(8, false, AudioOutputStream.MANAGER);
                result.d = ReadWriteAudioDataPipe.e(decoder0.D(16, false));
                return result;
            } finally {
                // Runs in finally so it always follows decoder0.c(), even when a field read
                // throws.
                decoder0.a();
            }
        }

        public static AudioOutputStreamProviderClientCreatedParams 
        f(org.chromium.mojo.bindings.Message message) {
            return e(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void a(org.chromium.mojo.bindings.Encoder encoderBase) {
            org.chromium.mojo.bindings.Encoder encoder0 = 
                encoderBase.N(
                    f);
            encoder0.p(
                    this.c, 8, false, 
                    AudioOutputStream.MANAGER);
            encoder0.r(
                    this.d, 
                    16, 
                    false);

        }


    }

}
