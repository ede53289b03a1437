/*
 * Plain stand-in for NVIDIA's Cg runtime (com.sun.opengl.cg.CGparameter), which no registry serves here.
 */
package com.sun.opengl.cg;

public class CGparameter {
}
