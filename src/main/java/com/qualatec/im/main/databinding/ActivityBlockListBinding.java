/*
 * Holds typed references to the views of the activity_block_list layout, whose root is a
 * ConstraintLayout. inflate reads the layout without attaching it, optionally adds it to the
 * parent, and then calls bind. bind looks up each required child by id in a fixed order. The first
 * id that is not found stops the lookup and produces a NullPointerException naming that resource,
 * so a binding is only built once all five views exist.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityBlockListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonDefaultStyleTitleBar blocklistToolbar;

    @NonNull
    public final TextView ivEmptyBlockList;

    @NonNull
    public final ConstraintLayout llBlockMembersContainer;

    @NonNull
    public final RecyclerView lvBlocklist;

    @NonNull
    public final ProgressBar pbLoadBlockList;

    /**
     * Private so that instances only come from bind, which has already checked every argument for
     * null.
     */
    private ActivityBlockListBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull CommonDefaultStyleTitleBar blocklistToolbar, @NonNull TextView ivEmptyBlockList,
                                     @NonNull ConstraintLayout llBlockMembersContainer, @NonNull RecyclerView lvBlocklist,
                                     @NonNull ProgressBar pbLoadBlockList) {
        this.rootView = rootView;
        this.blocklistToolbar = blocklistToolbar;
        this.ivEmptyBlockList = ivEmptyBlockList;
        this.llBlockMembersContainer = llBlockMembersContainer;
        this.lvBlocklist = lvBlocklist;
        this.pbLoadBlockList = pbLoadBlockList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false yields a detached root, which the caller must add
        // itself, for example through setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlockListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout's own root as the returned view, so
        // bind receives the ConstraintLayout rather than the parent. The parent, if given, still
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_block_list, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws a NullPointerException, so
            // callers must pass a parent when attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBlockListBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names the view that was missing.
        int id;
        // Each break jumps past the return to the error path below. Reaching the return means
        // every lookup succeeded.
        missingId: {
            id = R.id.blocklist_toolbar;
            CommonDefaultStyleTitleBar blocklistToolbar = ViewBindings.findChildViewById(rootView, id);
            if (blocklistToolbar == null) {
                break missingId;
            }

            id = R.id.iv_empty_block_list;
            TextView ivEmptyBlockList = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyBlockList == null) {
                break missingId;
            }

            id = R.id.ll_block_members_container;
            ConstraintLayout llBlockMembersContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBlockMembersContainer == null) {
                break missingId;
            }

            id = R.id.lv_blocklist;
            RecyclerView lvBlocklist = ViewBindings.findChildViewById(rootView, id);
            if (lvBlocklist == null) {
                break missingId;
            }

            id = R.id.pb_load_block_list;
            ProgressBar pbLoadBlockList = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadBlockList == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
            // ClassCastException.
            return new ActivityBlockListBinding((ConstraintLayout) rootView, blocklistToolbar,
                    ivEmptyBlockList, llBlockMembersContainer, lvBlocklist, pbLoadBlockList);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
