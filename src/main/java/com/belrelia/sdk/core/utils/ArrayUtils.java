package com.belrelia.sdk.core.utils;

import java.util.ArrayList;
import java.util.List;

/*
 * This class is no longer supported.
 */
@Deprecated
public class ArrayUtils {
	
	/**
	 * Takes an array and converts it to a comma-delimited string with optional single quotes around each
	 * array value like "'10','15'" or just 100,200. The separator argument is not used; values are always
	 * separated by a comma.
	 */
    public static String ArrayToDelimitedString(String[] arr,String sep,Boolean QuoteValues){
        StringBuilder s = new StringBuilder();
        for (String item : arr ) {

            // QuoteValues is unboxed here, so a null Boolean throws NullPointerException.
            if(QuoteValues){
                item = String.format("'%s'",item);
            }

            s.append(item).append(",");
        }
        // Drops the trailing comma, and an empty array gives "". For example, {"10","15"} quoted
        // gives '10','15'.
        return  (s.length()>0) ?  s.substring(0,s.length()-1) : "";
    }
    
    /**
     * Converts a regular array to a List
     */
   public static List<Integer> asList(int[] arr) {
		// Each int is boxed into the new list in the same order.
		List<Integer> result = new ArrayList<Integer>();
		for ( int i = 0; i < arr.length; i++)
		result.add(arr[i]);
		
		return result;		
     }

}
