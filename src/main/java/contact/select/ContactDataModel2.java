package contact.select;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import account.AccountManager2;
import voip.CallScene;

/**
 * The contact data of the call picker's front page (ContactsCallFrontModel): the picker's data model under its own page name,
 * which SelectContactViewModel2 reads as its fromPage. It also holds the people the page was handed (a group's members, a
 * call log's members): loadInitialData hands them to the page through getPrivateSource, keyed by user in getSelectedMap
 * (the rows that "select all" covers).
 */
public class ContactDataModel2 extends SelectContactViewModel2 {
    private final MutableLiveData<List<BaseSelectContactInfo>> privateSource = new MutableLiveData<>();
    private final Map<String, BaseSelectContactInfo> selectedMap = new LinkedHashMap<>();

    public ContactDataModel2() {
        setFromPage(ContactDataModel2.class.getSimpleName());
    }

    public MutableLiveData<List<BaseSelectContactInfo>> getPrivateSource() {
        return privateSource;
    }

    /**
     * The people handed in, without the signed-in user (as buildPrivateContacts leaves them out); with selected, each is
     * marked chosen, so that the page's processContacts ticks them again.
     */
    public void loadInitialData(List<BaseSelectContactInfo> list, boolean selected, CallScene callFrom) {
        List<BaseSelectContactInfo> people = new ArrayList<>();
        selectedMap.clear();
        String selfId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
        for (BaseSelectContactInfo info : list) {
            if (info == null || TextUtils.equals(selfId, info.getUserId())) {
                continue;
            }
            if (selected) {
                info.setGroupPosition(SELECT_GROUP_CHOOSE);
            }
            people.add(info);
            selectedMap.put(info.getUserId(), info);
        }
        privateSource.postValue(people);
    }

    public Map<String, BaseSelectContactInfo> getSelectedMap() {
        return selectedMap;
    }
}
