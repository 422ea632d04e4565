package com.qualatec.im.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.model.GroupMemberContacts;
import com.qualatec.im.conversation.model.SelectContactInfo;
import com.qualatec.im.conversation.model.SelectModel;
import com.qualatec.im.selectmember.adapter.GroupMemberAdapter;

import java.util.List;

import selectmode.SelectMode;

/**
 * The member picker's search overlay (layout layout_search_member_organization): the contacts
 * matching the query, each with its select state, or the "nothing found" view when none match.
 * A tap that selects a row reports onItemAdd, a tap that clears it reports onItemRemove.
 */
public class SearchLayout extends FrameLayout {

    public RecyclerView resultList;
    public View noResultView;
    public View noResultIcon;
    public View noResultText;
    public GroupMemberAdapter adapter;
    public OnSearchItemClickListener searchItemClickListener;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_search_member_organization, this, true);
        resultList = findViewById(R.id.lv_group_persons);
        noResultView = findViewById(R.id.rl_no_search_found);
        noResultIcon = findViewById(R.id.iv_no_search_found);
        noResultText = findViewById(R.id.tv_no_search_found);
        resultList.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Must run before results are set: the rows are drawn for this select mode. In secret-chat
     * mode rows carry no select state, so a tap picks the contact (onItemAdd).
     */
    public void bindSelectMode(Context context, SelectMode selectMode) {
        adapter = new GroupMemberAdapter(context, selectMode);
        adapter.setItemClickListener((view, position, selectStatus) -> {
            if (searchItemClickListener == null) {
                return;
            }
            SelectModel<?> model = adapter.getItems().get(position);
            if (selectMode == SelectMode.SELECT_MODE_SECRET_CHAT
                    || selectStatus == GroupMemberContacts.SelectSatus.TYPE__SELECTED) {
                searchItemClickListener.onItemAdd(model);
            } else if (selectStatus == GroupMemberContacts.SelectSatus.TYPE_UN_SELECTED) {
                searchItemClickListener.onItemRemove(model);
            }
        });
        resultList.setAdapter(adapter);
    }

    public void setSearchResults(List<SelectModel<?>> results) {
        if (adapter == null) {
            return;
        }
        adapter.setItems(results);
        boolean empty = results == null || results.isEmpty();
        resultList.setVisibility(empty ? View.GONE : View.VISIBLE);
        noResultView.setVisibility(empty ? View.VISIBLE : View.GONE);
        noResultIcon.setVisibility(empty ? View.VISIBLE : View.GONE);
        noResultText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears the select state of the result row with the same select id (a selection removed
     * elsewhere, e.g. from the selected-members strip).
     */
    public void removeSelected(SelectModel<?> model) {
        if (adapter == null || model == null) {
            return;
        }
        List<SelectModel<?>> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            SelectModel<?> item = items.get(i);
            if (TextUtils.equals(item.getSelectId(), model.getSelectId())
                    && item.getData() instanceof SelectContactInfo) {
                ((SelectContactInfo) item.getData()).setSelectStatus(GroupMemberContacts.SelectSatus.TYPE_UN_SELECTED);
                adapter.notifyItemChanged(i);
            }
        }
    }

    public void setOnSearchItemClickListener(OnSearchItemClickListener listener) {
        searchItemClickListener = listener;
    }

    public interface OnSearchItemClickListener {
        void onItemAdd(SelectModel<?> selectModel);

        void onItemRemove(SelectModel<?> selectModel);
    }
}
