/*
 * Holds typed references to the kit_activity_forward layout under a LinearLayout root, including a
 * ContactSearchBar, two RecyclerViews, three ConstraintLayout or RelativeLayout containers and
 * several image and text views. Both inflate overloads delegate to bind, and bind may also be
 * given a root inflated elsewhere. bind resolves thirteen child ids one after another and keeps
 * the most recent id in a local, so the first one not found decides the exception message. Each
 * found view is assigned to the declared type of its field, so a view of another class under a
 * known id throws ClassCastException instead of the missing-view exception.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.widget.search.ContactSearchBar;

/**
 * A view binding class for the layout `kit_activity_forward.xml`
 */
public final class KitActivityForwardBinding implements ViewBinding {

    /**
     * The inflated LinearLayout root returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNoSearchFound;

    @NonNull
    public final LinearLayout llCreateNewChat;

    /**
     * Declared as a ConstraintLayout; the view with id rl_no_search_found must be one.
     */
    @NonNull
    public final ConstraintLayout rlNoSearchFound;

    @NonNull
    public final RecyclerView rvRecent;

    /**
     * Declared as a RelativeLayout, not a RecyclerView. The view with id rv_selected must be a
     * RelativeLayout for bind to succeed.
     */
    @NonNull
    public final RelativeLayout rvSelected;

    /**
     * The RecyclerView with id rv_selected_members, held separately from rvSelected.
     */
    @NonNull
    public final RecyclerView rvSelectedMembers;

    /**
     * A ContactSearchBar from com.qualatec.widget.search. The view with id search_bar must be of
     * that class.
     */
    @NonNull
    public final ContactSearchBar searchBar;

    /**
     * Declared as a ConstraintLayout, found under share_loading_container.
     */
    @NonNull
    public final ConstraintLayout shareLoadingContainer;

    @NonNull
    public final TextView tvNoSearchFound;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvOptions;

    @NonNull
    public final TextView tvSelectedCount;

    private KitActivityForwardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivNoSearchFound, @NonNull LinearLayout llCreateNewChat,
            @NonNull ConstraintLayout rlNoSearchFound, @NonNull RecyclerView rvRecent,
            @NonNull RelativeLayout rvSelected, @NonNull RecyclerView rvSelectedMembers,
            @NonNull ContactSearchBar searchBar, @NonNull ConstraintLayout shareLoadingContainer,
            @NonNull TextView tvNoSearchFound, @NonNull TextView tvOk, @NonNull TextView tvOptions,
            @NonNull TextView tvSelectedCount) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivNoSearchFound = ivNoSearchFound;
        this.llCreateNewChat = llCreateNewChat;
        this.rlNoSearchFound = rlNoSearchFound;
        this.rvRecent = rvRecent;
        this.rvSelected = rvSelected;
        this.rvSelectedMembers = rvSelectedMembers;
        this.searchBar = searchBar;
        this.shareLoadingContainer = shareLoadingContainer;
        this.tvNoSearchFound = tvNoSearchFound;
        this.tvOk = tvOk;
        this.tvOptions = tvOptions;
        this.tvSelectedCount = tvSelectedCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KitActivityForwardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is returned detached with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KitActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, using parent only for layout params, and then adds the view
        // when attachToParent is true. That path requires parent to be non-null.
        View root = inflater.inflate(R.layout.kit_activity_forward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KitActivityForwardBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup. The first lookup that returns null breaks out
        // with id still naming that view, and the code after the block runs only in that case.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_no_search_found;
            ImageView ivNoSearchFound = ViewBindings.findChildViewById(rootView, id);
            if (ivNoSearchFound == null) {
                break missingId;
            }

            id = R.id.ll_create_new_chat;
            LinearLayout llCreateNewChat = ViewBindings.findChildViewById(rootView, id);
            if (llCreateNewChat == null) {
                break missingId;
            }

            id = R.id.rl_no_search_found;
            ConstraintLayout rlNoSearchFound = ViewBindings.findChildViewById(rootView, id);
            if (rlNoSearchFound == null) {
                break missingId;
            }

            id = R.id.rv_recent;
            RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
            if (rvRecent == null) {
                break missingId;
            }

            id = R.id.rv_selected;
            RelativeLayout rvSelected = ViewBindings.findChildViewById(rootView, id);
            if (rvSelected == null) {
                break missingId;
            }

            id = R.id.rv_selected_members;
            RecyclerView rvSelectedMembers = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectedMembers == null) {
                break missingId;
            }

            id = R.id.search_bar;
            // The lookup is generic, so the result is cast to ContactSearchBar on assignment and
            // fails with ClassCastException if the view has another class.
            ContactSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.share_loading_container;
            ConstraintLayout shareLoadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareLoadingContainer == null) {
                break missingId;
            }

            id = R.id.tv_no_search_found;
            TextView tvNoSearchFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoSearchFound == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_options;
            TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvOptions == null) {
                break missingId;
            }

            id = R.id.tv_selected_count;
            TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedCount == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed. The root must be a LinearLayout for
            // this cast to pass.
            return new KitActivityForwardBinding((LinearLayout) rootView, ivBack, ivNoSearchFound,
                    llCreateNewChat, rlNoSearchFound, rvRecent, rvSelected, rvSelectedMembers,
                    searchBar, shareLoadingContainer, tvNoSearchFound, tvOk, tvOptions,
                    tvSelectedCount);
        }
        // getResourceName gives a name in the form package:id/name for the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException so the forward screen's layout fails at bind time if any of
        // the thirteen ids is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
