package com.nornetec.livevideocall.external

import java.security.SecureRandom
import java.util.Locale
import java.util.Random

/**
 * Generate a random string.
 */
class RandomString(private val length: Int = 21, random: Random = SecureRandom()) {
    private val buf: CharArray
    private var random: Random

    /**
     * Create an alphanumeric string with length. If length is not provided, 21 is used.
     * @param length: length of alphanumeric string, default length is 21.
     * @param random: random object for generating random string, a secure random by default.
     */
    init {
        // Lengths below 1 throw IllegalArgumentException.
        require(length >= 1)
        buf = CharArray(length)
        this.random = random
    }

    /**
     * Create alphanumeric string with underlying random object.
     * @return alphanumeric string.
     */
    fun nextString(): String {
        // Each character is drawn uniformly from the 62 symbols, and the buffer is refilled in
        // place on every call.
        for (i in buf.indices) buf[i] = symbols[random.nextInt(symbols.size)]
        return String(buf)
    }

    companion object {
        private const val digits = "0123456789"
        private const val upper = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        /**
         * Locale.ROOT keeps the result plain ASCII whatever the device locale is.
         */
        private val lower = upper.lowercase(Locale.ROOT)
        private val symbols = (upper + lower + digits).toCharArray()
    }
}
