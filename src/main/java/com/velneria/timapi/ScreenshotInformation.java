package com.velneria.timapi;

import com.velneria.timapi.constants.ImageFileFormat;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Screenshot information
 */
@SuppressWarnings("unused")
public class ScreenshotInformation {

    private final ImageFileFormat imageFileFormat;
    private final int imageWidth;
    private final int imageHeight;
    private final byte[] imageData;
    /** Image built from image data */
    private final Image image;

    /**
     * The image is decoded here, so a read error surfaces from the constructor as IOException, and
     * null data throws NullPointerException. Width and height are stored as given, not taken from
     * the decoded image.
     */
    public ScreenshotInformation(ImageFileFormat imageFileFormat, int imageWidth, int imageHeight,
                  byte[] imageData) throws IOException {
        this.imageFileFormat = imageFileFormat;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageData = imageData;
        this.image = createImageFromData();
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append(getClass().getCanonicalName()).append("(");
        s.append("imageFileFormat=").append(imageFileFormat);
        s.append(" imageWidth=").append(imageWidth);
        s.append(" imageHeight=").append(imageHeight);
        // Only the byte count is printed, never the data itself.
        s.append(" imageData=").append((imageData != null) ? imageData.length : 0).append(" Bytes");
        s.append(")");
        return s.toString();
    }

    /**
     * Image built from image data
     *
     * @return image, or null if the data can not be decoded
     * @throws IOException if reading the image data fails
     */
    private Image createImageFromData() throws IOException {

        InputStream in = new ByteArrayInputStream(imageData);
        BufferedImage img = null;
        try {
            // ImageIO returns null when no installed reader recognises the data. That leaves image
            // null rather than failing.
            img = ImageIO.read(in);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        if (img == null) {
            in.close();
        }
        return img;
    }


    /**
     * Image built from image data
     *
     * @return image
     */
    public Image getImage() {
        return image;
    }

    /**
     * Data of the screenshot in the format {@link #imageFileFormat}
     *
     * @return image data
     */
    public byte[] getImageData() {
        return imageData;
    }

    /**
     * File format of the image. The {@link #imageData} array contains
     * the screenshot encoded in that format.
     *
     * @return file format of the image
     * @see ImageFileFormat
     */
    public ImageFileFormat getImageFileFormat() {
        return imageFileFormat;
    }

    /**
     * Image height in pixels
     *
     * @return image height
     */
    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * Image width in pixels
     *
     * @return image width
     */
    public int getImageWidth() {
        return imageWidth;
    }
}
