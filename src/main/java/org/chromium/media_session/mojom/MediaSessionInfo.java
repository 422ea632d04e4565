/*
 * Carries a media session's state as a versioned mojo struct and moves it to and from its wire
 * form. encode writes all thirteen fields at the newest layout every time. decode reads the
 * version from the incoming header and fills only the fields that version holds, leaving the rest
 * at Java defaults. Each single enum-like int it reads goes through a validate or checkValue call,
 * then a getValue or normalize call, before it is stored. Both constructors size the object at 56
 * bytes, and the no-argument one stamps it with version 12, the last entry of VERSION_ARRAY.
 */
package org.chromium.media_session.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class MediaSessionInfo extends Struct {

    /**
     * Pairs a struct byte size with the version it belongs to, in ascending version order; for
     * example version 8 is 32 bytes and version 12 is 56. Versions 3 and 5 have no entry. decode
     * hands this table to readAndValidateDataHeader.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0), new DataHeader(24, 1), new DataHeader(24, 2), new DataHeader(24, 4), new DataHeader(24, 6), new DataHeader(24, 7), new DataHeader(32, 8), new DataHeader(40, 9), new DataHeader(48, 10), new DataHeader(56, 11), new DataHeader(56, 12)};
    /**
     * The version 12, 56-byte entry; encode lays its output out by this header, so the bytes
     * written are in the newest layout whatever version the object was built with.
     */
    public static final DataHeader LATEST_VERSION_HEADER = VERSION_ARRAY[VERSION_ARRAY.length - 1];
    public int audioVideoState;
    public int cameraState;
    public int[] actions;
    public boolean isControllable;
    public boolean isAudible;
    public boolean isPersistent;
    public int microphoneState;
    public boolean isRouted;
    public boolean isPlaybackActive;
    public int playbackState;
    public String name;
    public int pictureInPictureState;
    public int sessionState;

    public MediaSessionInfo() {
        this(12);
    }

    /**
     * Records the given version with the newest 56-byte size; decode passes the version it read,
     * so a message from an older peer still yields a full object whose newer fields sit at
     * defaults.
     */
    public MediaSessionInfo(int v) {
        super(56, v);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder binding = encoder.getEncoderAtDataOffset(LATEST_VERSION_HEADER);
        binding.encode(this.sessionState, 8);
        // Five booleans share the byte at offset 12, one bit each, numbered 0 to 4 in the order
        // written here rather than the field declaration order.
        binding.encode(this.isControllable, 12, 0);
        binding.encode(this.isRouted, 12, 1);
        binding.encode(this.isAudible, 12, 2);
        binding.encode(this.isPlaybackActive, 12, 3);
        binding.encode(this.isPersistent, 12, 4);
        binding.encode(this.playbackState, 16);
        binding.encode(this.pictureInPictureState, 20);
        binding.encode(this.audioVideoState, 24);
        binding.encode(this.microphoneState, 28);
        // name is written as a nullable string pointer at offset 32, and actions as a nullable int
        // array of any length at 40 (the 1 and -1 arguments), so null is allowed in either.
        binding.encode(this.name, 32, true);
        binding.encode(this.actions, 40, 1, -1);
        binding.encode(this.cameraState, 48);
    }

    /**
     * validate accepts every int and getValue returns it unchanged, so decode keeps whatever
     * session state value arrived.
     */
    public static final class SessionState {

        public @interface EnumType {
        }

        public static void validate(int value) {
        }

        public static int getValue(int value) {
            return value;
        }
    }

    public static MediaSessionInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            int version = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            MediaSessionInfo result = new MediaSessionInfo(version);
            result.sessionState = decoder0.readInt(8);
            MediaSessionInfo.SessionState.validate(result.sessionState);
            result.sessionState = MediaSessionInfo.SessionState.getValue(result.sessionState);
            result.isControllable = decoder0.readBoolean(12, 0);
            // Each gate matches the version that added the field. For a version 6 message,
            // isRouted, isAudible, isPlaybackActive and playbackState are read, while isPersistent
            // stays false, pictureInPictureState stays 0 and name stays null.
            if (version >= 2) {
                result.isRouted = decoder0.readBoolean(12, 1);
            }
            if (version >= 4) {
                result.isAudible = decoder0.readBoolean(12, 2);
            }
            if (version >= 6) {
                result.isPlaybackActive = decoder0.readBoolean(12, 3);
            }
            if (version >= 12) {
                result.isPersistent = decoder0.readBoolean(12, 4);
            }
            if (version >= 1) {
                result.playbackState = decoder0.readInt(16);
                MediaPlaybackState.checkValue(result.playbackState);
                result.playbackState = MediaPlaybackState.normalize(result.playbackState);
            }
            if (version >= 7) {
                result.pictureInPictureState = decoder0.readInt(20);
                MediaPictureInPictureState.checkValue(result.pictureInPictureState);
                result.pictureInPictureState = MediaPictureInPictureState.normalize(result.pictureInPictureState);
            }
            if (version >= 8) {
                result.audioVideoState = decoder0.readInt(24);
                MediaAudioVideoState.validate(result.audioVideoState);
                result.audioVideoState = MediaAudioVideoState.getValue(result.audioVideoState);
            }
            // Reads follow offset order, not version order, which is why this version 11 check
            // comes before the version 9 check for name.
            if (version >= 11) {
                result.microphoneState = decoder0.readInt(28);
                MicrophoneState.validate(result.microphoneState);
                result.microphoneState = MicrophoneState.getValue(result.microphoneState);
            }
            if (version >= 9) {
                result.name = decoder0.readString(32, true);
            }
            if (version >= 10) {
                result.actions = decoder0.readInts(40, 1, -1);
                // actions was read as nullable, so a null array skips the element checks and stays
                // null.
                if (result.actions != null) {
                    for (int i1 = 0; i1 < result.actions.length; i1++) {
                        MediaAudioVideoState.validate(result.actions[i1]);
                    }
                }
            }
            if (version >= 11) {
                result.cameraState = decoder0.readInt(48);
                CameraState.validate(result.cameraState);
                result.cameraState = CameraState.getValue(result.cameraState);
            }
            return result;
        } finally {
            // Runs on every path, including when a read throws, so it always pairs with increaseStackDepth() above.
            decoder0.decreaseStackDepth();
        }
    }
}
