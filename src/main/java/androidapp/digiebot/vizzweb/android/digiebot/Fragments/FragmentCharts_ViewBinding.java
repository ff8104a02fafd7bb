/*
 * Binds FragmentCharts' layout into its fields, wires its click handlers, and later undoes both.
 * The constructor looks up each view by id inside the given root view and assigns it to the
 * matching field of the target. Binding fails at once if an id is absent or the view has the wrong
 * type. Five of these views also get click listeners that all forward to the single
 * onViewClicked(View) method. Those five are kept in private fields so unbind can detach their
 * listeners. unbind may be called at most once, after the target no longer needs the views.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;

public class FragmentCharts_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private FragmentCharts target;

  /**
   * Clickable views are held here, apart from the target's fields, so unbind can still remove
   * their listeners after it has cleared the target's fields.
   */
  private View viewDigietrade;

  private View viewIntTrade;

  private View viewProgress;

  private View viewSwitchGraph;

  private View viewAddTrade;

  public FragmentCharts_ViewBinding(final FragmentCharts target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an IllegalStateException naming the quoted field if
    // the id is missing from source or the view is not of the given class. A layout change
    // therefore breaks binding immediately instead of leaving a null field.
    target.hCombineChart = Utils.findRequiredViewAsType(source, R.id.combine_chart, "field 'hCombineChart'", CombinedChart.class);
    target.hTextviewAverageprice = Utils.findRequiredViewAsType(source, R.id.tv_averageprice, "field 'hTextviewAverageprice'", TextView.class);
    target.hTextviewQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'hTextviewQuantity'", TextView.class);
    target.hTextviewCoinscore = Utils.findRequiredViewAsType(source, R.id.tv_coinscore, "field 'hTextviewCoinscore'", TextView.class);
    target.hTextviewSoldorder = Utils.findRequiredViewAsType(source, R.id.tv_soldorder, "field 'hTextviewSoldorder'", TextView.class);
    target.hTextviewAvgprofit = Utils.findRequiredViewAsType(source, R.id.tv_avgprofit, "field 'hTextviewAvgprofit'", TextView.class);
    target.hTextviewTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'hTextviewTrade'", TextView.class);
    // A clickable view is looked up once as a plain View and then cast for the field, so one
    // instance receives both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.tv_digietrade, "field 'hTextviewDigietrade' and method 'onViewClicked'");
    target.hTextviewDigietrade = Utils.castView(view, R.id.tv_digietrade, "field 'hTextviewDigietrade'", TextView.class);
    viewDigietrade = view;
    // DebouncingOnClickListener turns rapid repeat taps into a single doClick. The clicked view is
    // passed on so onViewClicked can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This follows the same pattern as above. tv_inttrade and tv_progress both route to the shared
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_inttrade, "field 'hTextviewintTrade' and method 'onViewClicked'");
    target.hTextviewintTrade = Utils.castView(view, R.id.tv_inttrade, "field 'hTextviewintTrade'", TextView.class);
    viewIntTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_progress, "field 'hTextviewProgress' and method 'onViewClicked'");
    target.hTextviewProgress = Utils.castView(view, R.id.tv_progress, "field 'hTextviewProgress'", TextView.class);
    viewProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hLinearSoldOrders = Utils.findRequiredViewAsType(source, R.id.linear_layoutsoldorders, "field 'hLinearSoldOrders'", LinearLayout.class);
    target.hLayoutcharts = Utils.findRequiredViewAsType(source, R.id.layout_charts, "field 'hLayoutcharts'", RelativeLayout.class);
    target.hTextviewPlaceholdercoins = Utils.findRequiredViewAsType(source, R.id.tv_placeholdercoins, "field 'hTextviewPlaceholdercoins'", TextView.class);
    target.hTextviewChartType = Utils.findRequiredViewAsType(source, R.id.tv_charttype, "field 'hTextviewChartType'", TextView.class);
    target.hTextviewPlaceholderavgprofit = Utils.findRequiredViewAsType(source, R.id.tv_placeholderavgprofit, "field 'hTextviewPlaceholderavgprofit'", TextView.class);
    target.hTextviewPlaceholdersoldorder = Utils.findRequiredViewAsType(source, R.id.tv_placeholdersoldorder, "field 'hTextviewPlaceholdersoldorder'", TextView.class);
    target.hTextviewPlaceholderopentrade = Utils.findRequiredViewAsType(source, R.id.tv_placeholderopentrade, "field 'hTextviewPlaceholderopentrade'", TextView.class);
    target.hProgressviewCoins = Utils.findRequiredViewAsType(source, R.id.pg_coins, "field 'hProgressviewCoins'", ProgressBar.class);
    target.hProgressviewSoldorders = Utils.findRequiredViewAsType(source, R.id.pg_soldorders, "field 'hProgressviewSoldorders'", ProgressBar.class);
    target.hImageview_indicator = Utils.findRequiredViewAsType(source, R.id.img_priceindicator, "field 'hImageview_indicator'", ImageView.class);
    // The switch-graph and add-trade rows are LinearLayouts rather than text views, but they use
    // the same shared handler.
    view = Utils.findRequiredView(source, R.id.linear_layout_switchgraph, "field 'hLinearlayout_switchgraph' and method 'onViewClicked'");
    target.hLinearlayout_switchgraph = Utils.castView(view, R.id.linear_layout_switchgraph, "field 'hLinearlayout_switchgraph'", LinearLayout.class);
    viewSwitchGraph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout_addtrade, "field 'hLinearlayout_addtrade' and method 'onViewClicked'");
    target.hLinearlayout_addtrade = Utils.castView(view, R.id.linear_layout_addtrade, "field 'hLinearlayout_addtrade'", LinearLayout.class);
    viewAddTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hRelative = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'hRelative'", RelativeLayout.class);
    // These three are bound as plain View with no type check, so a widget of any class with that
    // id is accepted.
    target.hviewDigie = Utils.findRequiredView(source, R.id.view_digie, "field 'hviewDigie'");
    target.hviewIntltrade = Utils.findRequiredView(source, R.id.view_intltrade, "field 'hviewIntltrade'");
    target.hviewProgress = Utils.findRequiredView(source, R.id.view_progress, "field 'hviewProgress'");
    target.hSpinnerDuration = Utils.findRequiredViewAsType(source, R.id.spinner_duration, "field 'hSpinnerDuration'", Spinner.class);
    target.hEditTextDuration = Utils.findRequiredViewAsType(source, R.id.et_chartduration, "field 'hEditTextDuration'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so any later unbind throws
    // instead of clearing a second time.
    FragmentCharts target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view tree, so the views can be
    // collected while the fragment instance lives on.
    target.hCombineChart = null;
    target.hTextviewAverageprice = null;
    target.hTextviewQuantity = null;
    target.hTextviewCoinscore = null;
    target.hTextviewSoldorder = null;
    target.hTextviewAvgprofit = null;
    target.hTextviewTrade = null;
    target.hTextviewDigietrade = null;
    target.hTextviewintTrade = null;
    target.hTextviewProgress = null;
    target.hLinearSoldOrders = null;
    target.hLayoutcharts = null;
    target.hTextviewPlaceholdercoins = null;
    target.hTextviewChartType = null;
    target.hTextviewPlaceholderavgprofit = null;
    target.hTextviewPlaceholdersoldorder = null;
    target.hTextviewPlaceholderopentrade = null;
    target.hProgressviewCoins = null;
    target.hProgressviewSoldorders = null;
    target.hImageview_indicator = null;
    target.hLinearlayout_switchgraph = null;
    target.hLinearlayout_addtrade = null;
    target.hRelative = null;
    target.hviewDigie = null;
    target.hviewIntltrade = null;
    target.hviewProgress = null;
    target.hSpinnerDuration = null;
    target.hEditTextDuration = null;

    // Removing the listeners cuts the anonymous listeners' hold on the target. These fields are
    // set only by the constructor, so this relies on construction having completed.
    viewDigietrade.setOnClickListener(null);
    viewDigietrade = null;
    viewIntTrade.setOnClickListener(null);
    viewIntTrade = null;
    viewProgress.setOnClickListener(null);
    viewProgress = null;
    viewSwitchGraph.setOnClickListener(null);
    viewSwitchGraph = null;
    viewAddTrade.setOnClickListener(null);
    viewAddTrade = null;
  }
}
