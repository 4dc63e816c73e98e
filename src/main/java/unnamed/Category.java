/*
 * A tag enum: the constants carry no data or behaviour.
 */
package unnamed;

/**
 * The kind of image a read hands to the processing pipeline: the raw image as read, or a plain single image.
 * A processor names the kinds it works on.
 */
public enum Category {
    DEFAULT, SINGLE_IMAGE
}
