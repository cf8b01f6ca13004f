package com.gallelia.travel.app.persenter;

/**
 * The int tag comes first, then the place id.
 */
public interface TravelGuidesDetailsPresenter {
    /**
     * 游玩地详情
     * @param id 游玩地id
     * @param TAVEL_GUIDES_DETAILS
     */
    void getTourDetails(final int TAVEL_GUIDES_DETAILS,String id);
}
