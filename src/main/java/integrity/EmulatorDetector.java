package integrity;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Tells whether the app runs on an emulator, by the usual signs: the build fields that emulator
 * images carry, the qemu system properties, and the qemu device files.
 */
public final class EmulatorDetector {

    private static final String[] QEMU_FILES = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "/dev/goldfish_pipe",
            "/sys/qemu_trace",
            "/system/bin/qemu-props",
            "/system/lib/libc_malloc_debug_qemu.so",
    };

    private static final EmulatorDetector INSTANCE = new EmulatorDetector();

    private EmulatorDetector() {
    }

    public static EmulatorDetector getInstance() {
        return INSTANCE;
    }

    /** True when any emulator sign is found; the callback gets the signs that were found. */
    public boolean detect(Context context, EmulatorCallback callback) {
        List<String> signs = new ArrayList<>();
        checkBuild(signs);
        checkProperties(signs);
        for (String path : QEMU_FILES) {
            if (new File(path).exists()) {
                signs.add("file " + path);
            }
        }
        if (callback != null) {
            callback.onResult(signs.isEmpty() ? "no emulator signs" : "emulator signs: " + signs);
        }
        return !signs.isEmpty();
    }

    private static void checkBuild(List<String> signs) {
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        String manufacturer = lower(Build.MANUFACTURER);
        String brand = lower(Build.BRAND);
        String device = lower(Build.DEVICE);
        String product = lower(Build.PRODUCT);
        String hardware = lower(Build.HARDWARE);

        if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || fingerprint.contains("emulator") || fingerprint.contains("vbox")) {
            signs.add("fingerprint " + Build.FINGERPRINT);
        }
        if (model.contains("google_sdk") || model.contains("emulator")
                || model.contains("android sdk built for")) {
            signs.add("model " + Build.MODEL);
        }
        if (manufacturer.contains("genymotion")) {
            signs.add("manufacturer " + Build.MANUFACTURER);
        }
        if (brand.startsWith("generic") && device.startsWith("generic")) {
            signs.add("brand/device " + Build.BRAND + "/" + Build.DEVICE);
        }
        if (product.equals("sdk") || product.startsWith("sdk_") || product.contains("_sdk")
                || product.contains("google_sdk") || product.contains("vbox86p")
                || product.contains("emulator") || product.contains("simulator")) {
            signs.add("product " + Build.PRODUCT);
        }
        if (hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("vbox86")) {
            signs.add("hardware " + Build.HARDWARE);
        }
    }

    private static void checkProperties(List<String> signs) {
        if ("1".equals(systemProperty("ro.kernel.qemu"))) {
            signs.add("ro.kernel.qemu=1");
        }
        if ("1".equals(systemProperty("ro.boot.qemu"))) {
            signs.add("ro.boot.qemu=1");
        }
        String qemuHardware = systemProperty("ro.hardware");
        if (qemuHardware != null && (qemuHardware.contains("goldfish") || qemuHardware.contains("ranchu"))) {
            signs.add("ro.hardware=" + qemuHardware);
        }
    }

    private static String systemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    private static String lower(String value) {
        return value == null ? "" : value.toLowerCase(Locale.ROOT);
    }
}
