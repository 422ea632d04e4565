/*
 * Holds the data returned on joining: an admin id list, a logo, a name, an ocode, an owner and a
 * version number. The field names match the keys listed in the comment below.
 */
package com.qualatec.imkit.model;

import java.util.List;

public class GroupJoinResult {


    /**
     * admin : ["string"]
     * logo : string
     * name : string
     * ocode : string
     * owner : string
     * ver : 0
     */

    private List<String> admin;
    private String logo;
    private String name;
    private String ocode;
    private String owner;
    /**
     * Primitive long, so it reads 0 when absent, unlike the reference fields, which stay null.
     */
    private long ver;

    public List<String> getAdmin() {
        return admin;
    }

    public void setAdmin(List<String> admin) {
        this.admin = admin;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOcode() {
        return ocode;
    }

    public void setOcode(String ocode) {
        this.ocode = ocode;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public long getVer() {
        return ver;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }
}
