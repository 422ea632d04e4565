/*
 * An overlay panel that shows either a grid of shortcut items (in work chat mode) or a buy-package
 * layout (in other modes). initViews inflates the content into the panel at construction and wires
 * up the dismiss button, taps on the panel itself and the view-mode text. refresh rebuilds items
 * from the chat mode and the business visibility flags, then builds a new grid manager, adapter
 * and spacing decoration around them. show and dismiss only toggle visibility, and dismiss also
 * notifies its listener. Item taps and view-mode taps go out through OnMoreItemClickListener.
 */
package com.qualatec.im.main.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.im.business.BusinessConfig;
import com.qualatec.im.main.R;
import com.qualatec.im.model.business.TabVisible;
import com.qualatec.imkit.widget.decoration.GridSpacingItemDecoration;
import com.qualatec.protocol.common.model.UserChatMode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import morepanel.MoreItem;

import morepanelitem.CalendarItem;
import morepanelitem.ManageItem;
import morepanelitem.MeetsItem;
import morepanelitem.TodoItem;

import java.util.ArrayList;
import java.util.List;


public class MainMorePanel extends FrameLayout implements View.OnClickListener {

    public View dismissButton;
    public OnDismissListener dismissListener;
    /**
     * Read only in setupList, so a new value from setSpanCount takes effect at the next refresh.
     */
    public int spanCount = 5;
    public RecyclerView actionsList;
    public BaseQuickAdapter adapter;
    /**
     * Created once in initViews and never replaced. updateItems refills this same list, and
     * setupList builds each adapter from it.
     */
    public List<MoreItem> items;
    public OnMoreItemClickListener moreItemClickListener;

    public TextView dialogTitle;

    public ConstraintLayout buyPackageLayout;

    public TextView viewModeText;

    public MainMorePanel(@NonNull Context context) {
        super(context);
        initViews();
    }

    public MainMorePanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MainMorePanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    // 根据当前模式设置弹框的内容显隐（工作模式下显示标题和列表，否则显示购买套餐布局）
    private void setContentVisibleByMode(boolean isWorkMode) {
        if(isWorkMode) {
            dialogTitle.setVisibility(VISIBLE);
            actionsList.setVisibility(VISIBLE);
            buyPackageLayout.setVisibility(GONE);
        } else {
            dialogTitle.setVisibility(GONE);
            actionsList.setVisibility(GONE);
            buyPackageLayout.setVisibility(VISIBLE);
        }
    }

    public MainMorePanel setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    /**
     * updateItems refills the list in work mode, so the result here is a rebuild, not an empty
     * grid. In other modes the list stays empty. adapter is set only by setupList, so refresh must
     * have run before this call.
     */
    public void clearItems() {
        items.clear();
        updateItems();
        adapter.notifyDataSetChanged();
    }

    /**
     * Hides first, then notifies, so the listener already sees isShowing() as false.
     */
    public void dismiss() {
        setVisibility(GONE);
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public void setOnMoreItemClickListener(OnMoreItemClickListener listener) {
        moreItemClickListener = listener;
    }

    public void setupList() {
        // A new manager and adapter are made on every call. The click listener set on the previous
        // adapter is dropped along with it.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        adapter = new MainMorePanelAdapter(items);
        actionsList.setLayoutManager(layoutManager);
        actionsList.setAdapter(adapter);
        // Walks backwards so that removing a decoration does not shift indexes not yet visited.
        // Removing earlier spacing decorations keeps repeated refreshes from stacking extra
        // spacing.
        for (int i = actionsList.getItemDecorationCount() - 1; i >= 0; i--) {
            if (actionsList.getItemDecorationAt(i) instanceof GridSpacingItemDecoration) {
                actionsList.removeItemDecorationAt(i);
            }
        }
        actionsList.addItemDecoration(new GridSpacingItemDecoration(spanCount, 31, false));

        // position indexes items directly, which holds because the adapter was just built from
        // items in the same order.
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
            if(moreItemClickListener != null) {
                moreItemClickListener.onMoreItemClick(items.get(position), position);
            }
        });
    }

    public final void initViews() {
        // Attaching to this layout makes the inflated children its descendants, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.main_tab_more_panel, this,true);
        dismissButton = findViewById(R.id.more_btn_dismiss);
        dismissButton.setOnClickListener(this);

        // A tap on the panel outside any child that consumes it dismisses the panel, the same as
        // the dismiss button.
        setOnClickListener(this::onDismissClick);
        actionsList = (RecyclerView) findViewById(R.id.actions_list);
        items = new ArrayList<>();

        dialogTitle = findViewById(R.id.more_dialog_title);
        buyPackageLayout = findViewById(R.id.layout_buy_package);
        viewModeText = findViewById(R.id.tv_view_mode);
        viewModeText.setOnClickListener(this::onViewModeClick);

    }

    public int getItemCount() {
        return items.size();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the dismiss button uses this listener. The panel and view-mode text use method
        // references, so other ids fall through to tracking only.
        if (view.getId() == R.id.more_btn_dismiss) {
            dismiss();
        }
        // Both dismiss paths report the click to the analytics helper after handling it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onDismissClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onViewModeClick(View view) {
        if(moreItemClickListener != null){
            moreItemClickListener.onViewModeClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 刷新面板
     * 更新数据 并更新到adapter
     */
    public void refresh() {
        // Items are rebuilt before setupList so the new adapter is created from the updated list.
        updateItems();
        setupList();
    }

    public final void updateItems() {
        // 根据用户模式显示不同内容
        UserChatMode userChatMode = UserChatModeManager.getInstance().getUserChatMode();
        // In non-work modes items is not cleared; the grid is hidden instead.
        if(userChatMode == UserChatMode.USER_CHAT_MODE_WORK) {
            setContentVisibleByMode(true);
            items.clear();
            // Meetings are shown only if their tab is visible and they are not moved to drive.
            boolean isShowMeets = BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_MEETS) &&
                    !BusinessConfig.getInstance().isNeedMoveMeetingToDrive();
            boolean isShowCalendar = BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_CALENDAR);
            boolean isShowTodo = BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_TODO);

            if(isShowMeets){
                items.add(new MeetsItem());
            }

            if(isShowCalendar){
                items.add(new CalendarItem());
            }
            
            if(isShowTodo){
                items.add(new TodoItem());
            }

            // 显示会议、日历或待办中任一项时，才添加管理入口
            if(isShowMeets || isShowCalendar || isShowTodo) {
                // ManageItem always comes last. For example, with only the calendar visible the
                // list is [CalendarItem, ManageItem]; with none visible it stays empty.
                items.add(new ManageItem());
            }
        } else {
            setContentVisibleByMode(false);
        }
    }

    public void show() {
        // Recomputes the visibility of the title, grid and buy-package layout only, without
        // rebuilding items. Call refresh to pick up a changed item set.
        UserChatMode userChatMode = UserChatModeManager.getInstance().getUserChatMode();
        setContentVisibleByMode(userChatMode == UserChatMode.USER_CHAT_MODE_WORK);
        setVisibility(VISIBLE);
    }

    public interface OnMoreItemClickListener {
        // 点击加号弹框中某个item
        void onMoreItemClick(@NonNull MoreItem item, int position);

        // 点击加号弹框底部的查看模式按钮
        void onViewModeClick();
    }

    public interface OnDismissListener {
        void onDismiss(View v);
    }
}
