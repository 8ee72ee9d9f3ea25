/*
 * Keeps the last int passed to ControlKFSwitch in a static field.
 */
package com.dornebex;

public class KfSwitchController {
    private static int kfSwitch;

    public static void ControlKFSwitch(int kfSwitch) {
        KfSwitchController.kfSwitch = kfSwitch;
    }
}
