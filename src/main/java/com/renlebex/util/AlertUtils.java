/*
 * Empty subclass that exposes BaseAlertUtils' static helpers under this name.
 */
package com.renlebex.util;

public class AlertUtils extends BaseAlertUtils {

}
