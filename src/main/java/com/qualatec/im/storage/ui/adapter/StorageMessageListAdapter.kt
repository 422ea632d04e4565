/*
 * Displays storage media items in a RecyclerView, using a file row layout when the adapter's type
 * is 4 and a StorageMessageItemView otherwise. setData replaces the held list and redraws every
 * row. onBindViewHolder hands each item to the view holder and wires click and long-click
 * callbacks to ItemClickListener, both gated by ClickThrottle. The view holder picks its bind path
 * by checking which kind of view it holds, so the type chosen in onCreateViewHolder also decides
 * how rows are filled.
 */
package com.qualatec.im.storage.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.main.R
import com.qualatec.im.storage.ui.viewmodel.StorageMessageListViewModel
import com.qualatec.im.storage.ui.widget.StorageMessageItemView
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import ext.applyVisibility
import ext.inflate
import ext.orFalse
import ext.orZeroInt
import ext.orZeroLong
import app.chat.util2.FileSuffixUtils
import app.util5.ClickThrottle
import app.util5.DateUtils2
import util.ResourceUtils

class StorageMessageListAdapter(private val type: Int, private val clickListener: ItemClickListener) :
    RecyclerView.Adapter<StorageMessageListAdapter.StorageMessageListViewHolder>() {

    /**
     * Each callback receives the item that was bound when the listener was set, and
     * onItemLongClick's return value becomes the long-click result, so returning true consumes the
     * event.
     */
    interface ItemClickListener {
        fun onItemClick(mediaMessage: StorageMessageListViewModel.MediaItem)
        fun onItemLongClick(mediaMessage: StorageMessageListViewModel.MediaItem): Boolean
    }

    /**
     * Adapter-owned copy of the items; positions index straight into it, and only setData changes
     * it.
     */
    private val messages: MutableList<StorageMessageListViewModel.MediaItem> = mutableListOf()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StorageMessageListViewHolder {
        // type 4 uses the file row layout
        val  view = if (type == 4){
            parent.inflate(R.layout.item_storage_file_message)
        }else{
            // Every other type gets a view built in code, so viewType is ignored and all rows of
            // one adapter share a single layout.
            StorageMessageItemView(parent.context)
        }
        return StorageMessageListViewHolder(view)
    }

    override fun onBindViewHolder(holder: StorageMessageListViewHolder, position: Int) {
        // A position past the end of the list leaves the holder unbound instead of throwing.
        val message = messages.getOrNull(position) ?: return
        holder.bind(message)
        // Listeners are set again on every bind so they capture the item now at this position, not
        // one left over from a recycled row.
        holder.itemView.setOnClickListener { view ->
            // repeated taps are ignored
            if (!ClickThrottle.isFastClickWithin(300L)) {
                clickListener.onItemClick(message)
            }
            // The analytics tracking call runs even when the tap is throttled.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        holder.itemView.setOnLongClickListener {
            // A throttled long press returns false, so the event is not consumed and the item
            // listener is not called.
            if (ClickThrottle.isFastClickWithin(300L)) {
                false
            } else {
                clickListener.onItemLongClick(message)
            }
        }

    }

    override fun getItemCount(): Int {
        return messages.size
    }


    fun setData(list: List<StorageMessageListViewModel.MediaItem>) {
        this.messages.clear()
        this.messages.addAll(list)
        // Every row is redrawn because no diffing is done between the old and new contents.
        notifyDataSetChanged()
    }

    class StorageMessageListViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Branches on the held view's class rather than the adapter type; a null item binds as an
         * empty name, zero pages, size and time, and not selected.
         */
        fun bind(message: StorageMessageListViewModel.MediaItem?) {
            if (view is StorageMessageItemView) {
                view.bind(message?.message)
                view.setSelect(message?.selected.orFalse())
            } else {
                val imgFileType = view.findViewById<ImageView>(R.id.imgFileType)
                val fileName = message?.fileName ?: ""
                Glide.with(imgFileType)
                    .load(FileSuffixUtils.getFileIconRes(imgFileType.context, fileName))
                    .into(imgFileType)
                view.findViewById<TextView>(R.id.tvFileName).text = fileName

                val date =
                    DateUtils2.formatDetailedTime(message?.message?.sentTime.orZeroLong(), itemView.context)!!
                bindFileInfo(
                    view.findViewById<TextView>(R.id.tvFileInfo),
                    message?.filePage.orZeroInt(),
                    message?.fileLength.orZeroLong(),
                    date,
                )

                // In file rows, selection is shown by making the mask view visible.
                val viewMask = view.findViewById<View>(R.id.viewMask)
                val isSelected = message?.selected.orFalse()
                viewMask.applyVisibility(isSelected)
            }
        }

        private fun bindFileInfo(
            tvFileInfo: TextView,
            filePage: Int,
            fileSize: Long,
            date: String,
        ) {
            // For example, filePage 3, fileSize 2048 and date "d" give "3 <pages label> <formatted
            // size> d". The pages part is dropped when filePage is zero or negative and the date
            // when it is empty, while the size is always written.
            val strBuilder = StringBuilder()
            if (filePage > 0) {
                strBuilder.append(filePage).append(" ")
                    .append(ResourceUtils.getStringRes(R.string.beem_media_file_pages))
                    .append(" ")
            }
            strBuilder.append(FileSuffixUtils.formatFileSize(fileSize))
            if (date.isNotEmpty()) {
                strBuilder.append(" ").append(date)
            }
            tvFileInfo.text = strBuilder.toString()
        }

    }
}
