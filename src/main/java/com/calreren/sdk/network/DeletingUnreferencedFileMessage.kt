/*
 * Builds, only when invoked, a log line naming an unreferenced file being deleted.
 */
package com.calreren.sdk.network

import java.io.File

internal class DeletingUnreferencedFileMessage(val file: File): () -> String {
    override fun invoke() = "Deleting unreferenced file \"${file.canonicalPath}\""
}
