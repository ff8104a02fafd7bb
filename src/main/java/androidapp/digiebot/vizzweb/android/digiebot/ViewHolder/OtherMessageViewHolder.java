/*
 * Binds a chat message from another user into a RecyclerView row. The constructor caches the card,
 * name, timestamp, text, avatar and online-dot views. bind() first decides the row's height and
 * opacity from the message status and the sender's role. It then sets the local HH:mm time, the
 * selection color, the text and nickname, and the avatar loaded through Glide. Last, it shows a
 * green or red dot depending on whether the sender's nickname is in onlineUsers.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Models.Message;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class OtherMessageViewHolder extends RecyclerView.ViewHolder {
    public TextView messageText;
    public TextView userText;
    public TextView timestampText;
    public CircleImageView profileImage;
    public ImageView statusIndicator;
    public CardView cardView;
    SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public OtherMessageViewHolder(View itemView) {
        super(itemView);
        cardView = itemView.findViewById(R.id.card_gchat_message_other);
        userText = itemView.findViewById(R.id.text_gchat_user_other);
        timestampText = itemView.findViewById(R.id.text_gchat_timestamp_other);
        messageText = itemView.findViewById(R.id.text_gchat_message_other);
        profileImage = itemView.findViewById(R.id.image_gchat_profile_other);
        statusIndicator = itemView.findViewById(R.id.image_onoffstatus);
    }

    /**
     * Status "active" gets full height and full alpha. Other messages stay visible at 0.3 alpha when
     * the sender is an admin, and otherwise collapse to zero height.
     */
    public void bind(Message messsage, int selectedPosition, Context context,List<String> onlineUsers) {
        // The row's own layout params are changed and assigned back. Each branch below sets the
        // height again, because a holder collapsed to zero height for one message is reused for
        // others.
        ViewGroup.LayoutParams lp=itemView.getLayoutParams();

        // The status and role checks ignore case, so "Active" or "ADMIN" also match. A null status
        // or role throws here.
        if(messsage.getStatus().equalsIgnoreCase("active")) {
            lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(lp);
            cardView.setAlpha(1f);
        }else {

            if (messsage.getSender().getUser_role().equalsIgnoreCase("admin")) {
                lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.setLayoutParams(lp);
                cardView.setAlpha((float) .3);
            } else {
                // A height of 0 hides the row while it keeps its adapter position, so list indexes
                // and selectedPosition still line up with the data.
                lp.height=0;
                itemView.setLayoutParams(lp);
            }
        }

        try {

            isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            timeFormat.setTimeZone(TimeZone.getDefault());
            // The creation time is read as UTC and formatted in the device zone. On a
            // ParseException the timestamp view keeps its earlier text.
            Date date = isoDateFormat.parse(messsage.getCreatedAt());
            timestampText.setText(timeFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // The card turns red only when the message is selected and selectedPosition equals this
        // row's layout position. Every other case sets light gray.
        if(selectedPosition==getLayoutPosition()){

            if(messsage.isIsselected()){
                cardView.setCardBackgroundColor(Color.RED);

            }else {
                cardView.setCardBackgroundColor(context.getResources().getColor(R.color.lightgray));
            }

        }else {
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.lightgray));
        }
        messageText.setText(messsage.getMessage());
        // The nickname is both the text shown here and the key checked against onlineUsers below.
        userText.setText(messsage.getSender().getNickname());

        // Glide replaces any earlier load on this recycled profileImage, so a late image for a
        // previous message does not overwrite this one.
        Glide.with(context).load(messsage.getSender().getProfileUrl()).into(profileImage);
        // List.contains uses equals, so this match is exact and case-sensitive, unlike the status
        // and role checks above.
        if(onlineUsers.contains(messsage.getSender().getNickname())){
            statusIndicator.setImageResource(R.drawable.circle_shape_green);
        }else {
            statusIndicator.setImageResource(R.drawable.circle_shape_red);
        }



    }
}
