/*
 * Lists preview trades in a vertical RecyclerView through PreviewTradesAdapter and offers save and
 * cancel buttons. Both buttons reach onClick through the debounced listeners that the binding
 * class installs. Save calls listener.onConfirm and then dismisses; cancel only dismisses. The
 * trades list is handed to the adapter once, in onCreate.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Others;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidapp.digiebot.vizzweb.android.digiebot.Adapters.PreviewTradesAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Models.PreviewAtgModel;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ViewClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class AlertDialogPreviewTrades extends Dialog {

    @BindView(R.id.rv_viewtrades)
    RecyclerView rvViewtrades;

    @BindView(R.id.button_saveatg)
    Button buttonsaveatg;

    @BindView(R.id.button_cancel)
    Button buttoncancel;

    List<PreviewAtgModel> trades;

    ViewClickListener listener;

    Context context;

    /**
     * The one-argument Dialog constructor is used, so there is no cancel listener. The list is
     * stored by reference and handed to the adapter in onCreate.
     */
    public AlertDialogPreviewTrades(Context context, List<PreviewAtgModel> previewTrades, ViewClickListener clickListener) {
        super(context);
        this.context = context;
        this.trades = previewTrades;
        listener = clickListener;
    }



    /**
     * Both button ids are routed to this one method, and the switch tells them apart. onConfirm
     * runs before dismiss(), so the listener still sees the dialog showing.
     */
    @OnClick({R.id.button_saveatg, R.id.button_cancel })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_saveatg:
                listener.onConfirm(v);
                dismiss();
                break;
            case R.id.button_cancel:
                dismiss();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so that rv_viewtrades and both buttons exist
        // to be looked up.
        setContentView(R.layout.preview_atgtrades);
        ButterKnife.bind(this);

        // The adapter is created here as a local, so nothing else in this class keeps a reference
        // to it after onCreate.
        rvViewtrades.setLayoutManager(new LinearLayoutManager(context));
        PreviewTradesAdapter previewTradesAdapter = new PreviewTradesAdapter(context, trades);
        rvViewtrades.setAdapter(previewTradesAdapter);
    }

}
