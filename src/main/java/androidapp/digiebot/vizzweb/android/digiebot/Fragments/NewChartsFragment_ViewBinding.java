/*
 * Connects a NewChartsFragment to its inflated layout. The constructor finds the chart and the
 * coin list by id and stores them in the fragment's fields, and unbind sets both back to null.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;

public class NewChartsFragment_ViewBinding implements Unbinder {
  private NewChartsFragment target;

  public NewChartsFragment_ViewBinding(NewChartsFragment target, View source) {
    this.target = target;

    target.hCombineChart = Utils.findRequiredViewAsType(source, R.id.combine_chart, "field 'hCombineChart'", CombinedChart.class);
    target.recyclerViewCoin = Utils.findRequiredViewAsType(source, R.id.recyclerView_Coin, "field 'recyclerViewCoin'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewChartsFragment target = this.target;
    // The reference is dropped before the fields are cleared, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hCombineChart = null;
    target.recyclerViewCoin = null;
  }
}
