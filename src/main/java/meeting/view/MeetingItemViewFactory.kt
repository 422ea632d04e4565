/*
 * Creates item views by reflection from classes registered per view type, and falls back to an
 * empty item view when creation fails.
 */
package meeting.view

import android.content.Context
import com.qualatec.rtc.meetingkit.pool.adapter.MeetingScreenItemView
import com.qualatec.rtc.meetingkit.pool.adapter.item.MeetingEmptyItemView
import java.lang.reflect.Constructor

class MeetingItemViewFactory {
    private val viewClasses = mutableMapOf<Int, Class<out MeetingScreenItemView>>()

    fun createView(context: Context, viewType: Int): MeetingScreenItemView {
        val viewClass = viewClasses[viewType]
        var viewConstructor: Constructor<out MeetingScreenItemView>? = null
        try {
            // Each registered class needs a public constructor that takes only a Context;
            // otherwise getConstructor throws and the empty view is returned.
            viewConstructor = viewClass?.getConstructor(Context::class.java)
            // For an unregistered view type the constructor stays null, so this throws and the
            // catch below leads to the empty view.
            checkNotNull(viewConstructor)

            val view = viewConstructor.newInstance(context)
            return view
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return MeetingEmptyItemView(context)
    }

    fun registerViewClass(viewType: Int, viewClass: Class<out MeetingScreenItemView>) {
        // Registering the same view type again replaces the earlier class.
        viewClasses[viewType] = viewClass
    }
}
