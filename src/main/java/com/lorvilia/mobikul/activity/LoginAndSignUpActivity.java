/*
 * Hosts a two-tab pager with sign-in first and sign-up second, and can prefill the sign-up form
 * from a social account. onCreate reads the launching intent: selectPage picks the first tab
 * shown, and when isSocial is present, each Google, LinkedIn or Facebook extra found is stored and
 * turned into accountFormData by fillAccountFormData. setupViews runs only after that, so
 * CreateAccountFragment receives the isSocial flag and the filled form, or a null form when no
 * social extra was handled. If several social extras are present, each one rebuilds the form, so
 * Facebook beats LinkedIn, which beats Google.
 */
package com.lorvilia.mobikul.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.TabViewPagerBinding;
import com.lorvilia.mobikul.fragment.CreateAccountFragment;
import com.lorvilia.mobikul.fragment.LoginFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.customer.signin.LinkedinUserData;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormDataParcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAndSignUpActivity extends BaseMobikulActivity {
    GoogleSignInAccount googleAccount;
    LinkedinUserData linkedinData;
    JSONObject facebookData;

    int isSocial = 0;
    String socialType = "";

    CreateAccountFormDataParcelable accountFormData;

    private TabViewPagerBinding binding;
    private int selectedPage = 0;

    /**
     * Creates a fresh form each time, then copies name, email, picture and a generated password
     * from the source field that matches type. Any other type leaves the new form empty.
     */
    private void fillAccountFormData(String type) {
        accountFormData = new CreateAccountFormDataParcelable();
        switch (type) {
            case "facebook":
                // getString throws JSONException when first_name, last_name or email is missing.
                // The catch then leaves the form partly filled: a missing last_name, for example,
                // keeps loginFrom and firstName but sets no email or password.
                try {
                    // This line reads first_name before anything is set, so a missing first_name
                    // leaves the whole form empty.
                    Log.d("DEBUG", "createLoginData: facebook data cretaed at logina nd signup" + facebookData.getString("first_name"));
                    accountFormData.setLoginFrom("facebook");

                    accountFormData.setFirstName(facebookData.getString("first_name"));
                    accountFormData.setLastName(facebookData.getString("last_name"));
                    accountFormData.setEmailAddr(facebookData.getString("email"));
                    accountFormData.setGender(facebookData.optString("gender"));
                    // The picture URL sits at picture.data.url, and optJSONObject returns null at
                    // either missing level, so the picture is skipped instead of throwing.
                    JSONObject picObj = facebookData.optJSONObject("picture");
                    picObj = picObj == null ? null : picObj.optJSONObject("data");
                    if (picObj != null) {
                        accountFormData.setPictureURL(picObj.optString("url"));
                    }
                    accountFormData.setPassword(AlertHelper.generatePassword());

                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "google":
                accountFormData.setLoginFrom("google");
                // googleAccount is only set when the googleUserData extra is present, and this
                // branch dereferences it.
                accountFormData.setFirstName(googleAccount.getGivenName());
                accountFormData.setLastName(googleAccount.getFamilyName());
                accountFormData.setEmailAddr(googleAccount.getEmail());
                // String.valueOf on a null photo Uri yields the four-character text "null", not a
                // null URL.
                accountFormData.setPictureURL(String.valueOf(googleAccount.getPhotoUrl()));
                accountFormData.setPassword(AlertHelper.generatePassword());
                break;

            case "linkedIn":
                accountFormData.setLoginFrom("linkedIn");
                accountFormData.setFirstName(linkedinData.getFirstName());
                accountFormData.setLastName(linkedinData.getLastName());
                accountFormData.setEmailAddr(linkedinData.getEmailAddress());
                accountFormData.setPictureURL(linkedinData.getPictureUrl());
                accountFormData.setPassword(AlertHelper.generatePassword());
                break;
        }
    }

    /**
     * This method will initialize all the views and variables required
     */
    private void setupViews() {
        // Linking the tabs to the pager makes the tab labels come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setActionBarTitle(getResources().getString(R.string.login_or_sign_up_activity_title));
        setupTabs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means this activity shows no options menu.
        return false;
    }

    /**
     * Set up of tabs is done here
     */
    private void setupTabs() {
        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new LoginFragment(), getString(R.string.signin_action_title));
        // The sign-up fragment gets isSocial, which is 0 unless the intent set it, and
        // accountFormData, which is null when no social extra was handled.
        adapter.addFragment(new CreateAccountFragment().newInstance(isSocial, accountFormData), getString(R.string.signup_action_title));
        binding.viewPager.setAdapter(adapter);
        // selectedPage is 0 (sign-in) by default; an intent with selectPage 1 opens the sign-up
        // tab.
        binding.viewPager.setCurrentItem(selectedPage);
    }

    /**
     * Keeps two parallel lists, and addFragment appends to both, so the fragment at index i always
     * has the title at index i.
     */
    private class SectionsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    /**
     * This method is called to initialize all the variables and views
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in_or_sign_up);

        // The broad catch covers a malformed facebookUserData string, whose JSONObject constructor
        // throws. setupViews still runs, so the tabs appear with whatever form data was filled
        // before the error.
        try {
            Bundle extraFromIntent = getIntent().getExtras();
            if (extraFromIntent != null) {
                if (getIntent().hasExtra("selectPage")) {
                    selectedPage = extraFromIntent.getInt("selectPage");
                }
                if (getIntent().hasExtra("isSocial")) {
                    this.isSocial = extraFromIntent.getInt("isSocial");

                    if (getIntent().hasExtra("googleUserData")) {
                        googleAccount = getIntent().getParcelableExtra("googleUserData");
                        this.socialType = "google";
                        fillAccountFormData(socialType);
                    }

                    if (getIntent().hasExtra("linkedInUserData")) {
                        linkedinData = getIntent().getParcelableExtra("linkedInUserData");
                        this.socialType = "linkedIn";
                        fillAccountFormData(socialType);

                    }


                    if (getIntent().hasExtra("facebookUserData")) {
                        // Facebook data arrives as a JSON string extra, unlike the parcelable
                        // Google and LinkedIn data.
                        facebookData = new JSONObject(getIntent().getStringExtra("facebookUserData"));
                        this.socialType = "facebook";
                        fillAccountFormData(socialType);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupViews();
    }
}
