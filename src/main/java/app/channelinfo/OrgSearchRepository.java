/*
 * Searches broadcasts by name and turns each hit into an OrgSearchModel labelled with its
 * organization's short name. searchOrganizations returns a fresh LiveData at once. The future's
 * change listener then calls fillOrgNames, which publishes a success resource only when the result
 * state is 1. Other states leave the LiveData without a value, so observers see nothing for failed
 * or pending searches.
 */
package app.channelinfo;

import androidx.lifecycle.LiveData;

import app.broadcast.SearchByNameReq;
import app.search.broadcast.OrgSearchModel;

import broadcast2.Broadcast;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.im.search.R;
import com.qualatec.im.search.model.SearchModel;
import com.qualatec.multiplatform.support.future.FutureResult;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.protocol.org.OrgInfoProvider;

import imservice.ImManagerProvider;

import java.util.ArrayList;
import java.util.List;

public class OrgSearchRepository {

    //单例
    public static OrgSearchRepository instance = new OrgSearchRepository();

    /**
     * Returns the one eagerly created shared repository.
     */
    public static OrgSearchRepository getInstance() {
        return instance;
    }

    /**
     * The future's value is cast unchecked to a list of Broadcast. Every model gets the search key
     * as its display name, whether or not an organization matched.
     */
    public static void fillOrgNames(String key, SingleSourceLiveData callLogLiveData, FutureResult it) {
        // 状态 1：请求成功
        if (it.getState() == 1) {
            List<OrgInfoEntity> orgList = OrgInfoProvider.getInstance().getMyOrgList();
            List<Broadcast> value = (List<Broadcast>) it.getValue();
            ArrayList<SearchModel<?>> result = new ArrayList<>();
            for (Broadcast bc : value) {
                OrgSearchModel orgSearchModel = new OrgSearchModel(bc, R.layout.item_search_result_group);
                // 判断是否是默认机构
                if (Consts.DefaultOrgCode.equals(bc.getInfo().getOrgId())) {
                    orgSearchModel.setOrgShortName(Consts.DefaultOrgName);
                } else {
                    // The loop does not stop at a match, so if several entries share an org code
                    // the last one sets the name. A broadcast with no matching entry keeps no
                    // short name.
                    for (OrgInfoEntity org : orgList) {
                        if (org.getOrgCode().equals(bc.getInfo().getOrgId())){
                            // Falls back to the full organization name when the short name is
                            // empty.
                            orgSearchModel.setOrgShortName(org.getShortName().isEmpty()?org.getOrgName():org.getShortName());
                        }
                    }
                }
                orgSearchModel.setDisplayName(key);
                result.add(orgSearchModel);
            }
            callLogLiveData.setValue(Resource.success(result));
        }
    }

    /**
     * 接口：搜索机构
     */
    public LiveData<Resource<List<SearchModel<?>>>> searchOrganizations(String key) {
        // A new LiveData per call gives each search its own result stream, separate from earlier
        // searches.
        SingleSourceLiveData<Resource<List<SearchModel<?>>>> callLogLiveData = new SingleSourceLiveData<>();
        ImManagerProvider.INSTANCE.getConversationManager().searchBroadcasts(new SearchByNameReq(key)).addChangeListener(it -> {
            fillOrgNames(key, callLogLiveData, it);
        });
        return callLogLiveData;
    }
}
