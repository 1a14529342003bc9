/*
 * Collects a product listing from a merchant form and sends it to the server in three chained
 * requests. On creation it fetches the merchant's supply type along with the category, property
 * and printer lists, and fills three spinners whose selection listeners turn positions back into
 * server ids. Submitting uploads the chosen logo image first, then the cover image, and only then
 * posts the form data. Each step is started by a Handler message sent from the previous step's
 * OkHttp callback. The resultEntity field carries each image reply from the callback thread to the
 * Handler, and failMessage carries the server's refusal text the same way.
 */
package com.selsaria.project.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.activity.upproduceutils.adapter.ProduceImageAdapter;
import com.selsaria.project.activity.upproduceutils.entity.ProduceEntity;
import com.selsaria.project.activity.upproduceutils.entity.ProduceResultEntity;
import com.selsaria.project.activity.upproduceutils.entity.ProduceShopTypeInfoEntity;
import com.selsaria.project.core.BaseActivity;
import com.selsaria.project.utils.DoubleUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.ActivityUpProduceBinding;
import com.xuexiang.xhttp2.reflect.TypeToken;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UpProduceActivity extends BaseActivity<ActivityUpProduceBinding> {

    /**
     * Reply from loadShopTypeInfo. Every spinner listener indexes into its lists, so it must exist
     * before any spinner has items. fillSpinners ensures this because it runs only after this
     * field is assigned.
     */
    private ProduceShopTypeInfoEntity shopTypeInfo;
    private TimePickerView timePicker;
    /**
     * A value of 0 sends the picked time to the start field and any other value sends it to the
     * end field. startTime and endTime set it before the picker callback can run.
     */
    private int timeTarget;
    /**
     * Tells onActivityResult which preview and path to fill: logoImageType routes the pick to
     * logoPath, and anything else routes it to pagePath.
     */
    private int imageTarget;
    //上传商品图片
    private String logoPath,pagePath;
    //选择图片
    private List<Uri> selectedUris;
    /**
     * Last parsed upload reply. It is written on OkHttp callback threads and read by the Handler
     * for messages 0 and 1, where its data becomes the stored image name. It is assigned before
     * each message is sent, so the Handler sees the reply that triggered it.
     */
    private ProduceResultEntity resultEntity;

    private Handler handler;
    /**
     * Server ids of the selected category, property and printer. They stay 0 until a spinner
     * reports a selection, and buildProduceEntity copies whatever value they hold at that moment.
     */
    private int classifyId;
    private int styleId;
    private int printerId;

    /**
     * Built up across the chain: message 0 sets the logo name, message 1 sets the cover name, and
     * buildProduceEntity copies the form fields just before submitProduce serializes the object.
     * It is created once, so a later submit overwrites the same object.
     */
    private ProduceEntity produceEntity=new ProduceEntity();
    private final int classifyIndex=0;
    private final int styleIndex=1;
    //上传模块
    private final int logoImageType=0;
    private final int pageImageType=1;
    /**
     * Sent as ImageStyle with each upload and compared with the style in the reply. This is how
     * uploadImage tells whether the logo or the cover has just finished.
     */
    private final String logoImageStyle="LogoImage";
    private final String pageImageStyle="PageImage";
    private final String uploadStyle="UpData";
    //Spinner填充列表
    private List<String> categoryNames=new ArrayList<>();
    private List<String> printerNames=new ArrayList<>();
    private List<String> propertyNames=new ArrayList<>();
    /**
     * Refusal text from the server. It is written on the callback thread before message 4 is sent,
     * so the Handler's dialog shows the current reason.
     */
    private String failMessage;
    private List<EditText> firstEditTexts=new ArrayList<>();
    private List<EditText> secondEditTexts=new ArrayList<>();
    private final int  categoryMode=0;
    private final int propertyMode=1;
    private final int printerMode=2;
    private final int timeMode=3;
    private boolean dataValid=true;
    /**
     * Supply type codes read from the shop info reply. Code 2 selects the catering lists and code
     * 20 the shop lists; with any other code only the printer spinner is filled.
     */
    private final int catererSupplyType=2;
    private final int shopSupplyType=20;
    //Spinner
    private final int categoryOption=0;
    private final int propertyOption=1;
    private final int printerOption=2;

    /**
     * 加载商品信息
     */
    private void loadShopTypeInfo(){
        // Sends the user id in a form field named UserName and, on a successful reply, fills the
        // spinners. A network failure only shows a fetch error toast and leaves every spinner
        // empty.
        String userId_app = UserInfo.getUserId();
        //新建THttpUtils请求
        THttpUtils requestUtils = new THttpUtils();
        //设置请求地址
        requestUtils.setUrl(getString(R.string.web_getShopTypeInfo));
        requestUtils.setFormBody(THttpTool
                .getFormBodyBuilder()
                .add("UserName", userId_app)
                .build());
        requestUtils.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException e) {
                super.fail(call, e);
                ToastUtils.showFetchError();
            }

            @Override
            public void success(Call call, Response response, String json) {
                super.success(call, response, json);
                try{
                    Gson gson=new Gson();
                    shopTypeInfo=gson.fromJson(json,ProduceShopTypeInfoEntity.class);
                    // "888" is the success code. Any other code leaves the spinners empty with no
                    // message. A NullPointerException, such as one from a reply without data, shows
                    // the parse error, while any other exception is shown as a toast.
                    if (shopTypeInfo.getCode().equals("888")){
                        //设置商品数据
                        fillSpinners(shopTypeInfo);
                    }
                }catch (NullPointerException e){
                    ToastUtils.showAnalysisError();
                }catch (Exception e)
                {
                    ToastUtils.showWithPrefix(e.toString());
                }
            }
        });
        requestUtils.build();
    }


    /**
     * 格式化时间
     * @param date
     * @return
     */
    private String formatTime(Date date){
        // The pattern starts with a space and keeps only hours and minutes, so 14:05 on any day
        // becomes " 14:05". A new formatter is created on each call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(" HH:mm");
        return simpleDateFormat.format(date);
    }

    /**
     * 初始化Handler
     */
    private void initHandler(){
        // Created on the thread running onCreate, so messages sent from OkHttp callback threads
        // are handled there. The codes are 0 for logo uploaded, 1 for cover uploaded, 2 for
        // network failure or an unreadable reply, 3 for product accepted and 4 for product
        // refused. A price, stock or gift field that fails to parse in buildProduceEntity stops
        // the chain with a dialog saying so; any other exception in a step is only printed.
        handler = new Handler() {
            @Override
            public void handleMessage(@androidx.annotation.NonNull Message msg) {
                super.handleMessage(msg);
                try{
                    switch (msg.what){
                        case 0:
                            //Logo上传完成，上传封面图
                            if (pagePath!=null){
                                // resultEntity still holds the logo reply at this point, because
                                // the cover upload that replaces it starts only on the line after
                                // next.
                                produceEntity.setLogoImageName(resultEntity.getData());
                                File imageFile=new File(pagePath);
                                // The cover goes up with the PageImage style, so its reply comes
                                // back as message 1.
                                uploadImage(pagePath, imageFile, pageImageStyle);
                            }else {
                                ToastUtils.showWithPrefix("还未选择上传商品Logo或封面图片！");
                            }
                            break;
                        case 1:
                            //封面图上传完成，提交商品数据
                            if (produceEntity!=null){
                                // The cover reply is read before buildProduceEntity runs. If that
                                // method throws NumberFormatException, submitProduce is skipped
                                // and the catch below shows the price dialog instead.
                                produceEntity.setPageImageName(resultEntity.getData());
                                buildProduceEntity();
                                // The reply to the product post arrives as message 3 on
                                // acceptance, 4 on refusal, or 2 on failure.
                                submitProduce();
                            }
                            break;
                        case 3:
                            //显示成功对话框
                            new TDialogUtils(UpProduceActivity.this,"上传商品数据成功",
                                    "上传商品信息成功，请耐心等待上传商品审核","确定",true);
                            break;
                        case 2:
                            //提示网络错误
                            ToastUtils.showFetchError();
                            break;
                        case 4:
                            //显示服务器拒绝的原因
                            new TDialogUtils(UpProduceActivity.this,"上传商品数据失败",
                                    failMessage,"确定",true);
                            break;
                    }
                }catch (NumberFormatException e){
                    // Example: an empty stock field makes Integer.parseInt throw. After both
                    // images have uploaded, the product data is then not sent and this dialog
                    // appears.
                    new TDialogUtils(UpProduceActivity.this,"上传商品数据失败",
                            "请正确填写商品价格、库存和赠送金额","确定",true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 填充Spinner数据
     * @param shopTypeInfo
     */
    private void fillSpinners(ProduceShopTypeInfoEntity shopTypeInfo){
        //分别设置打印机和商品属性或者分类
        //判断商品类型
        Log.e("upProduce","类型"+shopTypeInfo.getData().getSupplyType());
        //餐饮类商品
        if (shopTypeInfo.getData().getSupplyType()==catererSupplyType){
            // Catering merchants get categories from getCatertTypes and properties from
            // getCatererPros. bindSpinnerListener reads ids from these same lists when the supply
            // type is 2.
            Log.e("upProduce","餐饮类");
            //取出分类类表
            for (int i=0;i<shopTypeInfo.getData().getCatertTypes().size();i++){
                categoryNames.add(shopTypeInfo.getData().getCatertTypes().get(i).getName());
            }
            ArrayAdapter categoryAdapter = new ArrayAdapter
                    (this, android.R.layout.simple_list_item_1, categoryNames);
            binding.upProduceInclude.classifySpinner.setAdapter(categoryAdapter);
            //取出属性列表
            for (int i=0;i<shopTypeInfo.getData().getCatererPros().size();i++){
                propertyNames.add(shopTypeInfo.getData().getCatererPros().get(i).getName());
            }
            ArrayAdapter propertyAdapter = new ArrayAdapter
                    (this, android.R.layout.simple_list_item_1, propertyNames);
            binding.upProduceInclude.produceStyleSpinner.setAdapter(propertyAdapter);
        }
        //线下商城类商品
        if (shopTypeInfo.getData().getSupplyType()==shopSupplyType){
            // Shop merchants use the shop lists. If the supply type matches neither code, these
            // two spinners get no adapter, so classifyId and styleId stay 0.
            Log.e("upProduce","线下商城类");
            //取出分类类表
            for (int i=0;i<shopTypeInfo.getData().getShopTypes().size();i++){
                categoryNames.add(shopTypeInfo.getData().getShopTypes().get(i).getName());
            }
            ArrayAdapter categoryAdapter = new ArrayAdapter
                    (this, android.R.layout.simple_list_item_1, categoryNames);
            binding.upProduceInclude.classifySpinner.setAdapter(categoryAdapter);
            //取出属性列表
            for (int i=0;i<shopTypeInfo.getData().getShopPros().size();i++){
                propertyNames.add(shopTypeInfo.getData().getShopPros().get(i).getName());
            }
            ArrayAdapter propertyAdapter = new ArrayAdapter
                    (this, android.R.layout.simple_list_item_1, propertyNames);
            binding.upProduceInclude.produceStyleSpinner.setAdapter(propertyAdapter);
        }
        //打印机列表
        for (int i=0;i<shopTypeInfo.getData().getPrintes().size();i++){
            // Printers are listed for every supply type and labelled with getTotal_name.
            printerNames.add(shopTypeInfo.getData().getPrintes().get(i).getTotal_name());
        }
        ArrayAdapter printerAdapter = new ArrayAdapter
                (this, android.R.layout.simple_list_item_1, printerNames);
        binding.upProduceInclude.printerSpinner.setAdapter(printerAdapter);
    }

    /**
     * 构建produceEntity对象
     */
    private void buildProduceEntity() throws Exception {
        //商品名称
        produceEntity.setProduceName(binding.upProduceInclude.produceName.getText().toString());
        //设置商品分类
        produceEntity.setClassifySpinner(classifyId);
        // Prices pass through parsePrice and stock through Integer.parseInt below, so an empty or
        // non-numeric field throws NumberFormatException and leaves the entity partly filled. The
        // gift amount is parsed only when full deduction is off, which matches the field being
        // hidden while it is on.
        Log.e("UpProduceActivity","分类id"+classifyId);
        produceEntity.setPrinterSpinner(printerId);
        Log.e("UpProduceActivity","打印机id"+printerId);
        produceEntity.setProduceStyleSpinner(styleId);
        Log.e("UpProduceActivity","属性id"+styleId);
        //设置商品原价
        produceEntity.setOriginalPrice(
                parsePrice(binding.upProduceInclude.originalPrice.getText().toString()));
        //设置商品现价
        produceEntity.setNowPrice(
                parsePrice(binding.upProduceInclude.nowPrice.getText().toString()));
        //设置商品进价
        produceEntity.setCostPrice(
                parsePrice(binding.upProduceInclude.costPrice.getText().toString()));
        //设置计量单位
        produceEntity.setNumberUnit(binding.upProduceInclude.numberUnit.getText().toString());
        //设置商品库存
        produceEntity.setStock(Integer.parseInt(binding.upProduceInclude.stock.getText().toString()));
        //设置标识
        produceEntity.setIdentification(binding.upProduceInclude.identification.getText().toString());
        //设置超值套餐
        produceEntity.setComboPrice(binding.upProduceInclude.comboPrice.getText().toString());
        //促销起始时间
        produceEntity.setStartTime(binding.upProduceInclude.startTime.getText().toString());
        // The start and end times are copied as the displayed text, including the leading space
        // that formatTime adds.
        produceEntity.setEndTime(binding.upProduceInclude.endTime.getText().toString());
        //设置联系人
        String linkName = binding.upProduceInclude.linkName.getText().toString();
        produceEntity.setLinkName(linkName);
        //联系方式
        produceEntity.setSetLink(binding.upProduceInclude.setLink.getText().toString());
        linkName.equals("");
        //设置商品详情
        produceEntity.setIs_dishes_detail(true);
        // The dishes-detail flag is set to true on every submission, whatever the supply type,
        // before the details text is copied.
        produceEntity.setDetails(binding.upProduceInclude.details.getText().toString());
        //设置全额抵扣
        produceEntity.setSupperAllDeduction(binding.upProduceInclude.supperAllDeduction.isChecked());
        //未选择全额抵扣时
       if (!binding.upProduceInclude.supperAllDeduction.isChecked()){
            //购买赠送
           produceEntity.setProduceGiveEntityList(DoubleUtils.formatTwoDecimals(
                   Double.parseDouble(binding.upProduceInclude.setReturn.getText().toString())));
       }
    }

    /**
     * Maps a selected position back to a server id by reading the same list fillSpinners used for
     * that spinner, chosen again by supply type. Example: with supply type 20, picking position 2
     * in the category spinner sets classifyId to getShopTypes().get(2).getId().
     */
    private void bindSpinnerListener(Spinner spinner,int spinnerType){
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //当前商户供应类型
                int currentmode = shopTypeInfo.getData().getSupplyType();
                switch (spinnerType){
                    case categoryOption:
                        if (currentmode==catererSupplyType){
                            classifyId=shopTypeInfo.getData().getCatertTypes().get(position).getId();
                        }else if (currentmode==shopSupplyType){
                            classifyId=shopTypeInfo.getData().getShopTypes().get(position).getId();
                        }
                        Log.e("上传商品","分类id"+classifyId);
                        break;
                    case propertyOption:
                        if (currentmode==catererSupplyType){
                            styleId=shopTypeInfo.getData().getCatererPros().get(position).getId();
                        }else if (currentmode==shopSupplyType){
                            styleId=shopTypeInfo.getData().getShopPros().get(position).getId();
                        }
                        Log.e("上传商品","属性id"+styleId);
                        break;
                    case printerOption:
                            // The printer id does not depend on the supply type, because the
                            // printer list is the same for both.
                            printerId=shopTypeInfo.getData().getPrintes().get(position).getId();
                            Log.e("上传商品","打印机id"+printerId);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 上传商品图片
     * @param imagePath
     * @param imageFile
     */
    private void uploadImage(String imagePath,File imageFile, String imageStyle){
        // Uses the shared client from THttpTool, whereas submitProduce builds a client of its own.
        String url = getString(R.string.web_upProduce);
        OkHttpClient okHttpClient = THttpTool.getOkhttpClient();
        RequestBody requestBody = RequestBody.create(MediaType.parse("Image/*"),imageFile);
        // The file part's filename is the full local path, while fileName carries only the last
        // path segment; for example, /sdcard/a/logo.jpg sends logo.jpg.
        RequestBody fileBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                //图片
                .addFormDataPart("file",imagePath,requestBody)
                //图片名称
                .addFormDataPart("fileName",imageFile.getName())
                //图片样式
                .addFormDataPart("ImageStyle",imageStyle)
                .build();
        Request request = new Request.Builder()
                //访问接口
                .url(url)
                .post(fileBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure at either upload stops the chain with message 2.
                Message message=new Message();
                message.what=2;
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //结果string
                String jsonString=response.body().string();
                //json数据
                Gson gson=new Gson();
                try {
                    //解析json数据
                    resultEntity=gson.fromJson(jsonString,new TypeToken<ProduceResultEntity>(){}.a());
                    // resultEntity is assigned before any message is sent, so the Handler reads
                    // this reply. A reply whose style is neither LogoImage nor PageImage sends no
                    // message and the chain stops there. A missing style throws
                    // NullPointerException, which the catch turns into message 2.
                    System.out.println("服务器图片路径"+resultEntity.getData());
                    //判断类型
                    if (resultEntity.getStyle().equals(logoImageStyle)){
                        //商品Logo上传完成
                        Message message = new Message();
                        message.what=0;
                        handler.sendMessage(message);
                    }else if (resultEntity.getStyle().equals(pageImageStyle)){
                        //商品封面图上传完成
                        Message message = new Message();
                        message.what=1;
                        handler.sendMessage(message);
                    }
                }catch (RuntimeException e){
                    //回复无法解析或缺少style，提示错误
                    Message message = new Message();
                    message.what=2;
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * 限定价格小数位数
     * @param original
     * @return
     */
    private double parsePrice(String original) throws Exception {
        // Rounds to two decimals by formatting and then parsing back. Example: "3.456" formats as
        // "3.46" and returns 3.46, and "7" becomes "7.00" and returns 7.0. An empty or non-numeric
        // string throws NumberFormatException to the caller.
        double price=Double.parseDouble(original);
        DecimalFormat decimalFormat=new DecimalFormat("##########0.00");
        return Double.parseDouble(decimalFormat.format(price));
    }

    /**
     * 上传商品
     */
    private void submitProduce(){
        if (dataValid){
            // Takes the URL through the application context and builds its own client with
            // 15-second connect, read and write timeouts.
            String url = MyApp.getAppContext().getString(R.string.web_upProduceData);
            //构建okhttpClient
            OkHttpClient httpClient=new OkHttpClient.Builder()
                    .connectTimeout(15000, TimeUnit.MILLISECONDS)
                    .readTimeout(15000,TimeUnit.MILLISECONDS)
                    .writeTimeout(15000,TimeUnit.MILLISECONDS)
                    .build();
            //获取商户名称和密码
            String userName = UserInfo.getUserId();
            // The user id and password are sent on every submission alongside the entity, which
            // fastjson serializes into the Data field.
            String userPass = UserInfo.getUserPass();
            //将实体对象序列化为json
            String data = JSON.toJSONString(produceEntity);
            //构造请求数据
            RequestBody requestBody=new FormBody.Builder()
                    .add("Data",data)
                    .add("UserName",userName)
                    .add("UserPass",userPass)
                    .build();
            //构造请求
            Request request=new Request.Builder().url(url).post(requestBody).build();
            //请求执行
            Call call = httpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Message failMessage=new Message();
                    failMessage.what=2;
                    handler.sendMessage(failMessage);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String resultJson = response.body().string();
                    Gson gson=new Gson();
                    try {
                        // Parsed into a local variable that shadows the field. The field is
                        // updated only after the success message has been sent.
                        ProduceResultEntity resultEntity = gson.fromJson(resultJson, ProduceResultEntity.class);
                        //上传成功
                        if (resultEntity.getCode().equals("888")){
                            Message sucMessage=new Message();
                            sucMessage.what=3;
                            handler.sendMessage(sucMessage);
                            UpProduceActivity.this.resultEntity=resultEntity;
                        }else {
                            //上传失败，显示服务器返回的原因
                            UpProduceActivity.this.failMessage=resultEntity.getData();
                            // failMessage is assigned from the reply's data before this message
                            // goes out, so the Handler's dialog shows the server's reason. Any
                            // code other than "888" is treated as a refusal.
                            Message refuseMessage=new Message();
                            refuseMessage.what=4;
                            handler.sendMessage(refuseMessage);
                        }
                    }catch (RuntimeException e){
                        //回复无法解析，提示错误
                        Message errorMessage=new Message();
                        errorMessage.what=2;
                        handler.sendMessage(errorMessage);
                    }
                }
            });
        }else {
                new TDialogUtils(this, "上传商品数据失败",
                        failMessage,
                        "确定", true);
            }
    }

    /**
     * 绑定商品属性列表
     */
    public void bindSpinners(){
        //商品大类
        bindSpinnerListener(binding.upProduceInclude.classifySpinner,categoryOption);
        //商品属性
        bindSpinnerListener(binding.upProduceInclude.produceStyleSpinner,propertyOption);
        //打印机
        bindSpinnerListener(binding.upProduceInclude.printerSpinner,printerOption);
    }

    @Override
    protected ActivityUpProduceBinding inflateBinding(LayoutInflater inflater) {
        // Supplies the view binding that every binding field access in this class relies on.
        return ActivityUpProduceBinding.inflate(inflater);
    }

    /**
     * Records that the pick is for the logo before the picker call, because onActivityResult only
     * receives the result and not which button started it. Logo picks are limited to images, while
     * choosePageImage passes MimeType.ofAll().
     */
    public void chooseLogoImage(View view) {
        imageTarget=logoImageType;
        Matisse.from(this)
                .choose(MimeType.ofImage(),false)
                .c(true)
                .f(1)
                .a(true)
                .captureStrategy(new CaptureStrategy(true,"com.xuexiang.templateproject"))
                .imageEngine(new GlideEngine()).d(21);
    }

    public void choosePageImage(View view) {
        imageTarget=pageImageType;
        Matisse.from(this)
                .choose(MimeType.ofAll())
                .c(true)
                .f(1)
                .a(true)
                .captureStrategy(new CaptureStrategy(true,"com.xuexiang.templateproject"))
                .imageEngine(new GlideEngine()).d(21);
    }

    /**
     * Marks the end field as the target before the time picker call, so onTimeSelect writes the
     * chosen time there.
     */
    public void endTime(View view) {
        timeTarget=1;
        timePicker.u();
    }

    /**
     * Lets a view close the screen by calling the Activity's own finish().
     */
    public void finish(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 21 with RESULT_OK is handled, the same number passed in both picker
        // calls. A cancelled pick leaves the previous path and preview unchanged.
        if (requestCode==21&&resultCode==RESULT_OK){
            //设置图片信息
            selectedUris = Matisse.f(data);
            // Only the first selected URI is used. It is turned into a file path, and the preview
            // is loaded from that file.
            String path = ProduceImageAdapter.getRealFilePath(this,selectedUris.get(0));
            if (imageTarget==logoImageType){
                logoPath=path;
                binding.logoImage.setImageURI(Uri.fromFile(new File(path)));
            }else{
                pagePath=path;
                binding.pageImage.setImageURI(Uri.fromFile(new File(path)));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Spinner listeners are bound before the shop info request goes out. The Handler is
        // created here, on the thread running onCreate, before submit can start any upload that
        // posts to it.
        super.onCreate(savedInstanceState);
        //绑定列表
        bindSpinners();
        //加载商品信息
        loadShopTypeInfo();
        //初始化Handler
        initHandler();
        //设置TimePicker
        timePicker=new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // timeTarget, set by startTime or endTime, chooses which field receives the time. The
            // type flags keep only the hour and minute columns, matching what formatTime prints.
            @Override
            public void onTimeSelect(Date date, View v) {
                //设置时间文本
                if (timeTarget == 0){
                    //开始时间
                    binding.upProduceInclude.startTime.setText(formatTime(date));
                }else {
                    //结束时间
                    binding.upProduceInclude.endTime.setText(formatTime(date));
                }
            }
        }).setType(new boolean[]{false,false,false,true,true,false}).setLabel(
                "年","月","日","时","分","秒").N(true).Q(0xFF444444)
                .O(16).P(null).M();
        //全额抵扣
        binding.upProduceInclude.supperAllDeduction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking full deduction hides the gift amount field. buildProduceEntity reads
                // that field only when the box is unchecked, so a hidden field is never parsed.
                if (isChecked){
                    binding.upProduceInclude.setReturn.setVisibility(View.GONE);
                }else {
                    binding.upProduceInclude.setReturn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void startTime(View view) {
        // Marks the start field as the target before the time picker call.
        timeTarget=0;
        timePicker.u();
    }

    /**
     * Starts the chain with the logo upload only when both images have been picked. The cover
     * upload follows from message 0, and each tap starts a new chain.
     */
    public void submit(View view) {
        try{
            //上传商品logo图片
            if (logoPath!=null&&pagePath!=null){
                File imageFile=new File(logoPath);
                uploadImage(logoPath,imageFile,logoImageStyle);
            }else {
                ToastUtils.showWithPrefix("还未选择上传商品Logo或封面图片！");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
