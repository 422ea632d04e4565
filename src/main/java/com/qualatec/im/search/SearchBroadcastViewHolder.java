/*
 * Holds the views of one broadcast row in search results and forwards a tap on the whole item view
 * to the search fragment's listener. The views are looked up once by id in the constructor.
 * Binding code fills them and must set broadcastItem, because that field is what the click passes
 * on.
 */
package com.qualatec.im.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import broadcast2.Broadcast;

import app.search.broadcast.OrgSearchModel;

import com.qualatec.im.base.BaseViewHolder;
import com.qualatec.im.search.ui.fragment.BaseAbstractSearchFragment;

public class SearchBroadcastViewHolder extends BaseViewHolder<OrgSearchModel> {
    public BaseAbstractSearchFragment.SearchItemClickListener listener;
    public RelativeLayout itemLayout;
    public ImageView portraitView;
    public TextView titleView;
    public TextView memberCountView;//人数
    public TextView teamTagView;//团队标识

    /**
     * Stays null until binding code assigns it, so a tap before that passes null to the listener.
     */
    public Broadcast broadcastItem;

    public SearchBroadcastViewHolder(@NonNull View itemView, BaseAbstractSearchFragment.SearchItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemLayout = itemView.findViewById(R.id.rl_item);
        portraitView = itemView.findViewById(R.id.rc_conversation_portrait);
        titleView = itemView.findViewById(R.id.rc_conversation_title);
        memberCountView = itemView.findViewById(R.id.rc_group_member_count);
        teamTagView = itemView.findViewById(R.id.tv_search_team_tag);
        itemView.setOnClickListener(v -> {
            // The listener is read when the tap happens, so a listener set or replaced later is
            // honoured; with none set, the tap is ignored.
            if (this.listener == null) return;
            this.listener.onSearchItemClick(broadcastItem);
        });
    }
}
