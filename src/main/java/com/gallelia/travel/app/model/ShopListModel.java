package com.gallelia.travel.app.model;

import java.util.List;

/**
 * A district of the city with its stores. select is kept by the list only.
 */
public class ShopListModel {

    private String districtName;//区县名称
    private List<ShopModel> storeCityListVo;//门店
    private boolean select;

    public String getDistrictName() {
        return districtName;
    }

    public List<ShopModel> getStoreCityListVo() {
        return storeCityListVo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
