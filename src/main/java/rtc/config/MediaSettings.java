/*
 * Keeps RTC audio and video settings in RtcPreferences under fixed string keys. applyJsonConfig
 * copies each key that is present and not null in a JSON string into the given store, turning the
 * integer codes for echo cancellation, noise suppression mode and level, and encode bitrate mode
 * into enum constant names. The getters read the same keys from RtcPreferences.getInstance(), with
 * a fixed default or one from DefaultValues when a key is absent, and the enum getters map stored
 * names back with valueOf.
 */
package rtc.config;

import cn.rongcloud.rtc.base.RCRTCParamsType;

import app.util3.RtcPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaSettings {
  /**
   * Defaults to true when the key has never been stored.
   */
  public static boolean isAudioRecorderEnabled() {
    return RtcPreferences.getInstance().getBoolean("useAudioRecorder", true);
  }

  /**
   * isNull is true both for an absent key and for a JSON null, so either case leaves the stored
   * value untouched.
   */
  public static void applyJsonConfig(RtcPreferences settings, String config) {
    try {
      // A malformed config string throws here, and nothing is stored.
      JSONObject jsonObj = new JSONObject(config);

      if (!jsonObj.isNull("minRate")) {
        // getInt throws JSONException when a value cannot be read as a number, which ends the
        // method at that key.
        int minRate = jsonObj.getInt("minRate");
        settings.putInt("minRate", minRate);
      }

      if (!jsonObj.isNull("maxRate")) {
        int maxRate = jsonObj.getInt("maxRate");
        settings.putInt("maxRate", maxRate);
      }

      if (!jsonObj.isNull("videoWidth")) {
        int videoWidth = jsonObj.getInt("videoWidth");
        settings.putInt("videoWidth", videoWidth);
      }

      if (!jsonObj.isNull("videoHeight")) {
        int videoHeight = jsonObj.getInt("videoHeight");
        settings.putInt("videoHeight", videoHeight);
      }

      if (!jsonObj.isNull("videoFps")) {
        int videoFps = jsonObj.getInt("videoFps");
        settings.putInt("videoFps", videoFps);
      }

      if (!jsonObj.isNull("audioSampleRate")) {
        int audioSampleRate = jsonObj.getInt("audioSampleRate");
        settings.putInt("audioSampleRate", audioSampleRate);
      }

      if (!jsonObj.isNull("audioBitRate")) {
        int audioBitRate = jsonObj.getInt("audioBitRate");
        settings.putInt("audioBitRate", audioBitRate);
      }

      if (!jsonObj.isNull("agcControl")) {
        boolean agcControl = jsonObj.getBoolean("agcControl");
        settings.putBoolean("agcControl", agcControl);
      }

      if (!jsonObj.isNull("agcTargetDBOV")) {
        int agcTargetDbov = jsonObj.getInt("agcTargetDBOV");
        settings.putInt("agcTargetDBOV", agcTargetDbov);
      }

      if (!jsonObj.isNull("agcCompression")) {
        int agcCompression = jsonObj.getInt("agcCompression");
        settings.putInt("agcCompression", agcCompression);
      }

      if (!jsonObj.isNull("preAmplifier")) {
        boolean preAmplifierEnable = jsonObj.getBoolean("preAmplifier");
        settings.putBoolean("preAmplifier", preAmplifierEnable);
      }

      if (!jsonObj.isNull("preAmplifierLevel")) {
        double preAmplifierLevel = jsonObj.getDouble("preAmplifierLevel");
        // Narrowed from double to float for storage; getPreAmplifierLevel reads it back as a
        // float.
        settings.putFloat("preAmplifierLevel", (float) preAmplifierLevel);
      }

      // The integer is stored as a constant name, not as the number. getEchoCancel turns it back
      // with RCRTCParamsType.AECMode.valueOf.
      if (!jsonObj.isNull("echoCancel")) {
        int echoCancel = jsonObj.getInt("echoCancel");
        settings.putString("echoCancel", RCRTCParamsType.AECMode.parseValue(echoCancel).name());
      }

      if (!jsonObj.isNull("highPass")) {
        boolean highPass = jsonObj.getBoolean("highPass");
        settings.putBoolean("highPass", highPass);
      }

      if (!jsonObj.isNull("echoCancelFilterEnable")) {
        boolean enable = jsonObj.getBoolean("echoCancelFilterEnable");
        settings.putBoolean("echoCancelFilterEnable", enable);
      }

      // Stored by name, like echoCancel, so getNoiseSuppression can read it with RCRTCParamsType.NSMode.valueOf.
      if (!jsonObj.isNull("noiseSuppression")) {
        int ns = jsonObj.getInt("noiseSuppression");
        settings.putString("noiseSuppression", RCRTCParamsType.NSMode.parseValue(ns).name());
      }

      if (!jsonObj.isNull("noiseSuppressionLevel")) {
        int nl = jsonObj.getInt("noiseSuppressionLevel");
        // Converted to a constant name in the same way; getNoiseSuppressionLevel reads it back
        // with NSLevel.valueOf.
        settings.putString("noiseSuppressionLevel", RCRTCParamsType.NSLevel.parseValue(nl).name());
      }

      if (!jsonObj.isNull("stereoEnable")) {
        boolean stereoEnable = jsonObj.getBoolean("stereoEnable");
        settings.putBoolean("stereoEnable", stereoEnable);
      }

      if (!jsonObj.isNull("textureEnable")) {
        boolean textureEnable = jsonObj.getBoolean("textureEnable");
        settings.putBoolean("textureEnable", textureEnable);
      }

      if (!jsonObj.isNull("highProfile")) {
        boolean highProfile = jsonObj.getBoolean("highProfile");
        settings.putBoolean("highProfile", highProfile);
      }

      if (!jsonObj.isNull("hwEncode")) {
        boolean hwEncode = jsonObj.getBoolean("hwEncode");
        settings.putBoolean("hwEncode", hwEncode);
      }

      if (!jsonObj.isNull("hwDecode")) {
        boolean hwDecode = jsonObj.getBoolean("hwDecode");
        settings.putBoolean("hwDecode", hwDecode);
      }

      if (!jsonObj.isNull("encodeColor")) {
        int encodeColor = jsonObj.getInt("encodeColor");
        settings.putInt("encodeColor", encodeColor);
      }

      if (!jsonObj.isNull("decodeColor")) {
        int decodeColor = jsonObj.getInt("decodeColor");
        settings.putInt("decodeColor", decodeColor);
      }

      if (!jsonObj.isNull("hwEncoderFrameRate")) {
        int hwEncoderFrameRate = jsonObj.getInt("hwEncoderFrameRate");
        settings.putInt("hwEncoderFrameRate", hwEncoderFrameRate);
      }

      if (!jsonObj.isNull("hwEncoderKeyFrameInterval")) {
        int hwEncoderKeyFrameInterval = jsonObj.getInt("hwEncoderKeyFrameInterval");
        settings.putInt("hwEncoderKeyFrameInterval", hwEncoderKeyFrameInterval);
      }

      // This one converts with RCRTCParamsType.VideoBitrateMode.valueOf(int), not parseValue. The stored form is still the
      // name, which getEncodeBitRateMode reads back.
      if (!jsonObj.isNull("encodeBitRateMode")) {
        int encodeBitRateMode = jsonObj.getInt("encodeBitRateMode");
        settings.putString("encodeBitRateMode", RCRTCParamsType.VideoBitrateMode.valueOf(encodeBitRateMode).name());
      }

      if (!jsonObj.isNull("useAudioRecorder")) {
        boolean useAudioRecorder = jsonObj.getBoolean("useAudioRecorder");
        // Read by isAudioRecorderEnabled.
        settings.putBoolean("useAudioRecorder", useAudioRecorder);
      }

      if (!jsonObj.isNull("audioSource")) {
        int audioSource = jsonObj.getInt("audioSource");
        // Stored as the plain number; getAudioSource returns it unchanged.
        settings.putInt("audioSource", audioSource);
      }

      // Stored as the raw JSON string without conversion. It must match a name RCRTCParamsType.AudioCodecType.valueOf accepts
      // in getAudioCodecType.
      if (!jsonObj.isNull("audioCodecType")) {
        String audioCodecType = jsonObj.getString("audioCodecType");
        settings.putString("audioCodecType", audioCodecType);
      }
    } catch (JSONException e) {
      // Keys handled before the failing one stay stored, and all later ones are skipped.
      e.printStackTrace();
      new StringBuilder().append("valueFromJson: ").append(e.toString());
    }
  }

  /**
   * Returns 9 when unset, the same default as getAgcTargetDbov.
   */
  public static int getAgcCompression() {
    return RtcPreferences.getInstance().getInt("agcCompression", 9);
  }

  public static int getAgcTargetDbov() {
    return RtcPreferences.getInstance().getInt("agcTargetDBOV", 9);
  }

  /**
   * Returns 32 when unset.
   */
  public static int getAudioBitRate() {
    return RtcPreferences.getInstance().getInt("audioBitRate", 32);
  }

  /**
   * Enum.valueOf throws IllegalArgumentException when the stored string is not a constant name,
   * for example a misspelled audioCodecType copied from JSON.
   */
  public static RCRTCParamsType.AudioCodecType getAudioCodecType() {
    String value = RtcPreferences.getInstance()
        .getStringWithDefault("audioCodecType", DefaultValues.AUDIO_CODEC_TYPE.name());
    return RCRTCParamsType.AudioCodecType.valueOf(value);
  }

  /**
   * Returns 48000 when unset.
   */
  public static int getAudioSampleRate() {
    return RtcPreferences.getInstance().getInt("audioSampleRate", 48000);
  }

  /**
   * Returns 7 when unset.
   */
  public static int getAudioSource() {
    return RtcPreferences.getInstance().getInt("audioSource", 7);
  }

  /**
   * Returns 0 when unset, like getEncodeColor.
   */
  public static int getDecodeColor() {
    return RtcPreferences.getInstance().getInt("decodeColor", 0);
  }

  /**
   * An absent key falls back to the name of DefaultValues.ECHO_CANCEL, so in that case valueOf
   * always gets a valid constant name.
   */
  public static RCRTCParamsType.AECMode getEchoCancel() {
    String echoCancel = RtcPreferences.getInstance()
        .getStringWithDefault("echoCancel", DefaultValues.ECHO_CANCEL.name());
    return RCRTCParamsType.AECMode.valueOf(echoCancel);
  }

  /**
   * Reads the name that applyJsonConfig stored after converting with
   * VideoBitrateMode.valueOf(int).
   */
  public static RCRTCParamsType.VideoBitrateMode getEncodeBitRateMode() {
    String mode = RtcPreferences.getInstance()
        .getStringWithDefault("encodeBitRateMode", DefaultValues.BIT_RATE_MODE.name());
    return RCRTCParamsType.VideoBitrateMode.valueOf(mode);
  }

  public static int getEncodeColor() {
    return RtcPreferences.getInstance().getInt("encodeColor", 0);
  }

  /**
   * Returns 30 when unset.
   */
  public static int getHwEncoderFrameRate() {
    return RtcPreferences.getInstance().getInt("hwEncoderFrameRate", 30);
  }

  public static RCRTCParamsType.NSMode getNoiseSuppression() {
    String noiseSuppression = RtcPreferences.getInstance()
        .getStringWithDefault("noiseSuppression", DefaultValues.NOISE_SUPPRESSION.name());
    return RCRTCParamsType.NSMode.valueOf(noiseSuppression);
  }

  public static RCRTCParamsType.NSLevel getNoiseSuppressionLevel() {
    String level = RtcPreferences.getInstance()
        .getStringWithDefault("noiseSuppressionLevel", DefaultValues.NOISE_SUPPRESSION_LEVEL.name());
    return RCRTCParamsType.NSLevel.valueOf(level);
  }

  /**
   * Returns 1.0 when unset.
   */
  public static float getPreAmplifierLevel() {
    return RtcPreferences.getInstance().getFloat("preAmplifierLevel", 1.0F);
  }

  /**
   * Defaults come from DefaultValues, so VideoEncodeConfig.loadDefaults gets the default frame
   * rate when nothing is stored.
   */
  public static int getVideoFps() {
    return RtcPreferences.getInstance().getInt("videoFps", DefaultValues.VIDEO_FPS.getFps());
  }

  public static int getVideoHeight() {
    return RtcPreferences.getInstance().getInt("videoHeight", DefaultValues.VIDEO_RESOLUTION.getHeight());
  }

  /**
   * Width and height are read separately; VideoEncodeConfig.loadDefaults combines them and uses a
   * default resolution when the pair gives RESOLUTION_INVALID.
   */
  public static int getVideoWidth() {
    return RtcPreferences.getInstance().getInt("videoWidth", DefaultValues.VIDEO_RESOLUTION.getWidth());
  }

  /**
   * Returns false when unset, as do isEchoCancelFilterEnable, isHighProfile and isTextureEnable.
   */
  public static boolean isAgcControl() {
    return RtcPreferences.getInstance().getBoolean("agcControl", false);
  }

  public static boolean isEchoCancelFilterEnable() {
    return RtcPreferences.getInstance().getBoolean("echoCancelFilterEnable", false);
  }

  /**
   * Returns true when unset, as do isHwEncode, isHighPass, isPreAmplifier and isStereoEnable.
   */
  public static boolean isHwDecode() {
    return RtcPreferences.getInstance().getBoolean("hwDecode", true);
  }

  public static boolean isHwEncode() {
    return RtcPreferences.getInstance().getBoolean("hwEncode", true);
  }

  public static boolean isHighPass() {
    return RtcPreferences.getInstance().getBoolean("highPass", true);
  }

  public static boolean isHighProfile() {
    return RtcPreferences.getInstance().getBoolean("highProfile", false);
  }

  public static boolean isPreAmplifier() {
    return RtcPreferences.getInstance().getBoolean("preAmplifier", true);
  }

  public static boolean isStereoEnable() {
    return RtcPreferences.getInstance().getBoolean("stereoEnable", true);
  }

  public static boolean isTextureEnable() {
    return RtcPreferences.getInstance().getBoolean("textureEnable", false);
  }
}
