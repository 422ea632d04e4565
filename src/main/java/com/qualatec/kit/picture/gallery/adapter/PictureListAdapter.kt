/*
 * Shows a media grid mixing date header rows and picture rows, and relays selection and removal
 * events from the holders to one outside listener. The view type comes from each item's dataType,
 * and every holder is bound through the payload overload with the adapter as its listener. addData
 * and setData change only the backing list, without telling the RecyclerView.
 */
package com.qualatec.kit.picture.gallery.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.qualatec.kit.picture.gallery.adapter.holder.PictureDateHolder
import com.qualatec.kit.picture.gallery.adapter.holder.PictureInfoHolder
import com.qualatec.widget.base.BaseViewHolder
import app.listeners.MediaItemListener
import app.media.PictureData

/**
 * 图片列表展示适配器
 *
 */
class PictureListAdapter : RecyclerView.Adapter<BaseViewHolder<PictureData>>(), MediaItemListener {
    private val items: MutableList<PictureData> = mutableListOf()
    private var listener: MediaItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PictureData> {
        // A dataType of 1 gives a date header, and any other value gives a picture holder.
        return if (viewType == 1) {
            PictureDateHolder(parent.context, parent)
        } else {
            PictureInfoHolder(parent.context, parent)
        }
    }

    /**
     * Left empty because RecyclerView binds through the payload overload below, which this class
     * overrides.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<PictureData>, position: Int) {}

    override fun onBindViewHolder(holder: BaseViewHolder<PictureData>, position: Int, payloads: MutableList<Any>) {
        // Payloads are passed on so holders can do partial updates when notified with a payload.
        holder.bindData(position, items[position], payloads, this)
    }

    override fun onItemSelected(position: Int, data: PictureData) {
        listener?.onItemSelected(position, data)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // This must be 1 for header items, to match the check in onCreateViewHolder.
        return items[position].dataType
    }

    override fun onItemRemoved(position: Int, data: PictureData) {
        listener?.onItemRemoved(position, data)
    }

    /**
     * 添加数据
     *
     * @param data 数据源
     */
    fun addData(data: List<PictureData>) {
        // Does not notify observers, so the view only changes after a notify call is made.
        items.addAll(data)
    }

    /**
     * 修改数据
     *
     * @param data 数据源
     */
    fun setData(data: List<PictureData>) {
        // Replaces the contents without notifying observers.
        items.clear()
        items.addAll(data)
    }

    /**
     * 设置监听事件
     */
    fun setOnPictureClickListener(listener: MediaItemListener) {
        this.listener = listener
    }

    /**
     * Returns the internal list itself, so later changes to the adapter show through it.
     */
    val data: List<PictureData>
        /**
         * get data source
         *
         * @return list of data
         */
        get() = items

    /**
     * Throws if the position is outside 0 until items.size.
     */
    fun getItem(position: Int): PictureData {
        return items[position]
    }

    val lastItem: PictureData?
        get() = if (items.isEmpty()) null else items.last()
}
