package com.belrelia.sdk.ui.base.utils.widgets;

public final class StringConcat {
    
    /**
     * The separator goes at the end, e.g. ("A", "12", '-') gives "A12-".
     */
    public static String joinWithChar(String prefix, String number, char separator) {
        return prefix + number + separator;
    }

}
