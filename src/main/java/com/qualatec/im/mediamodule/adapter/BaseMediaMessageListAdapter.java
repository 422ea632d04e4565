/*
 * Holds the rows of a media message list in dataList and uses each row's own type as its
 * RecyclerView view type, so subclasses only have to choose a holder for each type. Binding goes
 * through the payload-aware onBindViewHolder, which passes the adapter itself to the holder as a
 * callback. Holders report clicks, long clicks, link taps and message taps back to this adapter,
 * which forwards each one to the listener set through setOnItemClickListener and drops it when no
 * listener is set. setDataList replaces the rows and appendData adds to them, and both then
 * refresh the whole list.
 */
package com.qualatec.im.mediamodule.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.widget.base.BaseViewHolder;

import callback.MediaItemCallback;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMediaMessageListAdapter extends RecyclerView.Adapter<BaseViewHolder<MediaMessageData>> implements MediaItemCallback {

    public final List<MediaMessageData> dataList = new ArrayList<>();
    public MediaItemCallback itemClickListener;


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<MediaMessageData> holder, int position, @NonNull List<Object> payloads) {
        // The adapter is passed as the last argument so that a holder can cast it to
        // MediaItemCallback and send its events back here.
        holder.bindData(position, dataList.get(position), payloads, this);
    }

    @Override
    public void onItemClick(MediaMessageData messageData, int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(messageData, position, view);
        }
    }

    public void setDataList(List<MediaMessageData> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void appendData(List<MediaMessageData> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * This is left empty because the payload overload above replaces the framework's default path,
     * which would otherwise call this method, so all binding happens there.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<MediaMessageData> holder, int position) {

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The subclasses treat type 2 as a content row and any other value as a date header.
        return dataList.get(position).getType();
    }

    @Override
    public void onLinkClicked(String link) {
        if (itemClickListener != null) {
            itemClickListener.onLinkClicked(link);
        }
    }


    public void setOnItemClickListener(MediaItemCallback callback) {
        this.itemClickListener = callback;
    }

    @Override
    public void onItemLongClick(MediaMessageData messageData, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemLongClick(messageData, position);
        }
    }

    @Override
    public void onMessageClick(Message message) {
        if (itemClickListener != null) {
            itemClickListener.onMessageClick(message);
        }
    }

    /**
     * Returns the backing list itself. Changes made through it are not followed by a notify call.
     */
    public List<MediaMessageData> getDataList() {
        return dataList;
    }

    /**
     * Returns null on an empty list, so callers must check before reading the item.
     */
    public MediaMessageData getLastItem() {
        if (dataList.isEmpty()) {
            return null;
        }
        return dataList.get(dataList.size() - 1);
    }

    public int getItemTypeAt(int i) {
        // Positions outside the list fall back to type 1
        if (dataList.isEmpty() || i < 0 || i >= dataList.size()) {
            return 1;
        }
        return dataList.get(i).getType();
    }
}
