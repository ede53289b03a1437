/*
 * Turns a string into flat glyph meshes. The font is rescaled so the string's bounds are one unit
 * tall. Each glyph outline is flattened into a path, tessellated by PathIteratorMesh and scaled by
 * depth. All the glyph meshes are grouped in one Container, and rendering delegates to that
 * container.
 */
package jjdh.opengl.exercises.playground.font;

import java.awt.Font;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;

import javax.media.opengl.GL;

import jjdh.opengl.attributes.Face;
import jjdh.opengl.attributes.Material;
import jjdh.opengl.meshes.core.Container;
import jjdh.opengl.meshes.core.DirectMesh;
import jjdh.opengl.meshes.core.Mesh;

public class TextMesh extends DirectMesh
{

    protected Container c;

    public TextMesh(Font font, float depth, String s) {
        // Check font size
        FontRenderContext ctx = new FontRenderContext(null, false, true);
        Rectangle2D fontBounds = font.getStringBounds(s, ctx);

        // Rescale font to a unit height
        Font adaptedFont = font.deriveFont((float) (font.getSize2D() / fontBounds.getHeight()));
        adaptedFont.getStringBounds(s, ctx);

        // Prepare container content
        c = new Container();
        GlyphVector glyph = adaptedFont.createGlyphVector(ctx, s);
        for (int i = 0; i < glyph.getNumGlyphs(); i++) {
            Shape letter = glyph.getGlyphOutline(i);
            // A flatness of 0.01 makes the iterator return only move, line and close segments,
            // which are the only segment kinds PathIteratorMesh turns into vertices.
            PathIterator iter = letter.getPathIterator(null, 0.01);

            Mesh pathIteratorMesh = new PathIteratorMesh(iter);
            // depth scales all three axes equally, so the unit-height text ends up about depth
            // units tall.
            pathIteratorMesh.setScale(depth, depth, depth);
            // A 180 turn about Z negates x and y. The container's 180 turn about Y then negates x
            // and z again. The net effect is y flipped to point up, with x restored.
            pathIteratorMesh.rotate(180, 0, 0, 1); // GLU YUP to W3C YDOWN

            // Plumbing
            c.addChild(pathIteratorMesh);
        }
        c.rotate(180, 0, 1, 0); // To the front please baby

        // Material
        Material m = new Material();
        m.setFace(new Face(true, true));

        c.setMaterial(m);
    }

    @Override
    protected void privateRender(GL gl) {
        c.render(gl);
    }
}
