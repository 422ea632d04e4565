/*
 * Debug screen with two actions. One fetches the debug config through DebuggerViewModel and opens
 * DebugModelActivity when the result is enabled. The other copies a text field into
 * DeviceIdProvider.tokenSuffix. Binding and view model are lazy and first created in onCreate.
 */
package com.qualatec.im.debugmodel

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.hook.SafeInvoker
import app.security.DeviceIdProvider
import util.ToastUtils
import com.qualatec.im.debugmodel.viewmodel.DebuggerViewModel
import com.qualatec.im.main.databinding.ActivityDebuggerBinding

class DebuggerActivity : AppCompatActivity() {

    val tag = "DebuggerActivity"

    private val binding by lazy {
        ActivityDebuggerBinding.inflate(layoutInflater)
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[DebuggerViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // Registered before any click, so each result of getDebugConfig arrives here; a null or
        // disabled result opens nothing.
        viewModel.debugModelLiveData.observe(this) { it ->
            if (it != null && it.enable) {
                val intent = Intent(applicationContext, DebugModelActivity::class.java)
                // Sent under "debug_model", the key DebugModelActivity reads in onCreate.
                intent.putExtra("debug_model", it)
                SafeInvoker.safeStartActivity(this, intent)
            }
        }

        binding.testMediaServer.setOnClickListener {
            viewModel.getDebugConfig()
        }

        binding.testTokenMatch.setOnClickListener {
            val text = binding.testTokenSuffix.text
            // An empty field sets the suffix to an empty string.
            DeviceIdProvider.tokenSuffix = text.toString()
            ToastUtils.showToast("tokenSuffix: $text")
        }
    }

}
