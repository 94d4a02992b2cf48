/*
 * Binds a password-reset layout (a root layout, an email edit field and two clickable text views)
 * to a SignInForgetPasswordData model and a ForgotPasswordHelper handler. Each setter records a
 * dirty bit and requests a rebind. executeBindings later consumes those bits: it pushes the
 * model's email into the field and, on a full rebind, attaches the click listeners and the email
 * text watcher. Clicks reach onItemClick through ClickListenerAdapter, carrying an id that selects
 * which handler action runs.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.listener.ClickListenerAdapter;
import com.lorvilia.mobikul.handler.ForgotPasswordHelper;
import com.lorvilia.mobikul.model.customer.signin.SignInForgetPasswordData;

public class ForgetPasswordBinding2
  extends ForgetPasswordBinding
  implements ClickListenerAdapter.ItemClickCallback
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = null;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView emailView;
  @NonNull
  private final TextView submitButton;
  /**
   * Passed to setTextWatcher as emailField's text-changed inverse listener on a full rebind.
   */
  private InverseBindingListener emailWatcher = new ForgetPasswordEmailWatcher(this);
  /**
   * Pending-update bits: 0x1 is handler set, 0x2 is model set and 0x4 is full rebind; zero means
   * nothing is pending.
   */
  private long dirtyFlags = -1L;
  private final View.OnClickListener submitClickListener;
  private final View.OnClickListener cancelClickListener;
  
  public ForgetPasswordBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
  {
    // mapBindings fills four slots: 0 is the root, 1 the email field, and 2 and 3 the two
    // clickable text views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }
  
  private ForgetPasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (EditText)bindings[1]);
    this.rootLayout = ((LinearLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.emailView = ((TextView)bindings[2]);
    this.emailView.setTag(null);
    this.submitButton = ((TextView)bindings[3]);
    this.submitButton.setTag(null);
    this.emailField.setTag(null);
    setRootTag(root);
    // The ids given here are the position values that onItemClick switches on: 2 for submitButton
    // and 1 for emailView.
    this.submitClickListener = new ClickListenerAdapter(this, 2);
    this.cancelClickListener = new ClickListenerAdapter(this, 1);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Sets only the full-rebind bit and replaces any other pending bits; executeBindings treats
      // 0x4 as covering every view, so nothing is lost.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false; 
  }
  
  @Override
  public void setForgetPassword(@Nullable SignInForgetPasswordData ForgetPassword)
  {
    this.mForgetPassword = ForgetPassword;
    synchronized (this)
    {
      this.dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }
  
  @Override
  public void setHandler(@Nullable ForgotPasswordHelper Handler)
  {
    this.mHandler = Handler;
    synchronized (this)
    {
      this.dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    // The flags are copied and cleared under the lock, so a setter running meanwhile marks a fresh
    // pass instead of being wiped.
    long dirtyFlags = 0L;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ForgotPasswordHelper handler = this.mHandler;
    SignInForgetPasswordData forgetPassword = this.mForgetPassword;
    
    String forgetPasswordEmail = null;
    // Mask 0x6 matches a new model or a full rebind. For example, after only setForgetPassword the
    // flags are 0x2, so the email text is reset but the listeners are not reattached.
    if (((dirtyFlags & 0x6L) != 0L) && 
      (forgetPassword != null)) {
      forgetPasswordEmail = forgetPassword.getEmail();
    }
    if ((dirtyFlags & 0x4L) != 0L)
    {
      this.emailView.setOnClickListener(this.cancelClickListener);
      this.submitButton.setOnClickListener(this.submitClickListener);
      TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.emailWatcher);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      TextViewBindingAdapter.setText(this.emailField, forgetPasswordEmail);
    }
  }
  
  @Override
  public final void onItemClick(int position, View view)
  {
    boolean forgetPasswordBoolean;
    SignInForgetPasswordData mForgetPassword;
    ForgotPasswordHelper mHandler;
    int handlerInt;
    switch (position)
    {
    // An emailView click asks the handler to reset the password for the model's current email, and
    // only when both the handler and the model are set.
    case 1: 
      mHandler = this.mHandler;
      mForgetPassword = this.mForgetPassword;
      
      forgetPasswordBoolean = false ;
      if (mHandler != null)
        forgetPasswordBoolean = true;
      handlerInt = 0;
      if (forgetPasswordBoolean && mForgetPassword != null)
        handlerInt = 1;
      if (handlerInt != 0) {
        mHandler.requestPasswordReset(view, mForgetPassword.getEmail());
      }
      return;
    // A submitButton click dismisses the dialog through the handler, when one is set.
    case 2: 
      forgetPasswordBoolean = false ;
      mHandler = this.mHandler;
    if (mHandler != null)
    forgetPasswordBoolean = true;

    if (forgetPasswordBoolean)  mHandler.dismissDialog();
      return;
    }
  }
}
