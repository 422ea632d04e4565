/*
 * Turns MediaSessionObserver calls into mojo messages and back. Proxy wraps each call's argument
 * in one of five params structs and sends it with a message type from 0 to 4. On the receiving
 * end, Stub.accept checks the header, decodes the payload with the struct for that type and calls
 * the matching method on the wrapped implementation. Each params struct holds a single pointer
 * slot at offset 8 and decodes between increaseStackDepth and decreaseStackDepth. Control messages
 * of types -2 and -1 go to InterfaceControlMessagesHelper, and MANAGER ties the name, version,
 * Proxy and Stub together.
 */
package org.chromium.media_session.mojom;

import java.util.HashMap;
import java.util.Map;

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

class MediaSessionObserver_Internal {
    /**
     * Factory the bindings use to make a Proxy for the sending end or a Stub around an
     * implementation; MediaSessionObserver.MANAGER refers to this same object.
     */
    public static final Interface.Manager<MediaSessionObserver, MediaSessionObserver.Proxy> MANAGER = new Interface.Manager<MediaSessionObserver, MediaSessionObserver.Proxy>() {
        @Override
        public String getName() {
            return "media_session.mojom.MediaSessionObserver";
        }

        @Override
        public int getVersion() {
            // Version 0 is the interface's version and is separate from struct versions such as
            // those in MediaSessionInfo's table.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder receiver) {
            return new Proxy(core, receiver);
        }

        @Override
        public Stub buildStub(Core core, MediaSessionObserver impl) {
            return new Stub(core, impl);
        }

        @Override
        public MediaSessionObserver[] buildArray(int size) {
            return new MediaSessionObserver[size];
        }
    };

    /**
     * Payload of message type 0: a 16-byte struct, an 8-byte header plus one pointer slot, whose
     * only field points to a MediaSessionInfo.
     */
    public static final class MediaSessionObserverMediaSessionInfoChangedParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader LATEST_VERSION_HEADER = VERSION_ARRAY[VERSION_ARRAY.length - 1];
        public MediaSessionInfo sessionInfo;

        public MediaSessionObserverMediaSessionInfoChangedParams() {
            this(0);
        }

        public MediaSessionObserverMediaSessionInfoChangedParams(int v) {
            super(16, v);
        }

        @Override
        public final void encode(Encoder encoder) {
            // sessionInfo is encoded as non-nullable (false), unlike the metadata and position
            // params, which pass true.
            encoder.getEncoderAtDataOffset(LATEST_VERSION_HEADER).encode(this.sessionInfo, 8, false);
        }

        public static MediaSessionObserverMediaSessionInfoChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaSessionObserverMediaSessionInfoChangedParams result = new MediaSessionObserverMediaSessionInfoChangedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The false argument marks the pointer as non-nullable; MediaSessionInfo.decode
                // then reads the pointed-to struct against its own version table.
                result.sessionInfo = MediaSessionInfo.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaSessionObserverMediaSessionInfoChangedParams decode(Message message) {
            return decode(new Decoder(message));
        }
    }

    /**
     * Payload of message type 1, laid out like the session info params but with a nullable
     * pointer, so metadata may be null.
     */
    public static final class MediaSessionObserverMediaSessionMetadataChangedParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader LATEST_VERSION_HEADER = VERSION_ARRAY[VERSION_ARRAY.length - 1];
        public MediaMetadata metadata;

        public MediaSessionObserverMediaSessionMetadataChangedParams() {
            this(0);
        }

        public MediaSessionObserverMediaSessionMetadataChangedParams(int v) {
            super(16, v);
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(LATEST_VERSION_HEADER).encode(this.metadata, 8, true);
        }

        public static MediaSessionObserverMediaSessionMetadataChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaSessionObserverMediaSessionMetadataChangedParams result = new MediaSessionObserverMediaSessionMetadataChangedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.metadata = MediaMetadata.decode(decoder0.readPointer(8, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaSessionObserverMediaSessionMetadataChangedParams decode(Message message) {
            return decode(new Decoder(message));
        }
    }

    /**
     * Payload of message type 2: a non-nullable int array of any length at offset 8.
     */
    public static final class MediaSessionObserverMediaSessionActionsChangedParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader LATEST_VERSION_HEADER = VERSION_ARRAY[VERSION_ARRAY.length - 1];
        public int[] actions;

        public MediaSessionObserverMediaSessionActionsChangedParams() {
            this(0);
        }

        public MediaSessionObserverMediaSessionActionsChangedParams(int v) {
            super(16, v);
        }

        @Override
        public final void encode(Encoder encoder) {
            // The 0 marks the array as non-nullable and -1 allows any length.
            encoder.getEncoderAtDataOffset(LATEST_VERSION_HEADER).encode(this.actions, 8, 0, -1);
        }

        public static MediaSessionObserverMediaSessionActionsChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaSessionObserverMediaSessionActionsChangedParams result = new MediaSessionObserverMediaSessionActionsChangedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Read as non-nullable, and the loop below has no null test; each element goes
                // through MediaSessionAction.checkValue before the array is handed on.
                result.actions = decoder0.readInts(8, 0, -1);
                for (int i1 = 0; i1 < result.actions.length; i1++) {
                    MediaSessionAction.checkValue(result.actions[i1]);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaSessionObserverMediaSessionActionsChangedParams decode(Message message) {
            return decode(new Decoder(message));
        }
    }

    /**
     * Payload of message type 3: a pointer at offset 8 to a map struct that holds the keys as an
     * int array at 8 and the values, each a MediaImage array, as a pointer array at 16.
     */
    public static final class MediaSessionObserverMediaSessionImagesChangedParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader LATEST_VERSION_HEADER = VERSION_ARRAY[VERSION_ARRAY.length - 1];
        public Map<Integer, MediaImage[]> images;

        public MediaSessionObserverMediaSessionImagesChangedParams() {
            this(0);
        }

        public MediaSessionObserverMediaSessionImagesChangedParams(int v) {
            super(16, v);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder1 = encoder.getEncoderAtDataOffset(LATEST_VERSION_HEADER);
            // index1 walks the values in the write loop further down.
            int index1 = 0;
            // A null map is written as a single null pointer at offset 8, with the non-nullable
            // flag, and nothing else is encoded.
            if (this.images == null) {
                encoder1.encodeNullPointer(8, false);
                return;
            }
            // The map is written as two parallel arrays: keys, then values.
            Encoder encoder2 = encoder1.encoderForMap(8);
            int size = this.images.size();
            int[] keys = new int[size];
            MediaImage[][] values = new MediaImage[size][];
            int index0 = 0;
            // Copies the entries into two arrays in the map's iteration order, so keys[k] and
            // values[k] always come from the same entry.
            for (Map.Entry<Integer, MediaImage[]> entry0 : this.images.entrySet()) {
                keys[index0] = entry0.getKey();
                values[index0] = entry0.getValue();
                index0++;
            }
            encoder2.encode(keys, 8, 0, -1);
            // Outer pointer array with one slot per key; slot k sits at offset 8 * k + 8, past the
            // array's 8-byte header, so slot 2 is at 24.
            Encoder encoder3 = encoder2.encodePointerArray(size, 16, -1);
            while (index1 < size) {
                MediaImage[] value = values[index1];
                // A null MediaImage array is written as a null pointer in its slot.
                if (value == null) {
                    encoder3.encodeNullPointer((index1 * 8) + 8, false);
                } else {
                    // Inner pointer array sized to this value, with each MediaImage written
                    // non-nullable at 8 * i + 8, the same slot scheme as the outer array.
                    Encoder encoder4 = encoder3.encodePointerArray(value.length, (index1 * 8) + 8, -1);
                    int i = 0;
                    while (true) {
                        // Reads the same array as value on each pass; the loop ends once i reaches
                        // its length.
                        MediaImage[] currentValue = values[index1];
                        if (i >= currentValue.length) {
                            break;
                        }
                        encoder4.encode(currentValue[i], (i * 8) + 8, false);
                        i++;
                    }
                }
                index1++;
            }
        }

        public static MediaSessionObserverMediaSessionImagesChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaSessionObserverMediaSessionImagesChangedParams result = new MediaSessionObserverMediaSessionImagesChangedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The map is read as two parallel arrays: keys, then values.
                Decoder decoder1 = decoder0.readPointer(8, false);
                // Reads the map struct's own header before its two fields at 8 and 16.
                decoder1.readDataHeaderForMap();
                int[] keys = decoder1.readInts(8, 0, -1);
                // Each key is passed to MediaSessionImageType.checkValue before any value is read.
                for (int i0 = 0; i0 < keys.length; i0++) {
                    MediaSessionImageType.checkValue(keys[i0]);
                }
                Decoder decoder2 = decoder1.readPointer(16, false);
                // keys.length is given as the expected count, which ties the values array to the
                // number of keys; the loop bound then takes the count from the returned header.
                DataHeader si0 = decoder2.readDataHeaderForPointerArray(keys.length);
                MediaImage[][] values = new MediaImage[si0.elementsOrVersion][];
                for (int i1 = 0; i1 < si0.elementsOrVersion; i1++) {
                    Decoder decoder3 = decoder2.readPointer((i1 * 8) + 8, false);
                    // Inner arrays pass -1, so a key may have any number of images; each slot is
                    // read as a non-nullable pointer and decoded by MediaImage.decode.
                    DataHeader si1 = decoder3.readDataHeaderForPointerArray(-1);
                    values[i1] = new MediaImage[si1.elementsOrVersion];
                    for (int i2 = 0; i2 < si1.elementsOrVersion; i2++) {
                        Decoder decoder4 = decoder3.readPointer((i2 * 8) + 8, false);
                        values[i1][i2] = MediaImage.decode(decoder4);
                    }
                }
                // Pairs keys[k] with values[k] in a HashMap; if a key appears twice, the later
                // value replaces the earlier one, so the map can hold fewer entries than there
                // were keys.
                result.images = new HashMap<>();
                for (int i3 = 0; i3 < keys.length; i3++) {
                    result.images.put(Integer.valueOf(keys[i3]), values[i3]);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaSessionObserverMediaSessionImagesChangedParams decode(Message message) {
            return decode(new Decoder(message));
        }
    }

    /**
     * Payload of message type 4, with a nullable pointer to a MediaPosition at offset 8, as for
     * metadata.
     */
    public static final class MediaSessionObserverMediaSessionPositionChangedParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader LATEST_VERSION_HEADER = VERSION_ARRAY[VERSION_ARRAY.length - 1];
        public MediaPosition position;

        public MediaSessionObserverMediaSessionPositionChangedParams() {
            this(0);
        }

        public MediaSessionObserverMediaSessionPositionChangedParams(int v) {
            super(16, v);
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(LATEST_VERSION_HEADER).encode(this.position, 8, true);
        }

        public static MediaSessionObserverMediaSessionPositionChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaSessionObserverMediaSessionPositionChangedParams result = new MediaSessionObserverMediaSessionPositionChangedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.position = MediaPosition.decode(decoder0.readPointer(8, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaSessionObserverMediaSessionPositionChangedParams decode(Message message) {
            return decode(new Decoder(message));
        }
    }

    /**
     * Receiving side: takes incoming messages and calls the MediaSessionObserver it wraps,
     * obtained through getImpl.
     */
    public static final class Stub extends Interface.Stub<MediaSessionObserver> {
        public Stub(Core core, MediaSessionObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage message2 = message.asServiceMessage();
                MessageHeader header = message2.getHeader();
                // The expected flags are 4 when the header has flag 4 and 0 otherwise, so only
                // that bit may vary; a header that fails validateHeader is refused with false
                // before any decoding.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // Type -2 is a control message and is handed to InterfaceControlMessagesHelper
                    // together with MANAGER.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, message2);
                    case 0:
                        // Decoding finishes before the implementation is called, so a malformed
                        // payload throws here and the observer method is never reached.
                        MediaSessionObserverMediaSessionInfoChangedParams data = MediaSessionObserverMediaSessionInfoChangedParams.decode(message2.getPayload());
                        getImpl().onSessionInfoChanged(data.sessionInfo);
                        return true;
                    case 1:
                        MediaSessionObserverMediaSessionMetadataChangedParams data2 = MediaSessionObserverMediaSessionMetadataChangedParams.decode(message2.getPayload());
                        getImpl().onMetadataChanged(data2.metadata);
                        return true;
                    case 2:
                        MediaSessionObserverMediaSessionActionsChangedParams data3 = MediaSessionObserverMediaSessionActionsChangedParams.decode(message2.getPayload());
                        getImpl().onActionsChanged(data3.actions);
                        return true;
                    case 3:
                        MediaSessionObserverMediaSessionImagesChangedParams data4 = MediaSessionObserverMediaSessionImagesChangedParams.decode(message2.getPayload());
                        ((MediaSessionObserver) getImpl()).onImagesChanged(data4.images);
                        return true;
                    case 4:
                        MediaSessionObserverMediaSessionPositionChangedParams data5 = MediaSessionObserverMediaSessionPositionChangedParams.decode(message2.getPayload());
                        getImpl().onPositionChanged(data5.position);
                        return true;
                    // Unknown message types are refused with false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A DeserializationException from any decode above is printed to standard error
                // and the message is refused; other exceptions are not caught here.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage message2 = message.asServiceMessage();
                MessageHeader header = message2.getHeader();
                // Messages on this path must carry flag 1, with flag 4 allowed to vary as in
                // accept; none of the five observer methods is dispatched here.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    // Only type -1 is answered, by handleRun, which receives the responder; every
                    // other type returns false.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, message2, responder);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Caller side. Each method packs its argument into the matching params struct and sends it
     * through accept with that method's ordinal, without waiting for a reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements MediaSessionObserver.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onSessionInfoChanged(MediaSessionInfo info) {
            // Each call builds a fresh params struct at version 0, the only entry in its version
            // table, and serializes it immediately.
            MediaSessionObserverMediaSessionInfoChangedParams _message = new MediaSessionObserverMediaSessionInfoChangedParams();
            _message.sessionInfo = info;
            // Ordinal 0 must match case 0 in Stub.accept, and likewise 1 to 4 in the methods below.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            MediaSessionObserverMediaSessionMetadataChangedParams _message = new MediaSessionObserverMediaSessionMetadataChangedParams();
            _message.metadata = metadata;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void onActionsChanged(int[] actions) {
            MediaSessionObserverMediaSessionActionsChangedParams _message = new MediaSessionObserverMediaSessionActionsChangedParams();
            _message.actions = actions;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void onImagesChanged(Map<Integer, MediaImage[]> images) {
            MediaSessionObserverMediaSessionImagesChangedParams _message = new MediaSessionObserverMediaSessionImagesChangedParams();
            _message.images = images;
            // The map is flattened into its key and value arrays during serializeWithHeader,
            // before anything reaches the receiver.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
        public void onPositionChanged(MediaPosition position) {
            MediaSessionObserverMediaSessionPositionChangedParams _message = new MediaSessionObserverMediaSessionPositionChangedParams();
            _message.position = position;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }
    }

    /**
     * The class holds only static members, and this constructor does nothing.
     */
    public MediaSessionObserver_Internal() {
    }
}
