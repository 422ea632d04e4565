/*
 * Subclasses the Material switch and adds a single method that passes straight through to
 * setChecked.
 */
package com.qualatec.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

class SwitchButton : SwitchMaterial {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setCheckedImmediately(checked: Boolean) {
        setChecked(checked)
    }
}
