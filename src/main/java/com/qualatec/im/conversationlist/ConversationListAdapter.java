/*
 * Binds conversation rows in a list whose data sits in mDataList after any header rows, and sends
 * row taps, the pin and delete buttons and drag moves to listeners. The constructor takes the
 * provider manager from the EmoticonBoard singleton. onViewDetachedFromWindow uses that manager to
 * find the callback for each view type. setDataList replaces the list and redraws every row, and
 * onItemMove swaps two entries when BeemItemTouchCallBack reports a drag. Every position handed to
 * a listener has the header count subtracted.
 */
package com.qualatec.im.conversationlist;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.model.BaseUiConversation;
import com.qualatec.imkit.widget.BeemItemTouchCallBack;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;

import java.util.Collections;
import java.util.List;

import provider.ItemViewCallback;
import emoticon.EmoticonBoard;

/**
 * Implements OnItemMoveListener so that BeemItemTouchCallBack can report drag moves back to this
 * adapter.
 */
public class ConversationListAdapter extends BaseAdapter<BaseUiConversation> implements  BeemItemTouchCallBack.OnItemMoveListener {
    /**
     * Optional; when it is null, ACTION_DOWN skips closing the previously opened item and falls
     * through to the other checks.
     */
    public BeemItemTouchCallBack itemTouchCallBack;
    public ItemActionListener actionListener;

    public ConversationListAdapter() {
        mProviderManager = EmoticonBoard.getInstance().getProviderManager();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Turns the adapter position into a list index, e.g. with one header, position 3 reads
        // mDataList index 2. The pin and delete listeners read the holder's current position at
        // click time instead.
        final int dataPosition = position - getHeadersCount();
        BaseUiConversation conversation = mDataList.get(dataPosition);
        // Encrypted conversations get no pin-to-top action
        if (conversation != null && conversation.getCore() != null && Conversation.ConversationType.ENCRYPTED.getValue() == conversation.mCore.getConversationType().getValue()) {
            holder.setVisible(R.id.iv_list_pin_to_top,false);
        } else {
            // Holders are recycled, so a holder that last showed an encrypted row must have its
            // pin button shown and enabled again here.
            holder.setVisible(R.id.iv_list_pin_to_top,true);
            holder.setEnabled(R.id.iv_list_pin_to_top,true);
        }
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Logger.get().d("ClickConversationItem", "event.getAction() = " + event.getAction() + " , mHasPerformedLongPress = " + mHasPerformedLongPress);
                // On ACTION_DOWN, returning closePreviousItem's result lets the swipe callback
                // decide whether this row consumes the rest of the gesture.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    holder.itemView.setPressed(true);
                    mHasPerformedLongPress = false;
                    if (itemTouchCallBack != null) {
                        return itemTouchCallBack.closePreviousItem(holder);
                    }
                }

                // An UP that follows a long press falls through, so it is not also treated as a
                // tap. Layout position 4 with one header reports data index 3. Returns true even
                // when no click listener is set.
                if(event.getAction() == MotionEvent.ACTION_UP && !mHasPerformedLongPress){
                    holder.itemView.setPressed(false);
                    if (mOnItemClickListener != null) {
                        Logger.get().d("ClickConversationItem", "ACTION_UP  onItemClick");
                        int adapterPosition = holder.getLayoutPosition() - getHeadersCount();
                        mOnItemClickListener.onItemClick(view, holder, adapterPosition);
                    }
                    return true;
                }
                // Clears the pressed highlight when the gesture is cancelled, for example when the
                // parent takes over a scroll.
                if(event.getAction() == MotionEvent.ACTION_CANCEL){
                    holder.itemView.setPressed(false);
                }
                // MOVE events, and an UP after a long press, are left unconsumed.
                return false;
            }
        });
        holder.setOnClickListener(R.id.iv_list_pin_to_top, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onPinToTopClick(holder.getLayoutPosition() - getHeadersCount(),holder);
                }
                // The click is tracked after the listener call, whether or not a listener was set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.setOnClickListener(R.id.iv_list_delete, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onDeleteClick(holder.getLayoutPosition() - getHeadersCount(),holder);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void setDataList(List<BaseUiConversation> uiConversationList) {
        setConversationList(uiConversationList);
        // Redraws every row even when the new list was null and the old data was kept.
        notifyDataSetChanged();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        // When a view type has no provider, its callback is skipped, but the base detach handling
        // still runs.
        ItemViewCallback<BaseUiConversation> callback = mProviderManager.getProvider(holder.getItemViewType());
        if (callback != null) {
            callback.onViewDetachedFromWindow(holder);
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Out-of-range indices are ignored. The indices are used directly as both list indices and
        // adapter positions, with no header offset.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= mDataList.size() || toPosition >= mDataList.size()) {
            return;
        }
        // Swapping the entries and then notifying the move shifts only the two rows, so the list
        // is not fully redrawn.
        Collections.swap(mDataList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * A null list is ignored and the current data stays. Otherwise the caller's list object itself
     * becomes mDataList, so later changes to it show up in this adapter.
     */
    public void setConversationList(List<BaseUiConversation> converSationList) {
        if(converSationList == null){
            return;
        }
        mDataList = converSationList;
    }

    public void setItemTouchCallBack(BeemItemTouchCallBack itemTouchCallBack){
        this.itemTouchCallBack = itemTouchCallBack;
    }

    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The position passed to both callbacks is the data index, with headers already subtracted.
     */
    public interface ItemActionListener{
        void onPinToTopClick(int position,ViewHolder viewHolder);
        void onDeleteClick(int position,ViewHolder viewHolder);
    }
}
