/*
 * Supplies the non-null view group that a swipe layout is built on.
 */
package swipe;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface SwipeLayoutProvider {

    /**
     * 获取布局
     */
    @NonNull
    ViewGroup getLayout();

}
