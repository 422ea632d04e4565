/*
 * A FrameLayout that inflates an empty-state layout into itself and shows a message and picture
 * chosen by an integer code. Every constructor calls inflateViews, so emptyText and emptyImg are
 * set before any caller can reach updateEmptyState. updateEmptyState sets both the text and the
 * drawable for each code it recognises and makes the view visible. Any other code hides the view
 * and leaves the previous text and image in place.
 */
package com.qualatec.ultratodo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.qualatec.ultratodo.R

@StabilityInferred(parameters = 0)
class TodoEmptyView : FrameLayout {

    /**
     * Lateinit fields assigned by inflateViews, which every constructor runs, so they are set once
     * construction finishes.
     */
    lateinit var emptyText: TextView
    lateinit var emptyImg: ImageView


    constructor(context: Context) : super(context) {
        inflateViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateViews()
    }

    private fun inflateViews() {
        // Inflating with this as the root attaches the layout's children to this view and returns
        // this view, so the findViewById calls inside run search this view's own subtree.
        View.inflate(context, R.layout.todo_layout_empty_view, this)
            .run {
                emptyText = findViewById(R.id.tv_empty)
                emptyImg = findViewById(R.id.img_empty)
            }
    }

    /**
     * The context argument, not the view's own context, is used to load every string and drawable.
     * For example, updateEmptyState(1, ctx) shows the no-search-result text and image and sets
     * VISIBLE, while updateEmptyState(7, ctx) reaches else and only sets GONE.
     */
    fun updateEmptyState(code: Int, context: Context) {
            when (code) {
                // Codes 2 and 3 set the same string and the same drawable.
                2 -> {
                    emptyText.text = context.getString(R.string.todo_empty_view_task_common)
                    emptyImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.baselib_img_no_todo
                        )
                    )
                }

                3 -> {
                    emptyText.text = context.getString(R.string.todo_empty_view_task_common)
                    emptyImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.baselib_img_no_todo
                        )
                    )
                }

                // Codes 5 and 4 share the baselib_img_no_applicant drawable and differ only in
                // their string.
                5 -> {
                    emptyText.text =
                        context.getString(R.string.todo_empty_view_no_assignee_done)
                    emptyImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.baselib_img_no_applicant
                        )
                    )
                }

                4 -> {
                    emptyText.text =
                        context.getString(R.string.todo_empty_view_no_assignee_undone)
                    emptyImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.baselib_img_no_applicant
                        )
                    )
                }

                6 -> {
                    emptyText.text =
                        context.getString(R.string.todo_no_assignees_added)
                    emptyImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.baselib_img_no_assignee
                        )
                    )
                }

                1 -> {
                    emptyText.text =
                        context.getString(R.string.todo_empty_view_no_search_result)
                    emptyImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.baselib_img_no_result_found
                        )
                    )
                }

                -200 -> {
                    emptyText.text = context.getString(R.string.todo_empty_view_net_gardanex)
                    emptyImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.baselib_img_img_no_network
                        )
                    )
                }

                -201 -> {
                    emptyText.text = context.getString(R.string.todo_empty_view_server_error)
                    emptyImg.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.baselib_img_failed_to_load
                        )
                    )
                }

                else -> {
                    // The early return skips the VISIBLE assignment below, so an unknown code
                    // always leaves the view hidden.
                    visibility = GONE
                    return
                }

        }
        // Reached only from a matched branch, so a known code also re-shows a view that an earlier
        // unknown code had hidden.
        visibility = VISIBLE
    }
}
