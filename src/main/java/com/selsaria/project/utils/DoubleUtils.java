package com.selsaria.project.utils;

import java.math.BigDecimal;

public class DoubleUtils {
    public static double round2(double num){
        double result=0;
        try {
            // BigDecimal.valueOf takes the shortest decimal form, so 1.005, stored slightly
            // below, still rounds half-up to 1.01.
            result = BigDecimal.valueOf(num).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public static String formatTwoDecimals(double d){
        String result=null;
        try {
            // Uses the default locale, so the decimal separator can be a comma.
            result=String.format("%.2f", d);//两位小数
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
