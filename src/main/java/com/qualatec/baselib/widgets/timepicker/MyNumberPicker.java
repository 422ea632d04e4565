/*
 * Subclasses the platform NumberPicker so it can draw the wheel text itself. On each draw it
 * copies private NumberPicker fields by reflection into public mirror fields, then paints the
 * displayed strings with its own color and size. getMyValue must run before the drawing loop,
 * because the loop reads the mirrored paint, offsets, indices and string cache. getMyValue also
 * swaps the private divider drawable for a transparent one, so no selection lines appear. The
 * addView overrides restyle any EditText child as it is attached, and spToPx converts the text
 * size using the context saved by the constructors.
 */
package com.qualatec.baselib.widgets.timepicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public class MyNumberPicker extends NumberPicker
{
    /**
     * Self-reference used as the target object for every reflective Field.get and Field.set in
     * getMyValue.
     */
    public NumberPicker picker = this;
    public Context context;

    /**
     * Bounds in the parent's coordinates, copied from getLeft and getRight in getMyValue; onDraw
     * uses right - left as the view's width to find the horizontal center for the text.
     */
    public int left;
    public int right;
    public int bottom;


    // ------------------------------------------------------------------------
    // ------------------- 通过反射自己封装属性值 开始 ---------------------------

    /**
     * 选择器paint对象
     */
    public Paint selectorWheelPaint;
    /**
     * 选中item的顶边
     */
    public int selectionDividerTop;
    /**
     * 选中item底边
     */
    public int selectionDividerBottom;
    /**
     * 每个item高度
     */
    public int selectorElementHeight;
    /**
     * 中间item Y坐标
     */
    public int currentScrollOffset;
    /**
     * 输入框
     */
    public EditText inputText;
    /**
     * 索引对应位置值
     */
    public SparseArray<String> indexToStringCache;
    /**
     * 索引
     */
    public int[] selectorIndices;
    /**
     * 是否有滚轮标志
     */
    public boolean hasSelectorWheel;
    /**
     * 隐藏标志
     */
    public boolean hideWheelUntilFocused;
    /**
     * 滚动标志
     */
    public int scrollState;
    /**
     * 选择器中间线
     */
    public Drawable selectionDivider;

    /**
     * Each constructor keeps the context because spToPx, called from onDraw, reads display metrics
     * from it.
     */
    public MyNumberPicker(Context context)
    {
        super(context);
        this.context = context;
    }

    public MyNumberPicker(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    public MyNumberPicker(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Refreshes the mirror fields from NumberPicker's private state. Each loop scans the declared
     * fields for one name, copies that value and breaks. If a name is absent on a given platform
     * build, the loop ends with no match and the mirror keeps its earlier value (null, zero or
     * false before the first match). Access errors are printed and swallowed, so the method itself
     * never throws them.
     */
    private void getMyValue()
    {
        left = super.getLeft();
        right = super.getRight();
        bottom = super.getBottom();

        // getDeclaredFields returns only fields declared in NumberPicker itself, not those of its
        // superclasses, so every name searched below must be declared by NumberPicker.
        Field[] fields = NumberPicker.class.getDeclaredFields();
        for (Field f : fields)
        {
            // Access is opened on each field visited, before the name test, so the private value
            // can be read as soon as the match is found.
            f.setAccessible(true);
            if (f.getName().equals("mSelectorWheelPaint"))
            {
                try
                {
                    selectorWheelPaint = (Paint) f.get(picker);
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }

        }
        for (Field f : fields)
        {
            f.setAccessible(true);
            if (f.getName().equals("mSelectorElementHeight"))
            {
                try
                {
                    // Primitive int fields come back boxed from Field.get and are unboxed by the
                    // cast.
                    selectorElementHeight = (Integer) f.get(picker);
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }

        }
        for (Field f : fields)
        {
            f.setAccessible(true);
            if (f.getName().equals("mCurrentScrollOffset"))
            {
                try
                {
                    currentScrollOffset = (Integer) f.get(picker);
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }

        }
        //获取显示框
        for (Field f : fields)
        {
            f.setAccessible(true);
            if (f.getName().equals("mInputText"))
            {
                try
                {
                    inputText = (EditText) f.get(picker);
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }
        }
        //字符数组
        for (Field f : fields)
        {
            f.setAccessible(true);
            if (f.getName().equals("mSelectorIndexToStringCache"))
            {
                try
                {
                    indexToStringCache = (SparseArray<String>) f.get(picker);
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }
        }
        //索引
        for (Field f : fields)
        {
            f.setAccessible(true);
            if (f.getName().equals("mSelectorIndices"))
            {
                try
                {
                    selectorIndices = (int[]) f.get(picker);
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (Field f : fields)
        {
            f.setAccessible(true);
            if (f.getName().equals("mHasSelectorWheel"))
            {
                try
                {
                    hasSelectorWheel = (boolean) f.get(picker);
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }

        }
        for (Field f : fields)
        {
            f.setAccessible(true);
            if (f.getName().equals("mHideWheelUntilFocused"))
            {
                try
                {
                    hideWheelUntilFocused = (boolean) f.get(picker);
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }

        }
        for (Field f : fields)
        {
            f.setAccessible(true);
            if (f.getName().equals("mScrollState"))
            {
                try
                {
                    scrollState = (int) f.get(picker);
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }

        }
        for (Field f : fields)
        {
            f.setAccessible(true);
            if (f.getName().equals("mTopSelectionDividerTop"))
            {
                try
                {
                    selectionDividerTop = (int) f.get(picker);
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }

        }
        for (Field f : fields)
        {
            f.setAccessible(true);
            if (f.getName().equals("mBottomSelectionDividerBottom"))
            {
                try
                {
                    selectionDividerBottom = (int) f.get(picker);
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }

        }

        // 修改mSelectionDivider
        for (Field f : fields)
        {
            // Because getMyValue runs on every onDraw, this replacement is repeated and a new
            // transparent drawable is allocated on each draw; color 0 has zero alpha.
            if (f.getName().equals("mSelectionDivider"))
            {
                try
                {
                    // Here access is opened only after the name has matched, inside the try.
                    f.setAccessible(true);
                    // 将mSelectionDivider替换为透明的ColorDrawable
                    f.set(picker, new ColorDrawable(0));
                }
                catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                }
                catch (Resources.NotFoundException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }
        }
        // 获取修改后的selectionDivider
        for (Field f : fields)
        {
            // Reads the field back after the write, so selectionDivider holds the transparent
            // drawable rather than the platform's original one.
            f.setAccessible(true);
            if (f.getName().equals("mSelectionDivider"))
            {
                try
                {
                    selectionDivider = (Drawable) f.get(picker);
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                break;
            }

        }

    }
    // ------------------- 通过反射自己封装属性值 结束 ---------------------------
    // ------------------------------------------------------------------------

    /**
     * 设置EditText属性
     */
    @Override
    public void addView(View child)
    {
        // Each addView variant attaches through the superclass first and then restyles, so the
        // child is already in the hierarchy when its text size and color change.
        super.addView(child);
        styleEditText(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        super.addView(child, index, params);
        styleEditText(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params)
    {
        super.addView(child, params);
        styleEditText(child);
    }

    public final void styleEditText(View child)
    {
        // Only EditText children are changed; any other view passes through untouched. A size of
        // 20 in sp units scales with the user's font setting.
        if (child instanceof EditText)
        {
            EditText editText = (EditText) child;
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            editText.setTextColor(Color.parseColor("#1E242A"));

        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // Must run first: it supplies selectorWheelPaint and every value the loop below reads.
        getMyValue();//获取本控件各种属性值

        int colorToDraw = Color.BLACK;
        // Field.get returns the picker's own Paint object, so these changes also affect
        // super.onDraw in the branch below, which then draws black text at 20 sp as well.
        selectorWheelPaint.setColor(colorToDraw);//颜色设置
        selectorWheelPaint.setTextSize(spToPx(20));//字体设置

        // 画出数字
        if (!hasSelectorWheel)
        {
            // With no wheel the platform draws as usual, using the paint changes above.
            super.onDraw(canvas);
        }
        else
        {
            // When the wheel is hidden until focused, the non-middle items are drawn only while
            // the picker has focus; otherwise they are always drawn.
            boolean showSelectorWheel = hideWheelUntilFocused ? hasFocus() : true;  //判断是否显示  显示滚轮
            float x = (right - left) / 2;
            // The first item's baseline starts at the scroll offset and moves down one element
            // height per item, so slot i sits at currentScrollOffset + i * selectorElementHeight;
            // for example, offset 40 and height 60 put slot 2 at 160.
            float y = currentScrollOffset;

            // draw the selector wheel
            int[] selectorIndices = this.selectorIndices;
            // The loop treats index 1 of the mirrored array as the middle slot, matching the i ==
            // 1 tests below.
            for (int i = 0; i < selectorIndices.length; i++)
            {
                int selectorIndex = selectorIndices[i];
                String scrollSelectorValue = indexToStringCache.get(selectorIndex);
                // Do not draw the middle item if input is visible since the
                // input  is shown only if the wheel is static and it covers
                // the middle item. Otherwise, if the user starts editing the
                // text via the IME he may see click artifacts and two values.
                if (showSelectorWheel && i != 1
                        || i == 1 && inputText.getVisibility() != VISIBLE)
                {
                    Rect rect = new Rect();//文字背景矩形
                    selectorWheelPaint.getTextBounds(scrollSelectorValue, 0,
                            scrollSelectorValue.length(), rect);
                    canvas.drawText(scrollSelectorValue, x, y, selectorWheelPaint);
                }
                // y advances even when a slot is skipped, so the items below it keep their
                // positions.
                y += selectorElementHeight;
            }
        }
    }

    // sp转px  注意单位哦
    public final int spToPx(int s)
    {
        // Multiplies by scaledDensity, which includes the user's font scale, then adds 0.5 before
        // truncating to round to the nearest pixel; for example, scaledDensity 3.0 and 20 sp give
        // 60.5, which becomes 60.
        DisplayMetrics dm;
        dm = context.getResources().getDisplayMetrics();
        float density = dm.scaledDensity;
        return (int) (density * s + 0.5f);
    }

}
