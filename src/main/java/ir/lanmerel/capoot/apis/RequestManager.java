/*
 * Wraps each backend endpoint in a method that builds a Retrofit call through the shared API
 * adapter and hands it to enque, tagged with a RequestId. enque checks connectivity with the
 * context taken from the listener and runs the call asynchronously. It reports back through the
 * single RequestListener: onResponseReceived gets the id, the raw response text and any
 * ProductItem extras, and onErrorReceived gets the exception. All requests share that one
 * listener, so it matches results to requests only by the RequestId and extras. Most methods
 * return nothing; two list methods return the Call so the caller can keep hold of it.
 */
package ir.lanmerel.capoot.apis;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;

import ir.lanmerel.capoot.apis.exceptions.ConnectionFailedException;
import ir.lanmerel.capoot.model.ProductItem;
import ir.lanmerel.capoot.utils.Utilities;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestManager {
    /**
     * Read each time a callback fires rather than captured per call, so replacing it with
     * setRequestListener redirects responses for calls already in flight.
     */
    private RequestListener requestListener;
    /**
     * Used only for the connectivity check in enque; stays null when the listener is neither a
     * Context nor a Fragment.
     */
    private Context context;


    public RequestManager(RequestListener requestListener) {
        this.requestListener = requestListener;
        // A Context listener such as an Activity serves as the context directly. A Fragment
        // listener lends its host activity, which is null if the fragment is not attached at this
        // moment.
        if(requestListener instanceof Context)
            context = (Context) requestListener;
        else if(requestListener instanceof Fragment) {
            Log.d("hdb", "its fragment");
            context = ((Fragment) requestListener).getActivity();
        }
    }

    public RequestListener getRequestListener() {
        return requestListener;
    }

    /**
     * Only the listener changes; the context chosen in the constructor stays, so connectivity is
     * still checked with the first listener's context.
     */
    public void setRequestListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void getIndex(String token, String brand){
        enque(RequestId.GET_MAIN_PAGE,APIBaseCreator.getAPIAdapter().getMainPage(token,brand));
    }

    public void getUserData(String token){

        enque(RequestId.GET_USER_DATA,APIBaseCreator.getAPIAdapter().getUserData(token));
    }

    /**
     * Wraps one field change in a one-element JSON array, e.g. id "age" and value "30" give
     * [{"id":"age","value":"30"}], sent as a string.
     */
    public void setUserInfo(String token, String id, String value){
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("id",id);
            object.put("value",value);
            array.put(object);
            enque(RequestId.SET_USER_INFO,APIBaseCreator.getAPIAdapter().setUserData(token,array.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends data unchanged, so the caller must supply the already serialised payload.
     */
    public void setUserInfo(String token, String data){
        enque(RequestId.SET_USER_INFO,APIBaseCreator.getAPIAdapter().setUserData(token,data));
    }

    public void sendProductRequest(String productName, String productDesc, String phone){
        enque(RequestId.SEND_PRODUCT_REQUEST,APIBaseCreator.getAPIAdapter().sendProductRequest(productName,productDesc,phone));
    }
    public void sendConsRequest(String phone, String time, String desc){
        enque(RequestId.SEND_CONS_REQUEST,APIBaseCreator.getAPIAdapter().sendConsRequest(phone,time, desc));
    }
    public void getProductInfo(String id){
        enque(RequestId.GET_PRODUCT_INFO,APIBaseCreator.getAPIAdapter().getProductInfo(id));
    }
    public void getProductInfoByLink(String link){
        Log.d("hdb---l",link);
        enque(RequestId.GET_PRODUCT_INFO,APIBaseCreator.getAPIAdapter().getProductInfoByLink(link));
    }
    public void getPostsList(int page, int ppp, int cat){
        enque(RequestId.GET_POSTS_LIST,APIBaseCreator.getAPIAdapter().getPostsList(page, ppp, cat));
    }
    public void getPostDetails(String id){
        enque(RequestId.GET_POSTS_DETAILS,APIBaseCreator.getAPIAdapter().getPost(id));
    }


    /**
     * The caller supplies the RequestId, so several category lists served by one listener can be
     * told apart. The overload below always uses GET_CAT_PRODUCTS_LIST and returns the call
     * instead.
     */
    public void getCatStuffsList( RequestId id,String catId, String orderBy, int page, int ppp, boolean inStock){
        enque(id,APIBaseCreator.getAPIAdapter().getCategoryProducts(catId,orderBy,page,ppp,inStock));
    }
    /**
     * Returning the call lets the caller cancel it, for example when leaving the list before the
     * response arrives.
     */
    public Call<ResponseBody> getCatStuffsList( String catId, String orderBy, int page, int ppp, boolean inStock){
        return enque(RequestId.GET_CAT_PRODUCTS_LIST,APIBaseCreator.getAPIAdapter().getCategoryProducts(catId,orderBy,page,ppp,inStock));
    }
    public Call<ResponseBody> getDiscountsList( String orderBy, int page, int ppp, boolean inStock){
        return enque(RequestId.GET_DISCOUNTS_LIST,APIBaseCreator.getAPIAdapter().getProductDiscounts(orderBy,page,ppp,inStock));
    }

    public void getOrders(String token){
        enque(RequestId.GET_ORDER_DETAILS,APIBaseCreator.getAPIAdapter().getOrders(token));
    }
    public void getOrderDetails(String id){
        enque(RequestId.GET_ORDER_DETAILS,APIBaseCreator.getAPIAdapter().getOrderDetails(id));
    }
    public void getOrderProducts(String id){
        enque(RequestId.GET_ORDER_PRODUCTS,APIBaseCreator.getAPIAdapter().getOrderProducts(id));
    }

    public void rateCourier(String orderId, String rate){
        enque(RequestId.RATE_CORIER,APIBaseCreator.getAPIAdapter().rateCourier(orderId, rate));
    }

    public void getOrderPaymentLink(String orderId, String portalId){
        enque(RequestId.GET_PAYMENT_LINK,APIBaseCreator.getAPIAdapter().getOrderPaymentLink(orderId, portalId));
    }

    public void getFriends(String token){
        Log.d("hdb",token);
        enque(RequestId.GET_FRIENDS,APIBaseCreator.getAPIAdapter().getFriends(token));
    }

    public void forget(String phone){
        Log.d("hdb",phone);
        enque(RequestId.FORGET_PASSWORD,APIBaseCreator.getAPIAdapter().forget(phone));
    }

    public void getBillingInfo(String token, String products, int gift, boolean isForBazar){
        enque(RequestId.GET_BILLING_INFO,APIBaseCreator.getAPIAdapter().getBillingInfo(token, products, gift,isForBazar));
    }

    /**
     * Page size is fixed at 15 results per request.
     */
    public void search(String query, int page){
        enque(RequestId.GET_USER_DATA,APIBaseCreator.getAPIAdapter().search(query, page, 15));
    }

    public void login(String username, String pass, String token){
        enque(RequestId.LOGIN,APIBaseCreator.getAPIAdapter().login(username, pass,token));
    }

    public void getProductCliams(String token,String productId){
        enque(RequestId.LOGIN,APIBaseCreator.getAPIAdapter().getProductCliams(token,productId));
    }

    public void getUserTikcets(String token){
        enque(RequestId.GET_USER_TICKETS,APIBaseCreator.getAPIAdapter().getUserTikcets(token));
    }
    public void sendTicket(String data){
        enque(RequestId.SEND_TICKET,APIBaseCreator.getAPIAdapter().sendTicket(data));
    }
    public void sendSupportMessage(String data){
        enque(RequestId.SEND_SUPPORT_MESSAGES,APIBaseCreator.getAPIAdapter().sendSupportMessage(data));
    }
    public void getSupportMessages(String token,String ticketId){
        enque(RequestId.GET_SUPPORT_MESSAGES,APIBaseCreator.getAPIAdapter().getSupportMessages(token,ticketId));
    }
    public void getBrands(){
        enque(RequestId.GET_BRANDS,APIBaseCreator.getAPIAdapter().getBrands());
    }
    public void getClubIndex(String token){
        enque(RequestId.GET_CLUB_INDEX,APIBaseCreator.getAPIAdapter().getClubIndex(token));
    }

    /**
     * num must not be null because it is trimmed; a blank or whitespace-only value such as "  " is
     * passed on as null instead of an empty string.
     */
    public void addPriceInquiry(String token, int priority,String productIds, String num){
        if(num.trim().isEmpty())
            num = null;
        enque(RequestId.ADD_PRICE_INQUIRY,APIBaseCreator.getAPIAdapter().addPriceInquiry(token,priority,productIds,num));
    }

    public void removePriceInquiry(String token,String inqId){
        enque(RequestId.REMOVE_PRICE_INQUIRY,APIBaseCreator.getAPIAdapter().removePriceInquiry(token,inqId));
    }

    public void getInquiryInfo(String token, String inq_id, int page){
        enque(RequestId.GET_INQUIRY_INFO,APIBaseCreator.getAPIAdapter().getInquiryInfo(token,inq_id,page));
    }

    public void getInquiryList(String token){
        enque(RequestId.GET_INQUIRY_LIST,APIBaseCreator.getAPIAdapter().getInquiryList(token));
    }

    public void getMyGifts(String token){
        enque(RequestId.GET_MY_GIFTS,APIBaseCreator.getAPIAdapter().getMyGifts(token));
    }

    public void getClubHistory(String token){
        enque(RequestId.GET_CLUB_HOSTORY,APIBaseCreator.getAPIAdapter().getClubHistory(token));
    }

    public void chooseGift(String token, String id){
        enque(RequestId.CHOOSE_GIFT,APIBaseCreator.getAPIAdapter().chooseGift(token,id));
    }

    public void changeOrderStatus(String token,String orderId){
        enque(RequestId.CHANGE_ORDER_STATUS,APIBaseCreator.getAPIAdapter().changeOrderStatus(token,orderId));
    }

    /**
     * The item travels as an extra, so the listener gets it back with the claim response and knows
     * which product the answer belongs to. item must not be null because its id is read here.
     */
    public void getProductClaim(String token, ProductItem item){
        enque(RequestId.GET_PRODUCT_CLAIM,APIBaseCreator.getAPIAdapter().getProductClaim(token,item.getId()),item);
    }
    /**
     * The varargs extras are an empty array, never null, for every caller except getProductClaim.
     * The same call object is returned whether online or not. Offline it is never executed, and
     * the error is reported synchronously before this method returns, so a listener can be called
     * back from inside the request method itself.
     */
    private Call <ResponseBody>enque(final RequestId requestId, Call<ResponseBody> call, final ProductItem... extras ){
        if(Utilities.isOnline(context)){
            // enqueue returns at once; the callbacks below fire later, after enque has already
            // returned the call.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // The error body goes through onResponseReceived just like a success body. An
                    // HTTP error that carries a body therefore reaches the listener as a normal
                    // response, and the listener must inspect the text itself.
                    try {
                        String responseString = null;
                        if(response.body() != null)
                            responseString = response.body().string();
                        else if(response.errorBody() != null)
                            responseString = response.errorBody().string();
                        else
                            throw new AssertionError();
                        requestListener.onResponseReceived(requestId,responseString, extras);

                    } catch (Exception e) {
                        // Both failures while reading the body and exceptions thrown by the
                        // listener's own onResponseReceived end up in onErrorReceived.
                        e.printStackTrace();
                        requestListener.onErrorReceived(e);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    // Reached when no HTTP response exists, such as a network failure or a
                    // cancelled call.
                    t.printStackTrace();
                    requestListener.onErrorReceived(t);
                }
            });

            return call;

        }
        else {
            // Offline, the listener is told at once and the call is left unexecuted.
            requestListener.onErrorReceived(new ConnectionFailedException());
            Log.d("hdb---",call.request().url().toString());
            return call;
        }


    }
    /**
     * Besides the extras, this tag is the only thing that tells the listener which request a
     * callback answers.
     */
    public enum RequestId {
        LOGIN,
        GET_MAIN_PAGE,
        GET_USER_DATA,
        SEND_PRODUCT_REQUEST,
        SEND_CONS_REQUEST,
        SET_USER_INFO,
        GET_PRODUCT_INFO,
        GET_POSTS_LIST,
        GET_CAT_PRODUCTS_LIST,
        GET_DISCOUNTS_LIST,
        GET_ORDER_DETAILS,
        GET_ORDER_PRODUCTS,
        RATE_CORIER,
        GET_PAYMENT_LINK,
        GET_FRIENDS,
        FORGET_PASSWORD,
        GET_SUPPORT_INFO,
        GET_BILLING_INFO,
        GET_CLUB_INDEX,
        GET_USER_TICKETS,
        GET_SUPPORT_MESSAGES,
        SEND_SUPPORT_MESSAGES,
        GET_POSTS_DETAILS,
        GET_BRANDS,
        SEND_TICKET,
        GET_INQUIRY_INFO,
        REMOVE_PRICE_INQUIRY,
        GET_CLUB_HOSTORY,
        GET_MY_GIFTS,
        ADD_PRICE_INQUIRY,
        GET_INQUIRY_LIST,
        CHANGE_ORDER_STATUS,
        GET_PRODUCT_CLAIM, CHOOSE_GIFT
    }
}
