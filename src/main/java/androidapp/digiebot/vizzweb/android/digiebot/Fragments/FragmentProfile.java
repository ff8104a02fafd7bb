/*
 * Shows the signed-in user's profile, read from stored settings, and uploads a new profile picture
 * the user picks. onCreateView binds the views and creates the API client, settings store and
 * loading overlay, then sets up the toolbar and fills the views. Tapping the image area opens
 * ImagePicker. A picked image reaches onActivityResult, which shows it, encodes it as base64 JPEG
 * and sends it with editProfile. A successful response arrives in onValueChanged, which saves the
 * new image name into the stored login data.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Models.EditProfileBaseModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.LoginReturnModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.api2.ApiRequests;
import app.api2.ApiServices;
import app.api.SettingChangeListener;
import app.storage.SettingsStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Passed as the listener to ApiRequests. Its two callbacks end the upload, and both hide the
 * overlay shown before the request.
 */
public class FragmentProfile extends Fragment implements SettingChangeListener {
    @BindView(R.id.tv_call)
    AppCompatTextView hTextview_call;
    @BindView(R.id.tv_mail)
    AppCompatTextView hTextview_mail;
    @BindView(R.id.linear_layout_mail)
    LinearLayout linearLayoutMail;
    @BindView(R.id.linear_layout_call)
    LinearLayout linearLayoutCall;
    @BindView(R.id.layout_image)
    RelativeLayout relativeLayoutImage;
    @BindView(R.id.tv_timezone)
    AppCompatTextView hTextview__timezone;


    Context context;
    @BindView(R.id.img_user)
    CircleImageView hImageview_user;
    @BindView(R.id.tv_username)
    TextView hTextview_username;
    @BindView(R.id.tv_email)
    TextView hTextview_email;
    /**
     * These three are created in onCreateView and are null before it runs.
     */
    SettingsStore settingsStore;
    ApiRequests profileApi;
    LoadingOverlay progressHelper;


    public FragmentProfile() {
        // Required empty public constructor
    }

    /**
     * Swaps the screen in frame_layout with a fade and adds it to the back stack, so Back returns
     * to the profile.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        ft.replace(R.id.frame_layout, fragment);

        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Casts the host to NavigationActivity, so this fragment only works inside that activity. It
     * points the shared toolbar at this screen and makes the image area open the picker.
     */
    private void setupToolbar() {
        ((NavigationActivity) getActivity()).updateAppModeView(settingsStore.getAppMode());
        ((NavigationActivity) getActivity()).setToolbarTitle(context.getResources().getString(R.string.profile));
        ((NavigationActivity) getActivity()).updateFilterIndicators(0, 0, 0);

        ((NavigationActivity) getActivity()).setNotificationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(FragmentNotification.newInstance());
            }
        });

        relativeLayoutImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crops the picked image and limits the result to 1080 by 1080 pixels before
                // returning it.
                ImagePicker.Companion.with(FragmentProfile.this.getActivity())
                        .crop()
                        .compress(1024)
                        .maxResultSize(1080, 1080)
                        .start();
            }
        });
    }

    /**
     * Profile data is preferred over login data, but the email always comes from login data. The
     * number is "nil" when there is no profile. Names are joined with a space, so "AB" and "CD"
     * become "AB CD". Any exception is only logged, and the views keep their previous text.
     */
    private void loadProfile() {
        try {
            String name, number, email, timeZone;
            if (settingsStore.getProfileData() == null) {
                name = settingsStore.getLoginData().getFirstName() + " " + settingsStore.getLoginData().getLastName();
                number = "nil";
                email = settingsStore.getLoginData().getEmailAddress();
                timeZone = settingsStore.getLoginData().getTimezone();
            } else {
                name = settingsStore.getProfileData().getFirst_name() + " " + settingsStore.getProfileData().getLast_name();
                number = settingsStore.getProfileData().getPhone_number();
                email = settingsStore.getLoginData().getEmailAddress();
                timeZone = settingsStore.getProfileData().getTimezone();
            }

            showProfile(name, number, email, timeZone);


            // The file name stored in login data is appended to the base URL. If no image name is
            // stored, Java string concatenation appends the text "null".
            String profileImageurl = ApiServices.baseUrl("http://profiles.example/assets/profile_images/") + settingsStore.getLoginData().getProfileImage();

            // Glide loads the image asynchronously, so the circle view fills in after this method
            // returns.
            Glide.with(context).load(profileImageurl).into(hImageview_user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same email goes into two views, the mail row and the header under the name.
     */
    private void showProfile(String name, String number, String email, String timeZone) {
        hTextview_username.setText(name);
        hTextview_call.setText(number);
        hTextview_mail.setText(email);
        hTextview_email.setText(email);
        hTextview__timezone.setText(timeZone);
    }


    /**
     * Encodes at JPEG quality 100. Base64.DEFAULT inserts line breaks into the output string.
     */
    private String encodeImage(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        return android.util.Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * These are the body of the editProfile request: the admin id from login data and the encoded
     * image.
     */
    private HashMap<String, Object> buildUploadParams(String imageData) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", settingsStore.getLoginData().getAdminId());
        map.put("profile_image", imageData);
        return map;
    }

    public static FragmentProfile newInstance() {
        return new FragmentProfile();
    }

    @Override
    public void onValueChanged(String valueType, boolean isSuccessFull, Object object) {
        progressHelper.hide();
        if (isSuccessFull) {
            EditProfileBaseModel editProfileBaseModel = (EditProfileBaseModel) object;
            Toast.makeText(context, "Image Uploaded Successfully", Toast.LENGTH_SHORT).show();
            LoginReturnModelDatum loginReturnModelDatum = settingsStore.getLoginData();
            loginReturnModelDatum.setProfileImage(editProfileBaseModel.getData().getProfile_image());
            settingsStore.setLoginData(loginReturnModelDatum);
            Log.d("LoggedinUserData", "OnResponse: " + settingsStore.getLoginData().getProfileImage() + " " + settingsStore.getLoginData().getFirstName());
        }
    }

    @Override
    public void onToggleChanged(String valueType, boolean success, String message) {
        progressHelper.hide();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            Uri resultUri = data.getData();
            // The picked image is shown right away, before the upload result is known.
            hImageview_user.setImageURI(resultUri);
            InputStream imageStream = null;

            try {
                imageStream = context.getContentResolver().openInputStream(
                        resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Decodes the whole image into a bitmap, then re-encodes it to a base64 string for the
            // request.
            String imageData = encodeImage(BitmapFactory.decodeStream(imageStream));

            // The overlay stays up until onValueChanged or onToggleChanged hides it.
            progressHelper.show();
            profileApi.editProfile(buildUploadParams(imageData));

        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragment_profile, container, false);
        ButterKnife.bind(this, view);
        // This must come before setupToolbar and loadProfile, because both read settingsStore.
        profileApi = new ApiRequests(context, this);
        settingsStore = new SettingsStore(context);
        progressHelper = new LoadingOverlay(context);
        setupToolbar();
        loadProfile();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Opens the edit profile screen on the back stack.
     */
    @OnClick(R.id.fab_edit)
    public void onViewClicked() {
        showFragment(FragmentEditProfile.newInstance());
    }
}
