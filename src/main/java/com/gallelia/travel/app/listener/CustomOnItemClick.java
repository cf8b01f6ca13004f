/*
 * Callback contract passing a View together with an int position.
 */
package com.gallelia.travel.app.listener;

import android.view.View;

public interface CustomOnItemClick {

    public void onClick(View v,int position);
}
