/*
 * Declares three hooks keyed by a string id, one also taking a long time.
 */
package io.rong.imlib;

public abstract interface MessageEventListener3
{
  public abstract void onCancel(String id);
  
  public abstract void onSent(long time, String id);
  
  public abstract void onStart(String id);
}
