/*
 * Stores the incoming censorStatus extra (0 when absent) in preferences as the screen opens. When
 * that status is 1, the screen returns RESULT_OK and closes immediately; otherwise it stays open
 * showing its layout.
 */
package com.gallelia.travel.app.ui.activity;

import android.os.Bundle;

import com.ailen.core.utils.SharedPreferencesUtil;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;

public class Ac_IDAudit extends BaseActivity {

    int censorStatus;

    @Override
    public int getContentViewId(Bundle bundle) {
        return R.layout.ac_id_audit;
    }

    @Override
    public void initView() {
        initTitle("审核");
        censorStatus = getIntent().getIntExtra("censorStatus", 0);
        SharedPreferencesUtil.putInt("com.gallelia.travel", "censorStatus", censorStatus);
        if (censorStatus == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
