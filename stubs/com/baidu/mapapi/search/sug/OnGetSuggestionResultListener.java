// Stand-in for the Baidu map SDK's suggestion search listener — a plain stand-in.
package com.baidu.mapapi.search.sug;

/**
 * 检索建议回调。
 */
public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult suggestionResult);
}
