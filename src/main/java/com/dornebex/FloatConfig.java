/*
 * Holds floating-view settings in private static fields: a URL list, an int flag, a boolean flag
 * and a FloatingViewManager, each set through its own setter.
 */
package com.dornebex;

import com.dornebex.floatingView.FloatingViewManager;

import java.util.List;

public class FloatConfig {
    private static List<String> URLLIST;
    private static int isOnFloat;
    private static boolean isOpenFloat;
    private static FloatingViewManager CONTROLLER;

    /**
     * The list is kept by reference, so later changes the caller makes to it show here too.
     */
    public static void setURLLIST(List<String> urlList) {
        URLLIST = urlList;
    }

    public static void setIsOnFloat(int onFloat) {
        isOnFloat = onFloat;
    }

    public static void setIsOpenFloat(boolean openFloat) {
        isOpenFloat = openFloat;
    }

    public static void setCONTROLLER(FloatingViewManager controller) {
        CONTROLLER = controller;
    }
}
