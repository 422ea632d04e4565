/*
 * Shows the linked devices page: the current device, any logged-in desktop session, and controls
 * to link a desktop by QR scan or to log it out. LinkedDeviceViewModel supplies the data through
 * LiveData observed in initViewModel, and data binding variables drive what the layout shows. The
 * active-session flag is set when desktop data arrives and then follows desktop online status
 * changes. Logout goes through a confirmation dialog, a network check and the view model, whose
 * result either updates the shared last-seen status or shows an error toast.
 */
package com.qualatec.im.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.qualatec.baselib.common.Status
import com.qualatec.baselib.model.Resource
import com.qualatec.baselib.model.enumeration.PcOnLineStatus
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.lastseen.LastSeenStatusManager
import com.qualatec.im.main.R
import com.qualatec.im.main.databinding.LayoutActivityLinkedDevicesBinding
import com.qualatec.im.setting.dialog.LogoutConfirmDialog
import com.qualatec.im.setting.viewmodel.LinkedDeviceViewModel
import com.qualatec.protocol.common.CommonProvider
import com.qualatec.protocol.router.RouterUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.hook.SafeInvoker
import app.util5.NetworkUtils
import util.ToastUtils

/**
 * Linked devices page
 *
 */
class LinkedDevicesActivity : BaseActivity() {
    companion object {
        /**
         * launch the activity
         * @param context the context start this
         */
        @JvmStatic
        fun start(context: Context) {
            SafeInvoker.safeStartActivity(context,Intent(context, LinkedDevicesActivity::class.java))
        }
    }
    /**
     * Both fields are set in onCreate before any listener or observer can run, so later uses of
     * these lateinit fields find them initialised.
     */
    private lateinit var binding: LayoutActivityLinkedDevicesBinding
    private lateinit var viewModel: LinkedDeviceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutActivityLinkedDevicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initViewModel()
    }

    private fun initView() {
        binding.tvTitle.text = getString(
            R.string.beem_main_login_other_devices, CommonProvider.getInstance().displayAppName
        )
        binding.tvSubtitle.text = getString(
            R.string.beem_main_scanning_qr_code, CommonProvider.getInstance().displayAppName
        )
        binding.btnLindDesktopDevice.setOnClickListener { v: View? -> onScanClick(v) }

        binding.btnLogOut.setOnClickListener { v: View? -> onLogoutClick(v) }

    }

    @SensorsDataInstrumented
    fun onScanClick(v: View?) {
        // Opens the scan screen by router path rather than by class, then reports the click for
        // analytics.
        RouterUtils.routerActivity(this, "/app/scan_qrcode")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    fun onLogoutClick(v: View?) {
        showLogoutDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun initViewModel() {
        // The provider keeps the view model across configuration changes; both loads below
        // still run on every onCreate.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(
            application
        )).get(LinkedDeviceViewModel::class.java)
        // 当前设备
        viewModel.currentDeviceLiveData
            .observe(
                this
            ) {
                binding.currentData = it
            }
        // Starts loading the current device; the result arrives through the observer above.
        viewModel.getCurrentDeviceData()
        // 当前在线设备
        viewModel.pcDeviceLiveData
            .observe(this, Observer {
                // Any desktop data shows the session block, whatever the last online flag was.
                binding.showActiveSession = true
                binding.pcData = it
            })

        // PC 端在线状态变更
        viewModel.getPcStateChangeLiveData()
            .observe(this, Observer {
                /// update the flag
                val pcOnline = it === PcOnLineStatus.ONLINE
                // if online and no pc bean, update the pc bean
                if (pcOnline && viewModel.pcDeviceLiveData.value == null) {
                    // The flag is not set here: the pcDeviceLiveData observer sets it once data
                    // arrives, so the block is not shown before there is data.
                    viewModel.getLinkedDeviceData()
                    return@Observer
                }
                // Otherwise the flag follows the status: offline hides the session, and online
                // with existing data shows it again.
                binding.setShowActiveSession(pcOnline)
            })
        // Initial desktop lookup, independent of any status change.
        viewModel.getLinkedDeviceData()

        // 退出登录结果
        viewModel.logoutPcResult.observe(
            this, Observer<Resource<Void>> {
                // Statuses other than SUCCESS and ERROR leave the screen unchanged.
                if (it.status === Status.SUCCESS) {
                    //logout pc is success, set pc online status
                    LastSeenStatusManager.getInstance()
                        .setPcOnlineStatus(PcOnLineStatus.KICK_OFFLINE)
                } else if (it.status === Status.ERROR) {
                    ToastUtils.show(
                        this,
                        R.string.beem_main_log_out_error
                    )
                }
            }
        )
    }

    fun showLogoutDialog() {
        val dialog = LogoutConfirmDialog()
        dialog.setListener(object : LogoutConfirmDialog.LogoutListener {
            override fun onLogout() {
                // Without a network the request is not sent, and the same error toast as for a
                // failed logout is shown.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.show(this@LinkedDevicesActivity, R.string.beem_main_log_out_error)
                    return
                }
                viewModel.logoutPc()
            }
        })
        dialog.show(supportFragmentManager, "logoutConfirm")
    }



}
