/*
 * Callback contract passing an int position and a boolean checked flag.
 */
package com.gallelia.travel.app.listener;

public interface CustomOrderChangeItemClick {
    void onClick(int position,boolean ischeck);
}
