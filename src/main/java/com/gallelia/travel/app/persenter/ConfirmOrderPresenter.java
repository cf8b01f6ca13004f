/*
 * Declares four calls tagged by an int what. Two take a prebuilt okhttp RequestBody, and two take
 * a memberNo, one of them with an amount string.
 */
package com.gallelia.travel.app.persenter;

import okhttp3.RequestBody;

public interface ConfirmOrderPresenter {
    void confirmOrder(int what, RequestBody requestBody);
    void fundAuthOrderUnFreeze(int what, String memberNo);
    void fundAuthOrderAppFreeze(int what, String memberNo, String amount);
    void setRentalCarOrder(int what, RequestBody requestBody);
}
