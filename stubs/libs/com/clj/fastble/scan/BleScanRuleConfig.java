// Stand-in for the FastBle library's scan rule (com.clj.fastble.scan.BleScanRuleConfig): only the
// scan length, which is all the app sets.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private long scanTimeOut = 10000;

    /** How long a scan runs, in ms. */
    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private long scanTimeOut = 10000;

        public Builder setScanTimeOut(long timeOut) {
            scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.scanTimeOut = scanTimeOut;
            return config;
        }
    }
}
