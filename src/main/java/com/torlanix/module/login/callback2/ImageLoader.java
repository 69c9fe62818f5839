/*
 * Loads the image at a URL into the given ImageView.
 */
package com.torlanix.module.login.callback2;

import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(String url,ImageView imageView);

}
