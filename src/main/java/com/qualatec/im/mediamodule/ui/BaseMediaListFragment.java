/*
 * Base screen for one conversation's media list. It reads the conversation from its arguments,
 * sets up a RecyclerView with load-more paging only, and shows each page that onRefreshData
 * receives, or an empty view. Selection is kept twice: as a flag on each row and as a list in
 * mediaCache under listKey. Star, unstar and clearSelection act on that cached list, and selection
 * changes are reported to an activity-scoped view model. A floating month label follows scrolling
 * and is pushed up as the next date row arrives, while delete results from a fragment-scoped view
 * model refresh the list.
 */
package com.qualatec.im.mediamodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util5.DateUtils2;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.base.BaseFragment;
import com.qualatec.im.conversation.R;
import com.qualatec.im.mediamodule.adapter.BaseMediaMessageListAdapter;
import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.im.mediamodule.model.RefreshData;
import com.qualatec.im.mediamodule.viewmodel.DeleteMessageListenerViewModel;
import com.qualatec.im.mediamodule.viewmodel.MediaItemLongClickViewModel;
import com.qualatec.protocol.im.message.MessageType;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import media.action.MediaAction;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public abstract class BaseMediaListFragment extends BaseFragment implements OnLoadMoreListener {

    public Conversation.ConversationType conversationType;
    public String targetId;
    public String channelId;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public TextView noDataText;
    public ImageView noDataImage;
    public ConstraintLayout floatDateView;
    public TextView floatDateText;
    /**
     * Height of the inflated floating date view, read 100 ms after inflation; it stays 0 until
     * then.
     */
    public int floatDateHeight;
    public LinearLayoutManager layoutManager;
    public BaseMediaMessageListAdapter adapter;
    public MediaItemLongClickViewModel longClickViewModel;
    public DeleteMessageListenerViewModel deleteViewModel;
    public Observer<Boolean> deleteObserver;
    public String listKey;
    /**
     * Holds the selected rows per list key; only the entry for listKey is read or written here,
     * and nothing is stored while listKey is empty.
     */
    public ConcurrentHashMap<String, List<MediaMessageData>> mediaCache = new ConcurrentHashMap<>();

    /**
     * Set from outside with a "messageId" int; findMessageView consumes it and sets it back to
     * null.
     */
    public Bundle pendingBundle = null;


    private void initViewModels() {
        // The long-click model is shared through the activity, so its edit mode and selected items
        // are common to everything in that activity; the delete model belongs to this fragment
        // alone.
        longClickViewModel = new ViewModelProvider(getActivity()).get(MediaItemLongClickViewModel.class);

        deleteViewModel = new ViewModelProvider(this).get(DeleteMessageListenerViewModel.class);
        deleteViewModel.initData(conversationType, channelId, targetId);
        deleteObserver = this::onDeleteFinished;
        // observeForever is not tied to a lifecycle, so onDestroyView must remove this observer or
        // it keeps calling into the fragment after its views are gone.
        deleteViewModel.getIsDeleteFinished().observeForever(deleteObserver);
    }

    /**
     * The Boolean value is not read; any emission rechecks the list. If only date headers remain,
     * they are cleared too and the empty view replaces the list.
     */
    private void onDeleteFinished(Boolean isFinished) {
        if (adapter != null) {
            if (isNoMediaData()) {
                adapter.getDataList().clear();
                showEmptyView(true);
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_list_base_layout;
    }

    @Override
    public void initData2(Bundle savedInstanceState, Intent intent) {
        refreshLayout = (SmartRefreshLayout) findView(R.id.rc_refresh);
        recyclerView = (RecyclerView) findView(R.id.rv_media_list);
        noDataLayout = (LinearLayout) findView(R.id.ll_no_data);
        noDataImage = (ImageView) findView(R.id.iv_no_data);
        noDataText = (TextView) findView(R.id.tv_no_data);
        floatDateView = (ConstraintLayout) findView(R.id.cl_float_date_view);


        layoutManager = new LinearLayoutManagerWrapper(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setBackgroundResource(R.color.widget_color_ffffff_night_0f1c24);

        AppCompatImageView ivLoading = new AppCompatImageView(getActivity());
        ivLoading.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.kit_ic_loading, null));

        // Pull-to-refresh is switched off and given a blank header; only the bottom load-more,
        // with a loading image as its footer, calls back into this fragment.
        refreshLayout.setNestedScrollingEnabled(false);
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new View(getActivity())));
        refreshLayout.setRefreshFooter(new RefreshFooterWrapper(ivLoading));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(null);
        refreshLayout.setOnLoadMoreListener(this);

    }

    public abstract void loadData();

    /**
     * A new list is started whenever none holds rows yet, so the first selected row goes into a
     * fresh list; with no listKey the row is not recorded.
     */
    public void addToCache(MediaMessageData data) {
        if (TextUtils.isEmpty(listKey)) {
            return;
        }

        if (isCacheEmpty()) {
            mediaCache.put(listKey, new ArrayList<>());
        }
        mediaCache.get(listKey).add(data);
    }

    public void clearCache() {
        if (TextUtils.isEmpty(listKey)) {
            return;
        }

        if (isCacheEmpty()) {
            return;
        }

        // Empties the list in place and keeps the map entry.
        List<MediaMessageData> dataList = mediaCache.get(listKey);
        dataList.clear();
    }

    public int getEmptyTextResId() {
        return R.string.no_file;
    }

    public void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                notifyScrolled(BaseMediaListFragment.this);
            }
        });
    }

    public final boolean isCacheEmpty() {
        return mediaCache.get(listKey) == null || mediaCache.get(listKey).isEmpty();
    }

    /**
     * Example: a list of two header rows and no media rows counts 0, so it reports no data; a null
     * or empty adapter list also reports no data.
     */
    public final boolean isNoMediaData() {
        boolean isNoData = true;

        if (adapter != null && !adapter.getDataList().isEmpty()) {
            int dataSize = 0;
            for (MediaMessageData data : adapter.getDataList()) {
                // type 2 is a media item, type 1 a date header
                if (data.getType() == 2) {
                    dataSize++;
                }
            }

            if (dataSize > 0) {
                isNoData = false;
            }
        }

        return isNoData;
    }

    public static void notifyScrolled(BaseMediaListFragment fragment) {
        // 获取起始位置的item
        fragment.updateFloatDateView();
    }

    public final void saveFloatDateHeight(View itemView) {
        floatDateHeight = itemView.getHeight();
    }

    /**
     * Looks for the row whose message id matches the pending "messageId". If that row is on screen
     * and holds an image, sight or GIF message, its iv_media_image goes into the given name list
     * and view map, keyed by the id as a string. Both collections are cleared first, so they end
     * with that one entry or none, and the pending bundle is dropped in every case.
     */
    public void findMessageView(List<String> sharedNames, Map<String, View> sharedViews) {
        if (pendingBundle == null) {
            return;
        }

        int messageId = pendingBundle.getInt("messageId", -1);
        if (messageId == -1) {
            pendingBundle = null;
            return;
        }

        // Last valid index; with an empty list it is -1 and the loop does not run.
        int size = adapter.getDataList().size() - 1;
        MediaMessageData data;
        sharedViews.clear();
        sharedNames.clear();
        for (int i = 0; i >= 0 && i <= size; i++) {
            data = adapter.getDataList().get(i);
            if (data.getType() == 1) {
                continue;
            }

            if (messageId == data.getMessage().getMessageId()) {
                View view = recyclerView.getLayoutManager().findViewByPosition(i);
                MessageType mType = MessageType.typeOf(data.getMessage().getObjectName());
                View v;
                if (view != null && mType != null) {
                    switch (mType) {
                        case IMAGE:
                        case SIGHT:
                        case GIF:
                            v = view.findViewById(R.id.iv_media_image);
                            break;
                        default:
                            v = null;
                    }
                    if (v != null) {
                        sharedNames.add("" + messageId);
                        sharedViews.put("" + messageId, v);
                    }
                }
                // Stops at the first matching id even when no view was found for it, as when
                // findViewByPosition returns null for a row that is not laid out.
                break;
            }
        }
        pendingBundle = null;
    }

    /**
     * A long press toggles the row only in edit mode; returning true tells the caller it was
     * handled.
     */
    public boolean handleItemLongClick(MediaMessageData data, int position) {
        if (longClickViewModel.isTitleEditMode()) {
            boolean selected = toggleSelection(data, position);
            longClickViewModel.updateSelectedMediaItem(selected, data);
            return true;
        }
        return false;
    }

    public void handleItemClick(MediaMessageData data, int position) {
        if (longClickViewModel.isTitleEditMode()) {
            boolean selected = toggleSelection(data, position);
            longClickViewModel.updateSelectedMediaItem(selected, data);
        } else {
            // Outside edit mode a click toggles the row's selection and caches it before edit mode
            // starts with that row.
            toggleSelection(data, position);

            longClickViewModel.enterMediaListEditMode(data);
        }
    }

    /**
     * Only star and unstar are handled; other actions are ignored. The star flag changes on the
     * cached selected rows only, and the adapter is not notified.
     */
    public void onEditAction(MediaAction action) {
        if (getActivity() == null || adapter == null
                || adapter.getDataList() == null || adapter.getDataList().isEmpty()) {
            return;
        }

        if (action == MediaAction.STAR_ACTION) {
            setAllStarred(true);
        } else if (action == MediaAction.UN_STAR_ACTION) {
            setAllStarred(false);
        }
    }

    /**
     * Clears the flag on each cached row, redraws the whole list, then empties the cache; with no
     * cached selection nothing is redrawn.
     */
    public void clearSelection() {
        if (adapter != null) {
            if (isCacheEmpty()) {
                return;
            }

            List<MediaMessageData> datas = mediaCache.get(listKey);
            for (MediaMessageData data1 : datas) {
                data1.setSelected(false);
            }
            adapter.notifyDataSetChanged();
            clearCache();
        }
    }

    /**
     * Returns the new state; the row is redrawn at the given position and added to or removed from
     * the cache to match.
     */
    public final boolean toggleSelection(MediaMessageData data, int position) {
        boolean isSelected = !data.isSelected();
        data.setSelected(isSelected);
        adapter.notifyItemChanged(position);

        if (isSelected) {
            addToCache(data);
        } else {
            removeFromCache(data);
        }
        return isSelected;
    }

    /**
     * List.remove uses equals, which for these rows is identity, so only that exact instance
     * leaves the cache.
     */
    public void removeFromCache(MediaMessageData data) {
        if (TextUtils.isEmpty(listKey)) {
            return;
        }

        if (isCacheEmpty()) {
            return;
        }
        mediaCache.get(listKey).remove(data);
    }

    /**
     * Ends the load-more animation and allows further loads only when needRefresh is true.
     */
    public final void resetRefreshState(boolean needRefresh) {
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(needRefresh);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments onViewCreated shows the empty view, once the views exist.
        if (getArguments() == null) {
            return;
        }

        conversationType = (Conversation.ConversationType) getArguments().getSerializable("type");
        targetId = getArguments().getString("targetId");
        channelId = getArguments().getString("channelId");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // deleteObserver is set only once initViewModels has run, so views created without an
        // activity or arguments skip this.
        if (deleteObserver != null) {
            deleteViewModel.getIsDeleteFinished().removeObserver(deleteObserver);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() == null || getArguments() == null) {
            showEmptyView(true);
            return;
        }

        // The view models must exist before loadData, because every page shown by onRefreshData is
        // handed to deleteViewModel.
        initViewModels();
        setEmptyText();
        loadData();

    }

    public void syncDataListToViewModel() {
        if (adapter != null && adapter.getDataList() != null) {
            deleteViewModel.setMediaMessageDataList(adapter.getDataList());
        }
    }

    public final void setEmptyText() {
        noDataText.setText(getEmptyTextResId());
    }

    public void setPendingBundle(Bundle bundle) {
        this.pendingBundle = bundle;
    }

    public void showEmptyView(boolean isShowEmpty) {
        if (isShowEmpty) {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Showing the empty view also turns off load-more.
            resetRefreshState(false);
        } else {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Inflates the floating date view on the first call and reads its height 100 ms later. The
     * text is reformatted only when the year or month differs from the pair stored in the text
     * view's tags under two ids, so scrolling within one month does not reformat it.
     */
    public void updateFloatDate(MediaMessageData data) {
        if (floatDateView.getChildCount() == 0) {
            final View dateView = LayoutInflater.from(getContext()).inflate(R.layout.item_with_link_mesage_date, floatDateView, true);
            floatDateView.setVisibility(View.VISIBLE);
            floatDateText = dateView.findViewById(R.id.tv_date);
            floatDateView.setBackgroundResource(R.color.widget_color_ffffff_night_0f1c24);
            floatDateView.postDelayed(() -> saveFloatDateHeight(dateView), 100);
        }

        Object year = floatDateText.getTag(R.id.tv_date);
        if (year instanceof Integer) {
            if (((Integer) year).intValue() == data.getYear()) {
                Object month = floatDateText.getTag(R.id.cl_float_date_view);
                if (month instanceof Integer) {
                    if (((Integer) month).intValue() == data.getMonth()) {
                        return;
                    }
                }
            }
        }
        floatDateText.setText(DateUtils2.formatMillisWithPattern(data.getMessage().getSentTime(), "MMM yyyy"));
        floatDateText.setTag(R.id.tv_date, data.getYear());
        floatDateText.setTag(R.id.cl_float_date_view, data.getMonth());
    }

    /**
     * Does nothing until the first page has inflated the floating date. If the first visible row
     * is a date header, that header's month is shown; otherwise the first row's month is shown,
     * and the label is pushed up only while the next row is a header.
     */
    public final void updateFloatDateView() {
        if (floatDateView.getChildCount() == 0) {
            return;
        }

        int startPosition = layoutManager.findFirstVisibleItemPosition();
        MediaMessageData start = adapter.getDataList().get(startPosition);
        if (start.getType() == 1) {
            showFloatDateAt(startPosition, start);
            return;
        }

        int nextPosition = startPosition + 1;
        if (nextPosition >= adapter.getItemCount()) {
            return;
        }
        if (adapter.getDataList().get(nextPosition).getType() != 1) {
            updateFloatDate(start);
            if (floatDateView.getY() != 0.0f) {
                floatDateView.setY(0.0f);
            }
        } else {
            View nextView = layoutManager.findViewByPosition(nextPosition);
            if (nextView == null) {
                Logger.get().d("BaseMediaListFragment", "secondView is null--");
                return;
            }

            float top = nextView.getY();
            // Example with floatDateHeight 40: the next header at top 30 gives a distance of 10,
            // so the label moves to -10; at top 50 the distance is -10 and the label stays at 0;
            // it never moves further up than -40.
            float distance = floatDateHeight - top;

            // Once the next header's top reaches the list top, the label resets to 0.
            if (top <= 0.0f) {
                if (floatDateView.getY() != 0.0f) {
                    floatDateView.setY(0.0f);
                }
                return;
            }

            if (distance < 0.0f) {
                updateFloatDate(start);

                if (floatDateView.getY() != 0.0f) {
                    floatDateView.setY(0.0f);
                }
                return;
            }

            updateFloatDate(start);

            float y = Math.max(-distance, -floatDateHeight);
            floatDateView.setY(y);
        }
    }

    /**
     * Used when the first visible row is itself a date header; skipped if that row's view is not
     * laid out.
     */
    private void showFloatDateAt(int position, MediaMessageData data) {
        View firstView = layoutManager.findViewByPosition(position);
        if (firstView == null) {
            Logger.get().d("BaseMediaListFragment", "firstView is null");
            return;
        }

        updateFloatDate(data);

        // 当header被滑出顶部的时候，重置y坐标为0
        if (firstView.getY() <= 0.0f && floatDateView.getY() != 0.0f) {
            floatDateView.setY(0.0f);
        }
    }

    public final void setAllStarred(boolean starred) {
        if (isCacheEmpty()) {
            return;
        }

        for (MediaMessageData data : mediaCache.get(listKey)) {
            data.setStarMessage(starred);
        }
    }

    /**
     * Shows a page from the view model: the first page replaces the list (or shows the empty
     * view), a further page is appended and ends the load-more; an empty further page ends paging.
     */
    public void onRefreshData(RefreshData<MediaMessageData> refreshData) {
        if (refreshData == null || adapter == null) {
            return;
        }
        List<MediaMessageData> data = refreshData.getData();
        if (refreshData.getState() == RefreshData.LOAD_MORE) {
            refreshLayout.finishLoadMore();
            if (data == null || data.isEmpty()) {
                refreshLayout.setEnableLoadMore(false);
                return;
            }
            adapter.appendData(data);
        } else {
            if (data == null || data.isEmpty()) {
                adapter.getDataList().clear();
                adapter.notifyDataSetChanged();
                showEmptyView(true);
                return;
            }
            showEmptyView(false);
            // The first row of a new page sets the floating date and inflates it on the first
            // load, after which updateFloatDateView starts tracking.
            adapter.setDataList(data);
            updateFloatDate(data.get(0));
        }
        // Every page shown hands the adapter's full list to the delete model, keeping it in step
        // with what is displayed.
        syncDataListToViewModel();
    }
}
