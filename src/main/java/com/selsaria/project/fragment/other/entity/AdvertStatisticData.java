/*
 * Holds a set of account figures (Balance, TotalRecharge, Nowmoney, Distribute,
 * DistributionAmount, Noconsumption) together with a status code and a message. The getters and
 * setters come before the field declarations. Each one only reads or writes its own field and no
 * arithmetic links them, so whoever fills the object must keep any totals consistent.
 */
package com.selsaria.project.fragment.other.entity;

public class AdvertStatisticData
{
    public double getBalance()
    {
        return Balance;
    }

    public int getCode()
    {
        return code;
    }

    public int getDistribute()
    {
        return Distribute;
    }

    public int getDistributionAmount()
    {
        return DistributionAmount;
    }

    public String getMsg()
    {
        return msg;
    }

    public int getNoconsumption()
    {
        return Noconsumption;
    }

    public double getNowmoney()
    {
        return Nowmoney;
    }

    public double getTotalRecharge()
    {
        return TotalRecharge;
    }

    public void setBalance(double Balance)
    {
        this.Balance = Balance;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setDistribute(int Distribute)
    {
        this.Distribute = Distribute;
    }

    public void setDistributionAmount(int DistributionAmount)
    {
        this.DistributionAmount = DistributionAmount;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setNoconsumption(int Noconsumption)
    {
        this.Noconsumption = Noconsumption;
    }

    public void setNowmoney(double Nowmoney)
    {
        this.Nowmoney = Nowmoney;
    }

    public void setTotalRecharge(double TotalRecharge)
    {
        this.TotalRecharge = TotalRecharge;
    }

    @Override
    public String toString()
    {
        // Prints the fields in a fixed order that differs from the declaration order below; msg is
        // quoted and numbers are unformatted, so a balance of 12.5 shows as Balance=12.5.
        return "AdvertStatisticData{" +
                "Balance=" + Balance +
                ", Distribute=" + Distribute +
                ", TotalRecharge=" + TotalRecharge +
                ", Noconsumption=" + Noconsumption +
                ", DistributionAmount=" + DistributionAmount +
                ", Nowmoney=" + Nowmoney +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Balance, TotalRecharge and Nowmoney are doubles and can hold fractions such as 12.5.
     * Distribute, Noconsumption and DistributionAmount are ints, so a fractional value cannot be
     * stored in them.
     */
    private double Balance;
    private int Distribute;
    private double TotalRecharge;
    private int Noconsumption;
    private int DistributionAmount;
    private double Nowmoney;
    private int code;
    private String msg;
}
