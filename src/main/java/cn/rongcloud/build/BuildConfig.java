package cn.rongcloud.build;

public class BuildConfig {
    public static boolean BUNDLES_SUPPORTED = false;
    public static boolean ENABLE_ASSERTS = true;
    public static boolean ISOLATED_SPLITS_ENABLED = false;
    public static boolean IS_CHROMECAST_BRANDING_INTERNAL = false;
    public static boolean IS_CHROME_BRANDED = false;
    public static boolean IS_INCREMENTAL_INSTALL = false;
    public static boolean IS_MULTIDEX_ENABLED = false;
    public static boolean IS_UBSAN = false;
    public static int MIN_SDK_VERSION = 1;
    public static int R_STRING_PRODUCT_VERSION = 0;
}
