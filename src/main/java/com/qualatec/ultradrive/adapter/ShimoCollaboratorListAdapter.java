/*
 * Shows collaborator avatars in a RecyclerView, capped at five rows. When there are more than five
 * collaborators, the fifth row switches to a counter that shows how many are left; otherwise every
 * row is an avatar. getItemViewType picks the layout for each position, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it from dataList, using the Context
 * captured in onAttachedToRecyclerView. setDataList only swaps the list and triggers no refresh,
 * so the caller must notify the adapter.
 */
package com.qualatec.ultradrive.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.ultradrive.R;
import com.qualatec.ultradrive.bean.ShimoEditorCollaboratorData;
import com.qualatec.ultradrive.util.ShimoUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 协作人头像列表适配器，最多展示5项，超过5个时第5项展示剩余人数
 */
public class ShimoCollaboratorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This caps getItemCount, and the literal 4 and 5 in getItemViewType and onBindViewHolder must
     * stay in step with it.
     */
    private static final int MAX_ITEM_COUNT = 5;
    /**
     * Set only in onAttachedToRecyclerView, so binding depends on the adapter being attached
     * first.
     */
    private Context context;
    /**
     * View type for a plain avatar row.
     */
    private static final int VIEW_TYPE_SINGLE_HEADER = 10001;
    /**
     * View type for the remaining-count row, used at the last position when the list overflows.
     */
    private static final int VIEW_TYPE_SINGLE_HEADER_FOOTER = 10000;
    /**
     * Starts empty, so getItemCount returns 0 until setDataList is called.
     */
    private List<ShimoEditorCollaboratorData> dataList = new ArrayList<>();

    @Override
    public int getItemCount() {
        // For example, 3 collaborators give 3 rows and 8 give 5 rows.
        return Math.min(dataList.size(), MAX_ITEM_COUNT);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 4 is the fifth row: with 8 collaborators it becomes the counter, but with
        // exactly 5 it stays an avatar.
        if (position == 4 && dataList.size() > 5) {
            return VIEW_TYPE_SINGLE_HEADER_FOOTER;
        }

        return VIEW_TYPE_SINGLE_HEADER;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Captures the Context that Glide and getString use during binding.
        context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SingleHeaderHolder) {
            // A null entry returns early, so the holder keeps whatever image it showed before.
            if (null == dataList.get(position)) {
                return;
            }

            // When the avatar URL is empty, getIcon must be non-null, because its char and color
            // build the fallback bitmap.
            ShimoEditorCollaboratorData data = dataList.get(position);
            SingleHeaderHolder singleHeaderHolder = (SingleHeaderHolder) holder;
            //如果没有头像地址，则展示生成的默认头像
            if (TextUtils.isEmpty(data.getAvatar())) {
                //根据图标的字符和颜色生成头像
                Bitmap bitmap = ShimoUtil.generateDefaultAvatarBitmap(data.getIcon().getChar(), data.getIcon().getColor());
                Glide.with(context)
                        .load(bitmap)
                        .placeholder(R.drawable.bu_common_default_header_place_holder)
                        .into(singleHeaderHolder.imgHeader);
            } else {
                Glide.with(context)
                        .load(data.getAvatar())
                        .placeholder(R.drawable.bu_common_default_header_place_holder)
                        .into(singleHeaderHolder.imgHeader);
            }

        } else if (holder instanceof SingleHeaderFooterHolder) {
            // Counts the people beyond the four avatars shown, so 8 collaborators give 4,
            // formatted through the bud_plus_sign string.
            int num = dataList.size() - 4;
            SingleHeaderFooterHolder singleHeaderFooterHolder = (SingleHeaderFooterHolder) holder;
            singleHeaderFooterHolder.tvNum.setText(context.getString(R.string.bud_plus_sign, String.valueOf(num)));
            // Visibility is set in both branches because a recycled holder otherwise keeps its
            // last state.
            if (num == 0) {
                singleHeaderFooterHolder.itemView.setVisibility(View.GONE);
            } else {
                singleHeaderFooterHolder.itemView.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the counter type gets the "more" layout, and every other type falls through to the
        // avatar layout.
        if (viewType == VIEW_TYPE_SINGLE_HEADER_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.bud_collaborator_header_more, parent, false);
            return new SingleHeaderFooterHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.bud_collaborator_header, parent, false);
        return new SingleHeaderHolder(view);
    }

    /**
     * Returns the live list, so edits made through it show up once the adapter is refreshed.
     */
    public List<ShimoEditorCollaboratorData> getDataList() {
        return dataList;
    }

    /**
     * Stores the caller's reference as is, without notifying; a null list would make getItemCount
     * throw.
     */
    public void setDataList(List<ShimoEditorCollaboratorData> dataList) {
        this.dataList = dataList;
    }

    /***
     * 展示单个头像的样式
     */
    public static class SingleHeaderHolder extends RecyclerView.ViewHolder {
        CircleImageView imgHeader;

        public SingleHeaderHolder(View itemView) {
            super(itemView);
            // Looks up cimg_header from the bud_collaborator_header layout inflated in
            // onCreateViewHolder.
            imgHeader = itemView.findViewById(R.id.cimg_header);
        }
    }

    /**
     * 展示剩余人数的样式
     */
    public static class SingleHeaderFooterHolder extends RecyclerView.ViewHolder {
        TextView tvNum;

        public SingleHeaderFooterHolder(View itemView) {
            super(itemView);
            // Looks up collaborator_num from the bud_collaborator_header_more layout, which holds
            // the plus-count text.
            tvNum = itemView.findViewById(R.id.collaborator_num);
        }
    }

}
