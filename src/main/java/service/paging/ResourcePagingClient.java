/*
 * Wraps a ResourceExecutor as a gax BackgroundResource and defines the paging types for results
 * fetched through it. Every lifecycle method forwards to the executor, so this client and the
 * executor share one shutdown state. ResourcePage, ResourceCollection and
 * ResourcePagedListResponse plug Resource2 requests, BroadcastSession responses and
 * AnalyseSceneGenerator elements into the gax paging base classes. Each type's empty instance acts
 * as a factory: createAsync turns a future response into a first page and then into a paged list
 * response.
 */
package service.paging;

import com.google.api.core.ApiFunction;
import com.google.api.core.ApiFuture;
import com.google.api.core.ApiFutures;
import com.google.api.gax.core.BackgroundResource;
import com.google.api.gax.paging.AbstractFixedSizeCollection;
import com.google.api.gax.paging.AbstractPage;
import com.google.api.gax.paging.AbstractPagedListResponse;
import com.google.api.gax.rpc.PageContext;
import com.google.common.util.concurrent.MoreExecutors;

import stub.ResourceExecutor;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ResourcePagingClient implements BackgroundResource {
  /**
   * Shared with whoever passed it in, so closing or shutting down this client stops that executor
   * for all its users.
   */
  public final ResourceExecutor executor;

  public static final ResourcePagingClient wrap(ResourceExecutor executor) {
    return new ResourcePagingClient(executor);
  }

  public ResourcePagingClient(ResourceExecutor executor) {
    this.executor = executor;
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return executor.awaitTermination(timeout, unit);
  }

  /**
   * Final, so subclasses cannot stop close from reaching the executor.
   */
  @Override
  public final void close() {
    executor.close();
  }

  @Override
  public boolean isShutdown() {
    return executor.isShutdown();
  }

  @Override
  public boolean isTerminated() {
    return executor.isTerminated();
  }

  @Override
  public void shutdown() {
    executor.shutdown();
  }

  @Override
  public void shutdownNow() {
    executor.shutdownNow();
  }

  /**
   * In gax order, the type arguments are request, response, element and this page type.
   */
  public static class ResourcePage
      extends AbstractPage<
          Resource2,
          BroadcastSession,
          AnalyseSceneGenerator,
          ResourcePage> {

    public ResourcePage(
        PageContext<
              Resource2, BroadcastSession, AnalyseSceneGenerator>
          context, BroadcastSession vo) {
      super(context, vo);
    }

    public static ResourcePage empty() {
      return newEmpty();
    }

    /**
     * Has no context and no response; createAsync uses it only to call createPageAsync.
     */
    public static ResourcePage newEmpty() {
      return new ResourcePage(null, null);
    }

    @Override
    public ResourcePage createPage(
        PageContext<
            Resource2, BroadcastSession, AnalyseSceneGenerator>
        context, BroadcastSession vo) {
      return new ResourcePage(context, vo);
    }

    /**
     * The gax base class waits for futureVo and then builds the real page through createPage with
     * the same context.
     */
    @Override
    public ApiFuture<ResourcePage> createPageAsync(
        PageContext<
            Resource2, BroadcastSession, AnalyseSceneGenerator>
        context, ApiFuture<BroadcastSession> futureVo) {
      return super.createPageAsync(context, futureVo);
    }
  }

  public static class ResourceCollection
      extends AbstractFixedSizeCollection<
          Resource2,
          BroadcastSession,
          AnalyseSceneGenerator,
          ResourcePage,
          ResourceCollection> {

    public static ResourceCollection empty() {
      return newEmpty();
    }

    /**
     * Holds null pages and size 0; the paged list response keeps it so that createCollection can
     * build fixed-size collections.
     */
    public static ResourceCollection newEmpty() {
      return new ResourceCollection(null, 0);
    }

    public ResourceCollection(List<ResourcePage> pages, int collectionSize) {
      super(pages, collectionSize);
    }

    @Override
    public ResourceCollection createCollection(List<ResourcePage> pages, int collectionSize) {
      return new ResourceCollection(pages, collectionSize);
    }
  }

  public static class ResourcePagedListResponse
      extends AbstractPagedListResponse<
          Resource2,
          BroadcastSession,
          AnalyseSceneGenerator,
          ResourcePage,
          ResourceCollection> {

    public static ApiFuture<ResourcePagedListResponse> createAsync(
        PageContext<
              Resource2, BroadcastSession, AnalyseSceneGenerator>
          context, ApiFuture<BroadcastSession> futurePage) {
      // Blank page used only as a factory; the page it returns holds the response once that
      // response arrives.
      ApiFuture<ResourcePage> futurePageResponse =
          ResourcePage.empty().createPageAsync(context, futurePage);
      return ApiFutures.transform(
          futurePageResponse,
          new ApiFunction<ResourcePage, ResourcePagedListResponse>() {
            @Override
            public ResourcePagedListResponse apply(ResourcePage input) {
              return new ResourcePagedListResponse(input);
            }
          },
          MoreExecutors.directExecutor());
    }

    public ResourcePagedListResponse(ResourcePage page) {
      // The first page comes from the caller, and the empty collection is a factory for later
      // collections.
      super(page, ResourceCollection.empty());
    }
  }
}
