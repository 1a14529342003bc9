/*
 * Builds external-storage paths for an HBanner folder and its _cache subfolder once, when the
 * class loads.
 */
package com.pridelix.banner.uitls;

import android.os.Environment;

import java.io.File;

public class Constants
{
	public static final String ROOT_PATH = Environment.getExternalStorageDirectory() + File.separator + "HBanner";

	public static final String CACHE_PATH = ROOT_PATH + File.separator + "_cache";

}
