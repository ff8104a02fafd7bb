package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidapp.digiebot.vizzweb.android.digiebot.Models.ForgotPassReturnModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Models.LoginReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.LoginReturnModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.app.AppCompatActivity;

import app.api.SettingChangeListener;
import app.api2.ApiRequests;
import app.storage.SettingsStore;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The login screen: logs in, asks for the two-factor code when the account has it on, and sends a
 * password reset. A session is stored only after a full login.
 */
public class MainActivity extends AppCompatActivity implements SettingChangeListener {
    Context context;
    LoadingOverlay progressHelper;
    ApiRequests presenter;
    SettingsStore sessionManager;
    LoginReturnModelDatum loginData;
    @BindView(R.id.et_username)
    EditText hEditText_Username;
    @BindView(R.id.et_password)
    EditText hEditText_Password;
    @BindView(R.id.et_code)
    EditText hEditText_Code;
    @BindView(R.id.layout_code)
    LinearLayout hLayout_Code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        context = this;
        progressHelper = new LoadingOverlay(this);
        presenter = new ApiRequests(context, this);
        sessionManager = new SettingsStore(context);
    }

    @OnClick(R.id.btn_login)
    public void onLoginClicked() {
        String username = hEditText_Username.getText().toString().trim();
        String password = hEditText_Password.getText().toString().trim();
        if (username.isEmpty() || password.isEmpty()) {
            UiUtils.getInstance().showToast(context, getString(R.string.enter_username_password));
            return;
        }
        progressHelper.show();
        presenter.login(username, password);
    }

    @OnClick(R.id.btn_verify)
    public void onVerifyClicked() {
        String code = hEditText_Code.getText().toString().trim();
        if (code.isEmpty()) {
            UiUtils.getInstance().showToast(context, getString(R.string.enter_code));
            return;
        }
        progressHelper.show();
        presenter.verifyAccount(loginData.getEmailAddress(), code, loginData.getAdminId());
    }

    @OnClick(R.id.tv_forgot)
    public void onForgotClicked() {
        String email = hEditText_Username.getText().toString().trim();
        if (email.isEmpty()) {
            UiUtils.getInstance().showToast(context, getString(R.string.enter_email));
            return;
        }
        progressHelper.show();
        presenter.forgetPassword(email);
    }

    // Stores what the other screens read: the login data (with the typed password, which the
    // API-keys screen compares), the app mode and the token that every request carries.
    private void startSession() {
        loginData.setPassword(hEditText_Password.getText().toString().trim());
        sessionManager.setLoginData(loginData);
        sessionManager.setLoggedIn("true");
        sessionManager.setAppMode(loginData.getAppMode());
        AppData.authToken = loginData.getToken();
        startActivity(new Intent(context, NavigationActivity.class));
        finish();
    }

    @Override
    public void onValueChanged(String key, boolean isSuccess, Object data) {
        progressHelper.hide();
        if (key.equals("login_process")) {
            loginData = ((LoginReturnModel) data).getData();
            if ("yes".equalsIgnoreCase(loginData.getGoogleAuth())) {
                hLayout_Code.setVisibility(View.VISIBLE);
            } else {
                startSession();
            }
        } else if (key.equals("verification_code")) {
            sessionManager.setVerifiedUser(true);
            startSession();
        } else if (key.equals("forget_password")) {
            UiUtils.getInstance().showToast(context, ((ForgotPassReturnModelDatum) data).getMessage());
        }
    }

    @Override
    public void onToggleChanged(String key, boolean value, String message) {
        progressHelper.hide();
        UiUtils.getInstance().showToast(context, message);
    }
}
