/*
 * Binds the remind layout, whose root is itself the NicknameTipView, so no child lookup is needed.
 * The inflate overloads inflate the layout and pass its root to bind, which only casts it; a root
 * of any other type throws ClassCastException instead of the missing-view exception that bindings
 * with children use.
 */
package com.qualatec.im.conversation.restructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.conversation.restructure.R;
import com.qualatec.im.widget.NicknameTipView;

/**
 * Binding class for {@code layout_conversation_remind_container.xml}
 */
public final class LayoutConversationRemindContainerBinding implements ViewBinding {

    @NonNull
    private final NicknameTipView rootView;

    /**
     * Refers to the same view as rootView and getRoot().
     */
    @NonNull
    public final NicknameTipView nicknameTipView;

    private LayoutConversationRemindContainerBinding(
        @NonNull NicknameTipView rootView,
        @NonNull NicknameTipView nicknameTipView
    ) {
        this.rootView = rootView;
        this.nicknameTipView = nicknameTipView;
    }

    @Override
    @NonNull
    public NicknameTipView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConversationRemindContainerBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConversationRemindContainerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated with attach false so the returned view is the layout root; it is then added to
        // parent by hand, which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_conversation_remind_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConversationRemindContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        NicknameTipView nicknameTipView = (NicknameTipView) rootView;

        return new LayoutConversationRemindContainerBinding((NicknameTipView) rootView, nicknameTipView);
    }
}
