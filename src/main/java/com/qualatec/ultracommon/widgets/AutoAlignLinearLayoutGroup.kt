/*
 * Builds a compound view from an inflated layout with an icon, a title and a content text, styled
 * from XML attributes. The constructors call init, which inflates the layout, looks up the child
 * views and applies the styled values once. On every layout pass, onLayout compares the system
 * font scale with textScale. When the result changes, it rebuilds the layout params with
 * applyLayout. The verticalLayout flag records which arrangement is applied, so params are only
 * rebuilt on a change.
 */
package com.qualatec.ultracommon.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.SpannedString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.qualatec.baselib.common.log.Logger
import com.qualatec.ultracommon.R
import app.util5.DensityUtils

/**
 * Icon, title and content group that switches from a horizontal to a vertical
 * arrangement once the system font scale reaches [textScale].
 */
class AutoAlignLinearLayoutGroup : LinearLayout {

    private lateinit var rootLayout: LinearLayout
    private lateinit var titleLayout: LinearLayout
    private lateinit var icon: ImageView
    private lateinit var title: TextView
    private lateinit var content: TextView
    private var verticalLayout = false
    private var textScale = 1.5

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * Margins come from the icon's measured width, so this must run after the children are laid
     * out, as it is from onLayout. Vertical mode stacks the content under the title with
     * wrap-content sizes. Horizontal mode splits the row 40/60 between title and content, with
     * zero widths so the weights decide.
     */
    private fun applyLayout() {
        val margin = icon.width + DensityUtils.dpToPx(6f)
        if (verticalLayout) {
            rootLayout.orientation = VERTICAL
            val params = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 0f
                marginStart = margin
                marginEnd = margin
                topMargin = DensityUtils.dpToPx(4f)
            }
            content.textAlignment = TEXT_ALIGNMENT_TEXT_START
            content.layoutParams = params
            titleLayout.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            rootLayout.orientation = HORIZONTAL
            val params = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 0.6f
                marginStart = margin
                marginEnd = margin
            }
            content.textAlignment = TEXT_ALIGNMENT_TEXT_END
            content.layoutParams = params
            titleLayout.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 0.4f
            }
        }
    }

    /**
     * Without attributes, nothing is inflated or looked up, and the views stay uninitialized.
     */
    private fun init(attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }

        View.inflate(context, R.layout.bu_common_auto_align_group, this)
        rootLayout = findViewById<LinearLayout>(R.id.auto_align_root_layout)
        titleLayout = findViewById<LinearLayout>(R.id.auto_align_title_layout)
        icon = findViewById<ImageView>(R.id.iv_auto_align_icon)
        title = findViewById<TextView>(R.id.tv_auto_align_title)
        content = findViewById<TextView>(R.id.tv_auto_align_content)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoAlignLinearLayoutGroup)
        try {
            typedArray.getResourceId(R.styleable.AutoAlignLinearLayoutGroup_iconSrc, 0).let {
                icon.setImageResource(it)
            }
            // A color of 0 is treated as unset, so the tint from the inflated layout stays.
            typedArray.getColor(R.styleable.AutoAlignLinearLayoutGroup_iconTint, 0).let {
                if (it != 0) {
                    icon.imageTintList = ColorStateList.valueOf(it)
                }
            }
            // getDimension returns pixels and falls back to the current size, so passing
            // COMPLEX_UNIT_PX keeps an unset attribute unchanged instead of rescaling it.
            title.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimension(R.styleable.AutoAlignLinearLayoutGroup_titleTextSize, title.textSize)
            )
            content.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimension(R.styleable.AutoAlignLinearLayoutGroup_contentTextSize, content.textSize)
            )
            val titleTextColor = typedArray.getColor(R.styleable.AutoAlignLinearLayoutGroup_titleTextColor, 0)
            val contentTextColor = typedArray.getColor(R.styleable.AutoAlignLinearLayoutGroup_contentTextColor, 0)
            if (titleTextColor != 0) {
                title.setTextColor(titleTextColor)
            }
            if (contentTextColor != 0) {
                content.setTextColor(contentTextColor)
            }
            title.text = typedArray.getString(R.styleable.AutoAlignLinearLayoutGroup_titleTxt)
            content.text = typedArray.getString(R.styleable.AutoAlignLinearLayoutGroup_contentTxt)
        } catch (e: Exception) {
            Logger.get().d(TAG, e.message ?: "Something went wrong when init AutoAlignLinearLayoutGroup.")
        } finally {
            // Recycling in finally releases the TypedArray on both success and failure.
            typedArray.recycle()
        }
    }

    private fun isFontScaleAtLeast(maxTextScale: Double): Boolean {
        return resources.configuration.fontScale >= maxTextScale
    }

    /**
     * requestLayout starts a second pass, and there the flag already matches the target, so the
     * check stops a layout loop. For example, with textScale 1.5, a font scale of 1.3 keeps the
     * initial horizontal params without calling applyLayout. A font scale of 1.5 flips to vertical
     * once.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val target = isFontScaleAtLeast(textScale)
        if (target != verticalLayout) {
            verticalLayout = target
            applyLayout()
            requestLayout()
        }
    }

    fun setBreakStrategy(breakStrategy: Int) {
        // On devices below API 29 the call is silently ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            content.breakStrategy = breakStrategy
        }
    }

    fun setContent(content: String) {
        this.content.text = content
        invalidate()
    }

    fun setTitle(title: String) {
        this.title.text = title
        invalidate()
    }

    fun setContent(content: SpannedString) {
        this.content.text = content
        invalidate()
    }

    /**
     * The new threshold is only compared on the next onLayout, because nothing here requests a
     * layout.
     */
    fun setTextScale(textScale: Double) {
        this.textScale = textScale
    }

    companion object {
        const val TAG = "AutoAlignLinearLayoutGroup"
    }
}
