package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;

/**
 * Stand-in for the BottomNavigationViewEx library, which no registry serves: material's bottom
 * navigation view (its items come from app:menu) with the helpers MainActivity calls: a typeface
 * for the labels, a two-way link to a ViewPager (item i is page i), selection by position and
 * the item view at a position. Each item view has its menu item's id, so findViewById finds it.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the typeface of every item label. */
    public void setTypeface(Typeface typeface) {
        applyTypeface((View) getMenuView(), typeface);
    }

    private static void applyTypeface(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                applyTypeface(group.getChildAt(i), typeface);
        }
    }

    /** Tapping item i shows page i, and showing page i selects item i. */
    public void setupWithViewPager(final ViewPager viewPager) {
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int position = indexOf(item);
                if (position >= 0)
                    viewPager.setCurrentItem(position);
                return true;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < getMenu().size())
                    setCurrentItem(position);
            }
        });
        if (viewPager.getCurrentItem() < getMenu().size())
            setCurrentItem(viewPager.getCurrentItem());
    }

    private int indexOf(MenuItem item) {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item)
                return i;
        }
        return -1;
    }

    /** Selects the item at the given position, as a tap on it would. */
    public void setCurrentItem(int position) {
        setSelectedItemId(getMenu().getItem(position).getItemId());
    }

    /** The view that shows the item at the given position. */
    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        NavigationBarMenuView menuView = (NavigationBarMenuView) getMenuView();
        return (BottomNavigationItemView) menuView.findItemView(getMenu().getItem(position).getItemId());
    }
}
