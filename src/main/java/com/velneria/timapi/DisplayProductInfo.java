package com.velneria.timapi;

import com.velneria.timapi.constants.ImageFileFormat;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * This class contains terminal information about a product that should be displayed.
 */
public class DisplayProductInfo {
    // attributes
    private byte[] imageData = null;
    /**
     * Defaults are no image, JPEG, zero size, an empty name and a white background.
     */
    private ImageFileFormat imageFileFormat = ImageFileFormat.JPEG;
    private int imageWidth = 0;
    private int imageHeight = 0;
    private String productDisplayName = "";
    private Color backgroundColor = Color.WHITE;

    /**
     * Default constructor.
     */
    public DisplayProductInfo() {
    }

    /**
     * Copy constructor.
     *
     * @param src Source product info
     */
    public DisplayProductInfo(DisplayProductInfo src) {
        // Shallow copy: both instances share the same image byte array.
        this.imageData = src.imageData;
        this.imageFileFormat = src.imageFileFormat;
        this.imageWidth = src.imageWidth;
        this.imageHeight = src.imageHeight;
        this.productDisplayName = src.productDisplayName;
        this.backgroundColor = src.backgroundColor;
    }

    /**
     * Set image and imageFileData by BufferedImage
     *
     * @param srcImage   input image
     * @param imageType  format of the image data
     */
    public void setImage(BufferedImage srcImage, ImageFileFormat imageType) {
        if ((srcImage) != null && (imageType != null)) {
            // Encode the image into file data of the given format.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                if (!ImageIO.write(srcImage, imageType.name(), out)) {
                    throw new IllegalArgumentException("No image writer for " + imageType);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            imageData = out.toByteArray();
            imageWidth = srcImage.getWidth();
            imageHeight = srcImage.getHeight();
            imageFileFormat = imageType;
        } else {
            // Thrown without a message when either argument is null.
            throw new IllegalArgumentException();
        }
    }

    public void setImage(String fileName, ImageFileFormat format) throws IOException {
        // ImageIO.read returns null when no reader fits the file, which ends in
        // IllegalArgumentException. A missing file throws IOException.
        setImage(ImageIO.read(new File(fileName)), format);
    }

    @Override
    public String toString() {
        final StringBuilder ret = new StringBuilder();
        ret.append(getClass().getCanonicalName());

        ret.append("(imageData=");
        // Only the byte count is printed, never the contents.
        ret.append(imageData != null ? imageData.length : 0).append(" Bytes");

        ret.append(" imageFileFormat=");
        ret.append(imageFileFormat);

        ret.append(" imageWidth=").append(imageWidth);

        ret.append(" imageHeight=").append(imageHeight);

        ret.append(" productDisplayName='").append(productDisplayName).append("'");

        ret.append(" backgroundColor=");
        ret.append(backgroundColor);

        ret.append(")");
        return ret.toString();
    }

    /**
     * Get background color of the image on the terminal.
     *
     * @return Image background color
     */
    public Color getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Get image file format.
     *
     * @return Image file format
     */
    public ImageFileFormat getImageFileFormat() {
        return imageFileFormat;
    }

    /**
     * Get image height.
     *
     * @return Image height
     */
    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * Get image width.
     *
     * @return Image width
     */
    public int getImageWidth() {
        return imageWidth;
    }

    /**
     * Get product display name.
     *
     * @return Product name
     */
    public String getProductDisplayName() {
        return productDisplayName;
    }

    /**
     * Get image data (value).
     *
     * @return Image data
     */
    public byte[] getValue() {
        return imageData;
    }

    /**
     * Set background color of the image on the terminal.
     *
     * @param backgroundColor Image background color
     */
    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Set image file format.
     *
     * @param imageFileFormat Image file format
     */
    public void setImageFileFormat(ImageFileFormat imageFileFormat) {
        this.imageFileFormat = imageFileFormat;
    }

    /**
     * Set image height.
     *
     * @param imageHeight Image height
     */
    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    /**
     * Set image width.
     *
     * @param imageWidth Image width
     */
    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    /**
     * Set product display name.
     *
     * @param productDisplayName Product name
     */
    public void setProductDisplayName(String productDisplayName) {
        this.productDisplayName = productDisplayName;
    }

    /**
     * Set image data (value).
     *
     * @param imageData Image data
     */
    public void setValue(byte[] imageData) {
        this.imageData = imageData;
    }
}
