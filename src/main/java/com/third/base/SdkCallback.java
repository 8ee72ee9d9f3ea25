/*
 * Callbacks that report each SDK operation's outcome to the game as a success flag and message.
 */
package com.third.base;

public interface SdkCallback {
    void onInitCallback(boolean success, String msg);

    void onUploadInfoCallback(boolean success, String msg);

    void onPayInitCallback(boolean success, String msg);

    void onExiGameCallback(boolean success, String msg);
}
