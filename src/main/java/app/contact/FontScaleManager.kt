/*
 * Singleton that gets a font-scale provider through ARouter injection and forwards reset requests
 * for given Resources to it.
 */
package app.contact

import android.content.res.Resources
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.qualatec.protocol.provider.IFontScaleChangedProvider
import kotlin.jvm.JvmField

object FontScaleManager {

    /******************************* font scale change *******************************/
    @Autowired(name = "/font/fontScale_provider/")
    @JvmField
    var fontScaleProvider: IFontScaleChangedProvider? = null

    /**
     * Injection runs once, on first access to the object, and fills the field by route name.
     */
    init {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this)
    }

    fun resetFontScale(resources: Resources) {
        // When no provider was injected, the call is silently skipped.
        fontScaleProvider?.dealFontScaleChangedReset(resources)
    }
}
