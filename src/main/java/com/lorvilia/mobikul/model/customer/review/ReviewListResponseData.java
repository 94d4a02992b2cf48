/*
 * Wraps a list of review entries and a total count read from JSON, with plain getters and setters.
 */
package com.lorvilia.mobikul.model.customer.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

public class ReviewListResponseData extends BaseModel {

    /**
     * The list is null until it is set or parsed. totalCount is stored separately, so it need not
     * equal reviewList.size().
     */
    @SerializedName("reviewList")
    @Expose
    private List<ReviewListData> reviewList = null;
    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    public List<ReviewListData> getReviewList() {
        return reviewList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setReviewList(List<ReviewListData> reviewList) {
        this.reviewList = reviewList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
