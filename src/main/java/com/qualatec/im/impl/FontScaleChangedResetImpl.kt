/*
 * A provider registered under a router path that, when the task executor reports it is enabled,
 * stores the system font scale in the autosize manager and then resets the font scale on the given
 * resources. init does nothing.
 */
package com.qualatec.im.impl

import android.content.Context
import android.content.res.Resources
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.protocol.provider.IFontScaleChangedProvider
import autosize.AutosizeManager
import app.util5.FontScaleUtil
import app.util5.TaskExecutor

@Route(path = "/font/fontScale_provider/")
@Keep
class FontScaleChangedResetImpl : IFontScaleChangedProvider {
    override fun dealFontScaleChangedReset(resources: Resources) {
        // When the executor is not enabled the call has no effect.
        if (TaskExecutor.getInstance().isEnabled()) {
            AutosizeManager.getInstance()
                .setFontScale(FontScaleUtil.getSystemFontScale())
            AutosizeManager.getInstance().resetFontScale(resources)
        }
    }

    override fun init(context: Context?) {

    }
}
