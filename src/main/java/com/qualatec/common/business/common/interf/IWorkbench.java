/*
 * Read-only workbench settings: an enable flag, server host, app id and keys.
 */
package com.qualatec.common.business.common.interf;

public interface IWorkbench {
    boolean isWorkbenchEnable();
    String getServerHost();
    String getAppId();
    String getSm2PublicKey();
    String getDataAuthorizationKey();
}
