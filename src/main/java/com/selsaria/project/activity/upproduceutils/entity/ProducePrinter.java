/*
 * Data holder for a printer record. It stores ids linking it to a customer and a supplier, an int
 * flag for binding after the merchant, the terminal code and key, a remark, head-store and branch
 * names with their combined form, and client credentials. Only getters, setters and toString live
 * here, so nothing is checked or derived. In particular, total_branch is stored as given, not
 * built from total_name and branch_name. ProduceShopTypeInfo carries a list of these as printes.
 */
package com.selsaria.project.activity.upproduceutils.entity;

public class ProducePrinter {
    //打印机
    int id;
    int customer_id;//客户id
    int supply_id; //供应商id(商铺id)
    int is_after_caterer; //是否绑定商户后的打印机
    String machine_code; //打印机终端号
    String mKey; //打印机秘钥
    String remark;
    String total_name ;//隶属总店
    String branch_name ;//隶属分店
    String total_branch; //总店+分店
    String client_id; //客户端ID
    String client_secret;//客户端secret

    public String getBranch_name() {
        return branch_name;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getClient_secret() {
        return client_secret;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public int getId() {
        return id;
    }

    /**
     * Returned as an int; this class gives no meaning to particular values.
     */
    public int getIs_after_caterer() {
        return is_after_caterer;
    }

    public String getMachine_code() {
        return machine_code;
    }

    public String getRemark() {
        return remark;
    }

    public int getSupply_id() {
        return supply_id;
    }

    /**
     * Returns the stored combined name; it does not change when total_name or branch_name change.
     */
    public String getTotal_branch() {
        return total_branch;
    }

    public String getTotal_name() {
        return total_name;
    }

    /**
     * Named getmKey, with a lowercase m, to match the field mKey as written; the setter is
     * setmKey.
     */
    public String getmKey() {
        return mKey;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_secret(String client_secret) {
        this.client_secret = client_secret;
    }

    /**
     * The customer and supplier ids are plain ints, so an unset id reads as 0.
     */
    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_after_caterer(int is_after_caterer) {
        this.is_after_caterer = is_after_caterer;
    }

    public void setMachine_code(String machine_code) {
        this.machine_code = machine_code;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSupply_id(int supply_id) {
        this.supply_id = supply_id;
    }

    public void setTotal_branch(String total_branch) {
        this.total_branch = total_branch;
    }

    public void setTotal_name(String total_name) {
        this.total_name = total_name;
    }

    public void setmKey(String mKey) {
        this.mKey = mKey;
    }

    @Override
    public String toString() {
        // The printed label is Printer, and every String field that is null prints as null.
        return "Printer [id=" + id + ", customer_id=" + customer_id + ", supply_id=" + supply_id + ", is_after_caterer="
                + is_after_caterer + ", machine_code=" + machine_code + ", mKey=" + mKey + ", remark=" + remark
                + ", total_name=" + total_name + ", branch_name=" + branch_name + ", total_branch=" + total_branch
                + ", client_id=" + client_id + ", client_secret=" + client_secret + "]";
    }
}
