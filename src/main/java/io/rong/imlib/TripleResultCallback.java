/*
 * Delivers three result values or an error code to the abstract methods by posting a Runnable to
 * the ThreadPools handler, so the callbacks run there asynchronously.
 */
package io.rong.imlib;

import app.security.ThreadPools;

public abstract class TripleResultCallback<T, K, M>
{
  public abstract void onError(IRongCoreEnum.CoreErrorCode errorCode);
  
  public abstract void onSuccess(T first, K second, M third);
  
  public void dispatchError(final IRongCoreEnum.CoreErrorCode errorCode)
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
   * The three values are captured as given and passed on unchanged, in this order.
   */
  public void dispatchResult(final T first, final K second, final M third)
  {
    ThreadPools.getInstance().getHandler().post(new Runnable()
    {
      public void run()
      {
        onSuccess(first, second, third);
      }
    });
  }
}
