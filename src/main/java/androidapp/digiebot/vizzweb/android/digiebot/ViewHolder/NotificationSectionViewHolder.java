/*
 * Row holder for a notification section header; ButterKnife fills its single text view from
 * tv_section when the constructor passes itemView to ButterKnife.bind.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NotificationSectionViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.tv_section)
  public TextView hTextview_SectionHeader;

  public NotificationSectionViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this,itemView);

  }
}
