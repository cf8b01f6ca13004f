/*
 * Holds two independent calls. checkVersion posts an empty form to NewProjectVersion.do with an
 * empty token and expects a VersionUpdate. fileDownload hands the url, target folder and file name
 * to the inherited doFileDownload.
 */
package com.gallelia.travel.app.persenter.impl;

import com.ailen.core.BasePresenter;
import com.ailen.core.BaseView;
import com.ailen.core.network.model.BaseModel;
import com.google.gson.reflect.TypeToken;
import com.gallelia.travel.app.model.VersionUpdate;
import com.gallelia.travel.app.persenter.UpdatePresenter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 检查服务器更新
*/

public class UpdatePresenterImpl extends BasePresenter implements UpdatePresenter {
	public UpdatePresenterImpl(BaseView baseView) {
		super(baseView);
	}

	@Override
	public void checkVersion(int tag) {
		Type type = new TypeToken<BaseModel<VersionUpdate>>() {}.getType();
		Map<String, String> map = new HashMap<>();
		doPost(type, "app/home/NewProjectVersion.do", map, tag,"");
	}

	@Override
	public void fileDownload(int tag, String url, String destFileDir, String destFileName) {
		// The inherited baseView is passed explicitly, together with tag.
		doFileDownload(url, destFileDir, destFileName, baseView, tag);
	}

}
