/*
 * Row holder for a key and value pair shown as two text views, tv_key and tv_value, which
 * ButterKnife.bind fills from itemView during construction.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class OrderDetailViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.tv_key)
  public TextView hTextView_Key;

  @BindView(R.id.tv_value)
  public TextView hTextView_Value;


  public OrderDetailViewHolder(View itemView) {
    super(itemView);

    ButterKnife.bind(this,itemView);
  }

}
