/*
 * Sorts items into new, returning and old by how many times each one appears in a record list. It
 * then writes each group's count, share and bar width into three sets of TextViews. Callers set
 * items, records and all nine views through the setters before calling refresh. refresh tallies
 * visits, resets the bars and then fills the three groups in turn. Shares use items.size() as the
 * denominator, so an item that appears twice in items is counted twice.
 */
package com.selsaria.project.utils;

import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class NewsCustomersUtils {
    /**
     * 新客的访问约定值为1
     **/
    private final int newCode = 1;
    /**
     * 老客的访问约定值超过15
     **/
    private final int oldThreshold = 15;
    /**
     * 动作第一次出现的约定值为1
     **/
    private final int firstCode = 1;
    /**
     * 回头客的约定值为2
     **/
    private final int returnCode = 2;
    /**
     * Used only as a type selector for countByType; unlike newCode, it is never compared with a
     * visit count.
     */
    private final int oldCode = 3;

    /**
     * Maps each item to its number of occurrences in records; it is rebuilt by every refresh with
     * a non-empty list and read by countByType.
     */
    private HashMap<String, Integer> tallies;

    /**
     * Each entry is classified, and the list's size is the denominator of every share.
     */
    private List<String> items;
    /**
     * The list searched for occurrences; an item's tally is the number of entries equal to it.
     */
    private List<String> records;

    /**
     * Each of the three groups uses a percent label, a count label and a bar whose width is set
     * from the group's share.
     */
    private TextView newPercentText;
    private TextView newCountText;
    private TextView newBar;

    private TextView returnPercentText;
    private TextView returnCountText;
    private TextView returnBar;

    private TextView oldPercentText;
    private TextView oldCountText;
    private TextView oldBar;

    public NewsCustomersUtils() {
    }


    /**
     * 刷新
     **/
    public void refresh() {
        try {
            // An empty items list leaves every view as it was. A null items or records list, or
            // any unset view, throws an exception that is caught below and only printed.
            if (items.size() > 0) {
                // The tallies must be rebuilt before counting, because countByType reads them.
                tallies = tallyVisits(items, records);
                // The bars are cleared first, so a group whose count is 0, which skips its width
                // update, shows zero width and 0% rather than an old value.
                resetBars();
                refreshNewCustomers();
                refreshReturnCustomers();
                refreshOldCustomers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新新客数据
     **/
    private void refreshNewCustomers() {
        // The count text is written even when the count is 0; the share, the label and the width
        // are set only for a positive count.
        int newCustomers = countByType(newCode);
        newCountText.setText("新客户" + newCustomers + "笔");
        double percent = 0;
        if (newCustomers > 0) {
            // The share is formed as a percentage and scaled back to a fraction, e.g. 1 of 4 items
            // gives 25.0 and then 0.25.
            percent = (double) newCustomers / items.size() * 100;
            percent = percent * 0.01;
            updateBar(percent, newPercentText, newBar);
            // The bar's full width is the percent label's current width, which is 0 before layout
            // and then gives a 0-wide bar; e.g. 0.25 of a 400 px label gives 100.
            double total = newPercentText.getWidth();
            percent = percent * total;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) newBar.getLayoutParams();
            // The cast drops the fraction, e.g. 0.25 × 402 = 100.5 becomes 100.
            lp.width = (int) percent; //需要具体的值
            newBar.setLayoutParams(lp);
        }
    }

    /**
     * 刷新回头客数据
     **/
    private void refreshReturnCustomers() {
        // Same steps as refreshNewCustomers, applied to items seen 2 to 14 times.
        int returnCustomers = countByType(returnCode);
        returnCountText.setText("回头客" + returnCustomers + "笔");
        double percent = 0;
        if (returnCustomers > 0) {
            percent = (double) returnCustomers / items.size() * 100;
            percent = percent * 0.01;
            updateBar(percent, returnPercentText, returnBar);
            double total = returnPercentText.getWidth();

            percent = percent * total;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) returnBar.getLayoutParams();
            lp.width = (int) percent; //需要具体的值
            returnBar.setLayoutParams(lp);
        }
    }

    /**
     * 刷新老客数据
     **/
    private void refreshOldCustomers() {
        // Same steps again, applied to items seen more than 15 times.
        int oldCustomers = countByType(oldCode);
        oldCountText.setText("老客户" + oldCustomers + "笔");
        double percent = 0;
        if (oldCustomers > 0) {
            percent = (double) oldCustomers / items.size() * 100;
            percent = percent * 0.01;
            updateBar(percent, oldPercentText, oldBar);

            double total = oldPercentText.getWidth();
            percent = percent * total;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) oldBar.getLayoutParams();
            lp.width = (int) percent; //需要具体的值
            oldBar.setLayoutParams(lp);
        }
    }

    /**
     * 重置页面柱条
     **/
    private void resetBars() {
        // The cast requires each bar to sit in a RelativeLayout; layout params from another parent
        // throw ClassCastException, which refresh catches.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) newBar.getLayoutParams();
        lp.width = 0; //需要具体的值
        newBar.setLayoutParams(lp);
        newPercentText.setText("0%");
        // The count labels are cleared here and written again by each refresh method.
        newCountText.setText("");

        lp = (RelativeLayout.LayoutParams) returnBar.getLayoutParams();
        lp.width = 0; //需要具体的值
        returnBar.setLayoutParams(lp);
        returnPercentText.setText("0%");
        returnCountText.setText("");

        lp = (RelativeLayout.LayoutParams) oldBar.getLayoutParams();
        lp.width = 0; //需要具体的值
        oldBar.setLayoutParams(lp);
        oldPercentText.setText("0%");
        oldCountText.setText("");
    }

    /**
     * 计数匹配项出现的次数
     **/
    private HashMap<String, Integer> tallyVisits(List<String> list, List<String> records) {
        // Duplicate items map to the same key and get the same count, so put just overwrites an
        // equal value.
        HashMap<String, Integer> visits = new HashMap<String, Integer>();
        for (int i = 0; i < list.size(); i++) {
            // Scans records once per item, so the cost grows with items × records.
            visits.put(list.get(i), countOccurrences(list.get(i), records));
        }
        return visits;
    }

    /**
     * 按客户类型计数
     **/
    private int countByType(int type) {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            // Every item has a key because tallies was built from the same list, so the unboxing
            // here does not meet null.
            int visits = tallies.get(items.get(i));
            // newCode matches exactly 1 occurrence, returnCode matches 2 to 14 and oldCode matches
            // 16 or more; an item with 0 occurrences falls in no group.
            if (type == newCode) {
                if (visits == newCode) {
                    count++;
                }
            } else if (type == returnCode) {
                if (visits > 1 && visits < oldThreshold) {
                    count++;
                }
            } else if (type == oldCode) {
                if (visits > oldThreshold) {
                    count++;
                }
            }

        }
        return count;
    }

    /**
     * Stores the list reference as given; each refresh reads its contents as they are at that
     * moment.
     */
    public void setRecords(List<String> records) {
        this.records = records;
    }

    /**
     * 计数
     **/
    private int countOccurrences(String item, List<String> list) {
        // item must be non-null because equals is called on it; null entries in the list simply
        // fail to match.
        int counter = 0;
        for (int i = 0; i < list.size(); i++) {
            if (item.equals(list.get(i))) {
                counter++;
            }
        }
        return counter;
    }

    /**
     * 更新内容及占比
     **/
    private void updateBar(double percent, TextView percentText, TextView textBar) {
        // 占比超过0.3时百分比显示在柱条内
        if (percent > 0.3) {
            // Math.round gives the nearest whole percent, e.g. 0.456 gives 45.6 and then 46%,
            // shown in the bar; 0.25 gives 25%, shown in the label instead.
            textBar.setText(Math.round(percent * 100) + "%");
            percentText.setText("");
        } else {
            percentText.setText(Math.round(percent * 100) + "%");
            textBar.setText("");
        }
    }

    public void setNewPercentText(TextView newPercentText) {
        this.newPercentText = newPercentText;
    }

    public void setNewCountText(TextView newCountText) {
        this.newCountText = newCountText;
    }

    public void setNewBar(TextView newBar) {
        this.newBar = newBar;
    }

    public void setOldPercentText(TextView oldPercentText) {
        this.oldPercentText = oldPercentText;
    }

    public void setOldCountText(TextView oldCountText) {
        this.oldCountText = oldCountText;
    }

    public void setOldBar(TextView oldBar) {
        this.oldBar = oldBar;
    }

    /**
     * Stores the list reference as given; refresh reads its current contents each time it runs.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setReturnPercentText(TextView returnPercentText) {
        this.returnPercentText = returnPercentText;
    }

    public void setReturnCountText(TextView returnCountText) {
        this.returnCountText = returnCountText;
    }

    public void setReturnBar(TextView returnBar) {
        this.returnBar = returnBar;
    }


}
