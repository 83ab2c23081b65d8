package com.belrelia.sdk.core.models.flashseats;

import java.util.List;

import xa.b_2;

/**
 * Holds the country list; countries stays null when nothing was set.
 */
@Deprecated
public class CountriesResponse extends BaseResonseModel {
    @b_2("Countries")
    public List<Country> countries;
}
