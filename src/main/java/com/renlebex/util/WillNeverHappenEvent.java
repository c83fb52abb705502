package com.renlebex.util;

/**
 * An empty class to designate that a logical scenario will never happen.
 */
public class WillNeverHappenEvent {
}
