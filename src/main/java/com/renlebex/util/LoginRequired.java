/*
 * Runtime type annotation with message and action-button string ids, plus an auto-open
 * authentication flag that defaults to true.
 */
package com.renlebex.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LoginRequired {
    int messageStringResId() default 2131886807;
    int actionButtonStringResId() default 2131886540;
    boolean autoOpenAuthenticationActivity() default true;
}
