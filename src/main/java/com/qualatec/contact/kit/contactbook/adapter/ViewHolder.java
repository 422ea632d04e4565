/*
 * A general-purpose RecyclerView holder that looks up each child view by id only once and offers
 * setters that return the holder for chaining. inflateViewHolder inflates a layout without
 * attaching it, then createViewHolder wraps the view and logs a debug line when the view already
 * has a parent.
 */
package com.qualatec.contact.kit.contactbook.adapter;

import android.content.Context;
import android.text.Spannable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;

import app.util5.AppInfo;

/**
 * RecyclerView Holder抽取缓存View
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public SparseArray<View> views;
    public Context context;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        rootView = itemView;
        views = new SparseArray<>();
    }

    public static ViewHolder createViewHolder(Context context, View itemView) {
        ViewHolder holder = new ViewHolder(context, itemView);
        // Only a debug log; the holder is still returned. The resource name is included when the
        // view has an id, and an empty string when it has none (-1).
        if (itemView.getParent() != null) {
            UmbrellaLog.d(1, LogTag.COMMON_E,
                    "ver|className|methodName|dec",
                    AppInfo.getAppVersionName(), ViewHolder.class.getSimpleName(), "createViewHolder",
                    itemView.getClass().getSimpleName() + " itemView parent not null resName:" + (itemView.getId() == -1 ? "" : itemView.getResources().getResourceName(itemView.getId())));
        }
        return holder;
    }

    public static ViewHolder inflateViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false: the parent supplies only layout params, and RecyclerView adds the
        // view itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return ViewHolder.createViewHolder(context, itemView);
    }

    public ViewHolder setSpannableText(int viewId, Spannable text) {
        View view = getView(viewId);
        // Ids that are missing or that do not name a TextView are silently ignored.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public ViewHolder setText(int viewId, String text) {
        View view = getView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    /**
     * The cast is unchecked, so asking for the wrong type fails at the caller. A null lookup is
     * cached as null, so the next call searches again.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);

        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public Context getContext() {
        return context;
    }
}
