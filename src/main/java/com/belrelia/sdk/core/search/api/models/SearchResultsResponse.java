package com.belrelia.sdk.core.search.api.models;

import com.belrelia.sdk.core.search.models.SearchResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The suggestions the search service gives for a term. */
public class SearchResultsResponse {
    @SerializedName("results")
    private List<SearchResult> results;

    public List<SearchResult> getResults() {
        return results;
    }
}
