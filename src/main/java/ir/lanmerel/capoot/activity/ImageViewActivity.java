package ir.lanmerel.capoot.activity;

import android.os.Bundle;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.adapter.ImageViewPagerAdapter;
import ir.lanmerel.capoot.databinding.ActivityViewImageBinding;
import ir.lanmerel.capoot.utils.FullAppCompatActivity;
import ir.lanmerel.capoot.utils.Utilities;

import java.util.ArrayList;

/**
 * Full-screen viewer of a product's images, opened by ImageViewPagerAdapter on the tapped image.
 */
public class ImageViewActivity extends FullAppCompatActivity {

    private ActivityViewImageBinding binding;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The 4-argument adapter constructor sends no name
        String name = getIntent().getStringExtra("name");
        Utilities.setupCustomActivtyCloseToolbar(Utilities.setToolbar(this, name == null ? "" : name));

        // The links are put as a Serializable, not as a string list
        ArrayList<String> links = (ArrayList<String>) getIntent().getSerializableExtra("links");
        if (links == null) {
            finish();
            return;
        }

        // Viewer mode: a tap on a page does not open this screen again
        binding.viewPager.setAdapter(new ImageViewPagerAdapter(this, links, R.layout.fragment_image_slide_full, true));
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("selection", 0));
        // Set after the page, so the dot of the opened image is the highlighted one
        binding.indicator.setViewPager(binding.viewPager);
    }
}
