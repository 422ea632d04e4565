/*
 * Carries a BvQuotaManagerBridge inside a DocsFileBinder subtype. The bridge is exposed through a
 * final public field for code that unwraps it.
 */
package app.bison.bridge;

import im.shimo.bison.DocsFileBinder;
import im.shimo.bison.internal.BvQuotaManagerBridge;

@androidx.annotation.RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP})
public class QuotaManagerAdapter extends DocsFileBinder{
    public final BvQuotaManagerBridge quotaManager;
    public QuotaManagerAdapter(BvQuotaManagerBridge quotaManager) {
        this.quotaManager = quotaManager;
    }
}
