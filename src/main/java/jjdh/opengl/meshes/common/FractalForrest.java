/*
 * Scatters size fractal trees, all drawn from one Random, over a width-by-length area centred on
 * the origin. Each tree has a height from 4 to under 12, 3 to 6 branches and 3 or 4 levels.
 */
package jjdh.opengl.meshes.common;

import java.util.Random;

import jjdh.opengl.meshes.core.Container;
import jjdh.opengl.meshes.core.Mesh;

public class FractalForrest extends Container{

    public FractalForrest(float width, float length, int size){
        Random rand = new Random();
        for (int i = 0; i < size; ++i){
            Mesh child = new FractalTree(rand, 4f + rand.nextFloat() * 8f, 3 + rand.nextInt(4), 3 + rand.nextInt(2));
            child.setPosition(width * rand.nextFloat() - width / 2, 0, length * rand.nextFloat() - length / 2);
            addChild(child);
        }
    }
}
