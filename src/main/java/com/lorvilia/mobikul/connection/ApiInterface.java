package com.lorvilia.mobikul.connection;

import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.CMSPageDataResponse;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;
import com.lorvilia.mobikul.model.customer.accountInfo.SaveAccountInfoResponseData;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadProductResponse;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadableProductListData;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;
import com.lorvilia.mobikul.model.customer.order.ReorderResponseData;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;
import com.lorvilia.mobikul.model.customer.signin.LinkedinAccessToken;
import com.lorvilia.mobikul.model.customer.signin.LinkedinUserData;
import com.lorvilia.mobikul.model.customer.signin.SignInForgotPasswordResponse;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;
import com.lorvilia.mobikul.model.customer.wishlist.AddToCartFromWishListResponse;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;
import com.lorvilia.mobikul.model.extra.SearchSuggestionResponse;
import com.lorvilia.mobikul.model.firebase.RefreshToken;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;
import com.lorvilia.mobikul.model.search.AdvanceSearchFormData;
import com.lorvilia.mobikul.model.search.SearchTermsResponseData;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The store's API, relative to RetrofitClient's store address (getStoreUrl() + "index.php/").
 *
 * Conventions: every store call is a form POST to mobikulhttp/<area>/<name>. Its first three
 * arguments go as the headers authKey (the session key from SessionHolder), apiKey and
 * apiPassword; every other argument is a form field of the name given. JSONObject and JSONArray
 * arguments are sent as their JSON text (toString()), so the server parses them. The replies are
 * JSON read with Gson into the model named by the Call.
 */
public interface ApiInterface {

    /* CATALOG */

    /** Splash screen: home page data (banners, categories, product lists, stores). */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/homePageData")
    Call<HomePageResponseData> getHomePageData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                               @Field("storeId") int storeId,
                                               @Field("customerGroupId") int customerGroupId,
                                               @Field("currencyId") String currencyId,
                                               @Field("deviceToken") String deviceToken,
                                               @Field("websiteId") int websiteId,
                                               @Field("density") float density,
                                               @Field("deepLinkType") int deepLinkType,
                                               @Field("deepLinkPath") String deepLinkPath);

    /** Catalog screen: one page of a category's products. */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/categoryProductList")
    Call<CatalogProductData> getCatalogProductData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                   @Field("categoryId") int categoryId,
                                                   @Field("storeId") int storeId,
                                                   @Field("width") int width,
                                                   @Field("page") int page,
                                                   @Field("customerId") int customerId,
                                                   @Field("sortData") JSONArray sortData,
                                                   @Field("filterData") JSONArray filterData,
                                                   @Field("density") float density,
                                                   @Field("currencyCode") String currencyCode);

    /** Catalog screen: one page of the featured products. */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/featuredProductData")
    Call<CatalogProductData> getFeaturedProductData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                    @Field("storeId") int storeId,
                                                    @Field("width") int width,
                                                    @Field("page") int page,
                                                    @Field("customerId") int customerId,
                                                    @Field("currencyCode") String currencyCode,
                                                    @Field("sortData") JSONArray sortData,
                                                    @Field("filterData") JSONArray filterData);

    /** Catalog screen: one page of the new products. */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/newProductData")
    Call<CatalogProductData> getNewProductData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                               @Field("storeId") int storeId,
                                               @Field("width") int width,
                                               @Field("page") int page,
                                               @Field("customerId") int customerId,
                                               @Field("currencyCode") String currencyCode,
                                               @Field("sortData") JSONArray sortData,
                                               @Field("filterData") JSONArray filterData);

    /** Catalog screen: one page of the hot deals. */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/hotDealsProductData")
    Call<CatalogProductData> getHotDealsProductData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                    @Field("storeId") int storeId,
                                                    @Field("width") int width,
                                                    @Field("page") int page,
                                                    @Field("customerId") int customerId,
                                                    @Field("currencyCode") String currencyCode,
                                                    @Field("sortData") JSONArray sortData,
                                                    @Field("filterData") JSONArray filterData);

    /** Catalog screen: one page of the collection a custom notification names. */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/customCollectionData")
    Call<CatalogProductData> getCustomCollectionData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                     @Field("notificationId") String notificationId,
                                                     @Field("storeId") int storeId,
                                                     @Field("width") int width,
                                                     @Field("page") int page,
                                                     @Field("customerId") int customerId,
                                                     @Field("sortData") JSONArray sortData,
                                                     @Field("filterData") JSONArray filterData,
                                                     @Field("density") float density,
                                                     @Field("currencyCode") String currencyCode);

    /* SEARCH */

    /** Catalog screen: one page of a text search's results. */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/catalogSearchResult")
    Call<CatalogProductData> getCatalogSearchResult(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                    @Field("searchQuery") String searchQuery,
                                                    @Field("storeId") int storeId,
                                                    @Field("width") int width,
                                                    @Field("page") int page,
                                                    @Field("sortData") JSONArray sortData,
                                                    @Field("filterData") JSONArray filterData,
                                                    @Field("customerId") int customerId);

    /** Catalog screen: one page of an advanced search's results. */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/advanceSearchResult")
    Call<CatalogProductData> getAdvanceSearchResult(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                    @Field("storeId") int storeId,
                                                    @Field("queryString") JSONObject queryString,
                                                    @Field("sortData") JSONArray sortData,
                                                    @Field("width") int width,
                                                    @Field("page") int page);

    /** Advanced search screen: the search form's fields. */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/advanceSearchFormData")
    Call<AdvanceSearchFormData> getAdvanceSearchFormData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                         @Field("storeId") int storeId);

    /** Search terms screen: the popular search terms. */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/searchTermsList")
    Call<SearchTermsResponseData> getSearchTermsList(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                     @Field("storeId") int storeId);

    /* PRODUCT */

    /** Product page: one product's full data. */
    @FormUrlEncoded
    @POST("mobikulhttp/catalog/productPageData")
    Call<CatalogSingleProductData> getCatalogSingleProductData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                               @Field("customerId") int customerId,
                                                               @Field("productId") int productId,
                                                               @Field("languageCode") String languageCode,
                                                               @Field("quoteId") int quoteId,
                                                               @Field("storeId") int storeId);

    /* REVIEWS */

    /** Product page: submits a review with its ratings ({"ratingId": value}). */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/saveReview")
    Call<BaseModel> saveReview(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                               @Field("storeId") int storeId,
                               @Field("customerId") int customerId,
                               @Field("productId") int productId,
                               @Field("title") String title,
                               @Field("detail") String detail,
                               @Field("nickname") String nickname,
                               @Field("ratings") JSONObject ratings);

    /** Account: the customer's reviews. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/reviewListData")
    Call<ReviewListResponseData> getReviewListData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                   @Field("customerId") int customerId,
                                                   @Field("page") int page,
                                                   @Field("storeId") int storeId,
                                                   @Field("width") int width);

    /** Review screen: one review's details. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/reviewDetails")
    Call<ReviewDetailsResponseData> getReviewDetails(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                     @Field("storeId") int storeId,
                                                     @Field("deviceId") String deviceId,
                                                     @Field("reviewId") int reviewId);

    /* CART */

    /** Cart screen: the cart's items and totals. */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/cartDetails")
    Call<CartDetailsResponse> getCartDetails(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                             @Field("storeId") int storeId,
                                             @Field("width") int width,
                                             @Field("quoteId") int quoteId,
                                             @Field("customerId") int customerId);

    /** Product page, catalog lists and the offline cart sync: adds a product to the cart. */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/addToCart")
    Call<ProductAddToCartResponse> addToCart(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                             @Field("customerId") int customerId,
                                             @Field("productId") int productId,
                                             @Field("qty") int qty,
                                             @Field("params") JSONObject params,
                                             @Field("quoteId") int quoteId,
                                             @Field("storeId") int storeId);

    /** Cart screen: saves changed quantities (parallel arrays of item ids and quantities). */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/updateCart")
    Call<BaseModel> updateCart(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                               @Field("storeId") int storeId,
                               @Field("quoteId") int quoteId,
                               @Field("customerId") int customerId,
                               @Field("itemIds") JSONArray itemIds,
                               @Field("itemQtys") JSONArray itemQtys);

    /** Cart screen: removes one item. */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/removeCartItem")
    Call<BaseModel> removeCartItem(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                   @Field("storeId") int storeId,
                                   @Field("quoteId") int quoteId,
                                   @Field("customerId") int customerId,
                                   @Field("itemId") int itemId);

    /** Cart screen: removes every item. */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/emptyCart")
    Call<BaseModel> emptyCart(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                              @Field("storeId") int storeId,
                              @Field("quoteId") int quoteId,
                              @Field("customerId") int customerId);

    /** Cart screen: applies a coupon code, or cancels it when removeCoupon is 1. */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/applyOrCancelCoupon")
    Call<BaseModel> applyOrCancelCoupon(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                        @Field("storeId") int storeId,
                                        @Field("quoteId") int quoteId,
                                        @Field("customerId") int customerId,
                                        @Field("couponCode") String couponCode,
                                        @Field("removeCoupon") int removeCoupon);

    /** Cart screen: moves one cart item to the wishlist. */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/moveToWishlist")
    Call<BaseModel> moveToWishlist(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                   @Field("storeId") int storeId,
                                   @Field("customerId") int customerId,
                                   @Field("itemId") int itemId);

    /* CHECKOUT */

    /** Checkout, address step: the saved addresses and the address form. */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/billingShippingInfoData")
    Call<BillingShippingInfoData> getBillingShippingInfoData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                             @Field("storeId") int storeId,
                                                             @Field("quoteId") int quoteId,
                                                             @Field("customerId") int customerId);

    /** Checkout: sends the chosen addresses and gets the shipping and payment methods. */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/shippingMethodInfoData")
    Call<ShippingMethodInfoData> getShippingMethodInfoData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                           @Field("customerId") int customerId,
                                                           @Field("quoteId") int quoteId,
                                                           @Field("storeId") int storeId,
                                                           @Field("checkoutMethod") String checkoutMethod,
                                                           @Field("billingData") JSONObject billingData,
                                                           @Field("shippingData") JSONObject shippingData);

    /** Checkout, review step: the order summary for the chosen shipping and payment methods. */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/orderReviewData")
    Call<OrderReviewRequestData> getOrderReviewData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                    @Field("storeId") int storeId,
                                                    @Field("quoteId") int quoteId,
                                                    @Field("customerId") int customerId,
                                                    @Field("shippingMethod") String shippingMethod,
                                                    @Field("ccType") String ccType,
                                                    @Field("ccNumber") String ccNumber,
                                                    @Field("ccExpMonth") String ccExpMonth,
                                                    @Field("ccExpYear") String ccExpYear,
                                                    @Field("ccCid") String ccCid,
                                                    @Field("paymentMethod") String paymentMethod);

    /** Checkout: places the order. */
    @FormUrlEncoded
    @POST("mobikulhttp/checkout/saveOrder")
    Call<SaveOrderResponse> saveOrder(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                      @Field("storeId") int storeId,
                                      @Field("quoteId") int quoteId,
                                      @Field("customerId") int customerId);

    /* CUSTOMER */

    /** Sign-in screen: signs the customer in (mobile is set instead of username for a phone login). */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/signInData")
    Call<SignInResponseData> getSignInData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                           @Field("username") String username,
                                           @Field("password") String password,
                                           @Field("width") int width,
                                           @Field("quoteId") int quoteId,
                                           @Field("storeId") int storeId,
                                           @Field("websiteId") int websiteId,
                                           @Field("density") float density,
                                           @Field("fcmToken") String fcmToken,
                                           @Field("mobile") String mobile);

    /** Create-account screen: creates the account. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/signUpData")
    Call<SignUpResponseData> getSignUpData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                           @Field("fcmToken") String fcmToken,
                                           @Field("storeId") int storeId,
                                           @Field("websiteId") int websiteId,
                                           @Field("quoteId") int quoteId,
                                           @Field("prefix") String prefix,
                                           @Field("firstName") String firstName,
                                           @Field("middleName") String middleName,
                                           @Field("lastName") String lastName,
                                           @Field("suffix") String suffix,
                                           @Field("dob") String dob,
                                           @Field("taxVat") String taxVat,
                                           @Field("gender") int gender,
                                           @Field("email") String email,
                                           @Field("password") String password,
                                           @Field("pictureURL") String pictureURL,
                                           @Field("mode") int mode,
                                           @Field("mobile") String mobile,
                                           @Field("shopUrl") String shopUrl,
                                           @Field("shopName") String shopName);

    /** Create-account screen: which fields the form shows and requires. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/createAccountFormData")
    Call<CreateAccountFormData> getCreateAccountFormData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                         @Field("storeId") int storeId);

    /** Forgot-password dialog: asks for a reset mail. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/forgotSignInPassword")
    Call<SignInForgotPasswordResponse> forgotSignInPassword(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                            @Field("storeId") int storeId,
                                                            @Field("email") String email,
                                                            @Field("websiteId") int websiteId);

    /** Account information screen: the customer's details. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/accountInfo")
    Call<AccountInfoResponseData> getAccountInfo(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                 @Field("storeId") int storeId,
                                                 @Field("customerId") int customerId);

    /** Account information screen: saves the details, and the password when changePassword is 1. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/saveAccountInfo")
    Call<SaveAccountInfoResponseData> saveAccountInfo(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                      @Field("customerId") int customerId,
                                                      @Field("prefix") String prefix,
                                                      @Field("firstName") String firstName,
                                                      @Field("middleName") String middleName,
                                                      @Field("lastName") String lastName,
                                                      @Field("email") String email,
                                                      @Field("dob") String dob,
                                                      @Field("taxVat") String taxVat,
                                                      @Field("suffix") String suffix,
                                                      @Field("gender") int gender,
                                                      @Field("changePassword") int changePassword,
                                                      @Field("currentPassword") String currentPassword,
                                                      @Field("newPassword") String newPassword,
                                                      @Field("confirmPassword") String confirmPassword,
                                                      @Field("mobile") String mobile,
                                                      @Field("storeId") int storeId);

    /** Dashboard and drawer header: uploads a profile or banner picture to the absolute url. */
    @Multipart
    @POST
    Call<UploadPicResponseData> uploadCustomerImagePic(@Url String url,
                                                       @Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                       @Part MultipartBody.Part image,
                                                       @Part("width") RequestBody width,
                                                       @Part("density") RequestBody density);

    /** Search bar: product and tag suggestions for what has been typed so far. */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/searchSuggestion")
    Call<SearchSuggestionResponse> getSearchSuggestions(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                        @Field("storeId") int storeId,
                                                        @Field("searchQuery") String searchQuery);

    /** LinkedIn sign-in: trades the authorization code in url for an access token. */
    @POST
    Call<LinkedinAccessToken> getLinkedinAccessTokenReq(@Url String url);

    /** LinkedIn sign-in: reads the signed-in member's profile from the absolute address url. */
    @GET
    Call<LinkedinUserData> getLinkedinUserData(@Url String url);

    /* ADDRESS */

    /** Address book screen: the customer's addresses. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/addressBookData")
    Call<AddressBookResponseData> getAddressBookData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                     @Field("customerId") int customerId,
                                                     @Field("storeId") int storeId);

    /** Address screen: the address form, filled when addressId is not 0. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/addressFormData")
    Call<AddressFormResponseData> getAddressFormData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                     @Field("customerId") int customerId,
                                                     @Field("storeId") int storeId,
                                                     @Field("addressId") int addressId);

    /** Address screen: saves an address (addressId 0 adds a new one). */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/saveAddress")
    Call<BaseModel> saveAddress(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                @Field("storeId") int storeId,
                                @Field("customerId") int customerId,
                                @Field("addressId") int addressId,
                                @Field("addressData") JSONObject addressData);

    /** Address book screen: deletes an address. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/deleteAddress")
    Call<BaseModel> deleteAddress(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                  @Field("addressId") int addressId);

    /* WISHLIST */

    /** Wishlist screen: one page of the wishlist. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/wishListData")
    Call<WishListResponseData> getWishListData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                               @Field("storeId") int storeId,
                                               @Field("customerId") int customerId,
                                               @Field("width") int width,
                                               @Field("page") int page);

    /** Product page and catalog lists: adds a product, with its options as JSON text, to the wishlist. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/addToWishlist")
    Call<CatalogProductAddToWishlistResponse> addToWishlist(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                            @Field("customerId") int customerId,
                                                            @Field("productId") int productId,
                                                            @Field("storeId") int storeId,
                                                            @Field("params") String params);

    /** Wishlist screen: saves changed quantities and comments. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/updateWishlist")
    Call<BaseModel> updateWishlist(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                   @Field("customerToken") String customerToken,
                                   @Field("itemData") JSONArray itemData);

    /** Wishlist screen: removes one item. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/removeItemFromWishlist")
    Call<BaseModel> removeItemFromWishlist(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                           @Field("customerToken") String customerToken,
                                           @Field("storeId") int storeId,
                                           @Field("itemId") int itemId);

    /** Wishlist screen: moves one wishlist item, with the given quantity, to the customer's cart. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/addToCartFromWishlist")
    Call<AddToCartFromWishListResponse> addToCartFromWishlist(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                              @Field("customerToken") String customerToken,
                                                              @Field("storeId") int storeId,
                                                              @Field("itemId") int itemId,
                                                              @Field("qty") String qty);

    /* ORDERS */

    /** Orders screen: one page of the customer's orders. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/orderListData")
    Call<OrderListResponseData> getOrderListData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                 @Field("storeId") int storeId,
                                                 @Field("customerId") int customerId,
                                                 @Field("page") int page);

    /** Order detail screen: one order's items and totals. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/orderDetailsData")
    Call<OrderDetailResponseData> getOrderDetailsData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                      @Field("incrementId") String incrementId,
                                                      @Field("storeId") int storeId);

    /** Order detail screen: puts an order's items into the cart again. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/reorder")
    Call<ReorderResponseData> reorder(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                      @Field("storeId") int storeId,
                                      @Field("incrementId") int incrementId,
                                      @Field("customerId") int customerId);

    /* DOWNLOADS */

    /** Downloadable products screen: one page of the customer's downloads. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/myDownloadsList")
    Call<DownloadableProductListData> getMyDownloadsList(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                         @Field("customerId") int customerId,
                                                         @Field("page") int page);

    /** Downloadable products screen: the file address of one download, by its hash. */
    @FormUrlEncoded
    @POST("mobikulhttp/customer/downloadProduct")
    Call<DownloadProductResponse> downloadProduct(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                  @Field("customerToken") String customerToken,
                                                  @Field("hash") String hash);

    /* NOTIFICATIONS */

    /** Notification screen: the list of notifications. */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/notificationsList")
    Call<NotificationResponseData> getNotificationsList(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                        @Field("storeId") int storeId,
                                                        @Field("width") int width,
                                                        @Field("density") float density);

    /** Notification detail screen: the title and content of an "other" notification. */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/otherNotificationData")
    Call<OtherNotificationResponseData> getOtherNotificationData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                                                 @Field("notificationId") String notificationId);

    /* CMS */

    /** CMS page screen: one page's title and HTML content. */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/cMSPageData")
    Call<CMSPageDataResponse> getCMSPageData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                             @Field("pageId") int pageId);

    /* MISC */

    /** Push service: registers the device's push token for the customer. */
    @FormUrlEncoded
    @POST("mobikulhttp/extra/uploadTokenData")
    Call<RefreshToken> uploadTokenData(@Header("authKey") String authKey, @Header("apiKey") String apiKey, @Header("apiPassword") String apiPassword,
                                       @Field("token") String token,
                                       @Field("customerId") int customerId);
}
