package jjdh.opengl.exercises.sheet02.builder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.media.opengl.GL;

/**
 * this class manages different attributes like position, rotation, color and
 * type specific attributes. It mostly consists of different setter methods and
 * only a few "apply to GL" methods.
 */

public class GLAttributes {

	private float[] rotation;
	private float[] position;
	private ArrayList<float[]> colors;
	/**
	 * Untyped store. A wrong stored type fails only where the caller unboxes it, for example an
	 * Integer read as Float.
	 */
	private Map<String, Object> attributes = new HashMap<String, Object>();

	public void setPosition(float x, float y, float z) {
		// This always creates a fresh array. setPosition(float[]) keeps the caller's array, so
		// later changes to that array show through.
		position = new float[] { x, y, z };
	}

	public void changePositionRelative(float x, float y, float z) {
		// Throws NullPointerException if no position has been set yet.
		position[0] += x;
		position[1] += y;
		position[2] += z;
	}

	public void setPosition(float[] position) {
		// A null array throws NullPointerException here, whereas setRotation accepts null.
		if (position.length != 3) {
			throw new IllegalArgumentException();
		}
		this.position = position;
	}

	public float[] getPosition() {
		return position;
	}

	public void setRotation(float angle, float x, float y, float z) {
		rotation = new float[] { angle, x, y, z };
	}

	public void setRotation(float[] rotation) {
		// null is allowed and clears the rotation, after which rotate does nothing.
		if (rotation != null && rotation.length != 4) {
			throw new IllegalArgumentException();
		}
		this.rotation = rotation;
	}

	public float[] getRotation() {
		return rotation;
	}

	/**
	 * in case of GLSlicePyramids, the first color passed is used as a base
	 * color for the pyramid. In case of GLFunnels, every side gets a
	 * different color and the first color becomes the color of the origin
	 * vertex.
	 */
	public void setColors(List<float[]> colorList) {
		// The list is copied, but the float arrays inside it are shared with the caller.
		colors = new ArrayList<float[]>(colorList);
	}

	public void setColor(float[] color) {
		// A null color passes this check and is stored as entry 0.
		if (color != null && color.length != 4) {
			throw new IllegalArgumentException();
		}
		colors = new ArrayList<float[]>();
		colors.add(color);
	}

	public ArrayList<float[]> getColors() {
		return colors;
	}

	public void setAttribute(String attributeName, Object attribute) {
		attributes.put(attributeName, attribute);
	}

	public void setAttributes(Map<String, Object> newAttributes) {
		attributes.putAll(newAttributes);
	}

	@SuppressWarnings("unchecked")
	public <T> T getAttribute(String attributeName) {
		// Returns null for a missing name, and callers that unbox it throw NullPointerException.
		// Call ensureAttributes first.
		return (T) attributes.get(attributeName);
	}

	public Map<String, Object> getAttributes() {
		// This is the live map, so changes to it affect this object.
		return attributes;
	}

	public boolean hasAttribute(String attributeName) {
		return attributes.containsKey(attributeName);
	}

	public boolean hasAttributes(String... attributeNames) {
		for (String name : attributeNames) {
			if (!hasAttribute(name)) {
				return false;
			}
		}
		return true;
	}

	public void ensureAttributes(String... attributeNames)
			throws IllegalArgumentException {
		if (!hasAttributes(attributeNames)) {
			throw new IllegalArgumentException(
					"Attributes have to contain: " + Arrays.toString(attributeNames));
		}
	}

	// THIS IS THE WRONG PLACE TO PUT THIS METHOD
	public void translatePostion(GL gl) {
		if (position != null) {
			gl.glTranslatef(position[0], position[1], position[2]);
		}
	}

	// THIS IS THE WRONG PLACE TO PUT THIS METHOD
	public void rotate(GL gl) {
		if (rotation != null) {
			gl.glRotatef(rotation[0], rotation[1], rotation[2], rotation[3]);
		}
	}

	// THIS IS THE WRONG PLACE TO PUT THIS METHOD
	public void applyColor(GL gl, int index) {
		// Indexes past the end of the list are ignored, leaving the current GL color unchanged.
		if (colors != null && colors.size() > index) {
			gl.glColor4fv(colors.get(index), 0);
		}
	}

	// THIS IS THE WRONG PLACE TO PUT THIS METHOD
	public void applyColor(GL gl) {
		applyColor(gl, 0);
	}
}
