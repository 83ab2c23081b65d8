/*
 * Function object that returns a new set with the observer added.
 */
package com.calreren.sdk.util

public class AddObserver(private val observer: Any) : (Set<Any>) -> Set<Any> {
    override fun invoke(it: Set<Any>): Set<Any> = it + observer
}
