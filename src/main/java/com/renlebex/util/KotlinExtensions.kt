/*
 * Emptiness checks for nullable strings, treating null as empty text.
 */
package com.renlebex.util

fun String?.isEmpty() = this==null || this.length == 0

fun String?.isNotEmpty() = this != null && this.length > 0
