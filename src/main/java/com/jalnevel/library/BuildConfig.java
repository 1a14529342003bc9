package com.jalnevel.library;

public final class BuildConfig {
}
