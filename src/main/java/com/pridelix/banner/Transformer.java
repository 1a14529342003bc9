/*
 * Keeps ready-made transformers for HBanner.setTransformer; DEFAULT is one shared
 * DefaultTransformer instance.
 */
package com.pridelix.banner;

import com.pridelix.banner.transformer.ABaseTransformer;
import com.pridelix.banner.transformer.DefaultTransformer;

/**
 * 可选的切换效果
 */
public class Transformer {
    public static final ABaseTransformer DEFAULT = new DefaultTransformer();
}
