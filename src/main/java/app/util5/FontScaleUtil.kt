/*
 * Tracks the system font scale against a copy stored in KeyValueStore, where a missing stored
 * value counts as 1.0. checkAndSaveFontScale compares the two and records any change, while
 * isFontScaleChanged only compares. The remaining checks test the live scale against fixed
 * thresholds.
 */
package app.util5

import android.content.res.Resources

object FontScaleUtil {
    
    /**
     * 检测字体大小是否发生变化
     * @return Boolean true表示字体大小发生了变化，false表示没有变化
     */
    fun checkAndSaveFontScale(): Boolean {
        val currentScale = getSystemFontScale()
        val storedScale = KeyValueStore.getDefault().getFloat(KEY_CURRENT_FONT_SCALE, 1.0f)
        
        // 判断字体大小是否发生变化
        val isChanged = storedScale != currentScale
        
        // Values are written only on a change. On a first run with a system scale of 1.0, the
        // result is false and nothing is saved.
        if (isChanged) {
            // 保存新值
            saveFontScales(storedScale, currentScale)
        }
        
        return isChanged
    }
    
    /**
     * 获取当前系统字体大小
     */
    fun getSystemFontScale(): Float {
        // Any exception yields 1.0, which every check here reads as the normal, not enlarged size.
        return try {
            Resources.getSystem().configuration.fontScale
        } catch (e: Exception) {
            e.printStackTrace()
            1.0f
        }
    }
    
    /**
     * 判断字体大小是否发生变化
     */
    fun isFontScaleChanged(): Boolean {
        val currentScale = getSystemFontScale()
        val storedScale = KeyValueStore.getDefault().getFloat(KEY_CURRENT_FONT_SCALE, 1.0f)
        return storedScale != currentScale
    }
    
    
    /**
     * 判断是否为大字体模式
     * @return true表示当前为大字体模式
     */
    fun isLargeFontScale(): Boolean {
        // The threshold is inclusive: 1.3 counts as large, while 1.15 is enlarged but not large.
        return getSystemFontScale() >= 1.3f
    }
    
    /**
     * 判断用户是否开启了字体放大
     * @return true表示用户开启了字体放大，false表示未开启
     */
    fun isFontScaleEnlarged(): Boolean {
        return getSystemFontScale() > 1.0f
    }
    
    
    /**
     * 保存字体大小
     */
    fun saveFontScales(fontScale: Float, systemScale: Float) {
        // The first argument, the previously stored scale, goes to the last-scale key, and the new
        // system scale becomes the current value.
        KeyValueStore.getDefault().putFloat(KEY_LAST_FONT_SCALE, fontScale)
        KeyValueStore.getDefault().putFloat(KEY_CURRENT_FONT_SCALE, systemScale)
    }
    
    // 存储键名
    private const val KEY_CURRENT_FONT_SCALE = "current_font_scale"
    
    private const val KEY_LAST_FONT_SCALE = "last_font_scale"
}
