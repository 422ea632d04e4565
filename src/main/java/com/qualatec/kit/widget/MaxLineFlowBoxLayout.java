/*
 * Arranges round user avatars in rows that wrap within the view's width, up to a set number of
 * rows, and shows a trailing "More" icon only when some avatars did not fit. setUsers rebuilds the
 * children: one avatar per user, then the "More"-tagged view as the last child. onMeasure sorts
 * the visible children into lines and lineHeights and sets overflowed. onLayout then places
 * exactly the children held in those lines. onLayout reads the state onMeasure leaves behind, so
 * it depends on a measure pass having run first, which the framework's measure-then-layout order
 * provides.
 */
package com.qualatec.kit.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.im.message.robot.bean.ClickUserBean;
import com.qualatec.protocol.utils.AvatarUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.util5.DensityUtils;
import util.ResourceUtils;

public class MaxLineFlowBoxLayout extends ViewGroup {

    /**
     * Gaps between avatars in a row and between rows, in pixels, converted once when the view is
     * built.
     */
    public int horizontalSpacing = dpToPx(5);
    public int verticalSpacing = dpToPx(8);
    /**
     * Filled by onMeasure and read by onLayout: each entry is one row of children, and the tallest
     * child height of that row sits at the same index in lineHeights.
     */
    public List<List<View>> lines = new ArrayList<>();
    public List<Integer> lineHeights = new ArrayList<>();
    public int maxLines;
    /**
     * Set when a row break was needed after maxLines rows were already full; it decides whether
     * the "More" view is measured into the last row and laid out.
     */
    public boolean overflowed;

    public MaxLineFlowBoxLayout(Context context) {
        this(context, null);
    }

    public MaxLineFlowBoxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLineFlowBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MaxLineFlowBoxLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static int dpToPx(int dip) {
        // Uses the system resources rather than this view's context, so the result follows the
        // device's default display metrics.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Resets the per-pass state so that each measure pass starts from empty rows instead of
     * appending to rows from an earlier pass.
     */
    public final void clearLines() {
        lines.clear();
        lineHeights.clear();
        overflowed = false;
    }

    public final ImageView createAvatarView() {
        ImageView avatar = new CircleImageView(getContext());
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Every avatar, including the more view, gets a fixed 24dp square size; onMeasure relies
        // on this when it reserves room for the more view using the current child's width.
        avatar.setLayoutParams(new LayoutParams(DensityUtils.dpToPx(24.0F), DensityUtils.dpToPx(24.0F)));
        return avatar;
    }

    public void setUsers(List<ClickUserBean> users, int maxLines, View.OnClickListener listener) {
        this.maxLines = maxLines;
        // Old avatars are dropped first, so an empty or null list leaves the layout with no
        // children at all, not even the more view.
        removeAllViews();
        if (users == null || users.size() == 0) {
            return;
        }

        // put self to the front
        String selfId = IMCenter.getInstance().getCurrentUserId();
        int selfIndex = -1;
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserId().equals(selfId)) {
                selfIndex = i;
                break;
            }
        }
        // Index 0 needs no move and -1 means the current user is absent; the caller's list is
        // reordered in place.
        if (selfIndex > 0) {
            ClickUserBean self = users.get(selfIndex);
            users.remove(selfIndex);
            users.add(0, self);
        }

        for (int i = 0; i < users.size(); i++) {
            ClickUserBean user = users.get(i);
            ImageView avatar = createAvatarView();

            // The chosen name is only used to generate the default avatar when there is no
            // portrait URL.
            String name = user.isReplaced() ? user.getUserName() : user.getDefaultName();
            if (TextUtils.isEmpty(user.getPortraitUrl())) {
                Bitmap bmp = AvatarUtils.createDefaultAvatar(user.getUserId(), name);
                avatar.setImageBitmap(bmp);
            } else if (getContext() instanceof Activity) {
                Activity act = (Activity) getContext();
                // Glide cannot start a request for a destroyed Activity, so in that case the
                // avatar is left without an image or placeholder.
                if (!act.isFinishing() && !act.isDestroyed()) {
                    Glide.with(getContext()).load(user.getPortraitUrl())
                            .placeholder(com.qualatec.im.conversation.R.drawable.beem_conversation_robot_avatar_placeholder)
                            .into(avatar);
                }
            } else {
                Glide.with(getContext()).load(user.getPortraitUrl())
                        .placeholder(com.qualatec.im.conversation.R.drawable.beem_conversation_robot_avatar_placeholder)
                        .into(avatar);
            }

            // The bean tag lets the shared click listener tell which user was tapped; the more
            // view instead carries the "More" string that measure and layout check for.
            avatar.setTag(users.get(i));
            avatar.setOnClickListener(listener);
            addView(avatar);
        }

        // create "more" view
        ImageView avatar = createAvatarView();
        // Added last because onMeasure takes the final child as the more view when rows overflow.
        avatar.setImageResource(com.qualatec.im.conversation.R.drawable.beem_conversation_user_avatar_more);
        avatar.setTag("More");
        addView(avatar);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int curY = getPaddingTop();
        if (ResourceUtils.isRtlLayout()) {
            // In right-to-left mode rows fill from the measured right edge leftwards, and each
            // child's left edge is the current x minus its width.
            int curX = getMeasuredWidth();
            // Only children recorded in lines are positioned, so children cut off after an
            // overflow break are not placed here.
            for (int i = 0; i < lines.size(); i++) {
                List<View> currentLine = lines.get(i);
                int lineHeight = lineHeights.get(i);
                int lineNum = currentLine.size();

                for (int j = 0; j < lineNum; j++) {
                    View view = currentLine.get(j);
                    // the more view is only laid out when the lines overflowed
                    if (!(!overflowed && "More".equals(view.getTag()))) {
                        int left = curX - view.getMeasuredWidth();
                        // Centres against the line height, so each child sits in the middle of
                        // its own line.
                        int top = curY + (lineHeight - view.getMeasuredHeight()) / 2;
                        int right = curX;
                        int bottom = top + view.getMeasuredHeight();
                        view.layout(left, top, right, bottom);
                        curX = left - horizontalSpacing;
                    }
                }
                curY += lineHeight + verticalSpacing;
                curX = getMeasuredWidth();
            }
        } else {
            int curX = getPaddingLeft();
            for (int i = 0; i < lines.size(); i++) {
                List<View> currentLine = lines.get(i);
                int lineHeight = lineHeights.get(i);
                int lineNum = currentLine.size();

                for (int j = 0; j < lineNum; j++) {
                    View view = currentLine.get(j);
                    // the more view is only laid out when the lines overflowed
                    if (!(!overflowed && "More".equals(view.getTag()))) {
                        int left = curX;
                        int top = curY + (lineHeight - view.getMeasuredHeight()) / 2;
                        int right = curX + view.getMeasuredWidth();
                        int bottom = top + view.getMeasuredHeight();
                        view.layout(left, top, right, bottom);

                        curX = right + horizontalSpacing;
                    }
                }
                // Every row restarts at the same starting edge, and rows are stacked using each
                // row's own height plus verticalSpacing.
                curY += lineHeight + verticalSpacing;
                curX = getPaddingLeft();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        clearLines();

        int count = getChildCount();

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // The full spec size is used for line breaking; padding is not subtracted from it.
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);

        int maxLineWorkingWidth = 0;
        int totalWorkingHeight = 0;
        int currentLineWidth = 0;
        int currentLineHeight = 0;

        List<View> currentLine = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);

            if (view.getVisibility() != GONE) {
                LayoutParams lp = view.getLayoutParams();

                int widthSpec = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, lp.width);
                int heightSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height);

                view.measure(widthSpec, heightSpec);

                int childMeasuredWidth = view.getMeasuredWidth();
                int childMeasuredHeight = view.getMeasuredHeight();

                boolean lineBreak = false;
                // lines.size() + 1 is the number of the row being filled; rows before the last
                // allowed one break only when the child would pass the full width.
                if (lines.size() + 1 < maxLines) {
                    lineBreak = currentLineWidth + childMeasuredWidth + horizontalSpacing > selfWidth;
                } else {
                    // on the last allowed line, keep room for the more view
                    lineBreak = currentLineWidth + childMeasuredWidth + horizontalSpacing > (selfWidth - childMeasuredWidth);
                }
                // Example at 3x density: avatars are 72px, spacing is 15px, the width is 300 and
                // maxLines is 1. The last-row limit is 300 - 72 = 228. The first two avatars bring
                // the width to 87 and then 174. The third would reach 261, which is more than 228,
                // so the row closes with two avatars, overflowed is set, and the more view follows
                // them, filling 72*3 + 2*15 = 246px.
                if (lineBreak) {

                    // Finish measure for current line.
                    lines.add(currentLine);
                    lineHeights.add(currentLineHeight);
                    totalWorkingHeight += currentLineHeight + verticalSpacing;
                    maxLineWorkingWidth = Math.max(maxLineWorkingWidth, currentLineWidth + horizontalSpacing);

                    // Once the row cap is reached the loop stops and later children stay out of
                    // lines; the trailing vertical gap added above is removed because no row
                    // follows.
                    if (lines.size() >= maxLines) {
                        overflowed = true;
                        totalWorkingHeight -= verticalSpacing;
                        break;
                    }

                    // Initial measure for next line.
                    currentLine = new ArrayList<>();
                    currentLineWidth = 0;
                    currentLineHeight = 0;
                }

                currentLine.add(view);
                currentLineWidth += childMeasuredWidth + horizontalSpacing;
                currentLineHeight = Math.max(currentLineHeight, childMeasuredHeight);

                // The last child is normally the more view; if it lands alone on a new row, that
                // row is dropped and its height is not counted.
                if (i == count - 1 && !(currentLine.size() == 1 && "More".equals(view.getTag()))) {

                    // Finish measure for the last line.
                    lines.add(currentLine);
                    lineHeights.add(currentLineHeight);
                    totalWorkingHeight += currentLineHeight + verticalSpacing;
                    maxLineWorkingWidth = Math.max(maxLineWorkingWidth, horizontalSpacing + currentLineWidth);
                }
            }
        }

        if (overflowed) {
            // The loop stopped before reaching the more view, so it is measured here; it is taken
            // as the last child, as setUsers arranges.
            View moreView = getChildAt(getChildCount() - 1);
            LayoutParams lp = moreView.getLayoutParams();

            int widthSpec = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, lp.width);
            int heightSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height);

            moreView.measure(widthSpec, heightSpec);

            // currentLine still refers to the last list stored in lines because no new row was
            // started before the break, so appending here extends that final row.
            currentLine.add(moreView);
        }

        // Outside EXACTLY mode the wanted size is the widest row and the summed row heights, with
        // each row counting one trailing spacing; padding is not added.
        int selfWantWidth = maxLineWorkingWidth;
        int selfWantHeight = totalWorkingHeight;

        int selfWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (selfWidthMode == MeasureSpec.EXACTLY) {
            selfWantWidth = selfWidth;
        }

        if (selfHeightMode == MeasureSpec.EXACTLY) {
            selfWantHeight = selfHeight;
        }

        setMeasuredDimension(selfWantWidth, selfWantHeight);
    }
}
