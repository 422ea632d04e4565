/*
 * Makes any View act as a refresh header; a wrapped footer has its states translated to the header
 * side.
 */
package com.qualatec.kit.widget.refresh.wrapper;

import android.view.View;

import com.qualatec.kit.widget.refresh.simple.SimpleComponent;

import swipe.SwipeHeaderCallback;

/**
 * RefreshHeader 包装类
 */
public class RefreshHeaderWrapper extends SimpleComponent implements SwipeHeaderCallback {

    public RefreshHeaderWrapper(View wrapped) {
        super(wrapped);
    }

}
