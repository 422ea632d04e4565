/*
 * Feeds a RecyclerView of mixed selection rows from a list of CDHDataEntity items. It picks a
 * holder class from each entity's type and passes itself to the holder on every bind. Holders read
 * the adapter's public flags and listeners directly. After a click they call notifyItemChanged
 * with a Boolean payload, which comes back through the payload overload of onBindViewHolder. The
 * data list is the shared state: setData copies into it and getData hands out the live list.
 */
package com.qualatec.selectcontact2b.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.selectcontact2b.adapter.viewholder.BaseViewHolder;
import com.qualatec.selectcontact2b.adapter.viewholder.EmptyHolder;
import com.qualatec.selectcontact2b.adapter.viewholder.hierarchy.ContactInHierarchyHolder;
import com.qualatec.selectcontact2b.adapter.viewholder.hierarchy.ConversationInHierarchyHolder;
import com.qualatec.selectcontact2b.adapter.viewholder.hierarchy.DepInHierarchyHolder;
import com.qualatec.selectcontact2b.adapter.viewholder.hierarchy.ExtConInHierarchyHolder;
import com.qualatec.selectcontact2b.adapter.viewholder.hierarchy.ExtConItemInHierarchyHolder;
import com.qualatec.selectcontact2b.adapter.viewholder.hierarchy.PriConInHierarchyHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SelectContactsAdapter extends RecyclerView.Adapter<BaseViewHolder<CDHDataEntity<?>>> {
    public CopyOnWriteArrayList<CDHDataEntity<?>> data = new CopyOnWriteArrayList<>();
    public final boolean extEnabled;
    /**
     * Read by holders on each bind to hide the select icon and to stop clicks from flipping the
     * select state.
     */
    public boolean selectionHidden;
    public boolean selectable = true;
    public final boolean callEnabled;
    public Context context;
    public boolean showOrgTags;

    public SelectContactsAdapter(Context context, boolean selectionHidden, boolean callEnabled, boolean extEnabled) {
        this.context = context;
        this.callEnabled = callEnabled;
        this.selectionHidden = selectionHidden;
        this.extEnabled = extEnabled;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry reports -10; onCreateViewHolder turns every type it does not match into an
        // EmptyHolder.
        CDHDataEntity<?> data = this.data.get(position);
        return data == null ? -10 : data.getType();
    }

    public void setData(List<CDHDataEntity<?>> data) {
        if(data != null) {
            // The identity check matters when a caller passes back the list from getData: clearing
            // first would empty the very list addAll copies from, leaving no rows. A null argument
            // changes nothing and sends no notification.
            if(data != this.data) {
                this.data.clear();
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Does nothing, because RecyclerView binds through the payload overload below, whose super
     * call lands here.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<CDHDataEntity<?>> holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<CDHDataEntity<?>> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        CDHDataEntity<?> current = data.get(position);
        // Passing the adapter lets holders keep it and read its flags and listeners during the
        // bind.
        holder.bindData(position, current, payloads, this);
        // Only private-contact rows also get the previous row; for position 0, getItemAt(-1)
        // returns null.
        if(holder instanceof PriConInHierarchyHolder) {
            CDHDataEntity<?> previous = getItemAt(position - 1);
            holder.bindPrevious(position, previous, current, payloads);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder<CDHDataEntity<?>> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders that take a flag get extEnabled (department and external items) or callEnabled
        // (contacts, private and external contacts); the conversation holder takes none.
        if(viewType == CDHDataEntity.DataType.DATA_TYPE_DEPARTMENT.getValue()) {
            return new DepInHierarchyHolder(context, parent, extEnabled);
        }else if(viewType == CDHDataEntity.DataType.DATA_TYPE_NORMAL.getValue()) {
            return new ContactInHierarchyHolder(context, parent, callEnabled);
        }else if(viewType == CDHDataEntity.DataType.DATA_TYPE_EXTERNAL.getValue()) {
            return new ExtConItemInHierarchyHolder(context, parent, extEnabled);
        }else if(viewType == CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue()) {
            return new PriConInHierarchyHolder(context, parent, callEnabled);
        }else if(viewType == CDHDataEntity.DataType.DATA_TYPE_EXTERNAL_CONTACT.getValue()) {
            return new ExtConInHierarchyHolder(context, parent, callEnabled);
        }else if(viewType == CDHDataEntity.DataType.DATA_TYPE_CONVERSATION.getValue()) {
            return new ConversationInHierarchyHolder(context, parent);
        }else {
            return new EmptyHolder(context, parent);
        }
    }

    /**
     * Unlike setSelectable and setShowOrgTags, this setter rebinds every row, so selection icons
     * show or hide at once.
     */
    public void setSelectionHidden(boolean selectionHidden) {
        this.selectionHidden = selectionHidden;
        notifyDataSetChanged();
    }

    public List<CDHDataEntity<?>> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Negative positions yield null, which is how the first row gets no previous item.
     */
    public final CDHDataEntity<?> getItemAt(int pos) {
        if(pos >= 0) {
            return data.get(pos);
        }
        return null;
    }

    public interface OnItemClickListener{
        /**
         * Called by row holders after a click, with the new selected flag and the row's adapter
         * position.
         */
        void onSelectChanged(CDHDataEntity<?> data, boolean selected, int hierarchyPosition);
        void onAudioCall(String uuid, String name, int hierarchyPosition);
        void onVideoCall(String uuid, String name, int hierarchyPosition);

    }

    public interface OnSingleCallClickListener{
        void onSingleCallClick(CDHDataEntity<?> data, int hierarchyPosition, boolean audio);
    }

    public OnItemClickListener itemClickListener;

    public OnSingleCallClickListener singleCallListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnSingleCallClickedListener(OnSingleCallClickListener singleCallClickedListener){
        this.singleCallListener = singleCallClickedListener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * No rebind here; rows already bound keep their layout until RecyclerView binds them again.
     */
    public void setShowOrgTags(boolean showOrgTags) {
        this.showOrgTags = showOrgTags;
    }
}
