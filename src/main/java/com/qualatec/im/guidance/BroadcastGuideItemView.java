/*
 * Custom ConstraintLayout row that inflates its own layout, reads an optional icon, title and
 * content from XML attributes into public fields, then copies those fields into its child views.
 * The constructor order is required: inflation creates the children, readAttributes fills the
 * fields, and bindViews looks the children up by id and sets them. Binding happens only once, so
 * assigning the fields after construction does not change what is shown.
 */
package com.qualatec.im.guidance;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.im.conversation.R;

public class BroadcastGuideItemView extends ConstraintLayout {
    public final String TAG = BroadcastGuideItemView.class.getSimpleName();
    public Drawable leftIcon;
    public String title;
    public String content;

    public BroadcastGuideItemView(@NonNull Context context) {
        this(context, null);
    }

    public BroadcastGuideItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each shorter constructor passes null attributes or zero style values down to the
     * four-argument constructor, so all construction paths run the same inflate, read and bind
     * steps.
     */
    public BroadcastGuideItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BroadcastGuideItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Passing true as attachToRoot adds the layout's children directly under this view; this
        // must run before bindViews, whose findViewById calls would otherwise return null.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        readAttributes(attrs, defStyleAttr, defStyleRes);
        bindViews();
    }

    /**
     * When no attributes were read, the fields are still null, so the image is cleared and both
     * texts are set to null, which a TextView shows as empty.
     */
    private void bindViews() {
        ImageView leftIconIV = findViewById(R.id.left_pic);
        leftIconIV.setImageDrawable(leftIcon);
        TextView titleTV = findViewById(R.id.title_tv);
        titleTV.setText(title);
        TextView contentTV = findViewById(R.id.content_tv);
        contentTV.setText(content);

    }

    /**
     * Returns early for code-only construction with null attrs, leaving all three fields null. The
     * loop visits only the attributes actually present, so a missing one keeps its field at null;
     * recycle returns the TypedArray and must come after the last read.
     */
    public final void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GuideItemViewOne, defStyleAttr, defStyleRes);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.GuideItemViewOne_left_icon_src) {
                leftIcon =  typedArray.getDrawable(attr);
            } else if (attr == R.styleable.GuideItemViewOne_title_txt) {
                title = typedArray.getString(attr);
            } else if (attr == R.styleable.GuideItemViewOne_content_txt) {
                content = typedArray.getString(attr);
            }
        }
        typedArray.recycle();
    }

    /**
     * Overridable so a subclass can inflate another layout, but that layout still needs views with
     * the ids bindViews looks up.
     */
    public int getLayoutId() {
        return R.layout.guide_broadcast_item_view;
    }
}
