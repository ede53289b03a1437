/*
 * The contract rendering code uses to reach a running program's window, canvas, GL objects,
 * scheduler and render rate. It also covers making the GL context current, releasing it, and
 * shutting down; StandardSystemContext implements it and adds the setters used during setup.
 */
package jjdh.opengl.initialization;

import com.sun.opengl.util.GLUT;

import java.awt.Component;
import java.awt.Frame;

import javax.media.opengl.GL;
import javax.media.opengl.GLContext;
import javax.media.opengl.GLDrawable;
import javax.media.opengl.glu.GLU;

import jjdh.opengl.input.MouseRobot;
import jjdh.opengl.scheduling.SchedulerManager;

public interface SystemContext {
	
	public abstract SchedulerManager getSchedulerManager();
	
	public double getRenderFPS();
	
	public Frame getFrame();
	
	public Component getComponent();

	public MouseRobot getMouseRobot();

	public GLDrawable getDrawable();

	public GLContext getContext();
	
	public GL getGL();
	
	public GLU getGLU();
	
	public GLUT getGLUT();
	
	/**
	 * True only when every named extension is available on the current GL.
	 */
	public boolean checkExtensions(String... extension);
	
	public void makeCurrent();
	
	public void release();
	
	public void shutdown();
}
