/*
 * Observable form model for writing a review. The nickname, summary and comment setters record
 * whether each value is non-empty and notify data binding. isFormValidated checks those flags in
 * order and moves focus to the first failing field of the CreateReviewFragment. It then requires
 * GDPR agreement when GDPR is both enabled and displayed on review pages. The gdpr flags and the
 * information text are set without any change notification.
 */
package com.lorvilia.mobikul.model.product;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.fragment.CreateReviewFragment;

public class CreateReviewData extends BaseObservable {
    private String comment;
    /**
     * The three text *Validated flags are derived by the text setters; they start false, so a form
     * whose setters never ran fails at the nickname check.
     */
    private boolean commentValidated, gdprEnable, gdprDisplayOnReviewPages, nickNameValidated, summaryValidated,
            agreeToGDPRAgreement;
    private String gdprReviewInformationData;
    private String nickName;
    private String summary;

    // -----------------------------------------------------------------------------------------------------------------
    //                                                                               Getters/Setters
    // -----------------------------------------------------------------------------------------------------------------

    public String getComment() {
        return this.comment;
    }

    public String getGdprReviewInformationData() {
        return this.gdprReviewInformationData;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getSummary() {
        return this.summary;
    }

    public boolean isAgreeToGDPRAgreement() {
        return this.agreeToGDPRAgreement;
    }

    public boolean isCommentValidated() {
        return this.commentValidated;
    }

    /**
     * Requires context to be a NewProductActivity holding a CreateReviewFragment added with its
     * simple class name as tag; otherwise the cast fails or the fragment is null. Checks run in
     * the order nickname, summary, comment, GDPR, and the first failure decides the result.
     */
    public boolean isFormValidated(Context context) {
        CreateReviewFragment createReviewFragment = (CreateReviewFragment) ((NewProductActivity) context).getSupportFragmentManager().findFragmentByTag(CreateReviewFragment.class.getSimpleName());
        if (!isNickNameValidated()) {
            createReviewFragment.getBinding().nicknameLayout.requestFocus();
            return false;
        } else if (!isSummaryValidated()) {
            createReviewFragment.getBinding().summaryLayout.requestFocus();
            return false;
        } else if (!isCommentValidated()) {
            createReviewFragment.getBinding().textLayout.requestFocus();
            return false;
        } else if (!isGdprEnable() || !isGdprDisplayOnReviewPages() || this.agreeToGDPRAgreement) {
            return true;
        } else {
            // GDPR terms must be accepted before the review can be submitted
            SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
            dialog.setTitleText("");
            dialog.setContentText(context.getString(R.string.please_agree_to_terms_and_conditions_to_continue_further));
            dialog.setConfirmText(context.getString(R.string.ok));
            dialog.show();
            ((TextView) dialog.findViewById(R.id.content_text)).setMinLines(2);
            // -2 is LayoutParams.WRAP_CONTENT, so the button wraps its width. Its height comes
            // from a dimension resource in pixels, truncated by the int cast.
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(-2, (int) context.getResources().getDimension(R.dimen.contextual_icon_dimens));
            // These margins and the padding below are raw pixel values, not dp, so they appear
            // smaller on denser screens.
            lparams.setMargins(15, 5, 15, 5);
            dialog.findViewById(R.id.confirm_button).setLayoutParams(lparams);
            dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
            dialog.findViewById(R.id.confirm_button).setBackground(context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            return false;
        }
    }

    public boolean isGdprDisplayOnReviewPages() {
        return this.gdprDisplayOnReviewPages;
    }

    public boolean isGdprEnable() {
        return this.gdprEnable;
    }

    public boolean isNickNameValidated() {
        return this.nickNameValidated;
    }

    public boolean isSummaryValidated() {
        return this.summaryValidated;
    }

    public void setAgreeToGDPRAgreement(boolean agreeToGDPRAgreement) {
        this.agreeToGDPRAgreement = agreeToGDPRAgreement;
        notifyPropertyChanged(105);
    }

    public void setComment(String comment) {
        // The flag is set before the value is stored, so a null argument throws on isEmpty()
        // before either changes. The number passed to notifyPropertyChanged is the binding id of
        // this property.
        setCommentValidated(!comment.isEmpty());
        this.comment = comment;
        notifyPropertyChanged(111);
    }

    public void setCommentValidated(boolean commentValidated) {
        this.commentValidated = commentValidated;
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

    public void setNickName(String nickName) {
        // Same pattern as setComment: "" marks the nickname invalid, while "abc" marks it valid.
        setNickNameValidated(!nickName.isEmpty());
        this.nickName = nickName;
        notifyPropertyChanged(65);
    }

    public void setNickNameValidated(boolean nickNameValidated) {
        this.nickNameValidated = nickNameValidated;
    }

    public void setSummary(String summary) {
        setSummaryValidated(!summary.isEmpty());
        this.summary = summary;
        notifyPropertyChanged(99);
    }

    public void setSummaryValidated(boolean summaryValidated) {
        this.summaryValidated = summaryValidated;
    }
}
