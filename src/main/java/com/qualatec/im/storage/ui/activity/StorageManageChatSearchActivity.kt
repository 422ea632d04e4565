/*
 * Filters the conversations listed in the storage-usage screen by name as the user types. Each
 * text change, and the keyboard's search action, runs search. It scans
 * StorageUsageManager.conversationUsages, stores the literal match ranges on each entry's
 * highlight field and collects the matching entries into searchResults. The adapter is built in
 * search mode, so it colours those ranges. The screen switches between the list and a no-result
 * image and text. Highlight ranges are written onto the shared usage objects, so they stay on
 * those objects until the next search resets them.
 */
package com.qualatec.im.storage.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.android.ext.LazyFactory
import ext.applyVisibility
import ext.hide
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.main.databinding.ActivityStorageChatSearchBinding
import com.qualatec.im.storage.StorageUsageManager
import com.qualatec.im.storage.StorageUsageManager.ConversationUsage
import com.qualatec.im.storage.ui.adapter.StorageChatListAdapter
import com.qualatec.widget.layout.LinearLayoutManagerWrapper

@StabilityInferred(parameters = 0)
class StorageManageChatSearchActivity : BaseActivity() {
    val binding by LazyFactory.create { ActivityStorageChatSearchBinding.inflate(layoutInflater) }
    private val adapter by LazyFactory.create { StorageChatListAdapter(true) }
    /**
     * Reused for every query: cleared at the start of search, then handed to the adapter, which
     * copies the entries into its own list.
     */
    private val searchResults: MutableList<ConversationUsage> = ArrayList()

    private fun initView() {
        binding.apply {
            btnBack.setOnClickListener {
                onBackPressed()
            }
            // Clearing the text fires afterTextChanged, which runs search with an empty key and so
            // brings back the full list.
            btnCancel.setOnClickListener {
                etSearch.setText("")
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                }

                override fun afterTextChanged(editable: Editable) {
                    this@StorageManageChatSearchActivity.search(this@StorageManageChatSearchActivity.binding.etSearch.text.toString())
                }
            })
            // Returns true for every action, so the editor's default handling never runs; only the
            // search action reruns the query.
            etSearch.setOnEditorActionListener { textView: TextView?, i: Int, keyEvent: KeyEvent? ->
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    this@StorageManageChatSearchActivity.search(this@StorageManageChatSearchActivity.binding.etSearch.text.toString())
                }
                true
            }
            etSearch.isFocusable = true
            etSearch.isFocusableInTouchMode = true
            etSearch.requestFocus()
            rvConversations.layoutManager = LinearLayoutManagerWrapper(this@StorageManageChatSearchActivity)
            // Hides the keyboard as soon as the user starts dragging the list.
            rvConversations.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                    super.onScrollStateChanged(recyclerView, i)
                    if (i == RecyclerView.SCROLL_STATE_DRAGGING) {
                        this@StorageManageChatSearchActivity.hideInputKeyboard()
                    }
                }
            })
            // Before anything is typed, the list shows every conversation from the manager.
            adapter.setData(StorageUsageManager.conversationUsages)
            rvConversations.adapter = adapter
        }
    }

    private fun search(key: String) {
        searchResults.clear()
        // Example: the key "a" against the name "Banana" finds matches at ranges 1..1, 3..3 and
        // 5..5, so that entry is kept with those three ranges as its highlight.
        if (key.isNotEmpty()) {
            // The typed text is matched literally, not as a pattern
            val regex = Regex.escape(key).toRegex()
            for (conversationUsage in StorageUsageManager.conversationUsages) {
                val results = regex.findAll(conversationUsage.conversationName).toList()
                if (results.isNotEmpty()) {
                    conversationUsage.highlight = results
                    searchResults.add(conversationUsage)
                } else {
                    // Entries that don't match get an empty highlight, so ranges from an earlier
                    // query are not coloured if they show again.
                    conversationUsage.highlight = results
                }
            }
        } else {
            // An empty key lists every conversation with no highlight.
            val list = StorageUsageManager.conversationUsages
            list.forEach {
                conversationUsage ->
                conversationUsage.highlight = emptyList<kotlin.text.MatchResult>()
            }
            searchResults.addAll(list)
        }

        // An empty result hides the list and shows the no-result views; otherwise the list gets
        // the new results.
        if (searchResults.isEmpty()) {
            showEmptyState()
        } else {
            showResults()
        }
    }

    private fun showEmptyState() {
        binding.run {
            rvConversations.hide()
            imgNoResult.applyVisibility()
            tvNoResult.applyVisibility()
        }
    }

    fun showResults() {
        binding.run {
            adapter.setData(searchResults)
            rvConversations.applyVisibility()
            imgNoResult.hide()
            tvNoResult.hide()
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Hides the keyboard before the screen closes; the back button in the layout also comes
        // through here.
        hideInputKeyboard()
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(this.binding.root)
        initView()
    }
}
