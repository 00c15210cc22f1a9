package com.pelmelio.ops.app;

import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.pelmelio.ops.mvp.model.api.Api;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * The app's MVPArms configuration, declared in AndroidManifest.xml as a meta-data with the value
 * ConfigModule. Retrofit requests go to Api.PELMELIO_APP_URL unless they name a domain that
 * RetrofitUrlManager knows (Api.PELMELIO_APP_NAME, put per environment at login and on the home
 * screen).
 */
public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // This base URL applies whenever RetrofitUrlManager has no registered domain matching the
        // request.
        builder.baseurl(Api.PELMELIO_APP_URL)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .okhttpConfiguration((appContext, okhttpBuilder) -> {
                    // Every OkHttp client built from this builder resolves names through ApiDns,
                    // including requests whose domain was swapped.
                    okhttpBuilder.dns(new ApiDns());
                    // Adds RetrofitUrlManager's interceptor, which lets a request's domain header
                    // replace the base URL set above.
                    RetrofitUrlManager.getInstance().with(okhttpBuilder);
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // AppLifecyclesImpl receives the Application lifecycle callbacks that MVPArms dispatches.
        lifecycles.add(new AppLifecyclesImpl());
    }
}
