/*
 * Lists invite candidates with a name, a phone number, a default icon and a selected or unselected
 * mark. Selection state lives in an ArrayMap that the caller owns, keyed by each entity's
 * hashCode; this adapter only reads it. A row tap reports the view and the row's current layout
 * position, and the caller changes the map and refreshes.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import listener.PositionClickListener;

import com.qualatec.contact.kit.R;
import com.qualatec.im.db.model.InviteContactEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectInviteContactAdapter extends RecyclerView.Adapter<SelectInviteContactAdapter.SelectInviteViewHolder> {

    public List<InviteContactEntity> contacts;
    /**
     * The caller's map instance, not a copy; entries are found by InviteContactEntity.hashCode(),
     * so two entities with equal hashes share one slot.
     */
    public ArrayMap<Integer, InviteContactEntity> selectedContacts;
    public Context context;
    public SelectInviteItemClickListener itemClickListener;

    public SelectInviteContactAdapter(Context context, ArrayMap<Integer, InviteContactEntity> selectedContacts) {
        this.context = context;
        this.contacts = new ArrayList<>();
        this.selectedContacts = selectedContacts;
    }

    @NonNull
    @Override
    public SelectInviteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_item_invite_more_contact, parent, false);
        return new SelectInviteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectInviteViewHolder holder, int position) {
        InviteContactEntity inviteContactEntity = contacts.get(position);
        String displayName = inviteContactEntity.getLocalName();
        holder.nameView.setText(displayName);
        holder.phoneView.setText(inviteContactEntity.getLocalPhoneNumber());
        // Reset on every bind so a recycled row never keeps another contact's image.
        holder.avatarView.setImageResource(R.drawable.beem_contact_default_icon);
        // The hashCode is boxed to an Integer key; a missing entry shows the unselected icon.
        if (selectedContacts.get(inviteContactEntity.hashCode()) != null) {
            holder.selectStatusView.setImageResource(R.mipmap.beem_contact_kit_ic_invite_contact_select);
        } else {
            holder.selectStatusView.setImageResource(R.mipmap.beem_contact_kit_ic_unselect);
        }
        holder.itemView.setOnClickListener(new PositionClickListener(position) {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // Reads the holder's layout position at tap time instead of the position
                    // captured at bind time.
                    itemClickListener.onItemClick(view, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    public void setItemClickListener(SelectInviteItemClickListener listener) {
        itemClickListener = listener;
    }


    public interface SelectInviteItemClickListener {
        void onItemClick(View contact, int position);
    }

    /**
     * Copies into the adapter's own list, so the caller's list can change later without affecting
     * it; a null argument would throw from addAll.
     */
    public void setContacts(List<InviteContactEntity> contacts) {
        this.contacts.clear();
        this.contacts.addAll(contacts);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself; changes made through it alter what the adapter shows.
     */
    public List<InviteContactEntity> getContacts() {
        return contacts;
    }

    public static class SelectInviteViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public ImageView selectStatusView;
        public TextView nameView;
        public TextView phoneView;

        public SelectInviteViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_user_logo);
            nameView = itemView.findViewById(R.id.tv_user_name);
            phoneView = itemView.findViewById(R.id.tv_user_phone_number);
            selectStatusView = itemView.findViewById(R.id.iv_contact_item_select_status);
        }
    }
}
