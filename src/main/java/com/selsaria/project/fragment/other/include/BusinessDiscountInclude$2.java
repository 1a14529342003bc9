package com.selsaria.project.fragment.other.include;

import android.annotation.SuppressLint;
import android.view.View;

class BusinessDiscountInclude$2 implements View.OnClickListener {

    BusinessDiscountInclude include;

    @Override
    @SuppressLint("ResourceAsColor")
    public void onClick(View view) {
        include.showFirst();
    }
}
