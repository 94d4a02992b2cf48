package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the home page response data.
 **/
public class HomePageResponseData implements Parcelable {

    /**
     * Starts as an empty list, but the Parcel constructor replaces it, and a list parceled as null
     * reads back null. Callers should still check for null.
     */
    @SerializedName("bannerImages")
    @Expose
    private List<BannerImage> bannerImages = new ArrayList<>();
    @SerializedName("featuredCategories")
    @Expose
    private List<FeaturedCategory> featuredCategories = new ArrayList<>();
    /**
     * Stays null when the JSON lacks the key. The getters hand back the internal lists directly,
     * so changes made through them affect this object.
     */
    @SerializedName("featuredProducts")
    @Expose
    private ArrayList<ProductData> featuredProductDatas = null;
    @SerializedName("newProducts")
    @Expose
    private ArrayList<ProductData> newProducts = null;
    @SerializedName("hotDeals")
    @Expose
    private ArrayList<ProductData> hotDeals = null;
    @SerializedName("categoryImages")
    @Expose
    private List<CategoriesImageData> categoryImages = null;
    @SerializedName("cmsData")
    @Expose
    private List<CMSPageData> cmsData = null;
    @SerializedName("storeData")
    @Expose
    private List<StoreData> storeData = null;
    /**
     * Declaration order here differs from the Parcel order. The constructor and writeToParcel
     * define the wire order and must agree with each other, not with this list.
     */
    @SerializedName("authKey")
    @Expose
    private String authKey;
    @SerializedName("responseCode")
    @Expose
    private int responseCode;
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * May be null. It is parceled with writeParcelable, which stores the class name and accepts
     * null.
     */
    @SerializedName("categories")
    @Expose
    private DefaultCategoryData categories;
    @SerializedName("customerBannerImage")
    @Expose
    private String customerBannerImage;
    @SerializedName("customerProfileImage")
    @Expose
    private String customerProfileImage;
    @SerializedName("storeId")
    @Expose
    private int storeId;
    @SerializedName("versionCode")
    @Expose
    private int versionCode;
    @SerializedName("cartCount")
    @Expose
    private int cartCount;
    @SerializedName("themeCode")
    @Expose
    private String themeCode;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("customerEmail")
    @Expose
    private String customerEmail;
    @SerializedName("productId")
    @Expose
    private int productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("categoryId")
    @Expose
    private int categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("minQueryLength")
    @Expose
    private int minQueryLength;
    @SerializedName("isMobileLoginEnable")
    @Expose
    private boolean isMobileLoginEnable;
    @SerializedName("gdprEnable")
    @Expose
    private boolean gdprEnable;
    @SerializedName("gdprNotificationInfoEnable")
    @Expose
    private boolean gdprNotificationInfoEnable;
    @SerializedName("gdprNotificationInfoData")
    @Expose
    private String gdprNotificationInfoData;
    @SerializedName("customerBannerDominantColor")
    @Expose
    private String customerBannerDominantColor;
    @SerializedName("customerProfileDominantColor")
    @Expose
    private String customerProfileDominantColor;

    /**
     * Each read must have the same type and position as its write in writeToParcel. Inserting a
     * field on one side only would make every later field read from the wrong bytes.
     */
    protected HomePageResponseData(Parcel in) {

        this.authKey = in.readString();
        this.responseCode = in.readInt();
        // Booleans travel as one byte: written as 1 or 0. Any nonzero byte reads back as true.
        this.success = in.readByte() != 0;
        this.message = in.readString();
        // The class loader lets readParcelable resolve the class name stored at write time to
        // DefaultCategoryData and its CREATOR.
        this.categories = in.readParcelable(DefaultCategoryData.class.getClassLoader());
        this.bannerImages = in.createTypedArrayList(BannerImage.CREATOR);
        this.featuredCategories = in.createTypedArrayList(FeaturedCategory.CREATOR);
        // featuredProducts, newProducts and hotDeals share ProductData.CREATOR. Only their fixed
        // relative order keeps the three lists apart.
        this.featuredProductDatas = in.createTypedArrayList(ProductData.CREATOR);
        this.newProducts = in.createTypedArrayList(ProductData.CREATOR);
        this.hotDeals = in.createTypedArrayList(ProductData.CREATOR);
        this.categoryImages = in.createTypedArrayList(CategoriesImageData.CREATOR);
        this.customerBannerImage = in.readString();
        this.customerProfileImage = in.readString();
        this.storeId = in.readInt();
        this.versionCode = in.readInt();
        this.cartCount = in.readInt();
        this.themeCode = in.readString();
        this.customerName = in.readString();
        this.customerEmail = in.readString();
        // cmsData and storeData are read here, after customerEmail, not where they are declared.
        // writeToParcel writes them at the same point.
        this.cmsData = in.createTypedArrayList(CMSPageData.CREATOR);
        this.storeData = in.createTypedArrayList(StoreData.CREATOR);
        this.productId = in.readInt();
        this.productName = in.readString();
        this.categoryId = in.readInt();
        this.categoryName = in.readString();
        this.minQueryLength = in.readInt();
        this.isMobileLoginEnable = in.readByte() != 0;
        this.gdprEnable = in.readByte() != 0;
        this.gdprNotificationInfoEnable = in.readByte() != 0;
        this.gdprNotificationInfoData = in.readString();
        this.customerBannerDominantColor = in.readString();
        this.customerProfileDominantColor = in.readString();
    }

    /**
     * Returns the banner images list.
     *
     * @return List of banner images
     */
    public List<BannerImage> getBannerImages() {
        return bannerImages;
    }

    /**
     * Sets the banner images list.
     *
     * @param bannerImages List of banner images
     */
    public void setBannerImages(List<BannerImage> bannerImages) {
        this.bannerImages = bannerImages;
    }

    /**
     * Returns a list of featured categories.
     *
     * @return List of featured categories
     */
    public List<FeaturedCategory> getFeaturedCategories() {
        return featuredCategories;
    }

    /**
     * Sets the list of featured categories
     *
     * @param featuredCategories List containing featured category with object to represent the category
     */
    public void setFeaturedCategories(List<FeaturedCategory> featuredCategories) {
        this.featuredCategories = featuredCategories;
    }

    /**
     * Returns a list of featured products.
     *
     * @return List of featuredProducts
     */
    public ArrayList<ProductData> getFeaturedProductDatas() {
        return featuredProductDatas;
    }

    /**
     * Sets the list of featured products.
     *
     * @param featuredProductDatas Featured products List object
     */
    public void setFeaturedProductDatas(ArrayList<ProductData> featuredProductDatas) {
        this.featuredProductDatas = featuredProductDatas;
    }

    /**
     * Returns a list of new products.
     *
     * @return List of newProducts object
     */
    public ArrayList<ProductData> getNewProducts() {
        return newProducts;
    }

    /**
     * Sets the list of new products.
     *
     * @param newProducts List of newProducts object
     */
    public void setNewProducts(ArrayList<ProductData> newProducts) {
        this.newProducts = newProducts;
    }

    /**
     * Returns list of all the hot deals that are listed.
     *
     * @return ArrayList containing product data and hot deals information
     */
    public ArrayList<ProductData> getHotDeals() {
        return hotDeals;
    }

    /**
     * Sets the list of hot deals.
     *
     * @param hotDeals List of hot deal products
     */
    public void setHotDeals(ArrayList<ProductData> hotDeals) {
        this.hotDeals = hotDeals;
    }

    /**
     * Returns a list of all the category images.
     *
     * @return list of categoryImages object
     */
    public List<CategoriesImageData> getCategoryImages() {
        return categoryImages;
    }

    /**
     * Sets a list of category images data.
     *
     * @param categoryImages List of images of the base category
     */
    public void setCategoryImages(List<CategoriesImageData> categoryImages) {
        this.categoryImages = categoryImages;
    }

    /**
     * Returns the default category with basic information
     *
     * @return Default category directory information
     */
    public DefaultCategoryData getDefaultCategory() {
        return categories;
    }

    /**
     * Sets the default category.
     *
     * @param categories Object categories data
     */
    public void setDefaultCategory(DefaultCategoryData categories) {
        this.categories = categories;
    }

    /**
     * Returns the list of CMS pages.
     *
     * @return List containing the CMS page data
     */
    public List<CMSPageData> getCmsData() {
        return cmsData;
    }

    /**
     * Sets the list of CMS pages.
     *
     * @param cmsData CMS page data
     */
    public void setCmsData(List<CMSPageData> cmsData) {
        this.cmsData = cmsData;
    }

    /**
     * Returns the authentication key.
     *
     * @return Authentication key
     */
    public String getAuthKey() {
        return authKey;
    }

    /**
     * Sets the authentication key.
     *
     * @param authKey Authentication key
     */
    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    /**
     * Returns the response code of the application
     *
     * @return Returns the response code generated from the server
     */
    public Integer getResponseCode() {
        // Autoboxed from the primitive field, so never null. If the JSON omits the key, the value
        // is 0.
        return responseCode;
    }

    /**
     * Sets the response code.
     *
     * @param responseCode Generated response code from the server
     */
    public void setResponseCode(Integer responseCode) {
        // Unboxes into the primitive field, so a null argument throws NullPointerException.
        this.responseCode = responseCode;
    }

    /**
     * Returns the response status.
     *
     * @return The operation status as true or false
     */
    public boolean getSuccess() {
        return success;
    }

    /**
     * Stores the status that getSuccess returns. It is parceled as a single byte.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the response message generated form server.
     *
     * @return Has message parsed from the JSON object
     */
    public String getMessage() {
        return message;
    }

    /**
     * Set the response message generated form server.
     *
     * @param message Response message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the customer banner image.
     *
     * @return Customer banner image URL
     */
    public String getCustomerBannerImage() {
        return customerBannerImage;
    }

    /**
     * Sets the customer banner images
     *
     * @param customerBannerImage customer banner image URL
     */
    public void setCustomerBannerImage(String customerBannerImage) {
        this.customerBannerImage = customerBannerImage;
    }

    /**
     * Get the current store ID.
     *
     * @return Store ID
     */
    public int getStoreId() {
        return storeId;
    }

    /**
     * Set the store ID.
     *
     * @param storeId Customer Store ID
     */
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * Returns the version code.
     *
     * @return Version code
     */
    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Set the version code.
     *
     * @param versionCode Version code
     */
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Returns the number of items in cart
     *
     * @return Cart Count attribute
     */
    public int getCartCount() {
        return cartCount;
    }

    /**
     * Adds the current cart count of the user
     *
     * @param cartCount No of products in the user cart
     */
    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    /**
     * Returns the URL of the customer profile image.
     *
     * @return Customer Profile Image URL
     */
    public String getCustomerProfileImage() {
        return customerProfileImage;
    }

    /**
     * Sets the customer profile image URL
     *
     * @param customerProfileImage Customer profile image
     */
    public void setCustomerProfileImage(String customerProfileImage) {
        this.customerProfileImage = customerProfileImage;
    }

    /**
     * Returns the theme code.
     *
     * @return Theme code
     */
    public String getThemeCode() {
        return themeCode;
    }

    /**
     * Sets the theme code.
     *
     * @param themeCode Theme code in String format.
     */
    public void setThemeCode(String themeCode) {
        this.themeCode = themeCode;
    }

    /**
     * returns the customer name.
     *
     * @return user name
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * Set the customer name
     *
     * @param customerName Name of the user
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * return the user email address.
     *
     * @return User email address
     */
    public String getCustomerEmail() {
        return customerEmail;
    }

    /**
     * Set the email address of the user.
     *
     * @param customerEmail User email Address
     */
    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }


    /**
     * Returns the product id.
     *
     * @return product ID of entity
     */
    public int getProductId() {
        return productId;
    }

    /**
     * Sets the product id.
     *
     * @param productId Product ID
     */
    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Returns the product name.
     *
     * @return Product Name
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Set the product name to the product.
     *
     * @param productName Product name
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns the category id.
     *
     * @return Category id
     */
    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Set the category ID.
     *
     * @param categoryId Category id to set
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Returns the category name of the API request returned.
     *
     * @return Category Name
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Sets the category name.
     *
     * @param categoryName Category Name.
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Retrieve minimum query size for any type of query.
     *
     * @return Store minimum text query size to run a query
     */
    public int getMinQueryLength() {
        return minQueryLength;
    }

    /**
     * Sets the minimum query length.
     *
     * @param minQueryLength Minimum query length
     */
    public void setMinQueryLength(int minQueryLength) {
        this.minQueryLength = minQueryLength;
    }

    /**
     * Determines if stores can be displayed.
     *
     * @return Always true
     */
    public boolean canDisplayStores() {
        // Ignores storeData and every flag: always returns true, even when storeData is null or
        // empty.
        return true;
    }

    /**
     * Returns 'true' if mobile login is available.
     *
     * @return True if the mobile login is enabled for users
     */
    public boolean isMobileLoginEnable() {
        return isMobileLoginEnable;
    }

    /**
     * Accepts user's mobile login boolean
     *
     * @param isMobileLoginEnable Sets mobile login enable boolean value.
     */
    public void setMobileLoginEnable(boolean isMobileLoginEnable) {
        this.isMobileLoginEnable = isMobileLoginEnable;
    }

    /**
     * Returns 'true' if GDPR is enabled.
     *
     * @return True if GDPR is enabled
     */
    public boolean isGdprEnable() {
        return gdprEnable;
    }

    /**
     * Sets whether GDPR is enabled.
     *
     * @param gdprEnable GDPR enabled value
     */
    public void setGdprEnable(boolean gdprEnable) {
        this.gdprEnable = gdprEnable;
    }

    /**
     * Returns 'true' if GDPR notification info is enabled in the store.
     *
     * @return GDPR notification info enable
     */
    public boolean isGdprNotificationInfoEnable() {
        return gdprNotificationInfoEnable;
    }

    /**
     * Sets whether GDPR notification info is enabled.
     *
     * @param gdprNotificationInfoEnable GDPR notification info enable
     */
    public void setGdprNotificationInfoEnable(boolean gdprNotificationInfoEnable) {
        this.gdprNotificationInfoEnable = gdprNotificationInfoEnable;
    }

    /**
     * Returns the GDPR notification info data.
     *
     * @return GDPR notification info data
     */
    public String getGdprNotificationInfoData() {
        return gdprNotificationInfoData;
    }

    /**
     * Sets the GDPR notification info data.
     *
     * @param gdprNotificationInfoData GDPR notification info data
     */
    public void setGdprNotificationInfoData(String gdprNotificationInfoData) {
        this.gdprNotificationInfoData = gdprNotificationInfoData;
    }

    /**
     * Returns the list of available store data
     *
     * @return Array list of store data
     */
    public List<StoreData> getStoreData() {
        return storeData;
    }

    /**
     * Sets the store data of the list
     *
     * @param storeData Array list of store data
     */
    public void setStoreData(List<StoreData> storeData) {
        this.storeData = storeData;
    }

    /**
     * Gets the customer banner dominant color
     *
     * @return Customer account page banner dominant color.
     */
    public String getCustomerBannerDominantColor() {
        return customerBannerDominantColor;
    }

    /**
     * Sets customer banner dominant color, color code
     *
     * @param customerBannerDominantColor Customer banner dominant color code
     */
    public void setCustomerBannerDominantColor(String customerBannerDominantColor) {
        this.customerBannerDominantColor = customerBannerDominantColor;
    }

    /**
     * Gets the Customer profile dominant color
     *
     * @return Customer profile dominant color of the account
     */
    public String getCustomerProfileDominantColor() {
        return customerProfileDominantColor;
    }

    /**
     * SEts the color code of the customer profile dominant color.
     *
     * @param customerProfileDominantColor Customer profile dominant color.
     */
    public void setCustomerProfileDominantColor(String customerProfileDominantColor) {
        this.customerProfileDominantColor = customerProfileDominantColor;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The order below is the wire format. Keep it identical to the constructor, type for type.
        dest.writeString(authKey);
        dest.writeInt(responseCode);
        // Byte 1 or 0 here pairs with readByte() != 0 in the constructor. The same holds for the
        // three flags near the end.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(message);
        // flags are passed through so the nested category's writeToParcel sees the same write
        // context.
        dest.writeParcelable(categories, flags);
        // A null list is written with a -1 length and read back as null, not as an empty list.
        dest.writeTypedList(bannerImages);
        dest.writeTypedList(featuredCategories);
        dest.writeTypedList(featuredProductDatas);
        dest.writeTypedList(newProducts);
        dest.writeTypedList(hotDeals);
        dest.writeTypedList(categoryImages);
        dest.writeString(customerBannerImage);
        dest.writeString(customerProfileImage);
        dest.writeInt(this.storeId);
        dest.writeInt(this.versionCode);
        dest.writeInt(this.cartCount);
        dest.writeString(themeCode);
        dest.writeString(customerName);
        dest.writeString(customerEmail);
        // Written after customerEmail to match the constructor, not the field declarations.
        dest.writeTypedList(cmsData);
        dest.writeTypedList(storeData);
        dest.writeInt(this.productId);
        dest.writeString(this.productName);
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeInt(this.minQueryLength);
        dest.writeByte((byte) (isMobileLoginEnable ? 1 : 0));
        dest.writeByte((byte) (gdprEnable ? 1 : 0));
        dest.writeByte((byte) (gdprNotificationInfoEnable ? 1 : 0));
        dest.writeString(gdprNotificationInfoData);
        dest.writeString(customerBannerDominantColor);
        dest.writeString(customerProfileDominantColor);

    }

    /**
     * Must stay public, static and named CREATOR for Parcel to rebuild this class by reflection.
     */
    public static final Parcelable.Creator<HomePageResponseData> CREATOR = new Creator<HomePageResponseData>() {
        @Override
        public HomePageResponseData createFromParcel(Parcel source) {
            return new HomePageResponseData(source);
        }

        @Override
        public HomePageResponseData[] newArray(int size) {
            return new HomePageResponseData[size];
        }
    };
}
