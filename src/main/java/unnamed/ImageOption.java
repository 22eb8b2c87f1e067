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

        public ImageOption build() {
            return option;
        }
    }
}
