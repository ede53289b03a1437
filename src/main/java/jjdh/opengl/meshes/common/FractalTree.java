/*
 * Draws a tree by rendering one pillar mesh many times under nested transforms instead of storing
 * branch geometry. On each frame, privateRender wraps the trunk in a new container and
 * recursiveDraw draws it. It then scales, lifts, tilts and turns copies for each branch down to
 * the set depth. After every draw the pillar is rotated by a random angle about y, so the branches
 * vary.
 */
package jjdh.opengl.meshes.common;

import java.util.Random;

import javax.media.opengl.GL;

import jjdh.opengl.meshes.core.Container;
import jjdh.opengl.meshes.core.DirectMesh;
import jjdh.opengl.meshes.core.Mesh;

public class FractalTree extends DirectMesh {

    private Mesh basicMesh;
    private float initialHeight;
    private float shrinkage;
    private int branching;
    private int recursionDeep;

    public FractalTree() {
        this(12);
    }

    public FractalTree(float initialHeight) {
        this(new Random(), initialHeight);
    }

    public FractalTree(Random rand, float initialHeight) {
        this(rand, initialHeight, 5, 3);
    }

    public FractalTree(float initialHeight, int branches, int recursionDeep) {
        this(new Random(), initialHeight, branches, recursionDeep);
    }

    public FractalTree(Random rand, float initialHeight, int branches, int recursionDeep) {
        // Shrinkage defaults to 0.85, so each level is drawn at 0.85 of the scale of the level
        // below it.
        this(rand, initialHeight, 0.85f, branches, recursionDeep);
    }

    public FractalTree(float initialHeight, float shrinkage, int branches, int recursionLevels) {
        this(new Random(), initialHeight, shrinkage, branches, recursionLevels);
    }

    public FractalTree(final Random rand, float initialHeight, float shrinkage, int branches, int recursionDeep) {
        branching = branches;
        this.recursionDeep = recursionDeep;
        this.initialHeight = initialHeight;
        final float diam = initialHeight / 8;
        this.shrinkage = shrinkage;
        final TrianglePillar pillar = new TrianglePillar(diam, initialHeight, false, true);
        basicMesh = new Container(pillar) {
            @Override
            protected void privateRender(GL gl) {
                super.privateRender(gl);
                pillar.rotate(360 * rand.nextFloat(), 0, 1, 0);
            }
        };
    }

    @Override
    protected void privateRender(GL gl) {
        // A fresh container takes the moves of the top level, so basicMesh stays where it is.
        recursiveDraw(gl, new Container(basicMesh), initialHeight, recursionDeep);
    }

    /**
     * Draws base and then gives it a scale, a lift of height and a 45° tilt. Before each branch,
     * the shared container turns a further 360 / branching degrees about y, and recursion
     * continues with one level fewer. With 3 branches and 4 levels there are 1 + 3 + 9 + 27 = 40
     * pillar draws.
     */
    protected void recursiveDraw(GL gl, Mesh base, float height, int recursionsLeft) {
        if (recursionsLeft <= 0) return;
        base.render(gl);
        base.setScale(shrinkage, shrinkage, shrinkage);
        base.move(0, height * 1, 0);
        base.rotate(45, 1, 0, 1);
        Container container = new Container(base);
        final float branchAngle = 360.0f / branching;
        for (int b = 0; b < branching; ++b) {
            container.rotate(branchAngle, 0, 1, 0);
            Container newRoot = new Container(container);
            recursiveDraw(gl, newRoot, height, recursionsLeft - 1);
        }
    }

}
