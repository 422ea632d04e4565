// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

public class RCRTCParamsType {

    public enum RCRTCVideoResolution {
        RESOLUTION_240_320(240, 320, 400, 80),
        RESOLUTION_360_640(360, 640, 800, 200),
        RESOLUTION_480_640(480, 640, 1000, 200),
        RESOLUTION_720_1280(720, 1280, 2200, 250),
        RESOLUTION_INVALID(0, 0, 0, 0);

        private final int width;
        private final int height;
        private final int maxBitRate;
        private final int minBitRate;

        RCRTCVideoResolution(int width, int height, int maxBitRate, int minBitRate) {
            this.width = width;
            this.height = height;
            this.maxBitRate = maxBitRate;
            this.minBitRate = minBitRate;
        }

        /** The highest encoding bit rate for this size, in kbps. */
        public int getMaxBitRate() {
            return maxBitRate;
        }

        /** The lowest encoding bit rate for this size, in kbps. */
        public int getMinBitRate() {
            return minBitRate;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /** The resolution of this size, in either orientation; RESOLUTION_INVALID when none has it. */
        public static RCRTCVideoResolution getVideoResolution(int width, int height) {
            for (RCRTCVideoResolution resolution : values()) {
                if (resolution != RESOLUTION_INVALID
                        && ((resolution.width == width && resolution.height == height)
                        || (resolution.width == height && resolution.height == width))) {
                    return resolution;
                }
            }
            return RESOLUTION_INVALID;
        }
    }

    public enum RCRTCVideoFps {
        Fps_10(10),
        Fps_15(15),
        Fps_24(24),
        Fps_30(30);

        private final int fps;

        RCRTCVideoFps(int fps) {
            this.fps = fps;
        }

        public int getFps() {
            return fps;
        }

        /** The rate of this many frames a second; Fps_15 when none has it. */
        public static RCRTCVideoFps parseVideoFps(int fps) {
            for (RCRTCVideoFps value : values()) {
                if (value.fps == fps) {
                    return value;
                }
            }
            return Fps_15;
        }
    }

    public enum RCRTCKickedReason {
        SERVER(1),
        OTHER_JOINED_ROOM(2),
        OTHER_CLIENT_LOGIN(3),
        IM_LOGOUT(4),
        IM_DISCONNECTED(5);

        /** The reason's numeric code, as reported to the app's listeners. */
        public final int value;

        RCRTCKickedReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Echo cancellation. */
    public enum AECMode {
        AEC_DISABLE(0),
        AEC_MODE1(1),
        AEC_MODE2(2);

        private final int value;

        AECMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant of this value; AEC_MODE2 when none has it. */
        public static AECMode parseValue(int value) {
            for (AECMode item : values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return AEC_MODE2;
        }
    }

    /** Noise suppression. */
    public enum NSMode {
        NS_OFF(0),
        NS_MODE0(1),
        NS_MODE1(2),
        NS_MODE2(3),
        NS_MODE3(4);

        private final int value;

        NSMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant of this value; NS_MODE0 when none has it. */
        public static NSMode parseValue(int value) {
            for (NSMode item : values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return NS_MODE0;
        }
    }

    /** How strongly noise is suppressed. */
    public enum NSLevel {
        NS_LOW(0),
        NS_MODERATE(1),
        NS_HIGH(2),
        NS_VERYHIGH(3);

        private final int value;

        NSLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant of this value; NS_MODERATE when none has it. */
        public static NSLevel parseValue(int value) {
            for (NSLevel item : values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return NS_MODERATE;
        }
    }

    /** The audio codec. */
    public enum AudioCodecType {
        PCMU(0),
        OPUS(1);

        private final int value;

        AudioCodecType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** The audio quality a microphone stream is sent with. */
    public enum AudioQuality {
        SPEECH(0),
        MUSIC(1),
        MUSIC_HIGH(2);

        private final int value;

        AudioQuality(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** The audio scenario (effect mode) of a microphone stream. */
    public enum AudioScenario {
        DEFAULT(0),
        MUSIC_CLASSROOM(1),
        MUSIC_CHATROOM(2),
        GAMING_CHATROOM(3);

        private final int value;

        AudioScenario(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** How the video encoder controls its bit rate. */
    public enum VideoBitrateMode {
        CQ(0),
        VBR(1),
        CBR(2);

        private final int value;

        VideoBitrateMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The mode of this value; CBR when none has it. */
        public static VideoBitrateMode valueOf(int value) {
            for (VideoBitrateMode item : values()) {
                if (item.value == value) {
                    return item;
                }
            }
            return CBR;
        }
    }
}
