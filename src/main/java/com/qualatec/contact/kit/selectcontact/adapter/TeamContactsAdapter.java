/*
 * Lists a team's departments, contacts, external entries, conversations and tip rows for
 * selection. onCreateViewHolder maps each type ordinal to a holder, and the type of each row comes
 * from the contact type of its item. The constructor registers the adapter as a
 * SelectStateProvider under adapterId, its hash code. setOnContactClickListener adds a select
 * listener under the same id, and unregister removes both. The selection flags are plain fields
 * changed through setters that do not refresh the list. setData and addItems funnel into
 * appendItems, which rebinds everything.
 */
package com.qualatec.contact.kit.selectcontact.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contact.kit.selectcontact.adapter.viewholder.EmptyHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.common.BottomTipsItemHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.common.ConversationHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.common.WithTextButtonHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.team.TeamContactHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.team.TeamDepartmentHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.team.TeamExternalContactHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.team.TeamPrivateContactHolder;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import app.contacts2.ContactListItemType;
import app.permission3.SelectCallbackRegistry;
import app.permission3.SelectContactListener;
import app.permission3.SelectContactPolicy;
import app.permission3.SelectStateProvider;

import java.util.ArrayList;
import java.util.List;

public class TeamContactsAdapter extends RecyclerView.Adapter<BaseViewHolder<BaseSelectContactInfo>> implements SelectStateProvider {

    public List<BaseSelectContactInfo> items = new ArrayList<>();
    public Context context;
    public final int adapterId;     // Nó dùng để lấy "số điện thoại" (ID) của Adapter này
    /**
     * Multi-select starts enabled and single-select disabled. isSearchable and isSingleChoice
     * report them as they are, without checking them against each other.
     */
    public boolean multiSelectEnabled = true;
    public boolean singleSelectEnabled = false;
    public boolean departmentSelectEnabled = false;
    public boolean externalSelectEnabled = false;
    public boolean selectAllEnabled = false;

    public TeamContactsAdapter(Context context) {
        this.context = context;
        adapterId = this.hashCode();
        // Register adapter as state provider
        SelectCallbackRegistry.getInstance().registerStateProvider(adapterId,this);
    }

    @NonNull
    @Override
    public BaseViewHolder<BaseSelectContactInfo> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ContactListItemType.TeamDepartment.ordinal()) {
            return new TeamDepartmentHolder(context, parent);
        } else if (viewType == ContactListItemType.TeamContact.ordinal()) {
            // Contact holders get adapterId at construction; other holders receive it only through
            // bindData.
            return new TeamContactHolder(context, parent, adapterId);
        } else if (viewType == ContactListItemType.PrivateContact.ordinal()) {
            return new TeamPrivateContactHolder(context, parent);
        } else if (viewType == ContactListItemType.Conversation.ordinal()) {
            return new ConversationHolder(context, parent);
        } else if(viewType == ContactListItemType.TeamExternalItem.ordinal()){
            // External items reuse the department holder rather than a type of their own.
            return new TeamDepartmentHolder(context, parent);
        } else if(viewType == ContactListItemType.TeamExternalContact.ordinal()){
            return new TeamExternalContactHolder(context, parent, adapterId);
        }else if (viewType == ContactListItemType.ItemWithContent.ordinal()) {
            return new WithTextButtonHolder(context, parent);
        }else if(viewType == ContactListItemType.BottomTipsItem.ordinal()){
            return new BottomTipsItemHolder(context,parent);
        } else {
            return new EmptyHolder(context, parent);
        }
    }

    /**
     * Empty because binding happens in the payload overload that RecyclerView calls.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<BaseSelectContactInfo> holder, int position) {

    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<BaseSelectContactInfo> holder, int position,
                                 @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.bindData(position, items.get(position), payloads, adapterId);

        // Notify onItemChanged if holder is TeamPrivateContactHolder
        if (holder instanceof TeamPrivateContactHolder) {
            // Runs for every private-contact row, not only when a flag is set. It passes the
            // previous row whatever its type, or null at position 0.
            holder.onItemChanged(position, getItemAt(position - 1),
                    items.get(position), payloads);
        }

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder<BaseSelectContactInfo> holder) {
        holder.onDetachedFromWindow();
    }

    /**
     * A negative index yields null. A non-negative index must be within items, or List.get throws.
     */
    private BaseSelectContactInfo getItemAt(int position) {
        if (position >= 0) {
            return items.get(position);
        }

        return null;
    }

    /**
     * No item listener is ever registered here, so only the select listener and the state provider
     * are removed.
     */
    public void unregister() {
        // Unregister Listeners
        SelectCallbackRegistry.getInstance().unregisterSelectListener(adapterId);
        // Unregister state provider
        SelectCallbackRegistry.getInstance().unregisterStateProvider(adapterId);
    }

    public void setOnContactClickListener(SelectContactListener listener) {
        SelectCallbackRegistry.getInstance().registerSelectListener(adapterId, listener);
    }

    @Override
    public boolean isSearchable() {
        return multiSelectEnabled;
    }

    @Override
    public boolean isSelectable() {
        // True when either select-all or department selection is on.
        return selectAllEnabled || departmentSelectEnabled;
    }

    @Override
    public boolean isEnabled() {
        return SelectContactPolicy.isLimitReached(this);
    }

    @Override
    public boolean isExpanded() {
        return SelectContactPolicy.isMultiSelectAllowed(this);
    }

    @Override
    public boolean isChecked() {
        return selectAllEnabled;
    }

    @Override
    public boolean isSingleChoice() {
        return singleSelectEnabled;
    }

    @Override
    public boolean isVisible() {
        return SelectContactPolicy.isReadOnly(this);
    }

    @Override
    public boolean isLoading() {
        return SelectContactPolicy.isSelectAllowed(this);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Unreachable while getItemCount reports 0 for a null list. If asked, -1 would become an
        // EmptyHolder.
        if (items == null) {
            return -1;
        }

        final BaseSelectContactInfo item = items.get(position);
        return item.getContactType().ordinal();
    }

    /**
     * These setters change the flags only. The list must be refreshed by other means for holders
     * to read the new values.
     */
    public void setSingleSelectEnabled(boolean singleSelectEnabled) {
        this.singleSelectEnabled = singleSelectEnabled;
    }

    public void setDepartmentSelectEnabled(boolean departmentSelectEnabled) {
        this.departmentSelectEnabled = departmentSelectEnabled;
    }

    public void setExternalSelectEnabled(boolean externalSelectEnabled) {
        this.externalSelectEnabled = externalSelectEnabled;
    }

    public void setSelectAllEnabled(boolean selectAllEnabled) {
        this.selectAllEnabled = selectAllEnabled;
    }

    /**
     * A null list keeps the current rows. Otherwise the rows are cleared and refilled, with a
     * single refresh from appendItems.
     */
    public void setData(List<BaseSelectContactInfo> data) {
        if (data == null) {
            return;
        }

        items.clear();
        appendItems(data);
    }

    public void addItems(List<BaseSelectContactInfo> data) {
        if (data == null) {
            return;
        }

        appendItems(data);
    }

    /**
     * The shared path for setData and addItems. It appends and then rebinds the whole list, even
     * when the appended list is empty.
     */
    private void appendItems(List<BaseSelectContactInfo> items) {
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    /**
     * Unlike SearchResultAdapter, this notifies even when the list was already empty.
     */
    public void clearItems() {
        if (items == null) {
            return;
        }

        items.clear();
        notifyDataSetChanged();
    }

    public List<BaseSelectContactInfo> getData() {return this.items;}
}
