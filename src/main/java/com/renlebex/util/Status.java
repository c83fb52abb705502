/*
 * Integer codes for the state of a process, from NONE (0) through CANCELED (5), plus a source-only
 * annotation for marking ints meant to hold them.
 */
package com.renlebex.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Status {
    public static final int NONE = 0;
    public static final int IN_PROCESS = 1;
    public static final int FINISHED = 2;
    public static final int FAILED = 3;
    public static final int SCHEDULED = 4;
    public static final int CANCELED = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Int{}
}
