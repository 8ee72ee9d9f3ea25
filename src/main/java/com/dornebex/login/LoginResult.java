/*
 * Holds the uid, token and ext of a login as strings; each is null until its setter is called.
 */
package com.dornebex.login;

public class LoginResult {
    private String uid;
    private String token;
    private String ext;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
