/*
 * Serves as the shared base for custom title bars: during construction it inflates the subclass
 * layout from getLayoutId into bodyContainer, then calls initAttributes so the subclass can look
 * up its views.
 */
package com.qualatec.widget.title.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseAbstractTitleBar extends BaseThemeTitleBar {


    public final String titleTag = BaseThemeTitleBar.class.getSimpleName();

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
        // Both abstract methods run inside the superclass constructor, before subclass field
        // initializers, so their implementations must not rely on subclass instance fields that
        // have initializers.
        LayoutInflater.from(getContext())
                .inflate(getLayoutId(), bodyContainer, true);
        initAttributes(attrs);
    }

    /**
     * 初始化子类view元素。
     */
    public abstract void initAttributes(AttributeSet attrs);

    /**
     * 返回自定义的layoutId
     */
    public abstract int getLayoutId();

}
