/*
 * Receives a status code and a LoginResult with the login's uid, token and ext.
 */
package com.dornebex.sdk.callback;

import com.dornebex.login.LoginResult;

public interface LoginCallback {
    void onLoginSuccess(int code, LoginResult result);
}
