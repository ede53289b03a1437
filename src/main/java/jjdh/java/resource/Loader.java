package jjdh.java.resource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import jjdh.java.resource.provider.ResourceProvider;
import jjdh.java.resource.provider.StandardProvider;

/**
 * Abstract base class for resource class loader classes.
 * <p>
 *
 * @param <T> Generic resource type to be loaded.
 */
public abstract class Loader<T> {
    /** Byte IO stream provider. */
    protected final ResourceProvider provider;
    /**
     * This is the reference for the directory given at construction. Names that are not found from
     * the root are looked up below it.
     */
    protected final ResourceReference shortcut;

    /**
     * Loader root directory is the classpath.
     *
     */
    public Loader() {
        this("");
    }

    /**
     * Loader root directory from String path.
     *
     */
    public Loader(final String resourceDirectory) {
        provider = StandardProvider.getInstance();
        shortcut = provider.getRoot().get(resourceDirectory);
    }

    /**
     * Resolve Shortcut.
     *
     */
    protected ResourceReference resolve(final String resourceName) {
        // A name found from the root wins over the same name below the shortcut directory.
        final ResourceReference resourceReference = provider.getRoot().get(resourceName);
        if (resourceReference != null) {
            return resourceReference;
        }
        return shortcut == null ? null : shortcut.get(resourceName);
    }

    /**
     * Load all resources below the given resource directory.
     *
     */
    public List<T> loadSeveral(final String resourceDirectoryName) {
        final ResourceReference resourceDirectoryReference = resolve(resourceDirectoryName);
        // A missing path or a file gives null, not an empty list.
        if ((resourceDirectoryReference == null) || (!resourceDirectoryReference.isDirectory())) {
            return null;
        }
        final Set<ResourceReference> data = resourceDirectoryReference.getChildsRecursive();
        final List<T> result = new ArrayList<T>(data.size());
        for (final ResourceReference reference : data) {
            // Entries come in full-path order and include subdirectories. A reference that fails
            // to load adds a null entry.
            result.add(load(reference));
        }
        return result;
    }

    /**
     * Load a single resource by name. The stream is closed once it is decoded.
     *
     */
    public T load(final String resource) {
        try (InputStream stream = provider.get(resolve(resource))) {
            return load(stream);
        } catch (final IOException e) {
            return null;
        }
    }

    /**
     * Loading from the supplied reference.
     *
     */
    public final T load(final ResourceReference resource) {
        // The reference is converted back to its full path and resolved again through
        // load(String). A null reference gives null.
        return resource == null ? null : load(resource.toString());
    }

    /**
     * Load a resource from the transferred data stream.
     *
     * Important: The stream is not closed here; closing it is left to the caller.
     * Decoding errors are swallowed and yield null.
     *
     */
    public final T load(final InputStream stream) {
        // Only the wrapper is created here. Any exception from decode leaves the result null.
        final BufferedInputStream bufferedStream = new BufferedInputStream(stream);
        T result = null;
        try {
            result = decode(bufferedStream);
        } catch (final Exception e) {
        }
        return result;
    }

    /**
     * Decodes a resource from the given data stream.
     *
     * @param inputStream The data stream that provides the resource to be load.
     */
    protected abstract T decode(final InputStream inputStream) throws Exception;
}
