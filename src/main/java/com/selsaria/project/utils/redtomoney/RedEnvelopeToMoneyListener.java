package com.selsaria.project.utils.redtomoney;

/**
 * Base callback with an empty result(isSuccess, msg); override it to receive outcomes.
 */
public class RedEnvelopeToMoneyListener {
    public void result(boolean isSuccess,String msg){}
}
