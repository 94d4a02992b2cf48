/*
 * Turns a layout resource id plus the root view inflated from it into the matching ViewDataBinding
 * instance, and maps layout tag strings back to resource ids. getDataBinder first converts the
 * R.layout id into a dense internal id from 1 to 94 through a static SparseIntArray. It then hands
 * the view to one of two switch methods, each covering one block of ids, and the chosen case
 * builds the binding class only if the view's tag equals the exact string expected for that
 * layout. getLayoutId reads a separate string-to-id table, and convertBrIdToString reads a
 * one-entry table; both live in nested holder classes filled once on first use. All tables are
 * static and are written only while their classes initialize.
 */
package com.lorvilia.mobikul;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.binding.AccountInfoBindingImpl;
import com.lorvilia.mobikul.binding.AdvancedSearchBindingImpl;
import com.lorvilia.mobikul.binding.CartDetailsBindingImpl;
import com.lorvilia.mobikul.binding.CheckoutActivityBinding;
import com.lorvilia.mobikul.binding.CmsPageBindingImpl2;
import com.lorvilia.mobikul.binding.CreateAccountBindingImpl;
import com.lorvilia.mobikul.binding.CustomerProfileBindingImpl;
import com.lorvilia.mobikul.binding.ProductImagePagerBindingImpl;
import com.lorvilia.mobikul.binding.HomePageBindingImpl;
import com.lorvilia.mobikul.binding.WebViewBindingImpl;
import com.lorvilia.mobikul.binding.SignInBinding;
import com.lorvilia.mobikul.binding.DownloadableListBindingImpl;
import com.lorvilia.mobikul.binding.AddressFormBindingImpl;
import com.lorvilia.mobikul.binding.ViewPagerBinding;
import com.lorvilia.mobikul.binding.NotificationListBinding;
import com.lorvilia.mobikul.binding.OfflineCartBindingImpl;
import com.lorvilia.mobikul.binding.OrderDetailBindingImpl;
import com.lorvilia.mobikul.binding.OrderSuccessFragmentBinding;
import com.lorvilia.mobikul.binding.NotificationContentBinding;
import com.lorvilia.mobikul.binding.ProductDetailBinding;
import com.lorvilia.mobikul.binding.CatalogLayoutBindingImpl;
import com.lorvilia.mobikul.binding.ReviewDetailsBindingImpl;
import com.lorvilia.mobikul.binding.SearchTermsBinding;
import com.lorvilia.mobikul.binding.TabsViewPagerBinding;
import com.lorvilia.mobikul.binding.CoordinatorBindingImpl;
import com.lorvilia.mobikul.binding.RecyclerBindingImpl;
import com.lorvilia.mobikul.binding.WishlistBindingImpl;
import com.lorvilia.mobikul.binding.CategoryItemBindingImpl;
import com.lorvilia.mobikul.binding.FabCoordinatorBinding;
import com.lorvilia.mobikul.binding.BundleOptionQtyBinding;
import com.lorvilia.mobikul.binding.RadioGroupBundleOptionBinding;
import com.lorvilia.mobikul.binding.NavDrawerBindingImpl;
import com.lorvilia.mobikul.binding.NavAccountBindingImpl;
import com.lorvilia.mobikul.binding.FilterBottomSheetBindingImpl;
import com.lorvilia.mobikul.binding.ForgetPasswordBinding2;
import com.lorvilia.mobikul.binding.SortNyBinding;
import com.lorvilia.mobikul.binding.ItemMessageBindingImpl;
import com.lorvilia.mobikul.binding.FingerprintBindingImpl;
import com.lorvilia.mobikul.binding.BillingShippingBindingImpl;
import com.lorvilia.mobikul.binding.CategoryCardBinding;
import com.lorvilia.mobikul.binding.AddressBookBindingImpl;
import com.lorvilia.mobikul.binding.ActionBindingImpl;
import com.lorvilia.mobikul.binding.OrderListBindingImpl;
import com.lorvilia.mobikul.binding.OrderReviewBinding2;
import com.lorvilia.mobikul.binding.ShippingMethodPaymentBinding;
import com.lorvilia.mobikul.binding.TableLayoutBindingImpl;
import com.lorvilia.mobikul.binding.CreateReviewBindingImpl;
import com.lorvilia.mobikul.binding.DescriptionBindingImpl;
import com.lorvilia.mobikul.binding.ListItemBindingImpl;
import com.lorvilia.mobikul.binding.ReviewListItemsBinding;
import com.lorvilia.mobikul.binding.ShippingMethodBindingImpl;
import com.lorvilia.mobikul.binding.WebViewDialogBindingImpl;
import com.lorvilia.mobikul.binding.CartItemBindingImpl;
import com.lorvilia.mobikul.binding.ProductWishlistItemBinding;
import com.lorvilia.mobikul.binding.ProductItemBinding2;
import com.lorvilia.mobikul.binding.ClearFilterBindingImpl;
import com.lorvilia.mobikul.binding.ShippingMethodBindingImpl2;
import com.lorvilia.mobikul.binding.CmsPageBindingImpl;
import com.lorvilia.mobikul.binding.TitleTextBinding;
import com.lorvilia.mobikul.binding.BillingAddressBindingImpl;
import com.lorvilia.mobikul.binding.NavDrawerItemBinding;
import com.lorvilia.mobikul.binding.NavDrawerItemTitleBinding;
import com.lorvilia.mobikul.binding.CategoryItemBinding2;
import com.lorvilia.mobikul.binding.NavDrawerSearchItemBindingImpl;
import com.lorvilia.mobikul.binding.StoreItemBindingImpl;
import com.lorvilia.mobikul.binding.StoreSelectionItemBindingImpl;
import com.lorvilia.mobikul.binding.SubCategoryItemBinding2;
import com.lorvilia.mobikul.binding.FeaturedCategoryItemBinding;
import com.lorvilia.mobikul.binding.ProductItemBindingImpl;
import com.lorvilia.mobikul.binding.NavDrawerItemBinding3;
import com.lorvilia.mobikul.binding.DownloadItemBindingImpl;
import com.lorvilia.mobikul.binding.StreetAddressBindingImpl;
import com.lorvilia.mobikul.binding.NotificationItemBindingImpl;
import com.lorvilia.mobikul.binding.OfflineCartItemBinding;
import com.lorvilia.mobikul.binding.OrderItemRowBinding;
import com.lorvilia.mobikul.binding.OrderItemBindingImpl;
import com.lorvilia.mobikul.binding.OrderReviewItemProductBindingImpl;
import com.lorvilia.mobikul.binding.ItemTotalRowBinding;
import com.lorvilia.mobikul.binding.RatingFormBindingImpl;
import com.lorvilia.mobikul.binding.ProductPriceItemBinding;
import com.lorvilia.mobikul.binding.ProductReviewBinding;
import com.lorvilia.mobikul.binding.ImageUrlBindingImpl;
import com.lorvilia.mobikul.binding.ReviewBindingImpl;
import com.lorvilia.mobikul.binding.RatingBindingImpl;
import com.lorvilia.mobikul.binding.SuggestionProductBinding;
import com.lorvilia.mobikul.binding.SuggestionTagBinding;
import com.lorvilia.mobikul.binding.TermItemBinding;
import com.lorvilia.mobikul.binding.ClickableSubCategoryBinding;
import com.lorvilia.mobikul.binding.SubCategoryTextBinding;
import com.lorvilia.mobikul.binding.TierPriceBindingImpl;
import com.lorvilia.mobikul.binding.BannerImageItemBindingImpl;
import com.lorvilia.mobikul.binding.ProductImageBinding;
import com.lorvilia.mobikul.binding.WishlistItemBindingImpl;
import com.lorvilia.mobikul.binding.SearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 94 layouts appears in four places that must agree: an internal id constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method for its block, and a tag entry in
 * InnerLayoutIdLookup. Adding or removing a layout means touching all four. A layout left out of
 * the lookup makes getDataBinder return null, while a case whose tag literal differs from the
 * view's tag throws instead of binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Internal ids start at 1 because 0 is what SparseIntArray.get returns for a key never put, and
   * getDataBinder treats any value not above 0 as a layout it does not handle. The ids run without
   * gaps up to 94, and the value alone decides which switch method receives it.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTINFO = 1;
  
  private static final int LAYOUT_ACTIVITYADVANCESEARCH = 2;
  
  /**
   * activity_cart gets id 3, and (3 - 1) / 50 = 0, so it is resolved in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYCART = 3;
  
  private static final int LAYOUT_ACTIVITYCHECKOUT = 4;
  
  private static final int LAYOUT_ACTIVITYCMSPAGEDETAILS = 5;
  
  private static final int LAYOUT_ACTIVITYCREATEACCOUNT = 6;
  
  private static final int LAYOUT_ACTIVITYCUSTOMERDASHBOARD = 7;
  
  private static final int LAYOUT_ACTIVITYFULLSCREENIMAGESCROLL = 8;
  
  private static final int LAYOUT_ACTIVITYHOME = 9;
  
  private static final int LAYOUT_ACTIVITYLINKEDINLOGIN = 10;
  
  private static final int LAYOUT_ACTIVITYLOGIN = 11;
  
  private static final int LAYOUT_ACTIVITYMYDOWNLOADABLEPRODUCTS = 12;
  
  private static final int LAYOUT_ACTIVITYNEWADDRESS = 13;
  
  private static final int LAYOUT_ACTIVITYNEWPRODUCT = 14;
  
  private static final int LAYOUT_ACTIVITYNOTIFICATION = 15;
  
  private static final int LAYOUT_ACTIVITYOFFLINECART = 16;
  
  private static final int LAYOUT_ACTIVITYORDERDETAIL = 17;
  
  private static final int LAYOUT_ACTIVITYORDERPLACED = 18;
  
  private static final int LAYOUT_ACTIVITYOTHERNOTIFICATION = 19;
  
  private static final int LAYOUT_ACTIVITYPRODUCT = 20;
  
  private static final int LAYOUT_ACTIVITYPRODUCTCATALOG = 21;
  
  private static final int LAYOUT_ACTIVITYREVIEW = 22;
  
  private static final int LAYOUT_ACTIVITYSEARCHTERMS = 23;
  
  private static final int LAYOUT_ACTIVITYSIGNINORSIGNUP = 24;
  
  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 25;
  
  private static final int LAYOUT_ACTIVITYSUBCATEGORY = 26;
  
  private static final int LAYOUT_ACTIVITYWISHLIST = 27;
  
  /**
   * The binding class chosen for a layout is fixed only by its switch case, as with id 28, whose
   * case builds CategoryItemBindingImpl; check that case before renaming either the layout or the
   * class.
   */
  private static final int LAYOUT_BOTTOMSHEETCARTPROCEEDTOCHECKOUT = 28;
  
  private static final int LAYOUT_BOTTOMSHEETMAP = 29;
  
  private static final int LAYOUT_BUNDLEOPTIONDROPDOWNLAYOUT = 30;
  
  private static final int LAYOUT_BUNDLEOPTIONRADIOLAYOUT = 31;
  
  private static final int LAYOUT_CUSTOMNAVENDHEADERLOGGEDIN = 32;
  
  private static final int LAYOUT_CUSTOMNAVENDHEADERLOGGEDOUT = 33;
  
  private static final int LAYOUT_DIALOGFRAGMENTFILTERBY = 34;
  
  private static final int LAYOUT_DIALOGFRAGMENTFORGOTPASSWORD = 35;
  
  private static final int LAYOUT_DIALOGFRAGMENTSORTBY = 36;
  
  private static final int LAYOUT_EACHCARTITEMMESSAGELAYOUT = 37;
  
  private static final int LAYOUT_FINGERPRINTLOGINLAYOUT = 38;
  
  private static final int LAYOUT_FRAGMENTBILLINGSHIPPING = 39;
  
  private static final int LAYOUT_FRAGMENTCAMERASEARCHCHOICEDIALOG = 40;
  
  private static final int LAYOUT_FRAGMENTDASHBOARDADDRESS = 41;
  
  private static final int LAYOUT_FRAGMENTEMPTY = 42;
  
  private static final int LAYOUT_FRAGMENTORDERADDRESS = 43;
  
  private static final int LAYOUT_FRAGMENTORDERREVIEW = 44;
  
  private static final int LAYOUT_FRAGMENTPAYMENTMETHOD = 45;
  
  private static final int LAYOUT_FRAGMENTPRODUCTADDITIONALINFORMATION = 46;
  
  private static final int LAYOUT_FRAGMENTPRODUCTCREATEREVIEW = 47;
  
  private static final int LAYOUT_FRAGMENTPRODUCTDESCRIPTION = 48;
  
  private static final int LAYOUT_FRAGMENTPRODUCTREVIEWS = 49;
  
  /**
   * Id 50 is the last id of the first block: (50 - 1) / 50 = 0, so internalGetViewDataBinding0
   * must hold its case.
   */
  private static final int LAYOUT_FRAGMENTREVIEWADDRESS = 50;
  
  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1, so its case must live in
   * internalGetViewDataBinding1. Placed in the first method instead, it would never be reached,
   * and getDataBinder would get null for this layout.
   */
  private static final int LAYOUT_FRAGMENTSHIPPINGMETHOD = 51;
  
  private static final int LAYOUT_GDPRTERMSCONDITIONSWEBVIEWDIALOGFRAGMENT = 52;
  
  private static final int LAYOUT_ITEMCART = 53;
  
  private static final int LAYOUT_ITEMCATALOGPRODUCTGRID = 54;
  
  private static final int LAYOUT_ITEMCATALOGPRODUCTLIST = 55;
  
  private static final int LAYOUT_ITEMCATALOGSELECTEDFILTER = 56;
  
  private static final int LAYOUT_ITEMCHECKOUTSHIPPINGMETHOD = 57;
  
  private static final int LAYOUT_ITEMCMSPAGELINK = 58;
  
  private static final int LAYOUT_ITEMCRITERIADATA = 59;
  
  private static final int LAYOUT_ITEMDASHBOARDADDRESS = 60;
  
  private static final int LAYOUT_ITEMDRAWEREND = 61;
  
  private static final int LAYOUT_ITEMDRAWERENDHEADER = 62;
  
  private static final int LAYOUT_ITEMDRAWERSTARTCATEGORY = 63;
  
  private static final int LAYOUT_ITEMDRAWERSTARTSEARCH = 64;
  
  private static final int LAYOUT_ITEMDRAWERSTARTSTORE = 65;
  
  private static final int LAYOUT_ITEMDRAWERSTARTSTOREVIEW = 66;
  
  private static final int LAYOUT_ITEMDRAWERSTARTSUBCATEGORY = 67;
  
  private static final int LAYOUT_ITEMFEATUREDCATEGORY = 68;
  
  private static final int LAYOUT_ITEMHOTDEALS = 69;
  
  private static final int LAYOUT_ITEMMARKETPLACE = 70;
  
  private static final int LAYOUT_ITEMMYDOWNLOADS = 71;
  
  private static final int LAYOUT_ITEMNEWADDRESSSTREET = 72;
  
  private static final int LAYOUT_ITEMNOTIFICATIONLIST = 73;
  
  private static final int LAYOUT_ITEMOFFLINECART = 74;
  
  private static final int LAYOUT_ITEMORDER = 75;
  
  private static final int LAYOUT_ITEMORDERPRODUCTINFO = 76;
  
  private static final int LAYOUT_ITEMORDERREVIEWPRODUCT = 77;
  
  private static final int LAYOUT_ITEMPRODUCTADDITIONALINFO = 78;
  
  private static final int LAYOUT_ITEMPRODUCTCREATEREVIEWRATING = 79;
  
  private static final int LAYOUT_ITEMPRODUCTGRIDVIEW = 80;
  
  private static final int LAYOUT_ITEMPRODUCTREVIEW = 81;
  
  private static final int LAYOUT_ITEMPRODUCTSMALLIMAGEVIEW = 82;
  
  private static final int LAYOUT_ITEMREVIEW = 83;
  
  private static final int LAYOUT_ITEMREVIEWRATING = 84;
  
  private static final int LAYOUT_ITEMSEARCHSUGGESTIONPRODUCT = 85;
  
  private static final int LAYOUT_ITEMSEARCHSUGGESTIONTAGS = 86;
  
  private static final int LAYOUT_ITEMSEARCHTERM = 87;
  
  private static final int LAYOUT_ITEMSUBCATEGORYCHILD = 88;
  
  private static final int LAYOUT_ITEMSUBCATEGORYPARENT = 89;
  
  private static final int LAYOUT_ITEMTIERPRICE = 90;
  
  private static final int LAYOUT_ITEMVIEWPAGERHOMEBANNER = 91;
  
  private static final int LAYOUT_ITEMVIEWPAGERPRODUCTBANNER = 92;
  
  private static final int LAYOUT_ITEMWISHLIST = 93;
  
  /**
   * 94 is the highest id and matches the initial capacity given to both layout tables. (94 - 1) /
   * 50 = 1 keeps it in the second block. An id of 101 would give (101 - 1) / 50 = 2, which no case
   * in getDataBinder handles, so getDataBinder would return null for it.
   */
  private static final int LAYOUT_MATERIALSEARCHVIEW = 94;
  
  // Maps R.layout ids to the internal ids above; missing layouts read as 0
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(94);
  
  static {
    // Each put keys the R.layout resource id that callers pass in to the small internal id that
    // the switch methods compare. R.layout values are resource ids, not positions, so this table
    // is what turns them into the contiguous numbers the block arithmetic needs. The block runs
    // once during class initialization, before any getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_info, LAYOUT_ACTIVITYACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advance_search, LAYOUT_ACTIVITYADVANCESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cmspage_details, LAYOUT_ACTIVITYCMSPAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_account, LAYOUT_ACTIVITYCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_dashboard, LAYOUT_ACTIVITYCUSTOMERDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_image_scroll, LAYOUT_ACTIVITYFULLSCREENIMAGESCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_linkedin_login, LAYOUT_ACTIVITYLINKEDINLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_downloadable_products, LAYOUT_ACTIVITYMYDOWNLOADABLEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_address, LAYOUT_ACTIVITYNEWADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_product, LAYOUT_ACTIVITYNEWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_cart, LAYOUT_ACTIVITYOFFLINECART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_placed, LAYOUT_ACTIVITYORDERPLACED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_notification, LAYOUT_ACTIVITYOTHERNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product, LAYOUT_ACTIVITYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_catalog, LAYOUT_ACTIVITYPRODUCTCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review, LAYOUT_ACTIVITYREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_terms, LAYOUT_ACTIVITYSEARCHTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in_or_sign_up, LAYOUT_ACTIVITYSIGNINORSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_category, LAYOUT_ACTIVITYSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wishlist, LAYOUT_ACTIVITYWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_cart_proceed_to_checkout, LAYOUT_BOTTOMSHEETCARTPROCEEDTOCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_map, LAYOUT_BOTTOMSHEETMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bundle_option_drop_down_layout, LAYOUT_BUNDLEOPTIONDROPDOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bundle_option_radio_layout, LAYOUT_BUNDLEOPTIONRADIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_nav_end_header_loggedin, LAYOUT_CUSTOMNAVENDHEADERLOGGEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_nav_end_header_loggedout, LAYOUT_CUSTOMNAVENDHEADERLOGGEDOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_filter_by, LAYOUT_DIALOGFRAGMENTFILTERBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_forgot_password, LAYOUT_DIALOGFRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_sort_by, LAYOUT_DIALOGFRAGMENTSORTBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.each_cart_item_message_layout, LAYOUT_EACHCARTITEMMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fingerprint_login_layout, LAYOUT_FINGERPRINTLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_shipping, LAYOUT_FRAGMENTBILLINGSHIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_search_choice_dialog, LAYOUT_FRAGMENTCAMERASEARCHCHOICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_address, LAYOUT_FRAGMENTDASHBOARDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_address, LAYOUT_FRAGMENTORDERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_review, LAYOUT_FRAGMENTORDERREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_method, LAYOUT_FRAGMENTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_additional_information, LAYOUT_FRAGMENTPRODUCTADDITIONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_create_review, LAYOUT_FRAGMENTPRODUCTCREATEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_description, LAYOUT_FRAGMENTPRODUCTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_reviews, LAYOUT_FRAGMENTPRODUCTREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_address, LAYOUT_FRAGMENTREVIEWADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipping_method, LAYOUT_FRAGMENTSHIPPINGMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gdpr_terms_conditions_webview_dialog_fragment, LAYOUT_GDPRTERMSCONDITIONSWEBVIEWDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart, LAYOUT_ITEMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catalog_product_grid, LAYOUT_ITEMCATALOGPRODUCTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catalog_product_list, LAYOUT_ITEMCATALOGPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_catalog_selected_filter, LAYOUT_ITEMCATALOGSELECTEDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_shipping_method, LAYOUT_ITEMCHECKOUTSHIPPINGMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cms_page_link, LAYOUT_ITEMCMSPAGELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_criteria_data, LAYOUT_ITEMCRITERIADATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_address, LAYOUT_ITEMDASHBOARDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_end, LAYOUT_ITEMDRAWEREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_end_header, LAYOUT_ITEMDRAWERENDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_start_category, LAYOUT_ITEMDRAWERSTARTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_start_search, LAYOUT_ITEMDRAWERSTARTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_start_store, LAYOUT_ITEMDRAWERSTARTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_start_store_view, LAYOUT_ITEMDRAWERSTARTSTOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_start_subcategory, LAYOUT_ITEMDRAWERSTARTSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_featured_category, LAYOUT_ITEMFEATUREDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_deals, LAYOUT_ITEMHOTDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_marketplace, LAYOUT_ITEMMARKETPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_downloads, LAYOUT_ITEMMYDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_address_street, LAYOUT_ITEMNEWADDRESSSTREET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_list, LAYOUT_ITEMNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offline_cart, LAYOUT_ITEMOFFLINECART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product_info, LAYOUT_ITEMORDERPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_review_product, LAYOUT_ITEMORDERREVIEWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_additional_info, LAYOUT_ITEMPRODUCTADDITIONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_create_review_rating, LAYOUT_ITEMPRODUCTCREATEREVIEWRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_grid_view, LAYOUT_ITEMPRODUCTGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_review, LAYOUT_ITEMPRODUCTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_small_image_view, LAYOUT_ITEMPRODUCTSMALLIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review, LAYOUT_ITEMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_rating, LAYOUT_ITEMREVIEWRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_suggestion_product, LAYOUT_ITEMSEARCHSUGGESTIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_suggestion_tags, LAYOUT_ITEMSEARCHSUGGESTIONTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_term, LAYOUT_ITEMSEARCHTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subcategory_child, LAYOUT_ITEMSUBCATEGORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subcategory_parent, LAYOUT_ITEMSUBCATEGORYPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tier_price, LAYOUT_ITEMTIERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_pager_home_banner, LAYOUT_ITEMVIEWPAGERHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_pager_product_banner, LAYOUT_ITEMVIEWPAGERPRODUCTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wishlist, LAYOUT_ITEMWISHLIST);
    // Last of the 94 puts, one per internal constant. A layout missing from this block reads back
    // as 0, and getDataBinder then returns null for it without ever reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_search_view, LAYOUT_MATERIALSEARCHVIEW);
  }
  
  /**
   * Builds the binding for internal ids 1 to 50. The caller must pass an id for which (id - 1) /
   * 50 == 0 and a non-null tag, and getDataBinder ensures both before calling. Each case either
   * returns a new binding built from the component and the view, or throws, so this method returns
   * null only for an id that has no case here.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // There are exactly 50 cases, one for each id from 1 to 50, listed in constant order. The
    // order carries no meaning; only the pairing of constant, tag literal and class matters.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACCOUNTINFO: {
        // The literal is the receiver of equals, so a tag of any non-String type fails the
        // comparison instead of causing a ClassCastException. The string must match in full,
        // including the trailing _0; a tag of "layout/activity_account_info" without that suffix
        // falls through to the throw below.
        if ("layout/activity_account_info_0".equals(tag)) {
          return new AccountInfoBindingImpl(component, view);
        }
        // Reaching this line means the layout id is registered but the view's tag belongs to
        // another layout or holds some other value. String concatenation calls the tag's toString,
        // so the message shows what was actually received.
        throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADVANCESEARCH: {
        if ("layout/activity_advance_search_0".equals(tag)) {
          return new AdvancedSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_advance_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCART: {
        if ("layout/activity_cart_0".equals(tag)) {
          // activity_cart is bound with CartDetailsBindingImpl. The binding class names do not follow
          // the layout names, so a rename on either side has to be updated in this case by hand.
          return new CartDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
      }
      // CheckoutActivityBinding lacks the Impl suffix yet is built the same way; any class placed
      // in a case must offer a constructor taking a DataBindingComponent and a View.
      case  LAYOUT_ACTIVITYCHECKOUT: {
        if ("layout/activity_checkout_0".equals(tag)) {
          return new CheckoutActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCMSPAGEDETAILS: {
        if ("layout/activity_cmspage_details_0".equals(tag)) {
          return new CmsPageBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cmspage_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEACCOUNT: {
        if ("layout/activity_create_account_0".equals(tag)) {
          return new CreateAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + tag);
      }
      // activity_customer_dashboard, id 7, builds CustomerProfileBindingImpl; here too the class
      // name does not follow the layout name, so search by case and not by class name.
      case  LAYOUT_ACTIVITYCUSTOMERDASHBOARD: {
        if ("layout/activity_customer_dashboard_0".equals(tag)) {
          return new CustomerProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLSCREENIMAGESCROLL: {
        if ("layout/activity_full_screen_image_scroll_0".equals(tag)) {
          return new ProductImagePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_full_screen_image_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new HomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLINKEDINLOGIN: {
        if ("layout/activity_linkedin_login_0".equals(tag)) {
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_linkedin_login is invalid. Received: " + tag);
      }
      // Traced case: activity_login has id 11, (11 - 1) / 50 = 0 routes it here, and only the tag
      // "layout/activity_login_0" yields a SignInBinding; any other tag throws with activity_login
      // named in the message.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new SignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYDOWNLOADABLEPRODUCTS: {
        if ("layout/activity_my_downloadable_products_0".equals(tag)) {
          return new DownloadableListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_downloadable_products is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWADDRESS: {
        if ("layout/activity_new_address_0".equals(tag)) {
          return new AddressFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWPRODUCT: {
        if ("layout/activity_new_product_0".equals(tag)) {
          return new ViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new NotificationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFLINECART: {
        if ("layout/activity_offline_cart_0".equals(tag)) {
          return new OfflineCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new OrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      // activity_order_placed, id 18, builds OrderSuccessFragmentBinding even though the layout is
      // an activity layout; the case, not the name, decides.
      case  LAYOUT_ACTIVITYORDERPLACED: {
        if ("layout/activity_order_placed_0".equals(tag)) {
          return new OrderSuccessFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_placed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERNOTIFICATION: {
        if ("layout/activity_other_notification_0".equals(tag)) {
          return new NotificationContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCT: {
        if ("layout/activity_product_0".equals(tag)) {
          return new ProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTCATALOG: {
        if ("layout/activity_product_catalog_0".equals(tag)) {
          return new CatalogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEW: {
        if ("layout/activity_review_0".equals(tag)) {
          return new ReviewDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHTERMS: {
        if ("layout/activity_search_terms_0".equals(tag)) {
          return new SearchTermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNINORSIGNUP: {
        if ("layout/activity_sign_in_or_sign_up_0".equals(tag)) {
          return new TabsViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_in_or_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new CoordinatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBCATEGORY: {
        if ("layout/activity_sub_category_0".equals(tag)) {
          return new RecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWISHLIST: {
        if ("layout/activity_wishlist_0".equals(tag)) {
          return new WishlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wishlist is invalid. Received: " + tag);
      }
      // The error message names the layout, not the binding class, so a failure reported for
      // bottom_sheet_cart_proceed_to_checkout comes from this case, which builds
      // CategoryItemBindingImpl.
      case  LAYOUT_BOTTOMSHEETCARTPROCEEDTOCHECKOUT: {
        if ("layout/bottom_sheet_cart_proceed_to_checkout_0".equals(tag)) {
          return new CategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_cart_proceed_to_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETMAP: {
        if ("layout/bottom_sheet_map_0".equals(tag)) {
          return new FabCoordinatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_map is invalid. Received: " + tag);
      }
      case  LAYOUT_BUNDLEOPTIONDROPDOWNLAYOUT: {
        if ("layout/bundle_option_drop_down_layout_0".equals(tag)) {
          return new BundleOptionQtyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bundle_option_drop_down_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BUNDLEOPTIONRADIOLAYOUT: {
        if ("layout/bundle_option_radio_layout_0".equals(tag)) {
          return new RadioGroupBundleOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bundle_option_radio_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMNAVENDHEADERLOGGEDIN: {
        if ("layout/custom_nav_end_header_loggedin_0".equals(tag)) {
          return new NavDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_nav_end_header_loggedin is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMNAVENDHEADERLOGGEDOUT: {
        if ("layout/custom_nav_end_header_loggedout_0".equals(tag)) {
          return new NavAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_nav_end_header_loggedout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTFILTERBY: {
        if ("layout/dialog_fragment_filter_by_0".equals(tag)) {
          return new FilterBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_filter_by is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTFORGOTPASSWORD: {
        if ("layout/dialog_fragment_forgot_password_0".equals(tag)) {
          return new ForgetPasswordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTSORTBY: {
        if ("layout/dialog_fragment_sort_by_0".equals(tag)) {
          return new SortNyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_sort_by is invalid. Received: " + tag);
      }
      case  LAYOUT_EACHCARTITEMMESSAGELAYOUT: {
        if ("layout/each_cart_item_message_layout_0".equals(tag)) {
          return new ItemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for each_cart_item_message_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FINGERPRINTLOGINLAYOUT: {
        if ("layout/fingerprint_login_layout_0".equals(tag)) {
          return new FingerprintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fingerprint_login_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBILLINGSHIPPING: {
        if ("layout/fragment_billing_shipping_0".equals(tag)) {
          return new BillingShippingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_billing_shipping is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERASEARCHCHOICEDIALOG: {
        if ("layout/fragment_camera_search_choice_dialog_0".equals(tag)) {
          return new CategoryCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera_search_choice_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDADDRESS: {
        if ("layout/fragment_dashboard_address_0".equals(tag)) {
          return new AddressBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_address is invalid. Received: " + tag);
      }
      // fragment_empty, id 42, still goes through the full tag check before ActionBindingImpl is
      // built; a view of this layout without a tag is rejected earlier in getDataBinder.
      case  LAYOUT_FRAGMENTEMPTY: {
        if ("layout/fragment_empty_0".equals(tag)) {
          return new ActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERADDRESS: {
        if ("layout/fragment_order_address_0".equals(tag)) {
          return new OrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERREVIEW: {
        if ("layout/fragment_order_review_0".equals(tag)) {
          return new OrderReviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTMETHOD: {
        if ("layout/fragment_payment_method_0".equals(tag)) {
          return new ShippingMethodPaymentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTADDITIONALINFORMATION: {
        if ("layout/fragment_product_additional_information_0".equals(tag)) {
          return new TableLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_additional_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTCREATEREVIEW: {
        if ("layout/fragment_product_create_review_0".equals(tag)) {
          return new CreateReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_create_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDESCRIPTION: {
        if ("layout/fragment_product_description_0".equals(tag)) {
          return new DescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_description is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTREVIEWS: {
        if ("layout/fragment_product_reviews_0".equals(tag)) {
          return new ListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_reviews is invalid. Received: " + tag);
      }
      // Last case of the first block, id 50. A layout given id 51 or higher belongs in
      // internalGetViewDataBinding1, not after this case.
      case  LAYOUT_FRAGMENTREVIEWADDRESS: {
        if ("layout/fragment_review_address_0".equals(tag)) {
          return new ReviewListItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review_address is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above. Through getDataBinder that does not happen with
    // the current ids, since every id from 1 to 50 has a case and nothing else is routed here; if
    // it did, getDataBinder would pass the null straight back to its caller.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for the second block: ids 51 to 94, reached when
   * (id - 1) / 50 == 1. It holds 44 cases, one per id. The block has room for ids up to 100; id
   * 101 would be routed to a third block that getDataBinder does not have.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51: (51 - 1) / 50 = 1, the smallest id routed to this method.
      case  LAYOUT_FRAGMENTSHIPPINGMETHOD: {
        if ("layout/fragment_shipping_method_0".equals(tag)) {
          return new ShippingMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shipping_method is invalid. Received: " + tag);
      }
      case  LAYOUT_GDPRTERMSCONDITIONSWEBVIEWDIALOGFRAGMENT: {
        if ("layout/gdpr_terms_conditions_webview_dialog_fragment_0".equals(tag)) {
          return new WebViewDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gdpr_terms_conditions_webview_dialog_fragment is invalid. Received: " + tag);
      }
      // Full path for this layout: the tag "layout/item_cart_0" maps through InnerLayoutIdLookup
      // to R.layout.item_cart, INTERNAL_LAYOUT_ID_LOOKUP turns that into 53, (53 - 1) / 50 = 1
      // selects this method, and this case builds a CartItemBindingImpl.
      case  LAYOUT_ITEMCART: {
        if ("layout/item_cart_0".equals(tag)) {
          return new CartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATALOGPRODUCTGRID: {
        if ("layout/item_catalog_product_grid_0".equals(tag)) {
          return new ProductWishlistItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_product_grid is invalid. Received: " + tag);
      }
      // The grid and list product layouts build different classes, ProductWishlistItemBinding
      // above and ProductItemBinding2 here. A view inflated from one of them cannot be bound as
      // the other, because its tag fails the other case's comparison.
      case  LAYOUT_ITEMCATALOGPRODUCTLIST: {
        if ("layout/item_catalog_product_list_0".equals(tag)) {
          return new ProductItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATALOGSELECTEDFILTER: {
        if ("layout/item_catalog_selected_filter_0".equals(tag)) {
          return new ClearFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_catalog_selected_filter is invalid. Received: " + tag);
      }
      // The two shipping method layouts have separate classes: fragment_shipping_method builds
      // ShippingMethodBindingImpl, while this item layout builds ShippingMethodBindingImpl2. Only
      // the suffix tells the two classes apart, so read the case before choosing one.
      case  LAYOUT_ITEMCHECKOUTSHIPPINGMETHOD: {
        if ("layout/item_checkout_shipping_method_0".equals(tag)) {
          return new ShippingMethodBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checkout_shipping_method is invalid. Received: " + tag);
      }
      // Same pattern for CMS pages: this item layout builds CmsPageBindingImpl, while
      // activity_cmspage_details in the first block builds CmsPageBindingImpl2.
      case  LAYOUT_ITEMCMSPAGELINK: {
        if ("layout/item_cms_page_link_0".equals(tag)) {
          return new CmsPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cms_page_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCRITERIADATA: {
        if ("layout/item_criteria_data_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_criteria_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDASHBOARDADDRESS: {
        if ("layout/item_dashboard_address_0".equals(tag)) {
          return new BillingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dashboard_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWEREND: {
        if ("layout/item_drawer_end_0".equals(tag)) {
          return new NavDrawerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_end is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWERENDHEADER: {
        if ("layout/item_drawer_end_header_0".equals(tag)) {
          return new NavDrawerItemTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_end_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWERSTARTCATEGORY: {
        if ("layout/item_drawer_start_category_0".equals(tag)) {
          return new CategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_start_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWERSTARTSEARCH: {
        if ("layout/item_drawer_start_search_0".equals(tag)) {
          return new NavDrawerSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_start_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWERSTARTSTORE: {
        if ("layout/item_drawer_start_store_0".equals(tag)) {
          return new StoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_start_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWERSTARTSTOREVIEW: {
        if ("layout/item_drawer_start_store_view_0".equals(tag)) {
          return new StoreSelectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_start_store_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWERSTARTSUBCATEGORY: {
        if ("layout/item_drawer_start_subcategory_0".equals(tag)) {
          return new SubCategoryItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_start_subcategory is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEATUREDCATEGORY: {
        if ("layout/item_featured_category_0".equals(tag)) {
          return new FeaturedCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_featured_category is invalid. Received: " + tag);
      }
      // item_hot_deals, id 69, builds ProductItemBindingImpl, a different class from
      // ProductItemBinding2, which item_catalog_product_list uses.
      case  LAYOUT_ITEMHOTDEALS: {
        if ("layout/item_hot_deals_0".equals(tag)) {
          return new ProductItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_deals is invalid. Received: " + tag);
      }
      // item_marketplace builds NavDrawerItemBinding3, while item_drawer_end builds
      // NavDrawerItemBinding; each class is tied to its layout only through this switch.
      case  LAYOUT_ITEMMARKETPLACE: {
        if ("layout/item_marketplace_0".equals(tag)) {
          return new NavDrawerItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_marketplace is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYDOWNLOADS: {
        if ("layout/item_my_downloads_0".equals(tag)) {
          return new DownloadItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_downloads is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWADDRESSSTREET: {
        if ("layout/item_new_address_street_0".equals(tag)) {
          return new StreetAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_address_street is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONLIST: {
        if ("layout/item_notification_list_0".equals(tag)) {
          return new NotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFLINECART: {
        if ("layout/item_offline_cart_0".equals(tag)) {
          return new OfflineCartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offline_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new OrderItemRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERPRODUCTINFO: {
        if ("layout/item_order_product_info_0".equals(tag)) {
          return new OrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERREVIEWPRODUCT: {
        if ("layout/item_order_review_product_0".equals(tag)) {
          return new OrderReviewItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_review_product is invalid. Received: " + tag);
      }
      // item_product_additional_info has id 78, and (78 - 1) / 50 = 1 keeps it here; its case
      // builds ItemTotalRowBinding.
      case  LAYOUT_ITEMPRODUCTADDITIONALINFO: {
        if ("layout/item_product_additional_info_0".equals(tag)) {
          return new ItemTotalRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_additional_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTCREATEREVIEWRATING: {
        if ("layout/item_product_create_review_rating_0".equals(tag)) {
          return new RatingFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_create_review_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTGRIDVIEW: {
        if ("layout/item_product_grid_view_0".equals(tag)) {
          return new ProductPriceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_grid_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTREVIEW: {
        if ("layout/item_product_review_0".equals(tag)) {
          return new ProductReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTSMALLIMAGEVIEW: {
        if ("layout/item_product_small_image_view_0".equals(tag)) {
          return new ImageUrlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_small_image_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEW: {
        if ("layout/item_review_0".equals(tag)) {
          return new ReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
      }
      // item_review_rating builds RatingBindingImpl, while item_product_create_review_rating
      // builds RatingFormBindingImpl. The two tags differ, so each view is checked against its own
      // layout only.
      case  LAYOUT_ITEMREVIEWRATING: {
        if ("layout/item_review_rating_0".equals(tag)) {
          return new RatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSUGGESTIONPRODUCT: {
        if ("layout/item_search_suggestion_product_0".equals(tag)) {
          return new SuggestionProductBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_suggestion_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSUGGESTIONTAGS: {
        if ("layout/item_search_suggestion_tags_0".equals(tag)) {
          return new SuggestionTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_suggestion_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHTERM: {
        if ("layout/item_search_term_0".equals(tag)) {
          return new TermItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_term is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBCATEGORYCHILD: {
        if ("layout/item_subcategory_child_0".equals(tag)) {
          return new ClickableSubCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subcategory_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBCATEGORYPARENT: {
        if ("layout/item_subcategory_parent_0".equals(tag)) {
          return new SubCategoryTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subcategory_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIERPRICE: {
        if ("layout/item_tier_price_0".equals(tag)) {
          return new TierPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tier_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWPAGERHOMEBANNER: {
        if ("layout/item_view_pager_home_banner_0".equals(tag)) {
          return new BannerImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_pager_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWPAGERPRODUCTBANNER: {
        if ("layout/item_view_pager_product_banner_0".equals(tag)) {
          return new ProductImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_pager_product_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWISHLIST: {
        if ("layout/item_wishlist_0".equals(tag)) {
          return new WishlistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wishlist is invalid. Received: " + tag);
      }
      // Last case, id 94: (94 - 1) / 50 = 1, the highest id this method receives.
      case  LAYOUT_MATERIALSEARCHVIEW: {
        if ("layout/material_search_view_0".equals(tag)) {
          return new SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for material_search_view is invalid. Received: " + tag);
      }
    }
    // Same as the end of internalGetViewDataBinding0, here for any id outside 51 to 94; with the
    // current ids, getDataBinder never routes such an id here.
    return null;
  }

  /**
   * Entry point for a binding with a single root view. It converts the layout id, requires the
   * view to carry a tag, and dispatches by block. The caller can tell the outcomes apart: null
   * means the layout id is not registered here, while an exception means the layout is registered
   * but the view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key never put, so an unregistered layoutId becomes 0
    // instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the registered ids 1 to 94 pass. An unknown layout skips the tag read entirely and
    // drops to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the switch method compares and reports the same
      // object that passed the null check.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected before dispatch with a plain RuntimeException. This is distinct
        // from the IllegalArgumentException the cases throw for a tag that is present but does not
        // match.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 internal ids per lookup method
      switch((localizedLayoutId-1)/50) {
        // Ids 1 to 50: (1 - 1) / 50 = 0 up to (50 - 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 94: (51 - 1) / 50 = 1 up to (94 - 1) / 50 = 1. Any quotient other than 0 or 1
        // leaves the switch and reaches the return null below.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned directly for unregistered layouts; for registered ones, a null can come only from a
    // switch method that found no case.
    return null;
  }

  /**
   * Variant for a binding spread over several root views. A null or empty array returns null at
   * once. For a registered layout only views[0] is inspected, and a missing tag there throws.
   * After that check the method returns null for every layout, since it builds no binding itself.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length test comes before any indexing, so views[0] below never reads an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 marks a layout id not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags on any other views in the array are never
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by every call that neither returned early for a null or empty array nor threw for a
    // missing tag.
    return null;
  }

  /**
   * Converts a layout tag string into its R.layout resource id, the reverse of the tag checks in
   * the switch methods, and the result can be passed to getDataBinder as the layoutId. Both a null
   * tag and an unknown tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also come back null, but returning here first means a null tag never
    // triggers initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs InnerLayoutIdLookup's static block, which fills all 94 entries.
    // The JVM runs that block once even when several threads arrive together, and later calls only
    // read the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so a missing key yields 0 instead of a
    // NullPointerException. For example, "layout/item_cart_0" gives R.layout.item_cart, while
    // "layout/item_cart" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding field id into its name through InnerBrLookup. Only id 0 is registered, mapping
   * to "_all". SparseArray.get returns null for any other key, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup; its single entry is then read without further
    // setup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one is paired with: one new instance of the base adapters
   * mapper from the androidx data binding library, in a list sized for that one entry. Each call
   * builds a new list and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this class, so the bare name would refer to this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a static nested class, its static block runs only when
   * sKeys is first read, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so convertBrIdToString returns "_all" for 0 and null for every other
      // id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id table, filled on the first read from getLayoutId. Its keys
   * must match the literals compared in the switch methods character for character. Otherwise
   * getLayoutId would return an id whose case then rejects the same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 94 for 94 entries; HashMap rounds it up to a table of 128, whose default threshold
     * of 96 holds every entry without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(94);

    static {
      // Each key is the exact tag a root view of that layout carries, _0 suffix included, and each
      // value is the resource id getDataBinder expects. Passing getLayoutId(tag) as the layoutId
      // therefore reaches the one case that accepts that same tag.
      sKeys.put("layout/activity_account_info_0", R.layout.activity_account_info);
      sKeys.put("layout/activity_advance_search_0", R.layout.activity_advance_search);
      sKeys.put("layout/activity_cart_0", R.layout.activity_cart);
      sKeys.put("layout/activity_checkout_0", R.layout.activity_checkout);
      sKeys.put("layout/activity_cmspage_details_0", R.layout.activity_cmspage_details);
      sKeys.put("layout/activity_create_account_0", R.layout.activity_create_account);
      sKeys.put("layout/activity_customer_dashboard_0", R.layout.activity_customer_dashboard);
      sKeys.put("layout/activity_full_screen_image_scroll_0", R.layout.activity_full_screen_image_scroll);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_linkedin_login_0", R.layout.activity_linkedin_login);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_my_downloadable_products_0", R.layout.activity_my_downloadable_products);
      sKeys.put("layout/activity_new_address_0", R.layout.activity_new_address);
      sKeys.put("layout/activity_new_product_0", R.layout.activity_new_product);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_offline_cart_0", R.layout.activity_offline_cart);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_placed_0", R.layout.activity_order_placed);
      sKeys.put("layout/activity_other_notification_0", R.layout.activity_other_notification);
      sKeys.put("layout/activity_product_0", R.layout.activity_product);
      sKeys.put("layout/activity_product_catalog_0", R.layout.activity_product_catalog);
      sKeys.put("layout/activity_review_0", R.layout.activity_review);
      sKeys.put("layout/activity_search_terms_0", R.layout.activity_search_terms);
      sKeys.put("layout/activity_sign_in_or_sign_up_0", R.layout.activity_sign_in_or_sign_up);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/activity_sub_category_0", R.layout.activity_sub_category);
      sKeys.put("layout/activity_wishlist_0", R.layout.activity_wishlist);
      sKeys.put("layout/bottom_sheet_cart_proceed_to_checkout_0", R.layout.bottom_sheet_cart_proceed_to_checkout);
      sKeys.put("layout/bottom_sheet_map_0", R.layout.bottom_sheet_map);
      sKeys.put("layout/bundle_option_drop_down_layout_0", R.layout.bundle_option_drop_down_layout);
      sKeys.put("layout/bundle_option_radio_layout_0", R.layout.bundle_option_radio_layout);
      sKeys.put("layout/custom_nav_end_header_loggedin_0", R.layout.custom_nav_end_header_loggedin);
      sKeys.put("layout/custom_nav_end_header_loggedout_0", R.layout.custom_nav_end_header_loggedout);
      sKeys.put("layout/dialog_fragment_filter_by_0", R.layout.dialog_fragment_filter_by);
      sKeys.put("layout/dialog_fragment_forgot_password_0", R.layout.dialog_fragment_forgot_password);
      sKeys.put("layout/dialog_fragment_sort_by_0", R.layout.dialog_fragment_sort_by);
      sKeys.put("layout/each_cart_item_message_layout_0", R.layout.each_cart_item_message_layout);
      sKeys.put("layout/fingerprint_login_layout_0", R.layout.fingerprint_login_layout);
      sKeys.put("layout/fragment_billing_shipping_0", R.layout.fragment_billing_shipping);
      sKeys.put("layout/fragment_camera_search_choice_dialog_0", R.layout.fragment_camera_search_choice_dialog);
      sKeys.put("layout/fragment_dashboard_address_0", R.layout.fragment_dashboard_address);
      sKeys.put("layout/fragment_empty_0", R.layout.fragment_empty);
      sKeys.put("layout/fragment_order_address_0", R.layout.fragment_order_address);
      sKeys.put("layout/fragment_order_review_0", R.layout.fragment_order_review);
      sKeys.put("layout/fragment_payment_method_0", R.layout.fragment_payment_method);
      sKeys.put("layout/fragment_product_additional_information_0", R.layout.fragment_product_additional_information);
      sKeys.put("layout/fragment_product_create_review_0", R.layout.fragment_product_create_review);
      sKeys.put("layout/fragment_product_description_0", R.layout.fragment_product_description);
      sKeys.put("layout/fragment_product_reviews_0", R.layout.fragment_product_reviews);
      sKeys.put("layout/fragment_review_address_0", R.layout.fragment_review_address);
      sKeys.put("layout/fragment_shipping_method_0", R.layout.fragment_shipping_method);
      sKeys.put("layout/gdpr_terms_conditions_webview_dialog_fragment_0", R.layout.gdpr_terms_conditions_webview_dialog_fragment);
      sKeys.put("layout/item_cart_0", R.layout.item_cart);
      sKeys.put("layout/item_catalog_product_grid_0", R.layout.item_catalog_product_grid);
      sKeys.put("layout/item_catalog_product_list_0", R.layout.item_catalog_product_list);
      sKeys.put("layout/item_catalog_selected_filter_0", R.layout.item_catalog_selected_filter);
      sKeys.put("layout/item_checkout_shipping_method_0", R.layout.item_checkout_shipping_method);
      sKeys.put("layout/item_cms_page_link_0", R.layout.item_cms_page_link);
      sKeys.put("layout/item_criteria_data_0", R.layout.item_criteria_data);
      sKeys.put("layout/item_dashboard_address_0", R.layout.item_dashboard_address);
      sKeys.put("layout/item_drawer_end_0", R.layout.item_drawer_end);
      sKeys.put("layout/item_drawer_end_header_0", R.layout.item_drawer_end_header);
      sKeys.put("layout/item_drawer_start_category_0", R.layout.item_drawer_start_category);
      sKeys.put("layout/item_drawer_start_search_0", R.layout.item_drawer_start_search);
      sKeys.put("layout/item_drawer_start_store_0", R.layout.item_drawer_start_store);
      sKeys.put("layout/item_drawer_start_store_view_0", R.layout.item_drawer_start_store_view);
      sKeys.put("layout/item_drawer_start_subcategory_0", R.layout.item_drawer_start_subcategory);
      sKeys.put("layout/item_featured_category_0", R.layout.item_featured_category);
      sKeys.put("layout/item_hot_deals_0", R.layout.item_hot_deals);
      sKeys.put("layout/item_marketplace_0", R.layout.item_marketplace);
      sKeys.put("layout/item_my_downloads_0", R.layout.item_my_downloads);
      sKeys.put("layout/item_new_address_street_0", R.layout.item_new_address_street);
      sKeys.put("layout/item_notification_list_0", R.layout.item_notification_list);
      sKeys.put("layout/item_offline_cart_0", R.layout.item_offline_cart);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_order_product_info_0", R.layout.item_order_product_info);
      sKeys.put("layout/item_order_review_product_0", R.layout.item_order_review_product);
      sKeys.put("layout/item_product_additional_info_0", R.layout.item_product_additional_info);
      sKeys.put("layout/item_product_create_review_rating_0", R.layout.item_product_create_review_rating);
      sKeys.put("layout/item_product_grid_view_0", R.layout.item_product_grid_view);
      sKeys.put("layout/item_product_review_0", R.layout.item_product_review);
      sKeys.put("layout/item_product_small_image_view_0", R.layout.item_product_small_image_view);
      sKeys.put("layout/item_review_0", R.layout.item_review);
      sKeys.put("layout/item_review_rating_0", R.layout.item_review_rating);
      sKeys.put("layout/item_search_suggestion_product_0", R.layout.item_search_suggestion_product);
      sKeys.put("layout/item_search_suggestion_tags_0", R.layout.item_search_suggestion_tags);
      sKeys.put("layout/item_search_term_0", R.layout.item_search_term);
      sKeys.put("layout/item_subcategory_child_0", R.layout.item_subcategory_child);
      sKeys.put("layout/item_subcategory_parent_0", R.layout.item_subcategory_parent);
      sKeys.put("layout/item_tier_price_0", R.layout.item_tier_price);
      sKeys.put("layout/item_view_pager_home_banner_0", R.layout.item_view_pager_home_banner);
      sKeys.put("layout/item_view_pager_product_banner_0", R.layout.item_view_pager_product_banner);
      sKeys.put("layout/item_wishlist_0", R.layout.item_wishlist);
      // Last of 94 entries, one for each internal id. A layout added to the classes above needs
      // its tag here too, or getLayoutId returns 0 for it.
      sKeys.put("layout/material_search_view_0", R.layout.material_search_view);
    }
  }
}
