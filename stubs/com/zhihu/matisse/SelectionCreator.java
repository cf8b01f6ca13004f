// Stand-in for Matisse's SelectionCreator — a plain stand-in: builds the system picker's request.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

/**
 * 选择设置。forResult 用系统的 ACTION_GET_CONTENT（image/*）选图；计数、拍照与缩略图引擎交给系统选择器。
 */
public class SelectionCreator {
    private final Activity mActivity;
    private int mMaxSelectable = 1;

    SelectionCreator(Activity activity) {
        mActivity = activity;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator imageEngine(PicassoEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The system picker sets no upper limit, so more than maxSelectable images can come back
        // here, unlike Matisse, which stops the selection at that count.
        if (mMaxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        mActivity.startActivityForResult(intent, requestCode);
    }
}
