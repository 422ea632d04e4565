/*
 * Shows a task's attachments in a RecyclerView. Each row gets the file name parsed from HTML, a
 * formatted file size and an icon picked from the file name. The adapter passes the parent's
 * context and one shared click listener to every holder it creates, and the holder wires the whole
 * row to report the clicked attachment and its view.
 */
package com.qualatec.ultratodo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.account2.fromHtml2
import app.chat.util2.FileSuffixUtils
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataAttachment
import com.qualatec.ultratodo.databinding.TodoItemAttachmentBinding
import listener.ItemClickListener

@StabilityInferred(parameters = 0)
class TodoDetailAttachmentListAdapter(
    private val todoItemClickListener: ItemClickListener<TodoDataAttachment>
) : RecyclerView.Adapter<TodoDetailAttachmentListAdapter.AttachmentViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must call a notify method
     * afterwards or the rows stay stale.
     */
    var dataList: List<TodoDataAttachment> = arrayListOf()

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        return AttachmentViewHolder(
            TodoItemAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parent.context,
            todoItemClickListener
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    @StabilityInferred(parameters = 0)
    class AttachmentViewHolder(
        private val binding: TodoItemAttachmentBinding,
        private val context: Context,
        private val itemClickListener: ItemClickListener<TodoDataAttachment>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: TodoDataAttachment) {
            with(binding) {
                // The close icon is hidden on every bind, so rows here never show that action.
                imgClose.visibility = View.GONE
                tvFileName.text = data.fileName.fromHtml2()
                tvFileSize.text = FileSuffixUtils.formatFileSize(data.fileSize)
                imgFileType.setImageResource(
                    FileSuffixUtils.getFileIconRes(
                        context,
                        data.fileName
                    )
                )

                // The listener is set again on each bind, so a recycled holder reports the
                // attachment it now shows rather than an earlier one.
                rootLayout.setOnClickListener {
                    itemClickListener.onItemViewClick(data, it)
                }
            }
        }
    }
}
