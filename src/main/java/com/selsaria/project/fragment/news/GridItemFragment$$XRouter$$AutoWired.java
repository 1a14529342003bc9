/*
 * Fills GridItemFragment's title from its arguments Bundle under the key "title_name" when XRouter
 * injects it. The Bundle is read without a null check, so the fragment's arguments must already be
 * set.
 */
package com.selsaria.project.fragment.news;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xrouter.facade.template.ISyringe;
import com.xuexiang.xrouter.launcher.XRouter;

public class GridItemFragment$$XRouter$$AutoWired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = XRouter.getInstance().navigation(SerializationService.class);
    GridItemFragment substitute = (GridItemFragment)target;
    // 获取String类型的参数：title_name
    substitute.title = substitute.getArguments().getString("title_name");
  }
}
