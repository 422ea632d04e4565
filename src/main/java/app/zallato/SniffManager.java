/*
 * Probes lists of backup server URLs at the same time and picks, for each list, the first URL that
 * returns three successful sniff responses. Each URL runs its own retry loop on TaskExecutor. All
 * loops for one list share a single SniffCallback, whose finished flag stops the others and whose
 * synchronized tryFinish lets only one winner report. startSniffBaseUrl reads the cached global
 * config and stores defaults and winners in BaseUrlConfig. An app-server winner also schedules
 * periodic re-sniffing and registers a receiver.
 */
package app.zallato;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.BaseUrlConfig;
import com.qualatec.baselib.net.RetrofitClient;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.SniffReceiver;
import com.qualatec.im.SniffWork;
import com.qualatec.imkit.api.AppService;
import com.qualatec.protocol.config.VersionConfigInfo;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util5.TaskExecutor;
import retrofit2.Response;

public class SniffManager {

    /**
     * One instance is shared by every URL of a list. The volatile flag lets each worker thread see
     * another thread's win at its next check.
     */
    public abstract static class SniffCallback {

        private volatile boolean finished = false;

        public boolean isFinished() {
            return finished;
        }

        /**
         * Setting this to true from outside makes every running loop stop at its next check
         * without reporting.
         */
        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        /**
         * An atomic check-and-set: it returns true only for the first caller, so two URLs that
         * reach the threshold together cannot both report.
         */
        private synchronized boolean tryFinish() {
            if (finished) {
                return false;
            }
            finished = true;
            return true;
        }

        /**@param url 可用的url
         * @param retryCount 尝试次数
         * @param successCount 成功次数
         * @param totalTime 总时间 millis
         */
        public abstract void onSniffFinished(String url, int retryCount, int successCount, long totalTime);
    }

    private SniffReceiver sniffReceiver = null;

    private SniffManager() {

    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the instance lazily
     * and thread-safely.
     */
    private static final class SniffManagerHolder {

        private static SniffManager instance = new SniffManager();

    }

    public static SniffManager getInstance() {
        return SniffManagerHolder.instance;
    }

    public static void logSniff(String msg) {
        Logger.get().e("SniffUtils", msg);
    }

    /**
     * A null or empty URL is skipped silently: no task is queued and the callback is not invoked
     * for it. The index is used only in log text.
     */
    public static void sniffUrlAsync(Context context, int index, String url, SniffCallback callback) {
        if (!TextUtils.isEmpty(url)) {
           logSniff("sniffUrl start");
            TaskExecutor.getInstance().execute(() -> sniffUrlWithRetry(context, url, callback, index));
        }
    }

    private static void sniffUrlWithRetry(Context context, String url, SniffCallback callback, int index) {
        // Each URL gets its own Retrofit service whose base URL is that URL, so the requests in
        // the loop hit only this host.
        AppService appService = new RetrofitClient(context, url).createService(AppService.class);
        int successCount = 0;
        int MAX_RETRY_COUNT = 10;
        int SUCCESS_COUNT_FINISH = 3;
        long totalTime = 0;
        String logStr = "";
        int retryCount = 0;
        // Runs at most 10 attempts. If three successes are not reached by then, the loop ends and
        // this URL never calls onSniffFinished.
        while (retryCount < MAX_RETRY_COUNT) {
            if (callback.isFinished()) {
               logSniff("index=" + index + " url=" + url + " retryCount=" + retryCount + " other url is success " + SUCCESS_COUNT_FINISH + " times, stop request");
                break;
            }
            // Every attempt counts toward retryCount, including failed ones, so the reported
            // retryCount is the total number of attempts.
            retryCount++;
            long start = System.currentTimeMillis();
            logStr = "index=" + index + " url=" + url + " retryCount=" + retryCount + " start request ";
            logSniff(logStr);
            try {
                Response<Resource<String>> response = appService.sniff().execute();
                // A missing response or body counts as an attempt but adds nothing to totalTime.
                if (response == null || response.body() == null) {
                    logStr = "index=" + index + " url=" + url + " retryCount=" + retryCount + " request error";
                   logSniff(logStr);
                    continue;
                }
                Resource resource = response.body();
                logStr = "index=" + index + " url=" + url + " retryCount" + retryCount + " successCount=" + successCount + " result thread=" + Thread.currentThread().getName() + " result.code=" + resource.code + " result.status" + resource.status + " result.data=" + resource.data + "result.message=" + resource.message;
               logSniff(logStr);
                // Time is added only for attempts that returned a body. For example, one
                // IOException followed by three successes of 120, 80 and 100 ms reports retryCount
                // 4, successCount 3 and totalTime 300.
                totalTime += (System.currentTimeMillis() - start);
                // Only code 0 counts. Successes need not be consecutive, and a non-zero code just
                // uses up an attempt.
                if (resource.code == 0) {
                    successCount ++;
                   logSniff("index=" + index + " successCount=" + successCount);
                    // Another URL may have won while this request was in flight, so the loop stops
                    // without reporting.
                    if (callback.isFinished()) {
                       logSniff("index=" + index + " successCount == " + SUCCESS_COUNT_FINISH + " isFinish=" + callback.isFinished());
                        break;
                    }
                    if (successCount == SUCCESS_COUNT_FINISH) {
                       logSniff("index=" + index + " successCount == " + SUCCESS_COUNT_FINISH + " isFinish=" + callback.isFinished());
                        // The loser of a simultaneous race gets false and simply breaks.
                        if (callback.tryFinish()) {
                            callback.onSniffFinished(url, retryCount, successCount, totalTime);
                        }
                        break;
                    }
                }
            } catch (IOException e) {
                // An I/O failure is logged and the loop continues, so network errors use up
                // attempts without ending the probe.
                e.printStackTrace();
                logStr = "index=" + index + " url=" + url + " retryCount=" + retryCount + " request faile:" + e;
               logSniff(logStr);
            }
        }
    }

    /**
     * A null or empty list does nothing. Blank entries are skipped, but the other URLs keep their
     * original index in the logs.
     */
    public static void sniffUrls(Context context, List<String> urls, SniffCallback callback) {
        if (urls != null && urls.size() > 0) {
           logSniff("sniffUrls  urls.size()=" + urls.size());
            for (int i = 0; i < urls.size(); i++) {
                if (!TextUtils.isEmpty(urls.get(i))) {
                   logSniff("i=" + i + " url=" + urls.get(i));
                    sniffUrlAsync(context, i, urls.get(i), callback);
                }
            }
        }
    }

    /**
     * Repeats the sniff every 12 hours, only while connected, starting 12 hours from now.
     * Cancelling and then enqueueing with REPLACE under the same unique name means each call
     * restarts the schedule instead of adding a second job.
     */
    public void scheduleSniffWork(Context context) {
        Logger.get().d("SniffUtils", "SniffWork scheduleService");
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(SniffWork.class, 12, TimeUnit.HOURS)
                .setConstraints(constraints)
                .addTag("sniff_work")
                .setInitialDelay(12, TimeUnit.HOURS)
                .build();
        WorkManager.getInstance(context).cancelUniqueWork("sniff_work");
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("sniff_work", ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
    }

    /**
     * The receiver is created and registered only on the first call for this instance. Later calls
     * just reset its stored network type. It listens for the sniff alarm action and for
     * connectivity changes.
     */
    private void registerAlarmAndNetworkReceiver(Context context) {
       logSniff("registerAlarmAndNetWorkTypeChangeReceiver");
        Logger logger = Logger.get();
        logger.d("SniffUtils", "SniffWork registerAlarmAndNetWorkTypeChangeReceiver ");
        if (sniffReceiver == null) {
            sniffReceiver = new SniffReceiver();
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction("com.qualatec.im.sniff_alarm");
            intentfilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(sniffReceiver, intentfilter);
        }
        sniffReceiver.clearNetType();
    }

    /**
     * Does nothing beyond logging when no global config is cached. It also returns silently when
     * the config has no entity.
     */
    public void startSniffBaseUrl(Context context) {
       logSniff("startSniffBaseUrl");
        VersionConfigInfo versionConfigInfo = GlobalConfigCache.getInstance().getGlobalConfigCache();
        if (versionConfigInfo != null) {
            VersionConfigInfo.ConfigEntity ce = versionConfigInfo.getConfig();
            if (ce != null) {
                if (ce.isUseDynamicDomain()) {
                    List<String> appServerDomainList = ce.getAppServer();
                    if (appServerDomainList != null && appServerDomainList.size() > 0) {
                        // The first listed app server becomes the default before probing, so a
                        // base URL exists while the backup list is still being sniffed.
                        BaseUrlConfig.getInstance().setDefaultAppServerBaseUrl(appServerDomainList.get(0));
                    }
                    List<String> appServer = ce.getAppBackupServer();
                    // Only the app-server winner sets the dynamic-domain flag, schedules periodic
                    // work and registers the receiver. Each later win therefore reschedules the
                    // work again.
                    sniffUrls(context, appServer, new SniffCallback() {
                        @Override
                        public void onSniffFinished(String url, int retryCount, int successCount, long totalTime) {
                            logSniff("AppServer finishSniff url=" + url + " retryCount=" + retryCount + " successCount=" + successCount + " totalTime=" + totalTime);
                            BaseUrlConfig.getInstance().setUseDynamicDomainAppServer(true);
                            BaseUrlConfig.getInstance().setSniffAppServerBaseUrl(url);
                            SniffManager.this.scheduleSniffWork(context);//调度循环嗅探
                            SniffManager.this.registerAlarmAndNetworkReceiver(context);
                        }


                    });
                    // QR probing uses its own callback, so it races independently of the
                    // app-server probes, and either one may finish first or never finish.
                    List<String> qrDomainList = ce.getQrServer();
                    if (qrDomainList != null && qrDomainList.size() > 0) {
                        BaseUrlConfig.getInstance().setDefaultQRBaseUrl(qrDomainList.get(0));
                    }
                    List<String> qrServer = ce.getQrBackupServer();
                    sniffUrls(context, qrServer, new SniffCallback() {
                       @Override
                       public void onSniffFinished(String url, int retryCount, int successCount, long totalTime) {
                            logSniff("QR finishSniff url=" + url + " retryCount=" + retryCount + " successCount=" + successCount + " totalTime=" + totalTime);
                            BaseUrlConfig.getInstance().setSniffQRBaseUrl(url);
                            BaseUrlConfig.getInstance().setUseDynamicDomainQrServer(true);
                        }
                    });
                } else {
                   // With dynamic domains disabled, both flags are cleared and every default and
                   // sniffed URL is set to null.
                   logSniff("startSniffBaseUrl end UseDynamicDomain is false");
                    BaseUrlConfig.getInstance().setUseDynamicDomainAppServer(false);
                    BaseUrlConfig.getInstance().setUseDynamicDomainQrServer(false);
                    BaseUrlConfig.getInstance().setDefaultAppServerBaseUrl(null);
                    BaseUrlConfig.getInstance().setSniffAppServerBaseUrl(null);
                    BaseUrlConfig.getInstance().setDefaultQRBaseUrl(null);
                    BaseUrlConfig.getInstance().setSniffQRBaseUrl(null);
                }
            }
        } else {
           logSniff("startSniffBaseUrl end versionConfigInfo is null");
        }
    }
}
