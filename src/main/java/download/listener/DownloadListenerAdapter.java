/*
 * Bridges raw download callbacks to a DownloadDispatcher. The constructor registers the adapter
 * with its dispatcher, and task start and end, connection end, fetch progress, breakpoint resume
 * and info-ready events are forwarded to the matching dispatch methods. The trial-connection,
 * header and fetch start/end callbacks have empty bodies. Subclasses implement the dispatcher's
 * callbacks through the DispatchListener side, as StateDownloadListener does.
 */
package download.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import download.DownloadListener;
import download.DownloadTask;
import breakpoint.BreakpointInfo;
import download.result.DownloadResult;
import download.result.ResumeFailureReason;
import downloaddispatch.DownloadDispatcher;

/**
 * 这个扩展了{@link DownloadListener}的抽象类，
 * 它将任务事件转交给{@link DownloadDispatcher}调度。
 */
public abstract class DownloadListenerAdapter implements DownloadListener, DownloadDispatcher.DispatchListener {
    //使用此监听器调度
    public final DownloadDispatcher dispatcher;

    /**
     * Gives each listener its own new dispatcher; to share one, pass it in through the other
     * constructor.
     */
    public DownloadListenerAdapter() {
        this(new DownloadDispatcher());
    }

    /**
     * A null dispatcher throws NullPointerException at register, so the adapter cannot be built
     * without one.
     */
    public DownloadListenerAdapter(DownloadDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.dispatcher.register(this);
    }

    @Override
    public void connectTrialStart(@NonNull DownloadTask task, int requestHeaderBlockCount,
                                  @NonNull Map<String, List<String>> requestHeaderMap) {
    }

    /**
     * taskStart and taskEnd are final so subclasses cannot bypass the dispatcher for them. Both
     * pass their arguments on unchanged, including a null realCause.
     */
    @Override
    public final void taskStart(@NonNull DownloadTask task) {
        this.dispatcher.dispatchTaskStart(task);
    }

    @Override
    public final void taskEnd(@NonNull DownloadTask task, @NonNull DownloadResult result,
                              @Nullable Exception realCause) {
        this.dispatcher.dispatchTaskEnd(task, result, realCause);
    }

    /**
     * Only the task is forwarded; blockIndex, responseCode and the headers are dropped.
     */
    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode,
                           @NonNull Map<String, List<String>> responseHeaderMap) {
        this.dispatcher.dispatchConnectEnd(task);
    }

    @Override
    public void fetchStart(@NonNull DownloadTask task, int blockIndex,
                           long contentLength) {
    }

    /**
     * Only increaseBytes is forwarded, so progress from block 0 and block 1 reaches the dispatcher
     * without its block index.
     */
    @Override
    public void fetchProgress(@NonNull DownloadTask task, int blockIndex,
                              long increaseBytes) {
        this.dispatcher.dispatchFetchProgress(task, increaseBytes);
    }

    @Override
    public void breakpointResume(@NonNull DownloadTask task, @NonNull BreakpointInfo info,
                                 @NonNull ResumeFailureReason reason) {
        this.dispatcher.dispatchBreakpointResume(task, info, reason);
    }

    @Override
    public void connectTrialEnd(@NonNull DownloadTask task, int responseCode,
                                @NonNull Map<String, List<String>> responseHeaderMap) {
    }

    @Override
    public void fetchEnd(@NonNull DownloadTask task, int blockIndex,
                         long contentLength) {
    }

    @Override
    public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
        this.dispatcher.dispatchInfoReady(task, info);
    }

    @Override
    public void connectHeaders(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderMap) {
    }
}
