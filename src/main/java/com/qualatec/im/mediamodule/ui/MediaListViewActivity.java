/*
 * Shows one conversation's media, links and files as three tabbed pages that share a multi-select
 * edit mode. The static starter packs the conversation keys into an Intent, and onCreate reads
 * them back and gives the same arguments to every page. Edit mode follows the view model's
 * LiveData: turning it on slides an action bar into the title bar, and its buttons route through
 * MediaActionHandler back to onEditActionSelected. Forward goes to the view model, delete builds a
 * confirmation dialog from the MediaSelectionManager selection, and other actions go to every
 * page. A forward result on the "forward_result" bus, the edit back button or a system back press
 * leaves edit mode and clears every page's selection.
 */
package com.qualatec.im.mediamodule.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.utils.NoScrollLinearLayoutManager;
import com.qualatec.im.adapter.CommonFragmentAdapter;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.mediamodule.adapter.MediaListEditModeAdapter;
import com.qualatec.im.mediamodule.edit.entity.MediaItemEditActionEntity;
import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.im.mediamodule.viewmodel.MediaItemLongClickViewModel;
import com.qualatec.im.util.MessageRecallUtils;
import com.qualatec.im.widget.rtlviewpager.RtlViewPager;
import com.qualatec.im.widget.tablayout.TabLayout;
import com.qualatec.protocol.common.interf.OnBackPressedInterceptor;
import com.qualatec.protocol.forward.model.ForwardMessageResultBean;
import com.qualatec.widget.model.MaterialDialogItem;
import com.qualatec.widget.title.custom.CustomTitleMenuTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import bus.LiveDataBus;
import dialogs.DialogBuilder;
import media.edit.MediaActionHandler;
import media.edit.MediaSelectionManager;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import media.action.MediaAction;

import app.hook.SafeInvoker;

public class MediaListViewActivity extends BaseActivity {

    public String title;
    public Conversation.ConversationType conversationType;
    public String targetId;
    public String channelId;
    public OnBackPressedInterceptor backPressedInterceptor;

    public RtlViewPager mediaPager;
    public TabLayout tabLayout;
    public CustomTitleMenuTitleBar titleBar;
    public View editModeBar;
    public TextView selectCountView;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public MediaItemLongClickViewModel longClickViewModel;
    public MediaListEditModeAdapter editModeAdapter;
    public Observer<ForwardMessageResultBean> forwardResultObserver;

    /**
     * The extra keys written here must match the ones initData reads; the conversation type
     * travels as a Serializable extra.
     */
    public static void start(Activity activity, String title,
                             Conversation.ConversationType conversationType, String targetId, String channelId) {
        Intent intent = new Intent(activity, MediaListViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", conversationType);
        intent.putExtra("targetId", targetId);
        intent.putExtra("channelId", channelId);
        SafeInvoker.safeStartActivity(activity, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_view);
        longClickViewModel = new ViewModelProvider(this).get(MediaItemLongClickViewModel.class);
        initData();
        initView();
        setupFragments();
        observeViewModel();
        // The interceptor is kept in a field so that the same instance can be removed in
        // onDestroy.
        backPressedInterceptor = this::handleBackPressed;
        addOnBackPressedInterceptor(backPressedInterceptor);
        // The observer is registered with observeForever, so it is not tied to this activity's
        // lifecycle and onDestroy has to remove it by hand.
        registerForwardResultListener();
        setupSharedElementCallback();
    }

    private void setupSharedElementCallback() {
        // The exit callback lets the visible page supply the views that a returning shared-element
        // transition animates back into.
        setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                // If the pager or its adapter is not set up yet, the default mapping is used.
                if (mediaPager == null || mediaPager.getAdapter() == null) {
                    super.onMapSharedElements(names, sharedElements);
                    return;
                }
                // The casts rely on the pager adapter being a FragmentPagerAdapter and on every
                // page being a BaseMediaListFragment, as setupFragments arranges.
                BaseMediaListFragment fragment = (BaseMediaListFragment) ((FragmentPagerAdapter) mediaPager.getAdapter())
                        .getItem(mediaPager.getCurrentItem());
                fragment.findMessageView(names, sharedElements);
            }
        });
    }

    private void initData() {
        title = getIntent().getStringExtra("title");
        // This is null if the extra was never set.
        conversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("type");
        targetId = getIntent().getStringExtra("targetId");
        channelId = getIntent().getStringExtra("channelId");
        // A missing or empty title falls back to the string resource.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.beem_private_chat_setings_media);
        }
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleName(title);
        titleBar.setBackBtnClickListener(this::onBackClick);
        tabLayout = findViewById(R.id.tl_header);
        mediaPager = findViewById(R.id.vp_media_pager);
    }

    private void setupFragments() {
        // After the activity is recreated, the FragmentManager already holds the pages, and
        // reusing them keeps the pager and the fragments list on the same instances. The new
        // fallback instance is built either way and dropped if a match is found.
        BaseMediaListFragment mediaFragment = restoredOrNew(MediaImageListFragment.class, new MediaImageListFragment());
        BaseMediaListFragment linkFragment = restoredOrNew(MediaLinkListFragment.class, new MediaLinkListFragment());
        BaseMediaListFragment fileFragment = restoredOrNew(MediaFileListFragment.class, new MediaFileListFragment());
        // One Bundle instance is shared as the arguments of all three pages.
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", conversationType);
        bundle.putString("targetId", targetId);
        bundle.putString("channelId", channelId);
        linkFragment.setArguments(bundle);
        mediaFragment.setArguments(bundle);
        fileFragment.setArguments(bundle);
        // The order of the list sets the page order, 0 media, 1 links and 2 files, and it must
        // stay aligned with tabTitles below.
        fragments.add(mediaFragment);
        fragments.add(linkFragment);
        fragments.add(fileFragment);
        String[] tabTitles = new String[]{getString(R.string.beem_media), getString(R.string.beem_links), getString(R.string.beem_media_file)};
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mediaPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive whichever one is shown.
        mediaPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(mediaPager, true);
        mediaPager.setCurrentItem(0);
    }

    /**
     * Matching uses exact class equality, so subclasses do not match, and the first fragment of
     * that class is returned.
     */
    private BaseMediaListFragment restoredOrNew(Class<? extends BaseMediaListFragment> cls,
                                                BaseMediaListFragment fallback) {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != null && f.getClass() == cls) {
                return (BaseMediaListFragment) f;
            }
        }
        return fallback;
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (data != null) {
            BaseMediaListFragment fragment = (BaseMediaListFragment) ((FragmentPagerAdapter) mediaPager.getAdapter())
                    .getItem(mediaPager.getCurrentItem());
            fragment.setPendingBundle(new Bundle(data.getExtras()));
        }

    }

    @Override
    public void onBackPressed() {
        if (interceptorOnBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Each page's selection is cleared without an action first. True is returned only when edit
     * mode was active and the view model reports that it consumed the back press; otherwise the
     * normal back handling runs.
     */
    public final boolean handleBackPressed() {
        applyActionToFragments(false, null);
        if (handleEditModeBack()) {
            return true;
        }
        return false;
    }

    private boolean handleEditModeBack() {
        boolean handled = false;
        // The bar is hidden before the view model is asked whether leaving edit mode consumes the
        // event.
        if (longClickViewModel != null && longClickViewModel.isTitleEditMode()) {
            switchEditMode(false);
            handled = longClickViewModel.interceptorBackPressedExitEditMode();
        }
        return handled;
    }

    private void onEditModeChanged(Boolean isEdit) {
        switchEditMode(isEdit);
    }

    private void notifyEditAdapterChanged() {
        if (Objects.nonNull(editModeAdapter)) {
            editModeAdapter.notifyDataSetChanged();
        }
    }

    private void switchEditMode(boolean isEdit) {
        if (isEdit) {
            showEditMode();
        } else {
            hideEditMode();
        }
    }

    /**
     * The order is to leave edit mode first and then clear every page's selection.
     */
    public final void exitEditMode() {
        handleEditModeBack();
        applyActionToFragments(false, null);
    }

    /**
     * Forward and delete are handled here and never reach the pages. Any other action is passed to
     * every page, whose selection is then cleared.
     */
    public final void handleEditAction(MediaAction action) {
        if (action == MediaAction.FORWARD_ACTION) {
            longClickViewModel.forwardMessage(this);
            return;
        }
        if (action == MediaAction.DELETE_ACTION) {
            deleteSelectedMessages();
            return;
        }
        applyActionToFragments(true, action);
    }

    /**
     * Each page optionally receives the action and then always has its selection cleared. The
     * action may be null when notifyAction is false, because it is not passed on then.
     */
    public final void applyActionToFragments(boolean notifyAction, MediaAction action) {
        for (Fragment fragment : fragments) {
            if (notifyAction) {
                BaseMediaListFragment mediaListFragment = (BaseMediaListFragment) fragment;
                mediaListFragment.onEditAction(action);
            }
            BaseMediaListFragment mediaListFragment = (BaseMediaListFragment) fragment;
            mediaListFragment.clearSelection();
        }
    }

    public final void updateSelectCount() {
        // Nothing is updated until ensureEditModeBar has inflated the bar and found the count
        // view.
        if (Objects.isNull(editModeBar) || Objects.isNull(selectCountView)) {
            return;
        }
        // The count is read from the MediaSelectionManager singleton, not from the LiveData value
        // that triggered the update.
        int count = MediaSelectionManager.getInstance().getMediaCount();
        selectCountView.setText(String.valueOf(count));
    }

    public final void showEditMode() {
        // The bar is inflated the first time only, then attached to the title bar before it
        // animates in. Both listener callbacks stop the title bar's animator.
        ensureEditModeBar();
        titleBar.addMenuView(editModeBar);
        titleBar.startEditAnimation(getPadView(), editModeBar, false, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                titleBar.cancelAnimator();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                titleBar.cancelAnimator();
            }
        });
        updateSelectCount();
    }

    public final void hideEditMode() {
        // The bar stays attached until the revert animation ends or is cancelled, and only then is
        // it removed from the title bar.
        titleBar.startRevertAnimation(getPadView(), editModeBar, false, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                titleBar.cancelAnimator();
                titleBar.removeMenuView(editModeBar);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                titleBar.cancelAnimator();
                titleBar.removeMenuView(editModeBar);
            }
        });
    }

    public final void registerForwardResultListener() {
        // getForwardResultObserver hands back the same instance each time, so onDestroy can remove
        // exactly this registration.
        LiveDataBus.get().with("forward_result", ForwardMessageResultBean.class)
                .observeForever(getForwardResultObserver());
    }

    /**
     * The bean's contents are ignored, so any result posted on the bus leaves edit mode.
     */
    public final void onForwardResult(ForwardMessageResultBean bean) {
        exitEditMode();
    }

    /**
     * For example, FORWARD_ACTION and DELETE_ACTION give false and every other action gives true.
     * Those two leave edit mode later: forward when its result arrives and delete when a dialog
     * option is picked.
     */
    public final boolean shouldExitEditMode(MediaAction action) {
        return action != MediaAction.FORWARD_ACTION && action != MediaAction.DELETE_ACTION;
    }

    /**
     * The "delete for everyone" item is added only when the caller found every selected message
     * recallable. With it there are three items, which are stacked; without it there are two, side
     * by side. Cancel only dismisses the dialog, so edit mode and the selection remain.
     */
    public final void showDeleteDialog(boolean canDeleteForEveryone, int count,
                                       final List<Message> messages) {
        List<MaterialDialogItem> items = new ArrayList<>();
        if (canDeleteForEveryone) {
            items.add(new MaterialDialogItem(getString(R.string.beem_conversation_delete_everyone_with_count, count))
                    .setOnItemClick((dialog, isChecked, data) -> {
                        // Edit mode is left before deleting; the messages list was already built
                        // by the caller as its own list.
                        exitEditMode();
                        MessageRecallUtils.deleteOrRecallMessages(MediaListViewActivity.this, messages, true);
                        dialog.dismiss();
                        return null;
                    }));
        }
        items.add(new MaterialDialogItem(getString(R.string.beem_conversation_delete_me_with_count, count))
                .setOnItemClick((dialog, isChecked, data) -> {
                    exitEditMode();
                    MessageRecallUtils.deleteOrRecallMessages(MediaListViewActivity.this, messages, false);
                    dialog.dismiss();
                    return null;
                }));
        items.add(new MaterialDialogItem(getString(R.string.baselib_cancel)).setOnItemClick((dialog, isChecked, data) -> {
            dialog.dismiss();
            return null;
        }));
        // Fewer than three items are laid out side by side, otherwise stacked
        DialogBuilder.Companion.create(0)
                .setTitle(getString(R.string.beem_conversation_ask_delete_message_tips),
                        16, R.color.common_widget_color_1A1A1A_night_FFFFFF)
                .setOrientation(items.size() < 3 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL)
                .setItems(items).build().show(getSupportFragmentManager(), "delete Message dialog");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The interceptor and the forever-observer outlive the activity unless they are removed
        // here; any running title-bar animation is stopped too.
        removeOnBackPressedInterceptor(backPressedInterceptor);
        if (titleBar != null) {
            titleBar.cancelAnimator();
        }
        if (Objects.nonNull(forwardResultObserver)) {
            LiveDataBus.get().with("forward_result", ForwardMessageResultBean.class)
                    .removeObserver(forwardResultObserver);
        }
    }

    public final void deleteSelectedMessages() {
        // An empty selection just leaves edit mode and no dialog is shown.
        List<MediaMessageData> sortList = MediaSelectionManager.getInstance().getMediaList();
        if (sortList.isEmpty()) {
            exitEditMode();
            return;
        }
        List<Message> messages = new ArrayList<>();
        // The flag starts true, and the first non-recallable message turns it false for good,
        // which stops further checks. For example, with three messages where the second cannot be
        // recalled, only the first two are checked, the flag ends false, and the dialog offers
        // "delete for me" with count 3.
        boolean canDeleteForEveryone = true;
        for (MediaMessageData data : sortList) {
            Message msg = data.getMessage();
            if (canDeleteForEveryone) {
                canDeleteForEveryone = MessageRecallUtils.isMessageRecallable(msg);
            }
            messages.add(data.getMessage());
        }
        showDeleteDialog(canDeleteForEveryone, sortList.size(), messages);
    }

    public final void handleEditActionEntity(MediaItemEditActionEntity entity) {
        // A null entity is ignored.
        if (entity == null) {
            return;
        }
        // The singleton handler's callback is set again on every call, so the chosen action comes
        // back to this activity through onEditActionSelected.
        MediaActionHandler.getInstance()
                .setCallback(this::onEditActionSelected)
                .handleEditAction(entity);
    }

    public final void observeViewModel() {
        // Both observers are bound to this activity's lifecycle and are removed automatically.
        longClickViewModel.getIsEditMode().observe(this, this::onEditModeChanged);
        longClickViewModel.getSelectCount().observe(this, this::onSelectCountChanged);
    }

    public final void ensureEditModeBar() {
        // Only the first call builds the bar, the adapter and the action list. Later calls reuse
        // them, so the actions reflect the conversationType that was set at that time.
        if (editModeBar == null) {
            editModeBar = LayoutInflater.from(this).inflate(R.layout.common_business_conversation_title_edit_mode_bar, null);
            if (Objects.isNull(editModeAdapter)) {
                editModeAdapter = new MediaListEditModeAdapter(this);
            }
            ImageView backBtn = editModeBar.findViewById(R.id.edit_mode_back_btn);
            backBtn.setImageResource(R.drawable.common_business_ic_title_edit_back);
            backBtn.setOnClickListener(this::onEditBackClick);
            selectCountView = editModeBar.findViewById(R.id.select_count);
            RecyclerView rv = editModeBar.findViewById(R.id.edit_mode_recycler_btn);
            // The row is horizontal with stackFromEnd set, so the action buttons line up toward
            // the end of the row.
            RecyclerView.LayoutManager layoutManager = new NoScrollLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
            rv.setLayoutManager(layoutManager);
            editModeAdapter.setItemClickListener(this::handleEditActionEntity);
            editModeAdapter.setActionEntities(MediaSelectionManager.getInstance().getActionsForType(conversationType));
            rv.setAdapter(editModeAdapter);
        }
    }

    @SensorsDataInstrumented
    public final void onEditBackClick(View view) {
        exitEditMode();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onEditActionSelected(MediaAction action) {
        // For actions other than forward and delete, the pages have already been notified and
        // cleared by this point, and edit mode is then left here.
        handleEditAction(action);
        if (shouldExitEditMode(action)) {
            handleEditModeBack();
        }
    }

    public final void onSelectCountChanged(Integer integer) {
        // The Integer value itself is unused; the adapter is rebound and the count is re-read from
        // the selection manager.
        notifyEditAdapterChanged();
        updateSelectCount();
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Calling finish() directly skips onBackPressed, so the back-press interceptor does not
        // run for this button.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private Observer<ForwardMessageResultBean> getForwardResultObserver() {
        // The observer is created once and the same instance is returned on every call.
        if (Objects.isNull(forwardResultObserver)) {
            forwardResultObserver = this::onForwardResult;
        }
        return forwardResultObserver;
    }

}
