package com.qualatec.rtc.common.library.view.labelview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * A flow of selectable text labels: children are laid out left to right and wrap to a new row when
 * the width is used up. Tapping a label selects or unselects it according to the select type and
 * the max/min counts (0 means no limit); getSelectLabels gives the positions of the selected
 * labels in order.
 */
class LabelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    enum class SelectType {
        NONE,
        SINGLE,
        SINGLE_IRREVOCABLY,
        MULTI,
    }

    fun interface LabelTextProvider<T> {
        fun getLabelText(label: TextView, position: Int, data: T): CharSequence?
    }

    fun interface OnLabelSelectChangeListener {
        fun onLabelSelectChange(label: TextView, data: Any?, isSelect: Boolean, position: Int)
    }

    private var selectType = SelectType.NONE
    private var maxSelect = 0
    private var minSelect = 0
    private val labelDatas = ArrayList<Any?>()
    private val selectedPositions = ArrayList<Int>()
    private var selectChangeListener: OnLabelSelectChangeListener? = null

    fun setSelectType(type: SelectType) {
        if (selectType != type) {
            selectType = type
            clearAllSelect()
        }
    }

    fun setMaxSelect(maxSelect: Int) {
        this.maxSelect = maxSelect
    }

    fun setMinSelect(minSelect: Int) {
        this.minSelect = minSelect
    }

    fun setOnLabelSelectChangeListener(listener: OnLabelSelectChangeListener?) {
        selectChangeListener = listener
    }

    /**
     * Replaces all labels: one TextView per item, its text from [provider]. The selection is
     * cleared.
     */
    fun <T> setLabels(labels: List<T>?, provider: LabelTextProvider<T>) {
        removeAllViews()
        labelDatas.clear()
        selectedPositions.clear()
        labels?.forEachIndexed { position, data ->
            val label = TextView(context)
            label.text = provider.getLabelText(label, position, data)
            label.setOnClickListener { onLabelClick(label, position) }
            labelDatas.add(data)
            addView(label)
        }
    }

    /**
     * Positions of the selected labels, in the order they were selected.
     */
    fun getSelectLabels(): List<Int> = ArrayList(selectedPositions)

    private fun clearAllSelect() {
        for (position in ArrayList(selectedPositions)) {
            setSelected(position, false)
        }
    }

    private fun onLabelClick(label: TextView, position: Int) {
        when (selectType) {
            SelectType.NONE -> return
            SelectType.SINGLE, SelectType.SINGLE_IRREVOCABLY -> {
                if (label.isSelected) {
                    // The irrevocable single mode keeps its one selection.
                    if (selectType == SelectType.SINGLE && selectedPositions.size > minSelect) {
                        setSelected(position, false)
                    }
                } else {
                    clearAllSelect()
                    setSelected(position, true)
                }
            }
            SelectType.MULTI -> {
                if (label.isSelected) {
                    if (selectedPositions.size > minSelect) setSelected(position, false)
                } else if (maxSelect <= 0 || selectedPositions.size < maxSelect) {
                    setSelected(position, true)
                }
            }
        }
    }

    private fun setSelected(position: Int, selected: Boolean) {
        val label = getChildAt(position) as? TextView ?: return
        if (label.isSelected == selected) return
        label.isSelected = selected
        if (selected) selectedPositions.add(position) else selectedPositions.remove(position)
        selectChangeListener?.onLabelSelectChange(label, labelDatas.getOrNull(position), selected, position)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var lineWidth = 0
        var lineHeight = 0
        var contentWidth = 0
        var contentHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            val h = child.measuredHeight
            if (widthMode != MeasureSpec.UNSPECIFIED && lineWidth > 0 && lineWidth + w > maxWidth) {
                contentWidth = maxOf(contentWidth, lineWidth)
                contentHeight += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += w
            lineHeight = maxOf(lineHeight, h)
        }
        contentWidth = maxOf(contentWidth, lineWidth)
        contentHeight += lineHeight
        setMeasuredDimension(
            resolveSize(contentWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(contentHeight + paddingTop + paddingBottom, heightMeasureSpec),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val w = child.measuredWidth
            val h = child.measuredHeight
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            child.layout(x, y, x + w, y + h)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
