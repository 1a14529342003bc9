/*
 * Cascading province, city and area picker backed by a remote area list. onCreate requests the
 * children of root code "1". success() fills the list with one row per area, each with its own
 * OnClick. A tap fills the first empty label among province, city and area. It then either loads
 * that area's children or reports the labels through the listener, depending on stopLevel. The
 * three labels carry the selection state: which one is empty decides what the next tap means.
 */
package com.selsaria.project.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.selsaria.project.R;
import com.selsaria.project.dao.TService;
import com.selsaria.project.dialog.listen.BankAreaSelectResult;
import com.selsaria.project.fragment.other.entity.BankArea;
import com.selsaria.project.fragment.other.entity.BankAreaData;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.annotate.HttpSuccess;
import com.selsaria.project.utils.view.ViewActivity;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.Response;

class HandlerDialog extends Dialog {
    LinearLayout areaList;
    /**
     * Only the row-building loop uses this field. Each OnClick copies its value when created, so
     * the field's later value has no effect on the clicks.
     */
    int currentIndex;
    TextView provinceView;
    TextView cityView;
    TextView areaView;
    /**
     * These keep the chosen BankArea objects. The listener receives only the label texts.
     */
    BankArea province;
    BankArea city;
    BankArea area;
    ImageView closeView;
    /**
     * How many levels to pick before reporting. See BankAreaSelectDialog.setStopLevel.
     */
    int stopLevel = 3;
    BankAreaSelectResult listener;

    public HandlerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void loadAreas(String parentCode){
        FormBody body = THttpTool.getFormBodyBuilder().add("parentCode", parentCode).build();
        // This dialog is passed as the handler object. Its success method below is annotated with
        // the same URL resource as this request.
        TService.request(getContext().getString(R.string.web_getBankArea), body, this);
    }

    @HttpSuccess(resUrl = R.string.web_getBankArea)
    public void success(Response response, String strResult){
        try{
            // An empty or null body shows a toast and leaves the list as it is.
            if(strResult == null || strResult.equals("")){
                ToastUtils.show("获取区域信息失败!");
                return;
            }
            BankAreaData data = JSON.parseObject(strResult, BankAreaData.class);
            // Rows are built only for code 1 with a non-null list. Other codes leave the list
            // empty without a message.
            if( data != null && data.getCode() == 1 && data.getData() != null){
                List<BankArea> areas = data.getData();
                // Rows are appended, not replaced. Callers clear areaList first, as loadChildAreas
                // and callBack do.
                for(currentIndex = 0; currentIndex < areas.size(); currentIndex ++){
                    View v = LayoutInflater.from(getContext()).inflate(R.layout.item_bankarea_view, null);
                    TextView areaView = v.findViewById(R.id.areaView);
                    areaView.setText(areas.get(currentIndex).getAreaName());
                    ViewActivity.applyTouchFeedback(v).setOnClickListener(new OnClick(currentIndex, areas));
                    areaList.addView(v);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showAnalysisError();
        }
    }


    public void loadChildAreas(BankArea area){
        // Clearing before the request keeps the parent level's rows from staying under the
        // children.
        areaList.removeAllViews();
        loadAreas(area.getAreaCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置自定义布局
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_bankarea, null);
        setContentView(view);

        provinceView = findViewById(R.id.province);
        cityView = findViewById(R.id.city);
        areaView = findViewById(R.id.area);
        closeView = findViewById(R.id.close);
        areaList = findViewById(R.id.areaList);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Sets bottom gravity with a zero y offset so the sheet sits flush at the bottom edge.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = 0;
        window.setAttributes(lp);
        // onCreate runs once per dialog instance. Later resets reload provinces through callBack.
        loadAreas("1");
    }

    /**
     * Each row gets its own listener holding its index and the list it came from. A tap therefore
     * always picks from the level that row was built for.
     */
    class OnClick implements View.OnClickListener{
        int index;
        List<BankArea> areas;
        public OnClick(int index, List<BankArea> areas){
            this.index = index;
            this.areas = areas;
        }
        /**
         * Reports all three labels as text; at stopLevel 1 or 2 the later ones are still empty.
         * Then clears them and reloads the provinces, so a picker shown again starts over.
         */
        private void callBack(){
            if(listener != null){
                listener.onAreaSelected(provinceView.getText().toString(), cityView.getText().toString(), areaView.getText().toString());
            }
            provinceView.setText("");
            cityView.setText("");
            areaView.setText("");
            areaList.removeAllViews();
            loadAreas("1");
            dismiss();
        }
        @Override
        public void onClick(View v) {
            try{
                String province = provinceView.getText().toString();
                String city = cityView.getText().toString();
                // An empty province label means this tap is a province pick. Example with
                // stopLevel 2: the first tap sets the province and loads its cities, the second
                // sets the city and reports (province, city, "").
                if(province == null || province.equals("")){
                    HandlerDialog.this.province = areas.get(index);
                    provinceView.setText(areas.get(index).getAreaName());
                    // At level 1 the city and area labels are still empty when reported.
                    if(stopLevel == 1){
                        callBack();
                        return;
                    }
                    loadChildAreas(HandlerDialog.this.province);
                    return;
                }
                // Reached only once a province is set, so this tap picks the city.
                if(city == null || city.equals("")){
                    HandlerDialog.this.city = areas.get(index);
                    cityView.setText(areas.get(index).getAreaName());
                    if(stopLevel == 2){
                        callBack();
                        return;
                    }
                    loadChildAreas(HandlerDialog.this.city);
                    return;
                }
                // Both labels are set, so this tap is the area. It always ends the pick, whatever
                // stopLevel is.
                area = areas.get(index);
                areaView.setText(areas.get(index).getAreaName());
                callBack();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
