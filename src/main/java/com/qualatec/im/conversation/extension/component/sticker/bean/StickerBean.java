/*
 * Serializable record of one sticker, holding string ids, a label, an image path, timestamps and
 * two int fields as plain properties. getRemoteImage turns the stored image path into a full URL
 * against the sticker base URL from the cached global config.
 */
package com.qualatec.im.conversation.extension.component.sticker.bean;

import android.content.Context;
import android.text.TextUtils;

import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.baselib.sentry.GlobalConfigCache;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class StickerBean implements Serializable {

    private String id;
    private String label;
    private String user_id;
    /**
     * getRemoteImage decodes this as UTF-8 URL text before appending it to a base URL.
     */
    private String image;
    private int published;
    private int view;
    private String created_at;
    private String updated_at;

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public int getPublished() {
        return published;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getView() {
        return view;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPublished(int published) {
        this.published = published;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setView(int view) {
        this.view = view;
    }

    /**
     * Decodes the image path, then prefixes it with the sticker base URL from the cached global
     * config. The built-in default base is used whenever the config, its sticker entry or that
     * entry's URL is absent or empty. For example, an image of %2Fs%2F1.png decodes to /s/1.png,
     * and the result is the base followed directly by /s/1.png. No separator is inserted, so the
     * base and the path must agree on the slash between them.
     */
    public String getRemoteImage(Context context) {
        String image = null;
        try {
            image = URLDecoder.decode(getImage(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url;
        VersionConfigInfo versionConfigInfo = GlobalConfigCache
                .getInstance()
                .getGlobalConfigCache();
        if (versionConfigInfo != null) {
            VersionConfigInfo.StickerEntity sticker
                    = versionConfigInfo
                    .getSticker();
            if (sticker != null) {
                // An empty configured URL is treated the same as a missing one.
                if (TextUtils.isEmpty(sticker.getUrl())) {
                    url = "https://media.example" + image;
                } else {
                    url = sticker.getUrl() + image;
                }
            } else {
                url = "https://media.example" + image;
            }
        } else {
            url = "https://media.example" + image;
        }
        return url;
    }

    @Override
    public String toString() {
        // Lists all eight fields and quotes the string ones.
        return "StickerBean{" +
                "id='" + id + '\'' +
                ", label='" + label + '\'' +
                ", user_id='" + user_id + '\'' +
                ", image='" + image + '\'' +
                ", published=" + published +
                ", view=" + view +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                '}';
    }
}
