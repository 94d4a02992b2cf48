/*
 * Carries a user's email address, first and last name and picture URL. Gson fills the four strings
 * from JSON keys of the same names, and the class can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the strings in the same order,
 * or values land in the wrong fields.
 */
package com.lorvilia.mobikul.model.customer.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class LinkedinUserData implements Parcelable {

    @Expose
    @SerializedName("emailAddress")
    private String emailAddress;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("pictureUrl")
    private String pictureUrl;


    /**
     * Reads the strings in the order writeToParcel wrote them: email, first name, last name,
     * picture URL. A new field must take the same position in both methods.
     */
    protected LinkedinUserData(Parcel in) {
        emailAddress = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        pictureUrl = in.readString();
    }

    /**
     * Lets Android rebuild single instances, or arrays of them, from a Parcel. The Parcelable
     * contract requires this static field to be named CREATOR.
     */
    public static final Creator<LinkedinUserData> CREATOR = new Creator<LinkedinUserData>() {
        @Override
        public LinkedinUserData createFromParcel(Parcel in) {
            return new LinkedinUserData(in);
        }

        @Override
        public LinkedinUserData[] newArray(int size) {
            return new LinkedinUserData[size];
        }
    };

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * Zero declares that the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(emailAddress);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(pictureUrl);
    }
}
