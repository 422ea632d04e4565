/*
 * Shows a profile card in an offline state. Once the views are looked up, the detail rows are
 * hidden, the three talk buttons are disabled and a placeholder avatar is set. The toolbar height
 * follows the card flag, both when the fragment initialises and on every later setCardFlag call.
 */
package com.qualatec.contact.kit.contactbook.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.qualatec.contact.kit.R;
import com.qualatec.widget.title.base.BaseThemeTitleBar;
import com.qualatec.widget.title.custom.BaseTitleBar;

import app.util5.DensityUtils;

public class NoNetworkFragment extends BaseProfileCardFragment {

    public BaseTitleBar titleBar;

    public Toolbar toolbar;

    public LinearLayout itemsLayout;

    public ImageView userAvatar;

    public ImageView singleTalkButton;

    public ImageView callTalkButton;

    public ImageView videoTalkButton;


    private void emptyInit() {
    }

    private void applyNoNetworkState() {
        updateToolbarHeight(cardFlag);
        itemsLayout.setVisibility(View.GONE);
        singleTalkButton.setEnabled(false);
        videoTalkButton.setEnabled(false);
        callTalkButton.setEnabled(false);
        userAvatar.setImageResource(R.drawable.beem_contact_ic_conversation_canceled_account_avatar);
    }

    private void initView() {
        titleBar = (BaseTitleBar) findView(R.id.title_bar);
        toolbar = (Toolbar) findView(R.id.toolbar);
        itemsLayout = (LinearLayout) findView(R.id.ll_items);
        userAvatar = (ImageView) findView(R.id.iv_user_image);

        singleTalkButton = (ImageView) findView(R.id.iv_single_talk);
        callTalkButton = (ImageView) findView(R.id.iv_call_talk);
        videoTalkButton = (ImageView) findView(R.id.iv_video_talk);
    }

    @Override
    public int getLayoutId() {
        return R.layout.beem_contact_kit_activity_private_chat_setting_net_gardanex;
    }

    @Override
    public BaseThemeTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void initData(Bundle extras, Intent intent) {
        emptyInit();
        // initView must run before applyNoNetworkState, which dereferences every view it looks up.
        initView();
        applyNoNetworkState();
    }

    /**
     * May be called before initData. In that case updateToolbarHeight returns early, and
     * applyNoNetworkState applies the stored flag later.
     */
    @Override
    public void setCardFlag(boolean cardFlag) {
        this.cardFlag = cardFlag;
        updateToolbarHeight(cardFlag);
    }

    /**
     * Sets the toolbar to 44 dp, plus the status bar height when the flag is true. E.g. at density
     * 3 with a 72 px status bar, that gives 132 px or 204 px. Returns unchanged when the toolbar
     * is not yet found or the activity is missing, finishing or destroyed. The cast assumes the
     * toolbar's layout params are FrameLayout params.
     */
    private void updateToolbarHeight(boolean updateToolbarMarginTop) {
        if (toolbar == null) {
            return;
        }
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        int statusHeight = DensityUtils.getStatusBarHeight(activity);
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        ((FrameLayout.LayoutParams) layoutParams).height = updateToolbarMarginTop ?
                DensityUtils.dp2px(requireActivity(),
                        44.0F) + statusHeight : DensityUtils.dp2px(requireActivity(), 44.0F);
        toolbar.setLayoutParams(layoutParams);
    }
}
