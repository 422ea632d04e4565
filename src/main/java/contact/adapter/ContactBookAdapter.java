/*
 * Backs a list of address-book contacts grouped under first-character headers. The list can also
 * show a leading row asking for contacts permission, or a single placeholder row when the loaded
 * list is empty. addContacts fills the shared contacts list and the addedIds map and sorts only
 * when a new contact arrives; removeContacts and updateContactName edit the list in place, and
 * each change ends with notifyDataSetChanged. getCount, getItemViewType and getView all depend on
 * the loaded and permissionGranted flags, and list rows become data indexes through
 * toDataPosition.
 */
package contact.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.contact.core.contactbook.exception.ContactBookException;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.widget.ContactInfoItem;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

import account.AccountManager2;
import app.contact.ui.ContactManagerServiceImpl;
import app.selectcontact.ContactListUtils;
import contact.listener.ContactItemListener;

public class ContactBookAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * 联系人数据结构
     */
    public final List<ContactBookUserInfo> contacts = new ArrayList<>();
    /**
     * View type values returned by getItemViewType; getView compares against them to choose a
     * contact row, the permission prompt or the invite placeholder.
     */
    private static final int TYPE_CONTACT = 0;
    /**
     *  权限查询
     */
    private static final int TYPE_PERMISSION = 1;
    /**
     * Used only for row 0 when permission is granted but no contacts are held.
     */
    private static final int TYPE_AROUSE = 2;
    /**
     * 联系人加载状态
     */
    public boolean loaded = false;

    /**
     * While false, one extra row sits at position 0, so computeCount adds one and toDataPosition
     * subtracts one.
     */
    public boolean permissionGranted;

    /**
     * User ids already seen by addContacts, so a repeated id is not appended twice; removeContacts
     * drops the ids it removes so they can be added again.
     */
    public final Map<String, Boolean> addedIds = new HashMap<>();
    /**
     * Gets contact clicks with kind 0 and permission clicks with kind 1 and a null contact; when
     * null, clicks are only tracked.
     */
    public ContactItemListener<ContactBookUserInfo> listener;

    public ContactBookAdapter(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
    }

    /**
     * Read each time a placeholder view is built, so a provider change applies on the next
     * getView.
     */
    public final boolean isInviteEnabled() {
        return ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().isInviteFriendsEnable();
    }


    /**
     * Collects the ids in a map first so each contact is checked in constant time; removal goes
     * through the iterator because removing inside a for-each loop would throw
     * ConcurrentModificationException.
     */
    public void removeContacts(Collection<ContactUserInfoEntity> entities) {
        Map<String, Boolean> ids = new HashMap<>();

        for (ContactUserInfoEntity entity : entities) {
            ids.put(entity.getUserId(), true);
        }

        for (Iterator<ContactBookUserInfo> iterator = contacts.iterator(); iterator.hasNext(); ) {
            ContactBookUserInfo info = iterator.next();
            if (ids.containsKey(info.getUserId())) {
                addedIds.remove(info.getUserId());
                iterator.remove();
            }
        }

        notifyDataSetChanged();
    }

    public int getContactCount() {
        return contacts.size();
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < contacts.size(); i++) {
            String sortStr = contacts.get(i).getFirstChar().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Object[] getSections() {
        // Returns an empty array; the section numbers used by the two methods around it are
        // character codes, not indexes into this array.
        return new Object[0];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw first character's code, so 'a' gives 97; position is used as a contacts
        // index as is.
        return contacts.get(position).getFirstChar().charAt(0);
    }

    @Override
    public int getCount() {
        // No rows appear until addContacts has run once; after that, an empty list still yields
        // one row for the prompt or the placeholder, as getItemViewType chooses.
        if (!loaded) {
            return 0;
        }
        if (contacts.isEmpty()) {
            return 1;
        }
        return computeCount();
    }

    @Override
    public Object getItem(int position) {
        if (CollectionUtils.isEmpty(contacts)) {
            return null;
        }
        int dataPosition = toDataPosition(position);
        if (dataPosition >= 0 && dataPosition < contacts.size()) {
            return contacts.get(dataPosition);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The permission prompt wins: with permission missing, row 0 is the prompt even when
        // contacts exist.
        if (position == 0 && !permissionGranted) {
            return TYPE_PERMISSION;
        }
        if (position == 0 && !hasContacts()) {
            return TYPE_AROUSE;
        }
        return TYPE_CONTACT;
    }

    /**
     * Because the flag changes the row count and the position mapping, the list stays stale until
     * the next notifyDataSetChanged when notifyDataUpdate is false.
     */
    public void setPermissionGranted(boolean granted, boolean notifyDataUpdate) {
        this.permissionGranted = granted;
        if (notifyDataUpdate) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        // Prompt and placeholder rows are inflated anew on each call; only contact rows reuse
        // convertView.
        int type = getItemViewType(position);
        if (type == TYPE_PERMISSION) {
            return createPermissionView(position, parent);
        } else if (type == TYPE_AROUSE) {
            return createInviteEmptyView(parent);
        }

        return bindContactView(position, converView, parent);
    }

    @NonNull
    public final View bindContactView(int position, View converView, ViewGroup parent) {
        ContactViewHolder holder;

        // A recycled view is reused only if its tag is a ContactViewHolder; an inflated prompt or
        // placeholder view is replaced by a new ContactInfoItem.
        if (converView == null || converView.getTag() == null || !(converView.getTag()
                instanceof ContactViewHolder)) {
            converView = new ContactInfoItem(parent.getContext());
            holder = new ContactViewHolder((ContactInfoItem) converView);
            Logger.get().d("联系人 position改变 -- " + position);
            converView.setTag(holder);
        } else {
            Logger.get().d("联系人 变化 convertView.getTag()-- " + position);
            holder = (ContactViewHolder) converView.getTag();
        }

        final int dataPosition = toDataPosition(position);

        // Bind data to views
        ContactInfoItem itemView = ContactViewHolder.getItemView(holder);
        // A header shows when this contact's first character differs from the previous one's.
        final boolean sectionStart = isSectionStart(dataPosition, contacts);
        ContactBookUserInfo contact = getContact(dataPosition);
        itemView.bindData(contact, sectionStart);
        // Setting the listener on every bind keeps a recycled view from reporting a row it showed
        // earlier.
        converView.setOnClickListener((view) -> onItemClick(dataPosition, position, view));
        return converView;
    }

    public final ContactBookUserInfo getContact(int dataPosition) {
        return contacts.get(dataPosition);
    }

    /**
     * With permission missing, list row 3 becomes data index 2, and row 0 (the prompt) clamps to 0
     * instead of -1.
     */
    public final int toDataPosition(int position) {
        if (!permissionGranted) {
            position -= 1;
            position = Math.max(position, 0);
        }
        return position;
    }

    public final boolean hasContacts() {
        return !contacts.isEmpty();
    }

    /**
     * Ten contacts without permission give 11 rows, the first being the prompt.
     */
    public final int computeCount() {
        int count = contacts.size();
        if (!permissionGranted) {
            count += 1;
        }
        return count;
    }

    @SensorsDataInstrumented
    public final void onItemClick(int position, int listPosition, View view) {
        if (listener != null) {
            ContactBookUserInfo contactBookUserInfo = getContact(position);
            listener.onContactClick(contactBookUserInfo, toDataPosition(listPosition), 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onPermissionClick(int position, View view) {
        if (listener != null) {
            listener.onContactClick(null, toDataPosition(position), 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    public final View createPermissionView(int position, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.beem_contact_kit_layout_contacts_permission_access, parent, false);
        View access = view.findViewById(R.id.access);
        access.setOnClickListener((v) -> onPermissionClick(position, v));
        return view;
    }

    @NonNull
    public final View createInviteEmptyView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.beem_contact_contactlist_invite_empty_view, parent, false);
        View empty = view.findViewById(R.id.empty_contacts_view);
        // Only the inner placeholder is hidden when inviting is disabled; the row itself still
        // fills position 0.
        empty.setVisibility(isInviteEnabled() ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * Data index 0 always starts a section; TextUtils.equals counts two null first characters as
     * equal.
     */
    public final boolean isSectionStart(int dataPosition, List<ContactBookUserInfo> data) {
        if (dataPosition == 0) {
            return true;
        }
        return !TextUtils.equals(data.get(dataPosition - 1).getFirstChar(),
                data.get(dataPosition).getFirstChar());
    }

    public void setOnItemClickListener(ContactItemListener<ContactBookUserInfo> listener) {
        this.listener = listener;
    }

    public void updateContactName(String userId, String name) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        if (TextUtils.isEmpty(name)) {
            return;
        }

        if (contacts.size() == 0) {
            return;
        }

        boolean nameUpdated = false;

        for (ContactBookUserInfo contact : contacts) {
            // Only matches whose local name differs are changed, and every matching entry with
            // that id is updated.
            if (TextUtils.equals(contact.getUserId(), userId) && !TextUtils.equals(contact.getLocalName(), name)) {
                String selfId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
                // The signed-in user's own entry gets setName, while any other contact gets
                // setLocalName.
                if (TextUtils.equals(selfId, userId)) {
                    contact.setName(name);
                } else {
                    contact.setLocalName(name);
                }
                nameUpdated = true;
            }
        }

        if (nameUpdated) {
            notifyDataSetChanged();
        }
    }

    public void addContacts(List<ContactBookUserInfo> values) {
        // Marks the adapter loaded even for an empty input, so getCount goes from 0 rows to the
        // one placeholder row.
        loaded = true;
        boolean reSort = false;

        for (ContactBookUserInfo info : values) {
            // Ids already in addedIds are skipped, including ids repeated within values, so the
            // first occurrence wins.
            if (!addedIds.containsKey(info.getUserId())) {
                // Without a new contact, the appended entries keep arrival order at the end of the
                // list.
                if (info.isNewContact()) {
                    reSort = true;
                }
                contacts.add(info);
            }

            addedIds.put(info.getUserId(), Boolean.TRUE);
        }

        if (reSort) {
            // On a sort failure the error is logged, the list keeps its current order, and the
            // redraw still happens.
            try {
                ContactListUtils.sortContactBookUsers(contacts);
            } catch (ContactBookException e) {
                Logger.get().e("updateList", e.getMessage());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Stored as the row view's tag so bindContactView can tell a reusable contact row from other
     * layouts.
     */
    public static class ContactViewHolder {
        public ContactInfoItem item;

        public ContactViewHolder(ContactInfoItem itemView) {
            this.item = itemView;
        }

        public static ContactInfoItem getItemView(ContactViewHolder holder) {
            return holder.item;
        }
    }

    @Nullable
    public List<ContactBookUserInfo> getContacts() {
        return contacts;
    }
}
