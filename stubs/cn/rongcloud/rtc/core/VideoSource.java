// Stands in for the RongCloud RTC SDK's bundled WebRTC (not served by any registry; its native media engine
// cannot run here): the members the project calls, no media.
package cn.rongcloud.rtc.core;

/**
 * The source of a local video track: the capturer observer frames are offered to, the processor
 * and pre-encode sink they pass, the output format and the watermark settings. No frame is
 * encoded here.
 */
public class VideoSource {
    private final boolean isScreencast;
    private VideoProcessor videoProcessor;
    private PreVideoEncodeSink preVideoEncodeSink;
    private int outputWidth;
    private int outputHeight;
    private int outputFps;
    private boolean exactOutputFormat;
    private String watermarkPath;
    private Object watermarkPosition;
    private int watermarkWidth;
    private int watermarkHeight;

    private final VideoSourceObserver capturerObserver = new VideoSourceObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            VideoProcessor processor = videoProcessor;
            if (processor != null) {
                processor.onFrameCaptured(frame);
                return;
            }
            PreVideoEncodeSink sink = preVideoEncodeSink;
            if (sink != null) {
                sink.onPreEncodeFrame(frame);
            }
        }
    };

    public VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    public VideoSourceObserver getCapturerObserver() {
        return capturerObserver;
    }

    public void setVideoProcessor(VideoProcessor processor) {
        this.videoProcessor = processor;
        if (processor != null) {
            processor.setSink(frame -> {
                PreVideoEncodeSink sink = preVideoEncodeSink;
                if (sink != null) {
                    sink.onPreEncodeFrame(frame);
                }
            });
        }
    }

    public void setPreVideoEncodeSink(PreVideoEncodeSink sink) {
        this.preVideoEncodeSink = sink;
    }

    public void adaptOutputFormat(int width, int height, int fps) {
        this.outputWidth = width;
        this.outputHeight = height;
        this.outputFps = fps;
        this.exactOutputFormat = false;
    }

    /** Frames are scaled and cropped to exactly this size, not only fitted inside it. */
    public void adaptExactOutputFormat(int width, int height, int fps) {
        this.outputWidth = width;
        this.outputHeight = height;
        this.outputFps = fps;
        this.exactOutputFormat = true;
    }

    public void initWatermarkEnv(String path, Object position, int width, int height) {
        this.watermarkPath = path;
        this.watermarkPosition = position;
        this.watermarkWidth = width;
        this.watermarkHeight = height;
    }

    public void destroyWatermarkEnv() {
        this.watermarkPath = null;
        this.watermarkPosition = null;
    }
}
