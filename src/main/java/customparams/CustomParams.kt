package customparams

/** The settings of an integration, read from a map variable by key. */
class CustomParams(val values: Map<*, *>)
