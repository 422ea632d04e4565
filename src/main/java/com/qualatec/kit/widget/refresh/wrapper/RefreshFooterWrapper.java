/*
 * Makes any View act as a refresh footer; a wrapped header has its states translated to the footer
 * side.
 */
package com.qualatec.kit.widget.refresh.wrapper;

import android.view.View;

import com.qualatec.kit.widget.refresh.simple.SimpleComponent;

import swipe.SwipeEnabledCallback;

/**
 * RefreshFooter 包装类
 */
public class RefreshFooterWrapper extends SimpleComponent implements SwipeEnabledCallback {

    public RefreshFooterWrapper(View wrappedView) {
        super(wrappedView);
    }
}
