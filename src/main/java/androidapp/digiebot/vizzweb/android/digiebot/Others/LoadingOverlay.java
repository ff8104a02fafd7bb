/*
 * Adds a full-screen layer with a centred progress bar on top of an activity's root view, and lets
 * callers show or hide it. show makes the bar visible and stops the window from receiving touches;
 * hide reverses both. The context passed in must be an Activity, because the constructor and both
 * methods cast it.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Others;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidapp.digiebot.vizzweb.android.digiebot.R;

public class LoadingOverlay {
    private final Context context;
    private final View overlayView;
    private ProgressBar progressBar;
    public LoadingOverlay(Context context)
    {
        this.context = context;

        ViewGroup rootView =
                (ViewGroup)((Activity)context).findViewById(android.R.id.content).getRootView();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.overlayView = inflater.inflate(R.layout.layout_progressbar, null);

        progressBar= overlayView.findViewById(R.id.progressbar);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);

        RelativeLayout relativeLayout=new RelativeLayout(context);
        relativeLayout.setGravity(Gravity.CENTER);
        // The bar is detached from its inflated parent first, since a view that already has a
        // parent cannot be added to another group.
        if(progressBar.getParent()!=null)
            ((ViewGroup)progressBar.getParent()).removeView(progressBar);
        relativeLayout.addView(progressBar);
        // Each new LoadingOverlay adds another such layer to the root view. The layer stays
        // attached afterwards, and only the bar's visibility changes.
        rootView.addView(relativeLayout, relativeParams);
    }

    public void hide() {
        progressBar.setVisibility(View.GONE);
        ((Activity)context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void show() {
        progressBar.setVisibility(View.VISIBLE);
        ((Activity)context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
