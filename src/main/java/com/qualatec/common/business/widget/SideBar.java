/*
 * Draws a vertical index strip of letters, or of letters and dots that stand for one or two hidden
 * letters, and reports the touched entry to a listener. init loads the plain letter array into
 * letterList, and setLetterList can replace it with the dotted layout and request a new layout.
 * onMeasure splits the measured height into equal cells and sizes the paints from them, so onDraw
 * and onTouchEvent depend on it having run. The selected index choose is shared by touch handling,
 * setSelectPosition and drawing, which highlights that cell with a filled circle.
 */
package com.qualatec.common.business.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.qualatec.baselib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName SideBar
 */
public class SideBar extends View {
    /**
     * 字体大小相对单元尺寸的缩减量，同时也是最小字体大小
     */
    private static final float texsSize_d = 4;
    /**
     * 点的半径相对背景半径的缩减量，同时也是最小半径
     */
    private static final float ponint_d = 10;
    private TextView mTextDialog;
    public float cellHeight;//每个字母所占的高度
    public float cellWidth;//每个字母所占的宽度
    public float diameter;//小球颜色区域的直径
    public float bgRadius;//背景区域的半径
    public float textSize;//字母的字体大小
    public float pointRadius;//点区域的半径
    private Paint paint;
    private Paint pointPaint;
    private Paint choosePaint;
    private Paint backgroundPaint;
    /**
     * -1 means no cell is highlighted; any value outside 0..size-1 also highlights nothing, since
     * onDraw only compares it with real indices.
     */
    private int choose = -1;//字母列表的下标
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private List<Letter> letterList = new ArrayList<>();
    private String[] sidebarLetters;

    private boolean mIsTouching = false;

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SideBar(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        pointPaint = new Paint();
        choosePaint = new Paint();
        backgroundPaint = new Paint();
        // The default array gives every entry a visible letter and no hidden letters;
        // setLetterList swaps in the dotted form later.
        sidebarLetters = context.getResources().getStringArray(R.array.sidebar_letter);
        letterList.clear();
        for (int i = 0; i < sidebarLetters.length; i++) {
            Letter letter = new Letter();
            letter.setShowLetter(sidebarLetters[i]);
            letterList.add(letter);
        }
    }

    /**
     * One cell of the strip: showLetter is what is drawn, or POINT for a dot, and the hidden
     * letters are read only by touch handling to pick what a dot reports.
     */
    public static class Letter {
        private String showLetter;

        private String hideFstLetter;

        private String hideSecLetter;

        /**
         * Compared with showLetter in drawing and touch code, so an entry whose text is exactly
         * this string is treated as a dot.
         */
        public static final String POINT = "POINT";

        public Letter() {
        }

        public Letter(String showLetter, String hideFstLetter, String hideSecLetter) {
            this.showLetter = showLetter;
            this.hideFstLetter = hideFstLetter;
            this.hideSecLetter = hideSecLetter;
        }

        public String getHideFstLetter() {
            return hideFstLetter;
        }

        public String getHideSecLetter() {
            return hideSecLetter;
        }

        public String getShowLetter() {
            return showLetter;
        }

        public void setHideFstLetter(String hideFstLetter) {
            this.hideFstLetter = hideFstLetter;
        }

        public void setHideSecLetter(String hideSecLetter) {
            this.hideSecLetter = hideSecLetter;
        }

        public void setShowLetter(String showLetter) {
            this.showLetter = showLetter;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < letterList.size(); i++) {
            //文字的矫正距离计算
            Paint.FontMetrics fm = paint.getFontMetrics();
            //高度就等于，bottom-top
            float textOffset = (fm.bottom - fm.top) / 2 - fm.bottom;
            float xPos = cellWidth / 2;//x坐标
            float cell_pos = cellHeight * i + cellHeight / 2;
            //这里的y坐标是相对于数字而言的，也就是offset
            float yPos = cellHeight * i + cellHeight / 2 + textOffset;
            String showLetter = letterList.get(i).getShowLetter();
            // The selected cell gets its background circle first, so the white letter or dot drawn
            // after it lands on top.
            if (i == choose) {
                //画背景
                canvas.drawCircle(xPos, cell_pos, bgRadius, backgroundPaint);
                if (Letter.POINT.equals(showLetter)) {
                    //画点
                    canvas.drawCircle(xPos, cell_pos, pointRadius, choosePaint);
                } else {
                    //字母
                    canvas.drawText(showLetter, xPos, yPos, choosePaint);
                }
            } else {
                if (Letter.POINT.equals(showLetter)) {
                    //画点
                    canvas.drawCircle(xPos, cell_pos, pointRadius, pointPaint);
                } else {
                    //字母
                    canvas.drawText(showLetter, xPos, yPos, paint);
                }

            }
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //没有默认的wrap实现
        cellHeight = (float) getMeasuredHeight() / letterList.size();
        cellWidth = getMeasuredWidth();
        float min = cellWidth;
        if (cellWidth >= cellHeight) {
            min = cellHeight;//取得小的尺寸
        }

        diameter = min;
        bgRadius = min / 2;
        pointRadius = bgRadius > ponint_d ? bgRadius - ponint_d : ponint_d;
        textSize = min > texsSize_d ? min - texsSize_d : texsSize_d;

        // Paints are set up here rather than in init because text size depends on the measured
        // cell size.
        paint.setColor(Color.GRAY);//-7829368
        paint.setTypeface(Typeface.DEFAULT);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(80);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);

        choosePaint.setColor(Color.parseColor("#FFFFFF"));
        choosePaint.setTypeface(Typeface.DEFAULT);
        choosePaint.setAntiAlias(true);
        choosePaint.setStrokeWidth(80);
        choosePaint.setTextSize(textSize);
        choosePaint.setTextAlign(Paint.Align.CENTER);

        backgroundPaint.setColor(Color.parseColor("#7565D0"));
        backgroundPaint.setAntiAlias(true);

        pointPaint.setColor(Color.GRAY);
        pointPaint.setAntiAlias(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index;
        float y = event.getY();

        int action = event.getAction();
        // Only ACTION_UP picks an entry, so dragging does not change the selection until the
        // finger lifts; other actions fall through to a redraw and return true so the view keeps
        // receiving the gesture.
        switch (action) {
            case MotionEvent.ACTION_UP:
                // Truncation toward zero means a touch slightly above the view, such as y -5 with
                // 20 px cells, still gives index 0; only y at or beyond one full cell above gives
                // a negative index.
                index = (int) (y / cellHeight);
                // Stored before the range checks, so a lift below the last cell leaves no visible
                // highlight and does not call the listener.
                choose = index;
                //触摸点在列表以外的情况
                if (index < 0) {
                    return false;
                } else {
                    float cell_pos = cellHeight * index + cellHeight / 2;
                    if (index < letterList.size()) {
                        Letter letter = letterList.get(choose);
                        String showLetter = letter.getShowLetter();
                        String hideFstLetter = letter.getHideFstLetter();
                        String hideSecLetter = letter.getHideSecLetter();
                        // A dot reports its first hidden letter, or the second when the touch was
                        // below the cell center and a second exists. Example: 20 px cells, y 45
                        // gives index 2 and center 50, so the first hidden letter is reported.
                        // With no hidden letters the listener gets null.
                        if (Letter.POINT.equals(showLetter)) {
                            showLetter = null;
                            if (!TextUtils.isEmpty(hideFstLetter)) {
                                showLetter = hideFstLetter;
                            }

                            if (y > cell_pos && !TextUtils.isEmpty(hideSecLetter)) {
                                showLetter = hideSecLetter;
                            }

                        }
                        // The listener has to be set before the first touch lands on a cell,
                        // because it is called without a null check.
                        onTouchingLetterChangedListener.onTouchingLetterChanged(showLetter);
                    }
                }
                break;
            default:
        }
        postInvalidate();
        return true;
    }

    /**
     * 偶数位置显示字母，奇数位置显示为点，点下隐藏一到两个字母
     */
    public void setLetterList() {
        // Even indices keep their string as the visible letter; odd indices become dots whose
        // string is split into one or two hidden letters. Strings of any other length leave the
        // dot with no hidden letters, so touching it reports null.
        sidebarLetters = getContext().getResources().getStringArray(R.array.sidebar_letter_all_point);
        letterList.clear();
        for (int i = 0; i < sidebarLetters.length; i++) {
            String hideLetter = sidebarLetters[i];
            Letter letter = new Letter();
            if (i % 2 == 0) {
                letter.setShowLetter(hideLetter);
            } else {
                letter.setShowLetter(Letter.POINT);
                if (hideLetter.length() == 1) {
                    letter.setHideFstLetter(hideLetter);
                } else if (hideLetter.length() == 2) {
                    letter.setHideFstLetter(hideLetter.substring(0, 1));
                    letter.setHideSecLetter(hideLetter.substring(1));
                }

            }
            letterList.add(letter);
        }
        // The entry count can differ from the default array, so a new measure pass is needed to
        // recompute cellHeight before drawing and touch positions line up.
        requestLayout();
    }

    /**
     * 向外公开的方法
     *
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * 设置选中的位置
     *
     * @param position
     */
    public void setSelectPosition(int position) {
        // No bounds check and no listener call: an out-of-range position just draws no highlight.
        choose = position;
        invalidate();
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * 设置悬浮框
     *
     * @param mTextDialog
     */
    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;

    }
}
