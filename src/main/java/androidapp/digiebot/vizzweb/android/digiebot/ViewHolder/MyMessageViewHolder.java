/*
 * Binds one of the current user's own chat messages into a RecyclerView row. The constructor looks
 * up the card, text and timestamp views once, and bind() fills them each time the row is reused.
 * bind() sets the card color from the selection state, then turns the message's UTC creation time
 * into a local HH:mm label.
 */
package androidapp.digiebot.vizzweb.android.digiebot.ViewHolder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Models.Message;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MyMessageViewHolder extends RecyclerView.ViewHolder {
    public TextView messageText,timestampText;
    public CardView cardView;
    /**
     * The pattern has a literal 'Z', so it cannot read a zone; bind() sets the parser to UTC
     * first. Example: a stored time of 14:05 UTC shows as 15:05 on a device whose zone is UTC+1.
     */
    SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public MyMessageViewHolder(View itemView) {
        super(itemView);
        cardView= itemView.findViewById(R.id.card_gchat_message_me);
        messageText = itemView.findViewById(R.id.text_gchat_message_me);
        timestampText = itemView.findViewById(R.id.text_gchat_timestamp_me);

    }
    public void bind(Message message, int selectedPosition, Context context) {
        messageText.setText(message.getMessage());

        // The card is red only when this row is the selected position and the message is flagged
        // selected. Every other case resets it to app_newblue, because recycled holders keep the
        // color from their previous bind.
        if( selectedPosition==getLayoutPosition()){
            if(message.isIsselected()){
                cardView.setCardBackgroundColor(Color.RED);
            }else{
                cardView.setCardBackgroundColor(context.getResources().getColor(R.color.app_newblue));
            }


        }else{
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.app_newblue));

        }

        try {

            isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            timeFormat.setTimeZone(TimeZone.getDefault());
            // If parsing fails, the exception is only printed, and timestampText keeps whatever
            // text this recycled holder showed before.
            Date date = isoDateFormat.parse(message.getCreatedAt());
            timestampText.setText(timeFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
