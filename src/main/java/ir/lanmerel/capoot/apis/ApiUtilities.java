/*
 * Static helpers that turn JSON from the API into model objects, plus a redirect to the
 * no-connection screen. Most parsers throw JSONException on a missing or mistyped key.
 * parseComment is the exception: it swallows errors and returns whatever it managed to fill.
 */
package ir.lanmerel.capoot.apis;

import android.app.Activity;
import android.content.Intent;

import ir.lanmerel.capoot.activity.NoConnectionActivity;
import ir.lanmerel.capoot.model.AttributeModel;
import ir.lanmerel.capoot.model.Comment;
import ir.lanmerel.capoot.model.OrderItem;
import ir.lanmerel.capoot.model.PostItem;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiUtilities {

    /**
     * Never throws. Fields are set in order, so a missing key stops there; a missing "date", for
     * example, leaves date and rating unset.
     */
    public static Comment parseComment(JSONObject object) {

        Comment comment = new Comment();

        try {
            comment.setId(object.getInt("Id"));
            comment.setParentId(object.getInt("parent"));
            comment.setUsername(object.getString("author"));
            comment.setMessage(object.getString("content"));
            comment.setDate(object.getString("date"));
            comment.setRating(object.getDouble("rating"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return comment;
    }

    /**
     * One entry missing any of the four keys aborts the whole array with JSONException, returning
     * nothing.
     */
    public static ArrayList<PostItem> parsePosts(JSONArray array) throws JSONException {
        ArrayList<PostItem> postItems = new ArrayList<>();


        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            PostItem pst = new PostItem();
            pst.setId(obj.getString("id"));
            pst.setTitle(obj.getString("title"));
            pst.setContent(obj.getString("content"));
            pst.setImageAddress(obj.getString("img"));

            postItems.add(pst);
        }
        return postItems;
    }

    /**
     * Reads the same four keys as parsePosts, for a single object.
     */
    public static PostItem parsePost(JSONObject obj) throws JSONException {
        PostItem pst = new PostItem();
        pst.setId(obj.getString("id"));
        pst.setTitle(obj.getString("title"));
        pst.setContent(obj.getString("content"));
        pst.setImageAddress(obj.getString("img"));
        return pst;
    }

    /**
     * Each element is read as a string and passed through Utilities.removeBackSlash before being
     * stored.
     */
    public static ArrayList<String> parseStringJsonArray(JSONArray array) throws JSONException {
        ArrayList<String> arr = new ArrayList<>();
        for (int i = 0; i < array.length(); i++)
            arr.add(Utilities.removeBackSlash(array.getString(i)));

        return arr;
    }

    /**
     * Every value is read with getString, so numbers and nested values come back as text, in the
     * order names() lists the keys.
     */
    public static ArrayList<AttributeModel> parseValues(JSONObject object) throws JSONException {
        JSONArray keys = object.names();
        ArrayList<AttributeModel> list = new ArrayList<>();

        // names() is null for an empty object
        if (keys == null)
            return list;

        for (int i = 0; i < keys.length(); i++) {
            String key = keys.getString(i);
            list.add(new AttributeModel(key, object.getString(key)));
        }

        return list;
    }

    /**
     * Appends to the caller's list rather than replacing it, so parsing the same array twice
     * duplicates the orders.
     */
    public static void parseOrders(ArrayList<OrderItem> orderItems, JSONArray arr) throws JSONException {
        if (arr.length() > 0)
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                OrderItem orderItem = new OrderItem();
                orderItem.setId(obj.getString("ID"));
                orderItem.setDate(obj.getString("post_date"));
                orderItem.setStatus(obj.getString("post_status"));
                orderItem.setPrice(obj.getString("total_price"));
                orderItem.setNotRated(obj.getString("not_rated"));
                orderItem.setPayment(obj.getString("payment"));
                orderItems.add(orderItem);
            }
    }

    /**
     * Passes the current activity's class name in the "class" extra, then finishes the activity so
     * it is no longer on the back stack.
     */
    public static void noConnection(Activity activity) {
        Intent intent = new Intent(activity, NoConnectionActivity.class);
        intent.putExtra("class", activity.getClass().getName());
        activity.startActivity(intent);
        activity.finish();
    }
}
