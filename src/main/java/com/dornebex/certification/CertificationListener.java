/*
 * Told which button of the certification dialog was pressed.
 */
package com.dornebex.certification;

public interface CertificationListener {
    void onCancelClick();

    void onSuccess();
}
