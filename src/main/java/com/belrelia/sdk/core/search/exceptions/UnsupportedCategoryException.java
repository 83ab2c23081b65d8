package com.belrelia.sdk.core.search.exceptions;

import com.belrelia.sdk.core.search.models.SearchCategory;

/**
 * Exception thrown when search category sent is not supported
 */
public class UnsupportedCategoryException extends IllegalArgumentException {
    /**
     * category must not be null, because name() is called on it to build the message.
     */
    public UnsupportedCategoryException(SearchCategory category) {
        super("Category unsupported: " + category.name());
    }
}
