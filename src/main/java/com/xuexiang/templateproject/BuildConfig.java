package com.xuexiang.templateproject;

public final class BuildConfig {
}
