/*
 * Forwards the two nickname tip callbacks: a confirmation calls
 * MainSettingFragment.openNicknameTipsEntry with the held fragment, and a dismissal passes this
 * listener to NicknameTipViewHelper.initTipView.
 */
package com.qualatec.im.main.fragment;

import com.qualatec.im.widget.NicknameTipView;
import com.qualatec.im.widget.NicknameTipViewHelper;

public final class MainSettingNicknameTipListener implements NicknameTipView.OnNicknameTipListener {
    public final MainSettingFragment fragment;

    public MainSettingNicknameTipListener(MainSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNicknameTipConfirmed() {
        MainSettingFragment.openNicknameTipsEntry(fragment);
    }

    @Override
    public void onNicknameTipDismissed() {
        NicknameTipViewHelper.initTipView(this);
    }
}
