/*
 * Draws a vertical index bar of letters in equal-height cells and reports the letter under the
 * finger when the touch is released. letterList and choose are shared by measuring, drawing and
 * touch handling. onMeasure divides the height by the list size and sizes the paints, onDraw
 * paints every cell and highlights choose, and onTouchEvent sets choose and tells the listener.
 * setLetterList swaps in a compact list where every second entry is a dot holding hidden letters.
 * It and reset both request a new layout, so the cell sizes follow the new count.
 */
package com.qualatec.protocol.widget;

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

public class SideBar extends View {

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    private String[] sidebarLetters;

    private List<Letter> letterList = new ArrayList<>();

    /**
     * Index of the highlighted cell; -1 means none, and a value at or past the list size also
     * highlights nothing.
     */
    private int choose = -1;

    private Paint paint = new Paint();
    private Paint pointPaint = new Paint();
    private Paint choosePaint = new Paint();
    private Paint backgroundPaint = new Paint();

    private TextView mTextDialog;

    private static final float TEXT_SIZE_D = 4f;
    /**圆点半径与SIZE差值*/
    private static final float PONINT_D = 10f;

    private boolean mIsTouching = false;//点击事件是否触发

    float cellWidth;
    float cellHeight;
    float diameter;// 根据格子宽高中的较小值确定
    float bgRadius;// 根据格子宽高中的较小值确定
    float pointRadius;// 根据格子宽高中的较小值确定
    float textSize;// 根据格子宽高中的较小值确定

    public SideBar(Context context) {
        super(context);
        init(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * For a dot cell, reports the first hidden letter, or the second one when the touch is below
     * the cell centre and a second exists; an empty first letter becomes null. With hidden letters
     * X and Y, a touch in the upper half reports X and one in the lower half reports Y. The
     * listener must be set before any touch lands on a cell.
     */
    private void computeChange(float y, float centerY)
    {
        Letter letter = letterList.get(choose);

        String changeLetter = letter.getShowLetter();
        if(Letter.POINT.equals(changeLetter))
        {
            changeLetter = letter.getHideFstLetter();
            if(TextUtils.isEmpty(changeLetter)) changeLetter = null;

            if(y > centerY && !TextUtils.isEmpty(letter.getHideSecLetter()))
            {
                changeLetter = letter.getHideSecLetter();
            }
        }
        onTouchingLetterChangedListener.onTouchingLetterChanged(changeLetter);
    }

    private void init(Context context)
    {
        sidebarLetters = context.getResources().getStringArray(R.array.sidebar_letter);
        letterList.clear();
        for (int i = 0; i < sidebarLetters.length; i++)
        {
            Letter letter = new Letter();
            letter.setShowLetter(sidebarLetters[i]);
            letterList.add(letter);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //计算Y轴点坐标
        for (int i = 0; i < letterList.size(); i++) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
            // offY shifts the baseline so the glyph box is centred on centerY: with top -30 and
            // bottom 8 the box is 38 tall, and offY is 19 - 8 = 11.
            float offY = fontTotalHeight / 2 - fontMetrics.bottom;
            float xPos = cellWidth / 2.0f;
            float centerY = cellHeight * i + cellHeight / 2.0f;
            float yPos = cellHeight * i + cellHeight / 2.0f + offY;
            String showLetter = letterList.get(i).getShowLetter();
            // The chosen cell gets a filled circle behind it, then its letter or dot drawn in
            // white on top.
            if (i == choose){
                canvas.drawCircle(xPos, centerY, bgRadius, backgroundPaint);
                if(Letter.POINT.equals(showLetter))
                {
                    canvas.drawCircle(xPos, centerY, pointRadius, choosePaint);
                }else
                {
                    canvas.drawText(showLetter, xPos, yPos, choosePaint);
                }
            }else
            {
                if(Letter.POINT.equals(showLetter))
                {
                    canvas.drawCircle(xPos, centerY, pointRadius, pointPaint);
                }else
                {
                    canvas.drawText(showLetter, xPos, yPos, paint);
                }
            }

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //计算每个格子所占空间大小
        cellHeight = ((float)getMeasuredHeight())/ letterList.size();
        cellWidth = getMeasuredWidth();

        // Sizes follow the cell's shorter side: width 40 and height 1000 with 27 letters gives
        // cellHeight of about 37.04, so bgRadius is 18.52, pointRadius 8.52 and textSize 33.04.
        float minValue = 0;
        minValue = getMeasuredWidth() < cellHeight ? getMeasuredWidth() : cellHeight;
        diameter = minValue;
        bgRadius = minValue/2;
        // Ten is subtracted only when the radius is above ten; otherwise the dot radius is ten
        // itself. Text size works the same way with four.
        pointRadius = bgRadius > PONINT_D ? bgRadius - PONINT_D: PONINT_D;
        textSize = minValue > TEXT_SIZE_D ? minValue - TEXT_SIZE_D: TEXT_SIZE_D;

        // The paints are set up here because their text size depends on the measured cell.
        paint.setColor(Color.GRAY);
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
        final float y = event.getY();

        // Only the finger release selects a cell; every other action just redraws. Returning true
        // keeps the view receiving the rest of the gesture, including that release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The int cast truncates toward zero, so y = -10 with cellHeight 37 still gives cell
            // 0. Only a y at -cellHeight or further up gives a negative index, which returns
            // without redrawing.
            choose = (int)(y / cellHeight);
            if (choose < 0)
            {
                return false;
            }
            float centerY = cellHeight * choose + cellHeight / 2.0f;
            // A release below the last cell stores an out-of-range index, so nothing is
            // highlighted and the listener is not called.
            if (choose < letterList.size())
            {
                computeChange(y, centerY);
            }
        }
        postInvalidate();
        return true;
    }

    public void setLetterList()
    {
        sidebarLetters = getContext().getResources().getStringArray(R.array.sidebar_letter_all_point);
        letterList.clear();
        for (int i = 0; i < sidebarLetters.length; i++)
        {
            String source = sidebarLetters[i];

            Letter letter = new Letter();
            // Even indices show their entry. Odd indices show a dot that keeps a one- or
            // two-character entry as hidden letters; an entry of any other length leaves both
            // null, so touching it reports null.
            if(i % 2 == 0)
            {
                letter.setShowLetter(source);
            }else
            {
                letter.setShowLetter(Letter.POINT);
                if(source.length() == 1)
                {
                    letter.setHideFstLetter(source);
                }else if(source.length() == 2)
                {
                    letter.setHideFstLetter(source.substring(0, 1));
                    letter.setHideSecLetter(source.substring(1));
                }

            }

            letterList.add(letter);
        }
        // Makes onMeasure recompute the cell height for the new number of entries.
        requestLayout();
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    /**
     * Highlights a cell from code without calling the listener; invalidate must run on the UI
     * thread.
     */
    public void setSelectPosition(int position)
    {
        choose = position;
        invalidate();
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * Back to the default letters (R.array.sidebar_letter) with nothing highlighted; the contact
     * lists call it before they fill the bar again.
     */
    public void reset()
    {
        init(getContext());
        choose = -1;
        // A new layout is needed because the default list can hold a different number of entries
        // than the compact one, which changes the cell height.
        requestLayout();
        invalidate();
    }

    /**
     * POINT as showLetter marks a dot, so a real entry spelled POINT would also be drawn as a dot.
     * The hidden letters are what a touch on a dot reports.
     */
    public static class Letter
    {
        /**字符代替符号*/
        public final static String POINT = "POINT";

        /**显示的字符*/
        private String showLetter;
        /**被隐藏的字符(作为一个符号的备用信息)*/
        private String hideFstLetter;
        /**被隐藏的其他字符(作为一个符号的备用信息例如空格键被替换为.)*/
        private String hideSecLetter;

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
}
