package com.belrelia.sdk.core.database;

/** The cache table `flashseats_ticket`; its columns are those the model's toContentValues writes. */
public final class FlashSeatsTicketDB extends BaseDBObject {
    private static final String[][] COLUMNS = {
            {"ticket_id", "TEXT"},
            {"listing_id", "INTEGER"},
            {"can_sell", "INTEGER"},
            {"can_transfer", "INTEGER"},
            {"seat_row", "TEXT"},
            {"seat_seat", "TEXT"},
            {"seat_section", "TEXT"},
            {"external_seat_info", "TEXT"},
            {"forwarded_date", "INTEGER"},
            {"forwarded_email", "TEXT"},
            {"forwarded_first_name", "TEXT"},
            {"forwarded_last_name", "TEXT"},
            {"forwarded_message", "TEXT"},
            {"action_id", "INTEGER"},
            {"state", "INTEGER"},
            {"min_price", "REAL"},
            {"max_price", "REAL"},
            {"price_code_description", "TEXT"},
    };
    public static final String[] PROJECTION_ALL = names(COLUMNS);
    private static final FlashSeatsTicketDB INSTANCE = new FlashSeatsTicketDB();

    private FlashSeatsTicketDB() {
    }

    public static FlashSeatsTicketDB getInstance() {
        return INSTANCE;
    }

    @Override
    public String getTableName() {
        return "flashseats_ticket";
    }

    @Override
    public String getPrimaryKey() {
        return "ticket_id";
    }

    @Override
    protected String[][] getColumns() {
        return COLUMNS;
    }
}
