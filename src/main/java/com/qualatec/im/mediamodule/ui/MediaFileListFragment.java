package com.qualatec.im.mediamodule.ui;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.qualatec.im.conversation.R;
import com.qualatec.im.mediamodule.adapter.FileMessageAdapter;
import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.im.mediamodule.model.RefreshData;
import com.qualatec.im.mediamodule.viewmodel.FileMessageListViewModel;
import com.qualatec.imkit.model.UiMessage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import callback.MediaItemCallback;
import file.share.FileOpener;
import io.rong.imlib.model.Message;

/**
 * The files tab: file messages under month headers. A click opens the file; in edit mode clicks
 * and long clicks select.
 */
public class MediaFileListFragment extends BaseMediaListFragment implements MediaItemCallback {

    private FileMessageListViewModel viewModel;

    @Override
    public void loadData() {
        listKey = "file";
        adapter = new FileMessageAdapter(getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        addScrollListener();
        viewModel = new ViewModelProvider(this).get(FileMessageListViewModel.class);
        viewModel.getListLiveData().observe(getViewLifecycleOwner(), this::onRefreshData);
        viewModel.initData(conversationType, targetId, channelId);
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
        if (getActivity() != null && messageData.getMessage() != null) {
            FileOpener.INSTANCE.openFile(getActivity(), new UiMessage(messageData.getMessage()));
        }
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
