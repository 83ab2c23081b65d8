package com.belrelia.sdk.core.api.user.geography;

import af.r_2;

import com.belrelia.sdk.core.api.ApiExtUtilsKt;
import com.belrelia.sdk.core.models.AXSCountry;

import java.lang.reflect.Type;

import kotlin.collections.EmptyList;

import wa.m_2;
import wa.n_2;
import wa.o_2;
import wa.q_2;

public final class CountryDeserializer implements n_2<AXSCountry> {
    @Override
    public AXSCountry deserialize(o_2 root, Type type, m_2 context) {
        r_2.f(root, "root");
        q_2 json = root.m();
        o_2 countryIdElement = json.a.get("CountryId");
        r_2.b(countryIdElement, "json[\"CountryId\"]");
        int countryId = countryIdElement.j();
        o_2 nameElement = json.a.get("Name");
        r_2.b(nameElement, "json[\"Name\"]");
        String name = nameElement.s();
        r_2.b(name, "json[\"Name\"].asString");
        // HasSubdivisions is optional and defaults to false; the subdivision list always starts
        // empty here.
        Boolean hasSubdivisions = ApiExtUtilsKt.optBoolean(json, "HasSubdivisions");
        return new AXSCountry(countryId, name, hasSubdivisions != null ? hasSubdivisions.booleanValue() : false, EmptyList.INSTANCE);
    }
}
