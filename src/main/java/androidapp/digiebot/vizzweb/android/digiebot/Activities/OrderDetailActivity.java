/*
 * Shows the details of one order. A header is filled from the OrdersModelDatum passed in the
 * intent, and a list of key/value rows is fetched from the server. onCreate binds the views, then
 * initViews creates the loading overlay and an ApiRequests presenter that reports back to this
 * activity as its SettingChangeListener, and fills the header. After that, loadDetails shows the
 * overlay and requests the details for the order's id. The answer arrives in onValueChanged, which
 * hides the overlay and, on success, turns the returned map into rows for MainRecyclerAdapter.
 * initViews must run before loadDetails, because it sets the presenter and orderDatum.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Adapters.MainRecyclerAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Models.OrderDetailModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.OrderDetailModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Models.OrdersModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.SettingChangeListener;
import app.api2.ApiRequests;
import app.api2.ApiServices;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends AppCompatActivity implements SettingChangeListener {
    Context context;
    LoadingOverlay progressHelper;
    ApiRequests presenter;
    /**
     * The same map is reused for every request; buildParams overwrites its "id" entry each time.
     */
    HashMap<String, Object> params = new HashMap<>();
    OrdersModelDatum orderDatum;
    @BindView(R.id.rv_orderdetails)
    RecyclerView hRecyclerview_Details;
    @BindView(R.id.img_coins)
    ImageView hImageViewCoin;
    @BindView(R.id.img_back)
    ImageView hImageViewBack;
    @BindView(R.id.tv_coinname)
    TextView hTextView_CoinName;
    @BindView(R.id.tv_datetime)
    TextView hTextView_DateTime;
    @BindView(R.id.tv_coinprice)
    TextView hTextView_CoinPrice;
    /**
     * Rows are appended to this list and never removed, so it grows with each showDetails call.
     */
    List<OrderDetailModelDatum> details = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        // Binding must come before initViews, which writes to the bound views.
        ButterKnife.bind(this);
        initViews();
        loadDetails();
    }

    private void loadDetails() {
        progressHelper.show();
        presenter.fetchOrderDetail(buildParams());
    }

    private HashMap<String, Object> buildParams() {
        // orderDatum is set only in initViews when the intent has extras, so this depends on the
        // caller having passed the order.
        params.put("id",orderDatum.getId());
        return params;
    }

    private void initViews() {
        context = this;
        progressHelper = new LoadingOverlay(this);
        presenter = new ApiRequests(context, this);

        hRecyclerview_Details.setLayoutManager(new LinearLayoutManager(context));
        if (getIntent().getExtras() != null) {
            // The "id" extra carries the whole serialized order, not just its id; the header
            // fields and the request id are all read from it.
            orderDatum = (OrdersModelDatum) getIntent().getSerializableExtra("id");
            hTextView_CoinName.setText(orderDatum.getSymbol());
            hTextView_CoinPrice.setText(orderDatum.getProfitdata());
            hTextView_DateTime.setText(orderDatum.getCreatedDate());
            // The logo address is the result of ApiServices.baseUrl for a fixed folder prefix,
            // with the order's image file name appended.
            Glide.with(context)
                    .load(ApiServices.baseUrl("http://app.coinhost.example/assets/coin_logo/") + orderDatum.getImage())
                    .into(hImageViewCoin);

        }
    }

    private void showDetails(HashMap<String, Object> data) {
        try {
            // Each map entry becomes one row. Rows follow HashMap iteration order, which is not
            // tied to the order the server sent; for example, entries price=1.2 and qty=3 give two
            // rows in either order.
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                OrderDetailModelDatum orderDetailModelDatum = new OrderDetailModelDatum();
                orderDetailModelDatum.setValue(entry.getValue());
                orderDetailModelDatum.setKey(entry.getKey());
                details.add(orderDetailModelDatum);
            }
            // A new adapter is set over the whole accumulated list each time results arrive.
            hRecyclerview_Details.setAdapter(new MainRecyclerAdapter(details, context, 106, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.img_back)
    public void OnClick() {
        onBackPressed();
    }

    @Override
    public void onValueChanged(String key, boolean isSuccess, Object data) {
        progressHelper.hide();
        if (null != data) {
            if (isSuccess) {
                showDetails(((OrderDetailModel) data).getData());
            }
        }
    }

    @Override
    public void onToggleChanged(String tag, boolean value, String status) {
        progressHelper.hide();
        UiUtils.getInstance().showToast(context, status);
    }
}
