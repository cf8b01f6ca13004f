package com.gallelia.travel.app.persenter;

/**
 * getSelectCarModelData takes isTakeCarDoor before isBackCarDoor. Both are int flags, so a swap
 * still compiles.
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
    void getSelectCarModelData(int what, String modelId, String memberNo, String sTime, String eTime, String stroeNo,
                               int isTakeCarDoor, int isBackCarDoor, String cityId, String citySecondId);

    /**
     * 游玩地
     * @param what
     * @param LabelType
     * @param pageNo
     */
    void queryTourList(int what, String LabelType, String pageNo);

    /**
     * Here the page number and the coordinates are Strings, not numbers.
     */
    void querySelectCarListData(int what, String memberNo, String operLabel, String sTime, String eTime,
                                String pageNo, String type, String stroeNo, String lon, String lat);
}
