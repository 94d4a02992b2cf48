/*
 * Binds a review form's model object to three text inputs, a GDPR checkbox, a review list with its
 * divider, and a submit button. Each setter stores its variable, sets a dirty bit and requests a
 * rebind. Property changes on the observed reviewData reach onFieldChange, which sets one bit per
 * field. executeBindings takes and clears the bits under a lock, reads only the model values those
 * bits need, and pushes them to the views. On a full rebind it also attaches inverse listeners to
 * the inputs and checkbox and the click listener to the submit button, whose callback passes view,
 * reviewData and position to the handler.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.ReviewSubmitHandler;
import com.lorvilia.mobikul.model.product.CreateReviewData;

/**
 * Binds the review form. Dirty bits: 0x1 reviewData replaced, 0x2 position, 0x4 handler, 0x8
 * enabled, 0x10 nickName, 0x20 summary, 0x40 comment, 0x80 GDPR agreement, 0x100 full rebind.
 */
public class CreateReviewBindingImpl extends CreateReviewBinding implements ClickListenerAdapter.ItemClickCallback {

    // Views
    private final android.view.View mDividerView;
    /**
     * Slot 10. It receives mSubmitClickListener only during a full rebind (bit 0x100).
     */
    private final android.widget.Button mSubmitButton;
    /**
     * Slot 0, the root. Only its tag is cleared; no value is bound to it.
     */
    private final android.widget.ScrollView mScrollView;

    // EditText and theirs listeners
    final com.google.android.material.textfield.TextInputEditText mNickNameInput;
    /**
     * Created once in the constructor. setTextWatcher attaches it to mNickNameInput on each full
     * rebind, and the summary and comment watchers below follow the same pattern.
     */
    private InverseBindingListener mNickNameWatcher;
    final com.google.android.material.textfield.TextInputEditText mSummaryInput;
    private InverseBindingListener mSummaryWatcher;
    final com.google.android.material.textfield.TextInputEditText mCommentInput;
    private InverseBindingListener mCommentWatcher;

    // check box listener
    private InverseBindingListener mGdprCheckedWatcher;

    // callbacks
    private final android.view.View.OnClickListener mSubmitClickListener;

    // variables
    private long mDirtyFlags = -1L;

    // View Data Binding required
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are listed, so all eleven slots come from binding tags. The slots are: 0 scroll view,
     * 1 review list, 2 divider, 3 and 4 nickname layout and input, 5 and 6 summary layout and
     * input, 7 and 8 comment layout and input, 9 checkbox, 10 submit button.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings walks the tagged views under root into an 11-element array. With sIncludes and
     * sViewsWithIds both null, only tag-indexed views are found.
     */
    public CreateReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CreateReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: reviewData at local id 0, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange. The five views passed up are the
        // comment layout (7), checkbox (9), nickname layout (3), review list (1) and summary
        // layout (5).
        super(bindingComponent, root, 1
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (android.widget.CheckBox) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        );
        // listeners
        mGdprCheckedWatcher = new GdprAgreeListener(this);
        // The listeners must exist before the first binding pass, because executeBindings attaches
        // them whenever bit 0x100 is set.
        mNickNameWatcher = new NickNameListener(this);
        mSummaryWatcher = new ReviewSummaryListener(this);
        mCommentWatcher = new ReviewCommentListener(this);

        // Clears the tags that mapBindings used to locate each view, so the tags no longer refer
        // to binding slots.
        this.textLayout.setTag(null);
        this.recommendCheckBox.setTag(null);
        this.mScrollView = (android.widget.ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mSubmitButton = (android.widget.Button) bindings[10];
        this.mSubmitButton.setTag(null);
        this.mDividerView = (android.view.View) bindings[2];
        this.mDividerView.setTag(null);
        this.mNickNameInput = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mNickNameInput.setTag(null);
        this.mSummaryInput = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mSummaryInput.setTag(null);
        this.mCommentInput = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.mCommentInput.setTag(null);
        this.nicknameLayout.setTag(null);
        this.reviewList.setTag(null);
        this.summaryLayout.setTag(null);
        // Links the root view to this binding, so the library's lookups from the root find it.
        setRootTag(root);

        // This binding is passed as the ItemClickCallback with id 1. onItemClick does not look at
        // that id.
        mSubmitClickListener = new ClickListenerAdapter(this, 1);

        // Replaces the initial -1 with 0x100 and schedules the first pass, which binds every view
        // and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void setReviewData(CreateReviewData reviewData) {
        // Moves observation at local field 0 from the previous object to the new one. Property
        // changes on the new reviewData then route to onFieldChange, and a null argument simply
        // leaves nothing observed.
        updateRegistration(0, reviewData);
        this.mReviewData = reviewData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that the variable changed. requestRebind then
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // reviewData is the only observed field, so any other local id returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeData((com.lorvilia.mobikul.model.product.CreateReviewData) object, fieldId);
        }
        return false;
    }

    /**
     * Each field id dirties only its own view. The validated flags and GDPR visibility have no bit
     * of their own. They are recomputed only on 0x1 or 0x100: a new reviewData, a whole-object
     * change (field 0), or invalidateAll.
     */
    private boolean onChangeData(CreateReviewData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 65) {
            // nick name
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 99) {
            // summary
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 111) {
            // comment
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 105) {
            // GDPR agreement
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unlisted field ids set no bit and return false, so no rebind follows. For example, field
        // 65 sets 0x10, and in executeBindings only the 0x111 tests match, so the nickname is
        // re-read and pushed alone.
        return false;
    }

    /**
     * position and handler (0x2, 0x4) feed no view. onItemClick reads both when submit is pressed.
     */
    @Override
    public void setPosition(Integer position) {
        // position is not registered as an observed field, so only this setter can mark it dirty.
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // Like position, enabled is a plain Boolean, so only this setter dirties bit 0x8.
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setHandler(ReviewSubmitHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the same lock the setters use. A change that
        // arrives during the pass sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one set of values
        // even if a setter runs meanwhile.
        Integer position = this.mPosition;
        com.lorvilia.mobikul.model.product.CreateReviewData reviewData = this.mReviewData;
        com.lorvilia.mobikul.handler.ReviewSubmitHandler handler = this.mHandler;
        java.lang.Boolean enabled = this.mEnabled;
        java.lang.String reviewDataNickName = null;
        boolean enabledBooleanValue = false;
        java.lang.String reviewDataSummary = null;
        java.lang.String reviewDataComment = null;
        boolean reviewDataGdprDisplayOnReviewPages = false;
        boolean reviewDataAgreeToGDPRAgreement = false;
        // These defaults reach the views only under the same masks that compute them, so a skipped
        // branch never writes a default over a bound view.
        int enabledMEnabledViewGonePositionInt0MEnabledViewGone = 0;
        boolean reviewDataNickNameValidated = false;
        boolean reviewDataGdprEnable = false;
        boolean reviewDataSummaryValidated = false;
        java.lang.String summaryLayoutMsgThisIsARequiredFieldReviewDataSummaryValidated = null;
        int gdprDisplayOnReviewPagesMEnabledViewGonePositionInt0MEnabledViewGone = 0;
        java.lang.String nicknameLayoutMsgThisIsARequiredFieldReviewDataNickNameValidated = null;
        boolean reviewDataCommentValidated = false;
        java.lang.String textLayoutMsgThisIsARequiredFieldReviewDataCommentValidated = null;

        // 0x1f1 covers the full, data and four field bits. Each nested mask adds one field bit:
        // 0x111 nickname, 0x121 summary, 0x141 comment, 0x181 agreement. 0x101 holds validation
        // and GDPR.
        if ((dirtyFlags & 0x1f1L) != 0) {

            if (((dirtyFlags & 0x181L) != 0)) {

                if (reviewData != null) {
                    // read reviewData.agreeToGDPRAgreement
                    reviewDataAgreeToGDPRAgreement = reviewData.isAgreeToGDPRAgreement();
                }
            }

            if (((dirtyFlags & 0x141L) != 0)) {

                if (reviewData != null) {
                    // read reviewData.comment
                    reviewDataComment = reviewData.getComment();
                }
            }

            if (((dirtyFlags & 0x111L) != 0)) {

                if (reviewData != null) {
                    // read reviewData.nickName
                    reviewDataNickName = reviewData.getNickName();
                }
            }

            if (((dirtyFlags & 0x121L) != 0)) {

                if (reviewData != null) {
                    // read reviewData.summary
                    reviewDataSummary = reviewData.getSummary();
                }
            }

            // A null reviewData leaves every validated flag false, so each field shows the
            // required-field message.
            if (((dirtyFlags & 0x101L) != 0)) {
                // These four getters are read together under 0x101, so a new reviewData or a full
                // rebind refreshes all three error messages and the GDPR visibility at once.
                if (reviewData != null) {
                    // read reviewData.nickNameValidated
                    reviewDataNickNameValidated = reviewData.isNickNameValidated();
                    // read reviewData.gdprEnable
                    reviewDataGdprEnable = reviewData.isGdprEnable();
                    // read reviewData.summaryValidated
                    reviewDataSummaryValidated = reviewData.isSummaryValidated();
                    // read reviewData.commentValidated
                    reviewDataCommentValidated = reviewData.isCommentValidated();
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if (reviewDataNickNameValidated) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if (reviewDataGdprEnable) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if (reviewDataSummaryValidated) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if (reviewDataCommentValidated) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // a blank error keeps the layout's error space while the field is valid
                if (reviewDataNickNameValidated) {
                    nicknameLayoutMsgThisIsARequiredFieldReviewDataNickNameValidated = " ";
                } else {
                    // The message is resolved from the layout's own resources, so it follows that
                    // view's context and locale.
                    nicknameLayoutMsgThisIsARequiredFieldReviewDataNickNameValidated = this.nicknameLayout.getResources().getString(R.string.msg_this_is_a_required_field);
                }
                if (reviewDataSummaryValidated) {
                    summaryLayoutMsgThisIsARequiredFieldReviewDataSummaryValidated = " ";
                } else {
                    summaryLayoutMsgThisIsARequiredFieldReviewDataSummaryValidated = this.summaryLayout.getResources().getString(R.string.msg_this_is_a_required_field);
                }
                if (reviewDataCommentValidated) {
                    textLayoutMsgThisIsARequiredFieldReviewDataCommentValidated = " ";
                } else {
                    textLayoutMsgThisIsARequiredFieldReviewDataCommentValidated = this.textLayout.getResources().getString(R.string.msg_this_is_a_required_field);
                }
            }
        }

        // Mask 0x108 matches either a setEnabled call or a full rebind.
        if ((dirtyFlags & 0x108L) != 0) {
            // A null enabled unboxes to false, which hides the divider and the review list.
            enabledBooleanValue = ViewDataBinding.safeUnbox(enabled);

            if (((dirtyFlags & 0x108L) != 0)) {
                if (enabledBooleanValue) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // read enabled ? View.VISIBLE : View.GONE
            enabledMEnabledViewGonePositionInt0MEnabledViewGone = (enabledBooleanValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Bit 0x40000 is set above only when gdprEnable is true, so gdprDisplayOnReviewPages is
        // read only in that case.
        if ((dirtyFlags & 0x40000L) != 0) {

            if (reviewData != null) {
                // read reviewData.gdprDisplayOnReviewPages
                reviewDataGdprDisplayOnReviewPages = reviewData.isGdprDisplayOnReviewPages();
            }
        }
        // GDPR visibility needs both flags. With gdprEnable true and gdprDisplayOnReviewPages true
        // the checkbox is VISIBLE. With gdprEnable false the display flag is forced to false
        // without being read, so the checkbox is GONE.
        if ((dirtyFlags & 0x101L) != 0) {

            // read gdprEnable ? reviewData.gdprDisplayOnReviewPages : false
            reviewDataGdprDisplayOnReviewPages = ((reviewDataGdprEnable) ? (reviewDataGdprDisplayOnReviewPages) : (false));

            if ((dirtyFlags & 0x101L) != 0) {
                if (reviewDataGdprDisplayOnReviewPages) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            gdprDisplayOnReviewPagesMEnabledViewGonePositionInt0MEnabledViewGone = (reviewDataGdprDisplayOnReviewPages) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // All three error texts and the checkbox visibility are applied together here, only when
        // bit 0x1 or 0x100 is set.
        if ((dirtyFlags & 0x101L) != 0) {

            com.lorvilia.mobikul.helper.BindingAdapters.setErrorText(this.textLayout, textLayoutMsgThisIsARequiredFieldReviewDataCommentValidated, false);
            this.recommendCheckBox.setVisibility(gdprDisplayOnReviewPagesMEnabledViewGonePositionInt0MEnabledViewGone);
            com.lorvilia.mobikul.helper.BindingAdapters.setErrorText(this.nicknameLayout, nicknameLayoutMsgThisIsARequiredFieldReviewDataNickNameValidated, false);
            com.lorvilia.mobikul.helper.BindingAdapters.setErrorText(this.summaryLayout, summaryLayoutMsgThisIsARequiredFieldReviewDataSummaryValidated, false);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The library's setChecked changes the box only when its state differs, so pushing
            // back a value that just came from the checkbox does not fire mGdprCheckedWatcher
            // again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.recommendCheckBox, reviewDataAgreeToGDPRAgreement);
        }
        // These listeners are fixed objects, so they are attached once per full rebind.
        // setTextWatcher calls each inverse listener whenever the input's text changes.
        if ((dirtyFlags & 0x100L) != 0) {

            // No plain checked-change listener is passed, so a user toggle reaches only the
            // inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.recommendCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, mGdprCheckedWatcher);
            this.mSubmitButton.setOnClickListener(mSubmitClickListener);
            // setTextWatcher tracks the watcher it added and removes the previous one, so repeated
            // full rebinds do not stack watchers on the same input.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mNickNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mNickNameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mSummaryInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mSummaryWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mCommentInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mCommentWatcher);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // The divider and the review list always share one visibility, taken from enabled.
            this.mDividerView.setVisibility(enabledMEnabledViewGonePositionInt0MEnabledViewGone);
            this.reviewList.setVisibility(enabledMEnabledViewGonePositionInt0MEnabledViewGone);
        }
        // The library's setText returns early when the text is unchanged. Pushing back a value
        // that just came from the input therefore does not start another edit cycle.
        if ((dirtyFlags & 0x111L) != 0) {

            // A null reviewData leaves reviewDataNickName null, so a new null model pushes null
            // text to the input. The summary and comment inputs below follow the same rule.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNickNameInput, reviewDataNickName);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSummaryInput, reviewDataSummary);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCommentInput, reviewDataComment);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 appears in every mask tested by executeBindings, so
            // one full pass rebuilds everything.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so variables set through this generic path are not applied.
        // Callers must use the typed setters.
        return false;
    }

    @Override
    public final void onItemClick(int missingId, View view) {
        // Position
        java.lang.Integer position = this.mPosition;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.lorvilia.mobikul.handler.ReviewSubmitHandler handler = this.mHandler;
        // reviewData
        com.lorvilia.mobikul.model.product.CreateReviewData reviewData = this.mReviewData;


        // With no handler the click does nothing. A null reviewData or position is still passed to
        // the handler unchanged.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.submitReview(view, reviewData, position);
        }
    }
}
