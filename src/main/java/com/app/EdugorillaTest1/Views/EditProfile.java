/*
 * Lets the user edit their profile (name, state, city, courses of interest, photo) and change
 * their password, through REST calls made with Retrofit. onCreate starts a chain of loads in which
 * each success handler starts the next one: getProfileCard, getCourseOfInterest, getStates,
 * getCity, then setUpData and updateUI, which fills the form. A network failure or parse error at
 * any step stops the chain there. The name-keyed maps filled along the way are what the state,
 * city and interest pickers offer, and validateData uses them to turn chosen interests back into
 * ids. Submit validates the form, sends it as a multipart request with or without the picked
 * photo, and on success records analytics events and user attributes.
 */
package com.app.EdugorillaTest1.Views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AlertDialog;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomDialogs.Dialogs;
import com.app.EdugorillaTest1.CustomDialogs.ListDialog;
import com.app.EdugorillaTest1.Helpers.Progress_Bar_Helper;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.Modals.CityModal;
import com.app.EdugorillaTest1.Modals.ProfileCardModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.StateModal;
import com.app.EdugorillaTest1.Modals.TestModals.InterestModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.doodle.android.chips.ChipsView;
import com.doodle.android.chips.model.Contact;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.PickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.exceptions.PickerException;
import com.kbeanie.multipicker.core.ImagePickerImpl;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.tuyenmonkey.mkloader.MKLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

public class EditProfile extends EduGorillaBaseAppCompatActivity {
    @BindView(R.id.edt_state)
    public TextView et_state;

    @BindView(R.id.edt_city)
    public TextView et_city;

    @BindView(R.id.et_email)
    public TextView tv_email;

    @BindView(R.id.et_phone)
    public TextView tv_phone;

    @BindView(R.id.name_field)
    public EditText full_name;

    @BindView(R.id.page_title)
    public TextView page_title;

    @BindView(R.id.CircleImageView)
    public CircleImageView circleImageView;

    @BindView(R.id.change_photo)
    public ImageView change_photo;

    /**
     * Bound to the same view as submit. This is the reference that the click handler and both
     * profile-save methods use.
     */
    @BindView(R.id.submit)
    public Button btn_submit;

    @BindView(R.id.submit)
    public Button submit;

    @BindView(R.id.close)
    public ImageView close;

    @BindView(R.id.change_password)
    public TextView change_password;

    /**
     * Shown when each load request in the chain starts, and hidden again in that request's
     * callbacks.
     */
    @BindView(R.id.progressBar)
    public LinearLayout progressBar;

    /**
     * Opens the interest picker once getCourseOfInterest has set its click listener. Until then a
     * tap does nothing.
     */
    @BindView(R.id.course_of_interest_dropdown)
    public TextView course_of_interest;

    @BindView(R.id.rl_submit)
    public RelativeLayout rl_submit;

    /**
     * Swapped with btn_submit while a profile save is in flight, so the button cannot be pressed a
     * second time until a callback restores it.
     */
    @BindView(R.id.MKLoader)
    public MKLoader mkLoader;
    /**
     * The first and last name user attributes: saveData splits the edited name into them.
     */
    public String fname = "";
    public String lname = "";

    public ChipGroup chipgroup;
    /**
     * Looked up with findViewById rather than bound. Chips reach it from the interest dialog and
     * from the saved profile in updateUI. validateData reads their display names back.
     */
    public ChipsView interestChips;
    public Context context;

    /**
     * State names from getStates, in TreeMap key order, so the state picker lists them
     * alphabetically.
     */
    public ArrayList<String> state;
    /**
     * State name to modal. Because the map is keyed by name, a duplicate name in the response
     * keeps only the last entry.
     */
    public Map<String, StateModal> stateNameList;
    /**
     * Interest name to modal, filled by getCourseOfInterest. searchInterest reads it so each
     * chip's name can be sent as its id.
     */
    public Map<String, InterestModal> interestNameList;
    /**
     * State id to that state's cities in response order. setUpData replaces it as a whole.
     */
    public Map<String, ArrayList<CityModal>> cityMap;
    public Map<String, CityModal> cityNameList;
    /**
     * Set by getProfileCard. updateUI reads it, and the load chain guarantees that updateUI runs
     * only after it is set.
     */
    public ProfileCardModal profileCardModal;

    public StateModal current_state;
    public CityModal current_city;

    /**
     * Set in onActivityResult on any successful result, before the picker has handled the data,
     * and never reset. With url set, it decides whether validateData uploads with an image.
     */
    public boolean image_selected;
    /**
     * Kept as a field so the savePassword success callback and onDestroy can dismiss it. It always
     * refers to the most recently opened dialog.
     */
    public Dialog change_password_dialog;

    public Tracker mTracker = null;
    /**
     * Kept so onActivityResult can pass the camera result to the same picker that started the
     * capture.
     */
    public CameraImagePicker cameraPicker;
    /**
     * Kept so onActivityResult can pass the gallery result to the same picker that started the
     * pick.
     */
    public ImagePicker imagePicker;
    /**
     * Local path of the chosen image, set through setImageURL by either picker's callback.
     */
    public String url;


    /**
     * Builds a new camera picker on each call. Its callback stores the image path and previews the
     * image, then the capture starts. The result returns through onActivityResult, which submits
     * it to this picker.
     */
    private void openCamera() {

        cameraPicker = new CameraImagePicker(this);
        cameraPicker.callback = new ImagePickerCallback() {
            @Override
            public void onImagesChosen(List<ChosenImage> images) {
                // Only the first chosen image is used.
                setImageURL(images.get(0).getOriginalPath());
                // BitmapFactory.decodeFile loads the whole image and returns null when the file
                // cannot be decoded, which leaves the preview empty.
                circleImageView.setImageBitmap(BitmapFactory.decodeFile(images.get(0).getOriginalPath()));
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, getString(R.string.error_while_capturing_image), Toast.LENGTH_LONG).show();
            }
        };

        try {
            // Start the camera; picker failures are reported to the picker's listener
            ImagePickerImpl picker = cameraPicker;
            try {
                picker.takePictureWithCamera();
            } catch (PickerException ex) {
                ex.printStackTrace();
                PickerCallback listener = picker.callback;
                if (listener != null) {
                    listener.onError(ex.getMessage());
                }
            }

        } catch (Exception ex) {
            // Catches failures other than PickerException. These get a short toast, while the
            // picker's onError shows the same message as a long toast.
            Toast.makeText(context, getString(R.string.error_while_capturing_image), Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Same flow as openCamera but picks from the gallery. The result comes back through
     * onActivityResult and is submitted to imagePicker, whose callback stores the path and shows
     * the preview.
     */
    private void openGallery() {
        imagePicker = new ImagePicker(this);
        imagePicker.callback = new ImagePickerCallback() {
            @Override
            public void onImagesChosen(List<ChosenImage> images) {
                setImageURL(images.get(0).getOriginalPath());
                circleImageView.setImageBitmap(BitmapFactory.decodeFile(images.get(0).getOriginalPath()));
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, getString(R.string.error_while_selecting_image), Toast.LENGTH_LONG).show();
            }
        };
        imagePicker.setCacheLocation(400);
        imagePicker.pickImage();
    }

    /**
     * Despite its name, fname carries the whole name from the form. coi is the comma-separated
     * interest id string built in validateData. The loader replaces the submit button until one of
     * the callbacks restores it.
     */
    private void saveDataWithImage(String fname, String sname, String cname, String coi, String path) {

        mkLoader.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(View.INVISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        // OkHttp reads the file when it writes the request body, so path must still point to the
        // picker's output when the request is sent.
        File file = new File(path);


        // Parsing any Media type file
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The image goes in the form field "profile_pic" under the file's own name.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("profile_pic", file.getName(), requestBody);
        // The text parts carry no field names here; the parameters of updateProfileWithImage
        // supply them.
        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), fname);
        RequestBody state = RequestBody.create(MediaType.parse("multipart/form-data"), sname);
        RequestBody city = RequestBody.create(MediaType.parse("multipart/form-data"), cname);
        RequestBody course = RequestBody.create(MediaType.parse("multipart/form-data"), coi);


        // enqueue runs the request asynchronously and reports the outcome to exactly one of the
        // two callbacks below.
        Call<String> call = apiInterface.updateProfileWithImage(name, state, city, course, fileToUpload);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                // response.body() is the raw body string. Result data "0" means failure and "1" means
                // success; any other number shows nothing, and a non-numeric value throws inside
                // this callback.
                com.app.EdugorillaTest1.Modals.Response modal = ApiClient.getResponseModal(response.body());
                // The button comes back as soon as the body is parsed and before the result is
                // checked, so a result that makes the check throw still leaves the form usable.
                mkLoader.setVisibility(View.INVISIBLE);
                btn_submit.setVisibility(View.VISIBLE);

                if (Integer.valueOf(modal.getResult().getData()) == 0) {
                    Toast.makeText(EditProfile.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                } else if (Integer.valueOf(modal.getResult().getData()) == 1) {
                    Toast.makeText(EditProfile.this, getString(R.string.profile_update_success3), Toast.LENGTH_SHORT).show();

                    //maintaining facebook and moe events
                    Properties properties = new Properties();
                    properties.addAttribute("name", fname);
                    properties.addAttribute("city", cname);
                    properties.addAttribute("state", sname);
                    properties.addAttribute("app_name", getString(R.string.app_name));
                    properties.addAttribute("app_package", getPackageName());

                    //facebook event
                    Bundle bundle = new Bundle();
                    bundle.putString("name", fname);
                    bundle.putString("city", cname);
                    bundle.putString("state", sname);

                    // Logged under the same event name that is sent to MoEngage below.
                    AppController.logFacebookEvent(bundle, "user_profile_updation");

                    //moengage event

                    MoEHelper.getInstance(getApplicationContext()).trackEvent("user_profile_updation", properties);

                    // Attributes use the edited name. For example "Asha Rani Devi" splits at the
                    // first space only, into "Asha" and "Rani Devi".
                    String fullName = fname;
                    String[] parts = fullName.split(" ", 2);

                    String firstName = "";
                    String lastName = "";
                    // A name with no space gives one part, so lastName stays empty. A leading
                    // space, as in " Asha", gives parts "" and "Asha", so firstName is empty.
                    if (parts.length == 1) {
                        firstName = parts[0];

                    } else {
                        firstName = parts[0];
                        lastName = parts[1];
                    }

                    // User attributes
                    MoEHelper.getInstance(getApplicationContext()).setUserAttribute("USER_ATTRIBUTE_USER_NAME", fullName);
                    MoEHelper.getInstance(getApplicationContext()).setUserAttribute("USER_ATTRIBUTE_USER_FIRST_NAME", firstName);
                    MoEHelper.getInstance(getApplicationContext()).setUserAttribute("USER_ATTRIBUTE_USER_LAST_NAME", lastName);
                    MoEHelper.getInstance(getApplicationContext()).setUserAttribute("city", cname);
                    MoEHelper.getInstance(getApplicationContext()).setUserAttribute("state", sname);
                    // Built in "city, state" order, the same order updateUI expects when it splits
                    // a stored address: part 0 is the city and part 1 the state.
                    String userAddress = cname + ", " + sname;
                    MoEHelper.getInstance(getApplicationContext()).setUserAttribute("address", userAddress);




                }


                // Logged for every parsed result, whether it was 0, 1 or another number.
                Timber.d("Response success:   %s", response.body());

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure here is only logged; the user sees the button return but gets
                // no toast.
                Timber.d("response error: %s", t.getLocalizedMessage());
                mkLoader.setVisibility(View.INVISIBLE);
                btn_submit.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Sets the layout, sends an analytics screen view, binds the views and wires the click
     * handlers. It then starts the load chain, which fills the form only when it reaches updateUI.
     */
    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);


        mTracker = ((AppController) getApplication()).getDefaultTracker();
        // "&cd" is the Google Analytics screen-name field, so the screen view below is recorded as
        // "Edit Profile".
        mTracker.set("&cd", "Edit Profile");
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.send(new HitBuilders.ScreenViewBuilder()
                .build());


        getTheme().obtainStyledAttributes(R.styleable.Dark_Mode);


        context = EditProfile.this;
        state = new ArrayList<>();

        // Works before ButterKnife.bind because setContentView has already inflated the layout.
        interestChips = findViewById(R.id.chipsView2);
        interestChips.setChipsValidator(new ChipsView.ChipValidator() {
            @Override
            public boolean isValid(Contact chipInfo) {
                return true;
            }
        });

        // Disabled so the user cannot type free chips; chips come only from the interest dialog
        // and the saved profile.
        interestChips.setEnabled(false);

        List<String> cities = new ArrayList<>();
        // TreeMaps keep keys sorted, and that sorted order becomes the order of names in the
        // pickers.
        cityNameList = new TreeMap<>();
        stateNameList = new TreeMap<>();
        interestNameList = new TreeMap<>();
        cityMap = new TreeMap<>();
        // No bound field is used above this line. Any use of a @BindView field before bind would
        // find it null.
        ButterKnife.bind(EditProfile.this);

        // The city field starts out not clickable. setAdapter's setOnClickListener makes it
        // clickable again once a state with cities is known.
        et_city.setFocusable(true);
        et_city.setClickable(false);
        rl_submit.setVisibility(View.VISIBLE);

        close.setOnClickListener(view -> onBackPressed());

        // Only the first request of the chain starts here; every later load is started from the
        // previous step's success handler.
        getProfileCard();


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateData();
            }
        });


        change_photo.setOnClickListener(view -> {
            // All three permissions must already be granted to go straight to the upload dialog.
            // If any one is missing, the explanation dialog comes first.
            if (Utils.checkPermissions(Manifest.permission.CAMERA, context) && Utils.checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, context) && Utils.checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, context)) {
                openUploadDialog();
            } else {
                showPermissionDialog();
            }

        });

        change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showChangePasswordDialog();
            }
        });


    }


    /**
     * Asks for storage and camera permissions through Dexter. Only a report in which all are
     * granted opens the upload dialog. A permanent denial shows a toast, and any other partial
     * denial does nothing.
     */
    private void askForPermission() {

        Dexter.withActivity(EditProfile.this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA

                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    openUploadDialog();
                }

                // Checked separately from the grant above. For example, camera granted and storage
                // denied with "don't ask again" shows only this toast.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    Toast.makeText(context, getString(R.string.permission_denied_profile_pic), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<com.karumi.dexter.listener.PermissionRequest> list, PermissionToken token) {
                // This method is reached only from showPermissionDialog's grant button, which has
                // already explained the request, so the request continues without a further
                // rationale.
                token.continuePermissionRequest();
            }
        }).onSameThread().check();

    }

    /**
     * Returns the list stored in cityMap for that state id, not a copy. A new empty list is
     * returned when the map is empty or has no entry for the id.
     */
    private ArrayList<CityModal> getCityListOfState(String id) {

        ArrayList<CityModal> list = new ArrayList<>();
        if (!cityMap.isEmpty() && cityMap.get(id) != null) {
            return cityMap.get(id);
        } else
            return list;
    }

    /**
     * Both buttons dismiss the dialog before starting their picker: the neutral button opens the
     * camera and the positive button opens the gallery.
     */
    private void openUploadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        dialog.setTitle(getString(R.string.upload_picture));
        dialog.setMessage(getString(R.string.image_upload_option));
        dialog.setButton(Dialog.BUTTON_NEUTRAL, getString(R.string.text_camera), (dialogInterface, i) -> {
            dialogInterface.dismiss();
            openCamera();
        });

        dialog.setButton(Dialog.BUTTON_POSITIVE, getString(R.string.text_galary), (dialogInterface, i) -> {
            dialogInterface.dismiss();
            openGallery();

        });

        dialog.show();

    }

    /**
     * Same request as saveDataWithImage without the file part. On a result of 1 it also records
     * coi in the event and the user attributes, and it stores the split name in the fname and
     * lname fields.
     */
    private void saveData(String fname, String sname, String cname, String coi) {
        mkLoader.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(View.INVISIBLE);

        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), fname);
        RequestBody state = RequestBody.create(MediaType.parse("multipart/form-data"), sname);
        RequestBody city = RequestBody.create(MediaType.parse("multipart/form-data"), cname);
        RequestBody course = RequestBody.create(MediaType.parse("multipart/form-data"), coi);


        Call<String> call = apiInterface.updateProfileWithoutImage(name, state, city, course);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                mkLoader.setVisibility(View.INVISIBLE);
                btn_submit.setVisibility(View.VISIBLE);
                com.app.EdugorillaTest1.Modals.Response modal = ApiClient.getResponseModal(response.body());
                if (Integer.valueOf(modal.getResult().getData()) == 0) {
                    Toast.makeText(EditProfile.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                } else if (Integer.valueOf(modal.getResult().getData()) == 1) {
                    Toast.makeText(EditProfile.this, getString(R.string.profile_update_success3), Toast.LENGTH_SHORT).show();

                    //maintaining facebook and moe events

                    Properties properties = new Properties();
                    properties.addAttribute("name", fname);
                    properties.addAttribute("city", cname);
                    properties.addAttribute("state", sname);
                    properties.addAttribute("coi", coi);
                    properties.addAttribute("app_name", getString(R.string.app_name));
                    properties.addAttribute("app_package", getPackageName());
                    // Shadows the context field with the application context for the MoEngage
                    // calls below.
                    Context context = getApplicationContext();
                    //facebook
                    Bundle bundle = new Bundle();
                    bundle.putString("name", fname);
                    bundle.putString("city", cname);
                    bundle.putString("state", sname);
                    bundle.putString("coi", coi);
                    AppController.logFacebookEvent(bundle, "user_profile_updation");

                    //moengage
                    MoEHelper.getInstance(context).trackEvent("user_profile_updation",properties);

                    // User attributes
                    MoEHelper.getInstance(context).setUserAttribute("USER_ATTRIBUTE_USER_NAME", fname);
                    // The edited name splits at the first space, as at login.
                    String[] parts = fname.split(" ", 2);
                    EditProfile.this.fname = parts[0];
                    // For example, "Ravi" gives fname "Ravi" and lname "", while "Ravi Kumar
                    // Singh" gives "Ravi" and "Kumar Singh".
                    EditProfile.this.lname = parts.length == 1 ? "" : parts[1];
                    MoEHelper.getInstance(context).setUserAttribute("USER_ATTRIBUTE_USER_FIRST_NAME", EditProfile.this.fname);
                    MoEHelper.getInstance(context).setUserAttribute("USER_ATTRIBUTE_USER_LAST_NAME", EditProfile.this.lname);
                    MoEHelper.getInstance(context).setUserAttribute("city", cname);
                    MoEHelper.getInstance(context).setUserAttribute("state", sname);
                    // coi is the id string from validateData, for example "12,40" for two chips,
                    // or "" when no chip is present.
                    MoEHelper.getInstance(context).setUserAttribute("coi",coi);
                    String userAddress =  cname + ", " + sname;
                    MoEHelper.getInstance(context).setUserAttribute("address", userAddress);
                }

                Timber.d("Response success:   %s", response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.d("response error: %s", t.getLocalizedMessage());
                mkLoader.setVisibility(View.INVISIBLE);
                btn_submit.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Posts the three fields as JSON. The dialog's own loader and save button are swapped while
     * the request runs. A result of 0 is reported as a wrong old password, and 1 closes the
     * dialog.
     */
    private void savePassword(String oldPassword, String newPassword, String confirmPassword, MKLoader mkloader, Button save) {

        mkloader.setVisibility(View.VISIBLE);
        save.setVisibility(View.INVISIBLE);
       ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);

        JSONObject jsonObject = new JSONObject();
        // If a put fails, the exception is only printed, and the request is still sent without
        // that key.
        try {
            jsonObject.put("new_conf_pass", confirmPassword);
            jsonObject.put("old_pass", oldPassword);
            jsonObject.put("new_pass", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Call<String> call = apiInterface.ChangePassword(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Change Password response: %s", response.body());
                com.app.EdugorillaTest1.Modals.Response response1 = ApiClient.getResponseModal(response.body());
                mkloader.setVisibility(View.INVISIBLE);
                save.setVisibility(View.VISIBLE);
                // The same numeric check as the profile saves: any other number shows nothing and
                // leaves the dialog open.
                if (Integer.valueOf(response1.getResult().getData()) == 0) {
                    Toast.makeText(EditProfile.this, getString(R.string.old_Password_wrong), Toast.LENGTH_LONG).show();


                } else if (Integer.valueOf(response1.getResult().getData()) == 1) {
                    Toast.makeText(EditProfile.this, getString(R.string.password_change_success), Toast.LENGTH_LONG).show();
                    // Dismisses through the field, which holds the dialog most recently opened by
                    // showChangePasswordDialog.
                    Dialogs.dismissDialog(change_password_dialog);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Timber.d("Change Password error: %s", t.getLocalizedMessage());
                mkloader.setVisibility(View.INVISIBLE);
                save.setVisibility(View.VISIBLE);
                // Unlike the profile saves, a network failure here does show a toast.
                Toast.makeText(EditProfile.this, getString(R.string.network_fail_message_one), Toast.LENGTH_LONG).show();

            }
        });


    }

    /**
     * Returns a new blank modal only when the map is empty. Otherwise it returns whatever is
     * mapped to the name, which is null for a name that is not in the map.
     */
    private CityModal searchCity(String name) {
        CityModal modal = new CityModal();
        if (!cityNameList.isEmpty()) {
            modal = cityNameList.get(name);
        }
        return modal;
    }

    /**
     * Same rule as searchCity: a blank modal when the map is empty, otherwise the mapped value or
     * null. validateData calls getId on the result for every chip.
     */
    private InterestModal searchInterest(String name) {
        InterestModal modal = new InterestModal();
        if (!interestNameList.isEmpty()) {
            modal = interestNameList.get(name);
        }

        return modal;
    }

    /**
     * Unlike the other two searches, an unknown name also gives a new blank StateModal rather than
     * null.
     */
    private StateModal searchState(String name) {
        StateModal modal = new StateModal();

        if (!stateNameList.isEmpty() && stateNameList.get(name) != null) {
            modal = stateNameList.get(name);
        }

        return modal;
    }

    /**
     * Called from updateUI with the profile's state and from the state picker with the chosen
     * state. It finds the state's id by name, then either installs a city picker for that state or
     * clears the city text.
     */
    private void setAdapter(String state) {
        StateModal modal = searchState(state);
        ArrayList<CityModal> modallist = getCityListOfState(modal.getId());
        ArrayList<String> city_strings = new ArrayList<>();
        if (modallist.size() > 0) {
            for (int i = 0; i < modallist.size(); i++) {
                city_strings.add(modallist.get(i).getName());
            }

            // A chosen city name is written straight into the city field, and validateData later
            // sends that text as the city.
            ListDialog addressDialog = new ListDialog(city_strings, EditProfile.this, contactName -> {
                EditProfile.this.et_city.setText(contactName);
            });

            // setOnClickListener replaces any earlier listener, so choosing a new state swaps in
            // that state's city list.
            et_city.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addressDialog.popUp(null);
                }
            });



        } else {
            // A state with no cities, or a name not in stateNameList, leaves no list to build, so
            // the city text is emptied.
            et_city.setText("");

        }

    }

    private void setImageURL(String path) {
        url = path;
    }

    /**
     * Second step of the load chain. It fills interestNameList, sets up the interest picker and
     * the chip listener, and only on success starts getStates.
     */
    public void getCourseOfInterest() {
        progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);


        Call<String> call = apiInterface.getAllInterests();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                progressBar.setVisibility(View.INVISIBLE);
                com.app.EdugorillaTest1.Modals.Response modal1 = ApiClient.getResponseModal(response.body());
                try {
                    Timber.d("response interest: %s", response.body());
                    // The result data is itself a JSON string holding an array of pairs, index 0
                    // the id and index 1 the name. For example, ["7","Banking"] is stored under
                    // key "Banking" with id "7".
                    JSONArray jsonArray = new JSONArray(modal1.getResult().getData());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        InterestModal modal = new InterestModal();
                        modal.setId(jsonArray.getJSONArray(i).getString(0));
                        modal.setName(jsonArray.getJSONArray(i).getString(1));
                        // Keyed by name, so two interests with the same name keep only the later
                        // id.
                        interestNameList.put(jsonArray.getJSONArray(i).getString(1), modal);

                    }

                    // A list snapshot of the sorted names. The chip listener below edits this same
                    // list object: it removes a name once chosen and adds it back when its chip is
                    // deleted.
                    ArrayList<String> interestList = new ArrayList<>(Arrays.asList(interestNameList.keySet().toArray(new String[interestNameList.keySet().size()])));
                    // The chip's Contact gets the course name as its display name, which
                    // searchInterest maps back to an id in validateData.
                    ListDialog interestDialog = new ListDialog(interestList, EditProfile.this, courseName ->
                            EditProfile.this.interestChips.addChip(courseName, null, new Contact(null, null, courseName, null, null), false));
                    // Installed here, before updateUI adds the profile's saved interests later in
                    // the chain.
                    interestChips.setChipsListener(new ChipsView.ChipsListener() {
                        @Override
                        public void onChipAdded(ChipsView.Chip chip) {
                            interestList.remove(chip.getContact().getDisplayName());

                        }

                        @Override
                        public void onChipDeleted(ChipsView.Chip chip) {
                            interestList.add(chip.getContact().getDisplayName());
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence) {

                        }

                        @Override
                        public boolean onInputNotRecognized(String s) {
                            return false;
                        }


                    });

                    course_of_interest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            interestDialog.popUp(interestChips);
                        }
                    });



                    // States load only after the interests parse successfully.
                    getStates();


                } catch (Exception e) {
                    // Any parse error stops the chain here, so the states, the cities and the form
                    // fill never load.
                    Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error interest: %s", t.getLocalizedMessage());
                progressBar.setVisibility(View.INVISIBLE);

            }
        });
    }

    /**
     * Fourth step of the load chain. Unlike the profile and interest calls, its body is a bare
     * JSON array and not wrapped in the response modal.
     */
    public void getCity() {
        progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);


        Call<String> call = apiInterface.getCities();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    Timber.d("response city: %s", response.body());
                    // Each element must be an object with "id", "name" and "state_id" strings, or
                    // setUpData throws and the catch below shows the failure toast.
                    JSONArray jsonArray = new JSONArray(response.body());
                    setUpData(jsonArray);

                } catch (Exception ex) {
                    Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error city: %s", t.getLocalizedMessage());
                progressBar.setVisibility(View.INVISIBLE);

            }
        });
    }

    /**
     * First step of the load chain. Gson maps the result data into profileCardModal, and the
     * interest load starts only after that succeeds.
     */
    public void getProfileCard() {

        progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);


        Call<String> call = apiInterface.getProfileCard();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                Gson jsonMapper = new Gson();
                com.app.EdugorillaTest1.Modals.Response modal1 = ApiClient.getResponseModal(response.body());
                progressBar.setVisibility(View.INVISIBLE);
                try {
                    Timber.d("response profile card: %s", response.body());
                    profileCardModal = jsonMapper.fromJson(modal1.getResult().getData(), ProfileCardModal.class);
                    // Called only after profileCardModal is set, which keeps the rule that
                    // updateUI never sees it unset.
                    getCourseOfInterest();


                } catch (Exception e) {
                    Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error profile card: %s", t.getLocalizedMessage());
                progressBar.setVisibility(View.INVISIBLE);

            }
        });

    }

    /**
     * Third step of the load chain. The body is a bare JSON array of objects with "id" and "name".
     * It fills stateNameList, wires the state picker, then starts getCity.
     */
    public void getStates() {

        progressBar.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.getInstance().getClient(false).create(ApiInterface.class);


        Call<String> call1 = apiInterface.getStates();
        call1.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                progressBar.setVisibility(View.INVISIBLE);

                try {

                    Timber.d("response state: %s", response.body());
                    JSONArray jsonArray = new JSONArray(response.body());

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject temp_object = jsonArray.getJSONObject(i);
                        StateModal modal = new StateModal();
                        modal.setId(temp_object.getString("id"));
                        modal.setName(temp_object.getString("name"));
                        stateNameList.put(temp_object.getString("name"), modal);
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(EditProfile.this, android.R.layout.simple_dropdown_item_1line, stateNameList.keySet().toArray(new String[stateNameList.keySet().size()]));
                    // Rebuilt from the sorted keys of stateNameList, so the picker lists states
                    // alphabetically.
                    state = new ArrayList<>(Arrays.asList(stateNameList.keySet().toArray(new String[stateNameList.keySet().size()])
                    ));

                    // The state text is set first because setAdapter reads it back to find the
                    // state's id. The city is then cleared so a city from the previous state
                    // cannot stay selected.
                    ListDialog listDialog = new ListDialog(state, EditProfile.this, contactName -> {
                        EditProfile.this.et_state.setText(contactName);
                        setAdapter(et_state.getText().toString());
                        et_city.setText("");
                    });

                    et_state.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listDialog.popUp(null);
                        }
                    });


                    // Cities load only after states, because updateUI ends in setAdapter, which
                    // needs stateNameList to turn the profile's state name into an id.
                    getCity();

                } catch (Exception e) {
                    Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();

                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error state: %s", t.getLocalizedMessage());
                progressBar.setVisibility(View.INVISIBLE);

            }
        });

    }

    /**
     * Groups cities by state_id in response order, replaces cityMap and then fills the form. For
     * example, cities 1 and 2 in state 5 and city 3 in state 9 give "5" to [1, 2] and "9" to [3].
     */
    private void setUpData(JSONArray jsonArray) throws JSONException {

        Map<String, ArrayList<CityModal>> cityMapping = new TreeMap<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject temp_object = jsonArray.getJSONObject(i);

            ArrayList<CityModal> cityModalArrayList = new ArrayList<>();
            // A state seen before reuses its existing list, so its later cities are appended to
            // the same list.
            if (cityMapping.containsKey(temp_object.getString("state_id"))) {
                cityModalArrayList = cityMapping.get(temp_object.getString("state_id"));
            }

            CityModal modal = new CityModal();
            modal.setId(temp_object.getString("id"));
            modal.setName(temp_object.getString("name"));
            modal.setState_id(temp_object.getString("state_id"));

            cityModalArrayList.add(modal);
            cityMapping.put(temp_object.getString("state_id"), cityModalArrayList);

        }

        // Assigned only after the whole array has parsed, so a JSONException partway through
        // leaves the previous cityMap in place and skips updateUI.
        cityMap = cityMapping;

        updateUI();
    }

    /**
     * Builds a new dialog on each call and replaces the field reference. The save button checks
     * the inputs locally before savePassword sends anything.
     */
    private void showChangePasswordDialog() {
        change_password_dialog = new Dialog(context);
        change_password_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        change_password_dialog.setContentView(R.layout.change_password_dialog_design);
        // A transparent window background, so only the layout's own background shows around the
        // dialog.
        change_password_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog is sized to wrap its content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(change_password_dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        change_password_dialog.getWindow().setAttributes(layoutParams);
        Button save = change_password_dialog.findViewById(R.id.save_password);


        EditText oldPassword = change_password_dialog.findViewById(R.id.et_old_password);
        EditText newPassword = change_password_dialog.findViewById(R.id.et_new_password);
        EditText confirmPassword = change_password_dialog.findViewById(R.id.et_new_confirm_password);
        MKLoader mkloader = change_password_dialog.findViewById(R.id.MKLoader);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order, and only the first failure is shown. For example, a new
                // password "abc12" fails the length check at 5 characters, and "abcdef" with
                // confirmation "abcdeg" fails the match check. Nothing is trimmed, so spaces
                // count.
                if (oldPassword.getText().toString().isEmpty()) {
                    Toast.makeText(EditProfile.this, getString(R.string.enter_old_Password_), Toast.LENGTH_SHORT).show();
                } else if (newPassword.getText().toString().isEmpty()) {
                    Toast.makeText(EditProfile.this, getString(R.string.enter_new_passwrd_), Toast.LENGTH_SHORT).show();
                } else if (newPassword.getText().length() < 6) {
                    Toast.makeText(EditProfile.this, getString(R.string.password_must_be_6_digits), Toast.LENGTH_SHORT).show();
                } else if (!newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
                    Toast.makeText(EditProfile.this, getString(R.string.passwords_do_not_match), Toast.LENGTH_SHORT).show();
                } else {
                    savePassword(oldPassword.getText().toString(), newPassword.getText().toString(),
                            confirmPassword.getText().toString(), mkloader, save);
                }
            }
        });
        // The fields start empty on each opening, because every call inflates a new layout.
        change_password_dialog.show();
    }

    /**
     * Explains why the permissions are needed. Cancel only closes the dialog, and grant goes on to
     * the Dexter request.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        dialog.setTitle(getString(R.string.text_grant_permissionn));
        dialog.setMessage(getString(R.string.permission_message_strorage_and_camera));
        dialog.setButton(Dialog.BUTTON_NEUTRAL, getString(R.string.text_cancel), (dialogInterface, i) -> dialogInterface.dismiss());

        dialog.setButton(Dialog.BUTTON_POSITIVE, getString(R.string.text_grant_permission), (dialogInterface, i) -> {
            dialogInterface.dismiss();

            askForPermission();

        });

        dialog.show();

    }

    /**
     * Last step of the load chain. It fills the photo, name, address, contact details and saved
     * interests from profileCardModal, then sets up the city picker.
     */
    private void updateUI() {
        progressBar.setVisibility(View.INVISIBLE);
        Utils.loadImage(context, circleImageView, profileCardModal.getProfileImage(), R.drawable.user_profile);
        full_name.setText(Utils.capitalize(profileCardModal.getName()));
        // The address must contain at least one comma, in "city, state" order. For example, "Pune,
        // Maharashtra" gives the state "Maharashtra" and the city "Pune"; any third part is
        // ignored.
        if (profileCardModal.getAddress() != null && !profileCardModal.getAddress().equals("")) {
            et_state.setText(profileCardModal.getAddress().split(",")[1].trim());
            et_city.setText(profileCardModal.getAddress().split(",")[0].trim());
            Timber.d("City: %s", profileCardModal.getAddress());
            // Email and phone are filled only when an address is present.
            tv_email.setText(profileCardModal.getEmail());
            tv_phone.setText(profileCardModal.getPhoneNo());
        }
        if (profileCardModal.getCoi() != null) {
            for (int i = 0; i < profileCardModal.getCoi().size(); i++) {
                String temp = profileCardModal.getCoi().get(i);
                // The interest name serves as the chip's display name, which searchInterest later
                // maps back to its id.
                Contact chipInfo = new Contact(null, null, temp, temp, null);
                interestChips.addChip(temp, null, chipInfo, false);

            }
        }

        // Runs after et_state is filled, so the city picker matches the profile's state. An empty
        // state text clears the city.
        setAdapter(et_state.getText().toString());


    }



    /**
     * Passes a successful result to the picker that started the request; that picker's callback
     * then sets url and the preview. A cancel or any other result code shows a toast and leaves
     * url as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Toast toast;
        if (resultCode == RESULT_OK) {
            try {
                image_selected = true;
                // camera capture result
                if (requestCode == 4222) {
                    // This throws when cameraPicker is null. The catch below then turns that into
                    // the error toast.
                    cameraPicker.submit(data);
                }
                // gallery pick result
                if (requestCode == 3111) {
                    imagePicker.submit(data);
                }
                // The return skips the error toast below when the submit succeeds.
                return;
            } catch (Exception e) {

            }
            // Reached only when submit threw inside the try block above.
            toast = Toast.makeText(context, getString(R.string.error_while_capturing_image), Toast.LENGTH_LONG);
            toast.show();
        } else if (resultCode == RESULT_CANCELED) {
            // Cancelling leaves url and image_selected as they were, so an image picked earlier is
            // still sent.
            toast = Toast.makeText(context, getString(R.string.not_image_selected), Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast = Toast.makeText(context, getString(R.string.error_while_capturing_image), Toast.LENGTH_LONG);
            toast.show();
        }


    }


    /**
     * Checks name, state and city in that order, and the first empty one shows its toast. When all
     * three are present, it builds the interest ids and sends the form with or without the image.
     */
    private void validateData() {
        if (full_name.getText().toString().isEmpty()) {
            Toast.makeText(context, getString(R.string.text_missing_name), Toast.LENGTH_LONG).show();
        } else if (et_state.getText().toString().isEmpty()) {
            Toast.makeText(context, getString(R.string.state_field_empty), Toast.LENGTH_LONG).show();


        } else if (et_city.getText().toString().isEmpty()) {
            Toast.makeText(context, getString(R.string.city_field_is_empty), Toast.LENGTH_LONG).show();
        } else {
            String fname = full_name.getText().toString();
            String sname = et_state.getText().toString();
            String cname = et_city.getText().toString();

            StringBuffer buffer = new StringBuffer();
            // Chips "Banking" and "SSC" with ids 7 and 12 give "7,12". With no chips the string is
            // empty.
            for (int i = 0; i < interestChips.getChips().size(); i++) {
                buffer.append(searchInterest(interestChips.getChips().get(i).getContact().getDisplayName()).getId());
                if (i != interestChips.getChips().size() - 1) {
                    buffer.append(",");
                }


            }


            // url is still null if the picker never called back; the profile is then saved
            // without an image.
            if (image_selected && url != null) {
                saveDataWithImage(fname, sname, cname, buffer.toString(), url);
            } else {
                saveData(fname, sname, cname, buffer.toString());
            }

        }




    }

    /**
     * Finishes with RESULT_OK and the launching intent, whether or not anything was saved.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        setResult(RESULT_OK, intent);
        finish();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the password dialog along with the activity.
        Dialogs.dismissDialog(change_password_dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        Progress_Bar_Helper progress_bar_helper =new Progress_Bar_Helper(this,null, new Progress_Bar_Helper.OnProgressClick() {
            @Override
            public void onClick(Object o) {

            }
        });
    }
}
