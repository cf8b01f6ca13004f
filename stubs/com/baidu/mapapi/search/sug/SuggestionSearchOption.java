// Stand-in for the Baidu map SDK's SuggestionSearchOption — a plain stand-in: the keyword and city to search.
package com.baidu.mapapi.search.sug;

/**
 * 检索建议参数。
 */
public class SuggestionSearchOption {
    String city;
    String keyword;

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
