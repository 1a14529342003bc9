/*
 * Holds only the data string of a parsed reply, with no code or msg.
 */
package com.selsaria.project.fragment.other.entity;

/**
 * 红包余额 (web_UserIdGetRemainScore)
 */
public class GiveRedRemainScore {

    private String data;

    public String getData() {
        return data;
    }
}
