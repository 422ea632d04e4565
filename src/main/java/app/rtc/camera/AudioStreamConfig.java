package app.rtc.camera;

import app.user.EncoderOptions;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import rtc.config.DefaultValues;
import rtc.config.MediaSettings;
import rtc.config.ValueHolder;

/**
 * Each setting is held in a ValueHolder so the Builder can tell values set explicitly (isSet) from
 * ones it should fill with setDefault.
 */
public class AudioStreamConfig implements EncoderOptions {
    public ValueHolder<Integer> agcCompression;
    public ValueHolder<Integer> agcTargetDbov;
    public ValueHolder<Integer> audioBitrate;
    public ValueHolder<RCRTCParamsType.AECMode> echoCancel;
    public ValueHolder<RCRTCParamsType.AudioScenario> audioEFCTMode;
    public ValueHolder<Boolean> isAGCLimiter;
    public ValueHolder<Boolean> isHighPassFilters;
    public ValueHolder<Boolean> isAGCControl;
    public ValueHolder<Boolean> isEchoFilter;
    public ValueHolder<Boolean> isPreAmplifier;
    public ValueHolder<RCRTCParamsType.NSMode> noiseSuppression;
    public ValueHolder<RCRTCParamsType.NSLevel> noiseSuppressionLevel;
    public ValueHolder<Float> preAmplifierLevel;

    /**
     * resetToDefaults later overwrites all of these except isAGCLimiter and audioEFCTMode, which
     * keep the values given here.
     */
    public AudioStreamConfig() {
        super();
        this.isHighPassFilters = ValueHolder.of(true);
        this.agcTargetDbov = ValueHolder.of(9);
        this.agcCompression = ValueHolder.of(9);
        this.audioBitrate = ValueHolder.of(32);
        this.noiseSuppression = ValueHolder.of(DefaultValues.NOISE_SUPPRESSION);
        this.noiseSuppressionLevel = ValueHolder.of(DefaultValues.NOISE_SUPPRESSION_LEVEL);
        this.echoCancel = ValueHolder.of(DefaultValues.ECHO_CANCEL);
        this.isEchoFilter = ValueHolder.of(false);
        this.isPreAmplifier = ValueHolder.of(true);
        this.isAGCControl = ValueHolder.of(false);
        this.preAmplifierLevel = ValueHolder.of(1.0f);
        this.isAGCLimiter = ValueHolder.of(true);
        this.audioEFCTMode = ValueHolder.of(RCRTCParamsType.AudioScenario.DEFAULT);
    }

    /**
     * These raw-typed accessors hand out the holder itself so the Builder can test isSet and call
     * setDefault on it. The compiler does not check the value type stored through them.
     */
    public static ValueHolder audioBitrateOf(AudioStreamConfig config) {
        return config.audioBitrate;
    }

    public static ValueHolder noiseSuppressionOf(AudioStreamConfig config) {
        return config.noiseSuppression;
    }

    public static ValueHolder noiseSuppressionLevelOf(AudioStreamConfig config) {
        return config.noiseSuppressionLevel;
    }

    public static ValueHolder echoCancelOf(AudioStreamConfig config) {
        return config.echoCancel;
    }

    public static ValueHolder isEchoFilterOf(AudioStreamConfig config) {
        return config.isEchoFilter;
    }

    public static ValueHolder isPreAmplifierOf(AudioStreamConfig config) {
        return config.isPreAmplifier;
    }

    public static ValueHolder preAmplifierLevelOf(AudioStreamConfig config) {
        return config.preAmplifierLevel;
    }

    public static ValueHolder isAGCControlOf(AudioStreamConfig config) {
        return config.isAGCControl;
    }

    public static ValueHolder audioEFCTModeOf(AudioStreamConfig config) {
        return config.audioEFCTMode;
    }

    public static ValueHolder isAGCLimiterOf(AudioStreamConfig config) {
        return config.isAGCLimiter;
    }

    public static ValueHolder agcCompressionOf(AudioStreamConfig config) {
        return config.agcCompression;
    }

    public static ValueHolder agcTargetDbovOf(AudioStreamConfig config) {
        return config.agcTargetDbov;
    }

    public static ValueHolder isHighPassFiltersOf(AudioStreamConfig config) {
        return config.isHighPassFilters;
    }

    /**
     * Log form of the config. Enum-like settings are written with getValue() instead of their
     * toString(). If any of those four holders returns null, this throws NullPointerException.
     */
    public String describeConfig() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append("isAGCLimiter=");
        stringBuilder.append(this.isAGCLimiter.get());
        stringBuilder.append(", AGCTargetdbov=");
        stringBuilder.append(this.agcTargetDbov.get());
        stringBuilder.append(", isHighPassFilters=");
        stringBuilder.append(this.isHighPassFilters.get());
        stringBuilder.append(", preAmplifierLevel=");
        stringBuilder.append(this.preAmplifierLevel.get());
        stringBuilder.append(", isPreAmplifier=");
        stringBuilder.append(this.isPreAmplifier.get());
        stringBuilder.append(", isAGCControl=");
        stringBuilder.append(this.isAGCControl.get());
        stringBuilder.append(", isEchoFilter=");
        stringBuilder.append(this.isEchoFilter.get());
        stringBuilder.append(", echoCancel=");
        stringBuilder.append(this.echoCancel.get().getValue());
        stringBuilder.append(", noiseSuppressionLevel=");
        stringBuilder.append(this.noiseSuppressionLevel.get().getValue());
        stringBuilder.append(", noiseSuppression=");
        stringBuilder.append(this.noiseSuppression.get().getValue());
        stringBuilder.append(", agcCompression=");
        stringBuilder.append(this.agcCompression.get());
        stringBuilder.append(", audioEFCTMode=");
        stringBuilder.append(this.audioEFCTMode.get().getValue());
        stringBuilder.append(", audioBitrate=");
        stringBuilder.append(this.audioBitrate.get());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public Integer getAgcTargetDbov() {
        return this.agcTargetDbov.get();
    }

    public Integer getAgcCompression() {
        return this.agcCompression.get();
    }

    public RCRTCParamsType.AudioScenario getAudioEFCTMode() {
        return this.audioEFCTMode.get();
    }

    public RCRTCParamsType.AECMode getEchoCancel() {
        return this.echoCancel.get();
    }

    public RCRTCParamsType.NSMode getNoiseSuppression() {
        return this.noiseSuppression.get();
    }

    public RCRTCParamsType.NSLevel getNoiseSuppressionLevel() {
        return this.noiseSuppressionLevel.get();
    }

    /**
     * Unboxing throws NullPointerException if the holder has no value. The same applies to the
     * boolean getters below.
     */
    public float getPreAmplifierLevel() {
        return this.preAmplifierLevel.get().floatValue();
    }

    public boolean isAGCControl() {
        return this.isAGCControl.get().booleanValue();
    }

    public boolean isEchoFilter() {
        return this.isEchoFilter.get().booleanValue();
    }

    public boolean isHighPassFilters() {
        return this.isHighPassFilters.get().booleanValue();
    }

    public boolean isPreAmplifier() {
        return this.isPreAmplifier.get().booleanValue();
    }

    /**
     * Uses set(), not setDefault(), so values the caller set explicitly are replaced from
     * MediaSettings too. isAGCLimiter and audioEFCTMode are left untouched.
     * MicOutputStream.setAudioConfig calls this on every config it accepts.
     */
    public void resetToDefaults() {
        this.audioBitrate.set(MediaSettings.getAudioBitRate());
        this.agcCompression.set(MediaSettings.getAgcCompression());
        this.agcTargetDbov.set(MediaSettings.getAgcTargetDbov());
        this.isHighPassFilters.set(MediaSettings.isHighPass());
        this.noiseSuppression.set(MediaSettings.getNoiseSuppression());
        this.noiseSuppressionLevel.set(MediaSettings.getNoiseSuppressionLevel());
        this.echoCancel.set(MediaSettings.getEchoCancel());
        this.isEchoFilter.set(MediaSettings.isEchoCancelFilterEnable());
        this.isPreAmplifier.set(MediaSettings.isPreAmplifier());
        this.preAmplifierLevel.set(MediaSettings.getPreAmplifierLevel());
        this.isAGCControl.set(MediaSettings.isAgcControl());
    }

    /**
     * Same fields in the same order as describeConfig. Here enum values go through their own
     * toString and the text starts with the fixed name "RCAudioStreamConfigImpl".
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RCAudioStreamConfigImpl");
        stringBuilder.append("{");
        stringBuilder.append("isAGCLimiter=");
        stringBuilder.append(this.isAGCLimiter.get());
        stringBuilder.append(", AGCTargetdbov=");
        stringBuilder.append(this.agcTargetDbov.get());
        stringBuilder.append(", isHighPassFilters=");
        stringBuilder.append(this.isHighPassFilters.get());
        stringBuilder.append(", preAmplifierLevel=");
        stringBuilder.append(this.preAmplifierLevel.get());
        stringBuilder.append(", isPreAmplifier=");
        stringBuilder.append(this.isPreAmplifier.get());
        stringBuilder.append(", isAGCControl=");
        stringBuilder.append(this.isAGCControl.get());
        stringBuilder.append(", isEchoFilter=");
        stringBuilder.append(this.isEchoFilter.get());
        stringBuilder.append(", echoCancel=");
        stringBuilder.append(this.echoCancel.get());
        stringBuilder.append(", noiseSuppressionLevel=");
        stringBuilder.append(this.noiseSuppressionLevel.get());
        stringBuilder.append(", noiseSuppression=");
        stringBuilder.append(this.noiseSuppression.get());
        stringBuilder.append(", agcCompression=");
        stringBuilder.append(this.agcCompression.get());
        stringBuilder.append(", audioEFCTMode=");
        stringBuilder.append(this.audioEFCTMode.get());
        stringBuilder.append(", audioBitrate=");
        stringBuilder.append(this.audioBitrate.get());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * The Builder owns one AudioStreamConfig for its whole life. Values set on it before build()
     * survive, because applyDefaults fills only holders that are not set.
     */
    public static class Builder extends EncoderOptions.Builder {
        public AudioStreamConfig config;

        public Builder() {
            super();
            this.config = new AudioStreamConfig();
        }

        /**
         * Returns the same instance on every call. Later changes made through this Builder show up
         * in configs that were already built.
         */
        @Override
        public EncoderOptions build() {
            this.applyDefaults();
            return this.config;
        }

        // Fills every value that was not set explicitly
        public final void applyDefaults() {
            if (!AudioStreamConfig.audioBitrateOf(this.config).isSet()) {
                AudioStreamConfig.audioBitrateOf(this.config).setDefault(MediaSettings.getAudioBitRate());
            }
            if (!AudioStreamConfig.agcCompressionOf(this.config).isSet()) {
                AudioStreamConfig.agcCompressionOf(this.config).setDefault(MediaSettings.getAgcCompression());
            }
            if (!AudioStreamConfig.agcTargetDbovOf(this.config).isSet()) {
                AudioStreamConfig.agcTargetDbovOf(this.config).setDefault(MediaSettings.getAgcTargetDbov());
            }
            // isAGCLimiter and isHighPassFilters default to a constant true instead of a
            // MediaSettings value.
            if (!AudioStreamConfig.isAGCLimiterOf(this.config).isSet()) {
                AudioStreamConfig.isAGCLimiterOf(this.config).setDefault(true);
            }
            if (!AudioStreamConfig.isHighPassFiltersOf(this.config).isSet()) {
                AudioStreamConfig.isHighPassFiltersOf(this.config).setDefault(true);
            }
            if (!AudioStreamConfig.noiseSuppressionOf(this.config).isSet()) {
                AudioStreamConfig.noiseSuppressionOf(this.config).setDefault(MediaSettings.getNoiseSuppression());
            }
            if (!AudioStreamConfig.noiseSuppressionLevelOf(this.config).isSet()) {
                AudioStreamConfig.noiseSuppressionLevelOf(this.config).setDefault(MediaSettings.getNoiseSuppressionLevel());
            }
            if (!AudioStreamConfig.echoCancelOf(this.config).isSet()) {
                AudioStreamConfig.echoCancelOf(this.config).setDefault(MediaSettings.getEchoCancel());
            }
            if (!AudioStreamConfig.isEchoFilterOf(this.config).isSet()) {
                AudioStreamConfig.isEchoFilterOf(this.config).setDefault(MediaSettings.isEchoCancelFilterEnable());
            }
            if (!AudioStreamConfig.isPreAmplifierOf(this.config).isSet()) {
                AudioStreamConfig.isPreAmplifierOf(this.config).setDefault(MediaSettings.isPreAmplifier());
            }
            if (!AudioStreamConfig.preAmplifierLevelOf(this.config).isSet()) {
                AudioStreamConfig.preAmplifierLevelOf(this.config).setDefault(MediaSettings.getPreAmplifierLevel());
            }
            if (!AudioStreamConfig.isAGCControlOf(this.config).isSet()) {
                AudioStreamConfig.isAGCControlOf(this.config).setDefault(MediaSettings.isAgcControl());
            }
            // Same RCRTCParamsType.AudioScenario.DEFAULT as the constructor, so this default does not depend on
            // MediaSettings.
            if (!AudioStreamConfig.audioEFCTModeOf(this.config).isSet()) {
                AudioStreamConfig.audioEFCTModeOf(this.config).setDefault(RCRTCParamsType.AudioScenario.DEFAULT);
            }
        }
    }

}
