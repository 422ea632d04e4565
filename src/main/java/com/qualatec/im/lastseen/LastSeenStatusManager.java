/*
 * Tracks the current user's phone presence and PC device presence and publishes both through
 * LiveData. syncStatus reports ONLINE or OFFLINE to the server through LastSeenTask, skipping a
 * repeat of the same status within 3 seconds, and posts the status only on a successful reply.
 * syncPcOnlineStatus fetches the PC device list and maps the first device's status to a
 * PcOnLineStatus and the current-device LiveData. Both return early when no user id is cached. All
 * updates use postValue, so they can be made from any thread.
 */
package com.qualatec.im.lastseen;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;

import app.util.Logger2;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.enumeration.PcOnLineStatus;
import com.qualatec.baselib.net.resultBean.Result;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util5.AppInfo;

/**
 * Description： 管理 手机和PC 端的在线状态
 */
public class LastSeenStatusManager {
    /**
     * Instance field rather than static; getTag reads it from a given manager.
     */
    private final String TAG = LastSeenStatusManager.class.getSimpleName();
    /**
     * Each manager gets its own task, and creating the task builds a Retrofit service at
     * construction time.
     */
    private final LastSeenTask lastSeenTask = new LastSeenTask();
    /**
     * Set only from syncStatus success callbacks; getLastSeenStatusLiveData exposes it.
     */
    private final MediatorLiveData<LastSeenStatus> mCurrentLastSeenStatus = new MediatorLiveData<>();
    /*设备在线的状态*/
    private final MediatorLiveData<PcOnLineStatus> mCurrentPcOnlineStatus = new MediatorLiveData<>();
    /**
     * Receives the first PC device only when its status is 0, 1 or 2.
     */
    private final MediatorLiveData<DeviceEntity> mCurrentOnlineDevice = new MediatorLiveData<>();
    /**
     * Debounce state: the last requested status and when it was requested, in elapsedRealtime
     * milliseconds.
     */
    private LastSeenStatus mLastSeenStatus = LastSeenStatus.NONE;
    private long mLastSeenStatusTime = 0L;

    private LastSeenStatusManager() {
    }

    /**
     * Builds a separate instance with its own LiveData and task, distinct from the one getInstance
     * returns.
     */
    public LastSeenStatusManager(AccessMarker marker) {
        this();
    }

    /**
     * 单例持有者
     */
    private static final class InstanceHolder {
        /**
         * Holder idiom: the shared instance is created on the first getInstance call, and JVM
         * class initialisation makes that creation happen once.
         */
        private static final LastSeenStatusManager instance = new LastSeenStatusManager();
    }

    public static LastSeenStatusManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * postValue hands the value to the main thread; several rapid posts can collapse into the last
     * one before observers see it.
     */
    private void setOnlineDevices(DeviceEntity deviceEntity) {
        mCurrentOnlineDevice.postValue(deviceEntity);
    }

    public void setPcOnlineStatus(PcOnLineStatus status) {
        mCurrentPcOnlineStatus.postValue(status);
    }

    public MediatorLiveData<DeviceEntity> getCurrentOnlineDevice() {
        return mCurrentOnlineDevice;
    }

    public MediatorLiveData<PcOnLineStatus> getCurrentPcOnlineStatus() {
        return mCurrentPcOnlineStatus;
    }

    public void syncPcOnlineStatus() {
        String uid = UserCacheInfoManager.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(uid)) {
            Logger2.verbose(TAG, "当前没有用户登录 ---- ");
            return;
        }
        lastSeenTask.syncOnlineStatus(new Callback<Result<PCOnlineEntity>>() {
            @Override
            public void onResponse(Call<Result<PCOnlineEntity>> call, Response<Result<PCOnlineEntity>> response) {
                // A non-2xx code, null body or isSuccess false leaves every LiveData unchanged, as
                // does onFailure, so observers keep the previous value.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccess()) {
                        PCOnlineEntity pcDeviceEntity = response.body().getResult();
                        // A null result, an empty or null list, a null first entry and a null
                        // status all post NONE and leave the device LiveData as it was.
                        if (pcDeviceEntity == null) {
                            setPcOnlineStatus(PcOnLineStatus.NONE);
                            return;
                        }
                        List<DeviceEntity> pcDevices = pcDeviceEntity.getPcDevices();
                        if (pcDevices == null || pcDevices.isEmpty()) {
                            //NONE
                            setPcOnlineStatus(PcOnLineStatus.NONE);
                            return;
                        }
                        // Only the first entry decides the status; later entries are not read.
                        DeviceEntity deviceEntity = pcDevices.get(0);
                        if (deviceEntity == null || deviceEntity.getStatus() == null) {
                            setPcOnlineStatus(PcOnLineStatus.NONE);
                            return;
                        }
                        // A missing status is treated like a missing device, so the status
                        // below is never null when unboxed.
                        int status = deviceEntity.getStatus();
                        // Example: status 2 posts KICK_OFFLINE and the device; status 5 takes the
                        // default branch and posts nothing.
                        switch (status) {
                            case 0:
                                //ONLINE
                                setPcOnlineStatus(PcOnLineStatus.ONLINE);
                                updateOnlineDevices(LastSeenStatusManager.this, deviceEntity);
                                break;
                            case 1:
                                //OFF_LINE
                                setPcOnlineStatus(PcOnLineStatus.OFFLINE);
                                updateOnlineDevices(LastSeenStatusManager.this, deviceEntity);
                                break;
                            case 2:
                                //KICK_OFF_LINE
                                setPcOnlineStatus(PcOnLineStatus.KICK_OFFLINE);
                                updateOnlineDevices(LastSeenStatusManager.this, deviceEntity);
                                break;
                            default:
                                break;
                        }
                        // Runs for any status reached here, including unmapped ones that posted
                        // nothing.
                        UmbrellaLog.i(1, LogTag.COMMON_S, "ver|url|code|method|result", AppInfo.getAppVersionName(), call.request().url().toString(),
                                response.code(), "DEVICE_ONLINE", "sync device online status result -- " + deviceEntity.getStatus());
                    }


                }
            }

            @Override
            public void onFailure(Call<Result<PCOnlineEntity>> call, Throwable t) {

            }
        });
    }

    /**
     * 同步当前用户在线的状态
     *
     * @param toStatus 到达的状态
     */
    public void syncStatus(LastSeenStatus toStatus) {
        String uid = UserCacheInfoManager.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(uid)) {
            Logger2.verbose(TAG, "当前没有用户登录 ---- ");
            return;
        }
        /*防抖*/
        if (mLastSeenStatus == toStatus && SystemClock.elapsedRealtime() - mLastSeenStatusTime < 3000) {
            return;
        }
        // Recorded before the request is sent, so even a failed request blocks an identical retry
        // for the next 3 seconds.
        mLastSeenStatus = toStatus;
        mLastSeenStatusTime = SystemClock.elapsedRealtime();
        // NONE reaches the default branch: nothing is sent, but it is still recorded as the last
        // status.
        switch (toStatus) {
            case ONLINE:
                lastSeenTask.online(new Callback<Result<Void>>() {

                    @Override
                    public void onResponse(Call<Result<Void>> voidResourceCall, Response<Result<Void>> response) {
                        Logger2.verbose(TAG, "voidResource ---- " + response);
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().isSuccess()) {
                                Logger2.verbose(TAG, "voidResource ---- success  ONLINE" + response.body());
                                // The LiveData reflects only server-confirmed changes, never the
                                // requested status alone.
                                mCurrentLastSeenStatus.postValue(LastSeenStatus.ONLINE);
                                UmbrellaLog.i(1, LogTag.COMMON_S, "ver|url|code|method|result", AppInfo.getAppVersionName(), voidResourceCall.request().url().toString
                                        (), response.code(), "ONLINE", "sync online status result");
                            }
                        }
                    }

                    // Failures are dropped: the LiveData keeps its old value and no retry is
                    // scheduled.
                    @Override
                    public void onFailure(Call<Result<Void>> voidResourceCall, Throwable throwable) {


                    }
                });
                break;
            case OFFLINE:
                lastSeenTask.offline(new Callback<Result<Void>>() {
                    @Override
                    public void onResponse(Call<Result<Void>> voidResourceCall, Response<Result<Void>> response) {
                        Logger2.verbose(TAG, "voidResource ---- " + response);
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().isSuccess()) {
                                Logger2.verbose(TAG, "voidResource ---- success  OFFLINE" + response.body());
                                mCurrentLastSeenStatus.postValue(LastSeenStatus.OFFLINE);
                                UmbrellaLog.i(1, LogTag.COMMON_S, "ver|url|code|method|result", AppInfo.getAppVersionName(), voidResourceCall.request().url().toString
                                        (), response.code(), "OFFLINE", "sync online status result");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<Void>> voidResourceCall, Throwable throwable) {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Static entry that posts the entity to the given manager's device LiveData; the PC sync
     * callback uses it.
     */
    public static void updateOnlineDevices(LastSeenStatusManager manager, DeviceEntity entity) {
        manager.setOnlineDevices(entity);
    }

    /**
     * Returns the raw-typed phone status LiveData of the given manager, which holds LastSeenStatus
     * values.
     */
    public static MediatorLiveData getLastSeenStatusLiveData(LastSeenStatusManager manager) {
        return manager.mCurrentLastSeenStatus;
    }

    public static String getTag(LastSeenStatusManager manager) {
        return manager.TAG;
    }
}
