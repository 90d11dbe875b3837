package io.github.dreierf.materialintroscreen;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the material-intro-screen library, which no registry serves: one intro slide, an
 * image over a title and a description on the slide's background colour. SlideFragmentBuilder
 * makes it; its settings are kept in the arguments, so a recreated slide shows the same.
 */
public class SlideFragment extends Fragment {

    static final String BACKGROUND_COLOR = "background_color";
    static final String BUTTONS_COLOR = "buttons_color";
    static final String TITLE = "title";
    static final String DESCRIPTION = "description";
    static final String IMAGE = "image";

    /**
     * The library declares backgroundColor() and buttonsColor() public, so code outside this
     * package can call them there; here they are package-private.
     */
    int backgroundColor() {
        return requireArguments().getInt(BACKGROUND_COLOR);
    }

    int buttonsColor() {
        return requireArguments().getInt(BUTTONS_COLOR);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (24 * density);

        LinearLayout slide = new LinearLayout(requireContext());
        slide.setOrientation(LinearLayout.VERTICAL);
        slide.setGravity(Gravity.CENTER);
        slide.setPadding(padding, padding, padding, padding);
        if (args.getInt(BACKGROUND_COLOR) != 0)
            slide.setBackgroundColor(ContextCompat.getColor(requireContext(), args.getInt(BACKGROUND_COLOR)));

        if (args.getInt(IMAGE) != 0) {
            ImageView image = new ImageView(requireContext());
            image.setImageResource(args.getInt(IMAGE));
            image.setAdjustViewBounds(true);
            image.setMaxHeight((int) (220 * density));
            slide.addView(image, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TextView title = new TextView(requireContext());
        title.setText(args.getString(TITLE));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, padding, 0, padding / 2);
        slide.addView(title);

        TextView description = new TextView(requireContext());
        description.setText(args.getString(DESCRIPTION));
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        description.setGravity(Gravity.CENTER);
        slide.addView(description);
        return slide;
    }
}
