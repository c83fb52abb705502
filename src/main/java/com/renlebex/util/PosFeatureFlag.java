/*
 * Feature flag whose check is hardwired to report the feature off.
 */
package com.renlebex.util;

public class PosFeatureFlag {

    public static boolean isPosEnabled() {
        return false;
    }

}
