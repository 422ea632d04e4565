/*
 * Holds the sticker image and tag text of the kit_browse_item_sticker layout under its
 * RelativeLayout root. Both inflate overloads end in bind, and bind can also be called directly on
 * a root inflated elsewhere. bind looks up iv_sticker and then tv_sticker_tag, and it builds the
 * binding only if both are found. If either is not found, it throws with the first unresolved id's
 * resource name.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;

/**
 * A view binding class for the layout `kit_browse_item_sticker.xml`
 */
public final class KitBrowseItemStickerBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSticker;

    @NonNull
    public final TextView tvStickerTag;

    private KitBrowseItemStickerBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSticker, @NonNull TextView tvStickerTag) {
        this.rootView = rootView;
        this.ivSticker = ivSticker;
        this.tvStickerTag = tvStickerTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KitBrowseItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation, with no parent to resolve layout params against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KitBrowseItemStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params during inflation. Attaching is done explicitly
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.kit_browse_item_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KitBrowseItemStickerBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break leaves it naming the first view not found.
        missingId: {
            id = R.id.iv_sticker;
            ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker == null) {
                break missingId;
            }

            id = R.id.tv_sticker_tag;
            TextView tvStickerTag = ViewBindings.findChildViewById(rootView, id);
            if (tvStickerTag == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new KitBrowseItemStickerBinding((RelativeLayout) rootView, ivSticker,
                    tvStickerTag);
        }
        // Produces a name such as package:id/tv_sticker_tag for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time instead of returning a binding with a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
