/*
 * Read-only access to the workbench settings: an enable flag, a server host, an app id and two
 * keys.
 */
package com.qualatec.protocol.common.interf;

public interface IWorkbench {
    public boolean isWorkbenchEnable();

    public String getDataAuthorizationKey();

    public String getServerHost();

    public String getAppId();

    public String getSm2PublicKey();

}
