/*
 * Binds the views of a manual-order layout to the fields of a FragmentManualOrder and later
 * releases them. The constructor looks up each view by resource id under the given root and casts
 * it to the field's declared type. It also attaches debounced click listeners to the price text
 * and the add-order button, which forward to the fragment's handlers. The binding keeps the
 * fragment and those two clicked views as its own state, so that unbind can null every bound field
 * and detach both listeners. Construct once, then unbind once; a second unbind throws.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextClock;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;

public class FragmentManualOrder_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it stays set until unbind, where null marks the bindings as
   * already cleared.
   */
  private FragmentManualOrder target;

  /**
   * Kept only so unbind can remove the click listener set on the price text; the fragment's own
   * reference to that view is nulled separately.
   */
  private View priceView;

  /**
   * Kept only so unbind can remove the click listener set on the add-order button.
   */
  private View addOrderView;

  /**
   * Every lookup here is required: a missing id or a view of the wrong type throws, and the quoted
   * description names the field in the error. Because target is stored first and lookups run in
   * order, a failure part way leaves the earlier fields already assigned on the fragment.
   */
  public FragmentManualOrder_ViewBinding(final FragmentManualOrder target, View source) {
    this.target = target;

    // Reused for the two views that need both a field assignment and a click listener, so the same
    // instance gets both.
    View view;
    target.hcheckBox_auto = Utils.findRequiredViewAsType(source, R.id.checkbox_auto, "field 'hcheckBox_auto'", CheckBox.class);
    target.hcheckBox_auto1 = Utils.findRequiredViewAsType(source, R.id.checkbox_auto1, "field 'hcheckBox_auto1'", CheckBox.class);
    target.hcheckBox_trialby = Utils.findRequiredViewAsType(source, R.id.checkbox_trialby, "field 'hcheckBox_trialby'", CheckBox.class);
    target.hcheckBox_stoploss = Utils.findRequiredViewAsType(source, R.id.checkbox_stoploss, "field 'hcheckBox_stoploss'", CheckBox.class);
    target.hcheckBox_trialsell = Utils.findRequiredViewAsType(source, R.id.checkbox_trialsell, "field 'hcheckBox_trialsell'", CheckBox.class);
    target.hcheckBox_currentvalue = Utils.findRequiredViewAsType(source, R.id.checkbox_currentvalue, "field 'hcheckBox_currentvalue'", CheckBox.class);
    target.hcheckBox_lth = Utils.findRequiredViewAsType(source, R.id.checkbox_lth, "field 'hcheckBox_lth'", CheckBox.class);
    target.hcheckBox_digiesignal = Utils.findRequiredViewAsType(source, R.id.checkbox_digiesignalvalue, "field 'hcheckBox_digiesignal'", CheckBox.class);
    target.hcheckBox_digiesellsignal = Utils.findRequiredViewAsType(source, R.id.checkbox_digiesignalsellvalue, "field 'hcheckBox_digiesellsignal'", CheckBox.class);
    target.hSpinner_CoinType = Utils.findRequiredViewAsType(source, R.id.spinner_coinstype, "field 'hSpinner_CoinType'", Spinner.class);
    target.hSpinner_OrderType = Utils.findRequiredViewAsType(source, R.id.spinner_ordertype, "field 'hSpinner_OrderType'", Spinner.class);
    target.hSpinner_OrderType2 = Utils.findRequiredViewAsType(source, R.id.spinner_ordertype2, "field 'hSpinner_OrderType2'", Spinner.class);
    target.hSpinner_ProfitType = Utils.findRequiredViewAsType(source, R.id.spinner_profittype, "field 'hSpinner_ProfitType'", Spinner.class);
    target.hLayout_Trialby = Utils.findRequiredViewAsType(source, R.id.layout_trail_by, "field 'hLayout_Trialby'", LinearLayout.class);
    target.hLayout_Auto = Utils.findRequiredViewAsType(source, R.id.layout_auto, "field 'hLayout_Auto'", LinearLayout.class);
    target.hLayout_Trialsell = Utils.findRequiredViewAsType(source, R.id.layout_trailsell, "field 'hLayout_Trialsell'", LinearLayout.class);
    target.hLayout_Losspercentage = Utils.findRequiredViewAsType(source, R.id.layout_losspercentage, "field 'hLayout_Losspercentage'", LinearLayout.class);
    target.hLayout_LthProfit = Utils.findRequiredViewAsType(source, R.id.linear_layout_lthprofit, "field 'hLayout_LthProfit'", LinearLayout.class);
    target.hLayout_SellPrice = Utils.findRequiredViewAsType(source, R.id.linear_layoutsellprice, "field 'hLayout_SellPrice'", LinearLayout.class);
    target.hLayout_SellPercent = Utils.findRequiredViewAsType(source, R.id.linear_layoutsellpercentage, "field 'hLayout_SellPercent'", LinearLayout.class);
    target.hLayout_Clock = Utils.findRequiredViewAsType(source, R.id.linear_layout_clock, "field 'hLayout_Clock'", LinearLayout.class);
    target.hLayout_Digiesignal = Utils.findRequiredViewAsType(source, R.id.layout_digiesignal, "field 'hLayout_Digiesignal'", LinearLayout.class);
    target.hEditText_Price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'hEditText_Price'", EditText.class);
    target.hEditText_Quantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'hEditText_Quantity'", EditText.class);
    target.hEditText_SellPrice = Utils.findRequiredViewAsType(source, R.id.et_sellprice, "field 'hEditText_SellPrice'", EditText.class);
    target.hEditText_LostPercentagePrice = Utils.findRequiredViewAsType(source, R.id.et_losspercentageprice, "field 'hEditText_LostPercentagePrice'", EditText.class);
    target.hEditText_SellProfit = Utils.findRequiredViewAsType(source, R.id.et_sellprofit, "field 'hEditText_SellProfit'", EditText.class);
    target.hEditText_LossPercentage = Utils.findRequiredViewAsType(source, R.id.et_losspercentage, "field 'hEditText_LossPercentage'", EditText.class);
    target.hEditText_TrialInterval = Utils.findRequiredViewAsType(source, R.id.et_trialinterval, "field 'hEditText_TrialInterval'", EditText.class);
    target.hEditText_TrialInterval2 = Utils.findRequiredViewAsType(source, R.id.et_trialinterval2, "field 'hEditText_TrialInterval2'", EditText.class);
    target.hEditText_Lthprofit = Utils.findRequiredViewAsType(source, R.id.et_lthprofit, "field 'hEditText_Lthprofit'", EditText.class);
    target.hEditText_Price_percent = Utils.findRequiredViewAsType(source, R.id.et_pricepercent, "field 'hEditText_Price_percent'", EditText.class);
    target.hEditText_Clock = Utils.findRequiredViewAsType(source, R.id.et_clockhours, "field 'hEditText_Clock'", EditText.class);
    // Bound as AppCompatEditText rather than plain EditText, so the fragment's field must accept
    // that type.
    target.hEditText_DollarWorth = Utils.findRequiredViewAsType(source, R.id.et_dollarworth, "field 'hEditText_DollarWorth'", AppCompatEditText.class);
    target.hTextview_PriceinUsd = Utils.findRequiredViewAsType(source, R.id.tv_priceinusd, "field 'hTextview_PriceinUsd'", TextView.class);
    // Found as a plain View first and cast afterwards, so the one instance can be stored in the
    // field, remembered in priceView and given a listener; the description mentions both the field
    // and the method so an error covers both uses.
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'hTextview_Price' and method 'onViewClicked'");
    target.hTextview_Price = Utils.castView(view, R.id.tv_price, "field 'hTextview_Price'", TextView.class);
    priceView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's handler takes no argument, so it is not told which view was clicked.
        target.onViewClicked();
      }
    });
    target.hTextview_Minqty = Utils.findRequiredViewAsType(source, R.id.tv_minqty, "field 'hTextview_Minqty'", TextView.class);
    target.hText_Clock = Utils.findRequiredViewAsType(source, R.id.text_clock, "field 'hText_Clock'", TextClock.class);
    target.hTextview_Clock = Utils.findRequiredViewAsType(source, R.id.textview_clock, "field 'hTextview_Clock'", TextView.class);
    target.layoutViewmarket = Utils.findRequiredViewAsType(source, R.id.layout_viewmarket, "field 'layoutViewmarket'", LinearLayout.class);
    target.layoutMinqty = Utils.findRequiredViewAsType(source, R.id.layout_minqty, "field 'layoutMinqty'", LinearLayout.class);
    target.cancleBookingRadioGroup = Utils.findRequiredViewAsType(source, R.id.cancle_booking_radio_group, "field 'cancleBookingRadioGroup'", RadioGroup.class);
    // Same pattern as the price text: one lookup feeds the field, addOrderView and the listener.
    view = Utils.findRequiredView(source, R.id.button_addmanualorder, "field 'buttonAddmanualorder' and method 'OnClick'");
    target.buttonAddmanualorder = Utils.castView(view, R.id.button_addmanualorder, "field 'buttonAddmanualorder'", AppCompatButton.class);
    addOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the price handler, this one receives the clicked view.
        target.OnClick(v);
      }
    });
    target.hRange_Seekbarrangetrialinterval = Utils.findRequiredViewAsType(source, R.id.sb_rangetrialinterval, "field 'hRange_Seekbarrangetrialinterval'", RangeSeekBar.class);
    target.hRange_Seekbarsellprofit = Utils.findRequiredViewAsType(source, R.id.sb_rangesellprofit, "field 'hRange_Seekbarsellprofit'", RangeSeekBar.class);
    target.hRange_Seekbartrialinterval = Utils.findRequiredViewAsType(source, R.id.sb_rangesetrialinterval, "field 'hRange_Seekbartrialinterval'", RangeSeekBar.class);
    target.hRange_Seekbarlosspercent = Utils.findRequiredViewAsType(source, R.id.sb_rangelosspercent, "field 'hRange_Seekbarlosspercent'", RangeSeekBar.class);
    target.hRange_Seekbarlthprofit = Utils.findRequiredViewAsType(source, R.id.sb_rangelthprofit, "field 'hRange_Seekbarlthprofit'", RangeSeekBar.class);
    target.hRange_Seekbarprice = Utils.findRequiredViewAsType(source, R.id.sb_rangeprice, "field 'hRange_Seekbarprice'", RangeSeekBar.class);
  }

  @Override
  public void unbind() {
    FragmentManualOrder target = this.target;
    // The null check makes a second unbind fail loudly instead of silently nulling fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // fragment once unbind returns.
    this.target = null;

    // This list mirrors the constructor's lookups; a field added there needs a matching null here,
    // or the fragment keeps holding that view.
    target.hcheckBox_auto = null;
    target.hcheckBox_auto1 = null;
    target.hcheckBox_trialby = null;
    target.hcheckBox_stoploss = null;
    target.hcheckBox_trialsell = null;
    target.hcheckBox_currentvalue = null;
    target.hcheckBox_lth = null;
    target.hcheckBox_digiesignal = null;
    target.hcheckBox_digiesellsignal = null;
    target.hSpinner_CoinType = null;
    target.hSpinner_OrderType = null;
    target.hSpinner_OrderType2 = null;
    target.hSpinner_ProfitType = null;
    target.hLayout_Trialby = null;
    target.hLayout_Auto = null;
    target.hLayout_Trialsell = null;
    target.hLayout_Losspercentage = null;
    target.hLayout_LthProfit = null;
    target.hLayout_SellPrice = null;
    target.hLayout_SellPercent = null;
    target.hLayout_Clock = null;
    target.hLayout_Digiesignal = null;
    target.hEditText_Price = null;
    target.hEditText_Quantity = null;
    target.hEditText_SellPrice = null;
    target.hEditText_LostPercentagePrice = null;
    target.hEditText_SellProfit = null;
    target.hEditText_LossPercentage = null;
    target.hEditText_TrialInterval = null;
    target.hEditText_TrialInterval2 = null;
    target.hEditText_Lthprofit = null;
    target.hEditText_Price_percent = null;
    target.hEditText_Clock = null;
    target.hEditText_DollarWorth = null;
    target.hTextview_PriceinUsd = null;
    target.hTextview_Price = null;
    target.hTextview_Minqty = null;
    target.hText_Clock = null;
    target.hTextview_Clock = null;
    target.layoutViewmarket = null;
    target.layoutMinqty = null;
    target.cancleBookingRadioGroup = null;
    target.buttonAddmanualorder = null;
    target.hRange_Seekbarrangetrialinterval = null;
    target.hRange_Seekbarsellprofit = null;
    target.hRange_Seekbartrialinterval = null;
    target.hRange_Seekbarlosspercent = null;
    target.hRange_Seekbarlthprofit = null;
    target.hRange_Seekbarprice = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    priceView.setOnClickListener(null);
    priceView = null;
    addOrderView.setOnClickListener(null);
    addOrderView = null;
  }
}
