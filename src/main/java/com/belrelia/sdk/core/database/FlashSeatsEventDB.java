package com.belrelia.sdk.core.database;

/** The cache table `flashseats_event`; its columns are those the model's toContentValues writes. */
public final class FlashSeatsEventDB extends BaseDBObject {
    private static final String[][] COLUMNS = {
            {"event_id", "TEXT"},
            {"name", "TEXT"},
            {"venue_name", "TEXT"},
            {"city", "TEXT"},
            {"state", "TEXT"},
            {"time_zone_abbr", "TEXT"},
            {"local_start_date", "INTEGER"},
            {"utc_start_date", "INTEGER"},
            {"event_owner_id", "INTEGER"},
            {"event_categories", "TEXT"},
            {"date_only", "INTEGER"},
    };
    public static final String[] PROJECTION_ALL = names(COLUMNS);
    private static final FlashSeatsEventDB INSTANCE = new FlashSeatsEventDB();

    private FlashSeatsEventDB() {
    }

    public static FlashSeatsEventDB getInstance() {
        return INSTANCE;
    }

    @Override
    public String getTableName() {
        return "flashseats_event";
    }

    @Override
    public String getPrimaryKey() {
        return "event_id";
    }

    @Override
    protected String[][] getColumns() {
        return COLUMNS;
    }
}
