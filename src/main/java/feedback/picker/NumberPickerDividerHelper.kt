/*
 * Hides a NumberPicker's selection divider by reflection, replacing its private drawable field
 * with a transparent ColorDrawable.
 */
package feedback.picker

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.widget.NumberPicker

import com.qualatec.im.main.R

import util.ResourceUtils

object NumberPickerDividerHelper {
    //通过反射机制消除numberpicker的分割线
    fun clearSelectionDivider(view:NumberPicker) {
        val pickerFields = NumberPicker::class.java.declaredFields
        for (pf in pickerFields) {
            // Only the first field with this exact name is changed, and then the loop stops. If no
            // field matches, the picker is left as it is.
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {

                    pf.set(view,ColorDrawable (ResourceUtils.getColorOrDefault(view.context,R.color.transparent)))
                } catch (e: IllegalArgumentException) {
                    // Failures are printed and swallowed, so the divider just stays visible.
                    e.printStackTrace()
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                break
            }
        }
    }

}
