/*
 * Callback base with empty hooks for one selected file or several files; override whichever is
 * needed.
 */
package com.selsaria.project.utils.image.listener;

import java.io.File;
import java.util.List;

/**
 * 图片选择监听
 */
public class OnImageSelectListener {

    public void onImageSelected(File file){}

    public void onImagesSelected(List<File> files){}

}
