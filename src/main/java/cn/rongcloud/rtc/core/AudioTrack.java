/*
 * Wraps a native audio track and, once bindSink is called, attaches a native sink that copies each
 * 48 kHz frame into a reused RCRTCAudioFrame and passes it to the listener set by
 * setAudioDataListener. Attaching the sink and disposing both run through runOnWorkThread. The
 * sink handle field records whether a native sink is attached, so repeated bindSink calls add at
 * most one sink, and dispose removes it before releasing the track.
 */
package cn.rongcloud.rtc.core;

import cn.rongcloud.rtc.base.RCRTCAudioFrame;
import cn.rongcloud.rtc.engine.MeetingMethodKeys;

import cn.rongcloud.rtc.api.callback.IRCRTCAudioDataListener;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class AudioTrack extends MediaStreamTrack {
    private String trackId = "";
    protected AudioSource mAudioSource;
    /**
     * Native sink handle; 0 means no sink is attached. It is set by setSink and cleared by
     * removeSink.
     */
    private long sink = 0;
    private IRCRTCAudioDataListener mAudioDataListener;

    AudioSink mAudioSink = new AudioSink() {

        RCRTCAudioFrame audioFrame = new RCRTCAudioFrame();

        byte[] localFrame;

        @Override
        public void onFrame(AudioFrame frame) {
            // Read once into a local so that a concurrent setAudioDataListener(null) cannot clear
            // it between the null check and the call.
            IRCRTCAudioDataListener listener = mAudioDataListener;
            if (listener != null) {
                // Frames at any other sample rate are dropped without reaching the listener.
                if (frame.getSampleRate() != 48000) return;
                ByteBuffer buffer = frame.getData();

                // Sized to the frame's data and reused while that size stays the same, so a
                // listener that keeps the bytes must copy them.
                ((Buffer) buffer).rewind();
                if (localFrame == null || localFrame.length != buffer.remaining()) localFrame = new byte[buffer.remaining()];
                buffer.get(localFrame, 0, localFrame.length);

                audioFrame.setData(localFrame);

                audioFrame.setChannels(frame.getChannels());
                audioFrame.setSampleRate(frame.getSampleRate());
                // Converts bits to bytes, so 16-bit audio gives 2.
                audioFrame.setBytesPerSample(frame.getBitsPerSample() / 8);
                audioFrame.setTimestamp(frame.getTimestamp());
                listener.onAudioFrame(audioFrame);
            }
        }
    };

    public AudioTrack(long nativeTrack) {
        super(nativeTrack);
        // Captured once at construction from the native track's id.
        trackId = id();
    }

    private static native void nativeAddSink(long nativeTrack, long nativeSink);

    private static native void nativeRemoveSink(long nativeTrack, long nativeSink);

    private static native void nativeSetVolume(long nativeTrack, double volume);

    private static native long nativeWrapSink(AudioSink sink);

    @Override
    public String kind() {
        return AUDIO_TRACK_KIND;
    }

    public AudioSource getAudioSource() {
        return mAudioSource;
    }

    public void setAudioSource(AudioSource audioSource) {
        this.mAudioSource = audioSource;
    }


    /**
     * Does nothing when no sink is attached. Resetting to 0 lets a later setSink attach a new
     * sink.
     */
    private void removeSink() {
        if (sink != 0) {
            nativeRemoveSink(getNativeAudioTrack(), sink);
            sink = 0;
        }
    }

    private void setSink(AudioSink audioSink) {
        MeetingMethodKeys.getInstance().runOnWorkThread(() -> {
            // Only the first call wraps and attaches a sink; later calls leave the existing one in
            // place.
            if (sink == 0) {
                sink = nativeWrapSink(audioSink);
                nativeAddSink(getNativeAudioTrack(), sink);
            }
        });
    }

    public void bindSink() {
        setSink(mAudioSink);
    }

    @Override
    public void dispose() {
        // Runs through the same runOnWorkThread as setSink. The isDisposed check makes a second
        // dispose call do nothing.
        MeetingMethodKeys.getInstance().runOnWorkThread(() -> {
            if (!isDisposed()) {
                // The sink is detached while the native track is still valid, before super.dispose
                // releases it.
                removeSink();
                super.dispose();
                mAudioSink = null;
                mAudioDataListener = null;
            }
        });
    }

    public long getNativeAudioTrack() {
        return getNativeMediaStreamTrack();
    }

    public void setAudioDataListener(IRCRTCAudioDataListener dataListener) {
        this.mAudioDataListener = dataListener;
    }

    public void setVolume(double volume) {
        nativeSetVolume(getNativeAudioTrack(), volume);
    }
}
