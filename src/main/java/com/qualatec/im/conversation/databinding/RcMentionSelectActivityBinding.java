/*
 * Binds the rc_mention_select_activity layout, a LinearLayout root holding a cancel TextView, a
 * search EditText, a ListView, a popup TextView and a SideBar from the protocol widget package.
 * The inflate overloads create the tree and pass it to bind, which resolves the five views in a
 * fixed order. bind returns a binding only when every view is found, and otherwise throws
 * NullPointerException naming the first id that is absent.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.protocol.widget.SideBar;

public final class RcMentionSelectActivityBinding implements ViewBinding {
    /**
     * getRoot returns this root; bind casts the view it receives to LinearLayout, so any other
     * root type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rcBtnCancel;

    @NonNull
    public final EditText rcEditText;

    @NonNull
    public final ListView rcList;

    @NonNull
    public final TextView rcPopupBg;

    @NonNull
    public final SideBar rcSidebar;

    private RcMentionSelectActivityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView rcBtnCancel, @NonNull EditText rcEditText, @NonNull ListView rcList,
            @NonNull TextView rcPopupBg, @NonNull SideBar rcSidebar) {
        this.rootView = rootView;
        this.rcBtnCancel = rcBtnCancel;
        this.rcEditText = rcEditText;
        this.rcList = rcList;
        this.rcPopupBg = rcPopupBg;
        this.rcSidebar = rcSidebar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcMentionSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is not attached and its layout params are not fitted to
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcMentionSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the layout's root comes back rather than the parent, and
        // bind can cast it to LinearLayout.
        View root = inflater.inflate(R.layout.rc_mention_select_activity, parent, false);
        // Requires a non-null parent when true, and attaches before the views are bound.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcMentionSelectActivityBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error
        int id;
        // The order here decides which id is reported. For example, a tree lacking both rc_list
        // and rc_sidebar exits at rc_list, the third step, and rc_sidebar is never checked.
        missingId: {
            id = R.id.rc_btn_cancel;
            // Looks only below the root, and the result is cast to TextView here, so an id on a
            // view of another class throws ClassCastException instead of breaking out.
            TextView rcBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (rcBtnCancel == null) {
                break missingId;
            }

            id = R.id.rc_edit_text;
            EditText rcEditText = ViewBindings.findChildViewById(rootView, id);
            if (rcEditText == null) {
                break missingId;
            }

            id = R.id.rc_list;
            ListView rcList = ViewBindings.findChildViewById(rootView, id);
            if (rcList == null) {
                break missingId;
            }

            id = R.id.rc_popup_bg;
            TextView rcPopupBg = ViewBindings.findChildViewById(rootView, id);
            if (rcPopupBg == null) {
                break missingId;
            }

            id = R.id.rc_sidebar;
            // The generic lookup is cast to the custom SideBar class, so the view with this id in
            // the layout must be that class or a subclass.
            SideBar rcSidebar = ViewBindings.findChildViewById(rootView, id);
            if (rcSidebar == null) {
                break missingId;
            }

            // All five views are present here, which the @NonNull fields rely on.
            return new RcMentionSelectActivityBinding((LinearLayout) rootView, rcBtnCancel,
                    rcEditText, rcList, rcPopupBg, rcSidebar);
        }
        // getResourceName gives the readable name of the id left by the failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
