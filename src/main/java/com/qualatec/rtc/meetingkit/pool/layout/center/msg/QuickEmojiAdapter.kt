/*
 * Fills the quick-emoji grid with one image per emoji held by QuickEmojiManager, and loads that
 * table when the adapter is created. A reused convertView keeps its ViewHolder in its tag, so only
 * the drawable is reset for each position.
 */
package com.qualatec.rtc.meetingkit.pool.layout.center.msg

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.qualatec.rtc.meetingkit.R

class QuickEmojiAdapter(private val context: Context) : BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return QuickEmojiManager.getEmojiCount()
    }

    /**
     * Runs after inflater is set and loads the emoji resources into QuickEmojiManager on each
     * construction.
     */
    init {
        QuickEmojiManager.init(context)
    }

    /**
     * getItem and getItemId return a new Any and 0 for every position, so the position is the only
     * key into the emoji table.
     */
    override fun getItem(position: Int): Any {
        return Any()
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        var holder: ViewHolder

        if (convertView == null) {
            holder = ViewHolder()
            view = inflater.inflate(R.layout.activity_meeting_msg_emoji_grid_item, null)
            holder.imageView = view.findViewById<View>(R.id.rc_ext_emoji_item) as ImageView
            view.tag = holder
        } else {
            holder = view!!.tag as ViewHolder
        }

        holder.imageView!!.setImageDrawable(QuickEmojiManager.getEmojiDrawable(context, position))
        return view!!
    }

    class ViewHolder {
        var imageView: ImageView? = null
    }
}
