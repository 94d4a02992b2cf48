/*
 * Shows the customer's account screen: profile and banner images, the email, and a tabbed pager of
 * account pages, with a progress dialog raised on create. Editing either image sets imageType and
 * offers a library, camera or cancel choice. After a permission result, it launches a gallery
 * picker (request 1) or a camera capture into imageUri (request 2). When that activity returns,
 * uploadImage turns the picture into a JPEG multipart body and posts it to the profile or banner
 * upload address. A callback class specific to that type handles the reply. imageUri is shared
 * state: a null value selects the gallery path during upload, and a set value selects the camera
 * path.
 */
package com.lorvilia.mobikul.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.loader.content.CursorLoader;
import androidx.viewpager.widget.ViewPager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.AccountTabsPagerAdapter;
import com.lorvilia.mobikul.binding.CustomerProfileBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ImageHelper;
import com.lorvilia.mobikul.helper.SessionHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CustomerDashboardActivity extends BaseMobikulActivity {

    CustomerProfileBinding binding;
    /**
     * Camera output target made by createImageUri. It is set to null on return from the gallery so
     * that uploadImage reads the image through a media-store query.
     */
    Uri imageUri;
    private ViewPager.OnPageChangeListener pageChangeListener = new DashboardPageChangeListener(this);
    // 1 = profile picture, 2 = banner image
    private int imageType = 0;

    private File createImageFile() throws IOException {
        // The timestamp changes each second, and createTempFile also inserts its own generated
        // characters between prefix and suffix, so two shots in the same second still get distinct
        // files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
        // createTempFile throws IOException when the file can't be created, and createImageUri
        // turns that into a null imageUri.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Stores the camera target in imageUri and returns it. On API 24 and up the file is created in
     * the public DCIM folder; if that throws, imageUri is cleared to null. Below 24 only a name under DCIM is built and no file is created. If the folder can't
     * be made, imageUri is left unchanged.
     */
    final Uri createImageUri() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // The authority is the package name plus ".fileprovider" and has to equal the
                // authority the app declares for its FileProvider.
                imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", createImageFile());
            } catch (IOException e) {
                e.printStackTrace();
                imageUri = null;
            }
        } else {
            File file = new File(Environment.getExternalStorageDirectory() + "/DCIM");
            // Uses the folder if it already exists or can be created; mkdir creates only the last
            // level.
            if (file.isDirectory() || file.mkdir()) {
                imageUri = Uri.fromFile(new File(file, "IMG_" + System.currentTimeMillis() + ".jpg"));
            }
        }
        return imageUri;
    }

    private void setupTabIcons() {
        try {
            // getTabAt returns null for an index with no tab. A pager with fewer than three pages
            // therefore ends in the catch below, and the later icons stay unset.
            binding.tabs.getTabAt(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_address_book_wrapper_dark));
            binding.tabs.getTabAt(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_order_wrapper));
            binding.tabs.getTabAt(2).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_vector_review_wrapper));
        } catch (NullPointerException e) {
            Log.e("DEBUG", "SETTING UP ICON FOR DASHBOARD TABS ");
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 1 is the gallery and request 2 is the camera, matching the codes used in
            // onRequestPermissionsResult.
            if (requestCode == 1 || requestCode == 2) {
                if (requestCode == 1) {
                    imageUri = null;
                }
                // When the returning app supplies its own data Uri, that Uri wins; otherwise the
                // saved capture target is uploaded.
                if (data != null && data.getData() != null) {
                    uploadImage(data.getData());
                } else {
                    uploadImage(imageUri);
                }
            }
        }
    }

    public void onClickEditBannerImage(View view) {
        // imageType sets the dialog title now, and later it chooses the upload address and
        // callback.
        imageType = 2;
        showImageSourceDialog();
    }


    public void onClickEditProfilePic(View view) {
        imageType = 1;
        showImageSourceDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_dashboard);
        setSupportActionBar(binding.toolbar);
        setHomeAsUpEnabled(true);
        loadProfileImage();
        loadBannerImage();
        alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.setTitleText(getString(R.string.please_wait));
        alertDialog.setCancelable(false);
        alertDialog.show();
        binding.customerEmail.setText(CustomerHelper.getCustomerEmail(this));
        binding.viewPager.setAdapter(new AccountTabsPagerAdapter(getSupportFragmentManager(), this));
        // A limit of two keeps pages within two positions of the current one alive instead of
        // rebuilding them on each swipe.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);

        binding.tabs.setupWithViewPager(binding.viewPager);
        // Icons are set only after setupWithViewPager, which creates the tabs from the adapter.
        setupTabIcons();

        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 2 starts the camera only when the first permission is granted and an output Uri
        // can be made. Request 1 opens the gallery chooser without looking at the grant results.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Uri outputUri = createImageUri();
                if (outputUri == null) {
                    Toast.makeText(this, getString(R.string.error_please_try_again), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The output extra makes the camera write the full picture to outputUri; the
                // result comes back to onActivityResult with request 2.
                startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE").putExtra(MediaStore.EXTRA_OUTPUT, outputUri), 2);
            }
        } else if (requestCode == 1) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            photoPickerIntent.setType("image/*");
            startActivityForResult(Intent.createChooser(photoPickerIntent, getString(R.string.select_file)), 1);
        }
    }

    public void showImageSourceDialog() {
        // The same array goes to ImagePickerDialogListener, so the listener sees exactly these
        // labels in this order.
        final CharSequence[] items = {getString(R.string.choose_from_library), getString(R.string.camera_pick), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(CustomerDashboardActivity.this);
        if (imageType == 1) {
            builder.setTitle(getString(R.string.add_profile_image));
        } else {
            builder.setTitle(getString(R.string.add_banner_image));
        }
        builder.setItems(items, new ImagePickerDialogListener(this, items));
        builder.show();
    }

    public void loadBannerImage() {
        try {
            // Load failures are only logged, so the screen still opens without the banner; unlike
            // the profile image, no placeholder is given here.
            ImageHelper.loadImage(binding.bannerImage, CustomerHelper.getBannerUrl(this, null), null, CustomerHelper.getBannerDominantColor(this, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadProfileImage() {
        try {
            ImageHelper.loadImage(binding.profileImage, CustomerHelper.getProfileImageUrl(this, null), ContextCompat.getDrawable(this, R.drawable.placeholder_customer_profile), CustomerHelper.getProfileDominantColor(this, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void uploadImage(Uri imgUri) {
        try {
            // Each upload replaces alertDialog with a new progress dialog; the catch below
            // dismisses it if preparation fails.
            alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            alertDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorAccent));
            alertDialog.setTitleText(getString(R.string.please_wait));
            alertDialog.setCancelable(false);
            alertDialog.show();
            String picturePath;
            Bitmap bitmap;
            // The branch depends on the imageUri field, not on the imgUri argument. A null field
            // means a gallery pick, which is read by looking up its file path in the media store's
            // DATA column and decoding that file.
            if (imageUri == null) {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                CursorLoader cursorLoader = new CursorLoader(this, imgUri, filePathColumn, null, null, null);
                Cursor cursor = cursorLoader.loadInBackground();
                try {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    picturePath = cursor.getString(column_index);
                } finally {
                    // Closing in finally releases the cursor even when the column lookup throws.
                    cursor.close();
                }
                bitmap = BitmapFactory.decodeFile(picturePath);
            } else {
                // Camera path: the picture is streamed from imageUri, and try-with-resources
                // closes the stream.
                try (InputStream photo = getContentResolver().openInputStream(imageUri)) {
                    bitmap = BitmapFactory.decodeStream(photo);
                }
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Every source is re-encoded as JPEG at quality 80 of 100 before upload, whatever its
            // original format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), stream.toByteArray());
            // The part is named "image", and its file name is the last path segment of imgUri; the
            // bytes are the re-encoded JPEG, not the original file.
            MultipartBody.Part body = MultipartBody.Part.createFormData(
                    "image",
                    (new File(imgUri.getPath())).getName(),
                    requestFile
            );
            // The part held in customerId carries the screen width and desity carries the display
            // density, both as plain text.
            RequestBody customerId = RequestBody.create((MediaType.parse("text/plain")), String.valueOf(AlertHelper.getScreenWidth()));
            RequestBody desity = RequestBody.create((MediaType.parse("text/plain")), String.valueOf(getResources().getDisplayMetrics().density));
            // The customer id goes into the upload address path. Profile and banner uploads differ
            // only in the address and the callback class.
            if (imageType == 1) {
                RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).uploadCustomerImagePic(
                        RetrofitClient.getStoreUrl() + "app/index.php/apphttp/index/uploadprofilepic/customerId/" + CustomerHelper.getCustomerId(this),
                        SessionHolder.getInstance().getValue(),
                        "YOUR_API_USERNAME",
                        "YOUR_API_PASSWORD",
                        body,
                        customerId,
                        desity
                ).enqueue(new UploadProfilePicCallback(this));
            } else if (imageType == 2) {
                RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).uploadCustomerImagePic(
                        RetrofitClient.getStoreUrl() + "app/index.php/apphttp/index/uploadbannerpic/customerId/" + CustomerHelper.getCustomerId(this),
                        SessionHolder.getInstance().getValue(),
                        "YOUR_API_USERNAME",
                        "YOUR_API_PASSWORD",
                        body,
                        customerId,
                        desity
                ).enqueue(new UploadPictureCallback(this));
            }
        } catch (Exception e) {
            // Any failure before the request is queued, such as a failed path lookup or an image
            // that can't be decoded, dismisses the dialog and asks the user to try again.
            alertDialog.dismiss();
            Toast.makeText(this, getString(R.string.error_please_try_again), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
