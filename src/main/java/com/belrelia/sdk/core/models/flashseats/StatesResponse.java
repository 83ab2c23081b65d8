package com.belrelia.sdk.core.models.flashseats;

import java.util.List;

import xa.b_2;

/**
 * List of State entries under the States key.
 */
@Deprecated
public class StatesResponse extends BaseResonseModel {
    @b_2("States")
    public List<State> states;
}
