/*
 * Holds a scheme, a host and a query map parsed from the raw query string at construction. The
 * three fields define equality, hashing and the printed form.
 */
package app.bridge;

import app.util.QueryParser;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class Uri2 {
    public final String scheme;
    public final String host;
    public final Map<String, String> query;

    public Uri2(String scheme, String host, String query) {
        // Parsing runs before the null check, so the check guards the parser's result rather than
        // the argument.
        Map<String, String> parsedQuery = QueryParser.parseQueryString(query);
        Intrinsics.checkNotNullParameter(parsedQuery, "query");
        this.scheme = scheme;
        this.host = host;
        this.query = parsedQuery;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Uri2)) return false;
        Uri2 that = (Uri2) other;
        return Intrinsics.areEqual(this.scheme, that.scheme)
                && Intrinsics.areEqual(this.host, that.host)
                && Intrinsics.areEqual(this.query, that.query);
    }

    @Override
    public int hashCode() {
        // Scheme and host may be null and hash as 0; query is checked non-null at construction, so
        // it is hashed directly.
        int result = scheme != null ? scheme.hashCode() : 0;
        result = 31 * result + (host != null ? host.hashCode() : 0);
        result = 31 * result + query.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints under the label JGOUri, showing the parsed map rather than the raw query string.
        return new StringBuilder("JGOUri(scheme=").append(scheme).append(", host=").append(host)
                .append(", query=").append(query).append(')').toString();
    }
}
