package com.qualatec.team.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.org.net.response.JoinOrgResponseEntity;
import com.qualatec.baselib.org.net.response.SimpleOrgInfoResponseEntity;
import com.qualatec.baselib.org.net.response.TeamAdminInfo;
import com.qualatec.baselib.org.net.response.TeamAdminListResponseEntity;
import com.qualatec.im.db.action.query.OrgMemberJoinUserEntity;
import com.qualatec.protocol.userinfo.responose.TeamInfoResponseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.org.OrgRepository;
import app.util5.TaskExecutor;
import org.evsarix.ResultCallback2;

/**
 * Data behind TeamInfoActivity: team info, admin list, the invite-link preview, joining by link
 * and quitting. All server work goes through OrgRepository.
 */
public class TeamInfoViewModel extends ViewModel {

    private final OrgRepository orgRepository = new OrgRepository();

    /**
     * One stream for every admin-list request, so a retry (whose result the screen does not
     * observe again) still reaches the first observer. null means the request failed.
     */
    private final MediatorLiveData<List<TeamAdminInfo>> teamAdmins = new MediatorLiveData<>();

    /**
     * The invite-link preview. A link code is looked up like an org QR code (see
     * QRCodeResultHandler): the simple org info of type 2.
     */
    public LiveData<Resource<SimpleOrgInfoResponseEntity>> getSimpleOrgInfo(String linkCode) {
        return orgRepository.fetchSimpleOrgInfo(linkCode, 2);
    }

    /**
     * Starts a fetch of orgCode's admins and returns the shared admin stream. Success emits the
     * managers (empty when the server sent none), failure emits null.
     */
    public LiveData<List<TeamAdminInfo>> getTeamAdmins(String orgCode) {
        if (TextUtils.isEmpty(orgCode)) {
            return teamAdmins;
        }
        LiveData<Resource<TeamAdminListResponseEntity>> source = orgRepository.fetchTeamAdminList(orgCode);
        teamAdmins.addSource(source, resource -> {
            if (resource == null || resource.status == Status.LOADING) {
                return;
            }
            teamAdmins.removeSource(source);
            if (resource.status == Status.SUCCESS) {
                List<TeamAdminInfo> managers = resource.data == null ? null : resource.data.getManagers();
                teamAdmins.setValue(managers == null ? Collections.<TeamAdminInfo>emptyList() : new ArrayList<>(managers));
            } else if (resource.status == Status.ERROR) {
                teamAdmins.setValue(null);
            }
        });
        return teamAdmins;
    }

    /**
     * The local org/member row of userId in orgCode, refreshed from the server; callback receives
     * the raw server response first.
     */
    public LiveData<Resource<OrgMemberJoinUserEntity>> getTeamInfo(String orgCode, String userId,
                                                                  ResultCallback2<TeamInfoResponseEntity> callback) {
        return orgRepository.syncTeamInfo(orgCode, userId, callback);
    }

    public LiveData<Resource<Void>> quitTeam(String orgCode) {
        return orgRepository.quitOrg(orgCode);
    }

    /**
     * Local cleanup after a successful quit: the org is marked deleted, its groups removed and the
     * current user's membership set to quit (off the main thread).
     */
    public void deleteOrgForQuit(String orgCode) {
        final String myId = UserCacheInfoManager.getInstance().getUserCacheInfo().getUserId();
        final List<String> members = new ArrayList<>();
        members.add(myId);
        TaskExecutor.getInstance().runOnBackground(() -> orgRepository.quitOrgs(members, orgCode, myId));
    }

    /**
     * Joins by an invite link; the link code is accepted by the QR-code join like QRCodeResultHandler's.
     */
    public LiveData<Resource<JoinOrgResponseEntity>> joinTeamByLinkCode(String linkCode) {
        return orgRepository.joinOrgByQrCode(linkCode);
    }
}
