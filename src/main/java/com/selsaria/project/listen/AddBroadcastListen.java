/*
 * Takes a ProductDetailEntity through handleProductDetail, whose body does nothing.
 */
package com.selsaria.project.listen;

import com.selsaria.project.fragment.other.entity.ProductDetailEntity;

public class AddBroadcastListen {

    public void handleProductDetail(ProductDetailEntity item) {

    }
}
