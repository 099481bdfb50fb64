/*
 * Serializable envelope for a version-check reply: an error number, an error message and a version
 * record. hasNewVersion reduces it to the string "Yes" or "No".
 */
package com.zentatix.android.vupdate.data;

import android.text.TextUtils;

import java.io.Serializable;

public class VersionResult implements Serializable {
    private ZentatixVersion data;
    private String errmsg;
    private int errno;

    public ZentatixVersion getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    /**
     * Returns "Yes" only when errno is 0, data is present, and both version and apk are non-empty.
     * For example, errno 0 with an empty apk gives "No", and so does errno 1 with a full record.
     */
    public String hasNewVersion() {
        if (0 == errno) {
            if (data != null) {
                if (TextUtils.isEmpty(data.getVersion()) || TextUtils.isEmpty(data.getApk())) {
                } else {
                    return "Yes";
                }
            }
        }

        return "No";
    }


    public void setData(ZentatixVersion data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }
}
