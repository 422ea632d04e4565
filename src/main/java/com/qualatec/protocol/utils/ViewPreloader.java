/*
 * Inflates configured layouts ahead of use and hands each view out once. setPreloadItems replaces
 * the item list and calls preloadViews, which submits inflateViews to TaskExecutor with a
 * MutableContextWrapper. That task fills viewCache under keys built from layout id, night-mode
 * bits and name. takeView removes the view for the caller's current night mode, rebinds its
 * wrapper to an activity and detaches it from any parent.
 */
package com.qualatec.protocol.utils;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.util5.TaskExecutor;

public class ViewPreloader {
    /**
     * Written by the executor task and drained by takeView, hence a concurrent map.
     */
    public final Map<String, View> viewCache = new ConcurrentHashMap<>();
    public final List<PreloadItem> preloadItems = new ArrayList<>();

    public static class PreloadInflater extends LayoutInflater {
        /**
         * Tried in order for unqualified tag names before the base inflater.
         */
        public static final String[] prefixes = {
                "android.widget.",
                "android.webkit.",
                "android.app."
        };

        public PreloadInflater(Context context) {
            super(context);
        }

        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            return new PreloadInflater(newContext);
        }

        @Override
        public View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            // createView throws ClassNotFoundException for a missing class; for example, WebView
            // fails under android.widget. and succeeds under android.webkit. If no prefix matches,
            // super then tries android.view.
            for (String prefix : prefixes) {
                try {
                    View view = createView(name, prefix, attrs);
                    if (view != null) {
                        return view;
                    }
                } catch (ClassNotFoundException e) {
                    // ignored, try the next prefix
                }
            }
            return super.onCreateView(name, attrs);
        }
    }

    public static class InstanceHolder {
        /**
         * Created on the first getInstance call.
         */
        public static final ViewPreloader instance = new ViewPreloader();
        public static ViewPreloader getInstance() {
            return instance;
        }
    }

    public ViewPreloader() {
        // no-op
    }

    public static ViewPreloader getInstance() {
        return InstanceHolder.getInstance();
    }

    public void clear() {
        viewCache.clear();
        preloadItems.clear();
    }

    public final String buildCacheKey(int layoutId, int uiMode, String name) {
        // Example: layout 5 in night mode (uiMode bits 32) with name "chat" gives "5_32_chat", so
        // a view preloaded in light mode does not match a dark-mode lookup.
        return String.format("%d_%d_%s", layoutId, uiMode, name);
    }

    public final int getUiMode(Context context) {
        return context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    @Nullable
    public View takeView(Context context, int layoutId, String name) {
        View view = null;
        try {
            final String key = buildCacheKey(layoutId, getUiMode(context), name);
            if (viewCache.containsKey(key)) {
                view = viewCache.remove(key);
                if (view != null) {
                    // Views from inflateViews carry the wrapper, so their base context is swapped
                    // from the preload context to an activity.
                    if (view.getContext() instanceof MutableContextWrapper) {
                        Context c;
                        if (context instanceof Activity) {
                            ((MutableContextWrapper) view.getContext()).setBaseContext(context);
                        } else {
                            c = stack.ActivityStack.getInstance().getCurrentActivity();
                            ((MutableContextWrapper) view.getContext()).setBaseContext(c);
                        }
                    }
                    // A view with a parent cannot be added to another, so it is detached first.
                    if (view.getParent() != null) {
                        ((ViewGroup)view.getParent()).removeView(view);
                    }
                    return view;
                }
            }
        } catch (Exception e) {
            // ignored
        }
        return null;
    }

    public final void inflateViews(int uiMode, MutableContextWrapper wrapper) {
        try {
            ViewGroup parent;
            int layoutId;
            // Any exception ends the loop, leaving the remaining items uncached.
            final int size = preloadItems.size();
            PreloadItem preloadItem;
            for (int i = 0; i < size; i++) {
                preloadItem = preloadItems.get(i);
                layoutId = preloadItem.layoutRes;
                parent = preloadItem.parent;

                final String key = buildCacheKey(layoutId, uiMode, preloadItem.name);
                // Keys already present are skipped, so a repeat preload inflates only the items
                // that were taken or never built.
                if (!viewCache.containsKey(key)) {
                    View view = new PreloadInflater(wrapper)
                            .inflate(layoutId, parent, preloadItem.attachToParent);
                    viewCache.put(key, view);
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }

    public void preloadViews(Context context) {
        if (preloadItems.isEmpty()) {
            return;
        }
        // Read before submitting, so keys reflect the mode at preload time; a later mode change
        // makes takeView miss.
        int uiMode = getUiMode(context);
        MutableContextWrapper wrapper = new MutableContextWrapper(context);
        TaskExecutor.getInstance().execute(() -> inflateViews(uiMode, wrapper));
    }

    /**
     * Only the item list is replaced; views cached for earlier items stay until clear or takeView
     * removes them.
     */
    public void setPreloadItems(Context c, List<PreloadItem> items) {
        preloadItems.clear();
        preloadItems.addAll(items);
        preloadViews(c);
    }

    public static class PreloadItem {
        public String name;
        public int layoutRes;
        public ViewGroup parent;
        public boolean attachToParent;

        public PreloadItem(String name, int layoutRes, ViewGroup parent, boolean attachToParent) {
            this.name = name;
            this.layoutRes = layoutRes;
            this.parent = parent;
            this.attachToParent = attachToParent;
        }
    }
}
