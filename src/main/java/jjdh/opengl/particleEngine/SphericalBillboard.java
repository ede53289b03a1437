/*
 * Makes quads face the viewer. enable pushes the modelview matrix and overwrites its upper-left
 * 3x3 block with identity, so only the translation remains, then optionally scales. disable pops
 * the matrix, so every enable must be paired with a disable.
 */
package jjdh.opengl.particleEngine;

import javax.media.opengl.GL;

public class SphericalBillboard implements IBillboard
{
    private float[] scale;
    
    public SphericalBillboard() {}
    
    /**
     * Scale is read as x, y, z from the first three entries, so at least three values are needed.
     */
    public SphericalBillboard(float...scale)
    {
        this.scale = scale;    
    }
    
    public void disable(GL gl)
    {
        gl.glPopMatrix();
    }

    public void enable(GL gl)
    {
        gl.glPushMatrix();
        float[] modelview = new float[16];
        gl.glGetFloatv(GL.GL_MODELVIEW_MATRIX, modelview, 0);

        // Replace the rotation part with the identity so quads face the camera
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 3; j++)
            {
                if (i == j)
                {
                    // The matrix is column-major, so index i*4+j walks the 3x3 block: i=1, j=1
                    // hits index 5, the second diagonal entry.
                    modelview[i * 4 + j] = 1f;
                }
                else
                {
                    modelview[i * 4 + j] = 0f;
                }
            }
        }
        // Set the new modelview matrix
        gl.glLoadMatrixf(modelview, 0);
        
        if (scale != null)
        {
            gl.glScalef(scale[0], scale[1], scale[2]);
        }
    }
}
