/*
 * Collects labels and free text after a rating below five stars, and submits them. Creation loads
 * the cached labels. An empty list marks the dialog as unable to show; otherwise, labels become
 * multi-select, text is capped at 500 characters, and submit is enabled only while a label is
 * selected or the text is non-blank. showIfAllowed registers the dialog in slot 1 of the manager's
 * shared references and shows it, and dismissing clears that slot. setFeedBack must be called
 * before submit.
 */
package rating

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.qualatec.rtc.common.R
import com.qualatec.rtc.common.business.rating.bean.FeedBackBean
import com.qualatec.rtc.common.business.rating.bean.Label
import com.qualatec.rtc.common.library.view.labelview.LabelsView
import com.qualatec.widget.utils.SoftKeyboardHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.rating.RateManager
import app.App
import app.util5.ClickThrottle
import rating.remote.RatingRepository
import store.ListStore
import util.ToastUtils
import java.lang.ref.WeakReference

class RatingTagDialog(context: Context?) : FeedBackDialog(context), View.OnClickListener {
    var labelsView: LabelsView? = null
    var contentInput: EditText? = null
    var submitButton: View? = null
    var wrapView: View? = null
    var scrollView: ScrollView? = null
    var cancelButton: TextView? = null
    var feedBack: FeedBackBean? = null
        private set
    /**
     * 是否可用
     */
    private var canShow = true

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rating_tag_view)
        // Back presses and outside touches do not close it; only cancel or submit does.
        setCancelable(false)
        scrollView = findViewById<ScrollView?>(R.id.scrollView)
        wrapView = findViewById(R.id.wrap_view)
        labelsView = findViewById<LabelsView?>(R.id.labels)
        contentInput = findViewById<EditText?>(R.id.rate_content)
        submitButton = findViewById(R.id.submit)
        submitButton?.setOnClickListener(this)
        cancelButton = findViewById<TextView?>(R.id.cancel)
        cancelButton?.setOnClickListener(this)
        loadLabels()
    }

    // 加载标签
    private fun loadLabels() {
        val labels: MutableList<Label?> = ListStore.getList(App.app,
            RateManager.cacheKey, "rate_label", Label::class.java)
        // With no cached labels, none of the listeners below are set, including the dismiss
        // listener, so slot 1 is not cleared on dismiss.
        if (labels.isEmpty()) {
            canShow = false
            return
        }
        run {
            labelsView?.setSelectType(LabelsView.SelectType.MULTI)
            labelsView?.setMaxSelect(0)
            labelsView?.setMinSelect(0)
            // Each label is displayed by its name.
            labelsView?.setLabels<Label?>(labels, { view, position, data -> data?.name })
            labelsView?.setOnLabelSelectChangeListener { label, data, isSelect, position -> updateSubmitState() }
        }
        run {
            contentInput?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Pasting 520 characters keeps the first 500 and moves the cursor to the end.
                    // The setText call fires this watcher again with 500 characters, so the cut
                    // does not repeat.
                    if (s.length > 500) {
                        contentInput?.setText(s.toString().substring(0, 500))
                        contentInput?.setSelection(500)
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    // Runs after every edit, including the cut, so the submit state follows the
                    // current text.
                    updateSubmitState()
                }
            })
        }

        setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? ->
            RateManager.dialogRefs.set(1, null)
        })
    }

    fun setFeedBack(feedBack: FeedBackBean?) {
        this.feedBack = feedBack
    }

    fun showIfAllowed() {
        // canShow starts true and only loadLabels, run from onCreate, sets it false. Before the
        // first show, onCreate has not run, so the fresh read of the cached list decides.
        if (canShow && ListStore.getList(App.app,
                RateManager.cacheKey, "rate_label", Label::class.java).isNotEmpty()) {
            // Held weakly, so the shared reference does not keep the dialog alive.
            RateManager.dialogRefs.set(1, WeakReference<FeedBackDialog>(this))
            show()
        }
    }


    private fun submit() {
        val selectLabels = StringBuilder()
        // Joins the selected labels with commas, so A and B give "A,B"; no selection gives an
        // empty string.
        for (i in labelsView!!.getSelectLabels().indices) {
            selectLabels.append(labelsView!!.getSelectLabels().get(i))
            if (i != labelsView!!.getSelectLabels().size - 1) {
                selectLabels.append(",")
            }
        }
        fillRoomDetails(feedBack!!)
        // Trims characters up to and including the space at both ends.
        feedBack!!.content = contentInput!!.getText().toString().trim { it <= ' ' }
        feedBack!!.label = selectLabels.toString()

        // The pending feedback takes the same content and label but gets room details from its own
        // module and target id. It is sent before this dialog's own feedback.
        if (RateManager.pendingFeedback != null) {
            val pendingFeedback = RateManager.pendingFeedback!!
            pendingFeedback.content = feedBack!!.content
            pendingFeedback.label = feedBack!!.label
            fillRoomDetails(pendingFeedback)
            RatingRepository.submitFeedback(pendingFeedback, null)
        }
        // The dismiss listener clears slot 1 here, before feedBack itself is submitted below.
        dismiss()
        ToastUtils.show(getContext().getString(R.string.rate_finish_toast))

        RatingRepository.submitFeedback(feedBack!!, null)
    }

    private fun hideKeyboard(view: View?) {
        view?.let { SoftKeyboardHelper.hideKeyboard(it) }
    }

    private fun updateSubmitState() {
        // The button is off only when no label is selected and the trimmed text is empty; either
        // one alone turns it on.
        if (labelsView!!.getSelectLabels().isEmpty() && contentInput!!.getText().toString().trim().length == 0) {
            submitButton!!.setEnabled(false)
            submitButton!!.setSelected(false)
        } else {
            submitButton!!.setEnabled(true)
            submitButton!!.setSelected(true)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Cancel clears focus and hides the keyboard before dismissing, and submits nothing.
        if (v.getId() == R.id.cancel) {
            if (contentInput != null) {
                contentInput!!.clearFocus()
                hideKeyboard(contentInput)
            }
            this.dismiss()
        } else if (v.getId() == R.id.submit) {
            // Submit taps within 500 ms of the last one are only tracked.
            if (ClickThrottle.isFastClickWithin(500)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            submit()
        }
        // Every click that is not throttled is tracked here, whether cancel, submit or another
        // view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object
}
