package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import android.os.Bundle;

import androidapp.digiebot.vizzweb.android.digiebot.Models.LoginReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.LoginReturnModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import app.api.SettingChangeListener;
import app.api2.ApiRequests;
import app.storage.SettingsStore;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.irshulx.Editor;

import java.util.HashMap;

/**
 * Opens a support ticket for the order in the "order_id" and "order_type" extras, then closes on
 * success.
 */
public class SupportActivity extends AppCompatActivity implements SettingChangeListener {
    LoadingOverlay progressHelper;
    @BindView(R.id.editor)
    Editor editor;
    @BindView(R.id.et_subject)
    AppCompatEditText hEditText_Subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        ButterKnife.bind(this);
        progressHelper = new LoadingOverlay(this);
    }

    @OnClick(R.id.btnsend)
    public void onViewClicked() {
        String subject = hEditText_Subject.getText().toString().trim();
        if (subject.isEmpty() || editor.getText().toString().trim().isEmpty()) {
            UiUtils.getInstance().showToast(this, getString(R.string.support_required));
            return;
        }
        LoginReturnModelDatum user = new SettingsStore(this).getLoginData();
        HashMap<String, Object> map = new HashMap<>();
        map.put("subject", subject);
        // The editor's text goes as HTML
        map.put("message", editor.getContentAsHTML());
        map.put("order_id", getIntent().getStringExtra("order_id"));
        map.put("order_type", getIntent().getStringExtra("order_type"));
        map.put("user_id", user.getAdminId());
        map.put("username", user.getUsername());
        progressHelper.show();
        new ApiRequests(this, this).CreateSupportTicketAPI(map);
    }

    @Override
    public void onValueChanged(String key, boolean isSuccess, Object data) {
        progressHelper.hide();
        if (isSuccess && key.equals("CreateSupportTicketAPI")) {
            UiUtils.getInstance().showToast(this, ((LoginReturnModel) data).getMessage());
            finish();
        }
    }

    @Override
    public void onToggleChanged(String tag, boolean value, String status) {
        progressHelper.hide();
        UiUtils.getInstance().showToast(this, status);
    }
}
