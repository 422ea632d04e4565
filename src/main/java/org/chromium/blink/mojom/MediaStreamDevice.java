/*
 * Describes one media stream device as a versioned binary struct. decode reads each field from a
 * fixed offset inside a 72-byte body, and encode writes the same fields back at the same offsets
 * with the same nullability, so the two methods must be edited together. While decoding, the two
 * int fields are checked and converted through their enum types, and the four strings and three
 * nested structs are read through pointers.
 */
package org.chromium.blink.mojom;

import org.chromium.media.mojom.AudioParameters;
import org.chromium.media.mojom.DisplayMediaInformation;
import org.chromium.media.mojom.VideoFacingMode;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;

public final class MediaStreamDevice extends Struct {
    /**
     * The 72 bytes break down as follows: an 8-byte header, then type and facingMode sharing the 8
     * bytes at offset 8, then seven 8-byte pointers from offset 16 to 64. The last pointer ends at
     * 64 + 8 = 72.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(72, 0)};
    public static final DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];
    public AudioParameters audioParameters;
    public DisplayMediaInformation displayMediaInfo;
    public int facingMode;
    public String groupId;
    public String id;
    public String name;
    public String sessionId;
    public UnguessableToken token;
    public int type;

    public static MediaStreamDevice decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            MediaStreamDevice result = new MediaStreamDevice(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // type at offset 8 and facingMode at offset 12 are each checked and then converted by
            // their enum types. The stored values are the converted ones, while encode writes the
            // fields exactly as they are.
            result.type = decoder0.readInt(8);
            MediaStreamType.validate(result.type);
            result.type = MediaStreamType.decode(result.type);
            result.facingMode = decoder0.readInt(12);
            VideoFacingMode.checkValid(result.facingMode);
            result.facingMode = VideoFacingMode.validate(result.facingMode);
            // id and sessionId must be present, while name and groupId may be null.
            result.id = decoder0.readString(16, false);
            result.name = decoder0.readString(24, true);
            result.groupId = decoder0.readString(32, true);
            result.sessionId = decoder0.readString(40, false);
            // audioParameters must be present, while token and displayMediaInfo may be null
            // pointers.
            result.audioParameters = AudioParameters.decode(decoder0.readPointer(48, false));
            result.token = UnguessableToken.decode(decoder0.readPointer(56, true));
            result.displayMediaInfo = DisplayMediaInformation.decode(decoder0.readPointer(64, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    public MediaStreamDevice(int version) {
        super(72, version);
    }

    public MediaStreamDevice() {
        this(0);
    }

    public final void encode(Encoder encoder) {
        Encoder encoder1 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT);
        encoder1.encode(this.type, 8);
        encoder1.encode(this.facingMode, 12);
        encoder1.encode(this.id, 16, false);
        encoder1.encode(this.name, 24, true);
        encoder1.encode(this.groupId, 32, true);
        encoder1.encode(this.sessionId, 40, false);
        encoder1.encode(this.audioParameters, 48, false);
        encoder1.encode(this.token, 56, true);
        encoder1.encode(this.displayMediaInfo, 64, true);
    }
}
