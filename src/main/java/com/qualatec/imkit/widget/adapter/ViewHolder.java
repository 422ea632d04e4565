/*
 * Wraps a RecyclerView item view and caches its child views by id. Its setters return the holder,
 * so calls can be chained. The static factories detach a view from any earlier parent before
 * wrapping it, and every setter looks its view up through getView. Some setters skip a missing or
 * wrongly typed view, while others dereference or cast it directly, so for those the id must exist
 * and have the right type.
 */
package com.qualatec.imkit.widget.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;

import app.util5.AppInfo;
import util.ResourceUtils;

public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Message id tag for the bound row; the holder stores and returns it but does not otherwise
     * use it.
     */
    public String msgId;
    public View rootView;
    public Context context;
    /**
     * Cache of child views by id, filled as getView is called.
     */
    public SparseArray<View> views;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.rootView = itemView;
        views = new SparseArray<>();
    }

    public static ViewHolder createViewHolder(Context context, View itemView) {
        ViewHolder holder = new ViewHolder(context, itemView);
        // A view can have only one parent, so a reused view still attached elsewhere is removed
        // from its parent before RecyclerView adds it. The event is logged with the view's
        // resource name, or with an empty name when its id is -1.
        if (itemView.getParent() != null) {
            if(itemView.getParent() instanceof ViewGroup){
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            UmbrellaLog.d(1, LogTag.COMMON_E, "ver|className|methodName|dec", AppInfo.getAppVersionName(),
                    ViewHolder.class.getSimpleName(), "createViewHolder", itemView.getClass().getSimpleName() + " itemView parent not null resName:" +
                            (itemView.getId() == -1 ? "" : itemView.getResources().getResourceName(itemView.getId())));
        }
        return holder;
    }

    public static ViewHolder inflate2(Context context, ViewGroup parent, int layoutRes) {
        // attachToRoot is false, so the parent's layout params apply but the view stays detached
        // until RecyclerView attaches it.
        View itemView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        ViewHolder holder = createViewHolder(context, itemView);
        return holder;
    }

    public View getRootView() {
        return rootView;
    }

    public String getMsgId() {
        return msgId;
    }

    public ViewHolder setBackgroundColor2(int viewId, int textColor) {
        View v = getView(viewId);
        v.setBackgroundColor(textColor);
        return this;
    }

    public ViewHolder setBackground2(int viewId, Drawable drawable) {
        View v = getView(viewId);
        v.setBackground(drawable);
        return this;
    }

    public ViewHolder setBackgroundResource2(int viewId, int backgroundRes) {
        View v = getView(viewId);
        v.setBackgroundResource(backgroundRes);
        return this;
    }

    public <T extends View> T getView(int resId) {
        // On a cache miss the view is found with findViewById and the result is stored, even when
        // it is null. A missing id is therefore searched for again, and logged again, on every
        // call.
        View v = views.get(resId);
        if (v == null) {
            v = rootView.findViewById(resId);
            views.put(resId, v);
        }
        if (v == null) {
            UmbrellaLog.e(1, LogTag.COMMON_S, "ver|className|methodName|dec", AppInfo.getAppVersionName(),
                    ViewHolder.class.getSimpleName(), "getView", "ViewHolder.getView(viewId) == null,  resName:" +
                            (itemView.getId() == -1 ? "" : itemView.getResources().getResourceName(itemView.getId())));
        }
        // Unchecked cast: the type comes from the caller's assignment, and a wrong type fails
        // there with a ClassCastException.
        return (T) v;
    }

    public ViewHolder setVisibleOrInvisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // Missing views are skipped here, unlike in setBackgroundColor2 and the other setters that
        // use the result directly.
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        return this;
    }

    public ViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public ViewHolder setImageResourceCenterInside(int viewId, int imageResourceId) {
        ImageView view = getView(viewId);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Unlike setImageResource2, the scale type is always CENTER_INSIDE.
        view.setImageDrawable(ResourceUtils.getDrawableOrEmpty(view.getContext(), +imageResourceId));
        return this;
    }

    public ViewHolder setImageResource2(int viewId, int imageResourceId, ImageView.ScaleType scaleType) {
        ImageView view = getView(viewId);
        view.setScaleType(scaleType);
        view.setImageDrawable(ResourceUtils.getDrawableOrEmpty(view.getContext(), imageResourceId));
        return this;
    }

    public void setMsgId(String mid) {
        Logger.get().d("ViewHolder msgId:" + mid);
        this.msgId = mid;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View v = getView(viewId);
        if (v != null) {
            v.setOnClickListener(listener);
        }
        return this;
    }

    public ViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
        View v = getView(viewId);
        v.setOnLongClickListener(listener);
        return this;
    }

    public ViewHolder setOnTouchListener2(int viewId, View.OnTouchListener listener) {
        View v = getView(viewId);
        v.setOnTouchListener(listener);
        return this;
    }

    public ViewHolder setPadding2(int viewId, int left, int top, int right, int bottom) {
        View v = getView(viewId);
        v.setPadding(left, top, right, bottom);
        return this;
    }

    public ViewHolder setSelected2(int viewId, boolean selected) {
        View v = getView(viewId);
        v.setSelected(selected);
        return this;
    }

    /**
     * text is a string resource id; views that are not TextViews are left unchanged.
     */
    public ViewHolder setText4(int viewId, int text) {
        View view = getView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(context.getString(text));
        }
        return this;
    }

    public ViewHolder setTextWithColorAndBackground(int viewId, int text, int backgroundRes, int textColorRes) {
        View view = getView(viewId);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Context.getColor exists only from API 23 on; older versions go through
            // ResourceUtils.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextColor(context.getColor(textColorRes));
            } else {
                textView.setTextColor(ResourceUtils.getColorOrDefault(textView.getContext(), textColorRes));
            }
            textView.setText(context.getString(text));
            textView.setBackgroundResource(backgroundRes);
        }
        return this;
    }

    /**
     * Takes a CharSequence, so spans are kept; setText3 takes a plain String.
     */
    public ViewHolder setCharSequence(int viewId, CharSequence text) {
        View view = getView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public ViewHolder setText3(int viewId, String text) {
        View view = getView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    /**
     * Casts without checking, so the id must belong to a TextView. textColor is a colour value,
     * not a resource id.
     */
    public ViewHolder setTextColor2(int viewId, int textColor) {
        View view = getView(viewId);
        ((TextView) view).setTextColor(textColor);
        return this;
    }

    /**
     * colorRes is a resource id, resolved through Resources.getColor, unlike setTextColor2.
     */
    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        View v = getView(viewId);
        ((TextView) v).setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    public ViewHolder setVisibleOrGone(int viewId, boolean visible) {
        View view = getView(viewId);
        if (view != null) {
            // GONE also gives up the view's space in the layout, while setVisibleOrInvisible keeps
            // it.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public Context getContext() {
        return context;
    }
}
