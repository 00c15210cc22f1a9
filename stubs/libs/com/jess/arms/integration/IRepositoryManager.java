// Stand-in for MVPArms' IRepositoryManager (com.jess.arms.integration), written from the app's callers.
package com.jess.arms.integration;

/**
 * Hands out the app's Retrofit service interfaces.
 */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
