/*
 * Loads the signed-in user's organization list through MainViewModel and turns the result into the
 * user's chat mode. onCreate runs setupOrgData, which starts the first fetch, observes the result
 * LiveData without a lifecycle owner and subscribes to organization changes; each change callback
 * triggers a fresh fetch. Results arrive in onOrgResourceChanged: a network error arms a
 * connectivity listener that refetches on reconnect, and a successful list picks work mode when it
 * is non-empty or chat mode when it is empty. onDestroy removes the listener, the subscription and
 * the observer.
 */
package app.main;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.connect.NetworkConnectStatusManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.im.viewmodel.MainViewModel;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.protocol.org.AvailableOrgListManger;
import com.qualatec.protocol.org.interf.IOrgListChangedCallBack;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import java.util.List;

/**
 * 管理团队数据从服务器拉取，并监听团队变化
 * 初始化若未获取到数据，持续拉取，直到拉取成功
 */
public class TeamDataModule extends HostActivityPresenter<MainActivity> {

    /**
     * Set only when setupOrgData finds a user id; otherwise it stays null, which is why onDestroy
     * checks it before removing the observer.
     */
    public LiveData<Resource<List<OrgInfoWithCurrentUserJoinTimeRole>>> orgLiveData;
    public Observer<Resource<List<OrgInfoWithCurrentUserJoinTimeRole>>> orgObserver;
    /**
     * Captured once in setupOrgData and reused by networkListener, while refreshOrgList reads the
     * cache again on each call.
     */
    public String userId;
    public MainViewModel viewModel;

    public TeamDataModule(MainActivity activity) {
        super(activity);
    }

    /**
     * Added to the connectivity manager only after a fetch fails with NETWORK_ERROR. On a connect
     * event it refetches with the stored userId, and it ignores disconnect events.
     */
    public NetworkConnectStatusManager.NetworkChangeListener networkListener = new NetworkConnectStatusManager.NetworkChangeListener() {
        @Override
        public void onNetworkChange(boolean isConnect) {
            if (isConnect) {
                if (!TextUtils.isEmpty(userId)) {
                    Logger.get().d("TeamDataModule", "getOrgListInfo one more");
                    viewModel.getOrgListInfo(userId);
                } else {
                    Logger.get().d("TeamDataModule", "uid is null");
                }
            }
        }
    };

    /**
     * All four events ignore the changed id list and refetch the whole list, so the mode is
     * recomputed from the full result after joins, kicks, quits or edits.
     */
    public IOrgListChangedCallBack orgListListener = new IOrgListChangedCallBack() {
        @Override
        public void onOrgInfoChange(List<String> orgList) {
            refreshOrgList();
        }

        @Override
        public void onOrgJoin(List<String> orgList) {
            refreshOrgList();
        }

        @Override
        public void onOrgKicked(List<String> orgList) {
            Logger.get().d("ORG_SYNC", "TeamModule onOrgKicked getOrgListInfo --");
            refreshOrgList();
        }

        @Override
        public void onOrgQuit(List<String> orgList) {
            refreshOrgList();
        }
    };

    private void setupOrgData() {
        // The ViewModel is scoped to the host activity and is assigned before the org listener is
        // registered below, because refreshOrgList uses it.
        viewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        orgObserver = this::onOrgResourceChanged;
        UserCacheInfo cacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (cacheInfo != null) {
            userId = cacheInfo.getUserId();
        }
        if (!TextUtils.isEmpty(userId)) {
            viewModel.getOrgListInfo(userId);
            orgLiveData = viewModel.getOrgListData();
            // observeForever has no lifecycle owner, so the observer stays attached until
            // onDestroy removes it.
            orgLiveData.observeForever(orgObserver);
        }
        // Registered even when no user id was cached, so later org events can still fetch once the
        // cache holds an id.
        AvailableOrgListManger.getInstance().registerOrgListChangedListener(orgListListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkConnectStatusManager.getInstance().removeNetworkChangeListener(networkListener);
        AvailableOrgListManger.getInstance().unregisterOrgListChangedListener(orgListListener);
        if (orgLiveData != null) {
            orgLiveData.removeObserver(orgObserver);
        }
    }

    public void refreshOrgList() {
        UserCacheInfo cacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        // Skips the fetch when there is no cached user or its id is empty; viewModel must already
        // have been set by setupOrgData.
        if (cacheInfo != null && !TextUtils.isEmpty(cacheInfo.getUserId())) {
            viewModel.getOrgListInfo(cacheInfo.getUserId());
        }
    }

    public final void onOrgResourceChanged(Resource<List<OrgInfoWithCurrentUserJoinTimeRole>> resource) {
        if (resource == null) {
            return;
        }
        Logger.get().d("TeamDataModule", "getOrgListInfo onChanged status=" + resource.status);
        // Only network errors arm the reconnect listener. Other errors fall through and stop at
        // the null-data check or fail the SUCCESS check, so they leave the mode unchanged.
        if (Status.ERROR == resource.status &&
                ErrorCode.NETWORK_ERROR.getCode() == resource.code
        ) {
            NetworkConnectStatusManager.getInstance().addNetworkChangeListener(networkListener);
            return;
        }
        if (resource.data == null) {
            return;
        }
        Logger.get().d("TeamDataModule", "getOrgListInfo onChanged status=" + resource.status + "orgSize=" + resource.data.size());
        if (resource.status == Status.SUCCESS) {
            // 判断用户是工作模式还是聊天模式
            boolean isUserChatMode = resource.data.size() > 0;
            updateUserChatMode(isUserChatMode);
        }
    }


    public void onCreate(Bundle savedInstanceState) {
        setupOrgData();
    }

    public final void updateUserChatMode(boolean isUserChatMode) {
        if (isUserChatMode) {
            Logger.get().i("TeamDataModule", "MainActivity getOrgListInfo()   isUserChatMode work");
            // 工作模式
            UserChatModeManager.getInstance().setUserChatMode(UserChatMode.USER_CHAT_MODE_WORK);
        } else {
            Logger.get().i("TeamDataModule", "MainActivity getOrgListInfo()   isUserChatMode chat status: Success");
            // 聊天模式
            UserChatModeManager.getInstance().setUserChatMode(UserChatMode.USER_CHAT_MODE_CHAT);
        }
    }

}
