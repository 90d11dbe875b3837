package io.github.dreierf.materialintroscreen;

import android.os.Bundle;

/**
 * Stand-in for the material-intro-screen library, which no registry serves: builds a SlideFragment
 * from colour and drawable resource ids and the slide's texts.
 */
public class SlideFragmentBuilder {

    private final Bundle args = new Bundle();

    public SlideFragmentBuilder backgroundColor(int colorRes) {
        args.putInt(SlideFragment.BACKGROUND_COLOR, colorRes);
        return this;
    }

    public SlideFragmentBuilder buttonsColor(int colorRes) {
        args.putInt(SlideFragment.BUTTONS_COLOR, colorRes);
        return this;
    }

    public SlideFragmentBuilder title(String title) {
        args.putString(SlideFragment.TITLE, title);
        return this;
    }

    public SlideFragmentBuilder description(String description) {
        args.putString(SlideFragment.DESCRIPTION, description);
        return this;
    }

    public SlideFragmentBuilder image(int drawableRes) {
        args.putInt(SlideFragment.IMAGE, drawableRes);
        return this;
    }

    /**
     * The library's builder also takes needed and possible permissions. This stub has no such
     * setters, so the slide it builds never asks for a permission.
     */
    public SlideFragment build() {
        SlideFragment slide = new SlideFragment();
        slide.setArguments(new Bundle(args));
        return slide;
    }
}
