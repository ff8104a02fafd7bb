// Stand-in for Dhaval2404's ImagePicker library (not served by the registry): opens the system
// image chooser for a result; crop and size settings go along as hints the chooser may honour.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePicker {
    /** Result code for a pick that failed. */
    public static final int RESULT_ERROR = 64;
    private static final int REQUEST_CODE = 2404;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static final class Builder {
        private final Activity activity;
        private boolean crop;
        private int maxSizeKb;
        private int maxWidth;
        private int maxHeight;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop() {
            crop = true;
            return this;
        }

        /** Largest wanted image size, in KB. */
        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        /** The picked image's Uri comes back as the result Intent's data. */
        public void start() {
            // Unlike the library, there is no camera choice and no crop, compression or resizing
            // here, so the Uri comes back just as the chooser gave it.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (crop) intent.putExtra("crop", "true");
            if (maxWidth > 0) intent.putExtra("outputX", maxWidth).putExtra("outputY", maxHeight);
            if (maxSizeKb > 0) intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, maxSizeKb * 1024L);
            activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE);
        }
    }
}
