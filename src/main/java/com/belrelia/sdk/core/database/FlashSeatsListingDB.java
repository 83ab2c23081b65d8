package com.belrelia.sdk.core.database;

/** The cache table `flashseats_listing`; its columns are those the model's toContentValues writes. */
public final class FlashSeatsListingDB extends BaseDBObject {
    private static final String[][] COLUMNS = {
            {"listing_id", "INTEGER"},
            {"expiration_date", "INTEGER"},
            {"created_date", "INTEGER"},
            {"seller_notes", "TEXT"},
            {"quantity", "INTEGER"},
            {"expiration_format", "INTEGER"},
            {"price_per_ticket", "REAL"},
            {"split_format", "INTEGER"},
    };
    public static final String[] PROJECTION_ALL = names(COLUMNS);
    private static final FlashSeatsListingDB INSTANCE = new FlashSeatsListingDB();

    private FlashSeatsListingDB() {
    }

    public static FlashSeatsListingDB getInstance() {
        return INSTANCE;
    }

    @Override
    public String getTableName() {
        return "flashseats_listing";
    }

    @Override
    public String getPrimaryKey() {
        return "listing_id";
    }

    @Override
    protected String[][] getColumns() {
        return COLUMNS;
    }
}
