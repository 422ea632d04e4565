/*
 * Backs the main contact-picker list, which mixes team lists, conversations, private contacts,
 * headers and permission-state rows. Each row's view type is the ordinal of its item's contact
 * type, and createViewHolderForType maps that number back to a holder class. On construction the
 * adapter registers itself as a SelectStateProvider under adapterId. The same id is passed to
 * every bindData call and keys the listeners set through the two setters. unregister removes all
 * three registry entries and belongs at the end of the adapter's life. Some provider queries
 * return flags directly; others pass this adapter to SelectContactPolicy.
 */
package com.qualatec.contact.kit.selectcontact.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contact.kit.selectcontact.adapter.viewholder.EmptyContactWithPermissionHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.EmptyHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.HasContactWithPermissionHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.TitleHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.UnInServerContactHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.WithoutPermissionHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.common.ConversationHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.common.EmptyFillItemHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.common.HeaderItemHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.common.TeamListHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.common.WithTextButtonHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.team.TeamPrivateContactHolder;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.PrivateContactInfo;

import app.contacts2.ContactListItemType;
import app.permission3.PermissionRequester;
import app.permission3.SelectCallbackRegistry;
import app.permission3.SelectContactListener;
import app.permission3.SelectContactPolicy;
import app.permission3.SelectItemListener;
import app.permission3.SelectStateProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class CommonDataAdapter extends RecyclerView.Adapter<BaseViewHolder<BaseSelectContactInfo>> implements SelectStateProvider {

    /**
     * Rows in display order. The field is public and not final, so getItemCount and
     * getItemViewType guard against it being replaced with null.
     */
    public List<BaseSelectContactInfo> items = new ArrayList<>();
    public Context context;
    public final int adapterId;           // Nó dùng để lấy "số điện thoại" (ID) của Adapter này
    public boolean privateContactEnabled = false;
    public boolean permissionGranted = true;
    public boolean hasMoreData = false;
    public boolean showPermissionButton = false;
    public PermissionRequester permissionRequester = null;

    public CommonDataAdapter(Context context, PermissionRequester requester) {
        this.context = context;
        // The adapter's hash code serves as its key in SelectCallbackRegistry and is handed to
        // each holder in bindData. It is computed once and stays fixed for the adapter's life.
        adapterId = this.hashCode();
        this.permissionRequester = requester;

        // Register adapter as state provider
        SelectCallbackRegistry.getInstance().registerStateProvider(adapterId, this);
    }

    @NonNull
    @Override
    public BaseViewHolder<BaseSelectContactInfo> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolderForType(parent, viewType);
    }

    /**
     * Left empty because all binding happens in the payload overload below. RecyclerView calls
     * that overload, and its super call only reaches this empty method.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<BaseSelectContactInfo> holder, int position) {

    }
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<BaseSelectContactInfo> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The adapterId lets the holder reach this adapter's listeners and state provider without
        // holding a reference to the adapter.
        holder.bindData(position, this.items.get(position), payloads, adapterId);

        // Notify onItemChanged if holder is TeamPrivateContactHolder
        if (privateContactEnabled && holder instanceof TeamPrivateContactHolder) {
            // Passes the previous row only when it is a PrivateContactInfo, otherwise null.
            // Position 0 asks for index -1, which getPrivateContactAt turns into null. Position 3
            // checks items[2].
            holder.onItemChanged(position, getPrivateContactAt(position - 1),
                    this.items.get(position), payloads);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder<BaseSelectContactInfo> holder) {
        holder.onDetachedFromWindow();
    }

    /**
     * Removes the item listener, the select listener and the state provider, all keyed by
     * adapterId.
     */
    public void unregister() {
        // Unregister Listeners
        SelectCallbackRegistry.getInstance().unregisterItemListener(adapterId);
        SelectCallbackRegistry.getInstance().unregisterSelectListener(adapterId);

        // Unregister state provider
        SelectCallbackRegistry.getInstance().unregisterStateProvider(adapterId);
    }

    public void setOnContactClickListener(SelectContactListener listener) {
        SelectCallbackRegistry.getInstance().registerSelectListener(adapterId, listener);
    }

    public void setOnTeamClickListener(SelectItemListener listener) {
        SelectCallbackRegistry.getInstance().registerItemListener(adapterId,listener);
    }

    @Override
    public boolean isSearchable() {
        return privateContactEnabled;
    }

    @Override
    public boolean isSelectable() {
        // True when more data is pending or permission is granted. It is false only when both
        // flags are false.
        return hasMoreData || permissionGranted;
    }

    @Override
    public boolean isEnabled() {
        // These policy-backed answers are computed on each call from this adapter's current state,
        // so they change as the flags change.
        return SelectContactPolicy.isLimitReached(this);
    }

    @Override
    public boolean isExpanded() {
        return showPermissionButton;
    }

    @Override
    public boolean isChecked() {
        return hasMoreData;
    }

    @Override
    public boolean isSingleChoice() {
        return SelectContactPolicy.canSelectItem(this);
    }

    @Override
    public boolean isVisible() {
        return SelectContactPolicy.isReadOnly(this);
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Returns -1 when items is null. getItemCount returns 0 in that case, so RecyclerView normally
     * never asks; if it did, -1 would fall through to EmptyHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (items == null) {
            return -1;
        }

        final BaseSelectContactInfo item = items.get(position);
        return item.getContactType().ordinal();
    }

    /**
     * Compares the view type against each ContactListItemType ordinal in turn. Any type not
     * listed, including -1, gets an EmptyHolder, so an unexpected item shows a blank row instead
     * of throwing.
     */
    public final BaseViewHolder<BaseSelectContactInfo> createViewHolderForType(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ContactListItemType.TeamList.ordinal()) {
            return new TeamListHolder(context, parent);
        } else if (viewType == ContactListItemType.ItemWithContent.ordinal()) {
            return new WithTextButtonHolder(context, parent);
        } else if (viewType == ContactListItemType.Conversation.ordinal()) {
            return new ConversationHolder(context, parent);
        } else if (viewType == ContactListItemType.PrivateContact.ordinal()) {
            return new TeamPrivateContactHolder(context, parent);
        } else if (viewType == ContactListItemType.EmptyItem.ordinal()) {
            return new EmptyFillItemHolder(context, parent);
        } else if (viewType == ContactListItemType.HeadersItem.ordinal()) {
            return new HeaderItemHolder(context, parent);
        } else if (viewType == ContactListItemType.EmptyContactWithPermission.ordinal()) {
            return new EmptyContactWithPermissionHolder(context, parent);
        } else if (viewType == ContactListItemType.HasUnInServerContactsWithPermission.ordinal()) {
            return new HasContactWithPermissionHolder(context, parent);
        } else if (viewType == ContactListItemType.WithoutPermission.ordinal()) {
            // The lambda lets the no-permission row trigger the request through this adapter
            // without needing the requester itself.
            return new WithoutPermissionHolder(context, parent, () -> requestPermission());
        } else if (viewType == ContactListItemType.UnInServerContacts.ordinal()) {
            return new UnInServerContactHolder(context, parent);
        } else if (viewType == ContactListItemType.HasInAndUnInServerContactsWithPermission.ordinal()) {
            return new TitleHolder(context, parent);
        }
        else {
            return new EmptyHolder(context, parent);
        }
    }


    /**
     * A null list changes nothing and skips the refresh. Otherwise the whole list is rebound after
     * the items are replaced or appended.
     */
    public void applyItems(List<BaseSelectContactInfo> items, boolean append) {
        if (replaceItems(items, append)) return;
        notifyDataSetChanged();
    }

    public List<BaseSelectContactInfo> getData() {return this.items;}

    public void setPrivateContactEnabled(boolean privateContactEnabled) {
        this.privateContactEnabled = privateContactEnabled;
    }

    public boolean isPermissionGranted() {
        return this.permissionGranted;
    }

    /**
     * Unlike setPermissionGranted, this setter and setShowPermissionButton do not notify; the
     * caller must refresh the list for the change to show.
     */
    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public void setPermissionGranted(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
        // A full rebind is needed because the permission flag changes which rows and states the
        // holders show.
        notifyDataSetChanged();
    }

    public void setShowPermissionButton(boolean show) {
        this.showPermissionButton = show;
    }

    /**
     * A negative position returns null. Any other position must be within items, or List.get
     * throws.
     */
    public final BaseSelectContactInfo getPrivateContactAt(int position) {
        // Đảm bảo position hợp lệ trước khi truy cập
        if (position < 0) return null;

        final BaseSelectContactInfo item = items.get(position);
        return (item instanceof PrivateContactInfo) ? item : null;
    }

    /**
     * Returns true only for a null input, which tells applyItems to skip notifying. With 5
     * existing rows and 3 new ones, append=false leaves 3 rows and append=true leaves 8. This
     * method never notifies the RecyclerView itself.
     */
    public final boolean replaceItems(List<BaseSelectContactInfo> items, boolean append) {
        if (items == null) {
            return true;
        }
        if (!append) {
            if (this.items.size() != 0) {
                this.items.clear();
            }
        }
        this.items.addAll(items);
        return false;
    }

    /**
     * Declared as returning Unit so the holder lambda can forward to it. With no requester set,
     * the call does nothing.
     */
    public final Unit requestPermission() {
        if (permissionRequester != null) {
            permissionRequester.requestPermission();
        }
        return null;
    }
}
