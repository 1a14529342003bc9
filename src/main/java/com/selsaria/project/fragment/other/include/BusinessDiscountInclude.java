/*
 * Switches between two tabs: clicking a tab shows its content layout, hides the other layout, and
 * colours the chosen tab black and the other gray.
 */
package com.selsaria.project.fragment.other.include;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BusinessDiscountInclude {

    TextView tabOne,tabTwo;
    LinearLayout contentOne,contentTwo;

    /**
     * The constructor only wires the two click listeners; neither layout nor tab colour changes
     * until a tab is first clicked, so the starting state is whatever the passed-in views already
     * show.
     */
    public BusinessDiscountInclude(TextView tabOne, TextView tabTwo, LinearLayout contentOne, LinearLayout contentTwo) {
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.contentOne = contentOne;
        this.contentTwo = contentTwo;
        tabTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("ResourceAsColor")
            public void onClick(View view) {
                showSecond();
            }
        });
        tabOne.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("ResourceAsColor")
            public void onClick(View view) {
                showFirst();
            }
        });
    }

    /**
     * The other content is hidden before this one is shown, so after any click only one content
     * layout is visible.
     */
    final void showFirst(){
        tabOne.setTextColor(Color.BLACK);
        tabTwo.setTextColor(Color.GRAY);
        contentTwo.setVisibility(View.GONE);
        contentOne.setVisibility(View.VISIBLE);
    }

    final void showSecond(){
        tabTwo.setTextColor(Color.BLACK);
        tabOne.setTextColor(Color.GRAY);
        contentOne.setVisibility(View.GONE);
        contentTwo.setVisibility(View.VISIBLE);
    }
}
