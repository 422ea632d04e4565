/*
 * Holds a join link and its expire value as a long.
 */
package com.qualatec.imkit.model;

/**
 * 加入群聊--生成二维码和过期时间
 */
public class JoinGroupQrEntity {
    private long expire;
    private String url;

    /**
     * Builds a readable form of both fields for logging; an unset url prints as null and an unset
     * expire as 0.
     */
    @Override
    public String toString() {
        return "JoinGroupQrEntity{" +
                "expire='" + expire + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public long getExpire() {
        return expire;
    }

    public String getUrl() {
        return url;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
