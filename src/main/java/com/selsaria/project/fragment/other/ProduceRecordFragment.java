/*
 * Shows the signed-in user's product records as inflated rows in one vertical container. It loads
 * them page by page and appends each page below the earlier ones on load-more. A search posts a
 * shop name to a separate endpoint and appends the matching rows, followed by a prompt row that
 * removes them when tapped. Each row has delete, edit, listing-toggle and sync controls, which all
 * go through submitRequest. That method picks how to read the reply by comparing the request URL
 * against string resources, and then updates only the clicked row. The page field is shared by the
 * listing, reset and search paths.
 */
package com.selsaria.project.fragment.other;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.TDMResource;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.other.entity.ProduceRecordEntity;
import com.selsaria.project.fragment.other.entity.ProduceRecordSyncData;
import com.selsaria.project.fragment.other.entity.PutProduceEntity;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.dialog.TDialogSelect;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.utils.view.ViewActivity;
import com.xuexiang.templateproject.databinding.FragmentPutProduceRecordBinding;
import com.xuexiang.xpage.annotation.Page;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

@Page(name = "我的商品")
public class ProduceRecordFragment extends BaseFragment<FragmentPutProduceRecordBinding> {
    /**
     * Captured in initViews and used as the owner of the delete confirmation dialogs built inside
     * row listeners.
     */
    private Activity activity;
    /**
     * Next page number sent by loadProduceRecords. It is advanced only after a listing page is
     * parsed with code "888", and set back to 1 by the reset button and after a search result.
     */
    private int page = 1;
    /**
     * Shows the field only when the value is strictly positive, so 0 or a negative price leaves
     * the view as the row layout defines it. For example, 12.5 with label L gives "L: 12.5".
     */
    private void bindDoubleField(TextView textView, String label, double value) {
        if (value > 0) {
            textView.setText(label + ": " + value);
            textView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Unlike the double and string variants, this always shows the field, including a value of 0.
     */
    private void bindIntField(TextView textView, String label, int value) {
        textView.setText(label + ": " + value);
        textView.setVisibility(View.VISIBLE);
    }
    /**
     * Empty or missing strings leave the view untouched, so the layout's default visibility
     * decides what is seen.
     */
    private void bindStringField(TextView textView, String label, String value) {
        if (StringUtils.isNotEmpty(value)) {
            textView.setText(label + ": " + value);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews() {
        binding.reSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows are cleared before page is reset so the reloaded first page replaces the
                // list instead of being appended below the old rows.
                binding.recordLayout.removeAllViews();
                page = 1;
                loadProduceRecords();
            }
        });
        activity = getActivity();
        // The first page is requested as soon as the listeners above are set, using page 1.
        loadProduceRecords();
        binding.refresh.d(false);
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shopName = binding.searchText.getText().toString();
                // Blank search text does nothing at all: no request is sent and the current rows
                // stay.
                if (StringUtils.isNotEmpty(shopName)) {
                    // Existing rows are removed first, so the search results are the only rows
                    // until they are dismissed or more pages load.
                    binding.recordLayout.removeAllViews();
                    FormBody formBody = THttpTool.getFormBodyBuilder()
                            .add("phone", UserInfo.getUserId())
                            .add("shopName", shopName)
                            .build();
                    String url = getString(R.string.web_LickShopName);
                    fetchRecords(formBody, url);
                }
            }
        });
        // Load-more reuses loadProduceRecords, which reads the current page field, so each pull
        // requests the page after the last one that succeeded.
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadProduceRecords();
            }
        });
    }
    /**
     * Builds the listing request from the stored user id, password and current page, then hands it
     * to fetchRecords.
     */
    private void loadProduceRecords() {
        Context context = MyApp.getAppContext();
        String url = context.getString(R.string.web_phoneGet);
        FormBody formBody = THttpTool.getFormBodyBuilder()
                .add("phone", UserInfo.getUserId())
                .add("pass", UserInfo.getUserPass())
                .add("page", page + "")
                .build();
        fetchRecords(formBody, url);
    }
    /**
     * Shared by listing and search. The success handler tells them apart only by comparing url
     * with the search resource string, so any other URL is treated as a listing page.
     */
    private void fetchRecords(RequestBody formBody, String url) {
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(url);
        httpUtils.setFormBody(formBody);
        httpUtils.setLoading(getActivity());
        httpUtils.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException exception) {
                super.fail(call, exception);
                ToastUtils.showFetchError();
                binding.refresh.p(false);
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void success(Call call, Response response, String s) {
                super.success(call, response, s);
                try {
                    Log.e("单品列表数据", s);
                    ProduceRecordEntity producedata = JSON.parseObject(s, ProduceRecordEntity.class);
                    // The code is compared as the literal string "888". Any other code leaves the
                    // rows unchanged and does not advance page.
                    if (producedata.getCode().equals("888")) {
                        // In the search branch the rows are added first and the prompt row last,
                        // so the prompt sits directly below the results it controls.
                        if (url.equals(getString(R.string.web_LickShopName))) {
                            final List<LinearLayout> records = addRecordViews(producedata.getData());
                            final View searchPromptView = View.inflate(getActivity(), R.layout.include_produce_record_search, null);
                            TextView searchPrompt = searchPromptView.findViewById(R.id.SearchPrompt);
                            searchPrompt.setText("以上为查询'" + binding.searchText.getText().toString() + "'的结果,点击不显示以上数据!");
                            binding.recordLayout.addView(searchPromptView);
                            // Removes exactly the views returned for this search plus the prompt
                            // itself, leaving rows added by other loads in place.
                            searchPrompt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    for (LinearLayout layout : records) {
                                        binding.recordLayout.removeView(layout);
                                    }
                                    binding.recordLayout.removeView(searchPromptView);
                                }
                            });
                            // After a search the next load-more starts again from page 1 rather
                            // than continuing the earlier listing.
                            page = 1;
                        } else {
                            binding.refresh.p(true);
                            addRecordViews(producedata.getData());
                            // Advanced only here, so a failed or rejected page is requested again
                            // with the same number on the next load-more.
                            page++;
                        }
                    } else {
                        binding.refresh.p(false);
                    }
                } catch (NullPointerException e) {
                    binding.refresh.p(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                    binding.refresh.p(false);
                }
            }
        });
        httpUtils.build();
    }
    /**
     * Inflates one row per entity, appends each to recordLayout in list order and returns the same
     * rows so a caller can remove them later. If an entity throws midway, the rows already added
     * stay on screen and are returned. A null list returns an empty list.
     */
    private List<LinearLayout> addRecordViews(final List<PutProduceEntity> entities) {
        List<LinearLayout> recordLayouts = new ArrayList<>();
        try {
            int i = 0;
            while (entities.size() > i) {
                // Every text field starts with the layout's visibility, and the bind helpers below
                // only ever make a field visible.
                final LinearLayout layout = (LinearLayout) View.inflate(MyApp.getAppContext(), R.layout.item_put_produce_record, null);
                //编号
                TextView code = layout.findViewById(R.id.code);
                bindStringField(code, "商品编号", entities.get(i).getBarCode());
                //商品名称
                TextView name = layout.findViewById(R.id.name);
                bindStringField(name, "商品名称", entities.get(i).getGoodsName());
                //商品售价
                TextView sellPrice = layout.findViewById(R.id.sellPrice);
                bindDoubleField(sellPrice, "商品售价", entities.get(i).getPrice());
                //商品备注
                TextView remake = layout.findViewById(R.id.remake);
                bindStringField(remake, "商品备注", entities.get(i).getRemark());
                //商品原价
                TextView costPrice = layout.findViewById(R.id.costPrice);
                bindDoubleField(costPrice, "商品原价", entities.get(i).getPriceCost());
                //商品单位
                TextView unit = layout.findViewById(R.id.unit);
                bindStringField(unit, "商品单位", entities.get(i).getGoodsUnit());
                //商品规格
                TextView standard = layout.findViewById(R.id.standard);
                bindStringField(standard, "商品规格", entities.get(i).getGoodsStandard());
                //商品库存
                TextView store = layout.findViewById(R.id.store);
                bindIntField(store, "商品库存", entities.get(i).getQuantity());
                //是否扣减
                TextView deductRedPack = layout.findViewById(R.id.deductRedPack);
                TextView giveRedPack = layout.findViewById(R.id.giveRedPack);
                // The deduction and bonus percentages are shown only when isDeduct is exactly 1.
                // Any other value leaves both views as the layout defines them.
                if (entities.get(i).getIsDeduct() == 1) {
                    bindDoubleField(deductRedPack, "红包抵扣%", entities.get(i).getDeductRedPack());
                    bindDoubleField(giveRedPack, "赠送红包%", entities.get(i).getGiveRedPack());
                }
                //是否活动期限
                TextView startDate = layout.findViewById(R.id.startDate);
                TextView endDate = layout.findViewById(R.id.endDate);
                // The activity dates are shown only when isDate is exactly 1.
                if (entities.get(i).getIsDate() == 1) {
                    bindStringField(startDate, "活动开始时间", entities.get(i).getDateStart());
                    bindStringField(endDate, "活动结束时间", entities.get(i).getDateEnd());
                }
                //商品介绍
                TextView introduction = layout.findViewById(R.id.introduction);
                bindStringField(introduction, "商品介绍", entities.get(i).getIntroduction());
                //商品图片
                ImageView image = layout.findViewById(R.id.image);
                if (StringUtils.isNotEmpty(entities.get(i).getGoodsImg())) {
                    Glide.with(MyApp.getAppContext()).load(entities.get(i).getGoodsImg()).into(image);
                    image.setVisibility(View.VISIBLE);
                }
                Button delete = layout.findViewById(R.id.delete);

                // The loop index is copied into a final local so each listener looks up its own
                // entity from the list at click time.
                final int position = i;
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final PutProduceEntity entity = entities.get(position);
                        final View row = layout;
                        // Nothing is sent until the primary button of the confirmation dialog is
                        // pressed. The request carries only the entity's redPackGoodsId.
                        new TDialogUtils(activity, "确定删除" + entity.getBarCode() + "条形码商品吗", "确定", "取消", new TDialogSelect() {
                            @Override
                            public void onPrimary() {
                                super.onPrimary();
                                FormBody formBody = THttpTool.getFormBodyBuilder()
                                        .add("id", entity.getRedPackGoodsId() + "")
                                        .build();
                                String url = MyApp.getAppContext().getString(R.string.web_deleteScanShop);
                                submitRequest(formBody, url, row, entity);

                            }
                        });

                    }
                });

                ViewActivity
                        .applyTouchFeedback(layout.findViewById(R.id.write))
                        .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PutProduceEntity producePage = entities.get(position);
                        // The clicked entity is stored through TDMResource before
                        // PutProduceFragment is opened.
                        TDMResource.setPendingProduce(producePage);
                        openPage(PutProduceFragment.class);
                    }
                });


                Button dropORput = layout.findViewById(R.id.dropORput);
                // Rows with isValid 0 start with the enabled background and the alternate label.
                // Other rows keep the button as the layout defines it.
                if (entities.get(i).isValid() == 0) {
                    dropORput.setBackgroundResource(R.drawable.background_button_enable);
                    dropORput.setText("下架");
                }

                final int rowIndex = i;

                ViewActivity.applyTouchFeedback(dropORput).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final PutProduceEntity entity = entities.get(rowIndex);
                        final View row = layout;
                        // Sends the opposite of the current flag: 1 becomes 0, and any other value
                        // becomes 1.
                        int isValid = 1;
                        if (entity.isValid() == 1) {
                            isValid = 0;
                        }
                        FormBody formBody = THttpTool.getFormBodyBuilder()
                                .add("id", entity.getRedPackGoodsId() + "")
                                .add("isValid", isValid + "")
                                .build();
                        String url = getString(R.string.web_ScanDropORput);
                        submitRequest(formBody, url, row, entity);

                    }
                });

                //同步


                ViewActivity
                        .applyTouchFeedback(layout.findViewById(R.id.sync))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final PutProduceEntity entity = entities.get(rowIndex);
                                final View view = layout;
                                FormBody formBody = THttpTool.getFormBodyBuilder()
                                        .add("RedPackGoodsId", entity.getRedPackGoodsId() + "")
                                        .build();
                                // This URL is the one submitRequest treats specially with
                                // isDomainName(false) and parses as JSON.
                                String url = MyApp.getAppContext().getString(R.string.web_Food_Review);
                                submitRequest(formBody, url, view, entity);
                            }
                        });


                //添加进列表中
                recordLayouts.add(layout);
                // The row is attached immediately, so rows appear in entity order below whatever
                // recordLayout already holds.
                binding.recordLayout.addView(layout);
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recordLayouts;
    }
    /**
     * Sends a row action and chooses how to handle the reply by matching url against the toggle,
     * sync and delete resource strings. Only the passed row and entity are updated.
     */
    private void submitRequest(RequestBody formBody, String url, final View row, final PutProduceEntity entity) {
        THttpUtils httpUtils = new THttpUtils();
        // Only the sync URL sets isDomainName to false. Every other action sets it to true.
        if (url.equals(getString(R.string.web_Food_Review))) {
            httpUtils.isDomainName(false);
        } else {
            httpUtils.isDomainName(true);
        }
        httpUtils.setUrl(url);
        httpUtils.isWebErr(true);
        httpUtils.setLoading(getActivity());
        httpUtils.setFormBody(formBody);
        httpUtils.result(new THttpResult() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void success(Call call, Response response, String s) {
                super.success(call, response, s);
                Log.e("申请审核", s);
                try {
                    // The toggle reply is compared as a raw body against "888", not parsed as
                    // JSON. Any other body leaves the row and entity unchanged.
                    if (url.equals(getString(R.string.web_ScanDropORput))) {
                        if (s.equals("888")){
                            // The entity is flipped so a later click on the same row sends the
                            // opposite value again. For example, 1 becomes 0 here, and the next
                            // click sends 1.
                            entity.setIsValid(entity.isValid() == 1 ? 0 : 1);//修改数据
                            Button button = row.findViewById(R.id.dropORput);
                            // The label is switched from the button's current text rather than
                            // from the entity flag.
                            if(button.getText().toString().equals("上架")){
                                button.setText("下架");
                                button.setBackgroundResource(R.drawable.background_button_enable);
                            }else {
                                button.setText("上架");
                                button.setBackgroundResource(R.drawable.background_button);
                            }
                        }
                    } else if (url.equals(getString(R.string.web_Food_Review))) {
                        // The sync reply is JSON with a numeric code. Code 1 shows a fixed success
                        // dialog, and any other code shows the server's msg.
                        ProduceRecordSyncData data = JSON.parseObject(s, ProduceRecordSyncData.class);
                        if (data.getCode() == 1) {
                            new TDialogUtils(getActivity(), "同步商城商品成功");
                        } else {
                            new TDialogUtils(getActivity(), data.getMsg());
                        }
                    } else if (url.equals(getString(R.string.web_deleteScanShop))) {
                        // "888" removes only this row. "999" shows a dialog saying stock must be
                        // cleared first. Any other body is ignored.
                        if (s.equals("888")) {
                            binding.recordLayout.removeView(row);
                            ToastUtils.showWithPrefix("移除商品成功");

                        } else if (s.equals("999")) {
                            new TDialogUtils(getActivity(), "删除失败", "商品库存清空,才能继续进行删除处理", "确定", false);
                        }
                    }
                } catch (NullPointerException e) { } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
            }
        });
        httpUtils.build();
    }
    @NonNull
    @Override
    protected FragmentPutProduceRecordBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToParent false, so the binding's root is not added to container
        // here.
        return FragmentPutProduceRecordBinding.inflate(inflater, container, false);
    }
}
