/*
 * Maps each dual-mono channel mode to a fixed integer code, which the static getValue reads back.
 */
package rtc.engine.api;

/**
 * 混音模式。
 */
public enum AudioDualMonoMode {

    /**
     * 左右声道均设置为原始音频（默认）。
     */
    AUDIO_DUAL_MONO_STEREO(0),

    /**
     * 左右声道均设置为左声道音频。
     */
    AUDIO_DUAL_MONO_L(1),

    /**
     * 左右声道均设置为右声道音频。
     */
    AUDIO_DUAL_MONO_R(2);

    private int value;

    AudioDualMonoMode(int value) {
        this.value = value;
    }

    /**
     * Throws NullPointerException when mode is null.
     */
    public static int getValue(AudioDualMonoMode mode) {
        return mode.value;
    }
}
