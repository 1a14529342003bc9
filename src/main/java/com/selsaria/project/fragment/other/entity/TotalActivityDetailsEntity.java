/*
 * Carries two whole-number counts and four decimal amounts as a plain holder, with a getter and
 * setter per field and a toString that lists every field.
 */
package com.selsaria.project.fragment.other.entity;

public class TotalActivityDetailsEntity {

    /**
     * The fields start with a capital letter, so the setters can assign them without this, because
     * the parameter names differ in case.
     */
    private int Distribute;
    private int NoConsumption;
    /**
     * The amounts are doubles, so arithmetic on them can carry binary rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double Balance;
    private double Fanmoney;
    private double TotalRecharge;
    private double NowMoney;

    public int getDistribute() {
        return Distribute;
    }

    public void setDistribute(int distribute) {
        Distribute = distribute;
    }

    public int getNoConsumption() {
        return NoConsumption;
    }

    public void setNoConsumption(int noConsumption) {
        NoConsumption = noConsumption;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public double getFanmoney() {
        return Fanmoney;
    }

    public void setFanmoney(double fanmoney) {
        Fanmoney = fanmoney;
    }

    public double getTotalRecharge() {
        return TotalRecharge;
    }

    public void setTotalRecharge(double totalRecharge) {
        TotalRecharge = totalRecharge;
    }

    public double getNowMoney() {
        return NowMoney;
    }

    public void setNowMoney(double nowMoney) {
        NowMoney = nowMoney;
    }

    @Override
    public String toString() {
        return "TotalActivityDetailsEntity{" +
                "Distribute=" + Distribute +
                ", NoConsumption=" + NoConsumption +
                ", Balance=" + Balance +
                ", Fanmoney=" + Fanmoney +
                ", TotalRecharge=" + TotalRecharge +
                ", NowMoney=" + NowMoney +
                '}';
    }
}
