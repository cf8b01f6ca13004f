package com.gallelia.travel.app.ui.activity;

/**
 * 上门送车/上门取车地址：the twin of Ac_MapChooseCar (same layout ac_map_choose, same views). The
 * chosen PoiInfo comes back under the extra "type" ("take" or "return"), as Frg_ShortRental
 * expects for requests 107/106.
 */
public class Ac_MapChoose extends Ac_MapChooseCar {

    @Override
    public void initView() {
        super.initView();
        initTitle("take".equals(getIntent().getStringExtra("type")) ? "送车地址" : "取车地址");
    }

    @Override
    protected String resultKey() {
        return getIntent().getStringExtra("type");
    }
}
