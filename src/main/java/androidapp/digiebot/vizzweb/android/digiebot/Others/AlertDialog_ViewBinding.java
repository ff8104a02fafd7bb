/*
 * Fills the four view fields of an AlertDialog from its inflated view tree and nulls them on
 * unbind. No click listeners are set here, because AlertDialog attaches its own in onCreate.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Others;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AlertDialog_ViewBinding implements Unbinder {
    private AlertDialog target;

    public AlertDialog_ViewBinding(AlertDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or has the wrong type. et_lthprofit, though
        // present in the same layout, is not bound for this dialog.
        target.hTextView_Title = Utils.findRequiredViewAsType(source, R.id.tv_alerttitle, "field 'hTextView_Title'", TextView.class);
        target.hTextView_Description = Utils.findRequiredViewAsType(source, R.id.tv_alertdescription, "field 'hTextView_Description'", TextView.class);
        target.hButton_Ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'hButton_Ok'", Button.class);
        target.hImageView_Close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'hImageView_Close'", ImageView.class);
    }

    @Override
    public void unbind() {
        AlertDialog target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hTextView_Title = null;
        target.hTextView_Description = null;
        target.hButton_Ok = null;
        target.hImageView_Close = null;
    }
}
