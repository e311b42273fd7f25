/*
 * Abstract base whose subclasses each supply a Point2 from getStyle.
 */
package app.model;

public abstract class Block2 {


   public abstract Point2 getStyle();
}
