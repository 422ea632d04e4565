/*
 * Shows a placeholder layout with a moving shimmer highlight while real content loads. Each
 * constructor funnels into initAttributes, which reads the styleable attributes through
 * parseAttribute: it inflates the content layout as children, picks the background color resource
 * and reads the auto-start flag. It then paints the background, makes the view clickable and
 * focusable, and calls setupShimmer. setupShimmer searches the just-inflated children for a
 * ShimmerFrameLayout by id, so the shimmer is configured only when the content layout contains
 * one. stopShimmer halts it later.
 */
package com.qualatec.widget.skeletonview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.widget.R;
import com.qualatec.widget.shimmer.ShimmerConfig;
import com.qualatec.widget.shimmer.ShimmerFrameLayout;

import util.ResourceUtils;

/**
 * <pre>
 *   desc   : SkeletonView   骨架屏
 * </pre>
 */
public class SkeletonView extends ConstraintLayout {

    /**
     * Null until setupShimmer finds a child with the shimmer id, and stays null when the content
     * layout has none, which is why stopShimmer checks it.
     */
    public ShimmerFrameLayout shimmerLayout;             // 骨架屏

    /**
     * Holds a color resource id, not a color value; initAttributes resolves it with getColor only
     * after parsing may have replaced it.
     */
    public int parentBgColor = R.color.widget_color_ffffff_night_0f1c24;      // 骨架屏父布局颜色
    /**
     * Read only by setupShimmer, so changing it after construction has no effect unless
     * setupShimmer runs again.
     */
    public boolean autoStart = true;                                          // 是否自动开启骨架屏动画


    //==============================================================================================
    //
    //      构造 区
    //
    //==============================================================================================

    public SkeletonView(@NonNull Context context) {
        this(context, null);
    }

    public SkeletonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkeletonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }


    /**
     * 初始化 数据[解析属性]
     *
     * @param attrs 属性
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = null;
        if (attrs != null) {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SkeletonView);
        }
        // Attributes are visited in getIndexCount order, so content_view inflates when its index
        // comes up; parent_bg_color and auto_start still apply whatever their order, because the
        // background and shimmer are set only after the loop.
        if (typedArray != null) {
            int indexCount = typedArray.getIndexCount();
            for (int index = 0; index < indexCount; index++) {
                int attr = typedArray.getIndex(index);
                parseAttribute(typedArray, attr);
            }
            typedArray.recycle();
        }
        setBackgroundColor(getContext().getResources().getColor(parentBgColor));
        // A clickable view consumes touch events in onTouchEvent, so taps on the placeholder stop
        // here instead of reaching views underneath.
        setClickable(true);
        setFocusable(true);
        // Must run after parsing, because it needs the inflated content children and the final
        // autoStart value.
        setupShimmer();
    }

    /**
     * 解析属性
     * <p>
     * 1、content_view      设置 需要展示的内容布局
     * 2、parent_bg_color   设置 骨架屏父布局颜色
     * 3、auto_start        设置 是否自动开启骨架屏动画
     *
     * @param ta   typedArray
     * @param attr 属性
     */
    public final void parseAttribute(TypedArray ta, int attr) {
        if (attr == R.styleable.SkeletonView_content_view) {
            int resourceId = ta.getResourceId(R.styleable.SkeletonView_content_view, -1);
            // attachToRoot is true, so the layout's views become children of this view and
            // findViewById in setupShimmer can reach them.
            LayoutInflater.from(getContext()).inflate(resourceId, this, true);
        } else if (attr == R.styleable.SkeletonView_parent_bg_color) {
            parentBgColor = ta.getResourceId(R.styleable.SkeletonView_parent_bg_color, R.color.widget_color_ffffff_night_0f1c24);
        } else if (attr == R.styleable.SkeletonView_auto_start) {
            autoStart = ta.getBoolean(R.styleable.SkeletonView_auto_start, true);
        }
    }

    /**
     * 初始化骨架屏动画
     */
    public final void setupShimmer() {
        shimmerLayout = findViewById(R.id.shimmer_frame_layout);
        if (shimmerLayout != null) {
            // Direction is one of two values chosen by layout direction; each pass runs 2000 ms
            // with a 500 ms pause before the next repeat.
            ShimmerConfig shimmer = new ShimmerConfig.ShimmerConfigBuilder()
                    .setDirection(ResourceUtils.isRtl() ? 2 : 0)          // 设置动画方向
                    .setDuration(2000L)                                              // 设置动画持续时间 ms
                    .setBaseColor(getResources().getColor(R.color.widget_color_ececec_night_54626b))       // 设置高光 开始颜色
                    .setIntensity(1.f)                                               // 设置斜率的最大强度[0-1]
                    .setHighlightColor(getResources().getColor(R.color.widget_color_ffffff_night_b0c0cb))       // 设置高光 结束颜色
                    .setRepeatDelay(500L)                                             // 设置动画之间的持续时间 ms
                    .setAutoStart(autoStart)                                         // 设置在初始化骨架屏后，是否自动开启动画
                    .build();

            shimmerLayout.setShimmer(shimmer);
        }
    }


    //==============================================================================================
    //
    //      Other 区
    //
    //==============================================================================================

    /**
     * 关闭动画
     */
    public void stopShimmer() {
        if (shimmerLayout != null) {
            shimmerLayout.stopShimmer();
        }
    }

}
