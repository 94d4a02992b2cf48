/*
 * Shows the signed-in customer's name, email, banner and profile image, and lets either image be
 * replaced from the gallery or the camera. A click on an edit view sets isProfilePic and opens a
 * picker. After a permission grant, request code 1 launches the gallery and 2 the camera, whose
 * output Uri is first stored in imageUri. onActivityResult sends the returned Uri, or imageUri
 * when none comes back, to uploadImage. uploadImage re-encodes it as JPEG and posts it as
 * multipart to the profile or banner endpoint chosen by isProfilePic. That flag and imageUri are
 * the state shared across these steps.
 */
package com.lorvilia.mobikul.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.loader.content.CursorLoader;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.binding.NavDrawerBinding;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ImageHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.NavDrawerEndData;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class ProfileImageFragment extends Fragment implements View.OnClickListener {

    /**
     * Output target for the camera; uploadImage compares its argument with it to choose how to
     * read the image.
     */
    Uri imageUri;
    /**
     * Created and shown at the start of each upload; dismissed here only on failure.
     */
    SweetAlertDialog progressDialog;
    /**
     * Set by onClick before the picker opens; chooses the dialog title and the upload endpoint and
     * callback.
     */
    public boolean isProfilePic;

    public NavDrawerBinding binding;

    /**
     * One callback per endpoint; both are built once with this fragment.
     */
    private Callback<UploadPicResponseData> uploadProfileCallback = new ProfilePicUploadCallback(ProfileImageFragment.this);

    private Callback<UploadPicResponseData> uploadBannerCallback = new UploadPicCallback(ProfileImageFragment.this);

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getAbsolutePath());

        // Throws IOException if the DCIM directory is missing or the file cannot be created;
        // createImageUri turns that into a null Uri.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;


    }

    /**
     * Stores the result in imageUri, which uploadImage reads later. On N and later the file is
     * created first; if that throws, imageUri is cleared to null. Before N
     * only a path IMG_<millis>.jpg is built and no file is created.
     */
    final Uri createImageUri() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // The authority must match a provider declared for this package whose paths cover
                // the DCIM directory, or getUriForFile throws IllegalArgumentException.
                imageUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", createImageFile());
            } catch (IOException e) {
                e.printStackTrace();
                imageUri = null;
            }
        } else {
            File file = new File(Environment.getExternalStorageDirectory() + "/DCIM");
            // mkdir creates only the last level; if the directory neither exists nor can be made,
            // imageUri keeps its previous value.
            if (file.isDirectory() || file.mkdir())
                imageUri = Uri.fromFile(new File(file, "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg"));
        }
        return imageUri;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void showImagePicker() {

        // The order of these labels is the order in which ImagePickerOptionListener receives them.
        final CharSequence[] options = {getString(R.string.choose_from_library),
                getString(R.string.camera_pick), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // isProfilePic must already be set, as onClick does, because it picks the title here and
        // the endpoint later.
        if (isProfilePic) {
            builder.setTitle(getString(R.string.add_profile_image));
        } else {
            builder.setTitle(getString(R.string.add_banner_image));
        }

        builder.setItems(options, new ImagePickerOptionListener(this, options));
        builder.show();
    }

    public void loadBannerImage() {
        try {

            // The colorPrimary fill is the placeholder; any exception is printed and swallowed.
            ImageHelper.loadImage(binding.navBannerImage
                    , CustomerHelper.getBannerUrl(getContext(), null)
                    , new ColorDrawable(getResources().getColor(R.color.colorPrimary))
                    , CustomerHelper.getBannerKey(getContext(), null));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void loadProfileImage() {
        try {
            // The placeholder is set first so it stays when the URL is empty or loading throws.
            binding.navProfileImage.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_customer_profile));
            if (!TextUtils.isEmpty(CustomerHelper.getProfileImageUrl(getContext(), null)))
                ImageHelper.loadImage(binding.navProfileImage
                        , CustomerHelper.getProfileImageUrl(getContext(), null)
                        , getResources().getDrawable(R.drawable.placeholder_customer_profile)
                        , CustomerHelper.getProfileImageKey(getContext(), null));
        } catch (Exception e) {
            e.printStackTrace();
            binding.navProfileImage.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_customer_profile));
        }
    }

    @Override
    public void onClick(View v) {
        // Any other view is ignored.
        if (v.getId() == R.id.edit_profile_pic) {
            isProfilePic = true;
            showImagePicker();
        } else if (v.getId() == R.id.edit_banner_image) {
            isProfilePic = false;
            showImagePicker();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.custom_nav_end_header_loggedin, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("DEBUG", "LoggedinLayoutFragment onViewCreated : " + view.getWidth());

        // Bound after the images load and the listeners attach; only name and email are set on it.
        NavDrawerEndData data = new NavDrawerEndData();
        data.setCustomerName(CustomerHelper.getCustomerName(getContext()));
        data.setCustomerEmail(CustomerHelper.getCustomerEmail(getContext()));

        loadBannerImage();
        loadProfileImage();

        binding.editProfileImage.setOnClickListener(this);
        binding.editBannerImage.setOnClickListener(this);

        binding.setData(data);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Gallery (1) and camera (2) results share one path: a Uri in the result wins,
            // otherwise the camera's imageUri is used.
            if (requestCode == 1 || requestCode == 2) {
                if (data != null && data.getData() != null)
                    uploadImage(data.getData());
                else uploadImage(imageUri);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; a denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 2) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri outputUri = createImageUri();
                // Without an output Uri the camera is not started and the user sees a retry
                // message.
                if (outputUri == null) {
                    Toast.makeText(getContext(), getString(R.string.error_please_try_again), Toast.LENGTH_SHORT).show();
                    return;
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                startActivityForResult(cameraIntent, 2);
            } else if (requestCode == 1) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Wrapped in a chooser; the same request code 1 comes back to onActivityResult.
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, getString(R.string.select_file)), 1);
            }
        }
    }

    /***
     * this method used for upload customer profile and banner image
     *
     * @param imageUrl: image uri picked from the gallery or taken with the camera
     */
    public void uploadImage(Uri imageUrl) {
        Bitmap bitmap;
        try {
            // Shown before any work so the catch block below always has a dialog to dismiss; the
            // user cannot cancel it.
            progressDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            progressDialog.setTitleText(getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Unless the argument is the camera URI held in imageUri, the argument is resolved to
            // a path through the MediaStore DATA column. Otherwise the file at imageUri is decoded.
            if (imageUri == null || !imageUri.equals(imageUrl)) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // loadInBackground is called directly, so the query runs synchronously on the
                // calling thread; only the first row's DATA path is used.
                CursorLoader loader = new CursorLoader(getContext(), imageUrl, filePathColumn, null, null, null);
                Cursor cursor = loader.loadInBackground();
                String imagePath;
                try {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    imagePath = cursor.getString(column_index);
                } finally {
                    // Closed in finally so the cursor is released even when the DATA column is
                    // missing.
                    cursor.close();
                }
                bitmap = BitmapFactory.decodeFile(imagePath);
            } else {
                // try-with-resources closes the stream after decoding.
                try (InputStream photo = getContext().getContentResolver().openInputStream(imageUri)) {
                    bitmap = BitmapFactory.decodeStream(photo);
                }
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Re-encodes at quality 80 whatever the source format, all in memory; a null bitmap
            // from failed decoding throws here and reaches the catch.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            // create RequestBody instance from file
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("image/*"),
                            baos.toByteArray()
                    );

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("image", new File(imageUrl.getPath()).getName(), requestFile);
            // add another part within the multipart request
            // Create application version param and its density
            RequestBody versionName =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            String.valueOf(AlertHelper.getAppVersionCode()));

            // The image part above is named after the Uri's last path segment, e.g. "42" for a
            // media Uri ending in /42. Density goes as text, e.g. "2.0" on a 2x screen, next to
            // getAppVersionCode as text.
            RequestBody density =
                    RequestBody.create(
                            MediaType.parse("text/plain"),
                            String.valueOf(getResources().getDisplayMetrics().density));


            // isProfilePic picks both the endpoint path and its callback; each URL ends with the
            // customer id, and SessionHolder supplies the session value.
            if (isProfilePic) {
                ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
                Call<UploadPicResponseData> uploadProfilePic = apiService.uploadCustomerImagePic(RetrofitClient.getStoreUrl() + "store/index.php/apphttp/index/uploadprofilepic/customerId/" + CustomerHelper.getCustomerId(getContext()), SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", body, versionName, density);
                uploadProfilePic.enqueue(uploadProfileCallback);
            } else {
                ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
                Call<UploadPicResponseData> uploadBannerPic = apiService.uploadCustomerImagePic(RetrofitClient.getStoreUrl() + "store/index.php/apphttp/index/uploadbannerpic/customerId/" + CustomerHelper.getCustomerId(getContext()), SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", body, versionName, density);
                uploadBannerPic.enqueue(uploadBannerCallback);
            }

        } catch (Exception e) {
            // Any failure, including a missing cursor or an unreadable file, dismisses the
            // progress dialog and shows a retry message.
            progressDialog.dismiss();
            Toast.makeText(getContext(), getString(R.string.error_please_try_again), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


}
