/*
 * Keeps the current app navigation config in memory for the process. registerConfigListener makes
 * it parse the APP-scope config each time ConfigManager reports a change.
 */
package app.navi

import android.text.TextUtils
import app.config.ConfigManager
import app.config.ConfigScope
import app.util.GsonUtils
import com.qualatec.im.naviconfig.AppNaviConfig
import com.qualatec.im.naviconfig.DisappearMsgConfig

object NaviConfigHolder {
    private var config: AppNaviConfig? = null

    fun setConfig(config: AppNaviConfig?) {
        this.config = config
    }
    
    fun getDisappearMsgConfigs(): Array<DisappearMsgConfig>? {
        // Inside the object, this is NaviConfigHolder, so the read and the listener's update use
        // the same lock.
        return synchronized(this) {
            config?.disappearMsgCfgs
        }
    }
    
    fun registerConfigListener () {
        val listener: ConfigManager.ConfigListener = object : ConfigManager.ConfigListener {
            override fun onConfigChanged() {
                //update app navi config
                val appNaviConfigStr: String? = ConfigManager.getConfig(ConfigScope.APP)
                // An empty or null config string is ignored, so the previous config stays in
                // place.
                if (!TextUtils.isEmpty(appNaviConfigStr)) {
                    synchronized(NaviConfigHolder) {
                        setConfig(
                            GsonUtils.fromJson(
                                appNaviConfigStr,
                                AppNaviConfig::class.java
                            )
                        )
                    }
                }
            }
        }
        ConfigManager.registerListener(listener)
    }
}
