/*
 * Base ConstraintLayout for title bars. It inflates an outer layout holding a status-bar pad view,
 * a top area container and a body container, into which subclasses put their own content. The
 * constructor sets the default background color, then setupTheme reads the BaseThemeTitleBar
 * attributes and applies the non-zero colors and any explicit pad or body heights. Each time the
 * view attaches to a window it recomputes the status bar height, taking a display cutout into
 * account where the platform allows, and sizes the pad view from that value, the explicit height
 * or zero. Public setters change colors and heights afterwards and apply them at once.
 */
package com.qualatec.lib.ui.title.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualatec.baselib.R;
import com.qualatec.baselib.common.log.Logger;

import app.util5.DensityUtils;


/**
 * 主题基础标题栏
 */
public abstract class BaseThemeTitleBar extends ConstraintLayout {
    public View padView;
    public RelativeLayout topAreaContainer;

    /**
     * Parent of every subclass title layout; it is set once setupTheme has run in the constructor.
     */
    public ConstraintLayout bodyContainer;
    public static final String TAG = BaseThemeTitleBar.class.getSimpleName();


    /**
     * setupTheme never applies a color equal to 0, so 0 acts as unset for all four color fields.
     */
    @ColorInt
    public int globalBackgroundColor;

    /**
     * 状态栏背景颜色
     */
    @ColorInt
    public int statusBackgroundColor;

    /**
     * 标题部分背景颜色
     */
    @ColorInt
    public int titleBackgroundColor;

    /**
     * 标题头部区域背景颜色
     */
    @ColorInt  @SuppressLint("ResourceAsColor")
    public int titleTopAreaBackgroundColor;

    /**
     * 是否自动设置标题布局的状态栏高度
     */
    public boolean autoStatusBarHeight;

    /**
     * 状态栏高度，-1表示未自定义
     */
    public int statusHeight = -1;

    /**
     * 标题体高度
     */
    public int bodyHeight = -1;

    /**
     * 附加到窗口时计算出的状态栏高度
     */
    public int statusBarHeight;


    public BaseThemeTitleBar(@NonNull Context context) {
        this(context, null);
    }


    public BaseThemeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseThemeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseThemeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // initDefaultColor runs before setupTheme so a theme attribute can override the default;
        // because it is overridable and called from the constructor, an override sees subclass
        // fields still unset.
        super(context, attrs, defStyleAttr, defStyleRes);
        /**
         * 1.initDefaultColor
         */
        initDefaultColor();

        /**
         * 2.setupTheme
         */
        setupTheme(attrs, defStyleAttr, defStyleRes);


    }

    public void initDefaultColor() {
        //1.全局背景色
        globalBackgroundColor = ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary);
    }


    public final void setupTheme(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        //1.inflate 外层布局
        LayoutInflater.from(getContext()).inflate(R.layout.common_business_base_theme_title_bar, this, true);
        //2.初始化子控件
        this.padView = findViewById(R.id.base_theme_pad_view);
        this.topAreaContainer = findViewById(R.id.base_theme_top_area_container);
        this.bodyContainer = findViewById(R.id.bar_body_container);
        // With no AttributeSet the method returns before any color or height is applied, so even
        // the default global color is stored but never set as the background.
        if(attrs == null)return;
        //3.从ATTRS中获取属性值，采用typedArray
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseThemeTitleBar, defStyleAttr, defStyleRes);
        // Only attributes with a value are visited; the rest keep the field defaults of -1
        // heights, 0 colors and false for auto height.
        int attrsCount = typedArray.getIndexCount();
        for (int i = 0; i < attrsCount; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.BaseThemeTitleBar_titleBarGlobalBackgroundColor) {
                globalBackgroundColor = typedArray.getColor(index, ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary));
            } else if (index == R.styleable.BaseThemeTitleBar_titleBarStatusColor) {
                statusBackgroundColor = typedArray.getColor(index, ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary));
            } else if (index == R.styleable.BaseThemeTitleBar_titleBarBackgroundColor) {
                titleBackgroundColor = typedArray.getColor(index, ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary));
            }
            else if (index == R.styleable.BaseThemeTitleBar_titleBarTopAreaBackgroundColor) {
                titleTopAreaBackgroundColor = typedArray.getColor(index, ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary));
            }
            else if (index == R.styleable.BaseThemeTitleBar_titleBarStatusHeight) {
                // A present height attribute replaces -1, so even 0dp is applied below and
                // collapses the pad.
                statusHeight = typedArray.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.BaseThemeTitleBar_titleBarBodyHeight) {
                bodyHeight = typedArray.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.BaseThemeTitleBar_titleBarStatusHeightAuto) {
                autoStatusBarHeight = typedArray.getBoolean(index, false);
            }
        }
        typedArray.recycle();

        //4.设置背景色
        //底色
        if (globalBackgroundColor != 0) {
            setBackgroundColor(globalBackgroundColor);
        }
       //状态栏
        if(statusBackgroundColor!=0){
            padView.setBackgroundColor(statusBackgroundColor);
        }

       //顶部区域
        if(titleTopAreaBackgroundColor!=0){
            topAreaContainer.setBackgroundColor(titleTopAreaBackgroundColor);
        }
        // 标题体
        if(titleBackgroundColor !=0){
            bodyContainer.setBackgroundColor(titleBackgroundColor);
        }

        //5.设置自定义高度
        if (statusHeight != -1) {
            setPadViewHeight(statusHeight);
        }
        // Example: a titleBarBodyHeight of 48dp at density 3 sets the body to 144 px.
        if (bodyHeight != -1) {
            setBodyViewHeight(bodyHeight);
        }

    }


    /**
     * Reads the platform dimen named status_bar_height from the system resources and returns 0
     * when it is missing; being static, it ignores this view's window.
     */
    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException exception) {
            exception.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 获取状态栏高度，Android Q及以上取其与刘海顶部高度的较大值
     */
    public final int getStatusBarInset() {
        int statusBarHeight = getStatusBarHeight();
        // Before Android P, API 28, there is no DisplayCutout API, so the system dimen is returned
        // unchanged.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
            return statusBarHeight;
        }

        DisplayCutout displayCutout = null;
        try {
            // The cast needs the view's Context to be an Activity; any other Context throws here,
            // is logged, and the plain status bar height is returned.
            Activity activity = (Activity) getContext();
            // Root insets are null when the decor view is not attached, which leaves the cutout
            // unknown and the plain height in use.
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets != null) {
                displayCutout = windowInsets.getDisplayCutout();
            } else {
                Logger.get().i(TAG, "windowInsets is null");
            }
        } catch (Exception e) {
            Logger.get().e(TAG, "error:" + e.toString());
        }
        if (displayCutout != null) {
            Logger.get().i(TAG, "StatusBarStanceView   will set mode,cutout:" + displayCutout.toString());
            // The top bounding rect needs API 29, Q, so on API 28 the cutout is only logged.
            // Example: a 72 px status bar and a 96 px cutout top give 96.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && displayCutout.getBoundingRectTop() != null) {
                int cutoutTopHeight = displayCutout.getBoundingRectTop().height();
                Logger.get().i(TAG, "will set mode,cutout top height:" + cutoutTopHeight);
                statusBarHeight = Math.max(statusBarHeight, cutoutTopHeight);
            }
        }
        return statusBarHeight;
    }


    /**
     * Recomputed on every attach. Auto height applies only when no explicit status height was
     * given; an explicit status height is reapplied, otherwise the pad is set to 0 here.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //1.获取状态栏高度
        statusBarHeight = getStatusBarInset();
        Logger.get().i(TAG, "StatusBarStanceView   statusBar height:" + statusBarHeight);
        // Example: auto on, statusHeight -1 and an inset of 96 px give a 96 px pad; with auto off
        // and no explicit height the pad becomes 0.
        if (autoStatusBarHeight && statusHeight == -1) {
            setPadViewHeight(statusBarHeight);
        } else if (statusHeight != -1) {
            setPadViewHeight(statusHeight);
        } else {
            setPadViewHeight(false);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    // **************************************************
    //   对外方法
    // **************************************************

    /**
     * 获取title body, 是一个constraintLayout布局
     */
    public ConstraintLayout getTitleBody() {
        return this.bodyContainer;
    }


    // **************************************************
    //   设置
    // **************************************************

    /*
     * 1.设置全局背景色
     * */
    public void setGlobalBackgroundColor(@ColorInt int globalBackgroundColor) {
        // Unlike setupTheme, the setters apply a value even when it is 0.
        this.globalBackgroundColor = globalBackgroundColor;
        setBackgroundColor(this.globalBackgroundColor);
        Logger.get().d(TAG, "setGlobalBackgroundColor：" + this.globalBackgroundColor);
    }

    /**
     * 2.设置状态栏背景色
     */
    public void setStatusBackgroundColor(int statusBackgroundColor) {
        // padView is always set in setupTheme, so these setters work any time after construction.
        this.statusBackgroundColor = statusBackgroundColor;
        this.padView.setBackgroundColor(statusBackgroundColor);
        Logger.get().d(TAG, "setStatusBackgroundColor：" + this.statusBackgroundColor);
    }

    /**
     * 3.设置标题部分的背景色
     * 特别注意：使用getTitleBody().setBackgroundColor()也能达到标题部分的背景色
     */
    public void setTitleBackgroundColor(int titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
        this.bodyContainer.setBackgroundColor(titleBackgroundColor);
        Logger.get().d(TAG, "setTitleBackgroundColor：" + this.titleBackgroundColor);
    }

    /**
     * 4.设置标题顶部部分的背景色
     */
    public void setTitleTopAreaBackgroundColor(int titleTopAreaBackgroundColor) {
        this.titleTopAreaBackgroundColor = titleTopAreaBackgroundColor;
        this.topAreaContainer.setBackgroundColor(titleTopAreaBackgroundColor);
        Logger.get().d(TAG, "setTitleTopAreaBackgroundColor：" + this.titleTopAreaBackgroundColor);
    }

    /**
     * 5.设置标题栏自动状态栏高度开关
     */
    public void setAutoStatusBarHeight(boolean autoStatusBarHeight) {
        // Passing the current value does nothing. The height used here comes from DensityUtils,
        // not the cutout-aware getStatusBarInset used on attach.
        if(this.autoStatusBarHeight == autoStatusBarHeight)return;
        // Ignores statusHeight and lasts only until the next attach, which resizes the pad again
        // from statusHeight and autoStatusBarHeight.
        this.autoStatusBarHeight = autoStatusBarHeight;
        setPadViewHeight(autoStatusBarHeight);
    }

    /**
     * 设置标题体的高度
     */
    public void setBodyViewHeight(int height) {
        // The cast needs bodyContainer inside a ConstraintLayout in the outer layout; height is in
        // pixels or a LayoutParams constant.
        ViewGroup.MarginLayoutParams lp
                = (ConstraintLayout.LayoutParams) bodyContainer.getLayoutParams();
        lp.height= height;
        bodyContainer.setLayoutParams(lp);
    }

    /**
     * 根据准备高度，设置padview的高度
     *
     * @param autoStatusBarHeight <code>true</code> 状态栏padview设置为手机的状态栏高度，<code>false</code> 状态栏padview设置为0
     */
    public void setPadViewHeight(boolean autoStatusBarHeight) {
        // The cast needs padView's parent to be a RelativeLayout, or it throws ClassCastException.
        ViewGroup.MarginLayoutParams lp = (RelativeLayout.LayoutParams) padView.getLayoutParams();
        if (autoStatusBarHeight) {
            lp.height = DensityUtils.getStatusBarHeight(getContext());
        } else {
            lp.height = 0;
        }
        padView.setLayoutParams(lp);
    }

    /**
     * Sets an explicit pixel height, used both for a theme-given status height and for the
     * computed inset on attach.
     */
    public void setPadViewHeight(int height) {
        ViewGroup.MarginLayoutParams lp = (RelativeLayout.LayoutParams) padView.getLayoutParams();
        lp.height = height;
        padView.setLayoutParams(lp);
    }
}
