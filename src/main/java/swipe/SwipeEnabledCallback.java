/*
 * Extends the swipe callback base with one library-restricted method that takes a no-more-data
 * flag and returns a boolean.
 */
package swipe;

import androidx.annotation.RestrictTo;

public interface SwipeEnabledCallback extends SwipeBase {

    /**
     * 是否允许滑动
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
