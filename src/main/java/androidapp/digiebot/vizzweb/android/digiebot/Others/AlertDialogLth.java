/*
 * Turns the shared layout_dialog layout into a one-field prompt. It hides the description, shows
 * et_lthprofit and uses a fixed title and button text. Ok rejects an empty field with a toast,
 * otherwise it hands the text to ViewEventListener.onValueEntered. The close icon goes to onTap.
 * The context is stored only so the toast can be shown from the click handler.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Others;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import app.api.ViewEventListener;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AlertDialogLth extends Dialog {


    @BindView(R.id.tv_alerttitle)
    TextView hTextView_Title;

    @BindView(R.id.tv_alertdescription)
    TextView hTextView_Description;

    @BindView(R.id.et_lthprofit)
    EditText hEditext_LthProfit;

    @BindView(R.id.btn_ok)
    Button hButton_Ok;

    @BindView(R.id.img_close)
    ImageView hImageView_Close;

    /**
     * This is the Context passed to the constructor, kept for UiUtils.showToast in the Ok handler.
     */
    Context context;
    ViewEventListener listener;


    public AlertDialogLth(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, ViewEventListener clickListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        listener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog);
        getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        ButterKnife.bind(this);

        // The title and button text are fixed here, whereas AlertDialog takes them from its
        // caller.
        hTextView_Title.setText("Lth Profit");


        // Both views come from the same layout_dialog, so that layout must keep et_lthprofit even
        // though AlertDialog never uses it; AlertDialogLth_ViewBinding requires it.
        hTextView_Description.setVisibility(View.GONE);
        hEditext_LthProfit.setVisibility(View.VISIBLE);
        hButton_Ok.setText("Ok");
        hButton_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a zero-length field is refused. A value such as " " is not empty and is
                // passed on unchanged.
                if(hEditext_LthProfit.getText().toString().isEmpty()){
                    UiUtils.getInstance().showToast(context, "Please enter Lth Profit");
                }else{
                    // The entered text goes to onValueEntered as typed, without parsing, and the dialog
                    // is not dismissed here.
                    listener.onValueEntered(hEditext_LthProfit.getText().toString());
                }
            }
        });

        hImageView_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close tap only notifies the listener and does not dismiss the dialog.
                listener.onTap(view);
            }
        });
    }

}
