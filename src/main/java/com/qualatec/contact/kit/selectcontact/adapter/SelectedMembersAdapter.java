/*
 * Shows the members already chosen in the contact picker. Contact, department and conversation
 * types map to three selected-item holders, and any other type maps to EmptyHolder. Unlike the
 * other adapters, it does not register as a state provider. Its only registry entry is the
 * position listener set through setSelectedMemberOnItemClickListener, keyed by adapterId, its hash
 * code, which unregister removes.
 */
package com.qualatec.contact.kit.selectcontact.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contact.kit.selectcontact.adapter.viewholder.EmptyHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.selected.SelectedContactHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.selected.SelectedConversationHolder;
import com.qualatec.contact.kit.selectcontact.adapter.viewholder.selected.SelectedDepartmentHolder;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import app.contacts2.ContactListItemType;
import app.permission3.SelectCallbackRegistry;
import app.permission3.SelectPositionListener;

import java.util.ArrayList;
import java.util.List;

public class SelectedMembersAdapter extends RecyclerView.Adapter<BaseViewHolder<BaseSelectContactInfo>> {

    public ArrayList<BaseSelectContactInfo> items = new ArrayList<>();
    public Context context;
    public final int adapterId;     // Nó dùng để lấy "số điện thoại" (ID) của Adapter này

    public SelectedMembersAdapter(Context context) {
        this.context = context;
        // The hash code identifies this adapter to the registry and to each holder through
        // bindData.
        adapterId = this.hashCode();
    }

    @NonNull
    @Override
    public BaseViewHolder<BaseSelectContactInfo> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Team, private and external contacts share one holder, as do departments and external
        // items.
        if (viewType == ContactListItemType.TeamContact.ordinal()
                || viewType == ContactListItemType.PrivateContact.ordinal()
                || viewType == ContactListItemType.TeamExternalContact.ordinal()) {
            return new SelectedContactHolder(context, parent);
        } else if(viewType == ContactListItemType.TeamDepartment.ordinal()
                || viewType == ContactListItemType.TeamExternalItem.ordinal()){
            return new SelectedDepartmentHolder(context, parent);
        } else if(viewType == ContactListItemType.Conversation.ordinal()) {
            return new SelectedConversationHolder(context, parent);
        } else {
            return new EmptyHolder(context, parent);
        }
    }

    /**
     * Empty because binding happens in the payload overload, which RecyclerView calls.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<BaseSelectContactInfo> holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<BaseSelectContactInfo> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.bindData(position, items.get(position), payloads, adapterId);
    }

    public void unregister() {
        SelectCallbackRegistry.getInstance().unregisterPositionListener(adapterId);
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, this has no null guard. items is public, and setting it to
        // null makes this throw.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseSelectContactInfo item = items.get(position);
        if (item == null) {
            // A null entry in the list gets -10, which matches no type and so becomes an
            // EmptyHolder row.
            return -10;
        }
        return item.getContactType().ordinal();
    }

    /**
     * A null list keeps the current selection untouched. Otherwise the rows are replaced, an empty
     * list clears them, and the list always refreshes.
     */
    public void setData(List<BaseSelectContactInfo> items) {
        if (items == null) {
            return;
        }
        this.items.clear();
        if (items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }
    public List<BaseSelectContactInfo> getData() {return this.items;}

    /**
     * Registers the position listener that holders can look up by adapterId.
     */
    public void setSelectedMemberOnItemClickListener(SelectPositionListener listener) {
        SelectCallbackRegistry.getInstance().registerPositionListener(adapterId, listener);
    }
}
