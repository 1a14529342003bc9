package com.xuexiang.xui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** Stand-in for XUI's FragmentAdapter (not served here): a FragmentPagerAdapter over the given fragments. */
public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final T[] fragments;

    public FragmentAdapter(FragmentManager manager, T[] fragments) {
        super(manager);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
