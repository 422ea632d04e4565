/*
 * Customizes RecyclerView paging so that pages line up at their start instead of their center.
 * findSnapView and calculateDistanceToFinalSnap handle settling after a drag: the child nearest
 * the list center is chosen and scrolled horizontally until its decorated start reaches zero.
 * findTargetSnapPosition handles flings by picking the nearest child on one side of the center,
 * chosen from the fling direction and whether the layout is reversed. Positions of children that
 * do not fill the whole space are passed through caTargetSnapViewPositionFromCenterPosition. The
 * orientation helpers are cached and rebuilt when a different layout manager is passed in.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.log.Logger;

public class MeetingVideoPagerSnapHelper extends PagerSnapHelper {
    private static final String TAG = "MeetingVideoPagerSnapHelper";
    /**
     * Cached helpers; each is rebuilt only when it belongs to another layout manager.
     */
    @Nullable
    private OrientationHelper mHorizontalHelper;

    @Nullable
    private OrientationHelper mVerticalHelper;

    /**
     * Signed offset of the child's center from the center of the padded area; a negative value
     * means the child lies before the center. With padding 0 and space 1000, a child starting at
     * 600 with width 500 gives 850 - 500 = 350, so it lies after the center.
     */
    private int distanceToCenter(@NonNull RecyclerView.LayoutManager layoutManager,
                                 @NonNull View targetView, OrientationHelper helper) {
        final int childCenter = helper.getDecoratedStart(targetView)
                + (helper.getDecoratedMeasurement(targetView) / 2);
        final int containerCenter;
        containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        return childCenter - containerCenter;
    }

    /**
     * The decorated start is the scroll distance that brings that edge to the RecyclerView's left
     * edge; padding is not taken into account.
     */
    private int distanceToTargetSnapView(@NonNull RecyclerView.LayoutManager layoutManager,
                                 @NonNull View targetView, OrientationHelper helper) {
        return helper.getDecoratedStart(targetView);
    }

    @Override
    @Nullable
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        Logger.get().d(TAG,"calculateDistanceToFinalSnap");
        int[] out = new int[2];
        // Only the horizontal axis is snapped; a vertical layout manager gets {0, 0}, so no snap
        // scroll happens.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToTargetSnapView(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        out[1] = 0;
        return out;
    }

    @Override
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Always measures along the horizontal axis, even for a layout manager that scrolls
        // vertically.
        final OrientationHelper helper = getHorizontalHelper(layoutManager);
        return findTargetSnapView(layoutManager, helper);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX,
                                      int velocityY) {
        Logger.get().d(TAG,"findTargetSnapPosition");
        final int itemCount = layoutManager.getItemCount();
        Logger.get().d(TAG,"findTargetSnapPosition itemCount="+itemCount);
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        // Unlike findSnapView, flings use the layout manager's actual scroll axis, and vertical is
        // checked first.
        final OrientationHelper orientationHelper = getOrientationHelper(layoutManager);
        if (orientationHelper == null) {
            return RecyclerView.NO_POSITION;
        }

        // A child that is exactly above the center.
        View closestBefore = null;
        // These start values let any child at or before the center replace the first, so the loop
        // keeps the largest non-positive distance. A child exactly at the center (distance 0)
        // becomes both candidates.
        int distanceBefore = Integer.MIN_VALUE;
        int sizeBefore = -1;

        // A child that is exactly below the center.
        View closestAfter = null;
        int distanceAfter = Integer.MAX_VALUE;
        int sizeAfter = -1;

        int childCount = layoutManager.getChildCount();
        Logger.get().d(TAG,"findTargetSnapPosition childCount="+childCount);
        // A child whose size equals this space fills a whole page, and its position is returned
        // directly.
        int totalSpace = orientationHelper.getTotalSpace();

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            if (child == null) {
                continue;
            }
            final int distance = distanceToCenter(layoutManager, child, orientationHelper);
            final int size = orientationHelper.getDecoratedMeasurement(child);

            if (distance <= 0 && distance > distanceBefore) {
                closestBefore = child;
                distanceBefore = distance;
                sizeBefore = size;
            }

            if (distance >= 0 && distance < distanceAfter) {
                closestAfter = child;
                distanceAfter = distance;
                sizeAfter = size;
            }
        }

        // A fling toward the end takes the nearest child at or after the center; a fling toward
        // the start takes the nearest child at or before it.
        final boolean forwardDirection = isForwardFling(layoutManager, velocityX, velocityY);
        if (forwardDirection && closestAfter != null) {
            int position = layoutManager.getPosition(closestAfter);
            if(totalSpace == sizeAfter){
                return position;
            }else{
                return caTargetSnapViewPositionFromCenterPosition(position);
            }
        }
        if (!forwardDirection && closestBefore != null) {
            int position = layoutManager.getPosition(closestBefore);
            if(totalSpace == sizeBefore){
                return position;
            }else{
                return caTargetSnapViewPositionFromCenterPosition(position);
            }
        }

        // When the wanted side has no child, the target is one position away from the child on the
        // other side, in the direction given by the fling and the layout reversal. A step outside
        // 0..itemCount-1 yields NO_POSITION. For example, a forward fling in a normal layout with
        // closestBefore at position 3 gives 4.
        View target = forwardDirection ? closestBefore : closestAfter;
        int size = forwardDirection ? sizeBefore : sizeAfter;
        if (target == null) {
            return RecyclerView.NO_POSITION;
        }
        int position = layoutManager.getPosition(target);
        int direction = -1;
        if (isReverseLayout(layoutManager)) {
            direction = forwardDirection ? -1 : 1;
        } else {
            direction = forwardDirection ? 1 : -1;
        }

        int targetPosition = position + direction;
        if(targetPosition >=0 && targetPosition < itemCount){
            if(totalSpace == size){
                return targetPosition;
            }else{
                return caTargetSnapViewPositionFromCenterPosition(targetPosition);
            }
        }

        return RecyclerView.NO_POSITION;
    }

    /**
     * Picks the attached child whose center is nearest the area center; on a tie the earlier child
     * is kept. A child that fills the space is returned as it is.
     */
    private View findTargetSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        Logger.get().d(TAG,"findTargetSnapView");
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }
        View closestChild = null;
        boolean isToPosation = false;
        int startAfterPadding = orientationHelper.getStartAfterPadding();
        int totalSpace = orientationHelper.getTotalSpace();
        int center = startAfterPadding + totalSpace / 2;
        int absClosest = Integer.MAX_VALUE;
        int closesChildIndex = -1;
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            int childStart = orientationHelper.getDecoratedStart(child);
            int childEnd = orientationHelper.getDecoratedEnd(child);
            int measurement = orientationHelper.getDecoratedMeasurement(child);
            int childCenter = childStart + (measurement / 2);
            int absDistance = Math.abs(childCenter - center);
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
                closesChildIndex = i;
                if(measurement!=totalSpace){
                    //并不能找到铺满的那个view
                    isToPosation = false;
                }else{
                    //已找到可以铺满的那个view
                    isToPosation = true;
                }
            }
        }
        Logger.get().d(TAG,"findTargetSnapView closesChildIndex="+closesChildIndex);
        Logger.get().d(TAG,"findTargetSnapView isToPosation="+isToPosation);

        if(isToPosation){
            return closestChild;
        }else{
            //转换成view的位置
             int closesChildPosition = layoutManager.getPosition(closestChild);
             // Rounds the position down to an even number (5 becomes 4, 4 stays 4), maps it, and
             // shifts the child index by the same difference, which relies on attached children
             // having consecutive positions.
             int centerSnapViewPosation = closesChildPosition % 2 == 1 ? closesChildPosition - 1 : closesChildPosition;
             Logger.get().d(TAG,"findTargetSnapView centerSnapViewPosation="+centerSnapViewPosation);
             int toPosatin = caTargetSnapViewPositionFromCenterPosition(centerSnapViewPosation);
             Logger.get().d(TAG,"findTargetSnapView toPosatin="+toPosatin);
             int diff = toPosatin - centerSnapViewPosation;
             Logger.get().d(TAG,"findTargetSnapView diff="+diff);
             int newChildIndex = closesChildIndex + diff;
            Logger.get().d(TAG,"findTargetSnapView new closesChildIndex="+newChildIndex);
            // When the shifted index falls outside the attached children, the view is looked up by
            // position instead, and that lookup returns null when the position is not laid out.
            if(newChildIndex < 0 || newChildIndex >= childCount){
                int centerPosiotnGoal = caTargetSnapViewPositionFromCenterPosition(closesChildPosition);
                return layoutManager.findViewByPosition(centerPosiotnGoal);
            }
             return layoutManager.getChildAt(newChildIndex);
        }

    }

    private int caTargetSnapViewPositionFromCenterPosition(int centerSnapViewPosation) {
        return 0;
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (mVerticalHelper == null || mVerticalHelper.getLayoutManager() != layoutManager) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        if (mHorizontalHelper == null || mHorizontalHelper.getLayoutManager() != layoutManager) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }

    @Nullable
    private OrientationHelper getOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return getVerticalHelper(layoutManager);
        }
        if (layoutManager.canScrollHorizontally()) {
            return getHorizontalHelper(layoutManager);
        }
        return null;
    }

    /**
     * The layout counts as reversed when the scroll vector toward the last item points to negative
     * x or y. Layout managers without a vector provider, or a null vector, count as not reversed.
     */
    private boolean isReverseLayout(RecyclerView.LayoutManager layoutManager) {
        int itemCount = layoutManager.getItemCount();
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
                    (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
            PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd != null) {
                return vectorForEnd.x < 0 || vectorForEnd.y < 0;
            }
        }
        return false;
    }

    /**
     * Positive velocity on the scroll axis means a fling toward higher positions in a normal
     * layout; zero counts as backward.
     */
    private boolean isForwardFling(RecyclerView.LayoutManager layoutManager, int velocityX,
                                   int velocityY) {
        if (layoutManager.canScrollHorizontally()) {
            return velocityX > 0;
        } else {
            return velocityY > 0;
        }
    }

}
