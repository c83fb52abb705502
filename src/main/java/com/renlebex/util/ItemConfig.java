/*
 * Type annotation carrying a layout resource id, retained at runtime so reflection can read it.
 */
package com.renlebex.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemConfig {
    int layoutResId();
}
