/*
 * A Fragment whose view is the fragment_broadcast layout; it keeps no state of its own and only
 * passes onCreate on to the superclass.
 */
package com.selsaria.project.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selsaria.project.R;

public class TestFragment extends Fragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment system adds the returned view to the
        // container itself; passing true would add it a second time.
        View view=inflater.inflate(R.layout.fragment_broadcast,container,false);
        return view;

    }
}
