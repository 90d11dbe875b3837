/*
 * Declares the shop backend's HTTP endpoints as a Retrofit interface, which APIBaseCreator turns
 * into a working client. Nearly every call goes to App.php with the action in the do query
 * parameter. Form-encoded POSTs send their arguments as @Field form fields and GETs send them as
 * @Query URL parameters. Every call returns the raw ResponseBody, so callers parse the JSON
 * themselves. uploadAvatar instead posts a multipart body to its own script.
 */
package ir.lanmerel.capoot.apis;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface APIBaseAdapter {

    /**
     * The device messaging token goes in the token field next to the credentials.
     */
    @FormUrlEncoded
    @POST("App.php?do=Login")
    Call<ResponseBody> login(
            @Field("username") String username,
            @Field("password") String password,
            @Field("token") String fcmToken
    );

    /**
     * All five values are posted as plain form fields; moarref is sent exactly as the caller
     * passes it.
     */
    @FormUrlEncoded
    @POST("App.php?do=Register")
    Call<ResponseBody> register(
            @Field("phone") String phone,
            @Field("username") String userName,
            @Field("password") String password,
            @Field("moarref") String moarref,
            @Field("token") String fcmToken
    );

    @FormUrlEncoded
    @POST("App.php?do=CheckValidationCode")
    Call<ResponseBody> checkValidationCode(
            @Field("user_id") String userId,
            @Field("code") String code
    );

    @GET("App.php?do=GetSlides")
    Call<ResponseBody> getSlides();

    @POST("App.php?do=GetGiftSettings")
    Call<ResponseBody> getGiftSettings();

    /**
     * The search text travels in the field named token, with page and ppp sent as decimal text.
     */
    @FormUrlEncoded
    @POST("App.php?do=SearchProduct")
    Call<ResponseBody> search(
            @Field("token") String token,
            @Field("page") int page,
            @Field("ppp") int ppp
    );


    @GET("App.php?do=GetUserData")
    Call<ResponseBody> getUserData(
            @Query("userId") String userId
    );

    /**
     * The caller must serialize the user data to a JSON string; it is posted as one field.
     */
    @FormUrlEncoded
    @POST("App.php?do=SetUserData")
    Call<ResponseBody> setUserData(
            @Field("userId") String userId,
            @Field("json") String json
    );

    @GET("App.php?do=IsCouponValid")
    Call<ResponseBody> isCouponValid(
            @Query("code") String code
    );

    /**
     * products is a string the caller builds. Retrofit turns the boolean into the text "true" or
     * "false" under the field moaref.
     */
    @FormUrlEncoded
    @POST("App.php?do=ProductCheckout")
    Call<ResponseBody> productCheckout(
            @Field("products") String products,
            @Field("userId") String userId,
            @Field("payment") String payment,
            @Field("shipping") String shipping,
            @Field("coupon") String coupon,
            @Field("inq_id") String inq_id,
            @Field("moaref") boolean is_moaref
    );

    @GET("App.php?do=GetAboutUs")
    Call<ResponseBody> getAboutUs();

    @GET("App.php?do=GetContactUs")
    Call<ResponseBody> getContactUs();

    @GET("App.php?do=GetPost")
    Call<ResponseBody> getPost(
            @Query("postId") String postId
    );

    @GET("App.php?do=GetPostByTitle")
    Call<ResponseBody> getPostByTitle(
            @Query("title") String title
    );

    /**
     * Query keys are sent exactly as written, so here they are capitalized Page and PPP, unlike
     * the lowercase page and ppp of search.
     */
    @GET("App.php?do=GetPosts")
    Call<ResponseBody> getPostsList(
            @Query("Page") int page,
            @Query("PPP") int ppp,
            @Query("Length") int length
    );

    @FormUrlEncoded
    @POST("App.php?do=GetOrderDetails")
    Call<ResponseBody> getOrderDetails(
            @Field("order_id") String orderId
    );

    @FormUrlEncoded
    @POST("App.php?do=GetOrderProducts")
    Call<ResponseBody> getOrderProducts(
            @Field("order_id") String orderId
    );

    @FormUrlEncoded
    @POST("App.php?do=GetOrderPaymentLink")
    Call<ResponseBody> getOrderPaymentLink(
            @Field("orderId") String orderId,
            @Field("type") String type
    );

    @FormUrlEncoded
    @POST("App.php?do=GetUserOrders")
    Call<ResponseBody> getOrders(
            @Field("userId") String userId
    );

    @FormUrlEncoded
    @POST("App.php?do=GetBarcode")
    Call<ResponseBody> getBarcode(
            @Field("user_id") String userId,
            @Field("order_id") String orderId
    );

    /**
     * time and canChange are appended to the URL as text, e.g. time=0&can_change=false.
     */
    @GET("App.php?do=GetBillingInfo")
    Call<ResponseBody> getBillingInfo(
            @Query("userId") String userId,
            @Query("productsIds") String productsIds,
            @Query("time") int time,
            @Query("can_change") boolean canChange
    );

    @GET("App.php?do=GetPaymentDetails")
    Call<ResponseBody> getPaymentDetails(
            @Query("user_id") String userId
    );

    @GET("App.php?do=GetCategoriesList")
    Call<ResponseBody> getCategoriesList();

    @GET("App.php?do=GetProductDiscounts")
    Call<ResponseBody> getProductDiscounts(
            @Query("Sort") String sort,
            @Query("Page") int page,
            @Query("PPP") int ppp,
            @Query("available") boolean available
    );

    @GET("App.php?do=GetProductList")
    Call<ResponseBody> getProductList(
            @Query("Page") int page,
            @Query("PPP") int ppp
    );

    @GET("App.php?do=GetCategoryProducts")
    Call<ResponseBody> getCategoryProducts(
            @Query("CatId") String CatId,
            @Query("Sort") String Sort,
            @Query("Page") int Page,
            @Query("PPP") int PPP,
            @Query("available") boolean available
    );

    /**
     * The Java name differs from the server action, which is GetAllShippingPrice; ids and
     * quantities both go as single strings.
     */
    @GET("App.php?do=GetAllShippingPrice")
    Call<ResponseBody> checkOrders(
            @Query("productIds") String productIds,
            @Query("quantities") String quantities,
            @Query("city") String city,
            @Query("userId") String userId
    );

    @FormUrlEncoded
    @POST("App.php?do=SendProductRequest")
    Call<ResponseBody> sendProductRequest(
            @Field("title") String title,
            @Field("desc") String desc,
            @Field("contact") String contact
    );

    /**
     * The parameter select is sent as the field time, and text as desc.
     */
    @FormUrlEncoded
    @POST("App.php?do=SendConsRequest")
    Call<ResponseBody> sendConsRequest(
            @Field("phone") String phone,
            @Field("time") String select,
            @Field("desc") String text
    );

    /**
     * The category id is an int here, while getCategoryProducts takes it as a String.
     */
    @GET("App.php?do=GetCategoryPage")
    Call<ResponseBody> getCategoryPage(
            @Query("CatId") int catId
    );

    /**
     * A guest has no stored user id, and a null field is left out of the form.
     */
    @FormUrlEncoded
    @POST("App.php?do=GetMainPage")
    Call<ResponseBody> getMainPage(
            @Field("userId") String userId,
            @Field("brand") String brand
    );

    /**
     * A POST with a query parameter and no form body. Retrofit appends Idp to the URL that already
     * holds do, giving App.php?do=GetProductInfo&Idp=42 for id 42.
     */
    @POST("App.php?do=GetProductInfo")
    Call<ResponseBody> getProductInfo(
            @Query("Idp") String productId
    );

    @FormUrlEncoded
    @POST("App.php?do=GetComments")
    Call<ResponseBody> getComments(
            @Field("Idp") String productId,
            @Field("Page") int page,
            @Field("PPP") int ppp
    );

    @FormUrlEncoded
    @POST("App.php?do=getProductInfoByLink")
    Call<ResponseBody> getProductInfoByLink(
            @Field("url") String url);

    /**
     * From here on most actions use lowercase snake-case names; the server matches do exactly as
     * written.
     */
    @GET("App.php?do=get_brands_new")
    Call<ResponseBody> getBrands();

    /**
     * The whole message goes in the single data field, so the caller serializes it beforehand;
     * sendTicket below works the same way.
     */
    @FormUrlEncoded
    @POST("App.php?do=insert_new_reply")
    Call<ResponseBody> sendSupportMessage(
            @Field("data") String message);

    @FormUrlEncoded
    @POST("App.php?do=insert_new_ticket")
    Call<ResponseBody> sendTicket(
            @Field("data") String message);

    @FormUrlEncoded
    @POST("App.php?do=get_ticket_replies")
    Call<ResponseBody> getSupportMessages(
            @Field("user_id") String id,
            @Field("ticket_id") String ticketId);

    @FormUrlEncoded
    @POST("App.php?do=get_user_tickets")
    Call<ResponseBody> getUserTikcets(@Field("user_id") String userId);

    @GET("App.php?do=get_club_index")
    Call<ResponseBody> getClubIndex(@Query("user_id") String id);

    @FormUrlEncoded
    @POST("App.php?do=get_club_history")
    Call<ResponseBody> getClubHistory(@Field("user_id") String id);

    @FormUrlEncoded
    @POST("App.php?do=get_my_gifts")
    Call<ResponseBody> getMyGifts(@Field("user_id") String id);

    @GET("App.php?do=get_inquiry_list")
    Call<ResponseBody> getInquiryList(@Query("user_id") String id);

    /**
     * time is an int and is sent as its decimal text.
     */
    @GET("App.php?do=get_inquiry_info")
    Call<ResponseBody> getInquiryInfo(@Query("user_id") String id,
                                      @Query("inq_id") String inq_id,
                                      @Query("time") int time);


    /**
     * products is one caller-built string, while time travels as an int.
     */
    @FormUrlEncoded
    @POST("App.php?do=add_price_inquiry")
    Call<ResponseBody> addPriceInquiry(
            @Field("user_id") String user_id,
            @Field("time") int time,
            @Field("products") String products,
            @Field("phone") String phone);

    @FormUrlEncoded
    @POST("App.php?do=remove_price_inquiry")
    Call<ResponseBody> removePriceInquiry(
            @Field("user_id") String user_id,
            @Field("id") String id);

    @FormUrlEncoded
    @POST("App.php?do=get_friends")
    Call<ResponseBody> getFriends(@Field("user_id") String id);

    @FormUrlEncoded
    @POST("App.php?do=choose_gift")
    Call<ResponseBody> chooseGift(@Field("user_id") String id,
                                  @Field("gift_id") String gift_id);

    @FormUrlEncoded
    @POST("App.php?do=change_order_status")
    Call<ResponseBody> changeOrderStatus(@Field("user_id") String id,
                                         @Field("order_id") String order_id);


    @FormUrlEncoded
    @POST("App.php?do=RateCourier")
    Call<ResponseBody> rateCourier(@Field("orderId") String orderId,
                                   @Field("rate") String rate);

    @FormUrlEncoded
    @POST("App.php?do=GetWalletBalance")
    Call<ResponseBody> getWalletBalance(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("App.php?do=GetWalletSettings")
    Call<ResponseBody> getWalletSettings(@Field("user_id") String user_id);

    /**
     * amount is a String, so it is posted exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("App.php?do=RechargeWallet")
    Call<ResponseBody> rechargeWallet(@Field("user_id") String user_id
            , @Field("amount") String amount
            , @Field("payment_id") String payment_id);

    @FormUrlEncoded
    @POST("App.php?do=Forget")
    Call<ResponseBody> forget(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("App.php?do=ChangePassword")
    Call<ResponseBody> changePassword(
            @Field("phone") String phone,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("App.php?do=GetActivationCode")
    Call<ResponseBody> getActivationCode(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("App.php?do=submit_product_request")
    Call<ResponseBody> submitProductRequest(
            @Field("user_id") String user_id,
            @Field("product_name") String name,
            @Field("product_brand") int brand_id,
            @Field("product_desc") String desc);

    @Multipart
    @POST("addUserAvatar.php")
    Call<ResponseBody> uploadAvatar(
            @Part MultipartBody.Part file,
            @Part("name") RequestBody fileName,
            @Part("userId") RequestBody userId
    );

    /**
     * Takes the same two fields as getProductClaim below but calls a different action name.
     */
    @FormUrlEncoded
    @POST("App.php?do=GetProductCliams")
    Call<ResponseBody> getProductCliams(@Field("user_id") String userId,
            @Field("product_id") String productId);

    @FormUrlEncoded
    @POST("App.php?do=get_product_claims")
    Call<ResponseBody> getProductClaim(@Field("user_id") String userId,
                                       @Field("product_id") String productId);
}
