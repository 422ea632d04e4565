/*
 * Single process-wide holder of transient audio focus for the music stream. requestFocus and
 * abandonFocus both pass the one stored focusChangeListener to AudioManager, and each focus change
 * it receives is relayed through dispatchFocusChange to every non-null listener registered here.
 * The instance is built lazily from the application context the first time getInstance is called.
 */
package audio;

import android.content.Context;
import android.media.AudioManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util5.AppContext;

import app.hook.SafeInvoker;

// 音频焦点管理
public class AudioFocusManager {
    public Context context ;
    public AudioManager audioManager ;
    /**
     * Created once in the constructor, so abandonFocus hands AudioManager the same listener object
     * that requestFocus registered.
     */
    public AudioManager.OnAudioFocusChangeListener focusChangeListener;
    /**
     * Copy-on-write, so a listener may register or unregister itself during a dispatch without
     * breaking the iteration.
     */
    public List<AudioManager.OnAudioFocusChangeListener> listeners;

    /**
     * 单例持有者
     */
    private static class InstanceHolder {
        /**
         * The holder class is initialised only on first access to instance, so construction is
         * lazy and the JVM's class initialisation makes it happen once.
         */
        private static AudioFocusManager instance = new AudioFocusManager();
    }

    private AudioFocusManager() {
        focusChangeListener = this::onFocusChange;
        context = AppContext.getInstance().getApplication().getApplicationContext();
        audioManager = (AudioManager) SafeInvoker.safeGetSystemService(context, Context.AUDIO_SERVICE);
        this.listeners= new CopyOnWriteArrayList<>();
    }

    /**
     * 获取单例
     *
     * @return 音频焦点管理单例
     */
    public static AudioFocusManager getInstance() {
        return AudioFocusManager.InstanceHolder.instance;
    }
    /**
     * 音频焦点更改回调
     *
     * @param focusChange 音频焦点变化类型，均为 {@link AudioManager} 的静态常量
     *                    <br>{@link AudioManager#AUDIOFOCUS_NONE}
     *                    <br>{@link AudioManager#AUDIOFOCUS_GAIN}
     *                    <br>{@link AudioManager#AUDIOFOCUS_GAIN_TRANSIENT}
     *                    <br>{@link AudioManager#AUDIOFOCUS_LOSS}
     *                    <br>{@link AudioManager#AUDIOFOCUS_LOSS_TRANSIENT}
     *                    <br>{@link AudioManager#AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK}
     */
    public final void onFocusChange(final int focusChange) {
        dispatchFocusChange(focusChange);
    }

    // 通知焦点变化
    public final void dispatchFocusChange(int focusChange) {
        for (AudioManager.OnAudioFocusChangeListener listener : listeners) {
            if (listener != null) {
                listener.onAudioFocusChange(focusChange);
            }
        }
    }

    // 开始申请聚焦
    public int requestFocus() {
        int result = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        try {
            // Any exception, including a NullPointerException if no AudioManager was obtained,
            // leaves the result at AUDIOFOCUS_REQUEST_FAILED.
            result = this.audioManager.requestAudioFocus(this.focusChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return result;
    }

    // 放弃聚焦
    public int abandonFocus() {
        // 0 is the value of AUDIOFOCUS_REQUEST_FAILED, and it is returned when abandoning throws.
        int result = 0;
        try {
            result = this.audioManager.abandonAudioFocus(focusChangeListener);
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return result;
    }

    // 注册焦点变化事件监听器
    public void registerAudioFocusChangeListener(AudioManager.OnAudioFocusChangeListener listener) {
        // The check keeps one listener from being called twice for each change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    // 取消注册焦点变化事件监听器
    public void unregisterAudioFocusChangeListener(AudioManager.OnAudioFocusChangeListener listener) {
        listeners.remove(listener);
    }
}
