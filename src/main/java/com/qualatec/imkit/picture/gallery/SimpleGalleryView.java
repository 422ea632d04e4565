/*
 * Shows recent device media in a horizontal RecyclerView with a small tag image above it, and lets
 * vertical drags resize the items between a collapsed state (84dp height with a top margin) and an
 * expanded state (164dp, margin 0). Pages come from a GalleryDataLoader started in the
 * constructor: the first page creates a SimpleGalleryAdapter, later pages are appended, and list
 * scrolling asks the loader for more. Item height and margin are always written through the
 * adapter. A release snaps them to a resting state with a single shared ValueAnimator, and every
 * size change the adapter reports moves the tag and reaches OnListScrollListener. Selections are
 * kept in a list and an id map and reported to OnItemClickListener. onIntercept can mark a whole
 * touch sequence to be dropped by dispatchTouchEvent.
 */
package com.qualatec.imkit.picture.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.common.R;
import com.qualatec.imkit.picture.adapter.SimpleGalleryAdapter;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.imkit.widget.CameraRootLayout;
import com.qualatec.widget.decoration.SpaceItemDecoration;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.util5.DensityUtils;
import util.ToastUtils;
import media.picker.MediaConverter;

/**
 * Simple Gallery View
 *
 * <p> Simple media gallery view
 */
public class SimpleGalleryView extends ConstraintLayout implements CameraRootLayout.TouchInterceptListener {
    public RecyclerView galleryList;
    public ImageView tagImage;

    public OnItemClickListener itemClickListener;
    public OnListScrollListener scrollListener;

    public GalleryDataLoader dataLoader;
    public SimpleGalleryAdapter adapter;
    /**
     * The list keeps selection order for getSelectedMedias, and the map holds the same items by id
     * for lookups in setSelectState and restoreSelection. addSelectedMedia, deselectMedia and
     * clearSelectedMedia change both together.
     */
    public List<LocalMedia> selectedMedias = new ArrayList<>();
    public final ConcurrentHashMap<Long, LocalMedia> selectedMediaMap = new ConcurrentHashMap<>();

    // Touch event tracking
    public float downX;
    public float downY;
    /**
     * Position of the previous move, so onTouchEvent applies per-event deltas rather than the
     * total distance since the down.
     */
    public float lastY;

    // position offset
    public int baseOffset;
    // state height constant
    public final int expandedHeight = DensityUtils.dp(164.0F);
    /**
     * These sizes set the derived values below: rangeHeight is about 80dp, upperThreshold about 80
     * + 42 = 122dp and lowerThreshold about 40dp.
     */
    public final int collapsedHeight = DensityUtils.dp(84.0F);
    // intermediate state range height
    public final int rangeHeight = expandedHeight - collapsedHeight;
    // height threshold when expanding and snapping back to original size
    public final int upperThreshold = rangeHeight + collapsedHeight / 2;
    // height threshold when collapsing and snapping back to original size
    public final int lowerThreshold = rangeHeight / 2;

    // gap between tag view and top of expanded state
    public final int tagTopGap = DensityUtils.dp(10.0F);
    // tag view height in inactive state
    public final int tagHeightSmall = DensityUtils.dp(6.0F);
    // tag view height in active state (can be larger than inactive height to make it more prominent)
    public final int tagHeightLarge = DensityUtils.dp(11.0F);
    // bottom gap constant
    public final int bottomGap = DensityUtils.dpToPx(getContext(), 10.0F);
    /**
     * Cleared when the first page is empty and while a snap animation runs; while false, no drag
     * resizing happens.
     */
    public boolean enabled = true;

    /**
     * Records that the small normal tag drawable is already shown, so intermediate margins do not
     * reapply it on every update.
     */
    public boolean tagNormal = false;

    // maximum selectable count
    public int maxSelectCount = 100;
    
    /**
     * Created lazily by obtainAnimator and reused by every snap animation.
     */
    public ValueAnimator animator;
    /**
     * Decided on each down by onIntercept; while true, dispatchTouchEvent refuses the events.
     */
    public boolean intercepting = false;
    /**
     * True when the sequence began inside the list (handleInterceptTouch), false when it began on
     * this view. onTouchEvent then skips the vertical-gesture test for moves forwarded from the
     * list.
     */
    public boolean pressed;

    /**
     * Builds both children in code. The tag sits rangeHeight below the top, and the list is pinned
     * above bottomGap with a fixed expandedHeight, so resizing happens on the adapter's items
     * inside it. Runs before initDataLoader because the load callback uses tagImage and
     * galleryList.
     */
    private void initViews() {
        ConstraintLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        ConstraintSet cs = new ConstraintSet();
        tagImage = new ImageView(getContext());
        tagImage.setId(R.id.iv_simple_gallery_tag);
        tagImage.setImageResource(R.drawable.common_ic_simple_gallery_normal_tag);
        cs.constrainWidth(tagImage.getId(), DensityUtils.dpToPx(getContext(), 38.0F));
        cs.constrainHeight(tagImage.getId(), tagHeightSmall);
        cs.connect(tagImage.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        cs.connect(tagImage.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        cs.connect(tagImage.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, rangeHeight);

        galleryList = new RecyclerView(getContext());
        galleryList.setId(R.id.rv_simple_gallery);
        cs.constrainWidth(galleryList.getId(), ViewGroup.LayoutParams.MATCH_PARENT);
        cs.constrainHeight(galleryList.getId(), expandedHeight);
        cs.connect(galleryList.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, bottomGap);

        addView(tagImage);
        addView(galleryList);
        TransitionManager.beginDelayedTransition(this);
        cs.applyTo(this);
        // run after layout so that measured heights are known
        post(this::updateLayoutOffset);
        initRecyclerView();
    }

    public SimpleGalleryView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews();
        initDataLoader();
    }

    /**
     * Handle media data loading callback
     */
    private void onMediaLoaded(List<LocalMedia> medias, boolean isLoadMore) {
        if (medias == null) {
            return;
        }
        // set media selected state
        setSelectState(medias);
        if (adapter == null) {
            if (medias.isEmpty()) {
                enabled = false;
                tagImage.setVisibility(GONE);
                galleryList.setVisibility(GONE);
                return;
            }
            // Items start at collapsedHeight with a rangeHeight margin, the resting state that
            // snapToNearestState leaves alone.
            adapter = new SimpleGalleryAdapter(getContext(), medias, collapsedHeight, rangeHeight);
            adapter.setListener(new SimpleGalleryAdapter.OnMediaActionListener() {
                @Override
                public void onCameraClick() {
                }

                @Override
                public void onItemClick(LocalMedia media, boolean isLongPress, int position) {
                    // In edit mode a tap toggles selection instead of reaching the external
                    // listener.
                    if (adapter.isEditMode()) {
                        toggleMediaSelection(media, position);
                    } else if (itemClickListener != null) {
                        itemClickListener.onItemClick(media, isLongPress, adapter.getData(), position);
                    }
                }

                @Override
                public boolean onItemLongClick(LocalMedia media, boolean isLongPress, int position) {
                    // A long press always toggles selection and consumes the event;
                    // toggleMediaSelection then turns edit mode on or off.
                    toggleMediaSelection(media, position);
                    return true;
                }

                @Override
                public void onItemSizeChanged(int height, int itemMarginTop) {
                    // The first reported value drives both the tag position and the scroll
                    // listener.
                    updateTagLayout(height);
                    notifyListScroll(height);
                }
            });
            galleryList.setAdapter(adapter);
        } else {
            adapter.addItems(medias);
        }
    }

    /**
     * Marks items of a newly loaded page as checked when their id is already selected, so
     * selections made earlier survive paging.
     */
    private void setSelectState(List<LocalMedia> medias) {
        if (selectedMediaMap.isEmpty()) {
            return;
        }
        for (LocalMedia lm : medias) {
            if (selectedMediaMap.containsKey(lm.getId())) {
                lm.setChecked(true);
            }
        }
    }

    public final void initRecyclerView() {
        // Horizontal orientation, so horizontal swipes scroll the list and vertical swipes are
        // left free for resizing.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManagerWrapper(getContext(), LinearLayoutManager.HORIZONTAL, false);
        galleryList.setHasFixedSize(false);
        galleryList.setLayoutManager(linearLayoutManager);
        galleryList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(getContext(), 4.0F), 0));
        galleryList.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Only observes the event: the superclass returns false, so the list keeps
                // handling its own touches while vertical moves are also passed to this view's
                // resize logic.
                if (enabled) {
                    handleInterceptTouch(e);
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });
        // set RecyclerView scroll listener
        galleryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // get last visible item position
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Called on every scroll event; the loader decides whether the last visible
                // position is near enough to the end to fetch another page.
                dataLoader.loadMoreIfNeeded(lastVisibleItemPosition);
            }
        });
    }

    /**
     * Handle touch intercept event
     */
    public final void handleInterceptTouch(@NonNull MotionEvent e) {
        // Because getAction is unmasked, secondary pointer events match no case. A down inside the
        // list is recorded with pressed set, moves count only when vertical, and an up triggers
        // the snap.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                downY = e.getY();
                downX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isVerticalGesture(downX, e.getX(), downY, e.getY())) {
                    onTouchEvent(e);
                }
                break;
            case MotionEvent.ACTION_UP:
                snapToNearestState();
                break;
        }
    }

    /**
     * Check if touch move is a vertical gesture
     */
    public final boolean isVerticalGesture(float downX, float moveX, float downY, float moveY) {
        // Vertical means at least 10 pixels of vertical travel and more vertical than horizontal
        // travel. Example: dx 5, dy 12 is vertical; dy 8 is rejected whatever dx is.
        float deltaY = Math.abs(moveY - downY);
        if (deltaY < 10) {
            return false;
        }
        float deltaX = Math.abs(moveX - downX);
        return deltaX < deltaY;
    }

    /*====== Methods to control gallery view state ======*/

    /**
     * Set intercept state
     */
    public void setIntercept(boolean intercept) {
        this.intercepting = intercept;
    }

    /**
     * Set maximum selectable count
     */
    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    /**
     * Check if in edit mode
     */
    public boolean isSelectionMode() {
        if (adapter == null) {
            return false;
        }
        return adapter.isEditMode();
    }

    /**
     * Decides whether this view ignores the current touch sequence
     */
    @Override
    public boolean onIntercept(@NonNull MotionEvent e) {
        // On a down, the sequence is dropped when it lands above getY() plus the items' top
        // margin, the empty area over the items; with no adapter yet, the view height is used
        // instead. A second pointer drops the rest of the sequence. Every path returns false.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int maxHeight = getHeight();
                if (adapter != null) {
                    maxHeight = adapter.getMarginTop();
                }
                setIntercept(e.getY() < getY() + maxHeight);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // multi-touch
                setIntercept(true);
                break;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false refuses the sequence, so it goes to views beneath instead of this
        // gallery.
        if (intercepting) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Get selected media count
     */
    public int getSelectedMediasSize() {
        return selectedMedias.size();
    }

    /*====== Selection-related methods ======*/

    /**
     * Sync media selection in adapter
     */
    public void syncMediaSelection(LocalMedia media) {
        // Applies the media's current checked flag to the selection sets, then inserts it at
        // position 0 so the list shows it with that state.
        if (media.isChecked()) {
            addSelectedMedia(media);
        } else {
            deselectMedia(media);
        }
        // re-add to adapter so UI displays selected state
        adapter.addItem(media, 0);
    }

    /**
     * Expand the entire gallery
     */
    public void expandAdapter() {
        adapter.setEditMode(true, false);
    }

    /**
     * Restore all selected and unselected state
     *
     * @param medias            Selected list
     * @param containCapture    Whether medias contain capture
     * @param needUpdateStatus  whether Adapter should copy media status
     */
    public void restoreSelection(List<LocalMedia> medias, boolean containCapture, boolean needUpdateStatus) {
        // An empty list leaves edit mode if it was on; otherwise edit mode is switched on. With
        // containCapture, the first element counts as a capture only when it is temporary and is
        // then forced checked. The selection sets are rebuilt from medias, every adapter item is
        // checked or unchecked by id, and an edit state may be copied across. A capture not
        // already in the data is inserted at 0; otherwise the whole list is refreshed.
        if (medias.isEmpty()) {
            if (isSelectionMode()) {
                resetSelection();
            }
            return;
        } else if (!isSelectionMode()){
            expandAdapter();
        }
        LocalMedia capture = null;
        // whether already contains capture image
        boolean independent = false;
        if (containCapture) {
            capture = medias.get(0);
            if (capture.isTemporary()) {
                capture.setChecked(true);
            } else {
                capture = null;
            }
        }
        // Clearing first means items left out of medias lose their selection; duplicate ids in
        // medias are added once.
        clearSelectedMedia();
        for (LocalMedia lm : medias) {
            addSelectedMedia(lm);
        }
        List<LocalMedia> data = adapter.getData();
        for (LocalMedia lm : data) {
            if (capture != null && capture.getId() == lm.getId()) {
                // does not need to add capture image
                independent = true;
            }
            LocalMedia sel = selectedMediaMap.get(lm.getId());
            if (sel != null) {
                lm.setChecked(true);
                if (needUpdateStatus) {
                    MediaConverter.INSTANCE.copyEditState(sel, lm);
                }
            } else {
                lm.setChecked(false);
            }
        }
        if (!independent && capture != null) {
            adapter.addItem(capture, 0);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The sets are cleared even without an adapter, so the count listener hears 0 either way.
     */
    public void resetSelection() {
        clearSelectedMedia();
        if (adapter == null) {
            return;
        }
        adapter.setEditMode(false, true);
        adapter.notifyDataSetChanged();
    }

    public final void addSelectedMedia(LocalMedia media) {
        // A duplicate id still re-reports the count but adds no second entry.
        if (selectedMediaMap.containsKey(media.getId())) {
            notifySelectedCount(selectedMedias.size());
            return;
        }
        selectedMedias.add(media);
        selectedMediaMap.put(media.getId(), media);
        notifySelectedCount(selectedMedias.size());
    }

    public final void clearSelectedMedia() {
        selectedMedias.clear();
        selectedMediaMap.clear();
        notifySelectedCount(selectedMedias.size());
    }

    public final void deselectMedia(LocalMedia media) {
        // The list removes by equals, while the map removes by id.
        selectedMedias.remove(media);
        selectedMediaMap.remove(media.getId());
        notifySelectedCount(selectedMedias.size());
    }

    public final void toggleMediaSelection(LocalMedia media, int position) {
        // The limit only blocks new selections. Example: with maxSelectCount 100 and 100 selected,
        // tapping an unchecked item shows the toast, while tapping a checked one still deselects
        // it.
        if (selectedMedias.size() >= maxSelectCount && !media.isChecked()) {
            // exceeds maximum selectable count
            ToastUtils.show(getContext().getString(R.string.picture_select_max_num, maxSelectCount));
            return;
        }
        boolean sel = !media.isChecked();
        media.setChecked(sel);
        if (sel) {
            addSelectedMedia(media);
        } else {
            deselectMedia(media);
        }
        // Edit mode follows whether anything is still selected, so deselecting the last item
        // leaves edit mode.
        adapter.setEditMode(!selectedMedias.isEmpty(), false);
        adapter.notifyItemChanged(position);
    }

    /*====== Methods related to animation and children control======*/

    /**
     * Check for closest state when touch is up
     */
    public final void snapToNearestState() {
        // Example in dp (collapsed 84, expanded 164, range 80, lower 40, upper 122). Height 120,
        // margin 30: margin below 40, so expand. Height 120, margin 50: collapse. Height 84,
        // margin 100: at most 122, so the margin returns to 80. Height 84, margin 140: the margin
        // rises to 164.
        if (adapter == null) {
            return;
        }
        int h = adapter.getItemHeight();
        if (h == expandedHeight) {
            // already expanded
            return;
        }
        int itemMarginTop = adapter.getMarginTop();
        // A margin equal to expandedHeight pushes the items fully down, which is also a resting
        // state.
        if (itemMarginTop == expandedHeight) {
            return;
        }
        if (h == collapsedHeight && itemMarginTop == rangeHeight) {
            // already in intermediate state
            return;
        }
        if (h > collapsedHeight && itemMarginTop < lowerThreshold) {
            // margin below lower threshold
            animateSnapExpanded(h, itemMarginTop);
        } else if (h > collapsedHeight) {
            // margin not below lower threshold, animate to original state
            animateSnapCollapsed(h, itemMarginTop);
        } else if (h == collapsedHeight && itemMarginTop > rangeHeight && itemMarginTop <= upperThreshold) {
            // in intermediate state and below upper threshold
            animateHeightDown(itemMarginTop);
        } else if (h == collapsedHeight && itemMarginTop > rangeHeight) {
            // intermediate state beyond upper threshold
            animateHeightUp(itemMarginTop);
        }
    }

    /**
     * Animate expand from current state to expanded state on touch up
     */
    public final void animateSnapExpanded(int h, int itemMarginTop) {
        // Animates by deltas scaled by the 0-to-1 fraction, ending at expandedHeight and margin 0.
        // Example: height 120, margin 30 gives deltas 44 and -30; halfway the height is 142 and
        // the margin 15.
        int targetHeight = expandedHeight - h;
        int targetMarginTop = -itemMarginTop;
        ValueAnimator vm = obtainAnimator(0f, 1f);
        vm.addUpdateListener(a -> applyTransitionUp(targetHeight, h, targetMarginTop, itemMarginTop, a));
        vm.setDuration(150);
        vm.start();
    }

    /**
     * Animate collapse from current state to collapsed state on touch up
     */
    public final void animateSnapCollapsed(int h, int itemMarginTop) {
        // target height
        int targetHeight = h - collapsedHeight;
        // target offset
        int targetMarginTop = rangeHeight - itemMarginTop;
        // Ends at collapsedHeight with a rangeHeight margin. Example: height 120, margin 50 gives
        // deltas 36 and 30, finishing at height 84 and margin 80.
        ValueAnimator vm = obtainAnimator(0f, 1f);
        vm.addUpdateListener(a -> applyTransitionDown(h, targetHeight, itemMarginTop, targetMarginTop, a));
        vm.setDuration(150);
        vm.start();
    }

    /**
     * Animate only the margin from intermediate state up to the expanded height on touch up
     */
    public final void animateHeightUp(int itemMarginTop) {
        // Height stays collapsed and only the margin grows to expandedHeight. Example: margin 140
        // gives a delta of 24.
        int targetHeight = expandedHeight - itemMarginTop;
        ValueAnimator vm = obtainAnimator(0f, 1f);
        vm.addUpdateListener(a -> applyExpandUpdate(itemMarginTop, targetHeight, a));
        vm.setDuration(150);
        vm.start();
    }

    /**
     * Animate only the margin from intermediate state back to the range height on touch up
     */
    public final void animateHeightDown(int itemMarginTop) {
        // Example: margin 100 gives a delta of 20, so the margin falls from 100 to 80.
        int targetMarginTop = itemMarginTop - rangeHeight;
        ValueAnimator vm = obtainAnimator(0f, 1f);
        vm.addUpdateListener(a -> applyCollapseUpdate(itemMarginTop, targetMarginTop, a));
        vm.setDuration(150);
        vm.start();
    }

    /**
     * Handle gesture, calculate interpolation change
     */
    public final void applyExpandUpdate(int itemMarginTop, int targetMarginTop, ValueAnimator a) {
        // The second argument of setItemHeightAndMargin is the margin; here it is clamped so
        // rounding cannot pass expandedHeight.
        float fraction = (float) a.getAnimatedValue();
        int newHeight = (int) (itemMarginTop + targetMarginTop * fraction);
        newHeight = Math.min(newHeight, expandedHeight);
        adapter.setItemHeightAndMargin(collapsedHeight, newHeight);
    }

    public final void applyCollapseUpdate(int itemMarginTop, int targetMarginTop, ValueAnimator a) {
        // The clamp stops rounding from moving the margin below rangeHeight.
        float fraction = (float) a.getAnimatedValue();
        int newMarginTop = (int) (itemMarginTop - targetMarginTop * fraction);
        newMarginTop = Math.max(newMarginTop, rangeHeight);
        adapter.setItemHeightAndMargin(collapsedHeight, newMarginTop);
    }

    /**
     * Update tag layout position based on list margin top for smooth animation
     */
    public final void updateTagLayout(int marginTop) {
        ConstraintLayout.LayoutParams ivTagLp = (LayoutParams) tagImage.getLayoutParams();
        // baseOffset, the space above the list, is subtracted. Example: baseOffset 0 and margin
        // 80dp place the tag at 80 + 10 + 10 = 100dp.
        int tagTopMargin = marginTop - baseOffset + bottomGap + tagTopGap;
        ivTagLp.topMargin = tagTopMargin;
        // Margin 0 and margin expandedHeight are the two end states and show the large tag with a
        // direction drawable. Any other margin switches back to the small normal tag, only once
        // thanks to tagNormal.
        if (marginTop == 0) {
            // expand entire gallery
            tagNormal = false;
            ivTagLp.height = tagHeightLarge;
            tagImage.setImageResource(R.drawable.common_ic_simple_gallery_down_tag);
        } else  if (marginTop == expandedHeight) {
            // collapse entire gallery
            tagNormal = false;
            ivTagLp.height = tagHeightLarge;
            // tag needs to move down by tagHeightLarge - tagHeightSmall
            ivTagLp.topMargin = tagTopMargin + (tagHeightLarge - tagHeightSmall);
            tagImage.setImageResource(R.drawable.common_ic_simple_gallery_up_tag);
        } else if (!tagNormal) {
            tagNormal = true;
            ivTagLp.height = tagHeightSmall;
            tagImage.setImageResource(R.drawable.common_ic_simple_gallery_normal_tag);
        }
        tagImage.setLayoutParams(ivTagLp);
    }

    /**
     * Notify scroll listener of state
     */
    public final void notifyListScroll(int marginTop) {
        if (scrollListener == null) {
            return;
        }
        // Passes the margin along with this view's current height.
        scrollListener.onScroll(marginTop, getHeight());
    }

    /**
     * Update selected count callback
     */
    public final void notifySelectedCount(int count) {
        if (itemClickListener != null) {
            itemClickListener.onSelectedCountChanged(count);
        }
    }

    /**
     * Handle touch event
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on a down keeps the rest of the gesture coming here. While disabled,
        // events get default handling.
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = false;
                downY = event.getY();
                downX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressed || isVerticalGesture(downX, event.getX(), downY, event.getY())) {
                    float currentY = event.getY();
                    // Direction comes from the total displacement since the down, while distanceY
                    // is only this step's change.
                    boolean upwards = (currentY - downY < 0);
                    // distance increment each move = current movement - last movement
                    float distanceY = currentY - lastY;
                    // avoid repeated triggers
                    if ((lastY - downY) != 0f) {
                        // On the first move lastY still equals downY, so that step's delta is
                        // dropped and only lastY is updated.
                        applyDragDelta(upwards, distanceY);
                    }
                    lastY = currentY;
                }
                break;
            case MotionEvent.ACTION_UP:
                snapToNearestState();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Apply drag offset to current state
     */
    public final void applyDragDelta(boolean upwards, float distanceY) {
        // distanceY is negative going up. Upward drags first pull an intermediate margin down to
        // rangeHeight, then grow the height while keeping height plus margin at expandedHeight
        // (height 84, delta -10 gives 94 and margin 70). Downward drags shrink the height the same
        // way. Once it reaches collapsedHeight, only the margin grows, up to expandedHeight
        // (height 90, margin 74, delta 10 gives height 84, margin 84).
        if (adapter == null) {
            return;
        }
        int measuredHeight = adapter.getItemHeight();
        int itemMarginTop = adapter.getMarginTop();
        Logger.get().d("SimpleGalleryView", "00-isUp=" + upwards + ",distanceY=" + distanceY + ",measuredHeight=" + measuredHeight + ",itemMarginTop=" + itemMarginTop);
        // Already fully expanded, so there is nothing left to grow.
        if (upwards && measuredHeight >= expandedHeight) {
            return;
        }
        if (upwards) {
            if (itemMarginTop > rangeHeight) {
                // intermediate state
                // decrease marginTop to make it expanded
                int newMarginTop = (int) Math.max(itemMarginTop + distanceY, rangeHeight);
                adapter.setItemHeightAndMargin(collapsedHeight, newMarginTop);
                return;
            }
            // collapsed state
            // increase height to make it expanded
            int newHeight = (int) (measuredHeight - distanceY);
            newHeight = Math.min(newHeight, expandedHeight);
            int newMarginTop = Math.max(expandedHeight - newHeight, 0);
            adapter.setItemHeightAndMargin(newHeight, newMarginTop);
        } else {
            // pull down
            if (itemMarginTop >= expandedHeight) {
                return;
            }
            int newHeight = (int) (measuredHeight - distanceY);
            int newMarginTop = expandedHeight - newHeight;
            if (newHeight <= collapsedHeight) {
                newMarginTop = (int) (itemMarginTop + distanceY);
                newHeight = collapsedHeight;
            }
            newMarginTop = Math.min(expandedHeight, newMarginTop);
            adapter.setItemHeightAndMargin(newHeight, newMarginTop);
        }
    }

    /**
     * Get animator
     */
    public final ValueAnimator obtainAnimator(float... values) {
        // One animator serves every snap. The lifecycle listener is added once, and later calls
        // only replace the float values.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(values);
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    // Each animate method adds a new update listener to this shared animator, so
                    // removing them at the end keeps old snaps from rerunning; re-enabling lets
                    // drags resume.
                    animator.removeAllUpdateListeners();
                    enabled = true;
                }

                @Override
                public void onAnimationStart(@NonNull Animator animation) {
                    enabled = false;
                }
            });
        } else {
            animator.setFloatValues(values);
        }
        return animator;
    }

    /**
     * Apply animation values, update view state
     */
    public final void applyTransitionUp(int targetHeight, int h, int targetMarginTop, int itemMarginTop, ValueAnimator a) {
        float fraction = (float) a.getAnimatedValue();
        int newHeight = (int) (h + targetHeight * fraction);
        // The clamps keep rounding within expandedHeight and margin 0.
        newHeight = Math.min(newHeight, expandedHeight);
        int newMarginTop = (int) (itemMarginTop + targetMarginTop * fraction);
        newMarginTop = Math.max(newMarginTop, 0);
        adapter.setItemHeightAndMargin(newHeight, newMarginTop);
    }

    public final void applyTransitionDown(int h, int targetHeight, int itemMarginTop, int targetMarginTop, ValueAnimator a) {
        float fraction = (float) a.getAnimatedValue();
        int newHeight = (int) (h - targetHeight * fraction);
        // The clamps keep rounding within collapsedHeight and rangeHeight.
        newHeight = Math.max(newHeight, collapsedHeight);
        int newMarginTop = (int) (itemMarginTop + targetMarginTop * fraction);
        newMarginTop = Math.min(newMarginTop, rangeHeight);
        adapter.setItemHeightAndMargin(newHeight, newMarginTop);
    }

    public final void updateLayoutOffset() {
        // Measured sizes are valid only after layout, hence the post in initViews. baseOffset is
        // the space above the list; the tag and listener then start from collapsedHeight.
        baseOffset = getMeasuredHeight() - galleryList.getMeasuredHeight() - bottomGap;
        updateTagLayout(collapsedHeight);
        notifyListScroll(collapsedHeight);
    }

    public List<LocalMedia> getSelectedMedias() {
        // Returns the internal list itself, so callers see later selection changes.
        return selectedMedias;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnListScrollListener(OnListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void initDataLoader() {
        dataLoader = new GalleryDataLoader(getContext());
        // The loader's pages go to onMediaLoaded, and the first request is issued from the
        // constructor.
        dataLoader.setCallback((medias, isLoadMore) -> onMediaLoaded(medias, isLoadMore));
        dataLoader.startLoading();
    }

    /**
     * Listen for selected item click or long press events in adapter
     */
    public interface OnItemClickListener {
        /**
         * data is the adapter's full item list, and position indexes into it.
         */
        void onItemClick(LocalMedia media, boolean isLongPress, List<LocalMedia> data, int position);

        /**
         * Called after every change to the selection sets, including clears and duplicate adds.
         */
        void onSelectedCountChanged(int count);
    }

    /**
     * After RecyclerView scrolls, notify controller to resize gallery view container
     */
    public interface OnListScrollListener {
        /**
         * Receives the items' top margin and this view's current height.
         */
        void onScroll(int itemMarginTop, int actHeight);
    }
}
