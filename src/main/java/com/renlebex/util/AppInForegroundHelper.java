/*
 * Counts onStart calls minus onStop calls and reports entering the foreground when exactly one is
 * open.
 */
package com.renlebex.util;

public class AppInForegroundHelper {

    int counter = 0;

    public void onStart() {
        counter++;
    }

    public void onStop() {
        counter--;
    }

    public boolean didAppEnterForeground() {
        return counter == 1;
    }

}
