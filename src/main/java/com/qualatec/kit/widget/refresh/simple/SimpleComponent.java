/*
 * Wraps any View so the refresh layout can treat it as a SwipeBase, passing its callbacks to an
 * inner SwipeBase when one exists and is not this object itself. Subclasses add either the
 * SwipeHeaderCallback or the SwipeEnabledCallback role. When that role differs from the wrapped
 * component's role, the constructor may flip the view, and onStateChanged rewrites header states
 * into footer states or the reverse. The spinner style is resolved lazily and cached in a field,
 * so the layout params read on the first call decide later answers.
 */
package com.qualatec.kit.widget.refresh.simple;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.kit.widget.refresh.SmartRefreshLayout;

import swipe.SwipeBase;
import swipe.SwipeBuilder;
import swipe.SwipeEnabledCallback;
import swipe.SwipeHeaderCallback;
import swipe.SwipeLayoutProvider;

import app.rong.policy.Policy;
import policy.RefreshState;

/**
 * Simple SwipeBase wrapper implementation
 * 简单 SwipeBase 包装实现
 */
public abstract class SimpleComponent extends RelativeLayout implements SwipeBase {
    /**
     * The view this component stands for; getView returns it, and the spinner-style and
     * initialization fallbacks read its layout params.
     */
    public View wrappedView;
    /**
     * Set on the first getSpinnerStyle call that reaches the layout params or the default, then
     * returned as is; this class never resets it, so later changes to the layout params are not
     * seen.
     */
    public Policy cachedSpinnerStyle;
    /**
     * Inner component that receives forwarded calls. It is null when the view is not a SwipeBase,
     * and it is skipped when it is this object, because forwarding to itself would recurse without
     * end.
     */
    public SwipeBase wrappedComponent;

    /**
     * Uses the view itself as the inner component when it implements SwipeBase; otherwise the
     * component is left null, so only the view-based fallbacks apply.
     */
    public SimpleComponent(@NonNull View wrappedView) {
        this(wrappedView, wrappedView instanceof SwipeBase ? (SwipeBase) wrappedView : null);
    }

    public SimpleComponent(@NonNull View wrappedView, @Nullable SwipeBase wrappedComponent) {
        // Takes its Context from the wrapped view; no attribute set or default style is applied.
        super(wrappedView.getContext(), null, 0);
        this.wrappedView = wrappedView;
        this.wrappedComponent = wrappedComponent;

        // mirror the wrapped view vertically when a header is used as a footer or the other way round
        if (this instanceof SwipeEnabledCallback && wrappedComponent instanceof SwipeHeaderCallback
                && wrappedComponent.getSpinnerStyle() == Policy.POLICY_4) {
            wrappedComponent.getView().setScaleY(-1);
        } else if (this instanceof SwipeHeaderCallback && wrappedComponent instanceof SwipeEnabledCallback
                && wrappedComponent.getSpinnerStyle() == Policy.POLICY_4) {
            wrappedComponent.getView().setScaleY(-1);
        }
    }

    /**
     * Only a wrapped SwipeEnabledCallback can accept the flag; with any other component, or none,
     * the call returns false and does nothing.
     */
    public boolean setNoMoreData(boolean noMoreData) {
        boolean success = false;
        SwipeBase refreshInternal = this.wrappedComponent;
        if (refreshInternal instanceof SwipeEnabledCallback) {
            success = ((SwipeEnabledCallback) refreshInternal).setNoMoreData(noMoreData);
        }
        return success;
    }

    /**
     * Falls back to this layout itself when no view was wrapped.
     */
    @Override
    @NonNull
    public View getView() {
        return wrappedView == null ? this : wrappedView;
    }

    /**
     * Resolution order is the cache, then the inner component (whose answer is not cached), then
     * the view's SmartRefreshLayout params, then a height rule, then POLICY_0. Example: a view
     * with height MATCH_PARENT and no spinnerStyle in its params gets the first enabled entry of
     * Policy.POLICIES.
     */
    @Override
    @NonNull
    public Policy getSpinnerStyle() {
        if (cachedSpinnerStyle != null) {
            return cachedSpinnerStyle;
        }
        if (wrappedComponent != null && wrappedComponent != this) {
            return wrappedComponent.getSpinnerStyle();
        }
        if (wrappedView != null) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                // A style set explicitly on the params wins and is cached; a null one falls
                // through to the height check.
                cachedSpinnerStyle = ((SmartRefreshLayout.LayoutParams) lp).spinnerStyle;
                if (cachedSpinnerStyle != null) {
                    return cachedSpinnerStyle;
                }
            }
            // A height of MATCH_PARENT or 0 selects the first enabled policy; if none is enabled,
            // the code drops to POLICY_0.
            if (lp != null && (lp.height == ViewGroup.LayoutParams.MATCH_PARENT || lp.height == 0)) {
                for (Policy innerStyle : Policy.POLICIES) {
                    if (innerStyle.enabled) {
                        cachedSpinnerStyle = innerStyle;
                        return cachedSpinnerStyle;
                    }
                }
            }
        }
        return cachedSpinnerStyle = Policy.POLICY_0;
    }

    @Override
    public void onInitialized(@NonNull SwipeBuilder kernel, int height, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onInitialized(kernel, height, maxDragHeight);
        } else if (wrappedView != null) {
            // With nothing wrapped, this component registers itself with the kernel, using the
            // background colour from SmartRefreshLayout params; any other params type registers
            // nothing.
            ViewGroup.LayoutParams layoutParams = wrappedView.getLayoutParams();
            if (layoutParams instanceof SmartRefreshLayout.LayoutParams) {
                kernel.addCallback(this, ((SmartRefreshLayout.LayoutParams) layoutParams).backgroundColor);
            }
        }
    }

    @Override
    public void onHorizontalDrag(@NonNull SwipeLayoutProvider layout, int offset, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onHorizontalDrag(layout, offset, maxDragHeight);
        }
    }

    @Override
    public void onMoving(float icon, int direction, int offset) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onMoving(icon, direction, offset);
        }
    }

    @Override
    public void onReleased(boolean isEdit, float icon, int direction, int viewId, int viewHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onReleased(isEdit, icon, direction, viewId, viewHeight);
        }
    }

    @Override
    public void onStartAnimator(@NonNull SwipeLayoutProvider layout, int height, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onStartAnimator(layout, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(@NonNull SwipeLayoutProvider layout, boolean success) {
        if (wrappedComponent != null && wrappedComponent != this) {
            return wrappedComponent.onFinish(layout, success);
        }
        // 0 is returned when there is no inner component to ask.
        return 0;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.setPrimaryColors(colors);
        }
    }

    @Override
    public void onStateChanged(@NonNull SwipeLayoutProvider refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (wrappedComponent != null && wrappedComponent != this) {
            // translate the states when a header is used as a footer or the other way round
            if (this instanceof SwipeEnabledCallback && wrappedComponent instanceof SwipeHeaderCallback) {
                // Only footer-side states are converted; a state whose isFooter is false reaches
                // the wrapped header unchanged.
                if (oldState.isFooter) {
                    oldState = oldState.toHeader();
                }
                if (newState.isFooter) {
                    newState = newState.toHeader();
                }
            } else if (this instanceof SwipeHeaderCallback && wrappedComponent instanceof SwipeEnabledCallback) {
                // Only header-side states are converted, with toFooter, before the wrapped footer
                // sees them.
                if (oldState.isHeader) {
                    oldState = oldState.toFooter();
                }
                if (newState.isHeader) {
                    newState = newState.toFooter();
                }
            }
            if (wrappedComponent != null) {
                wrappedComponent.onStateChanged(refreshLayout, oldState, newState);
            }
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is reported only when an inner component exists and itself supports it.
        return wrappedComponent != null && wrappedComponent != this && wrappedComponent.isSupportHorizontalDrag();
    }

    @Override
    public boolean equals(Object o) {
        // Besides identity, two SwipeBase objects count as equal when getView returns the same
        // instance from each, so two wrappers around one view compare equal.
        if (super.equals(o)) {
            return true;
        }
        if (o instanceof SwipeBase) {
            return getView() == ((SwipeBase) o).getView();
        }
        return false;
    }
}
