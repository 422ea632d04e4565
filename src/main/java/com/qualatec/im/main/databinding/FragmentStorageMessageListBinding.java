/*
 * Binds the views of the fragment_storage_message_list layout to typed fields so callers can reach
 * them without their own lookups. Callers either inflate the layout through one of the inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up six child views by ID in a fixed order. It builds the instance only when all six are found,
 * and otherwise throws, naming the first missing ID. The instance holds only final references, so
 * the set of bound views is fixed once bind returns.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

/**
 * FragmentStorageMessageListBinding
 * 消息列表界面的布局文件
 */
public final class FragmentStorageMessageListBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot; bind casts the passed root to
     * ConstraintLayout, so any other root type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnSelectAll;

    @NonNull
    public final ImageView imgEmpty;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvItemCount;

    private FragmentStorageMessageListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSelectAll,
            @NonNull ImageView imgEmpty, @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvEmpty, @NonNull TextView tvItemCount) {
        this.rootView = rootView;
        this.btnSelectAll = btnSelectAll;
        this.imgEmpty = imgEmpty;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
        this.tvItemCount = tvItemCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStorageMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so a non-null parent only supplies
     * layout params and attaching is done by addView afterwards; attachToParent true with a null
     * parent therefore throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentStorageMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_storage_message_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStorageMessageListBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID last tried, so a null lookup breaks to just after the block with
        // that ID ready for the message; e.g. if imgEmpty is absent, id is R.id.imgEmpty and the
        // later lookups are never run.
        missingId: {
            id = R.id.btnSelectAll;
            TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectAll == null) {
                break missingId;
            }

            id = R.id.imgEmpty;
            ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imgEmpty == null) {
                break missingId;
            }

            id = R.id.layoutEmpty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tvItemCount;
            TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCount == null) {
                break missingId;
            }

            return new FragmentStorageMessageListBinding((ConstraintLayout) rootView, btnSelectAll,
                    imgEmpty, layoutEmpty, recyclerView, tvEmpty, tvItemCount);
        }
        // getResourceName gives the package:type/entry form, so the message reads like "Missing
        // required view with ID: <package>:id/imgEmpty".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
