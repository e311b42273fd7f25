package app.thumbnail;

/**
 * The thumbnail grid that GridDragCallback reports drags to.
 */
public interface ThumbnailGridController {
}
