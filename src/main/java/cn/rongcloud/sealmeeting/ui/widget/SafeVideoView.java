/*
 * Wraps the RTC video view so it keeps only a weak reference to the track it renders. init records
 * the track it hands to the parent. detachStream clears that track's listener and releases the
 * renderer. detachStreamWhenQuit clears the listener only while this view is still the track's
 * renderer. release clears the reference before the parent releases, so getStream then returns
 * null.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.core.EglBase;

import rtc.engine.api.MediaTrack;

import java.lang.ref.WeakReference;

/**
 * 1. 此类会在渲染过程中保持对 Stream 的弱引用，Stream 销毁后会被置空
 * 2. 在渲染结束后，调用 detachStream 以解除弱引用并 release 渲染器
 */
public class SafeVideoView extends RCRTCVideoView {
    public static final String TAG = "SafeVideoView";
    @Nullable
    private WeakReference<MediaTrack> streamRef = new WeakReference<>(null);

    public SafeVideoView(Context context){
        this(context,null);
    }

    public SafeVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 解绑 stream 和渲染器，及时释放 renderer
     */
    public SafeVideoView detachStream() {
        // Does nothing when no track was bound or the track has already been collected.
        if (streamRef != null && streamRef.get() != null) {
            streamRef.get().setTrackListener(null);
            release();
        }
        return this;
    }
    /**
     * 退会时解绑track
     */
    public SafeVideoView detachStreamWhenQuit() {
        if (streamRef != null && streamRef.get() != null) {
            // The track may now render into another view, so only unhook it when its renderer is
            // still this one.
            if (streamRef.get().getRenderer() == this) {
                streamRef.get().setTrackListener(null);
            }
        }
        return this;
    }

    public  MediaTrack getStream() {
        return streamRef.get();
    }

    @Override
    public void init(EglBase.Context shareContext, MediaTrack trackListener) {
        super.init(shareContext, trackListener);
        // Set after the parent init; a later init replaces the earlier track, and the weak
        // reference does not keep the track alive.
        streamRef = new WeakReference<>(trackListener);
    }

    @Override
    public void release() {
        if (streamRef != null) {
            streamRef.clear();
        }
        super.release();
    }
}
