/*
 * Holds one release record as nine string fields with plain getters and setters and no logic;
 * every field is null until set.
 */
package com.norraren.huionenew.model.net;

public class AppUpdateInfoBean {

    private String build;
    private String created_at;
    /**
     * The field named getUpdated yields the accessors getGetUpdated and setGetUpdated, and a
     * name-based mapping reads it from the key "getUpdated".
     */
    private String getUpdated;
    private String id;
    private String isrelease;
    private String url;
    private String versiondesc;
    /**
     * versionid and build are strings, so ordering two releases needs numeric parsing; compared as
     * text, "10" comes before "9".
     */
    private String versionid;
    private String versiontype;

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getGetUpdated() {
        return getUpdated;
    }

    public void setGetUpdated(String getUpdated) {
        this.getUpdated = getUpdated;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsrelease() {
        return isrelease;
    }

    public void setIsrelease(String isrelease) {
        this.isrelease = isrelease;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersiondesc() {
        return versiondesc;
    }

    public void setVersiondesc(String versiondesc) {
        this.versiondesc = versiondesc;
    }

    public String getVersionid() {
        return versionid;
    }

    public void setVersionid(String versionid) {
        this.versionid = versionid;
    }

    public String getVersiontype() {
        return versiontype;
    }

    public void setVersiontype(String versiontype) {
        this.versiontype = versiontype;
    }
}
