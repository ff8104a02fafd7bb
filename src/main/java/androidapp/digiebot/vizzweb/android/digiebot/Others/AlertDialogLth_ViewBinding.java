/*
 * Fills the five view fields of an AlertDialogLth from its inflated view tree and clears them
 * again on unbind. It is reached through ButterKnife.bind(this) in AlertDialogLth.onCreate.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Others;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AlertDialogLth_ViewBinding implements Unbinder {
    private AlertDialogLth target;

    public AlertDialogLth_ViewBinding(AlertDialogLth target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted string names the field in that error.
        target.hTextView_Title = Utils.findRequiredViewAsType(source, R.id.tv_alerttitle, "field 'hTextView_Title'", TextView.class);
        target.hTextView_Description = Utils.findRequiredViewAsType(source, R.id.tv_alertdescription, "field 'hTextView_Description'", TextView.class);
        // The edit field is required, so layout_dialog must contain et_lthprofit for this dialog
        // to open.
        target.hEditext_LthProfit = Utils.findRequiredViewAsType(source, R.id.et_lthprofit, "field 'hEditext_LthProfit'", EditText.class);
        target.hButton_Ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'hButton_Ok'", Button.class);
        target.hImageView_Close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'hImageView_Close'", ImageView.class);

    }

    @Override
    public void unbind() {
        AlertDialogLth target = this.target;
        // Clearing target first makes unbind usable only once; a second call throws instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hTextView_Title = null;
        target.hTextView_Description = null;
        target.hEditext_LthProfit = null;
        target.hButton_Ok = null;
        target.hImageView_Close = null;
    }
}
