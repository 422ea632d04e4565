/*
 * Serializes a message together with the objects it transfers: the encoded payload, two port
 * lists, array buffer contents, image bitmaps, a user-activation snapshot and a
 * delegated-capability value. The 64-byte body holds six 8-byte pointers at offsets 8 through 48
 * and the capability int at 56. decode and encode walk the same offsets in the same order. Every
 * pointer except the one for userActivation is non-nullable.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.Struct;
import org.chromium.skia.mojom.BitmapN32;

public final class TransferableMessage extends Struct {

    private static final int STRUCT_SIZE = 64;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public CloneableMessage encodedMessage;

    public MessagePortDescriptor[] ports;

    public MessagePortDescriptor[] streamPorts;

    public SerializedArrayBufferContents[] arrayBufferContents;

    public BitmapN32 []imageBitmaps;

    public UserActivationSnapshot userActivation;

    /**
     * encode writes this default of 0 when the field is never set.
     */
    public int delegatedCapability = 0;

    public TransferableMessage(int version) {
        super(STRUCT_SIZE, version);
    }

    public TransferableMessage() {
        this(0);
    }

    /**
     * Returns null for a null decoder. Each list is read as a pointer array whose header supplies
     * the count, with element i at 8 + i*8 inside the array, so a three-port list reads pointers
     * at 8, 16 and 24. The depth counter is restored in finally even if a nested decode throws.
     */
    public static TransferableMessage decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            TransferableMessage result = new TransferableMessage(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // encodedMessage is mandatory, so a null pointer aborts decoding.
            result.encodedMessage = CloneableMessage.decode(decoder.readPointer(8, false));

            {
                Decoder arrayDecoder = decoder.readPointer(16, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                result.ports = new MessagePortDescriptor[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                    Decoder elementDecoder = arrayDecoder.readPointer(8 + i * 8, false);
                    result.ports[i] = MessagePortDescriptor.decode(elementDecoder);
                }
            }

            {
                // streamPorts uses the same element type and layout as ports, but sits at offset
                // 24.
                Decoder arrayDecoder = decoder.readPointer(24, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                result.streamPorts = new MessagePortDescriptor[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                    Decoder elementDecoder = arrayDecoder.readPointer(8 + i * 8, false);
                    result.streamPorts[i] = MessagePortDescriptor.decode(elementDecoder);
                }
            }

            {
                Decoder arrayDecoder = decoder.readPointer(32, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                result.arrayBufferContents = new SerializedArrayBufferContents[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                    Decoder elementDecoder = arrayDecoder.readPointer(8 + i * 8, false);
                    result.arrayBufferContents[i] = SerializedArrayBufferContents.decode(elementDecoder);
                }
            }

            {
                Decoder arrayDecoder = decoder.readPointer(40, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                result.imageBitmaps = new BitmapN32[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                    Decoder elementDecoder = arrayDecoder.readPointer(8 + i * 8, false);
                    result.imageBitmaps[i] = BitmapN32.decode(elementDecoder);
                }
            }

            // true lets this pointer be null, which makes userActivation the only optional member.
            result.userActivation = UserActivationSnapshot.decode(decoder.readPointer(48, true));

            // The raw int is stored, checked by DelegatedCapability.validate, and then replaced by
            // the result of DelegatedCapability.toKnownValue.
            DelegatedCapability.validate(result.delegatedCapability = decoder.readInt(56));
            result.delegatedCapability = DelegatedCapability.toKnownValue(result.delegatedCapability);

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    /**
     * Wraps a whole message in a Decoder for top-level decoding.
     */
    public static TransferableMessage decode(Message message) {
        return decode(new Decoder(message));
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        structEncoder.encode(encodedMessage, 8, false);

        // Each list is written as a pointer array at its fixed offset. A null list goes to
        // encodeNullPointer marked non-nullable, which the encoder rejects.
        if (ports != null) {
            Encoder arrayEncoder = structEncoder.encodePointerArray(ports.length, 16, -1);
            for (int i = 0; i < ports.length; ++i) {

                arrayEncoder.encode(ports[i], 8 + i * 8, false);
            }
        } else {
            structEncoder.encodeNullPointer(16, false);
        }

        if (streamPorts != null) {
            Encoder arrayEncoder = structEncoder.encodePointerArray(streamPorts.length, 24, -1);
            for (int i = 0; i < streamPorts.length; ++i) {

                arrayEncoder.encode(streamPorts[i], 8 + i * 8, false);
            }
        } else {
            structEncoder.encodeNullPointer(24, false);
        }

        if (arrayBufferContents != null) {
            Encoder arrayEncoder = structEncoder.encodePointerArray(arrayBufferContents.length, 32, -1);
            for (int i = 0; i < arrayBufferContents.length; ++i) {

                arrayEncoder.encode(arrayBufferContents[i], 8 + i * 8, false);
            }
        } else {
            structEncoder.encodeNullPointer(32, false);
        }

        if (imageBitmaps != null) {
            Encoder arrayEncoder = structEncoder.encodePointerArray(imageBitmaps.length, 40, -1);
            for (int i = 0; i < imageBitmaps.length; ++i) {

                arrayEncoder.encode(imageBitmaps[i], 8 + i * 8, false);
            }
        } else {
            structEncoder.encodeNullPointer(40, false);
        }

        // Only this pointer is encoded as nullable, so a null userActivation is accepted here.
        structEncoder.encode(userActivation, 48, true);

        structEncoder.encode(delegatedCapability, 56);
    }
}
