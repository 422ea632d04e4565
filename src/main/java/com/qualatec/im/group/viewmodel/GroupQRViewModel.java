/*
 * Produces a group's QR code bitmap. getGroupInfo fetches group info and waits for a non-loading
 * result. If the stored QR URL is empty or its expiration time has passed, it requests fresh QR
 * info into refreshResult. Otherwise it renders the URL into resultQRCode. The mediator it returns
 * forwards that one result and then detaches from the fetch.
 */
package com.qualatec.im.group.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.im.qrcode.QRCodeManager;
import com.qualatec.imkit.task.GroupRepository;

public class GroupQRViewModel extends AndroidViewModel {

    SingleSourceLiveData<Resource<Bitmap>> resultQRCode = new SingleSourceLiveData<>();
    SingleSourceLiveData<Resource<GroupEntity>> refreshResult = new SingleSourceLiveData<>();
    QRCodeManager qrCodeManager;

    private GroupRepository groupTask;

    public GroupQRViewModel(@NonNull Application application) {
        super(application);
        groupTask = new GroupRepository();
        qrCodeManager = new QRCodeManager();
    }



    /**
     * An empty string counts as expired. Otherwise the text is parsed as epoch milliseconds, so an
     * expiration of 0 is always in the past and leads to a refresh.
     */
    private boolean getBeforeNowExpiration(String expirationTimeStr) {
        if (TextUtils.isEmpty(expirationTimeStr)) {
            return true;
        }
        long expirationTime = Long.parseLong(expirationTimeStr);
        return expirationTime <= System.currentTimeMillis();
    }

    public MediatorLiveData<Resource<GroupEntity>> getGroupInfo(String groupId, int width, int height) {
        MediatorLiveData<Resource<GroupEntity>> mediator = new MediatorLiveData<>();
        LiveData<Resource<GroupEntity>> source = groupTask.fetchGroupInfo(groupId);
        mediator.addSource(source, new Observer<Resource<GroupEntity>>() {
            @Override
            public void onChanged(Resource<GroupEntity> res) {
                // LOADING values are neither forwarded nor acted on. The first other status
                // detaches the source, so later updates from the fetch are ignored.
                if (res.status != Status.LOADING) {
                    mediator.removeSource(source);
                    GroupEntity groupEntity = res.data;
                    // Null data triggers no QR request, but the result is still forwarded below.
                    if (groupEntity != null) {
                        long expirationTime = groupEntity.getExpirationTime();

                        Logger.get().d("当前时间是  " + System.currentTimeMillis() + " 超时时间  " + expirationTime);

                        if (TextUtils.isEmpty(groupEntity.getQrCodeUrl())
                                || getBeforeNowExpiration(String.valueOf(expirationTime))) {
                            refreshQrCode(groupId);
                        } else {
                            getGroupQRCode(groupEntity.getQrCodeUrl(), width, height);
                        }
                    }
                    mediator.setValue(res);
                }
            }
        });
        return mediator;
    }

    public void getGroupQRCode(String url, int width, int height) {
        // Routes the bitmap into the fixed resultQRCode object that the screen observes.
        resultQRCode.setSource(qrCodeManager.getGroupQRCode(url, width, height));
    }

    public void refreshQrCode(String sessionId) {
        // Called from getGroupInfo with the group id; the new info is observed through
        // getRefreshResult.
        LiveData<Resource<GroupEntity>> groupInfo = groupTask.fetchGroupQrInfo(sessionId);
        refreshResult.setSource(groupInfo);
    }

    public SingleSourceLiveData<Resource<GroupEntity>> getRefreshResult() {
        return refreshResult;
    }

    public SingleSourceLiveData<Resource<Bitmap>> getResultQRCode() {
        return resultQRCode;
    }
}
