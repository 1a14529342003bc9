/*
 * Keeps all saved logins as one JSON string in UserInfo. Every write reads the whole entity
 * through getSavedInfo, changes it and writes it all back with save, so a write replaces
 * everything stored before.
 */
package com.selsaria.project.utils.save;

import com.google.gson.Gson;
import com.selsaria.project.fragment.other.entity.LoginData;
import com.selsaria.project.utils.save.entity.SaveLoginData;
import com.selsaria.project.utils.save.entity.SaveUserInfoEntity;
import com.selsaria.project.utils.user.UserInfo;

/**
 * 多账号登录数据，以 JSON 保存在 UserInfo 的 allUser 中
 */
public class SaveUserInfo {

    /**
     * 读取保存的数据，没有保存过时为 null
     */
    public static SaveUserInfoEntity read() {
        return new Gson().fromJson(UserInfo.getAllUser(), SaveUserInfoEntity.class);
    }

    /**
     * 读取保存的数据，没有保存过时为空列表
     */
    public static SaveUserInfoEntity getSavedInfo() {
        SaveUserInfoEntity info = read();
        // A new entity starts with an empty loginData list, so callers can add to it straight
        // away.
        return info != null ? info : new SaveUserInfoEntity();
    }

    public static void save(SaveUserInfoEntity info) {
        // Overwrites the whole stored string with the Gson output.
        UserInfo.setAllUser(new Gson().toJson(info));
    }

    /**
     * 记录最近登录的账号
     */
    public static void saveUserLink(String userLink) {
        SaveUserInfoEntity info = getSavedInfo();
        // Only the recent-account field changes; the saved account list is kept.
        info.setUserLink(userLink);
        save(info);
    }

    public static SaveLoginData buildInfo(LoginData loginData) {
        return new SaveLoginData(loginData);
    }

    /**
     * 保存一个账号，同一账号替换原来的数据
     */
    public static void saveInfo(SaveLoginData data) {
        SaveUserInfoEntity info = getSavedInfo();
        // Any earlier entry with the same UserLink is removed before the new one is appended, so
        // each account appears once and the latest save comes last.
        info.getLoginData().removeIf(saved -> saved.getUserLink().equals(data.getUserLink()));
        info.getLoginData().add(data);
        save(info);
    }
}
