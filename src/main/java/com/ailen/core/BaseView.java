package com.ailen.core;

import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;

/**
 * The screen side of a request: BasePresenter answers here on the main thread, echoing the
 * caller's own id.
 */
public interface BaseView {

    void onSuccess(BaseModel model, int id);

    void onSuccess(BaseListModel model, int id);

    void onFileSuccess(BaseModel model, int id);

    void onError(int errorCode, String msg, int id);
}
