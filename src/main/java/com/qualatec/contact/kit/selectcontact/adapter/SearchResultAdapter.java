/*
 * Shows search results in the contact picker using only three holder types: team contacts,
 * conversations and private contacts; any other type becomes an EmptyHolder. Like the other
 * state-providing adapters, it registers itself with SelectCallbackRegistry under adapterId, its
 * hash code, on construction. That id goes to every bindData call and to TeamContactHolder's
 * constructor. setData, addItems and clearItems change items and rebind the whole list. The
 * SelectStateProvider answers come from three flags or from SelectContactPolicy queries on this
 * adapter.
 */
package com.qualatec.contact.kit.selectcontact.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contact.kit.selectcontact.adapter.viewholder.EmptyHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.common.ConversationHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.team.TeamContactHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.team.TeamPrivateContactHolder;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import app.contacts2.ContactListItemType;
import app.permission3.SelectCallbackRegistry;
import app.permission3.SelectContactListener;
import app.permission3.SelectContactPolicy;
import app.permission3.SelectItemListener;
import app.permission3.SelectStateProvider;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<BaseViewHolder<BaseSelectContactInfo>> implements SelectStateProvider {

    public List<BaseSelectContactInfo> items = new ArrayList<>();
    public Context context;
    public final int adapterId;
    /**
     * The only value isEnabled reports. It defaults to false until setLoadingEnabled is called.
     */
    public boolean loadingEnabled;
    public boolean permissionGranted = true;
    public boolean hasMoreData = false;

    public SearchResultAdapter(Context context) {
        this.context = context;
        adapterId = this.hashCode();
        SelectCallbackRegistry.getInstance().registerStateProvider(adapterId, this);
    }

    @NonNull
    @Override
    public BaseViewHolder<BaseSelectContactInfo> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolderForType(parent, viewType);
    }

    /**
     * Left empty because RecyclerView routes binding through the payload overload below.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<BaseSelectContactInfo> holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<BaseSelectContactInfo> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Unlike the team and common adapters, binding here never calls onItemChanged with the
        // previous row.
        holder.bindData(position, items.get(position), payloads, adapterId);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder<BaseSelectContactInfo> holder) {
        holder.onDetachedFromWindow();
    }

    @Override
    public boolean isEnabled() {
        return loadingEnabled;
    }

    @Override
    public boolean isExpanded() {
        return SelectContactPolicy.isMultiSelectAllowed(this);
    }

    @Override
    public boolean isChecked() {
        return hasMoreData;
    }

    @Override
    public boolean isVisible() {
        // Always true for search results, whatever the flags.
        return true;
    }

    @Override
    public boolean isLoading() {
        return SelectContactPolicy.isSelectAllowed(this);
    }

    @Override
    public boolean isSearchable() {
        return SelectContactPolicy.isDefaultSelected(this);
    }

    @Override
    public boolean isSelectable() {
        // Same rule as CommonDataAdapter: false only when there is no more data and no permission.
        return hasMoreData || permissionGranted;
    }

    @Override
    public boolean isSingleChoice() {
        return SelectContactPolicy.canSelectItem(this);
    }

    /**
     * Drops both listeners and the state provider registered under adapterId. It should be called
     * before the adapter is discarded, or the registry keeps its entries.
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
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Unreachable while getItemCount reports 0 for a null list. The -1 would map to
        // EmptyHolder.
        if(items == null)
            return -1;
        BaseSelectContactInfo selectContactInfo = items.get(position);
        return selectContactInfo.getContactType().ordinal();
    }

    @Nullable
    private BaseViewHolder<BaseSelectContactInfo> createViewHolderForType(@NonNull ViewGroup parent, int viewType){
        if (viewType == ContactListItemType.TeamContact.ordinal()) {
            // TeamContactHolder is the only holder here that receives adapterId at construction;
            // the rest get it through bindData.
            return new TeamContactHolder(context, parent, adapterId);
        }else if(viewType == ContactListItemType.Conversation.ordinal()){
            return new ConversationHolder(context, parent);
        }else if(viewType == ContactListItemType.PrivateContact.ordinal()){
            return new TeamPrivateContactHolder(context, parent);
        }else {
            return new EmptyHolder(context, parent);
        }
    }


    /**
     * A null list keeps the current rows and skips the refresh. An empty list clears and
     * refreshes, so an empty result shows as an empty list.
     */
    public void setData(List<BaseSelectContactInfo> items) {
        if (items == null) {
            return;
        }
        if (items.size() == 0) {
            this.items.clear();
        } else {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows; a null list is ignored.
     */
    public void addItems(List<BaseSelectContactInfo> data) {
        if (data == null) {
            return;
        }
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Notifies only when rows were actually removed, so clearing an already empty list causes no
     * rebind.
     */
    public void clearItems() {
        if (items == null) {
            return;
        }
        if (items.size() > 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public List<BaseSelectContactInfo> getData() {return this.items;}

    public void setLoadingEnabled(boolean enabled) {
        this.loadingEnabled = enabled;
    }

    public boolean isPermissionGranted() {
        return this.permissionGranted;
    }

    public void setHasMoreData(boolean hasMore) {
        this.hasMoreData = hasMore;
    }

    /**
     * Rebinds every row because the permission flag feeds isSelectable, which holders may read
     * while binding.
     */
    public void setPermissionGranted(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
        notifyDataSetChanged();
    }
}
