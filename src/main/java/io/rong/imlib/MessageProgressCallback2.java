/*
 * Adds cancellation and int progress notifications for a Message on top of MessageSendCallback2.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public abstract interface MessageProgressCallback2
  extends MessageSendCallback2
{
  public abstract void onCanceled(Message message);
  
  public abstract void onProgress(Message message, int progress);
}
