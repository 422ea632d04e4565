/*
 * Video view that handles its own touches for drag, pinch zoom, single tap and double tap, and
 * binds its track weakly like the plain safe view. onTouch stores the finger's start point on
 * down. While the view is zoomed past the minimum, moving the finger shifts the view. The change
 * in distance between two fingers becomes a new scale. A lift with little travel goes to
 * checkClick, which waits 200 ms to tell a single tap from a double tap. Drags and scale changes
 * are clamped by checkBound, while setInitScale resets translation to zero; listener callbacks
 * report taps and every move.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.core.EglBase;

import rtc.engine.api.MediaTrack;

import java.lang.ref.WeakReference;

import app.user.VideoSinkController;

public class ScaleVideoView extends RCRTCVideoView implements View.OnTouchListener {

    public static final String TAG = "ScaleVideoView";
    /**
     * Upper zoom limit for pinches; a double tap zooms straight to it.
     */
    public static final float SCALE_MAX = 4.0f;
    private CustomClickListener listener;
    /**
     * Off by default, so pinch and double-tap zoom are ignored until enabled.
     */
    private boolean isCanScale = false;
    /**
     * Lower zoom limit; also the scale used by reset and by the drag bounds.
     */
    private float scaleMin = 1.0f;
    /**
     * Taps seen inside the current 200 ms window.
     */
    private int clickCount;
    /**
     * Last two-finger distance, updated on each move so every step scales by the change since the
     * previous event.
     */
    private double oldDist = 0;
    private double moveDist = 0;
    private float downX = 0, downY = 0;
    /**
     * Distance the single finger has travelled since down; under 10 counts as a tap.
     */
    private double moveSpacing;
    /**
     * View translation captured on down, used as the base that drag offsets are added to.
     */
    private float translationX, translationY;
    private boolean singleTouch = false;
    private boolean multiTouch = false;
    @Nullable
    private WeakReference<MediaTrack> streamRef = new WeakReference<>(null);

    public ScaleVideoView(Context context){
        this(context,null);
    }

    public ScaleVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public boolean isCanScale() {
        return isCanScale;
    }

    /**
     * 设置监听
     */
    public void setCustomClickListener(final CustomClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置是否可缩放
     */
    public void setIsCanScale(boolean isCanScale) {
        this.isCanScale = isCanScale;
    }

    /**
     * 设置最小伸缩界限
     */
    public void setMinScale(float scale) {
        // Posted rather than run directly, so setInitScale runs later from the view's queue and
        // uses the width and height current at that time.
        scaleMin = scale;
        post(new Runnable() {
            @Override
            public void run() {
                setInitScale();
            }
        });
    }

    /**
     * 边界检测
     */
    private void checkBound(float xSpacing, float ySpacing) {
        // Translation may reach half the size gained over the minimum scale on each side. Example:
        // width 100, scaleX 2, scaleMin 1 gives 200 minus 100, so x stays in −50..50, and a
        // request of 80 becomes 50. At the minimum scale the range is zero, so the view cannot
        // move.
        float currentViewWidth = getWidth() * getScaleX();
        float currentViewHeight = getHeight() * getScaleY();
        float minViewWidth = getWidth() * scaleMin;
        float minViewHeight = getHeight() * scaleMin;

        float xOffset = currentViewWidth - minViewWidth;
        float xMin = xOffset / -2;
        float xMax = xOffset / 2;

        if (xSpacing < xMin) {
            xSpacing = xMin;
        }
        if (xSpacing > xMax) {
            xSpacing = xMax;
        }

        float yOffset = currentViewHeight - minViewHeight;
        float yMin = yOffset / -2;
        float yMax = yOffset / 2;

        if (ySpacing < yMin) {
            ySpacing = yMin;
        }
        if (ySpacing > yMax) {
            ySpacing = yMax;
        }
        setTranslationX(xSpacing);
        setTranslationY(ySpacing);
    }

    /**
     * 点击检测
     */
    private void checkClick(final float x, final float y) {
        // Less than 10 pixels of travel is a tap. Only the first tap starts the timer; later taps
        // just raise the count.
        if (moveSpacing < 10) {
            clickCount++;
            if (clickCount == 1) {
                ScaleVideoView.this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When the timer fires, a count of one is a single tap and any higher
                        // count a double tap. A double tap zooms to SCALE_MAX at the tapped point,
                        // or resets if the view is already there.
                        if (clickCount == 1) {
                            if (listener != null) {
                                listener.onClick(ScaleVideoView.this);
                            }
                        } else {

                            if (isCanScale) {
                                if (getScaleX() < SCALE_MAX) {
                                    setViewScale(x, y, SCALE_MAX);
                                } else if (getScaleX() == SCALE_MAX) {
                                    setInitScale();
                                }
                            }
                            //回调双击事件
                            if (listener != null) {
                                listener.onDoubleClick(ScaleVideoView.this);
                            }
                        }
                        // Cleared so the next tap opens a new window.
                        clickCount = 0;
                    }
                }, 200);
            }
        }
    }

    /**
     * 回到初始化视图状态
     */
    public void setInitScale() {
        // Centre pivot, minimum scale and zero translation together undo both zoom and drag.
        setPivot(getWidth() / 2, getHeight() / 2);
        this.setScaleX(scaleMin);
        this.setScaleY(scaleMin);
        setTranslationX(0);
        setTranslationY(0);
    }

    /**
     * 设置支点
     */
    private void setPivot(float x, float y) {
        this.setPivotX(x);
        this.setPivotY(y);
    }

    /**
     * 在自身移动
     */
    private void setSelfPivot(float xSpacing, float ySpacing) {
        // Offsets are measured from the touch-down point, so they are added to the translation
        // captured then, not to the current one.
        checkBound(translationX + xSpacing, translationY + ySpacing);
    }

    /**
     * 设置view在某点缩放
     */
    private void setViewScale(float x, float y, float scale) {
        // Moves the pivot to the tapped point, then re-clamps the existing translation for the new
        // scale.
        setPivot(x, y);
        this.setScaleX(scale);
        this.setScaleY(scale);
        checkBound(getTranslationX(), getTranslationY());
    }

    /**
     * 设置view缩放
     */
    private void setViewScale(float scale) {
        this.setScaleX(scale);
        this.setScaleY(scale);
        checkBound(getTranslationX(), getTranslationY());
    }

    /**
     * 计算多点触摸间距
     */
    private double spacing(MotionEvent event) {
        // Distance between the first two pointers, or 0 for any other count. Example: gaps of 30
        // and 40 give 50.
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }

    /**
     * 解绑 stream 和渲染器，及时释放 renderer
     */
    public ScaleVideoView detachStream() {
        // Same rule as the safe view: the track's listener is cleared before the renderer is
        // released.
        if (streamRef != null && streamRef.get() != null) {
            streamRef.get().setTrackListener(null);
            release();
        }
        return this;
    }

    /**
     * 退会时解绑track
     */
    public ScaleVideoView detachStreamWhenQuit() {
        if (streamRef != null && streamRef.get() != null) {
            // Only unhook the track while this view is still its renderer.
            if (streamRef.get().getRenderer() == this) {
                streamRef.get().setTrackListener(null);
            }
        }
        return this;
    }

    public MediaTrack getStream() {
        return streamRef.get();
    }

    @Override
    public void init(EglBase.Context shareContext, MediaTrack trackListener) {
        super.init(shareContext, trackListener);
        streamRef = new WeakReference<>(trackListener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 单点触摸间隔，模拟点击
        int i = event.getPointerCount();
        // Masking drops the pointer index, so POINTER_DOWN and POINTER_UP match for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because local ones shift as the view itself is
                // translated.
                moveSpacing = 0;
                singleTouch = true;
                downX = event.getRawX();
                downY = event.getRawY();
                translationX = getTranslationX();
                translationY = getTranslationY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                //俩个个触点时才用于计算缩放因子
                if (isCanScale && i == 2) {
                    multiTouch = true;
                    singleTouch = false;
                    oldDist = spacing(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (singleTouch) {
                    float xSpacing = event.getRawX() - downX;
                    float ySpacing = event.getRawY() - downY;
                    float scaleX = getScaleX();
                    // Dragging applies only while zoomed past the minimum; at the minimum,
                    // movement is just measured for tap detection.
                    if (scaleX > scaleMin) {
                        //当view放大时，再减少offset
                        setSelfPivot(xSpacing, ySpacing);
                        //表示让父容器不拦截TouchEvent事件
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    moveSpacing = Math.sqrt(xSpacing * xSpacing + ySpacing * ySpacing);
                } else if (multiTouch) {
                    moveDist = spacing(event);
                    // Scale changes by the distance delta relative to view width, times 1.5.
                    // Example: width 400 and fingers 40 further apart add 0.15.
                    double difVal = moveDist - oldDist;
                    oldDist = moveDist;
                    // 根据视图的缩放因子计算缩放比例
                    float scale = (float) (getScaleX() + difVal / v.getWidth() * 1.5);
                    // Going below the minimum fully resets, including translation; going above the
                    // maximum clamps to it.
                    if (scale < scaleMin) {
                        setInitScale();
                    } else if (scale > SCALE_MAX) {
                        setViewScale(SCALE_MAX);
                    } else {
                        setViewScale(scale);
                    }
                    //表示让父容器不拦截TouchEvent事件
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Fires on every move event, even when the view did not change.
                if (listener != null) listener.onChange();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                //多点离开
                multiTouch = false;
                break;
            case MotionEvent.ACTION_UP:
                if (singleTouch) {
                    // View-local coordinates are passed because a double tap uses them as the zoom
                    // pivot.
                    checkClick(event.getX(), event.getY());
                }
                singleTouch = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                multiTouch = false;
                singleTouch = false;
                break;
            default:
                break;
        }
        // 后续检测此事件的object 为同一对象
        return true;
    }

    @Override
    public void release() {
        // Clears the track reference before the parent releases, as in the safe view.
        if (streamRef != null) {
            streamRef.clear();
        }
        super.release();
    }

    public void removeVideoFrameListener() {
        if (streamRef != null) {
            boolean isSinkController = streamRef.get() instanceof VideoSinkController;
        }
    }

    /**
     * 点击事件回调
     */
    public interface CustomClickListener {
        /**
         * 单击事件
         */
        void onClick(View v);

        /**
         * 双击事件
         */
        void onDoubleClick(View v);

        /**
         * 滑动事件
         */
        void onChange();
    }
}
