/*
 * Binds group search results into a RecyclerView. As in the conversation adapter, end markers and
 * group rows are told apart by model class. A group row shows its title, a member count, and a
 * team tag plus an org or department icon for groups outside the default organization. It also
 * shows a Glide portrait and a line of matched member names, each with its own highlighted range.
 * The GroupClickListener given to the constructor is handed to each SearchGroupViewHolder created,
 * while row clicks go through onItemClick to the inherited listener and then to analytics.
 */
package com.qualatec.im.search.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.search.broadcast.SearchEndModel;

import com.qualatec.baselib.common.Consts;
import com.qualatec.im.db.action.query.SearchGroupEntity;
import com.qualatec.im.db.model.type.OrgGroupType;
import com.qualatec.im.search.R;
import com.qualatec.im.search.SearchGroupModel;
import com.qualatec.im.search.SearchGroupViewHolder;
import com.qualatec.im.search.SearchResultEndViewHolder;
import com.qualatec.im.search.model.SearchModel;
import com.qualatec.im.search.ui.fragment.BaseAbstractSearchFragment;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchGroupResultAdapter extends BaseSearchResultAdapter<SearchModel<?>, RecyclerView.ViewHolder> {

    /**
     * Read only in onCreateViewHolder, so replacing it affects holders created afterwards, not
     * existing ones.
     */
    public BaseAbstractSearchFragment.GroupClickListener callback;

    public SearchGroupResultAdapter(Context context, ArrayList<SearchModel<?>> dataList, int type, BaseAbstractSearchFragment.GroupClickListener clickListener) {
        super(context, dataList, type);
        this.callback = clickListener;
    }

    public SearchGroupResultAdapter(Context context, ArrayList<SearchModel<?>> dataList, BaseAbstractSearchFragment.GroupClickListener clickListener) {
        super(context, dataList);
        this.callback = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        SearchModel<?> model = getDataList().get(position);
        if (model instanceof SearchEndModel) {
            return typeEnd;
        } else {
            return typeItem;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // The second parameter is the view type from getItemViewType. Any value other than typeEnd
        // inflates a group row.
        if (position == typeEnd) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_search_result_end, viewGroup, false);
            return new SearchResultEndViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_search_result_group, viewGroup, false);
            return new SearchGroupViewHolder(view, callback);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against a position past the current list size; that row is left unchanged.
        if (position >= dataList.size()) {
            return;
        }
        if (holder instanceof SearchGroupViewHolder) {
            SearchGroupViewHolder searchGroupViewHolder = (SearchGroupViewHolder) holder;
            // The cast assumes every item that is not an end marker is a SearchGroupModel. A null
            // entity leaves the reused holder as it was.
            SearchGroupModel model = (SearchGroupModel) dataList.get(position);
            SearchGroupEntity bean = model.getBean();
            if (bean == null) {
                return;
            }

            // A model member count of -1 shows the keyword as plain text. Any other value builds a
            // colored span whose bounds come from the model's fields.
            if (model.getMemberCount() == -1) {
                searchGroupViewHolder.titleView.setText(model.getKeyword());
            } else {
                // 对群名称进行高亮
                SpannableStringBuilder highLightTitle = new SpannableStringBuilder(model.getKeyword());
                highLightTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.search_message_item_high_light_color)), model.getMemberCount(), model.getGroupType(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                searchGroupViewHolder.titleView.setText(highLightTitle);
            }

            // The bracketed number comes from the entity's member count, not the model's.
            searchGroupViewHolder.memberCountView.setText(searchGroupViewHolder.itemLayout.getContext().getString(R.string.brackets_number, bean.getMemberCount()));

            // Groups in the default organization get no team tag. Others show the model's org
            // short name in the tag format.
            if (TextUtils.equals(Consts.DefaultOrgCode, bean.getOrgCode())) {
                searchGroupViewHolder.teamTagView.setVisibility(View.GONE);
            } else {
                searchGroupViewHolder.teamTagView.setVisibility(View.VISIBLE);
                searchGroupViewHolder.teamTagView.setText(String.format(searchGroupViewHolder.teamTagView.getContext().getString(R.string.beem_string_search_team_tag), model.getOrgShortName()));
            }

            // The icon shows only for non-default organizations whose entity type equals the org
            // or department value. Every other case hides it, so a reused row drops an old icon.
            if (!TextUtils.equals(Consts.DefaultOrgCode, bean.getOrgCode())) {
                if (bean.getType() == OrgGroupType.TYPE_ORG.getValue()) {
                    searchGroupViewHolder.externalTagIcon.setVisibility(View.VISIBLE);
                    searchGroupViewHolder.externalTagIcon.setImageResource(R.mipmap.beem_contact_kit_ic_contact_group_team_tag);
                } else if (bean.getType() == OrgGroupType.TYPE_DEPARTMENT.getValue()) {
                    searchGroupViewHolder.externalTagIcon.setVisibility(View.VISIBLE);
                    searchGroupViewHolder.externalTagIcon.setImageResource(R.mipmap.beem_contact_kit_ic_contact_group_department_tag);
                } else {
                    searchGroupViewHolder.externalTagIcon.setVisibility(View.GONE);
                }
            } else {
                searchGroupViewHolder.externalTagIcon.setVisibility(View.GONE);
            }

            // The listener is reset on each bind and reads the holder's position at click time.
            searchGroupViewHolder.itemLayout.setOnClickListener(view -> onItemClick(searchGroupViewHolder, view));

            // 设置群组头像及默认头像
            Glide.with(searchGroupViewHolder.portraitView)
                    .load(bean.getPortraitUri())
                    .placeholder(R.mipmap.ic_detault_group_header_place_holder)
                    .into(searchGroupViewHolder.portraitView);

            // A null or empty tag list hides the member line.
            List<SearchGroupModel.MatchRange> matchedContacts = model.getTags();
            if (Objects.isNull(matchedContacts) || matchedContacts.isEmpty()) {
                searchGroupViewHolder.contentView.setVisibility(View.GONE);
            } else {
                searchGroupViewHolder.contentView.setVisibility(View.VISIBLE);
                SpannableStringBuilder content = new SpannableStringBuilder();
                content.append(context.getString(R.string.app_search_members));
                for (int index = 0; index < matchedContacts.size(); index++) {
                    SearchGroupModel.MatchRange contact = matchedContacts.get(index);
                    // Entries with start -1 are skipped. Other entries are appended with their
                    // start-to-end range colored, and a comma follows each one except the entry at
                    // the last index.
                    if (contact.getStart() != -1) {
                        SpannableStringBuilder text = new SpannableStringBuilder(contact.getText());
                        // 对内容进行高亮
                        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.search_message_item_high_light_color)), contact.getStart(), contact.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        content.append(text);
                        if (index != matchedContacts.size() - 1) {
                            content.append(",");
                        }
                    }
                    // The length is checked after each entry, so the line can pass 50 characters
                    // by one entry. For example, content at 48 characters still takes one more
                    // name before the loop stops.
                    if (content.length() > 50) {
                        break;
                    }
                }
                searchGroupViewHolder.contentView.setText(content);
            }
        }
    }

    @SensorsDataInstrumented
    public final void onItemClick(SearchGroupViewHolder holder, View v) {
        // Tracking runs on both paths. The listener gets the item layout and the layout position,
        // which is the position as last laid out.
        if (itemClickListener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        itemClickListener.onItemClick(holder.itemLayout, holder.getLayoutPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public List<SearchModel<?>> getDataList() {
        return dataList;
    }

    /**
     * 更新适配器数据
     */
    @Override
    public void setDataList(List<SearchModel<?>> data) {
        // The given list is kept by reference rather than copied, and the full notify rebinds
        // every visible row.
        this.dataList = data;
        notifyDataSetChanged();
    }
}
