/*
 * Stores the user's favourite products and shopping cart in the SQLite tables defined by DBHelper,
 * serialising each ProductItem to JSON with Gson and parsing it back on reads. Cart rows also keep
 * the quantity, and the seller when known, in their own columns. On read, the quantity column is
 * copied onto the parsed product, so the quantity inside the stored JSON does not count. Adding to
 * the cart updates a row whose id already has a quantity and inserts a new row otherwise.
 * checkAvailablity is the one helper that relies on the caller having already called open().
 */
package ir.lanmerel.capoot.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;

import ir.lanmerel.capoot.model.ProductItem;

import java.util.ArrayList;

/**
 * Every public method opens the database and closes the helper itself, so callers never hold a
 * connection. Only the favourites' cursors are closed explicitly.
 */
public class DataSourceAdapter {
    /**
     * Replaced by each open(); after close() it points at a closed database until the next open().
     */
    SQLiteDatabase db;
    DBHelper dbHelper;
    private Context context;
    String[] favAllColumns = {DBHelper.COLUMN_FAV_DATA};
    String[] cartAllColumns = {DBHelper.COLUMN_CART_ID, DBHelper.COLUMN_CART_DATA, DBHelper.COLUMN_CART_QUANTITY};

    public DataSourceAdapter(Context context){
        this.context = context;
        // A separate helper instance, not the shared one from getInstance.
        dbHelper = new DBHelper(context);
    }
    public void open(){
        // With no context, open() returns without touching db.
        if(context == null)
            return;
        if(dbHelper == null)
            dbHelper = new DBHelper(context);
        db = dbHelper.getWritableDatabase();
    }
    public void close(){
        dbHelper.close();
    }


    public void addFavStuff(ProductItem stuff){
        open();
        ContentValues cv = new ContentValues();
        cv.put(dbHelper.COLUMN_FAV_ID , stuff.getId());
        cv.put(dbHelper.COLUMN_FAV_DATA , new Gson().toJson(stuff));
        // The insert result, the new row id or -1 on failure (for example an id already in
        // favourites), is only logged and never returned to the caller.
        Log.d("hdb", "" + db.insert(dbHelper.TABLE_FAV_NAME, null, cv));
        close();
    }

    public ArrayList<ProductItem> getAllFavStuffs(){
        open();
        ArrayList<ProductItem> items=new ArrayList<>();
        // No sort order is given, so the list comes back in whatever order SQLite returns the
        // rows.
        Cursor cursor=db.query(DBHelper.TABLE_FAV_NAME, favAllColumns, null, null, null, null, null);
        if(cursor.getCount() > 0)
            while (cursor. moveToNext())
                items.add(new Gson().fromJson(cursor.getString(cursor.getColumnIndex(DBHelper.COLUMN_FAV_DATA)), ProductItem.class));
        cursor.close();
        close();
        return items;
    }

    public void deleteFavStuff(String  stuffId){
        open();
        String where = DBHelper.COLUMN_FAV_ID + " = ?";
        // The delete count is only logged; deleting an id that is not in favourites just removes
        // nothing.
        Log.d("hdb", "" + db.delete(DBHelper.TABLE_FAV_NAME, where, new String[]{String.valueOf(stuffId)}));
        close();
    }
    public boolean isStuffFav(String  stuffId){
        open();
       boolean isfav;
        Cursor cursor = db.query(DBHelper.TABLE_FAV_NAME,favAllColumns, DBHelper.COLUMN_FAV_ID + " = ?", new String[]{String.valueOf(stuffId)}, null, null, null);
       if(cursor.getCount() > 0)
           isfav = true;
       else isfav = false;
       cursor.close();
       close();
       return isfav;
    }


    /////////CART/////////////////////////////////////////////////////////

    public void addShoppingCartItem(ProductItem stuff , int quantity){
        open();
        String codition = DBHelper.COLUMN_CART_ID + " = ?" ;
        String[] args = {String.valueOf(stuff.getId())};
        Log.d("hdb-",codition);

        // An existing row's quantity is replaced, not added to: a row holding quantity 2 that is
        // updated with quantity 3 ends up holding 3.
        if(checkAvailablity(codition, args) > 0)
            db.update(DBHelper.TABLE_CART_NAME , getValues(stuff , quantity), codition  , args);
        else
            Log.d("hdb-added" , "" + db.insert(DBHelper.TABLE_CART_NAME , null , getValues(stuff , quantity)));


        close();
    }

    private ContentValues getValues(ProductItem stuff, int quantity) {
        ContentValues cv = new ContentValues();
        cv.put(dbHelper.COLUMN_CART_ID, stuff.getId());
        cv.put(dbHelper.COLUMN_CART_DATA, new Gson().toJson(stuff));
        // The seller column is written only when known, so an update without a seller keeps
        // whatever seller the row already held.
        if(stuff.getSeller() != null)
            cv.put(dbHelper.COLUMN_CART_SELLER, stuff.getSeller());
        cv.put(dbHelper.COLUMN_CART_QUANTITY, quantity);
        return cv;
    }

    public void deleteCartItem(String stuffId){
        open();
        String  where = DBHelper.COLUMN_CART_ID + " = ?" ;
        Log.d("hdb-deleted",""+db.delete(DBHelper.TABLE_CART_NAME,where,new String[]{String.valueOf(stuffId)}));
        close();
    }
    public void deleteAllCartItems(){
        open();
        Log.d("hdb",""+db.delete(DBHelper.TABLE_CART_NAME,null,null));
        close();
    }
    public int getAllCartCounts(){
        open();
        Cursor cursor = db.query(DBHelper.TABLE_CART_NAME,cartAllColumns,null,null,null,null, null);
        int counts = cursor.getCount();
        close();
        return counts;
    }
    public ArrayList<ProductItem> getAllCartItems(){
        open();
        ArrayList<ProductItem> products = new ArrayList<>();
        // Covers the case where open() returned early for lack of a context and no database was
        // ever opened.
        if (db == null)
            return products;
        String[] columns = {dbHelper.COLUMN_CART_ID, dbHelper.COLUMN_CART_DATA,dbHelper.COLUMN_CART_QUANTITY};
        Cursor cursor = db.query(dbHelper.TABLE_CART_NAME,columns,null,null,null,null, null);
        if(cursor.getCount() > 0)
            while (cursor.moveToNext()){
                ProductItem product =  new Gson().fromJson(cursor.getString(cursor.getColumnIndex(dbHelper.COLUMN_CART_DATA)),ProductItem.class);
                product.setQuantity(cursor.getInt(cursor.getColumnIndex(dbHelper.COLUMN_CART_QUANTITY)));
                products.add(product);
            }
        close();
        return products;

    }
    public void updateCartStuff(ProductItem stuff, int quantity){
        open();
        // Matches on id only; if no cart row has that id, nothing is inserted and the update
        // changes zero rows.
        db.update(DBHelper.TABLE_CART_NAME , getValues(stuff , quantity), DBHelper.COLUMN_CART_ID + " = ?"  , new String[]{String.valueOf(stuff.getId())});
        close();
    }
    public int getStuffQty(String stuffId){
        open();
        int qty = 0;
        Cursor cursor = db.query(DBHelper.TABLE_CART_NAME,cartAllColumns,DBHelper.COLUMN_CART_ID + " = ?",new String[]{String.valueOf(stuffId)},null,null, null);
        if(cursor.getCount() > 0)
        {
            // Only the first matching row is read; 0 is returned when the id is not in the cart.
            cursor.moveToNext();
            qty = cursor.getInt(cursor.getColumnIndex(dbHelper.COLUMN_CART_QUANTITY));
        }
        close();
        return qty;
    }
    public boolean isStuffInCart(String stuffId){
        open();
        int counts;
        Cursor cursor = db.query(DBHelper.TABLE_CART_NAME,cartAllColumns,DBHelper.COLUMN_CART_ID + " = ?",new String[]{String.valueOf(stuffId)},null,null, null);
        counts = cursor.getCount();
        close();
        return counts > 0;
    }
    // Returns the stored quantity of the first matching cart row, or 0 if none
    private int checkAvailablity(String condition, String[] args){
        // Queries through db without calling open(), so it must run between a caller's open() and
        // close().
        Cursor cursor = db.query(DBHelper.TABLE_CART_NAME,cartAllColumns,condition,args,null,null, null);
        int qty = 0;
        if(cursor.getCount() > 0)
        {
            cursor.moveToNext();
            qty = cursor.getInt(cursor.getColumnIndex(dbHelper.COLUMN_CART_QUANTITY));
        }
        return qty;
    }
}
