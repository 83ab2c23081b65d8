package com.calreren.sdk.integration.synkros

fun toByteArray(vararg values: Int): ByteArray {
    // Each value keeps only its low 8 bits, so 0xA4 becomes the byte -92.
    return ByteArray(values.size) { i -> values[i].toByte() }
}

// Pads the list with the given element until it reaches the given size.
fun <T> List<T>.padList(size: Int, element: T): List<T> {
    val mutableList = toMutableList()
    while (mutableList.size < size) {
        mutableList.add(element)
    }
    return mutableList
}

fun ByteArray.toHexString(): String {
    // Masking to 0..255 makes -1 print as FF rather than a sign-extended value.
    return joinToString("") { byte -> "%02X".format(byte.toInt() and 0xFF) }
}
