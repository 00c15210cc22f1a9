/*
 * Declares an RxCache provider: getUsers wraps a user-list Observable so the library caches its
 * emission per DynamicKey for two minutes, returns it in a Reply, and drops the cached copy when
 * EvictProvider asks.
 */
package com.pelmelio.ops.mvp.model.api.cache;

import com.pelmelio.ops.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CommonCache {
    /**
     * @param users         数据源
     * @param oProvideKey   缓存的 key
     * @param evictProvider 是否驱逐缓存
     * @return 将会被缓存的数据
     */

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> users, DynamicKey oProvideKey, EvictProvider evictProvider);
}
