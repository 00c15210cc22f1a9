package com.pelmelio.ops.app;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * Name lookup for the app's OkHttp clients; resolves through the system resolver.
 */
public class ApiDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Delegates unchanged to Dns.SYSTEM, so an unresolvable hostname surfaces to OkHttp as
        // UnknownHostException.
        return Dns.SYSTEM.lookup(hostname);
    }
}
