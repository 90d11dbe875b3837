package ir.lanmerel.capoot.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import ir.lanmerel.capoot.model.ProductItem;

import java.util.ArrayList;

/**
 * Stores ProductItems as Gson JSON in the cache table, keyed by product id.
 */
public class CacheDbController {
    private SQLiteDatabase db;
    private Gson gson;

    public CacheDbController(Context context){
        db = DBHelper.getInstance(context).getWritableDatabase();
        gson = new Gson();
    }


    public int insertData(ProductItem item){
        ContentValues values = new ContentValues();
        values.put(DBHelper.COLUMN_CACHE_ID, item.getId());
        values.put(DBHelper.COLUMN_CACHE_DATA, gson.toJson(item));

        // Returns the new row id, or -1 if the insert fails, for example on a missing table. The
        // long is narrowed to int.
        return (int) db.insert(DBHelper.TABLE_CACHE_NAME, null, values);
    }
    public ArrayList<ProductItem> getAllData(){
        String[] projection = {
                DBHelper.COLUMN_CACHE_ID,
                DBHelper.COLUMN_CACHE_DATA
        };

// How you want the results sorted in the resulting Cursor
        String sortOrder =
                DBHelper.COLUMN_CACHE_ID + " ASC";

        Cursor c = db.query(
                DBHelper.TABLE_CACHE_NAME,  // The table to query
                projection,               // The array of columns to return (pass null to get all)
                null,                // The columns for the WHERE clause
                null,            // The values for the WHERE clause
                null,                     // don't group the rows
                null,                     // don't filter by row groups
                sortOrder                 // The sort order
        );

        return fetchData(c);
    }
    /**
     * Rows that appear in id order because of the sort are read back and deserialised. A null
     * cursor gives an empty list, and the cursor is always closed once it is read.
     */
    private ArrayList<ProductItem> fetchData(Cursor c) {
        ArrayList<ProductItem> cacheDataArray = new ArrayList<>();

        if (c != null) {

            if (c.moveToFirst()) {
                do {
                    String data = c.getString(
                            c.getColumnIndexOrThrow(DBHelper.COLUMN_CACHE_DATA));

                    cacheDataArray.add(gson.fromJson(data, ProductItem.class));

                } while (c.moveToNext());
            }
            c.close();
        }
        return cacheDataArray;
    }

    /**
     * Removes every cached row. A null where clause matches all rows.
     */
    public void deleteAllCache(){
        db.delete(DBHelper.TABLE_CACHE_NAME,null, null);
    }
}
