/*
 * Shows contact search results in a RecyclerView. Each SearchUserModel or SearchContactModel
 * becomes a row with an avatar, a name whose matched part is tinted, and an organisation tag. A
 * SearchEndModel becomes a loading-more, partial-error or end-of-results row. The public fields
 * loadingMore, partialError and errorCode are shared state that the owner sets before the list is
 * rebound: getItemViewType reads the flags to pick a view type, onCreateViewHolder maps that type
 * to a layout and holder, and onBindViewHolder fills the holder. Row taps and retry taps go to
 * itemClickListener, and each tap is also reported through SensorsDataAutoTrackHelper.
 */
package com.qualatec.im.search.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.search.broadcast.SearchContactModel;
import app.search.broadcast.SearchEndModel;
import app.search.broadcast.SearchUserModel;

import com.qualatec.baselib.common.Consts;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.im.search.R;
import com.qualatec.im.search.SearchResultEndViewHolder;
import com.qualatec.im.search.SearchResultErrorViewHolder;
import com.qualatec.im.search.model.SearchModel;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SearchContactResultAdapter extends BaseSearchResultAdapter<SearchModel<?>, RecyclerView.ViewHolder> {
    /**
     * When true, the SearchEndModel row uses the loading-more layout, and this wins over
     * partialError.
     */
    public boolean loadingMore = false;
    /**
     * When true and loadingMore is false, the SearchEndModel row uses the retryable error layout
     * instead of the end layout.
     */
    public boolean partialError = false;
    /**
     * Read only when an error row is bound, so it must be set before the adapter is notified for
     * the row text to match.
     */
    public int errorCode = 0;

    public SearchContactResultAdapter(Context context, ArrayList<SearchModel<?>> datas) {
        super(context, datas);
    }

    /**
     * The extra type value goes straight to the base adapter; nothing in this class reads it.
     */
    public SearchContactResultAdapter(Context context, ArrayList<SearchModel<?>> datas, int type) {
        super(context, datas, type);
    }

    /**
     * Only SearchEndModel entries get a non-item type, and the flags decide which one. For
     * example, loadingMore true with partialError true gives typeHeader; loadingMore false with
     * partialError true gives typeFooter; both false gives typeEnd. Changing a flag takes effect
     * only after the row is rebound.
     */
    @Override
    public int getItemViewType(int position) {
        SearchModel<?> model = getDataList().get(position);
        if (model instanceof SearchEndModel) {
            if (loadingMore) {
                return typeHeader;
            } else if (partialError) {
                return typeFooter;
            }
            return typeEnd;
        }
        return typeItem;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A position at or past the end of dataList returns early and leaves the holder's views
        // untouched.
        if (position >= dataList.size()) {
            return;
        }
        if (holder instanceof SearchContactViewHolder) {
            SearchContactViewHolder holder1 = (SearchContactViewHolder) holder;
            SearchModel<?> model = dataList.get(position);
            if (model instanceof SearchUserModel) {
                SearchUserModel userModel = (SearchUserModel) model;
                ContactAndOrgUserInfo bean = userModel.getBean();
                String portraitUrl = bean.getPortraitUri();
                // For user results the keyword field holds the display name; it feeds both the
                // title and the generated avatar.
                String name = userModel.getKeyword();
                // Only a URL beginning with "http" (which also matches "https") is loaded through
                // Glide with a placeholder. An empty or any other value gets a bitmap avatar
                // generated from the user id and name.
                if (!TextUtils.isEmpty(portraitUrl) && portraitUrl.startsWith("http")) {
                    Glide.with(context)
                            .load(portraitUrl)
                            .placeholder(R.mipmap.ic_detault_header_place_holder)
                            .into(SearchContactViewHolder.getPortrait(holder1));
                } else {
                    Bitmap defaultAvatar = AvatarUtils.createDefaultAvatar(bean.getUserId(), name);
                    SearchContactViewHolder.getPortrait(holder1).setImageBitmap(defaultAvatar);
                }
                // Tints getLength() characters starting at getNameStart(). With name "Alice",
                // start 1 and length 3 tints "lic". Start 3 and length 3 gives 6 > 5, so the plain
                // name is shown, as it is for any negative start.
                int start = userModel.getNameStart();
                if (start < 0 || userModel.getLength() + start > name.length()) {
                    SearchContactViewHolder.getTitle(holder1).setText(name);
                } else {
                    SpannableString spannableString = new SpannableString(name);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                                    context, R.color.search_message_item_high_light_color)),
                            start, userModel.getLength() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SearchContactViewHolder.getTitle(holder1).setText(spannableString);
                }
                // User rows always hide the external tag. This matters because a recycled holder
                // may still show it from a contact row.
                SearchContactViewHolder.getExternalTag(holder1).setVisibility(View.GONE);
                // The team tag is hidden only when the org code equals Consts.DefaultOrgCode.
                // Otherwise it shows the short name through the team-tag format string.
                if (TextUtils.equals(Consts.DefaultOrgCode, bean.getOrgCode())) {
                    SearchContactViewHolder.getTeamTag(holder1).setVisibility(View.GONE);
                } else {
                    SearchContactViewHolder.getTeamTag(holder1).setVisibility(View.VISIBLE);
                    SearchContactViewHolder.getTeamTag(holder1).setText(String.format(SearchContactViewHolder.getTeamTag(holder1).getContext().getString(R.string.beem_string_search_team_tag), bean.getShortName()));
                }
            }
            // Contact results follow the same avatar and highlight rules as user results. They
            // take the name and avatar from the response bean and can also show the external tag.
            if (model instanceof SearchContactModel) {
                SearchContactModel contactModel = (SearchContactModel) model;
                SearchContactsResponse bean = contactModel.getBean();
                String portraitUrl = bean.getAvatarUrl();
                String name = bean.getName();
                if (!TextUtils.isEmpty(portraitUrl) && portraitUrl.startsWith("http")) {
                    Glide.with(context)
                            .load(portraitUrl)
                            .placeholder(R.mipmap.ic_detault_header_place_holder)
                            .into(SearchContactViewHolder.getPortrait(holder1));
                } else {
                    Bitmap defaultAvatar = AvatarUtils.createDefaultAvatar(bean.getUserId(), name);
                    SearchContactViewHolder.getPortrait(holder1).setImageBitmap(defaultAvatar);
                }
                int start = contactModel.getNameStart();
                if (start < 0 || contactModel.getLength() + start > name.length()) {
                    SearchContactViewHolder.getTitle(holder1).setText(name);
                } else {
                    SpannableString spannableString = new SpannableString(name);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                                    context, R.color.search_message_item_high_light_color)),
                            start, contactModel.getLength() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SearchContactViewHolder.getTitle(holder1).setText(spannableString);
                }
                // A non-empty external org code is checked first: the external tag shows and the
                // team tag hides, whatever the org code is.
                if (!TextUtils.isEmpty(bean.getExternalOrgCode())) {
                    SearchContactViewHolder.getTeamTag(holder1).setVisibility(View.GONE);
                    SearchContactViewHolder.getExternalTag(holder1).setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(Consts.DefaultOrgCode, bean.getOrgCode())) {
                    SearchContactViewHolder.getTeamTag(holder1).setVisibility(View.GONE);
                    SearchContactViewHolder.getExternalTag(holder1).setVisibility(View.GONE);
                } else {
                    SearchContactViewHolder.getTeamTag(holder1).setVisibility(View.VISIBLE);
                    SearchContactViewHolder.getTeamTag(holder1).setText(String.format(SearchContactViewHolder.getTeamTag(holder1).getContext().getString(R.string.beem_string_search_team_tag), bean.getOrgShortName()));
                    SearchContactViewHolder.getExternalTag(holder1).setVisibility(View.GONE);
                }
            }
            // The listener is replaced on each bind. The click reads the holder's layout position
            // at tap time, not the position bound here.
            SearchContactViewHolder.getItemLayout(holder1)
                    .setOnClickListener(v -> onContactClick(holder1, v));
        }
        // Fills the partial-error row and routes its retry button to onRetryClick.
        if (holder instanceof SearchResultErrorViewHolder) {
            SearchResultErrorViewHolder errorHolder = (SearchResultErrorViewHolder) holder;
            // -3 marks a network failure; anything else is a partial failure
            if (errorCode == -3) {
                errorHolder.errorText.setText(R.string.search_result_net_gardanex);
            } else {
                errorHolder.errorText.setText(R.string.search_result_part_error);
            }
            errorHolder.retryView.setOnClickListener(this::onRetryClick);
        }
        if (holder instanceof SearchResultEndViewHolder) {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // typeHeader reuses SearchResultEndViewHolder with the loading layout, since that row
        // needs no bound data. Only the partial-error layout gets SearchResultErrorViewHolder,
        // which onBindViewHolder fills. Any other type inflates a contact row.
        if (viewType == typeEnd) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_search_result_end, parent, false);
            return new SearchResultEndViewHolder(view);
        }
        if (viewType == typeHeader) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_search_result_loading_more, parent, false);
            return new SearchResultEndViewHolder(view);
        }
        if (viewType == typeFooter) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_search_result_part_error, parent, false);
            return new SearchResultErrorViewHolder(view);
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_search_result_contact, parent, false);
        return new SearchContactViewHolder(view);
    }

    /**
     * Passes the row layout and the holder's current layout position to itemClickListener. With no
     * listener the tap is still tracked and nothing else happens.
     */
    @SensorsDataInstrumented
    public final void onContactClick(SearchContactViewHolder holder, View v) {
        if (itemClickListener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        itemClickListener.onItemClick(SearchContactViewHolder.getItemLayout(holder), holder.getLayoutPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Forwards the retry tap through onRetry. Without a listener only the tracking call runs.
     */
    @SensorsDataInstrumented
    public final void onRetryClick(View v) {
        if (itemClickListener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        itemClickListener.onRetry();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Stores the given list reference as is and redraws every row. Later edits to that list appear
     * only after another notify.
     */
    @Override
    public void setDataList(List<SearchModel<?>> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public List<SearchModel<?>> getDataList() {
        return dataList;
    }

    /**
     * Finds the row's views once at creation; onBindViewHolder and onContactClick reach them
     * through the static getters.
     */
    public static class SearchContactViewHolder extends RecyclerView.ViewHolder {
        public final ImageView portrait;
        public final TextView title;
        public final TextView teamTag;
        public final TextView externalTag;
        public final RelativeLayout itemLayout;

        public SearchContactViewHolder(@NonNull View itemView) {
            super(itemView);
            portrait = itemView.findViewById(R.id.rc_conversation_portrait);
            title = itemView.findViewById(R.id.rc_conversation_title);
            teamTag = itemView.findViewById(R.id.tv_search_team_tag);
            externalTag = itemView.findViewById(R.id.tv_external_tag);
            itemLayout = itemView.findViewById(R.id.rl_item);
        }

        public static ImageView getPortrait(SearchContactViewHolder holder) {
            return holder.portrait;
        }

        public static TextView getTitle(SearchContactViewHolder holder) {
            return holder.title;
        }

        public static RelativeLayout getItemLayout(SearchContactViewHolder holder) {
            return holder.itemLayout;
        }

        public static TextView getExternalTag(SearchContactViewHolder holder) {
            return holder.externalTag;
        }

        public static TextView getTeamTag(SearchContactViewHolder holder) {
            return holder.teamTag;
        }
    }
}
