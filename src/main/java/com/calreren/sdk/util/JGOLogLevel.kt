package com.calreren.sdk.util

/**
 * Levels of the messages that JGOLogger hands to its sink, lowest first.
 */
enum class JGOLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
