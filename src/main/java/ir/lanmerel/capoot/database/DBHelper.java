/*
 * Defines the SQLite schema for three tables (favourites, shopping cart and cache), each holding a
 * product id next to the product stored as text, and opens the database through SQLiteOpenHelper.
 * onCreate builds all three tables on first use, and onUpgrade drops and rebuilds them.
 * getInstance hands out one shared helper, though the public constructor also allows separate
 * instances.
 */
package ir.lanmerel.capoot.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private static DBHelper dbHelper = null;
    /**
     * Creates the helper on the first call and returns that same one afterwards; any ctx passed to
     * later calls is ignored.
     */
    public static DBHelper getInstance(Context ctx){
        if (dbHelper == null){
            dbHelper = new DBHelper(ctx);
        }
        return dbHelper;
    }
    /**
     * Raising this number runs onUpgrade on existing installs, which drops the favourites, cart
     * and cache tables and recreates them, losing their data.
     */
    public static final int DBVERSION = 22;
    public static final String DBNAME = "DATABASE_SHOP";

    public static final String TABLE_FAV_NAME = "FAVORITES";
    public static final String COLUMN_FAV_ID = "COLUMN_FAV_ID";
    public static final String COLUMN_FAV_DATA = "COLUMN_FAV_DATA";

    /**
     * The id is the primary key, so inserting a second row with an existing id fails instead of
     * adding a duplicate.
     */
    public static final String FAV_TABELE_CREATE = "CREATE TABLE " + TABLE_FAV_NAME + "( "+
            COLUMN_FAV_ID + " INTEGER PRIMARY KEY NOT NULL , "+
            COLUMN_FAV_DATA + " TEXT NOT NULL );";


    public static final String TABLE_CART_NAME = "SHOPPINGCART";
    public static final String COLUMN_CART_ID ="COLUMN_CART_ID";
    public static final String COLUMN_CART_QUANTITY ="COLUMN_CART_QUANTITY";
    public static final String COLUMN_CART_SELLER ="COLUMN_CART_SELLER";
    public static final String COLUMN_CART_DATA ="COLUMN_CART_DATA";

    /**
     * Unlike the other two tables, the id here has no key constraint, so whether ids stay unique
     * depends on callers checking before they insert.
     */
    public static final String CART_TABELE_CREATE = "CREATE TABLE "+ TABLE_CART_NAME +"( "+
            COLUMN_CART_ID +" INTEGER NOT NULL , "+
            COLUMN_CART_QUANTITY + " INTEGER , "+
            COLUMN_CART_SELLER + " INTEGER , "+
            COLUMN_CART_DATA + " TEXT NOT NULL );";

    public static final String TABLE_CACHE_NAME = "CACHE_NAME";
    public static final String COLUMN_CACHE_ID = "COLUMN_CACHE_ID";
    public static final String COLUMN_CACHE_DATA = "COLUMN_CACHE_DATA";

    public static final String CACHE_TABELE_CREATE = "CREATE TABLE " + TABLE_CACHE_NAME + "( "+
            COLUMN_CACHE_ID + " INTEGER PRIMARY KEY NOT NULL , "+
            COLUMN_CACHE_DATA + " TEXT NOT NULL );";

    public DBHelper(Context context) {
        super(context, DBNAME, null, DBVERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(FAV_TABELE_CREATE);
        db.execSQL(CART_TABELE_CREATE);
        db.execSQL(CACHE_TABELE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_FAV_NAME);
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_CART_NAME);
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_CACHE_NAME);
        onCreate(db);
    }

}
