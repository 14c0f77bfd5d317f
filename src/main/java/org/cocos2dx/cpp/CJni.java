package org.cocos2dx.cpp;

/**
 * Static fields that Java sets and the native game reads.
 */
public class CJni {
    /**
     * The game activity, set in Game.onCreate.
     */
    public static Game gr_Belgium;
    /**
     * The app-open ad manager, set when the app comes to the front.
     */
    public static solve_deaf gr_ModelSlot;
    public static int gr_DoormatPointShowed = 0;
    public static int gr_StartMagicSteep = 0;
}
