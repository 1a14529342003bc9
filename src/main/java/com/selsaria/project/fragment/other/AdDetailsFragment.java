/*
 * Shows one shop promotion activity, fetched by the id left in TDMResource's extra, and lets the
 * shop renew, hide or close it. initViews posts that id through requestActivity, whose callback
 * stores the parsed entity in shopActivity and calls bindActivityDetails. That method fills the
 * labels, media and per-type section and wires the buttons. Renew and hide send further requests
 * whose replies arrive in the HttpSuccess-annotated methods, while the close reply comes back
 * through requestActivity's own callback. Apart from the renew button, the handlers are wired only
 * after a successful fetch, so they can assume shopActivity is set.
 */
package com.selsaria.project.fragment.other;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.TDMResource;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.dao.TService;
import com.selsaria.project.dialog.ActRenewDialog;
import com.selsaria.project.fragment.other.entity.AdDetailsData;
import com.selsaria.project.fragment.other.entity.PublicData;
import com.selsaria.project.fragment.other.entity.ShopAccountEntity;
import com.selsaria.project.fragment.other.entity.ShopActivityEntity;
import com.selsaria.project.listen.TOnClickListener;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.dialog.TDialogSelect;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.okhttp.annotate.HttpSuccess;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.utils.view.ViewActivity;
import com.xuexiang.templateproject.databinding.FragmentAdDetailsBinding;
import com.xuexiang.xpage.annotation.Page;

import okhttp3.Call;
import okhttp3.RequestBody;
import okhttp3.Response;

@Page(name = "活动详情")
public class AdDetailsFragment  extends BaseFragment<FragmentAdDetailsBinding> {

    /**
     * Null until the first successful details fetch, which replaces it whole; after that only its
     * switch flag changes locally, on a successful close.
     */
    ShopActivityEntity shopActivity = null;

    @NonNull
    @Override
    protected FragmentAdDetailsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAdDetailsBinding.inflate(inflater, container, false);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void initViews() {

        try {
            // The extra must hold a boxed Integer. A null extra throws a NullPointerException on
            // unboxing and any other type throws a ClassCastException; the outer catch only logs
            // it, so the page stays empty.
            int id = (int)TDMResource.getExtra();
            RequestBody body = THttpTool.getFormBodyBuilder()
                    .add("activityId", id + "")
                    .build();
            // The reply is handled in requestActivity's inline callback rather than an annotated
            // method; that callback is what sets shopActivity.
            requestActivity(body, getString(R.string.web_getShopActivity));

            // This button is wired before the details load, so a tap can arrive while shopActivity
            // is still null; getShopBalanceSuccess checks for that.
            ViewActivity.applyTouchFeedback(binding.renewButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestBody formBody = THttpTool.getFormBodyBuilder()
                            .add("phone", UserInfo.getUserId())
                            .build();
                    // The fragment is passed as the target; the reply is handled by
                    // getShopBalanceSuccess, which names the same url resource in its HttpSuccess
                    // annotation.
                    TService.isLoginRequest(getString(R.string.web_getShopBalance), formBody, AdDetailsFragment.this, getActivity());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @HttpSuccess(resUrl = R.string.web_getShopBalance)
    public void getShopBalanceSuccess(Response response, String responseData) {

        try {

            Log.e("数据", responseData);

            PublicData publicData = JSON.parseObject(responseData, PublicData.class);
            ShopAccountEntity account = null;

            // Any code other than 1 ends the handler quietly, with no message to the user.
            if(publicData.getCode() == 1){

                account = publicData.getData(ShopAccountEntity.class);

            }else {
                return;
            }

            // account is null when the reply has no data payload, and shopActivity is null when
            // renew was tapped before the details loaded; either case shows the toast asking the
            // user to re-enter the page.
            if(  account != null && shopActivity != null) {

                ActRenewDialog dialog = new ActRenewDialog(getContext());
                dialog.setPeoCount(shopActivity.getRemainingAmount());
                dialog.setExpPeo(shopActivity.getWriteAmount());
                dialog.setAllAmount(shopActivity.getDistributionAmount());
                dialog.setName(shopActivity.getActivityName());
                // The total recharge is a double, so the result keeps its fraction. For example, a
                // total recharge of 500 over 40 people gives 12.5. With no people left the divisor
                // counts as 1, as on the server.
                dialog.setPeoRate(account.getTotalRecharge() / Math.max(1, shopActivity.getRemainingAmount() + shopActivity.getNoConsumption()));
                // Both operands are int here, so the unit price is truncated: 100 yuan over 3
                // people gives 33, not 33.33.
                dialog.setUnitPrice(shopActivity.getDistributionAmount() / Math.max(1, shopActivity.getRemainingAmount() + shopActivity.getNoConsumption()));
                dialog.setActivityId(shopActivity.getID());
                dialog.setActivity(getActivity());
                dialog.setUserMoney(account.getBalance());
                dialog.show();

            }else{

                ToastUtils.show("续费获取数据异常，请重新进入此页面！");

            }

        }catch (Exception e){

            // Malformed JSON, or a field missing from the parsed objects, throws into this
            // handler.
            ToastUtils.showAnalysisError();
            e.printStackTrace();

        }

    }

    /**
     * Handles the reply to the hide request sent from the hideButton dialog. Both outcomes show
     * the server message after the same prefix, but only success hides the button and calls the
     * shared refresh.
     */
    @HttpSuccess(resUrl = R.string.web_Display)
    public void setActivityHideSuccess(Response response, String data) {

        try {

            PublicData publicData = JSON.parseObject(data, PublicData.class);

            if(publicData.getCode() == 1){

                binding.hideButton.setVisibility(View.GONE);

                new TDialogUtils(getActivity(), "活动隐藏" + publicData.getMsg());

                MyApp.getRefreshUtils().refresh();

            }else{

                new TDialogUtils(getActivity(), "活动隐藏" + publicData.getMsg());

            }

        }catch (Exception e){
            ToastUtils.showAnalysisError();
            e.printStackTrace();
        }

    }


    /**
     * Sends formBody to url and handles the reply inline. The url decides both the domain flag and
     * how the reply is read: only the closeActivity url gets isDomainName(false) and is parsed as
     * AdDetailsData, and any other url, such as the initial fetch, is treated as a details load.
     */
    private void requestActivity(RequestBody formBody, final String url){
        try {

            THttpUtils utils = new THttpUtils();
            utils.setUrl(url);
            utils.setFormBody(formBody);

            if(url.equals(getString(R.string.web_closeActivity))){

                utils.isDomainName(false);

            }else{

                utils.isDomainName(true);

            }

            utils.result(new THttpResult() {
                @Override
                public void success(Call call, Response response, String data) {
                    super.success(call, response, data);

                    try {

                        // The captured final url is compared again inside the callback, so each
                        // request keeps its own branch even if a close and a fetch are in flight
                        // together.
                        if(url.equals(getString(R.string.web_closeActivity))){

                            AdDetailsData details = JSON.parseObject(data, AdDetailsData.class);

                            if(details.getCode() == 1){

                                // Local state is changed instead of fetching again. The new
                                // putSwitch label also turns later closeAct taps into no-ops,
                                // since that listener acts only on the open label.
                                shopActivity.setSwitch(0);
                                binding.putSwitch.setText(getString(R.string.ad_details_close));
                                binding.putSwitch.setTextColor(getResources().getColor(R.color.a15));

                                MyApp.getRefreshUtils().refresh();
                            }

                            // The server message is shown whether or not the close succeeded.
                            new TDialogUtils(getContext(), details.getMsg());

                        }else{

                            PublicData publicData = JSON.parseObject(data, PublicData.class);

                            // A failed fetch binds nothing and shows no message, so the page keeps
                            // its layout defaults.
                            if(publicData.getCode() == 1){

                                shopActivity = publicData.getData(ShopActivityEntity.class);
                                bindActivityDetails();

                            }
                        }


                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtils.showAnalysisError();
                    }
                }
            });

            // The url, body, domain flag and result listener must all be set before this call,
            // which is why it comes last.
            utils.build();


        }catch (Exception e){
            // Errors while setting up the request are only logged.
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // The video pauses while the page is away; onResume starts it again if it is shown.
        binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        toggleVideoPlayback();

    }

    /**
     * Runs on resume and whenever a clip finishes. A visible video is started again, which makes
     * it loop; a hidden one has its playback stopped.
     */
    private void toggleVideoPlayback() {
        if (binding.videoView.getVisibility() == View.VISIBLE) {
            binding.videoView.start();
        } else {
            binding.videoView.stopPlayback();
        }
    }

    /**
     * Fills the page from shopActivity and wires its buttons. It relies on shopActivity being set,
     * which holds because requestActivity calls it only after storing a successful result.
     */
    private void bindActivityDetails(){

        // The hide button is hidden when isDisplay is 0, or when switch is 1 or state is 0;
        // otherwise it keeps its layout visibility. Nothing here makes it visible again.
        if(shopActivity.getIsDisplay() == 0){

            binding.hideButton.setVisibility(View.GONE);

        }else if (shopActivity.getSwitch() == 1 || shopActivity.getState() == 0){

            binding.hideButton.setVisibility(View.GONE);

        }

        ViewActivity.applyTouchFeedback(binding.hideButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TDialogUtils(getActivity(), "确定删除该活动吗", "确定", "取消", new TDialogSelect(){
                    @Override
                    public void onPrimary() {
                        super.onPrimary();
                        RequestBody formBody = THttpTool.getFormBodyBuilder()
                                .add("id", shopActivity.getID() + "")
                                .build();
                        // The reply goes to setActivityHideSuccess, which names the same
                        // web_Display resource.
                        TService.request(getString(R.string.web_Display),formBody, AdDetailsFragment.this);

                    }
                });
            }
        });

        // These two checks run in order, so state 0 wins: with switch 0 and state 0 the renew
        // button ends up visible. Other combinations keep the layout default.
        if(shopActivity.getSwitch() == 0){
            binding.renewButton.setVisibility(View.GONE);//隐藏续费按钮
        }

        if(shopActivity.getState() == 0){
            binding.renewButton.setVisibility(View.VISIBLE);//显示继费按钮按钮
        }

        //店铺列表
        ViewActivity.applyTouchFeedback(binding.shopList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(ShopActStoreFragment.class);
            }
        });

        //用户列表
        ViewActivity.applyTouchFeedback(binding.usersList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(ShopActUserFragment.class);
            }
        });

        // Only switch 1 sets the open label; otherwise putSwitch keeps its layout text. closeAct
        // reads this label to decide whether the activity is still open.
        if(shopActivity.getSwitch() == 1) {
            binding.putSwitch.setText(getString(R.string.ad_details_open));
            binding.putSwitch.setTextColor(getResources().getColor(R.color.toast_success_color));

        }

        ViewActivity.applyTouchFeedback(binding.shopWriteList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShopWriteFragment gets the id through the same shared extra that initViews
                // reads, so the extra is set right before the page opens.
                TDMResource.setExtra(shopActivity.getID());
                openPage(ShopWriteFragment.class);
            }
        });

        //活动关闭
        ViewActivity.applyTouchFeedback(binding.closeAct).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String state = binding.putSwitch.getText().toString();

                // Taps while the label is anything other than the open text do nothing.
                if(state.equals(getString(R.string.ad_details_open))){

                    new TDialogUtils(getActivity(), "关闭活动后将停止服务商推广活动，但已发放活动信息仍然有效，确定关闭活动吗", "确定", "取消", new TDialogSelect(){
                        @Override
                        public void onPrimary() {
                            super.onPrimary();
                            RequestBody formBody = THttpTool.getFormBodyBuilder()
                                    .add("id", shopActivity.getID() + "")
                                    .add("shopId", shopActivity.getShop_id() + "")
                                    .add("type", "1")
                                    .build();
                            // The close request carries id, shopId and type 1. Its reply is
                            // handled in requestActivity's closeActivity branch.
                            requestActivity(formBody, getString(R.string.web_closeActivity));
                        }
                    });

                }

            }
        });

        if(shopActivity != null) {

            // Integer division drops the remainder. For example, 1000 yuan over 30 unconsumed plus
            // 20 remaining gives 20 per person, so the label reads "600/1000元". With 1001 yuan it
            // would also give 20. With no people left the divisor counts as 1 (the label reads 0).
            int notActPeo = (shopActivity.getDistributionAmount() / Math.max(1, shopActivity.getNoConsumption() + shopActivity.getRemainingAmount()));
            int allPut = notActPeo * shopActivity.getNoConsumption();
            binding.name.setText(shopActivity.getActivityName());
            binding.allAmount.setText(allPut + "/"+shopActivity.getDistributionAmount() + "元");
            // Shows unconsumed people over the total: 30 unconsumed and 20 remaining read as
            // "30/50人".
            binding.surplus.setText(shopActivity.getNoConsumption() + "/"+(shopActivity.getNoConsumption() + shopActivity.getRemainingAmount()) +"人");
            binding.put.setText(shopActivity.getDistribute() + "/"+shopActivity.getWriteAmount() + "人");

            // The placeholder is hidden before it is known whether any images exist.
            binding.noProImage.setVisibility(View.GONE);

            if(StringUtils.isNotEmpty(shopActivity.getShopPropagandaVideo())) {
                VideoView video = binding.videoView;
                video.setVideoURI(Uri.parse(shopActivity.getShopPropagandaVideo()));
                video.setVisibility(View.VISIBLE);

                // The completion listener is attached only once the player is prepared. On
                // completion, toggleVideoPlayback restarts a visible video, so it loops.
                video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                toggleVideoPlayback();
                            }
                        });
                    }
                });

                // start is called straight after the URI is set; VideoView records the request and
                // begins playing once the media is prepared.
                video.start();
            }

            if(StringUtils.isNotEmpty(shopActivity.getShopPropagandaImg())) {

                // The string holds comma-separated URLs, one per view in order, and there are ten
                // views. With three URLs, proImage1 to proImage3 are shown and the other seven
                // keep their layout state.
                final String[] imgs = shopActivity.getShopPropagandaImg().split(",");
                ImageView[] pros = {binding.proImage1, binding.proImage2, binding.proImage3, binding.proImage4,
                        binding.proImage5, binding.proImage6, binding.proImage7, binding.proImage8, binding.proImage9, binding.proImage10,};

                for (int k = 0; k < imgs.length; k++) {

                    pros[k].setVisibility(View.VISIBLE);
                    // Passing k to TOnClickListener makes it available as index inside onClick,
                    // since the loop variable itself cannot be captured by the anonymous class.
                    pros[k].setOnClickListener(new TOnClickListener(k) {
                        @Override
                        public void onClick(View v) {
                            super.onClick(v);
                            openPage(ImageDisplayFragment.class, "img", imgs[index]);
                        }
                    });

                    Glide.with(getActivity()).load(imgs[k]).into(pros[k]);
                }
            }

            if(StringUtils.isNotEmpty(shopActivity.getIntroduction())){
                binding.description.setText(shopActivity.getIntroduction());
            }

            String type;
            // Type codes 1, 2 and 3 pick red packet, gift coupon and discount coupon. Each helper
            // also fills the shared conditions and reveals its own section; any other code shows
            // the error label and no section.
            if(shopActivity.getType() == 1){
                type = showRedPacket();
            }else
            if(shopActivity.getType() == 2){
                type = showGiftCoupon();
            }else
            if(shopActivity.getType() == 3){
                type = showDiscountCoupon();
            }else{
                type = "数据错误!";
            }


            binding.actType.setText(type);
            String trade = "";

            // The industry is matched against exact strings, so "20,2" or "2, 20" fall through to
            // the error label. getGrantIndustry must not be null here.
            if(shopActivity.getGrantIndustry().equals("-1")){
                trade = "全部行业";
            }else if(shopActivity.getGrantIndustry().equals("2")){
                trade = "美食行业";
            }else if(shopActivity.getGrantIndustry().equals("20")){
                trade = "线下商城行业";
            }else if(shopActivity.getGrantIndustry().equals("30")){
                trade = "KTV行业";
            }else if(shopActivity.getGrantIndustry().equals("60")){
                trade = "酒店行业";
            }else if(shopActivity.getGrantIndustry().equals("2,20")){
                trade = "美食和线下商城行业";
            }else{
                trade = "数据错误！";
            }

            binding.trade.setText(trade);

            //地域
            String area = "";
            // Non-empty parts are joined with single spaces. If only add_b is set the result
            // starts with a space, for example " B"; if all parts are empty the nationwide label
            // is shown.
            if(StringUtils.isNotEmpty(shopActivity.getAdd_a())) {
                area = shopActivity.getAdd_a();
            }

            if(StringUtils.isNotEmpty(shopActivity.getAdd_b())) {
                area = area + " " + shopActivity.getAdd_b();
            }
            if(StringUtils.isNotEmpty(shopActivity.getAdd_c())) {
                area = area + " " + shopActivity.getAdd_c();
            }

            if(area.length() == 0){
                area = "全国";
            }

            binding.area.setText(area);
            //计算开始时间
            String openDate = shopActivity.getCreationTime().replace(".0", "");
            //活动时间
            String actDay = shopActivity.getActivityTime().replace(".0", "");
            // replace drops every ".0" in the string, not only a trailing one: "10:30:00.0"
            // becomes "10:30:00".
            binding.startDate.setText(openDate);
            binding.actDay.setText(actDay);

        }
    }


    /**
     * Gift coupon section: it sets the conditions and the physical-gift text, built from the
     * conditions, introduction and quantity, then shows up to six coupon images, each opening full
     * size on tap.
     */
    private String showGiftCoupon(){

        binding.claimCondition.setText(shopActivity.getMinConsumption() + "");//用户领取条件
        binding.distributeCondition.setText(shopActivity.getConditions() + "");//用户发放条件
        binding.typeInclude.adtPhysicalLayout.setVisibility(View.VISIBLE);//设置实物礼
        binding.typeInclude.adtPhysical.setText("消费满" + shopActivity.getConditions() + "元赠送" + shopActivity.getArticleIntroduction() + shopActivity.getQuantity());//实物礼介绍
        // couponImg must be non-null. An empty string still splits into one element, so the first
        // coupon view is shown and loaded with an empty URL.
        String[] couponImgs = shopActivity.getCouponImg().split(",");
        ImageView[] coupons = {binding.typeInclude.adtImg1, binding.typeInclude.adtImg2, binding.typeInclude.adtImg3, binding.typeInclude.adtImg4, binding.typeInclude.adtImg5, binding.typeInclude.adtImg6};

        for(int k = 0; k < couponImgs.length; k++){
            Glide.with(getContext()).load(couponImgs[k]).into(coupons[k]);
            coupons[k].setVisibility(View.VISIBLE);
            coupons[k].setOnClickListener(new TOnClickListener(k) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    openPage(ImageDisplayFragment.class, "img", couponImgs[index]);
                }
            });
        }

        return "实物券";
    }

    /**
     * Discount coupon section: the spend threshold comes from getConditions, and getDiscount is
     * shown as it stands before the 折 unit.
     */
    private String showDiscountCoupon(){
        binding.claimCondition.setText(shopActivity.getMinConsumption() + "");//用户领取条件
        binding.distributeCondition.setText(shopActivity.getConditions() + "");//用户发放条件
        binding.typeInclude.adtDiscountLayout.setVisibility(View.VISIBLE);//设置折扣券
        binding.typeInclude.adtCoupon.setText("消费满"+shopActivity.getConditions() + "元可打" + shopActivity.getDiscount() + "折");//折扣券介绍

        return "折扣券";
    }

    /**
     * Red packet section: it shows the spend threshold from getConditions and the amount taken off
     * from getDeduction.
     */
    private String showRedPacket(){
        binding.claimCondition.setText(shopActivity.getMinConsumption() + "");//用户领取条件
        binding.distributeCondition.setText(shopActivity.getConditions() + "");//用户发放条件
        binding.typeInclude.adtRedLayout.setVisibility(View.VISIBLE);//设置代金券
        binding.typeInclude.adtRed.setText("消费满"+shopActivity. getConditions() + "元可抵" + shopActivity. getDeduction() + "元");//代金券介绍

        return "红包";
    }

}
