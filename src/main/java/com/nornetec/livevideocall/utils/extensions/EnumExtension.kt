/*
 * Matches a String against the constants of enum E by exact, case-sensitive name.
 */
package com.nornetec.livevideocall.utils.extensions

/**
 * Throws NoSuchElementException when no name matches; contains checks first.
 */
inline fun <reified E : Enum<E>> getFirstValue(value: String): E =
    enumValues<E>().first { it.name == value }

inline fun <reified E : Enum<E>> contains(value: String): Boolean =
    enumValues<E>().any { it.name == value }
