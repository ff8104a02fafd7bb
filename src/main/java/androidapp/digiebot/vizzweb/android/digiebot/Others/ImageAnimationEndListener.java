/*
 * Animation listener that, when the animation ends, fixes its ImageView at its current size with a
 * 50 px left margin and a 100 px top margin.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Others;

import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ImageAnimationEndListener implements Animation.AnimationListener {

    ImageView imageView;
    public ImageAnimationEndListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override

    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation is cleared first to drop the animated transform, so the view is drawn
        // where its new layout params place it.
        imageView.clearAnimation();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                imageView.getWidth(), imageView.getHeight());
        lp.setMargins(50, 100, 0, 0);
        imageView.setLayoutParams(lp);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
