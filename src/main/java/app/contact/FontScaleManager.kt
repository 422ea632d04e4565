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
     * Runs once, on first access to the object, before any resetFontScale call.
     */
    init {
        q2.a_2.c().e(this)
    }

    fun resetFontScale(resources: Resources) {
        // Does nothing while fontScaleProvider is null.
        fontScaleProvider?.dealFontScaleChangedReset(resources)
    }
}
