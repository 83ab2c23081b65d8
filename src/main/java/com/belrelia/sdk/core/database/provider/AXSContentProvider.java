/*
 * Exposes five local database tables (orders, tickets, events, listings and offers) through
 * content URIs built from the provider's authority. attachInfo takes the authority from the
 * manifest entry and calls setProviderAuthority, which fills the static URIs and registers each
 * table path with a shared UriMatcher. onCreate opens the database once, and every insert, bulk
 * insert, update, delete and query maps the URI to a table through the matcher. Writes that change
 * rows call notifyChange on the URI, and query attaches that URI to its cursor so open cursors see
 * those changes. URIs the matcher does not know change nothing: delete, update and bulkInsert
 * return 0, while insert throws.
 */
package com.belrelia.sdk.core.database.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.belrelia.sdk.core.database.BaseDBObject;
import com.belrelia.sdk.core.database.DatabaseHelper;
import com.belrelia.sdk.core.database.FlashSeatsEventDB;
import com.belrelia.sdk.core.database.FlashSeatsListingDB;
import com.belrelia.sdk.core.database.FlashSeatsOfferDB;
import com.belrelia.sdk.core.database.FlashSeatsOrderDB;
import com.belrelia.sdk.core.database.FlashSeatsTicketDB;

/**
 * ContentProvider exposing the FlashSeats tables of the local database.
 */
@Deprecated
public class AXSContentProvider extends ContentProvider {

    /**
     * Distinct codes the matcher returns for the five table paths; any other URI yields NO_MATCH,
     * which hits no case in the switches below.
     */
    private static final int FLASHSEATS_ORDERS_LIST = 5;
    private static final int FLASHSEATS_TICKETS_LIST = 6;
    private static final int FLASHSEATS_EVENTS_LIST = 7;
    private static final int FLASHSEATS_LISTINGS_LIST = 8;
    private static final int FLASHSEATS_OFFERS_LIST = 9;

    private String TAG = "AXSContentProvider";


    /**
     * The writable database opened in onCreate and shared by all operations; it is set to null
     * when the opened database is read-only.
     */
    private SQLiteDatabase db;
    private DatabaseHelper dbHelper;
    /**
     * Static, like the matcher and the URIs, so every instance in the process shares one authority
     * and one set of registrations.
     */
    private static String baseAuthority;
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    public static Uri FLASHSEATS_ORDER_URI;
    public static Uri FLASHSEATS_TICKET_URI;
    public static Uri FLASHSEATS_EVENTS_URI;
    public static Uri FLASHSEATS_LISTING_URI;
    public static Uri FLASHSEATS_OFFER_URI;

    public static void setProviderAuthority(String authority) {
        baseAuthority = authority;
        // All FlashSeats URI
        FLASHSEATS_ORDER_URI   = Uri.parse("content://" + baseAuthority + "/" + FlashSeatsOrderDB.getInstance().getTableName());
        FLASHSEATS_TICKET_URI = Uri.parse("content://" + baseAuthority + "/" + FlashSeatsTicketDB.getInstance().getTableName());
        FLASHSEATS_EVENTS_URI  = Uri.parse("content://" + baseAuthority + "/" + FlashSeatsEventDB.getInstance().getTableName());
        FLASHSEATS_LISTING_URI  = Uri.parse("content://" + baseAuthority + "/" + FlashSeatsListingDB.getInstance().getTableName());
        FLASHSEATS_OFFER_URI  = Uri.parse("content://" + baseAuthority + "/" + FlashSeatsOfferDB.getInstance().getTableName());


        //All FlashSeats
        URI_MATCHER.addURI(baseAuthority, FlashSeatsOrderDB.getInstance().getTableName(), FLASHSEATS_ORDERS_LIST);
        URI_MATCHER.addURI(baseAuthority, FlashSeatsTicketDB.getInstance().getTableName(), FLASHSEATS_TICKETS_LIST);
        URI_MATCHER.addURI(baseAuthority, FlashSeatsEventDB.getInstance().getTableName(), FLASHSEATS_EVENTS_LIST );
        URI_MATCHER.addURI(baseAuthority, FlashSeatsListingDB.getInstance().getTableName(), FLASHSEATS_LISTINGS_LIST );
        URI_MATCHER.addURI(baseAuthority, FlashSeatsOfferDB.getInstance().getTableName(), FLASHSEATS_OFFERS_LIST );
    }

    /** The manifest entry names the authority; the URIs and the matcher are made from it. */
    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        // Re-registers only when the manifest gives a non-null authority that differs from the
        // current one, so a second instance with the same authority does not add matcher entries
        // again.
        if (info != null && info.authority != null && !info.authority.equals(baseAuthority)) {
            setProviderAuthority(info.authority);
        }
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int numInserted = 0;

        // Each matched code selects the table's DB object; an unmatched URI leaves the count at 0
        // and skips the notification.
        switch (URI_MATCHER.match(uri)) {
            // Insert into the table matching the uri
            case FLASHSEATS_ORDERS_LIST:
                numInserted = bulkInsertInternal(FlashSeatsOrderDB.getInstance(), values);
                break;
            case FLASHSEATS_TICKETS_LIST:
                numInserted = bulkInsertInternal(FlashSeatsTicketDB.getInstance(), values);
                break;
            case FLASHSEATS_EVENTS_LIST:
                numInserted = bulkInsertInternal(FlashSeatsEventDB.getInstance(), values);
                break;
            case FLASHSEATS_LISTINGS_LIST:
                numInserted = bulkInsertInternal(FlashSeatsListingDB.getInstance(), values);
                break;
            case FLASHSEATS_OFFERS_LIST:
                numInserted = bulkInsertInternal(FlashSeatsOfferDB.getInstance(), values);
                break;
        }

        // Observers are notified once for the whole batch, and not at all when no row went in.
        if (numInserted > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return numInserted;

    }


    /**
     * Runs every row in one transaction, which commits only if the loop finishes; an exception
     * rolls the batch back and propagates to the caller. The count covers rows whose insert
     * returned a row id of 0 or more. A table whose DB object has no primary key has every row
     * skipped, so the result is 0.
     */
    public int bulkInsertInternal(BaseDBObject dbBaseObject, ContentValues[] values) {
        int numInserted = 0;
        db.beginTransaction();

        try {
            String primaryKey = dbBaseObject.getPrimaryKey();
            String tableName = dbBaseObject.getTableName();

            for(ContentValues cv : values) {
                if(primaryKey != null) {

                    // Rows with an existing primary key are replaced
                    long row_id = db.insertWithOnConflict(tableName, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
                    // insertWithOnConflict returns -1 when a row fails, and that row is not
                    // counted.
                    if(row_id >= 0L) {
                        ++numInserted;
                    }
                }
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return numInserted;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int numDeleted = 0;

        // Each case deletes from the mapped table with the caller's selection; an unknown URI
        // deletes nothing and returns 0.
        switch (URI_MATCHER.match(uri)) {
            case FLASHSEATS_ORDERS_LIST:
                numDeleted = deleteRow(uri, FlashSeatsOrderDB.getInstance().getTableName(), selection, selectionArgs);
                break;
            case FLASHSEATS_TICKETS_LIST:
                numDeleted = deleteRow(uri, FlashSeatsTicketDB.getInstance().getTableName(), selection, selectionArgs);
                break;
            case FLASHSEATS_EVENTS_LIST:
                numDeleted = deleteRow(uri, FlashSeatsEventDB.getInstance().getTableName(), selection, selectionArgs);
                break;
            case FLASHSEATS_LISTINGS_LIST:
                numDeleted = deleteRow(uri, FlashSeatsListingDB.getInstance().getTableName(), selection, selectionArgs);
                break;
            case FLASHSEATS_OFFERS_LIST:
                numDeleted = deleteRow(uri, FlashSeatsOfferDB.getInstance().getTableName(), selection, selectionArgs);
                break;
        }

        return numDeleted;
    }

    /**
     * Returns the number of deleted rows, or 0 when nothing matched or on an exception. Observers
     * are notified only when rows were removed.
     */
    private int deleteRow(Uri uri, String tableName, String selection, String[] selectionArgs) {
        long row_id = 0;
        try{
            // Holds the number of rows removed, not a row id; a null selection removes every row
            // of the table.
            row_id = db.delete(tableName, selection, selectionArgs);
            if (row_id > 0) {
                getContext().getContentResolver().notifyChange(uri, null);
                return (int) row_id;
            }
        } catch(Exception e) {
            return 0;
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri _uri = null;

        // The matched table's DB object is passed on so insertRow can read its primary key; an
        // unknown URI leaves the result null.
        switch (URI_MATCHER.match(uri)) {
            // Insert into the table matching the uri
            case FLASHSEATS_ORDERS_LIST:
                _uri = insertRow(uri, FlashSeatsOrderDB.getInstance(), values);
                break;
            case FLASHSEATS_TICKETS_LIST:
                _uri = insertRow(uri, FlashSeatsTicketDB.getInstance(), values);
                break;
            case FLASHSEATS_EVENTS_LIST:
                _uri = insertRow(uri, FlashSeatsEventDB.getInstance(), values);
                break;
            case FLASHSEATS_LISTINGS_LIST:
                _uri = insertRow(uri, FlashSeatsListingDB.getInstance(), values);
                break;
            case FLASHSEATS_OFFERS_LIST:
                _uri = insertRow(uri, FlashSeatsOfferDB.getInstance(), values);
                break;
        }

        // A null result covers an unknown URI, a table with no primary key, a failed write or a
        // swallowed exception in insertRow, and all of these surface as SQLException.
        if (_uri == null) {
            throw new SQLException("Problem while inserting into uri: " + uri);
        }

        return _uri;
    }

    /**
     * Acts as an upsert keyed on the table's primary key. It queries for a row whose key equals
     * the value in values, inserts when none is found and otherwise updates that row. On success
     * it returns the table URI it was given, not a per-row URI, and it returns null when nothing
     * was written.
     */
    private Uri insertRow(Uri uri, BaseDBObject dbBaseObject, ContentValues values) {
        long row_id = 0;
        Cursor c = null;
        try {
            String primaryKey = dbBaseObject.getPrimaryKey();

            if (primaryKey != null) {
                // Check if the item to be inserted is already in the table, if so update
                c = db.query(
                        dbBaseObject.getTableName(),
                        null,
                        String.format("%s=?", primaryKey),
                        new String[]{values.getAsString(primaryKey)},
                        null,
                        null,
                        null);


                // The insert branch yields the new row id, or -1 on failure; the update branch
                // yields the count of changed rows. The row_id > 0 check below treats both the
                // same way, so an existing key "42" updated once gives 1 and a notification.
                if (c.getCount() == 0) {
                    String.format("%s:%s not found in the '%s' table, inserting new record", primaryKey, values.get(primaryKey), dbBaseObject.getTableName());
                    row_id = db.insert(dbBaseObject.getTableName(), null, values);
                } else {
                    String.format("%s:%s is already in the '%s' table, updating existing record", primaryKey, values.get(primaryKey), dbBaseObject.getTableName());
                    row_id = db.update(dbBaseObject.getTableName(), values, primaryKey + "=?", new String[]{values.getAsString(primaryKey)});
                }
            }
        } catch (Exception e) {
            row_id = 0;
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (c != null) {
                c.close();
            }
        }

        if (row_id > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
            return uri;
        }

        return null;
    }

    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper(getContext());
        db = dbHelper.getDb();


        // Returning false reports that the provider failed to start when the helper gives no
        // database.
        if (db == null) {
            return false;
        }

        // Only a writable database is kept; a read-only one is closed and dropped, and the
        // provider reports that it failed to start.
        if (db.isReadOnly()) {
            db.close();
            db = null;
            return false;
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri,
                        String[] projection,
                        String selection,
                        String[] selectionArgs,
                        String orderBy) {
        String sortOrder = orderBy;


        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();

        // Table names here are literal strings rather than the DB objects' names. When the caller
        // gives a null or empty sort, each table falls back to its id column descending, so a
        // tickets query with no order sorts by "ticket_id DESC".
        switch (URI_MATCHER.match(uri)) {
            case FLASHSEATS_ORDERS_LIST:
                builder.setTables("flashseats_order");
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = "order_id DESC";
                }
                break;
            case FLASHSEATS_TICKETS_LIST:
                builder.setTables("flashseats_ticket");
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = "ticket_id DESC";
                }
                break;
            case FLASHSEATS_EVENTS_LIST:
                builder.setTables("flashseats_event");
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = "event_id DESC";
                }
                break;
            case FLASHSEATS_LISTINGS_LIST:
                builder.setTables("flashseats_listing");
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = "listing_id DESC";
                }
                break;
            case FLASHSEATS_OFFERS_LIST:
                builder.setTables("flashseats_offer");
                if (TextUtils.isEmpty(sortOrder)) {
                    sortOrder = "offer_id DESC";
                }
                break;
        }

        // Grouping and having are not used, so the caller's projection, selection, arguments and
        // resolved sort are passed through as given.
        Cursor c = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);

        // Make sure that potential listeners are getting notified
        c.setNotificationUri(getContext().getContentResolver(), uri);

        return c;
    }

    @Override
    public int update(Uri uri,
                      ContentValues values,
                      String selection,
                      String[] selectionArgs) {

        int numUpdated = 0;

        // An unknown URI updates nothing and returns 0.
        switch (URI_MATCHER.match(uri)) {
            case FLASHSEATS_ORDERS_LIST:
                numUpdated = updateRow(uri, FlashSeatsOrderDB.getInstance().getTableName(), values, selection, selectionArgs);
                break;
            case FLASHSEATS_TICKETS_LIST:
                numUpdated = updateRow(uri, FlashSeatsTicketDB.getInstance().getTableName(), values, selection, selectionArgs);
                break;
            case FLASHSEATS_EVENTS_LIST:
                numUpdated = updateRow(uri, FlashSeatsEventDB.getInstance().getTableName(), values, selection, selectionArgs);
                break;
            case FLASHSEATS_LISTINGS_LIST:
                numUpdated = updateRow(uri, FlashSeatsListingDB.getInstance().getTableName(), values, selection, selectionArgs);
                break;
            case FLASHSEATS_OFFERS_LIST:
                numUpdated = updateRow(uri, FlashSeatsOfferDB.getInstance().getTableName(), values, selection, selectionArgs);
                break;
        }

        return numUpdated;
    }

    /** Updates the matching rows and returns how many changed; observers hear of any change. */
    private int updateRow(Uri uri, String tableName, ContentValues values, String selection, String[] selectionArgs) {
        // Unlike deleteRow, there is no try block here, so a database exception from the update
        // reaches the caller.
        int count = db.update(tableName, values, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }
}
