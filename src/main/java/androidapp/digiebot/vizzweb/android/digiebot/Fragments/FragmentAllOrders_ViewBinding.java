/*
 * Finds the ViewPager and TabLayout of FragmentAllOrders by id and assigns them to its fields.
 * unbind sets both fields back to null.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class FragmentAllOrders_ViewBinding implements Unbinder {
  private FragmentAllOrders target;

  public FragmentAllOrders_ViewBinding(FragmentAllOrders target, View source) {
    this.target = target;

    target.hView_Pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'hView_Pager'", ViewPager.class);
    target.hTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'hTablayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FragmentAllOrders target = this.target;
    // unbind can succeed only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hView_Pager = null;
    target.hTablayout = null;
  }
}
