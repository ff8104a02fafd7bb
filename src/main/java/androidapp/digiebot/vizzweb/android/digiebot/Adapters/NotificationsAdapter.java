/*
 * Displays notifications grouped under section headers; the SectionRecyclerViewAdapter base class
 * handles the grouping and position bookkeeping from the header list passed in. Each item row
 * shows its message rendered from HTML, a relative-time text, a coin logo and a coloured priority
 * bar. Glide fetches the logo from a base URL joined with the item's logo name. Every item bind
 * also replays a scale-in animation on the row.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidapp.digiebot.vizzweb.android.digiebot.Models.NotificationListModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.SectionHeader;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.NotificationSectionViewHolder;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.NotificationViewHolder;

import app.api2.ApiServices;

import com.bumptech.glide.Glide;
import com.intrusoft.sectionedrecyclerview.SectionRecyclerViewAdapter;

import java.util.List;

/**
 * Sectioned notification list: onCreateChildViewHolder builds item rows, onCreateSectionViewHolder
 * builds section headers, onBindChildViewHolder binds an item and onBindSectionViewHolder binds a
 * header.
 */
public class NotificationsAdapter extends SectionRecyclerViewAdapter<SectionHeader,
        NotificationListModel, NotificationSectionViewHolder, NotificationViewHolder
        >
{

    Context context;

    public NotificationsAdapter(Context ctx, List<SectionHeader> sectionItemList) {
        super(ctx, sectionItemList);
        this.context = ctx;
    }



    @Override
    public NotificationViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recylernotifications, parent, false);
        return new NotificationViewHolder(view);
    }
    @Override
    public NotificationSectionViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sectionheader, parent, false);
        return new NotificationSectionViewHolder(view);
    }



    @Override
    public void onBindChildViewHolder(NotificationViewHolder holder, int sectionPosition, int itemPosition, NotificationListModel itemModel) {
        // Any exception thrown while binding is printed, and the remaining steps of this bind,
        // including the animation, are skipped.
        try {

            // Html.fromHtml turns the message's markup into styled text for the view.
            holder.hTextview_Coindetail.setText(Html.fromHtml(itemModel.getMessage()));
            holder.hTextview_Dattime.setText(itemModel.getTimeago());

            // The item's logo name is appended directly after the base URL returned by
            // ApiServices.baseUrl, so it must be a bare file name.
            Glide.with(context).load(ApiServices.baseUrl("http://static.example/assets/coin_logo/") + itemModel.getCoinlogo()).into(holder.hImageview_Coin);


            // Priority is null-checked and matched ignoring case: "medium" gives orange, "high"
            // gives red, and null or any other value gives green.
            if (itemModel.getPriority() !=null && itemModel.getPriority().equalsIgnoreCase("medium")){
                holder.hView_priorty.setBackgroundResource(R.drawable.indicator_bgorange);
            }else if (itemModel.getPriority() !=null && itemModel.getPriority().equalsIgnoreCase("high")){
                holder.hView_priorty.setBackgroundResource(R.drawable.indicator_bgred);
            }else{
                holder.hView_priorty.setBackgroundResource(R.drawable.indicator_bggreen);
            }

            //animations
            animateIn(holder.itemView);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void animateIn(View view) {

        // Scales from zero to full size on both axes around the view's centre, since the pivots
        // are 0.5 relative to itself. It runs on every bind, so rows that scroll back into view
        // animate again.
        ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scale.setDuration(400);
        view.startAnimation(scale);

    }

    @Override
    public void onBindSectionViewHolder(NotificationSectionViewHolder holder, int sectionPosition, SectionHeader headerModel) {
        // A section header shows only the text from its SectionHeader.
        holder.hTextview_SectionHeader.setText(headerModel.getSectionText());
    }





}
