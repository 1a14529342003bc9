/*
 * Form screen for entering or editing one product: a scanned barcode is looked up on the server,
 * an existing match can be loaded into the fields, and the form is validated and posted back as a
 * JSON list. Stock is shown as a base quantity plus an editable delta, kept in step by the plus
 * and minus buttons and a text watcher on StockEdi. Three switches gate optional sections (moreOff
 * for extra fields, activityOff for red-pack settings, off for a date range), and their listeners
 * show, hide and clear those sections, so resetForm and fillForm partly work by toggling them. A
 * local image is uploaded first, and the product is posted only after the upload returns a
 * non-empty path. A pending product from TDMResource prefills the form when the views are built.
 */
package com.selsaria.project.fragment.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.other.MNScanCallback;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.TDMResource;
import com.selsaria.project.activity.permission.Permission;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.other.entity.ProduceRecordEntity;
import com.selsaria.project.fragment.other.entity.PutProduceData;
import com.selsaria.project.fragment.other.entity.PutProduceEntity;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.dialog.TDialogSelect;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.image.ImageUtils;
import com.selsaria.project.utils.image.UpFileUtils;
import com.selsaria.project.utils.image.listener.OnImageSelectListener;
import com.selsaria.project.utils.image.listener.OnUpFileListener;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.safeverify.SafeVerify;
import com.selsaria.project.utils.selectdate.OnDateChangedListener;
import com.selsaria.project.utils.selectdate.SelectDateUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.utils.view.ViewActivity;
import com.xuexiang.templateproject.databinding.FragmentPutProduceBinding;
import com.xuexiang.xpage.annotation.Page;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * Registered as an xpage page; the record button below opens ProduceRecordFragment through
 * openPage.
 */
@Page(name = "录入商品")
public class PutProduceFragment extends BaseFragment<FragmentPutProduceBinding> {
    /**
     * Host activity cached in initViews and used as the owner of most dialogs and of the image
     * picker.
     */
    private Activity activity;
    /**
     * Image picked by the user, or the local file of a loaded product; its path becomes goodsImg
     * on submit, and null means goodsImg is not set.
     */
    private File imageFile = null;
    /**
     * Base stock of the loaded product. NowStock always shows this plus the StockEdi delta,
     * clamped to 0..99999.
     */
    private int quantity = 0;

    /**
     * Passes false so the inflated layout is not attached to the container here.
     */
    @NonNull
    @Override
    protected FragmentPutProduceBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPutProduceBinding.inflate(inflater, container, false);
    }

    /**
     * 请求权限回调结果
     * @param requestCode 请求码
     * @param permissions 权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The scan restarts only when Permission.hasPermissions returns true; requestCode is not
        // checked, so any permission result can trigger it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限
        if(Permission.hasPermissions(getActivity())) {
            //启动扫码
            startScan();
        }
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        // Stored before any listener is set, because the image picker and dialogs below read this
        // field.
        this.activity = getActivity();

        //数量相加
        ViewActivity.applyTouchFeedback(binding.StockAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parse failures, such as an empty NowStock or StockEdi, are caught and the tap is
                // simply ignored.
                try {
                    // Checks the displayed total, not the delta. The delta is only bumped while
                    // the new total stays within 0..99999. The watcher on StockEdi then
                    // recomputes NowStock.
                    int total = Integer.parseInt(binding.NowStock.getText().toString()) + 1;
                    if(total < 100000 && total >= 0) {
                        binding.StockEdi.setText("" + (Integer.parseInt(binding.StockEdi.getText().toString()) + 1));
                    }
                }catch (Exception e) {e.printStackTrace();}
            }
        });

        //数量相减
        ViewActivity.applyTouchFeedback(binding.StockReduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same bound check as the plus button: with NowStock at 0 the total is -1, so
                    // StockEdi is not decremented.
                    int total = Integer.parseInt(binding.NowStock.getText().toString()) - 1;
                    if(total < 100000 && total >= 0) {
                        binding.StockEdi.setText("" + (Integer.parseInt(binding.StockEdi.getText().toString()) - 1));
                    }
                }catch (Exception e) {e.printStackTrace();}
            }
        });

        //添加监听input变化事件
        binding.StockEdi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Runs after every edit, including the setText calls from the buttons,
                    // resetForm and resetExtraFields.
                    String input = editable.toString();
                    // An empty field counts as a zero delta, so clearing StockEdi shows the base
                    // quantity unchanged.
                    if (!StringUtils.isNotEmpty(input)) {
                        input = "0";
                    }
                    // Example: quantity 5 with input "3" gives 8. Input "-10" gives -5, which is
                    // clamped to 0. Input that fails to parse, such as a lone "-", throws and
                    // leaves NowStock unchanged.
                    int total = quantity + Integer.parseInt(input);
                    if(total >= 100000) total = 99999;
                    if (total < 0) total = 0;
                    binding.NowStock.setText("" + total);
                }catch (Exception e) {e.printStackTrace();}
            }
        });

        //如有缓存的商品，填充表单
        PutProduceEntity entity = TDMResource.getPendingProduce();
        // Runs before the switch listeners below are registered, so the setChecked calls inside
        // fillForm fire no listener here; fillForm sets the matching visibilities itself.
        if(entity != null) {
            fillForm(entity);
        }

        //扫码按钮
        ViewActivity.applyTouchFeedback(binding.saveProduce).setOnClickListener(new View.OnClickListener() {
            // A scan starts here only if ensurePermissions returns true;
            // onRequestPermissionsResult also starts one after a permission result.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                //检查申请权限
                if(Permission.ensurePermissions(getActivity())) {
                    //启动扫码
                    startScan();
                }
            }
        });

        //商品图片
        ViewActivity.applyTouchFeedback(binding.coverButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the callback matters here: it stores the chosen file in imageFile and
                // previews it, replacing any earlier selection.
                ImageUtils imageUtils = new ImageUtils(activity, new OnImageSelectListener() {
                    @Override
                    public void onImageSelected(File file) {
                        super.onImageSelected(file);
                        imageFile = file;
                        binding.coverImage.setVisibility(View.VISIBLE);
                        binding.coverImage.setImageURI(Uri.fromFile(file));
                    }
                });
            }
        });

        //提交按钮
        ViewActivity.applyTouchFeedback(binding.putProduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean result is not used here; validation messages come from dialogs
                // inside validateAndSubmit.
                validateAndSubmit();
            }
        });

        //重置录入
        ViewActivity.applyTouchFeedback(binding.deleteProduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every field, the picked image and the base quantity, the same reset used
                // after a successful submit.
                resetForm();
            }
        });

        //更多信息改变事件
        binding.moreOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    // Turning the switch off both hides and empties the extra fields, so their
                    // values are lost, not only hidden.
                    showExtraFields();
                } else {
                    resetExtraFields();
                }
            }
        });

        //活动开关变更事件
        binding.off.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    // The date range only applies inside an activity. Without the activity switch,
                    // the date switch is forced back off. That re-enters this listener with false
                    // and keeps date hidden.
                    if(binding.activityOff.isChecked()) {
                        binding.date.setVisibility(View.VISIBLE);
                    } else {
                        //警告
                        new TDialogUtils(activity, "录入商品", "需开启活动配置，才可设置活动时间", "确定", false);
                        binding.off.setChecked(false);
                    }

                } else {
                    binding.date.setVisibility(View.GONE);
                }
            }
        });
        //活动配置开关变更事件
        binding.activityOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    binding.layout.setVisibility(View.VISIBLE);
                    binding.DeductRedPackLayout.setVisibility(View.VISIBLE);
                } else {
                    // Besides hiding the red-pack layouts, this unchecks the date switch, whose
                    // own listener hides the date row as well.
                    binding.layout.setVisibility(View.GONE);
                    binding.DeductRedPackLayout.setVisibility(View.GONE);
                    binding.date.setVisibility(View.GONE);
                    binding.off.setChecked(false);
                }
            }
        });

        //起始时间
        ViewActivity.applyTouchFeedback(binding.startDate).setOnClickListener(new View.OnClickListener() {
            // Both date buttons open the same picker, which reports the start and end dates
            // through separate callbacks.
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        ViewActivity.applyTouchFeedback(binding.endDate).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        //跳转录入记录
        ViewActivity.applyTouchFeedback(binding.record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //录入记录
                openPage(ProduceRecordFragment.class);
            }
        });
    }

    /**
     * 启动扫码
     */
    private void startScan() {
        // resultCode picks the branch: 0 reads the success extra, 1 reads the error extra, and any
        // other value does nothing.
        MNScanManager.startScan(getActivity(), new MNScanCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                //返回扫码结果
                switch (resultCode) {
                    case 0:
                        String stringBarcode = data.getStringExtra("INTENT_KEY_RESULT_SUCCESS");
                        // The form is cleared before the lookup so the new barcode does not mix
                        // with fields from the previous product.
                        resetForm();
                        loadShopData(stringBarcode);
                        break;

                    case 1:
                        //扫描失败
                        String error = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                        ToastUtils.show("扫描失败结果" + error);
                        break;
                }
            }
        });
    }

    /**
     * 时间选择器
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showDatePicker() {
        // The picker is anchored to ralativeLayout; each selected date string is written straight
        // into its button's text, which validateAndSubmit later reads back.
        SelectDateUtils selectDateUtils = new SelectDateUtils(binding.ralativeLayout);
        selectDateUtils.setOnDateChangedListener(new OnDateChangedListener() {
            @Override
            public void onStartDateSelected(String strStartDate) {
                super.onStartDateSelected(strStartDate);
                binding.startDate.setText(strStartDate);
            }

            @Override
            public void onEndDateSelected(String strEndDate) {
                super.onEndDateSelected(strEndDate);
                binding.endDate.setText(strEndDate);
            }
        });
    }

    /**
     * 上传商品
     * @param entity 商品
     */
    private void uploadEntity(PutProduceEntity entity) {
        // The product is sent as a one-element JSON array built with fastjson, e.g. [{...}].
        List<PutProduceEntity> list = new ArrayList<>();
        list.add(entity);

        String json = JSON.toJSONString(list);
        // The user id from UserInfo is passed as the phone form field.
        submitShopData(UserInfo.getUserId(), json);
    }

    /**
     * 显示其他字段
     */
    private void showExtraFields() {
        // Only shows the layouts and leaves their values as they are, which lets fillForm fill
        // them afterwards.
        binding.remakeLayout.setVisibility(View.VISIBLE);
        binding.CostPriceLayout.setVisibility(View.VISIBLE);
        binding.UnitLayout.setVisibility(View.VISIBLE);
        binding.StandardLayout.setVisibility(View.VISIBLE);
        binding.introduction.setVisibility(View.VISIBLE);
        binding.StockLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 重置所有字段
     */
    private void resetForm() {
        // Unchecking the switches first lets their listeners hide the dependent layouts.
        // moreOff going off also runs resetExtraFields.
        binding.off.setChecked(false);
        binding.activityOff.setChecked(false);
        binding.moreOff.setChecked(false);
        // Set explicitly as well, because setChecked on a switch that is already unchecked fires
        // no listener.
        binding.date.setVisibility(View.GONE);
        binding.layout.setVisibility(View.GONE);
        binding.coverImage.setVisibility(View.GONE);
        binding.code.setText("");
        binding.name.setText("");
        binding.sellPrice.setText("");
        // Dropping imageFile means the next submit carries no image unless a new one is picked.
        imageFile = null;
        //额外信息
        resetExtraFields();
        //红包
        binding.DeductRedPack.setText("");
        binding.GiveRed.setText("");
        // 时间
        binding.startDate.setText("活动开始时间");
        binding.endDate.setText("活动结束时间");
        //数量
        quantity = 0;
        // Base quantity and delta both go to zero; NowStock is set directly rather than relying on
        // the StockEdi watcher.
        binding.NowStock.setText("0");
        binding.StockEdi.setText("0");
    }

    /**
     * 重置其他字段
     */
    private void resetExtraFields() {
        // Called from resetForm and from the moreOff listener; introduction is cleared here too,
        // since showExtraFields and fillForm treat it as part of the extra section.
        binding.remakeLayout.setVisibility(View.GONE);
        binding.remake.setText("");
        binding.CostPriceLayout.setVisibility(View.GONE);
        binding.CostPrice.setText("");
        binding.UnitLayout.setVisibility(View.GONE);
        binding.Unit.setText("");
        binding.StandardLayout.setVisibility(View.GONE);
        binding.Standard.setText("");
        binding.introduction.setVisibility(View.GONE);
        binding.introduction.setText("");
        binding.StockLayout.setVisibility(View.GONE);
        // The delta goes back to "0". The watcher then shows the current base quantity in
        // NowStock.
        binding.StockEdi.setText("0");
    }

    /**
     * 填充商品到表单
     * @param entity 商品
     */
    private void fillForm(PutProduceEntity entity) {
        //条形码
        binding.code.setText(entity.getBarCode());
        //商品名称
        binding.name.setText(entity.getGoodsName());
        //价格
        binding.sellPrice.setText("" + entity.getPrice());
        //数量
        quantity = entity.getQuantity();
        // StockEdi is not touched here, so whatever delta is in it is added on its next
        // change.
        binding.NowStock.setText("" + entity.getQuantity());
        //图片
        if(StringUtils.getLinkType(entity.getGoodsImg()) == 1) {
            // Link type 1 is handled as a local file: it is previewed and kept in imageFile, so a
            // later submit uploads it again.
            binding.coverImage.setVisibility(View.VISIBLE);
            binding.coverImage.setImageURI(Uri.fromFile(new File(entity.getGoodsImg())));
            imageFile = new File(entity.getGoodsImg());
        } else if (StringUtils.getLinkType(entity.getGoodsImg()) == 2) {
            // Link type 2 is loaded with Glide from the string as given; imageFile is left
            // unchanged, and on submit goodsImg comes only from imageFile.
            binding.coverImage.setVisibility(View.VISIBLE);
            Glide.with(MyApp.getAppContext()).load(entity.getGoodsImg()).into(binding.coverImage);
        }

        //更多信息
        if(StringUtils.isNotEmpty(entity.getRemark()) || entity.getPriceCost() > 0 || StringUtils.isNotEmpty(entity.getGoodsUnit()) || StringUtils.isNotEmpty(entity.getGoodsStandard()) ) {
            //打开
            binding.moreOff.setChecked(true);
            //显示
            showExtraFields();
            //填充
            binding.remake.setText(entity.getRemark());
            // Cost price is shown as its double text, e.g. 12.0; introduction is filled here but
            // is not part of the condition that opens the section.
            binding.CostPrice.setText("" + entity.getPriceCost());
            binding.Unit.setText(entity.getGoodsUnit());
            binding.Standard.setText(entity.getGoodsStandard());
            binding.introduction.setText(entity.getIntroduction());
        }

        //活动配置
        if(entity.getIsDeduct() == 1 || entity.getIsGive() == 1) {
            //打开
            binding.activityOff.setChecked(true);
            //显示
            binding.DeductRedPackLayout.setVisibility(View.VISIBLE);
            //活动容器
            binding.layout.setVisibility(View.VISIBLE);
            //红包
            if(entity.getDeductRedPack() > 0) {
                // Only positive amounts are written, so a zero leaves the field empty and the
                // either-or check on submit is not triggered.
                binding.DeductRedPack.setText("" + entity.getDeductRedPack());
            }
            if(entity.getGiveRedPack() > 0) {
                binding.GiveRed.setText("" + entity.getGiveRedPack());
            }
        }
        //时间
        if(entity.getIsDate() == 1) {
            //打开
            binding.off.setChecked(true);
            // After initViews has registered its listeners, checking off while activityOff is
            // unchecked triggers that listener's warning and revert.
            binding.date.setVisibility(View.VISIBLE);
            //值
            binding.startDate.setText(entity.getDateStart());
            binding.endDate.setText(entity.getDateEnd());
        }
    }

    /**
     *
     * 条码查询商品
     * @param barcode 条码
     */
    private void loadShopData(String barcode) {
        THttpUtils http = new THttpUtils();
        http.setUrl(MyApp.getAppContext().getString(R.string.web_GetShopData));

        // Form fields are the verify key, the scanned barcode, and the user id and password from
        // UserInfo.
        FormBody formBody =
                THttpTool.getFormBodyBuilder()
                        .add("key", SafeVerify.getVerifyKey())
                        .add("BarCode", barcode)
                        .add("phone", UserInfo.getUserId())
                        .add("password", UserInfo.getUserPass())
                        .build();
        http.setFormBody(formBody);

        http.result(new THttpResult(){
            @Override
            public void fail(Call call, IOException e) {
                // A network failure only shows a dialog; the form, already cleared by the scan
                // callback, stays empty.
                super.fail(call, e);
                //警告
                new TDialogUtils(activity, "录入商品失败", "请求数据失败！", "确定", false);
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void success(Call call, Response response, String string) {
                super.success(call, response, string);
                try {
                    // A null data list makes size() throw NullPointerException, which is caught
                    // below without a message, leaving the form blank.
                    PutProduceData data = JSON.parseObject(string, PutProduceData.class);

                    // Any match means the barcode is already stored; the primary button loads the
                    // first match into the form, and cancelling keeps the blank form.
                    if (data.getData().size() > 0) {
                        //警告异常条码
                        new TDialogUtils(activity, barcode + "条码已经录入系统", "更改信息", "取消", new TDialogSelect() {
                            @Override
                            public void onPrimary() {
                                super.onPrimary();
                                fillForm(data.getData().get(0));
                            }
                        });
                    } else {
                        //填充条码
                        binding.code.setText(barcode);
                        // A new barcode fills only the code and a price of 0; every other field
                        // stays as resetForm left it.
                        binding.sellPrice.setText("0");
                    }
                } catch (NullPointerException e) {
                    //无数据
                    e.printStackTrace();
                } catch (Exception e) {
                    //请求失败
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
            }
        });

        // Nothing is sent until build(); the setter calls above only configure the request.
        http.build();
    }

    /**
     * 向服务器提交商品数据
     * @param phone 手机号
     * @param shopData json数据
     */
    private void submitShopData (String phone ,String shopData){
        THttpUtils http = new THttpUtils();
        http.setUrl(MyApp.getAppContext().getString(R.string.web_SaveListShop));

        FormBody formBody =
                THttpTool.getFormBodyBuilder()
                        .add("phone", phone)
                        .add("shopData", shopData)
                        .build();

        // Both options are set before build() so they apply to this request.
        http.isWebErr(true);
        http.setLoading(getActivity());
        http.setFormBody(formBody);
        http.result(new THttpResult() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void success(Call call, Response response, String string) {
                super.success(call, response, string);
                try {
                    // The reply is parsed with Gson, and a code of "888" is the only value treated
                    // as success.
                    ProduceRecordEntity data = new Gson().fromJson(string, ProduceRecordEntity.class);
                    if (data.getCode().equals("888")) {
                        // On success the form is reset, which also clears the base quantity and
                        // the picked image.
                        ToastUtils.showWithPrefix("商品已录入系统成功");

                        //刷新页面
                        resetForm();
                    } else {
                        //警告
                        new TDialogUtils(activity, "录入商品失败", "商品信息录入错误！", "确定", false);
                    }

                } catch (NullPointerException e) {
                    //忽略空指针异常
                } catch (Exception e) {
                    //请求错误
                    e.printStackTrace();
                    // Parse errors other than a null pointer show the generic analysis error
                    // toast.
                    ToastUtils.showAnalysisError();
                }
            }
        });
        http.build();
    }

    /**
     * Reads the current text of any TextView, including EditText and buttons used as labels.
     */
    private String getViewText(TextView edit) {
        return edit.getText().toString();
    }

    private boolean isTextNotEmpty(TextView textView) {
        // Compares against the empty string only, so whitespace counts as text.
        return !getViewText(textView).equals("");
    }

    /**
     * 处理按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Defers entirely to the base class; no key is handled here.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 验证数据并提交，先验证数据是否符合规则，
     */
    private boolean validateAndSubmit() {
        // Any exception, e.g. an unparsable StockEdi, is caught below and returns false without a
        // dialog.
        try {
            //条码是必须项
            if (isTextNotEmpty(binding.code)) {
                // When code is empty nothing is built or sent, and the method falls through to
                // return true.
                PutProduceEntity entity = new PutProduceEntity();
                entity.setBarCode(getViewText(binding.code));
                entity.setGoodsName(getViewText(binding.name));
                //单价
                if(StringUtils.isFormattedNumber(getViewText(binding.sellPrice))) {
                    // isFormattedNumber is checked first so parseDouble only sees text it
                    // accepted, e.g. "12.5" gives 12.5.
                    entity.setPrice(Double.parseDouble(getViewText(binding.sellPrice)));
                } else {
                    //警告
                    new TDialogUtils(activity, "录入商品失败", "请规范输入商品售价！", "确定", false);
                    return false;
                }
                //图片
                if(imageFile != null) {
                    // Only the path is stored; the upload step below uses getLinkType on it to
                    // decide whether it is a local file.
                    entity.setGoodsImg(imageFile.getPath());
                }

                //判断更多信息
                if(binding.moreOff.isChecked()) {
                    //备注
                    entity.setRemark(getViewText(binding.remake));
                    //成本价
                    if(StringUtils.toDoubleOrZero(getViewText(binding.CostPrice)) > 0) {
                        //验证
                        if(StringUtils.isFormattedNumber(getViewText(binding.CostPrice))) {
                            entity.setPriceCost(Double.parseDouble(getViewText(binding.CostPrice)));
                        } else {
                            //警告
                            new TDialogUtils(activity, "录入商品失败", "请规范输入商品原价！", "确定", false);
                            return false;
                        }
                    }
                    //单位
                    entity.setGoodsUnit(getViewText(binding.Unit));
                    //规格
                    entity.setGoodsStandard(getViewText(binding.Standard));
                    //简介
                    entity.setIntroduction(getViewText(binding.introduction));
                    //库存
                    entity.setChangeStore(Integer.parseInt(getViewText(binding.StockEdi)));
                }

                //判断配置活动
                if(binding.activityOff.isChecked()) {
                    //同时选中，提示只能选择二选一
                    if(StringUtils.isNotEmpty(getViewText(binding.DeductRedPack)) && StringUtils.isNotEmpty(getViewText(binding.GiveRed))) {
                        // Filling both red-pack fields is rejected here; the UI itself lets both
                        // be typed.
                        new TDialogUtils(this.getActivity(), "录入商品失败", "赠送红包和红包抵扣活动只能二选一，目前不支持同时选择两个活动", "确定", true);
                        return false;
                    } else {
                        //红包抵扣
                        if(StringUtils.isNotEmpty(getViewText(binding.DeductRedPack))) {
                            // Each filled field must pass isPercentage before its flag is set to 1
                            // and its value parsed; an empty field leaves its flag at the entity
                            // default.
                            if(StringUtils.isPercentage(getViewText(binding.DeductRedPack))) {
                                entity.setIsDeduct(1);
                                entity.setDeductRedPack(Double.parseDouble(getViewText(binding.DeductRedPack)));
                            } else {
                                new TDialogUtils(this.getActivity(), "录入商品失败", "红包抵扣参数错误！", "确定", true);
                                return false;
                            }
                        }
                        //赠送
                        if(StringUtils.isNotEmpty(getViewText(binding.GiveRed))) {
                            if(StringUtils.isPercentage(getViewText(binding.GiveRed))) {
                                entity.setIsGive(1);
                                entity.setGiveRedPack(Double.parseDouble(getViewText(binding.GiveRed)));
                            } else {
                                new TDialogUtils(this.getActivity(), "录入商品失败", "赠送红包参数错误！", "确定", true);
                                return false;
                            }
                        }

                    }
                }

                //判断时间
                if(binding.off.isChecked()) {
                    // The start button still showing its placeholder means no date was picked, so
                    // isDate stays unset; the end date is copied without a check.
                    if(!getViewText(binding.startDate).equals("活动开始时间")) {
                        entity.setIsDate(1);
                        entity.setDateStart(getViewText(binding.startDate));
                        entity.setDateEnd(getViewText(binding.endDate));
                    }
                }

                //填充默认数据
                //排序
                entity.setSort(10);
                //上架状态
                entity.setAppStatus(1);
                //启用
                entity.setIsValid(1);
                //创建人
                entity.setCreateUserLink(UserInfo.getUserId());

                //重置数量
                quantity = 0;
                //如果是图片，上传图片
                if(StringUtils.getLinkType(entity.getGoodsImg()) == 1) {
                    //移交上传器
                    new UpFileUtils(entity.getGoodsImg(), new OnUpFileListener() {
                        // The entity is posted only after a non-empty upload path arrives; an
                        // empty path ends the submit without a message.
                        @Override
                        public void onSuccess(String imagePath) {
                            super.onSuccess(imagePath);

                            //上传成功，持续操作
                            if(StringUtils.isNotEmpty(imagePath)) {
                                // Logged at error level so the uploaded path shows up under the
                                // fragment's class name.
                                Log.e(PutProduceFragment.class.getName(), "upload image path" + imagePath);

                                //删除备份图片
                                File backupImage = new File(entity.getGoodsImg());
                                // The local file is deleted before goodsImg is replaced, because
                                // at this point the entity still holds the local path.
                                if(backupImage.delete()) {
                                    Log.e(PutProduceFragment.class.getName(), "delete backup pictures " + backupImage.getPath());
                                }

                                //替换图片
                                entity.setGoodsImg(imagePath);
                                //上传
                                uploadEntity(entity);
                            }
                        }
                    });

                } else {
                    //上传
                    uploadEntity(entity);
                }
            }
        } catch (Exception e) {
            // Failures here are only printed; the user gets no dialog for them.
            e.printStackTrace();
            return false;
        }
        // true means validation passed and the request was handed off, not that the server
        // accepted it.
        return true;
    }
}
