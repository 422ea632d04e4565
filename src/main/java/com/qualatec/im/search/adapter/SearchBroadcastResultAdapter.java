/*
 * Shows broadcast search results in a RecyclerView, with a closing row wherever the list holds a
 * SearchEndModel. getItemViewType picks the end or item type for each entry, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills broadcast rows with the
 * name (its matched part coloured by highlightText), an optional team tag and a fixed portrait. A
 * tap on a row's itemLayout reaches the inherited itemClickListener with the row position, while
 * the holder itself uses the fragment's SearchItemClickListener for taps on the whole item view.
 */
package com.qualatec.im.search.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.search.broadcast.OrgSearchModel;
import app.search.broadcast.SearchEndModel;

import broadcast2.Broadcast;

import com.qualatec.baselib.common.Consts;
import com.qualatec.im.search.R;
import com.qualatec.im.search.SearchBroadcastViewHolder;
import com.qualatec.im.search.SearchResultEndViewHolder;
import com.qualatec.im.search.model.SearchModel;
import com.qualatec.im.search.ui.fragment.BaseAbstractSearchFragment;
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SearchBroadcastResultAdapter extends BaseSearchResultAdapter<SearchModel<?>, RecyclerView.ViewHolder> {
    /**
     * Only passed on to each broadcast holder created in onCreateViewHolder.
     */
    public BaseAbstractSearchFragment.SearchItemClickListener listener;

    public SearchBroadcastResultAdapter(Context mContext, ArrayList<SearchModel<?>> mDataList,
                                        BaseAbstractSearchFragment.SearchItemClickListener listener) {
        super(mContext, mDataList);
        this.listener = listener;
    }

    public SearchBroadcastResultAdapter(Context mContext, ArrayList<SearchModel<?>> mDataList,
                                        int limit,
                                        BaseAbstractSearchFragment.SearchItemClickListener listener) {
        super(mContext, mDataList, limit);
        this.listener = listener;
    }

    @Override
    public List<SearchModel<?>> getDataList() {
        return dataList;
    }

    @Override
    public void setDataList(List<SearchModel<?>> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a SearchEndModel is treated as a broadcast item, and
        // onBindViewHolder later casts it to OrgSearchModel.
        if (getDataList().get(position) instanceof SearchEndModel) {
            return typeEnd;
        }
        return typeItem;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A position past the end of the current list returns without touching the holder.
        if (position >= dataList.size()) return;
        // End rows fail this check and stay as inflated, since they need no data.
        if (holder instanceof SearchBroadcastViewHolder) {
            SearchBroadcastViewHolder viewHolder = (SearchBroadcastViewHolder) holder;
            OrgSearchModel searchBroadcast = (OrgSearchModel) dataList.get(position);
            Broadcast item = searchBroadcast.getOrg();
            // A missing broadcast or missing info stops binding here, leaving the row's views
            // untouched.
            if (item == null) return;
            BroadcastInfo orgEntity = item.getInfo();
            if (orgEntity == null) return;
            // Broadcast rows never show a member count.
            viewHolder.memberCountView.setVisibility(View.GONE);
            //显示名称——————————————————————————————————————————————————————————————————
            highlightText(viewHolder.titleView, orgEntity.getName(), searchBroadcast.getDisplayName());
            //团队标识，默认团队隐藏
            if (Consts.DefaultOrgCode.equals(orgEntity.getOrgId())) {
                viewHolder.teamTagView.setVisibility(View.GONE);
            } else {
                // Any other organisation shows its short name inside the localized team tag
                // string, inserted with String.format.
                viewHolder.teamTagView.setVisibility(View.VISIBLE);
                viewHolder.teamTagView.setText(String.format(viewHolder.teamTagView.getContext()
                        .getString(R.string.beem_string_search_team_tag), searchBroadcast.getOrgShortName()));
            }
            //点击事件——————————————————————————————————————————————————————————————————
            viewHolder.itemLayout.setOnClickListener(v -> {
                // The listener is looked up on each tap through onBroadcastClick, so setting
                // itemClickListener after binding still works.
                onBroadcastClick(viewHolder, v);
            });
            // Always loads the same bundled drawable, and Glide ties the request to the portrait
            // view so that a recycled row replaces the earlier load.
            Glide.with(viewHolder.portraitView).load(R.drawable.beem_broadcast_conversation_portrait).into(viewHolder.portraitView);
        }
    }

    public final void onBroadcastClick(SearchBroadcastViewHolder holder, View view) {
        // With no itemClickListener set, the tap is dropped.
        if (itemClickListener == null) return;
        // getLayoutPosition is read at tap time, so the position reflects where the row sits now
        // rather than where it was when bound.
        itemClickListener.onItemClick(holder.itemLayout, holder.getLayoutPosition());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // typeEnd gets the end-of-results layout; every other type, including typeItem, gets a
        // broadcast row.
        if (viewType == typeEnd) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_search_result_end, parent, false);
            return new SearchResultEndViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_result_broadcast, parent, false);
        return new SearchBroadcastViewHolder(view, this.listener);
    }

    public final void highlightText(TextView textView, String text, String keyword) {
        // Only the first occurrence of keyword is coloured. For the text "Team Alpha" and the
        // keyword "Alpha", begin is 5 and end is 10, so characters 5 to 9 take the highlight
        // colour.
        if (text != null && text.contains(keyword)) {
            int begin = text.indexOf(keyword);
            int end = keyword.length() + begin;

            SpannableString spannableString = new SpannableString(text);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match outside the
            // colour.
            spannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, R.color.search_message_item_high_light_color)),
                    begin,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            // A non-matching name is shown as plain text; a null name clears the view.
            textView.setText(text);
        }
    }
}
