/*
 * List adapter that shows one row per entry in the given list. Each row is inflated from
 * item_produce_give, with a remove button and two edit fields cached in a ViewHolder. getView
 * inflates a row only when no recycled view is passed in, and otherwise reuses the holder kept in
 * the view's tag. It fills no field and sets no listener, so rows show nothing from items.
 */
package com.selsaria.project.activity.upproduceutils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;

import com.selsaria.project.R;

import java.util.List;

/**
 * @desc 商品赠送适配器
 */

public class ProduceGiveAdapter extends BaseAdapter {

    /**
     * getCount reads this list's size; the constructor assigns it, with the context that builds the rows.
     */
    private List<String> items;

    private Context context;

    public ProduceGiveAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The row count follows the list; an empty list shows no rows. The list is kept as passed,
        // not copied.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the list entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        Button removeButton;
        EditText maxConsumeEdit;
        EditText returnRedEdit;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        System.out.println("进入适配。。");
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout_ attributes on the row's root are not
            // applied by the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_produce_give, null);
            holder.removeButton = convertView.findViewById(R.id.removeGive);
            holder.maxConsumeEdit = convertView.findViewById(R.id.maxConsume);
            holder.returnRedEdit = convertView.findViewById(R.id.returnRed);
            // Storing the holder in the tag lets a recycled row skip the three findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }
}
