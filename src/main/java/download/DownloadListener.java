package download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import breakpoint.BreakpointInfo;
import download.result.DownloadResult;
import download.result.ResumeFailureReason;

/**
 * Every event of one download, in the order they come: taskStart, connectTrialStart/End (never
 * sent by this single-connection downloader), infoReady (with breakpointResume before it when a
 * saved offset could not be used), connectHeaders, connectEnd, fetchStart, fetchProgress..., fetchEnd,
 * taskEnd. Block index is always 0: one connection per task.
 */
public interface DownloadListener {
    void taskStart(@NonNull DownloadTask task);

    void connectTrialStart(@NonNull DownloadTask task, int requestHeaderBlockCount,
                           @NonNull Map<String, List<String>> requestHeaderMap);

    void connectTrialEnd(@NonNull DownloadTask task, int responseCode,
                         @NonNull Map<String, List<String>> responseHeaderMap);

    /** The saved offset was dropped and the download starts again from byte 0. */
    void breakpointResume(@NonNull DownloadTask task, @NonNull BreakpointInfo info,
                          @NonNull ResumeFailureReason reason);

    void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info);

    void connectHeaders(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderMap);

    void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode,
                    @NonNull Map<String, List<String>> responseHeaderMap);

    void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength);

    void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes);

    void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength);

    void taskEnd(@NonNull DownloadTask task, @NonNull DownloadResult result, @Nullable Exception realCause);
}
