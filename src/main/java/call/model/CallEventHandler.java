package call.model;

import callback.OperationCallback;
import callback.ResultCallback;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import app.user.VideoFormatInfo;
import app.user.VideoStreamSink;

/**
 * Redeclares every VideoStreamSink method as abstract, so a concrete subclass must implement all
 * of them. This class adds no behaviour of its own.
 */
public abstract class CallEventHandler implements VideoStreamSink {

  @Override
  public abstract void setAudioEnabled(int i, boolean enabled, ResultCallback<Boolean> callback);

  @Override
  public abstract void setVideoEnabled(int i, boolean enabled, ResultCallback<Boolean> callback);

  @Override
  public abstract void switchCamera(CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler);

  @Override
  public abstract boolean onRemoteEvent(VideoFormatInfo videoFormatInfo);

  @Override
  public abstract void onEngineReady();

  @Override
  public abstract void onError(OperationCallback operationCallback);

  @Override
  public abstract void onStateChange(VideoFormatInfo videoFormatInfo);
}
