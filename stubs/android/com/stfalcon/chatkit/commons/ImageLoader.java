// Stand-in for the chat UI library (com.stfalcon.chatkit), which no registry serves; written from the app's calls.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/** Loads an avatar URL into an ImageView; supplied by the app to MessagesListAdapter. */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
