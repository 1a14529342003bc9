/*
 * Carries a manager's name and id together with three address parts and a full address, all stored
 * as Strings and read or set through plain accessors. toString joins the six values in a bracketed
 * list. No method combines add_p, add_c and add_a into address, so each must be set separately.
 */
package com.selsaria.project.fragment.other.entity;

public class ProfilePageDataEntity {

    private String managerName;
    private String managerId;
    private String add_p;
    private String add_c;
    private String add_a;
    private String address;

    public String getAdd_a() {
        return add_a;
    }

    public String getAdd_c() {
        return add_c;
    }

    public String getAdd_p() {
        return add_p;
    }

    public String getAddress() {
        return address;
    }

    public String getManagerId() {
        return managerId;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setAdd_a(String add_a) {
        this.add_a = add_a;
    }

    public void setAdd_c(String add_c) {
        this.add_c = add_c;
    }

    public void setAdd_p(String add_p) {
        this.add_p = add_p;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }


    /**
     * Labels the first two values ManagerName and ManagerId even though the fields are lower-case.
     */
    @Override
    public String toString() {
        // Unset fields print as null, for example address=null, because plain concatenation is
        // used.
        return "UserImporInfo [ManagerName=" + managerName + ", ManagerId=" + managerId + ", add_p=" + add_p + ", add_c=" + add_c + ", add_a=" + add_a + ", address=" + address + "]";
    }
}
