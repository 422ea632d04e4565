/*
 * Binds conversation rows through the view providers in the navigator's registry and gives each
 * row a stable id built from its conversation. A touch-down on a row prefetches that
 * conversation's message history before any click. Clicks are forwarded to the item click listener
 * and then recorded for analytics. Adapter positions are shifted by the header count before
 * indexing the data list, and shifted back when the base id is used.
 */
package com.qualatec.im.conversationlist.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qualatec.im.conversation.messgelist.service.HistoryCacheRegistry;
import com.qualatec.im.conversationlist.model.BaseUiConversation;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;

import java.util.List;

import message.MessageProvider;

import navigation.ChatNavigator;

public class ConversationListAdapter extends BaseAdapter<BaseUiConversation> {

    public ConversationListAdapter() {
        super();
        // Stable ids let RecyclerView match rows across full refreshes; getItemId supplies them.
        setHasStableIds(true);
        clickable = false;
        // The same provider registry is used later to tell a row's provider when its view
        // detaches.
        providerManager = ChatNavigator.getInstance().getProviderRegistry();
    }

    public static boolean onItemTouch(BaseUiConversation uiConversation, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The prefetch starts on ACTION_DOWN, ahead of the click, with 0 as the starting
            // point. Returning false leaves the event unconsumed, so the click listener still
            // fires.
            HistoryCacheRegistry.INSTANCE.prefetch(
                    uiConversation.mCore.getTargetId(),
                    uiConversation.mCore.getConversationType(),
                    uiConversation.mCore.getChannelId(),
                    0L
            );
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Data indexes lag adapter positions by the header rows: with one header, adapter position
        // 3 is data item 2.
        position = position - getHeaderCount();
        BaseUiConversation uiConversation = data.get(position);
        // Listeners are set again on every bind so they refer to the conversation now shown in
        // this recycled view.
        holder.itemView.setOnTouchListener((view, event)->{return onItemTouch(uiConversation, view,event);});
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return super.onCreateViewHolder(viewGroup, type);
    }

    @Override
    public void setData(List<BaseUiConversation> data) {
        // A null list leaves the current data in place, but the full refresh runs either way.
        setConversationList(data);
        notifyDataSetChanged();
    }

    @SensorsDataInstrumented
    public final void onItemClick(ViewHolder holder, View view) {
        // The layout position at click time is converted to a data index the same way as in
        // binding; itemClickListener must already be set.
        int position = holder.getLayoutPosition() - getHeaderCount();
        itemClickListener.onItemClick(view, holder, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        // The provider is found by the row's view type and gets the detach call before the base
        // class handles it.
        MessageProvider<BaseUiConversation> baseUiConversationMessageProvider = providerManager.getProvider(holder.getItemViewType());
        if (baseUiConversationMessageProvider != null)
            baseUiConversationMessageProvider.onViewDetached(holder);
        super.onViewDetachedFromWindow(holder);
    }

    public void setConversationList(List<BaseUiConversation> uiConversationList) {
        if (uiConversationList == null) return;
        // The given list is kept as is, so changes the caller makes to it later appear in the
        // adapter.
        data = uiConversationList;
    }

    @Override
    public long getItemId(int position) {
        position = position - getHeaderCount();
        BaseUiConversation item = data.get(position);
        if (item != null) {
            Conversation mCore = item.mCore;
            if (mCore != null) {
                // Built as "type channel target" joined by spaces and hashed, so the id depends on
                // the conversation and not on the row's position.
                return new StringBuilder()
                        .append(mCore.getConversationType())
                        .append(" ")
                        .append(mCore.getChannelId())
                        .append(" ")
                        .append(mCore.getTargetId())
                        .toString()
                        .hashCode();
            }
        }
        // The header offset is added back because the base class expects an adapter position.
        return super.getItemId(position + getHeaderCount());
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
