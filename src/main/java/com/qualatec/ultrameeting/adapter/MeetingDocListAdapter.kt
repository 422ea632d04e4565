/*
 * Shows shared meeting files as rows with the file name, the sharer and a type icon, and opens the
 * file's URL in a web activity when a row is tapped. The context captured when holders are created
 * is reused for strings and routing. The icon depends on whether the URL's first path segment is
 * "file".
 */
package com.qualatec.ultrameeting.adapter

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account2.appContext
import com.qualatec.protocol.provider.GetFileTypeImageResourceManager
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.rtc.meeting.domain.repository.bean.down.ShareFileDTO
import com.qualatec.ultrameeting.R

class MeetingDocListAdapter(
    private val dataList: List<ShareFileDTO>,
) : RecyclerView.Adapter<MeetingDocListAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder, which RecyclerView always runs before any bind that uses it.
     */
    private lateinit var context: Context
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: View = itemView.findViewById(R.id.root_layout)
        val docTypeImage: ImageView = itemView.findViewById(R.id.img_doc_type)
        val docNameText: TextView = itemView.findViewById(R.id.meeting_doc_name)
        val docDescText: TextView = itemView.findViewById(R.id.meeting_doc_des)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_meeting_doc, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        dataList[position]?.let {
            holder.docNameText.text = it.origFileName
            holder.docDescText.text = context?.getString(R.string.bm_clmt_sared_by , it.shareUserName)
            val isShimo = try {
                // For path "/file/abc", splitting gives ["", "file", "abc"], so index 1 is "file"
                // and the result is true; a path with no second segment throws and falls back to
                // false.
                Uri.parse(it.fileUrl).path?.split("/")?.get(1)?.let { p -> "file" == p} ?: false
            } catch (e: Exception) {
                false
            }
            // Shimo files pass contentType as it is; other files wrap it in slashes, so "pdf"
            // becomes "/pdf/".
            val fileExt = if (isShimo) { it.contentType ?: "" } else { "/${it.contentType}/" }
            GetFileTypeImageResourceManager.getFileTypeImageResId(appContext(), fileExt, isShimo)?.let {
                holder.docTypeImage.setImageResource(it)
            }
            // Copied into a local so the click handler keeps this row's URL.
            val fileUrl = it.fileUrl
            holder.rootLayout.setOnClickListener { _ ->
                val bundle = Bundle().apply {
                    putString("targetUrl", fileUrl)
                }
                RouterUtils.routerActivity(context, "/cal_shimo/cal_shimo_web_activity/", bundle)
            }

        }
    }

}
