// Stands in for Google Play Asset Delivery (not served by the registry): the asset-pack task source that
// SafeInvoker's hook names (under its shortened name) and does not use.
package com.google.android.play.core.assetpacks;

public class a_2 {
}
