package io.github.dreierf.materialintroscreen;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the material-intro-screen library, which no registry serves: shows the slides
 * given to addSlide one at a time above a button bar (id navigation_view). Its button moves to
 * the next slide; on the last slide it reads "finish" and calls onFinish(), which subclasses
 * override. The bar takes the current slide's colours.
 */
public class MaterialIntroActivity extends AppCompatActivity {

    private static final String STATE_POSITION = "intro_position";

    private final List<SlideFragment> slides = new ArrayList<>();
    private int position;
    private LinearLayout navigationView;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
            position = savedInstanceState.getInt(STATE_POSITION);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        // the ids are the library's resources (stubs/res), resolved as a merged library's are
        FrameLayout slideFrame = new FrameLayout(this);
        slideFrame.setId(idOf("intro_slides"));
        root.addView(slideFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        navigationView = new LinearLayout(this);
        navigationView.setId(idOf("navigation_view"));
        navigationView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        navigationView.setPadding(padding, padding, padding, padding);
        nextButton = new Button(this);
        nextButton.setId(idOf("intro_next"));
        nextButton.setBackground(null);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position < slides.size() - 1) {
                    position++;
                    showSlide();
                } else {
                    onFinish();
                }
            }
        });
        navigationView.addView(nextButton);
        root.addView(navigationView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    /** Adds a slide after those already added; the first one shows at once. */
    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        if (slides.size() - 1 == position)
            showSlide();
        else
            updateButton();
    }

    private void showSlide() {
        SlideFragment slide = slides.get(position);
        getSupportFragmentManager().beginTransaction().replace(idOf("intro_slides"), slide).commit();
        if (slide.backgroundColor() != 0)
            navigationView.setBackgroundColor(ContextCompat.getColor(this, slide.backgroundColor()));
        if (slide.buttonsColor() != 0)
            nextButton.setTextColor(ContextCompat.getColor(this, slide.buttonsColor()));
        updateButton();
    }

    private void updateButton() {
        nextButton.setText(position < slides.size() - 1 ? "بعدی" : "پایان");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, position);
    }

    /** Called when the button is pressed on the last slide. */
    public void onFinish() {
    }
}
