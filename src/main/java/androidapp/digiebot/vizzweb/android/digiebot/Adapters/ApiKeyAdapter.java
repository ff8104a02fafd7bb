/*
 * Shows one API-credential card per ApiSettingsModel.Data entry and reports each button tap to an
 * ItemSelectListener. Every bind reads the selected exchange name from a SettingsStore to build
 * the hint and note texts. The adapter-wide editMode flag decides the form of each card: empty
 * editable fields with Save/Cancel, or locked masked fields with Verify/Disable. setEditMode flips
 * that flag and rebinds every row at once. Each button gets a string tag ("saveapi", "verifykey",
 * "cancel", "disable"), so a single listener callback can tell the actions apart from the clicked
 * View.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Models.ApiSettingsModel;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ItemSelectListener;
import app.storage.SettingsStore;

import java.util.List;

public class ApiKeyAdapter extends RecyclerView.Adapter<ApiKeyAdapter.ApiKeyViewHolder> {
    private List<ApiSettingsModel.Data> items;
    /**
     * Receives every button tap from every row. The edit button passes nulls and 0; the other two
     * pass the key text, the secret text and the row position.
     */
    ItemSelectListener listener;
    Context context;
    SettingsStore exchangeHelper;
    /**
     * Shared by all rows, not kept per row: when true, every row is bound in edit form.
     */
    boolean editMode = false;
    /**
     * Written by updateHint on each bind for the one exchange with numbered hints, and read only
     * there.
     */
    String hintSuffix;

    public ApiKeyAdapter(Context context, List<ApiSettingsModel.Data> items, ItemSelectListener listener) {
        this.items = items;
        this.listener = listener;
        this.context=context;
        exchangeHelper = new SettingsStore(context);

    }

    /**
     * Only one exchange name, matched ignoring case, gets numbered hints. Position 0 reads "API
     * 1(For Trading)", position 1 reads "API 2(For Balance Update)", and position 2 or higher
     * reads "For Order History". Any other exchange gets one generic hint whatever the position.
     * The items argument is not read.
     */
    private void updateHint(ApiKeyViewHolder viewHolder, List<ApiSettingsModel.Data> items, int position) {
        if (exchangeHelper.getExchange().equalsIgnoreCase("Kraken")){
            if (position == 0){
                hintSuffix = "(For Trading)";
            } else if (position == 1){
                hintSuffix = "(For Balance Update)";
            } else {
                hintSuffix = "(For Order History)";
            }
            viewHolder.hintText.setText("Add " + exchangeHelper.getExchange() + " API " + (position+1) + hintSuffix +" Credentials Here (Live)");
        } else {
            viewHolder.hintText.setText("Add " + exchangeHelper.getExchange() + " API Credentials Here (Live)");
        }
    }

    @Override
    public void onBindViewHolder(final ApiKeyViewHolder holder, final int position) {

        updateHint(holder, items, position);
        holder.noteText.setText("If you are not able to add the API credentials, please go to " + exchangeHelper.getExchange() +" and get the latest API credentials");
        // Both branches below overwrite these values: edit mode clears them, and view mode masks
        // the key when it is non-empty.
        holder.apiKeyInput.setText(items.get(position).getApi_key());
        holder.apiSecretInput.setText(items.get(position).getApi_secret());


        // Rows are recycled, so each branch sets every view property it touches. Without that, a
        // row could keep the look of the other mode.
        if (editMode){

            holder.apiKeyInput.setEnabled(true);
            holder.apiKeyInput.setText("");
            holder.apiSecretInput.setEnabled(true);
            holder.apiSecretInput.setText("");
            holder.apiSecretInput.setVisibility(View.VISIBLE);
            holder.labelText.setVisibility(View.VISIBLE);
            holder.verifyButton.setText("Save");
            holder.verifyButton.setTextColor(context.getResources().getColor(R.color.white));
            holder.verifyButton.setBackgroundResource(R.drawable.layout_bg11);
            holder.disableButton.setText("Cancel");
            holder.editButton.setVisibility(View.INVISIBLE);
            // The same Button objects serve both modes, so the tags are what let the listener tell
            // Save from Verify and Cancel from Disable.
            holder.verifyButton.setTag("saveapi");
            holder.disableButton.setTag("cancel");


        } else {

            holder.apiKeyInput.setEnabled(false);
            holder.apiSecretInput.setEnabled(false);
            holder.apiSecretInput.setVisibility(View.GONE);
            holder.labelText.setVisibility(View.GONE);
            holder.verifyButton.setText("Verify Api Key");
            holder.verifyButton.setTextColor(context.getResources().getColor(R.color.black));
            holder.verifyButton.setBackgroundResource(R.drawable.layout_bg18);
            holder.disableButton.setText("Disable Trading");
            holder.editButton.setVisibility(View.VISIBLE);
            holder.verifyButton.setTag("verifykey");
            holder.disableButton.setTag("disable");

            // An empty key leaves the field blank instead of showing only asterisks. For example,
            // key "abc" is shown as "abc" followed by 18 asterisks.
            if (!items.get(position).getApi_key().isEmpty()) {
                holder.apiKeyInput.setText(items.get(position).getApi_key() + "******************");
            }
        }

        holder.editButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                listener.onItemSelected(v, null, null, 0);
            }
        });

        holder.verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the field contents as they stand, which in view mode is the masked key
                // text, together with the position captured at bind time.
                listener.onItemSelected(v, holder.apiKeyInput.getText().toString(), holder.apiSecretInput.getText().toString() ,position);
            }
        });

        holder.disableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onItemSelected(v, holder.apiKeyInput.getText().toString(), holder.apiSecretInput.getText().toString(), position);
            }
        });
    }


    @Override
    public ApiKeyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerapikey, parent, false);
        return new ApiKeyViewHolder(view);
    }

/**
 * notifyDataSetChanged rebinds every row, so all cards switch mode together.
 */
public void setEditMode(boolean edit){
        editMode = edit;
        notifyDataSetChanged();
}
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a pooled holder is only
        // reused for the same position. onCreateViewHolder ignores the type and inflates the same
        // layout every time.
        return position;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }


    /**
     * Looks up the row's views once at creation, so binds do not repeat findViewById.
     */
    public static class ApiKeyViewHolder extends RecyclerView.ViewHolder {
        public TextView hintText, noteText, labelText;
        public EditText apiKeyInput, apiSecretInput;
        public Button editButton, verifyButton, disableButton;


        public ApiKeyViewHolder(View view) {
            super(view);
            hintText = view.findViewById(R.id.tv_apisettinghint);
            noteText = view.findViewById(R.id.tv_note);
            labelText = view.findViewById(R.id.textView7);
            apiKeyInput = view.findViewById(R.id.et_apikey);
            apiSecretInput = view.findViewById(R.id.et_apisecret);
            editButton = view.findViewById(R.id.btn_editapikey);
            verifyButton = view.findViewById(R.id.btn_verifykey);
            disableButton = view.findViewById(R.id.btn_disabletrading);

        }


    }


}
