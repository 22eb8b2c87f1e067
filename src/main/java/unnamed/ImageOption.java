/*
 * Holds picture loading settings as public fields. The Builder sets type, width, height, sharpen
 * and packageId on one instance. The copy constructor reads those five fields from a builder's
 * instance.
 */
package unnamed;

/** How a picture is loaded: size, auto sizing, ratio keeping, placeholder. */
public class ImageOption {
    public int type;
    public int width;
    public int height;
    public boolean autoWidth;
    public boolean autoHeight;
    public boolean fixWidthRatio;
    public boolean fixHeightRatio;
    public int placeHolderResId;

    public boolean sharpen;
    public int packageId;

    public ImageOption() {
    }

    /** The options the builder holds. */
    public ImageOption(Builder builder) {
        // autoWidth, autoHeight, fixWidthRatio, fixHeightRatio and placeHolderResId are not
        // copied, so they keep their defaults of false and 0.
        ImageOption o = builder.option;
        type = o.type;
        width = o.width;
        height = o.height;
        sharpen = o.sharpen;
        packageId = o.packageId;
    }

    public static class Builder {
        private final ImageOption option = new ImageOption();

        public Builder setType(int type) {
            option.type = type;
            return this;
        }

        public Builder setWidth(int width) {
            option.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            option.height = height;
            return this;
        }

        public Builder setSharpen(boolean sharpen) {
            option.sharpen = sharpen;
            return this;
        }

        public Builder setPackageId(int packageId) {
            option.packageId = packageId;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so setters called after build
         * still change it.
         */
        public ImageOption build() {
            return option;
        }
    }
}
