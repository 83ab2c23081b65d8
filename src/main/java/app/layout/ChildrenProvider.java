/*
 * Exposes a box's child nodes as a list of BoxNode subtypes.
 */
package app.layout;

import java.util.List;

public interface ChildrenProvider {
    List<? extends BoxNode> getChildBoxes();
}
