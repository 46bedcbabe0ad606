/*
 * Wraps one Bitmap, which the constructor sets and getBitmap reads.
 */
package com.renrobex.HomeGuard.contants;

import android.graphics.Bitmap;

public class LoadedImage {
    Bitmap mBitmap;

    public LoadedImage(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
