package com.zhihu.matisse.engine.impl;

/**
 * Stand-in for Matisse's GlideEngine. The system picker draws its own thumbnails, so nothing is
 * loaded through it here.
 */
public class GlideEngine {
}
