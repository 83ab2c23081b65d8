package com.belrelia.sdk.core.database;

/** The cache table `flashseats_offer`; its columns are those the model's toContentValues writes. */
public final class FlashSeatsOfferDB extends BaseDBObject {
    private static final String[][] COLUMNS = {
            {"offer_id", "TEXT"},
            {"fs_site_skin_id", "INTEGER"},
            {"event_id", "TEXT"},
    };
    public static final String[] PROJECTION_ALL = names(COLUMNS);
    private static final FlashSeatsOfferDB INSTANCE = new FlashSeatsOfferDB();

    private FlashSeatsOfferDB() {
    }

    public static FlashSeatsOfferDB getInstance() {
        return INSTANCE;
    }

    @Override
    public String getTableName() {
        return "flashseats_offer";
    }

    @Override
    public String getPrimaryKey() {
        return "offer_id";
    }

    @Override
    protected String[][] getColumns() {
        return COLUMNS;
    }
}
