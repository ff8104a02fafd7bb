/*
 * Shows a dialog with a title, description and button text supplied by the caller, and passes taps
 * on the button and the close icon to a ViewClickListener. The constructor only stores the
 * strings. onCreate inflates layout_dialog, binds the views through ButterKnife, then writes the
 * strings and attaches the two listeners. Neither tap dismisses the dialog here, so the listener
 * has to do it.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Others;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import app.api.ViewClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AlertDialog extends Dialog {

    @BindView(R.id.tv_alerttitle)
    TextView hTextView_Title;

    @BindView(R.id.tv_alertdescription)
    TextView hTextView_Description;

    @BindView(R.id.btn_ok)
    Button hButton_Ok;

    @BindView(R.id.img_close)
    ImageView hImageView_Close;

    ViewClickListener listener;
    String title, description, okText;

    /**
     * The strings are kept in fields because the views do not exist until onCreate. cancelable and
     * cancelListener go to Dialog, which uses them for back-press and outside-touch cancelling.
     */
    public AlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, ViewClickListener clickListener, String alerttitle, String alertdecription, String btnText) {
        super(context, cancelable, cancelListener);
        listener = clickListener;
        title = alerttitle;
        description = alertdecription;
        okText = btnText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog);
        getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        // Binding has to follow setContentView; until then every @BindView field is null and the
        // setText calls below would throw.
        ButterKnife.bind(this);

        hTextView_Title.setText(title);
        hTextView_Description.setText(description);
        hButton_Ok.setText(okText);
        hButton_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is not null-checked, so a dialog built with a null clickListener
                // throws on the first tap.
                listener.onConfirm(view);
            }
        });

        hImageView_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClose(view);
            }
        });
    }

}
