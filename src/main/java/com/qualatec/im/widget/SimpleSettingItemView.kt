/*
 * Builds a settings row from item_simple_setting and fills its icon, title, right-hand value and
 * tag image from SettingItemView attributes. Setters change the value text and the tag's
 * visibility afterwards.
 */
package com.qualatec.im.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.qualatec.im.common.R

import ext.applyVisibility

class SimpleSettingItemView : ConstraintLayout {
    /**
     * Each constructor leads to the four-argument one, so init runs once however the view is
     * built.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.item_simple_setting, this)
        // With no attributes there is no typed array, and the inflated layout keeps its defaults.
        val typedArray = attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.SettingItemView)
        }
        typedArray?.let {
            it.getDrawable(R.styleable.SettingItemView_item_image)?.let {
                findViewById<ImageView>(R.id.imgIcon).setImageDrawable(it)
            }
            // An unset attribute gives null from getString, which leaves the TextView empty.
            findViewById<TextView>(R.id.tvTitle).text = it.getString(R.styleable.SettingItemView_item_content)
            findViewById<TextView>(R.id.tvRight).text = it.getString(R.styleable.SettingItemView_item_value)
            it.getDrawable(R.styleable.SettingItemView_item_tag_image)?.let {
                findViewById<ImageView>(R.id.imgTag).setImageDrawable(it)
            }
            it.recycle()
        }
    }

    fun setTagVisibility(visibility: Int) {
        findViewById<View>(R.id.imgTag).visibility = visibility
    }

    /**
     * Resolves a string resource id; an unknown id makes getString throw
     * Resources.NotFoundException.
     */
    fun setValue(id: Int) {
        setValue(context.getString(id))
    }

    fun setValue(text: String?) {
        findViewById<TextView>(R.id.tvRight).apply {
            applyVisibility()
            this.text = text
        }
    }
}
