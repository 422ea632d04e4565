package io.rong.imlib;

import threading.ThreadPools;

/**
 * Every result is posted to the ThreadPools handler, so onSuccess and onError run later on its
 * thread.
 */
public abstract class ResultCallback4<T>
{
  public abstract void onError(ErrorCode2 errorCode);
  
  public abstract void onSuccess(T result);
  
  public void onCallback(final T result)
  {
    ThreadPools.getInstance().getHandler().post(new Runnable()
    {
      public void run()
      {
        onSuccess(result);
      }
    });
  }
  
  public void onFail(final int errorCode)
  {
    ThreadPools.getInstance().getHandler().post(new Runnable()
    {
      public void run()
      {
        // The int is mapped through ErrorCode2.valueOf only when the task runs.
        onError(ErrorCode2.valueOf(errorCode));
      }
    });
  }
  
  public void onFail(final ErrorCode2 errorCode)
  {
    ThreadPools.getInstance().getHandler().post(new Runnable()
    {
      public void run()
      {
        onError(errorCode);
      }
    });
  }
  
  public static class ValueHolder<T>
  {
    public T value;
  }
}
