package veldator;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.veldator.entity.StarredMessagesResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.StarredMessageApi;
import config.ApiConstants;
import app.util5.TaskExecutor;
import app.starred.VeldaTorUtils;

/**
 * Pulls starred-message changes from the server page by page, starting from the locally saved
 * version. Each page's additions and deletions go to the registered callback, and the server's
 * version is saved once the callback reports success. syncStarredMessages runs the first request
 * on the task executor, while later pages and retries re-enter fetchStarredMessages through a
 * main-looper Handler. The syncing flag blocks overlapping runs and is cleared when no pages
 * remain, after retries run out, or on an empty response; only the first two cases call
 * onSyncFinished.
 */
public class VeldaTorRemoteDataSource implements VeldaTorRepository {
    /**
     * Volatile so that a clear made in a network callback is seen by whichever thread next calls
     * syncStarredMessages.
     */
    public volatile boolean syncing = false;

    public final StarredMessageApi service;

    public SyncCallback callback;
    /**
     * Counts consecutive failures only; any response, even one with an empty body, resets it to
     * zero.
     */
    public volatile int retryCount;

    /**
     * Message code 0 carries the token in obj and triggers the next fetch on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String token = (String) msg.obj;
                fetchStarredMessages(token);
            }
        }
    };

    public VeldaTorRemoteDataSource() {
        service = HttpClientManager.getInstance().getClient().createService(StarredMessageApi.class);
    }

    @Override
    public void syncStarredMessages(String token) {
        // A call made while a sync is running is dropped, not queued, so its token is not used.
        if (syncing) {
            Logger.get().d("VeldaTorRemoteDataSource", "syncStarredMessages is fetching");
            return;
        }
        syncing = true;
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                fetchStarredMessages(token);
            }
        });
    }

    @Override
    public void setCallback(SyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isSyncing() {
        return syncing;
    }

    public final void fetchStarredMessages(final String token) {
        Logger.get().d("VeldaTorRemoteDataSource", "VeldaTorService queryAllStarredMessages");
        long localStarredVersion = VeldaTorUtils.getLocalStarredVersion();
        // The init flag is read and then cleared, so only the first request after it was set sends
        // true; following pages in the same run send false.
        boolean isInitSyncStatus = VeldaTorUtils.isInitSyncDone();
        Logger.get().d("VeldaTorRemoteDataSource", "isInitSyncStatus=" + isInitSyncStatus);
        if (isInitSyncStatus) {
            VeldaTorUtils.setInitSyncDone(false);
        }
        service.queryAllStarredMessages(
                ApiConstants.DEFAULT_PARAM,
                token,
                localStarredVersion,
                isInitSyncStatus).enqueue(new Callback<Result<StarredMessagesResult>>() {
            @Override
            public void onResponse(Call<Result<StarredMessagesResult>> call, Response<Result<StarredMessagesResult>> response) {
                retryCount = 0;
                // These early returns clear syncing without calling onSyncFinished, so a listener
                // waiting for that call is not notified.
                if (response == null || response.body() == null) {
                    Logger.get().e("VeldaTorRemoteDataSource", "response == null || response.body() == null");
                    syncing = false;
                    return;
                }

                final StarredMessagesResult starredMessagesResult = response.body().result;
                if (starredMessagesResult == null) {
                    Logger.get().e("VeldaTorRemoteDataSource", "starredMessagesResult == null");
                    syncing = false;
                    return;
                }

                List<StarredMessagesResult.AddBean> addList = starredMessagesResult.getAdd();
                List<String> delList = starredMessagesResult.getDel();
                if (callback != null) {
                    // The version is saved only when the callback's LiveData emits true; with no
                    // callback set, the stored version never advances.
                    callback.applyStarredChanges(addList, delList).observeForever(new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean isSuccess) {
                            if (isSuccess) {
                                VeldaTorUtils.saveLocalStarredVersion(starredMessagesResult.getVer());
                            }
                        }
                    });
                }

                // The next page is requested right away with the same token, and it reads whatever
                // version has been saved by the time it runs.
                if (starredMessagesResult.getHasMore()) {
                    Logger.get().d("VeldaTorRemoteDataSource", "realSyncStarredMessages sendFetchMore");
                    sendSyncMessage(token, 0);
                } else {
                    Logger.get().d("VeldaTorRemoteDataSource", "realSyncStarredMessages has no more");
                    syncing = false;
                    if (callback != null) {
                        callback.onSyncFinished();
                    }
                }
            }

            @Override
            public void onFailure(Call<Result<StarredMessagesResult>> call, Throwable t) {
                Logger.get().e("VeldaTorRemoteDataSource", "syncStarredMessages onFailure " + t.getMessage());
                // Post-increment: failures seen with counts 0 to 4 retry, giving up to five
                // retries 3 seconds apart; the sixth consecutive failure (5 < 5 is false) ends the
                // sync.
                if (retryCount++ < 5) {
                    Logger.get().e("VeldaTorRemoteDataSource", "syncStarredMessages onFailure retry " + retryCount);
                    sendSyncMessage(token, 3000);
                } else {
                    syncing = false;
                    if (callback != null) {
                        callback.onSyncFinished();
                    }
                }
            }
        });
    }

    public final void sendSyncMessage(String token, long delay) {
        Message msg = handler.obtainMessage();
        msg.what = 0;
        msg.obj = token;
        // Removes any pending fetch so that at most one is scheduled. The freshly obtained message
        // is not queued yet, so it is not affected.
        handler.removeMessages(0);
        // A zero delay still posts through the queue, so the fetch runs later on the main thread
        // rather than inside this call.
        if (delay > 0) {
            handler.sendMessageDelayed(msg, delay);
        } else {
            handler.sendMessage(msg);
        }
    }
}
