package com.qualatec.im.mediamodule.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.qualatec.im.MediaPreviewModule.MediaPreviewActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.mediamodule.adapter.MediaMessageAdapter;
import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.im.mediamodule.model.RefreshData;
import com.qualatec.im.mediamodule.viewmodel.MediaListMessageViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import callback.MediaItemCallback;
import io.rong.imlib.model.Message;

/**
 * The media tab: images, videos and GIFs of the conversation under month headers. A click opens
 * the preview from this item; in edit mode clicks and long clicks select.
 */
public class MediaImageListFragment extends BaseMediaListFragment implements MediaItemCallback {

    private MediaListMessageViewModel viewModel;

    @Override
    public void loadData() {
        listKey = "media";
        adapter = new MediaMessageAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        addScrollListener();
        viewModel = new ViewModelProvider(this).get(MediaListMessageViewModel.class);
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), this::onRefreshData);
        viewModel.initData(conversationType, targetId, channelId);
    }


    @Override
    public int getEmptyTextResId() {
        return R.string.no_media;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        MediaMessageData last = adapter.getLastItem();
        if (last == null || last.getMessage() == null) {
            resetRefreshState(false);
            return;
        }
        viewModel.loadMoreData(last);
    }

    @Override
    public void onItemClick(MediaMessageData messageData, int position, View view) {
        if (longClickViewModel.isTitleEditMode()) {
            handleItemClick(messageData, position);
            return;
        }
        if (view != null) {
            view.setTransitionName("" + messageData.getMessage().getMessageId());
        }
        MediaPreviewActivity.startPreview(getActivity(), view, messageData.getMessage(), 3);
    }

    @Override
    public void onItemLongClick(MediaMessageData messageData, int position) {
        handleItemClick(messageData, position);
    }

    @Override
    public void onLinkClicked(String link) {
    }

    @Override
    public void onMessageClick(Message message) {
    }
}
