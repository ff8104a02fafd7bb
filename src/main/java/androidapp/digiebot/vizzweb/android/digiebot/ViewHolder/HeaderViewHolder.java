/*
 * List header row holder with a single TextView field for the header text, tied to the tv_header
 * id.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class HeaderViewHolder extends RecyclerView.ViewHolder
{
    @BindView(R.id.tv_header)
    public TextView hTextview_Header;

    protected HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
