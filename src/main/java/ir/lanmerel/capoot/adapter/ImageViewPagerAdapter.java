/*
 * Pages through a list of image addresses, inflating each page from the given layout and filling
 * it with Glide. instantiateItem adds each page to the pager and destroyItem removes it, with the
 * page view itself serving as the key that isViewFromObject checks. Outside viewer mode, a tap
 * opens ImageViewActivity with the whole list, the tapped position and the name.
 */
package ir.lanmerel.capoot.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import ir.lanmerel.capoot.R;
import ir.lanmerel.capoot.activity.ImageViewActivity;

import java.util.ArrayList;

public class ImageViewPagerAdapter extends PagerAdapter {
    private ArrayList<String> mResources;
    private Activity mContext;
    private int layoutID;
    private boolean isViewer;
    /**
     * Sent to the viewer as the "name" extra; it stays null with the four-argument constructor.
     */
    private String name;

    public ImageViewPagerAdapter(Activity context, ArrayList<String> mResources, int layoutID, boolean isViewer) {
        mContext = context;
        this.mResources = mResources;
        this.layoutID = layoutID;
        this.isViewer = isViewer;
    }

    public ImageViewPagerAdapter(Activity context, ArrayList<String> mResources, int layoutID, boolean isViewer, String name) {
        this(context, mResources, layoutID, isViewer);
        this.name = name;
    }

    @Override
    public int getCount() {
        return mResources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated with attachToRoot false and added to the container further down.
        View view = LayoutInflater.from(mContext).inflate(layoutID, container, false);
        final ImageView imageView = view.findViewById(R.id.imageSlide);
        Glide.with(mContext).load(mResources.get(position)).placeholder(R.drawable.banner_holder).into(imageView);
        // outside the full-screen viewer a tap opens the images in ImageViewActivity
        if (!isViewer)
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is this page's own index, so the viewer opens on the image that was
                    // tapped.
                    Intent in = new Intent(mContext, ImageViewActivity.class);
                    in.putExtra("links", mResources);
                    in.putExtra("selection", position);
                    in.putExtra("name", name);
                    mContext.startActivity(in);
                }
            });
        // The pager expects the page to be attached here and the returned object to be that same
        // view, which isViewFromObject compares by identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
