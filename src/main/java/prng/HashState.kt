package prng

/**
 * The state of a SHA-1 based pseudo-random stream (the "SHA1PRNG" algorithm): [words] holds the
 * 16-word frame being hashed and its expansion (0..79), the count of frame bytes used (81) and the
 * five hash words (82..86); [copies] holds a copy of the hash words (0..4), an extra frame (5..20)
 * and a saved frame (21..36); [output] the last 20 hash bytes, of which [outputIndex] are used.
 * [state] is 0 before seeding, 1 once seeded and 2 once bytes were drawn.
 */
class HashState {
    @JvmField val words = IntArray(87)
    @JvmField val copies = IntArray(37)
    @JvmField val output = ByteArray(20)
    @JvmField var outputIndex = 20
    @JvmField var seedLength = 0L
    @JvmField var counter = 0L
    @JvmField var state = 0

    init {
        words[82] = 0x67452301
        words[83] = 0xEFCDAB89.toInt()
        words[84] = 0x98BADCFE.toInt()
        words[85] = 0x10325476
        words[86] = 0xC3D2E1F0.toInt()
    }

    companion object {
        /** The end-of-message bit for a frame whose used byte count ends at offset 0..3 of a word. */
        @JvmField val endFlags = intArrayOf(0x80000000.toInt(), 0x800000, 0x8000, 0x80)
        @JvmField val rightShift1 = intArrayOf(0, 40, 48, 56)
        @JvmField val rightShift2 = intArrayOf(0, 8, 16, 24)
        @JvmField val leftShift = intArrayOf(0, 24, 16, 8)
        @JvmField val masks = intArrayOf(-1, 0x00FFFFFF, 0x0000FFFF, 0x000000FF)

        /** One SHA-1 compression of the frame words[0..15] into the hash words words[82..86]. */
        @JvmStatic
        fun computeHash(words: IntArray) {
            var a = words[82]
            var b = words[83]
            var c = words[84]
            var d = words[85]
            var e = words[86]
            for (t in 16 until 80) {
                val x = words[t - 3] xor words[t - 8] xor words[t - 14] xor words[t - 16]
                words[t] = (x shl 1) or (x ushr 31)
            }
            for (t in 0 until 80) {
                val f: Int
                val k: Int
                when {
                    t < 20 -> { f = (b and c) or (b.inv() and d); k = 0x5A827999 }
                    t < 40 -> { f = b xor c xor d; k = 0x6ED9EBA1 }
                    t < 60 -> { f = (b and c) or (b and d) or (c and d); k = 0x8F1BBCDC.toInt() }
                    else -> { f = b xor c xor d; k = 0xCA62C1D6.toInt() }
                }
                val temp = ((a shl 5) or (a ushr 27)) + f + e + words[t] + k
                e = d
                d = c
                c = (b shl 30) or (b ushr 2)
                b = a
                a = temp
            }
            words[82] += a
            words[83] += b
            words[84] += c
            words[85] += d
            words[86] += e
        }
    }
}
