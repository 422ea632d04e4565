/*
 * Static helpers that turn database rows and server responses into `BaseSelectContactInfo` models
 * for a contact-selection list. They also give each model a sidebar first letter and sort by that
 * letter, and mark where a search string appears in the display name. Selectability from
 * `SelectContactView` is encoded as an integer in `groupPosition`: -1 cannot select (already had),
 * 0 selectable, 1 selected, 2 not selectable, 3 hidden. Converters that receive a view apply that
 * state and then drop hidden items. The sidebar letter list is loaded from resources on first use
 * and shared by sorting and letter comparison.
 */
package app.selectcontact;

import android.text.TextUtils;

import app.contacts2.ContactListItemType;
import app.contacts2.SelectableState;
import app.permission3.SelectContactView;
import util.ResourceUtils;
import util2.DisplayNameUtils;

import com.qualatec.contact.core.contactbook.exception.ContactBookError;
import com.qualatec.contact.core.contactbook.exception.ContactBookException;
import com.qualatec.contact.core.model.response.NormalUserResponse;
import com.qualatec.contact.core.model.response.SortedUserResponse;
import com.qualatec.contact.kit.R;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.action.query.PrivateExternalContactEntity;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.protocol.contacts.utils.ContactNameUtils;
import com.qualatec.protocol.userinfo.responose.DepartmentResponse;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.PrivateContactInfo;
import com.qualatec.widget.selectcontact.model.TeamContactInfo;
import com.qualatec.widget.selectcontact.model.TeamDepartmentInfo;
import com.qualatec.widget.selectcontact.model.TeamExternalContactInfo;
import com.qualatec.widget.selectcontact.model.TeamExternalItemInfo;
import com.qualatec.widget.selectcontact.model.WithContentInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContactListUtils {

    /**
     * Null until the first `getSidebarLetters` call, then reused for every later lookup.
     */
    public static List<String> sidebarLetters;

    /**
     * Throws `ContactBookException` for a `CopyOnWriteArrayList` before touching any element.
     * Models that already have a first char keep it. Models without one get "#" for an empty name.
     * Otherwise they get the upper-cased first character of `getSellingFirstChar`, kept only if
     * the sidebar list contains it and replaced by "#" if not. For example, a result starting with
     * "b" becomes "B". The list is sorted in place, and the same list is returned.
     */
    public static List<BaseSelectContactInfo> sortBySortKey(List<BaseSelectContactInfo> modelList) throws ContactBookException {
        if (modelList instanceof CopyOnWriteArrayList) {
            throw new ContactBookException(ContactBookError.COPY_ON_WRITE_LIST_SORT_BY_COLLECTIONS);
        }
        for (BaseSelectContactInfo model : modelList) {
            if (!TextUtils.isEmpty(model.getFirstChar())) {
                continue;
            }
            String sortStr = model.getDisplayName();
            if (TextUtils.isEmpty(sortStr)) {
                model.setFirstChar("#");
                continue;
            }
            String pySort = ContactNameUtils.getInstance().getSellingFirstChar(sortStr);
            // `substring(0, 1)` requires `getSellingFirstChar` to return at least one character
            // for a non-empty name.
            pySort = pySort.substring(0, 1).toUpperCase();
            if (getSidebarLetters().contains(pySort.toUpperCase())) {
                model.setFirstChar(pySort.toUpperCase());
            } else {
                model.setFirstChar("#");
            }
        }
        Collections.sort(modelList, (lhs, rhs) -> compareSelectInfo(lhs, rhs));
        return modelList;
    }

    /**
     * Puts "#" items after all lettered items. If lhs is "A" and rhs is "#", the result is -1. Two
     * "#" items give 0. An lhs of "#" against "B" gives 1. A null lhs letter gives 1, and a null
     * rhs letter falls through to `compareSortLetters`, which returns -1, so null letters also
     * sort toward the end.
     */
    public static int compareSelectInfo(BaseSelectContactInfo lhs, BaseSelectContactInfo rhs) {
        if ("#".equals(rhs.getFirstChar())) {
            return "#".equals(lhs.getFirstChar()) ? 0 : -1;
        } else if ("#".equals(lhs.getFirstChar())) {
            return 1;
        } else {
            if (lhs.getFirstChar() == null) {
                return 1;
            }
            return compareSortLetters(lhs.getFirstChar(), rhs.getFirstChar());
        }
    }


    /**
     * 比较字母顺序
     */
    public static int compareBookUser(ContactBookUserInfo lhs, ContactBookUserInfo rhs) {
        // Gives `ContactBookUserInfo` the same ordering `compareSelectInfo` gives select models.
        if ("#".equals(rhs.getFirstChar())) {
            return "#".equals(lhs.getFirstChar()) ? 0 : -1;
        } else if ("#".equals(lhs.getFirstChar())) {
            return 1;
        } else {
            if (lhs.getFirstChar() == null) {
                return 1;
            }
            return compareSortLetters(lhs.getFirstChar(), rhs.getFirstChar());
        }
    }


    /**
     * 根据选择的状态来确定是否能选
     */
    public static void applySelectState(BaseSelectContactInfo model, SelectContactView selectContactView) {
        // Asks the view for a `SelectableState` built from org code, department id and user id,
        // then maps it to `groupPosition`. `CanSelect` gives 1 if the item is already selected,
        // otherwise 0. `CanNotSelectOfHad` gives -1, `CanNotSelect` gives 2 and `DoNotShow` gives
        // 3. Any other or null state leaves `groupPosition` unchanged.
        if (model == null || selectContactView == null) {
            return;
        }
        SelectableState state = selectContactView
                .createSearchRequest(model.getOrgCode(), model.getDepartmentId2(), model.getUserId());
        if (SelectableState.CanSelect.equals(state)) {
            if (selectContactView.isItemSelected(model)) {
                model.setGroupPosition(1);
            } else {
                model.setGroupPosition(0);
                // On page index 2, `applyParentState` turns this 0 into 2, so the item shows as
                // not selectable there.
                applyParentState(model, selectContactView.getPageIndex());
            }
        } else if (SelectableState.CanNotSelectOfHad.equals(state)) {
            model.setGroupPosition(-1);
        } else if (SelectableState.CanNotSelect.equals(state)) {
            model.setGroupPosition(2);
        } else if (SelectableState.DoNotShow.equals(state)) {
            model.setGroupPosition(3);
        }
    }

    /**
     * 设置已选状态
     */
    public static void setSelectedState(BaseSelectContactInfo model, boolean selected) {
        // Only switches between 0 and 1, so items at -1, 2 or 3 stay as they are whatever
        // `selected` says.
        int state = model.getGroupPosition();
        if (state == 1 || state == 0) {
            model.setGroupPosition(selected ? 1 : 0);
        }
    }

    /**
     * 高亮模型展示名字
     */
    public static void highlightMatches(List<BaseSelectContactInfo> list, String matchStr) {
        // The display name is lower-cased with `Locale.ROOT`, but `matchStr` is not. An upper-case
        // character in `matchStr` therefore never matches. Only the first occurrence is stored, as
        // a half-open [start, end) pair. For example, "Anna Lee" searched with "lee" gives {5, 8}.
        // A model with no match has its indices reset to null, so an earlier highlight does not
        // linger.
        if (list == null || list.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(matchStr)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            BaseSelectContactInfo model = list.get(i);
            String text2 = model.getDisplayName();
            if (TextUtils.isEmpty(text2)) {
                continue;
            }
            int matchPos = text2.toLowerCase(Locale.ROOT).indexOf(matchStr);
            if (matchPos > -1) {
                int endPos = matchPos + matchStr.length();
                model.setPathIndices(new int[]{matchPos, endPos});
            } else {
                model.setPathIndices(null);
            }
        }
    }

    /**
     * `Arrays.asList` returns a fixed-size list backed by the resource array. Callers may read it
     * but cannot add or remove letters.
     */
    public static List<String> getSidebarLetters() {
        if (sidebarLetters == null) {
            String[] letters = ResourceUtils.getAppResources().getStringArray(com.qualatec.baselib.R.array.sidebar_letter_all);
            sidebarLetters = Arrays.asList(letters);
        }
        return sidebarLetters;
    }

    /**
     * Members with this one org code become `PrivateContactInfo` with no org code or role set.
     * Every other org code becomes `TeamContactInfo`, carrying the org code and role.
     */
    public static BaseSelectContactInfo toContactInfo(ContactGroupMemberInfo model) {
        BaseSelectContactInfo contact;
        if ("RAUC9MVR".equals(model.getOrgCode())) {
            contact = new PrivateContactInfo();
            contact.setPortraitUri(model.getPortraitUri());
            contact.setUserId(model.getUserId());
            contact.setDisplayName(DisplayNameUtils.getDisplayName(model));
        } else {
            contact = new TeamContactInfo();
            contact.setOrgCode(model.getOrgCode());
            contact.setPortraitUri(model.getPortraitUri());
            contact.setUserId(model.getUserId());
            contact.setDisplayName(DisplayNameUtils.getDisplayName(model));
            ((TeamContactInfo) contact).setRole(model.getRole());
        }
        return contact;
    }


    /**
     * 根据元素个数计算哈希容器的初始容量
     */
    public static int calcHashCapacity(int number) {
        //扩容因子
        final float loadFactor = 0.75F;
        // Sizes a hash container so `number` entries fit under the 0.75 load factor without a
        // resize. For example, 2 gives 3, and 12 gives (int)(12 / 0.75 + 1) = 17. Values of 1 <<
        // 30 or more return `Integer.MAX_VALUE`.
        if (number < 3) {
            //数据量小于3时，直接加1
            return number + 1;
        } else if (number < 1 << 30) {
            //未超过最大容量时，按扩容因子计算
            return (int) (number / loadFactor + 1.0F);
        }
        //否则，取int最大值
        return Integer.MAX_VALUE;
    }


    /**
     * 比较排序
     */
    public static int compareSortLetters(String pre, String next) {
        // Letters equal ignoring case give 0. If both are in the sidebar list, the result is the
        // difference of their positions, found by a case-sensitive lookup. For example, positions
        // 0 and 2 give -2. If either letter is missing from the list, the result is -1 whichever
        // order the arguments come in.
        if (pre.equalsIgnoreCase(next)) {
            return 0;
        } else if (getSidebarLetters().contains(pre) && getSidebarLetters().contains(next)) {
            int firstPos = getSidebarLetters().indexOf(pre);
            int nextPos = getSidebarLetters().indexOf(next);
            return firstPos - nextPos;
        } else {
            return -1;
        }
    }

    /**
     * Index 2 turns state 0 or 2 into 2. Any other index turns 0 or 2 into 0. States -1, 1 and 3
     * are never changed.
     */
    public static void applyParentState(BaseSelectContactInfo selectContactInfo, int index) {
        boolean isExternal = false;
        if (index == 2) {
            isExternal = true;
        }
        int selectState = selectContactInfo.getGroupPosition();
        if (selectState == 0 || selectState == 2) {
            if (isExternal) {
                selectContactInfo.setGroupPosition(2);
            } else {
                selectContactInfo.setGroupPosition(0);
            }
        }
    }

    /**
     * Uses the same `CopyOnWriteArrayList` rejection as `sortBySortKey`, but assigns no first
     * chars. Each user's first char must be set before this call.
     */
    public static void sortContactBookUsers(List<ContactBookUserInfo> modelList) throws ContactBookException {
        if (modelList instanceof CopyOnWriteArrayList) {
            throw new ContactBookException(ContactBookError.COPY_ON_WRITE_LIST_SORT_BY_COLLECTIONS);
        }
        Collections.sort(modelList, (lhs, rhs) -> compareBookUser(lhs, rhs));
    }

    /**
     * A null or empty input yields a new empty list, and null entries are skipped. The phone
     * number goes into `orgName` and the region into `alias`. With a view, hidden items (state 3)
     * are left out. On page 2, `applyParentState` forces remaining selectable items to 2.
     */
    public static List<BaseSelectContactInfo> toContactInfos(List<ContactAndOrgUserInfo> list,
                                                             SelectContactView selectContactView) {
        if (list == null || list.size() == 0) {
            return new ArrayList<>(0);
        }
        List<BaseSelectContactInfo> result = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            ContactAndOrgUserInfo contactAndOrgUserInfo = list.get(i);
            if (contactAndOrgUserInfo == null) {
                continue;
            }
            PrivateContactInfo contactInfo = new PrivateContactInfo(contactAndOrgUserInfo);
            contactInfo.setOrgName(contactAndOrgUserInfo.getPhoneNumber());
            contactInfo.setAlias(contactAndOrgUserInfo.getRegion());
            if (selectContactView != null) {
                applySelectState(contactInfo, selectContactView);
                if (3 == contactInfo.getGroupPosition()) {
                    continue;
                }
                if (selectContactView.getPageIndex() == 2) {
                    applyParentState(contactInfo, 2);
                }
            }
            result.add(contactInfo);
        }
        return result;
    }

    /**
     * Appends one `TeamDepartmentInfo` per response, each tagged with `orgCode`. It does nothing
     * when `data` is null or empty or when `result` is null.
     */
    public static void addDepartments(List<DepartmentResponse> data,
                                      ArrayList<BaseSelectContactInfo> result, String orgCode) {
        if (data == null || data.size() == 0 || result == null) {
            return;
        }
        int size = data.size();
        for (int i = 0; i < size; i++) {
            BaseSelectContactInfo model = new TeamDepartmentInfo(data.get(i));
            model.setOrgCode(orgCode);
            result.add(model);
        }
    }

    /**
     * Returns null for null input but a new empty list for empty input, so callers can tell the
     * two cases apart.
     */
    public static ArrayList<BaseSelectContactInfo> toPrivateExternalContacts(List<PrivateExternalContactEntity> data) {
        if (data == null) {
            return null;
        } else if (data.size() == 0) {
            return new ArrayList<>(0);
        }
        ArrayList<BaseSelectContactInfo> result = new ArrayList<>(data.size());
        for (int size = data.size(), i = 0; i < size; i++) {
            BaseSelectContactInfo info = new TeamExternalContactInfo(data.get(i));
            result.add(info);
        }
        return result;
    }

    /**
     * Null and empty input are handled as in `toPrivateExternalContacts`, here for
     * `ExternalContactInfoEntity` rows.
     */
    public static ArrayList<BaseSelectContactInfo> toExternalContacts(List<ExternalContactInfoEntity> data) {
        if (data == null) {
            return null;
        } else if (data.size() == 0) {
            return new ArrayList<>(0);
        }
        ArrayList<BaseSelectContactInfo> result = new ArrayList<>(data.size());
        for (int size = data.size(), i = 0; i < size; i++) {
            BaseSelectContactInfo info = new TeamExternalContactInfo(data.get(i));
            result.add(info);
        }
        return result;
    }


    /**
     * Appends a single `TeamExternalItemInfo`, storing `pageIndex` in the model's sort order
     * field.
     */
    public static void addExternalItem(String pathIds,
                                       ArrayList<BaseSelectContactInfo> result,
                                       int pageIndex) {
        if (result == null) {
            return;
        }
        BaseSelectContactInfo model = new TeamExternalItemInfo(pathIds);
        model.setSortOrder(pageIndex);
        result.add(model);
    }

    /**
     * The section header is appended only when there is at least one user, so no empty section
     * ever appears. Each following user is tagged with the org code and parent department id.
     */
    public static void addSortedUsers(String orgCode, String parentId, List<SortedUserResponse> users, ArrayList<BaseSelectContactInfo> result) {
        if (users == null || users.size() == 0 || result == null) {
            return;
        }
        String title = ResourceUtils.getStringRes(R.string.beem_contact_kit_top_area);
        result.add(new WithContentInfo(title));
        int size = users.size();
        for (int i = 0; i < size; i++) {
            SortedUserResponse user = users.get(i);
            BaseSelectContactInfo model = new TeamContactInfo(user);
            model.setOrgCode(orgCode);
            model.setDepartmentId(parentId);
            result.add(model);
        }
    }

    /**
     * Follows the same pattern as `addSortedUsers`, with the general-area title as the header.
     */
    public static void addNormalUsers(String orgCode, String parentId, List<NormalUserResponse> users, ArrayList<BaseSelectContactInfo> result) {
        if (users == null || users.size() == 0 || result == null) {
            return;
        }
        String title = ResourceUtils.getStringRes(R.string.beem_contact_kit_general_area);
        result.add(new WithContentInfo(title));
        int size = users.size();
        for (int i = 0; i < size; i++) {
            NormalUserResponse user = users.get(i);
            BaseSelectContactInfo model = new TeamContactInfo(user);
            model.setOrgCode(orgCode);
            model.setDepartmentId(parentId);
            result.add(model);
        }
    }


    /**
     * `&&` binds tighter than `||`, so the children check applies only to `Conversation`. A
     * conversation counts as a contact only when it has no children.
     */
    public static boolean isContactType(BaseSelectContactInfo model) {
        ContactListItemType type = model.getContactType();
        return ContactListItemType.TeamContact.equals(type)
                || ContactListItemType.PrivateContact.equals(type)
                || ContactListItemType.TeamExternalContact.equals(type)
                || ContactListItemType.Conversation.equals(type) && model.getChildren() == null;
    }

    /**
     * Mirrors `isContactType`: a `Conversation` with children counts as a department. Each
     * conversation item is therefore exactly one of the two kinds.
     */
    public static boolean isDepartmentType(BaseSelectContactInfo model) {
        ContactListItemType type = model.getContactType();
        return ContactListItemType.TeamDepartment.equals(type)
                || ContactListItemType.TeamExternalItem.equals(type)
                || ContactListItemType.Conversation.equals(type) && model.getChildren() != null;
    }


    /**
     * A non-empty external org code makes a `TeamExternalContactInfo`, and anything else a
     * `TeamContactInfo`. Null or empty input gives a new empty list. Hidden items are filtered,
     * and page-2 items adjusted, as in `toContactInfos`.
     */
    public static List<BaseSelectContactInfo> toSearchContactInfos(
            List<SearchContactsResponse> data,
            SelectContactView selectContactView) {
        if (data == null || data.size() == 0) {
            return new ArrayList<>(0);
        }
        List<BaseSelectContactInfo> result = new ArrayList<>(data.size());
        for (int size = data.size(), i = 0; i < size; i++) {
            SearchContactsResponse response = data.get(i);
            BaseSelectContactInfo model;
            if (!TextUtils.isEmpty(response.getExternalOrgCode())) {
                model = new TeamExternalContactInfo(response);
            } else {
                model = new TeamContactInfo(response);
            }
            if (selectContactView != null) {
                applySelectState(model, selectContactView);
                if (3 == model.getGroupPosition()) {
                    continue;
                }
                if (selectContactView.getPageIndex() == 2) {
                    applyParentState(model, 2);
                }
            }
            result.add(model);
        }
        return result;
    }
}
