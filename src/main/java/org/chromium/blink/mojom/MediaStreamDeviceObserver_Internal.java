/*
 * Carries four one-way device notifications over a Mojo binding. For each call, Proxy copies the
 * arguments into one of the nested params structs and tags it with an ordinal. It then hands the
 * serialized message to its message receiver. Stub checks the header, picks the params class by
 * that ordinal, decodes the payload and calls the same-named method on its implementation. MANAGER
 * builds both ends and is what Stub passes to the control-message helpers. Each ordinal must map
 * to the same params class on both sides, and each struct's encode and decode must use the same
 * offsets.
 */
package org.chromium.blink.mojom;

class MediaStreamDeviceObserver_Internal {

    /**
     * Describes the interface and builds both ends: it wraps a message receiver in a Proxy or an
     * implementation in a Stub. Stub passes this same object to both control-message helpers.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<MediaStreamDeviceObserver, MediaStreamDeviceObserver.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<MediaStreamDeviceObserver, MediaStreamDeviceObserver.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.MediaStreamDeviceObserver";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the single version-0 DataHeader that each params struct below
            // lists in VERSION_ARRAY.
            return 0;
        }

        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, MediaStreamDeviceObserver impl) {
            return new Stub(core, impl);
        }

        @Override
        public MediaStreamDeviceObserver[] buildArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new MediaStreamDeviceObserver[size];
        }
    };

    /**
     * Proxy writes each ordinal into the outgoing MessageHeader, and Stub.accept matches it in its
     * switch, so changing a value here changes both sides at once. A duplicate value, or one equal
     * to -2, would not compile, because all of them are case labels in that switch.
     */
    private static final int ON_DEVICE_STARTED_ORDINAL = 0;

    private static final int ON_DEVICE_REPLACED_ORDINAL = 1;

    /**
     * Updated is 2 and Stopped is 3, while Proxy declares onDeviceStopped after onDeviceUpdated.
     * These numbers, not the method order, decide routing.
     */
    private static final int ON_DEVICE_UPDATED_ORDINAL = 2;

    private static final int ON_DEVICE_STOPPED_ORDINAL = 3;

    /**
     * Sending side. Every method is one-way. The Stub handles these ordinals only in accept, never in
     * acceptWithResponder, so no reply comes back.
     */
    public static final class Proxy
            extends org.chromium.mojo.bindings.Interface.AbstractProxy implements MediaStreamDeviceObserver.Proxy {

        /**
         * Both arguments go to AbstractProxy; the methods below reach them again through
         * getProxyHandler().
         */
        public Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onDeviceStarted(String label, MediaStreamDevice device) {

            // onDeviceStarted travels in MediaStreamDeviceObserverOnDeviceStoppedParams, and Stub
            // decodes that same class for ON_DEVICE_STARTED_ORDINAL, so the two sides stay paired.
            // The no-argument constructor gives version 0.
            MediaStreamDeviceObserverOnDeviceStoppedParams _message = new MediaStreamDeviceObserverOnDeviceStoppedParams();

            _message.label = label;

            _message.device = device;
            // The header carries only the ordinal. The boolean that accept returns is dropped, so
            // this method reports nothing back to its caller.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    ON_DEVICE_STARTED_ORDINAL)));

        }

        @Override
        public void onDeviceReplaced(String label, MediaStreamDevice oldDevice, MediaStreamDevice newDevice) {

            // oldDevice and newDevice are written at offsets 16 and 24, so the argument order here
            // is what the receiver treats as old and new.
            MediaStreamDeviceObserverOnDeviceChangedParams _message = new MediaStreamDeviceObserverOnDeviceChangedParams();

            _message.label = label;

            _message.oldDevice = oldDevice;

            _message.newDevice = newDevice;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    ON_DEVICE_REPLACED_ORDINAL)));

        }

        @Override
        public void onDeviceStopped(String label, MediaStreamDevice device) {

            // onDeviceStopped travels in
            // MediaStreamDeviceObserverOnDeviceCaptureHandleChangeParams, the class Stub decodes
            // for ON_DEVICE_STOPPED_ORDINAL. Its label-and-device layout equals that of the params
            // used by onDeviceStarted, so only the ordinal tells the two apart.
            MediaStreamDeviceObserverOnDeviceCaptureHandleChangeParams _message = new MediaStreamDeviceObserverOnDeviceCaptureHandleChangeParams();

            _message.label = label;

            _message.device = device;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    ON_DEVICE_STOPPED_ORDINAL)));

        }

        @Override
        public void onDeviceUpdated(String label, MediaStreamDevice device, int state) {

            // The state is sent exactly as given. Only the receiving decode checks it against
            // MediaStreamStateChange. A value other than 0 or 1 makes the Stub's accept return false.
            MediaStreamDeviceObserverOnDeviceRequestStateChangeParams _message = new MediaStreamDeviceObserverOnDeviceRequestStateChangeParams();

            _message.label = label;

            _message.device = device;

            _message.state = state;
            // Sent under ordinal 2; encode writes state as a plain int at offset 24.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    ON_DEVICE_UPDATED_ORDINAL)));

        }

    }

    /**
     * Receiving side. It decodes one message and forwards the fields to the matching method on
     * getImpl().
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<MediaStreamDeviceObserver> {

        /**
         * The implementation given here is what getImpl() returns for every forwarded call.
         */
        public Stub(org.chromium.mojo.system.Core core,
                MediaStreamDeviceObserver impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. A call forwarded to getImpl() gives true, and a control
         * message returns whatever the helper returns. A failed header check, an unknown ordinal
         * or a DeserializationException all give false.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                // The message is viewed as a ServiceMessage so that header and payload can be read
                // apart. Only the payload is handed to the params decoders.
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // The expected value follows the message's own bit 4, giving 4 if it is set and 0
                // if not, so bit 4 alone never fails this check. A failing header returns false
                // before any payload is decoded.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch(header.getType()) {
                    // Control messages go to the shared helper.
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case ON_DEVICE_STARTED_ORDINAL: {

                        // Any DeserializationException from decoding is caught below. So getImpl() is
                        // only called once decoding has finished.
                        MediaStreamDeviceObserverOnDeviceStoppedParams data =
                                MediaStreamDeviceObserverOnDeviceStoppedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onDeviceStarted(data.label, data.device);
                        return true;
                    }
                    case ON_DEVICE_REPLACED_ORDINAL: {

                        // Both devices are decoded before the call. If either throws,
                        // onDeviceReplaced is skipped entirely, so the implementation never sees
                        // half a message.
                        MediaStreamDeviceObserverOnDeviceChangedParams data =
                                MediaStreamDeviceObserverOnDeviceChangedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onDeviceReplaced(data.label, data.oldDevice, data.newDevice);
                        return true;
                    }
                    case ON_DEVICE_STOPPED_ORDINAL: {

                        // This is the same byte layout as the ordinal 0 params, in a different
                        // class. Swapping the two decode calls would still decode, but starts and
                        // stops would reach the wrong methods.
                        MediaStreamDeviceObserverOnDeviceCaptureHandleChangeParams data =
                                MediaStreamDeviceObserverOnDeviceCaptureHandleChangeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onDeviceStopped(data.label, data.device);
                        return true;
                    }
                    case ON_DEVICE_UPDATED_ORDINAL: {

                        // Decoding validates state and returns it unchanged, so the data.state
                        // that reaches onDeviceUpdated is always 0 or 1.
                        MediaStreamDeviceObserverOnDeviceRequestStateChangeParams data =
                                MediaStreamDeviceObserverOnDeviceRequestStateChangeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onDeviceUpdated(data.label, data.device, data.state);
                        return true;
                    }
                    // Any unlisted ordinal gives false here, including -1. Only acceptWithResponder accepts -1.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The exception text goes to standard error and false is returned. Other exception
                // types are not caught here and propagate to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. No interface method has one, so only control type
         * -1 is served, and every other type returns false, including the four ordinals.
         */
        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // This check uses 5 or 1, while accept uses 4 or 0. Keep each pair with its own
                // method.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    // Nothing is decoded and the receiver gets nothing when the header check
                    // fails.
                    return false;
                }
                switch(header.getType()) {
                    // Only control messages expect a response here.
                    case -1:
                        // The receiver is handed to the helper along with getCore() and MANAGER,
                        // and the helper's result is returned as is.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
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
     * Message body for onDeviceStopped. Fields sit at offsets 8 and 16, and STRUCT_SIZE 24 leaves
     * 8 bytes for the last one.
     */
    public static final class MediaStreamDeviceObserverOnDeviceCaptureHandleChangeParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 24;
        /**
         * Only version 0 is listed, so readAndValidateDataHeader checks incoming headers against
         * this one entry. DEFAULT_STRUCT_INFO is that same entry and describes the body on encode.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String label;
        public MediaStreamDevice device;
    
        /**
         * On receive, the version comes from the decoded header; senders use the no-argument form,
         * which passes 0.
         */
        public MediaStreamDeviceObserverOnDeviceCaptureHandleChangeParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        public MediaStreamDeviceObserverOnDeviceCaptureHandleChangeParams() {
            this(0);
        }
    
        /**
         * Wraps the payload in a new Decoder and decodes it. A DeserializationException passes
         * through to the caller, which in Stub.accept is the catch that returns false.
         */
        public static MediaStreamDeviceObserverOnDeviceCaptureHandleChangeParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static MediaStreamDeviceObserverOnDeviceCaptureHandleChangeParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            // Only a null decoder yields null, and deserialize always passes a newly built one.
            if (decoder == null) {
                return null;
            }
            MediaStreamDeviceObserverOnDeviceCaptureHandleChangeParams result;
            decoder.increaseStackDepth();
            try {
                // The header is read and checked before any field, so a bad header throws before
                // result exists.
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainVersion = mainDataHeader.elementsOrVersion;
                // result carries the version read from the header.
                result = new MediaStreamDeviceObserverOnDeviceCaptureHandleChangeParams(mainVersion);
                {
                    // Both fields pass false as the last argument here and in encode(). The two calls
                    // must agree for each field.
                    result.label = decoder.readString(8, false);
                }

                {
                    // MediaStreamDevice.decode reads the nested device from the pointer at offset
                    // 16 while the raised stack depth is still in effect.
                    result.device = MediaStreamDevice.decode(decoder.readPointer(16, false));
                }
            } finally {
                // This sits in finally so it follows increaseStackDepth() even when decoding a field throws.
                decoder.decreaseStackDepth();
            }
            // result is assigned only inside try. If any read throws, the finally block runs and
            // the exception leaves without reaching this return.
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // encoder0 writes into the body described by DEFAULT_STRUCT_INFO, so the offsets below
            // must match those read in decode.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(label, 8, false);
            encoder0.encode(device, 16, false);
        }
    
    }

    /**
     * Message body for onDeviceUpdated: label at 8, device at 16 and the int state at 24. The int
     * ends at 28, and STRUCT_SIZE is 32, the next multiple of 8, leaving bytes 28 to 31 unused.
     */
    public static final class MediaStreamDeviceObserverOnDeviceRequestStateChangeParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 32;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String label;
        public MediaStreamDevice device;
        /**
         * Holds a MediaStreamStateChange code; after decode it is 0 or 1.
         */
        public int state;
    
        public MediaStreamDeviceObserverOnDeviceRequestStateChangeParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        public MediaStreamDeviceObserverOnDeviceRequestStateChangeParams() {
            this(0);
        }
    
        public static MediaStreamDeviceObserverOnDeviceRequestStateChangeParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static MediaStreamDeviceObserverOnDeviceRequestStateChangeParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            MediaStreamDeviceObserverOnDeviceRequestStateChangeParams result;
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainVersion = mainDataHeader.elementsOrVersion;
                result = new MediaStreamDeviceObserverOnDeviceRequestStateChangeParams(mainVersion);
                {
                    result.label = decoder.readString(8, false);
                }

                {
                    // device is read before state. If the device decode throws, state is never
                    // read or checked.
                    result.device = MediaStreamDevice.decode(decoder.readPointer(16, false));
                }

                {
                    int state;
                    // The raw int is checked before it is stored, so result never holds an unknown
                    // state. validate throws DeserializationException for anything but 0 or 1, and
                    // decode returns the value unchanged.
                    state = decoder.readInt(24);
                    MediaStreamStateChange.validate(state);
                    result.state = MediaStreamStateChange.decode(state);
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(label, 8, false);
            encoder0.encode(device, 16, false);
            // The int takes only its offset, while the string and struct fields also take the
            // boolean argument.
            encoder0.encode(state, 24);
        }
    
    }

    /**
     * Message body for onDeviceReplaced, with three fields 8 bytes apart at 8, 16 and 24.
     * STRUCT_SIZE is 24 + 8 = 32.
     */
    public static final class MediaStreamDeviceObserverOnDeviceChangedParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 32;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String label;
        public MediaStreamDevice oldDevice;
        public MediaStreamDevice newDevice;
    
        public MediaStreamDeviceObserverOnDeviceChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        public MediaStreamDeviceObserverOnDeviceChangedParams() {
            this(0);
        }
    
        public static MediaStreamDeviceObserverOnDeviceChangedParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static MediaStreamDeviceObserverOnDeviceChangedParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            MediaStreamDeviceObserverOnDeviceChangedParams result;
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainVersion = mainDataHeader.elementsOrVersion;
                result = new MediaStreamDeviceObserverOnDeviceChangedParams(mainVersion);
                {
                    result.label = decoder.readString(8, false);
                }

                {
                    // oldDevice is decoded first, so a failure there throws before newDevice is
                    // read.
                    result.oldDevice = MediaStreamDevice.decode(decoder.readPointer(16, false));
                }

                {
                    // newDevice follows oldDevice at 24. Swapping the positions here without doing
                    // the same in encode() swaps the devices at the receiver.
                    result.newDevice = MediaStreamDevice.decode(decoder.readPointer(24, false));
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(label, 8, false);
            encoder0.encode(oldDevice, 16, false);
            encoder0.encode(newDevice, 24, false);
        }
    
    }

    /**
     * Message body for onDeviceStarted, with the same 24-byte label-and-device layout as
     * MediaStreamDeviceObserverOnDeviceCaptureHandleChangeParams.
     */
    public static final class MediaStreamDeviceObserverOnDeviceStoppedParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String label;
        public MediaStreamDevice device;
    
        public MediaStreamDeviceObserverOnDeviceStoppedParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        public MediaStreamDeviceObserverOnDeviceStoppedParams() {
            this(0);
        }
    
        public static MediaStreamDeviceObserverOnDeviceStoppedParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static MediaStreamDeviceObserverOnDeviceStoppedParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            MediaStreamDeviceObserverOnDeviceStoppedParams result;
            decoder.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainVersion = mainDataHeader.elementsOrVersion;
                result = new MediaStreamDeviceObserverOnDeviceStoppedParams(mainVersion);
                {
                    result.label = decoder.readString(8, false);
                }

                {
                    result.device = MediaStreamDevice.decode(decoder.readPointer(16, false));
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(label, 8, false);
            encoder0.encode(device, 16, false);
        }
    
    }


}
