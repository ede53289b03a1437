/*
 * Draws the 24-vertex textured box with a different texture on each face. The constructor requires
 * exactly six textures and stores one quad per face. It then adds a task that, for each face i,
 * enables and binds texture i, draws quad i alone and disables that texture again.
 */
package jjdh.opengl.meshes.common;

import com.sun.opengl.util.texture.Texture;

import java.util.Arrays;
import java.util.List;

import javax.media.opengl.GL;

import jjdh.opengl.engine.buffers.BufferTask;
import jjdh.opengl.engine.buffers.QuadBuffer;

public class MultiTextureBox extends AbstractTexturedBox
{
    private List<Texture> textures;
    private QuadBuffer buffer;

    public MultiTextureBox(float sizeX, float sizeY, float sizeZ, Texture[] textures)
    {
        this(sizeX, sizeY, sizeZ, Arrays.asList(textures));
    }

    public MultiTextureBox(float sizeX, float sizeY, float sizeZ, List<Texture> textures)
    {
        super(sizeX, sizeY, sizeZ);
        if (textures.size() != 6)
            throw new IllegalArgumentException();
        this.textures = textures;
        buffer = job.createQuadBuffer(6, GL.GL_QUADS);
        // Texture i goes to face i in this order: x = sizeX, x = 0, y = 0, y = sizeY, z = 0, z =
        // sizeZ. The x = 0, y = sizeY and z = 0 quads list their vertices in reverse.
        buffer.putQuad(3 * 4, 3 * 4 + 1, 3 * 4 + 2, 3 * 4 + 3);
        buffer.putQuad(2 * 4 + 3, 2 * 4 + 2, 2 * 4 + 1, 2 * 4);
        buffer.putQuad(5 * 4, 5 * 4 + 1, 5 * 4 + 2, 5 * 4 + 3);
        buffer.putQuad(4 * 4 + 3, 4 * 4 + 2, 4 * 4 + 1, 4 * 4);
        buffer.putQuad( 3, 2, 1, 0 );
        buffer.putQuad( 4, 5, 6, 7 );

        BufferTask task = new BufferTask()
        {
            public void execute(GL gl)
            {
                for (int i = 0; i < 6; ++i)
                {
                    MultiTextureBox.this.textures.get(i).enable();
                    MultiTextureBox.this.textures.get(i).bind();
                    buffer.drawSingleQuad(gl, i);
                    MultiTextureBox.this.textures.get(i).disable();
                }
            }
        };

        job.addTask(task);
        job.compile();
    }

}
