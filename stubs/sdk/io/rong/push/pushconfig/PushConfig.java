// Stand-in for the RongCloud push SDK: the push settings; the app sets none, so it carries none.
package io.rong.push.pushconfig;

public class PushConfig {
    private PushConfig() {
    }

    public static class Builder {
        public PushConfig build() {
            return new PushConfig();
        }
    }
}
