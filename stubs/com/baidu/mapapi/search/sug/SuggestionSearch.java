// Stand-in for the Baidu map SDK's SuggestionSearch (map search service) — a plain stand-in: answers from its input, no place data.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * 检索建议。结果只有一条：给定城市中的给定关键字，位置未知（pt 为 null）；结果在主线程回调。
 */
public class SuggestionSearch {
    private OnGetSuggestionResultListener mListener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    /**
     * Echoes the keyword and city back as a single suggestion with a null pt, with no search made;
     * the SDK asks its online service for real matches.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (mListener == null || option.keyword == null) {
            return false;
        }
        final SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
        info.key = option.keyword;
        info.city = option.city;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener == null) {
                // destroy() came first.
                return;
            }
            SuggestionResult result = new SuggestionResult();
            result.suggestions = new ArrayList<>();
            result.suggestions.add(info);
            mListener.onGetSuggestionResult(result);
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
