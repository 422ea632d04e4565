// Stand-in (stubs/): the support library's ActivityCompat, which ARouter 1.5.2 (arouter-api, built
// against android.support) calls to start a routed activity. An Android build's Jetifier rewrites
// those calls to androidx.core.app.ActivityCompat; here the old name resolves to it by inheritance
// (startActivity and startActivityForResult are its static methods and ContextCompat's).
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
    protected ActivityCompat() {
    }
}
