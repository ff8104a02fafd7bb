/*
 * Links AtgStep4's views to that fragment's fields: balances, trade-limit spinners, percentage
 * inputs, option checkboxes and the next button. It forwards checked changes from four checkboxes
 * to OnCheckboxselection and clicks on the next button to onClick. The constructor assigns all
 * fields and listeners in one pass over the source view. unbind clears every field and detaches
 * each listener it attached, after which the instance refuses a second unbind.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AtgStep4_ViewBinding implements Unbinder {
  private AtgStep4 target;

  /**
   * Views that get listeners are also kept here, so unbind can still reach them after the target's
   * fields are nulled.
   */
  private View viewCheckBoxbtc;

  private View viewCheckBoxusdt;

  private View viewCheckboxEsl;

  private View viewCheckboxElth;

  private View viewBtnNext;

  /**
   *
   * @param target Target class for view binding.
   * @param source Source on which the target will search for its views.
   */
  public AtgStep4_ViewBinding(final AtgStep4 target, View source) {
    this.target = target;

    View view;
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.tvTotalbalance = Utils.findRequiredViewAsType(source, R.id.tv_totalbalance, "field 'tvTotalbalance'", TextView.class);
    target.tvTotalbalanceusdt = Utils.findRequiredViewAsType(source, R.id.tv_totalbalanceusdt, "field 'tvTotalbalanceusdt'", TextView.class);
    target.spinnerTradelimit = Utils.findRequiredViewAsType(source, R.id.spinner_tradelimit, "field 'spinnerTradelimit'", Spinner.class);
    target.spinnerDailyhTradebalancepercentage = Utils.findRequiredViewAsType(source, R.id.spinner_dailyhtradebalancepercentage, "field 'spinnerDailyhTradebalancepercentage'", Spinner.class);
    target.tvPriceinusd = Utils.findRequiredViewAsType(source, R.id.tv_priceinusd, "field 'tvPriceinusd'", TextView.class);
    target.spinnerUsdttradelimit = Utils.findRequiredViewAsType(source, R.id.spinner_usdttradelimit, "field 'spinnerUsdttradelimit'", Spinner.class);
    // When a view needs both a field and a listener, it is looked up once untyped and then
    // type-checked by castView. The description names both the field and the method, so a missing
    // id reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.checkBoxbtc, "field 'checkBoxbtc' and method 'OnCheckboxselection'");
    target.checkBoxbtc = Utils.castView(view, R.id.checkBoxbtc, "field 'checkBoxbtc'", CheckBox.class);
    viewCheckBoxbtc = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // All four checkboxes call the same method, which tells them apart by buttonView. It runs
        // on every state change, including a programmatic setChecked that changes the state.
        target.OnCheckboxselection(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkBoxusdt, "field 'checkBoxusdt' and method 'OnCheckboxselection'");
    target.checkBoxusdt = Utils.castView(view, R.id.checkBoxusdt, "field 'checkBoxusdt'", CheckBox.class);
    viewCheckBoxusdt = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckboxselection(buttonView, isChecked);
      }
    });
    target.tvTradeworth = Utils.findRequiredViewAsType(source, R.id.tv_tradeworth, "field 'tvTradeworth'", TextView.class);
    target.etProfitpercentage = Utils.findRequiredViewAsType(source, R.id.et_profitpercentage, "field 'etProfitpercentage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkbox_esl, "field 'checkboxEsl' and method 'OnCheckboxselection'");
    target.checkboxEsl = Utils.castView(view, R.id.checkbox_esl, "field 'checkboxEsl'", CheckBox.class);
    viewCheckboxEsl = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckboxselection(buttonView, isChecked);
      }
    });
    target.etStoplossspercentage = Utils.findRequiredViewAsType(source, R.id.et_stoplossspercentage, "field 'etStoplossspercentage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.checkbox_elth, "field 'checkboxElth' and method 'OnCheckboxselection'");
    target.checkboxElth = Utils.castView(view, R.id.checkbox_elth, "field 'checkboxElth'", CheckBox.class);
    viewCheckboxElth = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckboxselection(buttonView, isChecked);
      }
    });
    target.etLthprofit = Utils.findRequiredViewAsType(source, R.id.et_lthprofit, "field 'etLthprofit'", EditText.class);
    // These checkboxes are bound as fields only; no listener is attached to them here.
    target.checkboxPreviousparent = Utils.findRequiredViewAsType(source, R.id.checkbox_previousparent, "field 'checkboxPreviousparent'", CheckBox.class);
    target.checkboxKeeponlyparent = Utils.findRequiredViewAsType(source, R.id.checkbox_keeponlyparent, "field 'checkboxKeeponlyparent'", CheckBox.class);
    target.checkboxTradeworthdaily = Utils.findRequiredViewAsType(source, R.id.checkbox_tradeworthdaily, "field 'checkboxTradeworthdaily'", CheckBox.class);
    target.checkboxMms = Utils.findRequiredViewAsType(source, R.id.checkbox_mms, "field 'checkboxMms'", CheckBox.class);
    target.checkboxAutobnb = Utils.findRequiredViewAsType(source, R.id.checkbox_autobnb, "field 'checkboxAutobnb'", CheckBox.class);
    // The next button is bound both as a typed field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // The debouncing listener suppresses rapid repeated taps, so a burst of taps calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    target.textView31 = Utils.findRequiredViewAsType(source, R.id.textView31, "field 'textView31'", TextView.class);
    // Bound as a plain View, so no type check applies.
    target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
    target.textView32 = Utils.findRequiredViewAsType(source, R.id.textView32, "field 'textView32'", TextView.class);
    target.layoutDtb = Utils.findRequiredViewAsType(source, R.id.layout_dtb, "field 'layoutDtb'", LinearLayout.class);
    target.tvBtctradelimit = Utils.findRequiredViewAsType(source, R.id.tv_btctradelimit, "field 'tvBtctradelimit'", TextView.class);
    target.tvUsdttradelimit = Utils.findRequiredViewAsType(source, R.id.tv_usdttradelimit, "field 'tvUsdttradelimit'", TextView.class);
    target.usdtTradeworth = Utils.findRequiredViewAsType(source, R.id.usdt_tradeworth, "field 'usdtTradeworth'", TextView.class);
  }

  @Override
  public void unbind() {
    AtgStep4 target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every field reference the constructor assigned, so the fragment no longer points into
    // this view hierarchy.
    target.tvExchange = null;
    target.tvTotalbalance = null;
    target.tvTotalbalanceusdt = null;
    target.spinnerTradelimit = null;
    target.spinnerDailyhTradebalancepercentage = null;
    target.tvPriceinusd = null;
    target.spinnerUsdttradelimit = null;
    target.checkBoxbtc = null;
    target.checkBoxusdt = null;
    target.tvTradeworth = null;
    target.etProfitpercentage = null;
    target.checkboxEsl = null;
    target.etStoplossspercentage = null;
    target.checkboxElth = null;
    target.etLthprofit = null;
    target.checkboxPreviousparent = null;
    target.checkboxKeeponlyparent = null;
    target.checkboxTradeworthdaily = null;
    target.checkboxMms = null;
    target.checkboxAutobnb = null;
    target.btnNext = null;
    target.linearLayout2 = null;
    target.textView10 = null;
    target.textView14 = null;
    target.textView31 = null;
    target.view9 = null;
    target.textView32 = null;
    target.layoutDtb = null;
    target.tvBtctradelimit = null;
    target.tvUsdttradelimit = null;
    target.usdtTradeworth = null;

    ((CompoundButton) viewCheckBoxbtc).setOnCheckedChangeListener(null);
    viewCheckBoxbtc = null;
    ((CompoundButton) viewCheckBoxusdt).setOnCheckedChangeListener(null);
    viewCheckBoxusdt = null;
    ((CompoundButton) viewCheckboxEsl).setOnCheckedChangeListener(null);
    viewCheckboxEsl = null;
    ((CompoundButton) viewCheckboxElth).setOnCheckedChangeListener(null);
    viewCheckboxElth = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
