package rtc.engine.api;

import cn.rongcloud.rtc.core.audio.AudioMixer;
import cn.rongcloud.rtc.core.audio.NetAudioMixer;

import callback.AudioMixingStateChangeListener;
import env.NetAudioFlag;

/**
 * The concrete singleton is picked once, when this class is loaded, and cannot be switched
 * afterwards.
 */
public abstract class AudioMixingManager {
    /**
     * Public and non-final, so any assignment after loading changes what every later getInstance
     * call returns.
     */
    public static AudioMixingManager  mInstance;
    static{
        // NetAudioFlag is read only once, during class initialisation. Changing the flag later has
        // no effect on the chosen implementation.
        if (!  NetAudioFlag.isEnabled()) {
            // Without the flag, the shared AudioMixer singleton itself acts as the manager.
            mInstance = AudioMixer.getInstance();
        } else {
            // The net variant wraps the same AudioMixer singleton instead of replacing it, so both
            // paths share one mixer.
            mInstance = new NetAudioMixer(AudioMixer.getInstance());
        }
    }
    /**
     * There is no lazy creation or null check here. The value is whatever the static block or a
     * later assignment left in the field.
     */
    public static AudioMixingManager getInstance() {
        return mInstance;
    }

    /**
     * 音频混音状态
     */
    public enum AudioMixingState {
        /**
         * 正在播放/混音
         */
        PLAY,
        /**
         * 暂停
         */
        PAUSED,
        /**
         * 停止混音
         */
        STOPPED,
        /**
         * 准备混音
         */
        PREPAREING,
        /**
         * 播放/混音失败
         */
        ERROR
    }

    /**
     * 混音模式
     */
    public enum AudioMixingMode {
        /**
         * NONE is declared first, so its ordinal is 0. Reordering these constants changes any
         * mapping based on ordinals.
         */
        NONE,
        MIX, /* 混音模式 */
        REPLACE /* 替换模式 */
    }

    /**
     * 混音、准备播放、播放 完成状态
     */
    public enum AudioMixingEvent {
        /**
         * 开始合流混音/本地播放
         */
        STARTED_BY_USER,
        /**
         * 文件加载完成准备开始混音/本地播放
         */
        FILE_LOAD_FINISHED,
        /**
         * 一次混音/本地播放完成
         */
        ONE_LOOP_COMPLETED,
        /**
         * 开始新一轮混音/本地播放
         */
        START_NEW_LOOP,
        /**
         * 所有混音/本地播放完成
         */
        ALL_LOOPS_COMPLETED,
        /**
         * 停止合流混音/本地播放
         */
        STOPPED_BY_USER,
        /**
         * 暂停合流混音/本地播放
         */
        PAUSED_BY_USER,
        /**
         * 恢复合流混音/本地播放
         */
        RESUMED_BY_USER,
        /**
         * 合流混音/本地播放选择的文件出错,输入输出错误
         */
        MEDIA_ERROR_IO,
        /**
         * 合流混音/本地播放    语音通话或者网络原因导致超时
         */
        MEDIA_ERROR_TIMED_OUT,
        /**
         * 合流混音/本地播放     不支持的比特率或者编码格式
         */
        MEDIA_ERROR_UNSUPPORTED,
        /**
         * 合流混音/本地播放    播放卡住
         */
        MEDIA_ERROR_INFO_VIDEO_INTERRUPT,
        /**
         * 合流混音/本地播放     播放文件出错
         */
        MEDIA_ERROR_UNKNOWN,
        /**
         * 合流混音/本地播放     用户主动暂停
         */
        MEDIA_ERROR_BYUSER
    }

    /**
     * 调整本地播放混音的进度（注：会打断正在进行的混音）
     *
     * @param seekValue 0-10000
     */
    public abstract void seekTo(float seekValue);

    /**
     * 获取当前混音进度
     *
     * @return 返回的进度 0-10000, 当获取出现异常时返回-1
     */
    public abstract float getCurrentPosition();

    /**
     * 开始播放混音
     */
    @Deprecated
    public abstract boolean start();

    /**
     * 开始播放混音
     * @param filePath 文件路径
     * @param mode 混音模式
     * @param circle 是否循环播放/混音
     * @param circleCount 播放/混音次数
     * @return 开始是否成功
     */
    public abstract boolean startMix(String filePath, AudioMixingMode mode, boolean circle, int circleCount);


    /**
     * 获取当前混音声音相对原声的大小。
     *
     * @return 0～200,当前混音声音相对原声的大小（默认为100）
     */
    public abstract int getMixingVolume();

    /**
     * 设置当前混音的远成替换音的大小
     *
     * @param mixingVolume 混音音量大小（0～200, 默认为100）
     */
    public abstract void setMixingVolume(int mixingVolume);

    /**
     * 设置混音Listener
     * @param audioMixingStateChangeListener 混音监听事件
     */
    public abstract void setAudioMixingStateChangeListener(AudioMixingStateChangeListener audioMixingStateChangeListener);

    /**
     * 返回音频文件时长
     */
    public abstract int getDurationMillis();

    /**
     * 获取音频文件的时长
     * @param filePath 指文件路径
     * @return 返回音频文件时长（毫秒）
     */
    public abstract int getDurationMillis(String filePath);

    /**
     * 返回本地播放音量
     *
     * @return 本地播放音量 {0,100}
     */
    public abstract int getPlaybackVolume();

    /**
     * 设置播放声音的音量（注：不会改变混音音量）
     *
     * @param volume 0-100
     */
    public abstract void setPlaybackVolume(int volume);

    /**
     * @param playback true为开启混音存储到文件 false 为关闭混音存储到文件
     */
    public abstract void setPlayback(boolean playback);

    /**
     * true为开启本地播放混音 false为关闭本地播放混音
     *
     * @return 是否需要本地播放混音
     */
    public abstract boolean startWrite();

    /**
     * 停止本地播放混音
     */
    public abstract void stopWrite();

    /**
     * 获取带混音的帧
     * @param audioData 网络播放的视频流数据
     * @param channels  indicate pcm channels
     * @param size      byte size of audioData
     * @param mixingMode 混音模式
     */
    public abstract void write(byte[] audioData, int offsetInBytes, int sizeInBytes, int channels, int size, AudioMixingMode mixingMode);

    /**
     * 暂停混音(注：会抛弃暂停开始之间的帧)
     */
    public abstract void pause();

    /**
     * 恢复混音(注：会抛弃暂停开始之间的帧)
     */
    public abstract void resume();

    /**
     * 停止混音(注：会抛弃暂停开始之间的帧)
     */
    public abstract void stop();

    /**
     * 设置本地播放混音的播放倍数 (注：会打断正在进行的混音)
     *
     * @param times 播放倍数 1-8
     */
    public abstract void setPlaybackSpeed(int times);

    /**
     * 设置本地播放混音、音乐文件和耳返的音调 (注：会打断正在进行的混音)
     *
     * @param pitch 设置的音调  -12～12
     */
    public abstract void setPitch(int pitch);

    /**
     * 设置全局播放音量
     *
     * @param volume 0～100, 设置全局播放音量, 0为静音,并不是音量增加, 0～100为正常音量(默认100)
     */
    public abstract void setVolume(int volume);

    /**
     * 设置声道模式 (注：会打断正在进行的混音)
     *
     * @param mode 声道模式
     */
    public abstract void setAudioDualMonoMode(AudioDualMonoMode mode);

}
