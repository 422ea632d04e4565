/*
 * Shows the first twelve image, video and GIF messages of a conversation profile as thumbnails.
 * Once there are twelve or more messages, a thirteenth "more" tile follows them. Messages are
 * appended, removed or cleared through the public methods, and each call redraws the whole list.
 * getMediaUri picks a local file when it exists and otherwise a remote address. Taps go to the
 * OnItemClickListener with the message, its position and the thumbnail view.
 */
package com.qualatec.im.conversation.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.UriUtils;

import com.qualatec.im.conversation.R;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import io.rong.imlib.model.Message;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.util.ArrayList;
import java.util.List;

import app.util5.AppContext;

public class ProfileMediaAdapter extends RecyclerView.Adapter<ProfileMediaAdapter.ProfileMediaViewHolder> {
    public Context context;
    /**
     * getMessageList returns this same instance, so changes made through it are not redrawn unless
     * the caller notifies the adapter.
     */
    public ArrayList<Message> messages = new ArrayList<>();

    public ProfileMediaAdapter(Context ctx) {
        this.context = ctx;
    }

    public interface OnItemClickListener {
        void onItemClick(Message message, int index, View view);
    }

    public ProfileMediaAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(ProfileMediaAdapter.OnItemClickListener clickListener) {
        this.listener = clickListener;
    }

    /**
     * Returns the local URI only when it is non-null and UriUtils reports that it exists;
     * otherwise it returns the remote one, which may itself be null.
     */
    private Uri chooseUri(Uri localUri, Uri remoteUri) {
        if (localUri != null && UriUtils.exists(AppContext.getInstance().getApplication(), localUri)) {
            return localUri;
        }
        return remoteUri;
    }

    public void addMessages(List<Message> msgList) {
        this.messages.addAll(msgList);
        notifyDataSetChanged();
    }

    public void clear() {
        this.messages.clear();
        notifyDataSetChanged();
    }

    public void removeMessage(Message message) {
        this.messages.remove(message);
        notifyDataSetChanged();
    }

    public ArrayList<Message> getMessageList() {
        return messages;
    }

    /**
     * Message contents other than image, sight and GIF give null.
     */
    public final Uri getMediaUri(Message message) {
        if (message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            return chooseUri(imageMessage.getLocalPath(), imageMessage.getThumUri());
        }
        if (message.getContent() instanceof SightMessage) {
            SightMessage imageMessage = (SightMessage) message.getContent();
            return chooseUri(imageMessage.getThumbUri(), imageMessage.getLocalPath());
        }
        if (message.getContent() instanceof GIFMessage) {
            GIFMessage imageMessage = (GIFMessage) message.getContent();
            return chooseUri(imageMessage.getLocalPath(), imageMessage.getMediaUrl());
        }
        return null;
    }

    @NonNull
    @Override
    public ProfileMediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_profile_media, parent, false);
        return new ProfileMediaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileMediaViewHolder holder, int position) {
        // Position 12 is the thirteenth item. getItemCount creates it only when there are at least
        // 12 messages, and it shows the more icon instead of a thumbnail.
        if (position == 12) {
            holder.thumbView.setVisibility(View.GONE);
            holder.moreView.setVisibility(View.VISIBLE);
        } else {
            holder.moreView.setVisibility(View.GONE);
            holder.thumbView.setVisibility(View.VISIBLE);
            Glide.with(holder.thumbView.getContext())
                    .load(getMediaUri(this.messages.get(position)))
                    .into(holder.thumbView);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Message msg = null;
                    // The more tile and any out-of-range position give a null message, but the
                    // index is still passed, so the listener can recognise the more tile by index
                    // 12.
                    if (holder.getBindingAdapterPosition() >= 0 && holder.getBindingAdapterPosition() < 12 && holder.getBindingAdapterPosition() < messages.size()) {
                        msg = messages.get(holder.getBindingAdapterPosition());
                    }
                    listener.onItemClick(msg, holder.getBindingAdapterPosition(), holder.thumbView);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int val = (messages != null ? messages.size() : 0);
        // For example, 11 messages give 11 items, and 12 or more messages give 13 items, the last
        // being the "more" tile.
        if (val >= 12) val = 13;
        return val;
    }

    public static class ProfileMediaViewHolder extends RecyclerView.ViewHolder {

        public ShapeableImageView thumbView;
        public ImageView moreView;

        public ProfileMediaViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.siv_media_thumb);
            moreView = itemView.findViewById(R.id.iv_media_more);
        }
    }
}
