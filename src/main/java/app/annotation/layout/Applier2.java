/*
 * Declares a single-method callback that receives one untyped input object.
 */
package app.annotation.layout;

public interface Applier2 {
    void apply(Object input);
}
