/*
 * Told whether the player's login is limited: true for limited, false otherwise.
 */
package com.dornebex;

public interface LoginLimitListener {
    void isLoginLimit(boolean isLimit);
}
