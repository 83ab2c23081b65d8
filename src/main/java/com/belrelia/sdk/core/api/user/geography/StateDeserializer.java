package com.belrelia.sdk.core.api.user.geography;

import af.r_2;

import com.belrelia.sdk.core.models.AXSState;

import java.lang.reflect.Type;

import wa.m_2;
import wa.n_2;
import wa.o_2;
import wa.q_2;

/**
 * StateId, Name and CountryId are all read without a fallback; unlike countries, there is no
 * optional field.
 */
public final class StateDeserializer implements n_2<AXSState> {
    @Override
    public AXSState deserialize(o_2 root, Type type, m_2 context) {
        r_2.f(root, "root");
        q_2 json = root.m();
        o_2 stateIdElement = json.a.get("StateId");
        r_2.b(stateIdElement, "json[\"StateId\"]");
        int stateId = stateIdElement.j();
        o_2 nameElement = json.a.get("Name");
        r_2.b(nameElement, "json[\"Name\"]");
        String name = nameElement.s();
        r_2.b(name, "json[\"Name\"].asString");
        o_2 countryIdElement = json.a.get("CountryId");
        r_2.b(countryIdElement, "json[\"CountryId\"]");
        return new AXSState(stateId, name, countryIdElement.j());
    }
}
