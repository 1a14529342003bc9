/*
 * Groups what belongs to one supplier: its supplyType and supplyId, plus lists of
 * ProduceShopTypes, ProduceShopPros, ProducePrinter, ProduceCatererPros and ProduceCatertTypes
 * entries. Each list is held by reference and is null until its setter runs, so callers must check
 * for null before iterating.
 */
package com.selsaria.project.activity.upproduceutils.entity;

import java.util.List;

public class ProduceShopTypeInfo {
    private int supplyType;
    private int supplyId;
    private List<ProduceShopTypes> shopTypes;
    private List<ProduceShopPros> shopPros;
    private List<ProducePrinter> printes;
    private List<ProduceCatererPros> catererPros;
    private List<ProduceCatertTypes> catertTypes;

    public List<ProduceCatererPros> getCatererPros() {
        return catererPros;
    }

    public List<ProduceCatertTypes> getCatertTypes() {
        return catertTypes;
    }

    /**
     * The accessor keeps the field's spelling, printes.
     */
    public List<ProducePrinter> getPrintes() {
        return printes;
    }

    public List<ProduceShopPros> getShopPros() {
        return shopPros;
    }

    public List<ProduceShopTypes> getShopTypes() {
        return shopTypes;
    }

    public int getSupplyId() {
        return supplyId;
    }

    public int getSupplyType() {
        return supplyType;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this object.
     */
    public void setCatererPros(List<ProduceCatererPros> catererPros) {
        this.catererPros = catererPros;
    }

    public void setCatertTypes(List<ProduceCatertTypes> catertTypes) {
        this.catertTypes = catertTypes;
    }

    public void setPrintes(List<ProducePrinter> printes) {
        this.printes = printes;
    }

    public void setShopPros(List<ProduceShopPros> shopPros) {
        this.shopPros = shopPros;
    }

    public void setShopTypes(List<ProduceShopTypes> shopTypes) {
        this.shopTypes = shopTypes;
    }

    public void setSupplyId(int supplyId) {
        this.supplyId = supplyId;
    }

    public void setSupplyType(int supplyType) {
        this.supplyType = supplyType;
    }

    @Override
    public String toString() {
        // The printed label is ShopTypeInfo, and any list that was never set prints as null.
        return "ShopTypeInfo [supplyType=" + supplyType + ", supplyId=" + supplyId + ", catererPros=" + catererPros
                + ", catertTypes=" + catertTypes + ", shopTypes=" + shopTypes + ", shopPros=" + shopPros + ", printes="
                + printes + "]";
    }
}
