/*
 * Fills one list row per ShopOrderEntity with its batch code, buyer name, time, amounts and
 * avatar. getView inflates a fresh row each time and fills it from the entity at that position, so
 * no state from an earlier position can leak into the row. Optional amount lines are written only
 * when their value is positive, and the name and avatar fall back to the user id and a bundled
 * logo.
 */
package com.selsaria.project.fragment.businessOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selsaria.project.R;
import com.selsaria.project.fragment.businessOrder.entity.ShopOrderEntity;
import com.selsaria.project.utils.DoubleUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class BusinessOrderBaseAdapter extends BaseAdapter {

    /**
     * Held by reference, so getCount and getView always read the caller's current list.
     */
    private List<ShopOrderEntity> shopOrders;

    private Context context;

    /**
     * Replaced on every getView call, so it refers only to the last row built; each row's own
     * holder is kept as its view tag.
     */
    ViewHolder holder;

    public BusinessOrderBaseAdapter(Context context, List<ShopOrderEntity> shopOrders) {
        this.context = context;
        this.shopOrders = shopOrders;
    }

    @Override
    public int getCount() {
        return shopOrders.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder and view are made for every position and convertView is not used, so fields
        // skipped below keep the layout's default text.
        holder = new ViewHolder();

        View view = LayoutInflater.from(context).inflate(R.layout.item_business_order, null);
        holder.orderText = view.findViewById(R.id.shop_order);
        holder.shopNameText = view.findViewById(R.id.shop_name);
        holder.timeText = view.findViewById(R.id.shop_time);
        holder.moneyText = view.findViewById(R.id.shop_money);

        holder.orderImage = view.findViewById(R.id.order_image);
        holder.commissionText = view.findViewById(R.id.order_commission);
        holder.redText = view.findViewById(R.id.order_red);

        holder.shopAllText = view.findViewById(R.id.shop_all);

        view.setTag(holder);

        holder.orderText.setText("订单: " + shopOrders.get(position).getBatchCode());

        String weixin_name = shopOrders.get(position).getWeixin_name();
        // A null or empty WeChat name falls back to the numeric user id, e.g. name "" and user_id
        // 1024 shows 1024.
        if (weixin_name == null || weixin_name.equals("")) {
            holder.shopNameText.setText("用户: " + shopOrders.get(position).getUser_id());
        } else {
            holder.shopNameText.setText("用户: " + weixin_name);
        }

        holder.timeText.setText(shopOrders.get(position).getCreateTime());
        holder.moneyText.setText("实付金额 " + DoubleUtils.formatTwoDecimals(shopOrders.get(position).getPayPrice()));

        holder.shopAllText.setText("订单金额 " + DoubleUtils.formatTwoDecimals(shopOrders.get(position).getMoney()));

        // Bank fee is shown only when positive; zero or negative leaves the layout text in place.
        if (shopOrders.get(position).getRateBankMoney() > 0) {
            holder.commissionText.setText("银行手续费 " + DoubleUtils.formatTwoDecimals(shopOrders.get(position).getRateBankMoney()));
        }
        if (shopOrders.get(position).getRedPirce() > 0) {
            holder.redText.setText("红包抵扣 " + DoubleUtils.formatTwoDecimals(shopOrders.get(position).getRedPirce()));
        }
        // This writes the same redText view as the red-packet deduction, so when both amounts are
        // positive this line wins, e.g. redPirce 5 and return_score 2 show only the 2.
        if (shopOrders.get(position).getReturn_score() > 0) {
            holder.redText.setText("发放红包 " + DoubleUtils.formatTwoDecimals(shopOrders.get(position).getReturn_score()));
        }
        String weixin_headimgurl = shopOrders.get(position).getWeixin_headimgurl();
        // Glide loads a non-empty avatar URL; null or empty uses the bundled logo instead.
        if (weixin_headimgurl != null && !weixin_headimgurl.equals("")) {
            Glide.with(context).load(weixin_headimgurl).into(holder.orderImage);
        } else {
            holder.orderImage.setImageResource(R.drawable.tdm_logo);
        }
        return view;
    }

    class ViewHolder {
        TextView orderText, shopNameText, timeText, moneyText, commissionText, redText, shopAllText;

        RadiusImageView orderImage;
    }
}
