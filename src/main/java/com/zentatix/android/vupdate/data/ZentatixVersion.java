/*
 * Serializable bean for one version record: a version string, an apk string, a description, and
 * dialog and force flags, each with plain getters and setters. VersionResult counts the record as
 * a new version only when both version and apk are non-empty. The boolean getters use the get
 * prefix rather than is, which matters for any mapping that relies on accessor names.
 */
package com.zentatix.android.vupdate.data;

import java.io.Serializable;

public class ZentatixVersion implements Serializable {
    private String version;
    private String apk;
    private boolean dialog;
    private boolean force;
    private String description;

    public String getApk() {
        return apk;
    }

    public String getDescription() {
        return description;
    }

    public boolean getDialog() {
        return dialog;
    }

    public boolean getForce() {
        return force;
    }

    public String getVersion() {
        return version;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDialog(boolean dialog) {
        this.dialog = dialog;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
