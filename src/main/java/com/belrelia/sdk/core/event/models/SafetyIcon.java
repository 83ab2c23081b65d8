/*
 * Immutable value for one safety icon with an id, a label and an image URL. The Kotlin parameter
 * check rejects a null id, while url and label may be null.
 */
package com.belrelia.sdk.core.event.models;

import kotlin.jvm.internal.Intrinsics;

public final class SafetyIcon {
    private final String id;
    private final String label;
    private final String url;

    /**
     * Arguments come in the order id, url, label, not in field order.
     */
    public SafetyIcon(String id, String url, String label) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.url = url;
        this.label = label;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getUrl() {
        return this.url;
    }
}
