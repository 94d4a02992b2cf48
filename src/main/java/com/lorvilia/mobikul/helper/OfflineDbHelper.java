/*
 * SQLite store with four tables. OFFLINE caches API responses keyed by method name or by a
 * category, product, order or profile/page identifier. NOTIFICATION keeps notification ids.
 * CART_OFFLINE holds cart additions made offline, merged by quantity, and CART_OFFLINE_UNSUCCESFUL
 * holds additions that failed, with a message. saveOfflineResponse and getOfflineResponse must use
 * identical method name strings for a saved response to be found again, and methods returning a
 * Cursor leave closing it to the caller.
 */
package com.lorvilia.mobikul.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class OfflineDbHelper extends SQLiteOpenHelper {
    /**
     * Raising this runs onUpgrade on existing installs, which wipes all cached responses,
     * notification ids and offline cart rows.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * The database file is opened lazily: the first getWritableDatabase or getReadableDatabase
     * call runs onCreate or onUpgrade as needed.
     */
    public OfflineDbHelper(Context context) {
        super(context, "notification_database", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // OFFLINE has one identifier column per kind of keyed request. Each row fills only the
        // column its method uses and leaves the other identifier columns null.
        String CREATE_TABLE = "CREATE TABLE OFFLINE(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "methodname VARCHAR, " +
                "responsedata VARCHAR, " +
                "productid VARCHAR, " +
                "categoryid VARCHAR, " +
                "profileurlorpageidentifier VARCHAR , " +
                "orderid VARCHAR)";
        // NOTIFICATION holds only the primary key, so inserting an id already present fails inside
        // db.insert, which returns -1 instead of adding a duplicate.
        String CREATE_TABLE_NOTIFICATION = "CREATE TABLE NOTIFICATION(id INTEGER PRIMARY KEY)";
        // No unique constraint exists here. The combination of storeId, productId, params, quoteId
        // and customerId stays unique only because addToCartOffline looks up a match before
        // inserting.
        String CREATE_CART_OFFLINE = "CREATE TABLE CART_OFFLINE(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "storeId INTEGER, " +
                "productId INTEGER, " +
                "qty INTEGER, " +
                "params VARCHAR, " +
                "quoteId INTEGER, " +
                "customerId INTEGER, " +
                "productName VARCHAR ) ";
        // Same columns as CART_OFFLINE plus message, which holds the text explaining why the
        // addition failed.
        String CREATE_CART_OFFLINE_UNSUCCESFUL = "CREATE TABLE CART_OFFLINE_UNSUCCESFUL(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "storeId INTEGER, " +
                "productId INTEGER, " +
                "qty INTEGER, " +
                "params VARCHAR, " +
                "quoteId INTEGER, " +
                "customerId INTEGER, " +
                "productName VARCHAR, " +
                "message VARCHAR ) ";
        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_TABLE_NOTIFICATION);
        db.execSQL(CREATE_CART_OFFLINE);
        db.execSQL(CREATE_CART_OFFLINE_UNSUCCESFUL);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Data is discarded rather than migrated, whatever oldVersion is, and onCreate then builds
        // the current schema.
        db.execSQL("DROP TABLE IF EXISTS " + "OFFLINE");
        db.execSQL("DROP TABLE IF EXISTS " + "NOTIFICATION");
        db.execSQL("DROP TABLE IF EXISTS " + "CART_OFFLINE");
        db.execSQL("DROP TABLE IF EXISTS " + "CART_OFFLINE_UNSUCCESFUL");
        onCreate(db);
    }


    /**
     * Returns a cursor over cached responsedata for a request, or null when methodName matches no
     * case. Callers must check for null and for zero rows, read column 0 and close the cursor. A
     * null methodName throws NullPointerException from the String switch.
     */
    public Cursor getOfflineResponse(String methodName, String offlineIdentifier) {

        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;

        // It's a good practice to use parameter ?, instead of concatenate string
        switch (methodName) {
            // These methods keep one cached row per method name, so offlineIdentifier is ignored
            // for them.
            case "mobikulhttp/catalog/homePageData":
            case "mobikulExtrasGetnotificationList":
            case "mobikulCheckoutGetcartDetails":
            case "mobikulCustomerGetwishlistData":
            case "mobikulCustomerGetdashboardData":
            case "mobikulCustomerGetallOrders":
            case "mobikulCustomerGetproReviews":
            case "mobikulCustomerGetaccountinfoData":
            case "mobikulCustomerGetaddrbookData":
            case "mobikulCustomerGetmyDownloads":
            case "mobikulmpMarketplaceGetlandingpageData":
            case "mobikulmpMarketplaceGetsellerdashboardData":
            case "mobikulmpMarketplaceGetmysoldordersData":
                cursor = db.rawQuery("SELECT responsedata FROM OFFLINE WHERE methodname = '" + methodName + "'", null);
                break;
            // Keyed methods look up only the identifier column, not methodname; for example
            // categoryProductList with "12" returns rows whose categoryid is "12".
            case "mobikulhttp/catalog/categoryProductList":
                //offlineIdentifier is categoryId
                cursor = db.rawQuery("SELECT responsedata FROM OFFLINE WHERE categoryid = ?", new String[]{String.valueOf(offlineIdentifier)});
                break;
            case "mobikulhttp/catalog/productPageData":
                //offlineIdentifier is productId
                cursor = db.rawQuery("SELECT responsedata FROM OFFLINE WHERE productid = ?", new String[]{String.valueOf(offlineIdentifier)});
                break;
            case "mobikulCustomerGetorderDetail":
                //offlineIdentifier is orderid
                cursor = db.rawQuery("SELECT responsedata FROM OFFLINE WHERE orderid = ?", new String[]{String.valueOf(offlineIdentifier)});
                break;
            // Seller profiles and CMS pages share the profileurlorpageidentifier column, and the
            // query does not filter by methodname.
            case "mobikulmpMarketplaceGetsellerProfileData":
            case "mobikulGetCMSPagesData":
                //offlineIdentifier is profileurlorpageidentifier
                cursor = db.rawQuery("SELECT responsedata FROM OFFLINE WHERE profileurlorpageidentifier = ?", new String[]{String.valueOf(offlineIdentifier)});
                break;
            default:
                break;
        }

        return cursor;
    }


    /**
     * Inserts or updates a cached response in OFFLINE. It maps methodName to a condition number,
     * then looks for an existing row by method name or by the matching identifier column. An
     * identical stored text is left alone, a different one is replaced, and a missing row is
     * inserted. Exceptions are caught and printed, so the caller never learns whether the write
     * happened.
     */
    public void saveOfflineResponse(String methodName, String responseData, String offlineIdentifier) {
        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();


        // Stays -1 for any method not listed, and the second switch then falls to default and
        // writes nothing.
        int offlineCondition = -1;

        try {
            // A null methodName throws here inside the try and is caught below, so nothing is
            // stored.
            switch (methodName) {
                case "mobikulhttp/catalog/homePageData":
                    offlineCondition = 0;
                    break;
                case "mobikulCheckoutGetcartDetails":
                    offlineCondition = 1;
                    break;
                case "mobikulExtrasGetnotificationList":
                    offlineCondition = 2;
                    break;
                case "mobikulCustomerGetwishlistData":
                    offlineCondition = 3;
                    break;
                case "mobikulmpMarketplaceGetlandingpageData":
                    offlineCondition = 4;
                    break;
                case "mobikulmpMarketplaceGetsellerdashboardData":
                    offlineCondition = 5;
                    break;
                case "mobikulmpMarketplaceGetmysoldordersData":
                    offlineCondition = 6;
                    break;
                case "mobikulCustomerGetdashboardData":
                    offlineCondition = 7;
                    break;
                case "mobikulCustomerGetallOrders":
                    offlineCondition = 8;
                    break;
                case "mobikulCustomerGetproReviews":
                    offlineCondition = 9;
                    break;
                case "mobikulCustomerGetaccountinfoData":
                    offlineCondition = 10;
                    break;
                case "mobikulCustomerGetaddrbookData":
                    offlineCondition = 11;
                    break;
                case "mobikulCustomerGetmyDownloads":
                    offlineCondition = 12;
                    break;
                case "mobikulhttp/catalog/categoryProductList":
                    offlineCondition = 13;
                    break;
                case "mobikulhttp/catalog/productPageData":
                    offlineCondition = 14;
                    break;
                case "mobikulCustomerGetorderDetail":
                    offlineCondition = 15;
                    break;
                case "mobikulmpMarketplaceGetsellerProfileData":
                    offlineCondition = 16;
                    break;
                case "mobikulGetCMSPagesData":
                    offlineCondition = 17;
                    break;
            }

            // Conditions 0 to 12 are keyed by method name alone; 13 to 17 each use one identifier
            // column, matching the lookups in getOfflineResponse.
            switch (offlineCondition) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:

                    // Check if entry exits for the method -> if exists update else insert the response data
                    Cursor cursor = db.rawQuery("SELECT responsedata FROM OFFLINE WHERE methodname = '" + methodName + "'", null);
                    // Normally 0 or 1, since a row is inserted only when this query finds none.
                    final int currentNumberOfRows = cursor.getCount();

                    if (currentNumberOfRows != 0) {
                        //Update data
                        cursor.moveToFirst();
                        // Only the first matching row's text is compared.
                        final String oldResponse = cursor.getString(0);

                        // Comparing first avoids a database write when a refreshed response is
                        // unchanged.
                        if (oldResponse.equals(responseData)) {
                            //Do nothing if the response is same
                            Log.d("DEBUG", "updateIntoOfflineDB: DATA IS SAME");
                        } else {

                            ContentValues values = new ContentValues();
                            values.put("responsedata", responseData);

                            //Update the response data
                            long result = db.update("OFFLINE", values, "methodname LIKE ?", new String[]{methodName});

                            // update returns the number of rows changed, not a row id; 1 is the
                            // usual value here.
                            Log.d("DEBUG", "updateIntoOfflineDB: DATA UPDATED : " + result);

                        }
                    } else {
                        //Insert new data
                        ContentValues values = new ContentValues();

                        values.put("methodname", methodName);
                        values.put("responsedata", responseData);

                        //Insert the offline data into table
                        long status = db.insert("OFFLINE", null, values);
                        // insert returns the new row id, or -1 if the insert failed.
                        Log.d("DEBUG", "updateIntoOfflineDB: DATA INSERTED AT ROW NUMBER : " + status);
                    }

                    cursor.close();
                    break;

                case 13:
                    //offlineIdentifier is categoryId
                    Log.d("DEBUG", "updateIntoOfflineDB: " + responseData);
                    // Check if entry exits

                    cursor = db.rawQuery("SELECT responsedata FROM OFFLINE WHERE categoryid = ?", new String[]{String.valueOf(offlineIdentifier)});
                    // Category rows are found by categoryid alone, the same way getOfflineResponse
                    // reads them back.
                    final int currentCursorCount = cursor.getCount();

                    if (currentCursorCount != 0) {
                        //Update the response data
                        cursor.moveToFirst();
                        final String oldResponse = cursor.getString(0);
                        if (oldResponse.equals(responseData)) {
                            //Do nothing if the response is same
                            Log.d("DEBUG", "updateIntoOfflineDB: DATA IS SAME");
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("responsedata", responseData);

                            //Update the response data
                            long result = db.update("OFFLINE", values, "categoryid = ?", new String[]{offlineIdentifier});

                            Log.d("DEBUG", "updateIntoOfflineDB: DATA UPDATED : " + result);
                        }

                    } else {

                        // Insert into DB
                        ContentValues values = new ContentValues();

                        values.put("methodname", methodName);
                        values.put("responsedata", responseData);
                        // Only categoryid is filled among the identifier columns, so this row can
                        // be found again only through the category lookup.
                        values.put("categoryid", offlineIdentifier);

                        //Insert the offline data into table
                        long status = db.insert("OFFLINE", null, values);

                        Log.d("DEBUG", "updateIntoOfflineDB: DATA INSERTED AT ROW NUMBER : " + status);
                    }

                    cursor.close();
                    break;

                case 14:
                    //offlineIdentifier is productId
                    Log.d("DEBUG", "updateIntoOfflineDB: " + responseData);
                    // Check if entry exits
                    cursor = db.rawQuery("SELECT responsedata FROM OFFLINE WHERE productid = ?", new String[]{String.valueOf(offlineIdentifier)});
                    // Product rows are matched on productid, which the insert below fills.
                    final int currentCount = cursor.getCount();

                    if (currentCount != 0) {
                        //Update the response data
                        cursor.moveToFirst();
                        final String oldResponse = cursor.getString(0);
                        if (oldResponse.equals(responseData)) {
                            //Do nothing if the response is same
                            Log.d("DEBUG", "updateIntoOfflineDB: DATA IS SAME");
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("responsedata", responseData);

                            //Update the response data
                            long result = db.update("OFFLINE", values, "productid LIKE ?", new String[]{offlineIdentifier});

                            Log.d("DEBUG", "updateIntoOfflineDB: DATA UPDATED : " + result);
                        }

                    } else {

                        // Insert into DB
                        ContentValues values = new ContentValues();

                        values.put("methodname", methodName);
                        values.put("responsedata", responseData);
                        // Only productid is filled among the identifier columns for product rows.
                        values.put("productid", offlineIdentifier);

                        //Insert the offline data into table
                        long status = db.insert("OFFLINE", null, values);

                        Log.d("DEBUG", "updateIntoOfflineDB: DATA INSERTED AT ROW NUMBER : " + status);
                    }

                    cursor.close();
                    break;

                case 15:
                    //offlineIdentifier is orderid
                    Log.d("DEBUG", "updateIntoOfflineDB: " + responseData);
                    // Check if entry exits
                    cursor = db.rawQuery("SELECT responsedata FROM OFFLINE WHERE orderid = ?", new String[]{String.valueOf(offlineIdentifier)});
                    // Order detail rows are matched on orderid, which the insert below fills.
                    final int currentNumberCount = cursor.getCount();

                    if (currentNumberCount != 0) {
                        //Update the response data
                        cursor.moveToFirst();
                        final String oldResponse = cursor.getString(0);
                        if (oldResponse.equals(responseData)) {
                            //Do nothing if the response is same
                            Log.d("DEBUG", "updateIntoOfflineDB: DATA IS SAME");
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("responsedata", responseData);

                            //Update the response data
                            long result = db.update("OFFLINE", values, "orderid LIKE ?", new String[]{offlineIdentifier});

                            Log.d("DEBUG", "updateIntoOfflineDB: DATA UPDATED : " + result);
                        }

                    } else {

                        // Insert into DB
                        ContentValues values = new ContentValues();

                        values.put("methodname", methodName);
                        values.put("responsedata", responseData);
                        // Only orderid is filled among the identifier columns for order rows.
                        values.put("orderid", offlineIdentifier);

                        //Insert the offline data into table
                        long status = db.insert("OFFLINE", null, values);

                        Log.d("DEBUG", "updateIntoOfflineDB: DATA INSERTED AT ROW NUMBER : " + status);
                    }

                    cursor.close();
                    break;

                // Conditions 16 and 17 both store their identifier in profileurlorpageidentifier,
                // so the same code serves seller profiles and CMS pages.
                case 16:
                case 17:
                    //offlineIdentifier is profileurlorpageidentifier
                    Log.d("DEBUG", "updateIntoOfflineDB: " + responseData);
                    // Check if entry exits
                    cursor = db.rawQuery("SELECT responsedata FROM OFFLINE WHERE profileurlorpageidentifier = ?", new String[]{String.valueOf(offlineIdentifier)});
                    final int cursorCount = cursor.getCount();

                    if (cursorCount != 0) {
                        //Update the response data
                        cursor.moveToFirst();
                        final String oldResponse = cursor.getString(0);
                        if (oldResponse.equals(responseData)) {
                            //Do nothing if the response is same
                            Log.d("DEBUG", "updateIntoOfflineDB: DATA IS SAME");
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("responsedata", responseData);

                            //Update the response data
                            long result = db.update("OFFLINE", values, "profileurlorpageidentifier = ?", new String[]{offlineIdentifier});

                            Log.d("DEBUG", "updateIntoOfflineDB: DATA UPDATED : " + result);
                        }

                    } else {

                        // Insert into DB
                        ContentValues values = new ContentValues();

                        values.put("methodname", methodName);
                        values.put("responsedata", responseData);
                        // The identifier column is filled, but methodname is not used by the
                        // lookups, so a later save of either method finds this row.
                        values.put("profileurlorpageidentifier", offlineIdentifier);

                        //Insert the offline data into table
                        long status = db.insert("OFFLINE", null, values);

                        Log.d("DEBUG", "updateIntoOfflineDB: DATA INSERTED AT ROW NUMBER : " + status);
                    }

                    cursor.close();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception stops processing, and writes already finished before it stay in place.
            e.printStackTrace();
        }

    }

    /**
     * Stores a notification id, then closes the database, so the next getWritableDatabase call
     * opens it again.
     */
    public void insertNotification(String id) {
        // Open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The id is stored as text in an INTEGER PRIMARY KEY column; SQLite converts numeric text
        // such as "42" to the integer 42, and other text makes the insert fail, with insert
        // returning -1.
        values.put("id", id);

        // Insert the new row
        db.insert("NOTIFICATION", null, values);
        db.close();
    }

    /**
     * Returns every stored notification id as a string, for example "42". The list is empty when
     * the table has no rows, and the cursor is closed here.
     */
    public List<String> getNotificationIds() {
        List<String> modelList = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM NOTIFICATION", null);
        // moveToFirst returns false on an empty table, so the loop body never runs.
        if (cursor.moveToFirst()) {
            do {
                modelList.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return modelList;
    }

    /**
     * Removes the row with this id, does nothing if the id is absent, and closes the database
     * afterwards.
     */
    public void deleteNotification(String id) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("NOTIFICATION", "id = ?", new String[]{id});
        db.close();
    }

    /**
     * Records a cart addition made offline. If a row with the same storeId, productId, params,
     * quoteId and customerId exists, its qty grows by qty; otherwise a new row is inserted. For
     * example, adding 2 and then 3 of the same product with the same params leaves one row with
     * qty 5.
     */
    public void addToCartOffline(int storeId, int productId, int qty, String params, int quoteId, int customerId, String productName) {

        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Qty Column is at first position(0) | Id Column is at second position(1) on returned cursor
            Cursor cursor = db.rawQuery("SELECT qty, id FROM CART_OFFLINE WHERE " +
                    "storeId = ?" +
                    " AND productId = ?" +
                    " AND params = ?" +
                    " AND quoteId = ?" +
                    " AND customerId = ?", new String[]{String.valueOf(storeId), String.valueOf(productId),
                    String.valueOf(params), String.valueOf(quoteId), String.valueOf(customerId)});
            // Zero rows means this combination is new and gets its own row.
            final int currentCursorCount = cursor.getCount();

            if (currentCursorCount != 0) {
                //Entry already exists , just update the quantity field

                cursor.moveToFirst();
                // Only qty changes on an existing row; the first productName stored is kept.
                final int oldQty = cursor.getInt(0);
                final int databaseEntryId = cursor.getInt(1);
                ContentValues values = new ContentValues();
                values.put("qty", (oldQty + qty));

                //Update the quantity
                long result = db.update("CART_OFFLINE", values, "id LIKE ?", new String[]{String.valueOf(databaseEntryId)});

                Log.d("DEBUG", "addToCartOffline DATA UPDATED AT :" + result);


            } else {
                //Entry does not exists in DB , insert new row

                // Insert into DB
                ContentValues values = new ContentValues();

                values.put("storeId", storeId);
                values.put("productId", productId);
                values.put("qty", qty);
                values.put("params", params);
                values.put("quoteId", quoteId);
                values.put("customerId", customerId);
                values.put("productName", productName);

                //Insert the offline data into table
                long status = db.insert("CART_OFFLINE", null, values);

                Log.d("DEBUG", "addToCartOffline DATA INSERTED AT : " + status);

            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns every pending offline cart row in the listed column order, for the caller to replay
     * and close. id is not selected, so a row is later removed through deleteCartEntry's five
     * keys.
     */
    public Cursor getCartOfflineItems() {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("SELECT storeId, productId, qty, params, quoteId, customerId, productName FROM CART_OFFLINE", null);
    }

    /**
     * Counts rows, not quantities: one product added three times with the same keys still counts
     * as 1.
     */
    public long getCartOfflineCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db, "CART_OFFLINE");
    }

    /**
     * Counts failed rows, one per key combination, regardless of their qty.
     */
    public long getUnsuccessfulCartCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db, "CART_OFFLINE_UNSUCCESFUL");
    }

    /**
     * id is included so that each row can later be removed with deleteUnsuccessfulCartEntry.
     */
    public Cursor getUnsuccessfulCartItems() {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery("SELECT id, storeId, productId, qty, params, quoteId, customerId, productName, message FROM CART_OFFLINE_UNSUCCESFUL", null);
    }

    /**
     * Records a cart addition that failed, using the same five keys as CART_OFFLINE. If a matching
     * row exists, its qty is replaced rather than added to, and its message and productName keep
     * their first values. For example, failing with 2 and then with 3 leaves qty 3.
     */
    public void addToUnsuccessfulCart(int storeId,
                                      int productId,
                                      int qty,
                                      String params,
                                      int quoteId,
                                      int customerId,
                                      String productName,
                                      String message) {

        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            Cursor cursor = db.rawQuery("SELECT qty, id FROM CART_OFFLINE_UNSUCCESFUL WHERE " +
                    "storeId = ?" +
                    " AND productId = ?" +
                    " AND params = ?" +
                    " AND quoteId = ?" +
                    " AND customerId = ?", new String[]{String.valueOf(storeId), String.valueOf(productId),
                    String.valueOf(params), String.valueOf(quoteId), String.valueOf(customerId)});
            final int currentCursorCount = cursor.getCount();

            if (currentCursorCount != 0) {
                //Entry already exists , just update the quantity field

                cursor.moveToFirst();
                // Column 0 (qty) is read by the query but not used here, because the new qty
                // overwrites the old one.
                final int databaseEntryId = cursor.getInt(1);
                ContentValues values = new ContentValues();
                values.put("qty", (qty));

                //Update the quantity
                long result = db.update("CART_OFFLINE_UNSUCCESFUL", values, "id LIKE ?", new String[]{String.valueOf(databaseEntryId)});

                Log.d("DEBUG", "addToUnsuccessfulCart DATA UPDATED AT :" + result);


            } else {
                //Entry does not exists in DB , insert new row

                // Insert into DB
                ContentValues values = new ContentValues();

                values.put("storeId", storeId);
                values.put("productId", productId);
                values.put("qty", qty);
                values.put("params", params);
                values.put("quoteId", quoteId);
                values.put("customerId", customerId);
                values.put("productName", productName);
                values.put("message", message);


                //Insert the offline data into table
                long status = db.insert("CART_OFFLINE_UNSUCCESFUL", null, values);

                Log.d("DEBUG", " addToUnsuccessfulCart DATA INSERTED AT : " + status);

            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the first CART_OFFLINE row matching the five keys; qty plays no part in the match.
     * If no row matches, nothing happens.
     */
    public void deleteCartEntry(int storeId, int productId, String params, int quoteId, int customerId) {
        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            Cursor cursor = db.rawQuery("SELECT id FROM CART_OFFLINE WHERE " +
                    "storeId = ?" +
                    " AND productId = ?" +
                    " AND params = ?" +
                    " AND quoteId = ?" +
                    " AND customerId = ?", new String[]{String.valueOf(storeId), String.valueOf(productId),
                    String.valueOf(params), String.valueOf(quoteId), String.valueOf(customerId)});

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                int requiredEntryId = -1;
                requiredEntryId = cursor.getInt(0);

                // AUTOINCREMENT ids start at 1, so any real row passes this check.
                if (requiredEntryId > 0) {
                    long status = db.delete("CART_OFFLINE", "id LIKE ?", new String[]{String.valueOf(requiredEntryId)});
                    Log.d("DEBUG", " deleteCartEntry DATA DELETED AT : " + status);
                }
            }


            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes by the primary key returned from getUnsuccessfulCartItems. Ids of 0 or below are
     * ignored, since no AUTOINCREMENT row has them.
     */
    public void deleteUnsuccessfulCartEntry(int id) {
        // Create and/or open the database for writing
        SQLiteDatabase db = this.getWritableDatabase();

        if (id > 0) {
            long status = db.delete("CART_OFFLINE_UNSUCCESFUL", "id LIKE ?", new String[]{String.valueOf(id)});
            Log.d("DEBUG", " deleteCartUnsuccesfulEntry DATA DELETED AT : " + status);
        }


    }
}
