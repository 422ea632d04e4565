package app.permission

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicInteger

/**
 * The RxPermissions library's requester (the tree keeps its Permission): asks the system for the
 * permissions not yet granted and emits one Permission per name, in the order asked.
 */
class RxPermissions(private val activity: ComponentActivity) {

    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            permissions.forEach { emitter.onNext(Permission(it, true, false)) }
            emitter.onComplete()
            return@create
        }
        val key = "rx_permissions_" + NEXT.incrementAndGet()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            permissions.forEach {
                val granted = result[it] ?: (it !in missing)
                emitter.onNext(Permission(it, granted, !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, it)))
            }
            emitter.onComplete()
            launcher?.unregister()
        }
        launcher.launch(missing.toTypedArray())
    }

    private companion object {
        val NEXT = AtomicInteger()
    }
}
