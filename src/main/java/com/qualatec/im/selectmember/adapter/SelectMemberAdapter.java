/*
 * Shows the chosen members as a row of circular avatars and reports avatar taps to a listener.
 * setItems copies the given models and redraws the list. Each bind loads the avatar for a
 * SelectContactInfo item and clears the image for any other type, and every tap passes the row's
 * layout position to the listener if one is set.
 */
package com.qualatec.im.selectmember.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.model.SelectContactInfo;
import com.qualatec.im.conversation.model.SelectModel;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class SelectMemberAdapter extends RecyclerView.Adapter<SelectMemberAdapter.SelectMemberViewHolder> {

    private List<SelectModel<?>> items;
    private Context context;
    private SelectMemberItemClickListener itemClickListener;

    public SelectMemberAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it need a notify call
     * before they show.
     */
    public List<SelectModel<?>> getItems() {
        return items;
    }

    /**
     * Keeps a copy of the given list in its original order; nothing is sorted here.
     */
    public void setItems(List<SelectModel<?>> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_member, parent, false);
        return new SelectMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectMemberViewHolder holder, int position) {
        if (items.get(position).getData() instanceof SelectContactInfo) {

            SelectContactInfo contactInfo = (SelectContactInfo) items.get(position).getData();
            RequestOptions requestOptions = new RequestOptions();
            // Circle-crops the avatar and shows the default header placeholder while the image
            // loads.
            requestOptions.circleCrop().placeholder(R.drawable.ic_detault_header_place_holder);


            String name = contactInfo.getContactUserInfo().getName();
            String realPortraitUri = contactInfo.getContactUserInfo().getPortraitUri();

            // A non-empty local name replaces the account name. Here the name only feeds avatar
            // generation, since no name is shown.
            String localName = contactInfo.getContactUserInfo().getLocalName();

            if (!TextUtils.isEmpty(localName)) {
                name = localName;
            }

            // A missing or non-http URI is replaced by a generated avatar built from the user id
            // and the chosen name.
            if (TextUtils.isEmpty(realPortraitUri) || !realPortraitUri.startsWith("http")) {
                realPortraitUri = AvatarUtils.getOrCreateAvatarUri(context, contactInfo.getContactUserInfo().getUserId(), name);
            }

            Glide.with(context).load(realPortraitUri).apply(requestOptions).into(holder.avatar);
        } else {
            // For any other data type, cancels a pending load and empties the image, so a reused
            // holder does not keep a previous member's avatar.
            Glide.with(context).clear(holder.avatar);
            holder.avatar.setImageDrawable(null);
        }


        // The listener is set for every item type and reads the layout position at tap time, so
        // the reported position follows moves made after binding.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Holds the single avatar view of one selected member.
     */
    public static class SelectMemberViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatar;

        public SelectMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_member_avatar);
        }
    }


    public void setItemClickListener(SelectMemberItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Receives the tapped avatar view and its layout position.
     */
    public interface SelectMemberItemClickListener {
        void onItemClick(View view, int position);
    }

}
