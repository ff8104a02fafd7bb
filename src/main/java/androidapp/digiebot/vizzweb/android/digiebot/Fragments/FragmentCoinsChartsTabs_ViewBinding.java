/*
 * Binds FragmentCoinsChartsTabs' pager and tab layout from the given root view, throwing if either
 * id is missing or has the wrong type; unbind nulls both fields again. unbind may be called only
 * once: a second call throws because target is already null.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.Others.CustomViewPager;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class FragmentCoinsChartsTabs_ViewBinding implements Unbinder {
  private FragmentCoinsChartsTabs target;

  public FragmentCoinsChartsTabs_ViewBinding(FragmentCoinsChartsTabs target, View source) {
    this.target = target;

    target.hViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'hViewPager'", CustomViewPager.class);
    target.hTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'hTablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FragmentCoinsChartsTabs target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hViewPager = null;
    target.hTablayout = null;
  }
}
