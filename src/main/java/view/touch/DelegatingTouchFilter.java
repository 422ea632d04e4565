/*
 * Filters touches and clicks by handing off to delegate when one is set, and otherwise by checking
 * the view against point through TouchUtils.
 */
package view.touch;

import android.graphics.PointF;
import android.view.View;

import touch.TouchFilter;

import touchutil.TouchUtils;

/**
 * Delegating touch filter.
 */
public class DelegatingTouchFilter implements TouchFilter {

    public TouchFilter delegate;

    public PointF point;

    public boolean enabled = true;

    @Override
    public boolean filterTouch(View view) {
        // Reads the field once into a local so the null check and the call use the same object.
        // While a delegate is set, point and enabled are ignored.
        TouchFilter delegate = this.delegate;
        if (delegate != null) {
            return delegate.filterTouch(view);
        }
        return TouchUtils.checkTouch(view, point, enabled);
    }

    @Override
    public boolean filterClick(View view) {
        TouchFilter delegate = this.delegate;
        if (delegate != null) {
            return delegate.filterClick(view);
        }
        // Unlike filterTouch, this fallback does not pass enabled.
        return TouchUtils.checkPoint(view, point);
    }
}
