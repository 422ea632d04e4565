/*
 * Inflates a subclass title layout into the body container that the themed parent builds, then
 * lets the subclass look up its views. All four constructors funnel into the four-argument one.
 */
package com.qualatec.lib.ui.title.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 统一标题栏的基类，抽取标题栏一些共通的范围
 */
public abstract class BaseAbstractTitleBar extends BaseThemeTitleBar {
    public final String tag = BaseThemeTitleBar.class.getSimpleName();

    public BaseAbstractTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public BaseAbstractTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAbstractTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseAbstractTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        //inflate标题布局
        LayoutInflater.from(getContext()).inflate(getLayoutId(), bodyContainer, true);
        //初始化标题布局一些控件
        initViews(attrs);
    }

    public abstract int getLayoutId();

    /**
     * 初始化标题布局
     */
    public abstract void initViews(AttributeSet attrs);

}
