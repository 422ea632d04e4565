/*
 * Carries four one-way calls on an AudioOutputStream: play, pause, flush and setVolume, sent as
 * message types 0, 1, 2 and 3. Each Proxy method builds its own params struct, serializes it under
 * its type and hands it to the receiver with no responder. Stub.accept validates the header,
 * switches on the type, decodes the matching struct and calls the same-named method on the
 * implementation. Only setVolume's struct carries data, a double at offset 8; the other three are
 * 8-byte structs with no fields, decoded only so their headers are checked. The manager a names
 * the interface, reports version 0 and is given to the control helper for types -2 and -1.
 */
package org.chromium.media.mojom;

class AudioOutputStream_Internal {

    /**
     * Both stub methods pass this manager to InterfaceControlMessagesHelper, so its name and
     * version are what that helper sees.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<AudioOutputStream, AudioOutputStream.Proxy> a = 
        new org.chromium.mojo.bindings.Interface.Manager<AudioOutputStream, AudioOutputStream.Proxy>() {
    
            public String getName() {
                return "media.mojom.AudioOutputStream";
            }

            public int getVersion() {
                return 0;
            }

            public AudioOutputStream[] buildArray(int size) {
                return new AudioOutputStream[size];
            }

            // Each call returns a new Proxy over the given Core and receiver; buildStub does the
            // same around an implementation.
            public AudioOutputStream_Internal.Proxy buildProxy(org.chromium.mojo.system.Core core, 
                    org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
                return new Proxy(core, messageReceiver);
            }

            public AudioOutputStream_Internal.Stub buildStub(org.chromium.mojo.system.Core core, 
                    AudioOutputStream impl) {
                return new Stub(core, impl);
            }
        };

    public AudioOutputStream_Internal() {}

    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy 
            implements AudioOutputStream.Proxy {

        public Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sends ordinal 3. Stub.accept must map 3 back to I0, or volume changes reach the wrong
         * method.
         */
        public void setVolume(double volume) {
            // volume is copied as given. No range check is made anywhere in this file, so the
            // implementation receives exactly the value the caller passed.
            AudioOutputStreamSetVolumeParams _message = new AudioOutputStreamSetVolumeParams();
            _message.volume = volume;
            // serializeWithHeader runs the struct's encode, which writes the double at offset 8
            // behind a header of type 3.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(3)));
        }

        public void flush() {
            // An empty struct is still sent so the receiver has an 8-byte header to validate; type
            // 2 is what selects flush on the other side.
            AudioOutputStreamFlushParams _message = new AudioOutputStreamFlushParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(2)));
        }

        public void pause() {
            // Type 1 here must match case 1 in Stub.accept, or pause would reach a different
            // method.
            AudioOutputStreamPauseParams _message = new AudioOutputStreamPauseParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(1)));
        }

        public void play() {
            // Type 0 must match case 0 in Stub.accept, which calls play.
            AudioOutputStreamPlayParams _message = new AudioOutputStreamPlayParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(0)));
        }
    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<AudioOutputStream> {

        public Stub(org.chromium.mojo.system.Core core, 
                AudioOutputStream impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            // A DeserializationException thrown while reading is caught below, printed to standard
            // error and turned into false.
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = 
                    message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = 
                    messageWithHeader.getHeader();
                // The checked value is 4 when header.hasFlag(4) holds, otherwise 0. If header.k refuses
                // it, nothing is dispatched.
                if (!header.validateHeader(header.hasFlag(4) 
                        ? 4 
                        : 0)) 
                    return false;
                // The cases must mirror the Proxy's types: 3 is setVolume, 2 flush, 1 pause and 0
                // play. If two were swapped, the wrong method would run with no error. Type -2
                // goes to the control helper, and any other type returns false.
                switch(header.getType()) {
                case -2:
                    return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                            .handleRunOrClosePipe(
                                     AudioOutputStream_Internal.a, 
                                     messageWithHeader);
                case 3:
                    AudioOutputStreamSetVolumeParams data = 
                        AudioOutputStreamSetVolumeParams.deserialize(messageWithHeader.getPayload());
                    getImpl().setVolume(data.volume);
                    return true;
                case 2:
                    // The decoded struct is discarded; the call only checks the empty struct's
                    // header, and a failed check throws into the catch so flush is not called.
                    AudioOutputStreamFlushParams.deserialize(messageWithHeader.getPayload());
                    getImpl().flush();
                    return true;
                case 1:
                    // Same pattern as flush: the result is unused, and decoding only validates the
                    // header before pause runs.
                    AudioOutputStreamPauseParams.deserialize(messageWithHeader.getPayload());
                    getImpl().pause();
                    return true;
                case 0:
                    // Same pattern again: play runs only after the empty struct's header has been
                    // read and validated.
                    AudioOutputStreamPlayParams.deserialize(messageWithHeader.getPayload());
                    getImpl().play();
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
                // The argument is 5 when header.hasFlag(4) holds and 1 otherwise, where accept
                // uses 4 or 0.
                if (!header.validateHeader(header.hasFlag(4) 
                        ? 5 
                        : 1))
                    return false;
                // Only control type -1 is answered with a responder. None of the four stream
                // methods replies, so types 0 to 3 fall to default here.
                switch(header.getType()) {
                case -1:
                    return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                            .handleRun(
                                    getCore(),
                                     AudioOutputStream_Internal.a, 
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

    public static final class AudioOutputStreamSetVolumeParams extends org.chromium.mojo.bindings.Struct {

        /**
         * Only version 0 is known, with a size of 16 bytes: the 8-byte header plus the 8-byte
         * double volume at offset 8.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] 
                d = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        /**
         * encode lays out the struct from this single entry of d.
         */
        public static final org.chromium.mojo.bindings.DataHeader e = d[0];
        public double volume;


        /**
         * decode passes the version from the incoming header; the no-argument constructor uses 0.
         */
        public AudioOutputStreamSetVolumeParams(int version) {
            super(16, version);
        }

        public AudioOutputStreamSetVolumeParams() {
            this(0);
        }

        public static AudioOutputStreamSetVolumeParams 
        decode(org.chromium.mojo.bindings.Decoder decoder0) {
            // A null decoder gives null rather than throwing.
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The header is validated against d before volume is read, and its
                // elementsOrVersion becomes the struct's version.
                org.chromium.mojo.bindings.DataHeader si0 = 
                    decoder0.readAndValidateDataHeader(d);
                AudioOutputStreamSetVolumeParams result = 
                    new AudioOutputStreamSetVolumeParams(
                            si0.elementsOrVersion);

                // Offset 8 matches the encoder's write of volume at 8.
                result.volume = decoder0.readDouble(8);
                return result;
            } finally {
                // Always runs after decoder0.increaseStackDepth(), whether or not the read throws.
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioOutputStreamSetVolumeParams 
        deserialize(org.chromium.mojo.bindings.Message message) {
            // A new Decoder is never null, so this yields a decoded struct or an exception.
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoderBase) {
            // Offsets are measured from the encoder returned for e, so volume lands at 8, where
            // decode reads it.
            org.chromium.mojo.bindings.Encoder encoder0 = 
                encoderBase.getEncoderAtDataOffset(
                    e);
            encoder0.encode(
                    this.volume, 
                    8);
        }


    }

    public static final class AudioOutputStreamFlushParams extends org.chromium.mojo.bindings.Struct {

        /**
         * The single version 0 entry is 8 bytes, which is the header alone; the struct has no
         * fields.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] 
                c = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader d = c[0];


        /**
         * decode supplies the version read from the incoming header; the no-argument constructor
         * uses 0.
         */
        public AudioOutputStreamFlushParams(int version) {
            super(8, version);
        }

        public AudioOutputStreamFlushParams() {
            this(0);
        }

        public static AudioOutputStreamFlushParams 
        decode(org.chromium.mojo.bindings.Decoder decoder0) {
            // A null decoder returns null instead of an exception.
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Validating the header against c is all decode does, since there is nothing else
                // to read.
                org.chromium.mojo.bindings.DataHeader si0 = 
                    decoder0.readAndValidateDataHeader(c);
                AudioOutputStreamFlushParams result = 
                    new AudioOutputStreamFlushParams(
                            si0.elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioOutputStreamFlushParams 
        deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoderBase) {
            // Only the header from d is written. The returned encoder is not kept because no field
            // follows.
            encoderBase.getEncoderAtDataOffset(
                    d);

        }


    }

    public static final class AudioOutputStreamPauseParams extends org.chromium.mojo.bindings.Struct {

        /**
         * This is the same 8-byte header-only layout as the flush struct, with no fields.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] 
                c = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader d = c[0];


        public AudioOutputStreamPauseParams(int version) {
            super(8, version);
        }

        public AudioOutputStreamPauseParams() {
            this(0);
        }

        public static AudioOutputStreamPauseParams 
        decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Header validation against c is the whole decode; a bad header throws before a
                // result is returned.
                org.chromium.mojo.bindings.DataHeader si0 = 
                    decoder0.readAndValidateDataHeader(c);
                AudioOutputStreamPauseParams result = 
                    new AudioOutputStreamPauseParams(
                            si0.elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioOutputStreamPauseParams 
        deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoderBase) {
            // Only the header is written, so the returned encoder is not needed.
            encoderBase.getEncoderAtDataOffset(
                    d);

        }


    }

    public static final class AudioOutputStreamPlayParams extends org.chromium.mojo.bindings.Struct {

        /**
         * This is the same 8-byte header-only layout as flush and pause.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] 
                c = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader d = c[0];


        public AudioOutputStreamPlayParams(int version) {
            super(8, version);
        }

        public AudioOutputStreamPlayParams() {
            this(0);
        }

        public static AudioOutputStreamPlayParams 
        decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Checking the header against c is all that happens; there are no fields to read.
                org.chromium.mojo.bindings.DataHeader si0 = 
                    decoder0.readAndValidateDataHeader(c);
                AudioOutputStreamPlayParams result = 
                    new AudioOutputStreamPlayParams(
                            si0.elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioOutputStreamPlayParams 
        deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoderBase) {
            // Only the header described by d is written; nothing follows it.
            encoderBase.getEncoderAtDataOffset(
                    d);

        }


    }

}
