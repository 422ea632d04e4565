/*
 * Binds the SVGA container layout, a single FrameLayout that is both the root and the exposed
 * container field. Inflation goes through bind, which checks for null and casts the view; with no
 * children to look up, bind never throws the missing-view exception.
 */
package com.qualatec.im.conversation.restructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualatec.im.conversation.restructure.R;

/**
 * Binding class for {@code layout_conversation_svga_container.xml}
 */
public final class LayoutConversationSvgaContainerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Identical to rootView, kept as a separately named field.
     */
    @NonNull
    public final FrameLayout container;

    private LayoutConversationSvgaContainerBinding(
        @NonNull FrameLayout rootView,
        @NonNull FrameLayout container
    ) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConversationSvgaContainerBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConversationSvgaContainerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.layout_conversation_svga_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConversationSvgaContainerBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the cast silently, since casting null does not
        // throw, and the binding would hold null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout frameLayout = (FrameLayout) rootView;

        return new LayoutConversationSvgaContainerBinding((FrameLayout) rootView, frameLayout);
    }
}
