package com.belrelia.sdk.core.database;

/** The cache table `flashseats_order`; its columns are those the model's toContentValues writes. */
public final class FlashSeatsOrderDB extends BaseDBObject {
    private static final String[][] COLUMNS = {
            {"order_id", "TEXT"},
            {"member_id", "INTEGER"},
            {"mobile_id", "INTEGER"},
            {"event_id", "TEXT"},
            {"region_id", "TEXT"},
            {"currency_code", "TEXT"},
            {"ticket_ids", "TEXT"},
    };
    public static final String[] PROJECTION_ALL = names(COLUMNS);
    private static final FlashSeatsOrderDB INSTANCE = new FlashSeatsOrderDB();

    private FlashSeatsOrderDB() {
    }

    public static FlashSeatsOrderDB getInstance() {
        return INSTANCE;
    }

    @Override
    public String getTableName() {
        return "flashseats_order";
    }

    @Override
    public String getPrimaryKey() {
        return "order_id";
    }

    @Override
    protected String[][] getColumns() {
        return COLUMNS;
    }
}
