/*
 * Builds the grant-type panel for the diversion form and wires it into the fragment. The
 * constructor inflates the panel and assigns the fragment's input fields that buildEntity in the
 * other include reads. It fills the sector and unit spinners and links the three grant-type radio
 * buttons so that only the matching section is visible. For the physical-item option, it uploads
 * each picked image, adds the returned path to fragment.labels, and shows a local preview in the
 * first hidden slot of fragment.imageViews. Each slot opens on a click and is deleted on a long
 * press.
 */
package com.selsaria.project.fragment.other.include;

import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selsaria.project.R;
import com.selsaria.project.dialog.LongPressDeleteDialog;
import com.selsaria.project.dialog.listen.OnDeleteListener;
import com.selsaria.project.fragment.other.ImageDisplayFragment;
import com.selsaria.project.fragment.other.StartDiversionFragment;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.VibratorUtils;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.image.ImageUtils;
import com.selsaria.project.utils.image.UpFileUtils;
import com.selsaria.project.utils.image.listener.OnImageSelectListener;
import com.selsaria.project.utils.image.listener.OnUpFileListener;
import com.xuexiang.xui.utils.ResUtils;

import java.io.File;

public class StartDiversionRadioInclude {

    public StartDiversionFragment fragment;

    /**
     * Set false by a long press. Because onLongClick returns false, the click that follows the
     * release still fires. That click only resets this flag to true instead of opening the
     * preview.
     */
    public boolean imageClickEnabled = true;


    /**
     * Must run before buildEntity, because it assigns redAmountEdit, unitSpinner, matterEdit,
     * quantityEdit, discountEdit, consCondEdit and getCondEdit on the fragment.
     */
    public StartDiversionRadioInclude(StartDiversionFragment fragment) {
        this.fragment = fragment;
        initSectorSpinner();
        // Inflated without a parent; it is attached to staDivTypeLayout further down.
        View typeView = View.inflate(fragment.getActivity(), R.layout.layout_sta_div_type, null);
        LinearLayout redLayout = typeView.findViewById(R.id.sdtr_layout);
        fragment.redAmountEdit = redLayout.findViewById(R.id.sdtr_amount);
        LinearLayout matterLayout = typeView.findViewById(R.id.sdtm_layout);
        ImageView shopImage = matterLayout.findViewById(R.id.sdtmi_shop);
        // The six slots are kept in this order, and new previews fill the first slot whose
        // visibility is GONE.
        fragment.imageViews.add(typeView.findViewById(R.id.sdtmi_img1));
        fragment.imageViews.add(typeView.findViewById(R.id.sdtmi_img2));
        fragment.imageViews.add(typeView.findViewById(R.id.sdtmi_img3));
        fragment.imageViews.add(typeView.findViewById(R.id.sdtmi_img4));
        fragment.imageViews.add(typeView.findViewById(R.id.sdtmi_img5));
        fragment.imageViews.add(typeView.findViewById(R.id.sdtmi_img6));
        fragment.unitSpinner = matterLayout.findViewById(R.id.sdt_unit);
        String[] units = ResUtils.getStringArray(R.array.sta_div_units);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(fragment.getActivity(), android.R.layout.simple_list_item_1, units);
        fragment.unitSpinner.setAdapter(arrayAdapter);
        fragment.matterEdit = matterLayout.findViewById(R.id.sdt_matter);
        fragment.quantityEdit = matterLayout.findViewById(R.id.sdt_number);
        LinearLayout discountLayout = typeView.findViewById(R.id.sdtd_layout);
        fragment.discountEdit = typeView.findViewById(R.id.sdtd_radio);
        fragment.consCondEdit = typeView.findViewById(R.id.sdt_cons_cond);
        fragment.getCondEdit = typeView.findViewById(R.id.sdt_get_cond);
        ImageView consCond = typeView.findViewById(R.id.sdt_cons_ima);
        ImageView getCond = typeView.findViewById(R.id.sdt_get_ima);

        consCond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TDialogUtils(fragment.getActivity(), "使用条件\n到本店消费达到多少金额才可享受此活动的优惠");
            }
        });

        getCond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TDialogUtils(fragment.getActivity(), "领取条件\n消费者到广告发放商家消费多少金额以上可领取此优惠活动");

            }
        });

        shopImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cap of six counts paths in labels, which grow only when an upload callback
                // succeeds, not the preview slots already shown.
                if (fragment.labels.size() < 6) {
                    OnImageSelectListener selectListener = new OnImageSelectListener() {
                        @Override
                        public void onImageSelected(File file) {
                            super.onImageSelected(file);
                            // The upload result is added to labels in its callback and kept for this
                            // slot's delete. The preview below is set from the local file whatever
                            // the upload returns.
                            final String[] uploadedPath = new String[1];
                            new UpFileUtils(file.getPath(), new OnUpFileListener() {
                                @Override
                                public void onSuccess(String filePath) {
                                    super.onSuccess(filePath);
                                    if (StringUtils.isNotEmpty(filePath))
                                        fragment.labels.add(uploadedPath[0] = filePath);
                                }
                            });
                            // If no slot is GONE, the file is still uploaded but gets no preview.
                            for (int i = 0; i < fragment.imageViews.size(); i++) {
                                ImageView imageView = fragment.imageViews.get(i);
                                if (imageView.getVisibility() == View.GONE) {
                                    imageView.setImageURI(Uri.fromFile(file));
                                    imageView.setVisibility(View.VISIBLE);
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (imageClickEnabled) {
                                                // Opens the preview page with the local file path,
                                                // not the uploaded one.
                                                fragment.openPage(ImageDisplayFragment.class, "img", file.getPath());
                                            } else {
                                                imageClickEnabled = true;
                                            }
                                        }
                                    });
                                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            VibratorUtils.vibrate(fragment.getActivity(), 300L);
                                            LongPressDeleteDialog.showDeleteDialog(imageView, new OnDeleteListener() {

                                                @Override
                                                public void onDelete() {
                                                    super.onDelete();
                                                    // Hiding the slot makes it the first free one again
                                                    // for the next picked image.
                                                    imageView.setVisibility(View.GONE);
                                                    // Removes this slot's uploaded path from labels.
                                                    fragment.labels.remove(uploadedPath[0]);
                                                }
                                            });
                                            imageClickEnabled = false;
                                            return false;
                                        }
                                    });
                                    break;
                                }
                            }
                        }
                    };
                    new ImageUtils(fragment.getActivity(), selectListener);
                } else {
                    new TDialogUtils(fragment.getActivity(), "实物劵最多选择六张图片!");
                }
            }
        });
        // The red-packet section is shown directly because setChecked below runs before its
        // listener is registered, so that listener does not fire for this first check.
        fragment.getBinding().staDivTypeLayout.addView(typeView);
        showSection(redLayout, matterLayout, discountLayout);
        fragment.getBinding().staDivRed.setChecked(true);
        fragment.getBinding().staDivRed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only the newly checked button acts. Its showSection call hides the other two
                // sections, so unchecked events need no handling.
                if (isChecked) {
                    showSection(redLayout, matterLayout, discountLayout);
                }
            }
        });
        fragment.getBinding().staDivMatter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showSection(matterLayout, redLayout, discountLayout);
                }
            }
        });
        fragment.getBinding().staDivDiscount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showSection(discountLayout, matterLayout, redLayout);
                }
            }
        });
    }

    /**
     * Shows the first layout and hides the other two. Callers pass the selected section first.
     */
    private void showSection(LinearLayout select, LinearLayout first, LinearLayout second) {
        select.setVisibility(View.VISIBLE);
        first.setVisibility(View.GONE);
        second.setVisibility(View.GONE);
    }

    /**
     * 初始化行业选择框
     */
    private void initSectorSpinner() {
        // The order and text of these entries must match the labels that fillGrantIndustry
        // compares against, or the industry code stays unset.
        String[] sectors = ResUtils.getStringArray(R.array.sta_div_sector);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(fragment.getActivity(), android.R.layout.simple_list_item_1, sectors);
        fragment.getBinding().staDivSector.setAdapter(arrayAdapter);
    }


}
