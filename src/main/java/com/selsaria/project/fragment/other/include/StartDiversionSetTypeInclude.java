/*
 * Builds a row of tappable shop-category labels in a FlowLayout and tracks which ones the user
 * picked, capped at three. showTypes resets the selection, remembers the full list and inflates
 * one label per entry. Each label's click toggles its entry by display text and swaps its
 * background to match the new state. The list and the picks are held in static fields, so they are
 * shared across the whole process until showTypes runs again, and getSelectedIds reads the picks
 * back.
 */
package com.selsaria.project.fragment.other.include;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;
import com.selsaria.project.R;
import com.selsaria.project.fragment.other.entity.ShopTypeEntity;
import com.selsaria.project.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StartDiversionSetTypeInclude {

    private static List<ShopTypeEntity> shopTypes;
    private static List<ShopTypeEntity> selectedTypes = new ArrayList<>();

    /**
     * Joins the ids in pick order with a comma after each one, so picks with ids 4 then 9 give
     * "4,9,". An empty selection gives an empty string.
     */
    public static String getSelectedIds() {
        String s = "";
        for (ShopTypeEntity selectedType : selectedTypes) {
            s = s + selectedType.getId() + ",";
        }
        return s;
    }

    /**
     * Matches on display name against the list stored by showTypes. The first match wins, and no
     * match yields null.
     */
    private static ShopTypeEntity findTypeByName(String name) {
        for (ShopTypeEntity shopType : shopTypes) {
            if (shopType.getShoptype_name().equals(name)) return shopType;
        }
        return null;
    }

    public static void showTypes(List<ShopTypeEntity> types,
                                 Activity activity, FlowLayout group) {
        selectedTypes.clear();
        shopTypes = types;
        addTypeViews(types, activity, group);
    }

    private static void addTypeViews(List<ShopTypeEntity> shopTypes,
                                     Activity activity, FlowLayout group) {
        if (shopTypes != null) {
            for (ShopTypeEntity item : shopTypes) {
                View itemView = View.inflate(activity, R.layout.item_start_dive_industry, null);
                TextView typeText = itemView.findViewById(R.id.typeText);
                typeText.setText(item.getShoptype_name());
                typeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean selected = toggleSelection(((TextView) v).getText().toString());
                        if (selected) {
                            v.setBackgroundResource(R.drawable.background_select_type);
                        } else {
                            v.setBackgroundResource(R.drawable.background_type);
                        }
                    }
                });
                group.addView(itemView);
            }
        }
    }

    /**
     * Returns the label's new selected state. A name already picked is removed and reports false;
     * returning straight after the remove stops the loop from going on over the changed list. With
     * three picks already held, a new tap shows a toast and also reports false, so that label
     * keeps its unselected background.
     */
    private static boolean toggleSelection(String name) {
        for (ShopTypeEntity selectedType : selectedTypes) {
            if (selectedType.getShoptype_name().equals(name)) {
                selectedTypes.remove(selectedType);
                return false;
            }
        }
        if (selectedTypes.size() >= 3) {
            ToastUtils.show("最多能选3个分类");
            return false;
        }
        selectedTypes.add(findTypeByName(name));
        return true;
    }
}
