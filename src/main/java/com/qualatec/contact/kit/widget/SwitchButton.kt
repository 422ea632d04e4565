/*
 * Material switch subclass that adds a direct call to the inherited setChecked.
 */
package com.qualatec.contact.kit.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

class SwitchButton : SwitchMaterial {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Calling super means a subclass that overrides setChecked does not run its override here.
     */
    fun setCheckedImmediately(checked: Boolean) {
        super.setChecked(checked)
    }
}
