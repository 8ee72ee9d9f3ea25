/*
 * Keeps one RedPacketManager in a public static field that any class can read or replace.
 */
package com.dornebex;

import com.dornebex.redPacket.RedPacketManager;

public class ControllerRegistry {
    public static RedPacketManager CONTROLLER;

    public static void setCONTROLLER(RedPacketManager controller) {
        CONTROLLER = controller;
    }
}
