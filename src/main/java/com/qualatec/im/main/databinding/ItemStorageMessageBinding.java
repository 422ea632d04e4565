/*
 * Holds typed references to the eight child views of the item_storage_message layout. This layout
 * has no root of its own in the binding: inflate adds its contents straight into the given parent,
 * and the parent becomes the root that bind searches. bind checks each id in order and throws on
 * the first one absent, so a returned instance always has every field set.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;

public final class ItemStorageMessageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * imgIcon, imgSelected and viewMessageType are held as plain View, so callers must cast before
     * using type-specific methods.
     */
    @NonNull
    public final View imgIcon;

    @NonNull
    public final View imgSelected;

    @NonNull
    public final ImageView imgThumb;

    @NonNull
    public final View mask;

    @NonNull
    public final TextView tvCenter;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvMessageSize;

    @NonNull
    public final View viewMessageType;

    private ItemStorageMessageBinding(@NonNull View rootView, @NonNull View imgIcon,
            @NonNull View imgSelected, @NonNull ImageView imgThumb, @NonNull View mask,
            @NonNull TextView tvCenter, @NonNull TextView tvDuration,
            @NonNull TextView tvMessageSize, @NonNull View viewMessageType) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.imgSelected = imgSelected;
        this.imgThumb = imgThumb;
        this.mask = mask;
        this.tvCenter = tvCenter;
        this.tvDuration = tvDuration;
        this.tvMessageSize = tvMessageSize;
        this.viewMessageType = viewMessageType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStorageMessageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation alone does not stop a null at runtime; this check fails early because the
        // contents need a parent to be added to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated contents to parent and returns parent, so
        // the return value is not needed and the parent itself is bound.
        inflater.inflate(R.layout.item_storage_message, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemStorageMessageBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error message.
        int id;
        // If, say, imgThumb is absent, the lookups for imgIcon and imgSelected have already
        // succeeded and id equals R.id.imgThumb at the break, so the exception names imgThumb.
        missingId: {
            id = R.id.imgIcon;
            View imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.imgSelected;
            View imgSelected = ViewBindings.findChildViewById(rootView, id);
            if (imgSelected == null) {
                break missingId;
            }

            id = R.id.imgThumb;
            ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
            if (imgThumb == null) {
                break missingId;
            }

            id = R.id.mask;
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.tvCenter;
            TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvMessageSize;
            TextView tvMessageSize = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageSize == null) {
                break missingId;
            }

            id = R.id.viewMessageType;
            View viewMessageType = ViewBindings.findChildViewById(rootView, id);
            if (viewMessageType == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any view type is accepted as root, including
            // the parent passed to inflate.
            return new ItemStorageMessageBinding(rootView, imgIcon, imgSelected, imgThumb, mask,
                    tvCenter, tvDuration, tvMessageSize, viewMessageType);
        }
        // Reached only through a break, with id naming the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
