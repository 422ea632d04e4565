/*
 * Screen that hands its launch Intent to a presenter and starts a call or opens the main screen.
 * It implements StartCallView so the presenter can call back into it. Window flags are set before
 * super.onCreate, and the layout is set before the Intent is handled.
 */
package io.rongcloud.beemcall.main.view

import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.qualatec.protocol.router.BeemRouterUtils
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.main.model.beans.StartCallParams
import io.rongcloud.beemcall.main.presenter.IntentPresenter
import io.rongcloud.beemcall.main.presenter.StartCallPresenterImpl

/**
 * 把启动 Intent 交给 presenter 处理，再据此发起通话的页面
 */
class StartCallActivity : AppCompatActivity(), StartCallView {

    /**
     * Built when the activity is constructed, with this activity as its view.
     */
    private val presenter: IntentPresenter = StartCallPresenterImpl(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // 强制非全屏显示
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
        )
        // Window features must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_call)

        // 交由 presenter 处理启动 Intent
        presenter.handleIntent(intent)
    }

    /**
     * 通话前的准备
     */
    override fun startCall(startParams: StartCallParams, autoFinish: Boolean, contactStart: Boolean) {
        // Passes the parameters and flags on to CallApi unchanged.
        CallApi.startCall(this, startParams, autoFinish, contactStart)
    }

    override fun navigateToMain() {
        // The main activity's class is looked up by its route path; finish removes this screen
        // afterwards.
        val intent = Intent(CallApi.context, BeemRouterUtils.getClassByPath("/main_app/main_activity"))
        startActivity(intent)
        finish()
    }

}
