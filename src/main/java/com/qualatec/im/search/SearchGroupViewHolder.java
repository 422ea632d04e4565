/*
 * Holds the views of one group row in search results and sends a tap on the row to a
 * GroupClickListener. The row includes the external-group icon and tag, the content line and the
 * member count. Views are found by id once in the constructor. Binding code fills them and assigns
 * group, which is the value the click hands over.
 */
package com.qualatec.im.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.qualatec.im.base.BaseViewHolder;
import com.qualatec.im.db.action.query.SearchGroupEntity;
import com.qualatec.im.search.ui.fragment.BaseAbstractSearchFragment;

public class SearchGroupViewHolder extends BaseViewHolder<SearchGroupModel> {
    public BaseAbstractSearchFragment.GroupClickListener listener;
    public RelativeLayout itemLayout;
    public ImageView portraitView;
    public ImageView externalTagIcon; //对外群标识
    public TextView titleView;
    public TextView memberCountView;//人数
    public TextView teamTagView;//团队标识
    public AppCompatTextView externalTagView;//对外标识
    public TextView contentView;
    /**
     * Set by binding code; until it is, a tap passes null to the listener.
     */
    public SearchGroupEntity group;

    public SearchGroupViewHolder(@NonNull View itemView, BaseAbstractSearchFragment.GroupClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemLayout = itemView.findViewById(R.id.rl_item);
        portraitView = itemView.findViewById(R.id.rc_conversation_portrait);
        externalTagIcon = itemView.findViewById(R.id.iv_external_tag);
        titleView = itemView.findViewById(R.id.rc_conversation_title);
        memberCountView = itemView.findViewById(R.id.rc_group_member_count);
        teamTagView = itemView.findViewById(R.id.tv_search_team_tag);
        externalTagView = itemView.findViewById(R.id.tv_external_tag);
        contentView = itemView.findViewById(R.id.rc_conversation_content);
        itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so one set or cleared later takes effect; with
            // none set, the tap does nothing.
            if (this.listener == null) return;
            this.listener.onGroupClick(group);
        });
    }
}
