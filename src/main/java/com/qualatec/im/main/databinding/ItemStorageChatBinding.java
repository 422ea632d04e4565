/*
 * Binds the item_storage_chat layout, a ConstraintLayout root with an avatar, three text views and
 * a plain View. Both inflate methods pass the built tree to bind. bind finds the five children in
 * a fixed order inside a labeled block and builds the instance only when all exist. On the first
 * missing child it leaves the block and throws, naming that child's ID.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.main.R;

/**
 * ItemStorageChatBinding
 */
public final class ItemStorageChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView imgAvatar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrgName;

    @NonNull
    public final TextView tvTotalSize;

    /**
     * Typed as plain View, so any view class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View viewArrow;

    private ItemStorageChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView imgAvatar, @NonNull TextView tvName, @NonNull TextView tvOrgName,
            @NonNull TextView tvTotalSize, @NonNull View viewArrow) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.tvName = tvName;
        this.tvOrgName = tvOrgName;
        this.tvTotalSize = tvTotalSize;
        this.viewArrow = viewArrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStorageChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the view is inflated unattached and
     * then added with addView.
     */
    @NonNull
    public static ItemStorageChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_storage_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStorageChatBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break lands after the block with it set; e.g. a
        // missing tvOrgName leaves id as R.id.tvOrgName and skips tvTotalSize and viewArrow.
        missingId: {
            id = R.id.imgAvatar;
            // The lookup result is an unchecked generic, so a view of another class with this ID
            // fails with ClassCastException at this assignment rather than being reported as
            // missing.
            CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvOrgName;
            TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrgName == null) {
                break missingId;
            }

            id = R.id.tvTotalSize;
            TextView tvTotalSize = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSize == null) {
                break missingId;
            }

            id = R.id.viewArrow;
            View viewArrow = ViewBindings.findChildViewById(rootView, id);
            if (viewArrow == null) {
                break missingId;
            }

            return new ItemStorageChatBinding((ConstraintLayout) rootView, imgAvatar, tvName,
                    tvOrgName, tvTotalSize, viewArrow);
        }
        // getResourceName turns the numeric ID into a name such as <package>:id/tvOrgName for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
