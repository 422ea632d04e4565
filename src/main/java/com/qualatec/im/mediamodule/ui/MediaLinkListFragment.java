package com.qualatec.im.mediamodule.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.qualatec.im.conversation.R;
import com.qualatec.im.mediamodule.adapter.MessageWithLinkAdapter;
import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.im.mediamodule.model.RefreshData;
import com.qualatec.im.mediamodule.viewmodel.MediaLinkListViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.hook.SafeInvoker;
import callback.MediaItemCallback;
import io.rong.imlib.model.Message;

/**
 * The links tab: messages that carry a link, under month headers. Tapping the link opens it;
 * in edit mode clicks and long clicks select.
 */
public class MediaLinkListFragment extends BaseMediaListFragment implements MediaItemCallback {

    private MediaLinkListViewModel viewModel;

    @Override
    public void loadData() {
        listKey = "link";
        adapter = new MessageWithLinkAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        addScrollListener();
        viewModel = new ViewModelProvider(this).get(MediaLinkListViewModel.class);
        viewModel.getRefreshLiveData().observe(getViewLifecycleOwner(), this::onRefreshData);
        viewModel.hasMoreLiveData.observe(getViewLifecycleOwner(), hasMore -> resetRefreshState(hasMore != null && hasMore));
        viewModel.initData(conversationType, targetId, channelId);
    }

    @Override
    public int getEmptyTextResId() {
        return R.string.no_link_message;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadMoreMessages(adapter.getDataList());
    }

    @Override
    public void onItemClick(MediaMessageData messageData, int position, View view) {
        if (longClickViewModel.isTitleEditMode()) {
            handleItemClick(messageData, position);
        }
    }

    @Override
    public void onItemLongClick(MediaMessageData messageData, int position) {
        handleItemClick(messageData, position);
    }

    @Override
    public void onLinkClicked(String link) {
        if (longClickViewModel.isTitleEditMode() || TextUtils.isEmpty(link) || getActivity() == null) {
            return;
        }
        Uri uri = Uri.parse(link);
        if (uri.getScheme() == null) {
            uri = Uri.parse("https://" + link);
        }
        SafeInvoker.safeStartActivity(getActivity(), new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void onMessageClick(Message message) {
    }
}
