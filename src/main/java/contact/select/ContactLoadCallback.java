/*
 * Passes a contact provider's load results into a SelectContactViewModel2. Errors and recent-chat
 * rows go to the chat-list LiveData, each followed by LOAD_COMPLETE on the state LiveData. A
 * connection that has not reached its limit schedules a retry message on the view model's
 * main-looper handler. The permission arrays given at construction are handed back to the provider
 * through two getters.
 */
package contact.select;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.contact.kit.R;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.WithContentInfo;

import app.contacts2.ContactLoadResult;
import app.util5.NetworkUtils;
import util.ResourceUtils;

import result.ListResult;

import java.util.ArrayList;
import java.util.List;

public class ContactLoadCallback implements contactprovider.ContactLoadCallback {

    public final SelectContactViewModel2 viewModel;

    public final int[] grantResults;

    public final String[] permissions;

    public ContactLoadCallback(SelectContactViewModel2 viewModel, int[] grantResults, String[] permissions) {
        this.viewModel = viewModel;
        this.grantResults = grantResults;
        this.permissions = permissions;
    }

    @Override
    public void onError(String s) {
        boolean noNet = !NetworkUtils.isNetworkAvailable();
        // postValue lets this run from any thread. With no network the result is
        // NET_WORK_UNAVAILABLE, otherwise ERROR, and the list is null in both cases.
        viewModel.getChatListLiveData().postValue(
                new ListResult<>(null, noNet ? ContactLoadResult.NET_WORK_UNAVAILABLE : ContactLoadResult.ERROR, ""));
        viewModel.getStateLiveData().postValue(SelectContactViewModel2.LOAD_COMPLETE);
    }

    @Override
    public List<OrgInfoEntity> getOrgInfos() {
        // The ArrayList copy means changes the provider makes do not reach the view model's list,
        // which filterOrgs refills. Returns null when no orgs have been loaded yet.
        return viewModel.orgs != null ? new ArrayList<>(viewModel.orgs) : null;
    }

    @Override
    public void onSuccess(List<BaseSelectContactInfo> data) {
        // The header row goes first, so the posted list is one longer than data. For example, 3
        // recent chats give 4 rows.
        ArrayList<BaseSelectContactInfo> recentItems = new ArrayList<>(data.size());
        BaseSelectContactInfo header = new WithContentInfo();
        header.setDisplayName(ResourceUtils.getStringRes(R.string.beem_contact_recent_chat));
        recentItems.add(header);
        recentItems.addAll(data);
        Logger.get().d("SelectContactCB_CD", "getRecentChats =" + data);
        viewModel.getChatListLiveData().postValue(
                new ListResult<>(recentItems, ContactLoadResult.SUCCESS_HAS_DATA, ""));
        viewModel.getStateLiveData().postValue(SelectContactViewModel2.LOAD_COMPLETE);
    }

    @Override
    public void onConnectionState(boolean reachedMax) {
        // Only while the provider reports that it has not reached its limit,
        // MSG_WHAT_CONTACT_LOAD_PRIVILEGE is queued 200 ms later. handleMessage counts these
        // retries and gives up after 20.
        if (!reachedMax) {
            viewModel.handler.sendMessageDelayed(viewModel.handler.obtainMessage(SelectContactViewModel2.MSG_WHAT_CONTACT_LOAD_PRIVILEGE), 200);
        }
    }

    @Override
    public String[] getOrgCodes() {
        return permissions;
    }

    @Override
    public int[] getConversationTypes() {
        return grantResults;
    }
}
