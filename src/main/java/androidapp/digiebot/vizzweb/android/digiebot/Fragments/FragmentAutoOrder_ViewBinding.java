/*
 * Ties FragmentAutoOrder's view fields to the views in its layout and sends clicks on the
 * auto-order button and the inactive-date field to target.OnClick. The constructor assigns every
 * field and attaches the two listeners. unbind nulls every field and detaches those listeners, and
 * it may run only once. The two clickable views are also kept in their own fields, so their
 * listeners can still be removed after the target's fields are cleared.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;

public class FragmentAutoOrder_ViewBinding implements Unbinder {
    private FragmentAutoOrder target;

    /**
     * Kept so that unbind can remove the click listener from this view.
     */
    private View autoOrderButtonView;

    private View inactiveDateView;

    public FragmentAutoOrder_ViewBinding(final FragmentAutoOrder target, View source) {
        this.target = target;

        // Each lookup throws at once if the layout lacks the id or the view has a different class,
        // so a layout change shows up as soon as the binding is built.
        target.hSpinner_CoinType = Utils.findRequiredViewAsType(source, R.id.spinner_coinstype, "field 'hSpinner_CoinType'", Spinner.class);
        target.hSpinner_Trigger = Utils.findRequiredViewAsType(source, R.id.spinner_trigger, "field 'hSpinner_Trigger'", Spinner.class);
        target.hSpinner_Mode = Utils.findRequiredViewAsType(source, R.id.spinner_mode, "field 'hSpinner_Mode'", Spinner.class);
        target.hSpinner_TargetProfit = Utils.findRequiredViewAsType(source, R.id.spinner_targetprofit, "field 'hSpinner_TargetProfit'", Spinner.class);
        target.hSpinner_OrderLevel = Utils.findRequiredViewAsType(source, R.id.spinner_orderlevel, "field 'hSpinner_OrderLevel'", Spinner.class);
        // Several fields are AppCompatEditText and others plain EditText; the class given here
        // must match the one declared on the target field.
        target.hEditText_LossPercentage = Utils.findRequiredViewAsType(source, R.id.et_losspercentage, "field 'hEditText_LossPercentage'", AppCompatEditText.class);
        target.hEdittext_bigwallpercentyage = Utils.findRequiredViewAsType(source, R.id.et_bigwallstoppercentage, "field 'hEdittext_bigwallpercentyage'", AppCompatEditText.class);
        target.hSpinner_StopLoss = Utils.findRequiredViewAsType(source, R.id.spinner_stoploss, "field 'hSpinner_StopLoss'", Spinner.class);
        target.hEditText_ProfitPercentage = Utils.findRequiredViewAsType(source, R.id.et_profitpercentage, "field 'hEditText_ProfitPercentage'", AppCompatEditText.class);
        target.hEditText_DollarWorth = Utils.findRequiredViewAsType(source, R.id.et_dollarworth, "field 'hEditText_DollarWorth'", AppCompatEditText.class);
        View view;
        // The view is fetched once and cast separately because the same instance needs both the
        // field assignment and a click listener; the description names both for error messages.
        view = Utils.findRequiredView(source, R.id.btn_autoorder, "field 'hButton_Autoorder' and method 'OnClick'");
        target.hButton_Autoorder = Utils.castView(view, R.id.btn_autoorder, "field 'hButton_Autoorder'", Button.class);
        autoOrderButtonView = view;
        // DebouncingOnClickListener drops clicks that follow another click too quickly, so a fast
        // double tap reaches OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // The four range seek bars come from the RangeSeekBar widget library and are bound like
        // the other views.
        target.hRange_Seekbar = Utils.findRequiredViewAsType(source, R.id.sb_range, "field 'hRange_Seekbar'", RangeSeekBar.class);
        target.hRange_Seekbarstopwallpercentage = Utils.findRequiredViewAsType(source, R.id.sb_range_stopwallpercentage, "field 'hRange_Seekbarstopwallpercentage'", RangeSeekBar.class);
        target.hRange_SeekbarLthprofit = Utils.findRequiredViewAsType(source, R.id.sb_range_lthprofit, "field 'hRange_SeekbarLthprofit'", RangeSeekBar.class);
        target.hRange_SeekbarTargetprofit = Utils.findRequiredViewAsType(source, R.id.sb_rangetargetprofit, "field 'hRange_SeekbarTargetprofit'", RangeSeekBar.class);
        target.hEditText_targetprofit = Utils.findRequiredViewAsType(source, R.id.et_targetprofit, "field 'hEditText_targetprofit'", EditText.class);
        target.hEditText_Quantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'hEditText_Quantity'", EditText.class);
        View view2;
        // The inactive-date field is clickable as well and shares the same OnClick handler; the
        // clicked view is passed along so the handler receives it.
        view2 = Utils.findRequiredView(source, R.id.et_inactivedate, "field 'hEditText_InactiveDate' and method 'OnClick'");
        target.hEditText_InactiveDate = Utils.castView(view2, R.id.et_inactivedate, "field 'hEditText_InactiveDate'", EditText.class);
        inactiveDateView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // The text views, layouts and checkboxes below have no listeners here, so unbind only
        // needs to null them.
        target.hTextview_PriceinUsd = Utils.findRequiredViewAsType(source, R.id.tv_priceinusd, "field 'hTextview_PriceinUsd'", TextView.class);
        target.hTextview_Minqty = Utils.findRequiredViewAsType(source, R.id.tv_minqty, "field 'hTextview_Minqty'", TextView.class);
        target.hLinearlayout_Profit = Utils.findRequiredViewAsType(source, R.id.linear_layout_profit, "field 'hLinearlayout_Profit'", LinearLayout.class);
        target.hLinearlayout_Stoploss = Utils.findRequiredViewAsType(source, R.id.linear_stoploss, "field 'hLinearlayout_Stoploss'", LinearLayout.class);
        target.hLinearlayout_Layoutminqty = Utils.findRequiredViewAsType(source, R.id.linear_layout_minqty, "field 'hLinearlayout_Layoutminqty'", LinearLayout.class);
        target.hCheckbox_Profit = Utils.findRequiredViewAsType(source, R.id.checkbox_profit, "field 'hCheckbox_Profit'", CheckBox.class);
        target.hCheckbox_CostAvg = Utils.findRequiredViewAsType(source, R.id.checkbox_costavg, "field 'hCheckbox_CostAvg'", CheckBox.class);
    }

    @Override
    public void unbind() {
        FragmentAutoOrder target = this.target;
        // Throws if called twice, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the fragment no longer holds views from a layout that has
        // been released.
        target.hSpinner_CoinType = null;
        target.hSpinner_Trigger = null;
        target.hSpinner_Mode = null;
        target.hSpinner_TargetProfit = null;
        target.hSpinner_OrderLevel = null;
        target.hEditText_LossPercentage = null;
        target.hEdittext_bigwallpercentyage = null;
        target.hSpinner_StopLoss = null;
        target.hEditText_ProfitPercentage = null;
        target.hEditText_DollarWorth = null;
        target.hButton_Autoorder = null;
        target.hRange_Seekbar = null;
        target.hRange_Seekbarstopwallpercentage = null;
        target.hRange_SeekbarLthprofit = null;
        target.hRange_SeekbarTargetprofit = null;
        target.hEditText_targetprofit = null;
        target.hEditText_Quantity = null;
        target.hEditText_InactiveDate = null;
        target.hTextview_PriceinUsd = null;
        target.hTextview_Minqty = null;
        target.hLinearlayout_Profit = null;
        target.hLinearlayout_Stoploss = null;
        target.hLinearlayout_Layoutminqty = null;
        target.hCheckbox_Profit = null;
        target.hCheckbox_CostAvg = null;

        // The listeners are removed through the held views, since the target's own fields were
        // already nulled above; without this step the views would keep references to the fragment.
        autoOrderButtonView.setOnClickListener(null);
        autoOrderButtonView = null;
        inactiveDateView.setOnClickListener(null);
        inactiveDateView = null;
    }
}
