/*
 * Shows the user's profile in an editable form and sends changes to the API. onCreateView binds
 * the views, fills the two spinners from the login data's timezone list and from
 * AppData.exchangeList, and then calls populateFields. populateFields takes values from stored
 * profile data when present and from login data otherwise. Spinner selections update
 * selectedTimezone and selectedExchange through onItemSelected. The save button sends them with
 * the trimmed text fields via editProfile, and onValueChanged stores the returned profile and the
 * exchange.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Models.EditProfileBaseModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.TimeZones;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import app.api.SettingChangeListener;
import app.api2.ApiRequests;
import app.storage.SettingsStore;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.HashMap;
import java.util.List;

public class FragmentEditProfile extends Fragment implements SettingChangeListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.et_username)
    EditText hEditText_UserName;
    @BindView(R.id.et_fname)
    EditText hEditText_Fname;
    @BindView(R.id.et_lname)
    EditText hEditText_Lname;
    @BindView(R.id.et_number)
    EditText hEditText_Number;
    @BindView(R.id.spinner_timezones)
    Spinner hSpinner_Timezone;
    @BindView(R.id.spinner_exchanges)
    Spinner hSpinner_Exchanges;
    @BindView(R.id.btn_save)
    AppCompatButton hButton_Save;
    Context context;
    Unbinder butterKnifeUnbinder;
    SettingsStore sessionHelper;
    /**
     * These hold only what onItemSelected last stored for each spinner. buildUpdateParams sends
     * them as they are, and each stays null until its spinner has reported a selection.
     */
    String selectedTimezone, selectedExchange;
    ApiRequests profilePresenter;
    /**
     * A running position counter shared by both spinner pre-selection loops. onCreateView resets
     * it to 0 before populateFields, because the timezone runnable does not reset it itself.
     */
    int selectedIndex = 0;
    LoadingOverlay loadingDialog;

    private void populateFields() {
        String fName, lName, uName, phone, tZone, exchange;
        // onValueChanged stores profile data after a save. When none is stored, the form is filled
        // from login data, which supplies no phone number, so the phone field shows "nil".
        if (sessionHelper.getProfileData() == null) {
            //load from login data
            fName = sessionHelper.getLoginData().getFirstName();
            lName = sessionHelper.getLoginData().getLastName();
            tZone = sessionHelper.getLoginData().getTimezone();
            uName = sessionHelper.getLoginData().getUsername();
            exchange = sessionHelper.getExchange();
            phone = "nil";

        } else {
            fName = sessionHelper.getProfileData().getFirst_name();
            lName = sessionHelper.getProfileData().getLast_name();
            phone = sessionHelper.getProfileData().getPhone_number();
            tZone = sessionHelper.getProfileData().getTimezone();
            uName = sessionHelper.getProfileData().getUsername();
            exchange = sessionHelper.getExchange();

        }
        fillForm(fName, lName, phone, tZone, uName, exchange);
    }

    private void fillForm(final String fname, final String lname, final String phone, final String zoneKey, final String uname, final String exchange) {
        //auto fill the original data on the fields
        try {
            hEditText_UserName.setText(uname);
            hEditText_Fname.setText(fname);
            hEditText_Lname.setText(lname);
            hEditText_Number.setText(phone);

            //automatically set the default timezone..
            hSpinner_Timezone.post(new Runnable() {
                public void run() {

                    List<TimeZones> timezones = sessionHelper.getLoginData().getTimeZoneArr();

                    // The counter goes up until a zone key matches, ignoring case; for example, a
                    // match on the third item selects index 2. With no match, the counter ends at
                    // the list size and the selection is left unchanged.
                    for (TimeZones item : timezones) {
                        if (item.getZone_key().equalsIgnoreCase(zoneKey)) {
                            hSpinner_Timezone.setSelection(selectedIndex);
                            break;
                        } else {
                            selectedIndex += 1;
                        }

                    }
                }
            });
            //automatically select the preexchange..
            hSpinner_Exchanges.post(new Runnable() {
                public void run() {
                    // Reset here because the timezone loop may have advanced the shared counter.
                    selectedIndex = 0;
                    // This is the same search over AppData.exchangeList, which is also the
                    // adapter's list, so the index matches the spinner position.
                    for (String exchangeName : AppData.exchangeList) {
                        if (exchangeName.equalsIgnoreCase(exchange)) {
                            hSpinner_Exchanges.setSelection(selectedIndex);
                            break;
                        } else {
                            selectedIndex += 1;
                        }

                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private HashMap<String, Object> buildUpdateParams() {
        HashMap<String, Object> apiArgs = new HashMap<>();
        // user_id is filled from the login data's admin id. Names and phone are trimmed, so a
        // field holding only spaces is sent as an empty string.
        apiArgs.put("user_id", sessionHelper.getLoginData().getAdminId());
        apiArgs.put("first_name", hEditText_Fname.getText().toString().trim());
        apiArgs.put("last_name", hEditText_Lname.getText().toString().trim());
        apiArgs.put("phone_number", hEditText_Number.getText().toString().trim());
        apiArgs.put("default_exchange", selectedExchange);
        apiArgs.put("time_zone", selectedTimezone);

        return apiArgs;
    }

    public static FragmentEditProfile newInstance() {
        FragmentEditProfile fragment = new FragmentEditProfile();
        return fragment;
    }


    @Override
    public void onValueChanged(String tag, boolean isSuccess, Object response) {
        try {
            // The overlay is hidden first so it closes even if the cast fails. On failure nothing
            // is stored and no toast is shown.
            loadingDialog.hide();
            EditProfileBaseModel baseModel = (EditProfileBaseModel) response;
            sessionHelper.setProfileData(baseModel.getData());
            // The exchange stored is whatever selectedExchange holds when the reply arrives.
            sessionHelper.setExchange(selectedExchange);
            UiUtils.getInstance().showToast(context, baseModel.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onToggleChanged(String tag, boolean isSuccess, String message) {
        // This path only closes the overlay; the message is not shown.
        loadingDialog.hide();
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
        View view = inflater.inflate(R.layout.fragment_fragment_edit_profile, container, false);

        ((NavigationActivity) getActivity()).setToolbarTitle(context.getResources().getString(R.string.edit_profile));
        // Views are bound before anything below touches them, and the unbinder is kept for
        // onDestroyView.
        butterKnifeUnbinder = ButterKnife.bind(this, view);
        sessionHelper = new SettingsStore(context);
        profilePresenter = new ApiRequests(context, this);
        selectedIndex = 0;
        setupTimezoneSpinner(hSpinner_Timezone, sessionHelper.getLoginData().getTimeZoneArr(), context);
        setupExchangeSpinner(hSpinner_Exchanges, AppData.exchangeList, context);
        hSpinner_Timezone.setOnItemSelectedListener(this);
        hSpinner_Exchanges.setOnItemSelectedListener(this);
        loadingDialog = new LoadingOverlay(context);
        populateFields();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. The view fields stay null until the next onCreateView.
        butterKnifeUnbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // The overlay stays visible until onValueChanged or onToggleChanged hides it.
        loadingDialog.show();
        profilePresenter.editProfile(buildUpdateParams());
    }


    public void setupExchangeSpinner(Spinner callingSpinner, List<String> list, Context context) {
        // The selected item and the drop-down rows use different layouts, and the adapter wraps
        // the given list.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinnerselected_item, list);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_item);
        callingSpinner.setAdapter(dataAdapter);

    }


    public void setupTimezoneSpinner(Spinner callingSpinner, List<TimeZones> list, Context context) {
        // ArrayAdapter shows each TimeZones entry through its toString.
        ArrayAdapter<TimeZones> dataAdapter = new ArrayAdapter<TimeZones>(context, R.layout.simple_spinnerselected_item, list);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_item);
        callingSpinner.setAdapter(dataAdapter);

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        // One listener serves both spinners, which are told apart by view id. pos indexes the same
        // list each adapter was built from.
        switch (parent.getId()) {
            case R.id.spinner_exchanges:
                selectedExchange = AppData.exchangeList.get(pos);

                break;
            case R.id.spinner_timezones:
                //get the selected timezone..
                TimeZones selectedTimezoneModel = sessionHelper.getLoginData().getTimeZoneArr().get(pos);
                selectedTimezone = selectedTimezoneModel.getZone_key();

                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
