/*
 * Builds the sticker tab of an emoji panel: it inflates the tab layout off the main thread, sets
 * up a four-column grid of the user's stickers and keeps that grid in step with a LiveData list
 * read from the local database. Each non-empty list is shown with a fixed "add" cell first,
 * followed by the stored stickers. An empty list hides the grid and shows a standalone add button
 * instead. Adapter callbacks send a tapped sticker as a StickerMessage to the current
 * conversation, open a delete dialog backed by the view model, or open a sticker list dialog.
 * Scrolling the grid hides or shows the emoji selection bar in the parent layout, and the hosting
 * Activity serves as the lifecycle owner for every observer.
 */
package com.qualatec.im.conversation.emoticon.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.emoticon.sticker.bean.DeleteStickerResult;
import com.qualatec.im.conversation.emoticon.sticker.viewmodel.StickerBrowseViewModel;
import com.qualatec.im.db.dbentity.StickImageEntity;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.ReferMessageHelper;
import com.qualatec.imkit.widget.decoration.GridSpacingItemDecoration;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.StickerMessage;

import app.conversation.state.CurrentConversation;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import app.util5.AppContext;
import app.util5.AppInfo;
import app.util5.DensityUtils;
import app.util5.NetworkUtils;
import util.ToastUtils;

import listener.StickerActionListener;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.IRongCallback;

import java.io.File;
import java.util.ArrayList;

public class StickerPage implements View.OnClickListener {
    /**
     * Emoji layout root that holds emoji_select_bar_layout, whose visibility the scroll listener
     * and the data observer both change.
     */
    private final ViewGroup parentView;
    /**
     * Downward dy that one scroll event must exceed before the emoji bar is hidden; it is 0 until
     * data arrives, 20 for lists of at most 12 cells and 0 for longer ones.
     */
    private int scrollThreshold;
    private StickerPagerAdapter adapter;
    /**
     * The list last shown in the grid, which the diff callback reads as the old list, so it is
     * replaced only after a diff has been dispatched.
     */
    private ArrayList<StickImageEntity> stickers;
    private StickerDiffCallback diffCallback;
    private DiffUtil.DiffResult diffResult;
    private View containerView;
    private TextView addStickerButton;
    private RecyclerView recyclerView;
    private StickerDeleteDialog deleteDialog;
    private StickerListDialog listDialog;
    /**
     * Expected to be an AppCompatActivity, because it is cast to one for the lifecycle owner and
     * the fragment manager.
     */
    private Context context;
    private StickerBrowseViewModel viewModel;
    private GridLayoutManager layoutManager;
    /**
     * Placeholder with the fixed id "add stick", put at position 0 of every non-empty list; the
     * stable id lets the diff match it as the same item across updates.
     */
    private StickImageEntity addEntity;

    /**
     * Fills stickers and addEntity before the Activity check, so both are non-null even when
     * construction stops early; if it stops, no view model exists and nothing is inflated, and
     * getRootView keeps returning null.
     */
    public StickerPage(@NonNull ViewGroup root, Context context, @NonNull ViewGroup pagerBody) {
        //retain emoji layout reference
        this.parentView = root;
        this.context = context;
        this.stickers = new ArrayList<>();
        //create add sticker entity
        this.addEntity = new StickImageEntity();
        this.addEntity.setId("add stick");
        //bind viewmodel
        if (context == null  || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
            Logger.get().e("StickerPage", "StickerPage init error !!!");
            return;
        }
        // create() on the factory builds a new instance directly instead of going through an
        // owner's ViewModelStore, so each StickerPage has its own view model.
        this.viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(AppContext.getInstance().getApplication()).create(StickerBrowseViewModel.class);
        //inflate sticker layout
        inflateStickerPage(context, pagerBody);
    }

    /**
     * Inflation runs on a background thread, and every view field, the adapter and the layout
     * manager stay null until onInflateFinished runs on the main thread.
     */
    private void inflateStickerPage(Context mContext, ViewGroup pagerBody) {
        new AsyncLayoutInflater(mContext)
                .inflate(R.layout.rc_ext_sticker_tab_container,
                        pagerBody, new AsyncLayoutInflater.OnInflateFinishedListener() {
                            @Override
                            public void onInflateFinished(@NonNull View view, int resId, @Nullable ViewGroup parent) {
                                if (mContext == null) {
                                    UmbrellaLog.d(1, LogTag.COMMON_E, "ver|className|methodName|dec", AppInfo.getAppVersionName(), StickerPage.class.getSimpleName(), "onInflateFinished", "mContext is null!");
                                    return;
                                }
                                containerView = view;
                                recyclerView = containerView.findViewById(R.id.rc_sticker_view_pager);
                                addStickerButton = containerView.findViewById(R.id.tv_add_sticker_button);
                                // Clicks on the standalone add button arrive in onClick below.
                                addStickerButton.setOnClickListener(StickerPage.this);
                                //init adapter
                                adapter = new StickerPagerAdapter(mContext, new StickerActionListener() {
                                    @Override
                                    public void onDeleteStickerRequested(StickImageEntity entity) {
                                        showDeleteDialog(entity);
                                    }

                                    @Override
                                    public void onStickerSend(StickImageEntity entity) {
                                        StickerMessage content = null;
                                        // Without a local file the message carries no local URI
                                        // and the sticker is handed to the downloader's
                                        // cacheRemote, so the remote URI set next is the only
                                        // source the message has.
                                        if (entity.getLocalUrl() == null) {
                                            content = StickerMessage.obtain(null);
                                            StickerDownloader.getInstance().cacheRemote(entity);
                                        } else {
                                            Uri uri = Uri.fromFile(new File(entity.getLocalUrl()));
                                            content = StickerMessage.obtain(uri);
                                        }
                                        content.setRemoteUri(Uri.parse(entity.getUrl()));
                                        CurrentConversation currentConversation = CurrentConversation.INSTANCE;
                                        MessageExtraUtils.attachConversationTitle(content, currentConversation.getTitle());
                                        // The target is whatever conversation CurrentConversation
                                        // holds at the moment of the tap, not at the moment the
                                        // page was built.
                                        Message message = Message.obtain(currentConversation.getTargetId(), currentConversation.getType(), currentConversation.getChannelId(), content);
                                        ReferMessageHelper.INSTANCE.sendReferMessage(message);
                                        // Each send callback only logs, so a failed send gives the
                                        // user no feedback from this page.
                                        IMCenter.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
                                            @Override
                                            public void onAttached(Message message) {
                                                Logger.get().d("sticker message attach", message.toString());
                                            }

                                            @Override
                                            public void onSuccess(Message message) {
                                                Logger.get().d("sticker message success", message.toString());
                                            }

                                            @Override
                                            public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
                                                Logger.get().d("sticker message error", errorInfo.toString());
                                            }

                                            @Override
                                            public void onProgress(Message message, int i) {
                                                Logger.get().d("sticker message onProgress", message.toString());
                                            }

                                            @Override
                                            public void onCanceled(Message message) {
                                                Logger.get().d("sticker message onCanceled", message.toString());
                                            }
                                        });
                                    }

                                    @Override
                                    public void onAddStickerRequested() {
                                        showStickerList();
                                    }
                                });

                                //init RecyclerView
                                layoutManager = new GridLayoutManager(mContext, 4);
                                recyclerView.setLayoutManager(layoutManager);
                                //GridSpacingItemDecoration(spanCount, spacing, includeEdge)
                                recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(12.0F), true));
                                recyclerView.setAdapter(adapter);

                                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                        super.onScrolled(recyclerView, dx, dy);
                                        // A positive dy means the list moved toward its end. With
                                        // a threshold of 20, a dy of 15 changes nothing and a dy
                                        // of 25 hides the bar; with 0, any positive dy hides it,
                                        // and any negative dy shows it again.
                                        if (dy > scrollThreshold) {
                                            RelativeLayout layoutEmoji = parentView.findViewById(R.id.emoji_select_bar_layout);
                                            layoutEmoji.setVisibility(View.GONE);
                                        } else if (dy < 0) {
                                            RelativeLayout layoutEmoji = parentView.findViewById(R.id.emoji_select_bar_layout);
                                            layoutEmoji.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                    }
                                });


                                diffCallback = new StickerDiffCallback();
                                if (viewModel != null) {
                                    // The resource from this request is ignored here; the grid
                                    // content comes only from the database LiveData observed next.
                                    viewModel.requestUserSelfAllSticker().observe((AppCompatActivity) mContext, resource -> {

                                    });
                                    viewModel.getLocalStickerFromDb().observe((AppCompatActivity) mContext, entities -> {
                                        // A null list and an empty list are handled the same way,
                                        // and stickers is left unchanged in that case.
                                        if (entities == null || entities.isEmpty()) {
                                            recyclerView.setVisibility(View.INVISIBLE);
                                            addStickerButton.setVisibility(View.VISIBLE);
                                        } else {
                                            recyclerView.setVisibility(View.VISIBLE);
                                            addStickerButton.setVisibility(View.INVISIBLE);
                                            // add add sticker icon
                                            ArrayList<StickImageEntity> data = new ArrayList<>();
                                            // The placeholder goes first, so adapter position 0 is
                                            // always the add cell whenever the grid is shown.
                                            data.add(addEntity);
                                            data.addAll(entities);
                                            // Order matters: the adapter takes the new list first
                                            // so the callback's new side reads it, while stickers
                                            // still holds the old list; swapping these steps would
                                            // compare the new list with itself and produce no
                                            // updates. Moves are detected because detectMoves is
                                            // true.
                                            adapter.setData(data);
                                            diffResult = DiffUtil.calculateDiff(diffCallback, true);
                                            diffResult.dispatchUpdatesTo(adapter);
                                            stickers.clear();
                                            stickers.addAll(data);
                                            // The count includes the add cell, so 12 means at most
                                            // 11 stored stickers; such short lists may not scroll,
                                            // so the bar is shown outright.
                                            if (stickers.size() <= 12) {
                                                scrollThreshold = 20;
                                                //show emoji select layout
                                                RelativeLayout layoutEmoji = parentView.findViewById(R.id.emoji_select_bar_layout);
                                                if (layoutEmoji != null) {
                                                    layoutEmoji.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                scrollThreshold = 0;
                                            }
                                        }

                                    });
                                }
                            }
                        });
    }

    /**
     * Compares stickers, as the old list, with the adapter's current contents, as the new list,
     * reading both outer fields at call time, so results hold only while calculateDiff runs inside
     * the observer.
     */
    class StickerDiffCallback extends DiffUtil.Callback {


        @Override
        public int getNewListSize() {
            if (adapter != null) {
                return adapter.getItemCount();
            }
            return 0;
        }

        @Override
        public int getOldListSize() {
            if (stickers != null) {
                return stickers.size();
            }
            return 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            StickImageEntity oldItem = stickers.get(oldItemPosition);
            StickImageEntity newItem = adapter.getSticker(newItemPosition);
            // Items are matched by id, and a matched item is rebound when its URL has changed.
            return TextUtils.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            StickImageEntity oldItem = stickers.get(oldItemPosition);
            StickImageEntity newItem = adapter.getSticker(newItemPosition);
            return TextUtils.equals(oldItem.getUrl(), newItem.getUrl());
        }
    }

    /**
     * Does nothing when no list dialog is open, including after onDismiss has cleared the field.
     */
    public void dismissStickerList() {
        if (listDialog != null && listDialog.getDialog() != null && listDialog.getDialog().isShowing()) {
            listDialog.dismiss();
        }
    }

    /**
     * show sticker delete dialog
     */
    private void showDeleteDialog(StickImageEntity entity) {
        // A new dialog is made for each request and replaces any earlier one in the field.
        deleteDialog = new StickerDeleteDialog();
        deleteDialog.setListener(new StickerDeleteDialog.StickerDeleteListener() {
            @Override
            public void onDeleteClick() {
                // Without a network the dialog stays open and only a toast is shown.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.show(R.string.kit_sticker_del_fail_tip);
                    return;
                }
                if (viewModel != null) {
                    // Each tap adds another observer tied to the Activity's lifecycle; only a
                    // SUCCESS status closes the dialog, and other statuses leave it open.
                    viewModel.deleteSticker(entity.getId()).observe((AppCompatActivity) context, new Observer<Resource<DeleteStickerResult>>() {
                        @Override
                        public void onChanged(Resource<DeleteStickerResult> resource) {
                            if (resource.status == Status.SUCCESS) {
                                deleteDialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
        deleteDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "stickerDeleteFragment");
    }

    /**
     * show sticker list to add stick
     */
    private void showStickerList() {
        // Without a live Activity there is no fragment manager to show the dialog, so the request
        // is dropped.
        if (context == null || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
            return;
        }
        listDialog = new StickerListDialog();
        // On dismiss the window goes back to SOFT_INPUT_ADJUST_RESIZE, FALSE is posted on
        // "key_add_sticker", and the field is cleared so dismissStickerList ignores the closed
        // dialog.
        listDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (context != null  && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    Window window = ((Activity) context).getWindow();
                    if (window != null) {
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }
                bus.LiveDataBus.get().with("key_add_sticker").post(Boolean.FALSE);
                listDialog = null;
            }
        });
        // TRUE is posted before the dialog is shown and pairs with the FALSE posted when it is
        // dismissed.
        bus.LiveDataBus.get().with("key_add_sticker").post(Boolean.TRUE);
        listDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "stickerList");
    }

    @Override
    public void onClick(View view) {
        // Only the add button is registered with this listener, and it opens the same list dialog
        // as the grid's add cell.
        if (view.getId() == R.id.tv_add_sticker_button) {
            showStickerList();
        }
    }


    /**
     * Returns null until asynchronous inflation has finished, and always returns null when the
     * constructor stopped early.
     */
    public View getRootView() {
        return containerView;
    }
}
