package com.belrelia.sdk.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the local FlashSeats cache that AXSContentProvider serves, creating its five tables. */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "axs_flashseats.db";
    private static final int DATABASE_VERSION = 1;
    private static final BaseDBObject[] TABLES = {
            FlashSeatsOrderDB.getInstance(),
            FlashSeatsTicketDB.getInstance(),
            FlashSeatsEventDB.getInstance(),
            FlashSeatsListingDB.getInstance(),
            FlashSeatsOfferDB.getInstance(),
    };

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (BaseDBObject table : TABLES) {
            db.execSQL(table.getCreateStatement());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The tables only cache server data, so an upgrade starts them afresh.
        for (BaseDBObject table : TABLES) {
            db.execSQL(table.getDropStatement());
        }
        onCreate(db);
    }

    /** The writable database, or null when it can't be opened. */
    public SQLiteDatabase getDb() {
        try {
            return getWritableDatabase();
        } catch (SQLiteException e) {
            return null;
        }
    }
}
