/*
 * A RecyclerView adapter for selected entries. Each CDHDataEntity is drawn by a holder chosen from
 * the entity's type, and every typed holder gets the selectable flag. The adapter keeps its own
 * list, which setData replaces all at once. Binding is passed to each holder's bindData along with
 * the payloads and the adapter itself, which lets holders reach the public itemClickListener.
 */
package com.qualatec.selectcontact2b.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.selectcontact2b.adapter.viewholder.BaseViewHolder;
import com.qualatec.selectcontact2b.adapter.viewholder.EmptyHolder;
import com.qualatec.selectcontact2b.adapter.viewholder.selected.ContactHolder;
import com.qualatec.selectcontact2b.adapter.viewholder.selected.ConversationHolder;
import com.qualatec.selectcontact2b.adapter.viewholder.selected.DepartmentHolder;
import com.qualatec.selectcontact2b.adapter.viewholder.selected.ExtContactHolder;
import com.qualatec.selectcontact2b.adapter.viewholder.selected.ExtItemHolder;
import com.qualatec.selectcontact2b.adapter.viewholder.selected.PrivateContactHolder;

import java.util.ArrayList;
import java.util.List;

public class AlreadySelectedMembersAdapter extends RecyclerView.Adapter<BaseViewHolder<CDHDataEntity<?>>> {

    private Context context;
    /**
     * The adapter owns this list; setData copies entries into it instead of keeping the caller's
     * list.
     */
    private ArrayList<CDHDataEntity<?>> data;
    public OnItemClickListener itemClickListener;
    private boolean selectable;

    public AlreadySelectedMembersAdapter(Context context, boolean selectable) {
        this.data = new ArrayList<>();
        this.context = context;
        this.selectable = selectable;
    }

    @Override
    public int getItemViewType(int position) {
        CDHDataEntity<?> item = data.get(position);
        // A null entry gets -10 instead of a type read from it. Any type not matched in
        // onCreateViewHolder gets an EmptyHolder.
        if (item == null) {
            return -10;
        }
        return item.getType();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<CDHDataEntity<?>> data) {
        // A null list is ignored and the current rows stay; an empty list clears all rows.
        if (data != null) {
            this.data.clear();
            if (data.size() > 0) {
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<CDHDataEntity<?>> holder, @SuppressLint("RecyclerView") int position, @NonNull List<Object> payloads) {
        // super calls the two-argument onBindViewHolder, which is empty here, so all binding,
        // payloads included, happens in bindData below.
        super.onBindViewHolder(holder, position, payloads);
        CDHDataEntity<?> model = data.get(position);
        holder.bindData(position, model, payloads, this);
    }

    @NonNull
    @Override
    public BaseViewHolder<CDHDataEntity<?>> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The view type is compared with each DataType value in turn. Every typed holder gets the
        // selectable flag; EmptyHolder does not.
        if (viewType == CDHDataEntity.DataType.DATA_TYPE_NORMAL.getValue()) {
            return new ContactHolder(context, parent, selectable);
        } else if (viewType == CDHDataEntity.DataType.DATA_TYPE_DEPARTMENT.getValue()) {
            return new DepartmentHolder(context, parent, selectable);
        } else if (viewType == CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue()) {
            return new PrivateContactHolder(context, parent, selectable);
        } else if (viewType == CDHDataEntity.DataType.DATA_TYPE_CONVERSATION.getValue()) {
            return new ConversationHolder(context, parent, selectable);
        } else if (viewType == CDHDataEntity.DataType.DATA_TYPE_EXTERNAL_CONTACT.getValue()) {
            return new ExtContactHolder(context, parent, selectable);
        } else if (viewType == CDHDataEntity.DataType.DATA_TYPE_EXTERNAL.getValue()) {
            return new ExtItemHolder(context, parent, selectable);
        } else {
            return new EmptyHolder(context, parent);
        }
    }

    /**
     * This is left empty because RecyclerView calls the payload overload above, which does the
     * binding.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<CDHDataEntity<?>> holder, int position) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(CDHDataEntity<?> model, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
