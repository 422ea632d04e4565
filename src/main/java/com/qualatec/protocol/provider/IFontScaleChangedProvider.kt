/*
 * Declares a routable provider that is given Resources when the font scale changes.
 */
package com.qualatec.protocol.provider

import android.content.res.Resources
import com.alibaba.android.arouter.facade.template.IProvider

interface IFontScaleChangedProvider: IProvider {
    fun dealFontScaleChangedReset(resources: Resources)
}
