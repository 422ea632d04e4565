package call.model;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;

import cn.rongcloud.rtc.core.CameraVideoCapturer;
import app.user.VideoFormatInfo;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;

/**
 * Redeclares every RCRTCCameraOutputStream method as abstract, so a concrete subclass must implement all
 * of them. This class adds no behaviour of its own.
 */
public abstract class CallEventHandler implements RCRTCCameraOutputStream {

  @Override
  public abstract void setAudioEnabled(int i, boolean enabled, IRCRTCResultDataCallback<Boolean> callback);

  @Override
  public abstract void setVideoEnabled(int i, boolean enabled, IRCRTCResultDataCallback<Boolean> callback);

  @Override
  public abstract void switchCamera(CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler);

  @Override
  public abstract void onRemoteEvent(VideoFormatInfo videoFormatInfo);

  @Override
  public abstract void onEngineReady();

  @Override
  public abstract void onError(IRCRTCResultCallback operationCallback);

  @Override
  public abstract boolean onStateChange(VideoFormatInfo videoFormatInfo);
}
