/*
 * Shows TestFragment inside a FrameLayout of 500 by 800 pixels that onCreate adds on top of the
 * activity_skip layout. The container is made in code with id 4600, and replaceFragment puts the
 * fragment there through a back-stack transaction.
 */
package com.selsaria.project.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selsaria.project.R;
import com.selsaria.project.core.BaseActivity;
import com.selsaria.project.test.TestFragment;
import com.xuexiang.templateproject.databinding.ActivitySkipBinding;

public class SkipActivity extends BaseActivity<ActivitySkipBinding> {
    final String tag ="SkipActivity";


    @SuppressLint("ResourceType")
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 4600 must equal the id given to the FrameLayout in onCreate, so this works only after
        // that view has been added.
        transaction.replace(4600, fragment);
        // Back first pops this transaction, removing TestFragment and leaving the empty container.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    protected ActivitySkipBinding inflateBinding(LayoutInflater inflater){
        return ActivitySkipBinding.inflate(inflater);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);
        FrameLayout layout = new FrameLayout(this);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(500, 800);
        // Set before replaceFragment runs, since the transaction looks up its container by this
        // id.
        layout.setId(4600);
        addContentView(layout, param);
        replaceFragment(new TestFragment());
    }

}
