/*
 * Pages through a fixed list of ready-made Views. Each page's key object is the View itself, so
 * isViewFromObject is an identity check. Instantiating a page adds its View to the container, and
 * destroying it removes that View. The list reference is kept as given, so the page count follows
 * the caller's list.
 */
package com.jalmedex.cross.socketlib.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ConfigPagerAdapter extends PagerAdapter {
    List<View> mViews;

    public ConfigPagerAdapter(List<View> mViews) {
        this.mViews = mViews;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViews.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view must have no parent yet, or addView throws IllegalStateException.
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
