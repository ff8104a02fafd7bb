/*
 * Connects FragmentAddCoin to its layout. It finds the recycler, select-all checkbox, save button,
 * select-all row and Next button by id and assigns them to the fragment's fields. Clicks on
 * btn_next are routed to the fragment's onClick. unbind clears every field and removes that click
 * listener, and it works only once.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentAddCoin_ViewBinding implements Unbinder {
  private FragmentAddCoin target;

  private View btnNextView;

  public FragmentAddCoin_ViewBinding(final FragmentAddCoin target, View source) {
    this.target = target;

    View view;
    target.hRecyclerView_CoinListing = Utils.findRequiredViewAsType(source, R.id.recyclerView_Coin, "field 'hRecyclerView_CoinListing'", RecyclerView.class);
    target.hcheckboxselectall = Utils.findRequiredViewAsType(source, R.id.checkbox_selectall, "field 'hcheckboxselectall'", CheckBox.class);
    target.hfloatingActionButtonsave = Utils.findRequiredViewAsType(source, R.id.fab_savecoins, "field 'hfloatingActionButtonsave'", FloatingActionButton.class);
    target.layoutselectall = Utils.findRequiredViewAsType(source, R.id.layout_selectall, "field 'layoutselectall'", RelativeLayout.class);
    // The Next button is found once and kept in btnNextView so unbind can later remove its click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentAddCoin target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hRecyclerView_CoinListing = null;
    target.hcheckboxselectall = null;
    target.hfloatingActionButtonsave = null;
    target.layoutselectall = null;
    target.btnNext = null;

    // Clearing the listener stops the button from keeping a reference to the fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
