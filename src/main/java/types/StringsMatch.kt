package types

/** Whether two optional strings are the same text (two nulls match). */
fun stringsMatch(first: String?, second: String?): Boolean = first == second
