/*
 * Collects every streamed value into a list and completes a settable future with that list on
 * completion, or with the error on failure.
 */
package speech;

import com.google.api.gax.rpc.ApiStreamObserver;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.List;

public class ListResponseObserver<T> implements ApiStreamObserver<T> {
  public final SettableFuture<List<T>> future = SettableFuture.create();
  public final List<T> results = new ArrayList<>();

  @Override
  public void onNext(T value) {
    results.add(value);
  }

  @Override
  public void onError(Throwable t) {
    future.setException(t);
  }

  @Override
  public void onCompleted() {
    future.set(results);
  }
}
