// Stand-in for the Logger library's format strategy: only the tag is used; thread info and method
// counts are taken and not drawn.
package com.orhanobut.logger;

public class PrettyFormatStrategy {
    final String tag;

    private PrettyFormatStrategy(String tag) {
        this.tag = tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String tag;

        public Builder showThreadInfo(boolean showThreadInfo) {
            return this;
        }

        public Builder methodCount(int methodCount) {
            return this;
        }

        public Builder methodOffset(int methodOffset) {
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(tag);
        }
    }
}
