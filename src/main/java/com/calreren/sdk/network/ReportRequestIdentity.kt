/*
 * Returns its input unchanged, giving a named (String) -> String function.
 */
package com.calreren.sdk.network

private class ReportRequestIdentity : (String) -> String {
    override fun invoke(identity: String): String = identity
}
