/*
 * Background task that finishes an external-org sync. It stores the response body through
 * ExternalOrgSyncCallback.saveResult, reads the stored org-role list with
 * OrgRepository.getOrgMemberRoles, and passes it to the observer's onSuccess on this same thread,
 * without switching to the main thread.
 */
package app.org;

import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.baselib.org.net.response.ExternalContactOrgListResponseEntity;
import com.qualatec.im.db.action.query.OrgInfoWithMemberRoleEntity;

import java.util.List;

import retrofit2.Response;

class ExternalOrgSyncRunnable implements Runnable {

    private final ExternalOrgSyncCallback callback;
    private final Response response;

    ExternalOrgSyncRunnable(ExternalOrgSyncCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // Unchecked cast of the raw Response body. onResponse only creates this runnable after it
        // has checked that the body is non-null and successful.
        ExternalOrgSyncCallback.saveResult(
                callback,
                (Result<List<ExternalContactOrgListResponseEntity>>) response.body());
        ExternalOrgSyncCallback target = callback;
        List<OrgInfoWithMemberRoleEntity> orgRole = OrgRepository.getOrgMemberRoles(target.orgRepository, target.userId);
        if (callback.observer != null) {
            callback.observer.onSuccess(orgRole);
        }
    }
}
