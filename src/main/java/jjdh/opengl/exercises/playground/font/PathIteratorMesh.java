package jjdh.opengl.exercises.playground.font;

import java.awt.geom.PathIterator;

import javax.media.opengl.GL;
import javax.media.opengl.glu.GLU;
import javax.media.opengl.glu.GLUtessellator;
import javax.media.opengl.glu.GLUtessellatorCallback;

import jjdh.opengl.meshes.core.DirectMesh;

/**
 * <p>
 * Mesh built from a {@link PathIterator} using the {@link GLUtessellator} model.
 * </p>
 * <p>
 * The general execution flow is simple :
 * <ul>
 * <li>Setup {@link GLUtessellator} callbacks. The begin, vertex and end callbacks delegate to the current gl
 * instance.</li>
 * <li>When rendering, progress is :
 * <ol>
 * <li>Switch to the winding rule of the {@link PathIterator} ;</li>
 * <li>Initiate glu Tessellator : <code>glu.gluTessBeginPolygon(tessellator, null);</code> ;</li>
 * <li>For each {@link PathIterator} segment define contours and their vertices ;</li>
 * <li>Wind up everything : <code>glu.gluTessEndContour(tessellator); glu.gluTessEndPolygon(tessellator);</code></li>
 * </ol>
 * </ul>
 * </p>
 * <p>
 * To see how this works as a standalone renderer, take a peek to {@link TextMeshDemo}.
 * </p>
 * 
 */
public final class PathIteratorMesh extends DirectMesh implements GLUtessellatorCallback {

  /**
   * This is set at each render. The begin, end and vertex callbacks draw through it, so they work
   * only while privateRender is running.
   */
  private GL gl;

  private GLU glu = new GLU();

  private PathIterator path;

  private GLUtessellator tessellator;

  /**
   * <p>
   * Construction
   * </p>
   * 
   * @param iter The {@link PathIterator} to transform to a mesh.
   */
  public PathIteratorMesh(final PathIterator iter) {
    // Setup
    this.path = iter;

    // GLU Tesselator setup. Link callback methods to instance.
    this.tessellator = glu.gluNewTess();
    // This instance handles every callback. Begin, end and vertex forward straight to gl, so
    // primitives are emitted while the tessellator runs.
    glu.gluTessCallback(tessellator, GLU.GLU_TESS_VERTEX, this);
    glu.gluTessCallback(tessellator, GLU.GLU_TESS_BEGIN, this);
    glu.gluTessCallback(tessellator, GLU.GLU_TESS_END, this);
    glu.gluTessCallback(tessellator, GLU.GLU_TESS_ERROR, this);
    glu.gluTessCallback(tessellator, GLU.GLU_TESS_COMBINE, this);

    // Default setup
    glu.gluTessProperty(tessellator, GLU.GLU_TESS_BOUNDARY_ONLY, GL.GL_FALSE);

    // Set normal
    glu.gluTessNormal(tessellator, 0, 0, -1);
  }

  @Override
  protected void privateRender(final GL gl) {
    // Keep gl for the tessellator callbacks
    this.gl = gl;

    // Switch on current fill rule
    switch (path.getWindingRule()) {
      case PathIterator.WIND_EVEN_ODD:
        setWindingRule(GLU.GLU_TESS_WINDING_ODD);
        break;
      case PathIterator.WIND_NON_ZERO:
        setWindingRule(GLU.GLU_TESS_WINDING_NONZERO);
        break;
    }

    // Build tesselation
    final int MAX_POINTS = 10000;
    // Only coords[0] and coords[1] are read. Curve segments add no vertex, so the iterator should
    // be flattened.
    double[] coords = new double[8];
    double[][] vertices = new double[MAX_POINTS][3];

    int pointNum = 0;

    glu.gluTessBeginPolygon(tessellator, null);
    // first is true while no contour is open.
    boolean first = true;

    // The iterator is consumed and never reset, so any later render finds it done and emits an
    // empty polygon.
    while (path.isDone() == false) {
      // Get PathIterator type
      int t = path.currentSegment(coords);

      // Handle contour start and all
      if (t == PathIterator.SEG_MOVETO) {
        // A MOVETO ends the contour that is still open before it begins a new one.
        if (first == false) {
          glu.gluTessEndContour(tessellator);
        } else {
          first = false;
        }

        glu.gluTessBeginContour(tessellator);
      }

      // Handle points
      if (t == PathIterator.SEG_MOVETO || t == PathIterator.SEG_LINETO) {
        // Need to open a contour ?
        if (first) {
          first = false;
          glu.gluTessBeginContour(tessellator);
        }

        // Each point gets its own array because the tessellator holds the reference until the
        // polygon ends.
        double[] vertex = vertices[pointNum++];
        vertex[0] = coords[0];
        vertex[1] = coords[1];
        vertex[2] = 0;

        glu.gluTessVertex(tessellator, vertex, 0, vertex);
      }

      // Handle contour end
      if (t == PathIterator.SEG_CLOSE) {
        glu.gluTessEndContour(tessellator);
        first = true;
      }

      // End
      path.next();
    }

    // Close last contour
    if (first == false)
      glu.gluTessEndContour(tessellator);

    glu.gluTessEndPolygon(tessellator);
  }

  private void setWindingRule(int rule) {
    glu.gluTessProperty(tessellator, GLU.GLU_TESS_WINDING_RULE, rule);
  }

  /**
   * This frees only the tessellator. The gl argument is not used.
   */
  @Override
  public void dispose(final GL gl) {
    // Free tessellator
    glu.gluDeleteTess(tessellator);
  }

  @Override
  public void begin(final int i) {
    gl.glBegin(i);
  }

  @Override
  public void end() {
    gl.glEnd();
  }

  @Override
  public void beginData(final int i, final Object o) {
  }

  @Override
  public void edgeFlag(final boolean flag) {
  }

  @Override
  public void edgeFlagData(final boolean flag, final Object o) {
  }

  @Override
  public void vertex(final Object o) {
    // The data handed to gluTessVertex is the vertex array itself, so it casts straight back.
    double[] vertex = (double[]) o;
    gl.glVertex3dv(vertex, 0);
  }

  @Override
  public void vertexData(final Object o, final Object o1) {
  }

  @Override
  public void endData(final Object o) {
  }

  @Override
  public void combine(final double[] coords, final Object[] objects, final float[] weight, final Object[] objects1) {
  }

  @Override
  public void combineData(final double[] coords, final Object[] objects, final float[] weight, final Object[] objects1, final Object o) {
  }

  @Override
  public void error(final int i) {
    System.err.format("Tessellation Error: %s\n", glu.gluErrorString(i));
  }

  @Override
  public void errorData(final int i, final Object o) {
  }
}
