package app.model;

import java.util.UUID;

/** A region of a page as the content editor reports it: its id, its text block and its image block. */
public abstract class RegionBase {
   public abstract UUID getId();

   public abstract Block2 getBlock();

   public abstract Block getImage();
}
