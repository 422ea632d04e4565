/*
 * Plain data holder for eight lists of server address strings, one list per service role. It has
 * no logic beyond getters and setters, and nothing here validates, copies or fills the lists. Each
 * field stays null until its setter runs.
 */
package com.qualatec.baselib.net.cronet.patch;

import java.util.List;

public class CronetHostEntity {
    /**
     * 主要接口
     */
    private List<String> appServer;

    /**
     * 主要备份接口
     */
    private List<String> appBackupServer;

    /**
     * 文件服务接口
     */
    private List<String> appFileServer;

    /**
     * IM文件接口
     */
    private List<String> imFileServer;

    /**
     * 导航服务接口
     */
    private List<String> navServer;

    /**
     * 扫码登录接口
     */
    private List<String> qrServer;

    /**
     * 扫码登录备份服务接口
     */
    private List<String> qrBackupServer;

    /**
     * 统计上报接口
     */
    private List<String> statUrls;

    /**
     * Each getter returns the stored list reference itself, or null if the matching setter was
     * never called.
     */
    public List<String> getAppBackupServer() {
        return appBackupServer;
    }

    public List<String> getAppFileServer() {
        return appFileServer;
    }

    public List<String> getAppServer() {
        return appServer;
    }

    public List<String> getImFileServer() {
        return imFileServer;
    }

    public List<String> getNavServer() {
        return navServer;
    }

    public List<String> getQrBackupServer() {
        return qrBackupServer;
    }

    public List<String> getQrServer() {
        return qrServer;
    }

    public List<String> getStatUrls() {
        return statUrls;
    }

    /**
     * Each setter stores the caller's list reference without copying it. Later changes the caller
     * makes to that list show through the getters.
     */
    public void setAppBackupServer(List<String> appBackupServer) {
        this.appBackupServer = appBackupServer;
    }

    public void setAppFileServer(List<String> appFileServer) {
        this.appFileServer = appFileServer;
    }

    public void setAppServer(List<String> appServer) {
        this.appServer = appServer;
    }

    public void setImFileServer(List<String> imFileServer) {
        this.imFileServer = imFileServer;
    }

    public void setNavServer(List<String> navServer) {
        this.navServer = navServer;
    }

    public void setQrBackupServer(List<String> qrBackupServer) {
        this.qrBackupServer = qrBackupServer;
    }

    public void setQrServer(List<String> qrServer) {
        this.qrServer = qrServer;
    }

    public void setStatUrls(List<String> statUrls) {
        this.statUrls = statUrls;
    }
}
