/*
 * List adapter that fills each item_parenid row from a ParentIdData list with a name, a fixed
 * introduction line and an optional avatar bitmap, reusing rows through a ViewHolder kept in the
 * view's tag.
 */
package com.selsaria.project.fragment.news.parentid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsaria.project.R;
import com.selsaria.project.fragment.news.entity.ParentIdData;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class ParentIdBaseAdapter extends BaseAdapter {
    private List<ParentIdData> parentIds;
    private Context context;

    @Override
    public int getCount() {
        return parentIds.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the ParentIdData at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated and its three views cached in a new holder only when no recycled view
        // is given; recycled rows read the holder back from their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater
                    .from(context)
                    .inflate(
                            R.layout.item_parenid,
                            null);
            holder.nameView = convertView
                    .findViewById(R.id.parentid_name);
            holder.contentView=convertView.findViewById(R.id.parentid_content);

            holder.headImage=convertView.findViewById(R.id.parentid_headImage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String weixin_name= parentIds.get(position).getWeixin_name();
        // A null or empty weixin_name falls back to the record's id, turned into text.
        if(weixin_name!=null && !weixin_name.equals("")){
            holder.nameView.setText(parentIds.get(position).getWeixin_name());
        }else{
            holder.nameView.setText(""+parentIds.get(position).getId());
        }

        // The bitmap is applied only when the record has one.
        if(parentIds.get(position).getBitmap()!=null){
            holder.headImage.setImageBitmap(parentIds.get(position).getBitmap());
        }
        holder.contentView.setText("这个用户很懒 还没设置介绍~");
        return convertView;
    }

    class ViewHolder {
        TextView nameView;
        TextView contentView;
        RadiusImageView headImage;
    }
}
