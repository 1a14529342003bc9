/*
 * Builds the screen for creating a shop promotion activity: it fetches the shop's account, address
 * and pricing configuration, estimates reach from the entered budget, lets the user narrow the
 * distribution region, and submits the activity. initViews wires everything and starts
 * loadShopAccount. That request and the submit both go through postRequest, whose single success
 * callback tells them apart by URL. The account reply fills diversionEntity and shopConfig, which
 * the budget watcher and the post-submit balance update then read. The region scope is held only
 * in the three level buttons' texts, which SePositionListener reads and rewrites.
 */
package com.selsaria.project.fragment.other;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.dialog.DateDialog;
import com.selsaria.project.fragment.other.entity.ShopActivityEntity;
import com.selsaria.project.fragment.other.entity.ShopCongifEntity;
import com.selsaria.project.fragment.other.entity.StartDiversionEntity;
import com.selsaria.project.fragment.other.include.StartDiversionAddressInclude;
import com.selsaria.project.fragment.other.include.StartDiversionAdtMapsInclude;
import com.selsaria.project.fragment.other.include.StartDiversionGetActivityInclude;
import com.selsaria.project.fragment.other.include.StartDiversionRadioInclude;
import com.selsaria.project.fragment.other.include.StartDiversionSetTypeInclude;
import com.selsaria.project.utils.DateUtils;
import com.selsaria.project.utils.DoubleUtils;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.dialog.TDialogSelect;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.utils.view.ViewActivity;
import com.xuexiang.templateproject.databinding.FragmentStartDiversionBinding;
import com.xuexiang.xpage.annotation.Page;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 发起引流
 */
@Page(name = "发起活动")
public class StartDiversionFragment extends BaseFragment<FragmentStartDiversionBinding> {
    /**
     * Helpers built in initViews from this fragment; addressInclude fills the region labels from
     * the account reply, and activityInclude builds the entity sent on submit.
     */
    public StartDiversionAdtMapsInclude adtMapsInclude;
    public StartDiversionGetActivityInclude activityInclude;
    public StartDiversionAddressInclude addressInclude;

    /**
     * Last account reply whose code was "888"; its shop account balance is reused to show the
     * remaining balance after a successful submit.
     */
    public StartDiversionEntity diversionEntity;

    /**
     * Pricing and ladder thresholds from the account reply; stays null until that reply arrives,
     * and the budget watcher divides by its cost.
     */
    public ShopCongifEntity shopConfig;

    public EditText getCondEdit,redAmountEdit,consCondEdit,quantityEdit,matterEdit,discountEdit;

    public Spinner unitSpinner;


    /**
     * Province, city and area labels, in the same order as levelNames and levelButtons, so one
     * index addresses one level in all three arrays.
     */
    public TextView[] levelViews;
    public SePositionListener positionListener;

    /**
     * Button text is grantText or cancelText followed by a level name, e.g. "发放" + "省级" gives
     * "发放省级", the literal the listener compares against.
     */
    private final String grantText = "发放";
    private final String cancelText = "取消";
    private final String prefixText = "此活动只发放到";
    private final String emptyText = "";
    public String[] levelNames = new String[]{"省级", "市级", "区级"};
    /**
     * Toggle buttons whose current text is the only record of which levels are granted.
     */
    public TextView[] levelButtons;

    public List<ImageView> imageViews = new ArrayList<>();

    public List<String> labels = new ArrayList<>();




    /**
     * Returns ratio times count, truncated to int, when amount lies in (lower, upper]. Outside
     * that band it returns 0, except at level 5, where any amount at or above shopConfig's Ename
     * threshold also counts, making the top tier open-ended. E.g. level 5, upper 500, lower 400,
     * amount 800, ratio 1.5, count 80 gives 120.
     */
    private int calcExposure(int amount, int upper, int lower, double ratio, int count, int level) throws Exception {
        if (amount > upper || amount <= lower) {
            if (level != 5 || amount < this.shopConfig.getLadderEname()) return  0;
            return  (int)(ratio * count);
        }
        return  (int)(ratio * count);
    }


    /**
     * Requests the shop's account data keyed by the user id; the null activity marks this as the
     * load request, and its reply is parsed by the non-add branch of postRequest.
     */
    private void loadShopAccount() {
        RequestBody requestBody = THttpTool.getFormBodyBuilder()
                .add("phone", UserInfo.getUserId())
                .build();
        postRequest(requestBody, this.getString(R.string.web_getShopAccount),null);
    }

    /**
     * Sends the form to url and routes the reply by comparing url with the add-activity string.
     * That branch needs activity to be non-null, and any other URL's reply is parsed as a
     * StartDiversionEntity. Only submission shows a loading indicator.
     */
    private void postRequest(RequestBody requestBody,String url,ShopActivityEntity activity) {
        THttpUtils hUtils = new THttpUtils();
        hUtils.setUrl(url);
        hUtils.setFormBody(requestBody);
        if (url.equals(this.getString(R.string.web_addShopActivity))){
            hUtils.setLoading(this.getActivity());
        }
        hUtils.isWebErr(true);
        hUtils.result(new THttpResult() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void success(Call call, Response response, String result) {
                super.success(call, response, result);
                try{
                        if (url.equals(getString(R.string.web_addShopActivity))){
                            // The server's exact success sentence is the only success signal; any
                            // other text, such as a rejection reason, is shown unchanged in a
                            // dialog.
                            if (!result.equals("添加活动成功,请耐心等待审核!")){
                                new TDialogUtils(getActivity(),result);
                            } else {
                                Integer.parseInt(binding.staDivAmount.getText().toString());
                                activity.getDistributionAmount();
                                // The remaining balance is computed locally as the cached balance
                                // minus the submitted distribution amount, e.g. 100 minus 30 shows
                                // 70 formatted to two decimals, rather than fetched again.
                                double balance = diversionEntity.getShopAccount().getBalance();
                                double amount = activity.getDistributionAmount();
                                binding.staDivAccount.setText("可用余额:" + DoubleUtils.formatTwoDecimals(balance - amount) + "元");
                                // Pressing the primary button finishes the hosting activity.
                                new TDialogUtils(getActivity(),result,"确定",emptyText,new TDialogSelect(){
                                    @Override
                                    public void onPrimary() {
                                        super.onPrimary();
                                        getActivity().finish();
                                    }
                                });

                                // Triggers the app-wide refresh after a successful add.
                                MyApp.getRefreshUtils().refresh();
                            }
                        } else {
                            // This local diversionEntity shadows the field, so the field is set
                            // explicitly through StartDiversionFragment.this once code "888"
                            // confirms success; other codes leave earlier state untouched.
                            StartDiversionEntity diversionEntity = JSON.parseObject(result, StartDiversionEntity.class);
                            if (diversionEntity.getCode().equals("888")){
                                StartDiversionFragment.this.diversionEntity = diversionEntity;
                                // Each section is optional: a missing area, account or config
                                // leaves its view or field as it was, so shopConfig can stay null.
                                if (diversionEntity.getArea()!=null) {
                                    TextView[] textViews = new TextView[]{binding.staDivProvince, binding.staDivCity, binding.staDivArea};
                                    addressInclude.bindAddress(textViews, diversionEntity.getArea());
                                }
                                if (diversionEntity.getShopAccount()!=null){
                                    binding.staDivAccount.setText("可用余额:" + DoubleUtils.formatTwoDecimals(diversionEntity.getShopAccount().getBalance()));
                                }
                                if (diversionEntity.getShopCongif()!=null){
                                    shopConfig = diversionEntity.getShopCongif();
                                }

                                //渲染活动行业类型
                                StartDiversionSetTypeInclude.showTypes(diversionEntity.getTypes(), getActivity(), binding.staDivIndustry);
                            }
                        }
                }catch (NullPointerException e){
                } catch (Exception e){
                    // A NullPointerException anywhere above is swallowed without feedback; any
                    // other exception is printed and shows the parse-error toast.
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
            }
        });
        hUtils.build();
    }

    @Override
    @NonNull
    protected FragmentStartDiversionBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentStartDiversionBinding.inflate(inflater, container, false);
    }

    /**
     * Creates the helpers, starts the account load, then attaches the budget watchers, region
     * toggles, end-date picker and submit handler. A failure anywhere stops the remaining wiring
     * and is only printed.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void initViews() {
        try{
            // The radio helper is constructed for its effect on this fragment and is not kept.
            new StartDiversionRadioInclude(this);
            loadShopAccount();
            adtMapsInclude = new StartDiversionAdtMapsInclude(this);
            addressInclude = new StartDiversionAddressInclude(this);//获取地址
            activityInclude = new StartDiversionGetActivityInclude(this);//获取活动

            // People-count watcher: it resets the budget to "0" when the count is empty or no
            // config has loaded yet. That write fires the budget watcher below, which then shows
            // zero exposure.
            binding.staDivNumOfPeo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    String numOfPeo = binding.staDivNumOfPeo.getText().toString();
                    if (StringUtils.isNotEmpty(numOfPeo) && shopConfig != null) {
                        if (numOfPeo.length() < 10){
                            Integer.parseInt(numOfPeo);
                        }
                    } else {
                        binding.staDivAmount.setText("0");
                    }
                }
            });
            binding.staDivAmount.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Budget watcher: it derives people = budget / cost by integer division and writes
                // that to the count field. It then tries the ladder tiers from level 5 down and
                // shows the first positive estimate. Example: cost 10, budget 250, thresholds A to
                // E of 100 to 500 give 25 people. Tiers 5 and 4 return 0, tier 3's band (200, 300]
                // matches, and a Cnum of 2 shows "预估曝光50人".
                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        String amount = binding.staDivAmount.getText().toString();
                        if (StringUtils.isNotEmpty(amount)) {
                            int amountValue = Integer.parseInt(amount);
                            if (amountValue > 0) {
                                int peopleCount = amountValue / shopConfig.getCost();
                                // Writing the count fires the count watcher, which only parses a
                                // non-empty count once a config is loaded, so the two watchers do
                                // not bounce.
                                binding.staDivNumOfPeo.setText(peopleCount+"");
                                // A tier whose product truncates to 0 falls through to the next
                                // lower tier, just like one whose band misses.
                                int exposureA = calcExposure(amountValue, shopConfig.getLadderEname(), shopConfig.getLadderDname(), shopConfig.getLadderEnum(), peopleCount, 5);
                                if (exposureA > 0) {
                                    binding.staDivExpOfPeo.setText("预估曝光" + (exposureA) + "人");
                                    return;
                                }
                                int exposureB = calcExposure(amountValue, shopConfig.getLadderDname(), shopConfig.getLadderCname(), shopConfig.getLadderDnum(), peopleCount, 4);
                                if (exposureB > 0) {
                                    binding.staDivExpOfPeo.setText("预估曝光" + (exposureB) + "人");
                                    return;
                                }
                                int exposureC = calcExposure(amountValue, shopConfig.getLadderCname(), shopConfig.getLadderBname(), shopConfig.getLadderCnum(), peopleCount, 3);
                                if (exposureC > 0) {
                                    binding.staDivExpOfPeo.setText( "预估曝光" + (exposureC) + "人");
                                    return;
                                }
                                int exposureD = calcExposure(amountValue, shopConfig.getLadderBname(), shopConfig.getLadderAname(), shopConfig.getLadderBnum(), peopleCount, 2);
                                if (exposureD > 0) {
                                    binding.staDivExpOfPeo.setText("预估曝光" + (exposureD) + "人");
                                    return;
                                }
                                // The lowest tier uses 0 as its floor, and its result is shown
                                // even when it is 0.
                                int exposureE = calcExposure(amountValue, shopConfig.getLadderAname(), 0, shopConfig.getLadderAnum(), peopleCount, 1);
                                if (exposureE >= 0) {
                                    binding.staDivExpOfPeo.setText("预估曝光" + (exposureE) + "人");
                                    return;
                                }
                                return;
                            }
                            // A zero or negative budget shows zero exposure without touching the
                            // count.
                            binding.staDivExpOfPeo.setText("预估曝光" + "0" + "人");
                            return;
                        }
                        // An empty budget resets both count and exposure to zero. Non-numeric text
                        // or a cost of 0 throws and is only printed, leaving both fields
                        // unchanged.
                        binding.staDivNumOfPeo.setText("0");
                        binding.staDivExpOfPeo.setText("预估曝光" + "0" + "人");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // One shared listener serves all three region buttons and tells them apart by
            // identity.
            positionListener = new SePositionListener();
            levelViews = new TextView[]{binding.staDivProvince,binding.staDivCity,binding.staDivArea};
            levelButtons = new TextView[]{binding.staDivSePro,binding.staDivSeCity,binding.staDivSeArea};
            for (TextView button : levelButtons) {
                ViewActivity.applyTouchFeedback(button).setOnClickListener(positionListener);
            }


            // The start date is fixed to today; only the end date is picked by the user.
            binding.staDivStaDate.setText(DateUtils.getToday());
            ViewActivity.applyTouchFeedback(binding.staDivEndDate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final DateDialog dateDialog = new DateDialog(getContext());
                    dateDialog.setDateListener(new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                            // DatePicker months are zero-based, hence month + 1; month 0 and day 5
                            // give "-01-05" after the year. The dialog closes on the first change.
                            String dateString = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
                            binding.staDivEndDate.setText(dateString);
                            dateDialog.dismiss();
                        }
                    });
                    dateDialog.show();
                }
            });

            ViewActivity.applyTouchFeedback(binding.staDivAddActivity).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A null from buildEntity means nothing is sent. Otherwise the entity goes
                        // as fastjson JSON in the jsonClass field along with the user id. It is
                        // also passed on so the reply handler can deduct its distribution amount.
                        ShopActivityEntity entity = activityInclude.buildEntity();
                        if (entity != null){
                            String json = JSON.toJSONString(entity);
                            FormBody formBody = THttpTool.getFormBodyBuilder()
                                    .add("jsonClass", json)
                                    .add("phone", UserInfo.getUserId())
                                    .build();
                            postRequest(formBody, getString(R.string.web_addShopActivity),entity);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Keeps the levels nested: cancelling a level also cancels every finer level. Granting the
     * area restores all three, granting the city restores city and province, and granting the
     * province restores only the province. The toast names the region the activity is then limited
     * to: the finest level still granted, or the country when none is.
     */
    private class SePositionListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        if (binding.staDivSePro.equals(view)){
            // The button's own text is the state: "发放省级" means the province is currently granted,
            // so this click cancels it.
            if (binding.staDivSePro.getText().toString().equals("发放省级")) {
                for (int levelIndex = 0; levelIndex < levelButtons.length; levelIndex++) {
                    levelButtons[levelIndex].setText(cancelText + levelNames[levelIndex]);
                    levelButtons[levelIndex].setTextColor(getResources().getColor(R.color.toast_error_color));
                    levelViews[levelIndex].setVisibility(View.INVISIBLE);
                }
                ToastUtils.show(prefixText + binding.staDivCountry.getText().toString() + "内");
            } else {
                binding.staDivSePro.setText("发放省级");
                binding.staDivSePro.setTextColor(getResources().getColor(R.color.toast_success_color));
                binding.staDivProvince.setVisibility(View.VISIBLE);
                ToastUtils.show(prefixText + binding.staDivProvince.getText().toString() + "内");
            }
        } else if (binding.staDivSeCity.equals(view)){
            if (binding.staDivSeCity.getText().toString().equals("发放市级")) {
                // Starts at 1 so the province stays as it was.
                for (int cityIndex = 1; cityIndex < levelButtons.length; cityIndex++) {
                    levelButtons[cityIndex].setText(cancelText + levelNames[cityIndex]);
                    levelButtons[cityIndex].setTextColor(getResources().getColor(R.color.toast_error_color));
                    levelViews[cityIndex].setVisibility(View.INVISIBLE);
                }
                ToastUtils.show(prefixText + binding.staDivProvince.getText().toString() + "内");
            } else {
                // Counts down from the city to the province, restoring both while leaving the area
                // cancelled.
                for (int cityIndex = 1; cityIndex >= 0; cityIndex--) {
                    levelButtons[cityIndex].setText(grantText + levelNames[cityIndex]);
                    levelButtons[cityIndex].setTextColor(getResources().getColor(R.color.toast_success_color));
                    levelViews[cityIndex].setVisibility(View.VISIBLE);
                }
                ToastUtils.show(prefixText + binding.staDivCity.getText().toString() + "内");
            }
        } else if (binding.staDivSeArea.equals(view)){
            if (binding.staDivSeArea.getText().toString().equals("发放区级")) {
                binding.staDivSeArea.setTextColor(getResources().getColor(R.color.toast_error_color));
                binding.staDivSeArea.setText("取消区级");
                binding.staDivArea.setVisibility(View.INVISIBLE);
                ToastUtils.show(prefixText + binding.staDivCity.getText().toString() + "内");
            }else {
                for (int areaIndex = 0; areaIndex < levelButtons.length; areaIndex++) {
                    levelButtons[areaIndex].setText(grantText + levelNames[areaIndex]);
                    levelButtons[areaIndex].setTextColor(getResources().getColor(R.color.toast_success_color));
                    levelViews[areaIndex].setVisibility(View.VISIBLE);
                }
                ToastUtils.show(prefixText + binding.staDivArea.getText().toString() + "内");
            }
        }
    }
    }
}
