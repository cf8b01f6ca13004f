// Stand-in for the Baidu map SDK's SearchResult — a plain stand-in: a search answer's error state.
package com.baidu.mapapi.search.core;

/**
 * 检索结果基类。
 */
public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
