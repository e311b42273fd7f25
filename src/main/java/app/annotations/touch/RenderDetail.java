package app.annotations.touch;

/** How far a page view's rendering has got: the whole page at low resolution, or every detail tile. */
public enum RenderDetail {
    LowRes,
    Detail
}
