/*
 * String? checks that count null as empty.
 */
package com.renlebex.util

fun String?.isEmpty() = (this?.length ?: 0) == 0

fun String?.isNotEmpty() = (this?.length ?: 0) > 0
