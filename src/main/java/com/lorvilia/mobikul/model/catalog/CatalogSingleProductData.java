/*
 * Holds one product's details as parsed by Gson from the JSON keys named in each @SerializedName,
 * plus two values set on the client: the chosen quantity and a loading flag. Most members are
 * plain accessors. The logic sits in the price helpers, which branch on typeId "bundle" and on the
 * priceType and priceView strings to decide which prices and formatted strings apply. setQty
 * normalises text before storing it, and both setQty and setLoading call the inherited
 * notifyPropertyChanged with a fixed numeric id after storing the value. getQty repairs a null
 * quantity through setQty, so reading the quantity can also fire that notification.
 */
package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;
import com.lorvilia.mobikul.model.product.BundleOption;
import com.lorvilia.mobikul.model.product.ConfigurableData;
import com.lorvilia.mobikul.model.product.GroupedData;
import com.lorvilia.mobikul.model.product.ImageGalleryData;
import com.lorvilia.mobikul.model.product.Links;
import com.lorvilia.mobikul.model.product.PriceFormatData;
import com.lorvilia.mobikul.model.product.ProductCustomOption;
import com.lorvilia.mobikul.model.product.ProductRatingData;
import com.lorvilia.mobikul.model.product.ProductReviewData;
import com.lorvilia.mobikul.model.product.RatingFormData;
import com.lorvilia.mobikul.model.product.Samples;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("CanBeFinal")
public class CatalogSingleProductData extends BaseModel {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("shortDescription")
    private String shortDescription;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("price")
    private Double price;
    @Expose
    @SerializedName("specialPrice")
    private Double specialPrice;
    @Expose
    @SerializedName("minPrice")
    private Double minPrice;
    @Expose
    @SerializedName("maxPrice")
    private Double maxPrice;
    @Expose
    @SerializedName("finalPrice")
    private Double finalPrice;
    @Expose
    @SerializedName("msrp")
    private Double msrp;
    @Expose
    @SerializedName("formatedPrice")
    private String formatedPrice;
    @Expose
    @SerializedName("formatedSpecialPrice")
    private String formatedSpecialPrice;
    @Expose
    @SerializedName("formatedMinPrice")
    private String formatedMinPrice;
    @Expose
    @SerializedName("formatedMaxPrice")
    private String formatedMaxPrice;
    @Expose
    @SerializedName("formatedFinalPrice")
    private String formatedFinalPrice;
    @Expose
    @SerializedName("formatedMsrp")
    private String formatedMsrp;
    @Expose
    @SerializedName("priceType")
    private String priceType;
    @Expose
    @SerializedName("priceView")
    private String priceView;
    /**
     * hasSpecialPrice requires this to be true before a special price counts, whatever the prices
     * are.
     */
    @Expose
    @SerializedName("isInRange")
    private boolean isInRange;
    @Expose
    @SerializedName("msrpEnabled")
    private int msrpEnabled;
    @Expose
    @SerializedName("msrpDisplayActualPriceType")
    private int msrpDisplayActualPriceType;
    /**
     * The value "bundle" switches getFormatedSpecialPrice, hasMinPrice, hasPrice and
     * hasSpecialPrice to their bundle rules; any other value, or null, uses the general rules.
     */
    @Expose
    @SerializedName("typeId")
    private String typeId;
    @Expose
    @SerializedName("productUrl")
    private String productUrl;
    @Expose
    @SerializedName("sellerMaxDeliverableTime")
    private String sellerMaxDeliverableTime;
    @Expose
    @SerializedName("sellerDeliverableRadius")
    private String sellerDeliverableRadius;
    @Expose
    @SerializedName("sellerLocation")
    private String sellerLocation;
    @Expose
    @SerializedName("availability")
    private String availability;
    @Expose
    @SerializedName("isAvailable")
    private boolean isAvailable;
    @Expose
    @SerializedName("isInWishlist")
    private boolean isInWishlist;
    /**
     * Starts as an empty list, like additionalInformation and relatedProductListData, so callers
     * get an empty list rather than null when the response has no such key.
     */
    @Expose
    @SerializedName("imageGallery")
    private List<ImageGalleryData> imageGallery = new ArrayList<>();
    @Expose
    @SerializedName("additionalInformation")
    private List<AdditionalInformationData> additionalInformation = new ArrayList<>();
    /**
     * Starts empty so getRating can loop even when no ratings arrive. An empty list gives 0
     * there.
     */
    @Expose
    @SerializedName("ratingData")
    private ArrayList<ProductRatingData> ratingData = new ArrayList<>();
    @Expose
    @SerializedName("priceFormat")
    private PriceFormatData priceFormat;
    @Expose
    @SerializedName("samples")
    private Samples samples;
    @Expose
    @SerializedName("links")
    private Links links;
    /**
     * Unlike the lists above, reviewList, tierPrices, groupedData, bundleOptions and customOptions
     * start as null, so each stays null when the response omits its key and callers must check
     * before use.
     */
    @Expose
    @SerializedName("reviewList")
    private ArrayList<ProductReviewData> reviewList = null;
    @Expose
    @SerializedName("tierPrices")
    private List<String> tierPrices = null;
    /**
     * The JSON key is relatedProductList, while the field and its accessors carry a Data suffix.
     */
    @Expose
    @SerializedName("relatedProductList")
    private ArrayList<ProductData> relatedProductListData = new ArrayList<>();
    @Expose
    @SerializedName("groupedData")
    private List<GroupedData> groupedData = null;
    @Expose
    @SerializedName("bundleOptions")
    private List<BundleOption> bundleOptions = null;
    /**
     * Starts as an empty ConfigurableData, so hasAnyOptions can call getAttributes on it when the
     * response has no configurableData key.
     */
    @Expose
    @SerializedName("configurableData")
    private ConfigurableData configurableData = new ConfigurableData();
    @Expose
    @SerializedName("customOptions")
    private List<ProductCustomOption> customOptions = null;

    //GDPR
    @Expose
    @SerializedName("gdprEnable")
    private boolean gdprEnable;
    @Expose
    @SerializedName("gdprDisplayOnReviewPages")
    private boolean gdprDisplayOnReviewPages;
    @Expose
    @SerializedName("gdprReviewInformationData")
    private String gdprReviewInformationData;
    @Expose
    @SerializedName("ratingFormData")
    private ArrayList<RatingFormData> ratingFormData = null;

    //qty and loading are not part of the API response
    private String qty = "1";
    /**
     * Starts true and keeps that value until setLoading stores a new one and fires the inherited
     * notifyPropertyChanged.
     */
    private boolean loading = true;
    /**
     * Stays null when the response has no seller key; the flat sellerStoreName, sellerId and
     * sellerProfileImage fields below are parsed on their own, apart from this object.
     */
    @Expose
    @SerializedName("seller")
    private SellerInfo seller = null;
    @Expose
    @SerializedName("sellerStoreName")
    private String sellerStoreName;
    @Expose
    @SerializedName("sellerId")
    private int sellerId;
    @Expose
    @SerializedName("sellerProfileImage")
    private String sellerProfileImage;
    @Expose
    @SerializedName("guestCanReview")
    private boolean guestCanReview;
    public List<AdditionalInformationData> getAdditionalInformation() {
        return additionalInformation;
    }

    public String getAvailability() {
        return availability;
    }

    public List<BundleOption> getBundleOptions() {
        return bundleOptions;
    }

    public ConfigurableData getConfigurableData() {
        return configurableData;
    }

    public List<ProductCustomOption> getCustomOptions() {
        return customOptions;
    }

    public String getDescription() {
        return description;
    }

    public Double getFinalPrice() {
        return finalPrice;
    }

    public String getFormatedFinalPrice() {
        return formatedFinalPrice;
    }

    public String getFormatedMaxPrice() {
        return formatedMaxPrice;
    }

    public String getFormatedMinPrice() {
        return formatedMinPrice;
    }

    public String getFormatedMsrp() {
        return formatedMsrp;
    }

    public String getFormatedPrice() {
        return formatedPrice;
    }

    /**
     * For a bundle with a non-null priceType, the special-price text is replaced: priceType "1"
     * returns formatedFinalPrice and any other value returns an empty string. Every other product,
     * and a bundle whose priceType is null, gets formatedSpecialPrice as parsed. For example, a
     * bundle with priceType "0" yields "" even when formatedSpecialPrice is set.
     */
    public String getFormatedSpecialPrice() {
        if (typeId != null && typeId.equals("bundle") && priceType != null) {
            if (priceType != null && priceType.equals("1")) {
                return formatedFinalPrice;
            } else {
                return "";
            }
        }
        return formatedSpecialPrice;
    }

    public String getGdprReviewInformationData() {
        return gdprReviewInformationData;
    }

    public List<GroupedData> getGroupedData() {
        return groupedData;
    }

    public boolean getGuestCanReview() {
        return guestCanReview;
    }

    public int getId() {
        return id;
    }

    public List<ImageGalleryData> getImageGallery() {
        return imageGallery;
    }

    public boolean getIsAvailable() {
        return isAvailable;
    }

    public boolean getIsInRange() {
        return isInRange;
    }

    public boolean getIsInWishlist() {
        return isInWishlist;
    }

    public Links getLinks() {
        return links;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public Double getMsrp() {
        return msrp;
    }

    public int getMsrpDisplayActualPriceType() {
        return msrpDisplayActualPriceType;
    }

    public int getMsrpEnabled() {
        return msrpEnabled;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    public PriceFormatData getPriceFormat() {
        return priceFormat;
    }

    /**
     * Maps a null priceType to an empty string, so callers can call equals on the result directly;
     * the price helpers in this class read the raw field instead and do their own null checks.
     */
    public String getPriceType() {
        return priceType == null ? "" : priceType;
    }

    public String getPriceView() {
        return priceView;
    }

    public String getProductUrl() {
        return productUrl;
    }

    /**
     * A null qty is reset to "1" through setQty rather than by direct assignment, so this getter
     * can also fire the property-change notification that setQty sends.
     */
    public String getQty() {
        if (qty == null) {
            setQty("1");
        }
        return qty;
    }

    /**
     * Plain mean of the rating values, e.g. 4, 5 and 3 give 4.0. An empty list returns 0.
     */
    public float getRating() {
        double sum = 0;
        for (int i = 0; i < ratingData.size(); i++) {
            sum += ratingData.get(i).getRatingValue();
        }

        // The size check guards the division; the sum is kept as a double and is cast to float
        // only after dividing.
        return ratingData.isEmpty() ? 0 : (float) (sum / ratingData.size());
    }

    public ArrayList<ProductRatingData> getRatingData() {
        return ratingData;
    }

    public ArrayList<RatingFormData> getRatingFormData() {
        return ratingFormData;
    }

    public ArrayList<ProductData> getRelatedProductListData() {
        return relatedProductListData;
    }

    public ArrayList<ProductReviewData> getReviewList() {
        return reviewList;
    }

    public Samples getSamples() {
        return samples;
    }

    public SellerInfo getSeller() {
        return seller;
    }

    public String getSellerDeliverableRadius() {
        return sellerDeliverableRadius;
    }

    public int getSellerId() {
        return sellerId;
    }

    public String getSellerLocation() {
        return sellerLocation;
    }

    public String getSellerMaxDeliverableTime() {
        return sellerMaxDeliverableTime;
    }

    public String getSellerProfileImage() {
        return sellerProfileImage;
    }

    public String getSellerStoreName() {
        return sellerStoreName;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public Double getSpecialPrice() {
        return specialPrice;
    }

    public List<String> getTierPrices() {
        return tierPrices;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * True when any option source is present: configurable attributes are non-null, bundleOptions
     * is non-empty, links has link data, samples has sample data, or groupedData is non-empty. The
     * checks run left to right and stop at the first true one. So bundleOptions, links, samples
     * and groupedData must each be non-null whenever every check before it came out false.
     */
    public boolean hasAnyOptions() {
        return getConfigurableData().getAttributes() != null || getBundleOptions().size() != 0 || getLinks().getLinkData() != null || getSamples().getLinkSampleData() != null || getGroupedData().size() != 0;
    }

    /**
     * For a bundle with both priceType and priceView set, the minimum price counts only when the
     * first bundle option has other than exactly one value, priceType is not "1", priceView is "0"
     * and minPrice is non-null. That branch reads getBundleOptions().get(0), so bundleOptions must
     * hold at least one option. Any other product, including a bundle missing priceType or
     * priceView, needs only a non-null minPrice. Example: a bundle with priceType "0", priceView
     * "0", a first option with 3 values and minPrice 12.5 gives true; the same with priceView "1"
     * gives false.
     */
    public boolean hasMinPrice() {
        if (typeId != null && typeId.equals("bundle") && priceType != null && priceView != null) {
            if (getBundleOptions().get(0).getOptionValues().size() == 1) {
                return false;
            } else if (priceType == null || priceType.equals("1") || !priceView.equals("0") || minPrice == null) {
                return false;
            }
        } else if (minPrice == null) {
            return false;
        }
        return true;
    }

    /**
     * Bundles always count as priced. Any other product needs a non-null, non-zero price, so a
     * price of 0.0 or a missing price gives false.
     */
    public boolean hasPrice() {
        if (typeId != null && typeId.equals("bundle")) {
            return true;
        } else return !(price == null || price == 0.0);
    }

    /**
     * The base test needs a non-null specialPrice strictly below price, with isInRange set. For
     * example, price 100.0, specialPrice 80.0 and isInRange true give true, while specialPrice
     * 100.0 gives false. A bundle applies that test when priceType is "1"; otherwise it applies it
     * only when priceView is "1" and returns false for any other priceView. The comparison unboxes
     * price, so price must be non-null whenever specialPrice is. A bundle that reaches the
     * priceView branch also needs a non-null priceView.
     */
    public boolean hasSpecialPrice() {
        if (typeId != null && typeId.equals("bundle")) {
            if (priceType != null && priceType.equals("1")) {
                return specialPrice != null && specialPrice < price && isInRange;
            } else {
                if (priceView.equals("1")) {
                    return specialPrice != null && specialPrice < price && isInRange;
                } else {
                    return false;
                }
            }
        }
        return specialPrice != null && specialPrice < price && isInRange;
    }

    public boolean isGdprDisplayOnReviewPages() {
        return gdprDisplayOnReviewPages;
    }

    public boolean isGdprEnable() {
        return gdprEnable;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setAdditionalInformation(List<AdditionalInformationData> additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public void setBundleOptions(List<BundleOption> bundleOptions) {
        this.bundleOptions = bundleOptions;
    }

    public void setConfigurableData(ConfigurableData configurableData) {
        this.configurableData = configurableData;
    }

    public void setCustomOptions(List<ProductCustomOption> customOptions) {
        this.customOptions = customOptions;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinalPrice(Double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFormatedFinalPrice(String formatedFinalPrice) {
        this.formatedFinalPrice = formatedFinalPrice;
    }

    public void setFormatedMaxPrice(String formatedMaxPrice) {
        this.formatedMaxPrice = formatedMaxPrice;
    }

    public void setFormatedMinPrice(String formatedMinPrice) {
        this.formatedMinPrice = formatedMinPrice;
    }

    public void setFormatedMsrp(String formatedMsrp) {
        this.formatedMsrp = formatedMsrp;
    }

    public void setFormatedPrice(String formatedPrice) {
        this.formatedPrice = formatedPrice;
    }

    public void setFormatedSpecialPrice(String formatedSpecialPrice) {
        this.formatedSpecialPrice = formatedSpecialPrice;
    }

    public void setGdprDisplayOnReviewPages(boolean gdprDisplayOnReviewPages) {
        this.gdprDisplayOnReviewPages = gdprDisplayOnReviewPages;
    }

    public void setGdprEnable(boolean gdprEnable) {
        this.gdprEnable = gdprEnable;
    }

    public void setGdprReviewInformationData(String gdprReviewInformationData) {
        this.gdprReviewInformationData = gdprReviewInformationData;
    }

    public void setGroupedData(List<GroupedData> groupedData) {
        this.groupedData = groupedData;
    }

    public void setGuestCanReview(boolean guestCanReview) {
        this.guestCanReview = guestCanReview;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageGallery(List<ImageGalleryData> imageGallery) {
        this.imageGallery = imageGallery;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setIsInRange(boolean inRange) {
        isInRange = inRange;
    }

    public void setIsInWishlist(boolean isInWishlist) {
        this.isInWishlist = isInWishlist;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    /**
     * Stores the flag before calling the inherited notifyPropertyChanged with id 24, so the new
     * value is already in place when the notification goes out.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(24);
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMsrp(Double msrp) {
        this.msrp = msrp;
    }

    public void setMsrpDisplayActualPriceType(int msrpDisplayActualPriceType) {
        this.msrpDisplayActualPriceType = msrpDisplayActualPriceType;
    }

    public void setMsrpEnabled(int msrpEnabled) {
        this.msrpEnabled = msrpEnabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPriceFormat(PriceFormatData priceFormat) {
        this.priceFormat = priceFormat;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setPriceView(String priceView) {
        this.priceView = priceView;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    /**
     * Normalises typed text: null or blank becomes "1", and a single leading zero is dropped. So
     * "05" becomes "5" and "0" becomes "1", while "007" is stored as "07" because only one zero is
     * removed. The result is then parsed, and values below 1, such as "-3", are stored as "1".
     * Text that is not an integer, or that is too large for an int, makes Integer.parseInt throw
     * NumberFormatException before anything is stored or notified. Each successful call ends with
     * notifyPropertyChanged(74), even when the stored value is unchanged.
     */
    public void setQty(String qty) {
        if (qty == null || qty.trim().isEmpty()) {
            qty = "1";
        } else if (qty.startsWith("0")) {
            if (qty.length() > 1) {
                qty = qty.substring(1);
            } else {
                qty = "1";
            }
        }
        if (Integer.parseInt(qty) < 1) {
            this.qty = "1";
        } else if (Integer.parseInt(qty) > Integer.MAX_VALUE) {
            this.qty = String.valueOf(Integer.MAX_VALUE);
        } else {
            this.qty = qty;
        }
        notifyPropertyChanged(74);
    }

    public void setRatingData(ArrayList<ProductRatingData> ratingData) {
        this.ratingData = ratingData;
    }

    public void setRatingFormData(ArrayList<RatingFormData> ratingFormData) {
        this.ratingFormData = ratingFormData;
    }

    public void setRelatedProductListData(ArrayList<ProductData> relatedProductListData) {
        this.relatedProductListData = relatedProductListData;
    }

    public void setReviewList(ArrayList<ProductReviewData> reviewList) {
        this.reviewList = reviewList;
    }

    public void setSamples(Samples samples) {
        this.samples = samples;
    }

    public void setSeller(SellerInfo seller) {
        this.seller = seller;
    }

    public void setSellerDeliverableRadius(String sellerDeliverableRadius) {
        this.sellerDeliverableRadius = sellerDeliverableRadius;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public void setSellerLocation(String sellerLocation) {
        this.sellerLocation = sellerLocation;
    }

    public void setSellerMaxDeliverableTime(String sellerMaxDeliverableTime) {
        this.sellerMaxDeliverableTime = sellerMaxDeliverableTime;
    }

    public void setSellerProfileImage(String sellerProfileImage) {
        this.sellerProfileImage = sellerProfileImage;
    }

    public void setSellerStoreName(String sellerStoreName) {
        this.sellerStoreName = sellerStoreName;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSpecialPrice(Double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setTierPrices(List<String> tierPrices) {
        this.tierPrices = tierPrices;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

}
