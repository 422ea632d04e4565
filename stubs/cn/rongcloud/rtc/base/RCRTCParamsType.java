// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

public class RCRTCParamsType {

    public enum RCRTCVideoResolution {
        RESOLUTION_240_320(240, 320),
        RESOLUTION_360_640(360, 640),
        RESOLUTION_480_640(480, 640),
        RESOLUTION_720_1280(720, 1280);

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
    }

    public enum RCRTCVideoFps {
        Fps_15(15);

        private final int fps;

        RCRTCVideoFps(int fps) {
            this.fps = fps;
        }

        public int getFps() {
            return fps;
        }
    }

    public enum RCRTCKickedReason {
        KICKED_BY_SERVER,
        OTHER_JOINED_ROOM
    }
}
