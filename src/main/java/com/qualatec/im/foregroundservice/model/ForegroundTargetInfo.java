package com.qualatec.im.foregroundservice.model;

/**
 * The chat partner or group that a foreground-service notification is about: its id, the name
 * shown and its avatar address.
 */
public class ForegroundTargetInfo {
    private final String id;
    private final String name;
    private final String portraitUrl;

    public ForegroundTargetInfo(String id, String name, String portraitUrl) {
        this.id = id;
        this.name = name;
        this.portraitUrl = portraitUrl;
    }

    public String getName() {
        return name;
    }
}
