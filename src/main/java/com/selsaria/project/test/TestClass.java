/*
 * Holds three private fields that toString prints, and its constructor runs a fastjson parseArray
 * call with TestMain as the element type and discards the result.
 */
package com.selsaria.project.test;

import com.alibaba.fastjson.JSON;

public class TestClass {
    private String a;
   private int  b;
    private boolean c;

    public TestClass() {
        JSON.parseArray("addf",TestMain.class);
    }

    @Override
    public String toString() {
        return "TestClass{" +
                "a='" + a + '\'' +
                ", b=" + b +
                ", c=" + c +
                '}';
    }
}
