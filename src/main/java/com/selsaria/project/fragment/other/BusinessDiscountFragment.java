/*
 * Lets a merchant view and change shop promotion settings: a commission rate per category, a
 * red-pack deduction switch and ratio, tiered spend-and-gift rules, and an ad-traffic grant
 * switch. initViews first attaches every listener and then posts the initial load request. Every
 * post except the grant switch goes through postAndRefresh, whose success callback either redraws
 * the gift rows (for the two gift endpoints) or stores the response as discountEntity and refills
 * the spinner, deduction fields, gift rows and grant switch. The spinner listener and both submit
 * buttons read discountEntity and selectedPosition, so they only work once a response with a data
 * list has arrived.
 */
package com.selsaria.project.fragment.other;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.TDMResource;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.other.entity.BusinessDiscountData;
import com.selsaria.project.fragment.other.entity.BusinessDiscountEntity;
import com.selsaria.project.fragment.other.entity.BusinessDiscountRedPackFull;
import com.selsaria.project.fragment.other.entity.PublicData;
import com.selsaria.project.fragment.other.include.BusinessDiscountPassInclude;
import com.selsaria.project.utils.DoubleUtils;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.XToastUtils;
import com.selsaria.project.utils.dialog.TDialogSelect;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.utils.view.ViewActivity;
import com.xuexiang.templateproject.databinding.FragmentBusinessDiscountBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Fragment reached through its page annotation, with its views read from the generated binding; it
 * declares View.OnClickListener, but every listener here is set as a lambda in initViews.
 */
@Page(name = "商家活动配置")
public class BusinessDiscountFragment extends BaseFragment <FragmentBusinessDiscountBinding> implements View.OnClickListener {
    /**
     * Spinner adapter built over typeNameList; clearing it also empties that list, because the
     * adapter keeps the list it was given as its backing store.
     */
    private ArrayAdapter typeAdapter;
    /**
     * Maps a data row's type code to its display name; initViews replaces this empty map with the
     * one from TDMResource.
     */
    private HashMap<Integer, String> typeNames = new HashMap<>();
    private HashMap<ImageButton, TextView> toggleTargets = new HashMap<>();
    /**
     * Display names shown in the spinner, one per row of discountEntity.getData() and in the same
     * order, so a spinner position indexes the data list directly.
     */
    private List<String> typeNameList=new ArrayList<>();
    /**
     * Index into discountEntity.getData(), written by the spinner listener and read by the submit
     * button to pick cityarea_id and type.
     */
    private int selectedPosition = 0;
    /**
     * Last load response that carried a data list; it stays null until then, so reads of it before
     * that throw and are caught by the surrounding try blocks.
     */
    private BusinessDiscountEntity discountEntity;
    /**
     * True means the next tap on the add-gift header expands its panel and points the arrow down.
     */
    private boolean addGiftPanelCollapsed = true;
    /**
     * True means the next tap on the gift-list header shows the existing tier rows.
     */
    private boolean giftListCollapsed = true;
    /**
     * Handles both the change-password action and the password check that has to pass before the
     * promotion settings are posted.
     */
    private BusinessDiscountPassInclude passInclude;

    @Override
    protected FragmentBusinessDiscountBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates without attaching to the container; attachToParent must stay false here.
        return FragmentBusinessDiscountBinding.inflate( inflater, container, false);
    }

    @Override
    protected void initViews() {
        //密码验证组件
        passInclude = new BusinessDiscountPassInclude(getActivity());
        //单选比率修改数值
        binding.busDisRad.setOnCheckedChangeListener((radioGroup, i) -> {
            // Looks the checked button up by id in the activity rather than using the listener's
            // id argument, then takes its label as the rate.
            RadioButton radioButton = getActivity().findViewById(radioGroup.getCheckedRadioButtonId());
            String vRad = radioButton.getText().toString();
            // Labels of four or more characters just lose the percent sign, shorter ones get a
            // decimal: "5%" becomes "5.0", "100%" becomes "100", "0.38%" becomes "0.38".
            if(vRad.length()>=4){
                vRad= vRad.replace("%","");
            }else{
                vRad= vRad.replace("%",".0");
            }
            binding.discountmax.setText( vRad );
        });
        //点击修改密码
        ViewActivity.applyTouchFeedback(binding.reSetPass).setOnClickListener(v-> {
            passInclude.changePass();
        });
        //获取返比计算返回红包数值
        binding.returnRadio.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the preview each time the rate text changes; edits to the spend field
                // alone do not trigger it.
                double vRedRad;
                double redReturn;
                double fullCons = 0;
                // An empty rate, or one not yet a number such as a lone ".", counts as 0, which
                // falls into the rule message below.
                if(StringUtils.isNotEmpty(s.toString())){
                     vRedRad=StringUtils.toDoubleOrZero(s.toString());
                }else{
                     vRedRad = 0;
                }
                if(StringUtils.isNotEmpty(binding.fullConsume.getText().toString())){
                    // Spend is rounded to two places before the cap check, so 10000.004 rounds to
                    // 10000 and passes, while 10000.01 is reset to 0 with the cap message.
                    fullCons = DoubleUtils.round2(StringUtils.toDoubleOrZero(binding.fullConsume.getText().toString()));
                    if(fullCons>10000){
                        fullCons=0;
                        ToastUtils.showWithPrefix("目前最大设置满消费金额为10000元");
                    }
                }
                // Both bounds are inclusive. A rate in range with no positive spend leaves the
                // preview text unchanged.
                if(vRedRad>=5 && vRedRad<=100){
                    if(fullCons>0){
                        //按返比率计算用户到手金额，返比率在80~100%之间时到手金额等于满金额
                        redReturn = 0.01*vRedRad*fullCons;
                        redReturn = DoubleUtils.round2(redReturn);
                        // The upper bound is exclusive, but a rate of exactly 100 already yields
                        // the full spend from the formula.
                        if(vRedRad>=80 && vRedRad<100){
                            redReturn = fullCons;
                        }
                        binding.returnRedPack.setText("客户得到" + DoubleUtils.formatTwoDecimals(redReturn) + "红包");
                    }

                }else{
                    binding.returnRedPack.setText("返比率不符合5~100%规则");
                }
            }
        });
        try {
            String webUrl = MyApp.getAppContext().getString(R.string.web_discount);
            // Loaded before the spinner is filled, because the success callback turns each row's
            // type code into a name through this map.
            typeNames = TDMResource.getOrderTypeNames();

            ViewActivity.applyTouchFeedback(binding.record).setOnClickListener(v-> {
                openPage( ConfigurationRecordFragment.class);
            });


            //选择分类监听
            binding.discountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Shows the chosen category's stored commission in the editable rate field;
                    // the submit button later posts whatever that field then holds.
                    binding.discountmax.setText(""+discountEntity.getData().get(position).getCommission());
                    selectedPosition = position;
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) { }
            });
            //展开/收起消费满赠列表
            ViewActivity.applyTouchFeedback(binding.myConsGift).setOnClickListener(v-> {
                // Each tap flips the flag and swaps arrow and visibility together, so the arrow
                // always matches the list state.
                if (giftListCollapsed) {
                    binding.myConsGiftArrow.setBackgroundResource(R.drawable.ic_arrow_down);
                    binding.myConsGiftLayout.setVisibility(View.VISIBLE);
                    giftListCollapsed = false;
                } else {
                    binding.myConsGiftArrow.setBackgroundResource(R.drawable.ic_arrow_right);
                    binding.myConsGiftLayout.setVisibility(View.GONE);
                    giftListCollapsed = true;
                }
            });
            //展开/收起添加满赠面板
            ViewActivity.applyTouchFeedback(binding.addConsGift).setOnClickListener(v-> {
                // Same toggle pattern as the gift list, driven by its own flag so the two panels
                // open independently.
                if (addGiftPanelCollapsed) {
                    binding.addConsGiftArrow.setBackgroundResource(R.drawable.ic_arrow_down);
                    binding.addConsGiftLayout.setVisibility(View.VISIBLE);
                    addGiftPanelCollapsed = false;
                } else {
                    binding.addConsGiftArrow.setBackgroundResource(R.drawable.ic_arrow_right);
                    binding.addConsGiftLayout.setVisibility(View.GONE);
                    addGiftPanelCollapsed = true;
                }
            });
            //保存添加满赠
            ViewActivity.applyTouchFeedback(binding.addConsGiftButton).setOnClickListener(v-> {
                try{
                    String fullConsume = binding.fullConsume.getText().toString();
                    String fullRadio = binding.returnRadio.getText().toString();
                    // Reads the shop id from the last loaded entity; before any load this throws
                    // and the catch below only prints it.
                    String supplyId=discountEntity.getUserShopExtends().getSupplyId()+"";
                    // An empty or non-numeric field makes parseDouble throw, which is caught below
                    // with no message to the user. The spend must be at least 1 and the rate from
                    // 5 to 100 inclusive; the 10000 cap shown by the rate watcher is not checked
                    // here.
                    if(Double.parseDouble(fullConsume)>=1 && Double.parseDouble(fullRadio)>=5 && Double.parseDouble(fullRadio)<=100){
                        RequestBody body = THttpTool.getFormBodyBuilder()
                                .add("strName", UserInfo.getUserId())
                                .add("supplyId", supplyId)
                                .add("fullConsume", fullConsume)
                                .add("fullRadio", fullRadio)
                                .build();
                        //添加消费满赠
                        postAndRefresh(getString(R.string.web_setConsumptionGift), body);
                    }else{
                        // Shown when the numbers parse but break the spend-at-least-1 or 5~100
                        // rate rule.
                        new MaterialDialog.Builder(getContext())
                                .g("添加消费满赠失败!\n最低消费金额必须为1元及以上和消费返比率必须为5~100%")
                                .o(R.string.load_fail_button).q();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            });


            //提交促销配置
            ViewActivity.applyTouchFeedback(binding.discountsubmit).setOnClickListener(v-> {
                try{
                    // Either field failing to parse lands in the catch below and shows the
                    // data-error toast.
                    float dismax = Float.parseFloat(binding.discountmax.getText().toString());
                    double ex_red = Double.parseDouble(binding.returnValue.getText().toString());
                    // The deduction ratio is checked first, so an out-of-range ratio is reported
                    // even when the commission is also wrong.
                    if(ex_red>100 || ex_red<0){
                        new MaterialDialog.Builder(getContext())
                                .g("设置抵扣比率比率参数错误！业务规则范围值0~100")
                                .o(R.string.load_fail_button).q();
                        return;
                    }
                    // The lower bound is inclusive and the upper bound exclusive: 0.38 and 99.99
                    // pass, while 100 and 0.37 show the range dialog.
                    if(dismax>=0.38F && dismax<100.0F){
                        //根据下拉查询条目区域id
                        String cityarea_id=discountEntity.getData().get(selectedPosition).getCityarea_id()+"";
                        //根据下拉获取类型
                        String marketingObject =  discountEntity.getData().get(selectedPosition).getType()+"";
                        // These three values are captured when the button is tapped, before the
                        // dialogs; the shop id and deduction value below are read again after the
                        // password passes.
                        String MaxComission = binding.discountmax.getText().toString();
                        String redText = "确定设置保存当前配置吗";
                        // A commission of exactly 0.38 gets the plain confirmation; anything above
                        // it and below 5 gets the no-red-pack warning instead.
                        if(dismax>0.38F && dismax < 5.0F){
                            redText = "0.39~4.99发红包比率不支持返红包规则，您确认继续保存当前配置吗";
                        }
                        //点击确定后验证密码再提交
                        DialogLoader.getInstance().showConfirmDialog(getContext(),
                                redText,
                                "确定",(dialog, which) -> {
                                    dialog.dismiss();
                                    // The post is built only when the password callback reports
                                    // valid; a failed check sends nothing from here.
                                    passInclude.verifyPass((valid, input, passMD5) -> {
                                        if (valid) {
                                            try{
                                                String extendsUrl = getString(R.string.web_setcommission);
                                                //店铺id
                                                String supplyId = discountEntity.getUserShopExtends().getSupplyId()+"";
                                                //返抵扣值
                                                String trueValue = binding.returnValue.getText().toString();
                                                RequestBody bodys = THttpTool.getFormBodyBuilder()
                                                        .add("strName", UserInfo.getUserId())
                                                        .add("strPass", UserInfo.getUserPass())
                                                        .add("cityarea_id", cityarea_id)
                                                        .add("type", marketingObject)
                                                        .add("commission", MaxComission)
                                                        .add("supplyRed", ""+binding.redOff.isChecked())
                                                        .add("supplyValue", trueValue)
                                                        .add("supplyId", supplyId)
                                                        .build();
                                                //提交设置业务
                                                postAndRefresh(extendsUrl, bodys);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                                ToastUtils.show("提交错误!");
                                            }
                                        }
                                    });
                                },"取消",(dialog, which) -> {
                                    dialog.dismiss();
                                });
                    }else{
                        new MaterialDialog.Builder(getContext())
                                .g("设置商家促销比率参数错误！业务规则范围值0.38~99.99")
                                .o(R.string.load_fail_button).q();
                    }
                }catch (Exception e){
                    ToastUtils.show("数据错误!");
                    e.printStackTrace();
                }
            });

                        // Sent after all listeners are attached; its reply is the first one to
                        // fill discountEntity, the spinner and the deduction fields.
                        RequestBody body = THttpTool.getFormBodyBuilder()
                                .add("strName", UserInfo.getUserId())
                                .add("shopId", UserInfo.getShopId()+"")
                                .build();
                        postAndRefresh(webUrl,body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //提交请求并刷新页面数据
    private void postAndRefresh(String url, RequestBody body){
        try{
                    // A new request helper per call, configured with URL, form body, loading
                    // dialog and error prompts, with the result callback registered before build
                    // is called.
                    THttpUtils httpUtils = new THttpUtils();
                    httpUtils.setUrl(url);
                    //添加参数
                    httpUtils.setFormBody(body);
                    //设置加载框
                    httpUtils.setLoading(getActivity());
                    //是否允许请求提示
                    httpUtils.isWebErr(true);
                    //获取数据
                    httpUtils.result(new THttpResult() {
                        //请求成功
                        @RequiresApi(api = Build.VERSION_CODES.O)
                        @Override
                        public void success(Call call, Response response,String data) {
                            super.success(call,response,data);
                            try{
                                Log.e("数据",data);
                                // Every endpoint routed through here is parsed into the same
                                // entity type; which fields are read depends on the URL branch
                                // below.
                                BusinessDiscountEntity discountEntitys = new Gson().fromJson(data, BusinessDiscountEntity.class);
                                if(discountEntitys!=null){
                                    // Replies are routed by comparing the request URL with the two
                                    // gift endpoints; gift replies never replace discountEntity or
                                    // touch the spinner.
                                    if(url.equals(getString(R.string.web_setConsumptionGift)) ||  url.equals(getString(R.string.web_upConsumptionGift))){
                                            //添加满赠结果
                                            if(discountEntitys.getCode().equals("888")){
                                                //满赠数据处理完成
                                                List<BusinessDiscountRedPackFull> redPackFullSubtract = discountEntitys.getRedPackFullSubtract();
                                                // An empty list, after the last tier is removed,
                                                // clears the rows.
                                                if(redPackFullSubtract!=null){
                                                    XToastUtils.showWarning("消费满赠数据处理完成!");
                                                    showRedPackFullItems(redPackFullSubtract);
                                                }
                                            }else{
                                                new MaterialDialog.Builder(getContext())
                                                        .g("添加消费满赠失败!\n"+discountEntitys.getMsg())
                                                        .o(R.string.load_fail_button).q();
                                            }
                                    }else{
                                        // Any other response with a data list replaces the
                                        // entity, even when its code is not success; later
                                        // spinner and submit reads use it.
                                        if(discountEntitys.getData()!=null) discountEntity = discountEntitys;
                                        //判断成功显示成功提示
                                        if(discountEntitys.getCode().equals("666")){
                                            XToastUtils.showWarning("设置让利比率成功！");
                                        }else{
                                            ToastUtils.show(discountEntitys.getMsg());
                                        }
                                        //判断列表是否至少有1条
                                        if(discountEntitys.getData()!=null && discountEntitys.getData().size()>0){
                                            //获取数据成功
                                            if(discountEntitys.getData()!=null){
                                                if(typeAdapter!=null){
                                                    // Clearing the old adapter empties typeNameList,
                                                    // which it shares; without this every reload would
                                                    // append a second copy of the names.
                                                    typeAdapter.clear();
                                                }
                                                //添加分类名称
                                                for (BusinessDiscountData discountData :  discountEntitys.getData()){
                                                    // A type code missing from the map adds a null name
                                                    // at that position, keeping names aligned with the
                                                    // data rows.
                                                    typeNameList.add(typeNames.get(discountData.getType()));
                                                }
                                                typeAdapter =  new ArrayAdapter<>(
                                                        getContext(),
                                                        R.layout.item_business_discount,
                                                        R.id.discountTypes,
                                                        typeNameList);
                                                //设置分类到 spinner
                                                binding.discountSpinner.setAdapter(typeAdapter);
                                                //设置首次显示比率
                                                binding.discountmax.setText(discountEntitys.getData().get(0).getCommission()+"");
                                            }
                                            //显示红包抵扣设置
                                            if(discountEntitys.getUserShopExtends()!=null){
                                                Log.e("红包抵扣处理",discountEntitys.getUserShopExtends().isOpenRedPackageDeduct() + "===" + discountEntitys.getUserShopExtends().getDeductRatio());
                                                // Fills the deduction switch and ratio from the
                                                // server values, overwriting any unsaved edits in
                                                // those fields.
                                                binding.redOff.setChecked(discountEntitys.getUserShopExtends().isOpenRedPackageDeduct());
                                                binding.returnValue.setText(discountEntitys.getUserShopExtends().getDeductRatio()+"");
                                            }
                                            //显示满赠列表
                                            if(discountEntitys.getRedPackFullSubtract()!=null){
                                                showRedPackFullItems(discountEntitys.getRedPackFullSubtract());
                                            }
                                            //设置广告引流授权开关
                                            setupGrantSwitch();
                                        }
                                    }
                                }
                            }catch (NullPointerException e){
                            }catch (Exception e){
                                e.printStackTrace();
                                ToastUtils.showAnalysisError();
                            }
                        }
                    });
                    httpUtils.build();
                }catch (NullPointerException e){
                }catch (Exception e){
                    // Errors while setting up the request are shown as a toast with the exception
                    // text, except NullPointerException, which is ignored.
                    ToastUtils.showWithPrefix(e.toString());
                }
    }


    /**
     * Rebuilds the tier rows from the given list, each row showing its spend amount and rate with
     * a delete action.
     */
    private void showRedPackFullItems(List<BusinessDiscountRedPackFull> redPackFullSubtract){
        try{
            // A null list leaves the existing rows untouched; an empty one clears them.
            if(redPackFullSubtract!=null){
                //清空满赠
                binding.myConsGiftLayout.removeAllViews();
                for (BusinessDiscountRedPackFull redPackFull : redPackFullSubtract) {
                    // Inflated with no parent, then added to the container at the end of each
                    // pass.
                    View gitfItem = View.inflate(getActivity(), R.layout.item_red_pack_full, null);
                    TextView deleteRPF = gitfItem.findViewById(R.id.deleteRPF);
                    TextView priceFull = gitfItem.findViewById(R.id.priceFull);
                    TextView redRadio = gitfItem.findViewById(R.id.redRadio);
                    priceFull.setText(redPackFull.getPirceFull()+"元");
                    redRadio.setText(redPackFull.getRedPackRate()+"%");

                    deleteRPF.setOnClickListener(s->{
                        //移除满赠
                        new TDialogUtils(getActivity(),"确定移除消费金额"+redPackFull.getPirceFull()+"元活动吗", "确定", "取消", new TDialogSelect() {
                            @Override
                            public void onPrimary() {
                                super.onPrimary();
                                //置为无效
                                redPackFull.setIsValid(0);
                                // The whole tier object is sent as JSON, so the server receives
                                // its identifying fields along with the flag.
                                String json = JSON.toJSONString(redPackFull);
                                RequestBody body = THttpTool.getFormBodyBuilder()
                                        .add("JsonData", json)
                                        .add("strName", UserInfo.getUserId())
                                        .build();
                                //删除消费满赠
                                postAndRefresh(getString(R.string.web_upConsumptionGift), body);
                            }
                        });
                    });
                    binding.myConsGiftLayout.addView(gitfItem);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Shows and binds the ad-traffic grant switch only when the loaded entity carries a grant
     * value.
     */
    private void setupGrantSwitch() {
        // When the grant value is empty the section's visibility is left as it is.
        if(!StringUtils.isNotEmpty(discountEntity.getIsGrant())){
            //不显示
        }else{
            binding.shopActivity.setVisibility(View.VISIBLE);
//            商家广告引流授权
            if(discountEntity.getIsGrant().equals("1")){
                binding.isGrant.setChecked(true);
            }else{
                binding.isGrant.setChecked(false);
            }
            // The checked state is set before this listener is attached, so filling the switch on
            // the first load sends no request.
            binding.isGrant.setOnCheckedChangeListener((buttonView, isChecked) -> {
                updateGrantSetting(getString(R.string.web_setShopActivityIsGrant),isChecked?1:0);
            });
        }
    }

    /**
     * Posts the grant flag (1 or 0) keyed by the user id, outside postAndRefresh, so the reply
     * never reloads the form.
     */
    private void updateGrantSetting(String url,int grant) {
        try{
            THttpUtils httpUtils = new THttpUtils();
            httpUtils.setUrl(url);
            //添加参数
            FormBody body = THttpTool.getFormBodyBuilder()
                    .add("phone", UserInfo.getUserId())
                    .add("isGrant", ""+grant)
                    .build();
            httpUtils.setFormBody(body);
            //设置加载框
            httpUtils.setLoading(getActivity());
            //是否允许请求提示
            httpUtils.isWebErr(true);
            //获取数据
            httpUtils.result(new THttpResult() {
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void success(Call call, Response response,String data) {
                    super.success(call,response,data);
                    try{
                        Log.e("广告引流授权",data);
                        PublicData passText = JSON.parseObject(data, PublicData.class);
                        // This endpoint reports success as the integer code 1, unlike the string
                        // codes used by the other replies.
                        if(passText.getCode()==1){
                            // The toast is chosen from the value sent, not from the reply.
                            if(grant==1){
                                XToastUtils.showWarning("开启广告引流优惠券授权");
                            }else {
                                XToastUtils.showWarning("关闭广告引流优惠券授权");
                            }
                        }else {
                            ToastUtils.show(passText.getMsg());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtils.showAnalysisError();
                    }
                }
            });
            httpUtils.build();
        }catch (NullPointerException e){
        }catch (Exception e){
            ToastUtils.showWithPrefix(e.toString());
        }
    }

    /**
     * Left empty; no view here is given this fragment as its click listener.
     */
    @Override
    public void onClick(View view) {

    }
}
