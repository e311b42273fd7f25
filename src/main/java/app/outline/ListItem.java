package app.outline;

/**
 * One row of the outline list: OutlineAdapter keeps these, expanded or holding hidden children.
 */
public interface ListItem {
    boolean isExpanded();
}
