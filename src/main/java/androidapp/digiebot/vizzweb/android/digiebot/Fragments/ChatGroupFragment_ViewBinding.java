/*
 * Finds the fragment's RecyclerView and no-data TextView by id in the inflated layout and assigns
 * them to its fields. unbind clears both fields again.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChatGroupFragment_ViewBinding implements Unbinder {
  private ChatGroupFragment target;

  public ChatGroupFragment_ViewBinding(ChatGroupFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has a different view type, naming the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_groups, "field 'recyclerView'", RecyclerView.class);
    target.tv_nodatafound = Utils.findRequiredViewAsType(source, R.id.tv_nodatafound, "field 'tv_nodatafound'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatGroupFragment target = this.target;
    // unbind can succeed only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_nodatafound = null;
  }
}
