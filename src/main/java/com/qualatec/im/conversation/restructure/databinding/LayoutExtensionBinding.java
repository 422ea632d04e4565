/*
 * Binds the extension layout: a LinearLayout root holding a ViewStub board placeholder, an input
 * panel frame, a search bar frame and a banned-notice TextView. Both inflate overloads end in
 * bind, which looks up the four children in a fixed order and throws with the name of the first
 * missing one. The fields are final, so they keep the references found at bind time.
 */
package com.qualatec.im.conversation.restructure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.restructure.R;

/**
 * Binding class for {@code layout_extension.xml}
 */
public final class LayoutExtensionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the ViewStub itself; once the stub is inflated it is removed from the hierarchy, and
     * this field still points to the stub, not the view that replaced it.
     */
    @NonNull
    public final ViewStub boardContainer;

    @NonNull
    public final FrameLayout inputPanel;

    @NonNull
    public final FrameLayout searchBarContainer;

    @NonNull
    public final TextView tvBanned;

    private LayoutExtensionBinding(
        @NonNull LinearLayout rootView,
        @NonNull ViewStub boardContainer,
        @NonNull FrameLayout inputPanel,
        @NonNull FrameLayout searchBarContainer,
        @NonNull TextView tvBanned
    ) {
        this.rootView = rootView;
        this.boardContainer = boardContainer;
        this.inputPanel = inputPanel;
        this.searchBarContainer = searchBarContainer;
        this.tvBanned = tvBanned;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExtensionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExtensionBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach false makes inflate return the layout root so bind gets the LinearLayout;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_extension, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExtensionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the failing view; for
        // example, with board_container present and input_panel absent, the message names
        // input_panel and the last two are never searched.
        missingId: {
            id = R.id.board_container;
            ViewStub boardContainer = ViewBindings.findChildViewById(rootView, id);
            if (boardContainer == null) {
                break missingId;
            }

            id = R.id.input_panel;
            FrameLayout inputPanel = ViewBindings.findChildViewById(rootView, id);
            if (inputPanel == null) {
                break missingId;
            }

            id = R.id.search_bar_container;
            FrameLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_banned;
            TextView tvBanned = ViewBindings.findChildViewById(rootView, id);
            if (tvBanned == null) {
                break missingId;
            }

            // The root cast happens only after all four children are found.
            return new LayoutExtensionBinding((LinearLayout) rootView, boardContainer, inputPanel,
                    searchBarContainer, tvBanned);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
