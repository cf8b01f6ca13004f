package com.gallelia.travel.app.persenter;

/**
 * getSelectCarModelData takes lease before isDoor, the reverse of the list above. Both are int
 * flags, so a swap still compiles.
 */
public interface CarInfoPresenter {
    /**
     * cityId	String	用车城市ID	Y
     takeTime	String	取车时间	Y
     alsoTime	String	还车时间	Y
     takeAddress	String	取车地点	Y
     alsoAddress	String	还车地点	Y
     isDoor	Integer	是否有偿送车  0-无偿   1-有偿	Y
     lease	Integer	是否有偿租赁  0-无偿   1-有偿	Y
     */
    void getSelectCarModelData(int what, String cityId, String takeTime, String alsoTime, String takeAddress, String alsoAddress,
                               int lease, int isDoor,String carModelId,String memberNo);

    /**
     * 游玩地
     * @param TRAVEL_GUIDES_LIST
     * @param cityId
     * @param title
     */
    void queryTourList(int TRAVEL_GUIDES_LIST, String cityId, String title);

    /**
     * Here the lease and driver flags are Strings, not ints.
     */
    void querySelectCarListData(int what, String cityId, String takeTime, String alsoTime, String takeAddress,
                                String alsoAddress, String modelId, String isLongLease, String isGenerateDriver, String memberNo);
}
