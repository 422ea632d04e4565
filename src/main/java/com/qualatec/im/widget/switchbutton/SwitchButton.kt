/*
 * Material switch subclass usable from code or XML; setCheckedImmediately just forwards to the
 * parent setChecked, since this class adds no other behaviour.
 */
package com.qualatec.im.widget.switchbutton

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.switchmaterial.SwitchMaterial

class SwitchButton : SwitchMaterial {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setCheckedImmediately(checked: Boolean) {
        super.setChecked(checked)
    }
}
