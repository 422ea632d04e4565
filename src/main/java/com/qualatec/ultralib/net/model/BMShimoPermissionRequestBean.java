/*
 * Bundles an oid, an integer result and a uuid into one permission request.
 */
package com.qualatec.ultralib.net.model;

public class BMShimoPermissionRequestBean {
    public String oid;
    public int result;
    public String uuid;

    /**
     * Stores the arguments as given, without checks, so null strings pass through.
     */
    public BMShimoPermissionRequestBean(String oid, int result, String uuid) {
        this.oid = oid;
        this.result = result;
        this.uuid = uuid;
    }
}
