/*
 * Routes a single result or error to the abstract callbacks through the handler from
 * ThreadPools.getInstance().getHandler(). Each dispatch method posts a Runnable, so onSuccess and
 * onError run later on that handler's thread, not the caller's.
 */
package io.rong.imlib;

import app.security.ThreadPools;

public abstract class ResultCallback4<T>
{
  public abstract void onError(IRongCoreEnum.CoreErrorCode errorCode);
  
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
        // The int is mapped through IRongCoreEnum.CoreErrorCode.valueOf only when the task runs.
        onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode));
      }
    });
  }
  
  public void onFail(final IRongCoreEnum.CoreErrorCode errorCode)
  {
    ThreadPools.getInstance().getHandler().post(new Runnable()
    {
      public void run()
      {
        onError(errorCode);
      }
    });
  }
  
  /**
   * A mutable box whose single public field can be assigned after creation.
   */
  public static class ValueHolder<T>
  {
    public T value;
  }
}
