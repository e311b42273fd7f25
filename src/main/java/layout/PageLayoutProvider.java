package layout;

/**
 * Gives a page view its place in the document layout. The page views and their mode host hold
 * it; no member of it is called in this tree.
 */
public interface PageLayoutProvider {
}
