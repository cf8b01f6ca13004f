package com.gallelia.travel.app.persenter;

/**
 * The int tag comes first, then the place id.
 */
public interface TravelGuidesDetailsPresenter {
    /**
     * 游玩地详情
     * @param tourismNo 游玩地id
     * @param what
     */
    void getTourDetails(final int what,String tourismNo);
}
