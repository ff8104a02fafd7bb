/*
 * Shows a splash screen with two endlessly looping animations, then opens MainActivity after a
 * fixed delay and closes itself. onCreate makes the status bar transparent before setting the
 * layout, binds the two image views, starts the animations and schedules the switch. The splash
 * image slides down a little and back, while the shadow beneath it pulses in opacity; both keep
 * going until the activity finishes.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidapp.digiebot.vizzweb.android.digiebot.Others.ImageAnimationEndListener;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SplashActivity extends AppCompatActivity {
    Context context;
    /**
     * The delay is in seconds; scheduleNavigation multiplies it by 1000, so 4 becomes 4000 ms.
     */
    private int splashDelay = 4;
    @BindView(R.id.img_splash)
    ImageView hImageView_Splash;
    @BindView(R.id.img_shadow)
    ImageView hImageView_Shadow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        UiUtils.getInstance().setTransparentStatusBar(this);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        context = this;
        startAnimations();
        scheduleNavigation();


    }

    private void startAnimations() {
        int width, height;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            Display mdisp = getWindowManager().getDefaultDisplay();
            width = mdisp.getWidth();
            height = mdisp.getHeight();

        } else {
            Display mdisp = getWindowManager().getDefaultDisplay();
            Point mdispSize = new Point();

            mdisp.getSize(mdispSize);
            height = mdispSize.y;


        }

        // The slide distance is 2/50 of the screen height, using integer division. For a height of
        // 1920, 3840 / 50 gives 76 px. The image moves down over 700 ms, and REVERSE mode brings
        // it back.
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, height * 2 / 50);
        animation.setDuration(700);
        animation.setFillAfter(false);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new ImageAnimationEndListener(hImageView_Splash));

        hImageView_Splash.startAnimation(animation);
        Animation anim;
        // The shadow fades between 10% and 50% opacity, with the same 700 ms period as the slide
        // so the two stay in step.
        anim = new AlphaAnimation(0.1f, 0.5f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(700);

        // This replaces the decelerate interpolator set above, so the shadow fades at a linear
        // rate.
        anim.setInterpolator(new LinearInterpolator());

        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);

        hImageView_Shadow.startAnimation(anim);
    }

    private void scheduleNavigation() {
        // The Runnable is never removed, so it fires about four seconds after onCreate. finish
        // removes the splash so Back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent MainIntent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(MainIntent);
                finish();
            }
        }, splashDelay * 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onPause() {
        super.onPause();

    }


}
