/*
 * Shared, ready-made loaders, each rooted at its own '|'-separated directory of the resource tree,
 * turn resource streams into images, fonts, textures, Cg programs, MD2 models and audio inputs. A
 * name is first resolved from the tree root and then from the loader's own directory. The texture
 * loaders first read the stream into an image through imageLoader.load(InputStream), so a failed
 * image read reaches them as a null image, not an exception. The cube map loader keeps a face
 * counter between decode calls, which only its loadSeveral resets.
 */
package jjdh.java.resource;

import com.sun.opengl.cg.CgGL;
import com.sun.opengl.util.texture.Texture;
import com.sun.opengl.util.texture.TextureData;
import com.sun.opengl.util.texture.TextureIO;

import dh.javax.sound.AudioInput;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.media.opengl.GL;

import jjdh.java.resource.loader.ClassObjectLoader;
import jjdh.java.resource.loader.MD2Loader;
import jjdh.opengl.core.CgProgram;

public class Resources {

    public static final ClassObjectLoader classObjectLoader = new ClassObjectLoader();
    /**
     * ImageIO.read returns null when no installed reader accepts the stream, so load can give null
     * here without any exception.
     */
    public static final Loader<BufferedImage> imageLoader = new Loader<BufferedImage>("jjdh|opengl|data|images|") {
        @Override
        protected BufferedImage decode(final InputStream inputStream) throws IOException {
            return ImageIO.read(inputStream);
        }
    };
    public static final Loader<Font> fontLoader = new Loader<Font>("jjdh|opengl|data|fonts|"){
        @Override
        protected Font decode(final InputStream inputStream) throws FontFormatException, IOException {
            return Font.createFont(Font.TRUETYPE_FONT, inputStream);
        }
    };
    public static final Loader<TextureData> textureDataLoader = new Loader<TextureData>("jjdh|opengl|data|images|") {
        @Override
        protected TextureData decode(final InputStream inputStream) throws IOException {
            // The true flag asks TextureIO to build mipmaps; this loader shares the images
            // directory with imageLoader.
            return TextureIO.newTextureData(imageLoader.load(inputStream), true);
        }
    };
    public static final Loader<Texture> textureLoader = new Loader<Texture>("jjdh|opengl|data|images|") {
        @Override
        protected Texture decode(final InputStream inputStream) throws IOException {
            final Texture texture = TextureIO.newTexture(imageLoader.load(inputStream), true);
            texture.bind();
            return texture;
        }
    };
    public static final Loader<Texture> cubeMapTextureLoader = new Loader<Texture>("jjdh|opengl|data|images|") {
        @Override
        public List<Texture> loadSeveral(final String resourceDirectoryName) {
            final ResourceReference resourceDirectoryReference = resolve(resourceDirectoryName);
            if ((resourceDirectoryReference == null) || (!resourceDirectoryReference.isDirectory())) {
                return null;
            }
            final Set<ResourceReference> data = resourceDirectoryReference.getChildsRecursive();
            // Exactly six entries are needed, one per cube face; getChildsRecursive also returns
            // subdirectories, so a nested folder counts toward the six and is then loaded as a
            // face.
            if(data.size() != 6) {
                return null;
            }
            final List<Texture> result = new ArrayList<Texture>(data.size());
            // The counter must start at zero for each batch; calling load directly never resets
            // it, so later faces would use targets past the six cube faces.
            count = 0;
            // The set is ordered by full path name, so faces are filled in alphabetical order: the
            // first file gets GL_TEXTURE_CUBE_MAP_POSITIVE_X, and the third, at offset 2, gets
            // POSITIVE_Y.
            for (final ResourceReference reference : data) {
                result.add(load(reference));
            }
            return result;
        }

        // This counts the images decoded since loadSeveral began. It is the offset added to the
        // first cube face target.
        private int count;
        @Override
        protected Texture decode(final InputStream inputStream) throws IOException {
            final BufferedImage image = imageLoader.load(inputStream);
            final Texture texture = TextureIO.newTexture(image, true);
            // each call fills the next cube face
            texture.updateImage(new TextureData(GL.GL_RGB, GL.GL_RGB, true, image), GL.GL_TEXTURE_CUBE_MAP_POSITIVE_X + count++);
            return texture;
        }
    };
    public static final Loader<CgProgram> cgVertexProgramLoader = new Loader<CgProgram>("jjdh|opengl|shader|vertex|") {
        @Override
        protected CgProgram decode(final InputStream inputStream) throws Exception {
            return new CgProgram(CgGL.CG_PROFILE_ARBVP1, inputStream, null, (String[])null);
        }
    };
    public static final Loader<CgProgram> cgFragmentProgramLoader = new Loader<CgProgram>("jjdh|opengl|shader|fragment|") {
        @Override
        protected CgProgram decode(final InputStream inputStream) throws Exception {
            return new CgProgram(CgGL.CG_PROFILE_ARBFP1, inputStream);
        }
    };
    public static final MD2Loader md2Loader = new MD2Loader("jjdh|opengl|data|md2|");
    public static final Loader<AudioInput> audioLoader = new Loader<AudioInput>("jjdh|opengl|data|audio|") {
        @Override
        public AudioInput load(final String resource) {
            // The stream stays open: the sound is read from it while it plays.
            return load(provider.get(resolve(resource)));
        }

        @Override
        protected AudioInput decode(final InputStream inputStream) throws Exception {
            return new AudioInput(inputStream);
        }
    };

    /**
     * Private so the class is never instantiated; every loader is a static field.
     */
    private Resources() {
    }
}
