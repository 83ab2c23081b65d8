package com.belrelia.sdk.core.models.flashseats;

import xa.b_2;

/**
 * One country entry: numeric id, display name and abbreviation.
 */
@Deprecated
public class Country {

    @b_2("CountryId")
    public long countryId;

    @b_2("Name")
    public String name;

    @b_2("Abbreviation")
    public String abbreviation;
}
