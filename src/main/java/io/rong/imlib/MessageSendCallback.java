/*
 * Declares four per-message notifications: cancellation, failure with a RongIMClient.ErrorCode, an
 * int progress value, and success.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface MessageSendCallback
{
  public abstract void onCanceled(Message message);
  
  public abstract void onError(Message message, RongIMClient.ErrorCode errorInfo);
  
  public abstract void onProgress(Message message, int progress);
  
  public abstract void onSuccess(Message message);
}
