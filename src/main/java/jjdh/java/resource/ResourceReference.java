package jjdh.java.resource;

import java.util.Set;
import java.util.TreeSet;

/**
 * Tree structure for resource access using the path separator |.<br>
 *
 */
public class ResourceReference implements Comparable<ResourceReference> {
    /**
     * The bar is a regex metacharacter, so split escapes it.
     */
    public static final String SEPARATOR = "|";
    protected final ResourceReference parent;
    /**
     * Children are kept sorted by full path, since compareTo uses it.
     */
    protected Set<ResourceReference> childs;
    protected final String name;
    protected final String fullName;
    protected final boolean isDirectory;

    /**
     * Default Constructor.<br>
     * The root node is marked as a directory and only their children exist under the root node.<br>
     */
    public ResourceReference() {
        parent = null;
        isDirectory = true;
        childs = new TreeSet<ResourceReference>();
        name = "";
        fullName = "";
    }

    /**
     * Node constructor.
     *
     */
    protected ResourceReference(final ResourceReference parent, final String name, final boolean isDirectory) {
        this.parent = parent;
        this.isDirectory = isDirectory;
        childs = new TreeSet<ResourceReference>();
        // A directory's full path ends with the separator, so directory "a|b|" and file "a|b" are
        // distinct and never equal. Example: the root "" plus directory "jjdh" gives "jjdh|".
        this.name = name;
        //cache
        fullName = isDirectory ? parent.toString() + name + SEPARATOR : parent.toString() + name;
    }

    /**
     * Add new Child.<br>
     * Important: In many cases it is better to check via get(String resource) first, whether on this path already a resource lies.
     *
     */
    protected ResourceReference addChild(final String name, final boolean isDirectory) {
        final ResourceReference instance = new ResourceReference(this, name, isDirectory);
        // If a child with the same full path already exists, the set keeps the old one. The new
        // instance is still returned but is not in the tree.
        childs.add(instance);
        return instance;
    }

    /**
     * Get child by path.<br>
     *
     */
    public ResourceReference get(final String resource) {
        // A trailing separator asks for a directory. String.split drops trailing empty strings, so
        // "a|b|" becomes [a, b].
        return get(split(resource), isDirectory(resource));
    }

    /**
     * Get from path array.<br>
     *
     */
    protected ResourceReference get(final String[] path, final boolean isFolder) {
        ResourceReference current = this;
        for (int i = 0; i < path.length; i++) {
            ResourceReference temp = null;
            for (final ResourceReference child : current.getChilds()) {
                // Children are matched by name only. When several match, the last one in sorted
                // order is kept.
                if (child.getName().equals(path[i])) {
                    temp = child;
                }
            }
            if (temp == null) {
                return null;
            }
            current = temp;
        }
        // Every step must exist, and the final node's kind must match the request.
        return current.isDirectory() == isFolder ? current : null;
    }

    /**
     * Is there a child on the given path?.<br>
     *
     */
    public boolean contains(final String resource) {
        return get(resource) != null;
    }

    /**
     * Is there a child at the path array?.<br>
     *
     */
    protected boolean contains(final String[] path, final boolean isFolder) {
        return get(path, isFolder) != null;
    }

    /**
     * Add a child.<br>
     * And if the directories in the middle do not exist, create them
     *
     */
    public ResourceReference add(final String resource) {
        final boolean isFolder = isDirectory(resource);
        final String[] path = split(resource);
        ResourceReference current = this;
        // Every segment except the last is a directory and is created when missing. Example:
        // add("a|b|c.png") on an empty root creates "a|", "a|b|" and "a|b|c.png".
        for (int i = 0; i < path.length - 1; i++) {
            ResourceReference temp = current.get(path[i] + SEPARATOR);
            if (temp == null) {
                temp = current.addChild(path[i], true);
            }
            current = temp;
        }
        return current.addChild(path[path.length - 1], isFolder);
    }

    /**
     * Wrapper for Regular Expression conform String.split method.<br>
     *
     */
    protected static String[] split(final String resource) {
        try {
            // A null resource prints the stack trace and returns null.
            return resource.split("\\" + SEPARATOR);
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * The resource is a directory.
     *
     */
    protected static boolean isDirectory(final String resource) {
        return resource.endsWith(SEPARATOR);
    }

    /**
     * @return the children
     */
    public Set<ResourceReference> getChilds() {
        // This is the live set; changes to it alter the tree.
        return childs;
    }

    /**
     * @return all descendants whose name ends with the given suffix
     */
    public Set<ResourceReference> getChildsRecursive(final String suffix) {
        final Set<ResourceReference> files = getChildsRecursive();
        final Set<ResourceReference> rejects = new TreeSet<ResourceReference>();
        for (final ResourceReference reference : files) {
            // Entries whose name ends with suffix are kept, directories included. All others are
            // removed from the fresh set.
            if (reference.getName().endsWith(suffix)) {
                continue;
            }
            rejects.add(reference);
        }
        files.removeAll(rejects);
        return files;
    }

    /**
     * @return Full Recursive structur below this ResourceReference.<br>
     */
    public Set<ResourceReference> getChildsRecursive() {
        final TreeSet<ResourceReference> files = new TreeSet<ResourceReference>();
        // The result is always a new set, so callers may modify it.
        if (childs.isEmpty()) {
            return files;
        }
        supplementChildsRecursive(files);
        return files;
    }

    /**
     * Adds all descendants of this node to the given set.<br>
     *
     */
    protected void supplementChildsRecursive(final TreeSet<ResourceReference> rawFiles) {

        // Direct children come first, then the descendants of each directory. The TreeSet re-sorts
        // all of them by full path.
        rawFiles.addAll(childs);
        for (final ResourceReference child : childs) {
            if (child.isDirectory()) {
                rawFiles.addAll(child.getChildsRecursive());
            }
        }
    }

    /**
     * @return the root node.<br>
     */
    protected ResourceReference getRoot() {
        ResourceReference root = this;
        while (!root.isRoot()) {
            root = root.getParent();
        }
        return root;
    }

    @Override
    public String toString() {
        return fullName;
    }

    @Override
    public int compareTo(final ResourceReference other) {
        // Ordering and equals both use the full path, so they agree.
        return toString().compareTo(other.toString());
    }

    @Override
    public boolean equals(final Object object) {
        // A null argument or one of another type gives false.
        try {
            final ResourceReference other = (ResourceReference) object;
            return toString().equals(other.toString());
        } catch (final Exception exception) {
        }
        return false;
    }

    /**
     * @return whether this node is a directory
     */
    public boolean isDirectory() {
        return isDirectory;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the parent
     */
    public ResourceReference getParent() {
        return parent;
    }

    /**
     * @return whether this node has no parent
     */
    public boolean isRoot() {
        return parent == null;
    }
}
