/*
 * Receives phone-binding results as a code and a message.
 */
package com.dornebex.usercenter;

public interface BandPhoneView {
    void receiveUserBandPhone(int code, String message);

    void receiveUserBandPhoneGetCode(int code, String message);
}
