/*
 * Declares no members, so it serves as a common type for events that implement it.
 */
package com.renlebex.util;

public interface BaseActivityEvent {
}
