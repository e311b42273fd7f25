/*
 * Abstract base for blocks that offer text and a ContentBlock; pageRect is transient, so Java
 * serialization skips it.
 */
package app.model;

import com.pspdfkit.utils.PageRect;

public abstract class Block {

    public static Float nullableScale = null;

    public final transient PageRect pageRect = new PageRect();

    public abstract String getText();

    public abstract ContentBlock getContent();

}
