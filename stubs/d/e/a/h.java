// Stand-in for the logging library's format settings under their shortened names: only the tag
// is used; thread info and method counts are taken and not drawn.
package d.e.a;

public class h {
    final String tag;

    private h(String tag) {
        this.tag = tag;
    }

    public static Builder k() {
        return new Builder();
    }

    public static class Builder {
        private String tag;

        public Builder d(boolean showThreadInfo) {
            return this;
        }

        public Builder b(int methodCount) {
            return this;
        }

        public Builder c(int methodOffset) {
            return this;
        }

        public Builder e(String tag) {
            this.tag = tag;
            return this;
        }

        public h a() {
            return new h(tag);
        }
    }
}
