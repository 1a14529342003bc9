/*
 * Holds a login response: Key, count, code, msg, Tel and a list of LoginData records. The fields
 * have package access, so other classes in this package can read or write them without going
 * through the accessors.
 */
package com.selsaria.project.fragment.other.entity;

import java.util.List;

public class Login
{

    String Key;
    /**
     * count is a String, so it must be parsed before any arithmetic, and nothing ties it to the
     * size of data.
     */
    String count;
    String code;
    String msg;
    String Tel;
    List<LoginData> data;

    @Override public String toString()
    {
        // Prints data under the label loginData, using each LoginData record's own toString.
        return "Login{" +
                "Key='" + Key + '\'' +
                ", count='" + count + '\'' +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", Tel='" + Tel + '\'' +
                ", loginData=" + data +
                '}';
    }

    public String getCode()
    {
        return code;
    }

    public String getCount()
    {
        return count;
    }

    public List<LoginData> getData()
    {
        return data;
    }

    public String getKey()
    {
        return Key;
    }

    public String getMsg()
    {
        return msg;
    }

    public String getTel()
    {
        return Tel;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setCount(String count)
    {
        this.count = count;
    }

    public void setData(List<LoginData> data)
    {
        this.data = data;
    }

    public void setKey(String key)
    {
        Key = key;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setTel(String tel)
    {
        Tel = tel;
    }
}
