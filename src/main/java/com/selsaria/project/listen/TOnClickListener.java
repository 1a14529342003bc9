/*
 * Click listener holding a public index set at construction; onClick does nothing.
 */
package com.selsaria.project.listen;

import android.view.View;

public class TOnClickListener implements View.OnClickListener {

    public int index=0;


    public TOnClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View v) {

    }

}
