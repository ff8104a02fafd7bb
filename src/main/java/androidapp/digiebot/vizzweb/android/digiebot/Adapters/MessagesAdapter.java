/*
 * Builds a chat list with three row kinds: the current user's own messages, messages from others,
 * and day separators whose date text is reformatted to a day. Long-pressing a message marks it
 * selected in the backing list and stores its position in selectedPosition. It then rebinds all
 * rows and reports the press to the ViewScrollListener, using the view type as the action code. A
 * message from another user can be selected only when its sender's role is "admin". The highlights
 * list is passed to other users' rows and can be replaced through setHighlights.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Models.Message;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.MyMessageViewHolder;
import androidapp.digiebot.vizzweb.android.digiebot.ViewHolder.OtherMessageViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ViewScrollListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessagesAdapter extends RecyclerView.Adapter {



    /**
     * The caller owns this list. Entries are read here and their selection flags written, but no
     * items are added or removed.
     */
    private List<Message> messages;
    private Context context;
    private List<String> highlights;
    String currentNickname;
    /**
     * -1 means no message is selected; any other value is the layout position of the last
     * long-pressed message.
     */
    private int selectedPosition = -1;
    /**
     * Parses the timestamp text carried by a day-separator message, which must match this
     * English-locale pattern before it can be reformatted by dayDateFormat.
     */
    SimpleDateFormat fullDateFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss zzzz", Locale.ENGLISH);
    /**
     * No locale is given, so month names follow the device's default locale, while the parser
     * above is fixed to English.
     */
    SimpleDateFormat dayDateFormat = new SimpleDateFormat("dd MMM yyyy");
    ViewScrollListener actionListener;

    public MessagesAdapter(Context ctx, List<Message> messages, String nickname, ViewScrollListener actionListener, ArrayList<String> highlights) {
        this.context = ctx;
        this.messages = messages;
        this.actionListener = actionListener;
        this.currentNickname = nickname;
        this.highlights = highlights;
    }

    /**
     * Resets only the index: message flags are not cleared and no rebind happens here.
     */
    public void clearSelection(){
        selectedPosition = -1;
    }

    public void setHighlights(ArrayList<String> highlights){
        this.highlights = highlights;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Assumes messages is non-null.
        return messages.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they change when items are inserted or removed.
        return i;
    }

    /**
     * The sender check runs first, so a day-type message whose sender nickname matches the current
     * user, ignoring case, still gets type 4. Types 1 and 2 are never returned here.
     */
    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        if (message.getSender().getNickname().equalsIgnoreCase(currentNickname)) {
            // If the current user is the sender of the message
            return 4;
        } else if (message.getmType().equalsIgnoreCase("day")){
            // Day separator
            return 6;
        } else {
            // If some other user sent the message
            return 5;
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Message message = messages.get(position);

        // The holder's type is the one getItemViewType returned, so each cast matches the holder
        // class onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case 4:
                ((MyMessageViewHolder) holder).bind(message, selectedPosition, context);
                ((MyMessageViewHolder) holder).messageText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        try {
                                messages.get(holder.getLayoutPosition()).setIsselected(!message.isIsselected());
                                if (selectedPosition != -1 && selectedPosition != holder.getAdapterPosition()) {
                                    messages.get(selectedPosition).setIsselected(!message.isIsselected());
                                }
                                // The stored value is the layout position, which every row's bind
                                // then receives to decide how it draws.
                                selectedPosition = holder.getLayoutPosition();
                                // Rebinding every row lets each holder redraw against the new
                                // selectedPosition.
                                notifyDataSetChanged();
                                actionListener.onItemAction(v, position, 4);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Returning false leaves the long press unconsumed, so the view may still
                        // run its default long-press handling.
                        return false;
                    }
                });
                break;
            case 5:
                ((OtherMessageViewHolder) holder).bind(message, selectedPosition, context, highlights);
                ((OtherMessageViewHolder) holder).messageText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // For another user's message that is not from an admin, a long press
                        // changes nothing and only returns false.
                        if (message.getSender().getUser_role().equalsIgnoreCase("admin")) {

                        messages.get(holder.getLayoutPosition()).setIsselected(!message.isIsselected());

                            if (selectedPosition != -1 && selectedPosition != holder.getAdapterPosition()) {
                                messages.get(selectedPosition).setIsselected(!message.isIsselected());
                            }
                            selectedPosition = holder.getLayoutPosition();
                            notifyDataSetChanged();

                            actionListener.onItemAction(v, position, 5);
                        }
                        return false;
                    }
                });

                break;
            case 6:
                // If the separator text does not match fullDateFormat, the exception is printed
                // and the header text is left unchanged.
                try {

                        Date convertedDate  = fullDateFormat.parse(message.getMessage());
                        String converted = dayDateFormat.format(convertedDate);
                        ((DateHeaderViewHolder) holder).setDate(converted);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Types 4 and 5 use the shared holder classes, and types 1, 2 and 6 use DateHeaderViewHolder;
     * any other type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 1: log row, 2 and 6: action row, 4: own message, 5: other user's message
        switch (viewType) {
            case 1:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log, parent, false);
               return new DateHeaderViewHolder(v1);
            case 2:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action, parent, false);
               return new DateHeaderViewHolder(v2);
            case 4:
                View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.current_user, parent, false);
               return new MyMessageViewHolder(v3);
            case 5:
                View v4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_user, parent, false);
                return new OtherMessageViewHolder(v4);
            case 6:
                View v5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action, parent, false);
                return new DateHeaderViewHolder(v5);
        }
        return null;
    }

    /**
     * An inner, non-static class, so each instance holds a reference to the adapter. It looks up
     * the date text view once.
     */
    public class DateHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText;
        public DateHeaderViewHolder(View itemView) {

            super(itemView);
            this.dateText = itemView.findViewById(R.id.tv_datetime);
        }

        public void setDate(String date) {
            // A null date leaves the previous text in place.
            if (date == null) {
                return;
            }
            this.dateText.setText(date);
        }

    }
}
