/*
 * Callback contract taking a string code and an int position.
 */
package com.gallelia.travel.app.listener;

public interface CustomOnClick {
    void onClick(String code, int position);
}
