/*
 * Implements ServiceConnection with both callbacks left empty, so binding through it neither keeps
 * the bound service's binder nor reacts when it disconnects.
 */
package com.pelmelio.ops.mvp.ui.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class BeaconConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
