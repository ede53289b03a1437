/*
 * Turns a byte-per-sample height image into a terrain grid. The sample at row x, column y becomes
 * the vertex (y·sizeX, value·sizeY, x·sizeZ), and each pair of neighbouring rows is joined by its
 * own quad strip. One constructor colours the vertices from a second image of the same size. The
 * other textures them, either with per-vertex coordinates or with object-linear texture
 * generation. Rendering enables the texture if one was given, otherwise color material, and turns
 * it off afterwards.
 */
package jjdh.opengl.meshes.common;

import com.sun.opengl.util.texture.Texture;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

import javax.media.opengl.GL;

import jjdh.opengl.engine.buffers.ColorBuffer;
import jjdh.opengl.engine.buffers.QuadBuffer;
import jjdh.opengl.engine.buffers.TexGen;
import jjdh.opengl.engine.buffers.TextureBuffer;
import jjdh.opengl.engine.buffers.VertexBuffer;
import jjdh.opengl.meshes.core.VertexArrayMesh;

public class HeightMapMesh extends VertexArrayMesh {

    private Texture texture;
    private TexGen texGen;

    public HeightMapMesh(BufferedImage heightMap, BufferedImage colorMap, HeightMapConfiguration configuration) {
        DataBuffer buffer = heightMap.getData().getDataBuffer();
        DataBuffer colorBuffer = colorMap.getData().getDataBuffer();
        // Both images must have byte data buffers, and they must be the same size.
        if (buffer.getDataType() != DataBuffer.TYPE_BYTE || colorBuffer.getDataType() != DataBuffer.TYPE_BYTE)
            throw new IllegalArgumentException();
        if (heightMap.getHeight() != colorMap.getHeight() || heightMap.getWidth() != colorMap.getWidth())
            throw new IllegalArgumentException();
        VertexBuffer vertices = job.createVertexBuffer(heightMap.getHeight() * heightMap.getWidth());
        ColorBuffer colors = job.createColorBuffer(colorMap.getHeight() * colorMap.getWidth());
        for (int x = 0; x < heightMap.getHeight(); x++) {
            for (int y = 0; y < heightMap.getWidth(); y++) {
                // getElem on a byte buffer yields 0 to 255, so heights run from 0 to 255·sizeY.
                vertices.put(y * configuration.getSizeX(),
                        buffer.getElem(x * heightMap.getWidth() + y) * configuration.getSizeY(),
                        x * configuration.getSizeZ());
                // The colour image is read as three bytes per pixel, with pos + 2, pos + 1 and pos
                // giving red, green and blue. Dividing by 256 means full intensity comes out as
                // 255/256.
                int pos = (x * colorMap.getWidth() + y) * 3;
                colors.put(colorBuffer.getElem(pos + 2) / 256f, colorBuffer.getElem(pos + 1) / 256f, colorBuffer.getElem(pos) / 256f);
            }
        }
        job.enableAutomaticNormals(true);
        // One strip joins rows x and x + 1. It opens with the first two vertices of each row, and
        // each later column adds the pair (row x + 1, row x). For width 4 and x = 0 the strip uses
        // 4, 0, 5, 1, then 6, 2 and 7, 3, giving 3 quads.
        for (int x = 0; x < heightMap.getHeight() - 1; x++) {
            QuadBuffer quadBuffer = job.createQuadBuffer(heightMap.getWidth() - 1, GL.GL_QUAD_STRIP);
            int from = x * heightMap.getWidth();
            int to = (x + 1) * heightMap.getWidth();
            quadBuffer.putQuad(to, from, to + 1, from + 1);
            for (int y = 2; y < heightMap.getWidth(); y++) {
                int pos = x * heightMap.getWidth() + y;
                quadBuffer.putQuad((x + 1) * heightMap.getWidth() + y, pos);
            }
            job.addTask(quadBuffer);
        }
        job.compile();
    }

    /**
     * isAuto selects generated texture coordinates instead of a stored texture buffer. Only this
     * constructor sets texture, so the coloured variant renders with color material.
     */
    public HeightMapMesh(BufferedImage heightMap, Texture texture, HeightMapConfiguration configuration, boolean isAuto) {
        DataBuffer buffer = heightMap.getData().getDataBuffer();
        if (buffer.getDataType() != DataBuffer.TYPE_BYTE)
            throw new IllegalArgumentException();
        this.texture = texture;
        VertexBuffer vertices = job.createVertexBuffer(heightMap.getHeight() * heightMap.getWidth());
        float stepX = 1f / heightMap.getWidth();
        float stepY = 1f / heightMap.getHeight();
        TextureBuffer textureBuffer = null;
        if (!isAuto)
            textureBuffer = job.createTextureBuffer(heightMap.getHeight() * heightMap.getWidth());
        else {
            texGen = new TexGen();

            // Dividing by sizeX turns object x back into a column count, so s = column · stepX,
            // the same as the per-vertex value. Likewise t = 1 − z · stepY / sizeZ = 1 − row ·
            // stepY.
            TexGen.Parameter s = new TexGen.Parameter(GL.GL_OBJECT_LINEAR, new float[]{stepX / configuration.sizeX, 0, 0, 0});
            texGen.setParameters(GL.GL_S, s);
            System.out.println(stepY / configuration.sizeZ);
            TexGen.Parameter t = new TexGen.Parameter(GL.GL_OBJECT_LINEAR, new float[]{0, 0, -stepY / configuration.sizeZ, 1});
            texGen.setParameters(GL.GL_T, t);
        }
        for (int x = 0; x < heightMap.getHeight(); x++) {
            for (int y = 0; y < heightMap.getWidth(); y++) {
                vertices.put(y * configuration.getSizeX(),
                        buffer.getElem(x * heightMap.getWidth() + y) * configuration.getSizeY(),
                        x * configuration.getSizeZ());
                if (!isAuto)
                    textureBuffer.put(y * stepX, 1 - x * stepY);
            }
        }
        try {
            job.enableAutomaticNormals(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int x = 0; x < heightMap.getHeight() - 1; x++) {
            QuadBuffer quadBuffer = job.createQuadBuffer(heightMap.getWidth() - 1, GL.GL_QUAD_STRIP);
            int from = x * heightMap.getWidth();
            int to = (x + 1) * heightMap.getWidth();
            quadBuffer.putQuad(to, from, to + 1, from + 1);
            for (int y = 2; y < heightMap.getWidth(); y++) {
                int pos = x * heightMap.getWidth() + y;
                quadBuffer.putQuad((x + 1) * heightMap.getWidth() + y, pos);
            }
            job.addTask(quadBuffer);
        }
        // Generated coordinates are added to the job only in automatic mode, and before it
        // compiles.
        if (texGen != null)
            job.addBuffer(texGen);
        job.compile();
    }

    @Override
    protected void privateRender(GL gl) {
        if (texture != null) {
            texture.enable();
            texture.bind();
        } else {
            // Without a texture, the vertex colours drive the front ambient and diffuse material.
            gl.glColorMaterial(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE);
            gl.glEnable(GL.GL_COLOR_MATERIAL);
        }
        super.privateRender(gl);
        if (texture != null)
            texture.disable();
        else
            gl.glDisable(GL.GL_COLOR_MATERIAL);
    }

    public void dispose(GL gl) {
    }

    /**
     * Sets the grid spacing: sizeX between columns, sizeZ between rows and sizeY per unit of
     * sample value.
     */
    public static class HeightMapConfiguration {
        private float sizeX;
        private float sizeY;
        private float sizeZ;

        public HeightMapConfiguration(float sizeX, float sizeY, float sizeZ) {
            this.sizeX = sizeX;
            this.sizeY = sizeY;
            this.sizeZ = sizeZ;
        }

        public float getSizeX() {
            return sizeX;
        }

        public void setSizeX(float sizeX) {
            this.sizeX = sizeX;
        }

        public float getSizeY() {
            return sizeY;
        }

        public void setSizeY(float sizeY) {
            this.sizeY = sizeY;
        }

        public float getSizeZ() {
            return sizeZ;
        }

        public void setSizeZ(float sizeZ) {
            this.sizeZ = sizeZ;
        }
    }
}
