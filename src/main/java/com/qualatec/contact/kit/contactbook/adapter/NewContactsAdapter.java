/*
 * Shows newly added contacts as rows with an avatar and a display name chosen from the user id,
 * name and local name. To avoid reloading images on every rebind, each avatar view is tagged with
 * a key for what it last showed: the portrait URL for remote images, or user id plus display name
 * for generated avatars. A load starts only when that key changes, while the name is set on every
 * bind. The contacts and context fields are public and read directly while binding, and
 * getItemCount treats a null contact list as empty.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contact.kit.R;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;

import listener.PositionClickListener;
import util2.DisplayNameUtils;

import java.util.List;

public class NewContactsAdapter extends RecyclerView.Adapter<NewContactsAdapter.NewContactViewHolder> {

    public Context context;
    public List<ContactBookUserInfo> contacts;

    @NonNull
    @Override
    public NewContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.beem_contact_kit_item_contact_book_new_contact, parent, false);
        return new NewContactViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull NewContactViewHolder holder, int position) {
        ContactBookUserInfo item = contacts.get(position);
        String portraitUri = item.getPortraitUri();
        String displayName = DisplayNameUtils.chooseDisplayName(item.getUserId(), item.getName(), item.getLocalName());
        // The tag is stored under the view's id as key, so it stays apart from the view's plain
        // tag.
        String logoTag = (String) holder.logoView.getTag(R.id.iv_user_logo);
        if (!TextUtils.isEmpty(portraitUri) && portraitUri.startsWith("http")) {
            // Skips the load when this recycled view already shows the same URL, so rebinding a
            // row whose URL is unchanged starts no Glide request.
            if (!TextUtils.equals(item.getPortraitUri(), logoTag)) {
                holder.logoView.setTag(R.id.iv_user_logo, item.getPortraitUri());
                Glide.with(context)   //加载头像
                        .load(portraitUri)
                        .placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder)
                        .into(holder.logoView);
            }
        } else {
            // The key joins user id and display name, for example id "u1" and name "Ann" give
            // "u1Ann", so a rename makes a new key and a new avatar.
            if (!TextUtils.equals(item.getUserId() + displayName, logoTag)) {
                holder.logoView.setTag(R.id.iv_user_logo, item.getUserId() + displayName);
                // The generated bitmap is still loaded through Glide so it replaces any request
                // still pending on this view.
                Bitmap bitmap = AvatarUtils.createDefaultAvatar(item.getUserId(), displayName);
                Glide.with(context)   //加载头像
                        .load(bitmap)
                        .placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder)
                        .into(holder.logoView);
            }
        }
        // Set on every bind, even when the avatar load is skipped.
        holder.nameView.setText(displayName);
        holder.itemView.setOnClickListener(new PositionClickListener(position) {
            @Override
            public void onClick(View v) {
                // No click listener is kept, so clicks do nothing
            }
        });
    }

    public void setItemClickListener(ItemClickListener listener) {
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    public interface ItemClickListener {
    }

    public static class NewContactViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView nameView;
        public NewContactViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_user_logo);
            nameView = itemView.findViewById(R.id.tv_user_name);
        }
    }
}
