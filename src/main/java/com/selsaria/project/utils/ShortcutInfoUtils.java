package com.selsaria.project.utils;

/**
 * 快捷方式管理工具类
 */
public class ShortcutInfoUtils {

}
