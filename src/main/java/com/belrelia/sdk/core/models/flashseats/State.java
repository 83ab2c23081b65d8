package com.belrelia.sdk.core.models.flashseats;

import xa.b_2;

/**
 * Region entry. countryId ties it to a country.
 */
@Deprecated
public class State {

    @b_2("Abbreviation")
    public String abbreviation;

    @b_2("CountryId")
    public long countryId;

    @b_2("Name")
    public String name;

    @b_2("StateId")
    public long stateId;
}
