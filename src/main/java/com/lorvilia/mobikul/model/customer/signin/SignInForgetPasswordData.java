/*
 * Mutable holder for one email string, set by constructor or setter with no trimming or checks.
 */
package com.lorvilia.mobikul.model.customer.signin;

/**
 * Email address typed into the forgot-password dialog.
 */
public class SignInForgetPasswordData {

    private String email;

    public SignInForgetPasswordData(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
