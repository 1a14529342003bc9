/*
 * Validates the diversion form on the fragment and turns it into a ShopActivityEntity. buildEntity
 * reads the fields in a fixed order (name, cost, people count, grant type, regions, industry, end
 * date, introduction, media) and fills the entity as it goes. The first rule that fails shows a
 * dialog and makes it return null. Any exception, such as unparseable number text, is caught and
 * also gives null, but with no dialog. It depends on the fragment fields that
 * StartDiversionRadioInclude assigns, so that class must be built first.
 */
package com.selsaria.project.fragment.other.include;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.selsaria.project.fragment.other.StartDiversionFragment;
import com.selsaria.project.fragment.other.entity.ShopActivityEntity;
import com.selsaria.project.utils.DateUtils;
import com.selsaria.project.utils.DoubleUtils;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.dialog.TDialogUtils;

import java.text.ParseException;

public class StartDiversionGetActivityInclude {

    private StartDiversionFragment fragment;

    /**
     * Put in front of most dialog messages so the user sees which action failed.
     */
    private final String errorPrefix = "添加活动失败\n";

    public StartDiversionGetActivityInclude(StartDiversionFragment fragment) {
        this.fragment = fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public ShopActivityEntity buildEntity() {
        try {
            // Without diversionEntity, validateRegions could not read the account's total
            // recharge.
            if (fragment.diversionEntity == null) {
                new TDialogUtils(fragment.getActivity(), errorPrefix + "用户数据获取失败!");
                return null;
            }
            ShopActivityEntity activityEntity = new ShopActivityEntity();
            //活动名称
            String name = fragment.getBinding().staDivName.getText().toString();
            // Accepts names of 1 to 19 characters; a name of exactly 20 characters is rejected.
            if (!StringUtils.isNotEmpty(name) || name.length() >= 20) {
                new TDialogUtils(fragment.getActivity(), errorPrefix + "请输入活动名称或活动名称过长!");
                return null;
            }
            activityEntity.setActivityName(name);
            // Non-numeric amount text throws here and is handled by the outer catch, which returns
            // null without a dialog.
            int cost = Integer.parseInt(fragment.getBinding().staDivAmount.getText().toString());
            if (cost < fragment.shopConfig.getCost()) {
                new TDialogUtils(fragment.getActivity(), errorPrefix + "广告费用不能低于成本价" + fragment.shopConfig.getCost() + "元!");
                return null;
            }
            // Strips the label's fixed prefix and suffix before parsing, so "预估曝光500人" becomes
            // 500.
            activityEntity.setWriteAmount(Integer.parseInt(fragment.getBinding().staDivExpOfPeo.getText().toString().replace("预估曝光", "").replace("人", "")));
            // The budget is the people count times the configured unit cost: 10 people at cost 2
            // gives 20.
            activityEntity.setDistributionAmount(Integer.parseInt(fragment.getBinding().staDivNumOfPeo.getText().toString()) * fragment.shopConfig.getCost());
            activityEntity.setRemainingAmount(Integer.parseInt(fragment.getBinding().staDivNumOfPeo.getText().toString()));
            activityEntity.setIsValid(1);
            activityEntity.setIsDisplay(1);
            activityEntity.setSwitch(0);
            // Each check below shows its own dialog before returning false, except fillGrantType
            // when no grant option is checked at all.
            if (!fillGrantType(activityEntity)) return null;
            if (!validateRegions(activityEntity)) return null;
            // Cannot fail; an unrecognised sector leaves grantIndustry unset.
            fillGrantIndustry(activityEntity);
            // A date that DateUtils cannot parse throws ParseException, which is caught below as a
            // null result.
            if (!checkActivityTime(activityEntity)) return null;
            String content = fragment.getBinding().staDivActExplain.getText().toString();
            // The limit is inclusive: 150 characters pass and 151 fail.
            if (content.length() > 150) {
                new TDialogUtils(fragment.getActivity(), "活动说明文字长度不能超过150!");
                return null;
            }
            activityEntity.setIntroduction(content);
            activityEntity.setShopPropagandaImg(fragment.adtMapsInclude.joinImagePaths());
            activityEntity.setShopPropagandaVideo(fragment.adtMapsInclude.getVideoPath());
            activityEntity.setShopType(StartDiversionSetTypeInclude.getSelectedIds());
            return activityEntity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Fills the coupon fields for the checked grant option and returns true at the first checked
     * option whose inputs are complete. Options are tried in the order red packet (type 1),
     * physical item (type 2), discount (type 3). A checked option with missing input shows a
     * dialog and falls through to the next option. The method returns false if no option succeeds.
     */
    private boolean fillGrantType(ShopActivityEntity entity) {
        // Both thresholds are optional: empty text is skipped, while non-numeric text throws up to
        // buildEntity's catch.
        if (fragment.consCondEdit.getText().toString().length() > 0)
            entity.setConditions(DoubleUtils.round2(Double.parseDouble(fragment.consCondEdit.getText().toString())));
        if (fragment.getCondEdit.getText().toString().length() > 0)
            entity.setMinConsumption(DoubleUtils.round2(Double.parseDouble(fragment.getCondEdit.getText().toString())));
        if (fragment.getBinding().staDivRed.isChecked()) {
            if (StringUtils.isNotEmpty(fragment.redAmountEdit.getText().toString())) {
                entity.setDeduction(DoubleUtils.round2(Double.parseDouble(fragment.redAmountEdit.getText().toString())));
                entity.setType(1);
                return true;
            } else
                new TDialogUtils(fragment.getActivity(), "请输入发放类型红包金额");

        }
        if (fragment.getBinding().staDivMatter.isChecked()) {
            String articleIntroduction = fragment.matterEdit.getText().toString();
            String quantity = fragment.quantityEdit.getText().toString();
            String unit = fragment.unitSpinner.getSelectedItem().toString();
            if (fragment.labels.size() > 0 && StringUtils.isNotEmpty(articleIntroduction) && StringUtils.isNotEmpty(quantity) && StringUtils.isNotEmpty(unit)) {
                String images = "";
                // Each uploaded path is followed by a comma, so paths "a" and "b" give "a,b," with
                // a trailing comma.
                for (String s : fragment.labels) {
                    images += s + ",";
                }
                entity.setCouponImg(images);
                entity.setArticleIntroduction(articleIntroduction);
                // Quantity text and the spinner unit are joined with no separator.
                entity.setQuantity(quantity + unit);
                entity.setType(2);
                return true;
            } else
                new TDialogUtils(fragment.getActivity(), "请选择发放类型实物图片或完整输入实物详细信息!");
        }
        if (fragment.getBinding().staDivDiscount.isChecked()) {
            if (StringUtils.isNotEmpty(fragment.discountEdit.getText().toString())) {
                entity.setDiscount(DoubleUtils.round2(Double.parseDouble(fragment.discountEdit.getText().toString())));
                entity.setType(3);
                return true;
            } else
                new TDialogUtils(fragment.getActivity(), "请输入发放类型折扣劵折扣比率");
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean checkActivityTime(ShopActivityEntity entity) throws ParseException {
        String startTime = fragment.getBinding().staDivStaDate.getText().toString();
        String endTime = fragment.getBinding().staDivEndDate.getText().toString();
        if (StringUtils.isNotEmpty(endTime) && !endTime.equals("选择时间")) {
            if (DateUtils.daysBetween(startTime, endTime) >= 0) {
                // Stores the end of the chosen day, so the activity stays open until 23:59:59 on
                // that date.
                entity.setActivityTime(endTime + " 23:59:59");
            } else {
                new TDialogUtils(fragment.getActivity(), errorPrefix + "选择的时间不能小于当前时间!");
                return false;
            }
        } else {
            new TDialogUtils(fragment.getActivity(), errorPrefix + "请选择活动结束时间!");
            return false;
        }
        return true;
    }

    /**
     * Maps the selected sector label to its grant industry code, with "全部行业" meaning -1. Any label
     * not listed here leaves the field untouched.
     */
    private void fillGrantIndustry(ShopActivityEntity entity) {
        String sector = fragment.getBinding().staDivSector.getSelectedItem().toString();
        if (sector.equals("美食")) {
            entity.setGrantIndustry("2");
        } else if (sector.equals("线下商城")) {
            entity.setGrantIndustry("20");
        } else if (sector.equals("酒店")) {
            entity.setGrantIndustry("60");
        } else if (sector.equals("KTV")) {
            entity.setGrantIndustry("30");
        } else if (sector.equals("全部行业")) {
            entity.setGrantIndustry("-1");
        }

    }


    /**
     * Checks the account's total recharge against one threshold per region tier and records each
     * visible region's text. The tiers are district (area), city, province, and a national
     * fallback.
     */
    private boolean validateRegions(ShopActivityEntity activityEntity) {
        // Stays true while no narrower tier has settled the check. Once it is false, later visible
        // tiers still store their text but skip their own threshold test.
        boolean progress = true;
        // The cast truncates, so a total of 99.9 compares as 99.
        int rechargeLevels = (int) fragment.diversionEntity.getShopAccount().getTotalRecharge();
        if (fragment.getBinding().staDivArea.getVisibility() == View.VISIBLE) {
            // Only a positive ladderA with recharge at or below it clears progress here. Otherwise
            // the city or province tier (or the national check) decides.
            if (fragment.shopConfig.getLadderA() > 0 && (rechargeLevels) <= fragment.shopConfig.getLadderA()) {
                progress = false;
            } else {
                progress = true;
            }
            activityEntity.setAdd_c(fragment.getBinding().staDivArea.getText().toString());
        }
        if (fragment.getBinding().staDivCity.getVisibility() == View.VISIBLE) {
            if (progress) {
                // Example: ladderA 100, recharge 300, with only the city visible. Since 300 > 100,
                // progress turns false and the national check is skipped.
                if ((rechargeLevels) > fragment.shopConfig.getLadderA()) {
                    progress = false;
                } else {
                    if ((rechargeLevels) <= fragment.shopConfig.getLadderA()) {
                        new TDialogUtils(fragment.getActivity(), errorPrefix + "发放市级区域累计充值活动金额不能低于" + fragment.shopConfig.getLadderA() + "元");
                        return false;
                    }
                }
            }
            activityEntity.setAdd_b(fragment.getBinding().staDivCity.getText().toString());
        }
        if (fragment.getBinding().staDivProvince.getVisibility() == View.VISIBLE) {
            if (progress) {
                if ((rechargeLevels) > fragment.shopConfig.getLadderB()) {
                    progress = false;
                } else {
                    if ((rechargeLevels) <= fragment.shopConfig.getLadderB()) {
                        new TDialogUtils(fragment.getActivity(), errorPrefix + "发放省级区域累计充值活动金额不能低于" + fragment.shopConfig.getLadderB() + "元");
                        return false;
                    }
                }
            }
            activityEntity.setAdd_a(fragment.getBinding().staDivProvince.getText().toString());
        }
        // Reached with progress still true when no tier above settled it, for example when no
        // region view is visible. The recharge must then exceed ladderC, and grantRegion is set to
        // -1.
        if (progress) {
            if ((rechargeLevels) <= fragment.shopConfig.getLadderC()) {
                new TDialogUtils(fragment.getActivity(), errorPrefix + "发放全国区域累计充值活动金额不能低于" + fragment.shopConfig.getLadderC() + "元");
                return false;
            } else {
                activityEntity.setGrantRegion(-1);
            }
        }

        return true;
    }
}
