// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

public class RCRTCParamsType {

    public enum RCRTCVideoResolution {
        RESOLUTION_240_320(240, 320),
        RESOLUTION_360_640(360, 640),
        RESOLUTION_480_640(480, 640),
        RESOLUTION_720_1280(720, 1280),
        RESOLUTION_INVALID(0, 0);

        private final int width;
        private final int height;

        RCRTCVideoResolution(int width, int height) {
            this.width = width;
            this.height = height;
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
        SERVER,
        OTHER_JOINED_ROOM,
        OTHER_CLIENT_LOGIN,
        IM_LOGOUT,
        IM_DISCONNECTED
    }
}
