/*
 * Holds one gift rule as two doubles, maxConsume and returnRed, with getters, setters and a
 * toString; both are 0.0 until they are set.
 */
package com.selsaria.project.activity.upproduceutils.entity;

/**
 * @desc 添加商品，赠送的一些参数
 */

public class ProduceGiveEntity {

    private double maxConsume;

    private double returnRed;

    public double getMaxConsume() {
        return maxConsume;
    }

    public double getReturnRed() {
        return returnRed;
    }

    public void setMaxConsume(double maxConsume) {
        this.maxConsume = maxConsume;
    }

    public void setReturnRed(double returnRed) {
        this.returnRed = returnRed;
    }

    @Override
    public String toString() {
        // Prints both values, for example maxConsume=100.0, returnRed=5.0.
        return "ProduceGiveEntity{" +
                "maxConsume=" + maxConsume +
                ", returnRed=" + returnRed +
                '}';
    }
}
