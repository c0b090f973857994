/*
 * Builds one photo page: newInstance packs asset path, title, caption and two flags into the
 * fragment's arguments, and onCreateView builds the page from them. The image comes from
 * ImageLoader: a cached drawable is set at once, otherwise an ImageLoadTask receives it later.
 * setVisible writes the flag back to the arguments, so a page rebuilt later shows the current
 * state, and it touches the views only once they exist.
 */
package com.welnonia.tatid.app1;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

/**
 * A page of a photo screen: the photo in an ImageViewTouch, its title and, where the screen shows
 * captions, its caption. Title and caption show while the page is visible. A tap on the photo and
 * a long press go to the photo screen.
 */
public final class PhotoViewerFragment extends Fragment {
    private static final String ASSET_PATH = "asset_path";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";
    private static final String VISIBLE = "visible";
    private static final String SHOW_CAPTIONS = "show_captions";

    /**
     * Both views stay null until onCreateView runs; setVisible checks titleView so an earlier call
     * only records the flag.
     */
    private TextView titleView = null;
    private TextView captionView = null;

    public static PhotoViewerFragment newInstance(final String assetPath, final String title, final String caption,
            final boolean visible, final boolean showCaptions) {
        final Bundle args = new Bundle();
        args.putString(ASSET_PATH, assetPath);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(VISIBLE, visible);
        args.putBoolean(SHOW_CAPTIONS, showCaptions);
        final PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final View page = inflater.inflate(R.layout.photo_viewer, container, false);
        titleView = (TextView) page.findViewById(R.id.photo_title);
        titleView.setText(args.getString(TITLE));
        captionView = (TextView) page.findViewById(R.id.photo_caption);
        captionView.setText(args.getString(CAPTION));
        applyVisible(args.getBoolean(VISIBLE));

        final ImageViewTouch photo = (ImageViewTouch) page.findViewById(R.id.photo);
        // The host activity must be a PhotoScreen, or this cast fails; it receives the photo's
        // taps and long presses.
        final PhotoScreen screen = (PhotoScreen) getActivity();
        photo.setOnClickListener(screen);
        photo.setOnLongClickListener(screen);
        final String path = args.getString(ASSET_PATH);
        // The path stays as the tag while the image is pending, and is cleared just below when the
        // cache answers at once.
        photo.setTag(path);
        final BitmapDrawable drawable = ImageLoader.getInstance(screen).loadDrawable(path, new ImageLoadTask(photo, path));
        if (drawable != null) {
            photo.setImageDrawable(drawable);
            photo.setTag(null);
        }
        return page;
    }

    /** Shows or hides title and caption; they fade in when they show again. */
    public void setVisible(final boolean visible) {
        // The arguments are updated first, so the flag survives even when no views exist yet.
        getArguments().putBoolean(VISIBLE, visible);
        if (titleView != null) {
            applyVisible(visible);
            if (visible) {
                // Each fade is posted to its view, so it starts on a later pass of the message
                // queue, after this call has applied the new visibility.
                titleView.post(new AnimationStarter(titleView, AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in)));
                captionView.post(new AnimationStarter(captionView, AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in)));
            }
        }
    }

    private void applyVisible(final boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        titleView.setVisibility(visibility);
        // Without captions the caption view is GONE whatever the flag, so it takes no space, while
        // a hidden title is INVISIBLE and keeps its space.
        captionView.setVisibility(getArguments().getBoolean(SHOW_CAPTIONS) ? visibility : View.GONE);
    }
}
