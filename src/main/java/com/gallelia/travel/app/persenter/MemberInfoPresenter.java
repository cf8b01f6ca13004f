/*
 * Declares two lookups keyed by memberNo, each tagged by an int what.
 */
package com.gallelia.travel.app.persenter;

public interface MemberInfoPresenter {
    void getMemberInfo(int what, String memberNo);
    void getMemberAuthenticationInfo(int what, String memberNo);
}
