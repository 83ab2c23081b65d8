/*
 * Holds public counters reached through Sponsor.meta. toString shows only total, page and rows,
 * for example "Total: 5 Page: 1 Rows: 20".
 */
package com.belrelia.sdk.core.sponsor.models;

/*
 * This class is no longer supported.
 */
@Deprecated
public class MetaInfo {
    public int artists;
    public int events;
    public int page;
    public int rows;
    public int total;
    public int venues;

    @Override
    public String toString(){
        return "" +
                "Total: " + total + " " +
                "Page: " + page + " " +
                "Rows: " + rows;
    }
}
