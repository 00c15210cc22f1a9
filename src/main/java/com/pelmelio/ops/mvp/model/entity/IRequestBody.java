/*
 * Collects string key-value pairs for a request in a LinkedHashMap. Iteration therefore follows
 * insertion order, and a repeated key keeps its first position while taking the new value.
 */
package com.pelmelio.ops.mvp.model.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class IRequestBody {
    private Map<String, String> wholeMap = new LinkedHashMap<>();

    public Map<String, String> getWholeMap() {
        return wholeMap;
    }

    /**
     * Passing null here makes addWhole and the keyed getter throw NullPointerException.
     */
    public void setWholeMap(Map<String, String> wholeMap) {
        this.wholeMap = wholeMap;
    }

    public void addWhole(String key, String value) {
        wholeMap.put(key, value);
    }

    /**
     * Returns null both for an absent key and for a key mapped to null.
     */
    public String getWholeMap(String key) {
        return wholeMap.get(key);
    }

}
