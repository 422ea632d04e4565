/*
 * Draws an audio waveform as vertical bars whose heights are volume percentages of the view
 * height, in one of two modes. In fix mode the most recent samples are drawn backward from the end
 * edge and touch is left to View; in fluxion mode the list is drawn from the start edge, a
 * circular indicator marks playback, and dragging it reports a seek position to the SeekListener.
 * updateProgress moves the indicator from elapsed time and duration, onMeasure derives the bar
 * count from the width, and each horizontal step is mirrored in right-to-left layouts.
 */
package com.qualatec.im.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.qualatec.im.conversation.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import util.ResourceUtils;

public class VoiceView extends View {

    public final Paint paint;
    public final int strokeWidth = 5;
    public int lineCount = 100;
    /**
     * (-1, -1) means not yet placed: drawFluxionWave puts x at the start edge and y at mid-height
     * on first draw, and reset returns x to -1 but keeps y.
     */
    public final Point indicatorPosition = new Point(-1, -1);
    public int indicatorRadius = 25;
    public int indicatorColor;
    public int lineColor;
    public int foreLineColor;
    public SeekListener seekListener;
    public long duration;
    /**
     * True from a press inside the indicator's hit box until the finger lifts or the gesture is
     * cancelled; while true, updateProgress leaves the indicator alone.
     */
    public boolean dragging;
    /**
     * Samples on a 0 to 100 scale, oldest first; setVolume trims one oldest entry per call once
     * the list exceeds lineCount.
     */
    public LinkedList<Float> volumes = new LinkedList<>();

    /**
     * When an AttributeSet is supplied, readAttributes overwrites this with fix mode unless the
     * XML sets waveMode, so only views built without attributes start in fluxion mode.
     */
    public int waveMode = VoiceView.WAVE_MODE_FLUXION;

    /**
     * 波形效果为固定
     */
    public static final int WAVE_MODE_FIX = 0x01;
    /**
     * 波形效果为波动
     */
    public static final int WAVE_MODE_FLUXION = 0x02;

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs before the paint exists; it only fills the color, mode and radius fields, and
        // returns early when attrs is null, leaving field defaults.
        readAttributes(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    public void reset() {
        volumes.clear();
        indicatorPosition.x = -1;
        invalidate();
    }

    /**
     * 绘制波动效果
     *
     * @param canvas 画布
     */
    public final void drawFluxionWave(Canvas canvas) {
        if (volumes.size() == 0) {
            return;
        }

        final int width = getWidth();

        if (indicatorPosition.x <= 0) {
            if (ResourceUtils.isRtlLayout()) {
                indicatorPosition.x = width - indicatorRadius;
            } else {
                indicatorPosition.x = indicatorRadius;
            }
        }
        if (indicatorPosition.y <= 0) {
            indicatorPosition.y = getHeight() / 2;
        }

        // Bar spacing; since onMeasure sets lineCount to width / 10, a 600 px view gets 60 bars
        // about 10 px apart.
        int pace = width / lineCount;

        int startX;
        if (ResourceUtils.isRtlLayout()) {
            startX = width - indicatorRadius;
        } else {
            startX = indicatorRadius;
        }

        int length = volumes.size();
        for (int i = 0; i < length; i++) {
            float volume = volumes.get(i);
            float lineHeight;

            lineHeight = toPixelHeight((int) volume);

            float top = getHeight() / 2 - lineHeight / 2;
            // In left-to-right layouts bars at or left of the indicator use foreLineColor to mark
            // the played part; in RTL the played part lies to the right, so the colors swap.
            if (startX <= indicatorPosition.x) {
                if (ResourceUtils.isRtlLayout()) {
                    paint.setColor(lineColor);
                } else {
                    paint.setColor(foreLineColor);
                }
            } else {
                if (ResourceUtils.isRtlLayout()) {
                    paint.setColor(foreLineColor);
                } else {
                    paint.setColor(lineColor);
                }
            }
            canvas.drawLine(startX, top, startX, top + lineHeight, paint);

            // Stops once the next bar would pass the indicator-radius inset, so extra samples
            // beyond the width are not drawn.
            if (ResourceUtils.isRtlLayout()) {
                startX = startX - pace;
                if (startX < indicatorRadius) {
                    break;
                }
            } else {
                startX = startX + pace;
                if (startX > width - indicatorRadius) {
                    break;
                }
            }
        }

        // draw indicator
        paint.setColor(indicatorColor);
        // Clamps the circle's centre so its right edge stays inside the view.
        canvas.drawCircle(indicatorPosition.x + indicatorRadius > width ? width - indicatorRadius
                        : indicatorPosition.x, indicatorPosition.y, indicatorRadius,
                paint);
    }

    /**
     * 绘制固定波形的效果
     *
     * @param canvas 画布
     */
    public final void drawFixWave(Canvas canvas) {
        if (volumes.size() == 0) {
            return;
        }

        paint.setColor(lineColor);

        final int width = getWidth();

        int pace = width / lineCount;

        int gap = 5;
        int startX;
        // The newest sample is drawn 5 px inside the end edge, and each older one steps back
        // toward the start edge.
        startX = width - gap;

        if (ResourceUtils.isRtlLayout()) {
            startX = gap;
        }

        int length = volumes.size();

        // Only the last lineCount samples are drawn: with 150 samples and lineCount 60, i runs
        // from 149 down to 90.
        int min = Math.max(length - lineCount, 0);
        for (int i = length - 1; i >= min; i--) {
            float volume = volumes.get(i);
            float lineHeight;

            lineHeight = toPixelHeight((int) volume);

            float top = getHeight() / 2 - lineHeight / 2;
            canvas.drawLine(startX, top, startX, top + lineHeight, paint);

            if (ResourceUtils.isRtlLayout()) {
                startX = startX + pace;
            } else {
                startX = startX - pace;
            }
        }
    }

    public final float toPixelHeight(int volume) {
        // Example: volume 50 on an 80 px tall view gives 40 px, drawn from y 20 to 60 around the
        // middle; the int parameter drops any fraction of the sample.
        return (float) volume / 100 * getHeight();
    }

    /**
     * 从XML属性中读取相关的参数
     *
     * @param context 上下文环境
     * @param attrs   属性集
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VoiceView);

        foreLineColor = array.getColor(R.styleable.VoiceView_foreLineColor, 0xFFFFFFFF);
        lineColor = array.getColor(R.styleable.VoiceView_lineColor, 0xFF808588);
        indicatorColor = array.getColor(R.styleable.VoiceView_indicatorColor, 0xFF0A84FF);
        waveMode = array.getInteger(R.styleable.VoiceView_waveMode, VoiceView.WAVE_MODE_FIX);
        indicatorRadius = (int) array.getDimension(R.styleable.VoiceView_indicatorRadius, 25);

        array.recycle();
    }

    /**
     * 判断是否touch到midicator
     *
     * @param x x坐标
     * @param y y坐标
     */
    public final boolean isTouchingIndicator(float x, float y) {
        // Square hit box reaching 20 px past the radius: with radius 25, a touch within 45 px of
        // the centre on both axes counts.
        return x >= indicatorPosition.x - indicatorRadius - 20
                && x <= indicatorPosition.x + indicatorRadius + 20
                && y >= indicatorPosition.y - indicatorRadius - 20
                && y <= indicatorPosition.y + indicatorRadius + 20;

    }

    /**
     * 通知调节进度
     */
    public final void notifySeek(int target) {
        if (seekListener != null) {
            seekListener.onSeek(this, target);
        }
    }

    public void updateProgress(long current) {
        if (!dragging) {
            // Maps elapsed time onto the full width, mirrored in RTL and clamped to [radius, width
            // - radius]; e.g. 2500 of 10000 on a 400 px view gives 100, or 300 in RTL.
            int progress = (int) ((float) current / duration * getWidth());
            if (ResourceUtils.isRtlLayout()) {
                progress = getWidth() - progress;
            }

            if (progress < indicatorRadius) {
                progress = indicatorRadius;
            }
            progress =
                    progress > getWidth() - indicatorRadius ? getWidth() - indicatorRadius
                            : progress;

            indicatorPosition.x = progress;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (waveMode == VoiceView.WAVE_MODE_FIX) {
            drawFixWave(canvas);
        } else {
            drawFluxionWave(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Two stroke widths per bar, so 600 px yields 60 bars; this overwrites any setLineCount
        // value on every measure.
        lineCount = getMeasuredWidth() / strokeWidth / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (waveMode == VoiceView.WAVE_MODE_FIX) {
            return super.onTouchEvent(event);
        } else {
            final int width = getWidth();
            // Seekable track between the two indicator-radius insets.
            final int progressBarWidth = width - indicatorRadius * 2;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A press elsewhere starts no drag, and the return below then falls back to
                    // View's own handling.
                    if (isTouchingIndicator(event.getX(), event.getY())) {
                        dragging = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dragging) {
                        int moveX = Math.round(event.getX());
                        // The drawn position is clamped here, while percent below is computed from
                        // the raw moveX with its own edge checks.
                        indicatorPosition.x = moveX;
                        if (indicatorPosition.x < indicatorRadius) {
                            indicatorPosition.x = indicatorRadius;
                        }
                        if (indicatorPosition.x > width - indicatorRadius) {
                            indicatorPosition.x = width - indicatorRadius;
                        }

                        float percent = 0;
                        if (ResourceUtils.isRtlLayout()) {
                            if (moveX > (width - indicatorRadius)) {
                                percent = 0;
                            } else if (moveX < indicatorRadius) {
                                percent = 1;
                            } else {
                                percent = Float.valueOf(progressBarWidth - moveX + indicatorRadius ) / progressBarWidth;
                            }

                        } else {
                            if (moveX < indicatorRadius) {
                                percent = 0;
                            } else if (moveX > (width - indicatorRadius)) {
                                percent = 1;
                            } else {
                                // Example: width 450 and radius 25 give a 400 px track; moveX 125
                                // yields (125 - 25) / 400 = 0.25, so the listener gets a quarter
                                // of duration, while the RTL formula gives (400 - 125 + 25) / 400
                                // = 0.75.
                                percent = Float.valueOf(moveX - indicatorRadius) / progressBarWidth;
                            }
                        }

                        notifySeek((int) (percent * duration));

                        invalidate();
                    }
                    break;
                default:
                    break;
            }
            // Claiming the event while dragging keeps the following MOVE and UP events coming to
            // this view.
            return dragging || super.onTouchEvent(event);
        }
    }

    /**
     * Serves as the divisor in updateProgress and as the scale for seek targets, so it must share
     * units with the values passed to updateProgress.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * 设置线条的数量
     *
     * @param count 线条数量
     */
    public void setLineCount(int count) {
        lineCount = count;
    }

    /**
     * 设置声音强度
     *
     * @param volume: 0 - 100
     */
    public void setVolume(float volume) {
        // Appends and redraws, then drops at most one oldest sample, giving a sliding window of
        // recent samples once lineCount is reached.
        volumes.add(volume);
        invalidate();
        int size = volumes.size() - lineCount;
        if (size > 0) {
            volumes.removeFirst();
        }
    }

    /**
     * 直接设置Volumes
     *
     * @param volumes 音量
     */
    public void setVolumes(List<Float> volumes) {
        this.volumes.clear();

        // Rounded bucket size for downsampling: 250 samples over 60 bars gives 4 and 63 bucket
        // maxima; 100 samples gives 2 and 50 maxima, padded with 10 trailing zeros.
        int amplitudeCount = Math.round((float) volumes.size() / lineCount);

        if (amplitudeCount > 0) {
            List<Float> realAmplitudes = new ArrayList<>();
            final int dataLength = volumes.size();
            for (int i = 0; i < volumes.size(); i += amplitudeCount) {
                // Max starts at 0, so a bucket holding only negative values yields 0.
                float max = 0;
                for (int j = 0; j < amplitudeCount; j++) {
                    int location = i + j;
                    if (location < dataLength) {
                        float volume = volumes.get(location);
                        if (volume > max) {
                            max = volume;
                        }
                    }
                }
                realAmplitudes.add(max);
            }
            if (realAmplitudes.size() < lineCount) {
                int addCount = lineCount - realAmplitudes.size();

                for (int i = 0; i < addCount; i++) {
                    realAmplitudes.add(0f);
                }
            }

            this.volumes.addAll(realAmplitudes);
        } else {
            // Fewer than half lineCount samples: zeros go in front so the samples sit at the end,
            // e.g. 20 samples over 60 bars give 40 zeros then the 20 values; an empty list gives
            // lineCount zeros.
            int size = volumes.size();
            int padCount = lineCount - size;
            for (int i = 0; i < padCount; i++) {
                this.volumes.add(0f);
            }

            this.volumes.addAll(volumes);
        }

        invalidate();
    }

    /**
     * 设置波形效果
     *
     * @param waveMode 波形效果
     */
    public void setWaveMode(int waveMode) {
        // Rejects any other value; no invalidate is issued, so the new mode shows on the next
        // draw.
        if (waveMode != VoiceView.WAVE_MODE_FIX && waveMode != VoiceView.WAVE_MODE_FLUXION) {
            throw new RuntimeException(
                    "waveMode must be WAVE_MODE_FLUXION or WAVE_MODE_FIX");
        } else {
            this.waveMode = waveMode;
        }
    }

    /**
     * 注册Seek监听器
     *
     * @param listener seek监听器
     */
    public void setOnSeekChangeListener(SeekListener listener) {
        seekListener = listener;
    }

    /**
     * 拖动进度条时，用于监听进度改变
     */
    public interface SeekListener {

        /**
         * progress is a fraction of the duration given to setDuration, in the same units.
         */
        void onSeek(VoiceView v, int progress);
    }

}
